/*
 * Shows the previous day's leagues as a horizontal strip and, when one is picked, builds that
 * league's winner board from its play history. Both lists are filled through getData, which shows
 * a Progress_Dialog and retries failed loads until MainActivity.tryCounter reaches
 * MainActivity.tryCounterLimit, then offers a retry dialog; a success resets the counter and runs
 * the MethodFinished callback. The data lives in static lists on Main: leagueModelYesterdayArray
 * feeds the strip, and historyUserPlayModelByLeagueId is sorted, filtered and capped into
 * winnerModelArray, which then gets ranks and prizes. A receiver registered between onStart and
 * onStop keeps MainActivity.isConnected current.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.adapet_match.LeagueYesterdayAdapter;
import elsavia.brain.game.com.quizcraft.adapet_match.WinnerAdapter0;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model.PrizeItemModel;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel;

public class Yesterday extends ActivityEnhanced implements View.OnClickListener {
    /**
     * liv1 holds the league strip, liv2 the winner board of the league picked in it.
     */
    private RecyclerView liv1, liv2;
    private TextView tv_date, tv_result;
    private ImageView iv_back;
    /**
     * Fetched lazily by getData, postData and tryAgainMethod the first time any of them shows a
     * dialog.
     */
    private FragmentManager fragmentManager;
    private int liv1ItemCount = 0, matchNo;
    /**
     * matchModel, matchType and det1 describe the league last picked in showLeague and are handed
     * to the winner adapter.
     */
    private MatchModel matchModel;
    private String matchType;
    String det1;
    private LeagueYesterdayAdapter adapterUp;
    /**
     * Prize items derived from the picked league by StaticUtils.getPrizeItemModels, passed to the
     * winner adapter alongside the per-rank prize numbers.
     */
    private ArrayList<PrizeItemModel> prizeItemModels;
    /**
     * Recreated in each onStart and unregistered in onStop, so onStop removes exactly the instance
     * that onStart registered.
     */
    public ConnectionInternetCheck connectionInternetCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_yesterday_winner_board);
        // Pads the root view by the system-bar insets and consumes them, so the content does not
        // sit under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        tv_date = findViewById(R.id.tv_date);
        // Main.yesterday must have at least eight characters, or substring throws; they are split
        // 4/2/2 with slashes, e.g. 12345678 shows as 1234/56/78.
        tv_date.setText(Main.yesterday.substring(0, 4).concat("/").concat(Main.yesterday.substring(4, 6)).concat("/").concat(Main.yesterday.substring(6, 8)));

        liv1 = findViewById(R.id.liv1);
        liv2 = findViewById(R.id.liv2);
        iv_back = findViewById(R.id.iv_back);
        tv_result = findViewById(R.id.tv_result);

        // The back button opens List as a new activity rather than finishing this one.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_back, Yesterday.this);
                Intent i = new Intent(Yesterday.this, List.class);
                startActivity(i);
            }
        });

        // Loads yesterday's leagues into Main.leagueModelYesterdayArray; the strip is built only
        // when that list is non-empty, otherwise it is hidden and no winner board can be
        // requested.
        getData("getMatchForYesterday", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                if (Main.leagueModelYesterdayArray.size() > 0) {
                    showLeagueAll();
                } else {
                    liv1.setVisibility(View.INVISIBLE);
                }

            }
            @Override
            public void onTryFinished() { }
        },true, true);

    }

    /**
     * Clears every league's det3 flag, which showLeague sets to "1" on the picked league, so the
     * strip starts with nothing marked, then builds the strip adapter.
     */
    private void showLeagueAll() {

        for (int g = 0; g < Main.leagueModelYesterdayArray.size(); g++) {
            Main.leagueModelYesterdayArray.get(g).setDet3("0");
        }


        // Plays a short landing animation on the strip as it is filled.
        YoYo.with(Techniques.Landing).duration(150).playOn(liv1);
        adapterUp = new LeagueYesterdayAdapter(this, Main.leagueModelYesterdayArray, 0, new LeagueYesterdayAdapter.AdapterListener() {
            @Override
            public void onClick(View v, int position) {
                int viewId = v.getId();
                // Only a tap on the result label or the row layout opens that league's board; taps
                // on other views in the row are ignored.
                if (viewId == R.id.tv_showResult || viewId == R.id.lay) {
                    showLeague(position);
                }
            }
        });
        // reverseLayout is true, so the horizontal strip lays items out from its end, with
        // position 0 first.
        LinearLayoutManager llm0 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        llm0.scrollToPositionWithOffset(0, 20);
        liv1.setLayoutManager(llm0);
        liv1.setAdapter(adapterUp);
        liv1ItemCount = adapterUp.getItemCount();
    }

    /**
     * Marks the picked league, writes its prize message and then requests its play history; the
     * winner board is built only in that request's success callback, where id is the index into
     * Main.leagueModelYesterdayArray.
     */
    private void showLeague(int id) {

        // After the reset only the picked league carries det3 "1", so exactly one league is marked
        // when the adapter refreshes.
        for (int g = 0; g < Main.leagueModelYesterdayArray.size(); g++) {
            Main.leagueModelYesterdayArray.get(g).setDet3("0");
        }
        Main.leagueModelYesterdayArray.get(id).setDet3("1");
        adapterUp.notifyDataSetChanged();

        matchModel = Main.leagueModelYesterdayArray.get(id);
        prizeItemModels = StaticUtils.getPrizeItemModels(matchModel);
        // The first check stands alone; a PPictorial type then passes through every else branch
        // below without matching, so its values survive. A type that matches none of the names
        // leaves typeName empty and matchType at its previous value.
        String typeName = "";
        if (Main.leagueModelYesterdayArray.get(id).getType().equals("PPictorial")) {
            matchType = "PPictorial";
            typeName = "لیگ دلاری";
        }
        if (Main.leagueModelYesterdayArray.get(id).getType().equals("FPictorial")) {
            matchType = "FPictorial";
            typeName = "لیگ پرچم داران";
        } else {
            if (Main.leagueModelYesterdayArray.get(id).getType().equals("QPictorial")) {
                matchType = "QPictorial";
                typeName = "لیگ ویژه";
            } else {
                if (Main.leagueModelYesterdayArray.get(id).getType().equals("League")) {
                    matchType = "League";
                    typeName = "لیگ ویژه";
                } else {
                    if (Main.leagueModelYesterdayArray.get(id).getType().equals("Match")) {
                        matchType = "Match";
                        typeName = "لیگ روزانه";
                    } else {
                        if (Main.leagueModelYesterdayArray.get(id).getType().equals("Pictorial")) {
                            matchType = "Pictorial";
                            typeName = "لیگ ویژه تصویری";
                        } else {
                            if (Main.leagueModelYesterdayArray.get(id).getType().equals("Chalesh")) {
                                matchType = "Chalesh";
                                typeName = "چالش";
                            }
                        }
                    }
                }
            }
        }


        // For FPictorial, fixed text replaces both the subject name and the currency word; for
        // other types the currency word depends on an exact match of the currency string.
        String lName = StaticUtils.getMatchNameById(Main.leagueModelYesterdayArray.get(id).getLeagueSubject());

        if (Main.leagueModelYesterdayArray.get(id).getType().equals("FPictorial")) {
            lName = " (حل پازل) ";
        }


        String cc = Main.leagueModelYesterdayArray.get(id).getCurency().equals("دلار") ? " پازلی " : " تار ";
        if (Main.leagueModelYesterdayArray.get(id).getType().equals("FPictorial")) {
            cc = " ";
        }
        String text;
        // A det4 of "1" selects the already-paid message; any other value selects the pending one.
        if (Main.leagueModelYesterdayArray.get(id).getDet4().equals("1")) {
            text = "جوایز " + typeName + " " + lName + cc + " واریز شد.";
        } else {
            text = "جوایز " + typeName + " " + lName + cc + " بعد از اتمام زمان لیگ به کیف پول برندگان واریز می شود.";
        }


        tv_result.setText(text);
        // Main.leagueId and det1 are stored before the history request starts.
        Main.leagueId = Main.leagueModelYesterdayArray.get(id).getLeagueId();

        det1 = Main.leagueModelYesterdayArray.get(id).getDet1();

        // Test builds read history from a separate request name.
        getData(MainActivity.isTest ? "getHistoryUserPlayByLeagueIdIsTest" : "getHistoryUserPlayByLeagueIdnew", new MethodFinished() {
            @Override
            public void onMethodFinished() {

                // Collections.sort is stable, so after the second sort the rows are ordered by
                // right answers, highest first, and equal scores keep the fewer-plays-first order
                // from the first sort; e.g. (8 right, 5 plays), (9, 7), (8, 3) end as (9, 7), (8,
                // 3), (8, 5).
                Collections.sort(Main.historyUserPlayModelByLeagueId, new PlaySorter());
                Collections.sort(Main.historyUserPlayModelByLeagueId, new WrightAnswerSorter());
                Main.winnerModelArray.clear();

                // The board is capped at winnerBoardLimit from the first general-info record; e.g.
                // 40 rows with a limit of 30 give a cap of 30, and 12 rows give 12. Skipped rows
                // can leave the board shorter than the cap.
                int duration = Main.historyUserPlayModelByLeagueId.size() > Main.generalInfoModels.get(0).getWinnerBoardLimit() ? Main.generalInfoModels.get(0).getWinnerBoardLimit() : Main.historyUserPlayModelByLeagueId.size();
                // Because the rows are sorted best first, the first row seen for a user token is
                // that user's best; isExistUserInWinnerBoard skips later rows for the same token
                // and, outside test mode, rows whose counts are both negative.
                for (int i = 0; i < Main.historyUserPlayModelByLeagueId.size() && Main.winnerModelArray.size() < duration; i++) {
                    if (!isExistUserInWinnerBoard(Main.historyUserPlayModelByLeagueId.get(i))) {
                        WinnerModel winnerModel = new WinnerModel(Main.historyUserPlayModelByLeagueId.get(i).getUserToken(), Main.historyUserPlayModelByLeagueId.get(i).getLeagueId(), 0, Main.historyUserPlayModelByLeagueId.get(i).getName(), Main.historyUserPlayModelByLeagueId.get(i).getCard(), 0, Main.historyUserPlayModelByLeagueId.get(i).getCurrency(), Main.historyUserPlayModelByLeagueId.get(i).getNuOfPlay(), Main.historyUserPlayModelByLeagueId.get(i).getRightAnswer(), "", 0, "0", 1, 1, 1, 1, 1, 1);
                        Main.winnerModelArray.add(winnerModel);
                    }
                }

                // One left-to-right pass that, among neighbours tied on cups and plays, moves the
                // higher card forward; e.g. tied cards 1, 2, 3 become 2, 3, 1.
                for (int i = 0; i < Main.winnerModelArray.size() - 1; i++) {
                    if (Main.winnerModelArray.get(i).getNuOfCup() == Main.winnerModelArray.get(i + 1).getNuOfCup()) {
                        if (Main.winnerModelArray.get(i).getNuOfPlay() == Main.winnerModelArray.get(i + 1).getNuOfPlay()) {
                            if (Main.winnerModelArray.get(i + 1).getCard() > Main.winnerModelArray.get(i).getCard()) {
                                WinnerModel temp = Main.winnerModelArray.get(i);
                                Main.winnerModelArray.set(i, Main.winnerModelArray.get(i + 1));
                                Main.winnerModelArray.set(i + 1, temp);
                            }
                        }
                    }
                }

                // rank is 1-based while the prize lookup uses the 0-based index, so the third row
                // gets rank 3 and the value of getRankPrize3.
                int rank = 0;
                for (int i = 0; i < Main.winnerModelArray.size(); ++i) {
                    rank++;
                    int prize = getRankPrize(id, i);
                    WinnerModel winnerModel = Main.winnerModelArray.get(i);
                    winnerModel.setPrize(prize);
                    winnerModel.setRank(rank);
                    Main.winnerModelArray.set(i, winnerModel);
                }

                // Each pick sets a new adapter and layout manager, replacing the previous board.
                WinnerAdapter0 adapter = new WinnerAdapter0(Yesterday.this, Main.winnerModelArray, prizeItemModels, "Yesterday", det1, matchType, matchNo);
                liv2.setLayoutManager(new LinearLayoutManager(Yesterday.this));
                liv2.setAdapter(adapter);
            }

            @Override
            public void onTryFinished() { }
        },true, true);

    }

    /**
     * Despite its name, returns true for any row that must be left off the board: a user token
     * already on it or, outside test mode, a row whose play count and right-answer count are both
     * negative.
     */
    private boolean isExistUserInWinnerBoard(HistoryUserPlayModel historyUserPlayModel) {
        for (int i = 0; i < Main.winnerModelArray.size(); i++) {
            if (Main.winnerModelArray.get(i).getUserToken().equals(historyUserPlayModel.getUserToken())) {
                return true;
            }
        }
        if (!MainActivity.isTest) {
            return historyUserPlayModel.getNuOfPlay() < 0 && historyUserPlayModel.getRightAnswer() < 0;
        }
        return false;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered as not exported, so other apps' broadcasts cannot reach it; it is paired with
        // the unregisterReceiver call in onStop.
        ContextCompat.registerReceiver(this, connectionInternetCheck = new ConnectionInternetCheck(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connectionInternetCheck);
    }

    /**
     * Maps a 0-based board index to the league's matching getter, 0 to getRankPrize1 up to 29 to
     * getRankPrize30; any other index, such as 30 on a longer board, yields a prize of 0.
     */
    private int getRankPrize(int id, int rank) {
        int prize = 0;
        switch (rank) {
            case 0:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize1();
                break;
            case 1:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize2();
                break;
            case 2:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize3();
                break;
            case 3:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize4();
                break;
            case 4:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize5();
                break;
            case 5:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize6();
                break;
            case 6:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize7();
                break;
            case 7:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize8();
                break;
            case 8:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize9();
                break;
            case 9:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize10();
                break;
            case 10:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize11();
                break;
            case 11:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize12();
                break;
            case 12:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize13();
                break;
            case 13:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize14();
                break;
            case 14:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize15();
                break;
            case 15:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize16();
                break;
            case 16:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize17();
                break;
            case 17:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize18();
                break;
            case 18:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize19();
                break;
            case 19:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize20();
                break;
            case 20:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize21();
                break;
            case 21:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize22();
                break;
            case 22:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize23();
                break;
            case 23:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize24();
                break;
            case 24:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize25();
                break;
            case 25:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize26();
                break;
            case 26:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize27();
                break;
            case 27:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize28();
                break;
            case 28:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize29();
                break;
            case 29:
                prize = Main.leagueModelYesterdayArray.get(id).getRankPrize30();
                break;
        }
        return prize;
    }

    /**
     * Orders history rows by play count, fewest first; equal counts compare as 0, so a stable sort
     * keeps their order.
     */
    public class PlaySorter implements Comparator<HistoryUserPlayModel> {

        @Override
        public int compare(HistoryUserPlayModel o1, HistoryUserPlayModel o2) {
            if (o1.getNuOfPlay() < o2.getNuOfPlay()) {
                return -1;
            } else {
                if (o1.getNuOfPlay() > o2.getNuOfPlay()) {
                    return 1;
                } else {
                    if (o1.getNuOfPlay() == o2.getNuOfPlay()) {
                        return 0;
                    }
                }
            }
            return 0;
        }
    }


    /**
     * Reverses the usual order, so rows with more right answers sort first.
     */
    public class WrightAnswerSorter implements Comparator<HistoryUserPlayModel> {

        @Override
        public int compare(HistoryUserPlayModel o1, HistoryUserPlayModel o2) {
            if (o1.getRightAnswer() < o2.getRightAnswer()) {
                return 1;
            } else {
                if (o1.getRightAnswer() > o2.getRightAnswer()) {
                    return -1;
                } else {
                    if (o1.getRightAnswer() == o2.getRightAnswer()) {
                        return 0;
                    }
                }
            }
            return 0;
        }
    }


    /**
     * Makes a single in-place pass over adjacent pairs: where the cup counts match and the left
     * entry has more plays, the two swap. It returns the same list it was given.
     */
    public ArrayList<WinnerModel> cupSorter(ArrayList<WinnerModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1) {
                if (list.get(i).getNuOfCup() == list.get(i + 1).getNuOfCup()) {
                    if (list.get(i).getNuOfPlay() > list.get(i + 1).getNuOfPlay()) {
                        WinnerModel winnerModel = list.get(i + 1);
                        list.set(i + 1, list.get(i));
                        list.set(i, winnerModel);
                    }
                }
            }
        }
        return list;
    }


    /**
     * Like getData, but builds the Progress_Dialog with a payload and always shows it; showLoading
     * is only carried into the retry path. Any exception while building or showing the dialog is
     * swallowed, and then methodFinished is never called.
     */
    private void postData(String url, Object dataObject, MethodFinished methodFinished, boolean showLoading, boolean cancelabe) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // tryCounter is read and then incremented, so each attempt passes its own number and
            // the counter counts the attempts since the last success.
            Progress_Dialog progress_dialog = new Progress_Dialog(url, dataObject, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    Yesterday.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", url, new Object(), methodFinished, showLoading, cancelabe);
                        }
                    });

                }
            });
            progress_dialog.show(fragmentManager, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the UI thread because it may show a dialog and is reached from Progress_Dialog error
     * callbacks. While tryCounter is below tryCounterLimit it requests again at once; at the limit
     * it calls onTryFinished and shows a retry dialog. With a limit of 3, attempts numbered 0, 1
     * and 2 fail, the counter reaches 3 and the dialog appears.
     */
    private void tryAgainMethod(String method, String url, Object dataObject, MethodFinished methodFinished, boolean showLoading, boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(url, methodFinished, showLoading, cancelable);
                } else {
                    methodFinished.onTryFinished();
                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getSupportFragmentManager();
                        }
                        TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید" + "\n" + "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked() {

                            }

                            @Override
                            public void onYesClicked() {
                                // Resetting the counter gives the user's retry a fresh run of
                                // automatic attempts.
                                MainActivity.tryCounter = 0;
                                if (method.equals("get")) {
                                    getData(url, methodFinished, showLoading, cancelable);
                                } else {
                                    if (method.equals("post")) {
                                        postData(url, dataObject, methodFinished, showLoading, cancelable);
                                    }
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                // Declining only resets the counter; nothing is reloaded, and the
                                // screen keeps whatever data it had.
                                MainActivity.tryCounter = 0;
                            }
                        });

                        tryAgain_dialog.show(fragmentManager, "");
                        // Not cancelable, so a back press or an outside tap cannot dismiss it and
                        // the user must choose.
                        tryAgain_dialog.setCancelable(false);
                    } catch (Exception e) {
                    }
                }
            }
        });

    }

    /**
     * Starts a load by creating a Progress_Dialog for url, whose listener carries the outcome: a
     * success resets tryCounter and runs onMethodFinished, and an error hands off to
     * tryAgainMethod with method "get".
     */
    private void getData(String url, MethodFinished methodFinished, boolean showLoading, boolean cancelable) {
        // Any exception here is swallowed, and neither callback runs.
        try {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            Progress_Dialog progress_dialog = new Progress_Dialog(url, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", url, new Object(), methodFinished, showLoading, cancelable);
                }
            });
            // The dialog is shown only when showLoading is true; both callers in this class pass
            // true.
            if (showLoading) {
                progress_dialog.show(fragmentManager, "Open");
            }
        } catch (Exception e) {

        }
    }

    /**
     * onMethodFinished runs after a successful load, and onTryFinished runs once automatic retries
     * are exhausted, just before the retry dialog shows. Both users in this class leave
     * onTryFinished empty.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Only animates the tapped view; navigation and loading go through the dedicated listeners set
     * up in onCreate and showLeagueAll.
     */
    @Override
    public void onClick(View v) {
        StaticUtils.btnClickAnimate(v, this);
    }


    /**
     * On each connectivity broadcast, writes the current state into the static
     * MainActivity.isConnected; a connecting network counts as connected, and no active network
     * counts as disconnected.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            MainActivity.isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }
    }

}
