package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryListener;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.easyandroidanimations.library.FlipHorizontalAnimation;
import com.easyandroidanimations.library.ParallelAnimator;
import com.easyandroidanimations.library.ParallelAnimatorListener;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.orhanobut.hawk.Hawk;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.models.CacheTypeEnum;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.LevelsActivity;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity.SathInfoModel;
import elsavia.brain.game.com.quizcraft.adapet_match.HistoryMatchUserAdapter;
import elsavia.brain.game.com.quizcraft.dialog.FinishTime_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.InternetConnection_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.NotSeenVidToday_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TamrinDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Exit_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Avatar_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.ChanceCards_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.ContactUs_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Roules_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Setting_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Teach0_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Wallet_DF;
import elsavia.brain.game.com.quizcraft.model.FcmModel;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

/**
 * The name matches java.util.List, so inside this package that interface must be written with its
 * full name.
 */
public class List extends ActivityEnhanced implements View.OnClickListener , Frag.CallBackListener {

    public class SignReceived extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent){
            updateSigns();
            // The key is spelled "FromFroshgah" and must match the sender exactly. Any non-null
            // value, even an empty one, raises the flag, and nothing here clears it.
            String fromForoshgah=intent.getStringExtra("FromFroshgah");
            if (fromForoshgah != null) {
               needShowDiscountDialog=true;
            }
        }
    }

    public class SathReceived extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without general info loaded, updateSath waits until getGeneralInfo completes.
            // updateSigns below runs at once either way and does not wait for that fetch.
            if(Main.generalInfoModels.size()>0) {
                updateSath();
            }else{
                getData("getGeneralInfo", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        updateSath();
                    }

                    @Override
                    public void onTryFinished() {

                    }
                },true,true);
            }
            updateSigns();
        }
    }

    public class MyExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself on the first broadcast, so it reacts only once per registration.
            // It must be registered again to handle another.
            context.unregisterReceiver(this);
            String responce = intent.getStringExtra("RESPONCE");
            // The RESPONCE extra is required, and only the exact text "yes" closes this activity
            // together with the ones below it in the task.
            if (responce.compareTo("yes") == 0) {
                finishAffinity();
            }
        }
    }

    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Writes a static shared with MainActivity. A network that is still connecting counts
            // as connected.
            MainActivity.isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

            if(MainActivity.isConnected){

            }

        }
    }

    /**
     * Callback passed to postData and getData. onMethodFinished is where the callers here put
     * their success work. onTryFinished is left empty by most callers.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * These statics live as long as the process, are shared by every instance of this activity,
     * and keep their values after it is destroyed.
     */
    public static QuestionModel currentQuestion;
    public static int questionNu;
    public static ArrayList<Integer> questionRand;
    public static int questionSathNu;
    public static boolean showLeagueNormal;
    public static boolean showLeagueTiming;
    public static String thisToken;
    public static ArrayList<QuestionModel> questions = new ArrayList<>();
    public static int counter=-1;
    public static int counterQuestion=-1;

    private LinearLayoutCompat PRobo;
    private TapsellAd add_Ticket;
    private ImageView ads;
    private ImageView ch_acceptRules;
    private ImageView ch_passingSath1;
    private ImageView ch_passingSath2;
    private ImageView ch_passingSath3;
    private ImageView ch_passingSath4;
    private LottieAnimationView clock1;
    private LottieAnimationView clock2;
    private LottieAnimationView clock3;
    private LottieAnimationView clock4;
    public ConnectionInternetCheck connectionInternetCheck;
    private CountDownTimer countDownTimer;
    private int counterUpdate;
    private int counterUpdate1;
    private int counterUpdate2;
    private int counterUpdate3;
    private int counterUpdate4;
    private int counterUpdate_5;
    private int counterUpdate_6;
    private int def;
    private int def1;
    private int def2;
    private int def3;
    private int def4;
    private int def_5;
    private int def_6;
    private int end;
    private int end1;
    private int end2;
    private int end3;
    private int end4;
    private int end_5;
    private int end_6;
    private FragmentManager fm;
    TextView h0;
    private TextView h0Ad;
    TextView h0_5;
    TextView h0_6;
    TextView h1;
    private TextView h1Ad;
    TextView h1_0;
    TextView h1_1;
    TextView h1_5;
    TextView h1_6;
    TextView h2_0;
    TextView h2_1;
    TextView h3_0;
    TextView h3_1;
    TextView h4_0;
    TextView h4_1;
    private Handler handler;
    private Handler handler1;
    private Handler handler2;
    private Handler handler3;
    private Handler handler4;
    private Handler handlerMatch1;
    private Handler handlerMatch2;
    Handler handlerVid;
    private LottieAnimationView hat1;
    private LottieAnimationView hat2;
    private LottieAnimationView hat3;
    private LottieAnimationView hat4;
    private LinearLayoutCompat header;
    private int hour;
    private int hour1;
    private int hour2;
    private int hour3;
    private int hour4;
    private int hour_5;
    private int hour_6;
    private IntentFilter intentFilter;
    IntentFilter intentFilter1;
    private IntentFilter intentFilter10;
    private InternetConnection_Dialog internetConnection_dialog;
    private LinearLayoutCompat isTestLayout;
    private LinearLayoutCompat isTestLayout0;
    private ImageView iv_arrow;
    private ImageView iv_avatar;
    private ImageView iv_babakaram;
    ImageView iv_back;
    private ImageView iv_backSath1;
    private ImageView iv_backSath2;
    private ImageView iv_backSath3;
    private ImageView iv_backSath4;
    private ImageView iv_card;
    private ImageView iv_chanceMashin;
    private ImageView iv_foroshgah;
    private ImageView iv_jon;
    private ImageView iv_leaderBoard;
    private ImageView iv_leaguePrize1;
    private ImageView iv_leaguePrize2;
    private ImageView iv_leaguePrize3;
    private ImageView iv_leaguePrize4;
    private ImageView iv_leagueSubject1;
    private ImageView iv_leagueSubject2;
    private ImageView iv_leagueSubject3;
    private ImageView iv_leagueSubject4;
    ImageView iv_logo;
    ImageView iv_matchToday_logo1;
    ImageView iv_matchToday_logo2;
    ImageView iv_matchTomorrow_logo1;
    ImageView iv_matchTomorrow_logo2;
    private ImageView iv_message;
    private ImageView iv_package;
    ImageView iv_plus1;
    ImageView iv_plus2;
    ImageView iv_plus3;
    private ImageView iv_product1;
    private ImageView iv_product1_;
    private ImageView iv_product2;
    private ImageView iv_product2_;
    private ImageView iv_product3;
    private ImageView iv_product3_;
    private ImageView iv_product4_;
    private ImageView iv_sathPic1;
    private ImageView iv_sathPic2;
    private ImageView iv_sathPic3;
    private ImageView iv_sathPic4;
    private ImageView iv_setting;
    private ImageView iv_tamrin;
    private ImageView iv_winner1;
    private ImageView iv_winner2;
    private ImageView iv_winner3;
    private ImageView iv_winner4;
    ImageView iv_yesterdayWinner;
    private LinearLayoutCompat lay3;
    private LinearLayoutCompat layCoin;
    RelativeLayout lay_back;
    private LinearLayoutCompat lay_barge;
    LinearLayoutCompat lay_coin;
    private LinearLayoutCompat lay_diamond;
    LinearLayoutCompat lay_flag;
    LinearLayoutCompat lay_goldenTicket;
    private RelativeLayout lay_history;
    private RelativeLayout lay_leaderBoard;
    private LinearLayoutCompat lay_league1;
    private LinearLayoutCompat lay_league2;
    private LinearLayoutCompat lay_league3;
    private RelativeLayout lay_league4;
    LinearLayoutCompat lay_match1;
    LinearLayoutCompat lay_match2;
    LinearLayoutCompat lay_newChance;
    private LinearLayoutCompat lay_prizes;
    private LinearLayoutCompat lay_res1;
    private LinearLayoutCompat lay_res2;
    private LinearLayoutCompat lay_res3;
    private LinearLayoutCompat lay_res4;
    private LinearLayoutCompat lay_startLeague1;
    private LinearLayoutCompat lay_startLeague2;
    private LinearLayoutCompat lay_startLeague3;
    private LinearLayoutCompat lay_startLeague4;
    LinearLayoutCompat lay_startMatch1;
    LinearLayoutCompat lay_startMatch2;
    private RelativeLayout lay_tamasha;
    LinearLayoutCompat lay_tamrin;
    LinearLayoutCompat lay_timer;
    private LinearLayoutCompat lay_timerAd;
    LinearLayoutCompat lay_timerMatch1;
    LinearLayoutCompat lay_timerMatch2;
    private LinearLayoutCompat lay_timer_league1;
    private LinearLayoutCompat lay_timer_league2;
    private LinearLayoutCompat lay_timer_league3;
    private LinearLayoutCompat lay_timer_league4;
    LinearLayoutCompat lay_todayTitle;
    LinearLayoutCompat lay_tomorrow1;
    LinearLayoutCompat lay_tomorrow2;
    LinearLayoutCompat lay_tomorrowTitle;
    private RelativeLayout lay_vidAdivery;
    private LinearLayoutCompat lay_watchVidForTicket;
    LinearLayoutCompat lay_yesterdayWinner;
    ImageView learn;
    private RecyclerView liv1;
    TextView m0;
    private TextView m0Ad;
    TextView m0_5;
    TextView m0_6;
    TextView m1;
    private TextView m1Ad;
    TextView m1_0;
    TextView m1_1;
    TextView m1_5;
    TextView m1_6;
    TextView m2_0;
    TextView m2_1;
    TextView m3_0;
    TextView m3_1;
    TextView m4_0;
    TextView m4_1;
    private MatchDisc_Dialog matchDisc_dialog;
    private int min;
    private int min1;
    private int min2;
    private int min3;
    private int min4;
    private int min_5;
    private int min_6;
    MyExitReceiver myExitReceiver;
    private int now;
    private int now1;
    private int now2;
    private int now3;
    private int now4;
    private int now_5;
    private int now_6;
    private TapsellAdRequestOptions options_Ticket;
    private TextView p1;
    private TextView p2;
    private TextView p3;
    private TextView p4;
    TextView pm;
    private CircularProgressBar progressLevel;
    private Progress_Dialog progress_dialog;
    private ProgressBar progress_loadingT;
    public ArrayList<HistoryUserPlayModel> reverseArrayList;
    private Runnable runnable;
    private Runnable runnable1;
    private Runnable runnable2;
    private Runnable runnable3;
    private Runnable runnable4;
    private Runnable runnableMatch1;
    private Runnable runnableMatch2;
    Runnable runnableVid;
    TextView s0;
    private TextView s0Ad;
    TextView s0_5;
    TextView s0_6;
    TextView s1;
    private TextView s1Ad;
    TextView s1_0;
    TextView s1_1;
    TextView s1_5;
    TextView s1_6;
    TextView s2_0;
    TextView s2_1;
    TextView s3_0;
    TextView s3_1;
    TextView s4_0;
    TextView s4_1;
    private RelativeLayout sath1;
    private RelativeLayout sath2;
    private RelativeLayout sath3;
    private RelativeLayout sath4;
    private SathReceived sathReceived;
    private int sec;
    private int sec1;
    private int sec2;
    private int sec3;
    private int sec4;
    private int sec_5;
    private int sec_6;
    private TapsellShowOptions showOptions_Ticket;
    private SignReceived signReceived;
    private AvatarReceived avatarReceived;
    private int t;
    private int t1;
    private int t2;
    private int t3;
    private int t4;
    private int t_5;
    private int t_6;
    private TapselVideoAdClass_Ticket tapselVideoAdClass_Ticket;
    private TapsellAdRequestListener tapsellAdRequestListener_Ticket;
    private TapsellAdShowListener tapsellAdShowListener_Ticket;
    private TapsellRewardListener tapsellRewardListener_Ticket;
    private Tapsell tapsell_Ticket;
    TextView tv_coin;
    private TextView tv_delletAllHistory;
    TextView tv_diamond;
    private TextView tv_dollarPrize;
    private TextView tv_euroPrize;
    TextView tv_flag;
    private TextView tv_givePrize1;
    private TextView tv_givePrize2;
    private TextView tv_givePrize3;
    private TextView tv_givePrize4;
    TextView tv_goldenTicket;
    TextView tv_goldenTicketHawk;
    private TextView tv_history;
    private TextView tv_leaderBoard;
    private TextView tv_leaguePrize1;
    private TextView tv_leaguePrize2;
    private TextView tv_leaguePrize3;
    private TextView tv_leaguePrize4;
    private TextView tv_leagueSubject1;
    private TextView tv_leagueSubject2;
    private TextView tv_leagueSubject3;
    private TextView tv_leagueSubject4;
    private TextView tv_levelDo1;
    private TextView tv_levelDo2;
    private TextView tv_levelDo3;
    private TextView tv_levelDo4;
    TextView tv_matchNOPlayer1;
    TextView tv_matchNOPlayer2;
    TextView tv_matchToday_prize1;
    TextView tv_matchToday_prize2;
    TextView tv_matchToday_subject1;
    TextView tv_matchToday_subject2;
    TextView tv_matchTomorrow_prize1;
    TextView tv_matchTomorrow_prize2;
    TextView tv_matchTomorrow_subject1;
    TextView tv_matchTomorrow_subject2;
    private TextView tv_messageSign;
    private TextView tv_name;
    TextView tv_newChance;
    TextView tv_newChanceHawk;
    private TextView tv_nuOfPlayers1;
    private TextView tv_nuOfPlayers2;
    private TextView tv_nuOfPlayers3;
    private TextView tv_nuOfPlayers4;
    private TextView tv_packageSign;
    private TextView tv_point;
    private TextView tv_productCount1;
    private TextView tv_productCount2;
    private TextView tv_productCount3;
    private TextView tv_productCount4;
    private TextView tv_roulleteSign;
    private TextView tv_rozane;
    private TextView tv_sabeghe;
    private TextView tv_sath1;
    private TextView tv_sath2;
    private TextView tv_sath3;
    private TextView tv_sath4;
    private TextView tv_startLeague1;
    private TextView tv_startLeague2;
    private TextView tv_startLeague3;
    private TextView tv_startLeague4;
    TextView tv_startMatch1;
    TextView tv_startMatch2;
    private TextView tv_subject1;
    private TextView tv_subject2;
    private TextView tv_subject3;
    private TextView tv_subject4;
    private TextView tv_taki;
    private TextView tv_tamasha;
    private TextView tv_text;
    private TextView tv_timer;
    private TextView tv_timerAdivery;
    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tv_title3;
    private TextView tv_title4;
    TextView tv_today;
    private TextView tv_tomanPrize;
    TextView tv_tomorrow;
    private TextView tv_totalEarn;
    private TextView tv_totalPrizeSath1;
    private TextView tv_totalPrizeSath2;
    private TextView tv_totalPrizeSath3;
    private TextView tv_totalPrizeSath4;
    TextView tv_totalTodayPrize;
    TextView tv_totalTomorrowPrize;
    TextView twodot0;
    private TextView twodot0Ad;
    TextView twodot0_5;
    TextView twodot0_6;
    TextView twodot1;
    private TextView twodot1Ad;
    TextView twodot1_0;
    TextView twodot1_1;
    TextView twodot1_5;
    TextView twodot1_6;
    TextView twodot2_0;
    TextView twodot2_1;
    TextView twodot3_0;
    TextView twodot3_1;
    TextView twodot4_0;
    TextView twodot4_1;
    private CountDownTimer videoTimer;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    private String adiveryAppId = "YOUR_ADIVERY_APP_ID";
    private String adiveryPlacementIdAll = "YOUR_ADIVERY_PLACEMENT_ID_ALL";
    private String adiveryPlacementIdHour = "YOUR_ADIVERY_PLACEMENT_ID_HOUR";

    private boolean isOpenedNotSeen = false;
    int backPress = 0;
    private int vidTimeSlap=3600;
    private int vidCountMax=4;
    private boolean isHandlerVidRun=false;
    private int timerNow=0;
    private boolean lockPage=false;
    /**
     * Copied from MainActivity when this activity is created. Later changes to MainActivity's
     * values are not picked up.
     */
    private String tapsellVideoZoneId = MainActivity.tapsellVideoZoneId;
    public String tapsellAppKey = MainActivity.tapsellAppKey;
    public String tapsellVideoZoneIdForContinueTamrin = MainActivity.tapsellVideoZoneIdForContinueTamrin;
    public String tapsellVideoZoneIdForExtraTamrin = MainActivity.tapsellVideoZoneIdForExtraTamrin;
    public String tapsellVideoZoneIdForTicketPrize = MainActivity.tapsellVideoZoneIdForTicketPrize;
    public String tapsellVideoZoneIdForGTicketPrize = MainActivity.tapsellVideoZoneIdForGTicketPrize;
    private int sath = 0;
    private int lvl = 0;
    private int subLevel = 0;
    private SathInfoModel sathInfoModel1 = new SathInfoModel();
    private SathInfoModel sathInfoModel2 = new SathInfoModel();
    private SathInfoModel sathInfoModel3 = new SathInfoModel();
    private SathInfoModel sathInfoModel4 = new SathInfoModel();
    boolean isHistoryOpened = false;
    /**
     * Groups digits by thousands, so 1234567 becomes 1,234,567, using the grouping separator of
     * the default locale.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");
    boolean isFinishDialogOpen = false;
    boolean isFinishedLeague1 = false;
    boolean isFinishedLeague2 = false;
    boolean isFinishedLeague3 = false;
    boolean isFinishedLeague4 = false;
    boolean isFinishedMatch1 = false;
    boolean isFinishedMatch2 = false;
    private boolean needShowDiscountDialog = false;

    /**
     * Counts down until lay_vidAdivery is enabled again, or enables it at once if the interval has
     * already elapsed.
     */
    @SuppressLint("SetTextI18n")
    private void startVideoTimer(final int timerNow,final int timerSubmit) {
        // Any running countdown is cancelled first so two timers do not write to tv_timerAdivery
        // at the same time.
        if (videoTimer != null) {
            videoTimer.cancel();
            videoTimer = null;
        }

        // This local shadows the vidTimeSlap field, so the field's 3600 plays no part here.
        // Main.generalInfoModels must hold at least one entry before this runs, or get(0) throws.
        int vidTimeSlap = Main.generalInfoModels.get(0).getElapsVidAdivery();

        // Both arguments are seconds since midnight, so the gap can only be measured within one
        // day.
        int duration = timerNow - timerSubmit;
        // the submit time was before midnight
        if (duration < 0) {
            // Example: submitted at 85800 (23:50), now 600 (00:10): 600 - 85800 = -85200, plus
            // 86400 gives 1200 seconds.
            duration += 24 * 60 * 60;
        }
        // With an interval of 3600 and the 1200 above, 2400 seconds remain and the countdown
        // starts at 40:00. Zero or less means the interval has already passed.
        int remainingDuration = vidTimeSlap - duration;

        // This early path must leave the view in the same state as onFinish below. Keep the two in
        // step when changing either.
        if (remainingDuration <= 0) {
            tv_timerAdivery.setText("00:00");
            lay_vidAdivery.setEnabled(true);
            lay_vidAdivery.setBackgroundResource(R.drawable.tbackactive);
            tv_text.setVisibility(View.VISIBLE);
            tv_timerAdivery.setText("دریافت");
            return;
        }

        // The 1000L makes the millisecond product a long, so a large remainder cannot overflow
        // int. Ticks come once a second.
        videoTimer = new CountDownTimer(remainingDuration * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsRemaining = millisUntilFinished / 1000;
                // Minutes are not wrapped into hours, so an interval above an hour shows values
                // such as 75:00.
                long minutes = secondsRemaining / 60;
                long seconds = secondsRemaining % 60;
                // Locale.US keeps the digits ASCII whatever the device language is.
                tv_timerAdivery.setText(String.format(Locale.US, "%02d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                tv_timerAdivery.setText("00:00");
                // Cleared so the next call finds no finished timer to cancel.
                videoTimer = null;
                lay_vidAdivery.setEnabled(true);
                lay_vidAdivery.setBackgroundResource(R.drawable.tbackactive);
                tv_text.setVisibility(View.VISIBLE);
                tv_timerAdivery.setText("دریافت");
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_match);

        Adivery.configure(getApplication(), adiveryAppId);

        lay_vidAdivery = findViewById(R.id.lay_vidAdivery);
        tv_timerAdivery = findViewById(R.id.tv_timerAdivery);
        tv_text = findViewById(R.id.tv_text);
        if (Main.vidHourDate.equals(Main.today) && Main.vidHourCount >= Main.generalInfoModels.get(0).getNumberVidHourInDayAdivery()) {
            lay_vidAdivery.setEnabled(false);
            tv_text.setText("");
            tv_timerAdivery.setText("______");
        } else {
            int secount1 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
            int vidHourTime = (!Main.vidHourDate.equals(Main.today) ? -300 : Main.vidHourTime);
            startVideoTimer(secount1, vidHourTime);
        }

        Adivery.addGlobalListener(new AdiveryListener() {

            @Override
            public void onRewardedAdLoaded(final String placementId) {
                if (MainActivity.isTest)
                    Toast.makeText(List.this, "تبلیغ آماده شد: " + placementId, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardedAdClosed(final String placementId, final boolean hasReward) {
                if (MainActivity.isTest)
                    Toast.makeText(List.this, "تبلیغ بسته شد - Reward: " + hasReward, Toast.LENGTH_LONG).show();
                progress_loadingT.setVisibility(View.GONE);

                if (hasReward) {

                    if (placementId.equals(adiveryPlacementIdAll)) {
                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                getData("getClient2ByToken", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {

                                        int secount1 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
                                        if (Main.vid.equals(Main.today) && (secount1 - Main.vidTime < 30)) {
                                            if (MainActivity.isTest)
                                                Toast.makeText(List.this, "درخواست ثبت ویدیو ادیوری بیش از اندازه", Toast.LENGTH_SHORT).show();
                                            return;

                                        }

                                        String key = "";
                                        String productTitle = "";
                                        int productId = 0;

                                        if (Main.vidWatchDate.equals(Main.today)) {
                                            Main.vidWatchToday++;
                                        } else {
                                            Main.vidWatchDate = Main.today;
                                            Main.vidWatchToday = 1;
                                        }

                                        if (Main.vid.compareTo(Main.today) != 0) {
                                            Main.vid = Main.today;
                                            Main.vidTime = now;
                                            Main.vidCount++;
                                            Main.vidLimiteCount++;

                                            progressLevel.setProgress(Main.vidLimiteCount * 10);
                                            if (Main.vidLimiteCount >= 10) {
                                                if (Main.vidProduct == 1) {
                                                    key = ("goldenTicket" + Main.today);
                                                    if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                                                        Main.goldenTicket = 0;
                                                        Main.goldenTicketD = Main.today;
                                                    }
                                                    Main.goldenTicket++;
                                                    productTitle = "بلیط طلایی";
                                                    productId = R.mipmap.golden_ticket;
                                                } else if (Main.vidProduct == 2) {
                                                    key = ("newChance" + Main.today);
                                                    if (Main.chanceD.compareTo(Main.today) != 0) {
                                                        Main.chance = 0;
                                                        Main.chanceD = Main.today;
                                                    }
                                                    Main.chance++;
                                                    productTitle = "شانس مجدد";
                                                    productId = R.mipmap.jon;

                                                } else if (Main.vidProduct == 3) {
                                                    key = ("newChance" + Main.today);
                                                    if (Main.chanceD.compareTo(Main.today) != 0) {
                                                        Main.chance = 0;
                                                        Main.chanceD = Main.today;
                                                    }
                                                    Main.chance++;
                                                    productTitle = "شانس مجدد";
                                                    productId = R.mipmap.jon;
                                                }

                                                Main.vidProduct++;
                                                if (Main.vidProduct == 4)
                                                    Main.vidProduct = 1;

                                                Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                                Hawk.put(key, Hawk.get(key, 0) + 1);
                                                updateSigns();

                                                Main.vidLimiteCount = 0;
                                                progressLevel.setProgress(0);
                                                StaticUtils.btnClickAnimate(progressLevel, List.this);
                                                try {

                                                    if (fm == null) {
                                                        fm = getSupportFragmentManager();
                                                    }
                                                    String title = "دریافت " + productTitle;
                                                    String text = " تعداد 1 " + productTitle + " یکروزه دریافت شد ";
                                                    Prize_Dialog prize_dialog1 = new Prize_Dialog(title, text, R.mipmap.noche, productId, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                                                        @Override
                                                        public void onOkClicked() {

                                                        }

                                                        @Override
                                                        public void onYesClicked() {

                                                        }

                                                        @Override
                                                        public void onNoClicked() {

                                                        }
                                                    });
                                                    prize_dialog1.show(fm, "");
                                                } catch (Exception e) {

                                                }
                                            }
                                            StaticUtils.btnClickAnimate(progressLevel, List.this);
                                        } else {
                                            if ((now - Main.vidTime) < vidTimeSlap) {
                                                if (Main.vidCount < 4) {
                                                    Main.vidCount++;
                                                    Main.vidLimiteCount++;

                                                    progressLevel.setProgress(Main.vidLimiteCount * 10);
                                                    StaticUtils.btnClickAnimate(progressLevel, List.this);
                                                    if (Main.vidLimiteCount == 10) {
                                                        if (Main.vidProduct == 1) {
                                                            key = ("goldenTicket" + Main.today);
                                                            if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                                                                Main.goldenTicket = 0;
                                                                Main.goldenTicketD = Main.today;
                                                            }
                                                            Main.goldenTicket++;
                                                            productTitle = "بلیط طلایی";
                                                            productId = R.mipmap.golden_ticket;
                                                        } else if (Main.vidProduct == 2) {
                                                            key = ("newChance" + Main.today);
                                                            if (Main.chanceD.compareTo(Main.today) != 0) {
                                                                Main.chance = 0;
                                                                Main.chanceD = Main.today;
                                                            }
                                                            Main.chance++;
                                                            productTitle = "شانس مجدد";
                                                            productId = R.mipmap.jon;

                                                        } else if (Main.vidProduct == 3) {
                                                            key = ("newChance" + Main.today);
                                                            if (Main.chanceD.compareTo(Main.today) != 0) {
                                                                Main.chance = 0;
                                                                Main.chanceD = Main.today;
                                                            }
                                                            Main.chance++;
                                                            productTitle = "شانس مجدد";
                                                            productId = R.mipmap.jon;
                                                        }

                                                        Main.vidProduct++;
                                                        if (Main.vidProduct == 4)
                                                            Main.vidProduct = 1;

                                                        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                                        Hawk.put(key, Hawk.get(key, 0) + 1);
                                                        updateSigns();

                                                        Main.vidLimiteCount = 0;
                                                        progressLevel.setProgress(0);
                                                        StaticUtils.btnClickAnimate(progressLevel, List.this);
                                                        try {

                                                            if (fm == null) {
                                                                fm = getSupportFragmentManager();
                                                            }
                                                            String title = "دریافت " + productTitle;
                                                            String text = " تعداد 1 " + productTitle + " یکروزه دریافت شد ";
                                                            Prize_Dialog prize_dialog1 = new Prize_Dialog(title, text, R.mipmap.noche, productId, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                                                                @Override
                                                                public void onOkClicked() {

                                                                }

                                                                @Override
                                                                public void onYesClicked() {

                                                                }

                                                                @Override
                                                                public void onNoClicked() {

                                                                }
                                                            });
                                                            prize_dialog1.show(fm, "");
                                                        } catch (Exception e) {

                                                        }
                                                    }
                                                } else {//نمیتواند
                                                    Toast.makeText(List.this, "تا زمان دیدن ویدیو بعدی " + String.valueOf(vidTimeSlap - (now - Main.vidTime)) + "باقی مانده است", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Main.vid = Main.today;
                                                Main.vidTime = now;
                                                Main.vidCount = 1;
                                                Main.vidLimiteCount++;

                                                progressLevel.setProgress(Main.vidLimiteCount * 10);
                                                StaticUtils.btnClickAnimate(progressLevel, List.this);
                                                if (Main.vidLimiteCount == 10) {

                                                    if (Main.vidProduct == 1) {
                                                        key = ("goldenTicket" + Main.today);
                                                        if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                                                            Main.goldenTicket = 0;
                                                            Main.goldenTicketD = Main.today;
                                                        }
                                                        Main.goldenTicket++;
                                                        productTitle = "بلیط طلایی";
                                                        productId = R.mipmap.golden_ticket;
                                                    } else if (Main.vidProduct == 2) {
                                                        key = ("newChance" + Main.today);
                                                        if (Main.chanceD.compareTo(Main.today) != 0) {
                                                            Main.chance = 0;
                                                            Main.chanceD = Main.today;
                                                        }
                                                        Main.chance++;
                                                        productTitle = "شانس مجدد";
                                                        productId = R.mipmap.jon;

                                                    } else if (Main.vidProduct == 3) {
                                                        key = ("newChance" + Main.today);
                                                        if (Main.chanceD.compareTo(Main.today) != 0) {
                                                            Main.chance = 0;
                                                            Main.chanceD = Main.today;
                                                        }
                                                        Main.chance++;
                                                        productTitle = "شانس مجدد";
                                                        productId = R.mipmap.jon;
                                                    }

                                                    Main.vidProduct++;
                                                    if (Main.vidProduct == 4)
                                                        Main.vidProduct = 1;

                                                    Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                                    Hawk.put(key, Hawk.get(key, 0) + 1);
                                                    updateSigns();

                                                    Main.vidLimiteCount = 0;
                                                    progressLevel.setProgress(0);
                                                    StaticUtils.btnClickAnimate(progressLevel, List.this);
                                                    try {

                                                        if (fm == null) {
                                                            fm = getSupportFragmentManager();
                                                        }
                                                        String title = "دریافت " + productTitle;
                                                        String text = " تعداد 1 " + productTitle + " یکروزه دریافت شد ";
                                                        Prize_Dialog prize_dialog1 = new Prize_Dialog(title, text, R.mipmap.noche, productId, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                                                            @Override
                                                            public void onOkClicked() {

                                                            }

                                                            @Override
                                                            public void onYesClicked() {

                                                            }

                                                            @Override
                                                            public void onNoClicked() {

                                                            }
                                                        });
                                                        prize_dialog1.show(fm, "");
                                                    } catch (Exception e) {

                                                    }
                                                }
                                            }
                                        }

                                        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                        postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                if (MainActivity.isTest)
                                                    Toast.makeText(List.this, "اطلاعات مشاهده ویدیو در سابقه کاربر در سرور ذخیره شد", Toast.LENGTH_SHORT).show();
                                                StaticUtils.btnClickAnimate(lay_watchVidForTicket, List.this);
                                                updateSigns();
                                            }

                                            @Override
                                            public void onTryFinished() {
                                            }
                                        }, true, true);

                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, true, true);


                        setVideoView();

                    } else if (placementId.equals(adiveryPlacementIdHour)) {
                        if (MainActivity.isTest)
                            Toast.makeText(List.this, "اعتبارسنجی ", Toast.LENGTH_LONG).show();
                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                getData("getClient2ByToken", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        int secount = Main.hour * 3600 + Main.minute * 60 + Main.secound;
                                        if (Main.vidHourDate.equals(Main.today)) {

                                            if (Main.vidHourCount >= Main.generalInfoModels.get(0).getNumberVidHourInDayAdivery() || (secount - Main.vidHourTime < 180)) {
                                                if (MainActivity.isTest && MainActivity.isTest)
                                                    Toast.makeText(List.this, "درخواست ثبت ویدیو ادیوری بیش از اندازه", Toast.LENGTH_SHORT).show();
                                                return;

                                            }
                                        }


                                        if (Main.vidWatchDate.equals(Main.today)) {
                                            Main.vidWatchToday++;
                                        } else {
                                            Main.vidWatchDate = Main.today;
                                            Main.vidWatchToday = 1;
                                        }

                                        if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                                            Main.goldenTicket = 0;
                                            Main.goldenTicketD = Main.today;
                                        }
                                        Main.goldenTicket++;

                                        final int secount1 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
                                        if (!Main.vidHourDate.equals(Main.today)) {
                                            Main.vidHourDate = Main.today;
                                            Main.vidHourTime = secount1;
                                            Main.vidHourCount = 1;
                                        } else {
                                            Main.vidHourTime = secount1;
                                            Main.vidHourCount = Main.vidHourCount + 1;
                                        }

                                        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                        postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                Intent intent = new Intent("Sign");
                                                intent.setPackage(Objects.requireNonNull(List.this).getPackageName());
                                                sendBroadcast(intent);

                                                final boolean [] canStartLimite = {true};

                                                if (Main.vidHourDate.equals(Main.today)) {
                                                    if (Main.vidHourCount >= Main.generalInfoModels.get(0).getNumberVidHourInDayAdivery())
                                                        canStartLimite[0] = false;
                                                }
                                                if (canStartLimite[0]) {
                                                        int secount1 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
                                                        int vidHourTime = (!Main.vidHourDate.equals(Main.today) ? -300 : Main.vidHourTime);
                                                        startVideoTimer(secount1, vidHourTime);
                                                        lay_vidAdivery.setBackgroundResource(R.drawable.tbackactive);

                                                    }
                                                else{

                                                    lay_vidAdivery.setEnabled(false);
                                                    tv_text.setText("");
                                                    tv_timerAdivery.setText("______");
                                                    lay_vidAdivery.setBackgroundResource(R.drawable.tbacknotactive);

                                                    }
                                                try {
                                                    if (fm == null) {
                                                        fm = getSupportFragmentManager();
                                                    }

                                                    Prize_Dialog prize_dialog1 = new Prize_Dialog("دریافت بلیط طلایی", " تعداد 1 بلیط طلایی یکروزه دریافت شد ", R.mipmap.noche, R.mipmap.golden_ticket, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                                                        @Override
                                                        public void onOkClicked() {

                                                        }

                                                        @Override
                                                        public void onYesClicked() {

                                                        }

                                                        @Override
                                                        public void onNoClicked() {

                                                        }
                                                    });
                                                    prize_dialog1.show(fm, "");
                                                } catch (Exception e) {

                                                }

                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, true, true);
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, true, true);

                    }
                } else {
                    Toast.makeText(List.this, "نمایش ویدیو ناقص بود.", Toast.LENGTH_SHORT).show();
                }

                Adivery.prepareRewardedAd(List.this, adiveryPlacementIdHour);
                if (Main.generalInfoModels.get(0).getAdMode() == 1 || Main.generalInfoModels.get(0).getAdMode() == 2) {
                    Adivery.prepareRewardedAd(List.this, adiveryPlacementIdAll);
                }

            }

            @Override
            public void log(final String placementId, final String message) {
                if (MainActivity.isTest)
                    Toast.makeText(List.this, "ADIVERY: " + message, Toast.LENGTH_LONG).show();
            }
        });

        Adivery.prepareRewardedAd(this, adiveryPlacementIdHour);
        if (Main.generalInfoModels.get(0).getAdMode() == 1 || Main.generalInfoModels.get(0).getAdMode() == 2)
            Adivery.prepareRewardedAd(this, adiveryPlacementIdAll);

        lay_vidAdivery.setOnClickListener(v -> {
            StaticUtils.btnClickAnimate(lay_vidAdivery, List.this);
            getData("getDateTime", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    if (Main.vidHourDate.equals(Main.today) && (Main.vidHourCount >= Main.generalInfoModels.get(0).getNumberVidHourInDayAdivery() || (Main.hour * 3600 + Main.minute * 60 + Main.secound - Main.vidHourTime <= Main.generalInfoModels.get(0).getElapsVidAdivery()))) {
                        lay_vidAdivery.setEnabled(false);
                        tv_text.setText("");
                        tv_timerAdivery.setText("______");
                    } else {
                        if (Adivery.isLoaded(adiveryPlacementIdHour)) {
                            if (MainActivity.isTest)
                                Toast.makeText(List.this, "تبلیغ ساعتی آماده است، در حال نمایش...", Toast.LENGTH_SHORT).show();
                            Adivery.showAd(adiveryPlacementIdHour);
                        } else {
                            Toast.makeText(List.this, "هنوز تبلیغ آماده نشده. اندکی صبر کنید و مجددا تلاش کنید.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onTryFinished() {

                }
            }, true, true);
        });
        vidTimeSlap = Main.generalInfoModels.get(0).getVidTimeSlap();
        vidCountMax = Main.generalInfoModels.get(0).getVidCountMax();
        if (MainActivity.isTest) {
            Toast.makeText(this, "isFirstInMain = " + MainActivity.isFirstInMain, Toast.LENGTH_SHORT).show();
        }

        intentFilter = new IntentFilter("Sign");
        signReceived = new SignReceived();
        ContextCompat.registerReceiver(this, signReceived, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        intentFilter1 = new IntentFilter("Sath");
        sathReceived = new SathReceived();
        ContextCompat.registerReceiver(this, sathReceived, intentFilter1, ContextCompat.RECEIVER_NOT_EXPORTED);
        avatarReceived = new AvatarReceived();
        ContextCompat.registerReceiver(this, avatarReceived, new IntentFilter("Avatar"), ContextCompat.RECEIVER_NOT_EXPORTED);

        tapselVideoAdClass_Ticket = new TapselVideoAdClass_Ticket(List.this);


        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        view5 = findViewById(R.id.view5);

        sath1 = findViewById(R.id.sath1);
        sath2 = findViewById(R.id.sath2);
        sath3 = findViewById(R.id.sath3);
        sath4 = findViewById(R.id.sath4);

        ch_passingSath1 = findViewById(R.id.ch_passingSath1);
        ch_passingSath2 = findViewById(R.id.ch_passingSath2);
        ch_passingSath3 = findViewById(R.id.ch_passingSath3);
        ch_passingSath4 = findViewById(R.id.ch_passingSath4);

        iv_backSath1 = findViewById(R.id.iv_backSath1);
        iv_backSath2 = findViewById(R.id.iv_backSath2);
        iv_backSath3 = findViewById(R.id.iv_backSath3);
        iv_backSath4 = findViewById(R.id.iv_backSath4);

        iv_sathPic1 = findViewById(R.id.iv_sathPic1);
        iv_sathPic2 = findViewById(R.id.iv_sathPic2);
        iv_sathPic3 = findViewById(R.id.iv_sathPic3);
        iv_sathPic4 = findViewById(R.id.iv_sathPic4);

        tv_totalPrizeSath1 = findViewById(R.id.tv_totalPrizeSath1);
        tv_totalPrizeSath2 = findViewById(R.id.tv_totalPrizeSath2);
        tv_totalPrizeSath3 = findViewById(R.id.tv_totalPrizeSath3);
        tv_totalPrizeSath4 = findViewById(R.id.tv_totalPrizeSath4);
        tv_levelDo1 = findViewById(R.id.tv_levelDo1);
        tv_levelDo2 = findViewById(R.id.tv_levelDo2);
        tv_levelDo3 = findViewById(R.id.tv_levelDo3);
        tv_levelDo4 = findViewById(R.id.tv_levelDo4);
        tv_subject1 = findViewById(R.id.tv_subject1);
        tv_subject2 = findViewById(R.id.tv_subject2);
        tv_subject3 = findViewById(R.id.tv_subject3);
        tv_subject4 = findViewById(R.id.tv_subject4);
        tv_sath1 = findViewById(R.id.tv_sath1);
        tv_sath2 = findViewById(R.id.tv_sath2);
        tv_sath3 = findViewById(R.id.tv_sath3);
        tv_sath4 = findViewById(R.id.tv_sath4);

        p1 = findViewById(R.id.p1);
        p2 = findViewById(R.id.p2);
        p3 = findViewById(R.id.p3);
        p4 = findViewById(R.id.p4);

        lay_res1 = findViewById(R.id.lay_res1);
        lay_res2 = findViewById(R.id.lay_res2);
        lay_res3 = findViewById(R.id.lay_res3);
        lay_res4 = findViewById(R.id.lay_res4);

        ads = findViewById(R.id.ads);
        progressLevel = findViewById(R.id.progressLevel);
        progress_loadingT = findViewById(R.id.progress_loadingT);

        iv_product1 = findViewById(R.id.iv_product1);
        iv_product2 = findViewById(R.id.iv_product2);
        iv_product3 = findViewById(R.id.iv_product3);

        lay_timerAd = findViewById(R.id.lay_timerAd);
        twodot1Ad = findViewById(R.id.twodot1Ad);
        twodot0Ad = findViewById(R.id.twodot0Ad);
        s0Ad = findViewById(R.id.s0Ad);
        s1Ad = findViewById(R.id.s1Ad);
        m0Ad = findViewById(R.id.m0Ad);
        m1Ad = findViewById(R.id.m1Ad);
        h0Ad = findViewById(R.id.h0Ad);
        h1Ad = findViewById(R.id.h1Ad);

        lay_tamasha = findViewById(R.id.lay_tamasha);
        tv_tamasha = findViewById(R.id.tv_tamasha);
        lay_watchVidForTicket = findViewById(R.id.lay_watchVidForTicket);
        lay_watchVidForTicket.setOnClickListener(this);

        ch_acceptRules = findViewById(R.id.ch_acceptRules);
        iv_setting = findViewById(R.id.iv_setting);
        iv_package = findViewById(R.id.iv_package);
        iv_chanceMashin = findViewById(R.id.iv_chanceMashin);
        iv_card = findViewById(R.id.iv_card);
        iv_avatar = findViewById(R.id.iv_avatar);
        iv_arrow = findViewById(R.id.iv_arrow);
        iv_foroshgah = findViewById(R.id.iv_foroshgah);

        tv_roulleteSign = findViewById(R.id.tv_roulleteSign);
        tv_packageSign = findViewById(R.id.tv_packageSign);
        iv_message = findViewById(R.id.iv_message);
        tv_messageSign = findViewById(R.id.tv_messageSign);

        lay3 = findViewById(R.id.lay3);
        lay_prizes = findViewById(R.id.lay_prizes);
        sath1 = findViewById(R.id.sath1);
        liv1 = findViewById(R.id.liv1);

        lay_history = findViewById(R.id.lay_history);
        lay_barge = findViewById(R.id.lay_barge);
        iv_arrow = findViewById(R.id.iv_arrow);

        tv_history = findViewById(R.id.tv_history);
        tv_sabeghe = findViewById(R.id.tv_sabeghe);
        tv_rozane = findViewById(R.id.tv_rozane);
        tv_taki = findViewById(R.id.tv_taki);
        tv_delletAllHistory = findViewById(R.id.tv_delletAllHistory);
        tv_name = findViewById(R.id.tv_name);

        tv_point = findViewById(R.id.tv_point);
        tv_totalEarn = findViewById(R.id.tv_totalEarn);


        liv1.setOnClickListener(this);
        lay_history.setOnClickListener(this);

        lay_barge.setOnClickListener(this);
        iv_arrow.setOnClickListener(this);

        tv_history.setOnClickListener(this);
        tv_sabeghe.setOnClickListener(this);
        tv_rozane.setOnClickListener(this);
        tv_taki.setOnClickListener(this);
        tv_delletAllHistory.setOnClickListener(this);

        iv_avatar.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_point.setOnClickListener(this);
        tv_totalEarn.setOnClickListener(this);
        ch_acceptRules.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        iv_foroshgah.setOnClickListener(this);
        iv_chanceMashin.setOnClickListener(this);
        iv_message.setOnClickListener(this);
        iv_package.setOnClickListener(this);

        tv_roulleteSign = findViewById(R.id.tv_roulleteSign);
        tv_packageSign = findViewById(R.id.tv_packageSign);
        tv_messageSign = findViewById(R.id.tv_messageSign);

        pm = findViewById(R.id.pm);

        tv_title1 = findViewById(R.id.tv_title1);
        tv_nuOfPlayers1 = findViewById(R.id.tv_nuOfPlayers1);
        tv_leaguePrize1 = findViewById(R.id.tv_leaguePrize1);
        tv_leagueSubject1 = findViewById(R.id.tv_leagueSubject1);
        iv_leagueSubject1 = findViewById(R.id.iv_leagueSubject1);
        iv_leaguePrize1 = findViewById(R.id.iv_leaguePrize1);

        tv_startLeague1 = findViewById(R.id.tv_startLeague1);
        lay_startLeague1 = findViewById(R.id.lay_startLeague1);
        lay_league1 = findViewById(R.id.lay_league1);
        lay_timer_league1 = findViewById(R.id.lay_timer_league1);

        tv_givePrize1 = findViewById(R.id.tv_givePrize1);

        tv_productCount1 = findViewById(R.id.tv_productCount1);
        iv_product1_ = findViewById(R.id.iv_product1_);

        //leaugue2
        tv_title2 = findViewById(R.id.tv_title2);
        tv_nuOfPlayers2 = findViewById(R.id.tv_nuOfPlayers2);
        tv_leaguePrize2 = findViewById(R.id.tv_leaguePrize2);
        tv_leagueSubject2 = findViewById(R.id.tv_leagueSubject2);
        iv_leagueSubject2 = findViewById(R.id.iv_leagueSubject2);
        iv_leaguePrize2 = findViewById(R.id.iv_leaguePrize2);

        tv_startLeague2 = findViewById(R.id.tv_startLeague2);
        lay_startLeague2 = findViewById(R.id.lay_startLeague2);
        lay_league2 = findViewById(R.id.lay_league2);
        lay_timer_league2 = findViewById(R.id.lay_timer_league2);

        tv_givePrize2 = findViewById(R.id.tv_givePrize2);

        tv_productCount2 = findViewById(R.id.tv_productCount2);
        iv_product2_ = findViewById(R.id.iv_product2_);

        //leaugue3
        tv_title3 = findViewById(R.id.tv_title3);
        tv_nuOfPlayers3 = findViewById(R.id.tv_nuOfPlayers3);
        tv_leaguePrize3 = findViewById(R.id.tv_leaguePrize3);
        tv_leagueSubject3 = findViewById(R.id.tv_leagueSubject3);
        iv_leagueSubject3 = findViewById(R.id.iv_leagueSubject3);
        iv_leaguePrize3 = findViewById(R.id.iv_leaguePrize3);

        tv_startLeague3 = findViewById(R.id.tv_startLeague3);
        lay_startLeague3 = findViewById(R.id.lay_startLeague3);
        lay_league3 = findViewById(R.id.lay_league3);
        lay_timer_league3 = findViewById(R.id.lay_timer_league3);

        tv_givePrize3 = findViewById(R.id.tv_givePrize3);

        tv_productCount3 = findViewById(R.id.tv_productCount3);
        iv_product3_ = findViewById(R.id.iv_product3_);

        //leaugue4
        tv_title4 = findViewById(R.id.tv_title4);
        tv_nuOfPlayers4 = findViewById(R.id.tv_nuOfPlayers4);
        tv_leaguePrize4 = findViewById(R.id.tv_leaguePrize4);
        tv_leagueSubject4 = findViewById(R.id.tv_leagueSubject4);
        iv_leagueSubject4 = findViewById(R.id.iv_leagueSubject4);
        iv_leaguePrize4 = findViewById(R.id.iv_leaguePrize4);

        tv_startLeague4 = findViewById(R.id.tv_startLeague4);
        lay_startLeague4 = findViewById(R.id.lay_startLeague4);
        lay_league4 = findViewById(R.id.lay_league4);
        lay_timer_league4 = findViewById(R.id.lay_timer_league4);

        tv_givePrize4 = findViewById(R.id.tv_givePrize4);
        tv_productCount4 = findViewById(R.id.tv_productCount4);
//Match

        lay_match1 = findViewById(R.id.lay_match1);
        lay_match2 = findViewById(R.id.lay_match2);
        lay_tamrin = findViewById(R.id.lay_tamrin);
        iv_tamrin = findViewById(R.id.iv_tamrin);
        iv_leaderBoard = findViewById(R.id.iv_leaderBoard);
        lay_leaderBoard = findViewById(R.id.lay_leaderBoard);

        isTestLayout = findViewById(R.id.isTestLayout);
        isTestLayout0 = findViewById(R.id.isTestLayout0);
        header = findViewById(R.id.header);

        lay_back = findViewById(R.id.lay_back);

        if (!MainActivity.isTest)
            lay_back.setVisibility(View.GONE);

        lay_yesterdayWinner = findViewById(R.id.lay_yesterdayWinner);
        iv_yesterdayWinner = findViewById(R.id.iv_yesterdayWinner);
        iv_back = findViewById(R.id.iv_back);
        learn = findViewById(R.id.learn);
        iv_plus1 = findViewById(R.id.iv_plus1);
        iv_plus2 = findViewById(R.id.iv_plus2);
        iv_plus3 = findViewById(R.id.iv_plus3);
        tv_goldenTicket = findViewById(R.id.tv_goldenTicket);
        tv_goldenTicketHawk = findViewById(R.id.tv_goldenTicketHawk);
        lay_goldenTicket = findViewById(R.id.lay_goldenTicket);
        lay_flag = findViewById(R.id.lay_flag);
        tv_coin = findViewById(R.id.tv_coin);
        tv_flag = findViewById(R.id.tv_flag);
        tv_diamond = findViewById(R.id.tv_diamond);
        lay_coin = findViewById(R.id.lay_coin);
        tv_newChance = findViewById(R.id.tv_newChance);
        tv_newChanceHawk = findViewById(R.id.tv_newChanceHawk);
        lay_newChance = findViewById(R.id.lay_newChance);
        lay_diamond = findViewById(R.id.lay_diamond);


        tv_startMatch1 = findViewById(R.id.tv_startMatch1);
        tv_startMatch2 = findViewById(R.id.tv_startMatch2);

        tv_today = findViewById(R.id.tv_today);
        tv_tomorrow = findViewById(R.id.tv_tomorrow);

        lay_startMatch1 = findViewById(R.id.lay_startMatch1);
        lay_startMatch2 = findViewById(R.id.lay_startMatch2);

        lay_tomorrow1 = findViewById(R.id.lay_tomorrow1);
        lay_tomorrow2 = findViewById(R.id.lay_tomorrow2);
        lay_todayTitle = findViewById(R.id.lay_todayTitle);
        lay_todayTitle = findViewById(R.id.lay_todayTitle);
        lay_tomorrowTitle = findViewById(R.id.lay_tomorrowTitle);
        lay_timer = findViewById(R.id.lay_timer);
        lay_timerMatch1 = findViewById(R.id.lay_timerMatch1);
        lay_timerMatch2 = findViewById(R.id.lay_timerMatch2);

        tv_totalTodayPrize = findViewById(R.id.tv_totalTodayPrize);
        tv_totalTomorrowPrize = findViewById(R.id.tv_totalTomorrowPrize);
        iv_babakaram = findViewById(R.id.iv_babakaram);
        tv_matchToday_subject1 = findViewById(R.id.tv_matchToday_subject1);
        tv_matchToday_prize1 = findViewById(R.id.tv_matchToday_prize1);
        tv_matchToday_subject2 = findViewById(R.id.tv_matchToday_subject2);
        tv_matchToday_prize2 = findViewById(R.id.tv_matchToday_prize2);

        iv_matchToday_logo1 = findViewById(R.id.iv_matchToday_logo1);
        iv_matchToday_logo2 = findViewById(R.id.iv_matchToday_logo2);

        tv_matchNOPlayer1=findViewById(R.id.tv_matchNOPlayer1);
        tv_matchNOPlayer2=findViewById(R.id.tv_matchNOPlayer2);

        tv_matchTomorrow_subject1 = findViewById(R.id.tv_matchTomorrow_subject1);
        tv_matchTomorrow_prize1 = findViewById(R.id.tv_matchTomorrow_prize1);
        tv_matchTomorrow_subject2 = findViewById(R.id.tv_matchTomorrow_subject2);
        tv_matchTomorrow_prize2 = findViewById(R.id.tv_matchTomorrow_prize2);

        iv_matchTomorrow_logo1 = findViewById(R.id.iv_matchTomorrow_logo1);
        iv_matchTomorrow_logo2 = findViewById(R.id.iv_matchTomorrow_logo2);

        h1 = findViewById(R.id.h1);
        h0 = findViewById(R.id.h0);
        m1 = findViewById(R.id.m1);
        m0 = findViewById(R.id.m0);
        s1 = findViewById(R.id.s1);
        s0 = findViewById(R.id.s0);
        twodot0 = findViewById(R.id.twodot0);
        twodot1 = findViewById(R.id.twodot1);

        h1_5 = findViewById(R.id.h1_5);
        h0_5 = findViewById(R.id.h0_5);
        m1_5 = findViewById(R.id.m1_5);
        m0_5 = findViewById(R.id.m0_5);
        s1_5 = findViewById(R.id.s1_5);
        s0_5 = findViewById(R.id.s0_5);
        twodot0_5 = findViewById(R.id.twodot0_5);
        twodot1_5 = findViewById(R.id.twodot1_5);

        h1_6 = findViewById(R.id.h1_6);
        h0_6 = findViewById(R.id.h0_6);
        m1_6 = findViewById(R.id.m1_6);
        m0_6 = findViewById(R.id.m0_6);
        s1_6 = findViewById(R.id.s1_6);
        s0_6 = findViewById(R.id.s0_6);
        twodot0_6 = findViewById(R.id.twodot0_6);
        twodot1_6 = findViewById(R.id.twodot1_6);

        h1_1 = findViewById(R.id.h1_1);
        h1_0 = findViewById(R.id.h1_0);
        m1_1 = findViewById(R.id.m1_1);
        m1_0 = findViewById(R.id.m1_0);
        s1_1 = findViewById(R.id.s1_1);
        s1_0 = findViewById(R.id.s1_0);
        twodot1_0 = findViewById(R.id.twodot1_0);
        twodot1_1 = findViewById(R.id.twodot1_1);

        h2_1 = findViewById(R.id.h2_1);
        h2_0 = findViewById(R.id.h2_0);
        m2_1 = findViewById(R.id.m2_1);
        m2_0 = findViewById(R.id.m2_0);
        s2_1 = findViewById(R.id.s2_1);
        s2_0 = findViewById(R.id.s2_0);
        twodot2_0 = findViewById(R.id.twodot2_0);
        twodot2_1 = findViewById(R.id.twodot2_1);

        h3_1 = findViewById(R.id.h3_1);
        h3_0 = findViewById(R.id.h3_0);
        m3_1 = findViewById(R.id.m3_1);
        m3_0 = findViewById(R.id.m3_0);
        s3_1 = findViewById(R.id.s3_1);
        s3_0 = findViewById(R.id.s3_0);
        twodot3_0 = findViewById(R.id.twodot3_0);
        twodot3_1 = findViewById(R.id.twodot3_1);

        h4_1 = findViewById(R.id.h4_1);
        h4_0 = findViewById(R.id.h4_0);
        m4_1 = findViewById(R.id.m4_1);
        m4_0 = findViewById(R.id.m4_0);
        s4_1 = findViewById(R.id.s4_1);
        s4_0 = findViewById(R.id.s4_0);
        twodot4_0 = findViewById(R.id.twodot4_0);
        twodot4_1 = findViewById(R.id.twodot4_1);

        tv_tomanPrize = findViewById(R.id.tv_tomanPrize);
        tv_dollarPrize = findViewById(R.id.tv_dollarPrize);
        tv_euroPrize = findViewById(R.id.tv_euroPrize);

        if (MainActivity.market == 1) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore1() == 1)
                iv_babakaram.setVisibility(View.VISIBLE);
            else
                iv_babakaram.setVisibility(View.GONE);
        } else if (MainActivity.market == 2//مایکت
                ) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore2() == 1)
                iv_babakaram.setVisibility(View.VISIBLE);
            else
                iv_babakaram.setVisibility(View.GONE);
        } else if (MainActivity.market == 3) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore3() == 1)
                iv_babakaram.setVisibility(View.VISIBLE);
            else
                iv_babakaram.setVisibility(View.GONE);
        } else if (MainActivity.market == 4) {
            if (Main.generalInfoModels.get(0).getActiveQuizCraftLinkStore4() == 1)
                iv_babakaram.setVisibility(View.VISIBLE);
            else
                iv_babakaram.setVisibility(View.GONE);

        }

        if (Main.generalInfoModels.size() > 0) {
            pm.setText(Main.generalInfoModels.get(0).getShortMessageInListActivity());

        }

            iv_babakaram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (MainActivity.market == 1) {

                        Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                        launchIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore1()));
                        try {
                            startActivity(launchIntent);
                        } catch (Exception e) {
                            Toast.makeText(List.this, "جهت دیدن محصولات ، لطفا کافه بازار را نصب کنید", Toast.LENGTH_SHORT).show();
                        }


                    } else if (MainActivity.market == 2) {
                        Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                        launchIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore2()));
                        try {
                            startActivity(launchIntent);
                        } catch (Exception e) {
                            Toast.makeText(List.this, "جهت دیدن محصولات ، لطفا مایکت را نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    } else if (MainActivity.market == 3) {
                        Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                        launchIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore3()));
                        try {
                            startActivity(launchIntent);
                        } catch (Exception e) {
                            Toast.makeText(List.this, "جهت دیدن محصولات ، لطفا استور مورد نظر را نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    } else if (MainActivity.market == 4) {
                        Intent launchIntent = new Intent(Intent.ACTION_VIEW);
                        launchIntent.setData(Uri.parse(Main.generalInfoModels.get(0).getQuizCraftLinkStore4()));
                        try {
                            startActivity(launchIntent);
                        } catch (Exception e) {
                            Toast.makeText(List.this, "جهت دیدن محصولات ، لطفا استور مورد نظر را نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        if (Main.generalInfoModels.size() > 0)
            updateSath();
        else {
            getData("getGeneralInfo", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    updateSath();
                }

                @Override
                public void onTryFinished() {

                }
            }, true, true);

        }

        if (MainActivity.isTest) {
            isTestLayout0.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
        } else {
            isTestLayout0.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
        }

        lay_tamrin.setOnClickListener(this);
        iv_tamrin.setOnClickListener(this);
        iv_leaderBoard.setOnClickListener(this);

        lay_yesterdayWinner.setOnClickListener(this);
        iv_yesterdayWinner.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        learn.setOnClickListener(this);
        iv_plus1.setOnClickListener(this);
        iv_plus2.setOnClickListener(this);
        iv_plus3.setOnClickListener(this);
        tv_goldenTicket.setOnClickListener(this);
        tv_goldenTicketHawk.setOnClickListener(this);
        lay_goldenTicket.setOnClickListener(this);
        lay_flag.setOnClickListener(this);
        tv_coin.setOnClickListener(this);
        tv_flag.setOnClickListener(this);
        lay_coin.setOnClickListener(this);
        tv_newChance.setOnClickListener(this);

        tv_diamond.setOnClickListener(this);
        lay_diamond.setOnClickListener(this);

        tv_newChanceHawk.setOnClickListener(this);
        lay_newChance.setOnClickListener(this);

        lay_startMatch1.setOnClickListener(this);
        tv_startMatch1.setOnClickListener(this);
        lay_startMatch2.setOnClickListener(this);
        tv_startMatch2.setOnClickListener(this);

        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                getData("getClient2ByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        if (Main.clients2.get(0).getPhone().isEmpty()) {
                            int sdk = 0;
                            String str2 = "NotAvalable";
                            String deviceName = "NotAvalable";
                            try {
                                str2 = Build.VERSION.RELEASE;
                            } catch (Exception ignored) {
                            }
                            try {
                                sdk = Build.VERSION.SDK_INT;
                            } catch (Exception ignored) {
                            }
                            try {
                                deviceName = StaticUtils.getDeviceName();
                            } catch (Exception ignored) {
                            }
                            try {
                                Main.userDevicePeroperty = "Sto." + MainActivity.market + " " + "dev." + deviceName + " " + "Ver." + str2 + " " + "Sdk." + sdk + " " + "AppVer." + MainActivity.appVersionCode;
                            } catch (Exception e) {
                                Main.userDevicePeroperty = "NotEvalable";
                            }

                            Main.clients2.get(0).setPhone(Main.userDevicePeroperty);

                            postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                @Override
                                public void onMethodFinished() {

                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, true, true);
                        }
                        if (MainActivity.isTest) {
                            Main.exitMatch = false;
                        }
                        if (Main.exitMatch) {
                            Intent intent = new Intent(List.this, MainActivity.class);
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

                        else {
                            getData("getMatchByDate", new MethodFinished() {

                                @Override
                                public void onMethodFinished() {
                                    getData("getMatchTomorrow", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {

                                            if (fm == null) {
                                                fm = getSupportFragmentManager();
                                            }
                                            Fragment prev = fm.findFragmentByTag("Open");
                                            if (prev != null) {
                                                ((DialogFragment) prev).dismissAllowingStateLoss();
                                            }
                                            updateUI();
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

                    @Override
                    public void onTryFinished() {

                    }
                }, false, false);
            }

            @Override
            public void onTryFinished() {

            }
        }, true, false);
    }

    // Refreshes the four stage panels (visibility, colours, images, progress and prize text)
    // and sets their click handlers: open the current stage, or show a lock / solved notice.
    private void updateSath()
    {

        // Reads entry 0 of Main.generalInfoModels, so that list must be filled before this runs;
        // an empty list throws IndexOutOfBoundsException here.
        sathInfoModel1 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath1Info());
        sathInfoModel2 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath2Info());
        sathInfoModel3 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath3Info());
        sathInfoModel4 = getSathInfoFromJson(Main.generalInfoModels.get(0).getSath4Info());

        // Flattens level and sub-level into one running count at three sub-levels per level. For
        // example, lvl 5 and subLevel 2 give 4*3+2 = 14, shown as "14/300". The count reaches the
        // fixed 300 only at lvl 100, subLevel 3.
        int tempSubLvl = ((Main.lvl-1)*3) + Main.subLevel;

        // A panel is shown only when its flag is exactly 1; any other value removes it from the
        // layout.
        if (sathInfoModel1.getIsActiveSath()==1)
            sath1.setVisibility(View.VISIBLE);
        else
            sath1.setVisibility(View.GONE);

        if (sathInfoModel2.getIsActiveSath()==1)
            sath2.setVisibility(View.VISIBLE);
        else
            sath2.setVisibility(View.GONE);

        if (sathInfoModel3.getIsActiveSath()==1)
            sath3.setVisibility(View.VISIBLE);
        else
            sath3.setVisibility(View.GONE);

        if (sathInfoModel4.getIsActiveSath()==1)
            sath4.setVisibility(View.VISIBLE);
        else
            sath4.setVisibility(View.GONE);

        // Main.sath picks the current stage. The current panel is green, panels below it are
        // yellow and panels above it are white. Main.sath 5 means all four are finished, so every
        // panel is yellow. For any value outside 1 to 5, no branch runs and the colours, images
        // and progress text keep whatever they held before.
        if (Main.sath==1)
        {
            tv_levelDo1.setTextColor(Color.GREEN);
            tv_totalPrizeSath1.setTextColor(Color.GREEN);
            tv_sath1.setTextColor(Color.GREEN);
            tv_subject1.setTextColor(Color.GREEN);
            p1.setTextColor(Color.GREEN);

            tv_levelDo2.setTextColor(Color.WHITE);
            tv_totalPrizeSath2.setTextColor(Color.WHITE);
            tv_sath2.setTextColor(Color.WHITE);
            tv_subject2.setTextColor(Color.WHITE);
            p2.setTextColor(Color.WHITE);

            tv_levelDo3.setTextColor(Color.WHITE);
            tv_totalPrizeSath3.setTextColor(Color.WHITE);
            tv_sath3.setTextColor(Color.WHITE);
            tv_subject3.setTextColor(Color.WHITE);
            p3.setTextColor(Color.WHITE);

            tv_levelDo4.setTextColor(Color.WHITE);
            tv_totalPrizeSath4.setTextColor(Color.WHITE);
            tv_sath4.setTextColor(Color.WHITE);
            tv_subject4.setTextColor(Color.WHITE);
            p4.setTextColor(Color.WHITE);

            // ok1 marks the current stage, ok2 a passed one and ok4 one not reached yet.
            ch_passingSath1.setImageResource(R.mipmap.ok1);
            ch_passingSath2.setImageResource(R.mipmap.ok4);
            ch_passingSath3.setImageResource(R.mipmap.ok4);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.book);
            iv_sathPic2.setImageResource(R.mipmap.rank_null);
            iv_sathPic3.setImageResource(R.mipmap.rank_null);
            iv_sathPic4.setImageResource(R.mipmap.rank_null);

            // Only the current stage shows live progress; later stages show a fixed 0/300.
            tv_levelDo1.setText((tempSubLvl)+"/300");
            tv_levelDo2.setText("0/300");
            tv_levelDo3.setText("0/300");
            tv_levelDo4.setText("0/300");

            // withicon is the background for the current and later stages, and gold is used for
            // stages already passed.
            iv_backSath1.setImageResource(R.mipmap.withicon);
            iv_backSath2.setImageResource(R.mipmap.withicon);
            iv_backSath3.setImageResource(R.mipmap.withicon);
            iv_backSath4.setImageResource(R.mipmap.withicon);

            // The lay_res rows are visible for the current and later stages and hidden for passed
            // ones.
            lay_res1.setVisibility(View.VISIBLE);
            lay_res2.setVisibility(View.VISIBLE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        }
        else if (Main.sath==2)
        {
            tv_levelDo1.setTextColor(Color.YELLOW);
            tv_totalPrizeSath1.setTextColor(Color.YELLOW);
            tv_sath1.setTextColor(Color.YELLOW);
            tv_subject1.setTextColor(Color.YELLOW);
            p1.setTextColor(Color.YELLOW);

            tv_levelDo2.setTextColor(Color.GREEN);
            tv_totalPrizeSath2.setTextColor(Color.GREEN);
            tv_sath2.setTextColor(Color.GREEN);
            tv_subject2.setTextColor(Color.GREEN);
            p2.setTextColor(Color.GREEN);

            tv_levelDo3.setTextColor(Color.WHITE);
            tv_totalPrizeSath3.setTextColor(Color.WHITE);
            tv_sath3.setTextColor(Color.WHITE);
            tv_subject3.setTextColor(Color.WHITE);
            p3.setTextColor(Color.WHITE);

            tv_levelDo4.setTextColor(Color.WHITE);
            tv_totalPrizeSath4.setTextColor(Color.WHITE);
            tv_sath4.setTextColor(Color.WHITE);
            tv_subject4.setTextColor(Color.WHITE);
            p4.setTextColor(Color.WHITE);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok1);
            ch_passingSath3.setImageResource(R.mipmap.ok4);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.book);
            iv_sathPic3.setImageResource(R.mipmap.rank_null);
            iv_sathPic4.setImageResource(R.mipmap.rank_null);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText(tempSubLvl+"/300");
            tv_levelDo3.setText("0/300");
            tv_levelDo4.setText("0/300");

            iv_backSath1.setImageResource(R.mipmap.gold);
            iv_backSath2.setImageResource(R.mipmap.withicon);
            iv_backSath3.setImageResource(R.mipmap.withicon);
            iv_backSath4.setImageResource(R.mipmap.withicon);

            // Stage 1 is passed here, so its progress is fixed at 300/300 instead of using
            // tempSubLvl.
            lay_res1.setVisibility(View.GONE);
            lay_res2.setVisibility(View.VISIBLE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        }
        else if (Main.sath==3)
        {
            tv_levelDo1.setTextColor(Color.YELLOW);
            tv_totalPrizeSath1.setTextColor(Color.YELLOW);
            tv_sath1.setTextColor(Color.YELLOW);
            tv_subject1.setTextColor(Color.YELLOW);
            p1.setTextColor(Color.YELLOW);

            tv_levelDo2.setTextColor(Color.YELLOW);
            tv_totalPrizeSath2.setTextColor(Color.YELLOW);
            tv_sath2.setTextColor(Color.YELLOW);
            tv_subject2.setTextColor(Color.YELLOW);
            p2.setTextColor(Color.YELLOW);

            tv_levelDo3.setTextColor(Color.GREEN);
            tv_totalPrizeSath3.setTextColor(Color.GREEN);
            tv_sath3.setTextColor(Color.GREEN);
            tv_subject3.setTextColor(Color.GREEN);
            p3.setTextColor(Color.GREEN);

            tv_levelDo4.setTextColor(Color.WHITE);
            tv_totalPrizeSath4.setTextColor(Color.WHITE);
            tv_sath4.setTextColor(Color.WHITE);
            tv_subject4.setTextColor(Color.WHITE);
            p4.setTextColor(Color.WHITE);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok2);
            ch_passingSath3.setImageResource(R.mipmap.ok1);
            ch_passingSath4.setImageResource(R.mipmap.ok4);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.chek1);
            iv_sathPic3.setImageResource(R.mipmap.book);
            iv_sathPic4.setImageResource(R.mipmap.rank_null);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText(tempSubLvl+"/300");
            tv_levelDo4.setText("0/300");

            iv_backSath1.setImageResource(R.mipmap.gold);
            iv_backSath2.setImageResource(R.mipmap.gold);
            iv_backSath3.setImageResource(R.mipmap.withicon);
            iv_backSath4.setImageResource(R.mipmap.withicon);

            lay_res1.setVisibility(View.GONE);
            lay_res2.setVisibility(View.GONE);
            lay_res3.setVisibility(View.VISIBLE);
            lay_res4.setVisibility(View.VISIBLE);

        }
        else if (Main.sath==4)
        {
            tv_levelDo1.setTextColor(Color.YELLOW);
            tv_totalPrizeSath1.setTextColor(Color.YELLOW);
            tv_sath1.setTextColor(Color.YELLOW);
            tv_subject1.setTextColor(Color.YELLOW);
            p1.setTextColor(Color.YELLOW);

            tv_levelDo2.setTextColor(Color.YELLOW);
            tv_totalPrizeSath2.setTextColor(Color.YELLOW);
            tv_sath2.setTextColor(Color.YELLOW);
            tv_subject2.setTextColor(Color.YELLOW);
            p2.setTextColor(Color.YELLOW);

            tv_levelDo3.setTextColor(Color.YELLOW);
            tv_totalPrizeSath3.setTextColor(Color.YELLOW);
            tv_sath3.setTextColor(Color.YELLOW);
            tv_subject3.setTextColor(Color.YELLOW);
            p3.setTextColor(Color.YELLOW);

            tv_levelDo4.setTextColor(Color.GREEN);
            tv_totalPrizeSath4.setTextColor(Color.GREEN);
            tv_sath4.setTextColor(Color.GREEN);
            tv_subject4.setTextColor(Color.GREEN);
            p4.setTextColor(Color.GREEN);

            ch_passingSath1.setImageResource(R.mipmap.ok2);
            ch_passingSath2.setImageResource(R.mipmap.ok2);
            ch_passingSath3.setImageResource(R.mipmap.ok2);
            ch_passingSath4.setImageResource(R.mipmap.ok1);

            iv_sathPic1.setImageResource(R.mipmap.chek1);
            iv_sathPic2.setImageResource(R.mipmap.chek1);
            iv_sathPic3.setImageResource(R.mipmap.chek1);
            iv_sathPic4.setImageResource(R.mipmap.book);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText("300/300");
            tv_levelDo4.setText(tempSubLvl+"/300");

            iv_backSath1.setImageResource(R.mipmap.gold);
            iv_backSath2.setImageResource(R.mipmap.gold);
            iv_backSath3.setImageResource(R.mipmap.gold);
            iv_backSath4.setImageResource(R.mipmap.withicon);

            // With Main.sath 4, only the last panel stays unfinished.
            lay_res1.setVisibility(View.GONE);
            lay_res2.setVisibility(View.GONE);
            lay_res3.setVisibility(View.GONE);
            lay_res4.setVisibility(View.VISIBLE);

        }
        else if (Main.sath==5)
        {
            tv_levelDo1.setTextColor(Color.YELLOW);
            tv_totalPrizeSath1.setTextColor(Color.YELLOW);
            tv_sath1.setTextColor(Color.YELLOW);
            tv_subject1.setTextColor(Color.YELLOW);
            p1.setTextColor(Color.YELLOW);

            tv_levelDo2.setTextColor(Color.YELLOW);
            tv_totalPrizeSath2.setTextColor(Color.YELLOW);
            tv_sath2.setTextColor(Color.YELLOW);
            tv_subject2.setTextColor(Color.YELLOW);
            p2.setTextColor(Color.YELLOW);

            tv_levelDo3.setTextColor(Color.YELLOW);
            tv_totalPrizeSath3.setTextColor(Color.YELLOW);
            tv_sath3.setTextColor(Color.YELLOW);
            tv_subject3.setTextColor(Color.YELLOW);
            p3.setTextColor(Color.YELLOW);

            tv_levelDo4.setTextColor(Color.YELLOW);
            tv_totalPrizeSath4.setTextColor(Color.YELLOW);
            tv_sath4.setTextColor(Color.YELLOW);
            tv_subject4.setTextColor(Color.YELLOW);
            p4.setTextColor(Color.YELLOW);

            // Every stage is complete, so all four panels get the same images, full 300/300
            // progress and gold backgrounds.
            ch_passingSath1.setImageResource(R.mipmap.chek1);
            ch_passingSath2.setImageResource(R.mipmap.chek1);
            ch_passingSath3.setImageResource(R.mipmap.chek1);
            ch_passingSath4.setImageResource(R.mipmap.chek1);

            iv_sathPic1.setImageResource(R.mipmap.book);
            iv_sathPic2.setImageResource(R.mipmap.book);
            iv_sathPic3.setImageResource(R.mipmap.book);
            iv_sathPic4.setImageResource(R.mipmap.book);

            tv_levelDo1.setText("300/300");
            tv_levelDo2.setText("300/300");
            tv_levelDo3.setText("300/300");
            tv_levelDo4.setText("300/300");

            iv_backSath1.setImageResource(R.mipmap.gold);
            iv_backSath2.setImageResource(R.mipmap.gold);
            iv_backSath3.setImageResource(R.mipmap.gold);
            iv_backSath4.setImageResource(R.mipmap.gold);

            lay_res1.setVisibility(View.GONE);
            lay_res2.setVisibility(View.GONE);
            lay_res3.setVisibility(View.GONE);
            lay_res4.setVisibility(View.GONE);

        }

        // Prize and subject text are set after the branch, for every Main.sath value, including
        // values that match no branch.
        tv_totalPrizeSath1.setText(df.format(sathInfoModel1.getTotalPrize()) + " تومان");
        tv_totalPrizeSath2.setText(df.format(sathInfoModel2.getTotalPrize()) + " تومان");
        tv_totalPrizeSath3.setText(df.format(sathInfoModel3.getTotalPrize()) + " تومان");
        tv_totalPrizeSath4.setText(df.format(sathInfoModel4.getTotalPrize()) + " تومان");

        // The subject code is converted to display text by StaticUtils.getSathSubject.
        tv_subject1.setText(StaticUtils.getSathSubject(sathInfoModel1.getSubject()));
        tv_subject2.setText(StaticUtils.getSathSubject(sathInfoModel2.getSubject()));
        tv_subject3.setText(StaticUtils.getSathSubject(sathInfoModel3.getSubject()));
        tv_subject4.setText(StaticUtils.getSathSubject(sathInfoModel4.getSubject()));

        // setOnClickListener replaces the previous listener, so calling updateSath again does not
        // stack handlers. The handlers read Main.sath when tapped, not when set.
        sath1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The press animation runs before the branch, so it plays whether the tap opens
                // the stage or only shows a notice.
                StaticUtils.btnClickAnimate(iv_sathPic1,List.this);
                // Stage 1 has no locked case. Every value other than 1, including 0, falls to the
                // solved notice.
                if (Main.sath==1) {

                    // The "sath" extra tells LevelsActivity which stage to open, from 1 to 4.
                    startActivity(new Intent(List.this, LevelsActivity.class)
                            .putExtra("sath", 1));

                }
                else
                {
                    // The toast appears only in test mode. The dialog below is shown either way.
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();

                    // Showing a DialogFragment after the activity has saved its state throws
                    // IllegalStateException. The empty catch drops any such failure, so the tap
                    // then shows nothing.
                    try {

                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        // All three callbacks are empty, so closing the notice changes no state.
                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("حل شده!","این سطح را قبلا بازی کرده اید.",R.mipmap.noche,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }

            }
        });

        sath2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_sathPic2,List.this);
                // The three branches compare this panel's number with Main.sath. Equal opens the
                // stage, lower shows the lock notice naming the previous stage, and higher shows
                // the solved notice.
                if (Main.sath==2) {
                    startActivity(new Intent(List.this, LevelsActivity.class)
                            .putExtra("sath", 2));
                }
                else if (Main.sath<2)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "ابتدا سطح 1 را کامل کنید!", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("قفل است!","ابتدا سطح 1 را کامل کنید!",R.mipmap.lvllock,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
                else if (Main.sath>2)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("حل شده!","این سطح را قبلا بازی کرده اید.",R.mipmap.noche,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
            }
        });

        sath3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_sathPic3,List.this);
                // This follows the same rule as panel 2, shifted one stage: 3 opens, 1 or 2 are
                // locked, and 4 or 5 show as solved.
                if (Main.sath==3) {
                    startActivity(new Intent(List.this, LevelsActivity.class)
                            .putExtra("sath", 3));
                }
                else if (Main.sath<3)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "ابتدا سطح 2 را کامل کنید!", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("قفل است!","ابتدا سطح 2 را کامل کنید!",R.mipmap.lvllock,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
                else if (Main.sath>3)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("حل شده!","این سطح را قبلا بازی کرده اید.",R.mipmap.noche,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
            }
        });

        sath4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_sathPic4,List.this);
                // Panel 4 opens only at Main.sath 4. Only 5 shows it as solved, since there is no
                // later stage.
                if (Main.sath==4) {
                    startActivity(new Intent(List.this, LevelsActivity.class)
                            .putExtra("sath", 4));
                }
                else if (Main.sath<4)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "ابتدا سطح 3 را کامل کنید!", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("قفل است!","ابتدا سطح 3 را کامل کنید!",R.mipmap.lvllock,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
                else if (Main.sath>4)
                {
                    if (MainActivity.isTest)
                        Toast.makeText(List.this, "این سطح را قبلا بازی کرده اید.", Toast.LENGTH_SHORT).show();

                    try {
                        if(fm ==null)
                            fm = getSupportFragmentManager();

                        Notice_Dialog.PublicNoticeListener pl = new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }
                            @Override
                            public void onNoClicked() {
                            }
                            @Override
                            public void onOkClicked() {
                            }
                        };
                        Notice_Dialog nd = new Notice_Dialog("حل شده!","این سطح را قبلا بازی کرده اید.",R.mipmap.noche,false, 0, true, false,pl);
                        nd.show(fm, "DIALOG FRAGMENT");
                    }
                    catch (Exception e)
                    {}
                }
            }
        });
    }

    /**
     * Gson returns an object whose fields are only those present in the JSON. Malformed JSON
     * throws JsonSyntaxException to the caller.
     */
    private SathInfoModel getSathInfoFromJson(String s) {
        return new Gson().fromJson(s, SathInfoModel.class);
    }

    /**
     * Rebuilds the whole screen from Main's lists, so it must run after those lists are filled. It
     * reads generalInfoModels.get(0) unconditionally, so that list must not be empty.
     */
    private void updateLeague(DecimalFormat prizeDecimalFormat) {
        // Groups digits in threes with the default locale's separator, e.g. 1500000 becomes
        // "1,500,000".
        DecimalFormat formatter = new DecimalFormat("###,###,###");
        // Running totals per currency across all three pictorial lists. A prize whose currency
        // string matches none of the three cases is left out of every total.
        int prize_l = 0, prize_lD = 0, prize_lE = 0;
        for (int i = 0; i < Main.pPictorialModelArray.size(); i++) {
            switch (Main.pPictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    prize_l += Main.pPictorialModelArray.get(i).getPrize();
                    break;
                case "دلار":
                    prize_lD += Main.pPictorialModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    prize_lE += Main.pPictorialModelArray.get(i).getPrize();
                    break;
            }
        }
        for (int i = 0; i < Main.qPictorialModelArray.size(); i++) {

            switch (Main.qPictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    prize_l += Main.qPictorialModelArray.get(i).getPrize();
                    break;
                case "دلار":
                    prize_lD += Main.qPictorialModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    prize_lE += Main.qPictorialModelArray.get(i).getPrize();
                    break;

            }
        }

        for (int i = 0; i < Main.fPictorialModelArray.size(); i++) {

            switch (Main.fPictorialModelArray.get(i).getCurency()) {
                case "تومان":
                    prize_l += Main.fPictorialModelArray.get(i).getPrize();
                    break;
                case "دلار":
                    prize_lD += Main.fPictorialModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    prize_lE += Main.fPictorialModelArray.get(i).getPrize();
                    break;

            }
        }
        // The coin layout is only ever made visible here, never hidden. Whatever visibility it
        // starts with stays unless the flag is 1.
        if (Main.generalInfoModels.get(0).getIsActiveCoin() == 1)
            lay_coin.setVisibility(View.VISIBLE);
        // A currency total of zero or less hides its line instead of showing "0".
        if (prize_l > 0)
            tv_tomanPrize.setText(formatter.format(prize_l) + " تومان");
        else
            tv_tomanPrize.setVisibility(View.GONE);
        // The dollar total is appended to the toman line as "<toman> + <dollar>". It also gets its
        // own line below.
        if (prize_lD > 0)
            tv_tomanPrize.setText(tv_tomanPrize.getText().toString() + " + " + formatter.format(prize_lD) + " دلار");
        if (prize_lD > 0)
            tv_dollarPrize.setText(formatter.format(prize_lD) + " دلار");
        else
            tv_dollarPrize.setVisibility(View.GONE);
        if (prize_lE > 0)
            tv_euroPrize.setText(formatter.format(prize_lE) + " یورو");
        else
            tv_euroPrize.setVisibility(View.GONE);

        // Both branches map leagueTimeMode the same way: "0" selects the normal league and "1" the
        // timed league.
        if (MainActivity.isTest) {
            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("0")) {
                showLeagueNormal = true;
                showLeagueTiming = false;
            } else if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                showLeagueNormal = false;
                showLeagueTiming = true;
            }
        } else {
            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("0")) {
                showLeagueNormal = true;
                showLeagueTiming = false;
            } else if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
                showLeagueNormal = false;
                showLeagueTiming = true;
            }
        }

        // Hide every card first so that a list emptied since the last call does not leave a stale
        // card visible.
        lay_league1.setVisibility(View.GONE);
        lay_league2.setVisibility(View.GONE);
        lay_league3.setVisibility(View.GONE);
        lay_league4.setVisibility(View.GONE);

        // The cards are filled only in timing mode. In normal mode all four stay hidden from the
        // step above.
        if (showLeagueTiming) {
            {
                if (Main.qPictorialModelArray.size() > 0) {
                    lay_league1.setVisibility(View.VISIBLE);
                    setBack(Main.qPictorialModelArray.get(0).getLeagueSubject(), lay_league1);
                    // Alpha only dims the start label when the league is not active (1). It does
                    // not disable the label or its click listener.
                    if (Main.qPictorialModelArray.get(0).getActive() == 1)
                        tv_startLeague1.setAlpha(1.0f);
                    else
                        tv_startLeague1.setAlpha(.3f);
                    tv_title1.setText(Main.qPictorialModelArray.get(0).getLeagueName());
                    // The green background is set only when the name matches and is never cleared
                    // here. The title otherwise keeps its layout background.
                    if (Main.qPictorialModelArray.get(0).getLeagueName().contains("قهرمانان"))
                        tv_title1.setBackgroundResource(R.drawable.green_curser);
                    tv_nuOfPlayers1.setText(String.valueOf(Main.qPictorialModelArray.get(0).getNuOfPlayers()));
                    tv_leaguePrize1.setText(formatter.format(Main.qPictorialModelArray.get(0).getPrize()) + " " + Main.qPictorialModelArray.get(0).getCurency());
                    // The suffix depends only on the currency. Every currency other than "دلار"
                    // gets the second suffix.
                    String suf = (Main.qPictorialModelArray.get(0).getCurency().equals("دلار")) ? (" پازلی ") : (" تار ");
                    tv_leagueSubject1.setText(StaticUtils.getMatchNameById(Main.qPictorialModelArray.get(0).getLeagueSubject()) + suf);
                    iv_leagueSubject1.setImageResource(StaticUtils.getMatchLogoById(Main.qPictorialModelArray.get(0).getLeagueSubject()));
                    // The type check comes after the generic logo so that a "QPictorial" league
                    // replaces the subject logo.
                    if (Main.qPictorialModelArray.get(0).getType().equals("QPictorial"))
                        iv_leagueSubject1.setImageResource(R.mipmap.guesslogo);
                    if (Main.qPictorialModelArray.get(0).getCurency().equals("دلار"))
                        iv_leaguePrize1.setImageResource(R.mipmap.dolar);

                    else
                        iv_leaguePrize1.setImageResource(R.mipmap.toman1);

                    // A league number of 0 is written back into the shared model as 1. The card
                    // therefore never shows 0, and later readers of the model see 1.
                    if (Main.qPictorialModelArray.get(0).getLeagueNo() == 0)
                        Main.qPictorialModelArray.get(0).setLeagueNo(1);
                    tv_productCount1.setText(String.valueOf(Main.qPictorialModelArray.get(0).getLeagueNo()));
                    configTimer_league1();
                    // Tapping the label itself always opens the start dialog, whether or not the
                    // label is enabled.
                    tv_startLeague1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague1, List.this);
                            startLeague1();
                        }
                    });
                    // Tapping the surrounding layout checks whether the label is enabled. If it is
                    // not, this opens WinnerBoard with the same league's details instead of the
                    // start dialog.
                    lay_startLeague1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague1, List.this);
                            if (tv_startLeague1.isEnabled())
                                startLeague1();
                            else {
                                Intent StartWinnerBoard = new Intent(List.this, WinnerBoard.class);
                                StartWinnerBoard.putExtra("MatchType", Main.qPictorialModelArray.get(0).getType());
                                // MatchNo is 0 because cards 1 to 3 always read element 0 of their
                                // own list. "MatchTime" is put twice with the same value, so the
                                // second put only overwrites it.
                                StartWinnerBoard.putExtra("MatchNo", 0);
                                StartWinnerBoard.putExtra("MatchTime", Main.qPictorialModelArray.get(0).getAnswerTime());
                                StartWinnerBoard.putExtra("MatchSubject", Main.qPictorialModelArray.get(0).getLeagueSubject());
                                StartWinnerBoard.putExtra("MatchTime", Main.qPictorialModelArray.get(0).getAnswerTime());
                                startActivity(StartWinnerBoard);
                            }
                        }
                    });

                } else
                    lay_league1.setVisibility(View.GONE);

                if (Main.pPictorialModelArray.size() > 0) {
                    lay_league2.setVisibility(View.VISIBLE);
                    setBack(Main.pPictorialModelArray.get(0).getLeagueSubject(), lay_league2);
                    if (Main.pPictorialModelArray.get(0).getActive() == 1)
                        tv_startLeague2.setAlpha(1.0f);
                    else
                        tv_startLeague2.setAlpha(.3f);
                    tv_title2.setText(Main.pPictorialModelArray.get(0).getLeagueName());
                    tv_nuOfPlayers2.setText(String.valueOf(Main.pPictorialModelArray.get(0).getNuOfPlayers()));
                    tv_leaguePrize2.setText(formatter.format(Main.pPictorialModelArray.get(0).getPrize()) + " " + Main.pPictorialModelArray.get(0).getCurency());
                    String suf = (Main.pPictorialModelArray.get(0).getCurency().equals("دلار")) ? (" پازلی ") : (" تار ");
                    tv_leagueSubject2.setText(StaticUtils.getMatchNameById(Main.pPictorialModelArray.get(0).getLeagueSubject()) + suf);
                    iv_leagueSubject2.setImageResource(StaticUtils.getMatchLogoById(Main.pPictorialModelArray.get(0).getLeagueSubject()));
                    if (Main.pPictorialModelArray.get(0).getCurency().equals("دلار"))
                        iv_leaguePrize2.setImageResource(R.mipmap.dolar);

                    else
                        iv_leaguePrize2.setImageResource(R.mipmap.toman1);

                    if (Main.pPictorialModelArray.get(0).getLeagueNo() == 0)
                        Main.pPictorialModelArray.get(0).setLeagueNo(1);
                    tv_productCount2.setText(String.valueOf(Main.pPictorialModelArray.get(0).getLeagueNo()));
                    configTimer_league2();
                    tv_startLeague2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague2, List.this);
                            startLeague2();
                        }
                    });
                    lay_startLeague2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague2, List.this);
                            if (tv_startLeague2.isEnabled())
                                startLeague2();
                            else {
                                Intent StartWinnerBoard = new Intent(List.this, WinnerBoard.class);
                                StartWinnerBoard.putExtra("MatchType", Main.pPictorialModelArray.get(0).getType());
                                StartWinnerBoard.putExtra("MatchNo", 0);
                                StartWinnerBoard.putExtra("MatchTime", Main.pPictorialModelArray.get(0).getAnswerTime());
                                StartWinnerBoard.putExtra("MatchSubject", Main.pPictorialModelArray.get(0).getLeagueSubject());
                                StartWinnerBoard.putExtra("MatchTime", Main.pPictorialModelArray.get(0).getAnswerTime());
                                startActivity(StartWinnerBoard);
                            }
                        }
                    });

                } else
                    lay_league2.setVisibility(View.GONE);


                if (Main.fPictorialModelArray.size() > 0) {
                    lay_league3.setVisibility(View.VISIBLE);
                    setBack(Main.fPictorialModelArray.get(0).getLeagueSubject(), lay_league3);
                    if (Main.fPictorialModelArray.get(0).getActive() == 1)
                        tv_startLeague3.setAlpha(1.0f);
                    else
                        tv_startLeague3.setAlpha(.3f);
                    tv_title3.setText(Main.fPictorialModelArray.get(0).getLeagueName());
                    tv_nuOfPlayers3.setText(String.valueOf(Main.fPictorialModelArray.get(0).getNuOfPlayers()));
                    tv_leaguePrize3.setText(formatter.format(Main.fPictorialModelArray.get(0).getPrize()) + " " + Main.fPictorialModelArray.get(0).getCurency());
                    String suf = (Main.fPictorialModelArray.get(0).getCurency().equals("دلار")) ? (" پازلی ") : (" تار ");
                    tv_leagueSubject3.setText(StaticUtils.getMatchNameById(Main.fPictorialModelArray.get(0).getLeagueSubject()) + suf);
                    // Like the logo below, this must follow the generic subject text so that an
                    // "FPictorial" league replaces it with the fixed label.
                    if (Main.fPictorialModelArray.get(0).getType().equals("FPictorial"))
                        tv_leagueSubject3.setText("(حل پازل)");
                    iv_leagueSubject3.setImageResource(StaticUtils.getMatchLogoById(Main.fPictorialModelArray.get(0).getLeagueSubject()));
                    if (Main.fPictorialModelArray.get(0).getType().equals("FPictorial"))
                        iv_leagueSubject3.setImageResource(R.mipmap.barg_parcham2);
                    if (Main.fPictorialModelArray.get(0).getCurency().equals("دلار"))
                        iv_leaguePrize3.setImageResource(R.mipmap.dolar);

                    else
                        iv_leaguePrize3.setImageResource(R.mipmap.toman1);
                    configTimer_league3();
                    if (Main.fPictorialModelArray.get(0).getLeagueNo() == 0)
                        Main.fPictorialModelArray.get(0).setLeagueNo(1);
                    tv_productCount3.setText(String.valueOf(Main.fPictorialModelArray.get(0).getLeagueNo()));
                    tv_startLeague3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague3, List.this);
                            startLeague3();
                        }
                    });
                    lay_startLeague3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague3, List.this);
                            if (tv_startLeague3.isEnabled())
                                startLeague3();
                            else {
                                Intent StartWinnerBoard = new Intent(List.this, WinnerBoard.class);
                                StartWinnerBoard.putExtra("MatchType", Main.fPictorialModelArray.get(0).getType());
                                StartWinnerBoard.putExtra("MatchNo", 0);
                                StartWinnerBoard.putExtra("MatchTime", Main.fPictorialModelArray.get(0).getAnswerTime());
                                StartWinnerBoard.putExtra("MatchSubject", Main.fPictorialModelArray.get(0).getLeagueSubject());
                                StartWinnerBoard.putExtra("MatchTime", Main.fPictorialModelArray.get(0).getAnswerTime());
                                startActivity(StartWinnerBoard);
                            }
                        }
                    });

                } else
                    lay_league3.setVisibility(View.GONE);

                // Card 4 reads index 3 directly, so it needs at least four entries in
                // leagueModelArray.
                if (Main.leagueModelArray.size() > 3) {
                    lay_league4.setVisibility(View.VISIBLE);
                    setBack(Main.leagueModelArray.get(3).getLeagueSubject(), lay_league4);

                    if (Main.leagueModelArray.get(3).getActive() == 1)
                        tv_startLeague4.setAlpha(1.0f);
                    else
                        tv_startLeague4.setAlpha(.3f);
                    tv_title4.setText(Main.leagueModelArray.get(3).getLeagueName());
                    tv_nuOfPlayers4.setText(String.valueOf(Main.leagueModelArray.get(3).getNuOfPlayers()));
                    tv_leaguePrize4.setText(formatter.format(Main.leagueModelArray.get(3).getPrize()) + " " + Main.leagueModelArray.get(3).getCurency());
                    String suf = (Main.leagueModelArray.get(3).getCurency().equals("دلار")) ? (" پازلی ") : (" تار ");
                    tv_leagueSubject4.setText(StaticUtils.getMatchNameById(Main.leagueModelArray.get(3).getLeagueSubject()) + suf);
                    iv_leagueSubject4.setImageResource(StaticUtils.getMatchLogoById(Main.leagueModelArray.get(3).getLeagueSubject()));
                    if (Main.leagueModelArray.get(3).getCurency().equals("دلار"))
                        iv_leaguePrize4.setImageResource(R.mipmap.dolar);

                    else
                        iv_leaguePrize4.setImageResource(R.mipmap.toman1);
                    configTimer_league4();
                    if (Main.leagueModelArray.get(3).getLeagueNo() == 0)
                        Main.leagueModelArray.get(3).setLeagueNo(1);
                    tv_productCount4.setText(String.valueOf(Main.leagueModelArray.get(3).getLeagueNo()));
                    tv_startLeague4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague4, List.this);
                            startLeague4();
                        }
                    });
                    lay_startLeague4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StaticUtils.btnClickAnimate(lay_startLeague4, List.this);
                            if (tv_startLeague4.isEnabled())
                                startLeague4();
                            else {
                                Intent StartWinnerBoard = new Intent(List.this, WinnerBoard.class);
                                StartWinnerBoard.putExtra("MatchType", Main.leagueModelArray.get(3).getType());
                                // MatchNo 3 matches the index used to read leagueModelArray for
                                // this card and in startLeague4.
                                StartWinnerBoard.putExtra("MatchNo", 3);
                                StartWinnerBoard.putExtra("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
                                StartWinnerBoard.putExtra("MatchSubject", Main.leagueModelArray.get(3).getLeagueSubject());
                                StartWinnerBoard.putExtra("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
                                startActivity(StartWinnerBoard);
                            }
                        }
                    });

                } else
                    lay_league4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the start dialog for leagueModelArray.get(3) with the same keys that WinnerBoard
     * receives, plus "End". Any exception, such as fewer than four leagues or a non-numeric det2,
     * is swallowed and no dialog is shown.
     */
    private void startLeague4() {
        try {
            // The fragment manager is looked up once and cached for later dialogs.
            if (this.fm == null) {
                this.fm = getSupportFragmentManager();
            }
            // A new dialog is built on each tap, and the field keeps only the most recent one.
            this.matchDisc_dialog = new MatchDisc_Dialog();
            Bundle b = new Bundle();
            b.putInt("MatchNo", 3);
            b.putString("MatchType", Main.leagueModelArray.get(3).getType());
            b.putInt("MatchTime", Main.leagueModelArray.get(3).getAnswerTime());
            b.putInt("MatchSubject", Main.leagueModelArray.get(3).getLeagueSubject());
            // det2 must parse as an int. A non-numeric value throws NumberFormatException before
            // show(), and the catch below absorbs it.
            b.putInt("End", Integer.parseInt(Main.leagueModelArray.get(3).getDet2()));
            this.matchDisc_dialog.setArguments(b);
            this.matchDisc_dialog.show(this.fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

    /**
     * Same as startLeague4, but for element 0 of fPictorialModelArray, so MatchNo is 0. An empty
     * list or a non-numeric det2 fails silently.
     */
    private void startLeague3() {
        try {
            if (this.fm == null) {
                this.fm = getSupportFragmentManager();
            }
            this.matchDisc_dialog = new MatchDisc_Dialog();
            Bundle b = new Bundle();
            b.putInt("MatchNo", 0);
            b.putString("MatchType", Main.fPictorialModelArray.get(0).getType());
            b.putInt("MatchTime", Main.fPictorialModelArray.get(0).getAnswerTime());
            b.putInt("MatchSubject", Main.fPictorialModelArray.get(0).getLeagueSubject());
            b.putInt("End", Integer.parseInt(Main.fPictorialModelArray.get(0).getDet2()));
            this.matchDisc_dialog.setArguments(b);
            this.matchDisc_dialog.show(this.fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

    /**
     * Opens MatchDisc_Dialog for the first entry of pPictorialModelArray, always with MatchNo 0.
     * "End" is parsed from getDet2 and must be a decimal integer. An empty list or a non-numeric
     * det2 throws, and the catch swallows it, so no dialog appears.
     */
    private void startLeague2(){try {if (fm == null) fm = getSupportFragmentManager();matchDisc_dialog = new MatchDisc_Dialog();Bundle bnnDlgHalfNoBtn = new Bundle();bnnDlgHalfNoBtn.putInt("MatchNo", 0);bnnDlgHalfNoBtn.putString("MatchType", Main.pPictorialModelArray.get(0).getType());bnnDlgHalfNoBtn.putInt("MatchTime", Main.pPictorialModelArray.get(0).getAnswerTime());bnnDlgHalfNoBtn.putInt("MatchSubject", Main.pPictorialModelArray.get(0).getLeagueSubject());bnnDlgHalfNoBtn.putInt("End", Integer.parseInt(Main.pPictorialModelArray.get(0).getDet2()));matchDisc_dialog.setArguments(bnnDlgHalfNoBtn);matchDisc_dialog.show(fm, "DIALOG FRAGMENT");} catch (Exception ignored) {}}

    /**
     * Same as startLeague2 but reads qPictorialModelArray. The same rules apply on an empty list
     * or a non-numeric det2.
     */
    private void startLeague1(){try {if (fm == null) fm = getSupportFragmentManager();matchDisc_dialog = new MatchDisc_Dialog();Bundle bnnDlgHalfNoBtn = new Bundle();bnnDlgHalfNoBtn.putInt("MatchNo", 0);bnnDlgHalfNoBtn.putString("MatchType", Main.qPictorialModelArray.get(0).getType());bnnDlgHalfNoBtn.putInt("MatchTime", Main.qPictorialModelArray.get(0).getAnswerTime());bnnDlgHalfNoBtn.putInt("MatchSubject", Main.qPictorialModelArray.get(0).getLeagueSubject());bnnDlgHalfNoBtn.putInt("End", Integer.parseInt(Main.qPictorialModelArray.get(0).getDet2()));matchDisc_dialog.setArguments(bnnDlgHalfNoBtn);matchDisc_dialog.show(fm, "DIALOG FRAGMENT");} catch (Exception ignored) {}}

    /**
     * Runs on every return to this screen, so each block below must be safe to repeat. The video
     * reward is guarded by showCompleteDialog and the FCM post by needSendedFcm. The not-seen
     * reminder is guarded by isOpenedNotSeen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        leaderboardSet();
        // Market 4 outside Iran never shows the custom ad or iv_babakaram. Every other case needs
        // generalInfoModels to hold at least one entry, or get(0) throws here.
        if (MainActivity.market==4 & !MainActivity.isIr){
            iv_babakaram.setVisibility(View.GONE);
            ads.setVisibility(View.GONE);
        }else {
            if (Main.generalInfoModels.get(0).getIsActiveCustomAds()==1){
                ads.setVisibility(View.VISIBLE);
                Glide.with(this).load(Main.generalInfoModels.get(0).getCustomeAdsPictureLink()).into(ads);
                ads.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StaticUtils.btnClickAnimate(ads,List.this);
                        StaticUtils.btnClickAnimate(ads,List.this);
                        // The link is picked by market number 1 to 4, and only if that link is
                        // non-null. Otherwise url keeps its initial value.
                        String url = "";
                        if (MainActivity.market == 1&&Main.generalInfoModels.get(0).getCustomeAdsLink1()!=null) {
                            url=Main.generalInfoModels.get(0).getCustomeAdsLink1();
                        }else  if (MainActivity.market == 2&&Main.generalInfoModels.get(0).getCustomeAdsLink2()!=null) {
                            url=Main.generalInfoModels.get(0).getCustomeAdsLink2();
                        }else  if (MainActivity.market == 3&&Main.generalInfoModels.get(0).getCustomeAdsLink3()!=null) {
                            url=Main.generalInfoModels.get(0).getCustomeAdsLink3();
                        }else  if (MainActivity.market == 4&&Main.generalInfoModels.get(0).getCustomeAdsLink4()!=null) {
                            url=Main.generalInfoModels.get(0).getCustomeAdsLink4();
                        }  Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        // If no activity can handle the view intent, the exception is swallowed
                        // and the tap does nothing.
                        try {
                            startActivity(i);
                        }catch (Exception ignored) {}
                    }
                });
                if (countDownTimer != null) countDownTimer.cancel();
                adsTimerAnimate();
            }
        }
        // The FCM registration is posted only while needSendedFcm is set. The flag is cleared only
        // in the success callback, so a failed post is retried on the next resume.
        if (MainActivity.needSendedFcm){
            if (MainActivity.isTest)Toast.makeText(List.this, "send Fcm", Toast.LENGTH_SHORT).show();
            String name="no name";
            // Each field falls back to its placeholder when clients2 is empty, so a missing client
            // record does not stop the post.
            try {
                name = Main.clients2.get(0).getName();
            }catch (Exception ignored){}
            String token="no token";
            try {
                token = Main.clients2.get(0).getToken();
            }catch (Exception ignored){}
            int market=-1;
            try {
                market = MainActivity.market;
            }catch (Exception ignored){}
            String username="no username";
            try {
                username = Main.clients2.get(0).getUsername();
            }catch (Exception ignored){}
            // Only sent when getIsFullIR() is 0. Otherwise needSendedFcm stays true and this block
            // runs again on every resume.
            if (Main.generalInfoModels.get(0).getIsFullIR()==0) {
                // Main.today fills both date fields. All remaining numeric and string fields start
                // at zero.
                FcmModel fcmModel=new FcmModel(name,token, MainActivity.fcmToken,Main.today,Main.today,1, market,username, 0, 0, 0, 0, "0","0","0");
                postData("postFcm",fcmModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        MainActivity.needSendedFcm = false;
                    }

                    @Override
                    public void onTryFinished() {
                    }
                }, false, false);
            }
        }
        // Counters are refreshed only when a client record exists. Otherwise the text views keep
        // what they last showed.
        if ( Main.clients2.size() > 0) {
            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_flag.setText(String.valueOf( Main.flag));
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket()+"+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance()+"+");
            StaticUtils.extractDet4Params();
            tv_diamond.setText(String.valueOf(Main.diamond));
            fillDailyRes();
        }
        // If general info is already cached, updateSath runs now. Otherwise it runs only after
        // getGeneralInfo reports success, so on a failed fetch it never runs.
        if (Main.generalInfoModels.size() > 0) {
            updateSath();
        }else {
            getData("getGeneralInfo", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    updateSath();
                }

                @Override
                public void onTryFinished() {
                }
            }, true, true);
        }
                updateSigns();

        // A rewarded video counts only when both showCompleteDialog and completedd are set.
        // showCompleteDialog is cleared first, so a later onResume cannot grant the same video
        // twice.
        if (tapselVideoAdClass_Ticket != null){
                        tapselVideoAdClass_Ticket.onPermissionsGranted_Ticket();
                        if (tapselVideoAdClass_Ticket.showCompleteDialog&&tapselVideoAdClass_Ticket.completedd) {
                            tapselVideoAdClass_Ticket.showCompleteDialog = false;
                            // vidWatchToday counts videos on vidWatchDate. On a new day it
                            // restarts at 1, and the reminder at the end of onResume reads it.
                            if (Main.vidWatchDate.equals(Main.today)) {
                                Main.vidWatchToday++;
                            } else {
                                Main.vidWatchDate = Main.today;
                                Main.vidWatchToday = 1;
                            }
                            // first rewarded video of the day
                            if (Main.vid.compareTo(Main.today) != 0) {
                                Main.vid = Main.today;
                                Main.vidTime = now;
                                Main.vidCount++;
                                Main.vidLimiteCount++;
                                // Each counted video adds 10% to the ring. vidLimiteCount 7 shows
                                // 70, and 10 videos fill it and earn a prize.
                                progressLevel.setProgress(Main.vidLimiteCount*10);
                                // Prizes rotate by vidProduct. 1 gives a golden ticket, 2 and 3
                                // each give a new chance, and after 3 it wraps back to 1.
                                // goldenTicket and chance are per-day counts, zeroed when their
                                // stored date is not today.
                                if (Main.vidLimiteCount >= 10) {
                                    String hawkKey = "";
                                    String prizeTitle = "";
                                    int prizeIconMipmap=0;
                                    if (Main.vidProduct == 1) {
                                        // The Hawk key is per day, for example "goldenTicket"
                                        // followed by Main.today, so each day's prize count is
                                        // stored under its own key.
                                        hawkKey = "goldenTicket"+Main.today;
                                        if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                                            Main.goldenTicket = 0;
                                            Main.goldenTicketD = Main.today;
                                        }
                                        Main.goldenTicket++;
                                        prizeTitle = "بلیط طلایی";
                                        prizeIconMipmap=R.mipmap.golden_ticket;
                                    } else if (Main.vidProduct == 2) {
                                        hawkKey = "newChance"+Main.today;
                                        prizeTitle = "شانس مجدد";
                                        if (Main.chanceD.compareTo(Main.today) != 0) {
                                            Main.chance = 0;
                                            Main.chanceD = Main.today;
                                        }
                                        Main.chance++;
                                        prizeIconMipmap=R.mipmap.jon;
                                    } else if (Main.vidProduct == 3) {
                                        hawkKey = "newChance"+Main.today;
                                        prizeTitle = "شانس مجدد";
                                        if (Main.chanceD.compareTo(Main.today) != 0) {
                                            Main.chance = 0;
                                            Main.chanceD = Main.today;
                                        }
                                        Main.chance++;
                                        prizeIconMipmap=R.mipmap.jon;
                                    }
                                    Main.vidProduct++;
                                    if (Main.vidProduct ==4 ) Main.vidProduct=1;
                                    // det4 is rebuilt after the prize counters change, so the
                                    // client record carries the new values.
                                    Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                    Hawk.put(hawkKey, Hawk.get(hawkKey,0)+1);
                                    updateSigns();
                                    // The counter returns to 0 after a prize, so the next ten
                                    // videos earn the next prize in the rotation.
                                    Main.vidLimiteCount = 0;
                                    progressLevel.setProgress(Main.vidLimiteCount * 10);
                                    StaticUtils.btnClickAnimate(progressLevel,List.this);
                                    try {
                                        if (fm==null )fm =getSupportFragmentManager();
                                        String info = " تعداد 1 "+prizeTitle+" یکروزه دریافت شد ";
                                        Prize_Dialog booleans = new Prize_Dialog("دریافت "+prizeTitle, info,R.mipmap.noche, prizeIconMipmap, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                                            @Override
                                            public void onYesClicked() {}

                                            @Override
                                            public void onOkClicked() {}

                                            @Override
                                            public void onNoClicked() {}
                                        });
                                        booleans.show(fm, "");
                                    } catch (Exception ignored) {}
                                }
                                StaticUtils.btnClickAnimate(progressLevel,List.this);
                            }
                            else {
                                // Same-day videos are limited per window. Within vidTimeSlap units
                                // of now since vidTime, only the first 4 videos count. A fifth
                                // only shows the remaining wait.
                                if (now - Main.vidTime < vidTimeSlap) {
                                    if (Main.vidCount < 4) {
                                        Main.vidCount++;
                                        Main.vidLimiteCount++;
                                        progressLevel.setProgress(Main.vidLimiteCount*10);
                                        StaticUtils.btnClickAnimate(progressLevel,List.this);
                                        // This path and the new-window path pay out only at
                                        // exactly 10, while the first-of-day path pays at 10 or
                                        // more.
                                        if (Main.vidLimiteCount == 10) {
                                            String hawkKey = "";
                                            String prizeTitle = "";
                                            int prizeIconMipmap = 0;
                                            if (Main.vidProduct == 1) {
                                                hawkKey = "goldenTicket"+Main.today;
                                                if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                                                    Main.goldenTicket = 0;
                                                    Main.goldenTicketD = Main.today;
                                                }
                                                Main.goldenTicket++;
                                                prizeTitle = "بلیط طلایی";
                                                prizeIconMipmap=R.mipmap.golden_ticket;
                                            } else if (Main.vidProduct == 2) {
                                                hawkKey = "newChance"+Main.today;
                                                prizeTitle = "شانس مجدد";
                                                if (Main.chanceD.compareTo(Main.today) != 0) {
                                                    Main.chance = 0;
                                                    Main.chanceD = Main.today;
                                                }
                                                Main.chance++;
                                                prizeIconMipmap=R.mipmap.jon;
                                            }  else if (Main.vidProduct == 3) {
                                                hawkKey = "newChance"+Main.today;
                                                prizeTitle = "شانس مجدد";
                                                if (Main.chanceD.compareTo(Main.today) != 0) {
                                                    Main.chance = 0;
                                                    Main.chanceD = Main.today;
                                                }
                                                Main.chance++;
                                                prizeIconMipmap=R.mipmap.jon;
                                            }
                                            Main.vidProduct++;
                                            if (Main.vidProduct ==4 ) Main.vidProduct=1;
                                            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                            Hawk.put(hawkKey, Hawk.get(hawkKey,0)+1);
                                            updateSigns();
                                            Main.vidLimiteCount = 0;
                                            progressLevel.setProgress(Main.vidLimiteCount*10);
                                            StaticUtils.btnClickAnimate(progressLevel,List.this);
                                            try {
                                                if (fm==null )fm =getSupportFragmentManager();
                                                String info = " تعداد 1 "+prizeTitle+" یکروزه دریافت شد ";
                                                Prize_Dialog booleans = new Prize_Dialog("دریافت "+prizeTitle, info,R.mipmap.noche, prizeIconMipmap, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                                                    @Override
                                                    public void onYesClicked() {}

                                                    @Override
                                                    public void onOkClicked() {}

                                                    @Override
                                                    public void onNoClicked() {}
                                                });
                                                booleans.show(fm, "");
                                            } catch (Exception ignored) {}
                                        }
                                    } else {
                                        // The wait is vidTimeSlap minus the time since vidTime.
                                        // With 3600 and 1000 elapsed, it shows 2600.
                                        Toast.makeText(this, "تا زمان دیدن ویدیو بعدی "+(String.valueOf(vidTimeSlap -(now - Main.vidTime)))+"باقی مانده است", Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    // Once the window has passed, a new one starts at now, with
                                    // this video counted as its first.
                                    Main.vid = Main.today;
                                    Main.vidTime = now;
                                    Main.vidCount = 1;
                                    Main.vidLimiteCount++;
                                    progressLevel.setProgress(Main.vidLimiteCount*10);
                                    StaticUtils.btnClickAnimate(progressLevel,List.this);
                                    if (Main.vidLimiteCount ==10){
                                        String hawkKey= "";
                                        String prizeTitle= "";
                                        int prizeIconMipmap=0;
                                        if(Main.vidProduct==1){
                                            hawkKey ="goldenTicket"+Main.today;
                                            if (Main.goldenTicketD.compareTo(Main.today)!=0){
                                                Main.goldenTicket=0;
                                                Main.goldenTicketD=Main.today;
                                            }
                                            Main.goldenTicket++;
                                            prizeTitle="بلیط طلایی";
                                            prizeIconMipmap=R.mipmap.golden_ticket;
                                        }else if(Main.vidProduct==2){
                                            hawkKey ="newChance"+Main.today;
                                            if (Main.chanceD.compareTo(Main.today)!=0){
                                                Main.chance=0;
                                                Main.chanceD=Main.today;
                                            }
                                            Main.chance++;
                                            prizeTitle="شانس مجدد";
                                            prizeIconMipmap=R.mipmap.jon;
                                        }
                                        else if(Main.vidProduct==3){
                                            hawkKey ="newChance"+Main.today;
                                            if (Main.chanceD.compareTo(Main.today)!=0){
                                                Main.chance=0;
                                                Main.chanceD=Main.today;
                                            }
                                            Main.chance++;
                                            prizeTitle="شانس مجدد";
                                            prizeIconMipmap=R.mipmap.jon;
                                        }
                                        Main.vidProduct++;
                                        if (Main.vidProduct ==4 ) Main.vidProduct=1;
                                        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                                        Hawk.put(hawkKey, Hawk.get(hawkKey,0)+1);
                                        updateSigns();
                                        Main.vidLimiteCount = 0;
                                        progressLevel.setProgress(Main.vidLimiteCount*10);
                                        StaticUtils.btnClickAnimate(progressLevel,List.this);
                                        try {
                                            if (fm==null )fm =getSupportFragmentManager();
                                            String info =" تعداد 1 "+prizeTitle+" یکروزه دریافت شد ";
                                            Prize_Dialog booleans = new Prize_Dialog("دریافت "+prizeTitle, info,R.mipmap.noche, prizeIconMipmap, false, 1800, true, false, new Prize_Dialog.PublicNoticeListener() {
                                                @Override
                                                public void onYesClicked() {}

                                                @Override
                                                public void onOkClicked() {}

                                                @Override
                                                public void onNoClicked() {}
                                            });
                                            booleans.show(fm,"");
                                        } catch (Exception ignored) {}
                                    }
                                }
                            }
                            // Every completed video, counted or not, rebuilds det4 and posts the
                            // client record. The watch indicator is refreshed only after the
                            // server confirms.
                            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                            postData("updateClient2",Main.clients2.get(0), new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    if (MainActivity.isTest)Toast.makeText(List.this, "اطلاعات مشاهده ویدیو در سابقه کاربر در سرور ذخیره شد", Toast.LENGTH_SHORT).show();
                                    StaticUtils.btnClickAnimate(lay_watchVidForTicket,List.this);
                                    updateSigns();

                                }
                                @Override
                                public void onTryFinished() {
                                }
                            }, true, true);
                        }

        }
        // Runs on every resume, whether or not a video was just completed.
        setVideoView();
        // The discount dialog appears on each resume while needShowDiscountDialog is true. The Yes
        // and No handlers clear it, so dismissing it any other way leaves it to appear again.
        if (needShowDiscountDialog){
try {
                                if (fm==null )fm=getSupportFragmentManager();
                                Notice_Dialog notice_dialog= new Notice_Dialog("تخفیف شگفت انگیز",  "100 سکه \n" +
                                        "225,000 تومان\n" +
                                        "با تخفیف 35 درصدی\n" +
                                        " فقط (146,000 تومان)\n" +
                                        " هدیه خرید گردونه شانس VIP\n" +
                                        "از دستش نده!", R.mipmap.noche, false,
                                        0, false, true,new Notice_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onYesClicked() {
                                        // For market 4 with getNeedCheckIpUrl set to 1, the store
                                        // opens only after getGeo succeeds and isIr is true. Any
                                        // other market, or no check, opens it directly.
                                        if (MainActivity.market==4){
                                            if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl()==1) {
                                                getData("getGeo", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        if (MainActivity.isIr) {
                                                            Intent intent = new Intent(List.this, Froshgah_takhfif.class);
                                                            startActivity(intent);
                                                        } else {
                                                            Toast.makeText(List.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onTryFinished() {
                                                        Toast.makeText(List.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                                    }
                                                }, false, false);
                                            }else {
                                                Intent intent = new Intent(List.this, Froshgah_takhfif.class);
                                                startActivity(intent);
                                            }
                                        }else {
                                            Intent intent = new Intent(List.this, Froshgah_takhfif.class);
                                            startActivity(intent);
                                        }
                                        // Cleared right after the store request is made. For
                                        // market 4 with the geo check, getGeo may not have
                                        // finished yet.
                                        needShowDiscountDialog=false;
                                    }


                                    @Override
                                    public void onNoClicked() {
                                        needShowDiscountDialog=false;}

                                    @Override
                                    public void onOkClicked() {
                                    }
                                });
                                notice_dialog.show(fm, "DIALOG FRAGMENT");
                            }catch (Exception ignored){}

        }
        // The not-seen-video reminder opens at most once per activity instance. isOpenedNotSeen is
        // an instance field, so a recreated activity can show it again.
        if(!isOpenedNotSeen){
            isOpenedNotSeen=true;
            // From 14 up to but not including 18, it shows only if no video was recorded on
            // today's date. Before 14 it never shows.
            if (Main.hour<18 &&Main.hour>=14){
                if(!Main.vidWatchDate.equals(Main.today)){
                    try {
                        if (fm==null )fm =getSupportFragmentManager();
                        Bundle bnnDlgHalfNoBtn = new Bundle();
                        NotSeenVidToday_Dialog notSeenVidToday_dialog= new NotSeenVidToday_Dialog();
                        notSeenVidToday_dialog.setArguments(bnnDlgHalfNoBtn);
                        notSeenVidToday_dialog.show(fm, "DIALOG FRAGMENT");
                    }catch (Exception ignored){}
                }
            }else if(Main.hour>=18){
                // From 18 on, it also shows when today's date is stored but vidWatchToday is still
                // 0.
                if(!Main.vidWatchDate.equals(Main.today)||(Main.vidWatchDate.equals(Main.today)&&Main.vidWatchToday==0)){
                    try {
                        if (fm==null )fm =getSupportFragmentManager();
                        Bundle bnnDlgHalfNoBtn = new Bundle();
                        NotSeenVidToday_Dialog notSeenVidToday_dialog= new NotSeenVidToday_Dialog();
                        notSeenVidToday_dialog.setArguments(bnnDlgHalfNoBtn);
                        notSeenVidToday_dialog.show(fm, "DIALOG FRAGMENT");
                    }catch (Exception ignored){}
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. All pending timer callbacks are then removed so no
        // tick updates views after leaving.
        super.onBackPressed();
        if (handler!=null)handler.removeCallbacks(runnable);
        if (handler1!=null)handler1.removeCallbacks(runnable1);
        if (handler2!=null)handler2.removeCallbacks(runnable2);
        if (handler3!=null)handler3.removeCallbacks(runnable3);
        if (handler4!=null)handler4.removeCallbacks(runnable4);

        if (handlerMatch1!=null)handlerMatch1.removeCallbacks(runnableMatch1);
        if (handlerMatch2!=null)handlerMatch2.removeCallbacks(runnableMatch2);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPress++;
            if (backPress==1){
                // The counter is reset as soon as it reaches 1, so every back press shows the exit
                // dialog.
                backPress = 0;
                myExitReceiver = new MyExitReceiver();
                intentFilter10 = new IntentFilter("EXIT");
                // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from inside this
                // app.
                ContextCompat.registerReceiver(this, myExitReceiver, intentFilter10, ContextCompat.RECEIVER_NOT_EXPORTED);
                MainActivity.isFirstInMain = 0;
                try {
                    FragmentManager manager = getSupportFragmentManager();
                    Exit_DF dialogFrag = new Exit_DF();
                    if (manager != null) {
                        dialogFrag.show(manager, "Dialof Fragment");
                    }
                } catch (Exception e){}
            }
        }
        return false;
    }

    ////CONFIG TIMER LEAGUE 1:
    private void configTimer_league1() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league1);
        // Seconds since midnight. For example, 14:30:05 gives 14*3600 + 30*60 + 5 = 52205. end1
        // must be in the same unit for the comparison to hold.
        now1 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        // A non-numeric det2 makes parseInt throw NumberFormatException.
        end1 = Integer.parseInt(Main.qPictorialModelArray.get(0).getDet2());
        // The league stays open up to and including the end second. The two branches cover every
        // case, so exactly one runs.
        if (now1<=end1) {
            lay_timer_league1.setVisibility(View.VISIBLE);
            tv_startLeague1.setEnabled(true);
            tv_startLeague1.setText("\u0634\u0631\u0648\u0639");
            lay_startLeague1.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague1.setEnabled(true);
            tv_givePrize1.setVisibility(View.GONE);
            // The click listener is attached only while the league is open. A closed league keeps
            // whatever listener it had before.
            lay_league1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_league1, List.this);
                    startLeague1();

                }
            });
            itIsActiveLeague1();
        }
        else if (now1>end1) {
            StaticUtils.btnClickAnimate(lay_league1, this);
            lay_league1.setEnabled(false);
            // The prize view is shown only in test mode.
            if (MainActivity.isTest) tv_givePrize1.setVisibility(View.VISIBLE);
            else tv_givePrize1.setVisibility(View.GONE);
            // det3 "0" shows the locked state and "1" the finished state. Any other value leaves
            // the label and background as they were.
            if (Main.qPictorialModelArray.get(0).getDet3().equals("0")){
                lay_timer_league1.setVisibility(View.INVISIBLE);
                tv_startLeague1.setEnabled(false);
                tv_startLeague1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague1.setBackgroundResource(R.mipmap.locked);
                lay_startLeague1.setEnabled(false);
            }
            else if (Main.qPictorialModelArray.get(0).getDet3().equals("1")){
                lay_timer_league1.setVisibility(View.INVISIBLE);
                tv_startLeague1.setEnabled(false);
                tv_startLeague1.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague1.setBackgroundResource(R.mipmap.finished);
                lay_startLeague1.setEnabled(true);
                if (MainActivity.isTest) tv_givePrize1.setVisibility(View.VISIBLE);
                else tv_givePrize1.setVisibility(View.GONE);
            }
        }
    }

    ////CONFIG TIMER LEAGUE 2:
    private void configTimer_league2() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league2);
        now2 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        end2 = Integer.parseInt(Main.pPictorialModelArray.get(0).getDet2());
        if (now2<=end2) {
            lay_timer_league2.setVisibility(View.VISIBLE);
            tv_startLeague2.setEnabled(true);
            tv_startLeague2.setText("\u0634\u0631\u0648\u0639");
            lay_startLeague2.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague2.setEnabled(true);
            tv_givePrize2.setVisibility(View.GONE);
            lay_league2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_league2, List.this);
                    startLeague2();
                }
            });
            itIsActiveLeague2();
        }
        else if (now2>end2) {
            lay_league2.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league2, this);
            if (MainActivity.isTest) tv_givePrize2.setVisibility(View.VISIBLE);
            else tv_givePrize2.setVisibility(View.GONE);

            if (Main.pPictorialModelArray.get(0).getDet3().equals("0")){
                lay_timer_league2.setVisibility(View.INVISIBLE);
                tv_startLeague2.setEnabled(false);
                tv_startLeague2.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague2.setBackgroundResource(R.mipmap.locked);
                lay_startLeague2.setEnabled(false);
            }
            else if (Main.pPictorialModelArray.get(0).getDet3().equals("1")){
                lay_timer_league2.setVisibility(View.INVISIBLE);
                tv_startLeague2.setEnabled(false);
                tv_startLeague2.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague2.setBackgroundResource(R.mipmap.finished);
                lay_startLeague2.setEnabled(true);
                if (MainActivity.isTest) tv_givePrize2.setVisibility(View.VISIBLE);
                else tv_givePrize2.setVisibility(View.GONE);
            }
        }
    }

    ///CONFIG TIMER LEAGUE 3:
    private void configTimer_league3() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league3);
        now3 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        end3 = Integer.parseInt(Main.fPictorialModelArray.get(0).getDet2());
        if (now3<=end3) {
            lay_timer_league3.setVisibility(View.VISIBLE);
            tv_startLeague3.setEnabled(true);
            tv_startLeague3.setText("\u0634\u0631\u0648\u0639");
            lay_startLeague3.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague3.setEnabled(true);
            tv_givePrize3.setVisibility(View.GONE);
            lay_league3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_league3, List.this);
                    startLeague3();

                }
            });
            itIsActiveLeague3();
        }
        else if (now3>end3) {
            lay_league3.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league3, this);
            if (MainActivity.isTest) tv_givePrize3.setVisibility(View.VISIBLE);
            else tv_givePrize3.setVisibility(View.GONE);
            if (Main.fPictorialModelArray.get(0).getDet3().equals("0")){
                lay_timer_league3.setVisibility(View.INVISIBLE);
                tv_startLeague3.setEnabled(false);
                tv_startLeague3.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                lay_startLeague3.setEnabled(false);
            }
            else if (Main.fPictorialModelArray.get(0).getDet3().equals("1")){
                lay_timer_league3.setVisibility(View.INVISIBLE);
                tv_startLeague3.setEnabled(false);
                tv_startLeague3.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague3.setBackgroundResource(R.mipmap.finished);
                lay_startLeague3.setEnabled(true);
                if (MainActivity.isTest) tv_givePrize3.setVisibility(View.VISIBLE);
                else tv_givePrize3.setVisibility(View.GONE);
            }
        }
    }

    ///CONFIG TIMER LEAGUE 4:
    private void configTimer_league4() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league4);
        now4 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        // League 4 reads index 3 of leagueModelArray, while leagues 1 to 3 read index 0 of their
        // own arrays.
        end4 = Integer.parseInt(Main.leagueModelArray.get(3).getDet2());
        if (now4<=end4) {
            lay_timer_league4.setVisibility(View.VISIBLE);
            tv_startLeague4.setEnabled(true);
            tv_startLeague4.setText("\u0634\u0631\u0648\u0639");
            lay_startLeague4.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague4.setEnabled(true);
            tv_givePrize4.setVisibility(View.GONE);

            lay_league4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_league4, List.this);
                    startLeague4();
                }
            });
            itIsActiveLeague4();
        }
        else if (now4>end4) {
            lay_league4.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league4, this);
            if (MainActivity.isTest) tv_givePrize4.setVisibility(View.VISIBLE);
            else tv_givePrize4.setVisibility(View.GONE);
            if (Main.leagueModelArray.get(3).getDet3().equals("0")){
                lay_timer_league4.setVisibility(View.INVISIBLE);
                tv_startLeague4.setEnabled(false);
                tv_startLeague4.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                lay_startLeague4.setEnabled(false);
                tv_startLeague4.setEnabled(false);
            }
            else if (Main.leagueModelArray.get(3).getDet3().equals("1")){
                lay_timer_league4.setVisibility(View.INVISIBLE);
                tv_startLeague4.setEnabled(false);
                tv_startLeague4.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague4.setBackgroundResource(R.mipmap.finished);
                lay_startLeague4.setEnabled(true);
                if (MainActivity.isTest) tv_givePrize4.setVisibility(View.VISIBLE);
                else tv_givePrize4.setVisibility(View.GONE);
            }
        }
    }

    ///COUNT DOWN TIMER IF IT IS ACTIVE
    private void itIsActiveLeague1() {
        // Seconds left until league 1 ends.
        def1 = end1 - now1;
        hour1 = 0;
        t1 = 0;
        min1 = 0;
        sec1 = 0;
        counterUpdate1 = 0;
        // Each page refresh calls this again: the earlier countdown stops, or both would tick. A new
        // Handler is bound to the calling thread's looper and replaces any earlier handler1 reference.
        if (handler1 != null) handler1.removeCallbacks(runnable1);
        handler1 = new Handler();
        runnable1 = new Runnable() {
            @Override
            public void run() {
                try {
                    // The time is advanced by one per tick, not reread from Main, so the countdown
                    // continues from the value taken in configTimer_league1.
                    now1++;
                    def1 = end1 - now1;
                    // Splits the remaining seconds into parts. For example, def1 = 3725 gives
                    // hour1 = 1, t1 = 125, min1 = 2 and sec1 = 5.
                    hour1 = def1/3600;
                    t1 = def1%3600;
                    min1 = t1/60;
                    sec1 = t1%60;

                    // All digit views except h1_1 are hidden, and h1_1 carries the whole text.
                    h1_0.setVisibility(View.GONE);
                    m1_1.setVisibility(View.GONE);
                    m1_0.setVisibility(View.GONE);
                    s1_1.setVisibility(View.GONE);
                    s1_0.setVisibility(View.GONE);
                    twodot1_0.setVisibility(View.GONE);
                    twodot1_1.setVisibility(View.GONE);

                    String textTime = "";
                    // Over an hour, the text shows hours and minutes. Under an hour, it shows
                    // minutes, or seconds once fewer than 60 remain.
                    if (hour1>0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h1_1, List.this);
                        h1_1.setTextColor(Color.BLACK);
                        textTime = String.valueOf(hour1) +" \u0633\u0627\u0639\u062a \u0648 " + String.valueOf(min1) + " \u062f\u0642\u06cc\u0642\u0647";
                    }
                    else if (hour1 == 0){
                        if (min1 == 0) textTime =  String.valueOf(sec1) + " \u062b\u0627\u0646\u06cc\u0647";
                        else textTime = String.valueOf(min1) + " \u062f\u0642\u06cc\u0642\u0647";
                        // Under an hour, the text alternates black and red each second.
                        if (sec1 % 2 == 0){
                            h1_1.setTextColor(Color.BLACK);
                        }
                        else {
                            h1_1.setTextColor(Color.RED);
                        }
                    }

                    h1_1.setText(textTime);

                    counterUpdate1++;
                    if (hour1/10>=0 && hour1%10>=0 && min1/10>=0 && min1%10>=0 && sec1/10>=0 && sec1%10>=0){
                        // Locks the league only while now1 is past end1 by no more than the number
                        // parsed from the first generalInfoModels entry. In test mode with
                        // exitFinishTime set, the timer keeps running instead.
                        if (now1 - end1 > 0 && ((now1 - end1) <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2())) && !isFinishedLeague1 && !(MainActivity.isTest && MainActivity.exitFinishTime)) {
                            StaticUtils.btnClickAnimate(lay_league1, List.this);
                            if (handler1 != null) handler1.removeCallbacks(runnable1);
                            isFinishedLeague1 = true;
                            h1_0.setText(" ");
                            h1_1.setText(" ");
                            m1_0.setText(" ");
                            m1_1.setText(" ");
                            s1_0.setText(" ");
                            s1_1.setText(" ");
                            lay_timer_league1.setVisibility(View.INVISIBLE);
                            lay_league1.setEnabled(false);
                            tv_startLeague1.setEnabled(false);
                            lay_startLeague1.setEnabled(false);
                            tv_startLeague1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague1.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                    else{
                        // Java division and remainder keep the sign, so any negative def1 leaves
                        // at least one part below zero and lands here. For example, def1 = -5
                        // gives sec1 = -5 and def1 = -3600 gives hour1 = -1. This branch therefore
                        // runs once end1 has passed.
                        StaticUtils.btnClickAnimate(lay_league1, List.this);
                        if (!(MainActivity.isTest && MainActivity.exitFinishTime)) {
                            if (handler1 != null) handler1.removeCallbacks(runnable1);
                            isFinishedLeague1 = true;
                            h1_0.setText(" ");
                            h1_1.setText(" ");
                            m1_0.setText(" ");
                            m1_1.setText(" ");
                            s1_0.setText(" ");
                            s1_1.setText(" ");
                            lay_timer_league1.setVisibility(View.INVISIBLE);
                            lay_league1.setEnabled(false);
                            tv_startLeague1.setEnabled(false);
                            lay_startLeague1.setEnabled(false);
                            tv_startLeague1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague1.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch (Exception e) {
                    // errors are ignored; the next tick is still scheduled below
                } finally {
                    // Rescheduling sits in finally so a tick that throws still posts the next one.
                    // It stops once isFinishedLeague1 is set, and needs counterUpdate1 to have
                    // been incremented at least once.
                    if (counterUpdate1 != 0 && !isFinishedLeague1) {
                        handler1.postDelayed(runnable1, 1000);
                    }
                }
            }
        };
        // The first tick runs one second after the countdown starts.
        handler1.postDelayed(runnable1, 1000);
    }

    // Starts the once-per-second countdown for league 2 toward end2. now2 and end2 are in seconds,
    // as the /3600 and /60 splits assume. Once isFinishedLeague2 is true, the countdown stays
    // stopped, because nothing here resets the flag.
    private void itIsActiveLeague2() {

        def2 = end2 - now2;
        hour2 = 0;
        t2 = 0;
        min2 = 0;
        sec2 = 0;
        counterUpdate2 = 0;
        // The no-argument Handler binds to the calling thread's Looper. This method must therefore
        // run on the UI thread, which the view updates in run() also require.
        if (handler2 != null) handler2.removeCallbacks(runnable2); // as for league 1
        handler2 = new Handler();

        runnable2 = new Runnable() {
            @Override
            public void run() {
                try {
                    // now2 is advanced before the difference is taken, so the first tick, one
                    // second after start, already shows end2 - (now2 + 1).
                    now2++;
                    def2 = end2 - now2;

                    // Splits the remaining seconds into parts. For def 3725: hour 1, t 125, min 2,
                    // sec 5, so the label shows 1 hour and 2 minutes.
                    hour2 = def2 / 3600;
                    t2 = def2 % 3600;
                    min2 = t2 / 60;
                    sec2 = t2 % 60;

                    // Only the h2_1 label is used for the text countdown, so the separate digit
                    // and colon views stay hidden on every tick.
                    h2_0.setVisibility(View.GONE);
                    m2_1.setVisibility(View.GONE);
                    m2_0.setVisibility(View.GONE);
                    s2_1.setVisibility(View.GONE);
                    s2_0.setVisibility(View.GONE);
                    twodot2_0.setVisibility(View.GONE);
                    twodot2_1.setVisibility(View.GONE);

                    String timType;

                    if (hour2 > 0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h2_1, List.this);
                        h2_1.setTextColor(Color.BLACK);
                        timType = String.valueOf(hour2) + " ساعت و "
                                + String.valueOf(min2) + " دقیقه";

                    } else if (hour2 == 0) {

                        if (min2 == 0) {
                            timType = String.valueOf(sec2) + " ثانیه";
                        } else {
                            timType = String.valueOf(min2) + " دقیقه";
                        }

                        // Under one hour, the label switches between black and red on alternate
                        // seconds.
                        if (sec2 % 2 == 0) {
                            h2_1.setTextColor(Color.BLACK);
                        } else {
                            h2_1.setTextColor(Color.RED);
                        }
                    } else {
                        timType = "";
                    }

                    h2_1.setText(timType);

                    counterUpdate2++;


                    // This holds only while the remaining time is zero or more. Java's / and %
                    // keep the sign of the dividend, so one negative part appears as soon as now
                    // passes end. For def -5: hour 0, min 0, sec -5, and sec % 10 is -5. The else
                    // branch below then locks the league on the first tick past end.
                    if ((hour2 / 10) >= 0 && (hour2 % 10) >= 0 && (min2 / 10) >= 0 && (min2 % 10) >= 0
                            && (sec2 / 10) >= 0 && (sec2 % 10) >= 0) {

                        if (((now2 - end2) > 0)) {
                            if ((now2 - end2) <= Integer.parseInt(Main.generalInfoModels.get(1).getDet2())
                                    && !isFinishedLeague2) {

                                if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                                    StaticUtils.btnClickAnimate(lay_league2, List.this);

                                    if (handler2 != null) {
                                        handler2.removeCallbacks(runnable2);
                                    }
                                    isFinishedLeague2 = true;


                                    h2_0.setText(" ");
                                    h2_1.setText(" ");
                                    m2_0.setText(" ");
                                    m2_1.setText(" ");
                                    s2_0.setText(" ");
                                    s2_1.setText(" ");
                                    lay_timer_league2.setVisibility(View.INVISIBLE);
                                    lay_league2.setEnabled(false);

                                    tv_startLeague2.setEnabled(false);
                                    lay_startLeague2.setEnabled(false);
                                    tv_startLeague2.setText("قفل شــد");
                                    lay_startLeague2.setBackgroundResource(R.mipmap.locked);
                                }
                            }

                        }
                    } else {

                        StaticUtils.btnClickAnimate(lay_league2, List.this);

                        // In test mode with exitFinishTime set, the lock is skipped and
                        // isFinishedLeague2 stays false. The timer then keeps ticking past end and
                        // repeats the click animation on every tick.
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                            // The runnable is running at this point, so removeCallbacks only drops
                            // posts that are already queued. The flag set next stops the finally
                            // block from posting again.
                            if (handler2 != null) {
                                handler2.removeCallbacks(runnable2);
                            }
                            isFinishedLeague2 = true;

                            h2_0.setText(" ");
                            h2_1.setText(" ");
                            m2_0.setText(" ");
                            m2_1.setText(" ");
                            s2_0.setText(" ");
                            s2_1.setText(" ");
                            lay_timer_league2.setVisibility(View.INVISIBLE);
                            lay_league2.setEnabled(false);

                            tv_startLeague2.setEnabled(false);
                            lay_startLeague2.setEnabled(false);
                            tv_startLeague2.setText("قفل شــد");
                            lay_startLeague2.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch (Exception ignore) {
                } finally {
                    // The timer reschedules itself only here. If an exception is thrown before
                    // counterUpdate2 is incremented on the first tick, it stays 0 and the
                    // countdown never runs again. On later ticks, swallowed exceptions do not stop
                    // it. Setting isFinishedLeague2 is what ends the loop, because removeCallbacks
                    // cannot cancel a post that happens after it.
                    if (counterUpdate2 != 0 && !isFinishedLeague2) {
                        //و این همان خطی است که باعث شده شمارنده در هر ثانیه یک مرتبه فراخوانی شود و مقادیر جدید دریافت شوند.
                        handler2.postDelayed(runnable2, 1000);
                    }
                }
            }
        };
        // The first tick is delayed one second. Later ticks are posted from the finally block.
        handler2.postDelayed(runnable2, 1000);
    }

    // Same countdown as league 2, using now3, end3 and the third general-info entry. Under one
    // hour, the blink colour is yellow instead of red.
    private void itIsActiveLeague3() {

        def3 = end3 - now3;
        hour3 = 0;
        t3 = 0;
        min3 = 0;
        sec3 = 0;
        counterUpdate3 = 0;
        if (handler3 != null) handler3.removeCallbacks(runnable3); // as for league 1
        handler3 = new Handler();

        runnable3 = new Runnable() {
            @Override
            public void run() {
                try {
                    now3++;
                    def3 = end3 - now3;

                    hour3 = def3 / 3600;
                    t3 = def3 % 3600;
                    min3 = t3 / 60;
                    sec3 = t3 % 60;

                    h3_0.setVisibility(View.GONE);
                    m3_1.setVisibility(View.GONE);
                    m3_0.setVisibility(View.GONE);
                    s3_1.setVisibility(View.GONE);
                    s3_0.setVisibility(View.GONE);
                    twodot3_0.setVisibility(View.GONE);
                    twodot3_1.setVisibility(View.GONE);

                    String timType;

                    if (hour3 > 0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h3_1, List.this);
                        h3_1.setTextColor(Color.BLACK);
                        timType = String.valueOf(hour3) + " ساعت و "
                                + String.valueOf(min3) + " دقیقه";

                    } else if (hour3 == 0) {

                        if (min3 == 0) {
                            timType = String.valueOf(sec3) + " ثانیه";
                        } else {
                            timType = String.valueOf(min3) + " دقیقه";
                        }

                        if (sec3 % 2 == 0) {
                            h3_1.setTextColor(Color.BLACK);
                        } else {
                            h3_1.setTextColor(Color.YELLOW);
                        }
                    } else {
                        timType = "";
                    }

                    h3_1.setText(timType);

                    counterUpdate3++;


                    // As with league 2, this is true only while end3 - now3 is zero or more. The
                    // first tick past end3 goes to the else branch.
                    if ((hour3 / 10) >= 0 && (hour3 % 10) >= 0 && (min3 / 10) >= 0 && (min3 % 10) >= 0
                            && (sec3 / 10) >= 0 && (sec3 % 10) >= 0) {

                        if (((now3 - end3) > 0)) {
                            if ((now3 - end3) <= Integer.parseInt(Main.generalInfoModels.get(2).getDet2())
                                    && !isFinishedLeague3) {

                                if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                                    StaticUtils.btnClickAnimate(lay_league3, List.this);

                                    if (handler3 != null) {
                                        handler3.removeCallbacks(runnable3);
                                    }
                                    isFinishedLeague3 = true;

                                    h3_0.setText(" ");
                                    h3_1.setText(" ");
                                    m3_0.setText(" ");
                                    m3_1.setText(" ");
                                    s3_0.setText(" ");
                                    s3_1.setText(" ");
                                    lay_timer_league3.setVisibility(View.INVISIBLE);
                                    lay_league3.setEnabled(false);

                                    tv_startLeague3.setEnabled(false);
                                    tv_startLeague3.setText("قفل شــد");
                                    lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                                    lay_startLeague3.setEnabled(false);

                                    tv_startLeague3.setEnabled(false);

                                }
                            }

                        }
                    } else {

                        StaticUtils.btnClickAnimate(lay_league3, List.this);

                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                            if (handler3 != null) {
                                handler3.removeCallbacks(runnable3);
                            }
                            isFinishedLeague3 = true;

                            h3_0.setText(" ");
                            h3_1.setText(" ");
                            m3_0.setText(" ");
                            m3_1.setText(" ");
                            s3_0.setText(" ");
                            s3_1.setText(" ");
                            lay_timer_league3.setVisibility(View.INVISIBLE);
                            lay_league3.setEnabled(false);

                            tv_startLeague3.setEnabled(false);
                            tv_startLeague3.setText("قفل شــد");
                            lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                            lay_startLeague3.setEnabled(false);

                            tv_startLeague3.setEnabled(false);
                        }
                    }
                } catch (Exception ignore) {
                } finally {
                    // If the first tick throws, counterUpdate3 is still 0 and the countdown stops
                    // for good. Otherwise isFinishedLeague3 alone ends it.
                    if (counterUpdate3 != 0 && !isFinishedLeague3) {
                        //و این همان خطی است که باعث شده شمارنده در هر ثانیه یک مرتبه فراخوانی شود و مقادیر جدید دریافت شوند.
                        handler3.postDelayed(runnable3, 1000);
                    }
                }
            }
        };
        handler3.postDelayed(runnable3, 1000);
    }

    // Same countdown as league 2, using now4, end4 and the fourth general-info entry. Under one
    // hour, the blink colour is yellow.
    private void itIsActiveLeague4() {

        def4 = end4 - now4;
        hour4 = 0;
        t4 = 0;
        min4 = 0;
        sec4 = 0;
        counterUpdate4 = 0;
        if (handler4 != null) handler4.removeCallbacks(runnable4); // as for league 1
        handler4 = new Handler();

        runnable4 = new Runnable() {
            @Override
            public void run() {
                try {
                    now4++;
                    def4 = end4 - now4;

                    hour4 = def4 / 3600;
                    t4 = def4 % 3600;
                    min4 = t4 / 60;
                    sec4 = t4 % 60;

                    h4_0.setVisibility(View.GONE);
                    m4_1.setVisibility(View.GONE);
                    m4_0.setVisibility(View.GONE);
                    s4_1.setVisibility(View.GONE);
                    s4_0.setVisibility(View.GONE);
                    twodot4_0.setVisibility(View.GONE);
                    twodot4_1.setVisibility(View.GONE);

                    String timType;

                    if (hour4 > 0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h4_1, List.this);
                        h4_1.setTextColor(Color.BLACK);
                        timType = String.valueOf(hour4) + " ساعت و "
                                + String.valueOf(min4) + " دقیقه";

                    } else if (hour4 == 0) {

                        if (min4 == 0) {
                            timType = String.valueOf(sec4) + " ثانیه";
                        } else {
                            timType = String.valueOf(min4) + " دقیقه";
                        }

                        if (sec4 % 2 == 0) {
                            h4_1.setTextColor(Color.BLACK);
                        } else {
                            h4_1.setTextColor(Color.YELLOW);
                        }
                    } else {
                        timType = "";
                    }

                    h4_1.setText(timType);

                    counterUpdate4++;


                    // True only while end4 - now4 is zero or more. A negative remainder gives a
                    // negative part and leads to the lock branch.
                    if ((hour4 / 10) >= 0 && (hour4 % 10) >= 0 && (min4 / 10) >= 0 && (min4 % 10) >= 0
                            && (sec4 / 10) >= 0 && (sec4 % 10) >= 0) {

                        if (((now4 - end4) > 0)) {
                            if ((now4 - end4) <= Integer.parseInt(Main.generalInfoModels.get(3).getDet2())
                                    && !isFinishedLeague4) {

                                if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                                    StaticUtils.btnClickAnimate(lay_league4, List.this);

                                    if (handler4 != null) {
                                        handler4.removeCallbacks(runnable4);
                                    }
                                    isFinishedLeague4 = true;

                                    h4_0.setText(" ");
                                    h4_1.setText(" ");
                                    m4_0.setText(" ");
                                    m4_1.setText(" ");
                                    s4_0.setText(" ");
                                    s4_1.setText(" ");
                                    lay_timer_league4.setVisibility(View.INVISIBLE);
                                    lay_league4.setEnabled(false);

                                    tv_startLeague4.setEnabled(false);
                                    lay_startLeague4.setEnabled(false);
                                    tv_startLeague4.setText("قفل شــد");
                                    lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                                }
                            }

                        }
                    } else {

                        StaticUtils.btnClickAnimate(lay_league4, List.this);

                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                            if (handler4 != null) {
                                handler4.removeCallbacks(runnable4);
                            }
                            isFinishedLeague4 = true;


                            h4_0.setText(" ");
                            h4_1.setText(" ");
                            m4_0.setText(" ");
                            m4_1.setText(" ");
                            s4_0.setText(" ");
                            s4_1.setText(" ");
                            lay_timer_league4.setVisibility(View.INVISIBLE);
                            lay_league4.setEnabled(false);

                            tv_startLeague4.setEnabled(false);
                            lay_startLeague4.setEnabled(false);
                            tv_startLeague4.setText("قفل شــد");
                            lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch (Exception ignore) {
                } finally {
                    // Rescheduling needs at least one completed update and an unfinished league. A
                    // first-tick exception stops the timer.
                    if (counterUpdate4 != 0 && !isFinishedLeague4) {
                        //و این همان خطی است که باعث شده شمارنده در هر ثانیه یک مرتبه فراخوانی شود و مقادیر جدید دریافت شوند.
                        handler4.postDelayed(runnable4, 1000);
                    }
                }
            }
        };
        handler4.postDelayed(runnable4, 1000);
    }

    // Sets up match 1 from the current clock and the first entry of todayMatchArray. getDet2 must
    // parse as an int, or the NumberFormatException reaches the caller.
    private void configTimer_match1() {

        // The landing animation plays on every call, before the state is chosen.
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timerMatch1);

        // Seconds since midnight. For 14:30:15 this gives 14*3600 + 30*60 + 15 = 52215, which is
        // compared with end_5 on the same scale.
        now_5 = (Main.hour * 3600) + (Main.minute * 60) + (Main.secound);
        end_5 = Integer.parseInt(Main.todayMatchArray.get(0).getDet2());

        // The match is still open when now_5 equals end_5 exactly.
        if (now_5 <= end_5) {

            lay_timerMatch1.setVisibility(View.VISIBLE);
            tv_startMatch1.setEnabled(true);
            tv_startMatch1.setText("شروع");
            lay_startMatch1.setBackgroundResource(R.mipmap.started);
            lay_startMatch1.setEnabled(true);
            // The listener is attached only in the open state. In the closed state, lay_match1 is
            // disabled instead.
            lay_match1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.btnClickAnimate(lay_match1, List.this);
                    startMatch1();
                }
            });
            itIsActiveMatch1();

        } else if (now_5 > end_5) {

            StaticUtils.btnClickAnimate(lay_match1, List.this);
            lay_match1.setEnabled(false);

            // getDet3 chooses the closed label. "0" shows it as locked. "1" shows it as finished
            // and keeps lay_startMatch1 enabled. Any other value leaves the start views unchanged,
            // with only lay_match1 disabled.
            if (Main.todayMatchArray.get(0).getDet3().equals("0")) {

                lay_timerMatch1.setVisibility(View.INVISIBLE);
                tv_startMatch1.setEnabled(false);
                tv_startMatch1.setText("قفل شــد");
                lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                lay_startMatch1.setEnabled(false);

            } else if (Main.todayMatchArray.get(0).getDet3().equals("1")) {

                lay_timerMatch1.setVisibility(View.INVISIBLE);
                tv_startMatch1.setEnabled(false);
                tv_startMatch1.setText("پــایان");
                lay_startMatch1.setBackgroundResource(R.mipmap.finished);
                lay_startMatch1.setEnabled(true);
            }
        }
    }

    // [FINISH] - Declaring variables and instance objects -----------------------------------------

    /**
     *
     * * * * * * * * * * * * * * * Match II * * * * * * * * * * * * * * * *
     *
     */
    //This method is used for configuring the matchII timer view and activating user permission to start matchII
    private void configTimer_match2()
    {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timerMatch2);
        // Seconds since midnight. For example, 14:30:15 gives 14*3600 + 30*60 + 15 = 52215.
        now_6 = ( Main.hour * 3600 ) + ( Main.minute * 60 ) + Main.secound ;
        // Must be a decimal integer in the same seconds-of-day units. parseInt throws
        // NumberFormatException otherwise, and nothing here catches it.
        end_6 = Integer.parseInt( Main.todayMatchArray.get(1).getDet2() ) ;
        // Equal to the end second still counts as open.
        if ( now_6 <= end_6 )
        {//Still open
            lay_timerMatch2.setVisibility(View.VISIBLE);
            tv_startMatch2.setEnabled(true);
            tv_startMatch2.setText("شروع");
            lay_startMatch2.setBackgroundResource(R.mipmap.started);
            lay_startMatch2.setEnabled(true);
            // The click listener is set only while the match is open.
            lay_match2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate( lay_match2 , List.this );
                    startMatch2();
                }
            });
            itIsActiveMatch2();
        } else if ( now_6 > end_6 )
        { // After finish
           StaticUtils.btnClickAnimate( lay_match2 , this );
            lay_match2.setEnabled(false);
            // A det3 value other than "0" or "1" leaves the start button as it is and only
            // disables lay_match2.
            if ( Main.todayMatchArray.get(1).getDet3().equals("0"))
            { //lock
                lay_timerMatch2.setVisibility(View.INVISIBLE);
                tv_startMatch2.setEnabled(false);
                tv_startMatch2.setText("قفل شــد");
                lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                lay_startMatch2.setEnabled(false);
            } else if ( Main.todayMatchArray.get(1).getDet3().equals("1"))
            { //active and finished
                lay_timerMatch2.setVisibility(View.INVISIBLE);
                tv_startMatch2.setEnabled(false);
                tv_startMatch2.setText("پــایان");
                lay_startMatch2.setBackgroundResource(R.mipmap.finished);
                // Unlike the locked state, the start layout stays enabled when finished.
                lay_startMatch2.setEnabled(true);
            }
        }
    }

    /** This method is used to run the countdown of match I
     */
    private void itIsActiveMatch1()
    {
        // now_5 and end_5 must already hold seconds of the day before this is called.
        def_5 = end_5 - now_5 ;
        hour_5 = 0 ;
        t_5 = 0 ;
        min_5 = 0 ;
        sec_5 = 0;
        counterUpdate_5 = 0 ;
        //Handler
        if (handlerMatch1 != null) handlerMatch1.removeCallbacks(runnableMatch1); // as for league 1
        handlerMatch1 = new Handler() ;
        //Runnable
        runnableMatch1 = new Runnable() {
            public void run() {
                try {
                    // Remaining time moves one second per tick, not from the clock, so any late
                    // delivery of the post makes the display lag behind real time.
                    now_5 ++ ;
                    def_5 = end_5 - now_5 ;
                    // Worked example: def_5 = 3725 gives hour 1, t 125, min 2, sec 5, shown as
                    // hours and minutes. Under an hour only minutes show, and under a minute only
                    // seconds.
                    hour_5 = def_5 / 3600 ;
                    t_5 = def_5 % 3600 ;
                    min_5 = t_5 / 60 ;
                    sec_5 = t_5 % 60 ;
                    String w = "";
                    h0_5.setVisibility(View.GONE);
                    m1_5.setVisibility(View.GONE);
                    m0_5.setVisibility(View.GONE);
                    s1_5.setVisibility(View.GONE);
                    s0_5.setVisibility(View.GONE);
                    twodot0_5.setVisibility(View.GONE);
                    twodot1_5.setVisibility(View.GONE);
                    if ( hour_5 > 0 ){
                        h1_5.setTextColor(Color.BLACK);
                        w = String.valueOf(hour_5) + " ساعت و " +  String.valueOf(min_5) +  " دقیقه";
                    } else if ( hour_5 == 0 ) {
                        if ( min_5 == 0 ) {
                            w = String.valueOf(sec_5) + " ثانیه";
                        } else {
                            w = String.valueOf(min_5) +  " دقیقه";
                        }
                        // The label blinks black and yellow on even and odd seconds, but only in
                        // the last hour.
                        if ( sec_5 % 2 == 0 ){
                            h1_5.setTextColor(Color.BLACK);
                        }  else {
                            h1_5.setTextColor(Color.YELLOW);
                        }
                    }
                    h1_5.setText(w);
                    counterUpdate_5 ++ ;
                    // This holds only while def_5 is zero or more: Java's / and % keep the sign of
                    // a negative dividend, so one second past the end gives sec_5 = -1 and any
                    // negative remainder fails a %10 check.
                    if ( hour_5/10 >= 0 &&  hour_5%10 >= 0 && min_5/10 >= 0  && min_5%10 >= 0  && sec_5/10 >= 0  && sec_5%10 >= 0  ) {//time remaining
                        if ( now_5 - end_5 > 0 && ( ( now_5 - end_5 ) <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) ) && !isFinishedMatch1 && !( MainActivity.isTest && MainActivity.exitFinishTime ) )
                        {
                           StaticUtils.btnClickAnimate( lay_match1 , List.this );
                           if ( handlerMatch1 != null )
                           {
                               handlerMatch1.removeCallbacks( runnableMatch1 );
                           }
                            isFinishedMatch1 = true ;
                            h1_5.setText(" ");
                            h1_5.setText(" ");
                            m1_5.setText(" ");
                            m1_5.setText(" ");
                            s1_5.setText(" ");
                            s1_5.setText(" ");
                            lay_timerMatch1.setVisibility(View.INVISIBLE);
                            lay_match1.setEnabled(false);
                            tv_startMatch1.setEnabled(false);
                            lay_startMatch1.setEnabled(false);
                            tv_startMatch1.setText("قفل شــد");
                            lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                        }
                    } else { //time finished
                        StaticUtils.btnClickAnimate( lay_match1 , List.this );
                        // With isTest and exitFinishTime both set, nothing is stopped. The
                        // runnable keeps posting itself and shows negative values past the end.
                        if ( !( MainActivity.isTest && MainActivity.exitFinishTime ) )
                        {//test is not active
                            if ( handlerMatch1 != null )
                            {
                                handlerMatch1.removeCallbacks(runnableMatch1);
                            }
                            // This must be set before the finally block runs. removeCallbacks only
                            // drops pending posts, and finally would post the runnable again if
                            // this were still false.
                            isFinishedMatch1 = true ;
                            h1_5.setText(" ");
                            h1_5.setText(" ");
                            m1_5.setText(" ");
                            m1_5.setText(" ");
                            s1_5.setText(" ");
                            s1_5.setText(" ");
                            lay_timerMatch1.setVisibility(View.INVISIBLE);
                            lay_match1.setEnabled(false);
                            tv_startMatch1.setEnabled(false);
                            lay_startMatch1.setEnabled(false);
                            tv_startMatch1.setText("قفل شــد");
                            lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch ( Exception e ) {
                } finally {
                    // If the first tick throws before counterUpdate_5 is incremented, the timer is
                    // not posted again and the countdown stops for good. The empty catch hides
                    // every exception, so this block alone decides whether ticking goes on.
                    if ( counterUpdate_5 != 0 ){//Don't remove
                        if ( !isFinishedMatch1)
                        {
                            handlerMatch1.postDelayed(runnableMatch1, 1000);
                        }
                    }
                }
            }

        };
        // The handler is bound to the calling thread's Looper, and the runnable touches views, so
        // this must be called on the UI thread. The first update comes one second later, with
        // now_5 already one ahead.
        handlerMatch1.postDelayed(runnableMatch1, 1000);
    }

    /** This method is used by configTimer_match2 to activate the match II
     */
    private void itIsActiveMatch2()
    {
        // This mirrors itIsActiveMatch1, using the _6 fields and generalInfoModels.get(1).
        // configTimer_match2 sets now_6 and end_6 first. Keep both methods in step when changing
        // either.
        def_6 = end_6 - now_6 ;
        hour_6 = 0 ;
        t_6 = 0 ;
        min_6 = 0 ;
        sec_6 = 0;
        counterUpdate_6 = 0 ;
        //Handler
        if (handlerMatch2 != null) handlerMatch2.removeCallbacks(runnableMatch2); // as for league 1
        handlerMatch2 = new Handler() ;
        //Runnable
        runnableMatch2 = new Runnable() {
            public void run() {
                try {
                    now_6 ++ ;
                    def_6 = end_6 - now_6 ;
                    hour_6 = def_6 / 3600 ;
                    t_6 = def_6 % 3600 ;
                    min_6 = t_6 / 60 ;
                    sec_6 = t_6 % 60 ;
                    String w = "";
                    h0_6.setVisibility(View.GONE);
                    m1_6.setVisibility(View.GONE);
                    m0_6.setVisibility(View.GONE);
                    s1_6.setVisibility(View.GONE);
                    s0_6.setVisibility(View.GONE);
                    twodot0_6.setVisibility(View.GONE);
                    twodot1_6.setVisibility(View.GONE);
                    if ( hour_6 > 0 ){
                        h1_6.setTextColor(Color.BLACK);
                        w = String.valueOf(hour_6) + " ساعت و " +  String.valueOf(min_6) +  " دقیقه";
                    } else if ( hour_6 == 0 ) {
                        if ( min_6 == 0 ) {
                            w = String.valueOf(sec_6) + " ثانیه";
                        } else {
                            w = String.valueOf(min_6) +  " دقیقه";
                        }
                        if ( sec_6 % 2 == 0 ){
                            h1_6.setTextColor(Color.BLACK);
                        }  else {
                            h1_6.setTextColor(Color.YELLOW);
                        }
                    }
                    h1_6.setText(w);
                    counterUpdate_6 ++ ;
                    if ( hour_6/10 >= 0 &&  hour_6%10 >= 0 && min_6/10 >= 0  && min_6%10 >= 0  && sec_6/10 >= 0  && sec_6%10 >= 0  ) {//time remaining
                        if ( now_6 - end_6 > 0 && ( ( now_6 - end_6 ) <= Integer.parseInt(Main.generalInfoModels.get(1).getDet2()) ) && !isFinishedMatch2 && !( MainActivity.isTest && MainActivity.exitFinishTime ) )
                        {
                           StaticUtils.btnClickAnimate( lay_match2 , List.this );
                           if ( handlerMatch2 != null )
                           {
                               handlerMatch2.removeCallbacks( runnableMatch2 );
                           }
                            isFinishedMatch2 = true ;
                            h1_6.setText(" ");
                            h1_6.setText(" ");
                            m1_6.setText(" ");
                            m1_6.setText(" ");
                            s1_6.setText(" ");
                            s1_6.setText(" ");
                            lay_timerMatch2.setVisibility(View.INVISIBLE);
                            lay_match2.setEnabled(false);
                            tv_startMatch2.setEnabled(false);
                            lay_startMatch2.setEnabled(false);
                            tv_startMatch2.setText("قفل شــد");
                            lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                        }
                    } else { //time finished
                        StaticUtils.btnClickAnimate( lay_match2 , List.this );
                        if ( !( MainActivity.isTest && MainActivity.exitFinishTime ) )
                        {//test is not active
                            if ( handlerMatch2 != null )
                            {
                                handlerMatch2.removeCallbacks(runnableMatch2);
                            }
                            // This is set before finally runs so the runnable is not posted again.
                            isFinishedMatch2 = true ;
                            h1_6.setText(" ");
                            h1_6.setText(" ");
                            m1_6.setText(" ");
                            m1_6.setText(" ");
                            s1_6.setText(" ");
                            s1_6.setText(" ");
                            lay_timerMatch2.setVisibility(View.INVISIBLE);
                            lay_match2.setEnabled(false);
                            tv_startMatch2.setEnabled(false);
                            lay_startMatch2.setEnabled(false);
                            tv_startMatch2.setText("قفل شــد");
                            lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch ( Exception e ) {
                } finally {
                    // As in match I, a throw on the first tick before counterUpdate_6 is
                    // incremented stops this countdown for good.
                    if ( counterUpdate_6 != 0 ){//Don't remove
                        if ( !isFinishedMatch2)
                        {
                            handlerMatch2.postDelayed(runnableMatch2, 1000);
                        }
                    }
                }
            }

        };
        handlerMatch2.postDelayed(runnableMatch2, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new receiver is made on every start and unregistered in onStop, so registrations stay
        // paired with the visible lifetime.
        connectionInternetCheck = new ConnectionInternetCheck();
        ContextCompat.registerReceiver(this, this.connectionInternetCheck, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(this.connectionInternetCheck);
    }

    private void configTimer() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer);
        //timer
        now = (Main.hour * 3600) + (Main.minute * 60) + (Main.secound);
        //TIME STAMP
        end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
        def = end - now;
        hour = 0;
        t = 0;
        min = 0;
        sec = 0;
        counterUpdate = 0;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    now++;
                    // def is recomputed from the incremented now rather than decremented, so end
                    // and now stay the only state. Example: end 54000, now 52205 gives def 1795,
                    // hour 0, min 29, sec 55, shown as minutes only.
                    def = end - now;
                    hour = def / 3600;
                    t = def % 3600;
                    min = t / 60;
                    sec = t % 60;
                    h0.setVisibility(View.GONE);
                    m1.setVisibility(View.GONE);
                    m0.setVisibility(View.GONE);
                    s1.setVisibility(View.GONE);
                    s0.setVisibility(View.GONE);
                    twodot0.setVisibility(View.GONE);
                    twodot1.setVisibility(View.GONE);
                    String temp = "";
                    // With a negative hour no branch matches and the label is set to an empty
                    // string.
                    if (hour > 0) {
                        h1.setTextColor(Color.BLACK);
                        temp = String.valueOf(hour) + " ساعت و " + String.valueOf(min) + " دقیقه";
                    }
                    else if (hour == 0) {
                        if (min == 0) {
                            temp = String.valueOf(sec) + " ثانیه";
                        } else {
                            temp = String.valueOf(min) + " دقیقه";
                        }
                        // Under an hour left, the label alternates yellow and black each second as
                        // a blink.
                        if (sec % 2 == 0) {
                            h1.setTextColor(Color.YELLOW);
                        } else {
                            h1.setTextColor(Color.BLACK);
                        }
                    }
                    h1.setText(temp);

                    counterUpdate++;

                    // Fires once def drops below zero: Java division and remainder keep the sign,
                    // so for def = -5 sec becomes -5 and sec%10 is negative. For def = -3600, hour
                    // is -1. Any negative def makes at least one of these terms negative.
                    if (!(hour/10 >=0 && hour%10 >=0 && min/10 >=0 && min%10 >=0 && sec/10 >=0 && sec%10 >=0)) {
                        // In test mode the finish step is skipped while
                        // MainActivity.exitFinishTime is set, and the countdown keeps running into
                        // negative values.
                        if(!MainActivity.isTest) {
                            if (handler != null) {
                                handler.removeCallbacks(runnable);
                            }
                            isFinishDialogOpen = true;
                            h1.setText(" ");
                            m1.setText(" ");
                            h0.setText(" ");
                            m0.setText(" ");
                            s1.setText(" ");
                            s0.setText(" ");
                            startFinishTime();
                        }
                        else{
                            if(!MainActivity.exitFinishTime) {
                                if (handler != null) {
                                    handler.removeCallbacks(runnable);
                                }
                                isFinishDialogOpen = true;
                                h1.setText(" ");
                                m1.setText(" ");
                                h0.setText(" ");
                                m0.setText(" ");
                                s1.setText(" ");
                                s0.setText(" ");
                                startFinishTime();
                            }
                        }
                    } else if(now<=Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen){
                        if(!MainActivity.isTest) {
                            if (handler != null) {
                                handler.removeCallbacks(runnable);
                            }
                            isFinishDialogOpen = true;
                            h1.setText(" ");
                            m1.setText(" ");
                            h0.setText(" ");
                            m0.setText(" ");
                            s1.setText(" ");
                            s0.setText(" ");
                            startFinishTime();
                        }
                        else{
                            if(!MainActivity.exitFinishTime) {
                                if (handler != null) {
                                    handler.removeCallbacks(runnable);
                                }
                                isFinishDialogOpen = true;
                                h1.setText(" ");
                                m1.setText(" ");
                                h0.setText(" ");
                                m0.setText(" ");
                                s1.setText(" ");
                                s0.setText(" ");
                                startFinishTime();
                            }
                        }
                    }

                    // Every Det3 ticks (about Det3 seconds), the countdown stops and reloads date,
                    // client, today's match and tomorrow's match, in that order, each one only
                    // after the previous succeeds. If Det3 does not parse, the exception is
                    // swallowed below and this refresh never happens.
                    if (counterUpdate == Integer.parseInt(Main.generalInfoModels.get(0).getDet3())) {

                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        counterUpdate = 0;

                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                getData("getClient2ByToken", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {

                                        // In test mode the forced logout path is never taken.
                                        if (MainActivity.isTest){
                                            Main.exitMatch=false;
                                        }
                                        // Another login was detected: the user is sent to
                                        // MainActivity, auth data is deleted, and stored progress
                                        // is reset to the values MainActivity captured at start.
                                        // Today's ticket keys are removed, and the ticket date is
                                        // set to yesterday so the daily count starts over.
                                        if (Main.exitMatch) {
                                            Intent main = new Intent(getApplicationContext(), MainActivity.class);
                                            startActivity(main);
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

                                            getData("getMatchByDate", new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {
                                                    getData("getMatchTomorrow", new MethodFinished() {
                                                        @Override
                                                        public void onMethodFinished() {
                                                            // counterUpdate was reset to 0 before this chain
                                                            // started, so this toast always shows 0.
                                                            if (MainActivity.isTest){
                                                                Toast.makeText(List.this, "Page Updated = " + counterUpdate, Toast.LENGTH_SHORT).show();
                                                            }
                                                            updateUI();
                                                            YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer);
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
                } catch (Exception ex) {
                } finally {
                    // Reschedules only while the loop should go on. When counterUpdate was reset
                    // to 0 at the refresh point, the tick stops here and the refresh chain
                    // restarts the timer through updateUI and configTimer. Because this sits in
                    // finally, a tick that threw (for example a bad number from parseInt) still
                    // schedules the next one.
                    if (counterUpdate != 0 && !isFinishDialogOpen) {
                        handler.postDelayed(runnable, 1000);
                    }
                }
            }
        };

        handler.postDelayed(runnable, 1000);
    }

    /**
     * Refreshes every widget from Main.clients2.get(0). It ends by fetching the server time again
     * and restarting the countdown, which makes it the tail of every refresh cycle. Precondition:
     * clients2 holds at least one entry.
     */
    private void updateUI() {
        view1.setBackgroundResource(R.drawable.green100);
        view2.setBackgroundResource(R.drawable.green100);
        view3.setBackgroundResource(R.drawable.green100);
        view4.setBackgroundResource(R.drawable.green100);
        view5.setBackgroundResource(R.drawable.green100);

        // All five day markers first turn green and scale in together. Only when that ends does
        // the blue flip chain start.
        new ParallelAnimator()
                .add(new ScaleInAnimation(view1))
                .add(new ScaleInAnimation(view2))
                .add(new ScaleInAnimation(view3))
                .add(new ScaleInAnimation(view4))
                .add(new ScaleInAnimation(view5))
                .setDuration(200).setListener(new ParallelAnimatorListener() {
            @Override
            public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                // Each flip starts from the previous flip's end callback, so markers turn blue one
                // after another, and marker k only turns blue when dayPlay > k-1. Example: dayPlay
                // 3 turns markers 1 to 3 blue, and 4 and 5 stay green.
                if(Main.dayPlay>0){
                    view1.setBackgroundResource(R.drawable.blue500);
                    new ParallelAnimator()
                            .add(new FlipHorizontalAnimation(view1).setDuration(200))
                            .setListener(new ParallelAnimatorListener() {
                        @Override
                        public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                            if (Main.dayPlay>1) {
                                view2.setBackgroundResource(R.drawable.blue500);
                                new ParallelAnimator()
                                        .add(new FlipHorizontalAnimation(view2).setDuration(200))
                                        .setListener(new ParallelAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                                        if(Main.dayPlay>2) {
                                            view3.setBackgroundResource(R.drawable.blue500);
                                            new ParallelAnimator()
                                                    .add(new FlipHorizontalAnimation(view3).setDuration(200))
                                                    .setListener(new ParallelAnimatorListener() {
                                                @Override
                                                public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                                                    if (Main.dayPlay>3) {
                                                        view4.setBackgroundResource(R.drawable.blue500);
                                                        new ParallelAnimator()
                                                                .add(new FlipHorizontalAnimation(view4).setDuration(200))
                                                                .setListener(new ParallelAnimatorListener() {
                                                            @Override
                                                            public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                                                                if (Main.dayPlay>4) {
                                                                    view5.setBackgroundResource(R.drawable.blue500);
                                                                    new ParallelAnimator()
                                                                            .add(new FlipHorizontalAnimation(view5).setDuration(200))
                                                                            .setListener(new ParallelAnimatorListener() {
                                                                        @Override
                                                                        public void onAnimationEnd(ParallelAnimator parallelAnimator) {
                                                                        }
                                                                    }).animate();
                                                                }

                                                            }
                                                        }).animate();
                                                    }

                                                }
                                            }).animate();
                                        }

                                    }
                                }).animate();
                            }

                        }
                    }).animate();
                }
            }
        }).animate();



        // Five or more days of play earn one golden ticket. The day counter goes back to 0, and
        // the per-day stored count under "goldenTicket"+today is incremented.
        if(Main.dayPlay>=5){
            Main.dayPlay=0;

            Hawk.put("goldenTicket"+Main.today, Hawk.get("goldenTicket"+Main.today,0)+1);
            // The in-memory counter belongs to goldenTicketD. On a new day it restarts at 0 before
            // counting, so it only ever counts today's tickets.
            if(Main.goldenTicketD.compareTo(Main.today)!=0){
                Main.goldenTicket=0;
                Main.goldenTicketD=Main.today;
            }
            Main.goldenTicket++;
            // Det4 is rebuilt before posting, so the server gets the updated values with the
            // client.
            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
            postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try{
                        // The fragment manager is fetched lazily and reused on later prizes.
                        if(fm==null){
                            fm=getSupportFragmentManager();
                        }
                        Prize_Dialog prize_dialog = new Prize_Dialog("دریافت هدیه 5 روز بازی",
                                "تعداد 1 بلیط طلایی", R.mipmap.noche, R.mipmap.golden_ticket,
                                false, 0, true,
                                false, new Prize_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                            }

                            @Override
                            public void onNoClicked() {
                            }

                            @Override
                            public void onOkClicked() {
                                Toast.makeText(List.this, "هدیه 5 روز بازی شما واریز شد.(مهلت استفاده فقط امروز)", Toast.LENGTH_SHORT).show();
                            }
                        });
                        prize_dialog.show(fm, "");

                    }catch (Exception e){

                    }
                }
                @Override
                public void onTryFinished() {

                }
            },true,true);

        }

        updateSigns();

        updateLeague(df);

        // The daily-match cards: today's two, each with its countdown, and tomorrow's two.
        if (Main.todayMatchArray.size() > 1) {
            fillMatch(Main.todayMatchArray.get(0), tv_matchToday_subject1, tv_matchToday_prize1);
            fillMatch(Main.todayMatchArray.get(1), tv_matchToday_subject2, tv_matchToday_prize2);
            tv_matchNOPlayer1.setText(String.valueOf(Main.todayMatchArray.get(0).getNuOfPlayers()));
            tv_matchNOPlayer2.setText(String.valueOf(Main.todayMatchArray.get(1).getNuOfPlayers()));
            configTimer_match1();
            configTimer_match2();
        }
        if (Main.tomorrowMatchArray.size() > 1) {
            fillMatch(Main.tomorrowMatchArray.get(0), tv_matchTomorrow_subject1, tv_matchTomorrow_prize1);
            fillMatch(Main.tomorrowMatchArray.get(1), tv_matchTomorrow_subject2, tv_matchTomorrow_prize2);
        }

        // Det1 is a status code. Blank means incomplete, "1" under review, "0" approved (the real
        // name is shown), "-1" needs correction, "-2" blocked. Any other value leaves the previous
        // text.
        if(Main.clients2.get(0).getDet1().trim().equals("")) {
            tv_name.setText("نیاز به تکمیل حساب کاربری");
        }else if(Main.clients2.get(0).getDet1().trim().equals("1")) {
            tv_name.setText("درحال بررسی نام کاربر");
        }else if(Main.clients2.get(0).getDet1().trim().equals("0")) {
            tv_name.setText(Main.clients2.get(0).getName());
        }else if(Main.clients2.get(0).getDet1().trim().equals("-1")) {
            tv_name.setText("نیاز به اصلاح حساب کاربری");
        }else if(Main.clients2.get(0).getDet1().trim().equals("-2")) {
            tv_name.setText("حساب مسدود است!");
        }

        tv_point.setText("امتیاز: ".concat(String.valueOf(df.format(Main.clients2.get(0).getUserPoint()))));
        tv_totalEarn.setText("درآمد: ".concat(df.format(Main.clients2.get(0).getTotalEarn()) + " تومان"));

        // Only "0" and "1" change the icon; other values keep the current image.
        if(Main.clients2.get(0).getDet3().equals("0")){
            ch_acceptRules.setImageResource(R.mipmap.ok4);
        }else if(Main.clients2.get(0).getDet3().equals("1")){
            ch_acceptRules.setImageResource(R.mipmap.ok1);
        }

        // Avatars 0 to 8 map to images; any other number leaves the current image.
        switch (Main.clients2.get(0).getAvatar()){
            case 0:
                iv_avatar.setImageResource(R.mipmap.avatar_default);
                break;
            case 1:
                iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                break;
            case 2:
                iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                break;
            case 3:
                iv_avatar.setImageResource(R.mipmap.avatar_lot3);
                break;
            case 4:
                iv_avatar.setImageResource(R.mipmap.avatar_lot4);
                break;
            case 5:
                iv_avatar.setImageResource(R.mipmap.avatar_lot5);
                break;
            case 6:
                iv_avatar.setImageResource(R.mipmap.avatar_lot6);
                break;
            case 7:
                iv_avatar.setImageResource(R.mipmap.avatar_lot7);
                break;
            case 8:
                iv_avatar.setImageResource(R.mipmap.avatar_lot8);
                break;
        }

        YoYo.with(Techniques.Landing).duration(150).playOn(tv_newChance);
        YoYo.with(Techniques.Landing).duration(150).playOn(tv_coin);
        YoYo.with(Techniques.Landing).duration(150).playOn(tv_flag);
        YoYo.with(Techniques.Landing).duration(150).playOn(tv_goldenTicket);
        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
        tv_flag.setText(String.valueOf(Main.flag));
        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
        // Runs before Main.diamond is read for the label below.
        StaticUtils.extractDet4Params();
        tv_diamond.setText(String.valueOf(Main.diamond));

        fillDailyRes();

        // configTimer replaces handler and runnable with new ones. The previous runnable was
        // already removed when the refresh began, so only one countdown loop runs.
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

    // Subject and prize with its currency of one daily-match card.
    private void fillMatch(MatchModel match, TextView subject, TextView prize) {
        subject.setText(StaticUtils.getMatchNameById(match.getLeagueSubject()));
        prize.setText(df.format(match.getPrize()) + " " + match.getCurency());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(signReceived);
        unregisterReceiver(sathReceived);
        unregisterReceiver(avatarReceived);
        if (countDownTimer != null) countDownTimer.cancel();

        tapselVideoAdClass_Ticket = null;
        Tapsell.setRewardListener(null);
        Tapsell.requestAd(null, "");
        Tapsell.requestAd(null, null);
        Tapsell.requestAd(null, null, null);
        Tapsell.isDebugMode(null);
        add_Ticket = null;
        showOptions_Ticket = null;
        tapsellAdRequestListener_Ticket = null;
        tapsell_Ticket = null;
        tapsellRewardListener_Ticket = null;
        tapsellAdShowListener_Ticket = null;

        // Each handler is checked for null because a handler may never have been created during
        // this activity's life.
        if (handler !=null)
            handler.removeCallbacks(runnable);
        if (handler1 !=null)
            handler1.removeCallbacks(runnable1);
        if (handler2 !=null)
            handler2.removeCallbacks(runnable2);
        if (handler3 !=null)
            handler3.removeCallbacks(runnable3);
        if (handler4 !=null)
            handler4.removeCallbacks(runnable4);
        if (handlerMatch1 !=null)
            handlerMatch1.removeCallbacks(runnableMatch1);
        if (handlerMatch2 !=null)
            handlerMatch2.removeCallbacks(runnableMatch2);
    }

    @Override
    public void onDismiss() {
        // Main.clients2 is read only at index 0, and only when the list is not empty; otherwise
        // the labels keep their old values.
        if (Main.clients2.size()>0) {
            tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
            tv_flag.setText(String.valueOf(Main.flag));
            tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
            tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
            // Runs before Main.diamond is read for the diamond label.
            StaticUtils.extractDet4Params();
            tv_diamond.setText(String.valueOf(Main.diamond));
            fillDailyRes();
        }
    }

    /**
     * Posts the given object and shows a progress dialog for it. Any exception while showing it is
     * swallowed, so no callback and no retry follow.
     */
    private void postData(final String method, final Object object, final MethodFinished methodFinished, final boolean showProgress , final boolean cancelable) {
        try{
            if (fm==null)
                fm = getSupportFragmentManager();

            // Post-increment: the dialog gets the count before this attempt, starting at 0 after a
            // reset. The counter is shared through MainActivity, not kept per screen.
            int tryCounter = MainActivity.tryCounter++;
            Progress_Dialog progress_dialog = new Progress_Dialog(method, object, tryCounter);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success clears the shared counter so the next request starts with a full
                    // set of retries.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }
                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method,  object, methodFinished, showProgress,cancelable);
                        }
                    });
                }
            });
            progress_dialog.show(fm,"DIALOG FRAGMENT");

        }catch (Exception ignore){}
    }

    private void tryAgainMethod(final String requestType, final String method, final Object object, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Below the limit the request is repeated silently. At or above it, the user has
                // to decide.
                if (MainActivity.tryCounter<MainActivity.tryCounterLimit){
                    if (requestType.equals("post")) postData(method, object, methodFinished, showProgress,cancelable);
                    else getData(method, methodFinished, showProgress,cancelable);
                }else {
                    methodFinished.onTryFinished();
                    try {
                        if (fm==null)
                            fm = getSupportFragmentManager();
                        TryAgain_Dialog tryAgainDialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                                "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true,
                                "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Retrying resets the counter and repeats the call by request
                                // type. Any other request value does nothing.
                                MainActivity.tryCounter=0;
                                if (requestType.equals("get")){
                                    getData(method, methodFinished, showProgress,cancelable);
                                }
                                else if (requestType.equals("post")){
                                    postData(method, object, methodFinished, showProgress,cancelable);
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                // Exiting also resets the counter, so a later request starts again
                                // from zero.
                                MainActivity.tryCounter=0;
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });
                        tryAgainDialog.show(fm, "");
                        // The dialog is not cancelable, so it can only be closed with one of its
                        // buttons.
                        tryAgainDialog.setCancelable(false);
                    }catch (Exception ignore){}
                }
            }
        });
    }

    private void getData(final String method, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        try{
            if (fm==null)
                fm = getSupportFragmentManager();
            int tryCounter = MainActivity.tryCounter++;

            Progress_Dialog progress_dialog = new Progress_Dialog(method, tryCounter, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {

                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress,cancelable);
                }
            });
            // The progress dialog is shown only when showProgress is true.
            if (showProgress){
                progress_dialog.show(fm,"Open");
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Every tap is animated first. Each branch then either returns or ends the else-if chain, so
     * at most one action runs per click.
     */
    @Override
    public void onClick(View v) {
        StaticUtils.btnClickAnimate(v, this);
        if (v.getId() == R.id.lay_watchVidForTicket) {
            // When vidProduct equals 4, no ad is requested and the toast is shown instead.
            if (Main.vidProduct == 4) {
                Toast.makeText(this, "سهمیه تمام شد،دیگه تا فردا", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Picks the ad provider; mode 2 alternates on today's watch count.
                int adMode = Main.generalInfoModels.get(0).getAdMode();
                if (adMode == 0) {
                    watchVideoForTicket();
                } else if (adMode == 1) {
                    watchVideoForTicketAdivery();
                } else if (adMode == 2) {
                    // A watch date other than today counts as 0 watches, so the first ticket video
                    // of a new day always goes to watchVideoForTicket. Example: vidWatchToday 3
                    // with today's date is odd, so the Adivery variant is used.
                    if ((Main.vidWatchDate.equals(Main.today) ? Main.vidWatchToday : 0) % 2 == 0) {
                        watchVideoForTicket();
                    } else {
                        watchVideoForTicketAdivery();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }

        if (v.getId() == R.id.tv_totalEarn) {
            StaticUtils.btnClickAnimate(tv_totalEarn, this);
            // The wallet opens only after both the client refresh and the receipt fetch succeed,
            // each nested in the previous success callback.
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    getData("getRecyptByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            try {
                                // fm is fetched lazily on first use and then reused by every
                                // dialog in this class.
                                if (fm == null) {
                                    fm = getSupportFragmentManager();
                                }
                                // Any exception from show() is dropped and no dialog appears, for
                                // example IllegalStateException once the activity's state has been
                                // saved.
                                new Wallet_DF().show(fm, "DIALOG FRAGMENT");
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onTryFinished() {

                        }
                    },true,true);
                }

                @Override
                public void onTryFinished() {

                }
            },true,true);
            return;
        }

        if (v.getId() == R.id.tv_name) {
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    // In test mode the single-account logout below never runs from this branch.
                    if (MainActivity.isTest) {
                        Main.exitMatch = false;
                    }
                    // exitMatch true forces a logout. The user goes back to MainActivity, auth and
                    // user code are removed, and stored progress returns to MainActivity's
                    // first-run values. vforticket_date is set to yesterday so the video-ticket
                    // counters start over, and today's keyed ticket/chance entries are deleted.
                    // exitMatch is cleared last, so the reset runs once per flag. This block is
                    // repeated in two other branches and the copies must stay in sync.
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
                        return;
                    }
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        new Accont_DF().show(fm, "Dialog Fragment");
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onTryFinished() {
                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    MainActivity.tryCounter = 0;
                }
            }, true, true);
            return;
        }

        if (v.getId() == R.id.iv_avatar) {
            try {
                if (fm == null) {
                    fm = getSupportFragmentManager();
                }
                new Avatar_DF().show(fm, "Dialog Fragment");
            } catch (Exception e) {
            }
            return;
        }
        if (v.getId() == R.id.tv_rozane) {
            // In test mode a league row is shown whenever its array is non-empty, ignoring the
            // active flag. An empty array then leaves the row's visibility unchanged instead of
            // hiding it.
            if (MainActivity.isTest) {
                if (Main.qPictorialModelArray.size() > 0) {
                    lay_league1.setVisibility(View.VISIBLE);
                }
            } else {
                // Outside test mode a league row is shown only if its first entry has active == 1;
                // an empty array hides it.
                if (Main.qPictorialModelArray.size() > 0) {
                    if (Main.qPictorialModelArray.get(0).getActive() == 1) {
                        lay_league1.setVisibility(View.VISIBLE);
                    } else {
                        lay_league1.setVisibility(View.GONE);
                    }
                } else {
                    lay_league1.setVisibility(View.GONE);
                }
            }

            if (MainActivity.isTest) {
                if (Main.pPictorialModelArray.size() > 0) {
                    lay_league2.setVisibility(View.VISIBLE);
                }

            } else {
                if (Main.pPictorialModelArray.size() > 0) {
                    if (Main.pPictorialModelArray.get(0).getActive() == 1) {
                        lay_league2.setVisibility(View.VISIBLE);
                    } else {
                        lay_league2.setVisibility(View.GONE);
                    }
                } else {
                    lay_league2.setVisibility(View.GONE);
                }
            }


            if (MainActivity.isTest) {
                if (Main.fPictorialModelArray.size() > 0) {
                    lay_league3.setVisibility(View.VISIBLE);
                }

            } else {
                if (Main.fPictorialModelArray.size() > 0) {
                    if (Main.fPictorialModelArray.get(0).getActive() == 1) {
                        lay_league3.setVisibility(View.VISIBLE);
                    } else {
                        lay_league3.setVisibility(View.GONE);
                    }
                } else {
                    lay_league3.setVisibility(View.GONE);
                }
            }


            // This tab hides all four level rows; the tv_taki branch does the opposite.
            sath1.setVisibility(View.GONE);
            sath2.setVisibility(View.GONE);
            sath3.setVisibility(View.GONE);
            sath4.setVisibility(View.GONE);


        } else if (v.getId() == R.id.tv_taki) {
            // Inverse of the tv_rozane tab: league rows hidden, level rows shown.
            lay_league1.setVisibility(View.GONE);
            lay_league2.setVisibility(View.GONE);
            lay_league3.setVisibility(View.GONE);


            sath1.setVisibility(View.VISIBLE);
            sath2.setVisibility(View.VISIBLE);
            sath3.setVisibility(View.VISIBLE);
            sath4.setVisibility(View.VISIBLE);


        } else if (v.getId() == R.id.iv_arrow || v.getId() == R.id.tv_history || v.getId() == R.id.tv_sabeghe) {
            // isHistoryOpened toggles the panel. It is set true only after a non-empty history has
            // been shown, so an empty result leaves it closed.
            if (!isHistoryOpened) {
                getData("getHistoryUserPlayByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        if (Main.historyUserPlayModelArray.size() > 0) {

                            // FadeOut changes only lay3's alpha; its visibility is not changed,
                            // and the end callback does nothing.
                            YoYo.with(Techniques.FadeOut).duration(1000)
                                    .onEnd(new YoYo.AnimatorCallback() {
                                        @Override
                                        public void call(Animator animator) {

                                        }
                                    }).playOn(lay3);


                            // The cast requires lay_history's parent to be a RelativeLayout. The
                            // margins are raw pixels, so their on-screen size varies with screen
                            // density.
                            ViewGroup.LayoutParams RelativeLayoutparams = lay_history.getLayoutParams();
                            ((RelativeLayout.LayoutParams) RelativeLayoutparams).width = ViewGroup.LayoutParams.MATCH_PARENT;
                            ((RelativeLayout.LayoutParams) RelativeLayoutparams).height = ViewGroup.LayoutParams.MATCH_PARENT;
                            ((RelativeLayout.LayoutParams) RelativeLayoutparams).leftMargin = 90;
                            ((RelativeLayout.LayoutParams) RelativeLayoutparams).rightMargin = 90;
                            ((RelativeLayout.LayoutParams) RelativeLayoutparams).bottomMargin = 20;
                            lay_history.setLayoutParams(RelativeLayoutparams);
                            iv_arrow.setRotation(360);
                            tv_history.setText("بستن");

                            // Builds a reversed copy; the loop runs size() times with n counting
                            // down from size-1 to 0. Example: [a, b, c] becomes [c, b, a]. The
                            // shared history list itself is not reordered.
                            reverseArrayList = new ArrayList<>();
                            int n = Main.historyUserPlayModelArray.size();
                            n = n - 1;
                            for (HistoryUserPlayModel each : Main.historyUserPlayModelArray) {
                                reverseArrayList.add(Main.historyUserPlayModelArray.get(n));
                                n--;
                            }


                            HistoryMatchUserAdapter adapter = new HistoryMatchUserAdapter(List.this, reverseArrayList);
                            LinearLayoutManager LayoutManager = new LinearLayoutManager(List.this);
                            liv1.setLayoutManager(LayoutManager);
                            liv1.setAdapter(adapter);

                            // The flag is per day, keyed by Main.today. It is seeded false on a
                            // new day, so the delete button is enabled once per day. After a
                            // successful request sets it true, the button stays disabled until
                            // today changes, and the true default in get() is never reached.
                            if (!Hawk.contains("RequestHistoryDelete"+Main.today))
                                Hawk.put("RequestHistoryDelete"+Main.today, false);
                            if (Hawk.get("RequestHistoryDelete"+Main.today,true)){
                                tv_delletAllHistory.setEnabled(false);
                                tv_delletAllHistory.setText("درخواست حذف");
                            }else{
                                tv_delletAllHistory.setEnabled(true);
                                tv_delletAllHistory.setText("حذف همه");
                            }

                            lay_history.setVisibility(View.VISIBLE);
                            liv1.setVisibility(View.VISIBLE);
                            isHistoryOpened = true;

                        } else {
                            // An empty history shows a notice instead of the panel;
                            // isHistoryOpened stays false.
                            roulleteUsedBefore(fm == null, "سابقه ای از مسابقات شما یافت نشد. با شرکت در مسابقات جوایز نقدی دریافت کنید.", 2500, "DIALOG FRAGMENT");
                        }
                    }

                    @Override
                    public void onTryFinished() {

                    }
                },true,true);

            } else {
                // With the panel open, any of the three history views closes it instead.
                closeBarge();
            }
        } else if (v.getId() == R.id.tv_delletAllHistory) {
            // Only the Yes button acts. The dialog text says today's history is kept.
            try {
                if (fm == null) {
                    fm = getSupportFragmentManager();
                }
                new Notice_Dialog("کاربر عزیز", "آیا به درخواست شما تمام تاریخچه مسابقات (بجز امروز) حذف شوند؟", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onOkClicked() {

                    }

                    @Override
                    public void onYesClicked() {
                        // Static thisToken is assigned from the first client right before the
                        // delete request. clients2 must be non-empty here.
                        thisToken = Main.clients2.get(0).getToken();
                        getData("deleteHistoryByToken", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                Toast.makeText(List.this, "تاریخچه با موفقیت حذف شد.", Toast.LENGTH_SHORT).show();
                                MessageModel messageModel = new MessageModel(0, 0, Main.clients2.get(0).getToken(), 2, Main.clients2.get(0).getName() + ":" + "به درخواست شما تاریخچه رقابتهای شما حذف شد.", 1, Main.today);
                                // The day flag and the disabled button are set only after
                                // postMessage succeeds. If the message post fails after the
                                // history delete succeeded, the button stays enabled.
                                postData("postMessage", messageModel, new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        Toast.makeText(List.this, "درخواست حذف تاریخچه ارسال شد.", Toast.LENGTH_LONG).show();
                                        Hawk.put("RequestHistoryDelete"+Main.today, true);
                                        StaticUtils.btnClickAnimate(tv_delletAllHistory, List.this);
                                        tv_delletAllHistory.setText("درخواست حذف");
                                        tv_delletAllHistory.setEnabled(false);
                                        Main.historyUserPlayModelArray.clear();
                                        // Clearing the list first and then re-clicking tv_history
                                        // reaches the isHistoryOpened branch. If tv_history's
                                        // listener is this activity, that call goes to
                                        // closeBarge() rather than refetching.
                                        tv_history.callOnClick();
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                },true,true);
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        },true,true);
                    }

                    @Override
                    public void onNoClicked() {

                    }
                }).show(fm, "DIALOG FRAGMENT");
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.ch_acceptRules) {
            getData("getRoules", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        new Roules_DF().show(fm, "Dialog Fragment");
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onTryFinished() {

                }
            },true,true);
        } else if (v.getId() == R.id.iv_package) {
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    if (MainActivity.isTest) {
                        Main.exitMatch = false;
                    }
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
                        return;
                    }
                    int intPackage = 0;
                    // An exact string match with today means the chance card was already taken.
                    // Otherwise packagePrize is compared numerically. A non-numeric value such as
                    // "abc" stays 0 and so counts as older than today.
                    if (Main.packagePrize.compareTo(Main.today) != 0) {
                        try {
                            intPackage = Integer.parseInt(Main.packagePrize);
                        } catch (Exception e) {
                        }
                        // Main.today must parse as an int, since this parse is not caught. A
                        // stored value greater than today gets the same "already received" notice
                        // as an equal one.
                        if (intPackage < Integer.parseInt(Main.today)) {
                            getData("getDateTime", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    // getDateTime runs before the prize fetch, and the dialog
                                    // opens only after both succeed. This inner call passes false,
                                    // false where the others pass true, true.
                                    getData("getPackagePrizes", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            try {
                                                if (fm == null) {
                                                    fm = getSupportFragmentManager();
                                                }
                                                new ChanceCards_DF().show(fm, "Dialog Fragment");
                                            } catch (Exception e) {
                                            }
                                        }

                                        @Override
                                        public void onTryFinished() {
                                            Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                            MainActivity.tryCounter = 0;
                                        }
                                    },false,false);

                                }

                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    MainActivity.tryCounter = 0;
                                }
                            },true,true);

                        } else {
                            roulleteUsedBefore(fm == null, "کارت شانس امروز را قبلا دریافت کرده اید.", 0, "DIALOG FRAGMENT");
                        }
                    } else {
                        roulleteUsedBefore(fm == null, "کارت شانس امروز را قبلا دریافت کرده اید.", 0, "DIALOG FRAGMENT");
                    }


                }

                @Override
                public void onTryFinished() {
                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    MainActivity.tryCounter = 0;
                }
            },true,true);

        } else if (v.getId() == R.id.iv_message) {
            getData("getMessageByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {


                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        ContactUs_DF df = new ContactUs_DF();
                        df.show(fm, "DIALOG Fragment");

                        // The listener is attached only if show() has already created the dialog;
                        // otherwise updateSigns is not called on dismiss.
                        if (df.getDialog() != null) {
                            df.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    updateSigns();
                                }
                            });
                        }

                    } catch (Exception e2) {
                    }


                }

                @Override
                public void onTryFinished() {
                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    MainActivity.tryCounter = 0;
                }
            },true,true);

        } else if (v.getId() == R.id.iv_chanceMashin) {

            // clients2 must be non-empty. A det1 of "-2" after trimming blocks the wheel before
            // any network call.
            if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                Toast.makeText(this, "شما امکان استفاده از گردونه شانس را ندارید", Toast.LENGTH_SHORT).show();
                return;
            }

            // Order is date-time fetch, then client refresh, then the eligibility check, so the
            // check runs on freshly fetched client data.
            getData("getDateTime", new MethodFinished() {
                @Override
                public void onMethodFinished() {

                    getData("getClient2ByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            // Unlike the two other copies of this reset, there is no isTest
                            // override before it, so it can run in test mode too.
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
                                return;
                            }
                            // A vip value above 0 always allows the wheel. Otherwise Main.vip
                            // decides: "vip" plus today's value means already used today, and any
                            // other "vip…" value allows it.
                            if (Main.clients2.get(0).getVip() > 0) {
                                startActivity(new Intent(List.this, ChanceMashin.class));
                            } else {

                                if (Main.vip.startsWith("vip")) {
                                    if (Main.vip.equals("vip" + Main.today))
                                        roulleteUsedBefore(fm != null, "ماشین شانس امروز را قبلا استفاده کرده اید.", 0, "");
                                    else
                                        startActivity(new Intent(List.this, ChanceMashin.class));
                                } else {
                                    // An exact string match with today allows the wheel. Otherwise
                                    // the numeric comparison decides: greater blocks, smaller or
                                    // non-numeric (parsed as 0) allows. Example: vip "007" with
                                    // today "7" is equal as ints but unequal as strings, which
                                    // yields the unknown-state toast.
                                    if (!Main.vip.equals(Main.today)) {
                                        int intVip = 0;
                                        try {
                                            intVip = Integer.parseInt(Main.vip);
                                        } catch (Exception e) {
                                        }

                                        if (intVip > Integer.parseInt(Main.today)) {
                                            roulleteUsedBefore(fm != null, "ماشین شانس امروز را قبلا استفاده کرده اید.", 0, "");
                                        } else if (intVip < Integer.parseInt(Main.today)) {
                                            startActivity(new Intent(List.this, ChanceMashin.class));
                                        } else {
                                            Toast.makeText(List.this, "وضعیت نامشخص ... ", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        startActivity(new Intent(List.this, ChanceMashin.class));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onTryFinished() {
                            Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                            MainActivity.tryCounter = 0;
                        }
                    },true,true);
                }

                @Override
                public void onTryFinished() {
                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    MainActivity.tryCounter = 0;
                }
            },true,true);

        } else if (v.getId() == R.id.iv_setting) {
            try {
                if (fm == null) {
                    fm = getSupportFragmentManager();
                }
                new Setting_DF().show(fm, "Dialog Fragment");
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.iv_leaderBoard) {

            startActivity(new Intent(this, LeaderBoard.class));

        } else if (v.getId() == R.id.lay_tamrin || v.getId() == R.id.iv_tamrin) {
            try {
                if (fm == null) {
                    fm = getSupportFragmentManager();
                }

                // Practice always uses MatchNo 0. Its answer time comes from the first
                // generalInfoModels entry, which must exist.
                Bundle bundle = new Bundle();
                bundle.putInt("MatchNo", 0);
                bundle.putString("MatchType", "Tamrin");
                bundle.putInt("MatchTime", Main.generalInfoModels.get(0).getTamrinTimeAnswer());
                TamrinDisc_Dialog posterDialog = new TamrinDisc_Dialog();
                posterDialog.setArguments(bundle);
                posterDialog.show(fm, "DIALOG FRAGMENT");
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.lay_yesterdayWinner || v.getId() == R.id.iv_yesterdayWinner) {
            startActivity(new Intent(this, Yesterday.class));
        } else if (v.getId() == R.id.learn) {

            // This branch does not open the dialog. It only replaces learn's click listener, so
            // the prompt appears on the next tap. From then on learn no longer reaches this
            // onClick.
            learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(learn, List.this);
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }

                        new Notice_Dialog("", "نیاز به آموزش داری؟", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked() {

                            }

                            @Override
                            public void onYesClicked() {
                                showCastMethod2();
                            }

                            @Override
                            public void onNoClicked() {

                            }
                        }).show(fm, "");
                    } catch (Exception e) {
                    }
                }
            });
            return;
        } else if (v.getId() == R.id.iv_back) {
            startActivity(new Intent(this, MainActivity.class));
            return;
        } else if (v.getId() == R.id.lay_diamond || v.getId() == R.id.tv_diamond) {
            try {
                if (fm == null) {
                    fm = getSupportFragmentManager();
                }
                new Notice_Dialog("کاربر عزیز", "با حل همه مراحل بازی تک نفره 1200 الماس دریافت می کنید و می توانید در لیگ قهرمانان با جوایز میلیونی شرکت کنید. همچنین می توانید در کیف پول با تبدیل الماس و بلیط طلایی به پرچم در لیگ پرچمداران شرکت کنید.", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onOkClicked() {

                    }

                    @Override
                    public void onYesClicked() {

                    }

                    @Override
                    public void onNoClicked() {

                    }
                }).show(fm, "DIALOG FRAGMENT");
            } catch (Exception e) {
            }
            return;
        } else if (v.getId() == R.id.tv_goldenTicket || v.getId() == R.id.tv_goldenTicketHawk
                || v.getId() == R.id.lay_goldenTicket || v.getId() == R.id.tv_coin
                || v.getId() == R.id.lay_coin || v.getId() == R.id.tv_newChance
                || v.getId() == R.id.tv_newChanceHawk || v.getId() == R.id.lay_newChance
                || v.getId() == R.id.iv_plus1 || v.getId() == R.id.iv_plus2 || v.getId() == R.id.iv_plus3
                || v.getId() == R.id.iv_foroshgah) {

            // A det1 of "-2" after trimming blocks the store for every currency and plus view
            // listed above.
            if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                Toast.makeText(this, "شما امکان استفاده از فروشگاه را ندارید", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only for market 4 is the store gated: the version is refetched, the market is
            // checked again, and if needCheckIpUrl is 1 a geo lookup decides via isIr. Any other
            // market sets isIr true and opens the store directly.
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
                                            startActivity(new Intent(List.this, Froshgah.class));
                                        } else {
                                            Toast.makeText(List.this, "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onTryFinished() {
                                        // This toast shows the literal text "tryFinished"; no
                                        // retry is made.
                                        Toast.makeText(List.this, "tryFinished", Toast.LENGTH_SHORT).show();
                                    }
                                },false,false);
                            } else {
                                startActivity(new Intent(List.this, Froshgah.class));
                            }
                        }

                    }

                    @Override
                    public void onTryFinished() {

                    }
                },true,true);

            } else {
                MainActivity.isIr = true;
                startActivity(new Intent(this, Froshgah.class));
            }
            return;
        } else if (v.getId() == R.id.lay_flag || v.getId() == R.id.tv_flag) {
            StaticUtils.btnClickAnimate(lay_flag, this);
            StaticUtils.btnClickAnimate(tv_totalEarn, this);
            // Same fetch chain and dialog as tapping tv_totalEarn.
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    getData("getRecyptByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            try {
                                if (fm == null) {
                                    fm = getSupportFragmentManager();
                                }
                                new Wallet_DF().show(fm, "DIALOG FRAGMENT");
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onTryFinished() {

                        }
                    },true,true);
                }

                @Override
                public void onTryFinished() {

                }
            },true,true);

        } else if (v.getId() == R.id.tv_startMatch1) {
            // A disabled view does not deliver clicks, so this path runs only while tv_startMatch1
            // is enabled.
            StaticUtils.btnClickAnimate(lay_startMatch1, this);
            startMatch1();
        } else if (v.getId() == R.id.lay_startMatch1) {
            StaticUtils.btnClickAnimate(lay_startMatch1, this);
            // The layout stays tappable even when its text view is disabled; in that state it
            // opens the WinnerBoard for match 0 instead. todayMatchArray must hold at least one
            // entry.
            if (tv_startMatch1.isEnabled()) {
                startMatch1();
            } else {
                StaticUtils.btnClickAnimate(lay_startMatch1, this);
                Intent intent = new Intent(List.this, WinnerBoard.class);
                intent.putExtra("MatchType", "Match");
                intent.putExtra("MatchNo", 0);
                intent.putExtra("MatchTime", Main.todayMatchArray.get(0).getAnswerTime());
                intent.putExtra("MatchSubject", Main.todayMatchArray.get(0).getLeagueSubject());
                intent.putExtra("MatchTime", Main.todayMatchArray.get(0).getAnswerTime());
                startActivity(intent);
            }
        } else if (v.getId() == R.id.tv_startMatch2) {
            StaticUtils.btnClickAnimate(lay_startMatch2, this);
            startMatch2();
        } else if (v.getId() == R.id.lay_startMatch2) {
            StaticUtils.btnClickAnimate(lay_startMatch2, this);
            // Same as match 1, for index 1; todayMatchArray must hold at least two entries.
            if (tv_startMatch2.isEnabled()) {
                startMatch2();
            } else {
                StaticUtils.btnClickAnimate(lay_startMatch2, this);
                Intent intent = new Intent(List.this, WinnerBoard.class);
                intent.putExtra("MatchType", "Match");
                intent.putExtra("MatchNo", 1);
                intent.putExtra("MatchTime", Main.todayMatchArray.get(1).getAnswerTime());
                intent.putExtra("MatchSubject", Main.todayMatchArray.get(1).getLeagueSubject());
                intent.putExtra("MatchTime", Main.todayMatchArray.get(1).getAnswerTime());
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the details dialog for the second of today's matches, at index 1. "End" must be an
     * integer string. A list shorter than two entries or a non-numeric getDet2() is caught and
     * shown as a toast.
     */
    private void startMatch2() {
        try {
            // The fragment manager is looked up once and kept for later dialogs.
            if (fm == null) fm = getSupportFragmentManager();
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 1);
            bundle.putString("MatchType", "Match");
            bundle.putInt("MatchTime", Main.todayMatchArray.get(1).getAnswerTime());
            bundle.putInt("MatchSubject", Main.todayMatchArray.get(1).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.todayMatchArray.get(1).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same as startMatch2 but for index 0. Any failure here is caught and dropped without notice.
     */
    private void startMatch1() {
        try {
            if (fm == null) fm = getSupportFragmentManager();
            matchDisc_dialog = new MatchDisc_Dialog();
            Bundle bundle = new Bundle();
            bundle.putInt("MatchNo", 0);
            bundle.putString("MatchType", "Match");
            bundle.putInt("MatchTime", Main.todayMatchArray.get(0).getAnswerTime());
            bundle.putInt("MatchSubject", Main.todayMatchArray.get(0).getLeagueSubject());
            bundle.putInt("End", Integer.parseInt(Main.todayMatchArray.get(0).getDet2()));
            matchDisc_dialog.setArguments(bundle);
            matchDisc_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {}
    }

    /**
     * Shows a notice whose buttons do nothing. fm is fetched only when isFirstTime is set, so
     * later calls rely on an earlier lookup. A null fm makes show fail, and that failure is
     * swallowed.
     */
    private void roulleteUsedBefore(boolean isFirstTime, String desc, int behind, String frTag) {
        try {
            if (isFirstTime) fm = getSupportFragmentManager();
            Notice_Dialog notice_dialog = new Notice_Dialog
            ("", desc, R.mipmap.noche, false, behind, true, false, new Notice_Dialog.PublicNoticeListener() {
                @Override
                public void onOkClicked() {

                }

                @Override
                public void onYesClicked() {

                }

                @Override
                public void onNoClicked() {

                }
            });
            notice_dialog.show(fm, frTag);
        } catch (Exception e) {}
    }

    /**
     * Refreshes the header and the sign badges. Both branches below run the same avatar, points
     * and rules steps, either on cached client data or once it has been fetched by token.
     */
    private void updateSigns() {
        StaticUtils.btnClickAnimate(iv_avatar, this);
        if (Main.clients2.size() > 0) {
            // Avatar codes 0 to 8 select an image. Any other code leaves the current image in
            // place.
            switch (Main.clients2.get(0).getAvatar()) {
                case 0:
                    iv_avatar.setImageResource(R.mipmap.avatar_default);
                    break;
                case 1:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                    break;
                case 2:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                    break;
                case 3:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot3);
                    break;
                case 4:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot4);
                    break;
                case 5:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot5);
                    break;
                case 6:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot6);
                    break;
                case 7:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot7);
                    break;
                case 8:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot8);
                    break;


            }
            // df groups by threes, so 1234567 becomes 1,234,567, using the default locale's
            // separator.
            tv_point.setText("\u0627\u0645\u062a\u06cc\u0627\u0632: ".concat(String.valueOf(df.format(Main.clients2.get(0).getUserPoint()))));
            tv_totalEarn.setText("\u062f\u0631\u0622\u0645\u062f: ".concat(df.format(Main.clients2.get(0).getTotalEarn()) + " \u062a\u0648\u0645\u0627\u0646"));

            // Only "0" and "1" change the rules image. Other values keep whatever is shown.
            if (Main.clients2.get(0).getDet3().equals("0")) {
                ch_acceptRules.setImageResource(R.mipmap.ok4);
            } else if (Main.clients2.get(0).getDet3().equals("1")) {
                ch_acceptRules.setImageResource(R.mipmap.ok1);
            }



            // General info is fetched only when none is loaded. updateSath runs either way once
            // data exists.
            if (Main.generalInfoModels.size() > 0) {
                updateSath();
            } else {
                getData("getGeneralInfo", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        updateSath();
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
            }


        } else {
            // No client is cached, so it is fetched first. The callback reads index 0 and relies
            // on the fetch having filled the list.
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    switch (Main.clients2.get(0).getAvatar()) {
                        case 0:
                            iv_avatar.setImageResource(R.mipmap.avatar_default);
                            break;
                        case 1:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                            break;
                        case 2:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                            break;
                        case 3:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot3);
                            break;
                        case 4:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot4);
                            break;
                        case 5:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot5);
                            break;
                        case 6:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot6);
                            break;
                        case 7:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot7);
                            break;
                        case 8:
                            iv_avatar.setImageResource(R.mipmap.avatar_lot8);
                            break;
                    }
                    tv_point.setText("\u0627\u0645\u062a\u06cc\u0627\u0632: ".concat(String.valueOf(df.format(Main.clients2.get(0).getUserPoint()))));
                    tv_totalEarn.setText("\u062f\u0631\u0622\u0645\u062f: ".concat(df.format(Main.clients2.get(0).getTotalEarn()) + " \u062a\u0648\u0645\u0627\u0646"));

                    if (Main.clients2.get(0).getDet3().equals("0")) {
                        ch_acceptRules.setImageResource(R.mipmap.ok4);
                    } else if (Main.clients2.get(0).getDet3().equals("1")) {
                        ch_acceptRules.setImageResource(R.mipmap.ok1);
                    }

                    if (Main.generalInfoModels.size() > 0) {
                        updateSath();
                    } else {
                        getData("getGeneralInfo", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                updateSath();
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, true, true);
                    }

                }

                @Override
                public void onTryFinished() {

                }
            }, true, true);
        }

        // An empty packagePrize triggers a fresh getClient2ByToken fetch, passing false, false,
        // before any counters or signs are drawn. Otherwise the values already held in Main are
        // used directly.
        if (Main.packagePrize.isEmpty()) {
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {



                    int packagePrizeNum = 0;
                    try {
                        packagePrizeNum = Integer.parseInt(Main.packagePrize);
                    } catch(Exception e) {}
                    // The package sign shows only when packagePrize is not the same string as
                    // today and its number is smaller. With packagePrize "15" and today "16" it
                    // shows; with "16" it hides. A non-numeric packagePrize counts as 0, so it
                    // shows whenever today is positive.
                    if (!Main.packagePrize.equals(Main.today) && packagePrizeNum < (Integer.parseInt(Main.today)))
                        tv_packageSign.setVisibility(View.VISIBLE);
                    else tv_packageSign.setVisibility(View.GONE);

                    if (Main.clients2.size() > 0) {
                        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                        tv_flag.setText(String.valueOf(Main.flag));
                        tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                        tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                        // Runs before tv_diamond is filled because Main.diamond is read right
                        // after it.
                        StaticUtils.extractDet4Params();
                        tv_diamond.setText(String.valueOf(Main.diamond));
                        fillDailyRes();


                        // getDet1() is trimmed and matched against "", "1", "0", "-1" and "-2".
                        // Only "0" shows the user's own name; the others show fixed labels.
                        // Unlisted codes leave the text unchanged.
                        if (Main.clients2.get(0).getDet1().trim().equals("")) {
                            tv_name.setText("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u06a9\u0645\u06cc\u0644 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
                        } else if (Main.clients2.get(0).getDet1().trim().equals("1")) {
                            tv_name.setText("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631");
                        } else if (Main.clients2.get(0).getDet1().trim().equals("0")) {
                            tv_name.setText(Main.clients2.get(0).getName());
                        } else if (Main.clients2.get(0).getDet1().trim().equals("-1")) {
                            tv_name.setText("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u0635\u0644\u0627\u062d \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
                        } else if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                            tv_name.setText("\u062d\u0633\u0627\u0628 \u0645\u0633\u062f\u0648\u062f \u0627\u0633\u062a!");
                        }

                        // An empty det3 is treated like "0".
                        if (Main.clients2.get(0).getDet3().equals("0") || Main.clients2.get(0).getDet3().equals("") || Main.clients2.get(0).getDet3() == null) {
                            ch_acceptRules.setImageResource(R.mipmap.ok4);
                        } else if (Main.clients2.get(0).getDet3().equals("1")) {
                            ch_acceptRules.setImageResource(R.mipmap.ok1);
                        }

                    }

                    // Roulette sign: a positive getVip() gives green. A "vip" prefix hides the
                    // sign when it reads "vip" plus today, and makes it red otherwise.
                    if (Main.clients2.size() > 0) {
                        if (Main.clients2.get(0).getVip() > 0) {
                            tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                        } else if (Main.vip.startsWith("vip")) {
                            if (Main.vip.equals("vip" + Main.today)) {
                                tv_roulleteSign.setVisibility(View.GONE);
                            } else {
                                tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                            }
                        } else if (!Main.vip.equals(Main.today)) {
                            int vipNum = 0;
                            try {
                                vipNum = Integer.parseInt(Main.vip);
                            } catch(Exception e) {}

                            if (vipNum > (Integer.parseInt(Main.today))) {
                                tv_roulleteSign.setVisibility(View.GONE);
                            } else if (vipNum < (Integer.parseInt(Main.today))) {
                                tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                            } else {
                                tv_roulleteSign.setVisibility(View.GONE);
                            }
                        } else {
                            tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                        }

                    }
                    packagePrizeNum = 0;
                    try {
                        packagePrizeNum = Integer.parseInt(Main.packagePrize);
                    } catch(Exception e) {}
                    if (!Main.packagePrize.equals(Main.today) && packagePrizeNum < (Integer.parseInt(Main.today)))
                        tv_packageSign.setVisibility(View.VISIBLE);
                    else tv_packageSign.setVisibility(View.GONE);


                    // The message sign shows when the loaded list is longer than the count stored
                    // under "MessageCount". That key defaults to 0, so any message shows the sign
                    // until a count is saved.
                    if (Main.messageModelArray.size() > Hawk.get("MessageCount", 0))
                        tv_messageSign.setVisibility(View.VISIBLE);
                    else tv_messageSign.setVisibility(View.GONE);
                }

                @Override
                public void onTryFinished() {

                }
            }, false, false);
        } else {

            int packagePrizeNum = 0;
            try {
                packagePrizeNum = Integer.parseInt(Main.packagePrize);
            } catch(Exception e) {}
            if (!Main.packagePrize.equals(Main.today) && packagePrizeNum < (Integer.parseInt(Main.today)))
                tv_packageSign.setVisibility(View.VISIBLE);
            else tv_packageSign.setVisibility(View.GONE);

            if (Main.clients2.size() > 0) {
                tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
                tv_flag.setText(String.valueOf(Main.flag));
                tv_goldenTicket.setText(Main.clients2.get(0).getGoldenTicket() + "+");
                tv_newChance.setText(Main.clients2.get(0).getNewChance() + "+");
                StaticUtils.extractDet4Params();
                tv_diamond.setText(String.valueOf(Main.diamond));
                fillDailyRes();
                // This overwrites the labelled, grouped text set earlier with the bare number, for
                // example 1234567 rather than 1,234,567.
                tv_point.setText(String.valueOf(Main.clients2.get(0).getUserPoint()));


                if (Main.clients2.get(0).getDet1().trim().equals("")) {
                    tv_name.setText("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u06a9\u0645\u06cc\u0644 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
                } else if (Main.clients2.get(0).getDet1().trim().equals("1")) {
                    tv_name.setText("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631");
                } else if (Main.clients2.get(0).getDet1().trim().equals("0")) {
                    tv_name.setText(Main.clients2.get(0).getName());
                } else if (Main.clients2.get(0).getDet1().trim().equals("-1")) {
                    tv_name.setText("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u0635\u0644\u0627\u062d \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc");
                } else if (Main.clients2.get(0).getDet1().trim().equals("-2")) {
                    tv_name.setText("\u062d\u0633\u0627\u0628 \u0645\u0633\u062f\u0648\u062f \u0627\u0633\u062a!");
                }

                if (Main.clients2.get(0).getDet3().equals("0") || Main.clients2.get(0).getDet3().equals("") || Main.clients2.get(0).getDet3() == null) {
                    ch_acceptRules.setImageResource(R.mipmap.ok4);
                } else if (Main.clients2.get(0).getDet3().equals("1")) {
                    ch_acceptRules.setImageResource(R.mipmap.ok1);
                }


            }

            if (Main.clients2.size() > 0) {
                if (Main.clients2.get(0).getVip() > 0) {
                    tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                } else if (Main.vip.startsWith("vip")) {
                    if (Main.vip.equals("vip" + Main.today)) {
                        tv_roulleteSign.setVisibility(View.GONE);
                    } else {
                        tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                    }
                } else if (!Main.vip.equals(Main.today)) {
                    int vipNum = 0;
                    try {
                        vipNum = Integer.parseInt(Main.vip);
                    } catch(Exception e) {}

                    if (vipNum > (Integer.parseInt(Main.today))) {
                        tv_roulleteSign.setVisibility(View.GONE);
                    } else if (vipNum < (Integer.parseInt(Main.today))) {
                        tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                    } else {
                        tv_roulleteSign.setVisibility(View.GONE);
                    }
                } else {
                    tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                }

            }

            packagePrizeNum = 0;
            try {
                packagePrizeNum = Integer.parseInt(Main.packagePrize);
            } catch(Exception e) {}
            if (!Main.packagePrize.equals(Main.today) && packagePrizeNum < (Integer.parseInt(Main.today)))
                tv_packageSign.setVisibility(View.VISIBLE);
            else tv_packageSign.setVisibility(View.GONE);

            if (Main.messageModelArray.size() > Hawk.get("MessageCount", 0))
                tv_messageSign.setVisibility(View.VISIBLE);
            else tv_messageSign.setVisibility(View.GONE);

        }
    }

    /**
     * Collapses the history panel. It fades lay3 in, resets the panel to wrap_content, rotates the
     * arrow back, hides the list and panel, and clears the open flag.
     */
    private void closeBarge() {
        YoYo.with(Techniques.FadeIn).duration(1000).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
            }
        }).playOn(lay3);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lay_history.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // LayoutParams margins are raw pixels, not dp, so the gap changes with screen density.
        params.leftMargin = 45;
        params.rightMargin = 45;
        params.bottomMargin = 30;
        lay_history.setLayoutParams(params);

        iv_arrow.setRotation(180);
        tv_history.setText("\u062a\u0627\u0631\u06cc\u062e\u0686\u0647 \u0628\u0627\u0632\u06cc");
        liv1.setVisibility(View.GONE);
        lay_history.setVisibility(View.GONE);
        isHistoryOpened = false;
    }

    /**
     * Shows the end-of-day dialog. On OK it runs server calls in a fixed order: time, client,
     * client2, then the exit check, then general info, history, time again, and match. Each call
     * starts only after the previous one succeeds, so a failure anywhere stops the chain.
     */
    private void startFinishTime() {
        try {


            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            Main.generalInfoModels.get(0).getDet1().equals("0");
            // det2 is divided by 60 to get the minutes shown, e.g. "900" gives "15". Integer
            // division drops the remainder, so "90" gives "1". An empty list or a non-numeric
            // value throws, the catch below handles it, and no dialog is shown.
            String ceremonyMinutes = String.valueOf(Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) / 60);
            FinishTime_Dialog finishTimeDialogMan = new FinishTime_Dialog("اتمام لیگ های امروز", "همه لیگ ها ساعت 12 شب تمام می شوند. مراسم اهدا جوایز" + ceremonyMinutes + " دقیقه طول می کشد و لیگ های جدید شروع می شود.",
                    R.mipmap.noche, false, 0, false, false, new FinishTime_Dialog.PublicNoticeListener() {
                @Override
                public void onOkClicked() {
                    getData("getDateTime", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            getData("getClientByToken", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    getData("getClient2ByToken", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            // In test mode the single-login check is bypassed, so
                                            // the logout branch below never runs.
                                            if (MainActivity.isTest) {
                                                Main.exitMatch = false;
                                            }
                                            // Another login on this account was detected. Local
                                            // auth and progress are rolled back to the values
                                            // captured at startup. The method returns before any
                                            // match data is loaded.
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

                                                // Stores yesterday's date with zero counters, so the
                                                // daily video-for-ticket state starts over.
                                                Hawk.put("vforticket_date", Main.yesterday);
                                                Hawk.put("vforticket_count", 0);
                                                Hawk.put("vforticket_limite_count", 0);

                                                // Only today's ticket and chance keys are removed,
                                                // because the keys carry the date as a suffix.
                                                Hawk.delete("goldenTicket" + Main.today);
                                                Hawk.delete("ticket" + Main.today);
                                                Hawk.delete("newChance" + Main.today);
                                                Hawk.delete("AuthToken");

                                                // Cleared so the logout runs once per detection and
                                                // not again on the next refresh.
                                                Main.exitMatch = false;


                                                return;
                                            }
                                            getData("getGeneralInfo", new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {
                                                    getData("getHistoryUserPlayByToken", new MethodFinished() {
                                                        @Override
                                                        public void onMethodFinished() {
                                                            getData("getDateTime", new MethodFinished() {
                                                                @Override
                                                                public void onMethodFinished() {
                                                                    getData("getMatchByDate", new MethodFinished() {
                                                                        @Override
                                                                        public void onMethodFinished() {
                                                                            StaticUtils.btnClickAnimate(lay_prizes, List.this);
                                                                            if (fm == null) {
                                                                                fm = getSupportFragmentManager();
                                                                            }
                                                                            // The dialog tagged "Open" is closed before the UI
                                                                            // refresh. This allows state loss because the
                                                                            // callback may arrive after the activity has saved
                                                                            // its state, and a plain dismiss would throw then.
                                                                            // The cast assumes that tag always holds a
                                                                            // DialogFragment.
                                                                            Fragment fragment = fm.findFragmentByTag("Open");
                                                                            if (fragment != null)
                                                                                ((DialogFragment) fragment).dismissAllowingStateLoss();
                                                                            updateUI();

                                                                            // Reset only on the full success path. A server
                                                                            // failure leaves it as it was.
                                                                            isFinishDialogOpen = false;

                                                                            // The daily message is shown once per day. The
                                                                            // date-keyed flag is set only on OK, so closing the
                                                                            // dialog any other way shows it again next time.
                                                                            if (!Hawk.get("DailyMessage" + Main.today, false)) {
                                                                                try {

                                                                                    if (fm == null) {
                                                                                        fm = getSupportFragmentManager();
                                                                                    }
                                                                                    Notice_Dialog topDialog = new Notice_Dialog("", Main.generalInfoModels.get(0).getDailyMessage(),
                                                                                            R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                                                                                        @Override
                                                                                        public void onOkClicked() {
                                                                                            Hawk.put("DailyMessage" + Main.today, true);
                                                                                        }

                                                                                        @Override
                                                                                        public void onNoClicked() {

                                                                                        }

                                                                                        @Override
                                                                                        public void onYesClicked() {

                                                                                        }
                                                                                    });
                                                                                    topDialog.show(fm, "DIALOG FRAGMENT");


                                                                                } catch (Exception e) {

                                                                                }
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onTryFinished() {
                                                                            // Reached when the request gives up. tryCounter is
                                                                            // set back to 0 after the error is shown, so the
                                                                            // next request starts its retry count fresh.
                                                                            Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                                            MainActivity.tryCounter = 0;
                                                                        }
                                                                    }, false, false);

                                                                }

                                                                @Override
                                                                public void onTryFinished() {
                                                                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                                    MainActivity.tryCounter = 0;
                                                                }
                                                            }, false, false);
                                                        }

                                                        @Override
                                                        public void onTryFinished() {
                                                            Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                            MainActivity.tryCounter = 0;
                                                        }
                                                    }, false, false);
                                                }

                                                @Override
                                                public void onTryFinished() {
                                                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                    MainActivity.tryCounter = 0;
                                                }
                                            }, false, false);
                                        }

                                        @Override
                                        public void onTryFinished() {
                                            Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                            MainActivity.tryCounter = 0;
                                        }
                                    }, false, false);

                                }

                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    MainActivity.tryCounter = 0;
                                }
                            }, false, false);
                        }

                        @Override
                        public void onTryFinished() {

                            Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                            MainActivity.tryCounter = 0;
                        }
                    }, false, false);

                }

                @Override
                public void onNoClicked() {

                }

                @Override
                public void onYesClicked() {

                }
            });
            // Any exception while building or showing the dialog is only printed, and the dialog
            // is skipped.
            finishTimeDialogMan.show(fm, "FinishTimeDialog");


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Updates the video-for-ticket section. The progress is the limit count times 10, e.g. 3 gives
     * 30. vidProduct 4 means all products are done. Values 1 to 3 dim the products not yet
     * reached.
     */
    private void setVideoView() {
        progressLevel.setProgress(Main.vidLimiteCount * 10);
        // For vidProduct values other than 1 to 4, the alphas keep their previous values but the
        // time check still runs.
        if (Main.vidProduct != 4) {
            StaticUtils.btnClickAnimate(iv_product1, List.this);
            switch (Main.vidProduct) {
                case 1: {
                    // Products before the current one are fully opaque, the current one is 0.7,
                    // and later ones are 0.4.
                    iv_product1.setAlpha(0.7f);
                    iv_product2.setAlpha(0.4f);
                    iv_product3.setAlpha(0.4f);
                    break;
                }
                case 2: {
                    iv_product1.setAlpha(1f);
                    iv_product2.setAlpha(0.7f);
                    iv_product3.setAlpha(0.4f);
                    break;
                }
                case 3: {
                    iv_product1.setAlpha(1f);
                    iv_product2.setAlpha(1f);
                    iv_product3.setAlpha(0.7f);
                    break;
                }
            }
            getData("getDateTime", new MethodFinished() {
                @Override
                public void onMethodFinished() {

                    // Seconds since midnight from the server time, e.g. 14:05:30 gives 14*3600 +
                    // 5*60 + 30 = 50730.
                    now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
                    // If the last video date is not today, no limit applies and the button is
                    // shown.
                    if (Main.vid.compareTo(Main.today) != 0) {
                        lay_tamasha.setVisibility(View.VISIBLE);
                        lay_timerAd.setVisibility(View.GONE);
                    } else if (now - Main.vidTime < vidTimeSlap) {
                        if (Main.vidCount < vidCountMax) {
                            lay_tamasha.setVisibility(View.VISIBLE);
                            lay_timerAd.setVisibility(View.GONE);
                        } else {
                            lay_tamasha.setVisibility(View.GONE);
                            lay_timerAd.setVisibility(View.VISIBLE);
                            // Guard so a second countdown is not started while one is already
                            // ticking.
                            if (!isHandlerVidRun) {
                                configTimer_vid();
                            }

                        }
                    } else {
                        lay_tamasha.setVisibility(View.VISIBLE);
                        lay_timerAd.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTryFinished() {
                    Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                    MainActivity.tryCounter = 0;
                }
            }, false, false);
        } else {
            lay_tamasha.setVisibility(View.VISIBLE);
            lay_timerAd.setVisibility(View.GONE);
            tv_tamasha.setText("تمام شد");
            iv_product1.setAlpha(1f);
            iv_product2.setAlpha(1f);
            iv_product3.setAlpha(1f);


        }
    }

    /**
     * Starts the countdown to the end of the current video window. Remaining = 3600 - (now -
     * vidTime), e.g. vidTime 50000 and now 50730 give 2870 s, shown as 00:47:50. Each unit is
     * split into a tens digit and a units digit.
     */
    private void configTimer_vid() {
        YoYo.with(Techniques.Landing)
                .duration(300)
                .playOn(lay_timerAd);
        timerNow = now;
        int counterTime = vidTimeSlap - (timerNow - Main.vidTime);
        int hour = counterTime / 3600;
        int min = ((counterTime % 3600) / 60);
        int sec = (counterTime % 3600) % 60;
        h1Ad.setText(String.valueOf(hour / 10));
        h0Ad.setText(String.valueOf(hour % 10));
        m1Ad.setText(String.valueOf(min / 10));
        m0Ad.setText(String.valueOf(min % 10));
        s1Ad.setText(String.valueOf(sec / 10));
        s0Ad.setText(String.valueOf(sec % 10));

        handlerVid = new Handler();
        // Counts down once per second until the next video may be watched
        final Runnable runnableVidLocal = new Runnable() {
            @Override
            public void run() {
                // Advances one second per tick from the last server time without reading the clock
                // again.
                timerNow++;
                int counterTime = vidTimeSlap - (timerNow - Main.vidTime);
                int hour = counterTime / 3600;
                int min = ((counterTime % 3600) / 60);
                int sec = (counterTime % 3600) % 60;
                h1Ad.setText(String.valueOf(hour / 10));
                h0Ad.setText(String.valueOf(hour % 10));
                m1Ad.setText(String.valueOf(min / 10));
                m0Ad.setText(String.valueOf(min % 10));
                s1Ad.setText(String.valueOf(sec / 10));
                s0Ad.setText(String.valueOf(sec % 10));
                // Reschedules itself through the runnableVid field. At zero or below it stops and
                // brings the watch button back.
                if (counterTime > 0) {
                    handlerVid.postDelayed(runnableVid, 1000);
                } else {
                    lay_tamasha.setVisibility(View.VISIBLE);
                    lay_timerAd.setVisibility(View.GONE);
                    YoYo.with(Techniques.Landing)
                            .duration(300)
                            .playOn(lay_watchVidForTicket);
                    isHandlerVidRun = false;
                }
            }
        };
        // Must be assigned before the first tick, because the runnable reposts itself through this
        // field and not through the local variable.
        runnableVid = runnableVidLocal;
        if (!isHandlerVidRun) {
            // The first tick comes one second later. The starting digits were already set above.
            handlerVid.postDelayed(runnableVidLocal, 1000);
            isHandlerVidRun = true;
        }
    }

    /**
     * Checks the same limits as setVideoView against fresh server time before asking for an ad.
     * The loading indicator is hidden here only when the ad request throws or the limit is hit.
     */
    private void watchVideoForTicket() throws IOException {
        progress_loadingT.setVisibility(View.VISIBLE);
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
                // If the last video date is not today, the day's limit is open and the ad is
                // loaded straight away.
                if (Main.vid.compareTo(Main.today) != 0) {
                    try {
                        tapselVideoAdClass_Ticket.loadAdT(tapsellVideoZoneIdForTicketPrize, TapsellAdRequestOptions.CACHE_TYPE_CACHED);


                    } catch (Exception e) {
                        Log.i("TAG", "onMethodFinished: " + e.toString());
                        Toast.makeText(List.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                    }
                } else if (now - Main.vidTime < vidTimeSlap) {
                    if (Main.vidCount < vidCountMax) {
                        try {
                            tapselVideoAdClass_Ticket.loadAdT(tapsellVideoZoneIdForTicketPrize, TapsellAdRequestOptions.CACHE_TYPE_CACHED);

                        } catch (Exception e) {
                            Log.i("TAG", "onMethodFinished: " + e.toString());
                            Toast.makeText(List.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                            progress_loadingT.setVisibility(View.GONE);

                        }
                    } else {
                        // Remaining time until the window ends. It is joined seconds first and
                        // without padding, e.g. 2870 gives "50 : 47 : 0".
                        int counterTime = vidTimeSlap - (now - Main.vidTime);
                        int hour = counterTime / 3600;
                        int min = ((counterTime % 3600) / 60);
                        int sec = (counterTime % 3600) % 60;
                        String rem = String.valueOf(sec).concat(" : ").concat(String.valueOf(min)).concat(" : ").concat(String.valueOf(hour));
                        Toast.makeText(List.this, "تا زمان دیدن ویدیو بعدی " + rem + " باقی مانده است", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                        // Switches to the countdown layout, but only the timer started from
                        // setVideoView updates its digits.
                        lay_tamasha.setVisibility(View.GONE);
                        lay_timerAd.setVisibility(View.VISIBLE);
                    }

                } else {
                    try {
                        tapselVideoAdClass_Ticket.loadAdT(tapsellVideoZoneIdForTicketPrize, TapsellAdRequestOptions.CACHE_TYPE_CACHED);


                    } catch (Exception e) {
                        Log.i("TAG", "onMethodFinished: " + e.toString());
                        Toast.makeText(List.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onTryFinished() {
                Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                MainActivity.tryCounter = 0;
            }
        }, false, false);


    }

    /**
     * Each daily counter is reset to 0 when its stored date is not Main.today, whatever the
     * direction of the difference, and its date is then moved to today. The ticket counter is
     * reset here but not displayed.
     */
    private void fillDailyRes(){
        // Runs before the date checks, which compare against Main.today.
        StaticUtils.extractDet4Params();

        if (Main.goldenTicketD.compareTo(Main.today)!=0){
            Main.goldenTicket = 0 ;
            Main.goldenTicketD = Main.today ;
        }

        if (Main.ticketD.compareTo(Main.today)!=0){
            Main.ticket = 0 ;
            Main.ticketD = Main.today ;
        }


        if (Main.chanceD.compareTo(Main.today)!=0){
            Main.chance = 0 ;
            Main.chanceD = Main.today ;
        }


        tv_goldenTicketHawk.setText(String.valueOf(Main.goldenTicket));
        tv_newChanceHawk.setText(String.valueOf(Main.chance));
    }

    private void adsTimerAnimate(){
        // The 12000 ms timer ignores its ticks. Each finish bounces the ads view and starts a new
        // timer, so the bounce repeats every 12 seconds and countDownTimer always holds the newest
        // timer.
        countDownTimer = new CountDownTimer(12000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                countDownTimer.cancel();
                YoYo.with(Techniques.Bounce)
                        .duration(500)
                        .playOn(ads);
                adsTimerAnimate();
            }
        }.start();
    }

    //تبلیغات اشتراک ویدیویی Adivery

    private void watchVideoForTicketAdivery() throws IOException {
        progress_loadingT.setVisibility(View.VISIBLE);
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Seconds since midnight, on the same scale as Main.vidTime and vidTimeSlap. For
                // example, 13:05:09 gives 13*3600 + 5*60 + 9 = 47109.
                now = Main.hour * 3600 + Main.minute * 60 + Main.secound ;
                if (Main.vid.compareTo(Main.today)!=0){
                    try{
                        if(Adivery.isLoaded(adiveryPlacementIdAll)) {
                            if (MainActivity.isTest) Toast.makeText(List.this, "تبلیغ ساعتی آماده است، در حال نمایش...", Toast.LENGTH_SHORT).show();
                            Adivery.showAd(adiveryPlacementIdAll);
                        }
                        else { Toast.makeText(List.this, "هنوز تبلیغ آماده نشده. اندکی صبر کنید و مجددا تلاش کنید.", Toast.LENGTH_SHORT).show(); progress_loadingT.setVisibility(View.GONE); }
                    }catch (Exception e) {
                        Log.i("TAG", "onMethodFinished: " + e.toString());
                        Toast.makeText(List.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                    }
                }else{
                    // Inside the 3600-second window, at most vidCountMax (4) videos are offered.
                    // Once the window has passed, or on the first video of a new day, the ad is
                    // offered with no count check.
                    if (now-Main.vidTime<vidTimeSlap){
                        if (Main.vidCount<vidCountMax){
                            try{
                                if(Adivery.isLoaded(adiveryPlacementIdAll)) {
                                    if (MainActivity.isTest) Toast.makeText(List.this, "تبلیغ ساعتی آماده است، در حال نمایش...", Toast.LENGTH_SHORT).show();
                                    Adivery.showAd(adiveryPlacementIdAll);
                                }
                                else { Toast.makeText(List.this, "هنوز تبلیغ آماده نشده. اندکی صبر کنید و مجددا تلاش کنید.", Toast.LENGTH_SHORT).show(); progress_loadingT.setVisibility(View.GONE); }
                            }catch (Exception e) {
                                Log.i("TAG", "onMethodFinished: " + e.toString());
                                Toast.makeText(List.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            // Worked example: if 1000 s have passed since Main.vidTime, rem = 3600
                            // - 1000 = 2600, giving h = 0, m = 43, s = 20. The text is built
                            // seconds first, so it reads "20 : 43 : 0".
                            int rem = vidTimeSlap -(now-Main.vidTime),h = (int)rem/3600,m=(int)(rem%3600)/60,s=(rem%3600)%60;
                            String time = String.valueOf(s).concat(" : ").concat(String.valueOf(m)).concat(" : ").concat(String.valueOf(h));
                            Toast.makeText(List.this, "تا زمان دیدن ویدیو بعدی "+time+" باقی مانده است", Toast.LENGTH_SHORT).show();
                            progress_loadingT.setVisibility(View.GONE);
                        }
                    }else{
                        try{
                            if(Adivery.isLoaded(adiveryPlacementIdAll)) {
                                if (MainActivity.isTest) Toast.makeText(List.this, "تبلیغ ساعتی آماده است، در حال نمایش...", Toast.LENGTH_SHORT).show();
                                Adivery.showAd(adiveryPlacementIdAll);
                            }
                            else { Toast.makeText(List.this, "هنوز تبلیغ آماده نشده. اندکی صبر کنید و مجددا تلاش کنید.", Toast.LENGTH_SHORT).show(); progress_loadingT.setVisibility(View.GONE); }
                        }catch (Exception e) {
                            Log.i("TAG", "onMethodFinished: " + e.toString());
                            Toast.makeText(List.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }//end of onMethodFinished()

            @Override
            public void onTryFinished() {
                Toast.makeText(List.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                // The shared try counter is reset after a failure so the next request starts
                // counting from zero.
                MainActivity.tryCounter = 0 ;
            }
        },true,true);

    }//end of watchVideoForTicketAdivery()

    private void leaderboardSet(){
        if (MainActivity.isTest)lay_leaderBoard.setVisibility(View.VISIBLE);
        else{
            // Requires at least one entry in Main.generalInfoModels. In test mode the leaderboard
            // is always shown, whatever this flag says.
            if (Main.generalInfoModels.get(0).getIsActiveLeaderBoard()==1) lay_leaderBoard.setVisibility(View.VISIBLE);
            else lay_leaderBoard.setVisibility(View.GONE);
        }
    }//end of leaderboardSet()

    /**
     * The fragment manager is fetched once and reused. Any exception while showing the dialog is
     * swallowed, so on failure no dialog appears.
     */
    private void showCastMethod2() {
        try {
            if (fm == null)
                fm = getSupportFragmentManager();

            Teach0_DF teach0_df = new Teach0_DF();
            teach0_df.show(fm, "");

        } catch (Exception ignored) {
        }
    }

    /**
     * Wraps the Tapsell rewarded-video flow for tickets. Its state lives in the outer activity's
     * fields, so creating a new instance replaces tapsell_Ticket.
     */
    private class TapselVideoAdClass_Ticket {
        boolean showCompleteDialog = false, completedd = false , rewarded = false;
        String requestFrom = "" ;
        Context context ;

        private TapselVideoAdClass_Ticket(final Context context){
            this.context = context ;
            tapsell_Ticket = new Tapsell();
        }



        private void loadAdT(final String zoneId,final CacheTypeEnum cacheType) {
            // A cached ad is shown directly. Otherwise a new request is made, and the page stays
            // locked until one of the request callbacks unlocks it.
            if (add_Ticket == null) {
                options_Ticket = new TapsellAdRequestOptions(cacheType);
                progress_loadingT.setVisibility(View.VISIBLE);
                lay_watchVidForTicket.setEnabled(false);

                //صفحه غیرفعال شود تا کاربر روی صفحه کلیک نکند
                lockPage = true;

                tapsellAdRequestListener_Ticket = new TapsellAdRequestListener() {
                    @Override
                    public void onError(String s) {
                        Log.e("Tapsell", "ERROR:" + s);
                        Toast.makeText(List.this, "ظاهرا ایرادی وجود دارد. دقایقی دیگر مجددا چک کنید", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                    }

                    @Override
                    public void onAdAvailable(TapsellAd tapsellAd) {
                        add_Ticket = tapsellAd;
                        Log.e("Tapsell", "adId: " + (tapsellAd == null ? "NULL" : tapsellAd.getId()) + " available, zoneId: " + (tapsellAd != null ? tapsellAd.getZoneId() : "NULL"));
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;

                        // The ad is shown as soon as it loads, with no second tap needed.
                        showAd_Ticket();
                    }

                    @Override
                    public void onNoAdAvailable() {
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                        Toast.makeText(List.this, "ویدئو آماده نیست!", Toast.LENGTH_SHORT).show();
                        Log.e("Tapsell", "No Ad Available");
                    }

                    @Override
                    public void onNoNetwork() {
                        Toast.makeText(List.this, "اتصال اینترنت را چک کنید", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;

                    }

                    // The expiring ad is dropped and a fresh one is requested with the same zone
                    // and cache type. Since add_Ticket is null, loadAdT takes the request branch
                    // again.
                    @Override
                    public void onExpiring(TapsellAd tapsellAd) {
                        add_Ticket = null;
                        loadAdT(zoneId,cacheType);
                    }
                };
                Tapsell.requestAd(context, zoneId, options_Ticket, tapsellAdRequestListener_Ticket);
            } else {
                showAd_Ticket();
            }
        }

        private void showAd_Ticket() {
            if (add_Ticket!=null){
                showOptions_Ticket = new TapsellShowOptions();
                // Back stays enabled, but pressing it opens the warning dialog configured below.
                showOptions_Ticket.setBackDisabled(false);
                showOptions_Ticket.setImmersiveMode(true);
                showOptions_Ticket.setRotationMode(3);
                showOptions_Ticket.setShowDialog(true);
                showOptions_Ticket.setWarnBackPressedDialogMessage("درصورت خروج جایزه نمیگیرید. ویدیو را ادامه میدهید؟");
                showOptions_Ticket.setWarnBackPressedDialogMessageTextColor(Color.WHITE);
                showOptions_Ticket.setWarnBackPressedDialogPositiveButtonText("بله");
                showOptions_Ticket.setWarnBackPressedDialogNegativeButtonText("خیر");
                showOptions_Ticket.setWarnBackPressedDialogPositiveButtonBackgroundResId(R.drawable.backred);
                showOptions_Ticket.setWarnBackPressedDialogNegativeButtonBackgroundResId(R.drawable.backgreen0);
                showOptions_Ticket.setWarnBackPressedDialogPositiveButtonTextColor(Color.RED);
                showOptions_Ticket.setWarnBackPressedDialogNegativeButtonTextColor(Color.GREEN);
                showOptions_Ticket.setWarnBackPressedDialogBackgroundResId(R.mipmap.backpoints);
                showOptions_Ticket.setBackDisabledToastMessage("لطفا جهت بازگشت تا انتهای پخش ویدیو صبر کنید.");
                tapsellAdShowListener_Ticket = new TapsellAdShowListener() {
                    @Override
                    public void onOpened(TapsellAd tapsellAd) {
                        Log.e("MainActivity", "on ad opened");
                    }

                    @Override
                    public void onClosed(TapsellAd tapsellAd) {

                        Log.e("MainActivity", "on ad closed");
                    }
                };
                add_Ticket.show(context, showOptions_Ticket, tapsellAdShowListener_Ticket);
                // Cleared right after showing so an ad is shown only once. The next tap requests a
                // new ad.
                add_Ticket = null;
            }


        }//end of showAd_Ticket()


        /**
         * This registers one process-wide reward listener. It records whether the video was
         * watched to the end and whether the ad was a rewarded one. rewarded keeps its previous
         * value when the ad is null.
         */
        private void onPermissionsGranted_Ticket() {
            tapsellRewardListener_Ticket = new TapsellRewardListener() {
                @Override
                public void onAdShowFinished(TapsellAd tapsellAd, boolean completed) {

                    add_Ticket = null;
                    showCompleteDialog = true ;
                    TapselVideoAdClass_Ticket.this.completedd = completed ;

                    if (tapsellAd!=null)rewarded = tapsellAd.isRewardedAd() ;
                }
            };
            Tapsell.setRewardListener(tapsellRewardListener_Ticket);
        }

    } //END OF TapselVideoAdClass_Ticket

    private void setBack(int assetId, View thisView) {}

    public class AvatarReceived extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            StaticUtils.btnClickAnimate(iv_avatar,List.this);
            // Requires at least one entry in Main.clients2. Avatar values outside 0–8 leave the
            // current image unchanged.
            switch (Main.clients2.get(0).getAvatar()) {
                case 0:
                    iv_avatar.setImageResource(R.mipmap.avatar_default);
                    break;
                case 1:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot1);
                    break;
                case 2:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot2);
                    break;
                case 3:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot3);
                    break;
                case 4:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot4);
                    break;
                case 5:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot5);
                    break;
                case 6:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot6);
                    break;
                case 7:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot7);
                    break;
                case 8:
                    iv_avatar.setImageResource(R.mipmap.avatar_lot8);
                    break;
            }
        }
    }
}
