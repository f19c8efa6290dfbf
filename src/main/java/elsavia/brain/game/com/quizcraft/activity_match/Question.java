/*
 * Runs one quiz session screen. It loads a question from the server, shows it as text or as a
 * picture, times the answer, reveals the result and then loads the next question, until the
 * period's question count is reached. Control cycles through config_question_lay (pick the fetch
 * key, advance the shared List counters, fetch), continuGame (pick the model, load or transform
 * the picture) and continueGame2 (shuffle answers, charge tickets, record play history, start the
 * timer). An answer tap or a timeout then leads to config_result_lay, whose countdown calls
 * config_question_lay again. Several Handler/Runnable pairs drive the timers, and state is shared
 * with other screens through static fields on Main, List and MainActivity and through Hawk
 * storage. All server traffic goes through getData and postData, which retry via tryAgainMethod,
 * and a wall-clock countdown started after a date-time fetch ends the session when the league's
 * time window closes.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.models.CacheTypeEnum;

import java.util.Random;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.InternetConnection_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

/**
 * The four answer TextViews use this activity as their click listener, which routes taps to
 * onClick. Frag.CallBackListener supplies onDismiss, which refreshes the displayed chance count
 * after a dialog fragment closes.
 */
public class Question extends AppCompatActivity implements View.OnClickListener, Frag.CallBackListener {
    /**
     * Holds the question on screen. changeAnswerPlaces rewrites its four answers and its
     * rightAnswer in place, so after a shuffle rightAnswer names the on-screen slot (1 to 4), and
     * every later check (onClick result, the help lifeline, the green highlight) depends on that.
     */
    QuestionModel questionModel;
    /**
     * The progress-bar slide animation. It is built once in onCreate after layout, started when a
     * picture question is ready or when extra time is used, and cancelled in onClick when an
     * answer is tapped.
     */
    private ObjectAnimator objectAnimator1;
    /**
     * bitmap keeps the downloaded picture unaltered so config_result_lay can show it on the result
     * screen. bit1 to bit4 are the temporary quarter crops, and finalBitmap is the rearranged
     * picture shown while the question is open.
     */
    Bitmap bitmap, bit1, bit2, bit3, bit4, finalBitmap;
    /**
     * The match entry taken from one of Main's arrays in onCreate. It stays null for Tamrin, and
     * the paths that read it are reached only for the other match types.
     */
    MatchModel matchModel;
    private RelativeLayout lay_q, lay_pictorial, lay_text;
    private RoundedImageView iv_pictorial;
    private TextView tv_rightAnswer, tv_answerResult, tv_exteraChance, tv_timer3, tv_useExteraShance, tv_winner, tv_back, tv_qNumber, tv_exteraTime;
    private ImageView iv_exteraTime_logo, iv_othereAnswer_logo, iv_rightAnswer, iv_matchLogo;
    private TextView tv_question, tv_questionPictorial, tv_answer1, tv_answer2, tv_answer3, tv_answer4, iv_othereAnswer, tv_time, tv_Title;
    private LinearLayoutCompat lr, lay_time, lay_top, lay_extraTime, lay_hozarHelp, lay_report, lay_useExteraShance, lay_watchVidAndContinue, lay_afarinBarTo, lay_question, lay_r, lay_question0;
    private LinearLayoutCompat progressBack, progress;
    private LottieAnimationView iv_answer_lottie;
    /**
     * Digit views of the session clock. configTimer writes the tens and units of the remaining
     * hours, minutes and seconds into h1/h0, m1/m0 and s1/s0.
     */
    TextView h1, h0, m1, m0, s1, s0, twodot0, twodot1;
    private ProgressBar progress_loading, progress_question;
    /**
     * questinTimerFalg keeps runnable_time reposting itself each second, and result3Timer does the
     * same for runnable_result_1000. lockPage blocks answer taps and lifelines while a transition
     * or ad load is in progress.
     */
    boolean questinTimerFalg = false, result3Timer = false, lockPage = false;
    /**
     * Blink phase for the correct-answer highlight: true means the next toggle turns the answer
     * blue.
     */
    boolean isGreen = true;
    /**
     * blipCounter counts blink toggles up to six before runnable_150 stops. rightAnswer caches the
     * on-screen slot of the correct answer for config_result_lay.
     */
    int blipCounter = 0, rightAnswer;
    /**
     * matchNo indexes the Main array chosen by matchType, and matchSubject selects the question
     * fetch key in config_question_lay. progresTime is the progress animation length in
     * milliseconds.
     */
    private int matchNo = 0, matchSubject = 1, progresTime = 10000;
    /**
     * Text of the correct answer, filled by config_result_lay for the result screen.
     */
    String answer = "";
    /**
     * Replaced in onCreate by the MatchType intent extra. Every branch in the screen switches on
     * this string.
     */
    private String matchType = "Match";
    /**
     * Set once the user leaves, so the sounds gated on it stay silent while pending callbacks
     * finish.
     */
    private boolean backPressed = false;
    /**
     * time_question is the seconds left on the current question. userAnswer is 0 on timeout or the
     * tapped slot 1 to 4. time_result is the result countdown. The three nuOf counters are the
     * remaining uses of extra time, answer removal and extra chance.
     */
    int time_question = 10, userAnswer = 1, time_result = 4, nuOfExtraTimePosible = 1, nuOfHozarHelpPosible = 1, nuOfExtraChancePosible = 1;
    /**
     * Base answer time in seconds from the MatchTime extra. setTimeAndPeriod subtracts from it per
     * difficulty tier, and extra time resets to it.
     */
    private int matchTime = 10;
    /**
     * remainderSeconds, timeDifference, min and sec are scratch values of the clock tick, and
     * counterUpdate counts its ticks. userCup is the user's right-answer total that feeds
     * setTimeAndPeriod. nuOfJonPosible is how many more extra chances this match allows.
     */
    private int remainderSeconds, timeDifference, min, sec, counterUpdate, userCup = 0, nuOfJonPosible = 0;
    /**
     * now and end are seconds since midnight for the session clock. leaguePeriod is how many
     * questions make up one period and is lowered by setTimeAndPeriod as userCup grows.
     */
    private int hour, now, end, leaguePeriod = 12;
    /**
     * onResume reads the same-named fields of TapselVideoAdClass, not these.
     */
    private boolean showCompleteDialog = false, rewardedd = false, completedd = false;
    /**
     * Zone ids and the app key are copied from MainActivity when the activity is constructed; the
     * continue-Tamrin zone is the one requested by the watch-video button.
     */
    private String tapsellVideoZoneId = MainActivity.tapsellVideoZoneId;
    public String tapsellAppKey = MainActivity.tapsellAppKey;
    public String tapsellVideoZoneIdForContinueTamrin = MainActivity.tapsellVideoZoneIdForContinueTamrin;
    public String tapsellVideoZoneIdForExtraTamrin = MainActivity.tapsellVideoZoneIdForExtraTamrin;
    /**
     * Created and registered in onStart and unregistered in onStop, so one instance exists per
     * started period.
     */
    public ConnectionInternetCheck connectionInternetCheck;
    private FragmentManager fragmentManager;
    private TapselVideoAdClass tapselVideoAdClass;
    /**
     * Once set, the clock runnable stops reposting itself and never starts another List or Main
     * screen.
     */
    boolean isFinishDialogOpen = false;
    private InternetConnection_Dialog internetConnection_dialog;

    /**
     * handler_time/runnable_time run the per-second question timer, and handler/runnable run the
     * session clock created in configTimer.
     */
    Handler handler_time, handler, handler4, handler1, handler2, handler3;
    Runnable runnable_time, runnable, runnable4, runnable1, runnable2, runnable3;
    /**
     * Pairs named after their delays: 500 ms highlights the correct answer, 150 blinks it (posted
     * at 100 ms steps), 1500 ms swaps to the result layout and result_1000 ticks the result
     * countdown.
     */
    Handler handler_500;
    Runnable runnable_500;
    Handler handler_150;
    Runnable runnable_150;
    Handler handler_1500;
    Runnable runnable_1500;
    Handler handler_result_1000;
    Runnable runnable_result_1000;
    /**
     * Rebuilt on every getData or postData call, so it refers to the most recent request.
     */
    private Progress_Dialog progress_dialog;
    /**
     * The Tapsell fields are written by TapselVideoAdClass; add holds a loaded ad until showAd
     * consumes it.
     */
    private TapsellRewardListener tapsellRewardListener;
    private Tapsell tapsell;
    private TapsellAdShowListener tapsellAdShowListener;
    private TapsellAdRequestListener tapsellAdRequestListener;
    private TapsellShowOptions showOptions;
    private TapsellAdRequestOptions options;
    private TapsellAd add;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting fullscreen and no-title before setContentView is required, because window
        // features cannot be requested after content is set.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display awake during the timed questions, and portrait lock keeps the activity
        // from being recreated mid-timer by rotation.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.question);

        // Pads the root view by the system bar insets and consumes them, so the fullscreen layout
        // is not drawn under status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        questionModel = new QuestionModel();
        // Created here so onResume can register the reward listener on the first resume.
        tapselVideoAdClass = new TapselVideoAdClass(this);
        // Defaults when extras are absent: MatchNo 0, MatchTime 10, MatchSubject 1. For example,
        // MatchTime 8 gives time_question 8 and progresTime 8000 ms.
        if (getIntent() != null) {
            matchType = getIntent().getStringExtra("MatchType");
            matchNo = getIntent().getIntExtra("MatchNo", 0);
            matchTime = getIntent().getIntExtra("MatchTime", 10);
            matchSubject = getIntent().getIntExtra("MatchSubject", 1);
            time_question = matchTime;
            progresTime = time_question * 1000;
        }

        // Chooses which static Main list supplies matchModel and the allowed extra-chance count.
        // Pictorial reads leagueModelArray just as League does, and Tamrin takes no model.
        switch (matchType) {
            case "Tamrin":
                break;
            case "League":
                matchModel = Main.leagueModelArray.get(matchNo);
                nuOfJonPosible = Main.leagueModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "Match":
                matchModel = Main.todayMatchArray.get(matchNo);
                nuOfJonPosible = Main.todayMatchArray.get(matchNo).getNuOfJonPosible();
                break;
            case "Chalesh":
                matchModel = Main.chaleshModelArray.get(matchNo);
                nuOfJonPosible = Main.chaleshModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "Pictorial":
                matchModel = Main.leagueModelArray.get(matchNo);
                nuOfJonPosible = Main.leagueModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "QPictorial":
                matchModel = Main.qPictorialModelArray.get(matchNo);
                nuOfJonPosible = Main.qPictorialModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "PPictorial":
                matchModel = Main.pPictorialModelArray.get(matchNo);
                nuOfJonPosible = Main.pPictorialModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "FPictorial":
                matchModel = Main.fPictorialModelArray.get(matchNo);
                nuOfJonPosible = Main.fPictorialModelArray.get(matchNo).getNuOfJonPosible();
                break;
        }
        // Tamrin always gets one use of each lifeline. Other types take their limits from the
        // match model, and the extra-chance limit comes from getNuOfJonPosible.
        if (matchType.equals("Tamrin")) {
            nuOfExtraTimePosible = 1;
            nuOfHozarHelpPosible = 1;
            nuOfExtraChancePosible = 1;
        } else {
            nuOfExtraTimePosible = matchModel.getNuOfExteraTimePosible();
            nuOfHozarHelpPosible = matchModel.getNuOfHozarHelpPosible();
            nuOfExtraChancePosible = matchModel.getNuOfJonPosible();
        }
        // Order matters: init_result_views attaches listeners to lay_extraTime and lay_hozarHelp,
        // which init_questions_views looks up, and config_handlers must create the handlers before
        // any question or result code posts to them.
        init_questions_views();
        config_handlers();
        init_result_views();
        // Deferred with post because progress has no measured height until layout, and the
        // animation target -height would be zero before that.
        progress.post(new Runnable() {
            @Override
            public void run() {
                // Slides the bar from its laid-out y to -height, one full bar height upward, over
                // progresTime. The duration is fixed here, so later changes to progresTime do not
                // alter this animator.
                objectAnimator1 = ObjectAnimator.ofFloat(progress, "y", -progress.getHeight()).setDuration(progresTime);
                objectAnimator1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        return;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });

        // Starts the first question fetch; lockPage is cleared so answer taps are accepted once
        // the answers appear.
        config_question_lay();
        animate_question_zoomin();
        lockPage = false;

        // The clock needs Main.hour, Main.minute and Main.secound from the server, so configTimer
        // starts only after getDateTime succeeds.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                configTimer();
            }

