/*
 * Holds one word record in memory and turns it into Android ContentValues keyed by MyDB's column
 * constants for database writes. It has two parallel sets of fifteen String slots, word1 to word15
 * and rWord1 to rWord15, each followed by an int (wordNo, rWordNo), plus wordChars, detail and
 * wordId. The accessors only copy values; toValues is the single place that reads the whole
 * object, so a new field reaches the database only once a put for it is added there.
 */
package elsavia.brain.game.com.quizcraft.model;

import android.content.ContentValues;

import elsavia.brain.game.com.quizcraft.database.MyDB;

public class WordModel {
    /**
     * wordId is never put by toValues, so its value stays in this object and does not reach any
     * ContentValues built from it.
     */
    private int wordId;
    private String wordChars;
    /**
     * Nothing here ties the fifteen slots to wordNo: with wordNo 3 and word4 set, toValues still
     * puts word4 along with the other fourteen slots.
     */
    private String word1;
    private String word2;
    private String word3;
    private String word4;
    private String word5;
    private String word6;
    private String word7;
    private String word8;
    private String word9;
    private String word10;
    private String word11;
    private String word12;
    private String word13;
    private String word14;
    private String word15;
    /**
     * Unlike the String slots, this int is 0 when never set, and toValues writes that 0 rather
     * than a null.
     */
    private int wordNo;
    /**
     * Mirrors word1 to word15 slot for slot, each with its own column constant; the same lack of a
     * link holds between these slots and rWordNo.
     */
    private String rWord1;
    private String rWord2;
    private String rWord3;
    private String rWord4;
    private String rWord5;
    private String rWord6;
    private String rWord7;
    private String rWord8;
    private String rWord9;
    private String rWord10;
    private String rWord11;
    private String rWord12;
    private String rWord13;
    private String rWord14;
    private String rWord15;
    private int rWordNo;
    private String detail;

    /**
     * Leaves every String null and both ints 0; toValues on such an object still returns 34
     * entries, 32 of them null and wordNo and rWordNo as 0.
     */
    public WordModel() {
    }

    /**
     * Takes all 35 values in field order: wordId, wordChars, word1 to word15, wordNo, rWord1 to
     * rWord15, rWordNo, detail; the long runs of Strings let a value shifted by one position
     * compile and land in the neighbouring slot.
     */
    public WordModel(int wordId, String wordChars, String word1, String word2, String word3, String word4, String word5, String word6, String word7, String word8, String word9, String word10, String word11, String word12, String word13, String word14, String word15, int wordNo, String rWord1, String rWord2, String rWord3, String rWord4, String rWord5, String rWord6, String rWord7, String rWord8, String rWord9, String rWord10, String rWord11, String rWord12, String rWord13, String rWord14, String rWord15, int rWordNo, String detail) {
        this.wordId = wordId;
        this.wordChars = wordChars;
        this.word1 = word1;
        this.word2 = word2;
        this.word3 = word3;
        this.word4 = word4;
        this.word5 = word5;
        this.word6 = word6;
        this.word7 = word7;
        this.word8 = word8;
        this.word9 = word9;
        this.word10 = word10;
        this.word11 = word11;
        this.word12 = word12;
        this.word13 = word13;
        this.word14 = word14;
        this.word15 = word15;
        this.wordNo = wordNo;
        this.rWord1 = rWord1;
        this.rWord2 = rWord2;
        this.rWord3 = rWord3;
        this.rWord4 = rWord4;
        this.rWord5 = rWord5;
        this.rWord6 = rWord6;
        this.rWord7 = rWord7;
        this.rWord8 = rWord8;
        this.rWord9 = rWord9;
        this.rWord10 = rWord10;
        this.rWord11 = rWord11;
        this.rWord12 = rWord12;
        this.rWord13 = rWord13;
        this.rWord14 = rWord14;
        this.rWord15 = rWord15;
        this.rWordNo = rWordNo;
        this.detail = detail;
    }

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public String getWordChars() {
        return wordChars;
    }

    public void setWordChars(String wordChars) {
        this.wordChars = wordChars;
    }

