/*
 * Stores rows of words in one local SQLite table, "Words", through a private SQLiteOpenHelper that
 * creates the schema on first open and drops and rebuilds it when DB_VERSION rises. Each public
 * method opens a connection into the shared db field, runs one insert, update, query or drop, and
 * closes it before returning, so no connection stays open between calls. Rows go in as
 * ContentValues from WordModel.toValues() and come back out by reading cursor columns by position,
 * which ties the read code to the column order of the CREATE TABLE statement. A row holds an id, a
 * chars string, fifteen word slots and a count, fifteen RWord slots and a count, and a detail
 * text.
 */
package elsavia.brain.game.com.quizcraft.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.model.WordModel;

public class MyDB
{

	private DBHelper dbHelper;
	/**
	 * Shared by every method and reassigned on each open; it holds a usable connection only
	 * between a method's open and close calls.
	 */
	private SQLiteDatabase db;
	/**
	 * File name the helper opens in the app's database directory; changing it makes the app start
	 * from a new, empty database.
	 */
	private static final String DB_NAME = "HrSystem2.db";
	/**
	 * Raising this above the version stored in the file makes SQLiteOpenHelper call onUpgrade on
	 * the next open, which drops every stored word.
	 */
	private static final int DB_VERSION = 1;

	private static final String WORDS_TABLE_NAME = "Words";
	/**
	 * These names must match the literals in DBHelper.onCreate, which does not use the constants,
	 * so renaming a value here alone breaks the queries that use it.
	 */
	public static final String CULLUMN_WORDS_ID = "WordID";
	public static final String CULLUMN_WORDS_CHARS = "WordChars";
	public static final String CULLUMN_WORDS_WORD1 = "WordsWord1";
	public static final String CULLUMN_WORDS_WORD2 = "WordsWord2";
	public static final String CULLUMN_WORDS_WORD3 = "WordsWord3";
	public static final String CULLUMN_WORDS_WORD4 = "WordsWord4";
	public static final String CULLUMN_WORDS_WORD5 = "WordsWord5";
	public static final String CULLUMN_WORDS_WORD6 = "WordsWord6";
	public static final String CULLUMN_WORDS_WORD7 = "WordsWord7";
	public static final String CULLUMN_WORDS_WORD8 = "WordsWord8";
	public static final String CULLUMN_WORDS_WORD9 = "WordsWord9";
	public static final String CULLUMN_WORDS_WORD10 = "WordsWord10";
	public static final String CULLUMN_WORDS_WORD11 = "WordsWord11";
	public static final String CULLUMN_WORDS_WORD12 = "WordsWord12";
	public static final String CULLUMN_WORDS_WORD13 = "WordsWord13";
	public static final String CULLUMN_WORDS_WORD14 = "WordsWord14";
	public static final String CULLUMN_WORDS_WORD15 = "WordsWord15";
	public static final String CULLUMN_WORDS_WORDNO = "WordsWordNo";
	public static final String CULLUMN_WORDS_RWORD1 = "WordsRWord1";
	public static final String CULLUMN_WORDS_RWORD2 = "WordsRWord2";
	public static final String CULLUMN_WORDS_RWORD3 = "WordsRWord3";
	public static final String CULLUMN_WORDS_RWORD4 = "WordsRWord4";
	public static final String CULLUMN_WORDS_RWORD5 = "WordsRWord5";
	public static final String CULLUMN_WORDS_RWORD6 = "WordsRWord6";
	public static final String CULLUMN_WORDS_RWORD7 = "WordsRWord7";
	public static final String CULLUMN_WORDS_RWORD8 = "WordsRWord8";
	public static final String CULLUMN_WORDS_RWORD9 = "WordsRWord9";
	public static final String CULLUMN_WORDS_RWORD10 = "WordsRWord10";
	public static final String CULLUMN_WORDS_RWORD11 = "WordsRWord11";
	public static final String CULLUMN_WORDS_RWORD12 = "WordsRWord12";
	public static final String CULLUMN_WORDS_RWORD13 = "WordsRWord13";
	public static final String CULLUMN_WORDS_RWORD14 = "WordsRWord14";
	public static final String CULLUMN_WORDS_RWORD15 = "WordsRWord15";
	public static final String CULLUMN_WORDS_RWORDNO = "WordRWordNo";
	public static final String CULLUMN_WORDS_DETAIL = "WordsDetail";


