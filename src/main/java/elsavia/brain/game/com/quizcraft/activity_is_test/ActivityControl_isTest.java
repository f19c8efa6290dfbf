/*
 * An Android screen that lists the matches of one day (today or yesterday), shows a ranked,
 * prize-assigned board of players for the match the user taps, and lets a player's play count and
 * right-answer count be edited and posted back. Each load is a chain of getData requests
 * (getDateTime, then getGeneralInfo, then getMatchByDateIsTest, then getHistoryUserPlayByLeagueId
 * on a tap), and each step's callback reads static lists on Main and MainActivity once its request
 * completes. Ranking sorts the history, drops repeated tokens, caps the board at the configured
 * limit and assigns prizes by position. An "EditClicked" broadcast carrying a token opens a
 * confirmation dialog whose Yes path posts the edited model through postData.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.adapet_match.LeagueYesterdayAdapter;
import elsavia.brain.game.com.quizcraft.adapet_match.WinnerAdapter0;
import elsavia.brain.game.com.quizcraft.dialog.InternetConnection_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.model.PrizeItemModel;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel2;

public class ActivityControl_isTest extends AppCompatActivity implements View.OnClickListener {
    /**
     * Lazily set to the support FragmentManager by getData and by both receivers; postData uses
     * its own local copy instead.
     */
    private FragmentManager fm;
    /**
     * Registered in onStart and unregistered in onStop, so a new instance is created each time the
     * activity becomes visible.
     */
    public ConnectionInternetCheck connectionInternetCheck;
    private LinearLayoutCompat lay_today, lay_yesterday;
    private TextView tv_today, tv_yesterday;
    private TextView ra, p;
    /**
     * Number of match cards in the top list, refreshed after each load; stays 0 when no matches
     * come back.
     */
    private int liv1ItemCount = 0;
    private RecyclerView liv1, liv2;
    /**
     * Entries of the last built board whose prize is non-zero, rebuilt on every tap of a match
     * card.
     */
    ArrayList<WinnerModel2> winner;
    private int winnerCounter = 0;
    private String matchType;
    /**
     * Parsed from the tapped match's det1 text; keeps its previous value when det1 has fewer than
     * three space-separated tokens.
     */
    int max;
    private ImageView iv_close;
    /**
     * det1, matchNo, matchType and prizeItemModels describe the last tapped match and are handed
     * to every WinnerAdapter0, including the empty one built by clearliv2.
     */
    private String det1;
    private int matchNo;
    private MatchModel matchModel;
    private ArrayList<PrizeItemModel> prizeItemModels;
    HistoryUserPlayModel historyUpdate;
    private WinnerAdapter0 adaptrDown;
    /**
     * Registered for the "EditClicked" action in onCreate and unregistered in onDestroy, so edits
     * are handled for the whole life of the activity, not just while visible.
     */
    EditClickReceiver editClickReceiver;
    IntentFilter intentFilter2;
    LeagueYesterdayAdapter adapter;
    ArrayList<WinnerModel2> finalWinner;
    ArrayList<String> tokens;
    /**
     * Three int arrays of 32 entries each, all starting at zero.
     */
    int[] gift_g = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            gift_h = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            gift_b = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen is set and the title feature requested before setContentView, which is the
        // order requestWindowFeature needs to take effect.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_control_is_test);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only finishes this activity; onStop and onDestroy then unregister both
                // receivers.
                finish();
            }
        });
        ra =  findViewById(R.id.ra);
        p = findViewById(R.id.p);

        editClickReceiver = new EditClickReceiver();
        intentFilter2 = new IntentFilter("EditClicked");
        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from inside the app, which
        // is where the "EditClicked" intent carrying a token is expected to come from.
        ContextCompat.registerReceiver(this, editClickReceiver, intentFilter2, ContextCompat.RECEIVER_NOT_EXPORTED);

        tv_today = findViewById(R.id.tv_today);
        tv_yesterday = findViewById(R.id.tv_yesterday);
        lay_today = findViewById(R.id.lay_today);
        lay_yesterday = findViewById(R.id.lay_yesterday);
        liv1 = findViewById(R.id.liv1);
        liv2 = findViewById(R.id.liv2);

        // The today tab starts highlighted and its data is loaded right away, so the screen opens
        // on today's matches.
        lay_today.setBackgroundResource(R.drawable.redround);
        lay_yesterday.setBackgroundResource(R.drawable.red300);
        getTodayLeague();

        lay_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(lay_today, ActivityControl_isTest.this);
                // Highlighting swaps the two drawables between the tabs, keeping exactly one of
                // them marked as active before the reload starts.
                lay_today.setBackgroundResource(R.drawable.redround);
                lay_yesterday.setBackgroundResource(R.drawable.red300);
                Toast.makeText(ActivityControl_isTest.this, "Today Clicked", Toast.LENGTH_SHORT).show();
                // Each tap restarts the full request chain, including the date and general-info
                // requests, rather than reusing earlier results.
                getTodayLeague();
            }
        });
        lay_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(lay_yesterday, ActivityControl_isTest.this);
                // Mirror of the today handler: the yesterday tab takes the active drawable and the
                // yesterday chain is reloaded.
                lay_today.setBackgroundResource(R.drawable.red300);
                lay_yesterday.setBackgroundResource(R.drawable.redround);
                Toast.makeText(ActivityControl_isTest.this, "yesterday Clicked", Toast.LENGTH_SHORT).show();
                getYesterdayLeague();
            }
        });
    }

    /**
     * Linear scan of MainActivity.isTestList, returning true at the first entry whose token equals
     * the given one and false when the list is empty or has no match; a null token would throw on
     * equals.
     */
    private boolean isUserIsTest(String token) {
        for (int i = 0; i < MainActivity.isTestList.size(); i++) {
            if (token.equals(MainActivity.isTestList.get(i).getToken()))
                return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        connectionInternetCheck = new ConnectionInternetCheck();
        ContextCompat.registerReceiver(this, connectionInternetCheck, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart; calling this without a prior onStart would make
        // unregisterReceiver throw.
        unregisterReceiver(connectionInternetCheck);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        unregisterReceiver(editClickReceiver);
    }

    /**
     * Maps a zero-based board position i to the matching getRankPrizeN getter of the match at
     * leagueNo in Main.leagueModelYesterdayArray, so i = 0 reads getRankPrize1 and i = 29 reads
     * getRankPrize30. Any i outside 0..29 falls through the switch and returns 0, which later
     * marks that row as having no prize.
     */
    private int getRankPrize(int leagueNo, int i) {
        int rank = 0;
        switch (i) {
            case 0:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize1();
                break;
            case 1:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize2();
                break;
            case 2:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize3();
                break;
            case 3:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize4();
                break;
            case 4:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize5();
                break;
            case 5:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize6();
                break;
            case 6:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize7();
                break;
            case 7:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize8();
                break;
            case 8:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize9();
                break;
            case 9:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize10();
                break;
            case 10:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize11();
                break;
            case 11:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize12();
                break;
            case 12:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize13();
                break;
            case 13:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize14();
                break;
            case 14:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize15();
                break;
            case 15:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize16();
                break;
            case 16:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize17();
                break;
            case 17:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize18();
                break;
            case 18:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize19();
                break;
            case 19:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize20();
                break;
            case 20:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize21();
                break;
            case 21:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize22();
                break;
            case 22:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize23();
                break;
            case 23:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize24();
                break;
            case 24:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize25();
                break;
            case 25:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize26();
                break;
            case 26:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize27();
                break;
            case 27:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize28();
                break;
            case 28:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize29();
                break;
            case 29:
                rank = Main.leagueModelYesterdayArray.get(leagueNo).getRankPrize30();
                break;
        }
        return rank;
    }

    /**
     * Makes one forward pass that swaps neighbours with equal cup counts when the left one has
     * more plays, changing the list in place and returning the same list. The last index is
     * skipped because it has no right neighbour. Example with equal cups and plays 5, 3, 1: i = 0
     * swaps to 3, 5, 1 and i = 1 swaps to 3, 1, 5, so one pass moves the largest value to the end
     * of a tied run.
     */
    public ArrayList<WinnerModel2> cupSorter(ArrayList<WinnerModel2> topWinner) {
        for (int i = 0; i < topWinner.size(); i++) {
            if (i == topWinner.size() - 1)
                continue;
            if ((topWinner.get(i).getNuOfCup() == topWinner.get(i + 1).getNuOfCup())) {
                if (topWinner.get(i).getNuOfPlay() > topWinner.get(i + 1).getNuOfPlay()) {
                    WinnerModel2 temp = topWinner.get(i + 1);
                    topWinner.set(i + 1, topWinner.get(i));
                    topWinner.set(i, temp);
                }
            }
        }
        return topWinner;
    }

    /**
     * Completion callback for getData and postData, supplied as lambdas that continue each request
     * chain.
     */
    public interface MethodFinished {
        void onMethodFinished();
    }

    /**
     * Sends data through a Progress_Dialog and calls methodFinished once it succeeds. On error the
     * same call is made again with the same arguments, and this repeats until it succeeds. The
     * dialog is only shown when showProgress is true. Exceptions are swallowed.
     */
    private void postData(String action, Object data, MethodFinished methodFinished, boolean showProgress) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // tryCounter++ hands the dialog the current shared attempt count and then raises it;
            // every success resets it to 0, so it counts consecutive failures across all requests
            // of the app.
            Progress_Dialog progress_dialog = new Progress_Dialog(action, data, MainActivity.tryCounter++);
            // SETS THE LISTENER OBJECT FOR THIS DIALOG INSTANCE.
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The retry is moved to the UI thread because it creates and shows a new
                    // dialog fragment, which has to happen there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            postData(action, data, methodFinished, showProgress);
                        }
                    });
                }
            });
            // .show() IS USED TO MAKE PROGRESS DIALOG APPEARS ON SCREEN.
            if (showProgress)
                progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignore) {

        }
    }

    /**
     * Builds a Progress_Dialog for a read request and runs methodFinished once data arrives. The
     * shared MainActivity.tryCounter is passed in before being raised and is reset to 0 on
     * success. On error the whole call is repeated on the UI thread with the same arguments, so a
     * request that keeps failing is retried without limit and the callback runs only after a
     * success. The dialog is shown only when showProgress is true, and cancelable is forwarded to
     * the dialog unchanged. Any exception raised while building or showing the dialog is caught
     * and dropped.
     */
    private void getData(String action, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            // The FragmentManager is fetched once and cached in the field that both receivers also
            // use.
            if (fm == null)
                fm = getSupportFragmentManager();
            Progress_Dialog progress_dialog = new Progress_Dialog(action, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00", "run: onDataError");
                            getData(action, methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            if (showProgress)
                progress_dialog.show(fm, "Open");
        } catch (Exception ignore) {

        }
    }

    /**
     * Loads today's match list into liv1 after emptying the board in liv2. The three requests run
     * strictly in order, each one started from the previous one's callback, because the date
     * labels need Main.today and Main.yesterday and the match list needs the selected date.
     */
    private void getTodayLeague() {
        clearliv2();
        getData("getDateTime", () -> {
            getData("getGeneralInfo", () -> {
                // Main.today and Main.yesterday are expected as eight-character strings and are
                // shown split 4/2/2 with slashes, so "12345678" becomes "1234/56/78"; a shorter
                // string would make substring throw.
                tv_today.setText(Main.today.substring(0, 4).concat("/").concat(Main.today.substring(4, 6)).concat("/").concat(Main.today.substring(6, 8)));
                tv_yesterday.setText(Main.yesterday.substring(0, 4).concat("/").concat(Main.yesterday.substring(4, 6)).concat("/").concat(Main.yesterday.substring(6, 8)));
                // The chosen date is stored in Main.matchDateIsTest before the
                // getMatchByDateIsTest request is issued; this assignment is the only difference
                // from getYesterdayLeague.
                Main.matchDateIsTest = Main.today;

                getData("getMatchByDateIsTest", () -> {
                    // The shared list is cleared and refilled from Main.matchModelArrayisTest, so
                    // the adapter and getRankPrize both read the match set of the current load.
                    Main.leagueModelYesterdayArray.clear();
                    Main.leagueModelYesterdayArray.addAll(Main.matchModelArrayisTest);
                    // With no matches the top list is hidden and liv2 stays empty from clearliv2.
                    if (Main.leagueModelYesterdayArray.size() > 0) {
                        for (int i = 0; i < Main.leagueModelYesterdayArray.size(); i++) {
                            // det3 is reset to "0" on every match so that, before any tap, no card
                            // carries the "1" value that a tap sets.
                            Main.leagueModelYesterdayArray.get(i).setDet3("0");
                        }
                        YoYo.with(Techniques.Landing).duration(20).playOn(liv1);
                        // Inside the lambda, this refers to the activity, which is passed to the
                        // adapter as its context.
                        adapter = new LeagueYesterdayAdapter(this, Main.leagueModelYesterdayArray, 0, new LeagueYesterdayAdapter.AdapterListener() {
                            @Override
                            public void onClick(View view, int position) {
                                int id = view.getId();
                                // Only taps on the result button or the card body load a board;
                                // other child views of the card are ignored.
                                if (id == R.id.tv_showResult || id == R.id.lay) {
                                        for (int i = 0; i < Main.leagueModelYesterdayArray.size(); i++) {
                                            Main.leagueModelYesterdayArray.get(i).setDet3("0");
                                        }
                                        // Exactly one card ends up with det3 "1", and
                                        // notifyDataSetChanged redraws all cards so the old one
                                        // drops its mark.
                                        Main.leagueModelYesterdayArray.get(position).setDet3("1");
                                        adapter.notifyDataSetChanged();

                                        // Main.leagueId is set here, before the history request is
                                        // made, and it also decides matchType below.
                                        Main.leagueId = Main.leagueModelYesterdayArray.get(position).getLeagueId();
                                        det1 = Main.leagueModelYesterdayArray.get(position).getDet1();
                                        matchNo = position;
                                        // det1 is split on single spaces. With exactly three
                                        // tokens max takes the third, for example "a b 7" gives 7;
                                        // with more than three tokens it takes the fifth. A
                                        // non-numeric token there makes parseInt throw.
                                        String[] det = det1.split(" ");
                                        if (det.length == 3)
                                            max = Integer.parseInt(det[2]);
                                        else if (det.length > 3)
                                            max = Integer.parseInt(det[4]);

                                        matchModel = Main.leagueModelYesterdayArray.get(position);
                                        prizeItemModels = StaticUtils.getPrizeItemModels(matchModel);
                                        // Prefixes are tested in this order, so the "P" test has
                                        // to exclude "PP" for "PP" ids to reach their own branch.
                                        // Example: "PP12" fails L, M, the guarded P, C and QP,
                                        // then matches PP and becomes "PPictorial"; "QP" ids never
                                        // reach the P test since they start with Q. An id matching
                                        // no prefix leaves matchType at its previous value.
                                        if (Main.leagueId.startsWith("L"))
                                            matchType = "League";
                                        else if (Main.leagueId.startsWith("M"))
                                            matchType = "Match";
                                        else if (Main.leagueId.startsWith("P") && !Main.leagueId.startsWith("PP"))
                                            matchType = "Pictorial";
                                        else if (Main.leagueId.startsWith("C"))
                                            matchType = "Chalesh";
                                        else if (Main.leagueId.startsWith("QP"))
                                            matchType = "QPictorial";
                                        else if (Main.leagueId.startsWith("PP"))
                                            matchType = "PPictorial";
                                        else if (Main.leagueId.startsWith("F"))
                                            matchType = "FPictorial";
                                        // Runs after the tapped match's history arrives; the board
                                        // is rebuilt from scratch from
                                        // Main.historyUserPlayModelByLeagueId each time.
                                        getData("getHistoryUserPlayByLeagueId", () -> {
                                            // Collections.sort is stable, so after the
                                            // right-answer sort the earlier play-count order stays
                                            // as the tie-breaker. Example: (plays 4, right 7),
                                            // (plays 2, right 7), (plays 1, right 9) become (1,
                                            // 9), (2, 7), (4, 7): most right answers first, and
                                            // fewer plays first among equals.
                                            Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                                            Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());
                                            Main.winnerModel2Array.clear();
                                            // cot is the smaller of the history size and the
                                            // winner-board limit from the first general-info
                                            // entry, for example 12 records with limit 10 gives
                                            // 10. The limit counts history rows, so rows skipped
                                            // below leave the board shorter than the limit.
                                            int cot = Main.historyUserPlayModelByLeagueId.size() > Main.generalInfoModels.get(0).getWinnerBoardLimit() ? Main.generalInfoModels.get(0).getWinnerBoardLimit() : Main.historyUserPlayModelByLeagueId.size();
                                            for (int i = 0; i < cot; i++) {
                                                // Because the history is sorted, only each token's
                                                // best row gets onto the board, and rows rejected by
                                                // isExistUserInWinnerBoard are left out.
                                                if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                                                    WinnerModel2 winnerModel2 = new WinnerModel2(Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(), 0, Main.historyUserPlayModelByLeagueId.get(i).getName(),
                                                            Main.historyUserPlayModelByLeagueId.get(i).getUserToken(), Main.historyUserPlayModelByLeagueId.get(i).getCard(), 0,
                                                            Main.historyUserPlayModelByLeagueId.get(i).getCurrency(), Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(), Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer());
                                                    Main.winnerModel2Array.add(winnerModel2);
                                                }
                                            }

                                            // One forward pass swaps neighbours with equal cups
                                            // and plays when the right one has the higher card
                                            // value. Example with equal cups and plays and cards
                                            // 1, 2, 3: i = 0 gives 2, 1, 3 and i = 1 gives 2, 3,
                                            // 1, so a higher card moves up at most one place per
                                            // pass.
                                            for (int i = 0; i < Main.winnerModel2Array.size() - 1; i++) {
                                                if (Main.winnerModel2Array.get(i).getNuOfCup() == Main.winnerModel2Array.get(i + 1).getNuOfCup() &&
                                                        Main.winnerModel2Array.get(i).getNuOfPlay() == Main.winnerModel2Array.get(i + 1).getNuOfPlay() &&
                                                        Main.winnerModel2Array.get(i + 1).getCard() > Main.winnerModel2Array.get(i).getCard()) {
                                                    WinnerModel2 temp = Main.winnerModel2Array.get(i);
                                                    Main.winnerModel2Array.set(i, Main.winnerModel2Array.get(i + 1));
                                                    Main.winnerModel2Array.set(i + 1, temp);
                                                }
                                            }

                                            // rankCounter always equals i + 1, so ranks run 1, 2,
                                            // 3 and so on in list order, with no shared ranks for
                                            // ties.
                                            int rankCounter = 0;
                                            for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                                                rankCounter++;
                                                // getRankPrize is read by the tapped position in the
                                                // shared match list, and board rows from index 30
                                                // onward get prize 0.
                                                int prize = getRankPrize(position, i);
                                                WinnerModel2 winnerModel2 = Main.winnerModel2Array.get(i);
                                                winnerModel2.setPrize(prize);
                                                winnerModel2.setRank(rankCounter);
                                                Main.winnerModel2Array.set(i, winnerModel2);
                                            }

                                            // The prize-only list lands in the field winner; the
                                            // adapter below gets every board row, with or without
                                            // a prize.
                                            winner = new ArrayList<>();
                                            for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                                                if (Main.winnerModel2Array.get(i).getPrize() != 0)
                                                    winner.add(Main.winnerModel2Array.get(i));
                                            }

                                            // This local list shadows the field finalWinner, which
                                            // this code therefore leaves unchanged.
                                            ArrayList<WinnerModel> finalWinner = new ArrayList<>();
                                            for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                                                finalWinner.add(new WinnerModel(Main.winnerModel2Array.get(i).getToken(), Main.winnerModel2Array.get(i).getLeagueId(), Main.winnerModel2Array.get(i).getRank(), Main.winnerModel2Array.get(i).getName(),
                                                        Main.winnerModel2Array.get(i).getCard(), Main.winnerModel2Array.get(i).getPrize(), Main.winnerModel2Array.get(i).getCurrecncy(), Main.winnerModel2Array.get(i).getNuOfPlay(), Main.winnerModel2Array.get(i).getNuOfCup(), "", 1, "0", 1, 1, 1, 1, 1, 1));
                                            }
                                            // A new adapter and layout manager replace whatever
                                            // liv2 showed, including the empty one from clearliv2.
                                            WinnerAdapter0 adaptr = new WinnerAdapter0(ActivityControl_isTest.this, finalWinner, prizeItemModels, "Yesterday", det1, matchType, matchNo);
                                            liv2.setLayoutManager(new LinearLayoutManager(ActivityControl_isTest.this));
                                            liv2.setAdapter(adaptr);
                                        }, true, true);
                                }
                            }
                        });
                        // liv1 is shown again because an earlier empty load may have hidden it.
                        liv1.setVisibility(View.VISIBLE);
                        // The horizontal list is reversed, so position 0 is laid out from the
                        // right edge; the scroll to position 0 with a 20-pixel offset is set on
                        // the manager before it is attached.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityControl_isTest.this, RecyclerView.HORIZONTAL, true);
                        linearLayoutManager.scrollToPositionWithOffset(0, 20);
                        liv1.setLayoutManager(linearLayoutManager);
                        liv1.setAdapter(adapter);
                        // Refreshed on each successful load; it is not reset when the match list
                        // comes back empty.
                        liv1ItemCount = adapter.getItemCount();
                    } else
                        liv1.setVisibility(View.INVISIBLE);
                }, true, true);
            }, true, true);
        }, true, true);
    }

    /**
     * Same chain and board building as getTodayLeague; only the date stored before the match
     * request differs, so a change to the ranking must be made in both methods to keep the two
     * tabs consistent.
     */
    private void getYesterdayLeague() {
        clearliv2();
        getData("getDateTime", () -> {
            getData("getGeneralInfo", () -> {
                tv_today.setText(Main.today.substring(0, 4).concat("/").concat(Main.today.substring(4, 6)).concat("/").concat(Main.today.substring(6, 8)));
                tv_yesterday.setText(Main.yesterday.substring(0, 4).concat("/").concat(Main.yesterday.substring(4, 6)).concat("/").concat(Main.yesterday.substring(6, 8)));
                // Yesterday's date drives the getMatchByDateIsTest request for this tab.
                Main.matchDateIsTest = Main.yesterday;

                getData("getMatchByDateIsTest", () -> {
                    // Like the today chain, this overwrites the shared list, which both the
                    // adapter and getRankPrize read.
                    Main.leagueModelYesterdayArray.clear();
                    Main.leagueModelYesterdayArray.addAll(Main.matchModelArrayisTest);
                    if (Main.leagueModelYesterdayArray.size() > 0) {
                        for (int i = 0; i < Main.leagueModelYesterdayArray.size(); i++) {
                            Main.leagueModelYesterdayArray.get(i).setDet3("0");
                        }
                        YoYo.with(Techniques.Landing).duration(20).playOn(liv1);
                        adapter = new LeagueYesterdayAdapter(this, Main.leagueModelYesterdayArray, 0, new LeagueYesterdayAdapter.AdapterListener() {
                            @Override
                            public void onClick(View view, int position) {
                                int id = view.getId();
                                if (id == R.id.tv_showResult || id == R.id.lay) {
                                        // Clears det3 on every card so only the tapped one carries
                                        // "1" after the redraw.
                                        for (int i = 0; i < Main.leagueModelYesterdayArray.size(); i++) {
                                            Main.leagueModelYesterdayArray.get(i).setDet3("0");
                                        }
                                        Main.leagueModelYesterdayArray.get(position).setDet3("1");
                                        adapter.notifyDataSetChanged();

                                        Main.leagueId = Main.leagueModelYesterdayArray.get(position).getLeagueId();
                                        det1 = Main.leagueModelYesterdayArray.get(position).getDet1();
                                        matchNo = position;
                                        String[] det = det1.split(" ");
                                        // Same det1 parsing as the today tab: three tokens take
                                        // the third, more than three take the fifth.
                                        if (det.length == 3)
                                            max = Integer.parseInt(det[2]);
                                        else if (det.length > 3)
                                            max = Integer.parseInt(det[4]);

                                        matchModel = Main.leagueModelYesterdayArray.get(position);
                                        prizeItemModels = StaticUtils.getPrizeItemModels(matchModel);
                                        // Same prefix order as the today tab: the guarded "P" test
                                        // lets "PP" ids fall through to "PPictorial".
                                        if (Main.leagueId.startsWith("L"))
                                            matchType = "League";
                                        else if (Main.leagueId.startsWith("M"))
                                            matchType = "Match";
                                        else if (Main.leagueId.startsWith("P") && !Main.leagueId.startsWith("PP"))
                                            matchType = "Pictorial";
                                        else if (Main.leagueId.startsWith("C"))
                                            matchType = "Chalesh";
                                        else if (Main.leagueId.startsWith("QP"))
                                            matchType = "QPictorial";
                                        else if (Main.leagueId.startsWith("PP"))
                                            matchType = "PPictorial";
                                        else if (Main.leagueId.startsWith("F"))
                                            matchType = "FPictorial";
                                        // Same ranking steps as the today tab: stable sort by
                                        // plays then right answers, dedupe and cap, one-pass card
                                        // swap, position ranks and prizes.
                                        getData("getHistoryUserPlayByLeagueId", () -> {
                                            Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                                            Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());
                                            Main.winnerModel2Array.clear();
                                            // Board size is the smaller of the history count and
                                            // the winner-board limit.
                                            int cot = Main.historyUserPlayModelByLeagueId.size() > Main.generalInfoModels.get(0).getWinnerBoardLimit() ? Main.generalInfoModels.get(0).getWinnerBoardLimit() : Main.historyUserPlayModelByLeagueId.size();
                                            for (int i = 0; i < cot; i++) {
                                                if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                                                    WinnerModel2 winnerModel2 = new WinnerModel2(Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(), 0, Main.historyUserPlayModelByLeagueId.get(i).getName(),
                                                            Main.historyUserPlayModelByLeagueId.get(i).getUserToken(), Main.historyUserPlayModelByLeagueId.get(i).getCard(), 0,
                                                            Main.historyUserPlayModelByLeagueId.get(i).getCurrency(), Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(), Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer());
                                                    Main.winnerModel2Array.add(winnerModel2);
                                                }
                                            }

                                            // Single forward pass, so a higher card rises at most
                                            // one place among rows tied on cups and plays.
                                            for (int i = 0; i < Main.winnerModel2Array.size() - 1; i++) {
                                                if (Main.winnerModel2Array.get(i).getNuOfCup() == Main.winnerModel2Array.get(i + 1).getNuOfCup() &&
                                                        Main.winnerModel2Array.get(i).getNuOfPlay() == Main.winnerModel2Array.get(i + 1).getNuOfPlay() &&
                                                        Main.winnerModel2Array.get(i + 1).getCard() > Main.winnerModel2Array.get(i).getCard()) {
                                                    WinnerModel2 temp = Main.winnerModel2Array.get(i);
                                                    Main.winnerModel2Array.set(i, Main.winnerModel2Array.get(i + 1));
                                                    Main.winnerModel2Array.set(i + 1, temp);
                                                }
                                            }

                                            int rankCounter = 0;
                                            for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                                                rankCounter++;
                                                // Prizes come from getRankPrize using the tapped
                                                // card's position; rows past index 29 get 0.
                                                int prize = getRankPrize(position, i);
                                                WinnerModel2 winnerModel2 = Main.winnerModel2Array.get(i);
                                                winnerModel2.setPrize(prize);
                                                winnerModel2.setRank(rankCounter);
                                                Main.winnerModel2Array.set(i, winnerModel2);
                                            }

                                            winner = new ArrayList<>();
                                            for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                                                if (Main.winnerModel2Array.get(i).getPrize() != 0)
                                                    winner.add(Main.winnerModel2Array.get(i));
                                            }

                                            // Local list; the field of the same name is left
                                            // unchanged.
                                            ArrayList<WinnerModel> finalWinner = new ArrayList<>();
                                            for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                                                finalWinner.add(new WinnerModel(Main.winnerModel2Array.get(i).getToken(), Main.winnerModel2Array.get(i).getLeagueId(), Main.winnerModel2Array.get(i).getRank(), Main.winnerModel2Array.get(i).getName(),
                                                        Main.winnerModel2Array.get(i).getCard(), Main.winnerModel2Array.get(i).getPrize(), Main.winnerModel2Array.get(i).getCurrecncy(), Main.winnerModel2Array.get(i).getNuOfPlay(), Main.winnerModel2Array.get(i).getNuOfCup(), "", 1, "0", 1, 1, 1, 1, 1, 1));
                                            }
                                            WinnerAdapter0 adaptr = new WinnerAdapter0(ActivityControl_isTest.this, finalWinner, prizeItemModels, "Yesterday", det1, matchType, matchNo);
                                            liv2.setLayoutManager(new LinearLayoutManager(ActivityControl_isTest.this));
                                            liv2.setAdapter(adaptr);
                                        }, true, true);
                                }
                            }
                        });
                        // The list is made visible again in case an earlier empty load hid it.
                        liv1.setVisibility(View.VISIBLE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityControl_isTest.this, RecyclerView.HORIZONTAL, true);
                        linearLayoutManager.scrollToPositionWithOffset(0, 20);
                        liv1.setLayoutManager(linearLayoutManager);
                        liv1.setAdapter(adapter);
                        liv1ItemCount = adapter.getItemCount();
                    } else
                        liv1.setVisibility(View.INVISIBLE);
                }, true, true);
            }, true, true);
        }, true, true);
    }

    /**
     * Puts an empty WinnerAdapter0 into liv2 so the previous board disappears while a new load
     * runs. It passes the current det1, matchType, matchNo and prizeItemModels fields, which are
     * still null or 0 before any match has been tapped.
     */
    private void clearliv2() {
        ArrayList<WinnerModel> adptr = new ArrayList<>();
        adaptrDown = new WinnerAdapter0(this, adptr, prizeItemModels, "Yesterday", det1, matchType, matchNo);
        liv2.setLayoutManager(new LinearLayoutManager(this));
        liv2.setAdapter(adaptrDown);
    }

    @Override
    public void onClick(View view) {
        // The activity is its own click listener here, but only animates the clicked view; the
        // tabs and close button use their own listeners instead.
        StaticUtils.btnClickAnimate(view, this);
    }

    /**
     * Returns true when the row should be kept off the board: either its token is already on
     * Main.winnerModel2Array, or, outside test mode, both its play count and right-answer count
     * are negative. In test mode (MainActivity.isTest true) rows with negative counts are still
     * added.
     */
    private boolean isExistUserInWinnerBoard(HistoryUserPlayModel historyUserPlayModel) {
        for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
            if (Main.winnerModel2Array.get(i).getToken().equals(historyUserPlayModel.getUserToken()))
                return true;
        }
        return !MainActivity.isTest && historyUserPlayModel.getNuOfPlay() < 0 && historyUserPlayModel.getRightAnswer() < 0;
    }

    /**
     * Updates the shared MainActivity.isConnected flag on each connectivity broadcast and, when
     * offline, shows an InternetConnection_Dialog. A null active network counts as offline, and a
     * new dialog is shown for every offline broadcast received.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager conn = (ConnectivityManager) ActivityControl_isTest.this
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = conn.getActiveNetworkInfo();
            // isConnected IS BOOLEAN VARIABLE THAT CONTAIN
            // INTERNET CONNECTION STATUS.
            MainActivity.isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
            // IF CONNECTION IS NOT AVAILABLE THEN SHOW INTERNET_DIALOG.
            if (!MainActivity.isConnected) {
                try {
                    if (fm == null)
                        fm = getSupportFragmentManager();
                    // CREATED NEW INSTANCE OF INTERNET_DIALOG.
                    InternetConnection_Dialog i_dialog = new InternetConnection_Dialog();
                    i_dialog.show(fm, "DIALIG FRAGMENT");
                } catch (Exception ignore) {

                }
            }
        }
    }

    /**
     * Orders history rows by right-answer count, highest first; equal counts compare as 0, so the
     * stable sort keeps the earlier play order between them.
     */
    public class WrightAnswerSorter implements Comparator<HistoryUserPlayModel> {

        @Override
        public int compare(HistoryUserPlayModel o1, HistoryUserPlayModel o2) {
            int ret = 0;
            if (o1.getRightAnswer() < o2.getRightAnswer())
                ret = 1;
            else if (o1.getRightAnswer() > o2.getRightAnswer())
                ret = -1;
            else {
                int s1 = o1.getRightAnswer();
                int s2 = o2.getRightAnswer();

            }
            return ret;
        }
    }


    /**
     * Orders history rows by play count, lowest first; equal counts compare as 0.
     */
    public class PlaySorter implements Comparator<HistoryUserPlayModel> {

        @Override
        public int compare(HistoryUserPlayModel o1, HistoryUserPlayModel o2) {
            int ret = 0;
            if (o1.getNuOfPlay() < o2.getNuOfPlay())
                ret = -1;
            else if (o1.getNuOfPlay() > o2.getNuOfPlay())
                ret = 1;
            else {
                int s1 = o1.getNuOfPlay();
                int s2 = o2.getNuOfPlay();

            }
            return ret;
        }
    }

    /**
     * Handles "EditClicked" broadcasts: finds the history row whose token matches the intent's
     * "token" extra and asks for confirmation before writing the values typed in p and ra onto
     * that row.
     */
    public class EditClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra yields null, which then matches no token and shows "null" in the
            // toast.
            String start_time = intent.getStringExtra("token");
            Toast.makeText(context, "" + start_time, Toast.LENGTH_SHORT).show();
            HistoryUserPlayModel historyUserPlayModel = new HistoryUserPlayModel();
            // The loop does not stop at the first hit, so if a token appears more than once the
            // last matching row is used; with no match a fresh empty HistoryUserPlayModel is
            // edited instead.
            for (int i = 0; i < Main.historyUserPlayModelByLeagueId.size(); i++) {
                if (Main.historyUserPlayModelByLeagueId.get(i).getUserToken().equals(start_time))
                    historyUserPlayModel = Main.historyUserPlayModelByLeagueId.get(i);
            }
            try {
                // Red text marks p and ra as pending while the dialog is open; both answer paths
                // set them back to black.
                ra.setTextColor(Color.RED);
                p.setTextColor(Color.RED);
                if (fm == null)
                    fm = getSupportFragmentManager();
                // The anonymous listener can only capture an effectively final variable, so the
                // looked-up model is copied into this final local.
                HistoryUserPlayModel finalHistoryUserPlayModel = historyUserPlayModel;
                Notice_Dialog notice_dialog = new Notice_Dialog("", "\u0627\u06cc\u0627 \u0628\u0627\u0632\u06cc \u0648 \u06a9\u0627\u067e \u06a9\u0627\u0631\u0628\u0631 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0628\u0647 \u0627\u06cc\u0646 \u0627\u0639\u062f\u0627\u062f \u062a\u063a\u06cc\u06cc\u0631 \u06a9\u0646\u062f.", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onYesClicked() {
                        Toast.makeText(context, "edit YES = " + finalHistoryUserPlayModel.getName() + " " + finalHistoryUserPlayModel.getId(), Toast.LENGTH_SHORT).show();
                        // Both p and ra must contain integer text, otherwise the edit is dropped. The
                        // model is changed in place, so the shared list entry changes before the
                        // post completes.
                        int nuOfPlay, rightAnswer;
                        try {
                            nuOfPlay = Integer.parseInt(p.getText().toString());
                            rightAnswer = Integer.parseInt(ra.getText().toString());
                        } catch (NumberFormatException e) {
                            ra.setTextColor(Color.BLACK);
                            p.setTextColor(Color.BLACK);
                            return;
                        }
                        finalHistoryUserPlayModel.setNuOfPlay(nuOfPlay);
                        finalHistoryUserPlayModel.setRightAnswer(rightAnswer);
                        // showProgress is true, so the progress dialog is shown while the update
                        // is posted.
                        postData("updateHistoryUserPlayIsTest", finalHistoryUserPlayModel, () -> {
                            // Colours are reset only once the post succeeds, and postData retries
                            // until it does.
                            ra.setTextColor(Color.BLACK);
                            p.setTextColor(Color.BLACK);
                            Toast.makeText(ActivityControl_isTest.this, "league is updated", Toast.LENGTH_SHORT).show();
                        }, true);
                    }

                    @Override
                    public void onNoClicked() {
                        // Declining leaves the model untouched and only clears the pending colour.
                        Toast.makeText(context, "edit NO = " + finalHistoryUserPlayModel.getName() + " " + finalHistoryUserPlayModel.getId(), Toast.LENGTH_SHORT).show();
                        ra.setTextColor(Color.BLACK);
                        p.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onOkClicked() {
                    }
                });
                // Any exception from building or showing the dialog is caught and dropped, leaving
                // p and ra red.
                notice_dialog.show(fm, "DIALOG FRAGMENT");
            } catch (Exception ignore) {

            }
        }
    }
}