    public String getWord1() {
        return word1;
    }

    public void setWord1(String word1) {
        this.word1 = word1;
    }

    public String getWord2() {
        return word2;
    }

    public void setWord2(String word2) {
        this.word2 = word2;
    }

    public String getWord3() {
        return word3;
    }

    public void setWord3(String word3) {
        this.word3 = word3;
    }

    public String getWord4() {
        return word4;
    }

    public void setWord4(String word4) {
        this.word4 = word4;
    }

    public String getWord5() {
        return word5;
    }

    public void setWord5(String word5) {
        this.word5 = word5;
    }

    public String getWord6() {
        return word6;
    }

    public void setWord6(String word6) {
        this.word6 = word6;
    }

    public String getWord7() {
        return word7;
    }

    public void setWord7(String word7) {
        this.word7 = word7;
    }

    public String getWord8() {
        return word8;
    }

    public void setWord8(String word8) {
        this.word8 = word8;
    }

    public String getWord9() {
        return word9;
    }

    public void setWord9(String word9) {
        this.word9 = word9;
    }

    public String getWord10() {
        return word10;
    }

    public void setWord10(String word10) {
        this.word10 = word10;
    }

    public String getWord11() {
        return word11;
    }

    public void setWord11(String word11) {
        this.word11 = word11;
    }

    public String getWord12() {
        return word12;
    }

    public void setWord12(String word12) {
        this.word12 = word12;
    }

    public String getWord13() {
        return word13;
    }

    public void setWord13(String word13) {
        this.word13 = word13;
    }

    public String getWord14() {
        return word14;
    }

    public void setWord14(String word14) {
        this.word14 = word14;
    }

    public String getWord15() {
        return word15;
    }

    public void setWord15(String word15) {
        this.word15 = word15;
    }

    public int getWordNo() {
        return wordNo;
    }

    public void setWordNo(int wordNo) {
        this.wordNo = wordNo;
    }

    /**
     * Accessors for the rWord slots keep a lower-case r after get and set, as in getrWord1 and
     * setrWord1.
     */
    public String getrWord1() {
        return rWord1;
    }

    public void setrWord1(String rWord1) {
        this.rWord1 = rWord1;
    }

    public String getrWord2() {
        return rWord2;
    }

    public void setrWord2(String rWord2) {
        this.rWord2 = rWord2;
    }

    public String getrWord3() {
        return rWord3;
    }

    public void setrWord3(String rWord3) {
        this.rWord3 = rWord3;
    }

    public String getrWord4() {
        return rWord4;
    }

    public void setrWord4(String rWord4) {
        this.rWord4 = rWord4;
    }

    public String getrWord5() {
        return rWord5;
    }

    public void setrWord5(String rWord5) {
        this.rWord5 = rWord5;
    }

    public String getrWord6() {
        return rWord6;
    }

    public void setrWord6(String rWord6) {
        this.rWord6 = rWord6;
    }

    public String getrWord7() {
        return rWord7;
    }

    public void setrWord7(String rWord7) {
        this.rWord7 = rWord7;
    }

    public String getrWord8() {
        return rWord8;
    }

    public void setrWord8(String rWord8) {
        this.rWord8 = rWord8;
    }

    public String getrWord9() {
        return rWord9;
    }

    public void setrWord9(String rWord9) {
        this.rWord9 = rWord9;
    }

    public String getrWord10() {
        return rWord10;
    }

    public void setrWord10(String rWord10) {
        this.rWord10 = rWord10;
    }

    public String getrWord11() {
        return rWord11;
    }

    public void setrWord11(String rWord11) {
        this.rWord11 = rWord11;
    }

    public String getrWord12() {
        return rWord12;
    }

    public void setrWord12(String rWord12) {
        this.rWord12 = rWord12;
    }

    public String getrWord13() {
        return rWord13;
    }

    public void setrWord13(String rWord13) {
        this.rWord13 = rWord13;
    }

    public String getrWord14() {
        return rWord14;
    }

    public void setrWord14(String rWord14) {
        this.rWord14 = rWord14;
    }

