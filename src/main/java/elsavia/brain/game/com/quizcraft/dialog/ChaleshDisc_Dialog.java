/*
 * Shows a full-screen details dialog for one match, chosen by the MatchType and MatchNo arguments.
 * It fills the product, prize, subject and player views and a table of up to 15 rank rows from the
 * matching entry in Main's Chalesh, today-match or league list. Once a getDateTime request
 * succeeds, a Handler ticks once a second, counting down from the Main clock to the End argument
 * and pausing every det3 ticks for another getDateTime request. The start button chains
 * getDateTime and getClient2ByToken, checks account state, the time window and the entry ticket,
 * then shuffles question IDs into List and opens Question. The winner button opens WinnerBoard.
 * Every server call goes through getData or postData, which share MainActivity.tryCounter with
 * tryAgainMethod for bounded retries.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import com.airbnb.lottie.LottieAnimationView;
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
import elsavia.brain.game.com.quizcraft.activity_match.WinnerBoard;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Version_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Sentence_DF;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

/**
 * Handles clicks on tv_start and tv_winnerTable through onClick. The no-argument onDismiss further
 * down cannot override DialogFragment's onDismiss(DialogInterface), so it is the method supplied
 * for Frag.CallBackListener. One instance serves one match, and its state lives in the fields
 * below between onCreateView and the click handlers.
 */
public class ChaleshDisc_Dialog extends DialogFragment implements View.OnClickListener, Frag.CallBackListener {

    /**
     * Bound once in onCreateView. tv_timer2 carries the countdown text and its colour, which
     * alternates on each tick in the last hour, and tv_start is re-enabled by every tick until the
     * countdown ends.
     */
    private TextView tv_product, tv_nuOfPlayers, tv_subject, tv_message, tv_prize, tv_winnerTable, tv_start, tv_time, tv_barge,tv_timer2,tv_timer1;
    private ImageView iv_product, iv_momey, iv_arrow,iv_subject;
    private LottieAnimationView iv_clock;
    /**
     * lay_prize is the prize table container. lay_barge toggles it: it is shown at MATCH_PARENT
     * size when opened and set back to WRAP_CONTENT and GONE by closeBarge.
     */
    private LinearLayoutCompat lay_timer,lay_prize, lay_barge;
    private View progress_wait;

    /**
     * Filled lazily from getParentFragmentManager the first time a request or child dialog needs
     * it, then reused for every later show call in this dialog.
     */
    private FragmentManager fm;
    /**
     * Replaced in updateUI by the entry for matchType and matchNo. If the arguments are missing or
     * the type is not one of the four handled strings, it stays the empty model created here.
     */
    private MatchModel matchModel;
    private HistoryUserPlayModel historyUserPlayModel1 = new HistoryUserPlayModel();
    private boolean isUserPlayBefore = false;
    /**
     * Turns true when the countdown decides the dialog must close. From then on both buttons
     * return at once and the tick loop is no longer reposted, either from finally or from the
     * refresh callback.
     */
    boolean isFinishDialogOpen = false;

    /**
     * matchNo indexes one of Main's three match lists depending on matchType. matchTime,
     * matchSubject and end come from arguments in updateUI. questionTableSize keeps its preset
     * value only until a start click copies a getValidQn count into it.
     */
    private int matchNo, matchTime = 10, matchSubject = 1, questionTableSize = 1426;
    /**
     * Holds one of "Chalesh", "Match", "League" or "Pictorial" for the views and requests to be
     * filled. Any other value leaves the inflated layout as it is and makes the start button's
     * type checks fall through with no action.
     */
    private String matchType;

    /**
     * condition is recomputed on every button click and is true only when a forced update applies.
     * isBargeOpened tracks the prize table toggle. lockPage blocks both buttons while a start or
     * board request is being handled.
     */
    private boolean condition = false, isBargeOpened = false, lockPage = false;

    /**
     * Row n of the prize table is visible only when the computed row count in updateUI is greater
     * than n minus 1, so rows fill from the top and never leave gaps.
     */
    private LinearLayout row1, row2, row3, row4, row5, row6, row7, row8, row9,row10, row11, row12, row13, row14, row15;
    /**
     * tv_userPrize n receives rank prize n formatted with the currency, or a fixed non-cash label
     * for a Chalesh match whose total prize is zero.
     */
    private TextView tv_userPrize1, tv_userPrize2, tv_userPrize3, tv_userPrize4, tv_userPrize5;
    private TextView tv_userPrize6, tv_userPrize7, tv_userPrize8, tv_userPrize9, tv_userPrize10, tv_userPrize11, tv_userPrize12, tv_userPrize13, tv_userPrize14, tv_userPrize15;
    /**
     * In row n, the gold, blue and heart icons show independently: each shows when its own count
     * parsed from det1 is at least n.
     */
    private ImageView gold1, gold2, gold3, gold4, gold5, gold6, gold7, gold8, gold9, gold10, gold11, gold12, gold13, gold14, gold15;
    private ImageView blue1, blue2, blue3, blue4, blue5, blue6, blue7, blue8, blue9, blue10, blue11, blue12, blue13, blue14, blue15;
    private ImageView heart1, heart2, heart3, heart4, heart5, heart6, heart7, heart8, heart9, heart10, heart11, heart12, heart13, heart14, heart15;

    /**
     * Split out of timeDifference on every tick: hour is whole hours, remainderSeconds what is
     * left, then min and sec. With Java's truncating division, a negative difference gives
     * negative parts.
     */
    private int  hour, min,sec,remainderSeconds;
    /**
     * now is a seconds-of-day clock taken from Main's hour, minute and second and advanced by one
     * per tick. end is the End argument on the same scale, and timeDifference is end minus now.
     */
    private int  timeDifference, now,end;
    /**
     * Counts ticks since the last time refresh. When it reaches the det3 value from the first
     * general info entry, the loop pauses for a getDateTime request and the count restarts at
     * zero.
     */
    private int counterUpdate;
    /**
     * Both are created in configTimer. The runnable reposts itself through this handler, and
     * onDestroy and onDismiss remove it so no tick runs after the dialog goes away.
     */
    Handler handler;
    Runnable runnable;
    TextView h1, h0,m1,m0,s1,s0,twodot0,twodot1;