	/**
	 * Building the helper does not open or create the database file; that happens on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	public MyDB(Context context)
	{
		dbHelper = new DBHelper(context);
	}


	private void openReadableDB()
	{
		db = dbHelper.getReadableDatabase();
	}

	private void openWritableDB()
	{
		db = dbHelper.getWritableDatabase();
	}

	private void closeDB()
	{
		if (db != null)
			db.close();
	}

	public void insertToWords(WordModel wordModel)
	{
		openWritableDB();
		// Keys in these ContentValues must be column names of Words; if SQLite rejects the row,
		// db.insert returns -1 instead of throwing.
		ContentValues cv = wordModel.toValues();
		db.insert(WORDS_TABLE_NAME, null, cv);

		closeDB();
	}



	/**
	 * Empties the table by dropping it and rerunning onCreate on the same connection, so all rows
	 * go and the schema comes back empty; the plain drop without IF EXISTS throws if the table is
	 * missing.
	 */
	public void deleteTableMusicAndCreat()
	{
		openWritableDB();
		String s = "drop table " + WORDS_TABLE_NAME;
		db.execSQL(s);
		dbHelper.onCreate(db);
		closeDB();
	}


	public ArrayList<WordModel> readAllWords()
	{
		ArrayList<WordModel> wordList = new ArrayList<>();
		openReadableDB();
		// Null columns selects every column in table-definition order, which is what lets the loop
		// below read by index.
		Cursor cursor = db.query(WORDS_TABLE_NAME, null, null, null, null, null, null);
		while (cursor.moveToNext())
		{
			WordModel wordModel = new WordModel();
			// Index n is the n-th column in onCreate: 0 is the id, 1 the chars, 2 to 16 WordsWord1
			// to 15, 17 the count, 18 to 32 WordsRWord1 to 15, 33 the second count and 34 the
			// detail; reordering the CREATE statement silently shifts every value.
			wordModel.setWordId(cursor.getInt(0));
			wordModel.setWordChars(cursor.getString(1));
			wordModel.setWord1(cursor.getString(2));
			wordModel.setWord2(cursor.getString(3));
			wordModel.setWord3(cursor.getString(4));
			wordModel.setWord4(cursor.getString(5));
			wordModel.setWord5(cursor.getString(6));
			wordModel.setWord6(cursor.getString(7));
			wordModel.setWord7(cursor.getString(8));
			wordModel.setWord8(cursor.getString(9));
			wordModel.setWord9(cursor.getString(10));
			wordModel.setWord10(cursor.getString(11));
			wordModel.setWord11(cursor.getString(12));
			wordModel.setWord12(cursor.getString(13));
			wordModel.setWord13(cursor.getString(14));
			wordModel.setWord14(cursor.getString(15));
			wordModel.setWord15(cursor.getString(16));
			wordModel.setWordNo(cursor.getInt(17));
			wordModel.setrWord1(cursor.getString(18));
			wordModel.setrWord2(cursor.getString(19));
			wordModel.setrWord3(cursor.getString(20));
			wordModel.setrWord4(cursor.getString(21));
			wordModel.setrWord5(cursor.getString(22));
			wordModel.setrWord6(cursor.getString(23));
			wordModel.setrWord7(cursor.getString(24));
			wordModel.setrWord8(cursor.getString(25));
			wordModel.setrWord9(cursor.getString(26));
			wordModel.setrWord10(cursor.getString(27));
			wordModel.setrWord11(cursor.getString(28));
			wordModel.setrWord12(cursor.getString(29));
			wordModel.setrWord13(cursor.getString(30));
			wordModel.setrWord14(cursor.getString(31));
			wordModel.setrWord15(cursor.getString(32));
			wordModel.setrWordNo(cursor.getInt(33));
			wordModel.setDetail(cursor.getString(34));
			wordList.add(wordModel);
		}

		closeDB();
		cursor.close();
		// An empty table yields an empty list, never null.
		return wordList;
	}

