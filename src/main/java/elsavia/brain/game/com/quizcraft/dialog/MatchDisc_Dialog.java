/*
 * Shows a full-screen dialog that describes one match entry, chosen by the MatchType and MatchNo
 * arguments, and lets the user start play only after a series of server and account checks.
 * updateUI2 reads the arguments and takes the MatchModel at that index from whichever static array
 * in Main the type selects. It then fills the labels, the currency icon, the ticket label and the
 * prize list, and writes the question count into Main.nuOfQuestionAtFirst. Pressing start fetches
 * the server time and then the client record, and checks the client fields, the closing time and
 * the ticket counts; when these pass, a shuffled list of question ids goes into List's static
 * fields and Question or QuestionFlag is launched. Server calls go through getData and postData,
 * which wrap a Progress_Dialog, count attempts in MainActivity.tryCounter and fall back to a
 * TryAgain_Dialog once the limit is reached.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.Question;
import elsavia.brain.game.com.quizcraft.activity_match.QuestionFlag;
import elsavia.brain.game.com.quizcraft.activity_match.WinnerBoard;
import elsavia.brain.game.com.quizcraft.adapet_match.PrizeItemAdapter;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Version_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Auth_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Sentence_DF;
import elsavia.brain.game.com.quizcraft.model.PrizeItemModel;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

/**
 * Implements View.OnClickListener for the start and winner-table labels, and
 * Frag.CallBackListener, whose onDismiss here refetches the client record. Match state comes from
 * the fragment arguments and the static arrays in Main. The fields below copy those values so that
 * click handlers and launch intents can still use them after onCreateView returns. The class keeps
 * no match data of its own beyond these copies and the chosen model reference.
 */
public class MatchDisc_Dialog extends DialogFragment implements View.OnClickListener, Frag.CallBackListener {

    /**
     * matchNo is the index into whichever Main array matchType selects. matchTime and matchSubject
     * start at 10 and 1, but updateUI2 overwrites them from the arguments whenever a bundle
     * exists. Bundle.getInt returns 0 for a missing key, so a bundle without MatchTime leaves
     * matchTime at 0, not 10. end is only forwarded to WinnerBoard as the End extra and is never
     * read for logic here.
     */
    private int matchNo, matchTime = 10, matchSubject = 1, end;
    /**
     * Header views filled by updateUI2 from the chosen model. tv_start and tv_winnerTable are also
     * the two click targets that onClick tells apart by view id.
     */
    private TextView tv_subject, tv_nuOfPlayers, tv_prize, tv_message, tv_product, tv_productCount, tv_start;
    /**
     * iv_subject shows the subject logo and is hidden when a start request begins. iv_momey
     * switches between the dolar and toman1 images, depending on whether the model's currency
     * equals a fixed literal.
     */
    private ImageView iv_subject, iv_momey;
    /**
     * Mode string taken from the MatchType argument. The click handlers, the deadline check and
     * the launch code compare it with fixed names such as Match, League, Pictorial, QPictorial,
     * QBezan, PPictorial and FPictorial to choose which Main array to read.
     */
    private String matchType;
    /**
     * Holds the element that updateUI2 fetched from a Main array by matchNo, or a fresh empty
     * MatchModel when no type branch matched. The prize list and the product count label are both
     * derived from it.
     */
    private MatchModel matchModel;
    private HistoryUserPlayModel historyUserPlayModel1 = new HistoryUserPlayModel();
    private boolean isUserPlayBefore = false;
    /**
     * Parent fragment manager, fetched lazily by each helper below that shows another dialog. The
     * progress, retry, notice, name, account and shop prompts therefore share one host manager.
     */
    private FragmentManager fm;
    /**
     * Fifteen rows of three marker icons each for the winner table. In updateUI, the icon in row k
     * is shown when its matching count (gold, blue or heart) is at least k.
     */
    private ImageView iv_product, blue1, blue2, blue3, blue4, blue5, blue6, blue7, blue8, blue9, blue10, blue11, blue12, blue13, blue14, blue15,
            heart1, heart2, heart3, heart4, heart5, heart6, heart7, heart8, heart9, heart10, heart11, heart12, heart13, heart14, heart15,
            gold1, gold2, gold3, gold4, gold5, gold6, gold7, gold8, gold9, gold10, gold11, gold12, gold13, gold14, gold15;
    /**
     * Exclusive upper bound for the generated question ids: getQuestionAndStartGame adds 1 through
     * questionTableSize - 1, so the default 1426 yields 1425 ids. onClick replaces it with the
     * matching getValidQn value just before a game starts.
     */
    private int questionTableSize = 1426;
    /**
     * Spinner made visible together with hiding iv_subject when the start request chain begins.
     */
    private View progress_wait;
    /**
     * tv_winnerTable is the header label that opens WinnerBoard when clicked. The fifteen
     * tv_userPrize labels hold the per-rank prize text that updateUI writes for the visible rows.
     */
    private TextView tv_winnerTable, tv_userPrize1, tv_userPrize2, tv_userPrize3, tv_userPrize4, tv_userPrize5, tv_userPrize6, tv_userPrize7, tv_userPrize8,
            tv_userPrize9, tv_userPrize10, tv_userPrize11, tv_userPrize12, tv_userPrize13, tv_userPrize14, tv_userPrize15;
    /**
     * RecyclerView listing the prize items that StaticUtils.getPrizeItemModels derives from
     * matchModel; updateUI2 attaches its layout manager and adapter.
     */
    private RecyclerView liv;
    /**
     * condition holds the result of the forced-update check in onClick. isBargeOpened tracks
     * whether the prize panel is expanded. lockPage is set while a start or winner-board launch is
     * pending and cleared after the launching startActivity call.
     */
    private boolean condition = false, isBargeOpened = false, lockPage = false;
    /**
     * Row containers of the winner table. updateUI shows row k only when the largest count is at
     * least k and sets the rest to GONE.
     */
    private LinearLayout row1, row2, row3, row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, row14, row15;
    /**
     * lay_prize is the collapsible prize panel whose size and visibility the barge handlers
     * switch. lay_barge is the tap target that opens it.
     */
    private LinearLayoutCompat lay_prize, lay_barge;
    /**
     * Label of the barge toggle; the open and closed states each write their own escaped literal
     * into it.
     */
    private TextView tv_barge;
    /**
     * Arrow beside the toggle, rotated to 360 when the panel opens and to 180 when closeBarge
     * runs.
     */
    private ImageView iv_arrow;
    /**
     * Shortcut button to WinnerBoard that is visible only when MainActivity.isTest is set and GONE
     * otherwise.
     */
    private LinearLayoutCompat PRobo;