    public String getrWord15() {
        return rWord15;
    }

    public void setrWord15(String rWord15) {
        this.rWord15 = rWord15;
    }

    public int getrWordNo() {
        return rWordNo;
    }

    public void setrWordNo(int rWordNo) {
        this.rWordNo = rWordNo;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Builds a new ContentValues on each call with 34 entries: wordChars, the thirty String slots,
     * the two ints and detail. Because a String or boxed Integer is put, later changes to this
     * object through the setters do not alter a ContentValues already returned.
     */
    public ContentValues toValues() {
        // A fresh instance per call means a caller may add or remove keys on the result without
        // affecting any other call.
        ContentValues cv = new ContentValues();
        // A null String is stored as a null entry, which an SQLite insert or update through these
        // values writes as NULL in that column.
        cv.put(MyDB.CULLUMN_WORDS_CHARS, wordChars);
        cv.put(MyDB.CULLUMN_WORDS_WORD1, word1);
        cv.put(MyDB.CULLUMN_WORDS_WORD2, word2);
        cv.put(MyDB.CULLUMN_WORDS_WORD3, word3);
        cv.put(MyDB.CULLUMN_WORDS_WORD4, word4);
        cv.put(MyDB.CULLUMN_WORDS_WORD5, word5);
        cv.put(MyDB.CULLUMN_WORDS_WORD6, word6);
        cv.put(MyDB.CULLUMN_WORDS_WORD7, word7);
        cv.put(MyDB.CULLUMN_WORDS_WORD8, word8);
        cv.put(MyDB.CULLUMN_WORDS_WORD9, word9);
        cv.put(MyDB.CULLUMN_WORDS_WORD10, word10);
        cv.put(MyDB.CULLUMN_WORDS_WORD11, word11);
        cv.put(MyDB.CULLUMN_WORDS_WORD12, word12);
        cv.put(MyDB.CULLUMN_WORDS_WORD13, word13);
        cv.put(MyDB.CULLUMN_WORDS_WORD14, word14);
        cv.put(MyDB.CULLUMN_WORDS_WORD15, word15);
        // The two int puts are the only non-String values, so these columns get integers while all
        // the others get text or NULL.
        cv.put(MyDB.CULLUMN_WORDS_WORDNO, wordNo);
        cv.put(MyDB.CULLUMN_WORDS_RWORD1, rWord1);
        cv.put(MyDB.CULLUMN_WORDS_RWORD2, rWord2);
        cv.put(MyDB.CULLUMN_WORDS_RWORD3, rWord3);
        cv.put(MyDB.CULLUMN_WORDS_RWORD4, rWord4);
        cv.put(MyDB.CULLUMN_WORDS_RWORD5, rWord5);
        cv.put(MyDB.CULLUMN_WORDS_RWORD6, rWord6);
        cv.put(MyDB.CULLUMN_WORDS_RWORD7, rWord7);
        cv.put(MyDB.CULLUMN_WORDS_RWORD8, rWord8);
        cv.put(MyDB.CULLUMN_WORDS_RWORD9, rWord9);
        cv.put(MyDB.CULLUMN_WORDS_RWORD10, rWord10);
        cv.put(MyDB.CULLUMN_WORDS_RWORD11, rWord11);
        cv.put(MyDB.CULLUMN_WORDS_RWORD12, rWord12);
        cv.put(MyDB.CULLUMN_WORDS_RWORD13, rWord13);
        cv.put(MyDB.CULLUMN_WORDS_RWORD14, rWord14);
        cv.put(MyDB.CULLUMN_WORDS_RWORD15, rWord15);
        cv.put(MyDB.CULLUMN_WORDS_RWORDNO, rWordNo);
        // Put order has no effect, since ContentValues is keyed by column name; putting the same
        // key twice would keep only the later value.
        cv.put(MyDB.CULLUMN_WORDS_DETAIL, detail);
        // The returned values carry no wordId, so an insert with them leaves the id column to the
        // table's own handling and an update with them does not change it.
        return cv;
    }
}