	public WordModel readWordById(int wordId)
	{
		// Created before the query, so a missing id returns this blank model rather than null and
		// callers cannot detect a miss by a null check.
		WordModel wordModel = new WordModel();
		openReadableDB();
		String[] selectionArgs = {String.valueOf(wordId)};
		// The id is bound through selectionArgs rather than concatenated; since WordID is the
		// primary key at most one row matches, so the loop runs zero or one time.
		Cursor cursor = db.query(WORDS_TABLE_NAME, null, CULLUMN_WORDS_ID + "=?", selectionArgs, null, null, null);
		while (cursor.moveToNext()) {
			wordModel.setWordId(cursor.getInt(0));
			wordModel.setWordChars(cursor.getString(1));
			wordModel.setWord1(cursor.getString(2));
			wordModel.setWord2(cursor.getString(3));
			wordModel.setWord3(cursor.getString(4));
			wordModel.setWord4(cursor.getString(5));
			wordModel.setWord5(cursor.getString(6));
			wordModel.setWord6(cursor.getString(7));
			wordModel.setWord7(cursor.getString(8));
			wordModel.setWord8(cursor.getString(9));
			wordModel.setWord9(cursor.getString(10));
			wordModel.setWord10(cursor.getString(11));
			wordModel.setWord11(cursor.getString(12));
			wordModel.setWord12(cursor.getString(13));
			wordModel.setWord13(cursor.getString(14));
			wordModel.setWord14(cursor.getString(15));
			wordModel.setWord15(cursor.getString(16));
			wordModel.setWordNo(cursor.getInt(17));
			wordModel.setrWord1(cursor.getString(18));
			wordModel.setrWord2(cursor.getString(19));
			wordModel.setrWord3(cursor.getString(20));
			wordModel.setrWord4(cursor.getString(21));
			wordModel.setrWord5(cursor.getString(22));
			wordModel.setrWord6(cursor.getString(23));
			wordModel.setrWord7(cursor.getString(24));
			wordModel.setrWord8(cursor.getString(25));
			wordModel.setrWord9(cursor.getString(26));
			wordModel.setrWord10(cursor.getString(27));
			wordModel.setrWord11(cursor.getString(28));
			wordModel.setrWord12(cursor.getString(29));
			wordModel.setrWord13(cursor.getString(30));
			wordModel.setrWord14(cursor.getString(31));
			wordModel.setrWord15(cursor.getString(32));
			wordModel.setrWordNo(cursor.getInt(33));
			wordModel.setDetail(cursor.getString(34));

		}
		closeDB();
		cursor.close();
		return wordModel;
	}

	public int getWordsTableSize()
	{
		openReadableDB();
		Cursor cursor = db.query(WORDS_TABLE_NAME, null, null, null, null, null, null);
		// The count comes from the cursor over the all-rows query, so an empty table gives 0.
		int wordTableSize = cursor.getCount();
		closeDB();
		cursor.close();
		return wordTableSize;
	}


	/**
	 * index is matched against the WordID column, not a position in readAllWords' list; when no
	 * row has that id, nothing changes and no error is raised.
	 */
	public void updateWord(int index, WordModel word)
	{
		openWritableDB();
		ContentValues cv = word.toValues();
		String[] selectionArgs = {String.valueOf(index)};
		db.update(WORDS_TABLE_NAME, cv, CULLUMN_WORDS_ID + "=?", selectionArgs);
		closeDB();
	}

	/**
	 * Non-static inner class; SQLiteOpenHelper calls onCreate when the file is new and onUpgrade
	 * when DB_VERSION is higher than the stored version.
	 */
	private class DBHelper extends SQLiteOpenHelper
	{

		DBHelper(Context context)
		{
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			Log.i("DB  NAME", "readDB   ----->" + DB_NAME);
			// IF NOT EXISTS lets deleteTableMusicAndCreat call this right after its drop and makes
			// a repeated call a no-op; the column order here fixes the cursor indices used by
			// readAllWords and readWordById.
			String s = "Create Table IF NOT EXISTS Words("

					+ "WordID integer primary key autoincrement,"
					+ "WordChars  text,"
					+ "WordsWord1  text,"
					+ "WordsWord2  text,"
					+ "WordsWord3  text,"
					+ "WordsWord4  text,"
					+ "WordsWord5  text,"
					+ "WordsWord6  text,"
					+ "WordsWord7  text,"
					+ "WordsWord8  text,"
					+ "WordsWord9  text,"
					+ "WordsWord10  text,"
					+ "WordsWord11  text,"
					+ "WordsWord12  text,"
					+ "WordsWord13  text,"
					+ "WordsWord14  text,"
					+ "WordsWord15  text,"
					+ "WordsWordNo integer,"
					+ "WordsRWord1  text,"
					+ "WordsRWord2  text,"
					+ "WordsRWord3  text,"
					+ "WordsRWord4  text,"
					+ "WordsRWord5  text,"
					+ "WordsRWord6  text,"
					+ "WordsRWord7  text,"
					+ "WordsRWord8  text,"
					+ "WordsRWord9  text,"
					+ "WordsRWord10  text,"
					+ "WordsRWord11  text,"
					+ "WordsRWord12  text,"
					+ "WordsRWord13  text,"
					+ "WordsRWord14  text,"
					+ "WordsRWord15  text,"
					+ "WordRWordNo integer,"
					+ "WordsDetail  text"
					+ ")";


			db.execSQL(s);

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{

			// Upgrade keeps nothing: the table is dropped with all its rows and rebuilt empty by
			// onCreate.
			String s = "Drop Table if exists Words";
			db.execSQL(s);
			onCreate(db);
		}
	}
}
