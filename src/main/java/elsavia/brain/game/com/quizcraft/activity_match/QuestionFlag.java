/*
 * Runs one quiz session screen. It reads the session kind, index, answer time and subject from the
 * launching Intent and picks the matching shared model from Main. It then loops question by
 * question until List.counter reaches leaguePeriod. Each round goes config_question_lay (fetch
 * through getData), then continuGame (copy the question and, for picture kinds, load and cut or
 * blur the image with Glide), then continueGame2 (shuffle, charge the entry on the first question,
 * start the one-second countdown), then a tap in onClick or a timeout, then config_result_lay,
 * then a four-second result countdown back to config_question_lay. Server calls go through getData
 * and postData, which share MainActivity.tryCounter with tryAgainMethod for retries and report
 * back through MethodFinished. The Handler/Runnable pairs are the session's clocks; goToList,
 * onDestroy and the deadline check in configTimer remove them before leaving.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.models.CacheTypeEnum;

import java.util.Random;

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
 * Activity that plays the questions of one session and shows each result. It is its own click
 * listener for the four answer views. As Frag.CallBackListener it refreshes the chance counter
 * when that dialog fragment is dismissed.
 */
public  class QuestionFlag extends AppCompatActivity implements View.OnClickListener , Frag.CallBackListener{

    private boolean showCompleteDialog =false;
    private boolean rewardedd=false;
    private boolean completedd=false;

    /**
     * po1, po2 and po3 are the indices into bit_ of the three decoy pieces in the flag puzzle.
     * hour, min, sec, now, end, def and t hold the session-deadline countdown worked out in
     * configTimer, all in seconds.
     */
    private int po1,po2,po3,sec,min,hour,now,end,def,t;

    /**
     * Six digit views (hours, minutes and seconds, tens then units) and the two separators of the
     * deadline countdown that configTimer fills every second.
     */
    TextView h0,h1,m0,m1,s0,s1,twodot0,twodot1;

    private InternetConnection_Dialog internetConnection_dialog;
    public ConnectionInternetCheck connectionInternetCheck;

    /**
     * The 25 cells of the 5x5 flag grid, in row-major order. PPictorial reuses bit1 to bit4 for
     * its four quarters and recycles them right after drawing.
     */
    private Bitmap bit1,bit2,bit3,bit4,bit5,bit6,bit7,bit8,bit9,bit10,bit11,bit12,bit13,bit14,bit15,bit16,bit17,bit18,bit19,bit20
            ,bit21,bit22,bit23,bit24,bit25;

    private Tapsell tapsell;
    private FragmentManager fm;
    /**
     * canvas is kept as a field because config_result_lay later draws the player's wrong flag
     * piece into the hole, through this same canvas, onto finalBitmap.
     */
    private Canvas canvas,canvasAns;

    private Progress_Dialog progress_dialog;
    private TapsellAdRequestOptions options;
    private TapsellAd add;
    private TapselVideoAdClass tapselVideoAdClass;
    private TapsellShowOptions showOptions;
    private TapsellAdRequestListener tapsellAdRequestListener;
    private TapsellAdShowListener tapsellAdShowListener;
    private TapsellRewardListener tapsellRewardListener;
    private TextView tv_qNumber,tv_question,tv_winner,tv_answer1,tv_answer2,tv_answer3,tv_answer4,tv_Title,tv_rightAnswer,tv_answerResult,tv_timer3
            ,tv_exteraTime,tv_exteraChance,tv_useExteraShance,tv_back,tv_questionPictorial,tv_time;

    private LinearLayoutCompat lr,lay_question0,lay_answer,progress,progressBack,lay_hozarHelp,lay_useExteraShance,lay_watchVidAndContinue,
            lay_afarinBarTo,lay_question,lay_pic,lay_time,lay_top,lay_report,lay_extraTime,lay_r;
    private RelativeLayout lay_q,lay_text,lay_pictorial;
    private ImageView iv_rightAnswer,iv_matchLogo,iv_othereAnswer_logo
            ,iv_exteraTime_logo;
    private LottieAnimationView iv_answer_lottie;
    private ProgressBar progress_loading,progress_question;

    private TextView iv_othereAnswer;
    /**
     * bit lists all 25 grid cells in row-major order. bit_ holds the 24 cells left after the
     * missing one is removed; the decoy pieces are taken from bit_.
     */
    private Bitmap[] bit, bit_;
    /**
     * iv_pic_ gives the four flag answer slots an index 0 to 3, so the random slot of the right
     * piece (rpa) can address them directly.
     */
    private ImageView[] iv_pic, iv_pic_;
    /**
     * bitmap is the downloaded picture, untouched, and is shown on the result screen. finalBitmap
     * is the cut or shuffled version shown during the question. cross is the resized placeholder
     * drawn in the missing cell.
     */
    private  Bitmap bitmap,finalBitmap,cross;
    /**
     * chideShode[1..4] holds, per answer slot, the piece shown there. Decoy slots hold a bit_
     * index; the right slot holds picPart. Index 0 and 5 stay 0. pic holds the drawable ids filled
     * in onCreate.
     */
    private int[] chideShode,pic;
    /**
     * counterUpdate counts deadline-timer ticks so the server time is fetched again when it equals
     * a configured count. picPart is the grid cell (0 to 24) that was blanked out.
     */
    private int counterUpdate,picPart;
    /**
     * Moves the progress bar up out of view over progresTime milliseconds. It is built in onCreate
     * and restarted for each picture question and each extra-time use.
     */
    private ObjectAnimator objectAnimator1;
    /**
     * Each runnable is paired with the handler of the same suffix: runnable with handler for the
     * deadline, runnable_time for the question countdown, runnable_500 and runnable_150 for the
     * right-answer highlight and blink, runnable_1500 for showing the result, runnable_result_1000
     * for the result countdown.
     */
    Runnable runnable, runnable1, runnable2, runnable4,runnable3,runnable_time,runnable_result_1000,runnable_150
            ,runnable_500,runnable_1500;
    Handler handler,handler1,handler2,handler4,handler3,handler_time,handler_result_1000,handler_150,handler_500,handler_1500;


    /**
     * questinTimerFalg keeps the question countdown rescheduling, result3Timer keeps the result
     * countdown rescheduling, lockPage blocks taps while an answer is processed or an ad loads,
     * isGreen is the blink phase.
     */
    boolean questinTimerFalg = false, result3Timer = false, lockPage = false, isGreen = true;
    /**
     * Number of blink steps done by runnable_150; it stops at 6 and is reset to 0.
     */
    int blipCounter = 0;
    private int matchNo = 0;
    private String matchType = "Match";
    QuestionModel questionModel;
    MatchModel matchModel;
    /**
     * Seconds allowed per question, from the "MatchTime" extra. Each new question restarts the
     * countdown at this value.
     */
    private int matchTime = 10 ;
    private int matchSubject = 1;
    /**
     * Duration of objectAnimator1 in milliseconds, always matchTime * 1000. For example a
     * matchTime of 10 gives 10000.
     */
    private int progresTime = 10000;
    private boolean backPressed = false;
    /**
     * userCup is the player's right-answer count for this league from the history record and feeds
     * setTimeAndPeriod. ww and hh are the top-left pixel of the missing flag cell, where
     * config_result_lay draws the chosen wrong piece.
     */
    private int userCup = 0,ww=0,hh=0,seletedUser=0;
    /**
     * Seconds left on the current question. runnable_time counts it down and the end-of-period
     * dialog shows it.
     */
    int time_question = 10;
    int rightAnswer;
    String answer = "";
    /**
     * The slot the player picked, 1 to 4. runnable_time sets it to 0 when time runs out, and
     * config_result_lay treats 0 as a timeout.
     */
    int userAnswer = 1;
    /**
     * Seconds left on the result screen before the next question. It starts at 4, and
     * runnable_result_1000 lowers it once a second.
     */
    int time_result = 4;
    /**
     * Remaining uses of extra time, the remove-two-answers help and the extra chance. They come
     * from the match model, or are 1 each in practice mode.
     */
    int nuOfExtraTimePosible=1,nuOfHozarHelpPosible=1,nuOfExtraChancePosible=1;
    /**
     * Extra chances the player may still use in this session. When it is above 0, leaving asks for
     * confirmation, and the extra-chance button needs it to be positive.
     */
    private int nuOfJonPosible=0;



    /**
     * Ad zone ids and the app key are copied from MainActivity when the activity is built. Only
     * the continue-practice zone id is passed to loadAd here.
     */
    private String tapsellVideoZoneId = MainActivity.tapsellVideoZoneId;
    public String tapsellAppKey=MainActivity.tapsellAppKey;
    public String tapsellVideoZoneIdForContinueTamrin=MainActivity.tapsellVideoZoneIdForContinueTamrin;
    public String tapsellVideoZoneIdForExtraTamrin=MainActivity.tapsellVideoZoneIdForExtraTamrin;

    /**
     * Number of questions in one period. config_question_lay ends the run once List.counter
     * reaches it, and setTimeAndPeriod lowers it as the player's score grows.
     */
    private int leaguePeriod = 12;



    /**
     * Set when the deadline timer sends the player away. It stops the timer from rescheduling, and
     * from sending the player away again.
     */
    boolean isFinishDialogOpen=false;
    /**
     * Receiver for connectivity broadcasts, registered in onStart and unregistered in onStop. It
     * writes the shared MainActivity.isConnected flag.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //if there is a network
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Connected means there is an active network that is connected or connecting. A null
            // active network counts as offline.
            MainActivity.isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            boolean status= MainActivity.isConnected;
        }
    }

    /**
     * Callback for getData and postData. onMethodFinished runs after a successful request.
     * onTryFinished runs once the retries allowed by MainActivity.tryCounterLimit are used up.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }


    /**
     * Rounded image views: iv_pictorial shows the question picture, and iv_pic1_ to iv_pic4_ are
     * the four flag answer slots.
     */
    private RoundedImageView  iv_pictorial, iv_pic1_, iv_pic2_, iv_pic3_, iv_pic4_, iv_pic5_, iv_pic6_;

    /**
     * Sets up the window, reads the session parameters and chooses the model. It binds views and
     * handlers, prepares the progress animator, loads the first question, and starts the deadline
     * timer once the server time is fetched.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen, no title, screen kept on and portrait only. These calls come before
        // setContentView so the window features apply to the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.question_flag);


        // Pads the root view by the system bar insets and consumes them, so content is not drawn
        // under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        lay_answer = findViewById(R.id.lay_answer);

        lay_pic = findViewById(R.id.lay_pic);

        iv_pic1_ = findViewById(R.id.iv_pic1_);
        iv_pic2_ = findViewById(R.id.iv_pic2_);
        iv_pic3_ = findViewById(R.id.iv_pic3_);
        iv_pic4_ = findViewById(R.id.iv_pic4_);
        iv_pic5_ = findViewById(R.id.iv_pic5_);
        iv_pic6_ = findViewById(R.id.iv_pic6_);

        // Puts the six rounded slots into one array so a slot can be chosen by a random index.
        // Only the first four are answer slots.
        iv_pic_ = new ImageView[]{iv_pic1_, iv_pic2_, iv_pic3_, iv_pic4_, iv_pic5_, iv_pic6_};

        pic = new int[]{
                R.mipmap.pic1, R.mipmap.pic2, R.mipmap.pic3, R.mipmap.pic4, R.mipmap.pic5,
                R.mipmap.pic6, R.mipmap.pic7, R.mipmap.pic8, R.mipmap.pic9, R.mipmap.pic10,
                R.mipmap.pic11, R.mipmap.pic12, R.mipmap.pic13, R.mipmap.pic14, R.mipmap.pic15,
                R.mipmap.pic16, R.mipmap.pic17, R.mipmap.pic18, R.mipmap.pic19, R.mipmap.pic20,
                R.mipmap.pic21, R.mipmap.pic22, R.mipmap.pic23, R.mipmap.pic24, R.mipmap.pic25,
                R.mipmap.pic26, R.mipmap.pic27, R.mipmap.pic28, R.mipmap.pic29, R.mipmap.pic30,
                R.mipmap.pic31, R.mipmap.pic32, R.mipmap.pic33, R.mipmap.pic34, R.mipmap.pic35,
                R.mipmap.pic36, R.mipmap.pic37, R.mipmap.pic38, R.mipmap.pic39, R.mipmap.pic40,
                R.mipmap.pic41, R.mipmap.pic42, R.mipmap.pic43, R.mipmap.pic44, R.mipmap.pic45,
                R.mipmap.pic46, R.mipmap.pic47, R.mipmap.pic48, R.mipmap.pic49, R.mipmap.pic50,
                R.mipmap.pic51, R.mipmap.pic52, R.mipmap.pic53, R.mipmap.pic54, R.mipmap.pic55,
                R.mipmap.pic56, R.mipmap.pic57, R.mipmap.pic58, R.mipmap.pic59, R.mipmap.pic60,
                R.mipmap.pic61, R.mipmap.pic62, R.mipmap.pic63, R.mipmap.pic64, R.mipmap.pic65,
                R.mipmap.pic66, R.mipmap.pic67, R.mipmap.pic68, R.mipmap.pic69, R.mipmap.pic70,
                R.mipmap.pic71, R.mipmap.pic72, R.mipmap.pic73, R.mipmap.pic74, R.mipmap.pic75,
                R.mipmap.pic76, R.mipmap.pic77, R.mipmap.pic78, R.mipmap.pic79, R.mipmap.pic80,
                R.mipmap.pic81, R.mipmap.pic82, R.mipmap.pic83, R.mipmap.pic84, R.mipmap.pic85,
                R.mipmap.pic86, R.mipmap.pic87, R.mipmap.pic88, R.mipmap.pic89, R.mipmap.pic90,
                R.mipmap.pic91, R.mipmap.pic92, R.mipmap.pic93, R.mipmap.pic94, R.mipmap.pic95,
                R.mipmap.pic96, R.mipmap.pic97, R.mipmap.pic98, R.mipmap.pic99, R.mipmap.pic100,
                R.mipmap.pic101, R.mipmap.pic102, R.mipmap.pic103, R.mipmap.pic104, R.mipmap.pic105,
                R.mipmap.pic106, R.mipmap.pic107, R.mipmap.pic108, R.mipmap.pic109, R.mipmap.pic110,
                R.mipmap.pic111, R.mipmap.pic112, R.mipmap.pic113, R.mipmap.pic114, R.mipmap.pic115,
                R.mipmap.pic116, R.mipmap.pic117, R.mipmap.pic118, R.mipmap.pic119, R.mipmap.pic120,
                R.mipmap.pic121, R.mipmap.pic122, R.mipmap.pic123, R.mipmap.pic124, R.mipmap.pic125,
                R.mipmap.pic126, R.mipmap.pic127, R.mipmap.pic128, R.mipmap.pic129, R.mipmap.pic130,
                R.mipmap.pic131, R.mipmap.pic132, R.mipmap.pic133, R.mipmap.pic134, R.mipmap.pic135,
                R.mipmap.pic136, R.mipmap.pic137, R.mipmap.pic138, R.mipmap.pic139, R.mipmap.pic140,
                R.mipmap.pic141, R.mipmap.pic142, R.mipmap.pic143, R.mipmap.pic144, R.mipmap.pic145,
                R.mipmap.pic146, R.mipmap.pic147, R.mipmap.pic148, R.mipmap.pic149, R.mipmap.pic150,
                R.mipmap.pic151, R.mipmap.pic152, R.mipmap.pic153, R.mipmap.pic154, R.mipmap.pic155,
                R.mipmap.pic156, R.mipmap.pic157, R.mipmap.pic158, R.mipmap.pic159, R.mipmap.pic160,
                R.mipmap.pic161, R.mipmap.pic162, R.mipmap.pic163, R.mipmap.pic164, R.mipmap.pic165,
                R.mipmap.pic166, R.mipmap.pic167, R.mipmap.pic168, R.mipmap.pic169, R.mipmap.pic170,
                R.mipmap.pic171, R.mipmap.pic172, R.mipmap.pic173, R.mipmap.pic174, R.mipmap.pic175,
                R.mipmap.pic176, R.mipmap.pic177, R.mipmap.pic178, R.mipmap.pic179, R.mipmap.pic180,
                R.mipmap.pic181, R.mipmap.pic182, R.mipmap.pic183, R.mipmap.pic184, R.mipmap.pic185,
                R.mipmap.pic186, R.mipmap.pic187, R.mipmap.pic188, R.mipmap.pic189, R.mipmap.pic190,
                R.mipmap.pic191, R.mipmap.pic192, R.mipmap.pic193, R.mipmap.pic194, R.mipmap.pic195,
                R.mipmap.pic196, R.mipmap.pic197, R.mipmap.pic198, R.mipmap.pic199, R.mipmap.pic200
        };

        // The practice branch of continuGame copies fields into this instance, so it must exist
        // before the first question arrives. The other kinds replace it with Main.question.
        questionModel = new QuestionModel();
        // Creating the ad helper also creates the Tapsell object it uses. onResume relies on this
        // helper being non-null to install the reward listener.
        tapselVideoAdClass = new TapselVideoAdClass(this);

        // Default values apply only when an extra is missing: answer time 10 seconds, subject 1,
        // index 0. The progress duration and question time are derived from the time right away,
        // for example 12 seconds gives 12000 ms.
        if (getIntent() != null) {
            matchType = getIntent().getStringExtra("MatchType");
            matchNo = getIntent().getIntExtra("MatchNo", 0);
            matchTime = getIntent().getIntExtra("MatchTime", 10);
            matchSubject = getIntent().getIntExtra("MatchSubject", 1);
            progresTime = matchTime * 1000;
            time_question = matchTime;
        }

        // Picks the shared model list for the session kind and reads its extra-chance allowance.
        // Pictorial and League both read leagueModelArray. Tamrin leaves matchModel null, and
        // later code checks the kind before using it.
        switch (matchType) {
            case "Match":
                matchModel = Main.todayMatchArray.get(matchNo);
                nuOfJonPosible = Main.todayMatchArray.get(matchNo).getNuOfJonPosible();
                break;
            case "Chalesh":
                matchModel = Main.chaleshModelArray.get(matchNo);
                nuOfJonPosible = Main.chaleshModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "Tamrin":
                break;
            case "Pictorial":
                matchModel = Main.leagueModelArray.get(matchNo);
                nuOfJonPosible = Main.leagueModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "PPictorial":
                matchModel = Main.pPictorialModelArray.get(matchNo);
                nuOfJonPosible = Main.pPictorialModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "FPictorial":
                matchModel = Main.fPictorialModelArray.get(matchNo);
                nuOfJonPosible = Main.fPictorialModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "QPictorial":
                matchModel = Main.qPictorialModelArray.get(matchNo);
                nuOfJonPosible = Main.qPictorialModelArray.get(matchNo).getNuOfJonPosible();
                break;
            case "League":
                matchModel = Main.leagueModelArray.get(matchNo);
                nuOfJonPosible = Main.leagueModelArray.get(matchNo).getNuOfJonPosible();
                break;
        }

        // Practice mode has no match model, so every help is allowed once
        if (matchType.equals("Tamrin")) {
            nuOfExtraTimePosible = 1;
            nuOfHozarHelpPosible = 1;
            nuOfExtraChancePosible = 1;
        } else {
            // A model-backed session takes its extra-time, remove-two and extra-chance allowances
            // from the match model. The extra-chance value is read again here, even though
            // nuOfJonPosible already holds it.
            nuOfExtraTimePosible = matchModel.getNuOfExteraTimePosible();
            nuOfHozarHelpPosible = matchModel.getNuOfHozarHelpPosible();
            nuOfExtraChancePosible = matchModel.getNuOfJonPosible();
        }

        // Views must be bound before the handlers and result views use them. config_handlers must
        // run before config_question_lay, because continueGame2 posts runnable_time.
        init_questions_views();
        config_handlers();
        init_result_views();

        // The animator is built in a post so the bar has been laid out. Before layout getHeight()
        // would be 0, and the target y of -height would not move the bar off screen.
        progress.post(new Runnable() {
            @Override
            public void run() {
                // Animates the view's y from its current place to minus its own height, so the bar
                // slides up until hidden. The duration is fixed here at progresTime.
                objectAnimator1 = ObjectAnimator.ofFloat(progress, "y", -progress.getHeight())
                        .setDuration(progresTime);
                objectAnimator1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }
        });

        // Starts fetching the first question. It first checks whether the period is already used
        // up and, if so, leaves for the list or the main screen.
        config_question_lay();

        animate_question_zoomin();

        lockPage = false;

        // The deadline timer needs the server clock, so configTimer only starts after getDateTime
        // succeeds. If every retry fails, no countdown starts.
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

    /**
     * Back does not close the activity directly. goToList either asks for confirmation or stops
     * the clocks and opens the list.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        goToList();
    }

    /**
     * Besides clearing the ad SDK, this removes every pending runnable. Otherwise ticks would keep
     * updating views and starting activities after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the ad SDK's references to this activity
        tapselVideoAdClass = null;
        Tapsell.setRewardListener(null);
        Tapsell.requestAd(null, "");
        Tapsell.requestAd(null, null);
        Tapsell.requestAd(null, null, null);
        Tapsell.isDebugMode(null);
        add=null;
        showOptions=null;
        tapsellAdRequestListener=null;
        tapsell=null;
        tapsellRewardListener=null;
        tapsellAdShowListener=null;

        // Each handler is checked for null because configTimer creates handler only after the
        // server time arrives, so it may never exist.
        if(handler!=null)
            handler.removeCallbacks(runnable);

        if(handler_time!=null)
            handler_time.removeCallbacks(runnable_time);

        if(handler_1500!=null)
            handler_1500.removeCallbacks(runnable_1500);

        if(handler_500!=null)
            handler_500.removeCallbacks(runnable_500);

        if(handler_result_1000!=null)
            handler_result_1000.removeCallbacks(runnable_result_1000);

        if(handler_150!=null)
            handler_150.removeCallbacks(runnable_150);

    }

    /**
     * The receiver is made fresh on each start. With RECEIVER_NOT_EXPORTED, only broadcasts from
     * the system or this app can reach it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        connectionInternetCheck = new ConnectionInternetCheck();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // Registration in onStart is paired with unregisterReceiver in onStop, so the receiver is
        // only active while the screen is visible.
        ContextCompat.registerReceiver(this,connectionInternetCheck,intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Matches the registration in onStart. Unregistering a receiver that was never registered
        // throws, so the two must stay paired.
        unregisterReceiver(connectionInternetCheck);
    }

    /**
     * Called when the Frag dialog closes. It refreshes the shown chance count: the account's
     * newChance plus Main.chance, which is counted only when Main.chanceD equals today.
     */
    @Override
    public void onDismiss() {
        int chanceX=0;
        if (Main.chanceD.compareTo(Main.today)==0){
            chanceX=Main.chance;
        }

        // For example, newChance 2 with a today-dated Main.chance of 1 shows 3. With an older
        // chanceD it shows 2.
        tv_exteraChance.setText(String.valueOf(Main.clients2.get(0).getNewChance()+chanceX));

    }