    /**
     * Inflates the layout, binds the views the class uses, installs the barge, click and cancel
     * handlers, and then calls updateUI2 to fill the header and prize list. Binding has to finish
     * before updateUI2 runs, because it writes straight into tv_product, iv_product, liv and
     * tv_productCount.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_match_disc_dialog, container, false);
        PRobo = view.findViewById(R.id.PRobo);

        // In test mode the PRobo button opens WinnerBoard with the same extras as the winner-table
        // label, but without the lockPage guard and without the forced-update check.
        if (MainActivity.isTest) {
            PRobo.setVisibility(View.VISIBLE);
            PRobo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click animation runs on the button before the intent is built; it is
                    // passed the hosting activity from getActivity.
                    StaticUtils.btnClickAnimate(PRobo, getActivity());
                    Intent intent = new Intent(getActivity(), WinnerBoard.class);
                    intent.putExtra("MatchType", matchType);
                    intent.putExtra("MatchNo", matchNo);
                    intent.putExtra("MatchTime", matchTime);
                    intent.putExtra("MatchSubject", matchSubject);
                    intent.putExtra("End", end);

                    // For the listed type names, the MatchTime extra set above is replaced by the
                    // model's answer time, since putExtra with an existing key overwrites the
                    // earlier value. For any other type, the argument value passed into this
                    // dialog stays in the intent.
                    if (matchType != null) {
                        if (matchType.equals("Match")) {
                            intent.putExtra("MatchTime", Main.todayMatchArray.get(matchNo).getAnswerTime());
                        } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
                            intent.putExtra("MatchTime", Main.leagueModelArray.get(matchNo).getAnswerTime());
                        } else if (matchType.equals("QPictorial")) {
                            intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
                        } else if (matchType.equals("QBezan")) {
                            intent.putExtra("MatchTime", Main.qBezanModelArray.get(matchNo).getAnswerTime());
                        } else if (matchType.equals("PPictorial")) {
                            intent.putExtra("MatchTime", Main.pPictorialModelArray.get(matchNo).getAnswerTime());
                        } else if (matchType.equals("FPictorial")) {
                            intent.putExtra("MatchTime", Main.fPictorialModelArray.get(matchNo).getAnswerTime());
                        }
                    }

                    startActivity(intent);
                }
            });
        } else {
            // Outside test mode the shortcut is removed from layout entirely, not just made
            // invisible.
            PRobo.setVisibility(View.GONE);
        }


        // Plain view lookups; each field must exist in layout_match_disc_dialog, or the later
        // calls on it throw NullPointerException.
        liv = view.findViewById(R.id.liv);
        iv_subject = view.findViewById(R.id.iv_subject);
        progress_wait = view.findViewById(R.id.progress_wait);
        iv_momey = view.findViewById(R.id.iv_momey);
        tv_nuOfPlayers = view.findViewById(R.id.tv_nuOfPlayers);
        tv_subject = view.findViewById(R.id.tv_subject);
        tv_message = view.findViewById(R.id.tv_message);
        tv_prize = view.findViewById(R.id.tv_prize);
        tv_winnerTable = view.findViewById(R.id.tv_winnerTable);
        tv_start = view.findViewById(R.id.tv_start);
        lay_prize = view.findViewById(R.id.lay_prize);
        lay_barge = view.findViewById(R.id.lay_barge);
        tv_barge = view.findViewById(R.id.tv_barge);
        tv_product = view.findViewById(R.id.tv_product);
        iv_product = view.findViewById(R.id.iv_product);
        tv_productCount = view.findViewById(R.id.tv_productCount);
        iv_arrow = view.findViewById(R.id.iv_arrow);

        //..................... Barge ................
        lay_barge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the panel fades lay_prize in over 1000 ms and stretches it to
                // MATCH_PARENT in both directions, with margins of 1, 1 and 10 pixels (left,
                // right, bottom). It then shows the panel, turns the arrow and hides lay_barge.
                // When isBargeOpened is already true, the closing work goes to closeBarge instead.
                if (!isBargeOpened) {

                    // The onEnd callback is empty, so the layout and visibility changes below take
                    // effect immediately rather than after the fade finishes.
                    YoYo.with(Techniques.FadeIn)
                            .duration(1000)
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                }
                            })
                            .playOn(lay_prize);

                    // The cast requires lay_prize's parent to be a LinearLayoutCompat. With
                    // another parent type, getLayoutParams returns a different class and this line
                    // throws ClassCastException.
                    LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) lay_prize.getLayoutParams();
                    int width = LinearLayoutCompat.LayoutParams.MATCH_PARENT;
                    int height = LinearLayoutCompat.LayoutParams.MATCH_PARENT;
                    int leftMargin = 1;
                    int rightMargin = 1;
                    int bottomMargin = 10;

                    params.width = width;
                    params.height = height;
                    params.leftMargin = leftMargin;
                    params.rightMargin = rightMargin;
                    params.bottomMargin = bottomMargin;
                    // setLayoutParams applies the changed width, height and margins and requests a
                    // new layout. Changing the fields alone would not re-measure the panel.
                    lay_prize.setLayoutParams(params);

                    lay_prize.setVisibility(View.VISIBLE);
                    // A rotation of 360 degrees draws the arrow as if unrotated, while closeBarge
                    // turns it to 180, so the two states point opposite ways.
                    iv_arrow.setRotation(360);
                    // Writes the opened-state label from an escaped literal; closeBarge writes the
                    // closed-state label back.
                    tv_barge.setText("\u06a9\u0645\u062a\u0640\u0640\u0631");
                    lay_barge.setVisibility(View.GONE);
                    // The flag is set last, after the views already reflect the opened state, so
                    // the next tap on the toggle takes the closing branch.
                    isBargeOpened = true;
                } else {
                    closeBarge();
                }

            }
        });

        //============== user win Table====================
        row1 = view.findViewById(R.id.row1);
        // The row, heart, blue, tv_userPrize and gold groups use the same numbering, 1 to 15.
        // updateUI addresses them by rank, so a row's icons and prize label must carry the same
        // number as the row.
        row2 = view.findViewById(R.id.row2);
        row3 = view.findViewById(R.id.row3);
        row4 = view.findViewById(R.id.row4);
        row5 = view.findViewById(R.id.row5);
        row6 = view.findViewById(R.id.row6);
        row7 = view.findViewById(R.id.row7);
        row8 = view.findViewById(R.id.row8);
        row9 = view.findViewById(R.id.row9);
        row10 = view.findViewById(R.id.row10);
        row11 = view.findViewById(R.id.row11);
        row12 = view.findViewById(R.id.row12);
        row13 = view.findViewById(R.id.row13);
        row14 = view.findViewById(R.id.row14);
        row15 = view.findViewById(R.id.row15);

        heart1 = view.findViewById(R.id.heart1);
        heart2 = view.findViewById(R.id.heart2);
        heart3 = view.findViewById(R.id.heart3);
        heart4 = view.findViewById(R.id.heart4);
        heart5 = view.findViewById(R.id.heart5);
        heart6 = view.findViewById(R.id.heart6);
        heart7 = view.findViewById(R.id.heart7);
        heart8 = view.findViewById(R.id.heart8);
        heart9 = view.findViewById(R.id.heart9);
        heart10 = view.findViewById(R.id.heart10);
        heart11 = view.findViewById(R.id.heart11);
        heart12 = view.findViewById(R.id.heart12);
        heart13 = view.findViewById(R.id.heart13);
        heart14 = view.findViewById(R.id.heart14);
        heart15 = view.findViewById(R.id.heart15);

        blue1 = view.findViewById(R.id.blue1);
        blue2 = view.findViewById(R.id.blue2);
        blue3 = view.findViewById(R.id.blue3);
        blue4 = view.findViewById(R.id.blue4);
        blue5 = view.findViewById(R.id.blue5);
        blue6 = view.findViewById(R.id.blue6);
        blue7 = view.findViewById(R.id.blue7);
        blue8 = view.findViewById(R.id.blue8);
        blue9 = view.findViewById(R.id.blue9);
        blue10 = view.findViewById(R.id.blue10);
        blue11 = view.findViewById(R.id.blue11);
        blue12 = view.findViewById(R.id.blue12);
        blue13 = view.findViewById(R.id.blue13);
        blue14 = view.findViewById(R.id.blue14);
        blue15 = view.findViewById(R.id.blue15);

        tv_userPrize1 = view.findViewById(R.id.tv_userPrize1);
        tv_userPrize2 = view.findViewById(R.id.tv_userPrize2);
        tv_userPrize3 = view.findViewById(R.id.tv_userPrize3);
        tv_userPrize4 = view.findViewById(R.id.tv_userPrize4);
        tv_userPrize5 = view.findViewById(R.id.tv_userPrize5);
        tv_userPrize6 = view.findViewById(R.id.tv_userPrize6);
        tv_userPrize7 = view.findViewById(R.id.tv_userPrize7);
        tv_userPrize8 = view.findViewById(R.id.tv_userPrize8);
        tv_userPrize9 = view.findViewById(R.id.tv_userPrize9);
        tv_userPrize10 = view.findViewById(R.id.tv_userPrize10);
        tv_userPrize11 = view.findViewById(R.id.tv_userPrize11);
        tv_userPrize12 = view.findViewById(R.id.tv_userPrize12);
        tv_userPrize13 = view.findViewById(R.id.tv_userPrize13);
        tv_userPrize14 = view.findViewById(R.id.tv_userPrize14);
        tv_userPrize15 = view.findViewById(R.id.tv_userPrize15);

        gold1 = view.findViewById(R.id.gold1);
        gold2 = view.findViewById(R.id.gold2);
        gold3 = view.findViewById(R.id.gold3);
        gold4 = view.findViewById(R.id.gold4);
        gold5 = view.findViewById(R.id.gold5);
        gold6 = view.findViewById(R.id.gold6);
        gold7 = view.findViewById(R.id.gold7);
        gold8 = view.findViewById(R.id.gold8);
        gold9 = view.findViewById(R.id.gold9);
        gold10 = view.findViewById(R.id.gold10);
        gold11 = view.findViewById(R.id.gold11);
        gold12 = view.findViewById(R.id.gold12);
        gold13 = view.findViewById(R.id.gold13);
        gold14 = view.findViewById(R.id.gold14);
        gold15 = view.findViewById(R.id.gold15);


        // Runs after every lookup so the views it fills are bound. It also sets matchNo,
        // matchType, matchTime, matchSubject and end, which the click handlers read later.
        updateUI2();

        // Both labels go to onClick below, which branches on the view id and guards each action
        // with lockPage.
        tv_start.setOnClickListener(this);
        tv_winnerTable.setOnClickListener(this);

        // getDialog is null when the fragment is not being shown as a dialog, so the cancel
        // listener is attached only when a Dialog exists. Cancelling calls
        // dismissAllowingStateLoss, which, unlike dismiss, does not throw after the host's state
        // has been saved.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    MatchDisc_Dialog.this.dismissAllowingStateLoss();
                }
            });
        }

        return view;
    }

    /**
     * Reverses the opening step. It fades lay_prize out, shrinks it to WRAP_CONTENT with the same
     * 1, 1 and 10 pixel margins, hides it, turns the arrow to 180, restores the closed label and
     * clears isBargeOpened so the next toggle opens the panel again.
     */
    private void closeBarge() {
        YoYo.with(Techniques.FadeOut)
                .duration(1000)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                    }
                })
                .playOn(lay_prize);

        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) lay_prize.getLayoutParams();
        int width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
        int height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
        int leftMargin = 1;
        int rightMargin = 1;
        int bottomMargin = 10;

        params.width = width;
        params.height = height;
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        params.bottomMargin = bottomMargin;
        lay_prize.setLayoutParams(params);

        // The panel is removed from layout here, so with WRAP_CONTENT it takes no space until the
        // opening branch shows it again.
        lay_prize.setVisibility(View.GONE);
        iv_arrow.setRotation(180);
        tv_barge.setText("\u062c\u0640\u0640\u0640\u0640\u0648\u0627\u06cc\u0632");
        isBargeOpened = false;
    }

    /**
     * Reads the arguments, picks the model for matchType, and fills the header, ticket label,
     * currency icon, prize list and product count. Without an argument bundle nothing is read, and
     * the views keep the values from the layout file.
     */
    private void updateUI2() {
        // matchModel is reset to a fresh MatchModel first. When the type matches no branch, the
        // prize list and leagueNo default then act on an empty model rather than one left over
        // from an earlier call.
        matchModel = new MatchModel();

        if (getArguments() != null) {
            matchNo = getArguments().getInt("MatchNo");
            matchType = getArguments().getString("MatchType");
            matchTime = getArguments().getInt("MatchTime");
            matchSubject = getArguments().getInt("MatchSubject");
            end = getArguments().getInt("End");

            // Groups the integer part in threes: a prize of 1500000 prints as 1,500,000 under an
            // English locale. The grouping symbol and digits follow the device's default locale.
            DecimalFormat myFormatter = new DecimalFormat("###,###,###");

            // One branch per type. Match reads todayMatchArray and shows the daily ticket. League,
            // Pictorial and DPictorial share leagueModelArray and the golden ticket. PPictorial,
            // QPictorial and FPictorial read their own arrays and use a fixed subject title
            // instead of a name lookup. A type outside these names skips every branch, and the
            // prize list is then built from the empty model.
            if (matchType != null) {
                if (matchType.equals("Match")) {//Match
                    matchModel = Main.todayMatchArray.get(matchNo);

                    tv_product.setText("بلیط روزانه");
                    iv_product.setImageResource(R.mipmap.ticket);

                    tv_nuOfPlayers.setText(String.valueOf(Main.todayMatchArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.todayMatchArray.get(matchNo).getMatchDisc());
                    tv_subject.setText(StaticUtils.getMatchNameById(Main.todayMatchArray.get(matchNo).getLeagueSubject()));
                    // Prize text is the grouped amount, two spaces, then the currency string
                    // stored on the model.
                    tv_prize.setText(String.format("%s  %s", String.valueOf(myFormatter.format(Main.todayMatchArray.get(matchNo).getPrize())), Main.todayMatchArray.get(matchNo).getCurency()));

                    // Main.nuOfQuestionAtFirst is a static field shared with other screens. Each
                    // time this dialog is built, it is overwritten with the selected model's
                    // question count.
                    Main.nuOfQuestionAtFirst = Main.todayMatchArray.get(matchNo).getNuOfQuestion();

                    // The currency string is compared with a fixed literal: equal shows the dolar
                    // image, and any other value, including an empty string, shows toman1. A null
                    // currency would throw NullPointerException here.
                    if (Main.todayMatchArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    // The logo comes from StaticUtils.getMatchLogoById, keyed by the subject id,
                    // and replaces whatever image the layout set.
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(matchNo).getLeagueSubject()));

                } else if (matchType.equals("League") || matchType.equals("Pictorial") || matchType.equals("DPictorial")) {//League ,MiniGame
                    // League, Pictorial and DPictorial all index leagueModelArray with the same
                    // matchNo, so the caller's index has to refer to that shared list for any of
                    // these types.
                    matchModel = Main.leagueModelArray.get(matchNo);

                    tv_product.setText("بلیط طلایی");
                    iv_product.setImageResource(R.mipmap.golden_ticket);

                    tv_nuOfPlayers.setText(String.valueOf(Main.leagueModelArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.leagueModelArray.get(matchNo).getMatchDisc());
                    tv_subject.setText(StaticUtils.getMatchNameById(Main.leagueModelArray.get(matchNo).getLeagueSubject()));
                    tv_prize.setText(String.format("%s  %s", String.valueOf(myFormatter.format(Main.leagueModelArray.get(matchNo).getPrize())), Main.leagueModelArray.get(matchNo).getCurency()));

                    Main.nuOfQuestionAtFirst = Main.leagueModelArray.get(matchNo).getNuOfQuestion();

                    if (Main.leagueModelArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(matchNo).getLeagueSubject()));

                } else if (matchType.equals("PPictorial")) {//PPictorial
                    matchModel = Main.pPictorialModelArray.get(matchNo);

                    tv_product.setText("بلیط طلایی");
                    iv_product.setImageResource(R.mipmap.golden_ticket);

                    tv_nuOfPlayers.setText(String.valueOf(Main.pPictorialModelArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.pPictorialModelArray.get(matchNo).getMatchDisc());
                    // PPictorial shows a fixed title, not StaticUtils.getMatchNameById, although
                    // its logo is still looked up by subject id.
                    tv_subject.setText("حدس تصویر پازلی");
                    tv_prize.setText(String.format("%s  %s", String.valueOf(myFormatter.format(Main.pPictorialModelArray.get(matchNo).getPrize())), Main.pPictorialModelArray.get(matchNo).getCurency()));

                    Main.nuOfQuestionAtFirst = Main.pPictorialModelArray.get(matchNo).getNuOfQuestion();

                    if (Main.pPictorialModelArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.pPictorialModelArray.get(matchNo).getLeagueSubject()));

                } else if (matchType.equals("QPictorial")) {//QPictorial ,
                    matchModel = Main.qPictorialModelArray.get(matchNo);

                    tv_product.setText("بلیط طلایی");
                    iv_product.setImageResource(R.mipmap.golden_ticket);

                    tv_nuOfPlayers.setText(String.valueOf(Main.qPictorialModelArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.qPictorialModelArray.get(matchNo).getMatchDisc());
                    tv_subject.setText("حدس تصویر تار");
                    tv_prize.setText(String.format("%s  %s", String.valueOf(myFormatter.format(Main.qPictorialModelArray.get(matchNo).getPrize())), Main.qPictorialModelArray.get(matchNo).getCurency()));

                    Main.nuOfQuestionAtFirst = Main.qPictorialModelArray.get(matchNo).getNuOfQuestion();

                    if (Main.qPictorialModelArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()));

                } else if (matchType.equals("FPictorial")) {//FPictorial
                    matchModel = Main.fPictorialModelArray.get(matchNo);

                    // The FPictorial product label is an escaped literal with the flag icon, which
                    // matches the Main.flag count that onClick checks for this type.
                    tv_product.setText("\u067e\u0640\u0640\u0640\u0631\u0686\u0645");
                    iv_product.setImageResource(R.mipmap.flag);

                    tv_nuOfPlayers.setText(String.valueOf(Main.fPictorialModelArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.fPictorialModelArray.get(matchNo).getMatchDisc());
                    tv_subject.setText("پرچم داران(حل پازل)");
                    tv_prize.setText(String.format("%s  %s", String.valueOf(myFormatter.format(Main.fPictorialModelArray.get(matchNo).getPrize())), Main.fPictorialModelArray.get(matchNo).getCurency()));

                    Main.nuOfQuestionAtFirst = Main.fPictorialModelArray.get(matchNo).getNuOfQuestion();

                    if (Main.fPictorialModelArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.fPictorialModelArray.get(matchNo).getLeagueSubject()));
                }

                //.................................... PrizeList ......................
                ArrayList<PrizeItemModel> alPrizes = StaticUtils.getPrizeItemModels(matchModel);
                // Built only when matchType is non-null. StaticUtils.getPrizeItemModels turns the
                // model into rows for PrizeItemAdapter, and a vertical LinearLayoutManager is
                // attached because a RecyclerView shows no items without one.
                PrizeItemAdapter PrizeItemAdapter = new PrizeItemAdapter(getContext(), alPrizes);
                liv.setLayoutManager(new LinearLayoutManager(getContext()));
                liv.setAdapter(PrizeItemAdapter);
            }

            //Product Count
            if (matchModel.getLeagueNo() == 0) {
                // A leagueNo of 0 is stored back on matchModel as 1 before display, so the count
                // label reads 1 instead of 0. This writes to the model object itself, not just to
                // the label.
                matchModel.setLeagueNo(1);
            }
            tv_productCount.setText(String.valueOf(matchModel.getLeagueNo()));
        }
    }

    /**
     * Variant of updateUI2 that adds a currency-based suffix to the subject name and uses the
     * guesslogo icon for models whose own type is QPictorial. It also has a QBezan branch and
     * fills the fifteen-row winner table from det1 and the rank prizes. It does not build the
     * prize list and does not change leagueNo.
     */
    private void updateUI() {
        matchModel = new MatchModel();

        if (getArguments() != null) {
            matchNo = getArguments().getInt("MatchNo");
            matchType = getArguments().getString("MatchType");
            matchTime = getArguments().getInt("MatchTime");
            matchSubject = getArguments().getInt("MatchSubject");
            end = getArguments().getInt("End");

            DecimalFormat myFormatter = new DecimalFormat("###,###,###");

            if (matchType != null) {
                if (matchType.equals("Match")) {//Match
                    matchModel = Main.todayMatchArray.get(matchNo);

                    tv_product.setText("بلیط روزانه");
                    iv_product.setImageResource(R.mipmap.ticket);

                    tv_nuOfPlayers.setText(String.valueOf(Main.todayMatchArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.todayMatchArray.get(matchNo).getMatchDisc());

                    // The suffix depends only on the currency string: a value other than the fixed
                    // literal gets one suffix, and an equal value gets the other. It is appended
                    // after the name from StaticUtils.getMatchNameById.
                    String exp = "";
                    if (!Main.todayMatchArray.get(matchNo).getCurency().equals("دلار")) {
                        exp = " تار ";
                    } else {
                        exp = " پازلی ";
                    }

                    tv_subject.setText(StaticUtils.getMatchNameById(Main.todayMatchArray.get(matchNo).getLeagueSubject()) + exp);
                    tv_prize.setText(String.format("%s  %s", String.valueOf(myFormatter.format(Main.todayMatchArray.get(matchNo).getPrize())), Main.todayMatchArray.get(matchNo).getCurency()));

                    Main.nuOfQuestionAtFirst = Main.todayMatchArray.get(matchNo).getNuOfQuestion();

                    if (Main.todayMatchArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(matchNo).getLeagueSubject()));

                    //............ QPictorial icon ..............
                    if (Main.todayMatchArray.get(matchNo).getType().equals("QPictorial")) {
                        // The check reads the model's own type field, not matchType. A Match or
                        // League entry whose type is QPictorial therefore also gets guesslogo,
                        // replacing the subject logo set just above.
                        iv_subject.setImageResource(R.mipmap.guesslogo);
                    }

                } else if (matchType.equals("League") || matchType.equals("Pictorial")) {//League ,MiniGame
                    matchModel = Main.leagueModelArray.get(matchNo);

                    tv_product.setText("بلیط طلایی");
                    iv_product.setImageResource(R.mipmap.golden_ticket);

                    tv_nuOfPlayers.setText(String.valueOf(Main.leagueModelArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.leagueModelArray.get(matchNo).getMatchDisc());

                    String exp = "";
                    if (!Main.leagueModelArray.get(matchNo).getCurency().equals("دلار")) {
                        exp = " تار ";
                    } else {
                        exp = " پازلی ";
                    }

                    tv_subject.setText(StaticUtils.getMatchNameById(Main.leagueModelArray.get(matchNo).getLeagueSubject()) + exp);
                    tv_prize.setText(String.format("%s  %s", String.valueOf(myFormatter.format(Main.leagueModelArray.get(matchNo).getPrize())), Main.leagueModelArray.get(matchNo).getCurency()));

                    Main.nuOfQuestionAtFirst = Main.leagueModelArray.get(matchNo).getNuOfQuestion();

                    if (Main.leagueModelArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(matchNo).getLeagueSubject()));

                    //............ QPictorial icon ..............
                    if (Main.leagueModelArray.get(matchNo).getType().equals("QPictorial")) {
                        iv_subject.setImageResource(R.mipmap.guesslogo);
                    }

                } else if (matchType.equals("PPictorial")) {//PPictorial
                    matchModel = Main.pPictorialModelArray.get(matchNo);

                    tv_product.setText("بلیط طلایی");
                    iv_product.setImageResource(R.mipmap.golden_ticket);

                    tv_nuOfPlayers.setText(String.valueOf(Main.pPictorialModelArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.pPictorialModelArray.get(matchNo).getMatchDisc());

                    String exp = "";
                    if (!Main.pPictorialModelArray.get(matchNo).getCurency().equals("دلار")) {
                        exp = " تار ";
                    } else {
                        exp = " پازلی ";
                    }

                    tv_subject.setText(StaticUtils.getMatchNameById(Main.pPictorialModelArray.get(matchNo).getLeagueSubject()) + exp);
                    tv_prize.setText(String.format("%s  %s", String.valueOf(myFormatter.format(Main.pPictorialModelArray.get(matchNo).getPrize())), Main.pPictorialModelArray.get(matchNo).getCurency()));

                    Main.nuOfQuestionAtFirst = Main.pPictorialModelArray.get(matchNo).getNuOfQuestion();

                    if (Main.pPictorialModelArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.pPictorialModelArray.get(matchNo).getLeagueSubject()));

                    //............ QPictorial icon ..............
                    if (Main.pPictorialModelArray.get(matchNo).getType().equals("QPictorial")) {
                        iv_subject.setImageResource(R.mipmap.guesslogo);
                    }

                } else if (matchType.equals("QPictorial")) {//QPictorial ,
                    matchModel = Main.qPictorialModelArray.get(matchNo);

                    tv_product.setText("بلیط طلایی");
                    iv_product.setImageResource(R.mipmap.golden_ticket);

                    tv_nuOfPlayers.setText(String.valueOf(Main.qPictorialModelArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.qPictorialModelArray.get(matchNo).getMatchDisc());

                    String exp = "";
                    if (!Main.qPictorialModelArray.get(matchNo).getCurency().equals("دلار")) {
                        exp = " تار ";
                    } else {
                        exp = " پازلی ";
                    }

                    tv_subject.setText(StaticUtils.getMatchNameById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()) + exp);
                    tv_prize.setText(String.format("%s  %s", String.valueOf(myFormatter.format(Main.qPictorialModelArray.get(matchNo).getPrize())), Main.qPictorialModelArray.get(matchNo).getCurency()));

                    Main.nuOfQuestionAtFirst = Main.qPictorialModelArray.get(matchNo).getNuOfQuestion();

                    if (Main.qPictorialModelArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()));

                    //............ QPictorial icon ..............
                    if (Main.qPictorialModelArray.get(matchNo).getType().equals("QPictorial")) {
                        iv_subject.setImageResource(R.mipmap.guesslogo);
                    }

                } else if (matchType.equals("QBezan")) {//QBezan
                    // QBezan shows the golden ticket like the league types and reads its labels,
                    // prize and question count from qBezanModelArray.
                    matchModel = Main.qBezanModelArray.get(matchNo);

                    tv_product.setText("بلیط طلایی");
                    iv_product.setImageResource(R.mipmap.golden_ticket);

                    tv_nuOfPlayers.setText(String.valueOf(Main.qBezanModelArray.get(matchNo).getNuOfPlayers()));
                    tv_message.setText(Main.qBezanModelArray.get(matchNo).getMatchDisc());
                    tv_subject.setText(StaticUtils.getMatchNameById(Main.qBezanModelArray.get(matchNo).getLeagueSubject()));
                    tv_prize.setText(String.format("%s  %s", String.valueOf(myFormatter.format(Main.qBezanModelArray.get(matchNo).getPrize())), Main.qBezanModelArray.get(matchNo).getCurency()));

                    Main.nuOfQuestionAtFirst = Main.qBezanModelArray.get(matchNo).getNuOfQuestion();

                    if (Main.qBezanModelArray.get(matchNo).getCurency().equals("دلار")) {
                        iv_momey.setImageResource(R.mipmap.dolar);
                    } else {
                        iv_momey.setImageResource(R.mipmap.toman1);
                    }
                    iv_subject.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()));

                    //............ QPictorial icon ..............
                    if (Main.qPictorialModelArray.get(matchNo).getType().equals("QPictorial")) {
                        iv_subject.setImageResource(R.mipmap.guesslogo);
                    }
                }

                //............ WinnerList ..............
                int golds = 0;
                int blues = 0;
                int hearts = 0;
                // det1 is expected to hold three integers separated by single spaces, read as
                // gold, blue and heart counts; "3 5 2" gives 3, 5 and 2. A different number of
                // parts, for example from a double space, leaves all three at 0. A parse failure
                // keeps any counts already assigned, so "3 x 2" gives golds 3 and the rest 0.
                try {
                    String[] detParts = matchModel.getDet1().split(" ");
                    if (detParts.length == 3) {
                        golds = Integer.parseInt(detParts[0]);
                        blues = Integer.parseInt(detParts[1]);
                        hearts = Integer.parseInt(detParts[2]);
                    }
                } catch (Exception ex) {
                }

                // gresterNu is the largest of the three counts and getRankPrizeNu. With counts 3,
                // 5 and 2 and a rank prize number of 4, it becomes 5. This value alone decides how
                // many rows appear.
                int gresterNu = (golds > blues) ? golds : blues;
                gresterNu = (hearts > gresterNu) ? hearts : gresterNu;
                gresterNu = (matchModel.getRankPrizeNu() > gresterNu) ? matchModel.getRankPrizeNu() : gresterNu;

                // Row k is shown when gresterNu is at least k, and within a shown row each icon
                // appears when its own count is at least k. With counts 3, 5, 2 and gresterNu 5,
                // rows 1 to 5 are visible; row 3 shows gold and blue but no heart, rows 4 and 5
                // show blue only, and rows 6 to 15 are hidden.
                if (gresterNu > 0) {
                    row1.setVisibility(View.VISIBLE);
                    // Rank prize text is the grouped amount, one space, then the currency. A
                    // hidden row's label is not rewritten, because only its visibility changes.
                    tv_userPrize1.setText(myFormatter.format(matchModel.getRankPrize1()) + " " + matchModel.getCurency());

                    if (golds > 0) {
                        gold1.setVisibility(View.VISIBLE);
                    } else {
                        gold1.setVisibility(View.GONE);
                    }
                    if (blues > 0) {
                        blue1.setVisibility(View.VISIBLE);
                    } else {
                        blue1.setVisibility(View.GONE);
                    }
                    if (hearts > 0) {
                        heart1.setVisibility(View.VISIBLE);
                    } else {
                        heart1.setVisibility(View.GONE);
                    }
                } else {
                    // The same pattern repeats for ranks 2 to 15, with every threshold one higher
                    // than in the row before. The icons of a hidden row are left as they were, but
                    // hiding the row hides them too.
                    row1.setVisibility(View.GONE);
                }

                if (gresterNu > 1) {
                    row2.setVisibility(View.VISIBLE);
                    tv_userPrize2.setText(myFormatter.format(matchModel.getRankPrize2()) + " " + matchModel.getCurency());

                    if (golds > 1) {
                        gold2.setVisibility(View.VISIBLE);
                    } else {
                        gold2.setVisibility(View.GONE);
                    }
                    if (blues > 1) {
                        blue2.setVisibility(View.VISIBLE);
                    } else {
                        blue2.setVisibility(View.GONE);
                    }
                    if (hearts > 1) {
                        heart2.setVisibility(View.VISIBLE);
                    } else {
                        heart2.setVisibility(View.GONE);
                    }
                } else {
                    row2.setVisibility(View.GONE);
                }

                if (gresterNu > 2) {
                    row3.setVisibility(View.VISIBLE);
                    tv_userPrize3.setText(myFormatter.format(matchModel.getRankPrize3()) + " " + matchModel.getCurency());

                    if (golds > 2) {
                        gold3.setVisibility(View.VISIBLE);
                    } else {
                        gold3.setVisibility(View.GONE);
                    }
                    if (blues > 2) {
                        blue3.setVisibility(View.VISIBLE);
                    } else {
                        blue3.setVisibility(View.GONE);
                    }
                    if (hearts > 2) {
                        heart3.setVisibility(View.VISIBLE);
                    } else {
                        heart3.setVisibility(View.GONE);
                    }
                } else {
                    row3.setVisibility(View.GONE);
                }

                if (gresterNu > 3) {
                    row4.setVisibility(View.VISIBLE);
                    tv_userPrize4.setText(myFormatter.format(matchModel.getRankPrize4()) + " " + matchModel.getCurency());

                    if (golds > 3) {
                        gold4.setVisibility(View.VISIBLE);
                    } else {
                        gold4.setVisibility(View.GONE);
                    }
                    if (blues > 3) {
                        blue4.setVisibility(View.VISIBLE);
                    } else {
                        blue4.setVisibility(View.GONE);
                    }
                    if (hearts > 3) {
                        heart4.setVisibility(View.VISIBLE);
                    } else {
                        heart4.setVisibility(View.GONE);
                    }
                } else {
                    row4.setVisibility(View.GONE);
                }

                if (gresterNu > 4) {
                    row5.setVisibility(View.VISIBLE);
                    tv_userPrize5.setText(myFormatter.format(matchModel.getRankPrize5()) + " " + matchModel.getCurency());

                    if (golds > 4) {
                        gold5.setVisibility(View.VISIBLE);
                    } else {
                        gold5.setVisibility(View.GONE);
                    }
                    if (blues > 4) {
                        blue5.setVisibility(View.VISIBLE);
                    } else {
                        blue5.setVisibility(View.GONE);
                    }
                    if (hearts > 4) {
                        heart5.setVisibility(View.VISIBLE);
                    } else {
                        heart5.setVisibility(View.GONE);
                    }
                } else {
                    row5.setVisibility(View.GONE);
                }

                if (gresterNu > 5) {
                    row6.setVisibility(View.VISIBLE);
                    tv_userPrize6.setText(myFormatter.format(matchModel.getRankPrize6()) + " " + matchModel.getCurency());

                    if (golds > 5) {
                        gold6.setVisibility(View.VISIBLE);
                    } else {
                        gold6.setVisibility(View.GONE);
                    }
                    if (blues > 5) {
                        blue6.setVisibility(View.VISIBLE);
                    } else {
                        blue6.setVisibility(View.GONE);
                    }
                    if (hearts > 5) {
                        heart6.setVisibility(View.VISIBLE);
                    } else {
                        heart6.setVisibility(View.GONE);
                    }
                } else {
                    row6.setVisibility(View.GONE);
                }

                if (gresterNu > 6) {
                    row7.setVisibility(View.VISIBLE);
                    tv_userPrize7.setText(myFormatter.format(matchModel.getRankPrize7()) + " " + matchModel.getCurency());

                    if (golds > 6) {
                        gold7.setVisibility(View.VISIBLE);
                    } else {
                        gold7.setVisibility(View.GONE);
                    }
                    if (blues > 6) {
                        blue7.setVisibility(View.VISIBLE);
                    } else {
                        blue7.setVisibility(View.GONE);
                    }
                    if (hearts > 6) {
                        heart7.setVisibility(View.VISIBLE);
                    } else {
                        heart7.setVisibility(View.GONE);
                    }
                } else {
                    row7.setVisibility(View.GONE);
                }

                if (gresterNu > 7) {
                    row8.setVisibility(View.VISIBLE);
                    tv_userPrize8.setText(myFormatter.format(matchModel.getRankPrize8()) + " " + matchModel.getCurency());

                    if (golds > 7) {
                        gold8.setVisibility(View.VISIBLE);
                    } else {
                        gold8.setVisibility(View.GONE);
                    }
                    if (blues > 7) {
                        blue8.setVisibility(View.VISIBLE);
                    } else {
                        blue8.setVisibility(View.GONE);
                    }
                    if (hearts > 7) {
                        heart8.setVisibility(View.VISIBLE);
                    } else {
                        heart8.setVisibility(View.GONE);
                    }
                } else {
                    row8.setVisibility(View.GONE);
                }

                if (gresterNu > 8) {
                    row9.setVisibility(View.VISIBLE);
                    tv_userPrize9.setText(myFormatter.format(matchModel.getRankPrize9()) + " " + matchModel.getCurency());

                    if (golds > 8) {
                        gold9.setVisibility(View.VISIBLE);
                    } else {
                        gold9.setVisibility(View.GONE);
                    }
                    if (blues > 8) {
                        blue9.setVisibility(View.VISIBLE);
                    } else {
                        blue9.setVisibility(View.GONE);
                    }
                    if (hearts > 8) {
                        heart9.setVisibility(View.VISIBLE);
                    } else {
                        heart9.setVisibility(View.GONE);
                    }
                } else {
                    row9.setVisibility(View.GONE);
                }

                if (gresterNu > 9) {
                    row10.setVisibility(View.VISIBLE);
                    tv_userPrize10.setText(myFormatter.format(matchModel.getRankPrize10()) + " " + matchModel.getCurency());

                    if (golds > 9) {
                        gold10.setVisibility(View.VISIBLE);
                    } else {
                        gold10.setVisibility(View.GONE);
                    }
                    if (blues > 9) {
                        blue10.setVisibility(View.VISIBLE);
                    } else {
                        blue10.setVisibility(View.GONE);
                    }
                    if (hearts > 9) {
                        heart10.setVisibility(View.VISIBLE);
                    } else {
                        heart10.setVisibility(View.GONE);
                    }
                } else {
                    row10.setVisibility(View.GONE);
                }

                if (gresterNu > 10) {
                    row11.setVisibility(View.VISIBLE);
                    tv_userPrize11.setText(myFormatter.format(matchModel.getRankPrize11()) + " " + matchModel.getCurency());

                    if (golds > 10) {
                        gold11.setVisibility(View.VISIBLE);
                    } else {
                        gold11.setVisibility(View.GONE);
                    }
                    if (blues > 10) {
                        blue11.setVisibility(View.VISIBLE);
                    } else {
                        blue11.setVisibility(View.GONE);
                    }
                    if (hearts > 10) {
                        heart11.setVisibility(View.VISIBLE);
                    } else {
                        heart11.setVisibility(View.GONE);
                    }
                } else {
                    row11.setVisibility(View.GONE);
                }

                if (gresterNu > 11) {
                    row12.setVisibility(View.VISIBLE);
                    tv_userPrize12.setText(myFormatter.format(matchModel.getRankPrize12()) + " " + matchModel.getCurency());

                    if (golds > 11) {
                        gold12.setVisibility(View.VISIBLE);
                    } else {
                        gold12.setVisibility(View.GONE);
                    }

                    if (blues > 11) {
                        blue12.setVisibility(View.VISIBLE);
                    } else {
                        blue12.setVisibility(View.GONE);
                    }


                    if (hearts > 11) {
                        heart12.setVisibility(View.VISIBLE);
                    } else {
                        heart12.setVisibility(View.GONE);
                    }
                } else {
                    row12.setVisibility(View.GONE);
                }

                if (gresterNu > 12) {
                    row13.setVisibility(View.VISIBLE);
                    tv_userPrize13.setText(myFormatter.format(matchModel.getRankPrize13()) + " " + matchModel.getCurency());

                    if (golds > 12) {
                        gold13.setVisibility(View.VISIBLE);
                    } else {
                        gold13.setVisibility(View.GONE);
                    }
                    if (blues > 12) {
                        blue13.setVisibility(View.VISIBLE);
                    } else {
                        blue13.setVisibility(View.GONE);
                    }

                    if (hearts > 12) {
                        heart13.setVisibility(View.VISIBLE);
                    } else {
                        heart13.setVisibility(View.GONE);
                    }
                } else {
                    row13.setVisibility(View.GONE);
                }

                if (gresterNu > 13) {
                    row14.setVisibility(View.VISIBLE);
                    tv_userPrize14.setText(myFormatter.format(matchModel.getRankPrize14()) + " " + matchModel.getCurency());

                    if (golds > 13) {
                        gold14.setVisibility(View.VISIBLE);
                    } else {
                        gold14.setVisibility(View.GONE);
                    }
                    if (blues > 13) {
                        blue14.setVisibility(View.VISIBLE);
                    } else {
                        blue14.setVisibility(View.GONE);
                    }
                    if (hearts > 13) {
                        heart14.setVisibility(View.VISIBLE);
                    } else {
                        heart14.setVisibility(View.GONE);
                    }
                } else {
                    row14.setVisibility(View.GONE);
                }

                // Fifteen is the last row, so a gresterNu above 15 shows the same table as 15, and
                // rank prizes beyond the fifteenth are never displayed.
                if (gresterNu > 14) {
                    row15.setVisibility(View.VISIBLE);
                    tv_userPrize15.setText(myFormatter.format(matchModel.getRankPrize15()) + " " + matchModel.getCurency());

                    if (golds > 14) {
                        gold15.setVisibility(View.VISIBLE);
                    } else {
                        gold15.setVisibility(View.GONE);
                    }
                    if (blues > 14) {
                        blue15.setVisibility(View.VISIBLE);
                    } else {
                        blue15.setVisibility(View.GONE);
                    }
                    if (hearts > 14) {
                        heart15.setVisibility(View.VISIBLE);
                    } else {
                        heart15.setVisibility(View.GONE);
                    }
                } else {
                    row15.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Applies FullScreenDialogStyle in onCreate, because setStyle only takes effect when called
     * before onCreateDialog builds the dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    /**
     * Sends a request with a payload through a Progress_Dialog. The dialog receives the current
     * MainActivity.tryCounter, and the static counter is then incremented. Success resets the
     * counter to 0 and calls onMethodFinished, while an error enters tryAgainMethod as a post. The
     * progress dialog is shown only when showPro is true; cansel is only passed on to the retry
     * path.
     */
    private void postData(String method, Object obj, MethodFinished methodFinished, boolean showPro, boolean cansel) {
        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }

            Progress_Dialog pro = new Progress_Dialog(method, obj, MainActivity.tryCounter++);
            pro.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The retry is posted through runOnUiThread, and skipped when getActivity
                    // returns null because the fragment is detached.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", method, new Object(), methodFinished, showPro, cansel);
                            }
                        });
                    }
                }
            });

            // Showing uses the shared fm; a failure here or in construction ends up in the empty
            // catch, so the caller hears neither callback.
            if (showPro) {
                pro.show(fm, "Open");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Chooses between an automatic retry and asking the user. While tryCounter is below
     * tryCounterLimit it calls getData again; at the limit it reports onTryFinished to the caller
     * and shows a TryAgain_Dialog. Starting from 0 with a limit of 3, the attempts run with
     * counter values 0, 1 and 2, and the third failure finds the counter at 3 and shows the
     * dialog.
     */
    private void tryAgainMethod(String requestType, String method, Object obj, MethodFinished methodFinished, boolean showPro, boolean cansel) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        getData(method, methodFinished, showPro, cansel);
                    } else {
                        // The caller hears onTryFinished before the prompt appears, so its cleanup
                        // runs whether or not the user later chooses to retry.
                        methodFinished.onTryFinished();

                        //.................. try again ................
                        try {
                            if (fm == null) {
                                fm = getParentFragmentManager();
                            }
                            TryAgain_Dialog TryAgain = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // Yes resets the counter to 0, so the reissued call gets a
                                    // full new round of automatic attempts. It then repeats the
                                    // original request as get or post, according to requestType.
                                    MainActivity.tryCounter = 0;
                                    if (requestType.equals("get")) {
                                        getData(method, methodFinished, showPro, cansel);
                                    } else if (requestType.equals("post")) {
                                        postData(method, obj, methodFinished, showPro, cansel);
                                    }
                                }

                                @Override
                                public void onNoClicked() {
                                    // No also resets the counter and closes this dialog, but only
                                    // while the fragment still has a context.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null) {
                                        MatchDisc_Dialog.this.dismissAllowingStateLoss();
                                    }
                                }

                                @Override
                                public void onOkClicked() {
                                }
                            });
                            TryAgain.show(fm, "");
                            // setCancelable(false) stops back presses and outside taps from
                            // dismissing the prompt, so its buttons are the way out.
                            TryAgain.setCancelable(false);
                        } catch (Exception ex) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Same flow as postData, but without a payload. The Progress_Dialog receives the method name,
     * the current counter value (then incremented) and the closeble flag. Success logs, resets the
     * counter and calls onMethodFinished, an error goes to tryAgainMethod as a get, and
     * isVisibleProgress decides whether the progress dialog is shown.
     */
    private void getData(String method, MethodFinished methodFinished, boolean isVisibleProgress, boolean closeble) {
        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }
            Progress_Dialog pro = new Progress_Dialog(method, MainActivity.tryCounter++, closeble);
            pro.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, isVisibleProgress, closeble);
                }
            });

            if (isVisibleProgress) {
                pro.show(fm, "Open");
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Callback from Frag.CallBackListener. It refetches the client record with getClient2, shows
     * the progress dialog, and leaves both outcomes empty.
     */
    @Override
    public void onDismiss() {

        getData("getClient2", new MethodFinished() {
            @Override
            public void onMethodFinished() {
            }

            @Override
            public void onTryFinished() {

            }
        }, true, true);
    }

    /**
     * Handles the winner-table and start labels. The click animation plays only when the page is
     * unlocked and an activity is attached; each action below is guarded by lockPage separately.
     */
    @Override
    public void onClick(View view) {
        if (!lockPage && getActivity() != null) {
            StaticUtils.btnClickAnimate(view, getActivity());
        }
        switch (view.getId()) {
            case R.id.tv_winnerTable:

                // The winner-table branch takes the lock first, then applies the forced-update
                // check. condition is true only outside test mode, when getIsUpdateForce is
                // non-zero and serverVersionCode exceeds appVersionCode. A force flag of 1 with
                // server code 42 and app code 40 leads to the toast and Version_DF instead of
                // WinnerBoard.
                if (!lockPage) {
                    lockPage = true;
                    if (MainActivity.isTest) {
                        condition = false;
                    } else {
                        if (Main.generalInfoModels.get(0).getIsUpdateForce() == 0) {
                            condition = false;
                        } else {
                            if (MainActivity.serverVersionCode > MainActivity.appVersionCode) {
                                condition = true;
                            } else {
                                condition = false;
                            }
                        }
                    }

                    if (condition) {
                        Toast.makeText(getContext(), "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                        //.... version
                        try {
                            if (fm == null) {
                                fm = getParentFragmentManager();
                            }

                            // Version_DF is shown on the shared fm; an exception while showing it
                            // is caught and ignored.
                            Version_DF version = new Version_DF();
                            version.show(fm, "Dialog Fragment");
                        } catch (Exception ex) {
                        }
                    } else {
                        //........................ inside Match
                        if (getActivity() != null) {
                            // Same extras as the test shortcut, End included, with MatchTime
                            // replaced by the model's answer time for the known types.
                            Intent intent = new Intent(getActivity(), WinnerBoard.class);
                            intent.putExtra("MatchType", matchType);
                            intent.putExtra("MatchNo", matchNo);
                            intent.putExtra("MatchTime", matchTime);
                            intent.putExtra("MatchSubject", matchSubject);
                            intent.putExtra("End", end);

                            if (matchType != null) {
                                if (matchType.equals("Match")) {
                                    intent.putExtra("MatchTime", Main.todayMatchArray.get(matchNo).getAnswerTime());
                                } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
                                    intent.putExtra("MatchTime", Main.leagueModelArray.get(matchNo).getAnswerTime());
                                } else if (matchType.equals("QPictorial")) {
                                    intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
                                } else if (matchType.equals("QBezan")) {
                                    intent.putExtra("MatchTime", Main.qBezanModelArray.get(matchNo).getAnswerTime());
                                } else if (matchType.equals("PPictorial")) {
                                    intent.putExtra("MatchTime", Main.pPictorialModelArray.get(matchNo).getAnswerTime());
                                } else if (matchType.equals("FPictorial")) {
                                    intent.putExtra("MatchTime", Main.fPictorialModelArray.get(matchNo).getAnswerTime());
                                }
                            }

                            startActivity(intent);
                            // lockPage is cleared after startActivity, so the label works again
                            // when the user comes back to this dialog.
                            lockPage = false;


                        }
                    }
                }
                break;

            case R.id.tv_start:
                // The start branch runs the forced-update check before taking the lock. An
                // outdated app gets the toast and Version_DF while the page stays unlocked.
                if (!lockPage) {
                    if (MainActivity.isTest) {
                        condition = false;
                    } else {
                        if (Main.generalInfoModels.get(0).getIsUpdateForce() == 0) {
                            condition = false;
                        } else {
                            if (MainActivity.serverVersionCode > MainActivity.appVersionCode) {
                                condition = true;
                            } else {
                                condition = false;
                            }
                        }
                    }

                    if (condition) {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                        }

                        //.... version
                        try {
                            if (fm == null) {
                                fm = getParentFragmentManager();
                            }

                            Version_DF version = new Version_DF();
                            version.show(fm, "Dialog Fragment");
                        } catch (Exception ex) {
                        }
                    } else {
                        // Shows the spinner, locks the page and hides the subject logo before the
                        // network chain starts. Both requests below pass false for the progress
                        // dialog, so this spinner is the visible feedback.
                        progress_wait.setVisibility(View.VISIBLE);
                        lockPage = true;
                        iv_subject.setVisibility(View.GONE);

                        // refresh server time, then the client record, before checking the account
                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                // Nested so that the client fetch starts only after getDateTime
                                // reports success. The checks below read the loaded record from
                                // Main.clients2.get(0).
                                getData("getClient2ByToken", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        //............ signed in elsewhere: reset local account
                                        if (Main.exitMatch) {
                                            // Main.exitMatch marks the signed-in-elsewhere case.
                                            // MainActivity is started again and a toast shown,
                                            // each only while a context is still available.
                                            if (getContext() != null) {
                                                startActivity(new Intent(getContext(), MainActivity.class));
                                            }
                                            if (getContext() != null) {
                                                Toast.makeText(getContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                                            }
                                            // Rolls back the local account state in Hawk. The auth
                                            // flag becomes false, USERCODE and AuthToken are
                                            // removed, and coin, season, book and level are
                                            // restored from the AtFirst values kept by
                                            // MainActivity. The found counters go to 0 and 1, and
                                            // the vforticket keys get yesterday's date and zero
                                            // counts.
                                            Hawk.put("HaveAuth", false);
                                            Hawk.delete("USERCODE");
                                            Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                                            Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                                            Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                                            Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);
                                            Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                                            Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                                            Hawk.put("vforticket_date", Main.yesterday);
                                            Hawk.put("vforticket_count", 0);
                                            Hawk.put("vforticket_limite_count", 0);
                                            Hawk.delete("AuthToken");
                                            Main.exitMatch = false;
                                            // exitMatch is cleared so the reset runs once per
                                            // raised flag, and the return skips every profile,
                                            // time and ticket check below.
                                            return;
                                        }

                                        //............ check getDet1
                                        if (Main.clients2.get(0).getDet1().trim().equals("") || Main.clients2.get(0).getDet3().trim().equals("") || Main.clients2.get(0).getDet3().trim().equals("0")) {
                                            //............ Name
                                            try {
                                                if (fm == null) {
                                                    fm = getParentFragmentManager();
                                                }
                                                // Profile checks run in order and the first match
                                                // wins. A blank det1 or det3, or a det3 of "0", asks
                                                // for a user name. Next, a blank username with
                                                // auto-register off opens Auth_DF. Next, a zero
                                                // avatar or an empty email opens Sentence_DF. Last,
                                                // a det3 other than "1" or a det1 other than "0" or
                                                // "1" marks the account. Only a client passing all
                                                // four reaches the time and ticket checks.
                                                GetName_Dialog sourceDF = new GetName_Dialog("انتخاب نام", "لطفا نام کاربری خود را ثبت کنید", R.mipmap.noche, false, 0, true, false, new GetName_Dialog.PublicNoticeListener() {
                                                    @Override
                                                    public void onOkClicked() {
                                                        //----------------- broadCast -------------------------
                                                        Intent intent = new Intent("Sign");
                                                        if (getContext() != null) {
                                                            intent.setPackage(getContext().getPackageName());
                                                        }

                                                        if (getContext() != null) {
                                                            getContext().sendBroadcast(intent);
                                                        }
                                                        Toast.makeText(getContext(), "نام کاربری تایید شد.", Toast.LENGTH_SHORT).show();
                                                        if (getContext() != null) {
                                                            dismissAllowingStateLoss();
                                                        }
                                                    }

                                                    @Override
                                                    public void onNoClicked() {
                                                    }

                                                    @Override
                                                    public void onYesClicked() {
                                                    }
                                                });
                                                sourceDF.show(fm, "");
                                            } catch (Exception ex) {
                                            }
                                        } else if (Main.generalInfoModels.get(0).getIsAutoRegister() == 0 & Main.clients2.get(0).getUsername().trim().isEmpty()) {
                                            //............... Receive Code
                                            try {
                                                if (fm == null) {
                                                    fm = getParentFragmentManager();
                                                }

                                                // The condition uses the non-short-circuit &, so
                                                // both sides are evaluated, though the boolean
                                                // result is the same as with &&. A failure to show
                                                // Auth_DF is rethrown as RuntimeException, while the
                                                // sibling branches catch it and do nothing.
                                                Auth_DF auth_DF = new Auth_DF();
                                                auth_DF.show(fm, "");
                                            } catch (Exception ex) {
                                                throw new RuntimeException(ex);
                                            }
                                        } else if (Main.clients2.get(0).getAvatar() == 0 || Main.clients2.get(0).getEmail().equals("")) {
                                            //.................Show Sentence..................
                                            try {
                                                if (fm == null) {
                                                    fm = getParentFragmentManager();
                                                }

                                                // Sentence_DF is shown and this dialog is dismissed
                                                // right away, so the start flow ends here and
                                                // nothing is left behind for Sentence_DF to close.
                                                Sentence_DF sentence_DF = new Sentence_DF();
                                                sentence_DF.show(fm, "");
                                                Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
                                                dismissAllowingStateLoss();
                                            } catch (Exception ex) {
                                            }
                                        } else if (!Main.clients2.get(0).getDet3().trim().equals("1") || (!Main.clients2.get(0).getDet1().trim().equals("0") && !Main.clients2.get(0).getDet1().trim().equals("1"))) {
                                            //................ Cheat
                                            if (Main.clients2.get(0).getDet1().trim().equals("-1")) {

                                                //............ mojrem
                                                if (fm == null) {
                                                    fm = getParentFragmentManager();
                                                }

                                                // A det1 of -1 shows a notice. On OK the client is
                                                // refetched with getClientByToken, and then
                                                // Accont_DF opens for editing. A det1 of -2 shows a
                                                // blocked-account toast instead.
                                                Notice_Dialog notice = new Notice_Dialog("کاربر عزیز", "نام کاربری شما تایید نشد. لطفا با مراجعه به حساب کاربری خود، نسبت به تعیین نام مناسب اقدام کنید", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                                                    @Override
                                                    public void onOkClicked() {
                                                        // If det1 has become "1" by the time OK is pressed,
                                                        // for example after a refresh of Main.clients2, the
                                                        // edit flow is skipped.
                                                        if (Main.clients2.get(0).getDet1().trim().equals("1")) {
                                                            return;
                                                        }

                                                        //.............. Edit ................
                                                        getData("getClientByToken", new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {
                                                                try {
                                                                    if (fm == null) {
                                                                        fm = getParentFragmentManager();
                                                                    }
                                                                    Accont_DF edit_dialog = new Accont_DF();
                                                                    edit_dialog.show(fm, "Dialog Fragment");
                                                                } catch (Exception ex) {

                                                                }
                                                            }

                                                            @Override
                                                            public void onTryFinished() {
                                                            }
                                                        }, true, true);
                                                    }

                                                    @Override
                                                    public void onNoClicked() {
                                                    }

                                                    @Override
                                                    public void onYesClicked() {

                                                    }
                                                });
                                                notice.show(fm, "");
                                            } else if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                                                if (getActivity() != null) {
                                                    Toast.makeText(getContext(), "کاربر گرامی : حساب شما مسدود است!!", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } else {
                                            // Seconds since midnight from Main's clock fields:
                                            // 14:30:15 gives 14*3600 + 30*60 + 15 = 52215.
                                            int todayTime = ((Main.hour * 3600) + (Main.minute * 60) + Main.secound);

                                            // Outside test mode the match counts as closed once
                                            // todayTime reaches the deadline. With
                                            // getLeagueTimeMode "1", the deadline is the selected
                                            // model's det2 as seconds; otherwise it is the general
                                            // det1. A type missing from the chain yields 0, which
                                            // every time reaches. A det2 of "72000" keeps a match
                                            // open at 52215 and closes it from 20:00.
                                            if (!MainActivity.isTest && todayTime >= (
                                                    ((Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) ?//answerTimeType
                                                            ((matchType.equals("League") || matchType.equals("Pictorial")) ? Integer.parseInt(Main.leagueModelArray.get(matchNo).getDet2())
                                                                    : matchType.equals("Match") ? Integer.parseInt(Main.todayMatchArray.get(matchNo).getDet2())
                                                                    : matchType.equals("QPictorial") ? Integer.parseInt(Main.qPictorialModelArray.get(matchNo).getDet2())
                                                                    : matchType.equals("QBezan") ? Integer.parseInt(Main.qBezanModelArray.get(matchNo).getDet2())
                                                                    : matchType.equals("PPictorial") ? Integer.parseInt(Main.pPictorialModelArray.get(matchNo).getDet2())
                                                                    : matchType.equals("FPictorial") ? Integer.parseInt(Main.fPictorialModelArray.get(matchNo).getDet2())
                                                                    : 0)

                                                            : Integer.parseInt(Main.generalInfoModels.get(0).getDet1()))
                                            )) {
                                                //........... close match
                                                try {

                                                    if (fm == null) {
                                                        fm = getParentFragmentManager();
                                                    }
                                                    Notice_Dialog notice = new Notice_Dialog("", "لیگ تمام شد.", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                                                        @Override
                                                        public void onOkClicked() {
                                                            // OK on the closing notice dismisses this dialog
                                                            // with state loss allowed.
                                                            dismissAllowingStateLoss();
                                                        }

                                                        @Override
                                                        public void onNoClicked() {
                                                        }

                                                        @Override
                                                        public void onYesClicked() {
                                                        }
                                                    });
                                                    notice.show(fm, "");
                                                } catch (Exception ex) {
                                                }
                                            } else {
                                                // Ticket gate for each type. Local tickets count
                                                // only when their stored date equals Main.today.
                                                // They are added to the server count from the client
                                                // record; a positive sum starts the game, and
                                                // otherwise purchaseTicket offers to buy.
                                                if (matchType.equals("League")) {//.......... league
                                                    //........... check ticket
                                                    int golden = (Main.goldenTicketD.compareTo(Main.today) == 0) ? Main.goldenTicket : 0;
                                                    // A server count of 0 plus 2 local golden tickets
                                                    // dated today gives 2, and the game proceeds. The
                                                    // same 2 tickets dated yesterday count as 0 and lead
                                                    // to the golden-ticket purchase prompt.
                                                    if ((Main.clients2.get(0).getGoldenTicket() + golden) > 0) {//..everyThink is Ok
                                                        // Subject ids 1 to 24 each select a server method
                                                        // and the matching getValidQn size.
                                                        // questionTableSize is set before the call, because
                                                        // getQuestionAndStartGame reads it to bound the id
                                                        // range. An id outside 1 to 24 shows the
                                                        // undefined-match toast.
                                                        if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 1) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ1();
                                                            getQuestionAndStartGame("getPublicQuestionById", "GoldenTicket");

                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 2) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ2();
                                                            getQuestionAndStartGame("getIQQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 3) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ3();
                                                            getQuestionAndStartGame("getEnglishQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 4) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ4();
                                                            getQuestionAndStartGame("getElmiQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 5) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ5();
                                                            getQuestionAndStartGame("getHistoryQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 6) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ6();
                                                            getQuestionAndStartGame("getMaarefQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 7) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ7();
                                                            getQuestionAndStartGame("getFootballQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 8) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ8();
                                                            getQuestionAndStartGame("getSportQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 9) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ9();
                                                            getQuestionAndStartGame("getContryCityQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 10) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ10();
                                                            getQuestionAndStartGame("getPoemQuestionById", "GoldenTicket");

                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 11) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ11();
                                                            getQuestionAndStartGame("getDictationQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 12) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ12();
                                                            getQuestionAndStartGame("getGuessPictureQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 13) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ13();
                                                            getQuestionAndStartGame("getCinemaQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 14) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ14();
                                                            getQuestionAndStartGame("getCelebrityQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 15) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ15();
                                                            getQuestionAndStartGame("getCheckeredPhotoQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 16) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ16();
                                                            getQuestionAndStartGame("getDahe60QuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 17) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ17();
                                                            getQuestionAndStartGame("getFlagQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 18) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ18();
                                                            getQuestionAndStartGame("getDrivingQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 19) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ19();
                                                            getQuestionAndStartGame("getLogoQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 20) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ20();
                                                            getQuestionAndStartGame("getMashinQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 21) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ21();
                                                            getQuestionAndStartGame("getLiteratureQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 22) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ22();
                                                            getQuestionAndStartGame("getFootbalistNameQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 23) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ23();
                                                            getQuestionAndStartGame("getNameQuestionById", "GoldenTicket");

                                                            //---------------- all subject --------------------
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 24) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ24();
                                                            getQuestionAndStartGame("getAllSubjectQuestionById", "GoldenTicket");
                                                        } else {
                                                            if (getContext() != null) {
                                                                Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    } else {
                                                        //puchaseTickect
                                                        purchaseTicket("بلیط طلایی");
                                                    }

                                                } else if (matchType.equals("Match")) {//........... Match
                                                    //........... check ticket
                                                    int ticket = (Main.ticketD.compareTo(Main.today) == 0) ? Main.ticket : 0;
                                                    // Match uses the daily ticket pair, ticket and
                                                    // ticketD, with the same date rule, and passes
                                                    // "Ticket" as the ticket type. Its subject-to-method
                                                    // mapping is the same as League's.
                                                    if ((Main.clients2.get(0).getTicket() + ticket) > 0) {//..everyThink is Ok
                                                        if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 1) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ1();
                                                            getQuestionAndStartGame("getPublicQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 2) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ2();
                                                            getQuestionAndStartGame("getIQQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 3) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ3();
                                                            getQuestionAndStartGame("getEnglishQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 4) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ4();
                                                            getQuestionAndStartGame("getElmiQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 5) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ5();
                                                            getQuestionAndStartGame("getHistoryQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 6) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ6();
                                                            getQuestionAndStartGame("getMaarefQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 7) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ7();
                                                            getQuestionAndStartGame("getFootballQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 8) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ8();
                                                            getQuestionAndStartGame("getSportQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 9) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ9();
                                                            getQuestionAndStartGame("getContryCityQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 10) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ10();
                                                            getQuestionAndStartGame("getPoemQuestionById", "Ticket");

                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 11) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ11();
                                                            getQuestionAndStartGame("getDictationQuestionById", "Ticket");

                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 12) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ12();
                                                            getQuestionAndStartGame("getGuessPictureQuestionById", "Ticket");


                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 13) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ13();
                                                            getQuestionAndStartGame("getCinemaQuestionById", "Ticket");

                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 14) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ14();
                                                            getQuestionAndStartGame("getCelebrityQuestionById", "Ticket");


                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 15) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ15();
                                                            getQuestionAndStartGame("getCheckeredPhotoQuestionById", "Ticket");


                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 16) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ16();
                                                            getQuestionAndStartGame("getDahe60QuestionById", "Ticket");

                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 17) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ17();
                                                            getQuestionAndStartGame("getFlagQuestionById", "Ticket");

                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 18) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ18();
                                                            getQuestionAndStartGame("getDrivingQuestionById", "Ticket");

                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 19) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ19();
                                                            getQuestionAndStartGame("getLogoQuestionById", "Ticket");


                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 20) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ20();
                                                            getQuestionAndStartGame("getMashinQuestionById", "Ticket");


                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 21) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ21();
                                                            getQuestionAndStartGame("getLiteratureQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 22) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ22();
                                                            getQuestionAndStartGame("getFootbalistNameQuestionById", "Ticket");
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 23) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ23();
                                                            getQuestionAndStartGame("getNameQuestionById", "Ticket");

                                                            //---------------- all subject --------------------
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 24) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ24();
                                                            getQuestionAndStartGame("getAllSubjectQuestionById", "Ticket");
                                                        } else {
                                                            if (getContext() != null) {
                                                                Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    } else {
                                                        //buyTicket
                                                        purchaseTicket("بلیط روزانه");
                                                    }

                                                } else if (matchType.equals("Pictorial")) {//.............. MiniGame

                                                    //........... check ticket
                                                    int golden = (Main.goldenTicketD.compareTo(Main.today) == 0) ? Main.goldenTicket : 0;
                                                    if ((Main.clients2.get(0).getGoldenTicket() + golden) > 0) {
                                                        // Pictorial accepts only subject ids 25 to 28, each
                                                        // with its own method and getValidQ25 to getValidQ28
                                                        // size. Other ids get the undefined-match toast.
                                                        if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 25) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ25();
                                                            getQuestionAndStartGame("getPicFootballQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 26) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ26();
                                                            getQuestionAndStartGame("getPicCinemaQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 27) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ27();
                                                            getQuestionAndStartGame("getPicTorismQuestionById", "GoldenTicket");
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 28) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ28();
                                                            getQuestionAndStartGame("getPicEnglishQuestionById", "GoldenTicket");
                                                        } else {
                                                            if (getContext() != null) {
                                                                Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    } else {
                                                        //puchaseTickect
                                                        purchaseTicket("بلیط طلایی");
                                                    }

                                                } else if (matchType.equals("QPictorial")) {//..................QPictorial

                                                    //........... check ticket
                                                    int golden = (Main.goldenTicketD.compareTo(Main.today) == 0) ? Main.goldenTicket : 0;
                                                    if ((Main.clients2.get(0).getGoldenTicket() + golden) > 0) {
                                                        // QPictorial accepts only subject 12, drawing ids
                                                        // from the getValidQ12 range.
                                                        if (Main.qPictorialModelArray.get(matchNo).getLeagueSubject() == 12) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ12();
                                                            getQuestionAndStartGame("getGuessPictureQuestionById", "GoldenTicket");
                                                        } else {
                                                            if (getContext() != null) {
                                                                Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    } else {
                                                        //puchaseTickect
                                                        purchaseTicket("بلیط طلایی");
                                                    }

                                                } else if (matchType.equals("PPictorial")) {//.................PPictorial

                                                    //........... check ticket
                                                    int golden = (Main.goldenTicketD.compareTo(Main.today) == 0) ? Main.goldenTicket : 0;
                                                    if ((Main.clients2.get(0).getGoldenTicket() + golden) > 0) {
                                                        // PPictorial also requires subject 12 and takes its
                                                        // id range from getValidQ12.
                                                        if (Main.pPictorialModelArray.get(matchNo).getLeagueSubject() == 12) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ12();
                                                            getQuestionAndStartGame("getMusicQuestionById", "GoldenTicket");
                                                        } else {
                                                            if (getContext() != null) {
                                                                Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    } else {
                                                        //puchaseTickect
                                                        purchaseTicket("بلیط طلایی");
                                                    }

                                                } else if (matchType.equals("FPictorial")) {//....... fPictorial
                                                    // FPictorial is gated by Main.flag alone, with no
                                                    // date check and no server-side count; zero or fewer
                                                    // flags lead to the flag purchase prompt.
                                                    if (Main.flag > 0) {
                                                        if (Main.fPictorialModelArray.get(matchNo).getLeagueSubject() == 12) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ12();
                                                            getQuestionAndStartGame("getMusicQuestionById", "GoldenTicket");
                                                        } else {
                                                            if (getContext() != null) {
                                                                Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    } else {
                                                        purchaseTicket("پرچم");
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {
                                    }
                                }, false, false);
                            }

                            @Override
                            public void onTryFinished() {
                            }
                        }, false, false);
                    }
                }

                break;

        }

    }

    //............... purchaseTicket
    private void purchaseTicket(String string) {
        // Shows a notice that the named ticket type is missing. The label chooses the message body
        // and the icon: the flag label gets its own longer text and the flag icon, the
        // golden-ticket label uses newss, and any other label uses newc. The title is the label
        // followed by a fixed phrase.
        try {
            if (fm == null) {
                fm = getParentFragmentManager();
            }

            String not = "";
            if (string.equals("پرچم")) {
                not = " ندارید! می توانید در فروشگاه بلیط طلایی تهیه کنید و بلیط طلایی را در کیف پول به پرچم تبدیل نمایید و در لیگ پرچم داران شرکت نمایید.";
            } else {
                not = " ندارید! می توانید خرید کنید و به رقابت ادامه دهید. خرید می کنید ؟";
            }

            int icon = 0;
            if (string.equals("پرچم")) {
                icon = R.mipmap.flag;
            } else if (string.equals("بلیط طلایی")) {
                icon = R.mipmap.newss;
            } else {
                icon = R.mipmap.newc;
            }


            Notice_Dialog notice = new Notice_Dialog(string + " ندارید ", string + not, icon, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                @Override
                public void onYesClicked() {
                    if (getContext() != null) {

                        // On Yes with market 4, the version is fetched first. If getNeedCheckIpUrl
                        // is 1, a geo lookup then chooses between the shop and an unavailable
                        // toast via MainActivity.isIr. With any other value the shop opens
                        // directly.
                        if (MainActivity.market == 4) {

                            getData("getVersion", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {

                                    // market is read again after getVersion completes, so the shop
                                    // path runs only if it is still 4 at that point.
                                    if (MainActivity.market == 4) {
                                        if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                            //........... check region before opening the shop
                                            getData("getGeo", new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {
                                                    // isIr is read after getGeo reports success, so the
                                                    // region decision uses the value that call leaves
                                                    // behind.
                                                    if (MainActivity.isIr) {
                                                        startActivity(new Intent(getContext(), Froshgah.class));
                                                    } else {
                                                        Toast.makeText(getContext(), "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                    }
                                                }

                                                @Override
                                                public void onTryFinished() {
                                                    Toast.makeText(getContext(), "tryFinished", Toast.LENGTH_SHORT).show();
                                                }
                                            }, false, false);
                                        } else {
                                            startActivity(new Intent(getContext(), Froshgah.class));
                                        }
                                    }
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, true, true);

                        } else {
                            //........... other market
                            MainActivity.isIr = true;
                            // Other markets set isIr to true and open the shop without a version
                            // or region check.
                            startActivity(new Intent(getContext(), Froshgah.class));
                        }
                    } else {
                        MainActivity.isIr = true;
                        if (getContext() != null)
                            startActivity(new Intent(getContext(), Froshgah.class));
                    }

                }

                @Override
                public void onNoClicked() {

                }

                @Override
                public void onOkClicked() {
                    // OK closes this dialog when a context is still present; No leaves everything
                    // as it is.
                    if (getContext() != null) {
                        MatchDisc_Dialog.this.dismissAllowingStateLoss();
                    }
                }
            });

            notice.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ex) {
        }
    }

    //......................... Starting  for universal Games
    private void getQuestionAndStartGame(String method, String ticketType) {
        // Builds ids 1 to questionTableSize - 1 in a fresh list, shuffles it, resets the List
        // counters, and takes the first shuffled id as List.questionNu. With questionTableSize 5
        // the list is [1, 2, 3, 4]; a shuffle might give [3, 1, 4, 2], making questionNu 3. A size
        // of 1 or less leaves the list empty, and get(0) throws IndexOutOfBoundsException.
        List.questionRand = new ArrayList<Integer>();
        for (int i = 1; i < questionTableSize; i++) {
            List.questionRand.add(i);
        }
        Collections.shuffle(List.questionRand);
        List.counterQuestion = 0;
        List.counter = 0;
        List.questionNu = List.questionRand.get(List.counter);

        // The launch needs an attached activity. compareTo(...) == 0 is an exact string match, and
        // Match, League, QPictorial, PPictorial and FPictorial all lead to the same launcher.
        if (getActivity() != null) {

            if (matchType.compareTo("Match") == 0) {
                goToQuestionGuessPicture();
            }
            if (matchType.compareTo("League") == 0) {
                goToQuestionGuessPicture();
            }
            if (matchType.compareTo("QPictorial") == 0) {
                goToQuestionGuessPicture();
            }
            if (matchType.compareTo("PPictorial") == 0) {
                goToQuestionGuessPicture();
            }
            if (matchType.compareTo("FPictorial") == 0) {
                goToQuestionGuessPicture();
            }

        }
    }

    /**
     * Picks QuestionFlag for FPictorial and Question otherwise, and passes the type, index, time
     * and subject. MatchTime is replaced by the model's answer time for the known types, and no
     * End extra is added, unlike the WinnerBoard intents. After the activity starts, lockPage is
     * cleared and the dialog is dismissed with state loss allowed.
     */
    private void goToQuestionGuessPicture() {
        Intent intent;
        if (matchType.equals("FPictorial")) {
            intent = new Intent(getActivity(), QuestionFlag.class);
        } else {
            intent = new Intent(getActivity(), Question.class);
        }

        intent.putExtra("MatchType", matchType);
        intent.putExtra("MatchNo", matchNo);
        intent.putExtra("MatchTime", matchTime);
        intent.putExtra("MatchSubject", matchSubject);

        if (matchType != null) {
            if (matchType.equals("Match")) {
                intent.putExtra("MatchTime", Main.todayMatchArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("League") || matchType.equals("Pictorial")) {
                intent.putExtra("MatchTime", Main.leagueModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("QBezan")) {
                intent.putExtra("MatchTime", Main.qBezanModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("QPictorial")) {
                intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("PPictorial")) {
                intent.putExtra("MatchTime", Main.pPictorialModelArray.get(matchNo).getAnswerTime());
            } else if (matchType.equals("FPictorial")) {
                intent.putExtra("MatchTime", Main.fPictorialModelArray.get(matchNo).getAnswerTime());
            }
        }

        // startActivity runs while the fragment is still attached; the dismiss comes afterwards,
        // so the launch is not tied to a detached fragment.
        startActivity(intent);
        lockPage = false;
        dismissAllowingStateLoss();

    }

    //callBack
    interface MethodFinished {
        /**
         * Called by the getData and postData listeners after a successful response, right after
         * the retry counter is reset.
         */
        void onMethodFinished();

        /**
         * Called by tryAgainMethod when the automatic retries reach tryCounterLimit, just before
         * the TryAgain_Dialog is shown.
         */
        void onTryFinished();
    }
}
