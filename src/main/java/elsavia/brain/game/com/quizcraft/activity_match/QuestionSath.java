/*
 * Runs one stage of an image quiz on a single screen. Each question is requested by name through a
 * Progress_Dialog, and its listener reports success or error. Picture questions are loaded with
 * Glide and shown blurred, the four answers are shuffled, and a one-second Handler countdown races
 * the player's tap. A tap or a timeout passes control through chained Handler runnables
 * (highlight, blink, swap) to config_result_lay, which grades the answer, offers the chance,
 * report or video options, and after a short countdown loops back to config_question_lay for the
 * next question. Progress lives in static state on List and Main (question counters, lvl, sath,
 * chances, the client record). After leaguePeriod questions the stage closes by posting the
 * updated client record and showing FinishLevel_Dialog.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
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
import elsavia.brain.game.com.quizcraft.dialog.FinishLevel_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.InternetConnection_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

/**
 * Serves as the click listener of the four answer slots through onClick, and as Frag's callback,
 * whose onDismiss refreshes the chance count on the result screen.
 */
public class QuestionSath extends AppCompatActivity implements View.OnClickListener , Frag.CallBackListener{

    /**
     * Slides the progress strip upward over progresTime milliseconds. It is built in onCreate once
     * the strip has been laid out, started each time a picture question's image is ready, started
     * again by the extra-time button and cancelled by an answer tap.
     */
    private ObjectAnimator objectAnimator1;

    private TextView tv_time,tv_answer1,tv_answer2,tv_answer3,tv_answer4,tv_question,tv_qNumber,tv_timer3,iv_othereAnswer
            ,tv_useExteraShance,tv_winner,tv_exteraTime,tv_back,tv_rightAnswer,tv_Title,tv_questionPictorial,tv_afarin,tv_answerResult,tv_exteraChance;
    private RoundedImageView iv_pictorial;
    /**
     * questinTimerFalg keeps runnable_time re-posting itself each second, so clearing it on a tap
     * or a timeout stops the question clock. result3Timer does the same for the result-screen
     * countdown. lockPage turns answer, extra-time and help taps into no-ops while an answer is
     * being revealed, the next question is being set up or an ad request is pending.
     */
    boolean questinTimerFalg = false , result3Timer = false,lockPage=false;
    /**
     * lay_top is shown after a miss or timeout and hidden after a right answer. lay_afarinBarTo is
     * the continue button, lay_useExteraShance the chance button and lay_watchVidAndContinue the
     * video button. config_result_lay chooses which of them are visible for each outcome.
     */
    private LinearLayoutCompat lay_extraTime , lay_hozarHelp,lay_top,lr,lay_time,lay_r,lay_report,lay_afarinBarTo,lay_useExteraShance,lay_watchVidAndContinue,progress,progressBack;
    /**
     * lay_q and lay_r are the question and result layers, swapped by the zoom methods.
     * lay_pictorial and lay_text hold the picture and text forms of a question.
     */
    private RelativeLayout lay_q ,lay_pictorial,lay_text;
    private ImageView iv_matchLogo , iv_exteraTime_logo, iv_othereAnswer_logo,iv_rightAnswer;
    private LottieAnimationView iv_answer_lottie;
    private Progress_Dialog progress_dialog;
    /**
     * Unblurred image of the current picture question. The Glide target keeps it so that
     * config_result_lay can reveal it on the result screen after the player has guessed from the
     * blurred copy.
     */
    Bitmap bitmap;
    private InternetConnection_Dialog internetConnection_dialog;
    private TapsellShowOptions showOptions;
    private TapsellAdRequestOptions options;
    private TapsellAdShowListener tapsellAdShowListener;
    private TapsellAdRequestListener tapsellAdRequestListener;
    private TapsellAd add;
    private Tapsell tapsell;
    private TapsellRewardListener tapsellRewardListener;

    /**
     * The match this screen plays. Its league id, subject, prize and currency feed the local
     * history entries. For QPictorial, onCreate builds it locally instead of taking it from one of
     * Main's arrays.
     */
    MatchModel matchModel;
    /**
     * Each Handler and Runnable pair is one timed step of the question cycle. onDestroy and the
     * exit confirmation remove the pending callbacks of all six pairs, so that no step fires on a
     * finished screen.
     */
    Handler handler;Runnable runnable;
    Handler handler_time;Runnable runnable_time;
    Handler handler_500;Runnable runnable_500;
    Handler handler_1500;Runnable runnable_1500;
    Handler handler_result_1000;Runnable runnable_result_1000;
    Handler handler_150;Runnable runnable_150;
    /**
     * blipCounter counts the blink toggles of the right answer, six per reveal. isGreen records
     * which colour the next toggle replaces. runnable_150 resets both when the blink ends, so the
     * next reveal starts from the same state.
     */
    int blipCounter=0;
    boolean isGreen=true;

    /**
     * Fetched lazily right before a dialog is shown; each dialog on this screen goes through it.
     */
    private FragmentManager fragmentManager;
    //متغیرهای اینتنت
    private int matchNo=0;
    /**
     * Match settings. onCreate overwrites them for this screen: type QPictorial, index 0,
     * 15-second answers and subject 32. config_question_lay maps subject 32 to the
     * getSathQuestionById request.
     */
    private String matchType="Match";
    private int matchTime=10;
    private int matchSubject=1;
    /**
     * Stage values come from the launching intent; each defaults to 1 except lvlPrize, which
     * defaults to 0. sath, level, prize, coin and lvlPrize are passed on to FinishLevel_Dialog. A
     * positive lvlPrize makes the end of the stage post updateClient2test before anything else,
     * and diamond chooses how config_result_lay records progress.
     */
    private int sath,level,prize,coin,diamond,lvlPrize,QuestionIdStart;
    private String message;
    //چک کردن اتصال مجدد اینترنت:
    public ConnectionInternetCheck connectionInternetCheck;
    //تایمر:
    private int now,end,t,def,min,hour,sec,counterUpdate,progresTime=10000;
    /**
     * progress_loading spins while an ad request is pending. progress_question shows while the
     * next question is being fetched and hides once its data has arrived.
     */
    private ProgressBar progress_loading,progress_question;
    TextView h1,h0,twodot1,m1,m0,twodot0,s1,s0;
    private boolean showCompleteDialog=false,rewardedd=false,completedd=false;
    /**
     * Created in onCreate and set to null in onDestroy; onResume checks it for null before use.
     */
    private TapselVideoAdClass tapselVideoAdClass;
    /**
     * Set once the player confirms leaving. From then on the sound effects in the timer, reveal
     * and result paths stay silent.
     */
    private boolean backPressed=false;
    private int userCup=0;
    /**
     * isFinish is set when the last question of the stage has been graded, and from then on the
     * continue button closes the screen instead of loading another question. isSathFinish chooses
     * whether that close broadcasts Sath, after a whole sath was completed at level 100, or Level.
     */
    private boolean isFinish=false;
    boolean isSathFinish=false;
    private boolean isFinishDialogOpen=false;

    /*  متغیر های مسابقه : */
    private int leaguePeriod = 3;
    /**
     * Seconds left on the current question; runnable_time counts it down from matchTime to 0. The
     * stage length leaguePeriod above is 3 questions, checked in config_question_lay and
     * config_result_lay.
     */
    int time_question=10;
    /**
     * After each fetch this is the same object as Main.question. changeAnswerPlaces therefore
     * reorders the shared question in place, and the help button, the reveal runnables and the
     * report request all read the shuffled order.
     */
    QuestionModel questionModel;
    String answer="";
    /**
     * userAnswer is the slot the player tapped, from 1 to 4, or 0 when the clock ran out.
     * config_result_lay compares it with rightAnswer, the slot of the correct answer after
     * shuffling. time_result is the result-screen countdown and is set to 4 before each use.
     */
    int rightAnswer,userAnswer=1,time_result=4;
    private boolean isRightAnswer=false;
    /**
     * Allowance of each help on this screen: one extra time, one two-answer removal, and
     * nuOfJonPosible continues after a miss. nuOfJonPosible is set in onCreate, drops by one on
     * each use and is zeroed when the stage ends. Only onCreate and the button handlers change the
     * first two, so each is a single use for the whole stage.
     */
    private int nuOfExtraTimePosible=1,nuOfHozarHelpPosible=1,nuOfExtraChancePosible=1,nuOfJonPosible=0;
    private String tapsellVideoZoneId=MainActivity.tapsellVideoZoneId;
    public String tapsellAppKey=MainActivity.tapsellAppKey;
    /**
     * Ad zone used by the watch-video button, read from MainActivity like the other zone fields.
     */
    public String tapsellVideoZoneIdForContinueTamrin=MainActivity.tapsellVideoZoneIdForContinueTamrin;
    public String tapsellVideoZoneIdForExtraTamrin=MainActivity.tapsellVideoZoneIdForExtraTamrin;

