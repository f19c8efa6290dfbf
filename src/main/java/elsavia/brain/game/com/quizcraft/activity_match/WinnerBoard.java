/*
 * Shows today's leaderboard for one competition, chosen by the MatchType and MatchNo intent
 * extras. onCreate picks the competition model from one of the static lists in Main, fills the
 * header views and calls the matching updateWinnerFor method. Each of those stores the league id
 * in Main.leagueId and requests play history through getData. On success it sorts
 * Main.historyUserPlayModelByLeagueId, rebuilds Main.winnerModelArray with one row per user token,
 * gives out positional ranks and prizes from the model's thirty rank-prize slots, fills the
 * signed-in user's header and binds the list. getData, postData and tryAgainMethod share
 * MainActivity.tryCounter to retry a failed request up to MainActivity.tryCounterLimit times
 * before offering a retry dialog, and a receiver registered from onStart to onStop keeps
 * MainActivity.isConnected current.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.adapet_match.WinnerAdapter0;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model.PrizeItemModel;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel;

/**
 * Activity for one day's winner board. It handles clicks on its own back arrow through
 * View.OnClickListener.
 */
public class WinnerBoard extends ActivityEnhanced implements View.OnClickListener {
    /**
     * Created anew in every onStart. The field keeps that instance so onStop can unregister the
     * same object.
     */
    public ConnectionInternetCheck connectionInternetCheck;
    TextView h0, h1, m0, m1, s0, s1, twodot0, twodot1;
    Runnable runnable;
    Handler handler;
    /**
     * Passed as both the show-dialog flag and the cancelable flag of each history request. Since it
     * is true, those requests show a progress dialog.
     */
    private boolean roboDialog = true;
    /**
     * Checked before every adapter rebuild in the history callbacks; while it is true each
     * successful load rebinds the list.
     */
    private boolean updateList = true;
    /**
     * Panel shown in place of the list when the user may not see it. It is hidden at once for
     * every type except Match, whose history callback decides its visibility.
     */
    private LinearLayoutCompat lay_notPermition;
    /**
     * Header views for the signed-in user and the competition. The history callbacks fill the user
     * fields from Main.clients2.get(0).
     */
    private TextView tv_rank, tv_userName, tv_prize, tv_subject, tv_result;
    private ImageView iv_back, iv_subject;
    /**
     * Leaderboard list. Each successful history load replaces both its layout manager and its
     * adapter.
     */
    private RecyclerView liv;
    /**
     * Read once from the MatchType extra. It selects the source list in Main, the update method
     * and, through that method, the prize getter.
     */
    private String matchType;
    /**
     * Derived once in onCreate from matchModel and handed to every WinnerAdapter0 built in this
     * activity.
     */
    private ArrayList<PrizeItemModel> prizeItemModels;
    /**
     * Cup count of the signed-in user's row. Only updateWinnerForMatch sets it, and only when the
     * user has a row; otherwise it keeps its earlier value, which starts at 0 and so falls under
     * the threshold of 12.
     */
    int userCup = 0;
    /**
     * While true, the back arrow rebuilds the list instead of closing the screen; onClick clears
     * it on that path.
     */
    private boolean isOpenedLiv2 = false;
    /**
     * Starts as a placeholder. onCreate replaces it for the Match, PPictorial, QPictorial and
     * League-group types but leaves it for FPictorial and Chalesh.
     */
    private String subject = "...";
    private boolean backPressed = false;
    /**
     * Entry at index matchNo of the Main list picked by matchType. It stays null when matchType
     * matches no branch in onCreate.
     */
    private MatchModel matchModel;
    /**
     * Fetched lazily by getData, postData and tryAgainMethod, which all show their dialogs through
     * this support fragment manager.
     */
    private FragmentManager fm;
    /**
     * Index into the Main list chosen by matchType, 0 when the extra is absent. It must lie within
     * that list, since every get(matchNo) throws IndexOutOfBoundsException otherwise.
     */
    private int matchNo;
    private int counterUpdate;
    boolean isFinishDialogOpen = false;
    private boolean isOpenSetting = false;
    private boolean isOpenGivePrize = false;
    private int winnerCounter = 0;
    private int GT = 0;
    private int NS = 0;
    private int T = 0;
    private boolean isAddAllClicked = false;
    private int maxStep = 53;
    private int now, end, def, t, min, sec, hour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window fullscreen, hiding the status bar, before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_winner_board);
        // Pads the root view rv by the system bar insets and returns CONSUMED, so the content
        // stays inside the bars and child views get no further insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });


        // These lookups must come after setContentView, because findViewById searches the inflated
        // layout and returns null before it exists.
        lay_notPermition = findViewById(R.id.lay_notPermition);
        tv_rank = findViewById(R.id.tv_rank);
        tv_userName = findViewById(R.id.tv_userName);
        tv_prize = findViewById(R.id.tv_prize);
        tv_result = findViewById(R.id.tv_result);
        iv_back = findViewById(R.id.iv_back);
        iv_subject = findViewById(R.id.iv_subject);
        tv_subject = findViewById(R.id.tv_subject);
        liv = findViewById(R.id.liv);
        // Only the back arrow is wired to onClick here; onBackPressed sends the system back
        // through the same path.
        iv_back.setOnClickListener(this);


        // A missing MatchType extra gives null, which the guard below skips when filling the
        // header.
        matchType = getIntent().getStringExtra("MatchType");
        matchNo = getIntent().getIntExtra("MatchNo", 0);
        // Java evaluates the default argument before looking up the extra. So
        // Main.generalInfoModels must have a first element whose det1 parses as an int even when
        // End is supplied, or Integer.parseInt throws NumberFormatException.
        end = getIntent().getIntExtra("End", Integer.parseInt(Main.generalInfoModels.get(0).getDet1()));

        // Each branch stores its entry as matchModel and fills the subject text, logo and result
        // line from the list that belongs to matchType.
        if (matchType != null) {
            // The Match branch stores subject without the currency word but adds that word to the
            // title text.
            if (matchType.equals("Match")) {
                matchModel = Main.todayMatchArray.get(matchNo);
                subject = StaticUtils.getMatchNameById(Main.todayMatchArray.get(matchNo).getLeagueSubject());
                // The trailing word is one of two fixed words, picked by comparing getCurency with
                // one fixed currency string.
                tv_subject.setText(Main.todayMatchArray.get(matchNo).getLeagueName() + " : " + StaticUtils.getMatchNameById(Main.todayMatchArray.get(matchNo).getLeagueSubject()) + (Main.todayMatchArray.get(matchNo).getCurency().equals("دلار") ? " پازلی " : " تار "));
                iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(matchNo).getLeagueSubject()));
                // A QPictorial type replaces the subject logo set on the line above with the guess
                // logo.
                if (Main.todayMatchArray.get(matchNo).getType().equals("QPictorial")) {
                    iv_subject.setImageResource(R.mipmap.guesslogo);
                }
                // det4 equal to "1" picks the first of two fixed result texts; any other value
                // picks the second.
                if (Main.todayMatchArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");
                }
            } else if (matchType.equals("PPictorial")) {
                // PPictorial puts the currency word both in subject and in the title.
                matchModel = Main.pPictorialModelArray.get(matchNo);
                subject = StaticUtils.getMatchNameById(Main.pPictorialModelArray.get(matchNo).getLeagueSubject()) + (Main.pPictorialModelArray.get(matchNo).getCurency().equals("دلار") ? " پازلی " : " تار ");
                tv_subject.setText(Main.pPictorialModelArray.get(matchNo).getLeagueName() + " : " + StaticUtils.getMatchNameById(Main.pPictorialModelArray.get(matchNo).getLeagueSubject()) + (Main.pPictorialModelArray.get(matchNo).getCurency().equals("دلار") ? " پازلی " : " تار "));
                iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.pPictorialModelArray.get(matchNo).getLeagueSubject()));
                if (Main.pPictorialModelArray.get(matchNo).getType().equals("QPictorial")) {
                    iv_subject.setImageResource(R.mipmap.guesslogo);
                }
                if (Main.pPictorialModelArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");
                }
            } else if (matchType.equals("FPictorial")) {
                // FPictorial uses a fixed title and the flag logo instead of fields from the
                // model, and subject keeps its placeholder.
                matchModel = Main.fPictorialModelArray.get(matchNo);
                tv_subject.setText("پرچم داران(حل پازل)");
                iv_subject.setImageResource(R.mipmap.flag);

                if (Main.fPictorialModelArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");
                }
            } else if (matchType.equals("QPictorial")) {
                // QPictorial reads Main.qPictorialModelArray and, like PPictorial, adds the
                // currency word to both subject and title.
                matchModel = Main.qPictorialModelArray.get(matchNo);
                subject = StaticUtils.getMatchNameById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()) + (Main.qPictorialModelArray.get(matchNo).getCurency().equals("دلار") ? " پازلی " : " تار ");
                tv_subject.setText(Main.qPictorialModelArray.get(matchNo).getLeagueName() + " : " + StaticUtils.getMatchNameById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()) + (Main.qPictorialModelArray.get(matchNo).getCurency().equals("دلار") ? " پازلی " : " تار "));
                iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()));
                if (Main.qPictorialModelArray.get(matchNo).getType().equals("QPictorial")) {
                    iv_subject.setImageResource(R.mipmap.guesslogo);
                }
                if (Main.qPictorialModelArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");
                }
            } else if (matchType.equals("League") || matchType.equals("Pictorial") || matchType.equals("DPictorial")) {
                matchModel = Main.leagueModelArray.get(matchNo);
                subject = StaticUtils.getMatchNameById(Main.leagueModelArray.get(matchNo).getLeagueSubject()) + (Main.leagueModelArray.get(matchNo).getCurency().equals("دلار") ? " پازلی " : " تار ");
                tv_subject.setText(Main.leagueModelArray.get(matchNo).getLeagueName() + " : " + StaticUtils.getMatchNameById(Main.leagueModelArray.get(matchNo).getLeagueSubject()));
                iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(matchNo).getLeagueSubject()));
                if (Main.leagueModelArray.get(matchNo).getType().equals("QPictorial")) {
                    iv_subject.setImageResource(R.mipmap.guesslogo);
                }
                if (Main.leagueModelArray.get(matchNo).getDet4().equals("1")) {
                    tv_result.setText("جوایز واریز شده");
                } else {
                    tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");
                }
            } else {
                // Chalesh is the last type recognised here. Any other non-null value leaves
                // matchModel null and the header views as the layout defines them.
                if (matchType.equals("Chalesh")) {
                    matchModel = Main.chaleshModelArray.get(matchNo);
                    tv_subject.setText(Main.chaleshModelArray.get(matchNo).getLeagueName() + " : " + StaticUtils.getMatchNameById(Main.chaleshModelArray.get(matchNo).getLeagueSubject()));
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.chaleshModelArray.get(matchNo).getLeagueSubject()));
                    if (Main.chaleshModelArray.get(matchNo).getType().equals("QPictorial")) {
                        iv_subject.setImageResource(R.mipmap.guesslogo);
                    }
                    if (Main.chaleshModelArray.get(matchNo).getDet4().equals("1")) {
                        tv_result.setText("جوایز واریز شده");
                    } else {
                        tv_result.setText("جوایز لیگ های امروز ساعت 12 شب به کیف پول برندگان واریز می شود");
                    }

                }
            }
        }
        // Runs on every path, so it receives null when no branch above set matchModel.
        prizeItemModels = StaticUtils.getPrizeItemModels(matchModel);

        // Starts the history load for the same type. Only Match leaves lay_notPermition untouched
        // here, because its callback shows or hides the panel from det3 and the user's cups.
        if (matchType.equals("PPictorial")) {
            lay_notPermition.setVisibility(View.GONE);
            updateWinnerForPPictorial();
        } else if (matchType.equals("FPictorial")) {
            lay_notPermition.setVisibility(View.GONE);
            updateWinnerForFPictorial();
        } else if (matchType.equals("QPictorial")) {
            lay_notPermition.setVisibility(View.GONE);
            updateWinnerForQPictorial();
        } else if (matchType.equals("League") || matchType.equals("Pictorial") || matchType.equals("DPictorial")) {
            lay_notPermition.setVisibility(View.GONE);
            updateWinnerForLeague();
        } else if (matchType.equals("Chalesh")) {
            lay_notPermition.setVisibility(View.GONE);
            updateWinnerForChalesh();
        } else if (matchType.equals("Match")) {
            updateWinnerForMatch();
        }
        // Requests the date and time with neither a progress dialog nor cancelability. Both
        // callbacks are empty, so nothing on this screen waits for the result or for retries to
        // run out.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {

            }

            @Override
            public void onTryFinished() {

            }
        }, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true when a history row must be left off the board. That is the case when a row with
     * the same user token is already in Main.winnerModelArray, or, outside test mode, when both
     * plays and right answers are negative. Callers add rows in sorted order, so each token keeps
     * its first, best-placed row. Example: sorted tokens A, B, A give rows A and B, and the second
     * A returns true. The token scan is linear, so building a board takes time quadratic in the
     * history size.
     */
    private boolean isExistUserInWinnerBoard(HistoryUserPlayModel historyUserPlayModel) {
        for (int i = 0; i < Main.winnerModelArray.size(); i++) {
            if (Main.winnerModelArray.get(i).getUserToken().equals(historyUserPlayModel.getUserToken())) {
                return true;
            }
        }
        // In test mode, rows with negative counts are kept.
        if (!MainActivity.isTest) {
            if (historyUserPlayModel.getNuOfPlay() < 0 && historyUserPlayModel.getRightAnswer() < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the PPictorial board. Both its league id and its prizes come from
     * Main.pPictorialModelArray, because getRankPrizeforQMusical also reads that list.
     */
    private void updateWinnerForPPictorial() {
        // Assigned before getData is called, so Main.leagueId holds this board's league while the
        // request runs.
        Main.leagueId = Main.pPictorialModelArray.get(matchNo).getLeagueId();
        // The callback does all the board work; it runs only after the history request reports
        // success.
        MethodFinished methodFinished = new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Two stable sorts: first ascending by plays, then descending by right answers.
                // Collections.sort keeps equal elements in their order, so ties on right answers
                // stay ordered by fewer plays. Example: A(5 right, 3 plays), B(5, 2), C(7, 4)
                // become B, A, C after the first sort and C, B, A after the second.
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());
                // Clearing first means isExistUserInWinnerBoard sees only rows added in this pass,
                // not rows from an earlier load.
                Main.winnerModelArray.clear();
                // Holds the history count, which can exceed the final number of board rows once
                // duplicates and filtered rows are dropped.
                int size = Main.historyUserPlayModelByLeagueId.size();
                for (int i = 0; i < size; i++) {
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                        // Copies token, league id, name, cards, currency, plays and right answers
                        // from the history row. The other arguments are fixed starting values that
                        // the later steps overwrite in part through setPrize and setRank.
                        WinnerModel winnerModel = new WinnerModel(Main.historyUserPlayModelByLeagueId.get(i).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getName(),
                                Main.historyUserPlayModelByLeagueId.get(i).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer(),
                                "",
                                0,
                                "0",
                                1, 1, 1, 1, 1, 1);
                        Main.winnerModelArray.add(winnerModel);
                    }
                }

                // On equal cups and plays, the neighbour with more cards moves up
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {

                    // A single left-to-right pass. After a swap, the lower-card row sits at i + 1
                    // and is compared again with i + 2, so it can sink several places while a
                    // higher-card row rises at most one place per load. Example: tied rows with
                    // cards 1, 2, 3 come out as 2, 3, 1.
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup()) {

                        if (Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay()) {
                            if (Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {

                                WinnerModel winnerModel0 = Main.winnerModelArray.get(i);
                                Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                                Main.winnerModelArray.set(i + 1, winnerModel0);
                            }

                        }
                    }
                }
                // Ranks are positions, not shared places. The row at index i gets rank i + 1 and
                // prize slot i + 1, so two tied users still get different ranks.
                int counter = 0;
                boolean doesHave = false;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    counter++;
                    // Any index past 29 gets 0 from the prize getter, so only the first thirty
                    // rows can carry a prize.
                    int rankPrize = getRankPrizeforQMusical(i);
                    WinnerModel winnerModel1 = Main.winnerModelArray.get(i);
                    winnerModel1.setPrize(rankPrize);
                    winnerModel1.setRank(counter);
                    // Writes back the same object it just changed; the list holds the updated row
                    // either way.
                    Main.winnerModelArray.set(i, winnerModel1);
                    // Main.clients2 must hold the signed-in client at index 0. Its token picks the
                    // row that feeds the header.
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        doesHave = true;
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                    }
                }
                // When the user has no row, the rank shows as more than the row count, for example
                // ">12" on a 12-row board. The prize shows 0 in the first row's currency, and on
                // an empty board the prize text keeps its earlier value.
                if (!doesHave) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    tv_rank.setText(">" + Main.winnerModelArray.size());
                    if (Main.winnerModelArray.size() > 0) {
                        tv_prize.setText("0".concat(" ").concat(Main.winnerModelArray.get(0).getCurrecncy()));
                    }

                }

                // A fresh adapter and layout manager are set on each load, so the list shows the
                // current contents of Main.winnerModelArray.
                if (updateList) {
                    WinnerAdapter0 adapter0 = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                    liv.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                    liv.setAdapter(adapter0);
                    Random random = new Random();
                    random.nextInt(Hawk.get("MAParam1", 20));
                    Hawk.get("MAParam2", 5);
                }

            }

            // Does nothing when retries run out; tryAgainMethod still shows its retry dialog.
            @Override
            public void onTryFinished() {

            }
        };
        // roboDialog is passed as both flags. On a request error, control goes to tryAgainMethod
        // rather than to the callback above.
        getData("getHistoryUserPlayByLeagueIdnew", methodFinished, roboDialog, roboDialog);
    }

    /**
     * Builds the FPictorial board. Both the league id and the prizes come from
     * Main.fPictorialModelArray, because getRankPrizeforPPictorial reads that list.
     */
    private void updateWinnerForFPictorial() {
        // Set before the request so Main.leagueId names the FPictorial league while the history
        // loads.
        Main.leagueId = Main.fPictorialModelArray.get(matchNo).getLeagueId();
        MethodFinished methodFinished = new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Sorts by ascending plays first so that the stable sort by right answers that
                // follows breaks its ties in favour of fewer plays.
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());
                // Rows from any earlier load are dropped so each user token is checked only
                // against this pass.
                Main.winnerModelArray.clear();
                int size = Main.historyUserPlayModelByLeagueId.size();
                for (int i = 0; i < size; i++) {
                    // Duplicates and, outside test mode, rows with both counts negative are
                    // skipped here.
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                        WinnerModel winnerModel = new WinnerModel(Main.historyUserPlayModelByLeagueId.get(i).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getName(),
                                Main.historyUserPlayModelByLeagueId.get(i).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer(),
                                "",
                                0,
                                "0",
                                1, 1, 1, 1, 1, 1);
                        Main.winnerModelArray.add(winnerModel);
                    }
                }

                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {

                    // Tie rule: rows swap only when both cup count and play count match and the
                    // later row has more cards.
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup()) {

                        if (Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay()) {
                            if (Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {

                                WinnerModel winnerModel0 = Main.winnerModelArray.get(i);
                                Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                                Main.winnerModelArray.set(i + 1, winnerModel0);
                            }

                        }
                    }
                }
                // counter always equals i + 1, so it is the one-based position used as the rank.
                int counter = 0;
                boolean doesHave = false;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    counter++;
                    // Index i picks slot i + 1 of the FPictorial prize list, and 0 beyond the
                    // thirtieth row.
                    int rankPrize = getRankPrizeforPPictorial(i);
                    WinnerModel winnerModel1 = Main.winnerModelArray.get(i);
                    winnerModel1.setPrize(rankPrize);
                    winnerModel1.setRank(counter);
                    Main.winnerModelArray.set(i, winnerModel1);
                    // The header is filled from the row whose token matches the signed-in client,
                    // so the user's own rank and prize appear above the list.
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        doesHave = true;
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                    }
                }
                if (!doesHave) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    // Uses the board's row count, counted after duplicates were removed.
                    tv_rank.setText(">" + Main.winnerModelArray.size());
                    if (Main.winnerModelArray.size() > 0) {
                        tv_prize.setText("0".concat(" ").concat(Main.winnerModelArray.get(0).getCurrecncy()));
                    }

                }

                // Rebinds the list to the freshly ranked rows of Main.winnerModelArray.
                if (updateList) {
                    WinnerAdapter0 adapter0 = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                    liv.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                    liv.setAdapter(adapter0);
                    Random random = new Random();
                    random.nextInt(Hawk.get("MAParam1", 20));
                    Hawk.get("MAParam2", 5);
                }

            }

            @Override
            public void onTryFinished() {

            }
        };
        // Shows a progress dialog for the history request, which can be cancelled.
        getData("getHistoryUserPlayByLeagueIdnew", methodFinished, roboDialog, roboDialog);
    }

    private void updateWinnerForQMusical() {
        Main.leagueId = Main.pPictorialModelArray.get(matchNo).getLeagueId();
        MethodFinished methodFinished = new MethodFinished() {
            @Override
            public void onMethodFinished() {
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());
                Main.winnerModelArray.clear();
                int size = Main.historyUserPlayModelByLeagueId.size();
                for (int i = 0; i < size; i++) {
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                        WinnerModel winnerModel = new WinnerModel(Main.historyUserPlayModelByLeagueId.get(i).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getName(),
                                Main.historyUserPlayModelByLeagueId.get(i).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer(),
                                "",
                                0,
                                "0",
                                1, 1, 1, 1, 1, 1);
                        Main.winnerModelArray.add(winnerModel);
                    }
                }
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {

                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup()) {

                        if (Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay()) {
                            if (Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {

                                WinnerModel winnerModel0 = Main.winnerModelArray.get(i);
                                Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                                Main.winnerModelArray.set(i + 1, winnerModel0);
                            }

                        }
                    }
                }
                int counter = 0;
                boolean doesHave = false;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    counter++;
                    int rankPrize = getRankPrizeforQMusical(i);
                    WinnerModel winnerModel1 = Main.winnerModelArray.get(i);
                    winnerModel1.setPrize(rankPrize);
                    winnerModel1.setRank(counter);
                    Main.winnerModelArray.set(i, winnerModel1);
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        doesHave = true;
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                    }
                }
                if (!doesHave) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    tv_rank.setText(">" + Main.winnerModelArray.size());
                    if (Main.winnerModelArray.size() > 0) {
                        tv_prize.setText("0".concat(" ").concat(Main.winnerModelArray.get(0).getCurrecncy()));
                    }

                }

                if (updateList) {
                    WinnerAdapter0 adapter0 = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                    liv.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                    liv.setAdapter(adapter0);
                    Random random = new Random();
                    random.nextInt(Hawk.get("MAParam1", 20));
                    Hawk.get("MAParam2", 5);
                }
            }

            @Override
            public void onTryFinished() {

            }
        };
        getData("getHistoryUserPlayByLeagueIdnew", methodFinished, roboDialog, roboDialog);
    }

    /**
     * Builds the QPictorial board. Both the league id and the prize slots come from
     * Main.qPictorialModelArray at matchNo.
     */
    private void updateWinnerForQPictorial() {
        // Set before the request so the history that follows belongs to this QPictorial league.
        Main.leagueId = Main.qPictorialModelArray.get(matchNo).getLeagueId();
        MethodFinished methodFinished = new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Ascending plays, then stable descending right answers: more right answers win,
                // and with equal right answers fewer plays win.
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());
                // Emptied first so duplicate detection covers only this load.
                Main.winnerModelArray.clear();
                int size = Main.historyUserPlayModelByLeagueId.size();
                for (int i = 0; i < size; i++) {
                    // Rows for tokens already on the board are skipped, so each user appears once,
                    // at their best sorted place.
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                        WinnerModel winnerModel = new WinnerModel(Main.historyUserPlayModelByLeagueId.get(i).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getName(),
                                Main.historyUserPlayModelByLeagueId.get(i).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer(),
                                "",
                                0,
                                "0",
                                1, 1, 1, 1, 1, 1);
                        Main.winnerModelArray.add(winnerModel);
                    }
                }
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {

                    // Among neighbours with equal cups and equal plays, the one with more cards
                    // moves ahead by one place.
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup()) {

                        if (Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay()) {
                            if (Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {

                                WinnerModel winnerModel0 = Main.winnerModelArray.get(i);
                                Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                                Main.winnerModelArray.set(i + 1, winnerModel0);
                            }

                        }
                    }
                }
                // Positions become ranks: first row rank 1, second rank 2, with no shared ranks
                // for ties.
                int counter = 0;
                boolean doesHave = false;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    counter++;
                    // Reads prize slot i + 1 of the QPictorial entry, or 0 for rows past the
                    // thirtieth.
                    int rankPrize = getRankPrizeforQPictorial(i);
                    WinnerModel winnerModel1 = Main.winnerModelArray.get(i);
                    winnerModel1.setPrize(rankPrize);
                    winnerModel1.setRank(counter);
                    Main.winnerModelArray.set(i, winnerModel1);
                    // Matches the signed-in client by token to fill the header with that user's
                    // rank and prize.
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        doesHave = true;
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                    }
                }
                // Fallback header for a user with no row. It uses the board's row count, and
                // leaves the prize text unchanged when the board is empty.
                if (!doesHave) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    tv_rank.setText(">" + Main.winnerModelArray.size());
                    if (Main.winnerModelArray.size() > 0) {
                        tv_prize.setText("0".concat(" ").concat(Main.winnerModelArray.get(0).getCurrecncy()));
                    }

                }

                // Binds a new adapter on each successful load.
                if (updateList) {
                    WinnerAdapter0 adapter0 = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                    liv.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                    liv.setAdapter(adapter0);
                }
            }

            @Override
            public void onTryFinished() {

            }
        };
        // The request goes through getData, which retries through tryAgainMethod on failure.
        getData("getHistoryUserPlayByLeagueIdnew", methodFinished, roboDialog, roboDialog);
    }

    /**
     * Builds the board for the League, Pictorial and DPictorial types from Main.leagueModelArray.
     */
    private void updateWinnerForLeague() {
        // Written before the request so Main.leagueId matches the selected league during the load.
        Main.leagueId = Main.leagueModelArray.get(matchNo).getLeagueId();
        MethodFinished methodFinished = new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Both sorts run on the shared history list, so afterwards it stays in board order
                // for any other reader.
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());
                // Starts the board empty so only rows from this history load are ranked.
                Main.winnerModelArray.clear();
                int size = Main.historyUserPlayModelByLeagueId.size();
                for (int i = 0; i < size; i++) {
                    // Skips repeated tokens and, outside test mode, rows whose play and
                    // right-answer counts are both negative.
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                        WinnerModel winnerModel = new WinnerModel(Main.historyUserPlayModelByLeagueId.get(i).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getName(),
                                Main.historyUserPlayModelByLeagueId.get(i).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer(),
                                "",
                                0,
                                "0",
                                1, 1, 1, 1, 1, 1);
                        Main.winnerModelArray.add(winnerModel);
                    }
                }
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {

                    // Card tie-break between neighbours that match on both cups and plays.
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup()) {

                        if (Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay()) {
                            if (Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {

                                WinnerModel winnerModel0 = Main.winnerModelArray.get(i);
                                Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                                Main.winnerModelArray.set(i + 1, winnerModel0);
                            }

                        }
                    }
                }
                // Assigns rank and prize by position, one row at a time.
                int counter = 0;
                boolean doesHave = false;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    counter++;
                    // Reads prize slot i + 1 of the league entry, with 0 for any index past 29.
                    int rankPrize = getRankPrizeforLeague(i);
                    WinnerModel winnerModel1 = Main.winnerModelArray.get(i);
                    winnerModel1.setPrize(rankPrize);
                    winnerModel1.setRank(counter);
                    Main.winnerModelArray.set(i, winnerModel1);
                    // Fills the header from the signed-in client's row when that row exists.
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        doesHave = true;
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                    }
                }
                if (!doesHave) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    // Unlike the picture boards, this fallback uses size, the history count taken
                    // before duplicates and filtered rows were dropped. So it can be larger than
                    // the number of rows shown.
                    tv_rank.setText(">" + size);
                    if (Main.winnerModelArray.size() > 0) {
                        tv_prize.setText("0".concat(" ").concat(Main.winnerModelArray.get(0).getCurrecncy()));
                    }

                }

                // Rebinds the list with the ranked rows.
                if (updateList) {
                    WinnerAdapter0 adapter0 = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                    liv.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                    liv.setAdapter(adapter0);

                }
            }

            @Override
            public void onTryFinished() {

            }
        };
        // Runs the history request with a progress dialog that can be cancelled.
        getData("getHistoryUserPlayByLeagueIdnew", methodFinished, roboDialog, roboDialog);
    }

    /**
     * Builds the Match board from Main.todayMatchArray. Unlike the other boards, it then decides
     * from det3 and the user's cup count whether the list may be shown.
     */
    private void updateWinnerForMatch() {
        // Written before the request so the loaded history belongs to today's selected match.
        Main.leagueId = Main.todayMatchArray.get(matchNo).getLeagueId();
        MethodFinished methodFinished = new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Same ordering as the other boards: most right answers first, fewer plays first
                // on ties.
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());
                // Cleared so duplicate checks cover only rows from this load.
                Main.winnerModelArray.clear();
                int size = Main.historyUserPlayModelByLeagueId.size();
                for (int i = 0; i < size; i++) {
                    // One row per user token, excluding rows with negative counts outside test
                    // mode.
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                        WinnerModel winnerModel = new WinnerModel(Main.historyUserPlayModelByLeagueId.get(i).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getName(),
                                Main.historyUserPlayModelByLeagueId.get(i).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer(),
                                "",
                                0,
                                "0",
                                1, 1, 1, 1, 1, 1);
                        Main.winnerModelArray.add(winnerModel);
                    }
                }
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {

                    // Neighbours matching on cups and plays swap when the later one has more
                    // cards.
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup()) {

                        if (Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay()) {
                            if (Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {

                                WinnerModel winnerModel0 = Main.winnerModelArray.get(i);
                                Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                                Main.winnerModelArray.set(i + 1, winnerModel0);
                            }

                        }
                    }
                }
                // Rank and prize follow position, with prizes from today's match entry.
                int counter = 0;
                boolean doesHave = false;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    counter++;
                    // Returns prize slot i + 1 for today's match, 0 past the thirtieth row.
                    int rankPrize = getRankPrizeforMatch(i);
                    WinnerModel winnerModel1 = Main.winnerModelArray.get(i);
                    winnerModel1.setPrize(rankPrize);
                    winnerModel1.setRank(counter);
                    Main.winnerModelArray.set(i, winnerModel1);
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        doesHave = true;
                        // Recorded only for the user's own row. It decides below whether the list
                        // may be shown.
                        userCup = Main.winnerModelArray.get(i).getNuOfCup();
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                    }
                }
                if (!doesHave) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    // Shows the history count, before duplicates and filtered rows were removed.
                    tv_rank.setText(">" + size);
                    if (Main.winnerModelArray.size() > 0) {
                        tv_prize.setText("0".concat(" ").concat(Main.winnerModelArray.get(0).getCurrecncy()));
                    }

                }

                // Without permission the list is shown only to users with at least 12 cups
                if (MainActivity.isTest) {
                    // In test mode the panel is hidden and the list is always bound.
                    lay_notPermition.setVisibility(View.GONE);
                    if (updateList) {
                        WinnerAdapter0 adapter0 = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                        liv.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                        liv.setAdapter(adapter0);

                    }
                } else {
                    // det3 equal to "1" opens the list to every user, whatever their cup count.
                    if (Main.todayMatchArray.get(matchNo).getDet3().equals("1")) {
                        lay_notPermition.setVisibility(View.GONE);
                        if (updateList) {
                            WinnerAdapter0 adapter0 = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                            liv.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                            liv.setAdapter(adapter0);

                        }
                    } else {
                        // Example: a user with 11 cups, or with no row so that userCup keeps its
                        // earlier value, sees the panel and the list stays unbound; a user with 12
                        // cups sees the list.
                        if (userCup < 12) {
                            lay_notPermition.setVisibility(View.VISIBLE);
                        } else {
                            lay_notPermition.setVisibility(View.GONE);
                            if (updateList) {
                                WinnerAdapter0 adapter0 = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                                liv.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                                liv.setAdapter(adapter0);

                            }
                        }
                    }
                }


            }

            @Override
            public void onTryFinished() {

            }
        };
        // Runs the history request with a progress dialog that can be cancelled.
        getData("getHistoryUserPlayByLeagueIdnew", methodFinished, roboDialog, roboDialog);
    }

    /**
     * Builds the Chalesh board from Main.chaleshModelArray, with its league id and prize slots at
     * matchNo.
     */
    private void updateWinnerForChalesh() {
        // Written before the request so the history loaded belongs to this challenge's league.
        Main.leagueId = Main.chaleshModelArray.get(matchNo).getLeagueId();
        MethodFinished methodFinished = new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Orders the history by right answers descending, with fewer plays first among
                // ties.
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());
                // Starts from an empty board for this load.
                Main.winnerModelArray.clear();
                int size = Main.historyUserPlayModelByLeagueId.size();
                for (int i = 0; i < size; i++) {
                    // Keeps one row per token and, outside test mode, drops rows whose counts are
                    // both negative.
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                        WinnerModel winnerModel = new WinnerModel(Main.historyUserPlayModelByLeagueId.get(i).getUserToken(),
                                Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getName(),
                                Main.historyUserPlayModelByLeagueId.get(i).getCard(),
                                0,
                                Main.historyUserPlayModelByLeagueId.get(i).getCurrency(),
                                Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(),
                                Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer(),
                                "",
                                0,
                                "0",
                                1, 1, 1, 1, 1, 1);
                        Main.winnerModelArray.add(winnerModel);
                    }
                }
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {

                    // Swaps neighbours tied on cups and plays when the later one holds more cards.
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup()) {

                        if (Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay()) {
                            if (Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {

                                WinnerModel winnerModel0 = Main.winnerModelArray.get(i);
                                Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                                Main.winnerModelArray.set(i + 1, winnerModel0);
                            }

                        }
                    }
                }
                // Positional ranking from 1, with prizes from the challenge entry.
                int counter = 0;
                boolean doesHave = false;
                for (int i = 0; i < Main.winnerModelArray.size(); i++) {
                    counter++;
                    // Returns slot i + 1 of the Chalesh prizes, or 0 past index 29.
                    int rankPrize = getRankPrizeforChalesh(i);
                    WinnerModel winnerModel1 = Main.winnerModelArray.get(i);
                    winnerModel1.setPrize(rankPrize);
                    winnerModel1.setRank(counter);
                    Main.winnerModelArray.set(i, winnerModel1);
                    // Fills the header from the signed-in user's row.
                    if (Main.winnerModelArray.get(i).getUserToken().equals(Main.clients2.get(0).getToken())) {
                        doesHave = true;
                        tv_userName.setText(Main.clients2.get(0).getName());
                        tv_rank.setText(String.valueOf(Main.winnerModelArray.get(i).getRank()));
                        tv_prize.setText(String.valueOf(Main.winnerModelArray.get(i).getPrize()).concat(" ").concat(Main.winnerModelArray.get(i).getCurrecncy()));
                    }
                }
                if (!doesHave) {
                    tv_userName.setText(Main.clients2.get(0).getName());
                    // Fallback rank built from the history count taken before filtering.
                    tv_rank.setText(">" + size);
                    if (Main.winnerModelArray.size() > 0) {
                        tv_prize.setText("0".concat(" ").concat(Main.winnerModelArray.get(0).getCurrecncy()));
                    }

                }

                // Rebinds the list to the ranked rows.
                if (updateList) {
                    WinnerAdapter0 adapter0 = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                    liv.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                    liv.setAdapter(adapter0);

                }
            }

            @Override
            public void onTryFinished() {

            }
        };
        // Runs the history request with a progress dialog that can be cancelled.
        getData("getHistoryUserPlayByLeagueIdnew", methodFinished, roboDialog, roboDialog);
    }


    @Override
    protected void onStart() {
        super.onStart();
        connectionInternetCheck = new ConnectionInternetCheck();
        // Listens for connectivity broadcasts and is not exported to other apps. onStop must
        // unregister this same instance, because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        ContextCompat.registerReceiver(this, connectionInternetCheck, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {

        super.onStop();
        // Pairs with the registration in onStart, so no broadcasts arrive while the activity is
        // stopped.
        unregisterReceiver(connectionInternetCheck);
    }


    /**
     * Maps a zero-based board index to the prize of rank index + 1 in Main.fPictorialModelArray at
     * matchNo. Index 0 returns getRankPrize1 and 29 returns getRankPrize30; the FPictorial board
     * uses it.
     */
    private int getRankPrizeforPPictorial(int i) {
        switch (i) {
            case 0:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize1();
            case 1:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize2();
            case 2:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize3();
            case 3:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize4();
            case 4:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize5();
            case 5:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize6();
            case 6:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize7();
            case 7:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize8();
            case 8:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize9();
            case 9:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize10();
            case 10:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize11();
            case 11:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize12();
            case 12:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize13();
            case 13:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize14();
            case 14:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize15();
            case 15:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize16();
            case 16:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize17();
            case 17:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize18();
            case 18:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize19();
            case 19:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize20();
            case 20:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize21();
            case 21:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize22();
            case 22:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize23();
            case 23:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize24();
            case 24:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize25();
            case 25:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize26();
            case 26:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize27();
            case 27:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize28();
            case 28:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize29();
            case 29:
                return Main.fPictorialModelArray.get(matchNo).getRankPrize30();
            // Negative indices and any index above 29 give 0, so rows after the thirtieth win
            // nothing.
            default:
                return 0;
        }
    }

    /**
     * Maps a zero-based board index to the prize of rank index + 1 in Main.pPictorialModelArray at
     * matchNo; the PPictorial board uses it. Example: index 2 returns getRankPrize3.
     */
    private int getRankPrizeforQMusical(int i) {
        switch (i) {
            case 0:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize1();
            case 1:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize2();
            case 2:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize3();
            case 3:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize4();
            case 4:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize5();
            case 5:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize6();
            case 6:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize7();
            case 7:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize8();
            case 8:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize9();
            case 9:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize10();
            case 10:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize11();
            case 11:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize12();
            case 12:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize13();
            case 13:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize14();
            case 14:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize15();
            case 15:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize16();
            case 16:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize17();
            case 17:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize18();
            case 18:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize19();
            case 19:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize20();
            case 20:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize21();
            case 21:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize22();
            case 22:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize23();
            case 23:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize24();
            case 24:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize25();
            case 25:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize26();
            case 26:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize27();
            case 27:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize28();
            case 28:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize29();
            case 29:
                return Main.pPictorialModelArray.get(matchNo).getRankPrize30();
            // Any index outside 0 to 29 yields a prize of 0.
            default:
                return 0;
        }
    }

    /**
     * Maps a zero-based board index to the prize of rank index + 1 in Main.qPictorialModelArray at
     * matchNo. Example: index 0 gives getRankPrize1.
     */
    private int getRankPrizeforQPictorial(int i) {
        switch (i) {
            case 0:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize1();
            case 1:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize2();
            case 2:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize3();
            case 3:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize4();
            case 4:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize5();
            case 5:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize6();
            case 6:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize7();
            case 7:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize8();
            case 8:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize9();
            case 9:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize10();
            case 10:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize11();
            case 11:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize12();
            case 12:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize13();
            case 13:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize14();
            case 14:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize15();
            case 15:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize16();
            case 16:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize17();
            case 17:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize18();
            case 18:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize19();
            case 19:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize20();
            case 20:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize21();
            case 21:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize22();
            case 22:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize23();
            case 23:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize24();
            case 24:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize25();
            case 25:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize26();
            case 26:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize27();
            case 27:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize28();
            case 28:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize29();
            case 29:
                return Main.qPictorialModelArray.get(matchNo).getRankPrize30();
            // Any index outside 0 to 29 yields 0.
            default:
                return 0;
        }
    }

    /**
     * Maps a zero-based board index to the prize of rank index + 1 in Main.leagueModelArray at
     * matchNo, for the League, Pictorial and DPictorial boards.
     */
    private int getRankPrizeforLeague(int i) {
        switch (i) {
            case 0:
                return Main.leagueModelArray.get(matchNo).getRankPrize1();
            case 1:
                return Main.leagueModelArray.get(matchNo).getRankPrize2();
            case 2:
                return Main.leagueModelArray.get(matchNo).getRankPrize3();
            case 3:
                return Main.leagueModelArray.get(matchNo).getRankPrize4();
            case 4:
                return Main.leagueModelArray.get(matchNo).getRankPrize5();
            case 5:
                return Main.leagueModelArray.get(matchNo).getRankPrize6();
            case 6:
                return Main.leagueModelArray.get(matchNo).getRankPrize7();
            case 7:
                return Main.leagueModelArray.get(matchNo).getRankPrize8();
            case 8:
                return Main.leagueModelArray.get(matchNo).getRankPrize9();
            case 9:
                return Main.leagueModelArray.get(matchNo).getRankPrize10();
            case 10:
                return Main.leagueModelArray.get(matchNo).getRankPrize11();
            case 11:
                return Main.leagueModelArray.get(matchNo).getRankPrize12();
            case 12:
                return Main.leagueModelArray.get(matchNo).getRankPrize13();
            case 13:
                return Main.leagueModelArray.get(matchNo).getRankPrize14();
            case 14:
                return Main.leagueModelArray.get(matchNo).getRankPrize15();
            case 15:
                return Main.leagueModelArray.get(matchNo).getRankPrize16();
            case 16:
                return Main.leagueModelArray.get(matchNo).getRankPrize17();
            case 17:
                return Main.leagueModelArray.get(matchNo).getRankPrize18();
            case 18:
                return Main.leagueModelArray.get(matchNo).getRankPrize19();
            case 19:
                return Main.leagueModelArray.get(matchNo).getRankPrize20();
            case 20:
                return Main.leagueModelArray.get(matchNo).getRankPrize21();
            case 21:
                return Main.leagueModelArray.get(matchNo).getRankPrize22();
            case 22:
                return Main.leagueModelArray.get(matchNo).getRankPrize23();
            case 23:
                return Main.leagueModelArray.get(matchNo).getRankPrize24();
            case 24:
                return Main.leagueModelArray.get(matchNo).getRankPrize25();
            case 25:
                return Main.leagueModelArray.get(matchNo).getRankPrize26();
            case 26:
                return Main.leagueModelArray.get(matchNo).getRankPrize27();
            case 27:
                return Main.leagueModelArray.get(matchNo).getRankPrize28();
            case 28:
                return Main.leagueModelArray.get(matchNo).getRankPrize29();
            case 29:
                return Main.leagueModelArray.get(matchNo).getRankPrize30();
            // Rows past the thirtieth and negative indices get 0.
            default:
                return 0;
        }
    }

    /**
     * Maps a zero-based board index to the prize of rank index + 1 in Main.todayMatchArray at
     * matchNo. Example: index 9 returns getRankPrize10.
     */
    private int getRankPrizeforMatch(int i) {
        switch (i) {
            case 0:
                return Main.todayMatchArray.get(matchNo).getRankPrize1();
            case 1:
                return Main.todayMatchArray.get(matchNo).getRankPrize2();
            case 2:
                return Main.todayMatchArray.get(matchNo).getRankPrize3();
            case 3:
                return Main.todayMatchArray.get(matchNo).getRankPrize4();
            case 4:
                return Main.todayMatchArray.get(matchNo).getRankPrize5();
            case 5:
                return Main.todayMatchArray.get(matchNo).getRankPrize6();
            case 6:
                return Main.todayMatchArray.get(matchNo).getRankPrize7();
            case 7:
                return Main.todayMatchArray.get(matchNo).getRankPrize8();
            case 8:
                return Main.todayMatchArray.get(matchNo).getRankPrize9();
            case 9:
                return Main.todayMatchArray.get(matchNo).getRankPrize10();
            case 10:
                return Main.todayMatchArray.get(matchNo).getRankPrize11();
            case 11:
                return Main.todayMatchArray.get(matchNo).getRankPrize12();
            case 12:
                return Main.todayMatchArray.get(matchNo).getRankPrize13();
            case 13:
                return Main.todayMatchArray.get(matchNo).getRankPrize14();
            case 14:
                return Main.todayMatchArray.get(matchNo).getRankPrize15();
            case 15:
                return Main.todayMatchArray.get(matchNo).getRankPrize16();
            case 16:
                return Main.todayMatchArray.get(matchNo).getRankPrize17();
            case 17:
                return Main.todayMatchArray.get(matchNo).getRankPrize18();
            case 18:
                return Main.todayMatchArray.get(matchNo).getRankPrize19();
            case 19:
                return Main.todayMatchArray.get(matchNo).getRankPrize20();
            case 20:
                return Main.todayMatchArray.get(matchNo).getRankPrize21();
            case 21:
                return Main.todayMatchArray.get(matchNo).getRankPrize22();
            case 22:
                return Main.todayMatchArray.get(matchNo).getRankPrize23();
            case 23:
                return Main.todayMatchArray.get(matchNo).getRankPrize24();
            case 24:
                return Main.todayMatchArray.get(matchNo).getRankPrize25();
            case 25:
                return Main.todayMatchArray.get(matchNo).getRankPrize26();
            case 26:
                return Main.todayMatchArray.get(matchNo).getRankPrize27();
            case 27:
                return Main.todayMatchArray.get(matchNo).getRankPrize28();
            case 28:
                return Main.todayMatchArray.get(matchNo).getRankPrize29();
            case 29:
                return Main.todayMatchArray.get(matchNo).getRankPrize30();
            // Any index outside 0 to 29 yields 0.
            default:
                return 0;
        }
    }

    /**
     * Maps a zero-based board index to the prize of rank index + 1 in Main.chaleshModelArray at
     * matchNo. Example: index 29 returns getRankPrize30.
     */
    private int getRankPrizeforChalesh(int i) {
        switch (i) {
            case 0:
                return Main.chaleshModelArray.get(matchNo).getRankPrize1();
            case 1:
                return Main.chaleshModelArray.get(matchNo).getRankPrize2();
            case 2:
                return Main.chaleshModelArray.get(matchNo).getRankPrize3();
            case 3:
                return Main.chaleshModelArray.get(matchNo).getRankPrize4();
            case 4:
                return Main.chaleshModelArray.get(matchNo).getRankPrize5();
            case 5:
                return Main.chaleshModelArray.get(matchNo).getRankPrize6();
            case 6:
                return Main.chaleshModelArray.get(matchNo).getRankPrize7();
            case 7:
                return Main.chaleshModelArray.get(matchNo).getRankPrize8();
            case 8:
                return Main.chaleshModelArray.get(matchNo).getRankPrize9();
            case 9:
                return Main.chaleshModelArray.get(matchNo).getRankPrize10();
            case 10:
                return Main.chaleshModelArray.get(matchNo).getRankPrize11();
            case 11:
                return Main.chaleshModelArray.get(matchNo).getRankPrize12();
            case 12:
                return Main.chaleshModelArray.get(matchNo).getRankPrize13();
            case 13:
                return Main.chaleshModelArray.get(matchNo).getRankPrize14();
            case 14:
                return Main.chaleshModelArray.get(matchNo).getRankPrize15();
            case 15:
                return Main.chaleshModelArray.get(matchNo).getRankPrize16();
            case 16:
                return Main.chaleshModelArray.get(matchNo).getRankPrize17();
            case 17:
                return Main.chaleshModelArray.get(matchNo).getRankPrize18();
            case 18:
                return Main.chaleshModelArray.get(matchNo).getRankPrize19();
            case 19:
                return Main.chaleshModelArray.get(matchNo).getRankPrize20();
            case 20:
                return Main.chaleshModelArray.get(matchNo).getRankPrize21();
            case 21:
                return Main.chaleshModelArray.get(matchNo).getRankPrize22();
            case 22:
                return Main.chaleshModelArray.get(matchNo).getRankPrize23();
            case 23:
                return Main.chaleshModelArray.get(matchNo).getRankPrize24();
            case 24:
                return Main.chaleshModelArray.get(matchNo).getRankPrize25();
            case 25:
                return Main.chaleshModelArray.get(matchNo).getRankPrize26();
            case 26:
                return Main.chaleshModelArray.get(matchNo).getRankPrize27();
            case 27:
                return Main.chaleshModelArray.get(matchNo).getRankPrize28();
            case 28:
                return Main.chaleshModelArray.get(matchNo).getRankPrize29();
            case 29:
                return Main.chaleshModelArray.get(matchNo).getRankPrize30();
            // Any index outside 0 to 29 yields 0.
            default:
                return 0;
        }
    }

    public ArrayList<WinnerModel> cupSorter(ArrayList<WinnerModel> winnerModels) {
        for (int i = 0; i < winnerModels.size(); i++) {

            if (i != winnerModels.size() - 1) {
                if (winnerModels.get(i).getNuOfCup() == winnerModels.get(i + 1).getNuOfCup()) {

                    if (winnerModels.get(i).getNuOfPlay() > winnerModels.get(i + 1).getNuOfPlay()) {

                        WinnerModel winnerModel = winnerModels.get(i + 1);
                        winnerModels.set(i + 1, winnerModels.get(i));
                        winnerModels.set(i, winnerModel);
                    }
                }
            }
        }
        return winnerModels;
    }


    /**
     * Callback pair for one request. onMethodFinished runs after the data arrives; onTryFinished
     * runs once the shared try counter reaches MainActivity.tryCounterLimit, just before the retry
     * dialog is built.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Writes the current connection state to the static MainActivity.isConnected on each
     * broadcast, so any code reading that field sees the state this activity last received.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A null active network counts as offline, and a network that is still connecting
            // counts as online.
            MainActivity.isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }
    }

    /**
     * Orders history rows by ascending play count. The final branch runs only when the counts are
     * equal, where it returns 0 and leaves such rows in order for the stable sort.
     */
    public class PlaySorter implements Comparator<HistoryUserPlayModel> {

        @Override
        public int compare(HistoryUserPlayModel o1, HistoryUserPlayModel o2) {
            if (o1.getNuOfPlay() < o2.getNuOfPlay()) {
                return -1;
            } else if (o1.getNuOfPlay() > o2.getNuOfPlay()) {
                return 1;
            } else {
                return o1.getNuOfPlay() > o2.getNuOfPlay() ? 1 : (o1.getNuOfPlay() == o2.getNuOfPlay() ? 0 : -1);
            }
        }
    }

    /**
     * Orders history rows by descending right answers: the row with more right answers compares as
     * smaller and so comes first. Example: 7 against 5 returns -1, placing the 7 ahead.
     */
    public class WrightAnswerSorter implements Comparator<HistoryUserPlayModel> {

        @Override
        public int compare(HistoryUserPlayModel o1, HistoryUserPlayModel o2) {
            if (o1.getRightAnswer() < o2.getRightAnswer()) {
                return 1;
            } else if (o1.getRightAnswer() > o2.getRightAnswer()) {
                return -1;
            } else {
                return o1.getRightAnswer() > o2.getRightAnswer() ? 1 : (o1.getRightAnswer() == o2.getRightAnswer() ? 0 : -1);
            }
        }
    }

    /**
     * Sends a request that carries a payload. The progress dialog is shown only when showProgress is
     * true.
     */
    private void postData(String method, Object o, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {

        // Any exception while building or showing the dialog is swallowed. In that case neither
        // callback of methodFinished runs.
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // The post-increment passes the current try count and then raises the shared counter,
            // so each attempt counts toward MainActivity.tryCounterLimit.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, o, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success resets the shared counter, so the next request starts with a full
                    // set of automatic attempts.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The error is handed to tryAgainMethod on the UI thread, which decides
                    // between another attempt and the retry dialog.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method, new Object(), methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            if (showProgress) {
                progress_dialog.show(fm, "Open");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Chooses between an automatic retry and the retry dialog using the shared counter. Example
     * with a limit of 3: attempts pass counts 0, 1 and 2, and after the third failure tryCounter
     * is 3, so onTryFinished runs and the dialog appears. requestType only matters for the
     * dialog's retry button.
     */
    private void tryAgainMethod(String requestType, String method, Object o, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Under the limit, the request goes out again through getData and its progress
                // dialog.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(method, methodFinished, showProgress, cancelable);
                } else {
                    // Tells the caller that automatic retries are used up before the user chooses
                    // anything.
                    methodFinished.onTryFinished();
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        // The dialog offers retry and exit buttons. Setting it non-cancelable
                        // after show keeps back and outside taps from closing it without a choice.
                        final TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Retry resets the counter, which gives the request a fresh set of
                                // automatic attempts, and reissues it by its type: get or post.
                                MainActivity.tryCounter = 0;
                                if (requestType.equals("get")) {
                                    getData(method, methodFinished, showProgress, cancelable);
                                } else if (requestType.equals("post")) {
                                    postData(method, o, methodFinished, showProgress, cancelable);
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                // Exit only resets the counter. onTryFinished has already run and
                                // no request is repeated.
                                MainActivity.tryCounter = 0;
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });
                        tryAgain_dialog.show(fm, "");
                        tryAgain_dialog.setCancelable(false);
                    } catch (Exception ignored) {
                    }

                }
            }
        });
    }

    /**
     * Starts a request through a Progress_Dialog and wires its result. Success resets
     * MainActivity.tryCounter and calls onMethodFinished; failure goes to tryAgainMethod as a get
     * request. Exceptions while setting up or showing the dialog are swallowed, so the callbacks
     * then never fire.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // The current try count goes to the dialog and the shared counter is bumped, so
            // repeated failures approach MainActivity.tryCounterLimit.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // Reset on success so later requests are not counted against earlier failures.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The new Object fills the payload argument, which tryAgainMethod passes on
                    // only for post requests.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            // With showProgress false, the dialog object is still created and its listener set, but the
            // dialog is not shown.
            if (showProgress) {
                progress_dialog.show(fm, "Open");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Animates the clicked view, then handles only iv_back. With isOpenedLiv2 set, it rebinds the
     * list from Main.winnerModelArray, clears the flag and sets Main.userIsTestSelected to -1.
     * Otherwise it marks backPressed, drops pending runnable callbacks and finishes the activity.
     */
    @Override
    public void onClick(View view) {
        StaticUtils.btnClickAnimate(view, this);
        if (view.getId() == R.id.iv_back) {
            if (isOpenedLiv2) {
                WinnerAdapter0 adapter0 = new WinnerAdapter0(WinnerBoard.this, Main.winnerModelArray, prizeItemModels, "Today", "", matchType, matchNo);
                liv.setLayoutManager(new LinearLayoutManager(WinnerBoard.this));
                liv.setAdapter(adapter0);
                isOpenedLiv2 = false;
                Main.userIsTestSelected = -1;
            } else {
                backPressed = true;
                // handler may be null, so callbacks are removed only when one exists.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                finish();
            }
        }
    }

    /**
     * Sends system back through onClick, so both back paths behave the same way, button animation
     * included.
     */
    @Override
    public void onBackPressed() {
        onClick(iv_back);
    }
}
