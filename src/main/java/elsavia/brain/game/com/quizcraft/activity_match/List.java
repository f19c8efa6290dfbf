package elsavia.brain.game.com.quizcraft.activity_match;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity.SathInfoModel;
import elsavia.brain.game.com.quizcraft.dialog.InternetConnection_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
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

}