            @Override
            public void onTryFinished() {
            }
        }, false, false);
    }

    @Override
    protected void onDestroy() {
        // Drops the ad helper and listener references and removes every pending timer callback so
        // none runs against a destroyed activity.
        super.onDestroy();

        tapselVideoAdClass = null;
        Tapsell.setRewardListener(null);
        Tapsell.requestAd(null, "");
        Tapsell.requestAd(null, null);
        Tapsell.requestAd(null, null, null);
        Tapsell.isDebugMode(null);
        add = null;
        showOptions = null;
        tapsellAdRequestListener = null;
        tapsell = null;
        tapsellRewardListener = null;
        tapsellAdShowListener = null;
        if (handler != null)
            handler.removeCallbacks(runnable);
        if (handler_time != null)
            handler_time.removeCallbacks(runnable_time);
        if (handler_1500 != null)
            handler_1500.removeCallbacks(runnable_1500);
        if (handler_500 != null)
            handler_500.removeCallbacks(runnable_500);
        if (handler_result_1000 != null)
            handler_result_1000.removeCallbacks(runnable_result_1000);
        if (handler_150 != null)
            handler_150.removeCallbacks(runnable_150);

    }

    @Override
    protected void onStart() {
        super.onStart();
        connectionInternetCheck = new ConnectionInternetCheck();
        // Listens for connectivity changes while visible; the flag keeps the receiver from
        // receiving broadcasts sent by other apps.
        ContextCompat.registerReceiver(Question.this, connectionInternetCheck, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so each onStart can register a new receiver
        // without duplicates.
        unregisterReceiver(connectionInternetCheck);
    }

    @Override
    public void onDismiss() {
        int toughNewChanceD = (Main.chanceD.compareTo(Main.today) == 0) ? Main.chance : 0;
        tv_exteraChance.setText(String.valueOf(Main.clients2.get(0).getNewChance() + toughNewChanceD));
    }

    @Override
    public void onBackPressed() {
        // Back goes through goToList, so while extra chances remain the user gets the exit
        // confirmation instead of leaving at once.
        goToList();
    }

    @Override
    protected void onResume() {
        // Runs after the ad activity returns. The reward listener is registered again each resume,
        // and a completed ad view lets a Tamrin user continue.
        super.onResume();
        if (tapselVideoAdClass != null) {
            tapselVideoAdClass.onPermissionsGranted();
            if (tapselVideoAdClass.showCompleteDialog) {
                if (tapselVideoAdClass.completedd) {
                    // Cleared first so the continue dialog appears once per finished ad, even if
                    // the activity resumes again.
                    tapselVideoAdClass.showCompleteDialog = false;
                    lay_report.setEnabled(true);
                    lay_report.setAlpha(1f);

                    try {
                        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
                        // The dialog is shown inside try/catch because showing a fragment can
                        // throw when state has been saved; a failure just skips the dialog.
                        Notice_Dialog pn = new Notice_Dialog("", "شما می توانید به تمرین ادامه بدید و برای لیگ های امروز حسابی آماده شوید. بزن بریم!", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked() {
                                // Switches the result panel to the continue state and restarts the
                                // 4-second countdown, whose end loads the next question.
                                if (!backPressed && Hawk.get("VIB", true))
                                    MainActivity.s.playShortResource(R.raw.positive);
                                lay_top.setVisibility(View.INVISIBLE);
                                iv_answer_lottie.setAnimation("right_answer1.json");
                                tv_answerResult.setText("تبریک! شما به تمرین بازگشتید");
                                lay_report.setVisibility(View.GONE);
                                lay_useExteraShance.setVisibility(View.GONE);
                                lay_watchVidAndContinue.setVisibility(View.GONE);
                                lay_afarinBarTo.setVisibility(View.VISIBLE);
                                tv_timer3.setText("4");
                                time_result = 4;
                                handler_result_1000.postDelayed(runnable_result_1000, 1000);
                                result3Timer = true;
                            }

                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onNoClicked() {

                            }
                        });
                        pn.show(fragmentManager, "DIALOG FRAGMENT");
                    } catch (Exception e) {
                    }

                }

            }


        }

    }

    /**
     * Shows the question panel and hides the result panel, then zooms the question in after the
     * next layout pass so the animation sees measured sizes.
     */
    private void animate_question_zoomin() {
        lay_q.setVisibility(View.VISIBLE);
        lay_r.setVisibility(View.INVISIBLE);
        lay_q.post(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.ZoomIn).duration(500).playOn(lay_q);
            }
        });
    }

    private void animate_question_zoomout() {
        YoYo.with(Techniques.ZoomOut).duration(500).playOn(lay_q);
    }

    /**
     * Swaps to the result panel; the question zoom-out started just before runs on the now hidden
     * view.
     */
    private void animate_result_zoomin() {
        lay_q.setVisibility(View.INVISIBLE);
        lay_r.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomIn).duration(500).playOn(lay_r);
    }

    private void animate_result_zoomout() {
        YoYo.with(Techniques.ZoomOut).duration(500).playOn(lay_r);
    }

    private void init_result_views() {
        iv_rightAnswer = findViewById(R.id.iv_rightAnswer);
        tv_rightAnswer = findViewById(R.id.tv_rightAnswer);
        tv_answerResult = findViewById(R.id.tv_answerResult);
        tv_exteraChance = findViewById(R.id.tv_exteraChance);
        tv_timer3 = findViewById(R.id.tv_timer3);
        tv_useExteraShance = findViewById(R.id.tv_useExteraShance);
        lr = findViewById(R.id.lr);
        iv_answer_lottie = findViewById(R.id.iv_answer_lottie);
        tv_winner = findViewById(R.id.tv_winner);
        lay_r = findViewById(R.id.lay_r);
        lay_time = findViewById(R.id.lay_time);
        // The clock row is visible only in test mode; the countdown still runs and can end the
        // session when hidden.
        if (MainActivity.isTest)
            lay_time.setVisibility(View.VISIBLE);
        else
            lay_time.setVisibility(View.GONE);
        lay_top = findViewById(R.id.lay_top);
        tv_back = findViewById(R.id.tv_back);
        lay_report = findViewById(R.id.lay_report);
        lay_useExteraShance = findViewById(R.id.lay_useExteraShance);
        lay_watchVidAndContinue = findViewById(R.id.lay_watchVidAndContinue);
        lay_afarinBarTo = findViewById(R.id.lay_afarinBarTo);

        progress_loading = findViewById(R.id.progress_loading);
        progress_question = findViewById(R.id.progress_question);
        h1 = findViewById(R.id.h1);
        h0 = findViewById(R.id.h0);
        m1 = findViewById(R.id.m1);
        m0 = findViewById(R.id.m0);
        s1 = findViewById(R.id.s1);
        s0 = findViewById(R.id.s0);
        twodot0 = findViewById(R.id.twodot0);
        twodot1 = findViewById(R.id.twodot1);

        // The report button starts enabled for each new activity; reporting disables it until a
        // continue action re-enables it.
        lay_report.setEnabled(true);
        lay_report.setAlpha(1f);
        lay_r.setVisibility(View.INVISIBLE);

        // Opens the winners board with this match's extras. MatchTime is overwritten with the
        // model's answer time for known types, and Tamrin keeps the intent value.
        tv_winner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(tv_winner, Question.this);
                Intent intent = new Intent(Question.this, WinnerBoard.class);
                intent.putExtra("MatchType", matchType);
                intent.putExtra("MatchNo", matchNo);
                intent.putExtra("MatchTime", matchTime);
                intent.putExtra("MatchSubject", matchSubject);
                if (matchType != null) {
                    if (matchType.equals("FPictorial"))
                        intent.putExtra("MatchTime", Main.fPictorialModelArray.get(matchNo).getAnswerTime());
                    else if (matchType.equals("PPictorial"))
                        intent.putExtra("MatchTime", Main.pPictorialModelArray.get(matchNo).getAnswerTime());
                    else if (matchType.equals("QPictorial"))
                        intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
                    else if (matchType.equals("Match"))
                        intent.putExtra("MatchTime", Main.todayMatchArray.get(matchNo).getAnswerTime());
                    else if (matchType.equals("League"))
                        intent.putExtra("MatchTime", Main.leagueModelArray.get(matchNo).getAnswerTime());
                    else if (matchType.equals("Pictorial"))
                        intent.putExtra("MatchTime", Main.leagueModelArray.get(matchNo).getAnswerTime());
                    else if (matchType.equals("Chalesh"))
                        intent.putExtra("MatchTime", Main.chaleshModelArray.get(matchNo).getAnswerTime());
                }
                startActivity(intent);
            }
        });
        lay_watchVidAndContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests a cached rewarded video for continuing; the reward result arrives later
                // through onResume.
                StaticUtils.btnClickAnimate(lay_watchVidAndContinue, Question.this);
                try {

                    tapselVideoAdClass.loadAd(tapsellVideoZoneIdForContinueTamrin, TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                } catch (Exception e) {
                    Log.i("TAG", "onMethodFinished: " + e.toString());
                    Toast.makeText(Question.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                }


            }
        });

        //----------------------------------------            tv_back

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Models whose type is Chalesh return to Main; every other match and Tamrin return
                // to the list via goToList.
                if (!matchType.equals("Tamrin")) {
                    if (matchModel.getType().equals("Chalesh"))
                        goToMain();
                    else goToList();
                } else {
                    goToList();
                }
            }
        });


        //----------------------------------------------------------------------      lay_afarinBarTo
        lay_afarinBarTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_afarinBarTo.setVisibility(View.GONE);
                // lockPage prevents a second tap from loading two questions. Cancelling the
                // countdown first stops runnable_result_1000 from also calling
                // config_question_lay.
                if (!lockPage) {
                    lockPage = true;
                    result3Timer = false;
                    if (handler_result_1000 != null) handler_result_1000.removeCallbacks(runnable_result_1000);
                    // Hides the old question and answers before the zoom so the previous content
                    // does not flash while the next fetch runs.
                    tv_questionPictorial.setVisibility(View.INVISIBLE);
                    lay_pictorial.setVisibility(View.VISIBLE);
                    tv_question.setVisibility(View.INVISIBLE);
                    tv_answer1.setVisibility(View.INVISIBLE);
                    tv_answer2.setVisibility(View.INVISIBLE);
                    tv_answer3.setVisibility(View.INVISIBLE);
                    tv_answer4.setVisibility(View.INVISIBLE);

                    progressBack.setBackgroundResource(R.drawable.silver);
                    animate_result_zoomout();
                    config_question_lay();
                    animate_question_zoomin();
                    lockPage = false;
                }
            }
        });

        lay_useExteraShance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the result actions at once so the user cannot use a chance or leave while
                // the client record is fetched.
                lay_afarinBarTo.setVisibility(View.GONE);
                tv_back.setVisibility(View.GONE);
                tv_winner.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                // Refreshes the client record before spending a chance, so the count checked below
                // comes from the server.
                getData("getClient2ByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // A day chance applies only when chanceD is today and Main.chance is
                        // positive.
                        boolean isExtraChanceDay = false;
                        if (Main.chanceD.compareTo(Main.today) == 0)
                            if (Main.chance > 0) isExtraChanceDay = true;
                        if (MainActivity.isTest)
                            Main.exitMatch = false;
                        // exitMatch signals the account is in use elsewhere. The stored login and
                        // progress keys are reset to the values captured at app start and the user
                        // is sent to MainActivity; test mode clears the flag first.
                        if (Main.exitMatch) {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();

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
                            Hawk.delete("goldenTicket" + Main.today);
                            Hawk.delete("ticket" + Main.today);
                            Hawk.delete("newChance" + Main.today);
                            Hawk.delete("AuthToken");
                            Main.exitMatch = false;

                        } else {


                            // No purchased chance and no day chance: offers the shop. Otherwise,
                            // if this match still allows chances, one is spent; failing both, the
                            // run ends.
                            if (Main.clients2.get(0).getNewChance() == 0 && !isExtraChanceDay) {
                                try {
                                    Notice_Dialog pn = new Notice_Dialog("شانس مجدد نداری!!", "می تونی خرید کنی و به بازی ادامه بدی. تمایل به ادامه رقابت دارید؟", R.mipmap.jon, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onOkClicked() {

                                        }

                                        @Override
                                        public void onYesClicked() {
                                            // For market 4 the version info is fetched first, and
                                            // when getNeedCheckIpUrl is 1 a geo lookup decides
                                            // whether the shop opens; other markets open the shop
                                            // directly.
                                            if (MainActivity.market == 4) {
                                                getData("getVersion", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {

                                                        if (MainActivity.market == 4) {

                                                            if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1)
                                                                getData("getGeo", new MethodFinished() {
                                                                    @Override
                                                                    public void onMethodFinished() {
                                                                        if (MainActivity.isIr) {
                                                                            startActivity(new Intent(Question.this, Froshgah.class));
                                                                        } else
                                                                            Toast.makeText(Question.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                                    }

                                                                    @Override
                                                                    public void onTryFinished() {
                                                                        Toast.makeText(Question.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                }, false, false);
                                                            else
                                                                startActivity(new Intent(Question.this, Froshgah.class));

                                                        }

                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                }, true, true);
                                            } else {
                                                MainActivity.isIr = true;
                                                startActivity(new Intent(Question.this, Froshgah.class));
                                            }
                                        }

                                        @Override
                                        public void onNoClicked() {
                                        }
                                    });
                                    if (fragmentManager == null)
                                        fragmentManager = getSupportFragmentManager();
                                    pn.show(fragmentManager, "DIALOG FRAGMENT");
                                } catch (Exception e) {
                                }
                            } else if (nuOfJonPosible > 0) {
                                // Day chances are spent before purchased ones: the Hawk count for
                                // today and Main.chance drop by one and det4 is rebuilt, otherwise
                                // the client's newChance drops by one.
                                if (Main.chanceD.compareTo(Main.today) == 0 && Main.chance > 0) {
                                    int newChanceNu = Hawk.get("newChance" + Main.today, 0);
                                    newChanceNu--;
                                    Hawk.put("newChance" + Main.today, newChanceNu);
                                    Main.chance--;
                                    Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                } else {
                                    Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() - 1);
                                }
                                lay_report.setEnabled(true);
                                lay_report.setAlpha(1f);

                                // The reduced count is saved to the server before the continue
                                // state is shown, so a failed save leaves the user on the result
                                // panel.
                                postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        if (!backPressed && Hawk.get("VIB", true))
                                            MainActivity.s.playShortResource(R.raw.positive);
                                        lay_top.setVisibility(View.INVISIBLE);
                                        iv_answer_lottie.setAnimation("right_answer1.json");
                                        tv_answerResult.setText("تبریک! شما به بازی بازگشتید");
                                        // Continuing counts as a right answer: the local history
                                        // entry for this league gets rightAnswer plus one and the
                                        // same total is posted below.
                                        nuOfJonPosible--;
                                        int RightAnswerS = 0, NuOfPlayS = 0;
                                        // Each entry whose league id matches is bumped, and the
                                        // totals read from the last match feed the posted model.
                                        for (int i = 0; i < Main.historyUserPlayModelArray.size(); i++) {
                                            if (Main.historyUserPlayModelArray.get(i).getLeagueId().equals(matchModel.getLeagueId())) {
                                                RightAnswerS = Main.historyUserPlayModelArray.get(i).getRightAnswer();
                                                NuOfPlayS = Main.historyUserPlayModelArray.get(i).getNuOfPlay();
                                                HistoryUserPlayModel historyUserPlayModelTemp = Main.historyUserPlayModelArray.get(i);
                                                historyUserPlayModelTemp.setRightAnswer(RightAnswerS + 1);
                                                Main.historyUserPlayModelArray.set(i, historyUserPlayModelTemp);
                                            }
                                        }

                                        // One-element array so the anonymous callbacks can fill
                                        // and read the model built inside another callback.
                                        HistoryUserPlayModel[] historyUserPlayModel = new HistoryUserPlayModel[1];
                                        // Reached only when the client list is empty, in which
                                        // case the client is fetched again before the history is
                                        // posted.
                                        if (Main.clients2.size() == 0) {
                                            int finalRightAnswerS = RightAnswerS;
                                            int finalNuOfPlayS = NuOfPlayS;

                                            getData("getClient2ByToken", new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {

                                                    if (Main.exitMatch) {
                                                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                                        Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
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

                                                        // Built after the refetch so token, name and card
                                                        // come from the fresh client record.
                                                        historyUserPlayModel[0] = new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(), matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), finalRightAnswerS + 1, finalNuOfPlayS, 0, matchModel.getCurency(), Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(), "", "");
                                                        postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {
                                                                userCup = historyUserPlayModel[0].getRightAnswer();
                                                                setTimeAndPeriod(userCup);
                                                            }

                                                            @Override
                                                            public void onTryFinished() {

                                                            }
                                                        }, false, true);

                                                    }


                                                }

                                                @Override
                                                public void onTryFinished() {

                                                }
                                            }, true, true);

                                        } else {
                                            // The posted model carries rightAnswer + 1 and the
                                            // unchanged play count; on success userCup takes the
                                            // new total and setTimeAndPeriod may move the user to
                                            // a harder tier.
                                            historyUserPlayModel[0] = new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(), matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), RightAnswerS + 1, NuOfPlayS, 0, matchModel.getCurency(), Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(), "", "");
                                            postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {
                                                    userCup = historyUserPlayModel[0].getRightAnswer();
                                                    setTimeAndPeriod(userCup);


                                                    lay_report.setVisibility(View.GONE);
                                                    lay_useExteraShance.setVisibility(View.GONE);
                                                    lay_watchVidAndContinue.setVisibility(View.GONE);
                                                    lay_afarinBarTo.setVisibility(View.VISIBLE);
                                                    tv_timer3.setText("4");
                                                    time_result = 4;
                                                    // The countdown restarts at 4 and ticks every
                                                    // second; when it reaches 0 the next question loads.
                                                    handler_result_1000.postDelayed(runnable_result_1000, 1000);
                                                    result3Timer = true;

                                                }

                                                @Override
                                                public void onTryFinished() {

                                                }
                                            }, false, true);
                                        }

                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);


                            } else {
                                // No chance is allowed: the continue UI is removed and the winners
                                // link appears only when the match permits no chances at all.
                                if (Hawk.get("VIB", true))
                                    MainActivity.s.playShortResource(R.raw.wrong);
                                lay_useExteraShance.setVisibility(View.GONE);
                                iv_rightAnswer.setVisibility(View.GONE);
                                tv_back.setVisibility(View.VISIBLE);
                                if (nuOfJonPosible == 0) tv_winner.setVisibility(View.VISIBLE);
                                else tv_winner.setVisibility(View.GONE);
                                lay_report.setVisibility(View.GONE);
                                tv_answerResult.setText("دوره ناتمام! مجددا می توانید همین لیگ را بازی کنید و برنده جوایز نقدی شوید");
                                lr.setVisibility(View.INVISIBLE);
                            }


                        }

                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
            }
        });
        //----------------------------------------------------------------------      lay_report
        lay_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(lay_report, Question.this);
                // Reporting is offered for match types only; in Tamrin the click just animates.
                if (!matchType.equals("Tamrin")) {
                    if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
                    Notice_Dialog pnReportQuestion = new Notice_Dialog("گزارش اشکال در سوال", "بنظر شما این سوال ایرادی دارد؟!", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onOkClicked() {

                        }

                        @Override
                        public void onYesClicked() {
                            // The report endpoint is chosen from the match's league subject.
                            // Subjects 1 to 24 share one mapping for League, Match and Chalesh,
                            // Pictorial uses 25 to 28 and QPictorial only 12; an unknown subject
                            // shows a notice instead.
                            String gettable = "";
                            if (matchType.equals("League")) {
                                if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 1) {
                                    gettable = "reportPublicQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 2) {
                                    gettable = "reportIQQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 3) {
                                    gettable = "reportEnglishQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 4) {
                                    gettable = "reportElmiQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 5) {
                                    gettable = "reportHistoryQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 6) {
                                    gettable = "reportMaarefQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 7) {
                                    gettable = "reportFootballQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 8) {
                                    gettable = "reportSportQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 9) {
                                    gettable = "reportContryCityQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 10) {
                                    gettable = "reportPoemQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 11) {
                                    gettable = "reportDictationQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    gettable = "reportGuessPictureQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 13) {
                                    gettable = "reportCinemaQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 14) {
                                    gettable = "reportCelebrityQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 15) {
                                    gettable = "reportCheckeredPhotoQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 16) {
                                    gettable = "reportDahe60Questions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 17) {
                                    gettable = "reportFlagQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 18) {
                                    gettable = "reportDrivingQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 19) {
                                    gettable = "reportLogoQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 20) {
                                    gettable = "reportMashinQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 21) {
                                    gettable = "reportLiteratureQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 22) {
                                    gettable = "reportFootbalistNameQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 23) {
                                    gettable = "reportNameQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 24) {
                                    gettable = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(Question.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                }
                            } else if (matchType.equals("Match")) {
                                if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 1) {
                                    gettable = "reportPublicQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 2) {
                                    gettable = "reportIQQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 3) {
                                    gettable = "reportEnglishQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 4) {
                                    gettable = "reportElmiQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 5) {
                                    gettable = "reportHistoryQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 6) {
                                    gettable = "reportMaarefQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 7) {
                                    gettable = "reportFootballQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 8) {
                                    gettable = "reportSportQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 9) {
                                    gettable = "reportContryCityQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 10) {
                                    gettable = "reportPoemQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 11) {
                                    gettable = "reportDictationQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 12) {
                                    gettable = "reportGuessPictureQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 13) {
                                    gettable = "reportCinemaQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 14) {
                                    gettable = "reportCelebrityQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 15) {
                                    gettable = "reportCheckeredPhotoQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 16) {
                                    gettable = "reportDahe60Questions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 17) {
                                    gettable = "reportFlagQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 18) {
                                    gettable = "reportDrivingQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 19) {
                                    gettable = "reportLogoQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 20) {
                                    gettable = "reportMashinQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 21) {
                                    gettable = "reportLiteratureQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 22) {
                                    gettable = "reportFootbalistNameQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 23) {
                                    gettable = "reportNameQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 24) {
                                    gettable = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(Question.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                }
                            } else if (matchType.equals("Pictorial")) {
                                if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 25) {
                                    gettable = "reportPicFootballQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 26) {
                                    gettable = "reportPicCinemaQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 27) {
                                    gettable = "reportPicTorismQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 28) {
                                    gettable = "reportPicEglishQuestions";
                                } else {
                                    Toast.makeText(Question.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                }
                            } else if (matchType.equals("QPictorial")) {
                                if (Main.qPictorialModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    gettable = "reportGuessPictureQuestions";
                                } else {
                                    Toast.makeText(Question.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                }
                            } else if (matchType.equals("Chalesh")) {
                                if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 1) {
                                    gettable = "reportPublicQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 2) {
                                    gettable = "reportIQQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 3) {
                                    gettable = "reportEnglishQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 4) {
                                    gettable = "reportElmiQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 5) {
                                    gettable = "reportHistoryQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 6) {
                                    gettable = "reportMaarefQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 7) {
                                    gettable = "reportFootballQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 8) {
                                    gettable = "reportSportQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 9) {
                                    gettable = "reportContryCityQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 10) {
                                    gettable = "reportPoemQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 11) {
                                    gettable = "reportDictationQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    gettable = "reportGuessPictureQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 13) {
                                    gettable = "reportCinemaQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 14) {
                                    gettable = "reportCelebrityQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 15) {
                                    gettable = "reportCheckeredPhotoQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 16) {
                                    gettable = "reportDahe60Questions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 17) {
                                    gettable = "reportFlagQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 18) {
                                    gettable = "reportDrivingQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 19) {
                                    gettable = "reportLogoQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 20) {
                                    gettable = "reportMashinQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 21) {
                                    gettable = "reportLiteratureQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 22) {
                                    gettable = "reportFootbalistNameQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 23) {
                                    gettable = "reportNameQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 24) {
                                    gettable = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(Question.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // The report is sent to the server only when the general info flag is
                            // 1; otherwise the same thank-you notice is shown without a request.
                            if (Main.generalInfoModels.get(0).getIsActiveReportQuestion() == 1) {
                                String finalGettable = gettable;
                                postData(finalGettable, questionModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        try {
                                            if (fragmentManager == null)
                                                fragmentManager = getSupportFragmentManager();
                                            Notice_Dialog pd = new Notice_Dialog("گزارش", "ضمن تشکر از شما، گزارش ایراد در سوال با موفقیت ثبت شد", R.mipmap.noche, true, 2000, false, false, null);
                                            pd.show(fragmentManager, "Dialog Fragment");
                                        } catch (Exception e) {
                                        }

                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);
                            } else {
                                try {
                                    if (fragmentManager == null)
                                        fragmentManager = getSupportFragmentManager();
                                    Notice_Dialog pd = new Notice_Dialog("گزارش", "ضمن تشکر از شما، گزارش ایراد در سوال با موفقیت ثبت شد", R.mipmap.noche, true, 2000, false, false, null);
                                    pd.show(fragmentManager, "Dialog Fragment");
                                } catch (Exception e) {
                                }
                            }
                            // One report per question: the button is disabled and dimmed until a
                            // continue path enables it again.
                            lay_report.setEnabled(false);
                            lay_report.setAlpha(.5f);
                        }

                        @Override
                        public void onNoClicked() {

                        }
                    });
                    pnReportQuestion.show(fragmentManager, "Dialog Fragment");
                }
            }
        });
        //----------------------------------------------------------------------  lay_extraTime
        lay_extraTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lockPage blocks the lifeline while an answer is being revealed or an ad is
                // loading.
                if (!lockPage) {
                    StaticUtils.btnClickAnimate(lay_extraTime, Question.this);
                    // Each use resets the countdown to the base matchTime, not the tier-reduced
                    // time, and restarts the progress animation from its start.
                    if (nuOfExtraTimePosible > 0) {
                        nuOfExtraTimePosible--;
                        progressBack.setBackgroundResource(R.drawable.silver);
                        time_question = matchTime;
                        tv_time.setText(String.valueOf(time_question));
                        StaticUtils.btnClickAnimate(tv_time, Question.this);
                        objectAnimator1.start();
                    }
                    // After the decrement the button is dimmed to 0.4 alpha once no uses remain.
                    if (nuOfExtraTimePosible > 0) {
                        lay_extraTime.setEnabled(true);
                        lay_extraTime.setAlpha(1f);
                    } else {
                        lay_extraTime.setEnabled(false);
                        lay_extraTime.setAlpha(.4f);
                    }
                }
            }
        });
