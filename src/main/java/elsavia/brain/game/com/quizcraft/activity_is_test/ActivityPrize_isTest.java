/*
 * Runs a payout screen for yesterday's matches. It lists the matches, builds a ranked winner board
 * for the one the user taps, and credits each winner's client record and sends messages. onCreate
 * chains three getData requests through MethodFinished callbacks before filling the upper list. A
 * tap on a match loads its play history, sorts it, and rebuilds the shared Main.winnerModel2Array
 * that both payout buttons read. Each button fills finalWinner and the gift_* flag arrays and then
 * starts a recursive chain that handles one winner per round, using winnerCounter as the cursor.
 * Hawk keys built from the league id record a finished run, so a later press only shows a toast.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.orhanobut.hawk.Hawk;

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
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.model.PrizeItemModel;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel2;

/**
 * Activity that holds all payout state in instance fields and static fields of Main and
 * MainActivity. Every server round trip goes through getData or postData, and the next step always
 * runs inside the callback of the previous one, so steps never overlap. The class implements
 * View.OnClickListener, but its onClick only plays the button animation.
 */
public class ActivityPrize_isTest extends AppCompatActivity implements View.OnClickListener {

    /**
     * Adapter for the horizontal list of yesterday's matches. It is created inside the
     * getMatchForYesterday callback, and its own click listener calls notifyDataSetChanged on it
     * to redraw the highlight after det3 changes.
     */
    private LeagueYesterdayAdapter adapterUp;
    /**
     * Two payout buttons: one pays only non-cash items, the other pays the cash total plus items
     * and marks the match as paid.
     */
    private Button btn_payPrize_Non_Cache, btn_payPrize_TotalEarn_History;


    /**
     * Winners chosen for the current payout run. Each button press builds a new list, and the
     * recursive update methods read it at index winnerCounter, so it must not be replaced while a
     * chain is running.
     */
    ArrayList<WinnerModel2> finalWinner;

    /**
     * Connectivity receiver, registered in onStart and unregistered in onStop, so it only reacts
     * while the activity is started.
     */
    public ConnectionInternetCheck connectionInternetCheck;

    /**
     * Prize rows for the selected match from StaticUtils.getPrizeItemModels. The winner board
     * adapter receives them, and the total-earn button reads them by finalWinner index to set each
     * prize, so the list needs at least as many rows as finalWinner.
     */
    private ArrayList<PrizeItemModel> prizeItemModels;
    /**
     * liv1 is the horizontal match list and liv2 is the vertical winner board of the tapped match.
     */
    private RecyclerView liv1, liv2;
    /**
     * Fragment manager cached lazily by getData and by the connectivity receiver so that dialogs
     * share one instance.
     */
    private FragmentManager fm;
    /**
     * Continuation callback. getData and postData call it only after a successful response, which
     * is how this class puts its network steps in order.
     */
    public interface MethodFinished {
        void onMethodFinished();
    }


    private ImageView iv_close;
    private TextView tv_date;

    /**
     * Item count of the match adapter, stored once the list is attached. It stays 0 when yesterday
     * had no matches.
     */
    private int liv1ItemCount = 0;

    private ImageView iv_back;

    /**
     * Cursor of the running payout chain. Each button resets it to 0, and it grows by one after
     * each winner is finished. It indexes finalWinner and all four gift arrays together.
     */
    private int winnerCounter = 0;
    /**
     * Per-winner item flags, each 0 or 1, with 32 slots indexed by the same position as
     * finalWinner. The buttons set them from the det1 rank limits. Which array feeds which client
     * counter depends on the button and on matchType, as traced at each call.
     */
    int[] gift_v = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    int[] gift_g = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    int[] gift_h = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    int[] gift_b = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


    /**
     * The match row the user tapped. The total-earn button uses it again to recompute
     * prizeItemModels.
     */
    private MatchModel matchModel;

    /**
     * Space-separated detail string of the tapped match. The click handler takes max from its
     * third or fifth token. The payout buttons read three rank limits from it only when it has
     * exactly three tokens.
     */
    private String det1;

    /**
     * Input field holding the integer multiplier us. Both payout buttons parse it with
     * Integer.parseInt, so empty or non-numeric text throws NumberFormatException before any
     * request is made.
     */
    private EditText tv_us;

    /**
     * Cash multiplier. The total-earn flow multiplies each prize by it, and a value above 1
     * switches the league label in the congratulation text. The default of 1 is always replaced
     * when a button is pressed.
     */
    int us = 1;

    /**
     * Match kind derived from the leagueId prefix when a match is tapped. It stays null until the
     * first tap, and the payout buttons call equals on it.
     */
    private String matchType;
    /**
     * Index of the tapped match in Main.leagueModelYesterdayArray. The message builders read
     * currency and subject from that row, and the final step writes det4 and bannerUrl back to it.
     */
    private int matchNo;
    /**
     * Limit parsed from det1 when a match is tapped. The payout buttons declare their own local
     * max, which hides this field inside those handlers.
     */
    int max;
    ArrayList<String> tokens;

    /**
     * History row updated with the winner's prize and posted through updateHistoryUserPlayIsTest
     * during the total-earn chain.
     */
    HistoryUserPlayModel historyUpdate;
    /**
     * Subset of the winner board whose rank prize is not zero. It is rebuilt on every match tap.
     */
    ArrayList<WinnerModel2> winner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the AppCompat window is set up before the window flags and
        // feature changes below.
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView. After the layout is set, the
        // window feature can no longer be changed.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_prize_is_test);

        // The close icon ends this activity. The back icon further down starts MainActivity
        // instead.
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_date = findViewById(R.id.tv_date);
        liv1 = findViewById(R.id.liv1);
        liv2 = findViewById(R.id.liv2);
        iv_back = findViewById(R.id.iv_back);
        tv_us = findViewById(R.id.tv_us);

