package elsavia.brain.game.com.quizcraft.activity_match;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.InternetConnection_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

/**
 * The activity is its own click listener and also receives Frag callbacks directly, so both paths
 * act on the same fields of this instance.
 */
public  class QuestionFlag extends AppCompatActivity implements View.OnClickListener , Frag.CallBackListener{

    private boolean showCompleteDialog =false;
    private boolean rewardedd=false;
    private boolean completedd=false;

    private int po1,po2,po3,sec,min,hour,now,end,def,t;

    TextView h0,h1,m0,m1,s0,s1,twodot0,twodot1;

    private InternetConnection_Dialog internetConnection_dialog;
    public ConnectionInternetCheck connectionInternetCheck;

    private Bitmap bit1,bit2,bit3,bit4,bit5,bit6,bit7,bit8,bit9,bit10,bit11,bit12,bit13,bit14,bit15,bit16,bit17,bit18,bit19,bit20
            ,bit21,bit22,bit23,bit24,bit25;

    private Tapsell tapsell;
    private FragmentManager fm;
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
    private Bitmap[] bit, bit_;
    private ImageView[] iv_pic, iv_pic_;
    private  Bitmap bitmap,finalBitmap,cross;
    private int[] chideShode,pic;
    private int counterUpdate,picPart;
    private ObjectAnimator objectAnimator1;
    Runnable runnable, runnable1, runnable2, runnable4,runnable3,runnable_time,runnable_result_1000,runnable_150
            ,runnable_500,runnable_1500;
    Handler handler,handler1,handler2,handler4,handler3,handler_time,handler_result_1000,handler_150,handler_500,handler_1500;


    /**
     * Every flag here starts false except isGreen.
     */
    boolean questinTimerFalg = false, result3Timer = false, lockPage = false, isGreen = true;
    int blipCounter = 0;
    private int matchNo = 0;
    private String matchType = "Match";
    QuestionModel questionModel;
    MatchModel matchModel;
    private int matchTime = 10 ;
    private int matchSubject = 1;
    private int progresTime = 10000;
    private boolean backPressed = false;
    private int userCup = 0,ww=0,hh=0,seletedUser=0;
    int time_question = 10;
    int rightAnswer;
    String answer = "";
    int userAnswer = 1;
    int time_result = 4;
    int nuOfExtraTimePosible=1,nuOfHozarHelpPosible=1,nuOfExtraChancePosible=1;
    private int nuOfJonPosible=0;



    /**
     * These four values are copied from MainActivity once, when this activity is created. A later
     * change to the MainActivity fields does not reach an existing instance.
     */
    private String tapsellVideoZoneId = MainActivity.tapsellVideoZoneId;
    public String tapsellAppKey=MainActivity.tapsellAppKey;
    public String tapsellVideoZoneIdForContinueTamrin=MainActivity.tapsellVideoZoneIdForContinueTamrin;
    public String tapsellVideoZoneIdForExtraTamrin=MainActivity.tapsellVideoZoneIdForExtraTamrin;

    private int leaguePeriod = 12;



    boolean isFinishDialogOpen=false;
    /**
     * This is an inner class rather than a static one because it calls the activity's
     * getSystemService. Each broadcast overwrites the shared MainActivity.isConnected flag, not a
     * field of this activity.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //if there is a network
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A missing active network leaves the flag false; a network that is still connecting
            // already counts as connected.
            MainActivity.isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            boolean status= MainActivity.isConnected;
        }
    }


    private RoundedImageView  iv_pictorial, iv_pic1_, iv_pic2_, iv_pic3_, iv_pic4_, iv_pic5_, iv_pic6_;



}