    /**
     * Binds every view first, because updateUI sets row and icon visibility with no null checks.
     * It then fills the views and starts the time request through updateUI, and only after that
     * attaches the click listeners, so a click cannot reach onClick before matchType and matchNo
     * are read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_chalesh_disc_dialog, container, false);

        tv_product = view.findViewById(R.id.tv_product);
        iv_product = view.findViewById(R.id.iv_product);
        lay_timer = view.findViewById(R.id.lay_timer);
        iv_clock = view.findViewById(R.id.iv_clock);
        tv_timer1 = view.findViewById(R.id.tv_timer1);
        tv_timer2 = view.findViewById(R.id.tv_timer2);
        iv_subject = view.findViewById(R.id.iv_subject);
        progress_wait = view.findViewById(R.id.progress_wait);
        iv_momey = view.findViewById(R.id.iv_momey);
        tv_nuOfPlayers = view.findViewById(R.id.tv_nuOfPlayers);
        tv_subject = view.findViewById(R.id.tv_subject);
        tv_message = view.findViewById(R.id.tv_message);
        tv_prize = view.findViewById(R.id.tv_prize);
        tv_winnerTable = view.findViewById(R.id.tv_winnerTable);
        tv_start = view.findViewById(R.id.tv_start);
        tv_time = view.findViewById(R.id.tv_time);
        lay_prize = view.findViewById(R.id.lay_prize);
        lay_barge = view.findViewById(R.id.lay_barge);
        tv_barge = view.findViewById(R.id.tv_barge);
        iv_arrow = view.findViewById(R.id.iv_arrow);

        // Toggles the prize table. The first click fades lay_prize in, stretches it and hides the
        // toggle itself. The else branch hands closing to closeBarge, the method that sets
        // isBargeOpened back to false.
        lay_barge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening path: the fade-in animation starts on lay_prize before its layout
                // parameters and visibility change, so the new size and the fade show together in
                // the next layout pass.
                if (!isBargeOpened) {
                    YoYo.with(Techniques.FadeIn)
                            .duration(1000)
                            .onEnd(new YoYo.AnimatorCallback() {
                                @Override
                                public void call(Animator animator) {
                                }
                            })
                            .playOn(lay_prize);
                    // The cast assumes lay_prize sits inside a LinearLayoutCompat. With any other
                    // parent the layout params are of a different class and the cast throws
                    // ClassCastException.
                    LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) lay_prize.getLayoutParams();
                    params.width = LinearLayoutCompat.LayoutParams.MATCH_PARENT;
                    params.height = LinearLayoutCompat.LayoutParams.MATCH_PARENT;
                    params.leftMargin = 1;
                    params.rightMargin = 1;
                    params.bottomMargin = 10;
                    lay_prize.setLayoutParams(params);

                    // The view becomes visible only after the new parameters are applied, so it
                    // never shows at its old wrapped size.
                    lay_prize.setVisibility(View.VISIBLE);
                    iv_arrow.setRotation(360);
                    tv_barge.setText("کمتــر");
                    // Hiding lay_barge here removes the control that would call closeBarge, so
                    // with the table open the else branch above is reached only if lay_barge is
                    // made visible again elsewhere.
                    lay_barge.setVisibility(View.GONE);
                    isBargeOpened = true;
                } else {
                    closeBarge();
                }

            }
        });

        // All 15 rows with their heart, blue, prize and gold views must be found here, before
        // updateUI runs, since updateUI writes to them directly for every row up to the computed
        // count.
        row1 = view.findViewById(R.id.row1);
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

        // Called after every view lookup. It reads the arguments, starts the getDateTime request
        // that later starts configTimer, and fills the match views and the prize table.
        updateUI();

        // Both buttons route to onClick, which tells them apart by view id.
        tv_start.setOnClickListener(this);
        tv_winnerTable.setOnClickListener(this);

        // getDialog can be null when the fragment is not shown as a dialog, so the cancel listener
        // is attached only when a dialog exists.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // dismissAllowingStateLoss closes the fragment even after its state has been
                    // saved, where a plain dismiss would throw IllegalStateException.
                    dismissAllowingStateLoss();
                }
            });
        }

        return view;
    }

    /**
     * Reverses the opening path of the lay_barge listener: fades lay_prize out, shrinks it back to
     * wrapped size with the same margins, hides it, rotates the arrow to 180, restores the toggle
     * label and clears isBargeOpened.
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
        params.width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
        params.leftMargin = 1;
        params.rightMargin = 1;
        params.bottomMargin = 10;
        lay_prize.setLayoutParams(params);

        // Setting GONE right after starting the fade-out hides the table at once, and the
        // WRAP_CONTENT size set above is the one it has when next opened.
        lay_prize.setVisibility(View.GONE);
        iv_arrow.setRotation(180);
        tv_barge.setText("جــــوایز");
        isBargeOpened = false;
    }

    /**
     * Starts the one-second countdown loop. It is called only from the success callback of the
     * getDateTime request in updateUI, so the Main clock fields it reads have been filled by that
     * request's handling.
     */
    private void configTimer() {
        YoYo.with(Techniques.Landing)
                .duration(150)
                .playOn(lay_timer);
         // Seconds since midnight from the Main clock. For example 13:58:30 gives 13*3600 + 58*60
         // + 30 = 50310.
         now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
         // With end 50400 and now 50310 this starts at 90 seconds. The first tick adds one before
         // recomputing, so the first value shown is 89.
         timeDifference = end - now;
         // All split values and the refresh counter start at zero, so the first check of
         // counterUpdate against det3 happens only after the first tick's increment.
         hour= 0;  remainderSeconds =0; min =0;  sec =0;  counterUpdate =0;

        // The no-argument Handler binds to the Looper of the thread running configTimer, and every
        // tick runs there and touches the views directly.
        handler = new Handler();

        // Each tick advances the local clock, redraws the countdown, re-enables the buttons,
        // decides whether the match window has closed, and every det3 ticks pauses for a server
        // time request. The finally block decides whether the next tick is posted.
        runnable = new Runnable() {
            @Override
            public void run() {

                // Any exception inside the tick, such as a parseInt failure on a det field, is
                // swallowed, and finally still decides whether to post again.
                try {

                    // The clock is advanced locally by one second per tick, not re-read from Main,
                    // so between refreshes it drifts with any delay in Handler delivery.
                    now += 1;
                    timeDifference = end - now;

                    // Example: timeDifference 3725 gives hour 1, remainderSeconds 125, min 2, sec
                    // 5. A value of 89 gives hour 0, min 1, sec 29.
                    hour = timeDifference / 3600;
                    remainderSeconds = timeDifference % 3600;

                    min = remainderSeconds / 60;
                    sec = remainderSeconds % 60;

                    // Runs before the end checks below, so the last tick before closing still
                    // draws its value, and the closing branches then overwrite the text.
                    updateTimer();
                    tv_start.setEnabled(true);
                    tv_start.setText("شروع");
                    tv_winnerTable.setEnabled(true);
                    counterUpdate += 1;

                    // True exactly when timeDifference is zero or more. Java division truncates
                    // toward zero, so any negative difference leaves at least one negative part,
                    // for example -5 gives sec -5 and -3600 gives hour -1, which sends control to
                    // the else branch.
                    if (hour / 10 >= 0 && hour % 10 >= 0 && min / 10 >= 0 && min % 10 >= 0 && sec / 10 >= 0 && sec % 10 >= 0) {

                        // While the countdown is still at or above zero, the dialog closes early
                        // once now is at most the det2 value of the first general info entry,
                        // unless the test mode and exitFinishTime flags are both set. For example
                        // det2 30000 and now 29000 close it.
                        if (now <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen && (!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                            // Disables start, stops the clock animation and writes a fixed end
                            // label before removing the pending callback, so nothing further
                            // changes tv_timer2.
                            tv_start.setEnabled(false);
                            iv_clock.cancelAnimation();
                            tv_timer2.setText("تمام شد");
                            if (handler != null)
                                handler.removeCallbacks(runnable);
                            // Setting this flag is what stops both the finally block and the
                            // refresh callback from posting another tick, and it makes both
                            // buttons return early.
                            isFinishDialogOpen = true;
                            // dismissAllowingStateLoss runs only while the fragment is attached to
                            // an activity.
                            if (getActivity() != null)
                                dismissAllowingStateLoss();

                            h0.setText(" ");
                            h1.setText(" ");
                            m0.setText(" ");
                            m1.setText(" ");
                            s0.setText(" ");
                            s1.setText(" ");
                        }
                    } else {
                        // Countdown has gone below zero. The dialog closes the same way as above,
                        // again unless both test flags are set. In test mode with exitFinishTime
                        // set, the negative count keeps ticking and updateTimer shows it as
                        // described there.
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                            tv_start.setEnabled(false);
                            iv_clock.cancelAnimation();
                            tv_timer2.setText("تمام شد");
                            if (handler != null)
                                handler.removeCallbacks(runnable);
                            isFinishDialogOpen = true;
                            if (getActivity() != null)
                                dismissAllowingStateLoss();

                            h0.setText(" ");
                            h1.setText(" ");
                            m0.setText(" ");
                            m1.setText(" ");
                            s0.setText(" ");
                            s1.setText(" ");
                        }
                    }

                    // After det3 ticks, for example 60, the loop pauses, fetches the server time
                    // and resumes from the callback. det3 is parsed on every tick, and a
                    // non-numeric value throws into the swallowed catch.
                    if (counterUpdate == Integer.parseInt(Main.generalInfoModels.get(0).getDet3())) {
                        if (handler != null)
                            handler.removeCallbacks(runnable);

                        // Resetting to zero here also makes the finally block skip its repost, so
                        // during the refresh the only path that restarts the loop is the success
                        // callback below.
                        counterUpdate = 0;

                        // The callback redraws from the current hour, min and sec fields without
                        // recomputing now from Main, then schedules the next tick. If retries run
                        // out, onTryFinished does nothing, so the countdown stays stopped.
                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                YoYo.with(Techniques.Landing)
                                        .duration(150)
                                        .playOn(lay_timer);
                                updateTimer();
                                // Resumes ticking only if the dialog is still attached and has not
                                // been closed by the countdown in the meantime.
                                if (handler != null && !isFinishDialogOpen && getActivity() != null)
                                    handler.postDelayed(runnable, 1000L);

                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);
                    }

                } catch (Exception ignored) {
                } finally {
                    // Normal path for scheduling the next tick. It is skipped right after a
                    // refresh request, since counterUpdate was reset to zero, and once the
                    // countdown has closed the dialog.
                    if (counterUpdate != 0 && !isFinishDialogOpen) {
                        handler.postDelayed(runnable, 1000L);
                    }
                }


            }
        };
        // The first tick runs one second after configTimer, so tv_timer2 keeps its layout text
        // until then.
        handler.postDelayed(runnable, 1000L);
    }

    /**
     * Formats the split countdown into tv_timer2. With one hour or more it shows hours and minutes
     * in black. With zero hours it shows seconds alone when min is 0, otherwise minutes and
     * seconds, and the colour flips between black and red on each tick. A negative hour gives an
     * empty text.
     */
    private void updateTimer() {
        String time = "";

        // Example: hour 2, min 5 gives the hour-and-minute text with seconds left out, always in
        // black.
        if (hour > 0) {
            time = String.valueOf(hour) + " ساعت و "+String.valueOf(min)+" دقیقه";
            tv_timer2.setTextColor(Color.BLACK);

        } else {
            if (hour == 0) {
                if (min==0) {
                    time = String.valueOf(sec) + " ثانیه";
                }else { time = String.valueOf(min) + " دقیقه و "+String.valueOf(sec)+" ثانیه";}

                // Even seconds are black and odd seconds red, for example sec 29 is red and sec 28
                // black, which makes the text blink once per tick in the last hour. Negative odd
                // seconds give remainder -1, which is not 0, so they also show red.
                if (sec % 2 == 0) {
                    tv_timer2.setTextColor(Color.BLACK);
                } else {
                    tv_timer2.setTextColor(Color.RED);
                }

            } else {
                // Reached only when hour is negative, that is when at least 3600 seconds have
                // passed since end, so the countdown text is cleared.
                time = "";
            }
        }
        // Both labels are rewritten on every call, including the refresh callback, so any end
        // label written before is replaced if a tick runs later.
        tv_timer1.setText("زمان باقیمانده");
        tv_timer2.setText(time);

    }

    /**
     * Without arguments nothing is filled, no time request is made and the countdown never starts.
     * With arguments, the time request is issued first and the views are filled right after
     * without waiting for its result, since they depend only on Main's match lists.
     */
    private void updateUI() {
        matchModel = new MatchModel();
        if (getArguments() != null) {

            // MatchNo must be a valid index into the list chosen by MatchType, otherwise the get
            // calls below throw IndexOutOfBoundsException.
            matchNo = getArguments().getInt("MatchNo");
            matchType = getArguments().getString("MatchType");
            matchTime = getArguments().getInt("MatchTime");
            matchSubject = getArguments().getInt("MatchSubject");
            // Match end time as seconds since midnight, on the same scale as now in configTimer.
            // An absent key reads as 0.
            end = getArguments().getInt("End");

            // Only success starts configTimer. When retries run out, a toast reports the server
            // problem and the shared retry counter is cleared so later requests start from zero.
            getData("getDateTime", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    configTimer();

                }

                @Override
                public void onTryFinished() {
                    if (getContext() != null)
                        Toast.makeText(getContext(), "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    MainActivity.tryCounter = 0;
                }
            }, false, false);

            // The pattern groups digits in threes with the default locale's grouping separator,
            // for example 1500000 becomes 1,500,000. Fractions are rounded away since the pattern
            // has no decimal part.
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
            if (matchType != null) {
                // The three list-backed cases fill the same views the same way and differ only in
                // the list read from and in Chalesh's prize and image handling. League and
                // Pictorial share the league list.
                switch (matchType) {
                    case "Chalesh":
                        // For Chalesh, matchModel is read from chaleshModelArray at matchNo. The
                        // prize table further down also reads getPrize from this same entry.
                        matchModel = Main.chaleshModelArray.get(matchNo);

                        // Maps the entry's table name to a product label and icon. An empty name
                        // hides the icon and clears its image, and any unlisted name falls to the
                        // default label with the rank_null icon.
                        switch (matchModel.getTableName()) {
                            case "diamond":
                                tv_product.setText("الماس");
                                iv_product.setImageResource(R.mipmap.rank_null);
                                break;
                            case "coin":
                                tv_product.setText("سکه");
                                iv_product.setImageResource(R.mipmap.newc);
                                break;
                            case "goldenTicket":
                                tv_product.setText("بلیط طلایی");
                                iv_product.setImageResource(R.mipmap.golden_ticket);
                                break;
                            case "ticket":
                                tv_product.setText("بلیط روزانه");
                                iv_product.setImageResource(R.mipmap.ticket);
                                break;
                            case "":
                                tv_product.setText(" ندارد");
                                iv_product.setVisibility(View.GONE);
                                iv_product.setImageResource(0);
                                break;
                            default:
                                tv_product.setText("ورودی ندارد");
                                iv_product.setImageResource(R.mipmap.rank_null);
                                break;
                        }

                        tv_nuOfPlayers.setText(String.valueOf(matchModel.getNuOfPlayers()));
                        tv_message.setText(matchModel.getMatchDisc());
                        tv_subject.setText(StaticUtils.getMatchNameById(matchModel.getLeagueSubject()));
                        // A positive prize is shown formatted with the currency, and the currency
                        // string picks the money icon. Zero or less shows a fixed non-cash label
                        // instead.
                        if (matchModel.getPrize() > 0) {
                            tv_prize.setText(String.format("%s  %s", String.valueOf(decimalFormat.format(matchModel.getPrize())), matchModel.getCurency()));
                            if (matchModel.getCurency().equals("دلار")) {
                                iv_momey.setImageResource(R.mipmap.dolar);
                            } else {
                                iv_momey.setImageResource(R.mipmap.toman1);
                            }
                        } else {
                            tv_prize.setText("غیر نقدی..");
                        }
                        // Main.nuOfQuestionAtFirst is shared static state written for every match
                        // type, so the value is the question count of the last match shown in this
                        // dialog.
                        Main.nuOfQuestionAtFirst = matchModel.getNuOfQuestion();
                        // For Chalesh this runs after the currency choice above, so the money icon
                        // ends up as roulette_logo whatever the currency.
                        iv_momey.setImageResource(R.mipmap.roulette_logo);
                        iv_subject.setImageResource(StaticUtils.getMatchLogoById(matchModel.getLeagueSubject()));

                    break;

                    case "Match":
                        // Match reads todayMatchArray at matchNo and fills the same views. Unlike
                        // Chalesh, the prize is always formatted, so a zero prize shows as 0 with
                        // the currency.
                        matchModel = Main.todayMatchArray.get(matchNo);

                        switch (matchModel.getTableName()) {
                            case "diamond":
                                tv_product.setText("الماس");
                                iv_product.setImageResource(R.mipmap.rank_null);
                                break;
                            case "coin":
                                tv_product.setText("سکه");
                                iv_product.setImageResource(R.mipmap.newc);
                                break;
                            case "goldenTicket":
                                tv_product.setText("بلیط طلایی");
                                iv_product.setImageResource(R.mipmap.golden_ticket);
                                break;
                            case "ticket":
                                tv_product.setText("بلیط روزانه");
                                iv_product.setImageResource(R.mipmap.ticket);
                                break;
                            case "":
                                tv_product.setText(" ندارد");
                                iv_product.setVisibility(View.GONE);
                                iv_product.setImageResource(0);
                                break;
                            default:
                                tv_product.setText("ورودی ندارد");
                                iv_product.setImageResource(R.mipmap.rank_null);
                                break;
                        }
                        tv_nuOfPlayers.setText(String.valueOf(matchModel.getNuOfPlayers()));
                        tv_message.setText(matchModel.getMatchDisc());
                        tv_subject.setText(StaticUtils.getMatchNameById(matchModel.getLeagueSubject()));
                        // The two %s slots take the grouped amount and the currency string
                        // separated by two spaces, for example 250,000 followed by the currency
                        // text.
                        tv_prize.setText(String.format("%s  %s", String.valueOf(decimalFormat.format(matchModel.getPrize())), matchModel.getCurency()));
                        Main.nuOfQuestionAtFirst = matchModel.getNuOfQuestion();
                        if (matchModel.getCurency().equals("دلار")) {
                            iv_momey.setImageResource(R.mipmap.dolar);
                        } else {
                            iv_momey.setImageResource(R.mipmap.toman1);
                        }
                        iv_subject.setImageResource(StaticUtils.getMatchLogoById(matchModel.getLeagueSubject()));
                    break;

                    // League and Pictorial both read leagueModelArray at matchNo. The start button
                    // later tells them apart only by the subject numbers each accepts.
                    case "League":
                    case "Pictorial":
                        matchModel = Main.leagueModelArray.get(matchNo);

                        switch (matchModel.getTableName()) {
                            case "diamond":
                                tv_product.setText("الماس");
                                iv_product.setImageResource(R.mipmap.rank_null);
                                break;
                            case "coin":
                                tv_product.setText("سکه");
                                iv_product.setImageResource(R.mipmap.newc);
                                break;
                            case "goldenTicket":
                                tv_product.setText("بلیط طلایی");
                                iv_product.setImageResource(R.mipmap.golden_ticket);
                                break;
                            case "ticket":
                                tv_product.setText("بلیط روزانه");
                                iv_product.setImageResource(R.mipmap.ticket);
                                break;
                            case "":
                                tv_product.setText(" ندارد");
                                iv_product.setVisibility(View.GONE);
                                iv_product.setImageResource(0);
                                break;
                            default:
                                tv_product.setText("ورودی ندارد");
                                iv_product.setImageResource(R.mipmap.rank_null);
                                break;
                        }
                        tv_nuOfPlayers.setText(String.valueOf(matchModel.getNuOfPlayers()));
                        tv_message.setText(matchModel.getMatchDisc());
                        tv_subject.setText(StaticUtils.getMatchNameById(matchModel.getLeagueSubject()));
                        tv_prize.setText(String.format("%s  %s", String.valueOf(decimalFormat.format(matchModel.getPrize())), matchModel.getCurency()));
                        Main.nuOfQuestionAtFirst = matchModel.getNuOfQuestion();
                        if (matchModel.getCurency().equals("دلار")) {
                            iv_momey.setImageResource(R.mipmap.dolar);
                        } else {
                            iv_momey.setImageResource(R.mipmap.toman1);
                        }
                        iv_subject.setImageResource(StaticUtils.getMatchLogoById(matchModel.getLeagueSubject()));

                    break;
                }
                // Chalesh and the other types share the row layout but differ in two ways: Chalesh
                // replaces the gold and blue icon images first, and its row count comes only from
                // det1, with no getRankPrizeNu floor.
                if (matchType.equals("Chalesh")) {
                    gold1.setImageResource(R.mipmap.roulette_logo);
                    gold2.setImageResource(R.mipmap.roulette_logo);
                    gold3.setImageResource(R.mipmap.roulette_logo);
                    gold4.setImageResource(R.mipmap.roulette_logo);
                    gold5.setImageResource(R.mipmap.roulette_logo);
                    gold6.setImageResource(R.mipmap.roulette_logo);
                    gold7.setImageResource(R.mipmap.roulette_logo);
                    gold8.setImageResource(R.mipmap.roulette_logo);
                    gold9.setImageResource(R.mipmap.roulette_logo);
                    gold10.setImageResource(R.mipmap.roulette_logo);
                    gold11.setImageResource(R.mipmap.roulette_logo);
                    gold12.setImageResource(R.mipmap.roulette_logo);
                    gold13.setImageResource(R.mipmap.roulette_logo);
                    gold14.setImageResource(R.mipmap.roulette_logo);
                    gold15.setImageResource(R.mipmap.roulette_logo);

                    blue1.setImageResource(R.mipmap.gold0);
                    blue2.setImageResource(R.mipmap.gold0);
                    blue3.setImageResource(R.mipmap.gold0);
                    blue4.setImageResource(R.mipmap.gold0);
                    blue5.setImageResource(R.mipmap.gold0);
                    blue6.setImageResource(R.mipmap.gold0);
                    blue7.setImageResource(R.mipmap.gold0);
                    blue8.setImageResource(R.mipmap.gold0);
                    blue9.setImageResource(R.mipmap.gold0);
                    blue10.setImageResource(R.mipmap.gold0);
                    blue11.setImageResource(R.mipmap.gold0);
                    blue12.setImageResource(R.mipmap.gold0);
                    blue13.setImageResource(R.mipmap.gold0);
                    blue14.setImageResource(R.mipmap.gold0);
                    blue15.setImageResource(R.mipmap.gold0);


                    // The icon counts start at zero, so a det1 that does not split into exactly
                    // three parts leaves every count at zero and hides all Chalesh rows.
                    int goldNumber = 0, blueNumber = 0, heartNumber = 0, rowNumber = 0;
                    try {
                        // det1 is split on single spaces. For example "3 5 2" gives gold 3, blue
                        // 5, heart 2. A value like "3 x 2" sets gold to 3 and then throws on x,
                        // leaving blue and heart at zero since the catch ignores it.
                        String[] strings = matchModel.getDet1().split(" ");
                        if (strings.length == 3) {

                            goldNumber = Integer.parseInt(strings[0]);
                            blueNumber = Integer.parseInt(strings[1]);
                            heartNumber = Integer.parseInt(strings[2]);

                        }
                    } catch (Exception e) {
                    }
                    // rowNumber becomes the largest of the three counts, so "3 5 2" shows five
                    // rows.
                    if (goldNumber > rowNumber) {
                        rowNumber = goldNumber;
                    }
                    if (blueNumber > rowNumber) {
                        rowNumber = blueNumber;
                    }
                    if (heartNumber > rowNumber) {
                        rowNumber = heartNumber;
                    }

                    // Each row block repeats the same pattern with threshold n minus 1: show the
                    // row, set its prize text, then show each icon whose count is at least n.
                    if (rowNumber > 0) {
                        row1.setVisibility(View.VISIBLE);

                        // A Chalesh entry with zero total prize shows the non-cash label in every
                        // visible row instead of its rank prize.
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize1.setText("جایزه غیر نقدی");
                        } else {tv_userPrize1.setText(decimalFormat.format(matchModel.getRankPrize1()) + " " + matchModel.getCurency());}

                        // With det1 "3 5 2", row 1 shows all three icons since every count is
                        // above 0.
                        if (goldNumber > 0) {
                            gold1.setVisibility(View.VISIBLE);
                        } else {
                            gold1.setVisibility(View.GONE);
                        }
                        if (blueNumber > 0) {
                            blue1.setVisibility(View.VISIBLE);
                        } else {
                            blue1.setVisibility(View.GONE);
                        }
                        if (heartNumber > 0) {
                            heart1.setVisibility(View.VISIBLE);
                        } else {
                            heart1.setVisibility(View.GONE);
                        }
                    } else {
                        row1.setVisibility(View.GONE);
                    }

                    // Row 2 needs rowNumber of at least 2. In the "3 5 2" example all three icons
                    // still show here, since 2 is not above heart's count only from row 3 on.
                    if (rowNumber > 1) {
                        row2.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize2.setText("جایزه غیر نقدی");
                        } else {tv_userPrize2.setText(decimalFormat.format(matchModel.getRankPrize2()) + " " + matchModel.getCurency());}

                        if (goldNumber > 1) {
                            gold2.setVisibility(View.VISIBLE);
                        } else {
                            gold2.setVisibility(View.GONE);
                        }
                        if (blueNumber > 1) {
                            blue2.setVisibility(View.VISIBLE);
                        } else {
                            blue2.setVisibility(View.GONE);
                        }
                        if (heartNumber > 1) {
                            heart2.setVisibility(View.VISIBLE);
                        } else {
                            heart2.setVisibility(View.GONE);
                        }
                    } else {
                        row2.setVisibility(View.GONE);
                    }
                    if (rowNumber > 2) {
                        row3.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize3.setText("جایزه غیر نقدی");
                        } else {tv_userPrize3.setText(decimalFormat.format(matchModel.getRankPrize3()) + " " + matchModel.getCurency());}

                        if (goldNumber > 2) {
                            gold3.setVisibility(View.VISIBLE);
                        } else {
                            gold3.setVisibility(View.GONE);
                        }
                        if (blueNumber > 2) {
                            blue3.setVisibility(View.VISIBLE);
                        } else {
                            blue3.setVisibility(View.GONE);
                        }
                        if (heartNumber > 2) {
                            heart3.setVisibility(View.VISIBLE);
                        } else {
                            heart3.setVisibility(View.GONE);
                        }
                    } else {
                        row3.setVisibility(View.GONE);
                    }
                    // In the "3 5 2" example row 4 shows only the blue icon: gold 3 and heart 2
                    // are not above 3, while blue 5 is.
                    if (rowNumber > 3) {
                        row4.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize4.setText("جایزه غیر نقدی");
                        } else {tv_userPrize4.setText(decimalFormat.format(matchModel.getRankPrize4()) + " " + matchModel.getCurency());}

                        if (goldNumber > 3) {
                            gold4.setVisibility(View.VISIBLE);
                        } else {
                            gold4.setVisibility(View.GONE);
                        }
                        if (blueNumber > 3) {
                            blue4.setVisibility(View.VISIBLE);
                        } else {
                            blue4.setVisibility(View.GONE);
                        }
                        if (heartNumber > 3) {
                            heart4.setVisibility(View.VISIBLE);
                        } else {
                            heart4.setVisibility(View.GONE);
                        }
                    } else {
                        row4.setVisibility(View.GONE);
                    }
                    if (rowNumber > 4) {
                        row5.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize5.setText("جایزه غیر نقدی");
                        } else {tv_userPrize5.setText(decimalFormat.format(matchModel.getRankPrize5()) + " " + matchModel.getCurency());}

                        if (goldNumber > 4) {
                            gold5.setVisibility(View.VISIBLE);
                        } else {
                            gold5.setVisibility(View.GONE);
                        }
                        if (blueNumber > 4) {
                            blue5.setVisibility(View.VISIBLE);
                        } else {
                            blue5.setVisibility(View.GONE);
                        }
                        if (heartNumber > 4) {
                            heart5.setVisibility(View.VISIBLE);
                        } else {
                            heart5.setVisibility(View.GONE);
                        }
                    } else {
                        row5.setVisibility(View.GONE);
                    }
                    // In the "3 5 2" example this row and every row after it are hidden, since
                    // rowNumber 5 is not above 5.
                    if (rowNumber > 5) {
                        row6.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize6.setText("جایزه غیر نقدی");
                        } else {tv_userPrize6.setText(decimalFormat.format(matchModel.getRankPrize6()) + " " + matchModel.getCurency());}

                        if (goldNumber > 5) {
                            gold6.setVisibility(View.VISIBLE);
                        } else {
                            gold6.setVisibility(View.GONE);
                        }
                        if (blueNumber > 5) {
                            blue6.setVisibility(View.VISIBLE);
                        } else {
                            blue6.setVisibility(View.GONE);
                        }
                        if (heartNumber > 5) {
                            heart6.setVisibility(View.VISIBLE);
                        } else {
                            heart6.setVisibility(View.GONE);
                        }
                    } else {
                        row6.setVisibility(View.GONE);
                    }
                    if (rowNumber > 6) {
                        row7.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize7.setText("جایزه غیر نقدی");
                        } else {tv_userPrize7.setText(decimalFormat.format(matchModel.getRankPrize7()) + " " + matchModel.getCurency());}

                        if (goldNumber > 6) {
                            gold7.setVisibility(View.VISIBLE);
                        } else {
                            gold7.setVisibility(View.GONE);
                        }
                        if (blueNumber > 6) {
                            blue7.setVisibility(View.VISIBLE);
                        } else {
                            blue7.setVisibility(View.GONE);
                        }
                        if (heartNumber > 6) {
                            heart7.setVisibility(View.VISIBLE);
                        } else {
                            heart7.setVisibility(View.GONE);
                        }
                    } else {
                        row7.setVisibility(View.GONE);
                    }
                    if (rowNumber > 7) {
                        row8.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize8.setText("جایزه غیر نقدی");
                        } else {tv_userPrize8.setText(decimalFormat.format(matchModel.getRankPrize8()) + " " + matchModel.getCurency());}

                        if (goldNumber > 7) {
                            gold8.setVisibility(View.VISIBLE);
                        } else {
                            gold8.setVisibility(View.GONE);
                        }
                        if (blueNumber > 7) {
                            blue8.setVisibility(View.VISIBLE);
                        } else {
                            blue8.setVisibility(View.GONE);
                        }
                        if (heartNumber > 7) {
                            heart8.setVisibility(View.VISIBLE);
                        } else {
                            heart8.setVisibility(View.GONE);
                        }
                    } else {
                        row8.setVisibility(View.GONE);
                    }
                    if (rowNumber > 8) {
                        row9.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize9.setText("جایزه غیر نقدی");
                        } else {tv_userPrize9.setText(decimalFormat.format(matchModel.getRankPrize9()) + " " + matchModel.getCurency());}

                        if (goldNumber > 8) {
                            gold9.setVisibility(View.VISIBLE);
                        } else {
                            gold9.setVisibility(View.GONE);
                        }
                        if (blueNumber > 8) {
                            blue9.setVisibility(View.VISIBLE);
                        } else {
                            blue9.setVisibility(View.GONE);
                        }
                        if (heartNumber > 8) {
                            heart9.setVisibility(View.VISIBLE);
                        } else {
                            heart9.setVisibility(View.GONE);
                        }
                    } else {
                        row9.setVisibility(View.GONE);
                    }
                    if (rowNumber > 9) {
                        row10.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize10.setText("جایزه غیر نقدی");
                        } else {tv_userPrize10.setText(decimalFormat.format(matchModel.getRankPrize10()) + " " + matchModel.getCurency());}

                        if (goldNumber > 9) {
                            gold10.setVisibility(View.VISIBLE);
                        } else {
                            gold10.setVisibility(View.GONE);
                        }
                        if (blueNumber > 9) {
                            blue10.setVisibility(View.VISIBLE);
                        } else {
                            blue10.setVisibility(View.GONE);
                        }
                        if (heartNumber > 9) {
                            heart10.setVisibility(View.VISIBLE);
                        } else {
                            heart10.setVisibility(View.GONE);
                        }
                    } else {
                        row10.setVisibility(View.GONE);
                    }
                    if (rowNumber > 10) {
                        row11.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize11.setText("جایزه غیر نقدی");
                        } else {tv_userPrize11.setText(decimalFormat.format(matchModel.getRankPrize11()) + " " + matchModel.getCurency());}

                        if (goldNumber > 10) {
                            gold11.setVisibility(View.VISIBLE);
                        } else {
                            gold11.setVisibility(View.GONE);
                        }
                        if (blueNumber > 10) {
                            blue11.setVisibility(View.VISIBLE);
                        } else {
                            blue11.setVisibility(View.GONE);
                        }
                        if (heartNumber > 10) {
                            heart11.setVisibility(View.VISIBLE);
                        } else {
                            heart11.setVisibility(View.GONE);
                        }
                    } else {
                        row11.setVisibility(View.GONE);
                    }
                    if (rowNumber > 11) {
                        row12.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize12.setText("جایزه غیر نقدی");
                        } else {tv_userPrize12.setText(decimalFormat.format(matchModel.getRankPrize12()) + " " + matchModel.getCurency());}

                        if (goldNumber > 11) {
                            gold12.setVisibility(View.VISIBLE);
                        } else {
                            gold12.setVisibility(View.GONE);
                        }
                        if (blueNumber > 11) {
                            blue12.setVisibility(View.VISIBLE);
                        } else {
                            blue12.setVisibility(View.GONE);
                        }
                        if (heartNumber > 11) {
                            heart12.setVisibility(View.VISIBLE);
                        } else {
                            heart12.setVisibility(View.GONE);
                        }
                    } else {
                        row12.setVisibility(View.GONE);
                    }
                    if (rowNumber > 12) {
                        row13.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize13.setText("جایزه غیر نقدی");
                        } else {tv_userPrize13.setText(decimalFormat.format(matchModel.getRankPrize13()) + " " + matchModel.getCurency());}

                        if (goldNumber > 12) {
                            gold13.setVisibility(View.VISIBLE);
                        } else {
                            gold13.setVisibility(View.GONE);
                        }
                        if (blueNumber > 12) {
                            blue13.setVisibility(View.VISIBLE);
                        } else {
                            blue13.setVisibility(View.GONE);
                        }
                        if (heartNumber > 12) {
                            heart13.setVisibility(View.VISIBLE);

                        } else {
                            heart13.setVisibility(View.GONE);
                        }
                    } else {
                        row13.setVisibility(View.GONE);
                    }
                    if (rowNumber > 13) {
                        row14.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize14.setText("جایزه غیر نقدی");
                        } else {tv_userPrize14.setText(decimalFormat.format(matchModel.getRankPrize14()) + " " + matchModel.getCurency());}

                        if (goldNumber > 13) {
                            gold14.setVisibility(View.VISIBLE);
                        } else {
                            gold14.setVisibility(View.GONE);
                        }
                        if (blueNumber > 13) {
                            blue14.setVisibility(View.VISIBLE);
                        } else {
                            blue14.setVisibility(View.GONE);
                        }
                        if (heartNumber > 13) {
                            heart14.setVisibility(View.VISIBLE);
                        } else {
                            heart14.setVisibility(View.GONE);
                        }
                    } else {
                        row14.setVisibility(View.GONE);
                    }
                    // Row 15 is the last one, so any count above 15 still shows only 15 rows and
                    // the extra ranks have no view.
                    if (rowNumber > 14) {
                        row15.setVisibility(View.VISIBLE);
                        if (Main.chaleshModelArray.get(matchNo).getPrize() == 0) {
                            tv_userPrize15.setText("جایزه غیر نقدی");
                        } else {tv_userPrize15.setText(decimalFormat.format(matchModel.getRankPrize15()) + " " + matchModel.getCurency());}

                        if (goldNumber > 14) {
                            gold15.setVisibility(View.VISIBLE);
                        } else {
                            gold15.setVisibility(View.GONE);
                        }
                        if (blueNumber > 14) {
                            blue15.setVisibility(View.VISIBLE);
                        } else {
                            blue15.setVisibility(View.GONE);
                        }
                        if (heartNumber > 14) {
                            heart15.setVisibility(View.VISIBLE);
                        } else {
                            heart15.setVisibility(View.GONE);
                        }
                    } else {
                        row15.setVisibility(View.GONE);
                    }
                } else {

                    // Same det1 parsing as the Chalesh branch, with the same zero fallback on a
                    // wrong part count or bad number.
                    int goldNumber = 0, blueNumber = 0, heartNumber = 0, rowNumber = 0;
                    try {
                        String[] strings = matchModel.getDet1().split(" ");

                        if (strings.length == 3) {

                            goldNumber = Integer.parseInt(strings[0]);
                            blueNumber = Integer.parseInt(strings[1]);
                            heartNumber = Integer.parseInt(strings[2]);

                        }
                    } catch (Exception e) {
                    }
                    if (goldNumber > rowNumber) {
                        rowNumber = goldNumber;
                    }
                    if (blueNumber > rowNumber) {
                        rowNumber = blueNumber;
                    }
                    if (heartNumber > rowNumber) {
                        rowNumber = heartNumber;
                    }
                    // For these types the row count is at least getRankPrizeNu. For example det1
                    // "2 0 0" with four ranked prizes shows four rows, with the gold icon only in
                    // rows 1 and 2.
                    if (matchModel.getRankPrizeNu() > rowNumber) {
                        rowNumber = matchModel.getRankPrizeNu();
                    }

                    // Unlike Chalesh, the rank prize is always shown formatted with the currency
                    // here, even when it is zero.
                    if (rowNumber > 0) {
                        row1.setVisibility(View.VISIBLE);
                        tv_userPrize1.setText(decimalFormat.format(matchModel.getRankPrize1()) + " " + matchModel.getCurency());
                        if (goldNumber > 0) {
                            gold1.setVisibility(View.VISIBLE);
                        } else {
                            gold1.setVisibility(View.GONE);
                        }
                        if (blueNumber > 0) {
                            blue1.setVisibility(View.VISIBLE);
                        } else {
                            blue1.setVisibility(View.GONE);
                        }
                        if (heartNumber > 0) {
                            heart1.setVisibility(View.VISIBLE);
                        } else {
                            heart1.setVisibility(View.GONE);
                        }
                    } else {
                        row1.setVisibility(View.GONE);
                    }

                    if (rowNumber > 1) {
                        row2.setVisibility(View.VISIBLE);
                        tv_userPrize2.setText(decimalFormat.format(matchModel.getRankPrize2()) + " " + matchModel.getCurency());
                        if (goldNumber > 1) {
                            gold2.setVisibility(View.VISIBLE);
                        } else {
                            gold2.setVisibility(View.GONE);
                        }
                        if (blueNumber > 1) {
                            blue2.setVisibility(View.VISIBLE);
                        } else {
                            blue2.setVisibility(View.GONE);
                        }
                        if (heartNumber > 1) {
                            heart2.setVisibility(View.VISIBLE);
                        } else {
                            heart2.setVisibility(View.GONE);
                        }
                    } else {
                        row2.setVisibility(View.GONE);
                    }
                    if (rowNumber > 2) {
                        row3.setVisibility(View.VISIBLE);
                        tv_userPrize3.setText(decimalFormat.format(matchModel.getRankPrize3()) + " " + matchModel.getCurency());
                        if (goldNumber > 2) {
                            gold3.setVisibility(View.VISIBLE);
                        } else {
                            gold3.setVisibility(View.GONE);
                        }
                        if (blueNumber > 2) {
                            blue3.setVisibility(View.VISIBLE);
                        } else {
                            blue3.setVisibility(View.GONE);
                        }
                        if (heartNumber > 2) {
                            heart3.setVisibility(View.VISIBLE);
                        } else {
                            heart3.setVisibility(View.GONE);
                        }
                    } else {
                        row3.setVisibility(View.GONE);
                    }
                    if (rowNumber > 3) {
                        row4.setVisibility(View.VISIBLE);
                        tv_userPrize4.setText(decimalFormat.format(matchModel.getRankPrize4()) + " " + matchModel.getCurency());
                        if (goldNumber > 3) {
                            gold4.setVisibility(View.VISIBLE);
                        } else {
                            gold4.setVisibility(View.GONE);
                        }
                        if (blueNumber > 3) {
                            blue4.setVisibility(View.VISIBLE);
                        } else {
                            blue4.setVisibility(View.GONE);
                        }
                        if (heartNumber > 3) {
                            heart4.setVisibility(View.VISIBLE);
                        } else {
                            heart4.setVisibility(View.GONE);
                        }
                    } else {
                        row4.setVisibility(View.GONE);
                    }
                    if (rowNumber > 4) {
                        row5.setVisibility(View.VISIBLE);
                        tv_userPrize5.setText(decimalFormat.format(matchModel.getRankPrize5()) + " " + matchModel.getCurency());
                        if (goldNumber > 4) {
                            gold5.setVisibility(View.VISIBLE);
                        } else {
                            gold5.setVisibility(View.GONE);
                        }
                        if (blueNumber > 4) {
                            blue5.setVisibility(View.VISIBLE);
                        } else {
                            blue5.setVisibility(View.GONE);
                        }
                        if (heartNumber > 4) {
                            heart5.setVisibility(View.VISIBLE);
                        } else {
                            heart5.setVisibility(View.GONE);
                        }
                    } else {
                        row5.setVisibility(View.GONE);
                    }
                    if (rowNumber > 5) {
                        row6.setVisibility(View.VISIBLE);
                        tv_userPrize6.setText(decimalFormat.format(matchModel.getRankPrize6()) + " " + matchModel.getCurency());
                        if (goldNumber > 5) {
                            gold6.setVisibility(View.VISIBLE);
                        } else {
                            gold6.setVisibility(View.GONE);
                        }
                        if (blueNumber > 5) {
                            blue6.setVisibility(View.VISIBLE);
                        } else {
                            blue6.setVisibility(View.GONE);
                        }
                        if (heartNumber > 5) {
                            heart6.setVisibility(View.VISIBLE);
                        } else {
                            heart6.setVisibility(View.GONE);
                        }
                    } else {
                        row6.setVisibility(View.GONE);
                    }
                    if (rowNumber > 6) {
                        row7.setVisibility(View.VISIBLE);
                        tv_userPrize7.setText(decimalFormat.format(matchModel.getRankPrize7()) + " " + matchModel.getCurency());
                        if (goldNumber > 6) {
                            gold7.setVisibility(View.VISIBLE);
                        } else {
                            gold7.setVisibility(View.GONE);
                        }
                        if (blueNumber > 6) {
                            blue7.setVisibility(View.VISIBLE);
                        } else {
                            blue7.setVisibility(View.GONE);
                        }
                        if (heartNumber > 6) {
                            heart7.setVisibility(View.VISIBLE);
                        } else {
                            heart7.setVisibility(View.GONE);
                        }
                    } else {
                        row7.setVisibility(View.GONE);
                    }
                    if (rowNumber > 7) {
                        row8.setVisibility(View.VISIBLE);
                        tv_userPrize8.setText(decimalFormat.format(matchModel.getRankPrize8()) + " " + matchModel.getCurency());
                        if (goldNumber > 7) {
                            gold8.setVisibility(View.VISIBLE);
                        } else {
                            gold8.setVisibility(View.GONE);
                        }
                        if (blueNumber > 7) {
                            blue8.setVisibility(View.VISIBLE);
                        } else {
                            blue8.setVisibility(View.GONE);
                        }
                        if (heartNumber > 7) {
                            heart8.setVisibility(View.VISIBLE);
                        } else {
                            heart8.setVisibility(View.GONE);
                        }
                    } else {
                        row8.setVisibility(View.GONE);
                    }
                    if (rowNumber > 8) {
                        row9.setVisibility(View.VISIBLE);
                        tv_userPrize9.setText(decimalFormat.format(matchModel.getRankPrize9()) + " " + matchModel.getCurency());
                        if (goldNumber > 8) {
                            gold9.setVisibility(View.VISIBLE);
                        } else {
                            gold9.setVisibility(View.GONE);
                        }
                        if (blueNumber > 8) {
                            blue9.setVisibility(View.VISIBLE);
                        } else {
                            blue9.setVisibility(View.GONE);
                        }
                        if (heartNumber > 8) {
                            heart9.setVisibility(View.VISIBLE);
                        } else {
                            heart9.setVisibility(View.GONE);
                        }
                    } else {
                        row9.setVisibility(View.GONE);
                    }
                    if (rowNumber > 9) {
                        row10.setVisibility(View.VISIBLE);
                        tv_userPrize10.setText(decimalFormat.format(matchModel.getRankPrize10()) + " " + matchModel.getCurency());
                        if (goldNumber > 9) {
                            gold10.setVisibility(View.VISIBLE);
                        } else {
                            gold10.setVisibility(View.GONE);
                        }
                        if (blueNumber > 9) {
                            blue10.setVisibility(View.VISIBLE);
                        } else {
                            blue10.setVisibility(View.GONE);
                        }
                        if (heartNumber > 9) {
                            heart10.setVisibility(View.VISIBLE);
                        } else {
                            heart10.setVisibility(View.GONE);
                        }
                    } else {
                        row10.setVisibility(View.GONE);
                    }
                    if (rowNumber > 10) {
                        row11.setVisibility(View.VISIBLE);
                        tv_userPrize11.setText(decimalFormat.format(matchModel.getRankPrize11()) + " " + matchModel.getCurency());
                        if (goldNumber > 10) {
                            gold11.setVisibility(View.VISIBLE);
                        } else {
                            gold11.setVisibility(View.GONE);
                        }
                        if (blueNumber > 10) {
                            blue11.setVisibility(View.VISIBLE);
                        } else {
                            blue11.setVisibility(View.GONE);
                        }
                        if (heartNumber > 10) {
                            heart11.setVisibility(View.VISIBLE);
                        } else {
                            heart11.setVisibility(View.GONE);
                        }
                    } else {
                        row11.setVisibility(View.GONE);
                    }
                    if (rowNumber > 11) {
                        row12.setVisibility(View.VISIBLE);
                        tv_userPrize12.setText(decimalFormat.format(matchModel.getRankPrize12()) + " " + matchModel.getCurency());
                        if (goldNumber > 11) {
                            gold12.setVisibility(View.VISIBLE);
                        } else {
                            gold12.setVisibility(View.GONE);
                        }
                        if (blueNumber > 11) {
                            blue12.setVisibility(View.VISIBLE);
                        } else {
                            blue12.setVisibility(View.GONE);
                        }
                        if (heartNumber > 11) {
                            heart12.setVisibility(View.VISIBLE);
                        } else {
                            heart12.setVisibility(View.GONE);
                        }
                    } else {
                        row12.setVisibility(View.GONE);
                    }
                    if (rowNumber > 12) {
                        row13.setVisibility(View.VISIBLE);
                        tv_userPrize13.setText(decimalFormat.format(matchModel.getRankPrize13()) + " " + matchModel.getCurency());
                        if (goldNumber > 12) {
                            gold13.setVisibility(View.VISIBLE);
                        } else {
                            gold13.setVisibility(View.GONE);
                        }
                        if (blueNumber > 12) {
                            blue13.setVisibility(View.VISIBLE);
                        } else {
                            blue13.setVisibility(View.GONE);
                        }
                        if (heartNumber > 12) {
                            heart13.setVisibility(View.VISIBLE);
                        } else {
                            heart13.setVisibility(View.GONE);
                        }
                    } else {
                        row13.setVisibility(View.GONE);
                    }
                    if (rowNumber > 13) {
                        row14.setVisibility(View.VISIBLE);
                        tv_userPrize14.setText(decimalFormat.format(matchModel.getRankPrize14()) + " " + matchModel.getCurency());
                        if (goldNumber > 13) {
                            gold14.setVisibility(View.VISIBLE);
                        } else {
                            gold14.setVisibility(View.GONE);
                        }
                        if (blueNumber > 13) {
                            blue14.setVisibility(View.VISIBLE);
                        } else {
                            blue14.setVisibility(View.GONE);
                        }
                        if (heartNumber > 13) {
                            heart14.setVisibility(View.VISIBLE);
                        } else {
                            heart14.setVisibility(View.GONE);
                        }
                    } else {
                        row14.setVisibility(View.GONE);
                    }
                    // Row 15 again caps the table, whatever getRankPrizeNu reports above 15.
                    if (rowNumber > 14) {
                        row15.setVisibility(View.VISIBLE);
                        tv_userPrize15.setText(decimalFormat.format(matchModel.getRankPrize15()) + " " + matchModel.getCurency());
                        if (goldNumber > 14) {
                            gold15.setVisibility(View.VISIBLE);
                        } else {
                            gold15.setVisibility(View.GONE);
                        }
                        if (blueNumber > 14) {
                            blue15.setVisibility(View.VISIBLE);
                        } else {
                            blue15.setVisibility(View.GONE);
                        }
                        if (heartNumber > 14) {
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
    }

    /**
     * Removing the pending callback stops a tick from running against destroyed views. A
     * getDateTime refresh callback that arrives later is guarded by getActivity before it reposts.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacks(runnable);

    }

    /**
     * setStyle must run before the dialog is created, which is why it is in onCreate and not in
     * onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,R.style.FullScreenDialogStyle);
    }

    /**
     * Callback pair for getData and postData: onMethodFinished on a received response,
     * onTryFinished once tryAgainMethod gives up after tryCounterLimit attempts.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Builds a Progress_Dialog for a request that carries an object and forwards the outcome to
     * the listener. A received response clears the shared retry counter before notifying. An error
     * is sent to tryAgainMethod on the UI thread. Exceptions while setting up, such as no fragment
     * manager when detached, are swallowed, and the listener then hears nothing.
     */
    private void postData(String methodName, Object object, MethodFinished methodFinishedListener, boolean showProgress, boolean cancelable) {

        try {
            if (fm == null)
                fm = getParentFragmentManager();

            // The post-increment passes the current tryCounter and then raises it: with tryCounter
            // 0 the dialog receives 0 and the counter becomes 1.
            Progress_Dialog progress_dialog = new Progress_Dialog(methodName, object, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinishedListener.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The retry is marked "post" so that the TryAgain_Dialog retry button later
                    // goes through postData. Below the limit, tryAgainMethod retries through
                    // getData.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", methodName, new Object(), methodFinishedListener, showProgress, cancelable);
                            }
                        });
                    }
                }
            });

            // The dialog is attached only when showProgress is true, using the tag "Open".
            if (showProgress) {
                progress_dialog.show(fm, "Open");
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Decides between retrying and giving up from the shared MainActivity.tryCounter. Below
     * tryCounterLimit it retries through getData. Otherwise it tells the listener onTryFinished
     * and shows a non-cancelable TryAgain_Dialog whose buttons either restart from zero or close
     * this dialog.
     */
    private void tryAgainMethod(String request, String method_get, Object object, MethodFinished methodFinishedListener, boolean showProgress, boolean cancelable) {

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each getData call raises the counter. If tryCounterLimit were 3, the calls
                    // would carry 0, 1 and 2, and after the third error the counter 3 fails this
                    // test, so the request gives up.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        getData(method_get, methodFinishedListener, showProgress, cancelable);
                    } else {
                        // The listener is told first, so callers such as the start button unlock
                        // before the retry dialog shows. Later clicks on that dialog can still
                        // start a fresh request.
                        methodFinishedListener.onTryFinished();
                        try {

                            if (fm == null)
                                fm = getParentFragmentManager();
                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi,
                                    false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // Clears the counter so the retry gets a full new set of
                                    // attempts, then repeats the request the same way it was first
                                    // made, by get or post.
                                    MainActivity.tryCounter = 0;
                                    if (request.equals("get")) {
                                        getData(method_get, methodFinishedListener, showProgress, cancelable);
                                    } else if (request.equals("post")) {
                                        postData(method_get, object, methodFinishedListener, showProgress, cancelable);
                                    }
                                }

                                @Override
                                public void onNoClicked() {
                                    // Clears the counter and closes this details dialog, but only
                                    // while it still has a context.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null) {
                                        dismissAllowingStateLoss();
                                    }

                                }

                                @Override
                                public void onOkClicked() {

                                }

                            });

                            tryAgain_dialog.show(fm, "");
                            // setCancelable(false) keeps the retry dialog open until one of its
                            // buttons is pressed, so the back key cannot leave the counter and
                            // flow undecided.
                            tryAgain_dialog.setCancelable(false);
                        } catch (Exception ignored) {
                        }

                    }
                }
            });
        }
    }

    /**
     * Same wrapper as postData for requests with no payload, with cancelable passed to
     * Progress_Dialog. It logs and clears the counter on success, and any error goes to
     * tryAgainMethod marked "get".
     */
    private void getData(String methodName, MethodFinished methodFinishedListener, boolean showProgress, boolean cancelable) {

        try {
            if (fm == null)
                fm = getParentFragmentManager();

            // Same post-increment as postData: the dialog gets the counter value from before this
            // attempt, and MainActivity.tryCounter is shared with every other request in the app
            // that uses it.
            Progress_Dialog progress_dialog = new Progress_Dialog(methodName, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Success clears the counter before calling the listener, so a request chained
                    // inside the callback starts from zero.
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinishedListener.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // Errors go straight to tryAgainMethod, which moves back onto the UI thread
                    // itself.
                    tryAgainMethod("get", methodName, new Object(), methodFinishedListener, showProgress, cancelable);
                }
            });

            // The progress dialog is shown only when showProgress is true. Every call in this
            // class that passes false gets no visible progress UI from here.
            if (showProgress) {
                progress_dialog.show(fm, "Open");
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Frag.CallBackListener callback: stops the countdown and requests getClient2 with a visible,
     * cancelable progress dialog. Both outcomes of that request are ignored here.
     */
    @Override
    public void onDismiss() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }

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
     * Both buttons share the same guard: nothing runs while lockPage is set or after the countdown
     * has closed the dialog, and the forced-update check is repeated before any navigation.
     */
    @Override
    public void onClick(View view) {

        // Animate the clicked button
        if (!lockPage && getActivity()!=null)
            StaticUtils.btnClickAnimate(view,getActivity());

        int id = view.getId();
        // Start flow: forced-update check, then getDateTime, then getClient2ByToken, then account
        // checks on the first client2 entry, then the time window, then the entry ticket, and
        // finally question setup and navigation.
        if (id == R.id.tv_start) {

                // Returning here keeps a second tap from starting a parallel request chain while
                // one is already running.
                if (lockPage || isFinishDialogOpen) {
                    return;
                }

                // Test mode skips the check. Otherwise an update is forced only when isUpdateForce
                // is non-zero and the server version code is above the app's, for example force 1,
                // server 30, app 29.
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

//Update Version code

                if (condition) {
                    Toast.makeText(getContext(), "شما از نسخه قدیمی استفاده می کنید. لطفا برای بهره برداری از همه امکانات از آخرین نسخه استفاده کنید", Toast.LENGTH_LONG).show();
                    try {
                        if (fm == null)
                            fm = getParentFragmentManager();
                        Version_DF accont_df = new Version_DF();
                        accont_df.show(fm, "Dialog Fragment");
                    } catch (Exception e) {
                    }

                } else {

                    // lockPage blocks further clicks on both buttons while the requests below are
                    // in flight. It goes back to false once the client data request ends.
                    progress_wait.setVisibility(View.VISIBLE);
                    lockPage = true;

                    // The subject icon is hidden once the start chain begins.
                    iv_subject.setVisibility(View.GONE);

                    // The server time is fetched first, then client data by token. A failure at
                    // either step ends in its onTryFinished, which unlocks the page and hides the
                    // wait view.
                    getData("getDateTime", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            getData("getClient2ByToken", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    lockPage = false;
                                    progress_wait.setVisibility(View.GONE);
                                    // Main.exitMatch set by the client request leads the user back
                                    // to MainActivity and resets stored auth and progress values
                                    // in Hawk. The flag is then cleared so the next start is
                                    // handled normally.
                                    if (Main.exitMatch) {
                                        if (getContext() != null)
                                            startActivity(new Intent(getContext(), MainActivity.class));

                                        if (getContext() != null)
                                            Toast.makeText(getContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
                                        // The coin, season, book and level keys are reset to the
                                        // values MainActivity held at first, and the auth flag,
                                        // user code and token are removed, so the app behaves as
                                        // logged out.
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

                                    } else {

                                        // The account checks are tested in order and only the
                                        // first match runs. For example det1 "-1" with avatar 0
                                        // opens Sentence_DF, not the -1 notice, because the avatar
                                        // test comes first. An empty det1 or a det3 that is empty
                                        // or "0" asks for a name before anything else.
                                        if (Main.clients2.get(0).getDet1().trim().equals("") || Main.clients2.get(0).getDet3().trim().equals("") || Main.clients2.get(0).getDet3().trim().equals("0")) {
                                            try {
                                                if (fm == null)
                                                    fm = getParentFragmentManager();

                                                // The name dialog's ok button shows a toast and
                                                // closes this details dialog. Yes and no do nothing.
                                                GetName_Dialog getName_Dialog = new GetName_Dialog("انتخاب نام", "لطفا نام کاربری خود را ثبت کنید", R.mipmap.noche, false, 0, true, false, new GetName_Dialog.PublicNoticeListener() {
                                                    @Override
                                                    public void onYesClicked() {

                                                    }

                                                    @Override
                                                    public void onNoClicked() {

                                                    }

                                                    @Override
                                                    public void onOkClicked() {
                                                        Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
                                                        dismissAllowingStateLoss();
                                                    }
                                                });
                                                getName_Dialog.show(fm, "");
                                            } catch (Exception e) {
                                            }

                                        } else if (Main.clients2.get(0).getAvatar() == 0 || Main.clients2.get(0).getEmail().equals("")) {

                                            try {
                                                if (fm == null)
                                                    fm = getParentFragmentManager();
                                                Sentence_DF sentence_df = new Sentence_DF();
                                                sentence_df.show(fm, "");
                                                Toast.makeText(getContext(), "شروع کن", Toast.LENGTH_SHORT).show();
                                                dismissAllowingStateLoss();
                                            } catch (Exception e) {
                                            }
                                        } else if (Main.clients2.get(0).getDet1().trim().equals("-1")) {
                                            // det1 "-1" shows a notice. Its ok button loads client
                                            // data by token and opens the account dialog, unless
                                            // det1 has become "1" by then.
                                            if (fm == null)
                                                fm = getParentFragmentManager();
                                            Notice_Dialog notice_dialog1 = new Notice_Dialog("کاربر عزیز", "نام کاربری شما تایید نشد. لطفا با مراجعه به حساب کاربری خود، نسبت به تعیین نام مناسب اقدام کنید",
                                                    R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                                                @Override
                                                public void onYesClicked() {

                                                }

                                                @Override
                                                public void onNoClicked() {

                                                }

                                                @Override
                                                public void onOkClicked() {
                                                    // The check reads Main.clients2 again at click time,
                                                    // so a refresh between showing and tapping changes
                                                    // the outcome.
                                                    if (Main.clients2.get(0).getDet1().trim().equals("1")) {
                                                    } else {
                                                        getData("getClientByToken", new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {
                                                                try {
                                                                    if (fm == null)
                                                                        fm = getParentFragmentManager();
                                                                    Accont_DF accont_df = new Accont_DF();
                                                                    accont_df.show(fm, "Dialog Fragment");

                                                                } catch (Exception e) {
                                                                }
                                                            }

                                                            @Override
                                                            public void onTryFinished() {

                                                            }
                                                        }, true, true);
                                                    }
                                                }
                                            });
                                            notice_dialog1.show(fm, "");

                                        } else if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                                            if (getActivity() != null)
                                                Toast.makeText(getContext(), "کاربر گرامی : حساب شما مسدود است!!", Toast.LENGTH_SHORT).show();
                                        } else if (Main.clients2.get(0).getDet3().trim().equals("1") & (Main.clients2.get(0).getDet1().trim().equals("0") || Main.clients2.get(0).getDet1().trim().equals("1"))) {

                                            // This local now shadows the countdown field and is
                                            // read fresh from the Main clock just updated by
                                            // getDateTime.
                                            int now = Main.hour * 3600 + Main.minute * 60 + Main.secound;

                                            // The deadline is the match entry's own det2 when
                                            // LeagueTimeMode is "1", otherwise det1 of the first
                                            // general info entry. For example now 36000 with
                                            // deadline 43200 may start. An unknown matchType gives
                                            // 0, so only test mode passes.
                                            if (MainActivity.isTest || now < (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1") ?
                                                    (matchType.equals("League") || matchType.equals("Pictorial") ? Integer.parseInt(Main.leagueModelArray.get(matchNo).getDet2()) :
                                                            matchType.equals("Match") ? Integer.parseInt(Main.todayMatchArray.get(matchNo).getDet2()) :
                                                                    matchType.equals("Chalesh") ? Integer.parseInt(Main.chaleshModelArray.get(matchNo).getDet2()) :
                                                                            0) : Integer.parseInt(Main.generalInfoModels.get(0).getDet1()))) {


                                                // League entry check. A golden ticket entry passes
                                                // on a positive stored count dated today or a
                                                // positive client count, a ticket entry likewise for
                                                // daily tickets, and an entry with an empty table
                                                // name passes at once. Any other table name, for
                                                // example diamond or coin, always goes to
                                                // purchaseTicket.
                                                if (matchType.equals("League")) {

                                                    if (Main.leagueModelArray.get(matchNo).getTableName().equals("goldenTicket") ? ((Main.goldenTicketD.compareTo(Main.today) == 0 && Main.goldenTicket > 0) ||
                                                            Main.clients2.get(0).getGoldenTicket() > 0) : Main.leagueModelArray.get(matchNo).getTableName().equals("ticket") ?
                                                            ((Main.ticketD.compareTo(Main.today) == 0 && Main.ticket > 0) || Main.clients2.get(0).getTicket() > 0) : Main.leagueModelArray.get(matchNo).getTableName().equals("")) {

                                                        // The league subject picks both the question count
                                                        // from the general info (getValidQn for subject n)
                                                        // and the request name. Subjects outside 1 to 24
                                                        // only show a toast.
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
                                                        } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 24) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ24();
                                                            getQuestionAndStartGame("getAllSubjectQuestionById", "GoldenTicket");
                                                        } else {
                                                            if (getContext() != null)
                                                                Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                                        }

                                                    } else {
                                                        purchaseTicket(Main.leagueModelArray.get(matchNo).getTableName());
                                                    }

                                                } else if (matchType.equals("Match")) {

                                                    // Same entry check on todayMatchArray. Its subject
                                                    // dispatch passes "Ticket" where the league and
                                                    // Chalesh branches pass "GoldenTicket".
                                                    if (Main.todayMatchArray.get(matchNo).getTableName().equals("goldenTicket") ? ((Main.goldenTicketD.compareTo(Main.today) == 0 && Main.goldenTicket > 0) ||
                                                            Main.clients2.get(0).getGoldenTicket() > 0) : Main.todayMatchArray.get(matchNo).getTableName().equals("ticket") ?
                                                            ((Main.ticketD.compareTo(Main.today) == 0 && Main.ticket > 0) || Main.clients2.get(0).getTicket() > 0) : Main.todayMatchArray.get(matchNo).getTableName().equals("")) {

                                                        // Subjects 1 to 24 each copy their own getValidQn
                                                        // count into questionTableSize before
                                                        // getQuestionAndStartGame. That count sets how many
                                                        // question IDs are shuffled, as shown there.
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
                                                        } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 24) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ24();
                                                            getQuestionAndStartGame("getAllSubjectQuestionById", "Ticket");
                                                        } else {
                                                            if (getContext() != null)
                                                                Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        purchaseTicket(Main.todayMatchArray.get(matchNo).getTableName());
                                                    }

                                                } else if (matchType.equals("Pictorial")) {

                                                    // Pictorial matches share leagueModelArray with
                                                    // League but accept only subjects 25 to 28. A League
                                                    // subject number here only shows the undefined-type
                                                    // toast.
                                                    if (Main.leagueModelArray.get(matchNo).getTableName().equals("goldenTicket") ? ((Main.goldenTicketD.compareTo(Main.today) == 0 && Main.goldenTicket > 0) ||
                                                            Main.clients2.get(0).getGoldenTicket() > 0) : Main.leagueModelArray.get(matchNo).getTableName().equals("ticket") ?
                                                            ((Main.ticketD.compareTo(Main.today) == 0 && Main.ticket > 0) || Main.clients2.get(0).getTicket() > 0) : Main.leagueModelArray.get(matchNo).getTableName().equals("")) {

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
                                                            if (getContext() != null)
                                                                Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                                        }

                                                    } else {
                                                        purchaseTicket(Main.leagueModelArray.get(matchNo).getTableName());
                                                    }

                                                } else if (matchType.equals("Chalesh")) {
                                                    // Chalesh uses the same entry check and the same
                                                    // subject table 1 to 24 as League, reading from
                                                    // chaleshModelArray.
                                                    if (Main.chaleshModelArray.get(matchNo).getTableName().equals("goldenTicket") ? ((Main.goldenTicketD.compareTo(Main.today) == 0 && Main.goldenTicket > 0) ||
                                                            Main.clients2.get(0).getGoldenTicket() > 0) : Main.chaleshModelArray.get(matchNo).getTableName().equals("ticket") ?
                                                            ((Main.ticketD.compareTo(Main.today) == 0 && Main.ticket > 0) || Main.clients2.get(0).getTicket() > 0) : Main.chaleshModelArray.get(matchNo).getTableName().equals("")) {

                                                        if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 1) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ1();
                                                            getQuestionAndStartGame("getPublicQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 2) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ2();
                                                            getQuestionAndStartGame("getIQQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 3) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ3();
                                                            getQuestionAndStartGame("getEnglishQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 4) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ4();
                                                            getQuestionAndStartGame("getElmiQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 5) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ5();
                                                            getQuestionAndStartGame("getHistoryQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 6) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ6();
                                                            getQuestionAndStartGame("getMaarefQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 7) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ7();
                                                            getQuestionAndStartGame("getFootballQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 8) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ8();
                                                            getQuestionAndStartGame("getSportQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 9) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ9();
                                                            getQuestionAndStartGame("getContryCityQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 10) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ10();
                                                            getQuestionAndStartGame("getPoemQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 11) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ11();
                                                            getQuestionAndStartGame("getDictationQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 12) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ12();
                                                            getQuestionAndStartGame("getGuessPictureQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 13) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ13();
                                                            getQuestionAndStartGame("getCinemaQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 14) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ14();
                                                            getQuestionAndStartGame("getCelebrityQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 15) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ15();
                                                            getQuestionAndStartGame("getCheckeredPhotoQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 16) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ16();
                                                            getQuestionAndStartGame("getDahe60QuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 17) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ17();
                                                            getQuestionAndStartGame("getFlagQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 18) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ18();
                                                            getQuestionAndStartGame("getDrivingQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 19) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ19();
                                                            getQuestionAndStartGame("getLogoQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 20) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ20();
                                                            getQuestionAndStartGame("getMashinQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 21) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ21();
                                                            getQuestionAndStartGame("getLiteratureQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 22) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ22();
                                                            getQuestionAndStartGame("getFootbalistNameQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 23) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ23();
                                                            getQuestionAndStartGame("getNameQuestionById", "GoldenTicket");
                                                        } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 24) {
                                                            questionTableSize = Main.generalInfoModels.get(0).getValidQ24();
                                                            getQuestionAndStartGame("getAllSubjectQuestionById", "GoldenTicket");
                                                        } else {
                                                            if (getContext() != null)
                                                                Toast.makeText(getContext(), "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                                        }

                                                    } else {
                                                        purchaseTicket(Main.chaleshModelArray.get(matchNo).getTableName());
                                                    }

                                                }

                                            } else {

                                                // Past the deadline and not in test mode, a notice
                                                // is shown whose ok button closes this dialog.
                                                try {
                                                    if (fm == null)
                                                        fm = getParentFragmentManager();

                                                    Notice_Dialog notice_dialog = new Notice_Dialog("", "لیگ تمام شد.",
                                                            R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                                                        @Override
                                                        public void onYesClicked() {

                                                        }

                                                        @Override
                                                        public void onNoClicked() {

                                                        }

                                                        @Override
                                                        public void onOkClicked() {
                                                            dismissAllowingStateLoss();
                                                        }
                                                    });
                                                    notice_dialog.show(fm, "");
                                                } catch (Exception e) {
                                                }
                                            }

                                        }
                                    }
                                }

                                // Client request gave up after its retries: the page unlocks and
                                // the wait view hides, leaving the dialog open.
                                @Override
                                public void onTryFinished() {
                                    lockPage = false;
                                    progress_wait.setVisibility(View.GONE);
                                }
                            }, false, false);
                        }

                        // Time request gave up: the same unlock, and the client request is never
                        // made.
                        @Override
                        public void onTryFinished() {
                            lockPage = false;
                            progress_wait.setVisibility(View.GONE);
                        }
                    }, false, false);
                }

        } else if (id == R.id.tv_winnerTable) {

                // The winner board is refused while another action holds lockPage or after the
                // countdown has closed the dialog.
                if (lockPage || isFinishDialogOpen) {
                    return;
                }
                // The lock is set before the update check so a fast second tap is blocked even
                // during the forced-update toast.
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
                    try {
                        if (fm == null)
                            fm = getParentFragmentManager();

                        Version_DF accont_df = new Version_DF();
                        accont_df.show(fm, "Dialog Fragment");
                    } catch (Exception e) {
                    }
                    // The forced-update path shows the version dialog and unlocks at once, since
                    // no further request follows.
                    lockPage = false;
                } else {
                    // In this branch lockPage is reset only once the board opens. If the fragment is detached, the
                    // button stays locked.
                    if (getActivity() != null) {
                        // The board receives the same match identity that this dialog was opened
                        // with, including the End time.
                        Intent intent = new Intent(getActivity(), WinnerBoard.class);
                        intent.putExtra("MatchType", matchType);
                        intent.putExtra("MatchNo", matchNo);
                        intent.putExtra("MatchTime", matchTime);
                        intent.putExtra("MatchSubject", matchSubject);
                        intent.putExtra("End", end);

                        // Putting MatchTime again replaces the argument value with the entry's
                        // answer time for Match, League and Pictorial. Chalesh keeps the MatchTime
                        // from this dialog's arguments.
                        if (matchType != null) {
                            switch (matchType) {
                                case "Match":
                                    intent.putExtra("MatchTime", Main.todayMatchArray.get(matchNo).getAnswerTime());
                                    break;
                                case "League":
                                case "Pictorial":
                                    intent.putExtra("MatchTime", Main.leagueModelArray.get(matchNo).getAnswerTime());
                                    break;
                            }
                        }
                        startActivity(intent);
                        lockPage = false;
                    }

                }
        }

    }

    /**
     * Shows a purchase prompt for the table name that failed the entry check. The switch only
     * builds the label, and an empty table name shows nothing, which matches the entry checks
     * letting empty names through.
     */
    private void purchaseTicket(String tableName) {

        String noOfTicket = "";
        switch (tableName) {

            case "diamond":
                noOfTicket = "الماس";
                break;
            case "coin":
                noOfTicket = "سکه";
                break;
            case "goldenTicket":
                noOfTicket = "بلیط طلایی";
                break;
            case "ticket":
                noOfTicket = "بلیط روزانه";
                break;
            case "":
                noOfTicket = "";
                break;
            default:
                noOfTicket = "ورودی ندارد";
                break;
        }
        // With an empty table name no dialog is shown.
        if (!tableName.equals("")) {
            try {
                if (fm == null)
                    fm = getParentFragmentManager();

                String str = "خرید کنید و به رقابت ادامه دهید. خرید می کنید ؟";
                // Title and message are built from the product label, so an unlisted table name
                // uses the default label text in both.
                Notice_Dialog notice_dialog2 = new Notice_Dialog(noOfTicket + " ندارید ", noOfTicket + " ندارید! می توانید " + str, R.mipmap.golden_ticket,
                        false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onYesClicked() {
                        if (getContext() != null) {
                            // When market is not 4, the store opens straight away with isIr set to
                            // true. Only market 4 asks the server for version data first.
                            if (MainActivity.market != 4) {
                                MainActivity.isIr = true;
                                startActivity(new Intent(getContext(), Froshgah.class));
                                return;
                            }

                            // After getVersion, a geo check runs only when the first
                            // appModel2Array entry has getNeedCheckIpUrl equal to 1. With any
                            // other value nothing further happens after the version request.
                            getData("getVersion", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (MainActivity.market == 4 && MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                        getData("getGeo", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {

                                                // isIr comes from the getGeo handling: true opens
                                                // the store, false shows an unavailable toast.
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
                                    }

                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, true, true);

                        } else {
                            // Reached only when getContext is null, so the guarded startActivity
                            // below does not run either and only isIr changes.
                            MainActivity.isIr = true;
                            if (getContext() != null)
                                startActivity(new Intent(getContext(), Froshgah.class));
                        }
                    }

                    @Override
                    public void onNoClicked() {
                        // Declining closes this details dialog along with the prompt.
                        if (getContext() != null)
                            dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOkClicked() {

                    }

                });
                notice_dialog2.show(fm, "DIALOG FRAGMENT");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fills List.questionRand with question IDs from 1 to questionTableSize minus 1 in random
     * order, resets List's counters, picks the first ID as List.questionNu and opens Question if
     * still attached. methodName and matchFrom are not read here.
     */
    private void getQuestionAndStartGame(String methodName, String matchFrom) {
        List.questionRand = new ArrayList<>();
        // The loop starts at 1 and stops before questionTableSize. For example size 5 gives IDs 1
        // to 4, and a size of 1 or less gives an empty list.
        for (int i = 1; i < questionTableSize; i++) {
            List.questionRand.add(i);
        }

        // After shuffling, for example [1, 2, 3, 4] could become [3, 1, 4, 2].
        Collections.shuffle(List.questionRand);

        // Both List counters start at zero so the first question comes from index 0 of the new
        // order.
        List.counterQuestion = 0;
        List.counter = 0;
        // With the example order, questionNu becomes 3. On an empty list get(0) throws
        // IndexOutOfBoundsException and Question is not opened.
        List.questionNu = List.questionRand.get(List.counter);

        // Without an activity the shuffled order is still stored in List, but no screen opens and
        // lockPage stays set.
        if (getActivity() != null)
            goToQuestion();
    }

    /**
     * Opens Question with this match's identity, then unlocks the page and closes this dialog, so
     * a return from Question does not come back to it.
     */
    private void goToQuestion() {

        Intent intent = new Intent(getActivity(), Question.class);
        intent.putExtra("MatchType", matchType);
        intent.putExtra("MatchNo", matchNo);
        intent.putExtra("MatchTime", matchTime);
        intent.putExtra("MatchSubject", matchSubject);

        // Unlike the winner board, Chalesh also gets its entry's answer time here, so each of the
        // four handled types passes its own answer time, and only an unhandled type keeps the
        // argument value.
        if (matchType != null) {
            switch (matchType) {
                case "Match":
                    intent.putExtra("MatchTime", Main.todayMatchArray.get(matchNo).getAnswerTime());
                    break;
                case "League":
                case "Pictorial":
                    intent.putExtra("MatchTime", Main.leagueModelArray.get(matchNo).getAnswerTime());
                    break;
                case "Chalesh":
                    intent.putExtra("MatchTime", Main.chaleshModelArray.get(matchNo).getAnswerTime());
                    break;
            }
        }
        // lockPage is cleared before the dismiss, so the flag is already false even if the
        // fragment is reused.
        startActivity(intent);
        lockPage = false;
        dismissAllowingStateLoss();
    }


}