        // Three chained loads: date/time, then general info, then yesterday's matches.
        // Main.yesterday and Main.generalInfoModels are read only inside later callbacks, so each
        // request waits for the one before it to succeed.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                getData("getGeneralInfo", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // Main.yesterday is read as eight digits, year then month then day, and at
                        // least eight characters are required by substring. For example,
                        // "12345678" is shown as "1234/56/78".
                        tv_date.setText(Main.yesterday.substring(0, 4).concat("/").concat(Main.yesterday.substring(4, 6)).concat("/").concat(Main.yesterday.substring(6, 8)));
                        getData("getMatchForYesterday", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                // When yesterday had no matches, the upper list is hidden and no
                                // adapter is attached. The winner board then stays empty because
                                // no tap can reach the history request.
                                if (Main.leagueModelYesterdayArray.size() > 0) {

                                    // det3 acts as the selection flag for each match row. Setting
                                    // every row to "0" means nothing is highlighted until the user
                                    // taps.
                                    for (int i = 0; i < Main.leagueModelYesterdayArray.size(); i++) {
                                        Main.leagueModelYesterdayArray.get(i).setDet3("0");
                                    }
                                    // Short landing animation of 150 ms played on the match list
                                    // before it is filled.
                                    YoYo.with(Techniques.Landing).duration(150).playOn(liv1);

                                    // Only taps on the result label or the row layout rebuild the
                                    // winner board. Other views in the row are ignored by this
                                    // listener.
                                    adapterUp = new LeagueYesterdayAdapter(ActivityPrize_isTest.this, Main.leagueModelYesterdayArray, 0, new LeagueYesterdayAdapter.AdapterListener() {
                                        @Override
                                        public void onClick(View view, final int position) {

                                            if (view.getId() == R.id.tv_showResult || view.getId() == R.id.lay) {

                                                // Clears every flag and then marks only the tapped
                                                // row, so exactly one row has det3 "1" after any
                                                // tap.
                                                for (int i = 0; i < Main.leagueModelYesterdayArray.size(); i++) {
                                                    Main.leagueModelYesterdayArray.get(i).setDet3("0");
                                                }
                                                Main.leagueModelYesterdayArray.get(position).setDet3("1");
                                                adapterUp.notifyDataSetChanged();

                                                // The league id goes into the static Main.leagueId
                                                // before getHistoryUserPlayByLeagueId runs. The same
                                                // id also picks matchType below.
                                                Main.leagueId = Main.leagueModelYesterdayArray.get(position).getLeagueId();
                                                det1 = Main.leagueModelYesterdayArray.get(position).getDet1();
                                                matchNo = position;

                                                // With exactly three tokens, max is the third token;
                                                // with more than three, it is the fifth. For
                                                // example, "3 5 10" gives 10 and "a b c d 7" gives
                                                // 7. With fewer than three tokens, max keeps its
                                                // previous value, and a non-numeric token throws.
                                                final String[] dum = det1.split(" ");
                                                if (dum.length == 3) {
                                                    max = Integer.parseInt(dum[2]);
                                                } else if (dum.length > 3) {
                                                    max = Integer.parseInt(dum[4]);
                                                }

                                                matchModel = Main.leagueModelYesterdayArray.get(position);
                                                // Prize rows computed from the tapped match model
                                                // and handed to the winner board adapter.
                                                prizeItemModels = StaticUtils.getPrizeItemModels(matchModel);


                                                // The order of the checks matters. "P" is tested
                                                // with a "PP" exclusion so that "PP12" falls through
                                                // to the PPictorial branch, and "QP" cannot collide
                                                // with "P" because it starts with Q. An id with none
                                                // of these prefixes leaves matchType as it was.
                                                if (Main.leagueId.startsWith("L")) {
                                                    matchType = "League";
                                                } else if (Main.leagueId.startsWith("M")) {
                                                    matchType = "Match";
                                                } else if (Main.leagueId.startsWith("P") && !Main.leagueId.startsWith("PP")) {
                                                    matchType = "Pictorial";
                                                } else if (Main.leagueId.startsWith("C")) {
                                                    matchType = "Chalesh";
                                                } else if (Main.leagueId.startsWith("QP")) {
                                                    matchType = "QPictorial";
                                                } else if (Main.leagueId.startsWith("PP")) {
                                                    matchType = "PPictorial";
                                                } else if (Main.leagueId.startsWith("F")) {
                                                    matchType = "FPictorial";
                                                }

                                                // Loads the play history of the selected league into
                                                // Main.historyUserPlayModelByLeagueId, then builds
                                                // the board in the callback.
                                                getData("getHistoryUserPlayByLeagueId", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        // Collections.sort is stable, so the second sort
                                                        // keeps play order inside equal right-answer groups.
                                                        // The result is most right answers first, and fewer
                                                        // plays first on ties. Example: A(5 right, 3 plays),
                                                        // B(5, 1), C(7, 4) becomes B, A, C after the first
                                                        // sort and C, B, A after the second.
                                                        Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                                                        Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());


                                                        // The board is shared static state and is rebuilt
                                                        // from scratch on every tap, so entries from a
                                                        // previously tapped match never carry over.
                                                        Main.winnerModel2Array.clear();
                                                        int t;
                                                        // t limits how many history rows can enter the
                                                        // board. With a board limit of 20 and 80 rows, t is
                                                        // min(50, 80) = 50. With 10 rows, t is 10. When the
                                                        // row count does not exceed the limit, all rows are
                                                        // taken, even beyond 50.
                                                        if (Main.historyUserPlayModelByLeagueId.size() > Main.generalInfoModels.get(0).getWinnerBoardLimit()) {
                                                            t = Math.min(50, Main.historyUserPlayModelByLeagueId.size());
                                                        } else {
                                                            t = Main.historyUserPlayModelByLeagueId.size();
                                                        }
                                                        for (int i = 0; i < t; i++) {
                                                            // Rows whose token is already on the board are
                                                            // skipped, so each user appears once. Outside test
                                                            // mode, rows with both negative plays and negative
                                                            // right answers are skipped as well.
                                                            if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                                                                // Copies name, token, card, currency, plays and
                                                                // right answers from the history row. Rank and prize
                                                                // are assigned by the later loop, after the tie
                                                                // reordering.
                                                                final WinnerModel2 winnerModel = new WinnerModel2(Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(),
                                                                        0,
                                                                        Main.historyUserPlayModelByLeagueId.get(i).getName(),
                                                                        Main.historyUserPlayModelByLeagueId.get(i).getUserToken(),
                                                                        Main.historyUserPlayModelByLeagueId.get(i).getCard(),
                                                                        0,
                                                                        Main.historyUserPlayModelByLeagueId.get(i).getCurrency(),
                                                                        Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(),
                                                                        Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer());
                                                                Main.winnerModel2Array.add(winnerModel);
                                                            }
                                                        }


                                                        // with equal cups and plays, the higher card moves up one place
                                                        for (int i = 0; i < Main.winnerModel2Array.size() - 1; i++) {
                                                            // This is a single left-to-right pass of adjacent
                                                            // swaps. A higher card rises only one place, while a
                                                            // lower card can sink several. For cards 1, 2, 3
                                                            // with equal cups and plays, i=0 gives 2, 1, 3 and
                                                            // i=1 gives 2, 3, 1.
                                                            if (Main.winnerModel2Array.get(i).getNuOfCup() == Main.winnerModel2Array.get(i + 1).getNuOfCup()) {
                                                                if (Main.winnerModel2Array.get(i).getNuOfPlay() == Main.winnerModel2Array.get(i + 1).getNuOfPlay()) {
                                                                    if (Main.winnerModel2Array.get(i + 1).getCard() > Main.winnerModel2Array.get(i).getCard()) {
                                                                        WinnerModel2 w = Main.winnerModel2Array.get(i);
                                                                        Main.winnerModel2Array.set(i, Main.winnerModel2Array.get(i + 1));
                                                                        Main.winnerModel2Array.set(i + 1, w);

                                                                    }
                                                                }
                                                            }
                                                        }


                                                        // Rank is position plus one, so the board has no
                                                        // shared ranks. Prize comes from the match row by
                                                        // position: index 0 gets rank 1 and getRankPrize1.
                                                        int ra = 0;
                                                        for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                                                            ++ra;
                                                            int prize = getRankPrize(position, i);


                                                            // The element is changed in place and put back at
                                                            // the same index, so the list order is unchanged.
                                                            WinnerModel2 m = Main.winnerModel2Array.get(i);
                                                            m.setPrize(prize);
                                                            m.setRank(ra);
                                                            Main.winnerModel2Array.set(i, m);
                                                        }

                                                        // Keeps only entries whose rank prize is not zero.
                                                        // Positions past 30 always get 0 from getRankPrize,
                                                        // so they never enter this list.
                                                        winner = new ArrayList<>();

                                                        for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                                                            if (Main.winnerModel2Array.get(i).getPrize() != 0) {
                                                                winner.add(Main.winnerModel2Array.get(i));
                                                            }
                                                        }

                                                        // Converts board entries into the display model used
                                                        // by WinnerAdapter0. The trailing literal arguments
                                                        // are the same constants for every row.
                                                        final ArrayList<WinnerModel> winnerModels = new ArrayList<>();
                                                        for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                                                            final WinnerModel w = new WinnerModel(Main.winnerModel2Array.get(i).getToken(),
                                                                    Main.winnerModel2Array.get(i).getLeagueId(),
                                                                    Main.winnerModel2Array.get(i).getRank(),
                                                                    Main.winnerModel2Array.get(i).getName(),
                                                                    Main.winnerModel2Array.get(i).getCard(),
                                                                    Main.winnerModel2Array.get(i).getPrize(),
                                                                    Main.winnerModel2Array.get(i).getCurrecncy(),
                                                                    Main.winnerModel2Array.get(i).getNuOfPlay(),
                                                                    Main.winnerModel2Array.get(i).getNuOfCup(),
                                                                    "",
                                                                    1, "0", 1,1,1,1,1,1);

                                                            // The display list stops at rank 50, even when the
                                                            // board holds more entries.
                                                            if (Main.winnerModel2Array.get(i).getRank() <= 50) {
                                                                winnerModels.add(w);
                                                            }
                                                        }


                                                        // The adapter receives the display rows, the prize
                                                        // rows, the "Yesterday" mode string, det1, matchType
                                                        // and the match index. A new layout manager is set
                                                        // on every tap.
                                                        WinnerAdapter0 winnerAdapter0 = new WinnerAdapter0(ActivityPrize_isTest.this, winnerModels, prizeItemModels, "Yesterday", det1, matchType, matchNo);
                                                        liv2.setLayoutManager(new LinearLayoutManager(ActivityPrize_isTest.this));
                                                        liv2.setAdapter(winnerAdapter0);

                                                    }
                                                }, true, true);
                                            }
                                        }
                                    });


                                    // Horizontal layout with reverseLayout set to true, so the
                                    // first match is drawn at the far end. The scroll offset is
                                    // set before the manager is attached to the list.
                                    final LinearLayoutManager linerLayoutManager = new LinearLayoutManager
                                            (ActivityPrize_isTest.this, LinearLayoutManager.HORIZONTAL, true);
                                    linerLayoutManager.scrollToPositionWithOffset(0, 20);
                                    liv1.setLayoutManager(linerLayoutManager);
                                    liv1.setAdapter(adapterUp);
                                    // Read after setAdapter so it counts the final match list.
                                    liv1ItemCount = adapterUp.getItemCount();
                                } else {
                                    liv1.setVisibility(View.INVISIBLE);
                                }
                            }
                        }, true, true);
                    }
                }, true, true);
            }
        }, true, true);

        // Buttons are bound after the load chain is started. Their handlers rely on a match having
        // been tapped, because det1, matchType and the board are only filled then.
        btn_payPrize_TotalEarn_History = findViewById(R.id.btn_payPrize_TotalEarn_History);
        btn_payPrize_Non_Cache = findViewById(R.id.btn_payPrize_Non_Cache);


        // Opens MainActivity without finishing this activity, so this screen stays in the back
        // stack.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPrize_isTest.this.startActivity(new Intent(ActivityPrize_isTest.this, MainActivity.class));

            }
        });

        // Non-cash payout. It picks the winners within the largest det1 rank limit, sets item
        // flags per winner, and starts the gift chain at index 0, unless the "Gift" key for this
        // league is already stored in Hawk.
        btn_payPrize_Non_Cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(v, ActivityPrize_isTest.this);

                // A new list is built on every press. The recursive chain started below reads this
                // instance through the field.
                finalWinner = new ArrayList<>();

                us = Integer.parseInt(tv_us.getText().toString());
                // Chalesh matches add items to vip, goldenTicket and newChance through
                // updateGiftForClientForChalesh. Every other type goes to updateGiftForClient,
                // which adds to goldenTicket, newChance and ticket.
                if (matchType.equals("Chalesh")) {

                    // det1 holds three space separated rank limits
                    int g = 0;
                    int h = 0;
                    int b = 0;
                    // Limits are read only when det1 has exactly three tokens; otherwise g, h and
                    // b stay 0 and nobody qualifies. If parsing fails partway, the exception is
                    // swallowed and the limits parsed so far are kept.
                    try {
                        String[] white = det1.split(" ");
                        if (white.length == 3) {
                            g = Integer.parseInt(white[0]);
                            h = Integer.parseInt(white[1]);
                            b = Integer.parseInt(white[2]);

                        }
                    } catch (Exception exception) {

                    }
                    // The widest limit decides who enters finalWinner. For "3 5 10", ranks 1 to 10
                    // qualify.
                    int max = Math.max(Math.max(g, h), b);

                    // With limits 3 5 10, rank 4 gets gift_g 0, gift_h 1 and gift_b 1. Flags are
                    // written at the board index i, which is also the finalWinner index while
                    // every earlier rank has qualified.
                    for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                        if (Main.winnerModel2Array.get(i).getRank() <= max) {
                            finalWinner.add(Main.winnerModel2Array.get(i));
                            if (finalWinner.get(i).getRank() <= g) {
                                gift_g[i] = 1;
                            } else {
                                gift_g[i] = 0;
                            }
                            if (finalWinner.get(i).getRank() <= h) {
                                gift_h[i] = 1;
                            } else {
                                gift_h[i] = 0;
                            }
                            if (finalWinner.get(i).getRank() <= b) {
                                gift_b[i] = 1;
                            } else {
                                gift_b[i] = 0;
                            }
                        }
                    }


                    // finalWinner.get(0) requires at least one qualifying winner. The Hawk flag is
                    // stored only after the last winner of a run, so a run that stops midway
                    // restarts from index 0 on the next press.
                    if (!Hawk.get("Gift" + finalWinner.get(0).getLeagueId(), false)) {
                        winnerCounter = 0;

                        // Only the first winner is started here. Each later winner is started from
                        // inside the previous winner's final callback.
                        updateGiftForClientForChalesh(finalWinner.get(winnerCounter).getToken(), gift_g[winnerCounter], gift_h[winnerCounter], gift_b[winnerCounter]);
                    } else {

                        Toast.makeText(ActivityPrize_isTest.this, "قبلا واریز شده است.", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // Same limit parsing as the Chalesh branch, but here gift_h follows the third
                    // limit and gift_b the second. For "3 5 10", rank 7 gets gift_g 0, gift_h 1 (7
                    // ≤ 10) and gift_b 0 (7 > 5).
                    int g = 0;
                    int h = 0;
                    int b = 0;
                    try {
                        String[] white = det1.split(" ");
                        if (white.length == 3) {
                            g = Integer.parseInt(white[0]);
                            h = Integer.parseInt(white[1]);
                            b = Integer.parseInt(white[2]);

                        }
                    } catch (Exception exception) {

                    }
                    int max = Math.max(Math.max(g, h), b);

                    for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                        if (Main.winnerModel2Array.get(i).getRank() <= max) {
                            finalWinner.add(Main.winnerModel2Array.get(i));
                            if (finalWinner.get(i).getRank() <= g) {
                                gift_g[i] = 1;
                            } else {
                                gift_g[i] = 0;
                            }
                            if (finalWinner.get(i).getRank() <= b) {
                                gift_h[i] = 1;
                            } else {
                                gift_h[i] = 0;
                            }
                            if (finalWinner.get(i).getRank() <= h) {
                                gift_b[i] = 1;
                            } else {
                                gift_b[i] = 0;
                            }
                        }
                    }


                    // Same "Gift" Hawk key as the Chalesh branch, so for one league id only one of
                    // the two branches can finish a run.
                    if (!Hawk.get("Gift" + finalWinner.get(0).getLeagueId(), false)) {
                        winnerCounter = 0;

                        // Passes gift_g, gift_h and gift_b as the golden, purple and pink
                        // arguments of updateGiftForClient.
                        updateGiftForClient(finalWinner.get(winnerCounter).getToken(), gift_g[winnerCounter], gift_h[winnerCounter], gift_b[winnerCounter]);
                    } else {

                        Toast.makeText(ActivityPrize_isTest.this, "قبلا واریز شده است.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Cash payout. It credits prize times us plus item flags to each winner, updates their
        // history rows, sends messages, and finally marks the match as paid on the server and
        // stores the "Varize" key in Hawk.
        btn_payPrize_TotalEarn_History.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                StaticUtils.btnClickAnimate(v, ActivityPrize_isTest.this);
                // us is parsed before anything else, so bad input stops the handler before the
                // Hawk check.
                us = Integer.parseInt(tv_us.getText().toString());


                // This first list of ranks up to 50 is built only to read the league id for the
                // Hawk key. It is replaced after the check passes.
                finalWinner = new ArrayList<>();

                for (int i = 0; i < Main.winnerModel2Array.size(); i++) {

                    if (Main.winnerModel2Array.get(i).getRank() <= 50) {
                        finalWinner.add(Main.winnerModel2Array.get(i));
                    }
                }

                // "Varize" is a separate key from "Gift", so the cash run and the non-cash run are
                // tracked independently for the same league.
                if (!Hawk.get("Varize" + finalWinner.get(0).getLeagueId(), false)) {
                    winnerCounter = 0;
                    StaticUtils.btnClickAnimate(v, ActivityPrize_isTest.this);

                    // The list is rebuilt from the det1 limits, so the final winner set can differ
                    // from the rank-50 list used just above for the key check.
                    finalWinner = new ArrayList<>();

                    // For Chalesh, the three limits map to gift_v, gift_g and gift_h, and gift_b
                    // is cleared. With "3 5 10", rank 4 gets v 0, g 1, h 1 and b 0.
                    if (matchType.equals("Chalesh")) {

                        int g = 0;
                        int h = 0;
                        int b = 0;
                        try {
                            String[] white = det1.split(" ");
                            if (white.length == 3) {
                                g = Integer.parseInt(white[0]);
                                h = Integer.parseInt(white[1]);
                                b = Integer.parseInt(white[2]);

                            }
                        } catch (Exception exception) {

                        }
                        int max = Math.max(Math.max(g, h), b);

                        for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                            if (Main.winnerModel2Array.get(i).getRank() <= max) {
                                finalWinner.add(Main.winnerModel2Array.get(i));
                                if (finalWinner.get(i).getRank() <= g) {
                                    gift_v[i] = 1;
                                } else {
                                    gift_v[i] = 0;
                                }
                                if (finalWinner.get(i).getRank() <= h) {
                                    gift_g[i] = 1;
                                } else {
                                    gift_g[i] = 0;
                                }
                                if (finalWinner.get(i).getRank() <= b) {
                                    gift_h[i] = 1;
                                } else {
                                    gift_h[i] = 0;
                                }
                                gift_b[i] = 0;
                            }
                        }

                    } else {

                        // For other types, gift_g follows the first limit, gift_h the third and
                        // gift_b the second, and gift_v is cleared. With "3 5 10", rank 4 gets g
                        // 0, h 1, b 1 and v 0.
                        int g = 0;
                        int h = 0;
                        int b = 0;
                        try {
                            String[] white = det1.split(" ");
                            if (white.length == 3) {
                                g = Integer.parseInt(white[0]);
                                h = Integer.parseInt(white[1]);
                                b = Integer.parseInt(white[2]);

                            }
                        } catch (Exception exception) {

                        }
                        int max = Math.max(Math.max(g, h), b);

                        for (int i = 0; i < Main.winnerModel2Array.size(); i++) {
                            if (Main.winnerModel2Array.get(i).getRank() <= max) {
                                finalWinner.add(Main.winnerModel2Array.get(i));
                                if (finalWinner.get(i).getRank() <= g) {
                                    gift_g[i] = 1;
                                } else {
                                    gift_g[i] = 0;
                                }
                                if (finalWinner.get(i).getRank() <= b) {
                                    gift_h[i] = 1;
                                } else {
                                    gift_h[i] = 0;
                                }
                                if (finalWinner.get(i).getRank() <= h) {
                                    gift_b[i] = 1;
                                } else {
                                    gift_b[i] = 0;
                                }
                                gift_v[i] = 0;
                            }
                        }
                    }
                    // Prize rows are recomputed, and row i overwrites the prize of finalWinner i,
                    // replacing the rank prize set when the board was built. There must be at
                    // least as many rows as winners, or get(i) throws.
                    prizeItemModels = StaticUtils.getPrizeItemModels(matchModel);

                    for (int i = 0; i < finalWinner.size(); i++) {
                        finalWinner.get(i).setPrize(prizeItemModels.get(i).getPrize());
                    }


                    // The argument order maps prize × us to total earn, gift_v to vip, gift_g to
                    // goldenTicket, gift_b to ticket and gift_h to newChance. A prize of 1000 with
                    // us 2 credits 2000.
                    updateTotalEarnForClient(finalWinner.get(winnerCounter).getToken(), finalWinner.get(winnerCounter).getPrize() * us, gift_v[winnerCounter], gift_g[winnerCounter], gift_b[winnerCounter], gift_h[winnerCounter]);
                } else {
                    Toast.makeText(ActivityPrize_isTest.this, "قبلا واریز شده است.", Toast.LENGTH_SHORT).show();

                }
            }
        });


    }

    /**
     * One round of the Chalesh gift chain: fetch the client, add the three counts, post the
     * update, message the winner unless they are a test user, then start the next index or store
     * the Hawk flag. vip gets the golden argument, goldenTicket gets purple, and newChance gets
     * pink.
     */
    private void updateGiftForClientForChalesh(final String tokenIsTest, final int golden, final int purple, final int pink) {
        // The token is placed in the shared static field before the request, and the callback
        // reads the fetched record from Main.clients2isTest.get(0), so only one round may be
        // running at a time.
        Main.tokenIsTest = tokenIsTest;
        getData("getClient2ByTokenIsTest", new MethodFinished() {
            @Override
            public void onMethodFinished() {

                // Counters are increased from the freshly fetched values, so each round adds to
                // what the server returned rather than to an older copy.
                Main.clients2isTest.get(0).setVip(Main.clients2isTest.get(0).getVip() + golden);
                Main.clients2isTest.get(0).setGoldenTicket(Main.clients2isTest.get(0).getGoldenTicket() + purple);
                Main.clients2isTest.get(0).setNewChance(Main.clients2isTest.get(0).getNewChance() + pink);

                postData("updateClient2IsTest", Main.clients2isTest.get(0), new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // After the string prefix, golden, purple and pink are appended as
                        // separate digits rather than summed. For example, 1, 0 and 1 show as
                        // "101".
                        Toast.makeText(ActivityPrize_isTest.this, String.valueOf(winnerCounter + 1) + "جایزه بلیط و شانس " + Main.clients2isTest.get(0).getName() + " به تعداد " + golden + purple + pink + " واریز شد", Toast.LENGTH_SHORT).show();


                        // Test users are credited but get no message. They still advance the chain
                        // through the else branch.
                        if (!isUserIsTest(finalWinner.get(winnerCounter).getToken())) {


                            // The full stored name goes into the message. The total-earn flow
                            // splits its name at the first comma instead.
                            String userName = finalWinner.get(winnerCounter).getName();
                            int rank = finalWinner.get(winnerCounter).getRank();

                            String rotbe = "";
                            // Maps ranks 1 to 50 to ordinal text. Any other rank leaves the text
                            // empty, and the message is still sent.
                            switch (rank) {
                                case 1: {
                                    rotbe = " یکم ";
                                    break;
                                }
                                case 2: {
                                    rotbe = " دوم ";
                                    break;
                                }
                                case 3: {
                                    rotbe = " سوم ";
                                    break;
                                }
                                case 4: {
                                    rotbe = " چهارم ";
                                    break;
                                }
                                case 5: {
                                    rotbe = " پنجم ";
                                    break;
                                }
                                case 6: {
                                    rotbe = " ششم ";
                                    break;
                                }
                                case 7: {
                                    rotbe = " هفتم ";
                                    break;
                                }
                                case 8: {
                                    rotbe = " هشتم ";
                                    break;
                                }
                                case 9: {
                                    rotbe = " نهم ";
                                    break;
                                }
                                case 10: {
                                    rotbe = " دهم ";
                                    break;
                                }

                                case 11: {
                                    rotbe = " یازدهم ";
                                    break;
                                }
                                case 12: {
                                    rotbe = " دوازدهم ";
                                    break;
                                }
                                case 13: {
                                    rotbe = " سیزدهم ";
                                    break;
                                }
                                case 14: {
                                    rotbe = " چهاردهم ";
                                    break;
                                }
                                case 15: {
                                    rotbe = " پانزدهم ";
                                    break;
                                }
                                case 16: {
                                    rotbe = " شانزدهم ";
                                    break;
                                }
                                case 17: {
                                    rotbe = " هفدهم ";
                                    break;
                                }
                                case 18: {
                                    rotbe = " هجدهم ";
                                    break;
                                }
                                case 19: {
                                    rotbe = " نوزدهم ";
                                    break;
                                }
                                case 20: {
                                    rotbe = " بیستم ";
                                    break;
                                }
                                case 21: {
                                    rotbe = " بیست و یکم ";
                                    break;
                                }
                                case 22: {
                                    rotbe = " بیست و دوم ";
                                    break;
                                }
                                case 23: {
                                    rotbe = " بیست و سوم ";
                                    break;
                                }
                                case 24: {
                                    rotbe = " بیست و چهارم ";
                                    break;
                                }
                                case 25: {
                                    rotbe = " بیست و پنجم ";
                                    break;
                                }
                                case 26: {
                                    rotbe = " بیست و ششم ";
                                    break;
                                }
                                case 27: {
                                    rotbe = " بیست و هفتم ";
                                    break;
                                }
                                case 28: {
                                    rotbe = " بیست و هشتم ";
                                    break;
                                }
                                case 29: {
                                    rotbe = " بیست و نهم ";
                                    break;
                                }
                                case 30: {
                                    rotbe = " سی ام ";
                                    break;
                                }
                                case 31: {
                                    rotbe = " سی و یکم ";
                                    break;
                                }
                                case 32: {
                                    rotbe = " سی و دوم ";
                                    break;
                                }
                                case 33: {
                                    rotbe = " سی و سوم ";
                                    break;
                                }
                                case 34: {
                                    rotbe = " سی و چهارم ";
                                    break;
                                }
                                case 35: {
                                    rotbe = " سی و پنجم ";
                                    break;
                                }
                                case 36: {
                                    rotbe = " سی و ششم ";
                                    break;
                                }
                                case 37: {
                                    rotbe = " سی و هفتم ";
                                    break;
                                }
                                case 38: {
                                    rotbe = " سی و هشتم ";
                                    break;
                                }
                                case 39: {
                                    rotbe = " سی و نهم ";
                                    break;
                                }
                                case 40: {
                                    rotbe = " چهلم ";
                                    break;
                                }
                                case 41: {
                                    rotbe = " چهل و یکم ";
                                    break;
                                }
                                case 42: {
                                    rotbe = " چهل و دوم ";
                                    break;
                                }
                                case 43: {
                                    rotbe = " چهل و سوم ";
                                    break;
                                }
                                case 44: {
                                    rotbe = " چهل و جهارم ";
                                    break;
                                }
                                case 45: {
                                    rotbe = " چهل و پنجم ";
                                    break;
                                }
                                case 46: {
                                    rotbe = " چهل و ششم ";
                                    break;
                                }
                                case 47: {
                                    rotbe = " چهل و هفتم ";
                                    break;
                                }
                                case 48: {
                                    rotbe = " چهل و هشتم ";
                                    break;
                                }
                                case 49: {
                                    rotbe = " چهل و نهم ";
                                    break;
                                }
                                case 50: {
                                    rotbe = " پنجاهم ";
                                    break;
                                }
                            }

                            // Selects the league label from matchType. Types without a branch
                            // leave the label empty.
                            String leagueType = "";
                            if (matchType.equals("League")) {
                                leagueType = " لیگ ویژه ";
                            } else if (matchType.equals("Match")) {
                                leagueType = " لیگ روزانه ";
                            } else if (matchType.equals("Chalesh")) {
                                leagueType = " چالش ";
                            } else if (matchType.equals("Pictorial")) {
                                leagueType = " لیگ ویژه تصویری ";
                            } else if (matchType.equals("QPictorial")) {
                                leagueType = " حدس تصویر ";
                            } else if (matchType.equals("PPictorial")) {
                                leagueType = " لیگ موزیک ";
                            } else if (matchType.equals("FPictorial")) {
                                leagueType = " لیگ پرچم داران ";
                            }

                            String subjectName = "";

                            // One literal currency name selects one unit word and every other
                            // value selects the other. The label is read from the match row at
                            // matchNo.
                            String currency = Main.leagueModelYesterdayArray.get(matchNo).getCurency();
                            if (currency.equals("دلار")) {
                                currency = " پازلی ";
                            } else {
                                currency = " تار ";
                            }

                            // The subject name comes from StaticUtils.getMatchNameById. For
                            // FPictorial it is replaced by a fixed label.
                            subjectName = "" + StaticUtils.getMatchNameById(Main.leagueModelYesterdayArray.get(matchNo).getLeagueSubject());

                            if (matchType.equals("FPictorial")) {
                                subjectName = "پرچم داران(حل پازل)";
                            }



                            // Same eight-digit slicing of Main.yesterday as the header date,
                            // giving year/month/day with slashes.
                            String date = Main.yesterday.substring(0, 4).concat("/").concat(Main.yesterday.substring(4, 6)).concat("/").concat(Main.yesterday.substring(6, 8));

                            // Only items with a non-zero flag are listed. A winner with all flags
                            // at 0 gets a message with an empty item list.
                            String prefix = "";
                            if (gift_g[winnerCounter] > 0) {
                                prefix = prefix.concat(gift_g[winnerCounter] + " گردونه وی آی پی ");
                            }

                            if (gift_h[winnerCounter] > 0) {
                                prefix = prefix.concat(gift_h[winnerCounter] + " بلیط طلایی ");
                            }

                            if (gift_b[winnerCounter] > 0) {
                                prefix = prefix.concat(gift_b[winnerCounter] + " شانس مجدد ");
                            }


                            String message = "";
                            message = "کاربر گرامی:[" + userName + "] شما رتبه " + rotbe + leagueType + " " + subjectName + " تاریخ " + date +
                                    " را کسب نموده اید. ضمن تبریک، جایزه غیر نقدی شما " + prefix + " به موجودی شما اضافه شد. موفق باشید";

                            // The message is addressed by the winner token and dated with
                            // Main.today. The zero and one arguments are fixed for every message
                            // built in this class.
                            final MessageModel messageModel = new MessageModel(0, 0, finalWinner.get(winnerCounter).getToken(), 1, message, 1, Main.today);
                            postData("postMessage", messageModel, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    Toast.makeText(ActivityPrize_isTest.this, " پیام اهدای جایزه ارسال شد " + winnerCounter, Toast.LENGTH_SHORT).show();
                                    // winnerCounter grows only after the message post succeeds, so
                                    // a message that keeps failing stalls the chain on this
                                    // winner.
                                    winnerCounter++;
                                    if (winnerCounter < finalWinner.size()) {
                                        updateGiftForClientForChalesh(finalWinner.get(winnerCounter).getToken(), gift_g[winnerCounter], gift_h[winnerCounter], gift_b[winnerCounter]);
                                    } else {
                                        // Reached only after the last winner, and it marks the
                                        // whole league as paid for non-cash items on this device.
                                        Hawk.put("Gift" + finalWinner.get(0).getLeagueId(), true);
                                        Toast.makeText(ActivityPrize_isTest.this, " جوایز غیر نقدی این لیگ واریز شد و تاریخچه کاربر تنطیم شد.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, true);
                        } else {
                            // Path for test users: no message is sent, and the chain moves
                            // straight to the next winner or finishes.
                            winnerCounter++;
                            if (winnerCounter < finalWinner.size()) {
                                updateGiftForClientForChalesh(finalWinner.get(winnerCounter).getToken(), gift_g[winnerCounter], gift_h[winnerCounter], gift_b[winnerCounter]);
                            } else {
                                Hawk.put("Gift" + finalWinner.get(0).getLeagueId(), true);
                                Toast.makeText(ActivityPrize_isTest.this, " جوایز غیر نقدی این لیگ واریز شد . تاریخچه کاربر تنطیم شد.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, true);
            }
        }, true, true);
    }


    /**
     * One round of the non-Chalesh gift chain. Its steps match the Chalesh version, but the three
     * counts go to goldenTicket, newChance and ticket, and the message labels differ.
     */
    private void updateGiftForClient(final String tokenIsTest, final int golden, final int purple, final int pink) {
        Main.tokenIsTest = tokenIsTest;
        getData("getClient2ByTokenIsTest", new MethodFinished() {
            @Override
            public void onMethodFinished() {

                // The button passes gift_g, gift_h and gift_b, so goldenTicket follows the first
                // limit, newChance the third and ticket the second.
                Main.clients2isTest.get(0).setGoldenTicket(Main.clients2isTest.get(0).getGoldenTicket() + golden);
                Main.clients2isTest.get(0).setNewChance(Main.clients2isTest.get(0).getNewChance() + purple);
                Main.clients2isTest.get(0).setTicket(Main.clients2isTest.get(0).getTicket() + pink);

                postData("updateClient2IsTest", Main.clients2isTest.get(0), new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // As in the Chalesh round, the three counts are appended as digits next to
                        // each other, not added.
                        Toast.makeText(ActivityPrize_isTest.this, String.valueOf(winnerCounter + 1) + "جایزه بلیط و شانس " + Main.clients2isTest.get(0).getName() + " به مبلغ " + golden + purple + pink + " واریز شد", Toast.LENGTH_SHORT).show();


                        // Test users are credited silently and skipped straight to the next index.
                        if (!isUserIsTest(finalWinner.get(winnerCounter).getToken())) {


                            String userName = finalWinner.get(winnerCounter).getName();
                            int rank = finalWinner.get(winnerCounter).getRank();

                            String rotbe = "";
                            // Rank-to-ordinal mapping for ranks 1 to 50, the same as in the other
                            // two rounds.
                            switch (rank) {
                                case 1: {
                                    rotbe = " یکم ";
                                    break;
                                }
                                case 2: {
                                    rotbe = " دوم ";
                                    break;
                                }
                                case 3: {
                                    rotbe = " سوم ";
                                    break;
                                }
                                case 4: {
                                    rotbe = " چهارم ";
                                    break;
                                }
                                case 5: {
                                    rotbe = " پنجم ";
                                    break;
                                }
                                case 6: {
                                    rotbe = " ششم ";
                                    break;
                                }
                                case 7: {
                                    rotbe = " هفتم ";
                                    break;
                                }
                                case 8: {
                                    rotbe = " هشتم ";
                                    break;
                                }
                                case 9: {
                                    rotbe = " نهم ";
                                    break;
                                }
                                case 10: {
                                    rotbe = " دهم ";
                                    break;
                                }

                                case 11: {
                                    rotbe = " یازدهم ";
                                    break;
                                }
                                case 12: {
                                    rotbe = " دوازدهم ";
                                    break;
                                }
                                case 13: {
                                    rotbe = " سیزدهم ";
                                    break;
                                }
                                case 14: {
                                    rotbe = " چهاردهم ";
                                    break;
                                }
                                case 15: {
                                    rotbe = " پانزدهم ";
                                    break;
                                }
                                case 16: {
                                    rotbe = " شانزدهم ";
                                    break;
                                }
                                case 17: {
                                    rotbe = " هفدهم ";
                                    break;
                                }
                                case 18: {
                                    rotbe = " هجدهم ";
                                    break;
                                }
                                case 19: {
                                    rotbe = " نوزدهم ";
                                    break;
                                }
                                case 20: {
                                    rotbe = " بیستم ";
                                    break;
                                }
                                case 21: {
                                    rotbe = " بیست و یکم ";
                                    break;
                                }
                                case 22: {
                                    rotbe = " بیست و دوم ";
                                    break;
                                }
                                case 23: {
                                    rotbe = " بیست و سوم ";
                                    break;
                                }
                                case 24: {
                                    rotbe = " بیست و چهارم ";
                                    break;
                                }
                                case 25: {
                                    rotbe = " بیست و پنجم ";
                                    break;
                                }
                                case 26: {
                                    rotbe = " بیست و ششم ";
                                    break;
                                }
                                case 27: {
                                    rotbe = " بیست و هفتم ";
                                    break;
                                }
                                case 28: {
                                    rotbe = " بیست و هشتم ";
                                    break;
                                }
                                case 29: {
                                    rotbe = " بیست و نهم ";
                                    break;
                                }
                                case 30: {
                                    rotbe = " سی ام ";
                                    break;
                                }
                                case 31: {
                                    rotbe = " سی و یکم ";
                                    break;
                                }
                                case 32: {
                                    rotbe = " سی و دوم ";
                                    break;
                                }
                                case 33: {
                                    rotbe = " سی و سوم ";
                                    break;
                                }
                                case 34: {
                                    rotbe = " سی و چهارم ";
                                    break;
                                }
                                case 35: {
                                    rotbe = " سی و پنجم ";
                                    break;
                                }
                                case 36: {
                                    rotbe = " سی و ششم ";
                                    break;
                                }
                                case 37: {
                                    rotbe = " سی و هفتم ";
                                    break;
                                }
                                case 38: {
                                    rotbe = " سی و هشتم ";
                                    break;
                                }
                                case 39: {
                                    rotbe = " سی و نهم ";
                                    break;
                                }
                                case 40: {
                                    rotbe = " چهلم ";
                                    break;
                                }
                                case 41: {
                                    rotbe = " چهل و یکم ";
                                    break;
                                }
                                case 42: {
                                    rotbe = " چهل و دوم ";
                                    break;
                                }
                                case 43: {
                                    rotbe = " چهل و سوم ";
                                    break;
                                }
                                case 44: {
                                    rotbe = " چهل و جهارم ";
                                    break;
                                }
                                case 45: {
                                    rotbe = " چهل و پنجم ";
                                    break;
                                }
                                case 46: {
                                    rotbe = " چهل و ششم ";
                                    break;
                                }
                                case 47: {
                                    rotbe = " چهل و هفتم ";
                                    break;
                                }
                                case 48: {
                                    rotbe = " چهل و هشتم ";
                                    break;
                                }
                                case 49: {
                                    rotbe = " چهل و نهم ";
                                    break;
                                }
                                case 50: {
                                    rotbe = " پنجاهم ";
                                    break;
                                }
                            }

                            // Only League, Match and QPictorial fill the label and the subject
                            // name. Any other matchType sends the message with both left empty.
                            String leagueType = "";
                            String subjectName = "";
                            if (matchType.equals("League")) {
                                leagueType = " لیگ ویژه ";
                                String currency = Main.leagueModelYesterdayArray.get(matchNo).getCurency();
                                if (currency.equals("دلار")) {
                                    currency = " پازلی ";
                                } else {
                                    currency = " تار ";
                                }

                                // For a League whose match row type is FPictorial, a fixed label
                                // replaces the currency word appended to the subject.
                                if (Main.leagueModelYesterdayArray.get(matchNo).getType().equals("FPictorial")) {
                                    currency = "پرچم داران(حل پازل)";
                                }

                                subjectName = StaticUtils.getMatchNameById(Main.leagueModelYesterdayArray.get(matchNo).getLeagueSubject()) + currency;
                            } else if (matchType.equals("Match")) {
                                leagueType = " لیگ روزانه ";
                                String currency = Main.leagueModelYesterdayArray.get(matchNo).getCurency();
                                if (currency.equals("دلار")) {
                                    currency = " پازلی ";
                                } else {
                                    currency = " تار ";
                                }
                                subjectName = StaticUtils.getMatchNameById(Main.leagueModelYesterdayArray.get(matchNo).getLeagueSubject()) + currency;
                            } else if (matchType.equals("QPictorial")) {
                                leagueType = " حدس تصویر ";
                                String currency = Main.leagueModelYesterdayArray.get(matchNo).getCurency();
                                if (currency.equals("دلار")) {
                                    currency = " پازلی ";
                                } else {
                                    currency = " تار ";
                                }
                                subjectName = StaticUtils.getMatchNameById(Main.leagueModelYesterdayArray.get(matchNo).getLeagueSubject()) + currency;
                            }

                            String date = Main.yesterday.substring(0, 4).concat("/").concat(Main.yesterday.substring(4, 6)).concat("/").concat(Main.yesterday.substring(6, 8));

                            // Item wording follows this method's counter mapping: gift_g for
                            // goldenTicket, gift_h for newChance and gift_b for ticket.
                            String prefix = "";
                            if (gift_g[winnerCounter] > 0) {
                                prefix = prefix.concat(gift_g[winnerCounter] + " بلیط طلایی ");
                            }

                            if (gift_h[winnerCounter] > 0) {
                                prefix = prefix.concat(gift_h[winnerCounter] + " شانس ");
                            }

                            if (gift_b[winnerCounter] > 0) {
                                prefix = prefix.concat(gift_b[winnerCounter] + " بلیط روزانه ");
                            }

                            String message = "";
                            message = "کاربر گرامی:[" + userName + "] شما رتبه " + rotbe + leagueType + " " + subjectName + " تاریخ " + date +
                                    " را کسب نموده اید. ضمن تبریک، جایزه غیر نقدی شما " + prefix + " به موجودی شما اضافه شد. موفق باشید";

                            final MessageModel messageModel = new MessageModel(0, 0, finalWinner.get(winnerCounter).getToken(), 1, message, 1, Main.today);
                            // On success, the next winner starts or the "Gift" flag is stored, the
                            // same way as in the Chalesh round.
                            postData("postMessage", messageModel, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    Toast.makeText(ActivityPrize_isTest.this, " پیام اهدای جایزه ارسال شد " + winnerCounter, Toast.LENGTH_SHORT).show();
                                    winnerCounter++;
                                    if (winnerCounter < finalWinner.size()) {
                                        updateGiftForClient(finalWinner.get(winnerCounter).getToken(), gift_g[winnerCounter], gift_h[winnerCounter], gift_b[winnerCounter]);
                                    } else {
                                        Hawk.put("Gift" + finalWinner.get(0).getLeagueId(), true);
                                        Toast.makeText(ActivityPrize_isTest.this, " جوایز غیر نقدی این لیگ واریز شد و تاریخچه کاربر تنطیم شد.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, true);
                        } else {
                            winnerCounter++;
                            if (winnerCounter < finalWinner.size()) {
                                updateGiftForClient(finalWinner.get(winnerCounter).getToken(), gift_g[winnerCounter], gift_h[winnerCounter], gift_b[winnerCounter]);
                            } else {
                                Hawk.put("Gift" + finalWinner.get(0).getLeagueId(), true);
                                Toast.makeText(ActivityPrize_isTest.this, " جوایز غیر نقدی این لیگ واریز شد . تاریخچه کاربر تنطیم شد.", Toast.LENGTH_SHORT).show();
                            }
                        }


                    }
                }, true);
            }
        }, true, true);
    }

    /**
     * One round of the cash chain: credit the client, update their history row, send an item
     * message and, if the cash amount is positive, a cash message, then move to the next winner.
     * After the last one, the match is marked paid on the server and the "Varize" flag is stored.
     */
    private void updateTotalEarnForClient(final String tokenIsTest, final int prize, final int golden, final int purple, final int pink, final int newChance) {
        // Same shared-field handoff as the gift rounds, so the fetched record in
        // Main.clients2isTest belongs to this token only while this round runs.
        Main.tokenIsTest = tokenIsTest;
        getData("getClient2ByTokenIsTest", new MethodFinished() {
            @Override
            public void onMethodFinished() {

                // Total earn receives the value already multiplied by us by the caller.
                Main.clients2isTest.get(0).setTotalEarn(Main.clients2isTest.get(0).getTotalEarn() + prize);

                // Parameter order maps golden to vip, purple to goldenTicket, pink to ticket and
                // newChance to newChance.
                Main.clients2isTest.get(0).setVip(Main.clients2isTest.get(0).getVip() + golden);
                Main.clients2isTest.get(0).setGoldenTicket(Main.clients2isTest.get(0).getGoldenTicket() + purple);
                Main.clients2isTest.get(0).setTicket(Main.clients2isTest.get(0).getTicket() + pink);
                Main.clients2isTest.get(0).setNewChance(Main.clients2isTest.get(0).getNewChance() + newChance);

                postData("updateClient2IsTest", Main.clients2isTest.get(0), new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Toast.makeText(ActivityPrize_isTest.this, String.valueOf(winnerCounter + 1) + "جایزه لیگ " + Main.clients2isTest.get(0).getName() + " به مبلغ " + prize + " واریز شد", Toast.LENGTH_SHORT).show();

                        // Linear search for the winner's history row by token. The loop has no
                        // upper bound, so it relies on the token being present. That holds while
                        // the board was built from the same history list.
                        int k = 0;
                        while (!Main.historyUserPlayModelByLeagueId.get(k).getUserToken().equals(finalWinner.get(winnerCounter).getToken())) {
                            k++;
                        }

                        // The history row stores finalWinner's prize without the us multiplier,
                        // while total earn received prize × us.
                        Main.historyUserPlayModelByLeagueId.get(k).setUserPrize(finalWinner.get(winnerCounter).getPrize());
                        historyUpdate = Main.historyUserPlayModelByLeagueId.get(k);
                        postData("updateHistoryUserPlayIsTest", historyUpdate, new MethodFinished() {
                            @Override
                            public void onMethodFinished() {


                                Toast.makeText(ActivityPrize_isTest.this, "تاریخچه کاربر بروز شد" + winnerCounter + '1', Toast.LENGTH_SHORT).show();

                                // History is updated for every winner, but only non-test users get
                                // messages.
                                if (!isUserIsTest(finalWinner.get(winnerCounter).getToken())) {


                                    String userName = finalWinner.get(winnerCounter).getName();
                                    // Only the part of the name before the first comma is used. A
                                    // name without a comma is used whole.
                                    final String names[] = userName.split(",");
                                    userName = names[0];
                                    int rank = finalWinner.get(winnerCounter).getRank();

                                    String rotbe = "";
                                    switch (rank) {
                                        case 1: {
                                            rotbe = " یکم ";
                                            break;
                                        }
                                        case 2: {
                                            rotbe = " دوم ";
                                            break;
                                        }
                                        case 3: {
                                            rotbe = " سوم ";
                                            break;
                                        }
                                        case 4: {
                                            rotbe = " چهارم ";
                                            break;
                                        }
                                        case 5: {
                                            rotbe = " پنجم ";
                                            break;
                                        }
                                        case 6: {
                                            rotbe = " ششم ";
                                            break;
                                        }
                                        case 7: {
                                            rotbe = " هفتم ";
                                            break;
                                        }
                                        case 8: {
                                            rotbe = " هشتم ";
                                            break;
                                        }
                                        case 9: {
                                            rotbe = " نهم ";
                                            break;
                                        }
                                        case 10: {
                                            rotbe = " دهم ";
                                            break;
                                        }

                                        case 11: {
                                            rotbe = " یازدهم ";
                                            break;
                                        }
                                        case 12: {
                                            rotbe = " دوازدهم ";
                                            break;
                                        }
                                        case 13: {
                                            rotbe = " سیزدهم ";
                                            break;
                                        }
                                        case 14: {
                                            rotbe = " چهاردهم ";
                                            break;
                                        }
                                        case 15: {
                                            rotbe = " پانزدهم ";
                                            break;
                                        }
                                        case 16: {
                                            rotbe = " شانزدهم ";
                                            break;
                                        }
                                        case 17: {
                                            rotbe = " هفدهم ";
                                            break;
                                        }
                                        case 18: {
                                            rotbe = " هجدهم ";
                                            break;
                                        }
                                        case 19: {
                                            rotbe = " نوزدهم ";
                                            break;
                                        }
                                        case 20: {
                                            rotbe = " بیستم ";
                                            break;
                                        }
                                        case 21: {
                                            rotbe = " بیست و یکم ";
                                            break;
                                        }
                                        case 22: {
                                            rotbe = " بیست و دوم ";
                                            break;
                                        }
                                        case 23: {
                                            rotbe = " بیست و سوم ";
                                            break;
                                        }
                                        case 24: {
                                            rotbe = " بیست و چهارم ";
                                            break;
                                        }
                                        case 25: {
                                            rotbe = " بیست و پنجم ";
                                            break;
                                        }
                                        case 26: {
                                            rotbe = " بیست و ششم ";
                                            break;
                                        }
                                        case 27: {
                                            rotbe = " بیست و هفتم ";
                                            break;
                                        }
                                        case 28: {
                                            rotbe = " بیست و هشتم ";
                                            break;
                                        }
                                        case 29: {
                                            rotbe = " بیست و نهم ";
                                            break;
                                        }
                                        case 30: {
                                            rotbe = " سی ام ";
                                            break;
                                        }
                                        case 31: {
                                            rotbe = " سی و یکم ";
                                            break;
                                        }
                                        case 32: {
                                            rotbe = " سی و دوم ";
                                            break;
                                        }
                                        case 33: {
                                            rotbe = " سی و سوم ";
                                            break;
                                        }
                                        case 34: {
                                            rotbe = " سی و چهارم ";
                                            break;
                                        }
                                        case 35: {
                                            rotbe = " سی و پنجم ";
                                            break;
                                        }
                                        case 36: {
                                            rotbe = " سی و ششم ";
                                            break;
                                        }
                                        case 37: {
                                            rotbe = " سی و هفتم ";
                                            break;
                                        }
                                        case 38: {
                                            rotbe = " سی و هشتم ";
                                            break;
                                        }
                                        case 39: {
                                            rotbe = " سی و نهم ";
                                            break;
                                        }
                                        case 40: {
                                            rotbe = " چهلم ";
                                            break;
                                        }
                                        case 41: {
                                            rotbe = " چهل و یکم ";
                                            break;
                                        }
                                        case 42: {
                                            rotbe = " چهل و دوم ";
                                            break;
                                        }
                                        case 43: {
                                            rotbe = " چهل و سوم ";
                                            break;
                                        }
                                        case 44: {
                                            rotbe = " چهل و جهارم ";
                                            break;
                                        }
                                        case 45: {
                                            rotbe = " چهل و پنجم ";
                                            break;
                                        }
                                        case 46: {
                                            rotbe = " چهل و ششم ";
                                            break;
                                        }
                                        case 47: {
                                            rotbe = " چهل و هفتم ";
                                            break;
                                        }
                                        case 48: {
                                            rotbe = " چهل و هشتم ";
                                            break;
                                        }
                                        case 49: {
                                            rotbe = " چهل و نهم ";
                                            break;
                                        }
                                        case 50: {
                                            rotbe = " پنجاهم ";
                                            break;
                                        }
                                    }


                                    // League label by matchType. Types without a branch leave it
                                    // empty.
                                    String leagueType = "";
                                    if (matchType.equals("League")) {
                                        leagueType = " لیگ ویژه ";
                                    } else if (matchType.equals("Match")) {
                                        leagueType = " لیگ روزانه ";
                                    } else if (matchType.equals("Pictorial")) {
                                        leagueType = " لیگ ویژه تصویری ";
                                    } else if (matchType.equals("Chalesh")) {
                                        leagueType = " چالش ";
                                    } else if (matchType.equals("QPictorial")) {
                                        leagueType = " حدس تصویر ";
                                    }

                                    // Any multiplier above 1 replaces the label, whatever the
                                    // matchType.
                                    if (us > 1) {
                                        leagueType = "لیگ دلاری پازل ";
                                    }

                                    String currency = Main.leagueModelYesterdayArray.get(matchNo).getCurency();
                                    if (currency.equals("دلار")) {
                                        currency = " پازلی ";
                                    } else {
                                        currency = " تار ";
                                    }
                                    String subjectName = StaticUtils.getMatchNameById(Main.leagueModelYesterdayArray.get(matchNo).getLeagueSubject()) + currency;

                                    String date = Main.yesterday.substring(0, 4).concat("/").concat(Main.yesterday.substring(4, 6)).concat("/").concat(Main.yesterday.substring(6, 8));

                                    // The cash amount is computed from finalWinner's prize times
                                    // us and kept as text. It is parsed again later to decide
                                    // whether a second message is needed.
                                    final String tt = String.valueOf(finalWinner.get(winnerCounter).getPrize() * us);

                                    String message = "";

                                    String prefix = "";
                                    // Only non-zero item counts are listed, using this method's
                                    // own parameters rather than the gift arrays.
                                    if (golden > 0) {
                                        prefix = prefix.concat(String.valueOf(golden).concat(" گردونه وی آی پی"));
                                    }

                                    if (purple > 0) {
                                        prefix = prefix.concat(String.valueOf(purple).concat(" بلیط طلایی "));
                                    }

                                    if (pink > 0) {
                                        prefix = prefix.concat(String.valueOf(pink).concat(" بلیط روزانه "));
                                    }

                                    if (newChance > 0) {
                                        prefix = prefix.concat(String.valueOf(newChance).concat(" شانس مجدد "));
                                    }

                                    // The item list and closing text are built first, and the next
                                    // statement wraps them with the greeting, rank, label, subject
                                    // and date.
                                    message = prefix.concat("به موجودی شما اضافه شد.موفق باشید");

                                    message = "کاربر گرامی:[".concat(userName).concat("] شما رتبه ").concat(rotbe).concat(leagueType).concat(" ").concat(subjectName).
                                            concat(" تاریخ ").concat(date).concat(" را کسب نموده اید. ضمن تبریک، جایزه غیرنقدی شما ").concat(message);

                                    final MessageModel messageModel = new MessageModel(0, 0, finalWinner.get(winnerCounter).getToken(), 1, message, 1, Main.today);
                                    // Final copies let the inner callback build the second message
                                    // from the same parts.
                                    final String finalUser = userName;
                                    final String finalRotbe = rotbe;
                                    final String finalLeagueType = leagueType;
                                    final String finalSubject = subjectName;
                                    final String finalDate = date;
                                    postData("postMessage", messageModel, new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            // The cash message is sent only when the multiplied
                                            // prize is above zero. With prize 0, the chain moves
                                            // on right after the item message.
                                            if (Integer.parseInt(tt) > 0) {
                                                String mes = "کاربر گرامی:[".concat(finalUser).concat("] شما رتبه ").concat(finalRotbe).concat(finalLeagueType).concat(" ").concat(finalSubject).
                                                        concat(" تاریخ ").concat(finalDate).concat(" را کسب نموده اید. ضمن تبریک، جایزه شما به مبلغ ").concat(tt).concat(" تومان به کیف پول شما واریز شد.");


                                                final MessageModel messageModel1 = new MessageModel(0, 0, finalWinner.get(winnerCounter).getToken(), 1, mes, 1, Main.today);
                                                postData("postMessage", messageModel1, new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        Toast.makeText(ActivityPrize_isTest.this, " پیام تبریک ارسال شد " + winnerCounter, Toast.LENGTH_SHORT).show();
                                                        // The index advances only after the cash message is
                                                        // posted, so both messages go out before the next
                                                        // winner starts.
                                                        winnerCounter++;
                                                        if (winnerCounter < finalWinner.size()) {
                                                            updateTotalEarnForClient(finalWinner.get(winnerCounter).getToken(), finalWinner.get(winnerCounter).getPrize() * us, gift_v[winnerCounter], gift_g[winnerCounter], gift_b[winnerCounter], gift_h[winnerCounter]);
                                                        } else {
                                                            // det4 "1" and bannerUrl "3" are written to the
                                                            // match row before updateMatch0 posts it. The
                                                            // "Varize" flag is stored only after the server
                                                            // accepts that update.
                                                            Main.leagueModelYesterdayArray.get(matchNo).setDet4("1");
                                                            Main.leagueModelYesterdayArray.get(matchNo).setBannerUrl("3");
                                                            postData("updateMatch0", Main.leagueModelYesterdayArray.get(matchNo), new MethodFinished() {
                                                                @Override
                                                                public void onMethodFinished() {
                                                                    Hawk.put("Varize" + finalWinner.get(0).getLeagueId(), true);
                                                                    Toast.makeText(ActivityPrize_isTest.this, " جوایز این لیگ واریز شد . تاریخچه کاربر تنظیم شد.det4 تنظیم شد که پرداخت شده", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }, true);

                                                        }
                                                    }
                                                }, true);
                                            } else {
                                                // Zero-cash path: the same advance or final match
                                                // update, without the second message.
                                                winnerCounter++;
                                                if (winnerCounter < finalWinner.size()) {
                                                    updateTotalEarnForClient(finalWinner.get(winnerCounter).getToken(), finalWinner.get(winnerCounter).getPrize() * us, gift_v[winnerCounter], gift_g[winnerCounter], gift_b[winnerCounter], gift_h[winnerCounter]);
                                                } else {
                                                    Main.leagueModelYesterdayArray.get(matchNo).setDet4("1");
                                                    Main.leagueModelYesterdayArray.get(matchNo).setBannerUrl("3");
                                                    postData("updateMatch0", Main.leagueModelYesterdayArray.get(matchNo), new MethodFinished() {
                                                        @Override
                                                        public void onMethodFinished() {
                                                            Hawk.put("Varize" + finalWinner.get(0).getLeagueId(), true);
                                                            Toast.makeText(ActivityPrize_isTest.this, " جوایز این لیگ واریز شد . تاریخچه کاربر تنظیم شد.det4 تنظیم شد که پرداخت شده", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }, true);
                                                }
                                            }
                                        }
                                    }, true);

                                } else {
                                    // Test-user path: history is already updated, no message is
                                    // sent, and the chain advances or runs the same final match
                                    // update.
                                    winnerCounter++;
                                    if (winnerCounter < finalWinner.size()) {
                                        updateTotalEarnForClient(finalWinner.get(winnerCounter).getToken(), finalWinner.get(winnerCounter).getPrize() * us, gift_v[winnerCounter], gift_g[winnerCounter], gift_b[winnerCounter], gift_h[winnerCounter]);
                                    } else {
                                        Main.leagueModelYesterdayArray.get(matchNo).setDet4("1");
                                        Main.leagueModelYesterdayArray.get(matchNo).setBannerUrl("3");
                                        postData("updateMatch0", Main.leagueModelYesterdayArray.get(matchNo), new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                Hawk.put("Varize" + finalWinner.get(0).getLeagueId(), true);
                                                Toast.makeText(ActivityPrize_isTest.this, " جوایز این لیگ واریز شد . تاریخچه کاربر تنظیم شد.det4 تنظیم شد که پرداخت شده", Toast.LENGTH_SHORT).show();
                                            }
                                        }, true);
                                    }
                                }
                            }
                        }, true);
                    }
                }, true);
            }
        }, true, true);
    }


    /**
     * Linear scan of MainActivity.isTestList by token. The argument's equals is called, so a null
     * token throws.
     */
    private boolean isUserIsTest(String userTocken) {
        for (int i = 0; i < MainActivity.isTestList.size(); i++) {
            if (userTocken.equals(MainActivity.isTestList.get(i).getToken())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listens for connectivity broadcasts while the activity is started. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts allowed for non-exported receivers.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectionInternetCheck = new ConnectionInternetCheck();
        ContextCompat.registerReceiver(this, connectionInternetCheck, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart. A new receiver instance is created on every
        // start.
        unregisterReceiver(connectionInternetCheck);
    }


    /**
     * Maps board index 0 to 29 to rankPrize1 to rankPrize30 of the match at position. Any other
     * index returns 0. For example, index 4 reads getRankPrize5, and index 35 gives 0.
     */
    private int getRankPrize(final int position, final int i) {
        int prize = 0;
        switch (i) {
            case 0: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize1();
                break;
            }
            case 1: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize2();
                break;
            }
            case 2: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize3();
                break;
            }
            case 3: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize4();
                break;
            }
            case 4: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize5();
                break;
            }
            case 5: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize6();
                break;
            }
            case 6: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize7();
                break;
            }
            case 7: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize8();
                break;
            }
            case 8: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize9();
                break;
            }
            case 9: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize10();
                break;
            }
            case 10: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize11();
                break;
            }
            case 11: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize12();
                break;
            }
            case 12: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize13();
                break;
            }
            case 13: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize14();
                break;
            }
            case 14: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize15();
                break;
            }

            case 15: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize16();
                break;
            }
            case 16: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize17();
                break;
            }
            case 17: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize18();
                break;
            }
            case 18: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize19();
                break;
            }
            case 19: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize20();
                break;
            }

            case 20: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize21();
                break;
            }
            case 21: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize22();
                break;
            }
            case 22: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize23();
                break;
            }
            case 23: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize24();
                break;
            }
            case 24: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize25();
                break;
            }
            case 25: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize26();
                break;
            }
            case 26: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize27();
                break;
            }
            case 27: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize28();
                break;
            }
            case 28: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize29();
                break;
            }
            case 29: {
                prize = Main.leagueModelYesterdayArray.get(position).getRankPrize30();
                break;
            }
        }
        return prize;
    }

    /**
     * Single pass of adjacent swaps: when two neighbours have equal cups, the one with more plays
     * moves down. With equal cups and plays 3, 1, 2, k=0 gives 1, 3, 2 and k=1 gives 1, 2, 3. The
     * list is changed in place and returned.
     */
    public ArrayList<WinnerModel2> cupSorter(ArrayList<WinnerModel2> winnerArr) {

        for (int k = 0; k < winnerArr.size(); k++) {
            // Skips the last index so that get(k + 1) stays within range.
            if (k != (winnerArr.size() - 1)) {
                if (winnerArr.get(k).getNuOfCup() == winnerArr.get(k + 1).getNuOfCup()) {
                    if (winnerArr.get(k).getNuOfPlay() > winnerArr.get(k + 1).getNuOfPlay()) {

                        WinnerModel2 w = winnerArr.get(k + 1);
                        winnerArr.set(k + 1, winnerArr.get(k));
                        winnerArr.set(k, w);
                    }
                }
            }
        }
        return winnerArr;
    }

    /**
     * Sends objectTake with the given method name through a Progress_Dialog. On success it resets
     * MainActivity.tryCounter and runs the continuation. Each error re-runs postData with the same
     * arguments on the UI thread, and the counter grows by one per attempt until a success resets
     * it.
     */
    private void postData(final String method, final Object objectTake, final MethodFinished methodFinished, final boolean showProgress) {

        FragmentManager fragmentManager = null;
        try {
            fragmentManager = getSupportFragmentManager();
            // tryCounter is post-incremented, so the dialog gets the value before this attempt and
            // the static counter moves on.
            Progress_Dialog progressDialog = new Progress_Dialog(method, objectTake, MainActivity.tryCounter++);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    ActivityPrize_isTest.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00","run: onDataError");
                            postData(method,objectTake,methodFinished,showProgress);
                        }
                    });
                }
            });

            // The dialog is shown only when showProgress is true. Any exception thrown while
            // building or showing it is swallowed, and the continuation is then never called.
            if (showProgress) {
                progressDialog.show(fragmentManager, "DIALOG FRAGMENT");
            }
        } catch (Exception exception) {

        }
    }

    /**
     * Loading counterpart of postData, with a cancelable flag passed to the dialog. Success resets
     * tryCounter and runs the continuation. An error retries on the UI thread with the same
     * arguments.
     */
    private void getData(final String method, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {

        try {
            // Fetched once and reused, shared with the connectivity receiver.
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            Progress_Dialog progressDialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00","onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    ActivityPrize_isTest.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i("data00","run: onDataError");
                            getData(method,methodFinished,showProgress,cancelable);
                        }
                    });
                }
            });
            // Every caller in this class passes true for showProgress, so the progress dialog
            // always appears during a load.
            if (showProgress) {
                progressDialog.show(fm, "Open");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        StaticUtils.btnClickAnimate(view, ActivityPrize_isTest.this);
    }
    /**
     * Connectivity receiver. Each broadcast stores the current state in MainActivity.isConnected
     * and, when offline, shows InternetConnection_Dialog.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {


            // Uses the outer activity's getSystemService rather than the receiver context.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            // Counts "connecting" as connected, so the dialog appears only when there is no active
            // network or it is neither connected nor connecting.
            MainActivity.isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();

            if (!MainActivity.isConnected) {
                try {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    // A new dialog is shown on each offline broadcast. Errors while showing it are
                    // swallowed.
                    final InternetConnection_Dialog dialogFragment = new InternetConnection_Dialog();
                    dialogFragment.show(fm, "DIALIG FRAGMENT");
                } catch (Exception e) {

                }
            }

        }
    }


    /**
     * Orders history rows by play count ascending and returns 0 for equal counts. In the board
     * build it is the first of two stable sorts, so it only decides ties among equal right
     * answers.
     */
    public class PlaySorter implements Comparator<HistoryUserPlayModel> {

        @Override
        public int compare(HistoryUserPlayModel historyUserPlayModel, HistoryUserPlayModel o) {

            int x = 0;
            if (historyUserPlayModel.getNuOfPlay() < o.getNuOfPlay()) {
                x = -1;
            } else if (historyUserPlayModel.getNuOfPlay() > o.getNuOfPlay()) {
                x = 1;
            } else {
                int y = historyUserPlayModel.getNuOfPlay();
                int z = o.getNuOfPlay();
            }
            return x;
        }
    }

    /**
     * Orders history rows by right answers descending and returns 0 for equal counts. Run second,
     * it sets the main order of the winner board.
     */
    public class WrightAnswerSorter implements Comparator<HistoryUserPlayModel> {

        @Override
        public int compare(HistoryUserPlayModel historyUserPlayModel, HistoryUserPlayModel o) {

            int x = 0;
            if (historyUserPlayModel.getRightAnswer() < o.getRightAnswer()) {
                x = 1;
            } else if (historyUserPlayModel.getRightAnswer() > o.getRightAnswer()) {
                x = -1;
            } else {
                int y = historyUserPlayModel.getRightAnswer();
                int z = o.getRightAnswer();
            }
            return x;
        }
    }
    /**
     * Returns true when the user's token is already on Main.winnerModel2Array, so duplicates are
     * skipped. Outside test mode it also returns true for a row whose plays and right answers are
     * both negative, which keeps that row off the board.
     */
    private boolean isExistUserInWinnerBoard(HistoryUserPlayModel u) {
        boolean response = false;
        for (int i = 0 ; i < Main.winnerModel2Array.size() ;i++){
            if (Main.winnerModel2Array.get(i).getToken().equals(u.getUserToken())){
                response = true;
                break;
            }
        }
        // The play and answer check runs only when the token was not found, and only when
        // MainActivity.isTest is false.
        if (!response) {
            if (!MainActivity.isTest) {
                if (u.getNuOfPlay() < 0 && u.getRightAnswer() < 0) {
                    response = true;
                }
            }
        }
        return response;
    }


}