    /**
     * When coming back from a rewarded ad, this reinstalls the reward listener. If the ad finished
     * completely, it lets the player continue practice through a notice dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tapselVideoAdClass!=null){
         // Installs the reward listener again on every resume. onAdShowFinished sets
         // showCompleteDialog and completedd, and the checks below read them.
         tapselVideoAdClass.onPermissionsGranted();

        // Both flags must be set: the show finished (showCompleteDialog) and the video was watched
        // to the end (completedd). Clearing showCompleteDialog keeps the dialog from appearing
        // again on the next resume.
        if (tapselVideoAdClass.showCompleteDialog)
            if (tapselVideoAdClass.completedd){

                tapselVideoAdClass.showCompleteDialog=false;

                lay_report.setEnabled(true);
                lay_report.setAlpha(1f);

                try{
                    if (fm==null)
                        fm=getSupportFragmentManager();
                    // Dialog failures are swallowed by the surrounding catch. Its OK button is
                    // what resumes practice.
                    new Notice_Dialog("", "شما می توانید به تمرین ادامه بدید و برای لیگ های امروز حسابی آماده شوید. بزن بریم!",R.mipmap.noche,false,0,true,false,new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onYesClicked() {

                        }

                        @Override
                        public void onOkClicked() {
                            // The sound plays only when the player has not chosen to leave and the
                            // "VIB" preference (default true) is on.
                            if (!backPressed)
                            if (Hawk.get("VIB",true)) MainActivity.s.playShortResource(R.raw.positive);

                            // Switches the result panel to the "continue" state: hides the report,
                            // extra-chance and watch-video options, shows the skip button, and
                            // restarts the four-second countdown from 4.
                            lay_top.setVisibility(View.INVISIBLE);
                            iv_answer_lottie.setAnimation("right_answer1.json");
                            tv_answerResult.setText("تبریک! شما به تمرین بازگشتید");
                            lay_report.setVisibility(View.GONE);
                            lay_useExteraShance.setVisibility(View.GONE);
                            lay_watchVidAndContinue.setVisibility(View.GONE);
                            lay_afarinBarTo.setVisibility(View.VISIBLE);
                            tv_timer3.setText("4");
                            time_result=4;
                            // Ticks every second through runnable_result_1000. result3Timer must
                            // be true for it to reschedule, and it loads the next question when
                            // the count reaches 0.
                            handler_result_1000.postDelayed(runnable_result_1000,1000);
                            result3Timer=true;

                        }
                    }).show(fm,"DIALOG FRAGMENT");
                }catch (Exception e){}
            }
        }
    }

    /**
     * Shows the question panel and hides the result panel. The zoom-in is posted so it runs after
     * the visibility change is laid out.
     */
    private void animate_question_zoomin(){
        lay_q.setVisibility(View.VISIBLE);
        lay_r.setVisibility(View.INVISIBLE);

        lay_q.post(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.ZoomIn).duration(500).playOn(lay_q);
            }
        });
    }

    /**
     * Only plays the zoom-out. Visibility is switched by animate_result_zoomin, which callers run
     * right after.
     */
    private void animate_question_zoomout(){
        YoYo.with(Techniques.ZoomOut).duration(500).playOn(lay_q);
    }

    /**
     * Hides the question panel, shows the result panel and zooms it in over 500 ms.
     */
    private void animate_result_zoomin(){
        lay_q.setVisibility(View.INVISIBLE);
        lay_r.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomIn).duration(500).playOn(lay_r);
    }

    private void animate_result_zoomout(){
        YoYo.with(Techniques.ZoomOut).duration(500).playOn(lay_r);
    }

    /**
     * Plays the button press effect on tv_back and opens Main. Pending handlers are not stopped
     * here.
     */
    private void goToMain() {
        StaticUtils.btnClickAnimate(tv_back, this);
        startActivity(new Intent(this, Main.class));
    }

    /**
     * Leaves for the list. While extra chances remain it asks for confirmation first; either way
     * it sets backPressed to mute sounds and removes pending runnables before opening List.
     */
    private void goToList() {
        StaticUtils.btnClickAnimate(tv_back, this);

        // A positive nuOfJonPosible means the player could still continue, so leaving needs a yes.
        // The question text differs between practice and the other kinds.
        if (nuOfJonPosible > 0) {

            String text = matchType.equals("Tamrin") ? "از تمرین خارج می شوید؟" : "از مسابقه خارج می شوید؟";

            try {

                if (fm == null) {

                    fm = getSupportFragmentManager();
                }

                Notice_Dialog edit_list_dialog_form = new Notice_Dialog(
                        "",
                        text,
                        R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onOkClicked() {

                    }

                    @Override
                    public void onYesClicked() {

                        // backPressed silences the answer and clock sounds from any tick or result
                        // that still runs before the activity goes away.
                        backPressed = true;

                        if (handler != null) {

                            handler.removeCallbacks(runnable);
                        }

                        if (handler_150 != null) {

                            handler_150.removeCallbacks(runnable);
                        }

                        if (handler_500 != null) {

                            handler_500.removeCallbacks(runnable_500);
                        }

                        if (handler_1500 != null) {

                            handler_1500.removeCallbacks(runnable_1500);
                        }

                        if (handler_result_1000 != null) {

                            handler_result_1000.removeCallbacks(runnable_result_1000);
                        }

                        if (handler_time != null) {

                            handler_time.removeCallbacks(runnable_time);
                        }


                        // Opens the list screen. This activity is not finished here, so it stays
                        // on the back stack until the system destroys it.
                        startActivity(new Intent(QuestionFlag.this, List.class));
                    }

                    @Override
                    public void onNoClicked() {


                    }
                });
                edit_list_dialog_form.show(fm, "DIALOG FRAGMENT");

            } catch (Exception e) {

            }
        } else {

            // Same as the confirmed branch, without the dialog, when no extra chances are left.
            backPressed = true;

            if (handler != null) {

                handler.removeCallbacks(runnable);
            }

            if (handler_150 != null) {

                handler_150.removeCallbacks(runnable);
            }

            if (handler_500 != null) {

                handler_500.removeCallbacks(runnable_500);
            }

            if (handler_1500 != null) {

                handler_1500.removeCallbacks(runnable_1500);
            }

            if (handler_result_1000 != null) {

                handler_result_1000.removeCallbacks(runnable_result_1000);
            }

            if (handler_time != null) {

                handler_time.removeCallbacks(runnable_time);
            }


            startActivity(new Intent(this, List.class));
        }

    }

    /**
     * Binds the question views and sets which answer views take taps: the four flag images for
     * FPictorial, the four text answers otherwise. It also enables or dims the two help buttons by
     * their remaining uses.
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

        // Only the active answer set gets this activity as listener, so onClick only ever sees the
        // ids of the four views of one kind.
        if (matchType.equals("FPictorial")) {
            iv_pic1_.setOnClickListener(this);

            iv_pic2_.setOnClickListener(this);

            iv_pic3_.setOnClickListener(this);

            iv_pic4_.setOnClickListener(this);
        } else {
            tv_answer1.setOnClickListener(this);

            tv_answer2.setOnClickListener(this);

            tv_answer3.setOnClickListener(this);

            tv_answer4.setOnClickListener(this);
        }

        // Hides the answer set that this kind does not use. continueGame2 shows the right one
        // again for each question.
        if (matchType.equals("FPictorial")) {
            lay_pic.setVisibility(View.GONE);
        } else {
            lay_answer.setVisibility(View.GONE);
        }

        // Kept invisible until animate_question_zoomin shows it.
        lay_q.setVisibility(View.INVISIBLE);

        // Every listed kind starts with the text layout and hides the picture layout. continuGame
        // switches picture kinds over to the picture layout when their question loads.
        if (
                matchType.equals("QPictorial")
                        ||
                        matchType.equals("QPictorial")
        ) {

            lay_pictorial.setVisibility(View.GONE);

            lay_text.setVisibility(View.VISIBLE);

        } else if (
                matchType.equals("League")
                        ||
                        matchType.equals("Match")
                        ||
                        matchType.equals("Tamrin")
        ) {

            lay_pictorial.setVisibility(View.GONE);

            lay_text.setVisibility(View.VISIBLE);

        } else if (
                matchType.equals("Pictorial")
        ) {

            lay_pictorial.setVisibility(View.GONE);

            lay_text.setVisibility(View.VISIBLE);

        } else if (
                matchType.equals("Chalesh")
        ) {

            lay_pictorial.setVisibility(View.GONE);

            lay_text.setVisibility(View.VISIBLE);

        }

        // A help button with no uses left is disabled and shown at 40% opacity. The click handlers
        // apply the same rule after each use.
        if (nuOfExtraTimePosible > 0) {

            lay_extraTime.setEnabled(true);
            lay_extraTime.setAlpha(1f);
        } else {
            lay_extraTime.setEnabled(false);

            lay_extraTime.setAlpha(0.4f);
        }

        if (nuOfHozarHelpPosible > 0) {

            lay_hozarHelp.setEnabled(true);

            lay_hozarHelp.setAlpha(1f);
        } else {
            lay_hozarHelp.setEnabled(false);

            lay_hozarHelp.setAlpha(0.4f);
        }
    }

    /**
     * Prepares the next question. It ends the run when the period is used up, picks the fetch
     * method from the subject, sets the title and logo, moves the shared counters forward, and
     * fetches the question. continuGame follows on success.
     */
    private void config_question_lay() {

        lay_afarinBarTo.setVisibility(View.GONE);

        // Outside practice, reaching leaguePeriod answered questions ends the run. For example,
        // with leaguePeriod 12, List.counter 12 stops here before a 13th question is fetched.
        if (
                List.counter >= leaguePeriod
                        &&
                        !matchType.equals("Tamrin")
        ) {

            // Zeroing the extra chances makes goToList leave without asking for confirmation.
            nuOfJonPosible = 0;

            // Challenge sessions go back to the main screen; every other kind goes back to the
            // list.
            if (matchModel.getType().equals("Chalesh")) {

                goToMain();

                return;
            }

            goToList();

            return;
        }

        // Maps the subject number (1 to 28) to the name of the server call that fetches one
        // question by id. An unknown subject keeps the general-question default.
        String table = "getPublicQuestionById";

        switch (matchSubject) {
            case 1:

                table = "getPublicQuestionById";

                break;
            case 2:

                table = "getIQQuestionById";

                break;
            case 3:

                table = "getEnglishQuestionById";

                break;
            case 4:

                table = "getElmiQuestionById";

                break;
            case 5:

                table = "getHistoryQuestionById";

                break;
            case 6:

                table = "getMaarefQuestionById";

                break;
            case 7:

                table = "getFootballQuestionById";

                break;
            case 8:

                table = "getSportQuestionById";

                break;
            case 9:

                table = "getContryCityQuestionById";

                break;
            case 10:

                table = "getPoemQuestionById";

                break;
            case 11:

                table = "getDictationQuestionById";

                break;
            case 12:

                table = "getGuessPictureQuestionById";

                break;
            case 13:

                table = "getCinemaQuestionById";

                break;

            case 14:

                table = "getCelebrityQuestionById";

                break;
            case 15:

                table = "getCheckeredPhotoQuestionById";

                break;
            case 16:

                table = "getDahe60QuestionById";

                break;
            case 17:

                table = "getFlagQuestionById";

                break;
            case 18:

                table = "getDrivingQuestionById";

                break;
            case 19:

                table = "getLogoQuestionById";

                break;
            case 20:

                table = "getMashinQuestionById";

                break;
            case 21:

                table = "getLiteratureQuestionById";

                break;
            case 22:

                table = "getFootbalistNameQuestionById";

                break;
            case 23:

                table = "getNameQuestionById";

                break;
            case 24:

                table = "getAllSubjectQuestionById";

                break;
            case 25:

                table = "getPicFootballQuestionById";

                break;
            case 26:

                table = "getPicCinemaQuestionById";

                break;
            case 27:

                table = "getPicTorismQuestionById";

                break;
            case 28:

                table = "getPicEnglishQuestionById";

                break;
        }

        // Practice always uses its own question source, whatever the subject.
        if (matchType.equals("Tamrin")) {

            table = "getTamrinQuestionById";
        }

        // Sets the header title and logo by kind. Model-backed kinds take the logo from their
        // model's subject through StaticUtils.getMatchLogoById; practice and challenge use a fixed
        // image.
        switch (matchType) {
            case "League":
                tv_Title.setText("لیگ ویژه");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.leagueModelArray
                                .get(matchNo)
                                .getLeagueSubject()
                ));

                break;
            case "Match":
                tv_Title.setText("لیگ روزانه");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.todayMatchArray
                                .get(matchNo)
                                .getLeagueSubject()
                ));

                break;
            case "Pictorial":
                tv_Title.setText("لیگ تصویری");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.leagueModelArray.get(matchNo).getLeagueSubject()
                ));

                break;
            case "QPictorial":
                tv_Title.setText("حدس تصویر");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.qPictorialModelArray
                                .get(matchNo)
                                .getLeagueSubject()
                ));

                // For the guess-the-picture kind, a fixed logo replaces the one set just before.
                iv_matchLogo.setImageResource(R.mipmap.guesslogo);

                break;
            case "FPictorial":
                tv_Title.setText("حدس تصویر پرچم داران");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.fPictorialModelArray
                                .get(matchNo)
                                .getLeagueSubject()
                ));

                break;
            case "PPictorial":
                tv_Title.setText("حدس پازل");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(
                        Main.pPictorialModelArray
                                .get(matchNo)
                                .getLeagueSubject()
                ));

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

        // counter advances the period and counterQuestion numbers the question on screen.
        // questionNu is then the id at that position of the list's random order; for example,
        // counter 3 takes questionRand.get(3).
        List.counter++;
        List.counterQuestion++;
        List.questionNu = List.questionRand.get(List.counter);

        // The spinner shows while the question is fetched and is hidden in the success callback.
        progress_question.setVisibility(View.VISIBLE);

        // A final copy of the fetch method name so the callback can pass it on. continuGame needs
        // it to fetch again when an image fails to load.
        String finalTable = table;
        getData(table, new MethodFinished() {
            @Override
            public void onMethodFinished() {

                // Counts a play day at most once per day. An empty dayPlayDate is the first day
                // ever; otherwise the count only grows when today's value parses to a larger
                // integer than the stored one.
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

                // In test mode the id of the fetched question is shown in a toast.
                if(MainActivity.isTest){

                    Toast.makeText(QuestionFlag.this, "" + List.questionNu, Toast.LENGTH_LONG).show();
                }

                // Hands the fetched question, and the method that fetched it, to the display step.
                continuGame(finalTable);
            }

            @Override
            public void onTryFinished() {

            }
        }, false, false);
    }

    /**
     * Copies the fetched question into questionModel and shows it. Picture kinds first load their
     * image. If a load fails, it moves to the next question and fetches again with calledFrom,
     * calling itself once that data arrives.
     */
    private void continuGame(final String calledFrom) {

        // Non-practice kinds point questionModel at the shared Main.question object. The shuffle
        // in changeAnswerPlaces therefore rewrites that shared object as well.
        if (this.matchType.equals("FPictorial")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("PPictorial")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("QPictorial")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("League")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("Match")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("Pictorial")) {
            this.questionModel = Main.question;

        } else if (this.matchType.equals("Tamrin")) {
            // Practice copies each field from Main.questionTamrin into the local model, so
            // shuffling leaves the practice source unchanged. The right answer is read with
            // getrAnswer.
            this.questionModel.setId(Main.questionTamrin.getId());
            this.questionModel.setQuestion(Main.questionTamrin.getQuestion());
            this.questionModel.setAnswer1(Main.questionTamrin.getAnswer1());
            this.questionModel.setAnswer2(Main.questionTamrin.getAnswer2());
            this.questionModel.setAnswer3(Main.questionTamrin.getAnswer3());
            this.questionModel.setAnswer4(Main.questionTamrin.getAnswer4());
            this.questionModel.setRightAnswer(Main.questionTamrin.getrAnswer());

        } else if (this.matchType.equals("Chalesh")) {
            this.questionModel = Main.question;

        }

        // The question number label is a fixed prefix followed by List.counterQuestion.
        this.tv_qNumber.setText("\u0633\u0648\u0627\u0644 \u0634\u0645\u0627\u0631\u0647 " + String.valueOf(List.counterQuestion));



        // Pictorial shows the downloaded image as it is. The countdown and the progress animation
        // only start once Glide reports it ready.
        if (this.matchType.equals("Pictorial")) {
            this.lay_text.setVisibility(View.GONE);
            this.lay_pictorial.setVisibility(View.VISIBLE);

            Glide.with(this)
                    .load(this.questionModel.getDet())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the question is skipped: the counters advance, the next
                            // random id is chosen, and the same method is fetched again. The
                            // day-count update is the same as in config_question_lay.
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            QuestionFlag.this.progress_question.setVisibility(View.VISIBLE);
                            QuestionFlag.this.getData(calledFrom, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Main.dayPlayDate.equals(""))
                                    {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else
                                    {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today))
                                        {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }

                                    QuestionFlag.this.progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest) {
                                        Toast.makeText(QuestionFlag.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                                    }
                                    QuestionFlag.this.continuGame(calledFrom);
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                            // Returning false lets Glide go on with its usual failure handling for
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The question text, the progress animation and the answers only
                            // appear once the picture is ready. This keeps the timer from running
                            // while the image downloads.
                            QuestionFlag.this.tv_questionPictorial.setText(QuestionFlag.this.questionModel.getQuestion());
                            // Started in a post so the animation begins after the current layout
                            // pass. The progress background is reset from the red last-seconds
                            // colour.
                            QuestionFlag.this.progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    QuestionFlag.this.objectAnimator1.start();
                                    QuestionFlag.this.progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            // Returning false afterwards lets Glide still set the image into
                            // iv_pictorial.
                            continueGame2();
                            return false;
                        }
                    })
                    .into(QuestionFlag.this.iv_pictorial);



        } else if (this.matchType.equals("QPictorial")) {
            // QPictorial shows a blurred copy of the picture and keeps the sharp one in bitmap for
            // the result screen.
            this.lay_text.setVisibility(View.GONE);
            this.lay_pictorial.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(this.questionModel.getDet())
                    .placeholder(R.drawable.bg_loading).error(R.drawable.bg_loading).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The untouched picture is stored for config_result_lay, which shows
                            // it after the answer.
                            QuestionFlag.this.bitmap = resource;
                            // Scaling to half size before blurring makes the same radius cover
                            // more of the picture. For example, a 400x300 image is blurred at
                            // 200x150.
                            int newHeight = Math.round(resource.getHeight() * 0.5f);
                            int newWidth = Math.round(resource.getWidth() * 0.5f);
                            // half-size copy of the picture that is going to be blurred
                            Bitmap bitmapOriginal = Bitmap.createScaledBitmap(resource, newWidth, newHeight, false);
                            Bitmap bitmapBlurred = Bitmap.createBitmap(bitmapOriginal);

                            // A RenderScript Gaussian blur: the input and output allocations wrap
                            // the two bitmaps, the intrinsic writes into output, and copyTo moves
                            // the pixels back into bitmapBlurred.
                            RenderScript rs = RenderScript.create(QuestionFlag.this);
                            final Allocation input = Allocation.createFromBitmap(rs, bitmapOriginal);
                            final Allocation output = Allocation.createFromBitmap(rs, bitmapBlurred);
                            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                            // A radius of 10 pixels, at half scale. RenderScript's blur intrinsic
                            // accepts radii above 0 up to 25.
                            script.setRadius(10);
                            script.setInput(input);
                            script.forEach(output);
                            output.copyTo(bitmapBlurred);

                            // The blurred half-size bitmap is scaled up by the view, which makes
                            // the blur stronger.
                            QuestionFlag.this.iv_pictorial.setImageBitmap(bitmapBlurred);

                            QuestionFlag.this.tv_questionPictorial.setText(QuestionFlag.this.questionModel.getQuestion());
                            QuestionFlag.this.progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    QuestionFlag.this.objectAnimator1.start();
                                    QuestionFlag.this.progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                        }


                        // Glide calls this when the picture fails to load. Unless the screen
                        // is destroyed, it is handled like a failed load and skips to the next
                        // question, the same way as in the Pictorial branch.
                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                                return;
                            if (MainActivity.isTest)
                                Toast.makeText(QuestionFlag.this, "error in glide", Toast.LENGTH_LONG).show();
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            QuestionFlag.this.progress_question.setVisibility(View.VISIBLE);
                            QuestionFlag.this.getData(calledFrom, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Main.dayPlayDate.equals(""))
                                    {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else
                                    {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today))
                                        {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }

                                    QuestionFlag.this.progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest) {
                                        Toast.makeText(QuestionFlag.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                                    }
                                    QuestionFlag.this.continuGame(calledFrom);
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                        }

                    });


        } else if (this.matchType.equals("PPictorial")) {
            // PPictorial cuts the picture into four quarters and redraws them in swapped places as
            // a puzzle; the original stays in bitmap for the result.
            this.lay_text.setVisibility(View.GONE);
            this.lay_pictorial.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(this.questionModel.getDet())
                    .placeholder(R.drawable.bg_loading).error(R.drawable.bg_loading).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The sharp original is kept for the result screen.
                            QuestionFlag.this.bitmap = resource;
                            int w = QuestionFlag.this.bitmap.getWidth();
                            int h = QuestionFlag.this.bitmap.getHeight();
                            // With an odd size the left column and top row take the extra pixel.
                            // For example, width 101 gives a left width of 51 and a right width of
                            // 50 starting at x 51.
                            boolean oddWidth = false;
                            boolean oddHeight = false;
                            if (w % 2 == 1)
                                oddWidth = true;
                            if (h % 2 == 1)
                                oddHeight = true;

                            // bit1 is the top-left quarter, bit2 top-right, bit3 bottom-left and
                            // bit4 bottom-right. Together they cover every pixel of the source.
                            QuestionFlag.this.bit1 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, 0, w/2+(oddWidth?1:0), h/2+(oddHeight?1:0));
                            QuestionFlag.this.bit2 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/2+(oddWidth?1:0), 0, w/2, h/2+(oddHeight?1:0));
                            QuestionFlag.this.bit3 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, h/2+(oddHeight?1:0), w/2+(oddWidth?1:0), h/2);
                            QuestionFlag.this.bit4 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/2+(oddWidth?1:0), h/2+(oddHeight?1:0), w/2, h/2);

                            // A new, empty bitmap of the same size and pixel format, which the
                            // quarters are drawn onto.
                            QuestionFlag.this.finalBitmap = Bitmap.createBitmap(w, h, QuestionFlag.this.bitmap.getConfig());

                            // draw the four quarters in shuffled places
                            Canvas canvas = new Canvas(QuestionFlag.this.finalBitmap);
                            // Top-left stays in place, top-right gets the bottom-right quarter,
                            // bottom-left gets the top-right, and bottom-right gets the
                            // bottom-left.
                            canvas.drawBitmap(QuestionFlag.this.bit1, 0f, 0f, null);
                            canvas.drawBitmap(QuestionFlag.this.bit4, w/2, 0f, null);
                            canvas.drawBitmap(QuestionFlag.this.bit2, 0f, h/2, null);
                            canvas.drawBitmap(QuestionFlag.this.bit3, w/2, h/2, null);
                            // The quarters are recycled once drawn. finalBitmap holds its own
                            // pixels, so they are no longer needed.
                            QuestionFlag.this.bit1.recycle();
                            QuestionFlag.this.bit2.recycle();
                            QuestionFlag.this.bit3.recycle();
                            QuestionFlag.this.bit4.recycle();

                            QuestionFlag.this.iv_pictorial.setImageBitmap(QuestionFlag.this.finalBitmap);

                            QuestionFlag.this.tv_questionPictorial.setText(QuestionFlag.this.questionModel.getQuestion());
                            QuestionFlag.this.progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    QuestionFlag.this.objectAnimator1.start();
                                    QuestionFlag.this.progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                        }


                        // This failure is handled as a skip to the next question, as in the other
                        // picture branches.
                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                                return;
                            if (MainActivity.isTest)
                                Toast.makeText(QuestionFlag.this, "error in glide", Toast.LENGTH_LONG).show();
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            QuestionFlag.this.progress_question.setVisibility(View.VISIBLE);
                            QuestionFlag.this.getData(calledFrom, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Main.dayPlayDate.equals(""))
                                    {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else
                                    {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today))
                                        {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }

                                    QuestionFlag.this.progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest) {
                                        Toast.makeText(QuestionFlag.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                                    }
                                    QuestionFlag.this.continuGame(calledFrom);
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                        }

                    });


        } else if (this.matchType.equals("FPictorial")) {
            // FPictorial picks a random flag, blanks one of its 25 cells, and offers four
            // candidate pieces, exactly one of which is the blanked one.
            this.lay_text.setVisibility(View.GONE);
            this.lay_pictorial.setVisibility(View.VISIBLE);
            Random ran = new Random();

            // Flag images are numbered 0 to count-1, where count is the model's question count.
            // nextInt needs a positive count; for example, a count of 50 picks 0 to 49.
            int count__ = this.matchModel.getNuOfQuestion();
            Random g = new Random();
            // Main.picNu counts flag pictures requested. It is only shown in test mode.
            Main.picNu++;
            int img = g.nextInt(count__);
            // The image address is the base address plus "image/flag/", the index and ".jpg". For
            // example, index 7 loads image/flag/7.jpg.
            this.questionModel.setDet(MainActivity.baseUrl + "image/flag/" + String.valueOf(img) + ".jpg");
            this.questionModel.setQuestion("\u0642\u0637\u0639\u0647 \u0646\u0627\u0642\u0635 \u062a\u0635\u0648\u06cc\u0631 \u0631\u0627 \u067e\u06cc\u062f\u0627 \u06a9\u0646");
            if (MainActivity.isTest)
                Toast.makeText(this, Main.picNu + "", Toast.LENGTH_SHORT).show();


            // Memory and disk caches are both off, so every flag is downloaded again and nothing
            // is reused from an earlier question.
            Glide.with(this).asBitmap().load(this.questionModel.getDet())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.bg_loading).error(R.drawable.bg_loading).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            QuestionFlag.this.bitmap = resource;
                            // Cells are w/5 by h/5. When the size is not a multiple of 5, the last
                            // few columns or rows are not covered; for example, width 303 gives
                            // 60-pixel cells spanning 0 to 299.
                            int w = QuestionFlag.this.bitmap.getWidth();
                            int h = QuestionFlag.this.bitmap.getHeight();
                            int result = 0;
                            boolean ww5 = false;
                            boolean hh5 = false;
                            // w%5 and h%5 flag a leftover strip on the right or bottom edge.
                            result = w % 5;
                            if (result > 0)
                                ww5 = true;
                            result = h % 5;
                            if (result > 0)
                                hh5 = true;

                            // cut the picture into a 5x5 grid
                            QuestionFlag.this.bit1 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, 0, w/5, h/5);
                            QuestionFlag.this.bit2 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/5, 0, w/5, h/5);
                            QuestionFlag.this.bit3 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 2*(w/5), 0, w/5, h/5);
                            QuestionFlag.this.bit4 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 3*(w/5), 0, w/5, h/5);
                            QuestionFlag.this.bit5 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 4*(w/5), 0, w/5, h/5);
                            QuestionFlag.this.bit6 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, h/5, w/5, h/5);
                            QuestionFlag.this.bit7 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/5, h/5, w/5, h/5);
                            QuestionFlag.this.bit8 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 2*(w/5), h/5, w/5, h/5);
                            QuestionFlag.this.bit9 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 3*(w/5), h/5, w/5, h/5);
                            QuestionFlag.this.bit10 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 4*(w/5), h/5, w/5, h/5);
                            QuestionFlag.this.bit11 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, 2*(h/5), w/5, h/5);
                            QuestionFlag.this.bit12 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/5, 2*(h/5), w/5, h/5);
                            QuestionFlag.this.bit13 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 2*(w/5), 2*(h/5), w/5, h/5);
                            QuestionFlag.this.bit14 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 3*(w/5), 2*(h/5), w/5, h/5);
                            QuestionFlag.this.bit15 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 4*(w/5), 2*(h/5), w/5, h/5);
                            QuestionFlag.this.bit16 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, 3*(h/5), w/5, h/5);
                            QuestionFlag.this.bit17 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/5, 3*(h/5), w/5, h/5);
                            QuestionFlag.this.bit18 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 2*(w/5), 3*(h/5), w/5, h/5);
                            QuestionFlag.this.bit19 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 3*(w/5), 3*(h/5), w/5, h/5);
                            QuestionFlag.this.bit20 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 4*(w/5), 3*(h/5), w/5, h/5);
                            QuestionFlag.this.bit21 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 0, 4*(h/5), w/5, h/5);
                            QuestionFlag.this.bit22 = Bitmap.createBitmap(QuestionFlag.this.bitmap, w/5, 4*(h/5), w/5, h/5);
                            QuestionFlag.this.bit23 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 2*(w/5), 4*(h/5), w/5, h/5);
                            QuestionFlag.this.bit24 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 3*(w/5), 4*(h/5), w/5, h/5);
                            QuestionFlag.this.bit25 = Bitmap.createBitmap(QuestionFlag.this.bitmap, 4*(w/5), 4*(h/5), w/5, h/5);


                            // An empty canvas the size of the source. Cells are drawn into it one
                            // by one, with the cross in place of the missing cell.
                            QuestionFlag.this.finalBitmap = Bitmap.createBitmap(w, h, QuestionFlag.this.bitmap.getConfig());

                            // Kept as a field so config_result_lay can draw into this same
                            // finalBitmap later.
                            QuestionFlag.this.canvas = new Canvas(QuestionFlag.this.finalBitmap);


                            // the piece at picPart is replaced by the cross image
                            QuestionFlag.this.picPart = ran.nextInt(25);
                            // The placeholder is resized to exactly one cell. getResizedBitmap
                            // recycles the decoded original, so only the resized copy may be used.
                            QuestionFlag.this.cross = BitmapFactory.decodeResource(QuestionFlag.this.getResources(), R.mipmap.deleted_dash);
                            QuestionFlag.this.cross = QuestionFlag.this.getResizedBitmap(QuestionFlag.this.cross, w / 5, h / 5);
                            // Each of the 25 blocks below draws its cell, or the cross when it is
                            // the missing one. The missing block also records its pixel origin in
                            // ww and hh, for example picPart 7 gives ww 2*(w/5), hh h/5.
                            if (QuestionFlag.this.picPart != 0)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit1, 0, 0, null);
                            else {
                                QuestionFlag.this.ww = 0;
                                QuestionFlag.this.hh = 0;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 0, 0, null);
                            }

                            if (QuestionFlag.this.picPart != 1)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit2, w / 5, 0, null);
                            else {
                                QuestionFlag.this.ww = w / 5;
                                QuestionFlag.this.hh = 0;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, w / 5, 0, null);
                            }

                            if (QuestionFlag.this.picPart != 2)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit3, 2 * (w / 5), 0, null);
                            else {
                                QuestionFlag.this.ww = 2 * (w / 5);
                                QuestionFlag.this.hh = 0;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 2 * (w / 5), 0, null);
                            }
                            if (QuestionFlag.this.picPart != 3)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit4, 3 * (w / 5), 0, null);
                            else {
                                QuestionFlag.this.ww = 3 * (w / 5);
                                QuestionFlag.this.hh = 0;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 3 * (w / 5), 0, null);
                            }

                            if (QuestionFlag.this.picPart != 4)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit5, 4 * (w / 5), 0, null);
                            else {
                                QuestionFlag.this.ww = 4 * (w / 5);
                                QuestionFlag.this.hh = 0;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 4 * (w / 5), 0, null);
                            }
                            if (QuestionFlag.this.picPart != 5)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit6, 0, h / 5, null);
                            else {
                                QuestionFlag.this.ww = 0;
                                QuestionFlag.this.hh = h / 5;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 0, h / 5, null);
                            }
                            if (QuestionFlag.this.picPart != 6)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit7, w / 5, h / 5, null);
                            else {
                                QuestionFlag.this.ww = w / 5;
                                QuestionFlag.this.hh = h / 5;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, w / 5, h / 5, null);
                            }
                            if (QuestionFlag.this.picPart != 7)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit8, 2 * (w / 5), h / 5, null);
                            else {
                                QuestionFlag.this.ww = 2 * (w / 5);
                                QuestionFlag.this.hh = h / 5;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 2 * (w / 5), h / 5, null);
                            }
                            if (QuestionFlag.this.picPart != 8)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit9, 3 * (w / 5), h / 5, null);
                            else {
                                QuestionFlag.this.ww = 3 * (w / 5);
                                QuestionFlag.this.hh = h / 5;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 3 * (w / 5), h / 5, null);
                            }
                            if (QuestionFlag.this.picPart != 9)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit10, 4 * (w / 5), h / 5, null);
                            else {
                                QuestionFlag.this.ww = 4 * (w / 5);
                                QuestionFlag.this.hh = h / 5;
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 4 * (w / 5), h / 5, null);
                            }
                            if (QuestionFlag.this.picPart != 10)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit11, 0, 2 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 0;
                                QuestionFlag.this.hh = 2 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 0, 2 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 11)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit12, w / 5, 2 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = w / 5;
                                QuestionFlag.this.hh = 2 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, w / 5, 2 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 12)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit13, 2 * (w / 5), 2 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 2 * (w / 5);
                                QuestionFlag.this.hh = 2 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 2 * (w / 5), 2 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 13)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit14, 3 * (w / 5), 2 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 3 * (w / 5);
                                QuestionFlag.this.hh = 2 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 3 * (w / 5), 2 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 14)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit15, 4 * (w / 5), 2 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 4 * (w / 5);
                                QuestionFlag.this.hh = 2 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 4 * (w / 5), 2 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 15)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit16, 0, 3 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 0;
                                QuestionFlag.this.hh = 3 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 0, 3 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 16)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit17, w / 5, 3 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = w / 5;
                                QuestionFlag.this.hh = 3 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, w / 5, 3 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 17)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit18, 2 * (w / 5), 3 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 2 * (w / 5);
                                QuestionFlag.this.hh = 3 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 2 * (w / 5), 3 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 18)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit19, 3 * (w / 5), 3 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 3 * (w / 5);
                                QuestionFlag.this.hh = 3 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 3 * (w / 5), 3 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 19)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit20, 4 * (w / 5), 3 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 4 * (w / 5);
                                QuestionFlag.this.hh = 3 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 4 * (w / 5), 3 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 20)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit21, 0, 4 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 0;
                                QuestionFlag.this.hh = 4 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 0, 4 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 21)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit22, w / 5, 4 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = w / 5;
                                QuestionFlag.this.hh = 4 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, w / 5, 4 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 22)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit23, 2 * (w / 5), 4 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 2 * (w / 5);
                                QuestionFlag.this.hh = 4 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 2 * (w / 5), 4 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 23)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit24, 3 * (w / 5), 4 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 3 * (w / 5);
                                QuestionFlag.this.hh = 4 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 3 * (w / 5), 4 * (h / 5), null);
                            }
                            if (QuestionFlag.this.picPart != 24)
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.bit25, 4 * (w / 5), 4 * (h / 5), null);
                            else {
                                QuestionFlag.this.ww = 4 * (w / 5);
                                QuestionFlag.this.hh = 4 * (h / 5);
                                QuestionFlag.this.canvas.drawBitmap(QuestionFlag.this.cross, 4 * (w / 5), 4 * (h / 5), null);
                            }


                            // The puzzle with the cross is shown while the question is open; the
                            // full flag is only shown on the result screen.
                            QuestionFlag.this.iv_pictorial.setImageBitmap(QuestionFlag.this.finalBitmap);
                            // rpa is the 0-based slot (0 to 3) that will hold the right piece. The
                            // right answer becomes rpa + 1.
                            int rpa = ran.nextInt(4);

                            // Collects the 25 cells in row-major order, so bit[picPart] is the
                            // piece that was blanked.
                            QuestionFlag.this.bit = new Bitmap[]{ QuestionFlag.this.bit1, QuestionFlag.this.bit2, QuestionFlag.this.bit3, QuestionFlag.this.bit4, QuestionFlag.this.bit5,
                                    QuestionFlag.this.bit6, QuestionFlag.this.bit7, QuestionFlag.this.bit8, QuestionFlag.this.bit9, QuestionFlag.this.bit10,
                                    QuestionFlag.this.bit11, QuestionFlag.this.bit12, QuestionFlag.this.bit13, QuestionFlag.this.bit14, QuestionFlag.this.bit15,
                                    QuestionFlag.this.bit16, QuestionFlag.this.bit17, QuestionFlag.this.bit18, QuestionFlag.this.bit19, QuestionFlag.this.bit20,
                                    QuestionFlag.this.bit21, QuestionFlag.this.bit22, QuestionFlag.this.bit23, QuestionFlag.this.bit24, QuestionFlag.this.bit25
                            };

                            // The right piece goes into the chosen slot.
                            QuestionFlag.this.iv_pic_[rpa].setImageBitmap(QuestionFlag.this.bit[QuestionFlag.this.picPart]);

                            // Answers here are numbered 1 to 4, so slot 0 is answer 1.
                            // changeAnswerPlaces is skipped for flags so this index stays valid.
                            QuestionFlag.this.questionModel.setRightAnswer(rpa + 1);

                            // copy every piece except the missing one
                            QuestionFlag.this.bit_ = new Bitmap[24];
                            // Worked example with picPart 2: bit 0 and 1 are copied to bit_ 0 and
                            // 1; at bit 2, a equals skip, so nothing is copied and skip becomes
                            // 30, which is out of range, so no later index matches; bit 3 to 24
                            // then fill bit_ 2 to 23.
                            int skip = QuestionFlag.this.picPart;
                            int a = 0;
                            for (int v = 0; v < QuestionFlag.this.bit.length; v++) {
                                if (a != skip) {
                                    QuestionFlag.this.bit_[a] = QuestionFlag.this.bit[v];
                                    a++;
                                }
                                else {
                                    skip = 30;
                                }
                            }

                            // The decoys come from three ranges of bit_: 0-9, 10-19 and 20-23.
                            // They can never pick the same piece, and since the missing cell is
                            // not in bit_, no decoy equals the right piece.
                            QuestionFlag.this.po1 = ran.nextInt(10);
                            QuestionFlag.this.po2 = ran.nextInt(10) + 10;
                            QuestionFlag.this.po3 = ran.nextInt(4) + 20;

                            // Records which piece each of the four slots shows, so
                            // config_result_lay can draw a chosen wrong piece into the hole.
                            QuestionFlag.this.chideShode = new int[6];
                            QuestionFlag.this.chideShode[0] = 0;
                            QuestionFlag.this.chideShode[1] = 0;
                            QuestionFlag.this.chideShode[2] = 0;
                            QuestionFlag.this.chideShode[3] = 0;
                            QuestionFlag.this.chideShode[4] = 0;
                            QuestionFlag.this.chideShode[5] = 0;

                            // The right piece takes the rpa slot and the decoys fill the other
                            // three in order. For example, rpa 2 gives slots 1 and 2 decoys po1
                            // and po2, slot 3 the missing piece, and slot 4 decoy po3.
                            if (rpa == 0) {
                                QuestionFlag.this.chideShode[1] = QuestionFlag.this.picPart;
                                QuestionFlag.this.chideShode[2] = QuestionFlag.this.po1;
                                QuestionFlag.this.chideShode[3] = QuestionFlag.this.po2;
                                QuestionFlag.this.chideShode[4] = QuestionFlag.this.po3;
                                QuestionFlag.this.iv_pic_[1].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po1]);
                                QuestionFlag.this.iv_pic_[2].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po2]);
                                QuestionFlag.this.iv_pic_[3].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po3]);
                            }
                            else if (rpa == 1) {
                                QuestionFlag.this.chideShode[1] = QuestionFlag.this.po1;
                                QuestionFlag.this.chideShode[2] = QuestionFlag.this.picPart;
                                QuestionFlag.this.chideShode[3] = QuestionFlag.this.po2;
                                QuestionFlag.this.chideShode[4] = QuestionFlag.this.po3;
                                QuestionFlag.this.iv_pic_[0].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po1]);
                                QuestionFlag.this.iv_pic_[2].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po2]);
                                QuestionFlag.this.iv_pic_[3].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po3]);
                            }
                            else if (rpa == 2) {
                                QuestionFlag.this.chideShode[1] = QuestionFlag.this.po1;
                                QuestionFlag.this.chideShode[2] = QuestionFlag.this.po2;
                                QuestionFlag.this.chideShode[3] = QuestionFlag.this.picPart;
                                QuestionFlag.this.chideShode[4] = QuestionFlag.this.po3;
                                QuestionFlag.this.iv_pic_[0].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po1]);
                                QuestionFlag.this.iv_pic_[1].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po2]);
                                QuestionFlag.this.iv_pic_[3].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po3]);
                            }
                            else if (rpa == 3) {
                                QuestionFlag.this.chideShode[1] = QuestionFlag.this.po1;
                                QuestionFlag.this.chideShode[2] = QuestionFlag.this.po2;
                                QuestionFlag.this.chideShode[3] = QuestionFlag.this.po3;
                                QuestionFlag.this.chideShode[4] = QuestionFlag.this.picPart;
                                QuestionFlag.this.iv_pic_[0].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po1]);
                                QuestionFlag.this.iv_pic_[1].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po2]);
                                QuestionFlag.this.iv_pic_[2].setImageBitmap(QuestionFlag.this.bit_[QuestionFlag.this.po3]);
                            }



                            // As in the other picture kinds, the timer and answers start only
                            // after the picture is ready.
                            QuestionFlag.this.tv_questionPictorial.setText(QuestionFlag.this.questionModel.getQuestion());
                            QuestionFlag.this.progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    QuestionFlag.this.objectAnimator1.start();
                                    QuestionFlag.this.progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                        }

                        // This failure is handled as a skip to the next question, as in the other
                        // picture branches.
                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                                return;
                            if (MainActivity.isTest)
                                Toast.makeText(QuestionFlag.this, "error in glide", Toast.LENGTH_LONG).show();
                            List.counter++;
                            List.counterQuestion++;
                            List.questionNu = List.questionRand.get(List.counter);
                            QuestionFlag.this.progress_question.setVisibility(View.VISIBLE);
                            QuestionFlag.this.getData(calledFrom, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (Main.dayPlayDate.equals(""))
                                    {
                                        Main.dayPlayDate = Main.today;
                                        Main.dayPlay++;
                                    } else
                                    {
                                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today))
                                        {
                                            Main.dayPlayDate = Main.today;
                                            Main.dayPlay++;
                                        }
                                    }

                                    QuestionFlag.this.progress_question.setVisibility(View.INVISIBLE);
                                    if (MainActivity.isTest) {
                                        Toast.makeText(QuestionFlag.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                                    }
                                    QuestionFlag.this.continuGame(calledFrom);
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, false, false);
                        }

                    });



        } else {
            // Text kinds show the question right away and go on without waiting for any download.
            this.lay_text.setVisibility(View.VISIBLE);
            this.lay_pictorial.setVisibility(View.GONE);
            this.tv_questionPictorial.setVisibility(View.GONE);
            this.tv_question.setText(this.questionModel.getQuestion());
            continueGame2();
        }

    }

    /**
     * Gets the answers ready and starts the question countdown. On the first question of a run, it
     * also charges the entry cost and creates or updates the player's history record for this
     * league.
     */
    private void continueGame2() {

        // Enables all four answers again, since the remove-two help may have disabled some on the
        // last question.
        if (matchType.equals("FPictorial")){
            iv_pic1_.setEnabled(true);
            iv_pic2_.setEnabled(true);
            iv_pic3_.setEnabled(true);
            iv_pic4_.setEnabled(true);
        }else{
            tv_answer1.setEnabled(true);
            tv_answer2.setEnabled(true);
            tv_answer3.setEnabled(true);
            tv_answer4.setEnabled(true);
        }

        // Text answers are shuffled here. Flag answers keep the slots chosen in continuGame,
        // because their right index was set from rpa.
        if (!matchType.equals("FPictorial")) {
            changeAnswerPlaces();
        }

        // Flag slots get their frame background back; text answers get their possibly shuffled
        // texts.
        if (matchType.equals("FPictorial")) {
            iv_pic1_.setBackgroundResource(R.mipmap.picback2);
            iv_pic2_.setBackgroundResource(R.mipmap.picback2);
            iv_pic3_.setBackgroundResource(R.mipmap.picback2);
            iv_pic4_.setBackgroundResource(R.mipmap.picback2);
        } else {
            tv_answer1.setText(questionModel.getAnswer1());
            tv_answer2.setText(questionModel.getAnswer2());
            tv_answer3.setText(questionModel.getAnswer3());
            tv_answer4.setText(questionModel.getAnswer4());
        }

        if (matchType.equals("PPictorial")) {

            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);

        } else if (matchType.equals("FPictorial")) {

            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);
            // For flags the lr view is hidden for the question.
            lr.setVisibility(View.INVISIBLE);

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

        // Shows only the active answer set and zooms each answer in over 200 ms.
        if (matchType.equals("FPictorial")) {

            lay_pic.setVisibility(View.VISIBLE);
            lay_answer.setVisibility(View.GONE);

            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(iv_pic1_);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(iv_pic2_);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(iv_pic3_);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(iv_pic4_);
        } else {

            lay_pic.setVisibility(View.GONE);
            lay_answer.setVisibility(View.VISIBLE);

            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(tv_answer1);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(tv_answer2);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(tv_answer3);
            YoYo.with(Techniques.ZoomIn)
                    .duration(200)
                    .playOn(tv_answer4);
        }

        // A blank record that is replaced by the existing league record if the search below finds
        // one.
        HistoryUserPlayModel historyUserPlayModel = new HistoryUserPlayModel();

        // Entry costs and history only happen on the first question of a run. Later questions,
        // including those after an extra chance, cost nothing more here.
        if (List.counterQuestion == 1){

            if (matchType.equals("Tamrin")){

                // Practice starts are counted per day under the key "Tamrin" plus today's date
                // string. The first start of a day reads 0 and stores 1.
                String kliac = "Tamrin" + Main.today;

                int counterTamrin = Hawk.get(kliac, 0);
                counterTamrin++;
                Hawk.put(kliac, counterTamrin);

                Client2Model client2Model = Main.clients2.get(0);

                // Each practice run adds one user point. The shared client object changes right
                // away; the list entry is set again once the server accepts it.
                client2Model.setUserPoint(client2Model.getUserPoint() + 1);
                postData("updateClient2", client2Model, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Main.clients2.set(0, client2Model);
                    }
                    @Override
                    public void onTryFinished() {

                    }
                },false, true);
            }else{
                //client 2
                Client2Model client2Model = Main.clients2.get(0);

                // League, picture, challenge, guess and puzzle runs add a point and use one golden
                // ticket. A ticket granted for today in local storage is used first; otherwise the
                // account's own ticket count drops by one.
                if (matchType.equals("League") || matchType.equals("Pictorial") || matchType.equals("Chalesh") || matchType.equals("QPictorial") || matchType.equals("PPictorial")) {
                    client2Model.setUserPoint(client2Model.getUserPoint() + 1);

                    // A daily ticket counts only when its date field equals today and some remain.
                    // The daily count is lowered both in storage and in Main.
                    if (Main.goldenTicketD.compareTo(Main.today) == 0 && Main.goldenTicket > 0) {
                        String kliac = "goldenTicket" + Main.today;
                        int goldenTicket = Hawk.get(kliac, 0);
                        goldenTicket--;
                        Hawk.put(kliac, goldenTicket);
                        Main.goldenTicket--;
                    } else {
                        client2Model.setGoldenTicket(client2Model.getGoldenTicket() - 1);
                    }
                } else if (matchType.equals("FPictorial")) {
                    // Flag runs use up one Main.flag, and the client's det4 field is rebuilt from
                    // the current counters with StaticUtils.makeDet4forClients2.
                    Main.flag--;
                    Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                } else if (matchType.equals("Match")) {

                    client2Model.setUserPoint(client2Model.getUserPoint() + 1);

                    // Daily league runs use a ticket stored for today under "ticket" plus the date
                    // when one is left, otherwise one from the account.
                    if (Hawk.get("ticket" + Main.today, 0) > 0) {
                        Hawk.put("ticket" + Main.today, Hawk.get("ticket" + Main.today, 0) - 1);
                    } else {
                        client2Model.setTicket(client2Model.getTicket() - 1);
                    }
                }
                // The updated client is sent without a progress dialog. The cancelable flag is
                // true, and retries go through tryAgainMethod.
                postData("updateClient2", client2Model, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Main.clients2.set(0, client2Model);

                    }

                    @Override
                    public void onTryFinished() {

                    }
                },false, true);

                //end client 2

                //start history user play
                boolean isExist = false;
                // Finds this league's record by league id. If several match, the last one wins.
                for (int counter6 = 0; counter6 < Main.historyUserPlayModelArray.size(); counter6++) {
                    if (Main.historyUserPlayModelArray.get(counter6).getLeagueId().compareTo(matchModel.getLeagueId()) == 0) {
                        isExist = true;
                        historyUserPlayModel = Main.historyUserPlayModelArray.get(counter6);
                    }
                }

                // A new record is posted first. Only after it succeeds is the player count of the
                // match raised and the record added to the local list.
                if (!isExist) {

                    // A blank name is replaced by a fixed placeholder before it goes into the
                    // record.
                    if (Main.clients2.get(0).getName().equals("")) {
                        Main.clients2.get(0).setName("کاربر بی نام");
                    }

                    String avatarText = String.valueOf(Main.clients2.get(0).getAvatar());
                    String emailText = String.valueOf(Main.clients2.get(0).getEmail());
                    // The name field packs name, email, avatar, ghost flag and the Evile value,
                    // separated by commas, in that order.
                    HistoryUserPlayModel historyUserPlayModel1 = new HistoryUserPlayModel(
                            Main.today,
                            matchModel.getLeagueId(),
                            matchModel.getLeagueSubject(),
                            Main.clients2.get(0).getToken(),
                            matchModel.getPrize(),
                            0, 1, 0,
                            matchModel.getCurency(), Main.clients2.get(0).getName().concat(",").concat(Main.clients2.get(0).getEmail().concat(",").concat(String.valueOf(Main.clients2.get(0).getAvatar()))
                            .concat(",").concat(String.valueOf(Main.isGhostActive)).concat(",").concat(String.valueOf(Main.Evile))), Main.clients2.get(0).getCard(), "", "123");

                    postData("postHistoryUserPlay_", historyUserPlayModel1, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {

                            // The record's right-answer count sets the answer time and the period
                            // length for this run.
                            userCup = historyUserPlayModel1.getRightAnswer();
                            setTimeAndPeriod(userCup);
                            //update number of players
                            matchModel.setNuOfPlayers(matchModel.getNuOfPlayers() + 1);
                            matchModel.setBannerUrl("1");
                            postData("updateMatch0", matchModel, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {

                                     Main.historyUserPlayModelArray.add(historyUserPlayModel1);

                                }

                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(QuestionFlag.this, "error", Toast.LENGTH_SHORT).show();
                                }
                            },false, false);

                        }

                        @Override
                        public void onTryFinished() {

                        }
                    },false, false);
                } else {

                    // An existing record gets one more play before it is sent.
                    historyUserPlayModel.setNuOfPlay(historyUserPlayModel.getNuOfPlay() + 1);
                    HistoryUserPlayModel finalHistoryUserPlayModel = historyUserPlayModel;
                    postData("updateHistoryUserPlay_", historyUserPlayModel, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {

                                    // The play-count update is confirmed, so the current score now
                                    // adjusts time and period the same way as for a new record.
                                    userCup = finalHistoryUserPlayModel.getRightAnswer();
                                    setTimeAndPeriod(userCup);

                                    //update number of players
                                    matchModel.setNuOfPlayers(matchModel.getNuOfPlayers() + 1);
                                    matchModel.setBannerUrl("1");
                                    //for real number of participant
                                    if (Main.generalInfoModels.get(0).getIsNumberOfPlayerReal() == 1) {
                                        // Here the match update is only sent when the server's
                                        // general info marks player counts as real (value 1).
                                        postData("updateMatch0", matchModel, new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                if (MainActivity.isTest)
                                                    Toast.makeText(QuestionFlag.this, "ok", Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onTryFinished() {
                                                Toast.makeText(QuestionFlag.this, "error", Toast.LENGTH_SHORT).show();
                                            }
                                        },false, false);
                                    }

                                }

                        @Override
                        public void onTryFinished() {

                        }
                    },false, false);
                }
            }
        }

        // The label shows the current value first; it is then reset to matchTime for the
        // countdown.
        tv_time.setText(String.valueOf(time_question));

        // Text answers go back to the neutral colour after last question's green, red or orange.
        if (!matchType.equals("FPictorial")) {
            tv_answer1.setBackgroundResource(R.drawable.blue500);
            tv_answer2.setBackgroundResource(R.drawable.blue500);
            tv_answer3.setBackgroundResource(R.drawable.blue500);
            tv_answer4.setBackgroundResource(R.drawable.blue500);
        }

        // Every question starts from the full matchTime, and runnable_time counts down from it.
        time_question = matchTime;
        // The first tick is one second away. Setting questinTimerFalg keeps each tick scheduling
        // the next until an answer or timeout clears it.
        if (handler_time != null) {
            handler_time.postDelayed(runnable_time, 1000);
        }
        questinTimerFalg = true;
    }

    /**
     * Sends obj to the server method named by method through a Progress_Dialog. It calls
     * onMethodFinished on success and hands errors to tryAgainMethod, which decides whether to
     * retry.
     */
    private void postData(String method, Object obj, MethodFinished methodFinished, boolean showProgress, boolean cancelable){
        try{
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // Every attempt uses the current MainActivity.tryCounter and then raises it. A success
            // resets it to 0, so the count spans the retries of one request.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, obj, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                // Errors are moved to the UI thread, because the retry may show a dialog.
                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post",method, obj, methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            // The dialog is only shown when showProgress is true. Exceptions, such as showing
            // after the state is saved, are ignored.
            if (showProgress) {
                progress_dialog.show(fm, "Open");
            }
        }catch (Exception ignored){}
    }

    /**
     * Retries a failed get or post while MainActivity.tryCounter is below tryCounterLimit. After
     * that it calls onTryFinished and shows a dialog that lets the player try again with a fresh
     * counter. For example, with a limit of 3, the third error shows the dialog.
     */
    private void tryAgainMethod(String request, String method, Object obj, final MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any request other than "post" is retried as a get.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit && request.equals("post")) {
                    postData(method, obj, methodFinished, showProgress, cancelable);
                } else if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(method, methodFinished, showProgress, cancelable);
                } else {
                    // The caller learns that retries ran out before the dialog appears.
                    methodFinished.onTryFinished();
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        // The dialog offers retry or exit. It cannot be cancelled, so the player
                        // must pick one.
                        TryAgain_Dialog ex = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید" + "\n" + "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Retry resets the counter so a full new round of attempts is
                                // allowed. Exit only resets the counter, and the request is
                                // dropped.
                                MainActivity.tryCounter = 0;
                                if (request.equals("get")) {
                                    getData(method, methodFinished, showProgress, cancelable);
                                } else if (request.equals("post")) {
                                    postData(method, obj, methodFinished, showProgress, cancelable);
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                MainActivity.tryCounter = 0;
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        });
                        ex.show(fm, "");
                        ex.setCancelable(false);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Fetches data for the named server method. It works like postData without a payload: success
     * resets the retry counter and calls onMethodFinished, while errors go to tryAgainMethod as a
     * "get".
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable){

        try{
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // Same counter rule as postData: this attempt uses the current count and raises it.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // An empty object fills the payload slot, which a "get" retry does not use.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);

                }
            });
            if (showProgress) {
                progress_dialog.show(fm, "Open");
            }
        }catch (Exception ignored){}
    }

    // shuffles the four answers and moves the right answer's index along with them
    private void changeAnswerPlaces() {
        Random random = new Random();
        int[] answerPlace = new int[5];
        String[] newAnswer = new String[5];
        int randomPlace = 0;
        for (int counter = 1; counter <= 4; counter++) {
            // Redraws until the value differs from every slot already filled. Unfilled slots hold
            // 0, which nextInt(4)+1 never returns, so they never block a value.
            do {
                randomPlace = random.nextInt(4) + 1;
            } while (randomPlace == answerPlace[1] || randomPlace == answerPlace[2] || randomPlace == answerPlace[3] || randomPlace == answerPlace[4]);
            answerPlace[counter] = randomPlace;
        }

        //change first answer
        switch (answerPlace[1]) {
            case 1:
                newAnswer[1] = questionModel.getAnswer1();
                break;
            case 2:
                newAnswer[1] = questionModel.getAnswer2();
                break;
            case 3:
                newAnswer[1] = questionModel.getAnswer3();
                break;
            case 4:
                newAnswer[1] = questionModel.getAnswer4();
                break;
        }

        //change the second answer
        switch (answerPlace[2]) {
            case 1:
                newAnswer[2] = questionModel.getAnswer1();
                break;
            case 2:
                newAnswer[2] = questionModel.getAnswer2();
                break;
            case 3:
                newAnswer[2] = questionModel.getAnswer3();
                break;
            case 4:
                newAnswer[2] = questionModel.getAnswer4();
                break;
        }

        //change the third answer
        switch (answerPlace[3]) {
            case 1:
                newAnswer[3] = questionModel.getAnswer1();
                break;
            case 2:
                newAnswer[3] = questionModel.getAnswer2();
                break;
            case 3:
                newAnswer[3] = questionModel.getAnswer3();
                break;
            case 4:
                newAnswer[3] = questionModel.getAnswer4();
                break;
        }

        //change the last answer
        switch (answerPlace[4]) {
            case 1:
                newAnswer[4] = questionModel.getAnswer1();
                break;
            case 2:
                newAnswer[4] = questionModel.getAnswer2();
                break;
            case 3:
                newAnswer[4] = questionModel.getAnswer3();
                break;
            case 4:
                newAnswer[4] = questionModel.getAnswer4();
                break;
        }

        // For example, answerPlace [_,3,1,4,2] makes the new answers 3, 1, 4, 2 of the old list.
        questionModel.setAnswer1(newAnswer[1]);
        questionModel.setAnswer2(newAnswer[2]);
        questionModel.setAnswer3(newAnswer[3]);
        questionModel.setAnswer4(newAnswer[4]);

        // The right index follows its answer. In that example, an old right answer 3 is now at
        // position 1. An index outside 1 to 4 matches nothing and is left as it is.
        if (answerPlace[1] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(1);
        } else if (answerPlace[2] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(2);
        } else if (answerPlace[3] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(3);

        } else if (answerPlace[4] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(4);
        }
    }

    /**
     * Binds the result panel and the countdown digits, and attaches click handlers for the winner
     * board, watch-and-continue, back, skip, extra chance, report, extra time and remove-two.
     */
    private void init_result_views() {

        iv_rightAnswer = (ImageView) findViewById(R.id.iv_rightAnswer);
        tv_rightAnswer = (TextView) findViewById(R.id.tv_rightAnswer);
        tv_answerResult = (TextView) findViewById(R.id.tv_answerResult);
        tv_exteraChance = (TextView) findViewById(R.id.tv_exteraChance);
        tv_timer3 = (TextView) findViewById(R.id.tv_timer3);
        tv_useExteraShance = (TextView) findViewById(R.id.tv_useExteraShance);
        lr = (LinearLayoutCompat) findViewById(R.id.lr);
        iv_answer_lottie = (LottieAnimationView) findViewById(R.id.iv_answer_lottie);
        tv_winner = (TextView) findViewById(R.id.tv_winner);
        lay_r = (LinearLayoutCompat) findViewById(R.id.lay_r);
        lay_time = (LinearLayoutCompat) findViewById(R.id.lay_time);
        // The deadline countdown is only visible in test mode; it still runs in every mode.
        if (MainActivity.isTest) {
            lay_time.setVisibility(View.VISIBLE);
        } else {
            lay_time.setVisibility(View.GONE);
        }
        lay_top = (LinearLayoutCompat) findViewById(R.id.lay_top);

        tv_back = (TextView) findViewById(R.id.tv_back);
        lay_report = (LinearLayoutCompat) findViewById(R.id.lay_report);
        lay_useExteraShance = (LinearLayoutCompat) findViewById(R.id.lay_useExteraShance);
        lay_watchVidAndContinue = (LinearLayoutCompat) findViewById(R.id.lay_watchVidAndContinue);
        lay_afarinBarTo = (LinearLayoutCompat) findViewById(R.id.lay_afarinBarTo);


        progress_loading = (ProgressBar) findViewById(R.id.progress_loading);
        progress_question = (ProgressBar) findViewById(R.id.progress_question);

        h1 = (TextView) findViewById(R.id.h1);
        h0 = (TextView) findViewById(R.id.h0);
        m1 = (TextView) findViewById(R.id.m1);
        m0 = (TextView) findViewById(R.id.m0);
        s1 = (TextView) findViewById(R.id.s1);
        s0 = (TextView) findViewById(R.id.s0);
        twodot0 = (TextView) findViewById(R.id.twodot0);
        twodot1 = (TextView) findViewById(R.id.twodot1);


        lay_report.setEnabled(true);
        lay_report.setAlpha(1);

        lay_r.setVisibility(View.INVISIBLE);
        if (matchType.equals("FPictorial")) {
            lay_answer.setVisibility(View.GONE);
            lay_pic.setVisibility(View.VISIBLE);
        } else {
            lay_answer.setVisibility(View.VISIBLE);
            lay_pic.setVisibility(View.GONE);
        }

        // Opens the winner board with the session parameters. MatchTime is replaced by the model's
        // own answer time for every model-backed kind.
        tv_winner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaticUtils.btnClickAnimate(tv_winner, QuestionFlag.this);

                Intent intentWinnerBoard = new Intent(QuestionFlag.this, WinnerBoard.class);
                intentWinnerBoard.putExtra("MatchType", matchType);
                intentWinnerBoard.putExtra("MatchNo", matchNo);
                intentWinnerBoard.putExtra("MatchTime", matchTime);
                intentWinnerBoard.putExtra("MatchSubject", matchSubject);
                if (matchType != null) {
                    if (matchType.equals("FPictorial")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.fPictorialModelArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("PPictorial")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.pPictorialModelArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("QPictorial")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.qPictorialModelArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("Match")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.todayMatchArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("League")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.leagueModelArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("Pictorial")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.leagueModelArray.get(matchNo).getAnswerTime());
                    } else if (matchType.equals("Chalesh")) {
                        intentWinnerBoard.putExtra("MatchTime",Main.chaleshModelArray.get(matchNo).getAnswerTime());
                    }

                }
                startActivity(intentWinnerBoard);
            }
        });

        // Practice-only option after a miss: loads a rewarded video from the continue-practice
        // zone, and onResume lets play go on if it was watched to the end.
        lay_watchVidAndContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(lay_watchVidAndContinue, QuestionFlag.this);
                try {
                    // Load failures that throw are logged and reported with a toast.
                    tapselVideoAdClass.loadAd(tapsellVideoZoneIdForContinueTamrin, TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                } catch (Exception e) {
                    Log.i("TAG", "onMethodFinished: " + e.toString());
                    Toast.makeText(QuestionFlag.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A challenge session returns to the main screen; the rest, including practice,
                // return to the list.
                if (!matchType.equals("Tamrin"))
                    if (matchModel.getType().equals("Chalesh")) {
                        goToMain();
                    } else {
                        goToList();
                    }
                else {
                    goToList();
                }
            }
        });
        // Skips the rest of the result countdown and loads the next question at once. lockPage
        // keeps a double tap from loading two questions.
        lay_afarinBarTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lay_afarinBarTo.setVisibility(View.GONE);
                // Stopping the countdown first keeps runnable_result_1000 from also loading a
                // question when it reaches 0.
                if (!lockPage) {
                    lockPage = true;
                    result3Timer = false;
                    if (handler_result_1000 != null) {
                        handler_result_1000.removeCallbacks(runnable_result_1000);
                    }

                    //config question
                    tv_questionPictorial.setVisibility(View.INVISIBLE);
                    // Hides the old question and answers so they do not flash while the next one
                    // loads.
                    lay_pictorial.setVisibility(View.VISIBLE);

                    tv_question.setVisibility(View.INVISIBLE);
                    if (matchType.equals("FPictorial")) {
                        lay_pic.setVisibility(View.INVISIBLE);

                    } else {
                        lay_answer.setVisibility(View.INVISIBLE);
                    }
                    progressBack.setBackgroundResource(R.drawable.silver);


                    animate_result_zoomout();
                    config_question_lay();
                    animate_question_zoomin();


                    // lockPage is released right away; the answer views are only enabled again in
                    // continueGame2.
                    lockPage = false;
                }
            }
        });

        // Extra-chance flow. It fetches the client from the server first so the chance balance is
        // current, then uses a chance, offers the store, or ends the run.
        lay_useExteraShance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The result buttons are hidden while the request runs so they cannot be tapped
                // twice.
                lay_afarinBarTo.setVisibility(View.GONE);
                tv_back.setVisibility(View.GONE);
                tv_winner.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                getData("getClient2ByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // a free chance is left for today
                        boolean haveFreeBilit = false;
                        // A free chance counts only if its date is today and at least one is left.
                        if (Main.chanceD.compareTo(Main.today) == 0) {
                            if (Main.chance > 0) {
                                haveFreeBilit = true;
                            }
                        }

                        // Test builds ignore the sign-in-elsewhere flag.
                        if (MainActivity.isTest) {
                            Main.exitMatch = false;
                        }

                        // When the server reports the account in use elsewhere, local sign-in
                        // state and saved progress keys are reset to their first-run values, the
                        // main activity is opened, and nothing else happens.
                        if (Main.exitMatch) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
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
                            return;
                        } else {
                            // No paid and no free chance: a dialog offers the store.
                            if (Main.clients2.get(0).getNewChance() == 0 && !haveFreeBilit) {
                                //nadarad
                                try {
                                    Notice_Dialog f_notice = new Notice_Dialog("شانس مجدد نداری!!",
                                            "می تونی خرید کنی و به بازی ادامه بدی. تمایل به ادامه رقابت دارید؟", R.mipmap.jon, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onOkClicked() {

                                        }

                                        @Override
                                        public void onYesClicked() {
                                            // With market value 4, the store opens only after the
                                            // version data arrives, and, when needNeckIpUrl is 1,
                                            // only if the geo check sets isIr. Any other market
                                            // opens the store directly.
                                            if (MainActivity.market == 4) {
                                                getData("getVersion", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        if (MainActivity.market == 4) {
                                                            if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                                                getData("getGeo", new MethodFinished() {
                                                                    @Override
                                                                    public void onMethodFinished() {
                                                                        if (MainActivity.isIr) {
                                                                            startActivity(new Intent(QuestionFlag.this, Froshgah.class));
                                                                        } else {
                                                                            Toast.makeText(QuestionFlag.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onTryFinished() {
                                                                        Toast.makeText(QuestionFlag.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                },false,false);
                                                            } else {
                                                                startActivity(new Intent(QuestionFlag.this, Froshgah.class));
                                                            }
                                                        } else {
                                                            startActivity(new Intent(QuestionFlag.this, Froshgah.class));
                                                        }
                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                },true,true);
                                            } else {
                                                // Non-4 markets mark the region flag as true before
                                                // opening the store.
                                                MainActivity.isIr = true;
                                                startActivity(new Intent(QuestionFlag.this, Froshgah.class));
                                            }
                                        }

                                        @Override
                                        public void onNoClicked() {

                                        }
                                    });

                                    if (fm == null) {
                                        fm = getSupportFragmentManager();
                                    }
                                    f_notice.show(fm, "DIALOG FRAGMENT");
                                } catch (Exception e) {

                                }

                                // Returns here so the code below does not run after the store
                                // dialog is shown.
                                return;
                            }
                            //dare
                            if (nuOfJonPosible > 0) {

                                // A free chance dated today is used before a paid one. The free
                                // count drops in storage and in Main, and det4 is rebuilt;
                                // otherwise the account's newChance drops by one.
                                if (Main.chanceD.compareTo(Main.today) == 0) {
                                    if (Main.chance > 0) {
                                        Hawk.put("newChance" + Main.today, Hawk.get("newChance" + Main.today, 0) - 1);
                                        Main.chance = Main.chance - 1;
                                        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                    } else {
                                        Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() - 1);

                                    }
                                } else {
                                    Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() - 1);
                                }

                                // The report button is enabled again for the next question.
                                lay_report.setEnabled(true);
                                lay_report.setAlpha(1);


                                // The chance is only applied on screen once the server has the new
                                // balance.
                                postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        // Success sound unless leaving or muted through the "VIB"
                                        // preference.
                                        if (!backPressed) {
                                            if (Hawk.get("VIB", true)) {
                                                MainActivity.s.playShortResource(R.raw.positive);
                                            }
                                        }

                                        lay_top.setVisibility(View.INVISIBLE);
                                        iv_answer_lottie.setAnimation("right_answer1.json");
                                        tv_answerResult.setText("تبریک! شما به بازی بازگشتید");
                                        // Test builds keep the chance count so it can be used
                                        // again.
                                        if (!MainActivity.isTest) {
                                            nuOfJonPosible = nuOfJonPosible - 1;
                                        }
                                        // A used chance counts as a right answer: the league
                                        // record's right-answer count goes up by one, and the
                                        // previous count and play number are kept for the server
                                        // record.
                                        int matchScore = 0, matchNuOfClients = 0;
                                        // Every record with this league id is raised by one in the
                                        // local list.
                                        for (int i = 0; i < Main.historyUserPlayModelArray.size(); i++) {
                                            if (Main.historyUserPlayModelArray.get(i).getLeagueId().equals(matchModel.getLeagueId())) {
                                                matchScore = Main.historyUserPlayModelArray.get(i).getRightAnswer();
                                                matchNuOfClients = Main.historyUserPlayModelArray.get(i).getNuOfPlay();
                                                HistoryUserPlayModel model = Main.historyUserPlayModelArray.get(i);
                                                model.setRightAnswer(matchScore + 1);
                                                Main.historyUserPlayModelArray.set(i, model);
                                            }
                                        }
                                        // A one-element array so the inner callbacks can set and
                                        // read the record.
                                        HistoryUserPlayModel[] historyUserPlayModel = new HistoryUserPlayModel[1];
                                        // With no client loaded, the client is fetched first, the
                                        // account-in-use check is repeated, and the record is sent
                                        // from that callback.
                                        if (Main.clients2.size() == 0) {
                                            int finalMatchScore = matchScore;
                                            int finalMatchNuOfClients = matchNuOfClients;
                                            getData("getClient2ByToken", new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {

                                                    if (Main.exitMatch) {
                                                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                        startActivity(intent);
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
                                                        return;
                                                    }
                                                    // The record sent carries the raised right-answer
                                                    // count and the unchanged play count.
                                                    historyUserPlayModel[0] = new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(),
                                                            matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), finalMatchScore + 1,
                                                            finalMatchNuOfClients, 0, matchModel.getCurency(), Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(), "", "");
                                                    postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                                                        @Override
                                                        public void onMethodFinished() {
                                                            userCup = historyUserPlayModel[0].getRightAnswer();
                                                            setTimeAndPeriod(userCup);
                                                        }

                                                        @Override
                                                        public void onTryFinished() {

                                                        }
                                                    },false,true);

                                                }

                                                @Override
                                                public void onTryFinished() {

                                                }
                                            },true, true);
                                            return;

                                        }

                                        // The normal path, with the client already loaded.
                                        historyUserPlayModel[0] = new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(),
                                                matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), matchScore + 1,
                                                matchNuOfClients, 0, matchModel.getCurency(), Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(), "", "");
                                        postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                userCup = historyUserPlayModel[0].getRightAnswer();

                                                setTimeAndPeriod(userCup);


                                                // Once the record is saved, the result panel
                                                // switches to "continue" and the four-second
                                                // countdown to the next question starts.
                                                lay_report.setVisibility(View.GONE);
                                                lay_useExteraShance.setVisibility(View.GONE);
                                                lay_watchVidAndContinue.setVisibility(View.GONE);
                                                lay_afarinBarTo.setVisibility(View.VISIBLE);

                                                tv_timer3.setText("4");
                                                time_result = 4;
                                                // result3Timer is set right after posting, before
                                                // the first tick runs, so the tick will schedule the
                                                // next one.
                                                handler_result_1000.postDelayed(runnable_result_1000, 1000);


                                                result3Timer = true;
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        },false,true);

                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                },true, true);
                                return;
                            } else {
                                // No extra chances left in this session: the run ends here. The
                                // winner board is offered only when nuOfJonPosible is 0.
                                if (Hawk.get("VIB", true)) {
                                    MainActivity.s.playShortResource(R.raw.wrong);
                                }
                                lay_useExteraShance.setVisibility(View.GONE);
                                iv_rightAnswer.setVisibility(View.GONE);
                                tv_back.setVisibility(View.VISIBLE);
                                if (nuOfJonPosible == 0) {
                                    tv_winner.setVisibility(View.VISIBLE);
                                } else {
                                    tv_winner.setVisibility(View.GONE);
                                }
                                lay_report.setVisibility(View.GONE);
                                // The run-over message replaces the result text, and lr is hidden.
                                tv_answerResult.setText("دوره ناتمام! مجددا می توانید همین لیگ را بازی کنید و برنده جوایز نقدی شوید");
                                lr.setVisibility(View.INVISIBLE);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);

            }
        });

        // Lets the player report a faulty question outside practice. On yes, the report method is
        // picked from the model's subject and the question is sent.
        lay_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaticUtils.btnClickAnimate(lay_report, QuestionFlag.this);
                if (!matchType.equals("Tamrin")) {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }

                    Notice_Dialog d = new Notice_Dialog("گزارش اشکال در سوال", "بنظر شما این سوال ایرادی دارد؟!", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onOkClicked() {

                        }

                        @Override
                        public void onYesClicked() {
                            // pick the report endpoint for the question's subject
                            String methodName = "";
                            // Each kind reads the subject from its own model list. An unknown
                            // subject shows a toast and leaves the method name empty.
                            if (matchType.equals("League")) {
                                if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 1) {
                                    methodName = "reportPublicQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 2) {
                                    methodName = "reportIQQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 3) {
                                    methodName = "reportEnglishQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 4) {
                                    methodName = "reportElmiQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 5) {
                                    methodName = "reportHistoryQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 6) {
                                    methodName = "reportMaarefQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 7) {
                                    methodName = "reportFootballQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 8) {
                                    methodName = "reportSportQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 9) {
                                    methodName = "reportContryCityQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 10) {
                                    methodName = "reportPoemQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 11) {
                                    methodName = "reportDictationQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    methodName = "reportGuessPictureQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 13) {
                                    methodName = "reportCinemaQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 14) {
                                    methodName = "reportCelebrityQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 15) {
                                    methodName = "reportCheckeredPhotoQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 16) {
                                    methodName = "reportDahe60Questions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 17) {
                                    methodName = "reportFlagQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 18) {
                                    methodName = "reportDrivingQuestions";
                                } else if

                                (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 19) {
                                    methodName = "reportLogoQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 20) {
                                    methodName = "reportMashinQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 21) {
                                    methodName = "reportLiteratureQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 22) {
                                    methodName = "reportFootbalistNameQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 23) {
                                    methodName = "reportNameQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 24) {
                                    methodName = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(QuestionFlag.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                    methodName = "";
                                }
                            } else if (matchType.equals("Match")) {
                                if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 1) {
                                    methodName = "reportPublicQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 2) {
                                    methodName = "reportIQQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 3) {
                                    methodName = "reportEnglishQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 4) {
                                    methodName = "reportElmiQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 5) {
                                    methodName = "reportHistoryQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 6) {
                                    methodName = "reportMaarefQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 7) {
                                    methodName = "reportFootballQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 8) {
                                    methodName = "reportSportQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 9) {
                                    methodName = "reportContryCityQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 10) {
                                    methodName = "reportPoemQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 11) {
                                    methodName = "reportDictationQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 12) {
                                    methodName = "reportGuessPictureQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 13) {
                                    methodName = "reportCinemaQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 14) {
                                    methodName = "reportCelebrityQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 15) {
                                    methodName = "reportCheckeredPhotoQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 16) {
                                    methodName = "reportDahe60Questions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 17) {
                                    methodName = "reportFlagQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 18) {
                                    methodName = "reportDrivingQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 19) {
                                    methodName = "reportLogoQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 20) {
                                    methodName = "reportMashinQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 21) {
                                    methodName = "reportLiteratureQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 22) {
                                    methodName = "reportFootbalistNameQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 23) {
                                    methodName = "reportNameQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 24) {
                                    methodName = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(QuestionFlag.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                    methodName = "";
                                }
                            } else if (matchType.equals("Pictorial")) {
                                // Picture leagues map subjects 25 to 28 to their own report
                                // methods.
                                if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 25) {
                                    methodName = "reportPicFootballQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 26) {
                                    methodName = "reportPicCinemaQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 27) {
                                    methodName = "reportPicTorismQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 28) {
                                    methodName = "reportPicEglishQuestions";
                                } else {
                                    Toast.makeText(QuestionFlag.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                    methodName = "";
                                }
                            } else if (matchType.equals("QPictorial")) {
                                // Guess-the-picture supports only subject 12.
                                if (Main.qPictorialModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    methodName = "reportGuessPictureQuestions";
                                } else {
                                    Toast.makeText(QuestionFlag.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                    methodName = "";
                                }
                            } else if (matchType.equals("Chalesh")) {
                                if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 1) {
                                    methodName = "reportPublicQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 2) {
                                    methodName = "reportIQQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 3) {
                                    methodName = "reportEnglishQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 4) {
                                    methodName = "reportElmiQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 5) {
                                    methodName = "reportHistoryQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 6) {
                                    methodName = "reportMaarefQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 7) {
                                    methodName = "reportFootballQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 8) {
                                    methodName = "reportSportQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 9) {
                                    methodName = "reportContryCityQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 10) {
                                    methodName = "reportPoemQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 11) {
                                    methodName = "reportDictationQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    methodName = "reportGuessPictureQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 13) {
                                    methodName = "reportCinemaQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 14) {
                                    methodName = "reportCelebrityQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 15) {
                                    methodName = "reportCheckeredPhotoQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 16) {
                                    methodName = "reportDahe60Questions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 17) {
                                    methodName = "reportFlagQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 18) {
                                    methodName = "reportDrivingQuestions";
                                } else if

                                (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 19) {
                                    methodName = "reportLogoQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 20) {
                                    methodName = "reportMashinQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 21) {
                                    methodName = "reportLiteratureQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 22) {
                                    methodName = "reportFootbalistNameQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 23) {
                                    methodName = "reportNameQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 24) {
                                    methodName = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(QuestionFlag.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                    methodName = "";
                                }
                            }

                            // Reports are only sent when the server's general info enables them
                            // (value 1). Otherwise the same thank-you dialog is shown without
                            // sending.
                            if (Main.generalInfoModels.get(0).getIsActiveReportQuestion() == 1) {
                                postData(methodName, questionModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        try {
                                            if (fm == null) {
                                                fm = getSupportFragmentManager();
                                            }
                                            Notice_Dialog f_notice = new Notice_Dialog("گزارش", "ضمن تشکر از شما، گزارش ایراد در سوال با موفقیت ثبت شد", R.mipmap.noche, true, 2000, false, false, null);
                                            f_notice.show(fm, "Dialog Fragment");
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);
                            } else {
                                // The thank-you dialog closes itself after 2000 ms.
                                try {
                                    if (fm == null) {
                                        fm = getSupportFragmentManager();
                                    }
                                    Notice_Dialog f_notice = new Notice_Dialog("گزارش", "ضمن تشکر از شما، گزارش ایراد در سوال با موفقیت ثبت شد", R.mipmap.noche, true, 2000, false, false, null);
                                    f_notice.show(fm, "Dialog Fragment");
                                } catch (Exception e) {

                                }
                            }


                            // The report button stays disabled and dimmed for the rest of this
                            // result screen. It is enabled again when a chance is used or the ad
                            // flow completes.
                            lay_report.setEnabled(false);
                            lay_report.setAlpha(0.5f);
                        }

                        @Override
                        public void onNoClicked() {

                        }
                    });

                    d.show(fm, "Dialog Fragment");
                }
            }
        });

        // Extra time: gives back the full matchTime on the current question and restarts the
        // progress animation, while uses remain.
        lay_extraTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No effect while an answer is being processed or an ad is loading.
                if (!lockPage) {
                    StaticUtils.btnClickAnimate(lay_extraTime, QuestionFlag.this);

                    if (nuOfExtraTimePosible > 0) {
                        nuOfExtraTimePosible--;
                        progressBack.setBackgroundResource(R.drawable.silver);
                        // Resets the seconds left. The running runnable_time keeps counting down
                        // from the new value.
                        time_question = matchTime;
                        tv_time.setText(String.valueOf(time_question));

                        StaticUtils.btnClickAnimate(tv_time, QuestionFlag.this);
                        // Restarts the progress bar animation.
                        objectAnimator1.start();

                    }

                    // Dims and disables the button when no uses are left. For example, with 1 use,
                    // one tap brings it to 0 and disables it.
                    if ((nuOfExtraTimePosible) > 0) {
                        lay_extraTime.setEnabled(true);
                        lay_extraTime.setAlpha(1);
                    } else {
                        lay_extraTime.setEnabled(false);
                        lay_extraTime.setAlpha(0.4f);
                    }
                }
            }
        });


        // fade out two wrong answers
        lay_hozarHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No effect while an answer is being processed or an ad is loading.
                if (!lockPage) {
                    // Wrong answers are removed in the order 1, 3, 4, 2, stopping after two. For
                    // example, right answer 1 removes 3 and 4; right answer 3 removes 1 and 4;
                    // right answer 2 removes 1 and 3.
                    if (nuOfHozarHelpPosible > 0) {
                        if (Hawk.get("VIB", true)) {
                            MainActivity.s.playShortResource(R.raw.disapear);
                        }
                        // Counts answers removed so far. Answers 4 and 2 are only removed while it
                        // is below 2.
                        int hozar = 0;

                        nuOfHozarHelpPosible--;
                        // Answer 1 and answer 3 need no count check: they are checked first, so at
                        // most two can be removed.
                        if (!(questionModel.getRightAnswer() == 1)) {
                            if (matchType.equals("FPictorial")) {
                                iv_pic1_.setBackgroundResource(R.drawable.red);
                                // The removed view turns red and fades out over 100 ms. It is
                                // disabled only when the fade ends, so it cannot be tapped
                                // afterwards.
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {

                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic1_.setEnabled(false);
                                        } else {
                                            tv_answer1.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(iv_pic1_);
                            } else {
                                tv_answer1.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {

                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic1_.setEnabled(false);
                                        } else {
                                            tv_answer1.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(tv_answer1);
                            }

                            hozar++;
                        }
                        if (!(questionModel.getRightAnswer() == 3)) {
                            if (matchType.equals("FPictorial")) {
                                iv_pic3_.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic3_.setEnabled(false);
                                        } else {
                                            tv_answer3.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(iv_pic3_);
                            } else {
                                tv_answer3.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic3_.setEnabled(false);
                                        } else {
                                            tv_answer3.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(tv_answer3);
                            }

                            hozar++;
                        }
                        if (!(questionModel.getRightAnswer() == 4) && hozar < 2) {
                            if (matchType.equals("FPictorial")) {
                                iv_pic4_.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic4_.setEnabled(false);
                                        } else {
                                            tv_answer4.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(iv_pic4_);
                            } else {
                                tv_answer4.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic4_.setEnabled(false);
                                        } else {
                                            tv_answer4.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(tv_answer4);
                            }

                            hozar++;
                        }

                        if (!(questionModel.getRightAnswer() == 2) && hozar < 2) {
                            if (matchType.equals("FPictorial")) {
                                iv_pic2_.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic2_.setEnabled(false);
                                        } else {
                                            tv_answer2.setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).duration(100).playOn(iv_pic2_);
                            } else {
                                tv_answer2.setBackgroundResource(R.drawable.red);
                                YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (matchType.equals("FPictorial")) {
                                            iv_pic2_.setEnabled(false);
                                        } else {
                                            tv_answer2.setEnabled(false);
                                        }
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

                    }

                    // Updates the button from the remaining uses, the same way as when the views
                    // were bound.
                    if (nuOfHozarHelpPosible > 0) {
                        lay_hozarHelp.setEnabled(true);
                        lay_hozarHelp.setAlpha(1);
                    } else {
                        lay_hozarHelp.setEnabled(false);
                        lay_hozarHelp.setAlpha(0.4f);
                    }
                }


            }
        });

    }

    /**
     * Fills the result panel after an answer or a timeout. It shows the right answer and the
     * picture, plays a sound, and saves a right answer to the history. Extra-chance options follow
     * a miss. It ends with the period-over dialog when the period is used up.
     */
    private void config_result_lay() {
        lay_afarinBarTo.setVisibility(View.GONE);
        // Looks up the right answer text from the possibly shuffled model. A right index outside 1
        // to 4 keeps the previous text.
        rightAnswer = questionModel.getRightAnswer();
        switch (rightAnswer) {
            case 1: {
                answer = questionModel.getAnswer1();
                break;
            }
            case 2: {
                answer = questionModel.getAnswer2();
                break;
            }
            case 3: {
                answer = questionModel.getAnswer3();
                break;
            }
            case 4: {
                answer = questionModel.getAnswer4();
                break;
            }
        }

        // For flags, a wrong pick draws that piece into the hole on finalBitmap, so the player
        // sees their choice in place. A right pick or a timeout shows the whole flag.
        if (matchType.equals("FPictorial")) {
            if (userAnswer != rightAnswer) {
                if (userAnswer == 0) iv_rightAnswer.setImageBitmap(bitmap);
                else {
                    // chideShode[userAnswer] is the bit_ index shown in that slot, and ww, hh are
                    // the hole's origin. For example, picking slot 2 with chideShode[2] 14 draws
                    // bit_[14] there.
                    canvas.drawBitmap(bit_[chideShode[userAnswer]], ww, hh, null);
                    iv_rightAnswer.setImageBitmap(finalBitmap);
                }
            } else iv_rightAnswer.setImageBitmap(bitmap);
            iv_rightAnswer.setVisibility(View.VISIBLE);
        } else if (matchType.equals("QPictorial") || matchType.equals("PPictorial")) {
            iv_rightAnswer.setImageBitmap(bitmap);
            iv_rightAnswer.setVisibility(View.VISIBLE);
        } else iv_rightAnswer.setVisibility(View.GONE);


        // userAnswer 0 means the countdown ran out.
        if (userAnswer == 0) {
            if (!backPressed && Hawk.get("VIB", true))
                MainActivity.s.playShortResource(R.raw.timeout);
            tv_rightAnswer.setText(answer);
            lay_top.setVisibility(View.VISIBLE);
            iv_answer_lottie.setAnimation("time_up.json");
            tv_answerResult.setText("زمان پاسخگویی به سوال پایان یافته است!");
            // Outside practice a timeout offers an extra chance with the current balance. Flags
            // cannot be reported. In a league, the winner board appears only when no chances are
            // left.
            if (!matchType.equals("Tamrin")) {
                if (matchType.equals("FPictorial")) lay_report.setVisibility(View.GONE);
                else lay_report.setVisibility(View.VISIBLE);
                // Balance shown is newChance plus today's free chances.
                int x = 0;
                if (Main.chanceD.compareTo(Main.today) == 0) x = Main.chance;
                tv_exteraChance.setText(String.valueOf((Main.clients2.get(0).getNewChance() + x)));
                tv_useExteraShance.setText("استفاده از شانس مجدد و ادامه " + nuOfJonPosible);
                lay_useExteraShance.setVisibility(View.VISIBLE);
                lay_watchVidAndContinue.setVisibility(View.GONE);

                if (matchType.equals("League")) {
                    if (nuOfJonPosible == 0) tv_winner.setVisibility(View.VISIBLE);
                    else tv_winner.setVisibility(View.GONE);
                } else tv_winner.setVisibility(View.GONE);


            } else {
                // Practice offers a rewarded video to continue instead of a chance.
                lay_report.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                lay_watchVidAndContinue.setVisibility(View.VISIBLE);
                tv_winner.setVisibility(View.GONE);
            }
            lay_afarinBarTo.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
        } else {
            // A right answer plays the success sound and shows the continue button. The countdown
            // to the next question starts unless the period just ended.
            if (userAnswer == rightAnswer) {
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
                // When List.counter equals leaguePeriod, the countdown does not start; the
                // period-over dialog at the end of this method takes over.
                if (List.counter != leaguePeriod) {
                    handler_result_1000.postDelayed(runnable_result_1000, 1000);
                }
                result3Timer = true;
                tv_back.setVisibility(View.INVISIBLE);

                // Outside practice, the league record's right-answer count rises by one locally,
                // and a record with the new count is sent. Its confirmation sets userCup and
                // updates time and period.
                if (!matchType.equals("Tamrin")) {
                    int s = 0, t = 0;
                    for (int i = 0; i < Main.historyUserPlayModelArray.size(); i++)
                        if (Main.historyUserPlayModelArray.get(i).getLeagueId().equals(matchModel.getLeagueId())) {
                            s = Main.historyUserPlayModelArray.get(i).getRightAnswer();
                            t = Main.historyUserPlayModelArray.get(i).getNuOfPlay();
                            HistoryUserPlayModel q = Main.historyUserPlayModelArray.get(i);
                            q.setRightAnswer(s + 1);
                            Main.historyUserPlayModelArray.set(i, q);
                        }

                    final HistoryUserPlayModel[] historyUserPlayModel = {new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(), matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), s + 1, t, 0, matchModel.getCurency(),
                            Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(), "","")};
                    // With no client loaded, the client is fetched first, and the account-in-use
                    // check runs before the record is sent.
                    if (Main.clients2.size() == 0) {
                        getData("getClient2ByToken", new MethodFinished() {
                            @Override
                            public void onTryFinished() {
                            }

                            @Override
                            public void onMethodFinished() {
                                if (MainActivity.isTest) Main.exitMatch = false;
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
                                        public void onTryFinished() {
                                        }

                                        @Override
                                        public void onMethodFinished() {
                                            userCup = historyUserPlayModel[0].getRightAnswer();
                                            setTimeAndPeriod(userCup);
                                        }
                                    }, false, true);
                                }
                            }
                        }, true, true);
                    } else {
                        postData("updateHistoryUserPlay_", historyUserPlayModel[0], new MethodFinished() {
                            @Override
                            public void onTryFinished() {
                            }

                            @Override
                            public void onMethodFinished() {
                                userCup = historyUserPlayModel[0].getRightAnswer();
                                setTimeAndPeriod(userCup);
                            }
                        }, false, true);
                    }
                }

            } else {
                // A wrong answer shows the right one and the wrong animation. Outside practice it
                // offers an extra chance, and in practice a rewarded video.
                if (userAnswer != rightAnswer) {
                    if (!backPressed && Hawk.get("VIB", true))
                        MainActivity.s.playShortResource(R.raw.lost);
                    tv_rightAnswer.setText(answer);
                    lay_top.setVisibility(View.VISIBLE);
                    iv_answer_lottie.setAnimation(("wrong_answer.json"));
                    tv_answerResult.setText("پاسخ شما اشتباه بود!");
                    if (!matchType.equals("Tamrin")) {

                        if (matchType.equals("FPictorial")) lay_report.setVisibility(View.GONE);
                        else lay_report.setVisibility(View.VISIBLE);

                        int x = 0;
                        // With no client loaded, the balance label is filled after the client is
                        // fetched. The account-in-use reset is the same as in the other paths.
                        if (Main.clients2.size() == 0) {

                            getData("getClient2ByToken", new MethodFinished() {
                                @Override
                                public void onTryFinished() {
                                }

                                @Override
                                public void onMethodFinished() {
                                    if (MainActivity.isTest) Main.exitMatch = false;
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
                                        // Counts today's free chances in the balance only when
                                        // their date is today.
                                        int chance = 0;
                                        if (Main.chanceD.compareTo(Main.today) == 0)
                                            chance = Main.chance;
                                        tv_exteraChance.setText(String.valueOf((Main.clients2.get(0).getNewChance() + chance)));
                                    }
                                }
                            }, true, true);
                        } else {
                            if (Main.chanceD.compareTo(Main.today) == 0) x = Main.chance;
                            tv_exteraChance.setText(String.valueOf((Main.clients2.get(0).getNewChance() + x)));
                        }
                        // The button text ends with the number of extra chances left in this
                        // session.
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

            }
        }
        // Clears the question picture and text so the next question does not show stale content
        // while loading.
        tv_questionPictorial.setText("Wait...");
        iv_pictorial.setImageResource(R.mipmap.noche);


        // A full league period has been answered: show the end-of-period notice
        if (!matchType.equals("Tamrin")) {
            // Once List.counter reaches leaguePeriod outside practice, a dialog ends the period
            // and OK returns to the list or the main screen.
            if (List.counter >= leaguePeriod) {
                try {
                    if (fm == null) fm = getSupportFragmentManager();
                    // Recomputes time and period for the next run from the score plus one, so the
                    // dialog can show the new values. For example, a score of 50 gives 51, which
                    // falls in the 11-question band.
                    setTimeAndPeriod(userCup + 1);
                    // The message states the next period's question count and the seconds per
                    // question.
                    String text = "شما به یک دوره کامل پاسخ صحیح دادید\n" +
                            "مجددآ می توانید در همین لیگ شرکت کنید\n" +
                            "تعداد سوالات دوره بعدی: " + leaguePeriod + "\n" +
                            "زمان پاسخ گویی به هر سوال: " + time_question + "\n" +
                            "دقت کنید که شرایط برای همه کاربران یکسان است. موفق باشید";
                    Notice_Dialog dialog = new Notice_Dialog("پایان دوره!"
                            , text
                            , R.mipmap.noche
                            , false
                            , 0
                            , true
                            , false
                            , new Notice_Dialog.PublicNoticeListener() {
                        // Zeroing the extra chances makes goToList leave without confirmation.
                        @Override
                        public void onOkClicked() {
                            nuOfJonPosible = 0;
                            if (matchModel.getType().equals("Chalesh")) goToMain();
                            else goToList();
                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onYesClicked() {

                        }
                    });
                    dialog.show(fm, "DIALOG FRAGMENT");
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Creates the handlers and runnables that drive one question: the per-second countdown, the
     * right-answer highlight and blink after a tap, the delayed switch to the result, and the
     * result countdown.
     */
    private void config_handlers() {
        // Question countdown, ticking once per second
        handler_time = new Handler();
        runnable_time = new Runnable() {
            @Override
            public void run() {

                try {
                    // Counts down one second per tick. The tick sound changes when 3 or fewer
                    // seconds are left.
                    time_question--;

                    // No sound once the player is leaving.
                    if (!backPressed) {
                        if (time_question > 3) {
                            if (Hawk.get("VIB", true))
                                MainActivity.s.playShortResource(R.raw.clock0);
                        }
                        else {
                            if (Hawk.get("VIB", true))
                                MainActivity.s.playShortResource(R.raw.clock2);
                         }
                    }
                    tv_time.setText(String.valueOf(time_question));
                    // At 0 the question times out: userAnswer 0 marks a timeout, the countdown
                    // stops, and the result panel replaces the question.
                    if (time_question == 0) {
                        userAnswer = 0;
                        questinTimerFalg = false;

                        if(handler_time != null)
                            handler_time.removeCallbacks(runnable_time);
                        animate_question_zoomout();
                        config_result_lay();
                        animate_result_zoomin();

                        lockPage = false;

                    } else if (time_question == 3)
                        progressBack.setBackgroundResource(R.drawable.red);

                } catch (Exception e) {
                } finally {
                    // Schedules the next tick only while questinTimerFalg is set. It is cleared at
                    // 0 or by a tap, so the countdown stops without needing removeCallbacks.
                    if (questinTimerFalg)
                        handler_time.postDelayed(runnable_time, 1000);
                }
            }
        };

        // Highlights the right answer, then starts the blinking
        handler_500 = new Handler();
        // Runs 500 ms after a tap. It marks the right answer green with a press effect, then
        // starts the blink 100 ms later.
        runnable_500 = new Runnable() {
            @Override
            public void run() {

                if (questionModel.getRightAnswer() == 1)
                    if (matchType.equals("FPictorial")) {
                        StaticUtils.btnClickAnimate(iv_pic1_, QuestionFlag.this);
                        iv_pic1_.setBackgroundResource(R.drawable.green800);
                    } else {
                        StaticUtils.btnClickAnimate(tv_answer1, QuestionFlag.this);
                        tv_answer1.setBackgroundResource(R.drawable.green800);
                    }
                else if (questionModel.getRightAnswer() == 2)
                    if (matchType.equals("FPictorial")) {
                        StaticUtils.btnClickAnimate(iv_pic2_, QuestionFlag.this);
                        iv_pic2_.setBackgroundResource(R.drawable.green800);
                    } else {
                        tv_answer2.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer2, QuestionFlag.this);
                    }
                else if (questionModel.getRightAnswer() == 3)
                    if (matchType.equals("FPictorial")) {
                        StaticUtils.btnClickAnimate(iv_pic3_, QuestionFlag.this);
                        iv_pic3_.setBackgroundResource(R.drawable.green800);
                    } else {
                        tv_answer3.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer3, QuestionFlag.this);
                    }
                else if (questionModel.getRightAnswer() == 4)
                    if (matchType.equals("FPictorial")) {
                        StaticUtils.btnClickAnimate(iv_pic4_, QuestionFlag.this);
                        iv_pic4_.setBackgroundResource(R.drawable.green800);
                    } else {
                        tv_answer4.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer4, QuestionFlag.this);
                    }

                handler_150.postDelayed(runnable_150, 100);

            }
        };

        // Blinks the right answer six times
        handler_150 = new Handler();
        // Blinks the right answer by switching its background every 100 ms. After six steps it
        // stops and resets the counter and phase for the next question.
        runnable_150 = new Runnable() {
            @Override
            public void run() {

                try {
                    blipCounter++;
                    if (isGreen) {

                        if (questionModel.getRightAnswer() == 1)
                            if (matchType.equals("FPictorial"))
                                iv_pic1_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer1.setBackgroundResource(R.drawable.blue500);
                        else if (questionModel.getRightAnswer() == 2)
                            if (matchType.equals("FPictorial"))
                                iv_pic2_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer2.setBackgroundResource(R.drawable.blue500);
                        else if (questionModel.getRightAnswer() == 3)
                            if (matchType.equals("FPictorial"))
                                iv_pic3_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer3.setBackgroundResource(R.drawable.blue500);
                        else if (questionModel.getRightAnswer() == 4)
                            if (matchType.equals("FPictorial"))
                                iv_pic4_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer4.setBackgroundResource(R.drawable.blue500);
                        isGreen = false;
                    } else {

                        if (questionModel.getRightAnswer() == 1)
                            if (matchType.equals("FPictorial"))
                                iv_pic1_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer1.setBackgroundResource(R.drawable.green800);
                        else if (questionModel.getRightAnswer() == 2)
                            if (matchType.equals("FPictorial"))
                                iv_pic2_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer2.setBackgroundResource(R.drawable.green800);
                        else if (questionModel.getRightAnswer() == 3)
                            if (matchType.equals("FPictorial"))
                                iv_pic3_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer3.setBackgroundResource(R.drawable.green800);
                        else if (questionModel.getRightAnswer() == 4)
                            if (matchType.equals("FPictorial"))
                                iv_pic4_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer4.setBackgroundResource(R.drawable.green800);
                        isGreen = true;
                    }


                } catch (Exception e) {
                } finally {
                    // Six steps at 100 ms make the blink last about 600 ms. It ends before
                    // runnable_1500 shows the result at 1500 ms.
                    if (blipCounter < 6)
                        handler_150.postDelayed(runnable_150, 100);
                    else {

                        if(handler_150 != null)
                            handler_150.removeCallbacks(runnable_150);
                        blipCounter = 0;
                        isGreen = true;
                    }
                }
            }
        };

        handler_1500 = new Handler();
        // Runs 1500 ms after a tap: swaps the question panel for the result panel and unlocks
        // taps.
        runnable_1500 = new Runnable() {
            @Override
            public void run() {
                animate_question_zoomout();
                config_result_lay();
                animate_result_zoomin();
                lockPage = false;
            }
        };


        // Result countdown before the next question is shown
        handler_result_1000 = new Handler();
        // Result countdown: lowers time_result once a second. At 0 it hides the answers, resets
        // the progress colour, and loads the next question through config_question_lay.
        runnable_result_1000 = new Runnable() {
            @Override
            public void run() {

                try {
                    time_result--;
                    tv_timer3.setText(String.valueOf(time_result));
                    // Starting from 4, the ticks show 3, 2, 1 and 0, so the next question is
                    // requested about four seconds after the result appears.
                    if (time_result == 0) {
                        result3Timer = false;

                        if(handler_result_1000 != null)
                            handler_result_1000.removeCallbacks(runnable_result_1000);

                        if (matchType.equals("Pictorial") || matchType.equals("QPictorial") || matchType.equals("PPictorial") || matchType.equals("FPictorial")) {
                            tv_questionPictorial.setVisibility(View.VISIBLE);
                            lay_pictorial.setVisibility(View.VISIBLE);
                        } else {
                            tv_question.setVisibility(View.VISIBLE);
                            tv_questionPictorial.setVisibility(View.GONE);
                        }

                        if (matchType.equals("FPictorial"))
                            lay_pic.setVisibility(View.INVISIBLE);
                        else
                            lay_answer.setVisibility(View.INVISIBLE);
                        progressBack.setBackgroundResource(R.drawable.silver);
                        animate_result_zoomout();
                        config_question_lay();
                        animate_question_zoomin();
                        lockPage = false;
                    }

                } catch (Exception e) {
                } finally {
                    // Keeps ticking only while result3Timer is set. Reaching 0 or tapping skip
                    // clears it.
                    if (result3Timer)
                        handler_result_1000.postDelayed(runnable_result_1000, 1000);
                }
            }
        };

    }

    /**
     * Handles a tap on an answer. It locks further taps, stops the countdown and progress
     * animation, records which of the four answers was picked, and schedules the highlight at 500
     * ms and the result at 1500 ms.
     */
    @Override
    public void onClick(View view) {

        // Only the first tap on a question counts. lockPage stays set until runnable_1500 shows
        // the result.
        if (!lockPage) {
            StaticUtils.btnClickAnimate(view, QuestionFlag.this);
            questinTimerFalg = false;
            objectAnimator1.cancel();
            lockPage = true;

            // The picked answer turns orange until the right one is shown in green.
            view.setBackgroundResource(R.drawable.orange700);

            time_question = matchTime;

            lay_afarinBarTo.setVisibility(View.GONE);

            if(handler_time != null)
                handler_time.removeCallbacks(runnable_time);

            questinTimerFalg = false;

            // Text and flag views share the numbering: answer 1 or flag slot 1 gives userAnswer 1,
            // and so on.
            int id = view.getId();
            if (id == R.id.tv_answer1 || id == R.id.iv_pic1_)
                userAnswer = 1;
            else if (id == R.id.tv_answer2 || id == R.id.iv_pic2_)
                userAnswer = 2;
            else if (id == R.id.tv_answer3 || id == R.id.iv_pic3_)
                userAnswer = 3;
            else if (id == R.id.tv_answer4 || id == R.id.iv_pic4_)
                userAnswer = 4;


            handler_500.postDelayed(runnable_500, 500);
            handler_1500.postDelayed(runnable_1500, 1500);
        }
    }

    /**
     * Starts the session deadline timer. It counts down, in seconds from server time, to the end
     * value from general info or the match model, shows the remainder on the digit views, and
     * sends the player away once the deadline passes.
     */
    private void configTimer() {
        // Server time of day in seconds. For example, 10:00:05 gives 36005.
        now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        // In league time mode "1", practice uses general info det1 and other kinds their model's
        // det2. In other modes, det1 is always used.
        if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
            if (matchType.equals("Tamrin"))
                end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
            else
                end = Integer.parseInt(matchModel.getDet2());
        } else end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
        def = now - end;
        t = 0;
        min = 0;
        sec = 0;
        counterUpdate = 0;

        handler = new Handler();
        hour = 0;
        // Ticks once per second and updates the countdown digits
        runnable = new Runnable() {
            public void run() {
                try {

                    // Local clock: one second per tick, corrected from the server after det3
                    // ticks.
                    now++;

                    // For example, now 36006 and end 36065 give def 59, so hour 0, min 0, sec 59,
                    // and the digits read 00 00 59.
                    def = end - now;
                    hour = def / 3600;
                    t = def % 3600;
                    min = t / 60;
                    sec = t % 60;
                    h1.setText(String.valueOf(hour / 10));
                    h0.setText(String.valueOf(hour % 10));
                    m1.setText(String.valueOf(min / 10));
                    m0.setText(String.valueOf(min % 10));
                    s1.setText(String.valueOf(sec / 10));
                    s0.setText(String.valueOf(sec % 10));
                    counterUpdate++;
                    // Java's integer division and remainder keep the sign, so a negative def makes
                    // at least one digit negative. The test is true only while def is 0 or more.
                    if (hour / 10 >= 0 && hour % 10 >= 0 && min / 10 >= 0 && min % 10 >= 0 && sec / 10 >= 0 && sec % 10 >= 0) {
                        // While counting down, once now is at or below general info det2, the
                        // player is sent away. This is skipped in test mode when exitFinishTime is
                        // set, and once the finish step has run.
                        if (now <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen && (!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                            backPressed = true;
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
                            // isFinishDialogOpen stops the timer from rescheduling and from
                            // sending the player away again.
                            isFinishDialogOpen = true;
                            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1"))
                                startActivity(new Intent(QuestionFlag.this, List.class));
                            else
                                startActivity(new Intent(QuestionFlag.this, Main.class));
                        }
                    } else {

                        // Once past the deadline the player is sent away unless the test-mode
                        // exception applies. Time mode "1" goes to the list, any other mode to the
                        // main screen.
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                            backPressed = true;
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
                            isFinishDialogOpen = true;
                            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1"))
                                startActivity(new Intent(QuestionFlag.this, List.class));
                            else
                                startActivity(new Intent(QuestionFlag.this, Main.class));
                        }
                    }

                    // When the tick count equals det3, the server time is fetched again and now is
                    // reset from it. counterUpdate is not reset, so this happens at that one
                    // count.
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
                    // the next tick is scheduled below
                } finally {
                    // Keeps ticking each second until the finish step has run. Exceptions in a
                    // tick do not stop the timer.
                    if (!isFinishDialogOpen)
                        handler.postDelayed(runnable, 1000);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Maps the player's right-answer count to the seconds per question and the period length.
     * Higher counts give less time and shorter periods.
     */
    private void setTimeAndPeriod(int playerPoint) {
        // For example, 120 points gives matchTime-2 seconds and a 10-question period; 820 gives
        // matchTime-5 and 3. The bands are inclusive at their top, so 50 still gets full time and
        // 12 questions.
        if (playerPoint <= 50) {
            time_question = matchTime;
            leaguePeriod = 12;
        } else if (playerPoint > 50 && playerPoint <= 100) {
            time_question = matchTime - 1;
            leaguePeriod = 11;
        } else if (playerPoint > 100 && playerPoint <= 150) {
            time_question = matchTime - 2;
            leaguePeriod = 10;
        } else if (playerPoint > 150 && playerPoint <= 200) {
            time_question = matchTime - 3;
            leaguePeriod = 9;
        } else if (playerPoint > 200 && playerPoint <= 250) {
            time_question = matchTime - 4;
            leaguePeriod = 8;
        } else if (playerPoint > 250 && playerPoint <= 300) {
            time_question = matchTime - 4;
            leaguePeriod = 7;
        } else if (playerPoint > 300 && playerPoint <= 350) {
            time_question = matchTime - 4;
            leaguePeriod = 6;
        } else if (playerPoint > 350 && playerPoint <= 400) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (playerPoint > 400 && playerPoint <= 450) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (playerPoint > 450 && playerPoint <= 500) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (playerPoint > 500 && playerPoint <= 550) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (playerPoint > 550 && playerPoint <= 600) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (playerPoint > 600 && playerPoint <= 650) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (playerPoint > 650 && playerPoint <= 700) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (playerPoint > 700 && playerPoint <= 750) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (playerPoint > 750 && playerPoint <= 800) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (playerPoint > 800) {
            time_question = matchTime - 5;
            leaguePeriod = 3;
        }
        // progresTime is set from the full matchTime, not the reduced time_question. It does not
        // change the duration of objectAnimator1, which was fixed when it was built.
        progresTime = matchTime * 1000;
    }

    /**
     * Scales bm to the given size with a matrix and returns the new bitmap. The input is recycled,
     * so the caller must only use the returned one.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // For example, a 200x100 source to 60x40 gives scales of 0.3 and 0.4.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        // Recycles the source after the copy, so drawing the original afterwards would fail.
        bm.recycle();
        return resizedBitmap;
    }

    /**
     * Wraps the rewarded-video flow: request an ad, show it when available, and record through the
     * reward listener whether it was watched to the end. onResume reads that result.
     */
    private class TapselVideoAdClass {
        Context context;
        boolean showCompleteDialog = false;
        boolean completedd = false;
        boolean rewarded = false;
        String requestFrom = "";

        /**
         * Stores the context for ad requests and toasts, and creates the outer tapsell object.
         */
        private TapselVideoAdClass(Context context) {
            this.context = context;
            tapsell = new Tapsell();
        }

        /**
         * Requests an ad for the zone when none is held and shows it as soon as it is available; a
         * held ad is shown at once.
         */
        private void loadAd(final String zoneId, CacheTypeEnum cacheType) {
            if (add == null) {
                options = new TapsellAdRequestOptions(cacheType);
                progress_loading.setVisibility(View.VISIBLE);
                lay_watchVidAndContinue.setEnabled(false);
                // While the ad loads, the watch button is disabled and lockPage blocks taps. Each
                // listener outcome below unlocks them again.
                lockPage = true;

                tapsellAdRequestListener = new TapsellAdRequestListener() {
                    @Override
                    public void onError(String error) {
                        Log.e("Tapsell", "ERROR:" + error);

                        Toast.makeText(QuestionFlag.this, "ظاهرا ایرادی وجود دارد. اینترنت گوشی را چک کنید.", Toast.LENGTH_SHORT).show();
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;

                    }

                    @Override
                    public void onAdAvailable(TapsellAd ad) {
                        // Keeps the ad so showAd can play it, then plays it at once.
                        add = ad;
                        Log.e("Tapsell", "adId: " + ((ad == null) ? "NULL" : ad.getId()) + " available, zoneId: " + ((ad == null) ? "NULL" : ad.getZoneId()));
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

                        Toast.makeText(QuestionFlag.this, "ویدئو آماده نیست!", Toast.LENGTH_SHORT).show();
                        Log.e("Tapsell", "No Ad Available");
                    }

                    @Override
                    public void onNoNetwork() {
                        Toast.makeText(context, "اتصال اینترنت را چک کنید", Toast.LENGTH_SHORT).show();
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;

                    }

                    @Override
                    public void onExpiring(TapsellAd ad) {
                        // When an ad is about to expire, it is dropped and a new one is requested
                        // for the same zone and cache type.
                        add = null;
                        loadAd(zoneId, cacheType);
                    }
                };
                // The listener receives exactly one of the outcomes above for this request.
                Tapsell.requestAd(context, zoneId, options, tapsellAdRequestListener);
            } else
                showAd();

        }

        /**
         * Plays the held ad with immersive mode, rotation mode 3, and a confirmation dialog on
         * back. The ad is released right after show, so each ad plays only once.
         */
        private void showAd() {
            if (add != null) {
                showOptions = new TapsellShowOptions();
                // Back is allowed during the video, but it first asks for confirmation with the
                // message and colours set below.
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
                    public void onOpened(TapsellAd tapsellAd) {
                        Log.e("MainActivity", "on ad opened");
                    }

                    @Override
                    public void onClosed(TapsellAd tapsellAd) {
                        Log.e("MainActivity", "on ad closed");

                    }

                };
                add.show(context, showOptions, tapsellAdShowListener);
                add = null;
            }

        }

        /**
         * Installs the global reward listener. When the ad closes, it records that it closed and
         * whether the video was completed, and onResume then shows the continue dialog.
         */
        private void onPermissionsGranted() {

            tapsellRewardListener = new TapsellRewardListener() {
                @Override
                public void onAdShowFinished(TapsellAd ad, boolean completed) {
                    // showCompleteDialog marks that an ad show ended; completedd says whether it
                    // was watched to the end. Both must be true for the reward in onResume.
                    add = null;
                    TapselVideoAdClass.this.showCompleteDialog = true;
                    TapselVideoAdClass.this.completedd = completed;
                    if (ad != null)
                        rewarded = ad.isRewardedAd();
                }
            };
            Tapsell.setRewardListener(tapsellRewardListener);
        }
    }

    /**
     * Static blur helper: shrinks the image to half size and blurs it with a radius of 10 pixels.
     * It uses the same RenderScript steps as the guess-the-picture branch.
     */
    public static class Bluer {

        private static final float BLUR_RADIUS = 10f;
        private static final float SCALE = 0.5f;

        /**
         * Returns a new half-size blurred bitmap; the input is left unchanged. For example, a
         * 400x300 input gives a 200x150 result.
         */
        public static Bitmap blur(Context context, Bitmap image) {
            int width = Math.round(image.getWidth() * SCALE);
            int height = Math.round(image.getHeight() * SCALE);

            // Shrinking first makes a blur of the same radius cover twice as much of the original.
            Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

            // A RenderScript context is created on every call to run the blur intrinsic.
            RenderScript renderScript = RenderScript.create(context);

            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            Allocation tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
            theIntrinsic.setRadius(BLUR_RADIUS);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);

            return outputBitmap;
        }
    }
}