    public static class Bluer {
        private static final float BLUR_RADIUS = 10f;
        private static final float SCALE = 0.5f;
        public static Bitmap blur(Context context, Bitmap originalBitmap) {
            int scaledHeight = Math.round(SCALE * originalBitmap.getHeight());
            int scaledWidth = Math.round(SCALE * originalBitmap.getWidth());
            Bitmap inputBitmap = Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, false);
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
            android.renderscript.RenderScript renderScript = android.renderscript.RenderScript.create(context);
            android.renderscript.ScriptIntrinsicBlur theIntrinsic = android.renderscript.ScriptIntrinsicBlur.create(renderScript, android.renderscript.Element.U8_4(renderScript));
            android.renderscript.Allocation tmpIn = android.renderscript.Allocation.createFromBitmap(renderScript, inputBitmap);
            android.renderscript.Allocation tmpOut = android.renderscript.Allocation.createFromBitmap(renderScript, outputBitmap);
            theIntrinsic.setRadius(BLUR_RADIUS);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);
            return outputBitmap;
        }
    }

    // تعیین صفحات کلاس:
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters in this method. Window setup comes before setContentView, views before the
        // listeners that use them, the strip animation after layout, and the first question
        // request last.
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView. The screen goes full screen
        // with no title, stays on while questions run, and is locked to portrait.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.question_sath);
        // Pads the root view by the system bar insets and consumes them, so the content stays
        // clear of the status and navigation bars while the window is full screen.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        // A fresh placeholder model. continuGame replaces it with Main.question once the first
        // fetch completes; in Tamrin mode it copies fields into this object instead.
        questionModel=new QuestionModel();
        // Created before the views so that onResume, which runs right after onCreate, can already
        // register the reward listener through it.
        tapselVideoAdClass=new TapselVideoAdClass(QuestionSath.this);
        // Reads the stage values with their defaults and resets the shared List counters to 0, so
        // the first config_question_lay call numbers its question 1. The match settings set here
        // are fixed rather than read from the intent.
        if (getIntent()!=null){
         sath=getIntent().getIntExtra("sath",1);
            level=getIntent().getIntExtra("level",1);
            prize=getIntent().getIntExtra("prize",1);
            lvlPrize=getIntent().getIntExtra("lvlPrize",0);
            message=getIntent().getStringExtra("message");
            coin=getIntent().getIntExtra("coin",1);
            diamond=getIntent().getIntExtra("diamond",1);
            matchType="QPictorial";
            matchNo=0;
            matchTime=15;
            matchSubject=32;
            List.counter = 0;
            List.counterQuestion = 0;
            QuestionIdStart=getIntent().getIntExtra("QuestionIdStart",1);
            matchTime=15;
            time_question=matchTime;
            // Keeps the strip animation as long as the countdown: 15 seconds gives 15000 ms.
            progresTime=time_question*1000;
        }
        // Only the branch for the type set above runs. For QPictorial the match model is built
        // here rather than taken from Main's arrays, and it allows one continue after a miss.
        switch (matchType){
            case "Tamrin":{
                break;
            }
            case "Match":{
                matchModel=Main.todayMatchArray.get(matchNo);
                nuOfJonPosible = Main.todayMatchArray.get(matchNo).getNuOfJonPosible();
                break;}
            case "League":{
                matchModel=Main.leagueModelArray.get(matchNo);
                nuOfJonPosible = Main.leagueModelArray.get(matchNo).getNuOfJonPosible();
                break;}
            case "Pictorial":{
                matchModel=Main.leagueModelArray.get(matchNo);
                nuOfJonPosible = Main.leagueModelArray.get(matchNo).getNuOfJonPosible();
                break;}
            case "Chalesh":{
                matchModel=Main.chaleshModelArray.get(matchNo);
                nuOfJonPosible = Main.chaleshModelArray.get(matchNo).getNuOfJonPosible();
                break;}
            case "QPictorial":{
                matchModel=new MatchModel(0,"QPictorial","sath"+Main.today,0,"",1,Main.today,"",32,0,0,0,"تومان","", "",1,1,1,15,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,"", "","","");
                nuOfJonPosible = 1;
                break;}
            default:{
                break;}
        }

        if (matchType.equals("Tamrin")){
            nuOfExtraTimePosible=1;
            nuOfHozarHelpPosible=1;
            nuOfExtraChancePosible=1;
        }else {
            nuOfExtraTimePosible=1;
            nuOfHozarHelpPosible=1;
            nuOfExtraChancePosible=1;
        }
        // Question views must be bound before init_result_views wires buttons that change them,
        // and config_handlers must run before a question appears, because continueGame2 and
        // onClick post its runnables.
        init_questions_views();
        config_handlers();
        init_result_views();
        // Posted so it runs after the first layout pass, when progress.getHeight() is known;
        // before layout it returns 0. The start() calls in continuGame are also posted to
        // progress, so they queue behind this and find objectAnimator1 already built.
        progress.post(new Runnable() {
            @Override
            public void run() {
                // A single target value: the strip's y moves from where it stands to minus its own
                // height, which puts it fully above its parent's top edge, over progresTime
                // milliseconds. The listener callbacks do nothing.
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

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });
        // Starts the first question fetch. The zoom-in reveals lay_q at once, but its answers stay
        // hidden until continueGame2 fills them.
        config_question_lay();
        animate_question_zoomin();
        // Starts unlocked so the first answer tap is accepted. config_question_lay only starts an
        // asynchronous fetch and returns before the question arrives.
        lockPage=false;
        // Refreshes the server time in the background with no progress dialog; neither callback
        // does anything further here.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
            }

            @Override
            public void onTryFinished() {
            }
        }, false, false);
    }

    // بستن برنامه:
    @Override
    protected void onDestroy() {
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
        // Removes every pending timer step so that no runnable touches the views of a destroyed
        // activity. The null checks cover handlers that were never created.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (handler_time != null) {
            handler_time.removeCallbacks(runnable_time);
        }
        if (handler_1500 != null) {
            handler_1500.removeCallbacks(runnable_1500);
        }
        if (handler_500 != null) {
            handler_500.removeCallbacks(runnable_500);
        }
        if (handler_result_1000 != null) {
            handler_result_1000.removeCallbacks(runnable_result_1000);
        }
        if (handler_150 != null) {
            handler_150.removeCallbacks(runnable_150);
        }
    }

    // inteernet check
    @Override
    protected void onStart() {
        super.onStart();
        // A new receiver on each start matches the unregister in onStop, so exactly one
        // registration exists while the screen is visible. It listens for connectivity broadcasts
        // and is not exported to other apps.
        connectionInternetCheck = new ConnectionInternetCheck();
        ContextCompat.registerReceiver(this, connectionInternetCheck, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    // inteernet check
    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; after this, connectivity changes no longer
        // update MainActivity.isConnected from this screen.
        unregisterReceiver(connectionInternetCheck);
    }

    @Override
    public void onDismiss() {
        // Called when a Frag dialog closes. The shown count is the client's stored chances plus
        // today's extra chances, which count only while Main.chanceD equals Main.today. Example: 2
        // stored plus 1 extra for today shows 3, and the same on another day shows 2.
        int extraChance = 0;
        if (Main.chanceD.compareTo(Main.today) == 0) {
            extraChance = Main.chance;
        } else {
            extraChance = 0;
        }
        tv_exteraChance.setText(String.valueOf(Main.clients2.get(0).getNewChance()+extraChance));
    }

    // دکمه برگشت:
    @Override
    public void onBackPressed() {
        // Back never leaves directly; it opens the exit confirmation, and declining keeps the
        // question running.
        goToLevelActivity();
    }

    // اعطای مجوز+
    @Override
    protected void onResume() {
        super.onResume();
        // onPermissionsGranted registers the reward listener again on each resume. When an ad
        // watched from the video button has reported completion, the flags it set are consumed
        // here once and the player goes back onto the continue path.
        if(tapselVideoAdClass!=null){
            tapselVideoAdClass.onPermissionsGranted();
            if (tapselVideoAdClass.showCompleteDialog&&
                    tapselVideoAdClass.completedd) {
                // Cleared first so that a later resume does not show the notice a second time.
                tapselVideoAdClass.showCompleteDialog = false;
                lay_report.setEnabled(true);
                lay_report.setAlpha(1f);
                try {
                    if (fragmentManager == null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    // The notice's OK handler turns the result screen into the success state: only
                    // the continue button stays visible, and the 4-second countdown to the next
                    // question starts.
                    Notice_Dialog notice_dialog = new Notice_Dialog("",
                            "شما می توانید به تمرین ادامه بدید و برای لیگ های امروز حسابی آماده شوید. بزن بریم!",
                            R.mipmap.noche, false, 0, true,false,new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onOkClicked() {
                            if (!backPressed) {
                                // The VIB preference, stored with Hawk and true by default, gates
                                // every sound effect on this screen.
                                if (Hawk.get("VIB", true)) {
                                    MainActivity.s.playShortResource(R.raw.positive);
                                }
                            }
                            lay_top.setVisibility(View.INVISIBLE);
                            iv_answer_lottie.setAnimation("right_answer1.json");
                            tv_answerResult.setText("تبریک! شما به تمرین بازگشتید");
                            lay_report.setVisibility(View.GONE);
                            lay_useExteraShance.setVisibility(View.GONE);
                            lay_watchVidAndContinue.setVisibility(View.GONE);
                            lay_afarinBarTo.setVisibility(View.VISIBLE);
                            // Same countdown as after a right answer: runnable_result_1000 ticks
                            // from 4 down to 0 and then loads the next question.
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
                    notice_dialog.show(fragmentManager, "DIALOG FRAGMENT");
                } catch (Exception e) {
                }
            }
        }
    }

    // انیمیشن ورود و خروج صفحه سوال و نتیجه:
    private void animate_question_zoomin() {
        // Shows the question layer and hides the result layer before animating. The zoom is posted
        // so that it runs after lay_q has been laid out and has its size.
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
     * Only animates over 500 ms; the zoom-in method that follows switches the visibility of the
     * layers.
     */
    private void animate_question_zoomout() {
        YoYo.with(Techniques.ZoomOut)
                .duration(500)
                .playOn(lay_q);
    }
    /**
     * Swaps the layers, making the result visible and the question hidden, then zooms the result
     * in over 500 ms. The listener does nothing.
     */
    private void animate_result_zoomin() {
        lay_q.setVisibility(View.INVISIBLE);
        lay_r.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.ZoomIn)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .duration(500)
                .playOn(lay_r);
    }
    private void animate_result_zoomout() {
        YoYo.with(Techniques.ZoomOut)
                .duration(500)
                .playOn(lay_r);
    }

    // تعیین ویوهای صفحه ی نتیجه :
    private void init_result_views() {
        // Binds the result-screen views and wires every result button. Several of the listeners
        // change question views such as tv_question, lay_pictorial and progressBack, so the
        // question views must already be bound.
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
        lay_time=(LinearLayoutCompat)findViewById(R.id.lay_time);
        // The lay_time block is shown only when MainActivity.isTest is set.
        if (MainActivity.isTest) {
            lay_time.setVisibility(View.VISIBLE);
        } else {
            lay_time.setVisibility(View.GONE);
        }
        lay_top = (LinearLayoutCompat) findViewById(R.id.lay_top);
        tv_back = (TextView) findViewById(R.id.tv_back);
        lay_report=(LinearLayoutCompat)findViewById(R.id.lay_report);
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
        // The report button starts enabled, and the result layer starts hidden until the first
        // grading.
        lay_report.setEnabled(true);
        lay_report.setAlpha(1f);
        lay_r.setVisibility(View.INVISIBLE);

        //+جایزه برنده
        tv_winner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WinnerBoard with the match identity. MatchTime is put twice; extras are
                // keyed by name, so the second value, the answer time of the model for this type,
                // replaces the first.
                StaticUtils.btnClickAnimate(tv_winner, QuestionSath.this);
                Intent intent = new Intent(QuestionSath.this, WinnerBoard.class);
                intent.putExtra("MatchType", matchType);
                intent.putExtra("MatchNo", matchNo);
                intent.putExtra("MatchTime", matchTime);
                intent.putExtra("MatchSubject", matchSubject);
                if (matchType != null) {
                    switch (matchType) {
                        case "QPictorial":{
                            intent.putExtra("MatchTime", Main.qPictorialModelArray.get(matchNo).getAnswerTime());
                            break;
                        }
                        case "Match":{
                            intent.putExtra("MatchTime", Main.todayMatchArray.get(matchNo).getAnswerTime());
                            break;
                        }
                        case "League":{
                            intent.putExtra("MatchTime", Main.leagueModelArray.get(matchNo).getAnswerTime());
                            break;
                        }
                        case "Pictorial":{
                            intent.putExtra("MatchTime", Main.leagueModelArray.get(matchNo).getAnswerTime());
                            break;
                        }
                        case "Chalesh":{
                            intent.putExtra("MatchTime", Main.chaleshModelArray.get(matchNo).getAnswerTime());
                            break;
                        }
                        default:
                            break;
                    }
                }
                startActivity(intent);
            }
        });
        //+دکمه دیدن ویدئو و ادامه تمرین :
        lay_watchVidAndContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is made visible only in Tamrin mode. It requests a cached ad from
                // the continue zone, and a completed view is picked up later in onResume. An
                // exception while starting the request only shows a not-ready toast.
                StaticUtils.btnClickAnimate(lay_watchVidAndContinue, QuestionSath.this);
                try {
                    tapselVideoAdClass.loadAd(tapsellVideoZoneIdForContinueTamrin, TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                } catch (Exception e) {
                    Log.i("TAG", "onMethodFinished: " + e.toString());
                    Toast.makeText(QuestionSath.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //+دکمه برگشت
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes at once, without the confirmation that the system back button shows.
                finish();
            }
        });
       ///+دکمه ادامه مسابقه  و بازگشت به مراحل :
        lay_afarinBarTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Has two roles. After the last question (isFinish) it broadcasts to the app's own
                // package, Sath when a whole sath was finished and Level otherwise, then closes.
                // Otherwise it skips the rest of the 4-second countdown and loads the next
                // question.
                lay_afarinBarTo.setVisibility(View.GONE);
                if (isFinish) {
                    if (isSathFinish){
                        Intent newInt = new Intent("Sath");
                        newInt.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(newInt);
                    }else{
                        Intent newInt = new Intent("Level");
                        newInt.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(newInt);
                    }
                    finish();
                } else {
                        // lockPage guards against a second tap while the next question is being
                        // set up. The pending countdown step is removed so that it cannot also
                        // load a question when it reaches 0.
                        if (!lockPage) {
                        lockPage = true;
                        result3Timer = false;
                        if (handler_result_1000 != null) {
                            handler_result_1000.removeCallbacks(runnable_result_1000);
                        }
                        // Hides the old question text and answers so they do not flash before
                        // continueGame2 fills in the new ones. The strip background goes back to
                        // silver after the red of the last three seconds.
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
            }
        });
       // +دکمه استفاده از شانس مجدد :
        lay_useExteraShance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the result buttons first so the choice cannot be made twice, then reloads
                // the client record with a progress dialog before checking what the player can
                // spend.
                lay_afarinBarTo.setVisibility(View.GONE);
                tv_back.setVisibility(View.GONE);
                tv_winner.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                getData("getClient2ByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // Today's extra chances count only while Main.chanceD matches Main.today;
                        // on any other day only the client's stored chances are available.
                        int extrachance = 0;
                        if (Main.chanceD.compareTo(Main.today) == 0) {
                            extrachance = Main.chance;
                        } else {
                            extrachance = 0;
                        }
                        // When MainActivity.isTest is set the single-session flag is cleared, so
                        // the logout below does not run.
                        if (MainActivity.isTest) {
                            Main.exitMatch = false;
                        }
                        // A set Main.exitMatch after the reload logs the player out. The screen
                        // opens MainActivity, the stored user values return to their first-run
                        // values, and today's ticket and chance keys and the auth token are
                        // removed from Hawk.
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
                        } else {
                            // With no chance left in either pool the player cannot continue; the
                            // notice offers the shop instead, and declining does nothing.
                            if (Main.clients2.get(0).getNewChance() + extrachance == 0) {
                                try {
                                    Notice_Dialog notice_dialog = new Notice_Dialog("شانس مجدد نداری!!",
                                            "می توانی خرید کنی و به بازی ادامه بدی. تمایل به ادامه رقابت دارید؟",
                                            R.mipmap.jon, false, 0, false,true, new Notice_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onOkClicked() {

                                        }
                                        @Override
                                        public void onYesClicked() {
                                            // For market 4 the shop opens only after the version
                                            // info has been fetched. When that info asks for an IP
                                            // check, a geo lookup must also set MainActivity.isIr
                                            // first. Other markets set isIr and open the shop
                                            // directly.
                                            if (MainActivity.market == 4) {
                                                getData("getVersion", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                            if (MainActivity.market==4) {
                                                                if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                                                    getData("getGeo", new MethodFinished() {
                                                                        @Override
                                                                        public void onMethodFinished() {
                                                                            if (MainActivity.isIr) {
                                                                                startActivity(new Intent(QuestionSath.this, Froshgah.class));
                                                                            } else {
                                                                                Toast.makeText(QuestionSath.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onTryFinished() {
                                                                            Toast.makeText(QuestionSath.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    }, false, false);
                                                                } else {
                                                                    startActivity(new Intent(QuestionSath.this, Froshgah.class));
                                                                }
                                                            }
                                                    }

                                                    @Override
                                                    public void onTryFinished() {
                                                    }
                                                }, true, true);
                                            } else {
                                                MainActivity.isIr = true;
                                                startActivity(new Intent(QuestionSath.this, Froshgah.class));
                                            }
                                        }

                                        @Override
                                        public void onNoClicked() {

                                        }
                                    });
                                    if (fragmentManager == null) {
                                        fragmentManager = getSupportFragmentManager();
                                    }
                                    notice_dialog.show(fragmentManager, "DIALOG FRAGMENT");
                                } catch (Exception e) {
                                }
                            } else {
                                // nuOfJonPosible limits continues within this stage, apart from
                                // how many chances the player owns. One chance is spent: today's
                                // extra pool first, lowered both in Main.chance and in today's
                                // Hawk key, otherwise the client's stored count. Example: 1 extra
                                // today and 2 stored leaves 0 extra and 2 stored.
                                if (nuOfJonPosible > 0) {
                                    if (Main.chanceD.compareTo(Main.today) == 0) {
                                        if (Main.chance > 0) {
                                            Hawk.put("newChance" + Main.today, Hawk.get("newChance" + Main.today, 0) - 1);
                                            Main.chance = Main.chance - 1;
                                        } else {
                                            Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() - 1);
                                        }
                                    } else {
                                        Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() - 1);
                                    }
                                    // Re-enabled so the question that follows can be reported even
                                    // if the last one already was.
                                    lay_report.setEnabled(true);
                                    lay_report.setAlpha(1f);
                                    // The client record with the lowered count is posted first;
                                    // only after the server accepts it does the player see the
                                    // success state.
                                    postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            if (!backPressed) {
                                                if (Hawk.get("VIB", true)) {
                                                    MainActivity.s.playShortResource(R.raw.positive);
                                                }
                                            }
                                            lay_top.setVisibility(View.INVISIBLE);
                                            iv_answer_lottie.setAnimation("right_answer1.json");
                                            tv_answerResult.setText("تبریک! شما به بازی بازگشتید");
                                            // In the frontier level (diamond 1), subLevel records
                                            // how many questions of this stage were passed, 1 or 2,
                                            // and is packed into det4 by makeDet4forClients2.
                                            if (diamond == 1 && List.counterQuestion==1){
                                                Main.subLevel=1;
                                            }else if (diamond == 1 && List.counterQuestion==2){
                                                Main.subLevel=2;
                                            }
                                            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                                                      // One continue of this stage is used, and the missed
                                                                      // question counts as a right answer in the in-memory
                                                                      // history of this league.
                                                                      nuOfJonPosible = nuOfJonPosible - 1;
                                                                      int RightAnswer1 = 0;
                                                                      int NuOfPlay1 = 0;
                                                                      for (int i = 0; i < Main.historyUserPlayModelArray.size(); i++) {
                                                                          if (Main.historyUserPlayModelArray.get(i).getLeagueId().equals(matchModel.getLeagueId())) {
                                                                              RightAnswer1 = Main.historyUserPlayModelArray.get(i).getRightAnswer();
                                                                              NuOfPlay1 = Main.historyUserPlayModelArray.get(i).getNuOfPlay();
                                                                              HistoryUserPlayModel historyUserPlayModel = Main.historyUserPlayModelArray.get(i);
                                                                              historyUserPlayModel.setRightAnswer(RightAnswer1 + 1);
                                                                              Main.historyUserPlayModelArray.set(i, historyUserPlayModel);
                                                                          }
                                                                      }
                                                                      HistoryUserPlayModel[] historyUserPlayModel = new HistoryUserPlayModel[1];
                                                                      if (Main.clients2.size() == 0) {
                                                                          int finalRightAnswer = RightAnswer1;
                                                                          int finalNuOfPlay2 = NuOfPlay1;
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
                                                                                  } else {
                                                                                      historyUserPlayModel[0] = new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(), matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), finalRightAnswer + 1, finalNuOfPlay2, 0, matchModel.getCurency(), Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(),"","");
                                                                                  }
                                                                              }

                                                                              @Override
                                                                              public void onTryFinished() {
                                                                              }
                                                                          }, true, true);
                                                                          return;
                                                                      } else {
                                                                          historyUserPlayModel[0] = new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(), matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), RightAnswer1 + 1, NuOfPlay1, 0, matchModel.getCurency(), Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(),"","");
                                                                      }
                                                                      // The result screen becomes the success state: only
                                                                      // the continue button stays visible, and
                                                                      // runnable_result_1000 counts from 4 down to 0
                                                                      // before loading the next question.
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
                                        public void onTryFinished() {
                                        }
                                    }, true, true);
                                } else {
                                    // No continues are left in this stage. The wrong-answer sound
                                    // plays, the player can only go back, and the result area is
                                    // hidden.
                                    if (Hawk.get("VIB", true)) {
                                        MainActivity.s.playShortResource(R.raw.wrong);
                                    }
                                    lay_useExteraShance.setVisibility(View.GONE);
                                    iv_rightAnswer.setVisibility(View.GONE);
                                    tv_back.setVisibility(View.VISIBLE);
                                    tv_winner.setVisibility(View.GONE);
                                    lay_report.setVisibility(View.GONE);
                                    tv_answerResult.setText("مرحله ناتمام ،مجددا می توانید همین لیگ را بازی کنید و برنده جوایز نقدی شوید");
                                    lr.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                    }
                    @Override
                    public void onTryFinished() {
                    }
                }, true, true);
            }
        });
        //  دکمه گزارش مشکل در سوال
        lay_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not offered in Tamrin mode. On confirmation the report request name is picked
                // from the match type and subject: League, Match and Chalesh cover subjects 1 to
                // 24, Pictorial 25 to 28, and QPictorial only 12. Any other subject shows an
                // update toast and leaves table empty.
                StaticUtils.btnClickAnimate(lay_report, QuestionSath.this);
                if (!matchType.equals("Tamrin")) {
                    if (fragmentManager == null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    Notice_Dialog notice_dialog = new Notice_Dialog("گزارش اشکال در سوال",
                            "بنظر شما این سوال ایرادی دارد؟!", R.mipmap.noche,
                            false, 0, false,true, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onOkClicked() {

                        }
                        @Override
                        public void onYesClicked() {
                            String table="";
                            if (matchType.equals("League")) {
                                if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 1) {
                                    table = "reportPublicQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 2) {
                                    table = "reportIQQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 3) {
                                    table = "reportEnglishQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 4) {
                                    table = "reportElmiQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 5) {
                                    table = "reportHistoryQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 6) {
                                    table = "reportMaarefQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 7) {
                                    table = "reportFootballQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 8) {
                                    table = "reportSportQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 9) {
                                    table = "reportContryCityQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 10) {
                                    table = "reportPoemQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 11) {
                                    table = "reportDictationQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    table = "reportGuessPictureQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 13) {
                                    table = "reportCinemaQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 14) {
                                    table = "reportCelebrityQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 15) {
                                    table = "reportCheckeredPhotoQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 16) {
                                    table = "reportDahe60Questions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 17) {
                                    table = "reportFlagQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 18) {
                                    table = "reportDrivingQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 19) {
                                    table = "reportLogoQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 20) {
                                    table = "reportMashinQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 21) {
                                    table = "reportLiteratureQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 22) {
                                    table = "reportFootbalistNameQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 23) {
                                    table = "reportNameQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 24) {
                                    table = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(QuestionSath.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                }
                            }else if (matchType.equals("Match")) {
                                if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 1) {
                                    table = "reportPublicQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 2) {
                                    table = "reportIQQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 3) {
                                    table = "reportEnglishQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 4) {
                                    table = "reportElmiQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 5) {
                                    table = "reportHistoryQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 6) {
                                    table = "reportMaarefQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 7) {
                                    table = "reportFootballQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 8) {
                                    table = "reportSportQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 9) {
                                    table = "reportContryCityQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 10) {
                                    table = "reportPoemQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 11) {
                                    table = "reportDictationQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 12) {
                                    table = "reportGuessPictureQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 13) {
                                    table = "reportCinemaQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 14) {
                                    table = "reportCelebrityQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 15) {
                                    table = "reportCheckeredPhotoQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 16) {
                                    table = "reportDahe60Questions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 17) {
                                    table = "reportFlagQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 18) {
                                    table = "reportDrivingQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 19) {
                                    table = "reportLogoQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 20) {
                                    table = "reportMashinQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 21) {
                                    table = "reportLiteratureQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 22) {
                                    table = "reportFootbalistNameQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 23) {
                                    table = "reportNameQuestions";
                                } else if (Main.todayMatchArray.get(matchNo).getLeagueSubject() == 24) {
                                    table = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(QuestionSath.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                }
                            }else if (matchType.equals("Pictorial")) {
                                if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 25) {
                                    table = "reportPicFootballQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 26) {
                                    table = "reportPicCinemaQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 27) {
                                    table = "reportPicTorismQuestions";
                                } else if (Main.leagueModelArray.get(matchNo).getLeagueSubject() == 28) {
                                    table = "reportPicEglishQuestions";
                                } else {
                                    Toast.makeText(QuestionSath.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                }
                            }else if (matchType.equals("QPictorial")) {
                                // QPictorial reads its subject from Main.qPictorialModelArray at
                                // matchNo, which onCreate sets to 0.
                                if (Main.qPictorialModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    table = "reportGuessPictureQuestions";
                                } else {
                                    Toast.makeText(QuestionSath.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                }
                            }else if (matchType.equals("Chalesh")){
                                if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 1) {
                                    table = "reportPublicQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 2) {
                                    table = "reportIQQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 3) {
                                    table = "reportEnglishQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 4) {
                                    table = "reportElmiQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 5) {
                                    table = "reportHistoryQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 6) {
                                    table = "reportMaarefQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 7) {
                                    table = "reportFootballQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 8) {
                                    table = "reportSportQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 9) {
                                    table = "reportContryCityQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 10) {
                                    table = "reportPoemQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 11) {
                                    table = "reportDictationQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 12) {
                                    table = "reportGuessPictureQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 13) {
                                    table = "reportCinemaQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 14) {
                                    table = "reportCelebrityQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 15) {
                                    table = "reportCheckeredPhotoQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 16) {
                                    table = "reportDahe60Questions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 17) {
                                    table = "reportFlagQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 18) {
                                    table = "reportDrivingQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 19) {
                                    table = "reportLogoQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 20) {
                                    table = "reportMashinQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 21) {
                                    table = "reportLiteratureQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 22) {
                                    table = "reportFootbalistNameQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 23) {
                                    table = "reportNameQuestions";
                                } else if (Main.chaleshModelArray.get(matchNo).getLeagueSubject() == 24) {
                                    table = "reportAllSubjectQuestions";
                                } else {
                                    Toast.makeText(QuestionSath.this, "این مدل از مسابقات تعریف نشده است. لطفا برنامه را آبدیت کنید.", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // When reporting is switched off in the general info nothing is
                            // posted, but the player still sees the same thanks notice that closes
                            // itself after 2000 ms.
                            if (Main.generalInfoModels.get(0).getIsActiveReportQuestion()==1) {
                                postData(table, questionModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        try {
                                            if (fragmentManager == null) {
                                                fragmentManager = getSupportFragmentManager();
                                            }
                                            Notice_Dialog notice = new Notice_Dialog("گزارش",
                                                    "ضمن تشکر از شما، گزارش ایراد در سوال با موفقیت ثبت شد",
                                                    R.mipmap.noche, true, 2000, false,false, null);
                                            notice.show(fragmentManager, "Dialog Fragment");
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {
                                    }
                                }, true, true);
                            }else {
                                try {
                                    if (fragmentManager == null) {
                                        fragmentManager = getSupportFragmentManager();
                                    }
                                    Notice_Dialog notice = new Notice_Dialog("گزارش",
                                            "ضمن تشکر از شما، گزارش ایراد در سوال با موفقیت ثبت شد",
                                            R.mipmap.noche, true, 2000, false,false, null);
                                    notice.show(fragmentManager, "Dialog Fragment");
                                } catch (Exception e) {

                                }
                            }
                            // Disabled and dimmed to half alpha once a report is confirmed, so the
                            // same question is not reported twice.
                            lay_report.setEnabled(false);
                            lay_report.setAlpha(0.5f);
                        }
                        @Override
                        public void onNoClicked() {

                        }
                    });
                    notice_dialog.show(fragmentManager, "Dialog Fragment");
                }
            }
        });
        //  دکمه وقت اضافه در تایمر :
        lay_extraTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the countdown to the full matchTime and starts the strip again; the
                // silver background undoes the red warning. Example: tapping with 2 seconds left
                // puts the clock back to 15, and runnable_time goes on ticking from there.
                if (!lockPage) {
                    StaticUtils.btnClickAnimate(lay_extraTime, QuestionSath.this);
                    if (nuOfExtraTimePosible > 0) {
                        nuOfExtraTimePosible--;
                        progressBack.setBackgroundResource(R.drawable.silver);
                        time_question = matchTime;
                        tv_time.setText(String.valueOf(time_question));
                        StaticUtils.btnClickAnimate(tv_time, QuestionSath.this);
                        objectAnimator1.start();
                    }
                    // Refreshes the enabled state and alpha from the remaining count, as
                    // init_questions_views does; at 0 the button is disabled and dimmed to 0.4.
                    if (nuOfExtraTimePosible > 0) {
                        lay_extraTime.setEnabled(true);
                        lay_extraTime.setAlpha(1f);
                    } else {
                        lay_extraTime.setEnabled(false);
                        lay_extraTime.setAlpha(0.4f);

                    }
                }
            }
        });
       //  دکمه حذف دو گزینه غلط :
        lay_hozarHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes two wrong answers by checking the slots in the order 1, 3, 4, 2 and
                // skipping the right one. Example: right answer 1 removes 3 and 4, right answer 3
                // removes 1 and 4, and right answer 2 or 4 removes 1 and 3.
                if (!lockPage) {
                    if (nuOfHozarHelpPosible > 0) {
                        if (Hawk.get("VIB", true)) {
                            MainActivity.s.playShortResource(R.raw.disapear);
                        }
                        nuOfHozarHelpPosible--;
                        // Counts removals so that slots 4 and 2 are skipped once two answers are
                        // gone. Slots 1 and 3 need no such check, since at most two answers have
                        // been removed by then.
                        int numberofrenoved = 0;
                        if (questionModel.getRightAnswer() != 1) {
                            tv_answer1.setBackgroundResource(R.drawable.red);
                            // A removed slot turns red, fades out over 100 ms and is disabled when
                            // the fade ends, so it can no longer be tapped. continueGame2 enables
                            // all four again for the next question.
                            YoYo.with(Techniques.FadeOut).withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    tv_answer1.setEnabled(false);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).duration(100).playOn(tv_answer1);
                            numberofrenoved++;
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
                            numberofrenoved++;
                        }
                        if (questionModel.getRightAnswer() != 4 && numberofrenoved < 2) {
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
                            numberofrenoved++;
                        }
                        if (questionModel.getRightAnswer() != 2 && numberofrenoved < 2) {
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
                    // Same enabled and alpha refresh as the extra-time button, driven by the
                    // remaining help count.
                    if (nuOfHozarHelpPosible > 0) {
                        lay_hozarHelp.setEnabled(true);
                        lay_hozarHelp.setAlpha(1f);
                    } else {
                        lay_hozarHelp.setEnabled(false);
                        lay_hozarHelp.setAlpha(0.4f);
                    }
                }
            }
        });

    }
    // خروج سریع از مسابقه
    private void goToLevelActivity() {
        // Asks before leaving, with a different message for Tamrin. Besides the back button,
        // config_question_lay calls this once the stage's question count is used up. Declining
        // leaves every timer running.
        StaticUtils.btnClickAnimate(tv_back, QuestionSath.this);
        String message1 = "";
        if (matchType.equals("Tamrin")) {
            message1 = "از تمرین خارج می شوید؟";
        } else {
            message1 = "از مرحله خارج می شوید؟";
        }
        try {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            Notice_Dialog notice_dialog = new Notice_Dialog("",
                    message1, R.mipmap.noche, false, 0, false,true, new Notice_Dialog.PublicNoticeListener() {
                @Override
                public void onOkClicked() {

                }
                @Override
                public void onYesClicked() {
                    // backPressed silences the sounds of any step still running. Every pending
                    // timer step is removed before finish, so no runnable acts on the closed
                    // screen.
                    backPressed = true;
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    if (handler_150 != null) {
                        handler_150.removeCallbacks(runnable_150);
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
                    finish();
                }
                @Override
                public void onNoClicked() {

                }
            });
            notice_dialog.show(fragmentManager, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }
    // تایین ویوها و دکمه ها :
    private void init_questions_views() {
        // Binds the question views and makes this activity the click handler of the four answer
        // slots. The answers start GONE and lay_q INVISIBLE until a question is ready.
        iv_matchLogo = (ImageView) findViewById(R.id.iv_matchLogo);
        iv_exteraTime_logo = (ImageView) findViewById(R.id.iv_exteraTime_logo);
        iv_othereAnswer_logo = (ImageView) findViewById(R.id.iv_othereAnswer_logo);
        tv_qNumber = (TextView) findViewById(R.id.tv_qNumber);
        tv_exteraTime = (TextView) findViewById(R.id.tv_exteraTime);
        iv_othereAnswer = (TextView) findViewById(R.id.iv_othereAnswer);
        lay_extraTime = (LinearLayoutCompat) findViewById(R.id.lay_extraTime);
        lay_hozarHelp = (LinearLayoutCompat) findViewById(R.id.lay_hozarHelp);
        tv_questionPictorial = (TextView) findViewById(R.id.tv_questionPictorial);
        tv_question = (TextView) findViewById(R.id.tv_question);
        tv_answer1 = (TextView) findViewById(R.id.tv_answer1);
        tv_answer2 = (TextView) findViewById(R.id.tv_answer2);
        tv_answer3 = (TextView) findViewById(R.id.tv_answer3);
        tv_answer4 = (TextView) findViewById(R.id.tv_answer4);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_Title = (TextView) findViewById(R.id.tv_Title);
        lay_q = (RelativeLayout) findViewById(R.id.lay_q);
        lay_pictorial = (RelativeLayout) findViewById(R.id.lay_pictorial);
        iv_pictorial = (RoundedImageView) findViewById(R.id.iv_pictorial);
        lay_text = (RelativeLayout) findViewById(R.id.lay_text);
        progress=(LinearLayoutCompat)findViewById(R.id.progress);
        progressBack=(LinearLayoutCompat)findViewById(R.id.progressBack);
        tv_afarin=(TextView)findViewById(R.id.tv_afarin);
        tv_answer1.setOnClickListener(this);
        tv_answer2.setOnClickListener(this);
        tv_answer3.setOnClickListener(this);
        tv_answer4.setOnClickListener(this);
        tv_answer1.setVisibility(View.GONE);
        tv_answer2.setVisibility(View.GONE);
        tv_answer3.setVisibility(View.GONE);
        tv_answer4.setVisibility(View.GONE);
        lay_q.setVisibility(View.INVISIBLE);
        // Each listed type starts with the text layout; continuGame switches to the picture layout
        // once a picture question arrives.
        if (matchType.equals("QPictorial")) {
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
        // The help buttons reflect the counts set in onCreate: enabled at full alpha while a use
        // is left, disabled at 0.4 otherwise.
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
     * Prepares and requests the next question. It ends the stage if its count is used up, picks
     * the request name, title and logo, advances the shared counters, then fetches without a
     * dialog and hands off to continuGame.
     */
    private void config_question_lay() {
        lay_afarinBarTo.setVisibility(View.GONE);
        // Stage guard: once List.counter reaches leaguePeriod (3), no more questions are fetched
        // outside Tamrin and continues are zeroed. The counter can pass 3, because each failed
        // image load in continuGame also advances it.
        if (List.counter >= leaguePeriod) {
            if (!matchType.equals("Tamrin")) {
                nuOfJonPosible=0;
                // A Chalesh match goes to goToMain and any other type to the exit confirmation; in
                // both cases nothing is fetched.
                if (matchModel.getType().equals("Chalesh")) {
                    goToMain();
                    return;
                } else {
                    goToLevelActivity();
                    return;
                }
            }
        }
        String table_questions = "";
        // The subject number picks the server request. Subject 32, which onCreate sets, maps to
        // getSathQuestionById, and unknown numbers fall back to the public request. Tamrin then
        // overrides the choice with its own request.
        if (matchSubject == 32) {
            table_questions = "getSathQuestionById";
        } else if (matchSubject == 1) {
            table_questions = "getPublicQuestionById";
        } else if (matchSubject == 2) {
            table_questions = "getIQQuestionById";
        } else if (matchSubject == 3) {
            table_questions = "getEnglishQuestionById";
        } else if (matchSubject == 4) {
            table_questions = "getElmiQuestionById";
        } else if (matchSubject == 5) {
            table_questions = "getHistoryQuestionById";
        } else if (matchSubject == 6) {
            table_questions = "getMaarefQuestionById";
        } else if (matchSubject == 7) {
            table_questions = "getFootballQuestionById";
        } else if (matchSubject == 8) {
            table_questions = "getSportQuestionById";
        } else if (matchSubject == 9) {
            table_questions = "getContryCityQuestionById";
        } else if (matchSubject == 10) {
            table_questions = "getPoemQuestionById";
        } else if (matchSubject == 11) {
            table_questions = "getDictationQuestionById";
        } else if (matchSubject == 12) {
            table_questions = "getGuessPictureQuestionById";
        } else if (matchSubject == 13) {
            table_questions = "getCinemaQuestionById";
        } else if (matchSubject == 14) {
            table_questions = "getCelebrityQuestionById";
        } else if (matchSubject == 15) {
            table_questions = "getCheckeredPhotoQuestionById";
        } else if (matchSubject == 16) {
            table_questions = "getDahe60QuestionById";
        } else if (matchSubject == 17) {
            table_questions = "getFlagQuestionById";
        } else if (matchSubject == 18) {
            table_questions = "getDrivingQuestionById";
        } else if (matchSubject == 19) {
            table_questions = "getLogoQuestionById";
        } else if (matchSubject == 20) {
            table_questions = "getMashinQuestionById";
        } else if (matchSubject == 21) {
            table_questions = "getLiteratureQuestionById";
        } else if (matchSubject == 22) {
            table_questions = "getFootbalistNameQuestionById";
        } else if (matchSubject == 23) {
            table_questions = "getNameQuestionById";
        } else if (matchSubject == 24) {
            table_questions = "getAllSubjectQuestionById";
        }else if (matchSubject == 25) {
            table_questions = "getPicFootballQuestionById";
        } else if (matchSubject == 26) {
            table_questions = "getPicCinemaQuestionById";
        } else if (matchSubject == 27) {
            table_questions = "getPicTorismQuestionById";
        } else if (matchSubject == 28) {
            table_questions = "getPicEnglishQuestionById";
        } else {
            table_questions = "getPublicQuestionById";
        }
        if (matchType.equals("Tamrin")) {
            table_questions = "getTamrinQuestionById";
        }
        // Title and logo follow the match type. QPictorial uses a fixed title and the book image,
        // while League, Pictorial and Match use the logo of their subject.
        switch (matchType) {
            case "Tamrin":{
                tv_Title.setText("تمرین");
                iv_matchLogo.setImageResource(R.mipmap.noche);
                break;
            }
            case "League":{
                tv_Title.setText("لیگ ویژه");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(matchNo).getLeagueSubject()));
                break;
            }
            case "Chalesh":{
                tv_Title.setText("چالش");
                iv_matchLogo.setImageResource(R.mipmap.noche);
                break;
            }
            case "Pictorial":{
                tv_Title.setText("لیگ تصویری");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(matchNo).getLeagueSubject()));
                break;
            }
            case "Match":{
                tv_Title.setText("لیگ روزانه");
                iv_matchLogo.setImageResource(StaticUtils.getMatchLogoById(Main.todayMatchArray.get(matchNo).getLeagueSubject()));
                break;
            }
            case "QPictorial":{
                tv_Title.setText("حدس تصویر");
                iv_matchLogo.setImageResource(R.mipmap.book);
                break;
            }
            default:{
                break;
            }
        }
        // Copied into a final local so that the callback can pass the same request name to
        // continuGame for any refetch.
        final String finalTable = table_questions;
        // The counters advance before the fetch. counter counts toward leaguePeriod,
        // counterQuestion is the shown question number, and questionSathNu is copied into
        // questionNu. Example: onCreate resets the first two to 0, so the first call makes both 1
        // and the label shows question 1.
        List.questionSathNu++;
        List.counter++;
                  List.counterQuestion++;
                  List.questionNu = List.questionSathNu;
                  progress_question.setVisibility(View.VISIBLE);
                  // No progress dialog is shown. On success, continuGame reads the new question
                  // from Main.question.
                  getData(table_questions, new MethodFinished() {
                   @Override
                   public void onMethodFinished() {
                       // dayPlay rises at most once per day: the first time a question loads when
                       // no day is stored, or when today is later than dayPlayDate. Both are
                       // parsed as integers, so a stored 5 against a today of 6 counts a new day,
                       // while equal values do not.
                       if (Main.dayPlayDate.equals("")) {
                        Main.dayPlayDate = Main.today;
                        Main.dayPlay++;
                    } else {
                        if (Integer.parseInt(Main.dayPlayDate) < Integer.parseInt(Main.today)) {
                            Main.dayPlayDate = Main.today;
                            Main.dayPlay++;
                        }
                    }
                                // The loading spinner hides once data has arrived. The question
                                // number toast appears only when MainActivity.isTest is set.
                                progress_question.setVisibility(View.INVISIBLE);
                                if (MainActivity.isTest) {
                        Toast.makeText(QuestionSath.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                    }
                    continuGame(finalTable);
                   }
                   @Override
                   public void onTryFinished() {
                   }
                  }, false, false);
    }
    /**
     * Puts the fetched question on screen. Picture types go through Glide first and call
     * continueGame2 only once the image is ready; text types call it at once.
     */
    private void continuGame(String table) {
        if (matchType.equals("QPictorial")) {
            // Assignment shares the object held in Main.question, so later changes through
            // questionModel, such as the shuffle, also show in Main.question.
            questionModel = Main.question;
        } else if (matchType.equals("League")) {
            questionModel = Main.question;
        } else if (matchType.equals("Match")) {
            questionModel = Main.question;
        } else if (matchType.equals("Pictorial")) {
            questionModel = Main.question;
        } else if (matchType.equals("Tamrin")) {
            // Tamrin copies field by field into the existing model instead, taking the
            // right-answer slot from rAnswer.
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
        // The label uses counterQuestion, so a question skipped after a failed image still takes
        // up a number.
        tv_qNumber.setText("سوال شماره " + String.valueOf(List.counterQuestion));
        // Switches to the picture layout and loads the image named by the question's det field
        // into iv_pictorial with Glide; the listener decides what happens next.
        if (matchType.equals("Pictorial")) {
            lay_text.setVisibility(View.GONE);
            lay_pictorial.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(questionModel.getDet())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed image skips to another question. The counters advance as if
                            // a question had been played, so each failure uses one of the stage's
                            // slots. Example: after a first failure counter goes from 1 to 2, and
                            // the replacement is numbered 2.
                            List.questionSathNu++;
                    List.counter++;
                    List.counterQuestion++;
                    List.questionNu = List.questionSathNu;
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
                                if (MainActivity.isTest) {
                                    Toast.makeText(QuestionSath.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                                }
                                continuGame(table);
                            }
                            @Override
                            public void onTryFinished() {
                            }
                        }, false, false);
                            // Returning false leaves the failure unhandled by this listener, so
                            // Glide continues with its own handling for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The question text, the strip animation and the answers start only
                            // once the image is ready, so the clock never runs over a blank
                            // picture.
                            tv_questionPictorial.setText(questionModel.getQuestion());
                            progress.post(new Runnable() {
                                @Override
                                public void run() {
                                    objectAnimator1.start();
                                    progressBack.setBackgroundResource(R.drawable.silver);
                                }
                            });
                            continueGame2();
                            return false;
                        }
                    })
                    .into(iv_pictorial);
        } else {
            // Picture-guess questions show a blurred image. The original is kept for the result
            // screen.
            if (matchType.equals("QPictorial")) {
                lay_text.setVisibility(View.GONE);
                lay_pictorial.setVisibility(View.VISIBLE);
                try {
                    // Loaded as a Bitmap into a custom target, so that the image can be blurred
                    // before display instead of Glide setting it on the view directly.
                    Glide.with(this)
                            .asBitmap()
                            .load(questionModel.getDet())
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // Keeps the unblurred original in the bitmap field;
                                    // config_result_lay shows it on iv_rightAnswer.
                                    bitmap=resource;
                                    // The image is halved in each dimension before blurring.
                                    // Example: 800 by 600 becomes 400 by 300, which is then
                                    // blurred with radius 10 and shown enlarged in the image view.
                                    int scaledHeight = Math.round(0.5f * resource.getHeight());
                                    int scaledWidth = Math.round(0.5f * resource.getWidth());
                                    Bitmap inputBitmap = Bitmap.createScaledBitmap(resource, scaledWidth, scaledHeight, false);
                                    Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
                                    // RenderScript's intrinsic blur reads the scaled copy and
                                    // writes into a second bitmap of the same size, which is
                                    // copied back after forEach.
                                    android.renderscript.RenderScript renderScript = android.renderscript.RenderScript.create(QuestionSath.this);
                                    android.renderscript.ScriptIntrinsicBlur theIntrinsic = android.renderscript.ScriptIntrinsicBlur.create(renderScript, android.renderscript.Element.U8_4(renderScript));
                                    android.renderscript.Allocation tmpIn = android.renderscript.Allocation.createFromBitmap(renderScript, inputBitmap);
                                    android.renderscript.Allocation tmpOut = android.renderscript.Allocation.createFromBitmap(renderScript, outputBitmap);
                                    theIntrinsic.setRadius(10f);
                                    theIntrinsic.setInput(tmpIn);
                                    theIntrinsic.forEach(tmpOut);
                                    tmpOut.copyTo(outputBitmap);
                                    // The allocations, the script and the context are destroyed
                                    // right after the copy, so each question releases its
                                    // RenderScript resources.
                                    tmpIn.destroy();
                                    tmpOut.destroy();
                                    theIntrinsic.destroy();
                                    renderScript.destroy();
                                    // The blurred copy is what the player sees while answering;
                                    // the original appears only after grading.
                                    iv_pictorial.setImageBitmap(outputBitmap);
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
                                public void onLoadCleared(Drawable placeholder) {
                                }
                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // A failed load fetches another question and the counters
                                    // move on.
                                    if (MainActivity.isTest) {
                                        Toast.makeText(QuestionSath.this, "error in glide", Toast.LENGTH_LONG).show();
                                    }
                                    List.questionSathNu++;
                                    List.counter++;
                                    List.counterQuestion++;
                                    List.questionNu = List.questionSathNu;
                                    progress_question.setVisibility(View.VISIBLE);
                                    // Refetches with the same request name that
                                    // config_question_lay chose. On success continuGame runs
                                    // again, so repeated failures keep skipping questions and
                                    // advancing the counters.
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
                                            if (MainActivity.isTest) {
                                                Toast.makeText(QuestionSath.this, List.questionNu + "", Toast.LENGTH_LONG).show();
                                            }
                                            continuGame(table);
                                        }
                                        @Override
                                        public void onTryFinished() {
                                        }
                                    }, false, false);
                                }
                            });
                } catch (Exception e) {
                    // An exception while starting the load is reported only when
                    // MainActivity.isTest is set.
                    if (MainActivity.isTest) {
                        Toast.makeText(QuestionSath.this, "error in glide (nginx)" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Text questions show the question at once and go straight on to the answers and
                // the clock.
                lay_text.setVisibility(View.VISIBLE);
                lay_pictorial.setVisibility(View.GONE);
                tv_questionPictorial.setVisibility(View.GONE);
                tv_question.setText(questionModel.getQuestion());
                continueGame2();
            }
        }
    }
    private void continueGame2() {
        // Makes the question answerable and starts its clock. All four slots are enabled again,
        // undoing any removal made by the help button on the last question.
        tv_answer1.setEnabled(true);
        tv_answer2.setEnabled(true);
        tv_answer3.setEnabled(true);
        tv_answer4.setEnabled(true);
        // The shuffle must come before the texts are set, because it rewrites answers 1 to 4 and
        // the right-answer slot of the model.
        changeAnswerPlaces();
        tv_answer1.setText(questionModel.getAnswer1());
        tv_answer2.setText(questionModel.getAnswer2());
        tv_answer3.setText(questionModel.getAnswer3());
        tv_answer4.setText(questionModel.getAnswer4());
        // Picture types keep the picture layout and its caption visible; text types show
        // tv_question and hide the caption.
        if (matchType.equals("QPictorial")){
            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);
        }else if (matchType.equals("Pictorial")){
            tv_questionPictorial.setVisibility(View.VISIBLE);
            lay_pictorial.setVisibility(View.VISIBLE);
        }else{
        tv_question.setVisibility(View.VISIBLE);
        tv_questionPictorial.setVisibility(View.GONE);}
        tv_answer1.setVisibility(View.VISIBLE);
        tv_answer2.setVisibility(View.VISIBLE);
        tv_answer3.setVisibility(View.VISIBLE);
        tv_answer4.setVisibility(View.VISIBLE);
        // Each answer zooms in over 200 ms after being made visible.
        YoYo.with(Techniques.ZoomIn).duration(200).playOn(tv_answer1);
        YoYo.with(Techniques.ZoomIn).duration(200).playOn(tv_answer2);
        YoYo.with(Techniques.ZoomIn).duration(200).playOn(tv_answer3);
        YoYo.with(Techniques.ZoomIn).duration(200).playOn(tv_answer4);
        HistoryUserPlayModel historyUserPlayModel = new HistoryUserPlayModel();
        // The clock label and the value both return to matchTime. The blue backgrounds clear the
        // orange, green or red left from the last question.
        tv_time.setText(String.valueOf(matchTime));
        tv_answer1.setBackgroundResource(R.drawable.blue500);
        tv_answer2.setBackgroundResource(R.drawable.blue500);
        tv_answer3.setBackgroundResource(R.drawable.blue500);
        tv_answer4.setBackgroundResource(R.drawable.blue500);
        time_question=matchTime;
        // runnable_time first fires one second from now; questinTimerFalg, set just below, keeps
        // it re-posting each second after that.
        if(handler_time!=null){
            handler_time.postDelayed(runnable_time, 1000);
        }
        questinTimerFalg = true;
    }
    /**
     * Sends object under a request name through a Progress_Dialog, which is shown only when
     * showProgress is true. Success resets MainActivity.tryCounter to 0 and calls
     * onMethodFinished. An error goes to tryAgainMethod on the UI thread with the same arguments.
     * Exceptions while building or showing the dialog are swallowed.
     */
    private void postData(String request,Object object, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // The current tryCounter is handed to the dialog and then incremented, so back-to-back
            // failures count up across retries until a success resets it.
            Progress_Dialog progress_dialog = new Progress_Dialog(request, object, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }
                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", request, object, methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            if (showProgress) {
                progress_dialog.show(fragmentManager, "Open");
            }
        } catch (Exception e) {
        }
    }
    /**
     * Retries while the shared tryCounter stays under MainActivity.tryCounterLimit, repeating a
     * post with the same object or a get with the same request. Once the limit is reached,
     * onTryFinished runs first, then a non-cancelable dialog offers a retry or exit.
     */
    private void tryAgainMethod(String requestType, String method, Object object, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    if (requestType.equals("post")) {
                        postData(method, object, methodFinished, showProgress, cancelable);
                    } else {
                        getData(method, methodFinished, showProgress, cancelable);
                    }
                } else {
                    // The caller hears that automatic retries are used up before the dialog
                    // appears, and again calls onMethodFinished only if a later manual retry
                    // succeeds.
                    methodFinished.onTryFinished();
                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getSupportFragmentManager();
                        }
                        TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                                "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false,true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked() {

                            }
                            @Override
                            public void onYesClicked() {
                                // A manual retry resets the counter to 0, so a fresh round of
                                // automatic retries follows if it fails again.
                                MainActivity.tryCounter = 0;
                                if (requestType.equals("get")) {
                                    getData(method, methodFinished, showProgress, cancelable);
                                } else if (requestType.equals("post")) {
                                    postData(method, object, methodFinished, showProgress, cancelable);
                                }
                            }
                            @Override
                            public void onNoClicked() {
                                // Exit only resets the counter; the callback that was waiting
                                // receives no further call.
                                MainActivity.tryCounter = 0;
                            }
                        });
                        tryAgain_dialog.show(fragmentManager, "");
                        tryAgain_dialog.setCancelable(false);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
    /**
     * Runs request through a Progress_Dialog, which is shown only when showProgress is true. On
     * success, tryCounter goes back to 0 and onMethodFinished runs.
     */
    private void getData(String request, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // The counter handoff matches postData, and here the cancelable flag is passed to the
            // dialog.
            Progress_Dialog progress_dialog = new Progress_Dialog(request, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }
                @Override
                public void onDataError() {
                    // Errors are retried as a get under the same request name.
                    tryAgainMethod("get", request, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            if (showProgress) {
                progress_dialog.show(fragmentManager, "Open");
            }
        } catch (Exception e) {
        }
    }
    /**
     * Shuffles the four answers in place. positions becomes a random order of 1 to 4: each draw is
     * repeated until it differs from the values already stored. Unfilled slots hold 0, which
     * nextInt(4)+1 never returns, so they never block a draw.
     */
    private void changeAnswerPlaces() {
        int[] positions = new int[5];
        int[] selects = new int[5];
        Random random = new Random();
        // جایگشت تصادفی از ۱ تا ۴ بدون تکرار
        for (int i = 1; i <= 4; i++) {
            int position;
            do {
                position = random.nextInt(4) + 1;
            } while (position == positions[1] || position == positions[2] || position == positions[3] || position == positions[4]);
            positions[i] = position;
        }
        // selects ends up equal to positions, so slot i shows the answer numbered positions[i].
        switch (positions[1]) {
            case 1: {
                selects[1] = 1;
                break;
            }
            case 2: {
                selects[1] = 2;
                break;
            }
            case 3: {
                selects[1] = 3;
                break;
            }
            case 4: {
                selects[1] = 4;
                break;
            }
        }
        switch (positions[2]) {
            case 1: {
                selects[2] = 1;
                break;
            }
            case 2: {
                selects[2] = 2;
                break;
            }
            case 3: {
                selects[2] = 3;
                break;
            }
            case 4: {
                selects[2] = 4;
                break;
            }
        }
        switch (positions[3]) {
            case 1: {
                selects[3] = 1;
                break;
            }
            case 2: {
                selects[3] = 2;
                break;
            }
            case 3: {
                selects[3] = 3;
                break;
            }
            case 4: {
                selects[3] = 4;
                break;
            }
        }
        switch (positions[4]) {
            case 1: {
                selects[4] = 1;
                break;
            }
            case 2: {
                selects[4] = 2;
                break;
            }
            case 3: {
                selects[4] = 3;
                break;
            }
            case 4: {
                selects[4] = 4;
                break;
            }
        }
        // Texts are gathered into a separate array before any setter runs, because writing answer
        // 1 early would lose a text that a later slot still needs.
        String[] texts = new String[5];
        switch (selects[1]) {
            case 1: {
                texts[1] = questionModel.getAnswer1();
                break;
            }
            case 2: {
                texts[1] = questionModel.getAnswer2();
                break;
            }
            case 3: {
                texts[1] = questionModel.getAnswer3();
                break;
            }
            case 4: {
                texts[1] = questionModel.getAnswer4();
                break;
            }
        }
        switch (selects[2]) {
            case 1: {
                texts[2] = questionModel.getAnswer1();
                break;
            }
            case 2: {
                texts[2] = questionModel.getAnswer2();
                break;
            }
            case 3: {
                texts[2] = questionModel.getAnswer3();
                break;
            }
            case 4: {
                texts[2] = questionModel.getAnswer4();
                break;
            }
        }
        switch (selects[3]) {
            case 1: {
                texts[3] = questionModel.getAnswer1();
                break;
            }
            case 2: {
                texts[3] = questionModel.getAnswer2();
                break;
            }
            case 3: {
                texts[3] = questionModel.getAnswer3();
                break;
            }
            case 4: {
                texts[3] = questionModel.getAnswer4();
                break;
            }
        }
        switch (selects[4]) {
            case 1: {
                texts[4] = questionModel.getAnswer1();
                break;
            }
            case 2: {
                texts[4] = questionModel.getAnswer2();
                break;
            }
            case 3: {
                texts[4] = questionModel.getAnswer3();
                break;
            }
            case 4: {
                texts[4] = questionModel.getAnswer4();
                break;
            }
        }
        questionModel.setAnswer1(texts[1]);
        questionModel.setAnswer2(texts[2]);
        questionModel.setAnswer3(texts[3]);
        questionModel.setAnswer4(texts[4]);
        // The right answer moves to the slot that now holds it. Example: positions 3, 1, 4, 2
        // place answers 3, 1, 4, 2 in slots 1 to 4, and an original right answer of 1 now sits in
        // slot 2. A value outside 1 to 4 matches no slot and stays unchanged.
        if (positions[1] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(1);
            return;
        }
        if (positions[2] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(2);
            return;
        }
        if (positions[3] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(3);
            return;
        }
        if (positions[4] == questionModel.getRightAnswer()) {
            questionModel.setRightAnswer(4);
            return;
        }
    }
    /**
     * Grades the answer and builds the result screen, and after the last question of a stage it
     * closes the stage. runnable_1500 calls it after a tap, and runnable_time calls it on a
     * timeout.
     */
    private void config_result_lay() {

        lay_afarinBarTo.setVisibility(View.GONE);
        // answer holds the text of the right slot, shown after a miss or timeout. If the model's
        // value is outside 1 to 4, answer keeps its last text.
        rightAnswer = questionModel.getRightAnswer();
        switch (questionModel.getRightAnswer()) {
            case 1: {
                answer = questionModel.getAnswer1();
                rightAnswer = 1;
                break;
            }
            case 2: {
                answer = questionModel.getAnswer2();
                rightAnswer = 2;
                break;
            }
            case 3: {
                answer = questionModel.getAnswer3();
                rightAnswer = 3;
                break;
            }
            case 4: {
                answer = questionModel.getAnswer4();
                rightAnswer = 4;
                break;
            }
            default:
                break;
        }
        // Picture-guess questions reveal the unblurred image kept by the Glide target; other types
        // hide the image.
        if (matchType.equals("QPictorial")){
            iv_rightAnswer.setImageBitmap(bitmap);
            iv_rightAnswer.setVisibility(View.VISIBLE);
        }else   iv_rightAnswer.setVisibility(View.GONE);
        // userAnswer 0 is the timeout marker set by runnable_time. Outside Tamrin the player may
        // report the question or spend a chance, and the chance button's label shows the continues
        // left. The winner button appears only for League with no continue left.
        if (userAnswer == 0) {
            if (!backPressed) {
                if (Hawk.get("VIB", true)) {
                    MainActivity.s.playShortResource(R.raw.timeout);
                }
            }
            tv_rightAnswer.setText(answer);
            lay_top.setVisibility(View.VISIBLE);
            iv_answer_lottie.setAnimation("time_up.json");
            tv_answerResult.setText("زمان پاسخگویی به سوال پایان یافته است!");
            if (!matchType.equals("Tamrin")) {
                lay_report.setVisibility(View.VISIBLE);
                // Same chance total as in onDismiss: stored chances plus today's extra chances
                // while Main.chanceD equals Main.today.
                int extrachance = 0;
                if (Main.chanceD.compareTo(Main.today) == 0) {
                    extrachance = Main.chance;
                } else {
                    extrachance = 0;
                }
                tv_exteraChance.setText(String.valueOf(Main.clients2.get(0).getNewChance()+extrachance));
                tv_useExteraShance.setText("استفاده از شانس مجدد و ادامه "+nuOfJonPosible);
                lay_useExteraShance.setVisibility(View.VISIBLE);
                lay_watchVidAndContinue.setVisibility(View.GONE);
                if (matchType.equals("League")) {
                    if (nuOfJonPosible == 0) {
                        tv_winner.setVisibility(View.VISIBLE);
                    } else {
                        tv_winner.setVisibility(View.GONE);
                    }
                } else {
                    tv_winner.setVisibility(View.GONE);
                }
            } else {
                lay_report.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                // Tamrin offers the video button instead of a chance or a report.
                lay_watchVidAndContinue.setVisibility(View.VISIBLE);
                tv_winner.setVisibility(View.GONE);
            }
            lay_afarinBarTo.setVisibility(View.GONE);
            tv_back.setVisibility(View.VISIBLE);
        } else {
            // On the last question (List.counter equal to leaguePeriod) no countdown is posted, so
            // the stage-end dialog below is not followed by a new question; the continue button
            // then closes the screen.
            if (userAnswer == rightAnswer) {
                if (!backPressed) {
                    if (Hawk.get("VIB", true)) {
                        MainActivity.s.playShortResource(R.raw.positive);
                    }
                }
                lay_top.setVisibility(View.INVISIBLE);
                iv_answer_lottie.setAnimation("right_answer1.json");
                tv_answerResult.setText("پاسخ شما صحیح بود.");
                tv_winner.setVisibility(View.GONE);
                lay_report.setVisibility(View.GONE);
                lay_useExteraShance.setVisibility(View.GONE);
                lay_watchVidAndContinue.setVisibility(View.GONE);
                lay_afarinBarTo.setVisibility(View.VISIBLE);
                time_result = 4;
                if (List.counter != leaguePeriod) {
                    handler_result_1000.postDelayed(runnable_result_1000, 1000);
                }
                result3Timer = true;
                tv_back.setVisibility(View.INVISIBLE);
                // Outside Tamrin every history entry of this league gets one more right answer,
                // changed in Main.historyUserPlayModelArray only.
                if (!matchType.equals("Tamrin")) {
                    int RightAnswer1 = 0;
                    int NuOfPlay1 = 0;
                    for (int i = 0; i < Main.historyUserPlayModelArray.size(); i++) {
                        if (Main.historyUserPlayModelArray.get(i).getLeagueId().equals(matchModel.getLeagueId())) {
                            RightAnswer1 = Main.historyUserPlayModelArray.get(i).getRightAnswer();
                            NuOfPlay1 = Main.historyUserPlayModelArray.get(i).getNuOfPlay();
                            HistoryUserPlayModel historyUserPlayModel = Main.historyUserPlayModelArray.get(i);
                            historyUserPlayModel.setRightAnswer(RightAnswer1 + 1);
                            Main.historyUserPlayModelArray.set(i, historyUserPlayModel);
                        }
                    }
                    HistoryUserPlayModel historyUserPlayModel = Main.clients2.size() == 0 ? null : new HistoryUserPlayModel(Main.today, matchModel.getLeagueId(), matchModel.getLeagueSubject(), Main.clients2.get(0).getToken(), matchModel.getPrize(), RightAnswer1 + 1, NuOfPlay1, 0, matchModel.getCurency(), Main.clients2.get(0).getName(), Main.clients2.get(0).getCard(),"","");
                    // With no client record loaded, the record is fetched again, and a set
                    // exitMatch logs the player out as in the chance path.
                    if (Main.clients2.size() == 0) {
                        getData("getClient2ByToken", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                if (MainActivity.isTest) {
                                    Main.exitMatch = false;
                                }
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
                                }
                            }
                            @Override
                            public void onTryFinished() {
                            }
                        }, true, true);
                    } 
                }
            } else {
                // A wrong answer shows the right answer's text and, outside Tamrin, the report and
                // chance buttons, with the winner button only for League with no continue left.
                if (userAnswer != rightAnswer) {
                    if (!backPressed) {
                        if (Hawk.get("VIB", true)) {
                            MainActivity.s.playShortResource(R.raw.lost);
                        }
                    }
                    tv_rightAnswer.setText(answer);
                    lay_top.setVisibility(View.VISIBLE);
                    iv_answer_lottie.setAnimation("wrong_answer.json");
                    tv_answerResult.setText("پاسخ شما اشتباه بود!");
                    if (!matchType.equals("Tamrin")) {
                        lay_report.setVisibility(View.VISIBLE);
                        // With the client list empty the chance count is shown only after the
                        // record has been fetched again; otherwise it is computed at once from the
                        // loaded record.
                        if (Main.clients2.size() == 0) {
                            getData("getClient2ByToken", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (MainActivity.isTest) {
                                        Main.exitMatch = false;
                                    }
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
                                    } else {
                                        int extrachance = 0;
                                        if (Main.chanceD.compareTo(Main.today) == 0) {
                                            extrachance = Main.chance;
                                        } else {
                                            extrachance = 0;
                                        }
                                        tv_exteraChance.setText(String.valueOf(Main.clients2.get(0).getNewChance()+extrachance));
                                    }
                                }
                                @Override
                                public void onTryFinished() {
                                }
                            }, true, true);
                        } else {
                            int extrachance = 0;
                            if (Main.chanceD.compareTo(Main.today) == 0) {
                                extrachance = Main.chance;
                            } else {
                                extrachance = 0;
                            }
                            tv_exteraChance.setText(String.valueOf(Main.clients2.get(0).getNewChance()+extrachance));
                        }
                        tv_useExteraShance.setText("استفاده از شانس مجدد و ادامه "+nuOfJonPosible);
                        lay_useExteraShance.setVisibility(View.VISIBLE);
                        lay_watchVidAndContinue.setVisibility(View.GONE);
                        if (matchType.equals("League")) {
                            if (nuOfJonPosible == 0) {
                                tv_winner.setVisibility(View.VISIBLE);
                            } else {
                                tv_winner.setVisibility(View.GONE);
                            }
                        } else {
                            tv_winner.setVisibility(View.GONE);
                        }
                    } else {
                        // Tamrin again offers only the video button.
                        lay_report.setVisibility(View.GONE);
                        lay_useExteraShance.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setVisibility(View.VISIBLE);
                        tv_winner.setVisibility(View.GONE);
                    }
                    // In both the miss and the timeout case the continue button stays hidden and
                    // back is shown, so the player must choose an option.
                    lay_afarinBarTo.setVisibility(View.GONE);
                    tv_back.setVisibility(View.VISIBLE);
                }
            }
        }
        // The picture placeholders are reset now, so the next question shows a wait caption and
        // the default image until its load completes.
        tv_questionPictorial.setText("Wait...");
        iv_pictorial.setImageResource(R.mipmap.noche);
        if (!matchType.equals("Tamrin")) {
            // Stage end outside Tamrin. Both counters go to -1, and isFinish turns the continue
            // button into a close button with a new label; its countdown label is hidden.
            if (List.counter >= leaguePeriod) {
                List.counter = -1;
                List.counterQuestion = -1;
                isFinish = true;
                tv_afarin.setText("بازگشت به مراحل");
                tv_timer3.setVisibility(View.GONE);
                // A one-element array lets the callbacks below set the message, since locals
                // captured by inner classes must be effectively final.
                String message_[]={""};
                // With a level prize, det2 is set to 1 for the updateClient2test post and back to
                // 0 once that succeeds. The grading and any level-up then happen inside that
                // callback.
                if (lvlPrize>0) {
                    Main.clients2.get(0).setDet2("1");
                    postData("updateClient2test", Main.clients2.get(0), new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            Main.clients2.get(0).setDet2("0");
                            // A right last answer advances progress. At Main.lvl 100 the sath
                            // rises, lvl restarts at 1, 3 golden tickets and 3 chances are granted
                            // and isSathFinish is set; otherwise only lvl rises. Example: lvl 100
                            // in sath 2 gives sath 3, lvl 1, +3 and +3; lvl 7 gives lvl 8 and
                            // nothing more.
                            if (userAnswer==rightAnswer) {
                                int newChance = 0;
                                int goldenTicket = 0;
                                if (Main.lvl == 100) {
                                    message_[0] = "پایان سطح " + Main.sath;
                                    Main.sath++;
                                    newChance = 3;
                                    goldenTicket = 3;
                                    Main.lvl = 1;
                                    Main.subLevel=0;
                                    Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                    isSathFinish=true;
                                } else {
                                    message_[0] = "سطح " + Main.lvl;
                                    Main.lvl++;
                                    goldenTicket = 0;
                                    newChance = 0;
                                    Main.subLevel=0;
                                    isSathFinish=false;
                                }
                                Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                Main.clients2.get(0).setGoldenTicket(Main.clients2.get(0).getGoldenTicket() + goldenTicket);
                                Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() + newChance);
                                final String finalMessage = message_[0];
                                final int finalGoldenTicket = goldenTicket;
                                final int finalNewChance = newChance;
                                // subLevel is back to 0 and packed into det4 before this post.
                                // FinishLevel_Dialog appears only after the server accepts the
                                // updated record.
                                postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        try {
                                            if (fragmentManager == null) {
                                                fragmentManager = getSupportFragmentManager();
                                            }
                                            FinishLevel_Dialog finish = new FinishLevel_Dialog(sath, level, prize,lvlPrize, coin, 3, finalMessage, finalGoldenTicket, finalNewChance);
                                            finish.show(fragmentManager, "");
                                        } catch (Exception e) {
                                        }
                                    }
                                    @Override
                                    public void onTryFinished() {
                                    }
                                }, true, true);
                            } else {
                                // A wrong or timed-out last answer ends the stage unfinished; the
                                // chance button is hidden and the notice's buttons close the
                                // screen.
                                lay_useExteraShance.setVisibility(View.GONE);
                                try {
                                    if (fragmentManager == null) {
                                        fragmentManager = getSupportFragmentManager();
                                    }
                                    Notice_Dialog notice_dialog = new Notice_Dialog("" ,
                                            "مرحله ناتمام" , R.mipmap.noche,
                                            false, 0, true,false, new Notice_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onOkClicked() {
                                            QuestionSath.this.finish();

                                        }
                                        @Override
                                        public void onYesClicked() {
                                            QuestionSath.this.finish();
                                        }
                                        @Override
                                        public void onNoClicked() {
                                        }
                                    });
                                    notice_dialog.show(fragmentManager, "DIALOG FRAGMENT");
                                } catch (Exception e) {
                                }
                                return;
                            }
                        }
                        @Override
                        public void onTryFinished() {

                        }
                    }, true, true);
                } else {
                    // Without a level prize there is no updateClient2test step, and grading uses
                    // the values at hand right away.
                    if (userAnswer==rightAnswer) {
                        int newChance = 0;
                        int goldenTicket = 0;
                        // A solved level played again (diamond 0) leaves the progress where it is.
                        if (diamond == 0) {
                            // A replay's message uses the level number from the intent rather than
                            // Main.lvl. The unchanged record is still posted before the dialog.
                            message_[0] = "سطح " + level;
                        } else if (Main.lvl == 100) {
                            message_[0] = "پایان سطح " + Main.sath;
                            Main.sath++;
                            newChance = 3;
                            goldenTicket = 3;
                            Main.lvl = 1;
                            Main.subLevel=0;
                            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                            isSathFinish=true;
                        } else {
                            message_[0] = "سطح " + Main.lvl;
                            Main.lvl++;
                            goldenTicket = 0;
                            newChance = 0;
                            Main.subLevel=0;
                            isSathFinish=false;

                        }
                        // det4 is rebuilt from Main's progress values, and the grants are added to
                        // the client's current totals before the post.
                        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                        Main.clients2.get(0).setGoldenTicket(Main.clients2.get(0).getGoldenTicket() + goldenTicket);
                        Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() + newChance);
                        final String finalMessage = message_[0];
                        final int finalGoldenTicket = goldenTicket;
                        final int finalNewChance = newChance;
                        postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                try {
                                    if (fragmentManager == null) {
                                        fragmentManager = getSupportFragmentManager();
                                    }
                                    FinishLevel_Dialog finish = new FinishLevel_Dialog(sath, level, prize,lvlPrize, coin, 3, finalMessage, finalGoldenTicket, finalNewChance);
                                    finish.show(fragmentManager, "");
                                } catch (Exception e) {
                                }
                                if (MainActivity.isTest) {
                                    Toast.makeText(QuestionSath.this, "مرحله تمام..", Toast.LENGTH_SHORT).show();
                                }
                            }
                            @Override
                            public void onTryFinished() {
                            }
                        }, true, true);
                    } else {
                        // A wrong or timed-out last answer without a prize also ends the stage
                        // unfinished.
                        lay_useExteraShance.setVisibility(View.GONE);
                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getSupportFragmentManager();
                            }
                            Notice_Dialog notice_dialog = new Notice_Dialog("" ,
                                    "مرحله ناتمام" , R.mipmap.noche,
                                    false, 0, true,false, new Notice_Dialog.PublicNoticeListener() {
                                @Override
                                public void onOkClicked() {

                                }
                                @Override
                                public void onYesClicked() {
                                    QuestionSath.this.finish();
                                }
                                @Override
                                public void onNoClicked() {
                                }
                            });
                            notice_dialog.show(fragmentManager, "DIALOG FRAGMENT");
                        } catch (Exception e) {
                        }
                    }
                }
            } else {
                // Mid-stage, a right answer in the frontier level (diamond 1) records subLevel: 1
                // after the first question and 2 after the second. It is then packed into det4.
                if (userAnswer == rightAnswer && diamond == 1) {
                    if (List.counterQuestion==1){
                        Main.subLevel=1;
                    }else if (List.counterQuestion==2){
                        Main.subLevel=2;
                    }
                    Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                }
            }
        }
        // Sent after every grading, as action Sign limited to this app's own package.
        Intent newInt = new Intent("Sign");
        newInt.setPackage(getApplicationContext().getPackageName());
        sendBroadcast(newInt);
    }
    /**
     * Builds the timed steps of the question cycle. After a tap, onClick posts runnable_500 and
     * runnable_1500, and runnable_500 starts the blink in runnable_150. On a timeout,
     * runnable_time grades directly. runnable_result_1000 then counts down to the next question.
     */
    private void config_handlers() {
        /*---هندل تایمر اصلی سوال---*/
        handler_time = new Handler();
        runnable_time = new Runnable() {
            @Override
            public void run() {
                try {
                    // Counts down once per second. The finally block re-posts only while
                    // questinTimerFalg is set, so clearing the flag is what stops the clock. An
                    // exception skips the rest of a tick but not the re-post.
                    time_question--;
                    if (!backPressed) {
                        // The tick sound changes once the value is 3 or less. Example: from 15 the
                        // ticks 14 down to 4 use clock0, and 3, 2, 1 and 0 use clock2.
                        if (time_question > 3) {
                            if (Hawk.get("VIB", true)) {
                                MainActivity.s.playShortResource(R.raw.clock0);
                            }
                        } else {
                            if (Hawk.get("VIB", true)) {
                                MainActivity.s.playShortResource(R.raw.clock2);
                            }
                        }
                    }
                    tv_time.setText(String.valueOf(time_question));
                    // At 0 the answer is graded as a timeout. Clearing the flag here, before
                    // finally runs, keeps the clock from posting itself again.
                    if (time_question == 0) {
                        userAnswer = 0;
                        questinTimerFalg = false;
                        if (handler_time != null) {
                            handler_time.removeCallbacks(runnable_time);
                        }
                        animate_question_zoomout();
                        config_result_lay();
                        animate_result_zoomin();
                        lockPage = false;
                    } else if (time_question == 3) {
                        // The strip background turns red with 3 seconds left and returns to silver
                        // only when the next question or extra time resets it.
                        progressBack.setBackgroundResource(R.drawable.red);
                    }
                } catch (Exception ex) {
                } finally {
                    if (questinTimerFalg) {
                        handler_time.postDelayed(runnable_time, 1000);
                    }
                }
            }
        };

        /*---هندل شماره یک+دو-سه-چهار=تغییر رنگ جواب صحیح به سبز---*/
        handler_500 = new Handler();
        runnable_500 = new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after a tap. The right slot turns green with a click animation,
                // while a wrong tapped slot stays orange. The blink starts 100 ms later.
                switch (questionModel.getRightAnswer()) {
                    case 1: {
                        StaticUtils.btnClickAnimate(tv_answer1, QuestionSath.this);
                        tv_answer1.setBackgroundResource(R.drawable.green800);
                        break;
                    }
                    case 2: {
                        tv_answer2.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer2, QuestionSath.this);
                        break;
                    }
                    case 3: {
                        tv_answer3.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer3, QuestionSath.this);
                        break;
                    }
                    case 4: {
                        tv_answer4.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer4, QuestionSath.this);
                        break;
                    }
                    default:
                        break;
                }
                handler_150.postDelayed(runnable_150, 100);
            }
        };

        /*---هندل چشمک زدن دکمه جواب صحیح---*/
        handler_150 = new Handler();
        runnable_150 = new Runnable() {
            @Override
            public void run() {
                try {
                    blipCounter++;
                    // Toggles the right slot between blue and green every 100 ms, six times.
                    // Starting from runnable_500's green, the toggles go blue, green, blue, green,
                    // blue, green, ending green about 1100 ms after the tap, before runnable_1500
                    // swaps screens at 1500 ms.
                    if (isGreen) {
                        switch (questionModel.getRightAnswer()) {
                            case 1: {
                                tv_answer1.setBackgroundResource(R.drawable.blue500);
                                break;
                            }
                            case 2: {
                                tv_answer2.setBackgroundResource(R.drawable.blue500);
                                break;
                            }
                            case 3: {
                                tv_answer3.setBackgroundResource(R.drawable.blue500);
                                break;
                            }
                            case 4: {
                                tv_answer4.setBackgroundResource(R.drawable.blue500);
                                break;
                            }
                            default:
                                break;
                        }
                        isGreen = false;
                    } else {
                        switch (questionModel.getRightAnswer()) {
                            case 1: {
                                tv_answer1.setBackgroundResource(R.drawable.green800);
                                break;
                            }
                            case 2: {
                                tv_answer2.setBackgroundResource(R.drawable.green800);
                                break;
                            }
                            case 3: {
                                tv_answer3.setBackgroundResource(R.drawable.green800);
                                break;
                            }
                            case 4: {
                                tv_answer4.setBackgroundResource(R.drawable.green800);
                                break;
                            }
                            default:
                                break;
                        }
                        isGreen = true;
                    }
                } catch (Exception e) {
                } finally {
                    // After six toggles the blink stops and resets blipCounter and isGreen, so the
                    // next reveal starts again from green.
                    if (blipCounter < 6) {
                        handler_150.postDelayed(runnable_150, 100);
                    } else {
                        if (handler_150 != null) {
                            handler_150.removeCallbacks(runnable_150);
                        }
                        blipCounter = 0;
                        isGreen = true;
                    }
                }
            }
        };

        /*---هندل تبدیل مستطیل ها---*/
        handler_1500 = new Handler();
        runnable_1500 = new Runnable() {
            @Override
            public void run() {
                // Runs 1500 ms after a tap: swaps from the question to the graded result and
                // unlocks input.
                animate_question_zoomout();
                config_result_lay();
                animate_result_zoomin();
                lockPage = false;
            }
        };

        /*--هندل شمارش معکوس صفحه نتیجه (هر ۱ ثانیه)---*/
        handler_result_1000 = new Handler();
        runnable_result_1000 = new Runnable() {
            @Override
            public void run() {
                try {
                    // Result countdown. From time_result 4 the label shows 3, 2, 1 and 0 over four
                    // seconds. At 0 the next question is loaded the same way the continue button
                    // does it.
                    time_result--;
                    tv_timer3.setText(String.valueOf(time_result));
                    // Clearing result3Timer here stops the re-post in finally, so the countdown
                    // ends once the next question has been requested.
                    if (time_result == 0) {
                        result3Timer = false;
                        if (handler_result_1000 != null) {
                            handler_result_1000.removeCallbacks(runnable_result_1000);
                        }

                        if (matchType.equals("Pictorial")){
                            tv_questionPictorial.setVisibility(View.VISIBLE);
                            lay_pictorial.setVisibility(View.VISIBLE);
                        }else if (matchType.equals("QPictorial")){
                            tv_questionPictorial.setVisibility(View.VISIBLE);
                            lay_pictorial.setVisibility(View.VISIBLE);
                        }else{
                            tv_question.setVisibility(View.VISIBLE);
                            tv_questionPictorial.setVisibility(View.GONE);
                        }
                        // Answers are hidden and the strip goes back to silver, so nothing from
                        // the old question shows while the new one loads.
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
                } catch (Exception ex) {
                } finally {
                    // Re-posts only while result3Timer is set; the continue button and the zero
                    // case clear it.
                    if (result3Timer) {
                        handler_result_1000.postDelayed(runnable_result_1000, 1000);
                    }
                }
            }
        };
    }
    @Override
    public void onClick(View view) {
        // Handles a tap on one of the four answer slots. lockPage makes later taps no-ops until
        // runnable_1500 puts the result on screen.
        if (!lockPage) {
            StaticUtils.btnClickAnimate(view, QuestionSath.this);
            // The clock is stopped both by clearing its flag and by removing its pending post, and
            // the strip animation is cancelled where it stands.
            questinTimerFalg = false;
            objectAnimator1.cancel();
            lockPage = true;
            // The tapped slot turns orange while the reveal runs; if it is the right one,
            // runnable_500 turns it green.
            view.setBackgroundResource(R.drawable.orange700);
            // The clock value returns to full at once; continueGame2 sets it again when the next
            // question appears.
            time_question = matchTime;
            lay_afarinBarTo.setVisibility(View.GONE);
            if (handler_time != null) {
                handler_time.removeCallbacks(runnable_time);
            }
            questinTimerFalg = false;
            // Only the four answer slots are registered with this listener, so one branch always
            // matches. userAnswer is then compared with the shuffled right slot in
            // config_result_lay.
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
            // Timings run from the tap: green at 500 ms, the blink from about 600 to 1100 ms, and
            // the result screen at 1500 ms.
            handler_500.postDelayed(runnable_500, 500);
            handler_1500.postDelayed(runnable_1500, 1500);
        }
    }
    // تایمر پایان زمان لیگ:
    private void configTimer() {
        now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
            if (matchType.equals("Tamrin")) {
                end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
            } else {
                end = Integer.parseInt(matchModel.getDet2());
            }
        } else {
            end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
        }
        def = now - end;
        t = 0;
        min = 0;
        sec = 0;
        counterUpdate = 0;
        handler = new Handler();
        hour = 0;
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    now++;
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
                    if (hour / 10 >= 0 && hour % 10 >= 0 && min / 10 >= 0 && min % 10 >= 0 && sec / 10 >= 0 && sec % 10 >= 0) {
                        if (now <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen && (!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                            backPressed = true;
                            if (handler != null) {
                                handler.removeCallbacks(runnable);
                            }
                            if (handler_time != null) {
                                handler_time.removeCallbacks(runnable_time);
                            }
                            if (handler_1500 != null) {
                                handler_1500.removeCallbacks(runnable_1500);
                            }
                            if (handler_500 != null) {
                                handler_500.removeCallbacks(runnable_500);
                            }
                            if (handler_result_1000 != null) {
                                handler_result_1000.removeCallbacks(runnable_result_1000);
                            }
                            if (handler_150 != null) {
                                handler_150.removeCallbacks(runnable_150);
                            }
                            isFinishDialogOpen = true;
                            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                                startActivity(new Intent(QuestionSath.this, List.class));
                            } else {
                                startActivity(new Intent(QuestionSath.this, Main.class));
                            }
                        }
                    } else if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                        backPressed = true;
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        if (handler_time != null) {
                            handler_time.removeCallbacks(runnable_time);
                        }
                        if (handler_1500 != null) {
                            handler_1500.removeCallbacks(runnable_1500);
                        }
                        if (handler_500 != null) {
                            handler_500.removeCallbacks(runnable_500);
                        }
                        if (handler_result_1000 != null) {
                            handler_result_1000.removeCallbacks(runnable_result_1000);
                        }
                        if (handler_150 != null) {
                            handler_150.removeCallbacks(runnable_150);
                        }
                        isFinishDialogOpen = true;
                        if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                            startActivity(new Intent(QuestionSath.this, List.class));
                        } else {
                            startActivity(new Intent(QuestionSath.this, Main.class));
                        }
                    }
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
                    if (!isFinishDialogOpen) {
                        handler.postDelayed(runnable, 1000);
                    }
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }
    private void setTimeAndPeriod(int i) {
        time_question = 15;
        leaguePeriod = 3;
        progresTime = matchTime * 1000;
    }
    /**
     * Wraps the rewarded-video flow of the watch-video button. loadAd requests or reuses an ad,
     * showAd plays it, and onPermissionsGranted registers the reward listener whose flags onResume
     * reads. The ad itself lives in the activity's add field, so the class shares state with the
     * activity.
     */
    private class TapselVideoAdClass {

        Context context;

        /**
         * Set by the reward listener when an ad finishes: showCompleteDialog means an outcome is
         * waiting for onResume, and completedd says whether the video was watched to the end.
         */
        boolean showCompleteDialog = false;
        boolean completedd = false;
        boolean rewarded = false;
        String requestFrom = "";

        private TapselVideoAdClass(Context context) {
            this.context = context;
            // The Tapsell instance is stored in the activity field and cleared in onDestroy.
            tapsell = new Tapsell();
        }

        private void loadAd(String tapsellVideoZoneId, CacheTypeEnum cacheType) {
            // Requests an ad only when none is held. While the request is out, the spinner shows,
            // the watch button is disabled and lockPage blocks input. Each of the first four
            // listener outcomes undoes these three.
            if (QuestionSath.this.add == null) {
                QuestionSath.this.options = new TapsellAdRequestOptions(cacheType);
                progress_loading.setVisibility(View.VISIBLE);
                lay_watchVidAndContinue.setEnabled(false);
                lockPage=true;
                QuestionSath.this.tapsellAdRequestListener = new TapsellAdRequestListener() {
                    @Override
                    public void onError(String error) {
                        Log.e("Tapsell", "ERROR:" + error);
                        Toast.makeText(QuestionSath.this, "ظاهرا ایرادی وجود دارد. اینترنت گوشی را چک کنید.", Toast.LENGTH_SHORT).show();
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage=false;
                    }
                    @Override
                    public void onAdAvailable(final TapsellAd ad) {
                        // An available ad is stored and shown at once, so one tap both loads and
                        // plays it.
                        QuestionSath.this.add = ad;
                        Log.e("Tapsell", "adId: " + (ad == null ? "NULL" : ad.getId()) + " available, zoneId: " + (ad != null ? ad.getZoneId() : "NULL"));
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;
                        TapselVideoAdClass.this.showAd();
                    }
                    @Override
                    public void onNoAdAvailable() {
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;
                        Toast.makeText(QuestionSath.this, "ویدئو آماده نیست!", Toast.LENGTH_SHORT).show();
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
                    public void onExpiring(TapsellAd tapsellAd) {
                        // An expiring ad is dropped and requested again with the same zone and
                        // cache type.
                        QuestionSath.this.add = null;
                        TapselVideoAdClass.this.loadAd(tapsellVideoZoneId, cacheType);
                    }
                };
                // The request is made with the context given to the constructor, which is this
                // activity.
                Tapsell.requestAd(this.context, tapsellVideoZoneId, QuestionSath.this.options, QuestionSath.this.tapsellAdRequestListener);
            } else {
                this.showAd();// has already add.
            }
        }
        private void showAd() {
            // Plays the held ad. Back is allowed during playback but first asks for confirmation
            // in a styled dialog; the show listener only logs opening and closing.
            if (QuestionSath.this.add != null) {
                QuestionSath.this.showOptions = new TapsellShowOptions();
                QuestionSath.this.showOptions.setBackDisabled(false);
                QuestionSath.this.showOptions.setImmersiveMode(true);
                QuestionSath.this.showOptions.setRotationMode(3);
                QuestionSath.this.showOptions.setShowDialog(true);
                QuestionSath.this.showOptions.setWarnBackPressedDialogMessage("درصورت خروج جایزه نمیگیرید. ویدیو را ادامه میدهید؟");
                QuestionSath.this.showOptions.setWarnBackPressedDialogMessageTextColor(Color.WHITE);
                QuestionSath.this.showOptions.setWarnBackPressedDialogPositiveButtonText("بله");
                QuestionSath.this.showOptions.setWarnBackPressedDialogNegativeButtonText("خیر");
                QuestionSath.this.showOptions.setWarnBackPressedDialogPositiveButtonBackgroundResId(R.drawable.backred);
                QuestionSath.this.showOptions.setWarnBackPressedDialogNegativeButtonBackgroundResId(R.drawable.backgreen0);
                QuestionSath.this.showOptions.setWarnBackPressedDialogPositiveButtonTextColor(Color.RED);
                QuestionSath.this.showOptions.setWarnBackPressedDialogNegativeButtonTextColor(Color.GREEN);
                QuestionSath.this.showOptions.setWarnBackPressedDialogBackgroundResId(R.mipmap.backpoints);
                QuestionSath.this.showOptions.setBackDisabledToastMessage("لطفا جهت بازگشت تا انتهای پخش ویدیو صبر کنید.");
                QuestionSath.this.tapsellAdShowListener = new TapsellAdShowListener() {
                    @Override
                    public void onOpened(TapsellAd tapsellAd) {
                        Log.e("MainActivity", "on ad opened");
                    }
                    @Override
                    public void onClosed(TapsellAd tapsellAd) {
                        Log.e("MainActivity", "on ad closed");
                    }
                };
                // Showing uses the options and listener stored in the activity fields; the outcome
                // arrives later through the reward listener, not through this call.
                QuestionSath.this.add.show(this.context, QuestionSath.this.showOptions, QuestionSath.this.tapsellAdShowListener);
                QuestionSath.this.add = null;//ad finished. (show consumed)
            }
        }
        private void onPermissionsGranted() {
            // Registered again on every onResume. The listener only records the outcome and drops
            // the held ad; onResume acts on it only when showCompleteDialog and completedd are
            // both true.
            QuestionSath.this.tapsellRewardListener = new TapsellRewardListener() {
                @Override
                public void onAdShowFinished(TapsellAd ad, boolean completed) {
                    QuestionSath.this.add = null;
                    showCompleteDialog= true;
                    completedd= completed;
                    // rewarded keeps its old value when the listener receives no ad object.
                    if (ad != null) {
                        rewarded = ad.isRewardedAd();
                    }
                }
            };
            Tapsell.setRewardListener(QuestionSath.this.tapsellRewardListener);
        }
    }
    /**
     * Callback pair for getData and postData: onMethodFinished after a successful request, and
     * onTryFinished once automatic retries are used up, just before the retry dialog shows.
     */
    interface MethodFinished {
        void onMethodFinished();
        void onTryFinished();
    }

    private void goToMain() {
    }


    /**
     * Updates the shared MainActivity.isConnected flag on each connectivity broadcast while
     * registered between onStart and onStop.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // True when an active network exists and is connected or connecting, and false when
            // there is no active network.
            MainActivity.isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
    }
}