//----------------------------------------------------------------------  lay_hozarHelp
        lay_hozarHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes exactly two wrong answers. Slots 1 and 3 are faded first when wrong,
                // then 4 and 2 only while fewer than two are gone.
                if (!lockPage) {
                    if (nuOfHozarHelpPosible > 0) {
                        if (Hawk.get("VIB", true))
                            MainActivity.s.playShortResource(R.raw.disapear);
                        nuOfHozarHelpPosible--;
                        // Counts faded answers. For rightAnswer 1: slot 3 is faded (1), slot 4 is
                        // faded (2) and slot 2 is skipped. For rightAnswer 2: slots 1 and 3 are
                        // faded. For rightAnswer 3: slots 1 and 4 are faded.
                        int Flag = 0;
                        if (questionModel.getRightAnswer() != 1) {
                            tv_answer1.setBackgroundResource(R.drawable.red);
                            YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Disabling after the fade keeps the invisible answer from
                                    // being tapped; continueGame2 re-enables all four for the next
                                    // question.
                                    tv_answer1.setEnabled(false);

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).duration(100).playOn(tv_answer1);
                            Flag++;
                        }
                        if (questionModel.getRightAnswer() != 3) {
                            tv_answer3.setBackgroundResource(R.drawable.red);
                            YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    tv_answer3.setEnabled(false);

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).duration(100).playOn(tv_answer3);
                            Flag++;
                        }

                        // Flag < 2 stops a third removal. With rightAnswer 4, slots 1 and 3
                        // already make two, so slots 4 and 2 stay.
                        if (questionModel.getRightAnswer() != 4 && Flag < 2) {
                            tv_answer4.setBackgroundResource(R.drawable.red);
                            YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    tv_answer4.setEnabled(false);

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).duration(100).playOn(tv_answer4);
                            Flag++;
                        }


                        // The last candidate does not raise Flag because no later check reads it.
                        if (questionModel.getRightAnswer() != 2 && Flag < 2) {
                            tv_answer2.setBackgroundResource(R.drawable.red);
                            YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    tv_answer2.setEnabled(false);

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).duration(100).playOn(tv_answer2);
                        }

                    }
                    if (nuOfHozarHelpPosible > 0) {
                        lay_hozarHelp.setEnabled(true);
                        lay_hozarHelp.setAlpha(1f);
                    } else {
                        lay_hozarHelp.setEnabled(false);
                        lay_hozarHelp.setAlpha(.4f);
                    }
                }

            }
        });

    }

    private void goToMain() {
        // Leaves without stopping the timer handlers; callbacks already posted can still run until
        // onDestroy removes them.
        StaticUtils.btnClickAnimate(tv_back, Question.this);
        startActivity(new Intent(Question.this, Main.class));
    }

    private void goToList() {
        StaticUtils.btnClickAnimate(tv_back, Question.this);
        // While chances remain, leaving asks for confirmation; with none left the list opens at
        // once.
        if (nuOfJonPosible > 0) {
            String message;
            if (matchType.equals("Tamrin"))
                message = "از تمرین خارج می شوید؟";
            else
                message = "از مسابقه خارج می شوید؟";
            try {
                if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
                Notice_Dialog PP = new Notice_Dialog("", message, R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onYesClicked() {
                        // Stops every timer before leaving so no tick or result transition runs
                        // behind the next screen, and backPressed silences pending sounds.
                        backPressed = true;
                        if (handler != null) handler.removeCallbacks(runnable);
                        if (handler_150 != null) handler_150.removeCallbacks(runnable_150);
                        if (handler_500 != null) handler_500.removeCallbacks(runnable_500);
                        if (handler_1500 != null) handler_1500.removeCallbacks(runnable_1500);
                        if (handler_result_1000 != null)
                            handler_result_1000.removeCallbacks(runnable_result_1000);
                        if (handler_time != null) handler_time.removeCallbacks(runnable_time);
                        startActivity(new Intent(Question.this, List.class));
                    }

                    @Override
                    public void onNoClicked() {

                    }

                    @Override
                    public void onOkClicked() {

                    }
                });
                PP.show(fragmentManager, "DIALOG FRAGMENT");
            } catch (Exception e) {
            }
        } else {
            backPressed = true;
            if (handler != null) handler.removeCallbacks(runnable);
            if (handler_150 != null) handler_150.removeCallbacks(runnable_150);
            if (handler_500 != null) handler_500.removeCallbacks(runnable_500);
            if (handler_1500 != null) handler_1500.removeCallbacks(runnable_1500);
            if (handler_result_1000 != null) handler_result_1000.removeCallbacks(runnable_result_1000);
            if (handler_time != null) handler_time.removeCallbacks(runnable_time);
            startActivity(new Intent(Question.this, List.class));
        }
    }

    /**
     * Looks up the question views, routes answer taps to onClick, hides the answers until a
     * question arrives, and sets the lifeline buttons' state from the counts set in onCreate.
     */
    private void init_questions_views() {
        iv_matchLogo = findViewById(R.id.iv_matchLogo);
        iv_exteraTime_logo = findViewById(R.id.iv_exteraTime_logo);
        iv_othereAnswer_logo = findViewById(R.id.iv_othereAnswer_logo);
        tv_qNumber = findViewById(R.id.tv_qNumber);
        tv_exteraTime = findViewById(R.id.tv_exteraTime);
        iv_othereAnswer = findViewById(R.id.iv_othereAnswer);
        lay_extraTime = findViewById(R.id.lay_extraTime);
        lay_hozarHelp = findViewById(R.id.lay_hozarHelp);
        tv_questionPictorial = findViewById(R.id.tv_questionPictorial);
        tv_question = findViewById(R.id.tv_question);
        tv_answer1 = findViewById(R.id.tv_answer1);
        tv_answer2 = findViewById(R.id.tv_answer2);
        tv_answer3 = findViewById(R.id.tv_answer3);
        tv_answer4 = findViewById(R.id.tv_answer4);
        tv_time = findViewById(R.id.tv_time);
        tv_Title = findViewById(R.id.tv_Title);
        lay_q = findViewById(R.id.lay_q);

        lay_pictorial = findViewById(R.id.lay_pictorial);
        iv_pictorial = findViewById(R.id.iv_pictorial);
        lay_text = findViewById(R.id.lay_text);
        progress = findViewById(R.id.progress);
        progressBack = findViewById(R.id.progressBack);
        // All four answers share onClick, which tells them apart by view id.
        tv_answer1.setOnClickListener(this);
        tv_answer2.setOnClickListener(this);
        tv_answer3.setOnClickListener(this);
        tv_answer4.setOnClickListener(this);
        tv_answer1.setVisibility(View.GONE);
        tv_answer2.setVisibility(View.GONE);
        tv_answer3.setVisibility(View.GONE);
        tv_answer4.setVisibility(View.GONE);
        lay_q.setVisibility(View.INVISIBLE);
        // Each listed branch shows the text layout; continuGame switches picture types to
        // lay_pictorial once their question arrives.
        if (matchType.equals("QPictorial") || matchType.equals("QPictorial")) {
            lay_pictorial.setVisibility(View.GONE);
            lay_text.setVisibility(View.VISIBLE);
        } else if (matchType.equals("League") || matchType.equals("Match") || matchType.equals("Tamrin")) {
            lay_pictorial.setVisibility(View.GONE);
            lay_text.setVisibility(View.VISIBLE);
        } else if (matchType.equals("Pictorial")) {
            lay_pictorial.setVisibility(View.GONE);
            lay_text.setVisibility(View.VISIBLE);
        } else if (matchType.equals("Chalesh")) {
            lay_pictorial.setVisibility(View.GONE);
            lay_text.setVisibility(View.VISIBLE);
        }
        // Disabled lifelines are dimmed to 0.4 alpha so the state is visible before any tap.
        if (nuOfExtraTimePosible > 0) {
            lay_extraTime.setEnabled(true);
            lay_extraTime.setAlpha(1f);
        } else {
            lay_extraTime.setEnabled(false);
            lay_extraTime.setAlpha(.4f);
        }
        if (nuOfHozarHelpPosible > 0) {
            lay_hozarHelp.setEnabled(true);
            lay_hozarHelp.setAlpha(1f);
        } else {
            lay_hozarHelp.setEnabled(false);
            lay_hozarHelp.setAlpha(.4f);
        }

    }

    /**
     * Loads the next question. It stops the run when the period is used up, picks the fetch key
     * from matchSubject, sets title and logo, advances the shared List counters and fetches, and
     * continuGame takes over when the data arrives.
     */
    private void config_question_lay() {
        lay_afarinBarTo.setVisibility(View.GONE);
        // A period ends when List.counter reaches leaguePeriod. For example, with leaguePeriod 12,
        // the call after the twelfth question exits; nuOfJonPosible is zeroed so goToList leaves
        // without the confirmation dialog.
        if (List.counter >= leaguePeriod && !matchType.equals("Tamrin")) {
            nuOfJonPosible = 0;
            if (matchModel.getType().equals("Chalesh"))
                goToMain();
            else goToList();
            return;
        }
        // An unknown subject keeps the default public-question key, and Tamrin overrides any
        // subject with its own key.
        int LeagueSubject = matchSubject;
        String gettable = "getPublicQuestionById";

        switch (LeagueSubject) {
            case 1:
                gettable = "getPublicQuestionById";
                break;
            case 2:
                gettable = "getIQQuestionById";
                break;
            case 3:
                gettable = "getEnglishQuestionById";
                break;
            case 4:
                gettable = "getElmiQuestionById";
                break;
            case 5:
                gettable = "getHistoryQuestionById";
                break;
            case 6:
                gettable = "getMaarefQuestionById";
                break;
            case 7:
                gettable = "getFootballQuestionById";
                break;
            case 8:
                gettable = "getSportQuestionById";
                break;
            case 9:
                gettable = "getContryCityQuestionById";
                break;
            case 10:
                gettable = "getPoemQuestionById";
                break;
            case 11:
                gettable = "getDictationQuestionById";
                break;
            case 12:
                gettable = "getGuessPictureQuestionById";
                break;
            case 13:
                gettable = "getCinemaQuestionById";
                break;
            case 14:
                gettable = "getCelebrityQuestionById";
                break;
            case 15:
                gettable = "getCheckeredPhotoQuestionById";
                break;
            case 16:
                gettable = "getDahe60QuestionById";
                break;
            case 17:
                gettable = "getFlagQuestionById";
                break;
            case 18:
                gettable = "getDrivingQuestionById";
                break;
            case 19:
                gettable = "getLogoQuestionById";
                break;
            case 20:
                gettable = "getMashinQuestionById";
                break;
            case 21:
                gettable = "getLiteratureQuestionById";
                break;
            case 22:
                gettable = "getFootbalistNameQuestionById";
                break;
            case 23:
                gettable = "getNameQuestionById";
                break;
            case 24:
                gettable = "getAllSubjectQuestionById";
                break;
            case 25:
                gettable = "getPicFootballQuestionById";
                break;
            case 26:
                gettable = "getPicCinemaQuestionById";
                break;
            case 27:
                gettable = "getPicTorismQuestionById";
                break;
            case 28:
                gettable = "getPicEnglishQuestionById";
                break;
        }
        if (matchType.equals("Tamrin")) gettable = "getTamrinQuestionById";

        // The title and logo depend on match type. For QPictorial the second setImageResource
        // replaces the subject logo with the fixed guess logo.
        switch (matchType) {
            case "Match":
                tv_Title.setText("لیگ روزانه");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(matchNo).getLeagueSubject()));
                break;
            case "FPictorial":
                tv_Title.setText("حدس تصویر پرچم داران");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(Main.fPictorialModelArray.get(matchNo).getLeagueSubject()));
                break;
            case "PPictorial":
                tv_Title.setText("حدس پازل");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(Main.pPictorialModelArray.get(matchNo).getLeagueSubject()));
                break;
            case "QPictorial":
                tv_Title.setText("حدس تصویر");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(matchNo).getLeagueSubject()));
                iv_matchLogo.setImageResource(R.mipmap.guesslogo);
                break;
            case "League":
                tv_Title.setText("لیگ ویژه");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(matchNo).getLeagueSubject()));
                break;
            case "Pictorial":
                tv_Title.setText("لیگ تصویری");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(matchNo).getLeagueSubject()));
                break;
            case "Tamrin":
                tv_Title.setText("تمرین");
                iv_matchLogo.setImageResource(R.mipmap.noche);
                break;
            case "Chalesh":
                tv_Title.setText("چالش");
                iv_matchLogo.setImageResource(R.mipmap.noche);
                break;
        }
        // The counter is incremented before the lookup, so the question number comes from
        // List.questionRand at the new counter value; counterQuestion drives the on-screen
        // question number.
        List.counter++;
        List.counterQuestion++;
        List.questionNu = List.questionRand.get(List.counter);
        progress_question.setVisibility(View.VISIBLE);
        // Captured for the callbacks so a failed picture load can refetch from the same table.
        String finalGettable = gettable;
        getData(gettable, new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Counts a play day the first time a question loads on a new date. The dates are
                // compared as integers, so today must parse to a larger number than the stored
                // date.
                if (Main.dayPlayDate.equals("")) {
                    Main.dayPlayDate = Main.today;
                    Main.dayPlay++;
                } else {
                    if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today)) {
                        Main.dayPlayDate = Main.today;
                        Main.dayPlay++;
                    }
                }
                progress_question.setVisibility(View.INVISIBLE);
                if (MainActivity.isTest)
                    Toast.makeText(Question.this, "" + List.questionNu, Toast.LENGTH_LONG).show();
                // Hands over to continuGame, which reads the question the fetch stored on Main.
                continuGame(finalGettable);

            }


            @Override
            public void onTryFinished() {

            }
        }, false, false);

    }

    /**
     * Takes the fetched question from Main and shows it. Picture types load their image with Glide
     * first and skip to a fresh question on failure; text types go straight to continueGame2.
     */
    private void continuGame(String table) {
        if (matchType.equals("FPictorial")) {
            questionModel = Main.question;
        } else if (matchType.equals("PPictorial")) {
            questionModel = Main.question;
        } else if (matchType.equals("QPictorial")) {
            questionModel = Main.question;
        } else if (matchType.equals("League")) {
            questionModel = Main.question;
        } else if (matchType.equals("Match")) {
            questionModel = Main.question;
        } else if (matchType.equals("Pictorial")) {
            questionModel = Main.question;
        } else if (matchType.equals("Tamrin")) {
            // Tamrin copies fields into the existing model instead of taking Main.questionTamrin
            // itself, mapping its getrAnswer to rightAnswer.
            questionModel.setId(Main.questionTamrin.getId());
            questionModel.setQuestion(Main.questionTamrin.getQuestion());
            questionModel.setAnswer1(Main.questionTamrin.getAnswer1());
            questionModel.setAnswer2(Main.questionTamrin.getAnswer2());
            questionModel.setAnswer3(Main.questionTamrin.getAnswer3());
            questionModel.setAnswer4(Main.questionTamrin.getAnswer4());
            questionModel.setRightAnswer(Main.questionTamrin.getrAnswer());
        } else if (matchType.equals("Chalesh")) {
            questionModel = Main.question;
        }


        // The label shows List.counterQuestion, which counts every fetch including skipped picture
        // failures.
        tv_qNumber.setText("سوال شماره " + String.valueOf(List.counterQuestion));


        if (matchType.equals("Pictorial")) {
            lay_text.setVisibility(View.GONE);
            lay_pictorial.setVisibility(View.VISIBLE);
            // Pictorial shows the image unaltered; the listener's callbacks decide whether to
            // start the question or skip it.
            Glide.with(Question.this).load(questionModel.getDet()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On a failed image the next question is fetched: the counters advance and
                    // continuGame runs again, recursively, until an image loads.
                    List.counter++;
                    List.counterQuestion++;
                    List.questionNu = List.questionRand.get(List.counter);
                    progress_question.setVisibility(View.VISIBLE);
                    getData(table, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (Main.dayPlayDate.equals("")) {
                                Main.dayPlayDate = Main.today;
                                Main.dayPlay++;
                            } else {
                                if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today)) {
                                    Main.dayPlayDate = Main.today;
                                    Main.dayPlay++;
                                }
                            }
                            progress_question.setVisibility(View.INVISIBLE);
                            if (MainActivity.isTest)
                                Toast.makeText(Question.this, "" + List.questionNu, Toast.LENGTH_LONG).show();
                            continuGame(table);

                        }


                        @Override
                        public void onTryFinished() {

                        }
                    }, false, false);
                    // Returning false lets Glide still set its error drawable on the view.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    tv_questionPictorial.setText(questionModel.getQuestion());
                    // Posted to progress so the animation starts after the view has laid out.
                    progress.post(new Runnable() {
                        @Override
                        public void run() {
                            objectAnimator1.start();
                            progressBack.setBackgroundResource(R.drawable.silver);
                        }
                    });
                    // The answers and the timer start only when the picture is ready, so slow
                    // downloads do not consume answer time.
                    continueGame2();
                    return false;
                }
            }).into(iv_pictorial);

        } else if (matchType.equals("QPictorial")) {
            lay_text.setVisibility(View.GONE);
            lay_pictorial.setVisibility(View.VISIBLE);
            Glide
                    .with(Question.this)
                    .asBitmap()
                    .load(questionModel.getDet())
                    .placeholder(R.drawable.bg_loading)
                    .error(R.drawable.bg_loading)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            // The unaltered picture is kept for the result screen, while the
                            // question shows a blurred copy.
                            Question.this.bitmap = bitmap;
                            iv_pictorial.setImageBitmap(Bluer.blur(Question.this, bitmap));
                            tv_questionPictorial.setText(questionModel.getQuestion());
                            progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    objectAnimator1.start();
                                    progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable placeholder) {
                            // Glide also clears the picture when the screen is destroyed: that is no failed picture.
                            if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                                return;
                            // The failure handling matches Pictorial: advance the counters and
                            // fetch again, with a toast only in test mode.
                            if (MainActivity.isTest)
                                Toast.makeText(Question.this, "error in glide", Toast.LENGTH_LONG).show();
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            progress_question.setVisibility(View.VISIBLE);
                            getData(table, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Main.dayPlayDate.equals("")) {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today)) {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }
                                    progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest)
                                        Toast.makeText(Question.this, "" + List.questionNu, Toast.LENGTH_LONG).show();
                                    continuGame(table);

                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                        }


                    });
        } else if (matchType.equals("PPictorial")) {
            lay_text.setVisibility(View.GONE);
            lay_pictorial.setVisibility(View.VISIBLE);
            Glide
                    .with(Question.this)
                    .asBitmap()
                    .load(questionModel.getDet())
                    .placeholder(R.drawable.bg_loading)
                    .error(R.drawable.bg_loading)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap1, @Nullable Transition<? super Bitmap> transition) {
                            // The puzzle keeps the original in bitmap and shows the quarters
                            // rearranged.
                            bitmap = bitmap1;
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // divide bitmap into 4 sections
                            int widthEven = 0;
                            int heightEven = 0;
                            // Odd sizes give the extra column or row to the left and top quarters
                            // so the four crops cover the whole picture. For example, width 101
                            // gives left quarters 51 wide and right quarters 50 wide starting at x
                            // 51.
                            if (width % 2 == 1) widthEven = 1;
                            if (height % 2 == 1) heightEven = 1;
                            bit1 = Bitmap.createBitmap(bitmap, 0, 0, (width / 2) + widthEven, (height / 2) + heightEven);
                            bit2 = Bitmap.createBitmap(bitmap, (width / 2) + widthEven, 0, width / 2, (height / 2) + heightEven);
                            bit3 = Bitmap.createBitmap(bitmap, 0, (height / 2) + heightEven, (width / 2) + widthEven, height / 2);
                            bit4 = Bitmap.createBitmap(bitmap, (width / 2) + widthEven, (height / 2) + heightEven, width / 2, height / 2);

                            // create a bitmap
                            finalBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());

                            // canvas to combine above bitmaps together, with the quarters shuffled
                            Canvas canvas = new Canvas(finalBitmap);

                            // The top-left quarter stays in place, the bottom-right is drawn at
                            // top-right, the top-right at bottom-left and the bottom-left at
                            // bottom-right. For a 200x100 picture each 100x50 piece moves that
                            // way.
                            canvas.drawBitmap(bit1, 0, 0, null);
                            canvas.drawBitmap(bit4, width / 2, 0, null);
                            canvas.drawBitmap(bit2, 0, height / 2, null);
                            canvas.drawBitmap(bit3, width / 2, height / 2, null);
                            // recycle the quarter bitmaps
                            bit1.recycle();
                            bit2.recycle();
                            bit3.recycle();
                            bit4.recycle();
                            // finalBitmap is a new bitmap per question, while the original stays
                            // in bitmap for the result panel.
                            iv_pictorial.setImageBitmap(finalBitmap);
                            tv_questionPictorial.setText(questionModel.getQuestion());
                            progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    objectAnimator1.start();
                                    progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable placeholder) {
                            if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                                return;
                            if (MainActivity.isTest)
                                Toast.makeText(Question.this, "error in glide", Toast.LENGTH_LONG).show();
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            progress_question.setVisibility(View.VISIBLE);
                            getData(table, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Main.dayPlayDate.equals("")) {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today)) {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }
                                    progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest)
                                        Toast.makeText(Question.this, "" + List.questionNu, Toast.LENGTH_LONG).show();
                                    continuGame(table);

                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                        }


                    });


        } else if (matchType.equals("FPictorial")) {
            // Same quarter rearrangement and failure handling as PPictorial; only the match type
            // and its Main array differ.
            lay_text.setVisibility(View.GONE);
            lay_pictorial.setVisibility(View.VISIBLE);
            Glide
                    .with(Question.this)
                    .asBitmap()
                    .load(questionModel.getDet())
                    .placeholder(R.drawable.bg_loading)
                    .error(R.drawable.bg_loading)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap1, @Nullable Transition<? super Bitmap> transition) {
                            bitmap = bitmap1;
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // divide bitmap into 4 sections
                            int widthEven = 0;
                            int heightEven = 0;
                            if (width % 2 == 1) widthEven = 1;
                            if (height % 2 == 1) heightEven = 1;
                            bit1 = Bitmap.createBitmap(bitmap, 0, 0, (width / 2) + widthEven, (height / 2) + heightEven);
                            bit2 = Bitmap.createBitmap(bitmap, (width / 2) + widthEven, 0, width / 2, (height / 2) + heightEven);
                            bit3 = Bitmap.createBitmap(bitmap, 0, (height / 2) + heightEven, (width / 2) + widthEven, height / 2);
                            bit4 = Bitmap.createBitmap(bitmap, (width / 2) + widthEven, (height / 2) + heightEven, width / 2, height / 2);

                            // create a bitmap
                            finalBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());

                            // canvas to combine above bitmaps together, with the quarters shuffled
                            Canvas canvas = new Canvas(finalBitmap);

                            canvas.drawBitmap(bit1, 0, 0, null);
                            canvas.drawBitmap(bit4, width / 2, 0, null);
                            canvas.drawBitmap(bit2, 0, height / 2, null);
                            canvas.drawBitmap(bit3, width / 2, height / 2, null);
                            // recycle the quarter bitmaps
                            bit1.recycle();
                            bit2.recycle();
                            bit3.recycle();
                            bit4.recycle();
                            iv_pictorial.setImageBitmap(finalBitmap);
                            tv_questionPictorial.setText(questionModel.getQuestion());
                            progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    objectAnimator1.start();
                                    progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable placeholder) {
                            if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                                return;
                            if (MainActivity.isTest)
                                Toast.makeText(Question.this, "error in glide", Toast.LENGTH_LONG).show();
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            progress_question.setVisibility(View.VISIBLE);
                            getData(table, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Main.dayPlayDate.equals("")) {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today)) {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }
                                    progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest)
                                        Toast.makeText(Question.this, "" + List.questionNu, Toast.LENGTH_LONG).show();
                                    continuGame(table);

                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                        }


                    });

        } else {
            // Text questions show at once; tv_questionPictorial is hidden so only the text layout
            // shows.
            lay_text.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.GONE);
            tv_questionPictorial.setVisibility(View.GONE);
            tv_question.setText(questionModel.getQuestion());
            continueGame2();
        }
    }

    /**
     * Prepares the answers and starts the answer timer. On the first question of a run it also
     * charges the entry cost and records the play in the history.
     */
    private void continueGame2() {
        tv_answer1.setEnabled(true);
        tv_answer2.setEnabled(true);
        tv_answer3.setEnabled(true);
        tv_answer4.setEnabled(true);
        // The shuffle runs before the labels are set, so the text shown matches the reordered
        // model and its remapped rightAnswer.
        changeAnswerPlaces();
        tv_answer1.setText(questionModel.getAnswer1());
        tv_answer2.setText(questionModel.getAnswer2());
        tv_answer3.setText(questionModel.getAnswer3());
        tv_answer4.setText(questionModel.getAnswer4());
        if (matchType.equals("PPictorial")) {
            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);
        } else if (matchType.equals("FPictorial")) {
            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);
        } else if (matchType.equals("QPictorial")) {
            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);
        } else if (matchType.equals("Pictorial")) {
            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);
        } else {
            tv_question.setVisibility(View.VISIBLE);
            tv_questionPictorial.setVisibility(View.GONE);
        }
        tv_answer1.setVisibility(View.VISIBLE);
        tv_answer2.setVisibility(View.VISIBLE);
        tv_answer3.setVisibility(View.VISIBLE);
        tv_answer4.setVisibility(View.VISIBLE);
        // All four answers are re-shown with a 200 ms zoom because the previous result transition
        // left them invisible.
        YoYo.with(Techniques.ZoomIn).duration(200).playOn(tv_answer1);
        YoYo.with(Techniques.ZoomIn).duration(200).playOn(tv_answer2);
        YoYo.with(Techniques.ZoomIn).duration(200).playOn(tv_answer3);
        YoYo.with(Techniques.ZoomIn).duration(200).playOn(tv_answer4);

        HistoryUserPlayModel tempHistoryUserPlayModel = new HistoryUserPlayModel();
        // counterQuestion is 1 only for the first question of a run, so the entry charge and the
        // play record happen once per run.
        if (List.counterQuestion == 1) {
            // Tamrin counts today's practice runs in Hawk under a date-keyed name and adds one
            // user point.
            if (matchType.equals("Tamrin")) {
                String Key = "Tamrin" + Main.today;
                int LeagueSubjectFinded = Hawk.get(Key, 0);
                LeagueSubjectFinded++;
                Hawk.put(Key, LeagueSubjectFinded);
                Client2Model client2Model = Main.clients2.get(0);
                client2Model.setUserPoint(client2Model.getUserPoint() + 1);
                postData("updateClient2", client2Model, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Main.clients2.set(0, client2Model);


                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, false, true);
            } else {
                // The same list element is modified and posted, then stored back on success.
                Client2Model client2Model = Main.clients2.get(0);
                if (matchType.equals("League") || matchType.equals("Pictorial") || matchType.equals("Chalesh") || matchType.equals("QPictorial") || matchType.equals("PPictorial")) {
                    client2Model.setUserPoint(client2Model.getUserPoint() + 1);
                    // A golden ticket is spent from today's bonus (Hawk count and
                    // Main.goldenTicket) when chanceD is today and tickets remain, otherwise from
                    // the client's own golden tickets.
                    if (Main.goldenTicketD.compareTo(Main.today) == 0 && Main.goldenTicket > 0) {
                        int ToughGoldenTicket = Hawk.get("goldenTicket" + Main.today, 0);
                        ToughGoldenTicket--;
                        Hawk.put("goldenTicket" + Main.today, ToughGoldenTicket);
                        Main.goldenTicket--;
                    } else client2Model.setGoldenTicket(client2Model.getGoldenTicket() - 1);
                } else if (matchType.equals("FPictorial")) {
                    // FPictorial charges a flag instead of a ticket and adds no user point; det4
                    // is rebuilt so the change is included in the client update.
                    Main.flag--;
                    Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                } else if (matchType.equals("Match")) {
                    client2Model.setUserPoint(client2Model.getUserPoint() + 1);
                    // Match spends a ticket from today's Hawk count while it is positive,
                    // otherwise from the client's ticket balance.
                    if (Hawk.get("ticket" + Main.today, 0) > 0) {
                        int ToughTicket = Hawk.get("ticket" + Main.today, 0);
                        ToughTicket--;
                        Hawk.put("ticket" + Main.today, ToughTicket);
                    } else client2Model.setTicket(client2Model.getTicket() - 1);
                }
                postData("updateClient2", client2Model, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Main.clients2.set(0, client2Model);
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, false, true);
                // Looks for an existing history entry for this league. The loop does not stop
                // early, so the last match wins.
                int SelectId = 0;
                for (int i = 0; i < Main.historyUserPlayModelArray.size(); i++) {
                    if (Main.historyUserPlayModelArray.get(i).getLeagueId().compareTo(matchModel.getLeagueId()) == 0) {
                        tempHistoryUserPlayModel = Main.historyUserPlayModelArray.get(i);
                        SelectId = 1;
                    }
                }
                // No history yet: a new entry is posted with 0 right answers and 1 play, then the
                // match's player count is raised and saved, and the entry joins the local list
                // only after both posts succeed.
                if (SelectId == 0) {
                    // An empty name is replaced with a fixed label before it goes into the shared
                    // history record.
                    if (Main.clients2.get(0).getName().equals("")) {
                        Main.clients2.get(0).setName("کاربر بی نام");
                    }
                    String avatar = String.valueOf(Main.clients2.get(0).getAvatar());
                    String userMail = String.valueOf(Main.clients2.get(0).getEmail());


                    // The name field packs name, email, avatar, ghost flag and Evile joined by
                    // commas into one string.
                    HistoryUserPlayModel historyUserPlayModel = new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(), matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), 0, 1, 0, matchModel.getCurency(), Main.clients2.get(0).getName() + "," + Main.clients2.get(0).getEmail()+ ","+ Main.clients2.get(0).getAvatar() + "," + Main.isGhostActive + "," + Main.Evile, Main.clients2.get(0).getCard(), "", "123");

                    postData("postHistoryUserPlay_", historyUserPlayModel, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            userCup = historyUserPlayModel.getRightAnswer();
                            setTimeAndPeriod(userCup);
                            // Setting the banner url to 1 happens on every play count update,
                            // together with the player count increment.
                            matchModel.setNuOfPlayers(matchModel.getNuOfPlayers() + 1);
                            matchModel.setBannerUrl("1");
                            postData("updateMatch0", matchModel, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    Main.historyUserPlayModelArray.add(historyUserPlayModel);
                                }

                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(Question.this, "error", Toast.LENGTH_SHORT).show();
                                }
                            }, false, false);

                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, false, false);
                } else {
                    // Existing history: only the play count rises. The match's player count is
                    // saved only when the general info flag is 1.
                    tempHistoryUserPlayModel.setNuOfPlay(tempHistoryUserPlayModel.getNuOfPlay() + 1);
                    HistoryUserPlayModel finalHistoryUserPlayModel = tempHistoryUserPlayModel;

                    postData("updateHistoryUserPlay_", tempHistoryUserPlayModel, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            userCup = finalHistoryUserPlayModel.getRightAnswer();
                            setTimeAndPeriod(userCup);
                            matchModel.setNuOfPlayers(matchModel.getNuOfPlayers() + 1);
                            matchModel.setBannerUrl("1");
                            if (Main.generalInfoModels.get(0).getIsNumberOfPlayerReal() == 1) {
                                postData("updateMatch0", matchModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        if (MainActivity.isTest)
                                            Toast.makeText(Question.this, "ok", Toast.LENGTH_SHORT).show();

                                    }

                                    @Override
                                    public void onTryFinished() {

                                        Toast.makeText(Question.this, "error", Toast.LENGTH_SHORT).show();
                                    }
                                }, false, false);
                            }

                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, false, false);
                }
            }
        }

        // Applies the tier for the current userCup right away; the history callbacks call it again
        // when the server total arrives.
        setTimeAndPeriod(userCup);
        tv_time.setText(String.valueOf(time_question));
        tv_answer1.setBackgroundResource(R.drawable.blue500);
        tv_answer2.setBackgroundResource(R.drawable.blue500);
        tv_answer3.setBackgroundResource(R.drawable.blue500);
        tv_answer4.setBackgroundResource(R.drawable.blue500);

        // The first tick comes one second later, and questinTimerFalg lets each tick schedule the
        // next.
        if (handler_time != null) handler_time.postDelayed(runnable_time, 1000);
        questinTimerFalg = true;


    }
    //-----------------------------------------------------------------------------

    private void postData(String tabel, Object o, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        // Wraps Progress_Dialog, which sends o to tabel. The try counter passed in is the
        // pre-increment value, and any exception while building or showing the dialog is
        // swallowed, so no callback fires in that case.
        try {
            if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
            // Each attempt raises the shared MainActivity.tryCounter, which tryAgainMethod
            // compares with tryCounterLimit to stop retrying.
            progress_dialog = new Progress_Dialog(tabel, o, MainActivity.tryCounter++);

            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {

                    // Success resets the shared counter so the next request starts its retries
                    // from zero.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {

                    // Errors are handed to tryAgainMethod on the UI thread because the retry can
                    // show dialogs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", tabel, o, methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });


            // The progress dialog is shown only when showProgress is true; cancelable is passed on
            // only to retries.
            if (showProgress) progress_dialog.show(fragmentManager, "Open");
        } catch (Exception e) {
        }
    }

    /**
     * Retries a failed request until the shared counter reaches its limit. It then calls
     * onTryFinished and shows a blocking dialog whose positive button resets the counter and
     * starts one more cycle.
     */
    private void tryAgainMethod(String method, String tabel, Object o, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The method string chooses the retry path: "post" resends o, and anything else
                // refetches.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    if (method.equals("post"))
                        postData(tabel, o, methodFinished, showProgress, cancelable);
                    else
                        getData(tabel, methodFinished, showProgress, cancelable);
                } else {
                    // onTryFinished runs before the dialog, so callers learn of the failure even
                    // if the user later retries successfully.
                    methodFinished.onTryFinished();
                    try {
                        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
                        TryAgain_Dialog pn = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true,
                                "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked() {

                            }

                            @Override
                            public void onYesClicked() {
                                // Resetting to 0 gives the retry a full new set of attempts up to
                                // tryCounterLimit.
                                MainActivity.tryCounter = 0;
                                if (method.equals("get"))
                                    getData(tabel, methodFinished, showProgress, cancelable);
                                else if (method.equals("post"))
                                    postData(tabel, o, methodFinished, showProgress, cancelable);
                            }

                            @Override
                            public void onNoClicked() {
                                MainActivity.tryCounter = 0;

                            }
                        });
                        pn.show(fragmentManager, "");
                        // Not cancelable, so the user must choose retry or exit.
                        pn.setCancelable(false);
                    } catch (Exception e) {
                    }
                }

            }
        });
    }

    private void getData(String tabel, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
            // Same shape as postData but without a payload; cancelable goes to the dialog itself
            // here.
            progress_dialog = new Progress_Dialog(tabel, MainActivity.tryCounter++, cancelable);

            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {
                    // A placeholder object is passed because tryAgainMethod takes a payload even
                    // for fetches.
                    tryAgainMethod("get", tabel, new Object(), methodFinished, showProgress, cancelable);

                }

            });
            if (showProgress) progress_dialog.show(fragmentManager, "Open");
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // lockPage makes only the first tap count; it is released when runnable_1500 shows the
        // result.
        if (!lockPage) {
            StaticUtils.btnClickAnimate(view, Question.this);
            questinTimerFalg = false;
            // Stops the timer and the progress animation together so time cannot run out after the
            // answer is given.
            objectAnimator1.cancel();
            lockPage = true;
            view.setBackgroundResource(R.drawable.orange700);
            // Resets the countdown value for the next question; continueGame2 later shows this
            // value.
            time_question = matchTime;
            lay_afarinBarTo.setVisibility(View.GONE);
            if (handler_time != null) handler_time.removeCallbacks(runnable_time);
            questinTimerFalg = false;
            // Maps the tapped view to its slot 1 to 4, which config_result_lay compares with the
            // shuffled rightAnswer.
            int id = view.getId();
            if (id == R.id.tv_answer1) {
                userAnswer = 1;
            } else if (id == R.id.tv_answer2) {
                userAnswer = 2;
            } else if (id == R.id.tv_answer3) {
                userAnswer = 3;
            } else if (id == R.id.tv_answer4) {
                userAnswer = 4;
            }
            // At 500 ms the correct answer turns green and starts blinking, and at 1500 ms the
            // result panel replaces the question.
            handler_500.postDelayed(runnable_500, 500);
            handler_1500.postDelayed(runnable_1500, 1500);
        }
    }

    /**
     * Shuffles the four answers into a random order and remaps rightAnswer to the slot where the
     * right text lands.
     */
    private void changeAnswerPlaces() {
        Random random = new Random();
        // Slots 1 to 4 are used and index 0 is ignored. Unfilled slots hold 0, which never equals
        // a draw of 1 to 4.
        int[] answerArray = new int[5];
        for (int i = 1; i <= 4; i++) {
            boolean sweet = true;
            // Redraws until it gets a value not yet used, so the four slots end up as a
            // permutation of 1 to 4.
            while (sweet) {
                int rand = random.nextInt(4) + 1;
                if (rand != answerArray[1] && rand != answerArray[2] && rand != answerArray[3] && rand != answerArray[4]) {
                    sweet = false;
                    answerArray[i] = rand;
                }
            }
        }

        //------------------------------------------------------------------------------------------------------------------
        String[] S_array = new String[5];

        // Slot i receives the original answer numbered answerArray[i]. For example, [_,3,1,4,2]
        // gives slot 1 answer3, slot 2 answer1, slot 3 answer4 and slot 4 answer2.
        switch (answerArray[1]) {
            case 1:
                S_array[1] = questionModel.getAnswer1();
                break;
            case 2:
                S_array[1] = questionModel.getAnswer2();
                break;
            case 3:
                S_array[1] = questionModel.getAnswer3();
                break;
            case 4:
                S_array[1] = questionModel.getAnswer4();
                break;
        }
        switch (answerArray[2]) {
            case 1:
                S_array[2] = questionModel.getAnswer1();
                break;
            case 2:
                S_array[2] = questionModel.getAnswer2();
                break;
            case 3:
                S_array[2] = questionModel.getAnswer3();
                break;
            case 4:
                S_array[2] = questionModel.getAnswer4();
                break;

        }
        switch (answerArray[3]) {
            case 1:
                S_array[3] = questionModel.getAnswer1();
                break;
            case 2:
                S_array[3] = questionModel.getAnswer2();
                break;
            case 3:
                S_array[3] = questionModel.getAnswer3();
                break;
            case 4:
                S_array[3] = questionModel.getAnswer4();
                break;
        }

        switch (answerArray[4]) {
            case 1:
                S_array[4] = questionModel.getAnswer1();
                break;
            case 2:
                S_array[4] = questionModel.getAnswer2();
                break;
            case 3:
                S_array[4] = questionModel.getAnswer3();
                break;
            case 4:
                S_array[4] = questionModel.getAnswer4();
                break;
        }
        // The originals are all read into S_array before any setter runs, so no answer is
        // overwritten while still needed.
        questionModel.setAnswer1(S_array[1]);
        questionModel.setAnswer2(S_array[2]);
        questionModel.setAnswer3(S_array[3]);
        questionModel.setAnswer4(S_array[4]);
        // The old rightAnswer is found in answerArray and replaced with its slot. In the example
        // above, right answer 1 sits in slot 2, so rightAnswer becomes 2.
        if (answerArray[1] == questionModel.getRightAnswer())
            questionModel.setRightAnswer(1);
        else if (answerArray[2] == questionModel.getRightAnswer())
            questionModel.setRightAnswer(2);
        else if (answerArray[3] == questionModel.getRightAnswer())
            questionModel.setRightAnswer(3);
        else if (answerArray[4] == questionModel.getRightAnswer())
            questionModel.setRightAnswer(4);
    }

    /**
     * Fills the result panel for a timeout, a right answer or a wrong answer, saves progress for
     * right answers, and shows the end-of-period notice once the period's question count is
     * reached.
     */
    private void config_result_lay() {
        lay_afarinBarTo.setVisibility(View.GONE);
        // Cached in a field for the comparisons below; the text of that slot becomes the answer
        // shown to the user.
        rightAnswer = questionModel.getRightAnswer();
        switch (rightAnswer) {
            case 1:
                answer = questionModel.getAnswer1();
                break;
            case 2:
                answer = questionModel.getAnswer2();
                break;
            case 3:
                answer = questionModel.getAnswer3();
                break;
            case 4:
                answer = questionModel.getAnswer4();
                break;
        }
        // Picture types show the unaltered picture on the result panel, including the original of
        // a blurred or rearranged puzzle.
        if (matchType.equals("QPictorial") || matchType.equals("PPictorial") || matchType.equals("FPictorial")) {
            iv_rightAnswer.setImageBitmap(bitmap);
            iv_rightAnswer.setVisibility(View.VISIBLE);
        } else {
            iv_rightAnswer.setVisibility(View.GONE);
        }
        // userAnswer 0 is set only by the timer's expiry, so this branch handles running out of
        // time.
        if (userAnswer == 0) {
            if (!backPressed && Hawk.get("VIB", true))
                MainActivity.s.playShortResource(R.raw.timeout);
            tv_rightAnswer.setText(answer);
            lay_top.setVisibility(View.VISIBLE);
            iv_answer_lottie.setAnimation("time_up.json");
            tv_answerResult.setText("زمان پاسخگویی به سوال پایان یافته است!");
            // Matches offer reporting and an extra chance; Tamrin instead offers watching a video
            // to continue.
            if (!matchType.equals("Tamrin")) {
                lay_report.setVisibility(View.VISIBLE);

                // Shows purchased chances plus today's day chances; day chances count only when
                // chanceD is today.
                int toughNewChanceD = (Main.chanceD.compareTo(Main.today) == 0) ? Main.chance : 0;
                tv_exteraChance.setText(String.valueOf(Main.clients2.get(0).getNewChance() + toughNewChanceD));
                tv_useExteraShance.setText("استفاده از شانس مجدد و ادامه " + nuOfJonPosible);
                lay_useExteraShance.setVisibility(View.VISIBLE);
                lay_watchVidAndContinue.setVisibility(View.GONE);
                // The winners link appears only in League once this match permits no chances.
                if (matchType.equals("League")) {
                    if (nuOfJonPosible == 0) tv_winner.setVisibility(View.VISIBLE);
                    else tv_winner.setVisibility(View.GONE);
                } else tv_winner.setVisibility(View.GONE);
            } else {
                lay_report.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                lay_watchVidAndContinue.setVisibility(View.VISIBLE);
                tv_winner.setVisibility(View.GONE);
            }
            lay_afarinBarTo.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
        } else if (userAnswer == rightAnswer) {//user select rightAnswer
            if (!backPressed && Hawk.get("VIB", true))
                MainActivity.s.playShortResource(R.raw.positive);
            lay_top.setVisibility(View.INVISIBLE);
            iv_answer_lottie.setAnimation("right_answer1.json");
            tv_answerResult.setText("پاسخ شما صحیح بود.");
            tv_winner.setVisibility(View.GONE);
            lay_report.setVisibility(View.GONE);
            lay_useExteraShance.setVisibility(View.GONE);
            lay_watchVidAndContinue.setVisibility(View.GONE);
            lay_afarinBarTo.setVisibility(View.VISIBLE);
            tv_timer3.setText("4");
            time_result = 4;
            // On the period's last question no countdown starts, so the notice below controls what
            // happens next.
            if (List.counter != leaguePeriod)
                handler_result_1000.postDelayed(runnable_result_1000, 1000);
            result3Timer = true;
            tv_back.setVisibility(View.INVISIBLE);
            if (!matchType.equals("Tamrin")) {
                // Bumps the local history for this league before posting, so the list and the
                // server agree on the new total.
                int RightAnswerS = 0, NuOfPlayS = 0;
                for (int i = 0; i < Main.historyUserPlayModelArray.size(); i++) {
                    if (Main.historyUserPlayModelArray.get(i).getLeagueId().equals(matchModel.getLeagueId())) {
                        RightAnswerS = Main.historyUserPlayModelArray.get(i).getRightAnswer();
                        NuOfPlayS = Main.historyUserPlayModelArray.get(i).getNuOfPlay();
                        HistoryUserPlayModel historyUserPlayModelTemp = Main.historyUserPlayModelArray.get(i);
                        historyUserPlayModelTemp.setRightAnswer(RightAnswerS + 1);
                        Main.historyUserPlayModelArray.set(i, historyUserPlayModelTemp);
                    }
                }

                // The new total is rightAnswer + 1 with the play count unchanged. For example, 50
                // becomes 51, which on success moves setTimeAndPeriod to the tier of 11 questions
                // and one second less.
                final HistoryUserPlayModel[] historyUserPlayModel = {new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(), matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), RightAnswerS + 1, NuOfPlayS, 0, matchModel.getCurency(), Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(), "", "")};
                // Reached only when the client list is empty; the client is fetched first and the
                // account-in-use check runs before posting.
                if (Main.clients2.size() == 0) {

                    getData("getClient2ByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {

                            if (MainActivity.isTest)
                                Main.exitMatch = false;
                            if (Main.exitMatch) {
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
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
                                Hawk.delete("goldenTicket" + Main.today);
                                Hawk.delete("ticket" + Main.today);
                                Hawk.delete("newChance" + Main.today);
                                Hawk.delete("AuthToken");
                                Main.exitMatch = false;

                            } else {

                                postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        userCup = historyUserPlayModel[0].getRightAnswer();
                                        setTimeAndPeriod(userCup);
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, false, true);


                            }


                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, true, true);

                } else {
                    postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            userCup = historyUserPlayModel[0].getRightAnswer();
                            setTimeAndPeriod(userCup);

                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, false, true);
                }
            }
        } else if (userAnswer != rightAnswer) {//user select wrong Answer
            // Wrong answer: the correct text is shown and the extra-chance panel is offered for
            // matches.
            if (!backPressed && Hawk.get("VIB", true))
                MainActivity.s.playShortResource(R.raw.lost);
            tv_rightAnswer.setText(answer);
            lay_top.setVisibility(View.VISIBLE);
            iv_answer_lottie.setAnimation("wrong_answer.json");
            tv_answerResult.setText("پاسخ شما اشتباه بود!");
            // In matches the chance count is refreshed, from a refetched client when the list is
            // empty.
            if (!matchType.equals("Tamrin")) {
                lay_report.setVisibility(View.VISIBLE);


                if (Main.clients2.size() == 0) {
                    getData("getClient2ByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (MainActivity.isTest)
                                Main.exitMatch = false;
                            if (Main.exitMatch) {
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                Toast.makeText(getApplicationContext(), "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();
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
                                Hawk.delete("goldenTicket" + Main.today);
                                Hawk.delete("ticket" + Main.today);
                                Hawk.delete("newChance" + Main.today);
                                Hawk.delete("AuthToken");
                                Main.exitMatch = false;

                            } else {
                                int toughNewChanceD = (Main.chanceD.compareTo(Main.today) == 0) ? Main.chance : 0;
                                tv_exteraChance.setText(String.valueOf(Main.clients2.get(0).getNewChance() + toughNewChanceD));
                            }

                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, true, true);
                } else {
                    int toughNewChanceD = (Main.chanceD.compareTo(Main.today) == 0) ? Main.chance : 0;
                    tv_exteraChance.setText(String.valueOf(Main.clients2.get(0).getNewChance() + toughNewChanceD));
                }


                // The button text carries how many more chances this match allows.
                tv_useExteraShance.setText("استفاده از شانس مجدد و ادامه " + nuOfJonPosible);
                lay_useExteraShance.setVisibility(View.VISIBLE);
                lay_watchVidAndContinue.setVisibility(View.GONE);
                if (matchType.equals("League")) {
                    if (nuOfJonPosible == 0) tv_winner.setVisibility(View.VISIBLE);
                    else tv_winner.setVisibility(View.GONE);
                } else tv_winner.setVisibility(View.GONE);
            } else {
                lay_report.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                lay_watchVidAndContinue.setVisibility(View.VISIBLE);
                tv_winner.setVisibility(View.GONE);
            }

            lay_afarinBarTo.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
        }
        // Placeholders clear the old picture so it does not show when the question panel returns
        // before the next image loads.
        tv_questionPictorial.setText("Wait...");
        iv_pictorial.setImageResource(R.mipmap.noche);
        // The check runs after the branches above, so any outcome on the last question of a period
        // ends the run here.
        if (!matchType.equals("Tamrin") && List.counter >= leaguePeriod)
            try {
                if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
                // The tier for userCup + 1 is computed before composing the message, so it shows
                // the question count and answer time of the next period.
                setTimeAndPeriod(userCup + 1);
                int THIS_LEVEL_MIN = time_question;
                String notice_txt = "شما به یک دوره کامل پاسخ صحیح دادید\nمجددآ می توانید در همین لیگ شرکت کنید\nتعداد سوالات دوره بعدی: " + leaguePeriod + "\nزمان پاسخ گویی به هر سوال: " + time_question + "\nدقت کنید که شرایط برای همه کاربران یکسان است. موفق باشید";

                Notice_Dialog PP = new Notice_Dialog("پایان دوره!", notice_txt, R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onOkClicked() {
                        // Zeroing the chances lets goToList leave without asking again.
                        nuOfJonPosible = 0;
                        if (matchModel.getType().equals("Chalesh"))
                            goToMain();
                        else goToList();

                    }

                    @Override
                    public void onYesClicked() {

                    }

                    @Override
                    public void onNoClicked() {

                    }
                });
                PP.show(fragmentManager, "DIALOG FRAGMENT");
            } catch (Exception e) {
            }
    }

    /**
     * Creates the four timed steps of a question. The 1 s question timer ends in a timeout; the
     * 500 ms, 100 ms and 1500 ms steps reveal an answer; the 1 s result countdown loads the next
     * question.
     */
    private void config_handlers() {
        handler_time = new Handler();

        runnable_time = new Runnable() {
            @Override
            public void run() {
                try {
                    // Decrements before displaying, so a 10-second question shows 9 after the
                    // first second and reaches 0 on the tenth tick.
                    time_question--;
                    if (!backPressed) {
                        // A different tick sound plays in the last three seconds, and only while
                        // the user has not left.
                        if (time_question > 3) {
                            if (Hawk.get("VIB", true))
                                MainActivity.s.playShortResource(R.raw.clock0);
                        } else {
                            if (Hawk.get("VIB", true))
                                MainActivity.s.playShortResource(R.raw.clock2);
                        }
                    }
                    tv_time.setText(String.valueOf(time_question));
                    // Expiry counts as no answer: the timer stops and the result panel opens with
                    // userAnswer 0.
                    if (time_question == 0) {
                        userAnswer = 0;
                        questinTimerFalg = false;
                        if (handler_time != null) handler_time.removeCallbacks(runnable_time);
                        animate_question_zoomout();
                        config_result_lay();
                        animate_result_zoomin();
                        lockPage = false;
                    } else if (time_question == 3) {
                        progressBack.setBackgroundResource(R.drawable.red);
                    }
                } catch (Exception e) {
                } finally {
                    // Rescheduling in finally keeps the timer going even if a tick throws, until
                    // questinTimerFalg is cleared by an answer or expiry.
                    if (questinTimerFalg)
                        handler_time.postDelayed(runnable_time, 1000);
                }
            }
        };
        //==========================================================================        500
        handler_500 = new Handler();
        runnable_500 = new Runnable() {
            @Override
            public void run() {


                // Reads the shuffled slot, so the green highlight lands on the button showing the
                // correct text.
                int rightAnswer = questionModel.getRightAnswer();
                switch (rightAnswer) {
                    case 1:
                        StaticUtils.btnClickAnimate(tv_answer1, Question.this);
                        tv_answer1.setBackgroundResource(R.drawable.green800);
                        break;
                    case 2:
                        tv_answer2.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer2, Question.this);
                        break;
                    case 3:
                        tv_answer3.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer3, Question.this);
                        break;
                    case 4:
                        tv_answer4.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer4, Question.this);
                        break;
                }
                // Starts the blink 100 ms later, after the highlight has shown once.
                handler_150.postDelayed(runnable_150, 100);
            }
        };
        //==========================================================================        150
        handler_150 = new Handler();
        runnable_150 = new Runnable() {
            @Override
            public void run() {
                try {
                    blipCounter++;
                    // Toggles the correct answer between blue and green. Starting green, six
                    // toggles give blue, green, blue, green, blue, green, so it ends green.
                    if (isGreen) {
                        int rightAnswer = questionModel.getRightAnswer();
                        switch (rightAnswer) {
                            case 1:
                                tv_answer1.setBackgroundResource(R.drawable.blue500);
                                break;
                            case 2:
                                tv_answer2.setBackgroundResource(R.drawable.blue500);
                                break;
                            case 3:
                                tv_answer3.setBackgroundResource(R.drawable.blue500);
                                break;
                            case 4:
                                tv_answer4.setBackgroundResource(R.drawable.blue500);
                                break;
                        }
                        isGreen = false;
                    } else {
                        int rightAnswer = questionModel.getRightAnswer();
                        switch (rightAnswer) {
                            case 1:
                                tv_answer1.setBackgroundResource(R.drawable.green800);
                                break;
                            case 2:
                                tv_answer2.setBackgroundResource(R.drawable.green800);
                                break;
                            case 3:
                                tv_answer3.setBackgroundResource(R.drawable.green800);
                                break;
                            case 4:
                                tv_answer4.setBackgroundResource(R.drawable.green800);
                                break;
                        }
                        isGreen = true;
                    }
                } catch (Exception ignored) {
                } finally {
                    // Six toggles at 100 ms take about 600 ms, finishing before the 1500 ms result
                    // swap; the counter and phase are reset for the next question.
                    if (blipCounter < 6)
                        handler_150.postDelayed(runnable_150, 100);
                    else {
                        if (handler_150 != null) handler_150.removeCallbacks(runnable_150);
                        blipCounter = 0;
                        isGreen = true;
                    }
                }
            }
        };
        //==========================================================================# 1500
        handler_1500 = new Handler();
        // Shows the result 1.5 s after the tap and releases lockPage so the result buttons
        // respond.
        runnable_1500 = new Runnable() {
            @Override
            public void run() {
                animate_question_zoomout();
                config_result_lay();
                animate_result_zoomin();
                lockPage = false;
            }
        };
        //==========================================================================# 1000
        handler_result_1000 = new Handler();
        // Counts down from time_result, set to 4 by the caller; the label shows 3, 2, 1, 0, so the
        // next question loads after four ticks.
        runnable_result_1000 = new Runnable() {
            @Override
            public void run() {
                try {
                    time_result--;


                    tv_timer3.setText(String.valueOf(time_result));
                    // At zero the countdown stops and the next question loads with the same steps
                    // the skip button uses.
                    if (time_result == 0) {
                        result3Timer = false;
                        if (handler_result_1000 != null)
                            handler_result_1000.removeCallbacks(runnable_result_1000);
                        if (matchType.equals("Pictorial") || matchType.equals("QPictorial") || matchType.equals("PPictorial") || matchType.equals("FPictorial")) {
                            tv_questionPictorial.setVisibility(View.VISIBLE);
                            lay_pictorial.setVisibility(View.VISIBLE);
                        } else {
                            tv_question.setVisibility(View.VISIBLE);
                            tv_questionPictorial.setVisibility(View.GONE);
                        }
                        tv_answer1.setVisibility(View.INVISIBLE);
                        tv_answer2.setVisibility(View.INVISIBLE);
                        tv_answer3.setVisibility(View.INVISIBLE);
                        tv_answer4.setVisibility(View.INVISIBLE);
                        progressBack.setBackgroundResource(R.drawable.silver);
                        animate_result_zoomout();
                        config_question_lay();
                        animate_question_zoomin();
                        lockPage = false;
                    }
                } catch (Exception ignored) {
                } finally {
                    // Reposts only while result3Timer is set, so the skip button and the zero case
                    // stop it by clearing the flag.
                    if (result3Timer)
                        handler_result_1000.postDelayed(runnable_result_1000, 1000);
                }
            }
        };

    }

    /**
     * Runs the session clock. now and end are seconds since midnight, and each tick shows end
     * minus now as HH:MM:SS and ends the session when the window closes; the first tick is one
     * second after the call.
     */
    private void configTimer() {
        // For example, 20:30:15 gives 20 * 3600 + 30 * 60 + 15 = 73815.
        now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        // With league time mode 1 a match uses its own end time (det2) and Tamrin the general one
        // (det1); any other mode uses det1 for all.
        if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
            if (matchType.equals("Tamrin"))
                end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
            else end = Integer.parseInt(matchModel.getDet2());
        } else end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
        timeDifference = now - end;
        remainderSeconds = 0;
        min = 0;
        sec = 0;
        counterUpdate = 0;
        handler = new Handler();
        hour = 0;
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The clock advances locally each second and is re-synced from the server
                    // once, when counterUpdate reaches det3.
                    now++;
                    timeDifference = end - now;
                    // For 3725 seconds left: hour 1, remainder 125, min 2, sec 5, shown as
                    // 01:02:05.
                    hour = timeDifference / 3600;
                    remainderSeconds = timeDifference % 3600;
                    min = remainderSeconds / 60;
                    sec = remainderSeconds % 60;
                    h1.setText(String.valueOf(hour / 10));
                    h0.setText(String.valueOf(hour % 10));
                    m1.setText(String.valueOf(min / 10));
                    m0.setText(String.valueOf(min % 10));
                    s1.setText(String.valueOf(sec / 10));
                    s0.setText(String.valueOf(sec % 10));
                    counterUpdate++;
                    // Java division and remainder keep the sign of a negative difference, so any
                    // digit below zero means the end time has passed. For example, -5 gives sec -5
                    // and fails the check.
                    if (hour / 10 >= 0 && hour % 10 >= 0 && min / 10 >= 0 && min % 10 >= 0 && sec / 10 >= 0 && sec % 10 >= 0) {
                        // While time remains, the session also ends once now is at or before the
                        // general det2 value; test builds with exitFinishTime set are exempt.
                        if (now <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen && (!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                            backPressed = true;
                            if (handler != null) handler.removeCallbacks(runnable);
                            if (handler_time != null) handler_time.removeCallbacks(runnable_time);
                            if (handler_1500 != null) handler_1500.removeCallbacks(runnable_1500);
                            if (handler_500 != null) handler_500.removeCallbacks(runnable_500);
                            if (handler_result_1000 != null)
                                handler_result_1000.removeCallbacks(runnable_result_1000);
                            if (handler_150 != null) handler_150.removeCallbacks(runnable_150);
                            isFinishDialogOpen = true;
                            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                                startActivity(new Intent(Question.this, List.class));
                            } else
                                startActivity(new Intent(Question.this, Main.class));


                        }
                    } else {
                        // Past the end time the session always ends, except in test builds with
                        // exitFinishTime set. All timers stop and, by time mode, the list or Main
                        // opens.
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                            backPressed = true;
                            if (handler != null) handler.removeCallbacks(runnable);
                            if (handler_time != null) handler_time.removeCallbacks(runnable_time);
                            if (handler_1500 != null) handler_1500.removeCallbacks(runnable_1500);
                            if (handler_500 != null) handler_500.removeCallbacks(runnable_500);
                            if (handler_result_1000 != null)
                                handler_result_1000.removeCallbacks(runnable_result_1000);
                            if (handler_150 != null) handler_150.removeCallbacks(runnable_150);
                            isFinishDialogOpen = true;
                            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                                startActivity(new Intent(Question.this, List.class));
                            } else
                                startActivity(new Intent(Question.this, Main.class));

                        }
                    }
                    // counterUpdate is not reset in the loop, so this re-sync happens once per
                    // clock.
                    if (counterUpdate == Integer.parseInt(Main.generalInfoModels.get(0).getDet3())) {
                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);
                    }
                } catch (Exception e) {
                } finally {
                    // Setting isFinishDialogOpen ends the loop, so the next screen is started only
                    // once.
                    if (!isFinishDialogOpen) handler.postDelayed(runnable, 1000);
                }
            }
        };
        handler.postDelayed(runnable, 1000);


    }

    /**
     * Picks the answer time and period length from the user's right-answer total. Higher totals
     * give less time and shorter periods, down to matchTime - 5 and 3 questions above 800.
     */
    private void setTimeAndPeriod(int userCup) {
        // Totals of 50 or less, including zero, get the full time and 12 questions. For example,
        // 120 falls in 101 to 150: matchTime 10 gives 8 seconds and 10 questions.
        if (userCup <= 50) {
            time_question = matchTime;
            leaguePeriod = 12;
        } else if (userCup > 50 && userCup <= 100) {
            time_question = matchTime - 1;
            leaguePeriod = 11;
        } else if (userCup > 100 && userCup <= 150) {
            time_question = matchTime - 2;
            leaguePeriod = 10;
        } else if (userCup > 150 && userCup <= 200) {
            time_question = matchTime - 3;
            leaguePeriod = 9;
        } else if (userCup > 200 && userCup <= 250) {
            time_question = matchTime - 4;
            leaguePeriod = 8;
        } else if (userCup > 250 && userCup <= 300) {
            // From 201 to 800 the time reduction stays at 4 seconds and only the period length
            // shrinks.
            time_question = matchTime - 4;
            leaguePeriod = 7;
        } else if (userCup > 300 && userCup <= 350) {
            time_question = matchTime - 4;
            leaguePeriod = 6;
        } else if (userCup > 350 && userCup <= 400) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (userCup > 400 && userCup <= 450) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (userCup > 450 && userCup <= 500) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (userCup > 500 && userCup <= 550) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (userCup > 550 && userCup <= 600) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (userCup > 600 && userCup <= 650) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (userCup > 650 && userCup <= 700) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (userCup > 700 && userCup <= 750) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (userCup > 750 && userCup <= 800) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (userCup > 800) {
            time_question = matchTime - 5;
            leaguePeriod = 3;
        }
        // The progress duration stays matchTime * 1000 whatever the tier.
        progresTime = matchTime * 1000;
    }

    /**
     * Callback for getData and postData: onMethodFinished after a successful request,
     * onTryFinished when retries run out.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Blurs a picture for QPictorial questions by halving its size and running the RenderScript
     * intrinsic blur.
     */
    public static class Bluer {
        /**
         * The intrinsic blur accepts radii above 0 up to 25, and applying it to the half-size copy
         * makes the visible blur stronger.
         */
        private static final float BLUR_RADIUS = 10f;
        private static final float SCALE = 0.5f;

        /**
         * For a 400x300 input the result is a 200x150 blurred bitmap; the ImageView scales it up.
         */
        public static Bitmap blur(Context context, Bitmap bitmap) {

            //prepare both bitmaps for blur, sizes and empty place holders
            int width = Math.round(bitmap.getWidth() * SCALE);
            int height = Math.round(bitmap.getHeight() * SCALE);

            // Scaling without filtering is enough, since the blur smooths the result.
            Bitmap inputBm = Bitmap.createScaledBitmap(bitmap, width, height, false);
            Bitmap outputBm = Bitmap.createBitmap(inputBm);

            //begin render script processing
            RenderScript rs = RenderScript.create(context);
            // U8_4 is the 4-byte-per-pixel element that matches ARGB_8888 bitmaps.
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            //allocations for the input and output images
            Allocation tmpIn = Allocation.createFromBitmap(rs, inputBm);
            Allocation tmpOut = Allocation.createFromBitmap(rs, outputBm);

            //blurring and applying to output Bitmap
            theIntrinsic.setRadius(BLUR_RADIUS);
            // The blur reads the scaled input and writes into tmpOut, which copyTo moves into
            // outputBm.
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);

            //copy blur provided
            tmpOut.copyTo(outputBm);
            // A new RenderScript context is created and destroyed on each call, so nothing is held
            // between questions.
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
            rs.destroy();

            return outputBm;
        }
    }

    /**
     * Loads and shows rewarded videos and records how the last one ended; onResume reads
     * showCompleteDialog and completedd to decide whether to continue the Tamrin run.
     */
    private class TapselVideoAdClass {
        boolean showCompleteDialog = false;
        boolean completedd = false;
        boolean rewarded = false;
        Context context;
        String requestFrom = "";

        private TapselVideoAdClass(Context context) {
            this.context = context;
            // The outer tapsell field is set here.
            tapsell = new Tapsell();
        }

        /**
         * Uses an already loaded ad if one is held; otherwise it requests one, showing the spinner
         * and locking the page until a response arrives.
         */
        private void loadAd(String zoneid, CacheTypeEnum cacheType) {

            if (add == null) {
                options = new TapsellAdRequestOptions(cacheType);
                progress_loading.setVisibility(View.VISIBLE);

                lay_watchVidAndContinue.setEnabled(false);
                // Locks the page during loading so answers and lifelines cannot be used; every
                // listener outcome below unlocks it.
                lockPage = true;
                tapsellAdRequestListener = new TapsellAdRequestListener() {
                    @Override
                    public void onError(String error) {
                        Log.e("Tapsell", "ERROR:" + error);
                        Toast.makeText(Question.this, "ظاهرا ایرادی وجود دارد. اینترنت گوشی را چک کنید.", Toast.LENGTH_SHORT).show();
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;


                    }

                    @Override
                    public void onAdAvailable(TapsellAd ad) {
                        // The ad is stored and shown at once, so this button press both loads and
                        // plays.
                        add = ad;

                        Log.e("Tapsell", "adId: " + (ad == null ? "NULL" : ad.getId()) + " available, zoneId: " + (ad != null ? ad.getZoneId() : "NULL"));
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;
                        showAd();

                    }

                    @Override
                    public void onNoAdAvailable() {
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;
                        Toast.makeText(Question.this, "ویدئو آماده نیست!", Toast.LENGTH_SHORT).show();
                        Log.e("Tapsell", "No Ad Available");
                    }

                    @Override
                    public void onNoNetwork() {
                        Toast.makeText(context, "اتصال اینترنت را چک کنید", Toast.LENGTH_SHORT).show();

                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;
                    }

                    // An expiring ad is dropped and a new one requested for the same zone.
                    @Override
                    public void onExpiring(TapsellAd ad) {
                        add = null;
                        loadAd(zoneid, cacheType);
                    }

                };
                Tapsell.requestAd(context, zoneid, options, tapsellAdRequestListener);
            } else {

                // A previously loaded ad is shown without a new request.
                showAd();
            }
        }

        private void showAd() {
            if (add != null) {


                showOptions = new TapsellShowOptions();
                // Back is allowed during playback, but the warning dialog configured below asks
                // first.
                showOptions.setBackDisabled(false);
                showOptions.setImmersiveMode(true);
                showOptions.setRotationMode(3);
                showOptions.setShowDialog(true);
                showOptions.setWarnBackPressedDialogMessage("درصورت خروج جایزه نمیگیرید. ویدیو را ادامه میدهید؟");
                showOptions.setWarnBackPressedDialogMessageTextColor(Color.WHITE);
                showOptions.setWarnBackPressedDialogPositiveButtonText("بله");
                showOptions.setWarnBackPressedDialogNegativeButtonText("خیر");
                showOptions.setWarnBackPressedDialogPositiveButtonBackgroundResId(R.drawable.backred);
                showOptions.setWarnBackPressedDialogNegativeButtonBackgroundResId(R.drawable.backgreen0);
                showOptions.setWarnBackPressedDialogPositiveButtonTextColor(Color.RED);
                showOptions.setWarnBackPressedDialogNegativeButtonTextColor(Color.GREEN);
                showOptions.setWarnBackPressedDialogBackgroundResId(R.mipmap.backpoints);
                showOptions.setBackDisabledToastMessage("لطفا جهت بازگشت تا انتهای پخش ویدیو صبر کنید.");
                tapsellAdShowListener = new TapsellAdShowListener() {
                    @Override
                    public void onOpened(TapsellAd ad) {
                        Log.e("MainActivity", "on ad opened");
                    }

                    @Override
                    public void onClosed(TapsellAd ad) {
                        Log.e("MainActivity", "on ad closed");
                    }
                };
                // The ad reference is cleared after showing so the next loadAd requests a fresh
                // ad.
                add.show(context, showOptions, tapsellAdShowListener);
                add = null;


            }
        }


        /**
         * Registers the reward listener globally; this runs on every resume.
         */
        private void onPermissionsGranted() {
            tapsellRewardListener = new TapsellRewardListener() {
                @Override
                public void onAdShowFinished(TapsellAd ad, boolean completed) {
                    add = null;
                    // Marks that a show finished and whether it completed; onResume continues only
                    // when both are true and then clears showCompleteDialog.
                    showCompleteDialog = true;
                    completedd = completed;
                    if (ad != null) {
                        rewarded = ad.isRewardedAd();
                    }
                }
            };
            Tapsell.setRewardListener(tapsellRewardListener);
        }
    }

    /**
     * Keeps MainActivity.isConnected current whenever connectivity changes while the screen is
     * started.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Connected means an active network that is connected or connecting; no active network
            // counts as disconnected.
            MainActivity.isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            boolean isConnected = MainActivity.isConnected;
        }
    }
}
