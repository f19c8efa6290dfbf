/*
 * Runs the match lobby screen. It loads the user's account, dates, leagues and matches from a
 * server, then shows tickets, points, prize totals, a five-day play streak, a challenge countdown
 * and rewarded-video buttons. Server calls go through getData and postData, which hand a named
 * request to Progress_Dialog and answer through a MethodFinished callback, and tryAgainMethod
 * repeats failures up to MainActivity.tryCounterLimit. Steps run in order because each call is
 * nested in the previous one's success callback, and results are read from public static fields.
 * updateUI paints from those fields and starts once-a-second Handler timers that re-fetch
 * everything and open the day-end dialog.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.easyandroidanimations.library.FlipHorizontalAnimation;
import com.easyandroidanimations.library.ParallelAnimator;
import com.easyandroidanimations.library.ParallelAnimatorListener;
import com.easyandroidanimations.library.ScaleInAnimation;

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

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.FinishTime_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.InternetConnection_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Package_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Setting_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Teach0_DF;
import elsavia.brain.game.com.quizcraft.model.BirthModel;
import elsavia.brain.game.com.quizcraft.model.ClientModel;
import elsavia.brain.game.com.quizcraft.model.FcmModel;
import elsavia.brain.game.com.quizcraft.model.UserCountModel;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.model_match.GeneralInfoModel;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.InfoModel;
import elsavia.brain.game.com.quizcraft.model_match.LeaderModel;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;
import elsavia.brain.game.com.quizcraft.model_match.MySqlModel;
import elsavia.brain.game.com.quizcraft.model_match.PackagePrizeModel;
import elsavia.brain.game.com.quizcraft.model_match.PublicAskModel;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;
import elsavia.brain.game.com.quizcraft.model_match.QuestionTamrinModel;
import elsavia.brain.game.com.quizcraft.model_match.RecyptModel;
import elsavia.brain.game.com.quizcraft.model_match.ResModel;
import elsavia.brain.game.com.quizcraft.model_match.RoboModel;
import elsavia.brain.game.com.quizcraft.model_match.RoulesModel;
import elsavia.brain.game.com.quizcraft.model_match.SentenceModel;
import elsavia.brain.game.com.quizcraft.model_match.SignupModel;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel2;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModelForGift;
import elsavia.brain.game.com.quizcraft.model_responce.Client2Response;
import elsavia.brain.game.com.quizcraft.model_responce.DateResponse;

/**
 * Frag.CallBackListener lets dialog fragments report their closing through onDismiss, which
 * refreshes the badge signs. Most of the state below is static, so it belongs to the class rather
 * than to one activity instance and lives as long as the process does.
 */
public class Main extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {
    /**
     * Each of these counters has an underscore-suffixed twin of the same type. The methods below
     * read and write only the unsuffixed names.
     */
    public static int subLevel, subLevel_;
    public static int Evile, Evile_;
    public static int isGhostActive, isGhostActive_;

    /**
     * Date string of the last ticket video. watchVideoForTicket applies the hourly limit only when
     * it equals today; any other value lets a video load at once.
     */
    public static String vid = "", vid_ = "";
    public static String vip = "", vip_ = "";
    /**
     * Date markers for today's locally earned bonuses. updateSigns sets a bonus count back to 0
     * when its marker is not today's date.
     */
    public static String chanceD = "", chanceD_ = "";
    public static String ticketD = "", ticketD_ = "", goldenTicketD = "", goldenTicketD_ = "";
    /**
     * updateSigns parses this as a whole number and compares it with today. An empty value makes
     * updateSigns fetch the client record before checking, and a non-numeric value counts as 0.
     */
    public static String packagePrize = "", packagePrize_ = "";
    public static int pig, pig_, we, intt1, intt1_, intt2, intt2_, comB, comB_, comM, comM_, chance, chance_, ticket, ticket_, goldenTicket, goldenTicket_;
    /**
     * Only diamondReduction_ starts at -1, because a Java initializer binds to its own declarator.
     * diamond, diamond_ and diamondReduction start at 0.
     */
    public static int diamond, diamond_, diamondReduction, diamondReduction_ = -1;
    /**
     * vidProduct and vidProduct_ each have their own initializer and start at 1. The other
     * counters on this line start at 0.
     */
    public static int vidCount, vidCount_, vidLimiteCount, vidLimiteCount_, vidHourCount, vidHourCount_, vidHourTime, vidHourTime_, vidProduct = 1, vidProduct_ = 1;
    public static int vipCount, vipCount_, dayPlay, dayPlay_, vidWatchToday, vidWatchToday_, vidTime, vidTime_;
    /**
     * Server clock parts. The timers combine hour, minute and secound into seconds since midnight,
     * so 14:05:30 gives 14*3600 + 5*60 + 30 = 50730.
     */
    public static int year, month, week, hour, minute, secound, day;
    public static int picNu = -1;
    public static String vidWatchDate = "", vidWatchDate_ = "";
    public static String vidHourDate = "", vidHourDate_ = "";
    public static String dayPlayDate = "", dayPlayDate_ = "";
    public static int switchToZp = -1, switchToZp_ = -1;
    public static SignupModel signUpModel;
    public static QuestionTamrinModel questionTamrin;
    public static QuestionModel question;
    public static MySqlModel mySqlModel;
    public static String ref = "---", blockToken = "", blockDeviceId = "";
    public static int sath = 1, lvl = 1;
    public static int sath_ = 1, lvl_ = 1;

    public static int messageLimit = 6;
    public static int messageLimit_ = 6;
    public static int flag_ = -1;
    public static int flag;

    public static ArrayList<MatchModel> matchModelArrayisTest = new ArrayList<>();
    public static String leagueIdForRobo;

    public static String str1 = "", str1_ = "", str2 = "", str2_ = "";
    public static InfoModel infoModel = new InfoModel();
    public static String userDevicePeroperty = "";
    public static MatchModel matchClicked = new MatchModel();
    public static boolean isSmaleLeagueChecked = false;
    public static String det1IsTest = "";
    public static String fcmDate = Main.today;
    public static String dateIsTest, matchDateIsTest, tokenIsTest = "";
    public static Client2Model client2Verfy;
    public static boolean needChangeSystem = false;
    public static String verificationResult = "";
    public static String purchaseToken = "";
    public static String recyptDate = "";
    /**
     * Counts runs of the auto-check runnable. While it is still 0, startAutoCheckPurcheseMessage
     * posts the first run; after that, each run reposts itself.
     */
    private static int purchaseCounter = 0;
    private static int messageCounter = 0;


    public static int userIsTestSelected = -1;
    public static ArrayList<Integer> userIsTestSelectedArray = new ArrayList<>();
    public static ArrayList<ClientModel> clientIsTest = new ArrayList<>();
    public static ArrayList<ClientModel> clients = new ArrayList<>();
    public static ArrayList<BirthModel> birthModels = new ArrayList<>();
    public static ArrayList<Client2Model> clients2 = new ArrayList<>();
    public static ArrayList<Client2Model> clients2isTest;
    public static ArrayList<Client2Model> RoboClient2isTest;
    public static ArrayList<ResModel> resModels = new ArrayList<>();
    public static ArrayList<Client2Model> allClients2 = new ArrayList<>();
    public static ArrayList<FcmModel> fcmModles = new ArrayList<>();
    public static ArrayList<UserCountModel> userCountModels = new ArrayList<>();
    public static ArrayList<GeneralInfoModel> generalInfoModels = new ArrayList<>();
    public static ArrayList<PackagePrizeModel> packagePrizeModel = new ArrayList<>();
    public static ArrayList<HistoryUserPlayModel> historyUserPlayModelArray = new ArrayList<>();
    public static ArrayList<HistoryUserPlayModel> historyUserPlayModelByLeagueId = new ArrayList<>();
    public static ArrayList<HistoryUserPlayModel> historyUserPlayModelByLeagueIdAndToken = new ArrayList<>();

    public static ArrayList<MatchModel> todayMatchArray = new ArrayList<>();
    public static ArrayList<MatchModel> tomorrowMatchArray = new ArrayList<>();
    public static ArrayList<MessageModel> messageModelArray = new ArrayList<>();
    public static ArrayList<PublicAskModel> publicAskArray = new ArrayList<>();
    public static ArrayList<PurchaseModel> purchaseModelArray = new ArrayList<>();
    public static ArrayList<RecyptModel> recyptModelArray = new ArrayList<>();
    public static ArrayList<RoulesModel> roulesModelArray = new ArrayList<>();
    public static ArrayList<RoboModel> roboModels = new ArrayList<>();
    public static ArrayList<WinnerModel> winnerModelArray = new ArrayList<>();
    public static ArrayList<WinnerModelForGift> winnerModelArrayAllforGift = new ArrayList<>();
    public static ArrayList<WinnerModel2> winnerModel2Array = new ArrayList<>();
    public static ArrayList<LeaderModel> leaderModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> leagueModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> chaleshModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> qPictorialModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> pPictorialModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> fPictorialModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> puzzle1ModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> weekMatchArray = new ArrayList<>();
    public static ArrayList<MatchModel> qMusicalModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> qBezanModelArray = new ArrayList<>();
    public static ArrayList<MatchModel> leagueModelYesterdayArray = new ArrayList<>();
    public static ArrayList<MatchModel> matchModelArray = new ArrayList<>();
    public static ArrayList<QuestionTamrinModel> questionTamrinArray = new ArrayList<>();
    public static ArrayList<QuestionModel> questionsArray = new ArrayList<>();

    public ConnectionInternetCheck connectionInternetCheck;
    public static String signUpResult = "";
    public static boolean exitMatch = false;
    public static int nuOfQuestionAtFirst = 200;
    public static String leagueId = "";
    /**
     * Starts as a non-numeric value. updateSigns passes it to Integer.parseInt, which throws
     * NumberFormatException for anything but a whole number, so a numeric date must be stored here
     * before that runs.
     */
    public static String today = "NF";
    public static String tomorrow = "";
    public static String yesterday = "";
    public static String afterTomorrow = "";
    public static String time = "";
    public static boolean isSentenceActive = false;
    public static ArrayList<SentenceModel> sentenceModels = new ArrayList<>();
    ArrayList<Client2Model> client2Array;
    Client2Response client2Response;
    DateResponse dateResponse;
    IntentFilter intentFilter, intentFilter1, intentFilter2;
    SignReceived signReceived;
    AvatarReceived avatarReceived;
    AcceptRulesReceived acceptRulesReceived;
    Accont_DF accont_df;
    private InternetConnection_Dialog internetConnection_dialog;
    private Progress_Dialog progress_dialog;
    private Package_DF package_df;
    private Setting_DF setting_df;
    private FragmentManager fm;
    private CheckBox ch_acceptRules;
    private View view1, view2, view3, view4, view5;
    /**
     * Challenge countdown state shared by configTimerChalesh and its runnable. now_ is the current
     * second of the day, end_ is the challenge's end second and def_ is the seconds left; hour_,
     * min_ and sec_ split def_, and t_ is the remainder after whole hours.
     */
    private int hour_, t_, min_, sec_, now_, end_, def_, counterUpdate_;
    /**
     * Server time in seconds since midnight. The video methods set it, and configTimer_vid reads
     * it as its starting second.
     */
    int now;
    /**
     * Set once the challenge countdown ends on a challenge whose det3 is not "0", so its results
     * may be opened.
     */
    public boolean isAllowShowChaleshResults = false;
    private LottieAnimationView iv_challenge, iv_package, iv_foroshgah, iv_leaderBoard;
    /**
     * True while a rewarded video request is pending. Every request outcome except expiry clears
     * it again.
     */
    boolean lockPage = false;
    TextView tv_ticket, tv_golden_ticket, tv_newChance;
    TextView tv_timer, tv_chalesh;
    private TextView tv_generalInfo_isTest, tv_control_isTest, tv_user_isTest,
            tv_purchase_isTest, tv_speedTest_isTest, tv_verify_isTest,
            tv_robo_isTest, tv_message_isTest, tv_league_isTest, tv_receipt_isTest, tv_prize_isTest;
    private TextView tv_rules;
    TextView s0, m0, h0, s1, m1, h1;
    LinearLayoutCompat lay1, lay2, lay3, lay_timer, lay_watchVidForTicket,
            lay_prizes, lay_barge, lay_chalesh;
    private LinearLayoutCompat isTestLayout, lay_acceptRules;
    RelativeLayout lay_watchVidForGTicket, lay_tamasha, lay_history, lay_chalesh0;
    private ImageView iv_product1, iv_product2, iv_product3;
    ImageView iv_jon, iv_setting, iv_message, iv_card,
            iv_chanceMashin, iv_avatar, iv_arrow;
    TextView tv_point, tv_messageSign, tv_roulleteSign, tv_packageSign,
            tv_earn, tv_name, tv_package, tv_startMatch;
    TextView tv_teach;
    TextView tv_leaderBoard;
    TextView tv_foroshgah;
    TextView tv_history;
    TextView tv_progress, tv_tamasha;
    RecyclerView liv;
    TextView tv_dollarPrize, tv_tomanPrize, tv_euroPrize;
    ProgressBar progress_loadingT, progress_loadingGT;
    private TapsellShowOptions showOptions_Ticket, showOptions_GTicket;
    private TapsellAdRequestOptions options_Ticket, options_GTicket;
    private TapsellAdRequestListener tapsellAdRequestListener_Ticket, tapsellAdRequestListener_GTicket;
    private TapsellAd add_Ticket, add_GTicket;
    private Tapsell tapsell_Ticket, tapsell_GTicket;
    private TapsellRewardListener tapsellRewardListener_Ticket, tapsellRewardListener_GTicket;
    private TapsellAdShowListener tapsellAdShowListener_Ticket, tapsellAdShowListener_GTicket;
    private TapselVideoAdClass_Ticket tapselVideoAdClass_Ticket;
    private TapselVideoAdClass_GTicket tapselVideoAdClass_GTicket;
    /**
     * Zone ids and the app key are copied from MainActivity when this object is built, so later
     * reassignments of those MainActivity fields are not seen here.
     */
    private String tapsellVideoZoneId = MainActivity.tapsellVideoZoneId;
    public String tapsellAppKey = MainActivity.tapsellAppKey;
    public String tapsellVideoZoneIdForContinueTamrin = MainActivity.tapsellVideoZoneIdForContinueTamrin;
    public String tapsellVideoZoneIdForExtraTamrin = MainActivity.tapsellVideoZoneIdForExtraTamrin;
    public String tapsellVideoZoneIdForTicketPrize = MainActivity.tapsellVideoZoneIdForTicketPrize;
    public String tapsellVideoZoneIdForGTicketPrize = MainActivity.tapsellVideoZoneIdForGTicketPrize;
    /**
     * getDataAndUpdateUI sets this before calling updateUI, which then skips its entrance zoom
     * animations.
     */
    boolean isUpdate = false;
    /**
     * True while the history panel is expanded. configTimer and onBackPressed check it before
     * collapsing the panel.
     */
    boolean isHistoryOpened = false;
    /**
     * Finish-window guard for the challenge timer. Once it is set, that timer stops reposting
     * itself.
     */
    boolean isFinishDialogOpen_ = false;
    /**
     * Keeps configTimer_vid from posting its countdown a second time. onBackPressed and onDestroy
     * clear it when they remove the callbacks.
     */
    private boolean isHandlerVidRun = false;
    /**
     * Finish-window guard for configTimer. While it is set, the timer does not repost, and the
     * day-end dialog is not opened again.
     */
    boolean isFinishDialogOpen = false;
    TextView h0_, h1_, m0_, m1_, s0_, s1_, twodot0_, twodot1_,
            twodot0, twodot1;

    Handler handler, handler1, handlerVid, purchaseCheckHandler;
    Runnable runnable, runnable1, runnableVid, purchaseCheckRunable;

    /**
     * Second-of-day value that the video countdown runnable advances by one on each tick.
     */
    private int timerNow = 0;
    /**
     * Length of the video rate window in seconds: 3600, one hour.
     */
    private int vidTimeSlap = 3600;
    /**
     * Number of ticket videos allowed inside one window before the wait message is shown.
     */
    private int vidCountMax = 4;


    /**
     * Upper-cases the first letter of each whitespace-separated word and leaves every other
     * character unchanged. A non-letter before the first letter does not use up the flag, so
     * "hello  wORLD 3rd" becomes "Hello  WORLD 3Rd". TextUtils.isEmpty covers null and "", and
     * both are returned as they are.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str))
            return str;
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen hides the status bar. The insets listener below then pads the root view so
        // that content still clears the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_match);

        // The root view is padded by the system bar insets and CONSUMED is returned, so child
        // views do not apply the same insets a second time.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // Each device detail starts as a fallback string and is read in its own try block. A
        // failed read leaves only its own part at the fallback, and i_sdk_int stays 0 if SDK_INT
        // cannot be read.
        String SDK_INT = "NotAvalable";
        String deviceName = "NotAvalable";
        String VERSION_SDK_INT = "NotAvalable";
        int i_sdk_int = 0;

        try {
            SDK_INT = Build.VERSION.RELEASE;
        } catch (Exception ignored) {

        }
        try {
            i_sdk_int = Build.VERSION.SDK_INT;
        } catch (Exception ignored) {

        }
        try {
            VERSION_SDK_INT = String.valueOf(i_sdk_int);
        } catch (Exception ignored) {

        }
        try {
            deviceName = StaticUtils.getDeviceName();
        } catch (Exception ignored) {

        }

        // Builds a summary of the form "Sto.<market> dev.<device> Ver.<release> Sdk.<level>
        // AppVer.<code>"; API level 34, for example, appears as Sdk.34.
        String appName = "Sto." + MainActivity.market +
                " dev." + deviceName +
                " Ver." + SDK_INT +
                " Sdk." + VERSION_SDK_INT +
                " AppVer." + MainActivity.appVersionCode;

        userDevicePeroperty = appName;
    }

    /**
     * Test-mode poller that does nothing unless MainActivity.isTest is set. It creates one Handler
     * and one Runnable on first use and posts the first run. Each run fetches purchases, then
     * today's messages, and compares each list's size with a count kept in Hawk. A larger list
     * raises a toast for its last entry, plays a sound and stores the new size. With a stored
     * purchase count of 5 and 7 purchases loaded, only entry 6 is shown and 7 is stored.
     */
    private void startAutoCheckPurcheseMessage() {
        if (MainActivity.isTest) {
            if (purchaseCheckHandler == null) {
                purchaseCheckHandler = new Handler();
            }
            if (purchaseCheckRunable == null) {
                purchaseCheckRunable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Incremented before any request, so the first toast reads 1 and the
                            // gate at the bottom never posts another initial run once a run has
                            // begun.
                            purchaseCounter++;
                            messageCounter++;

                            Toast.makeText(Main.this, "get done = " + purchaseCounter, Toast.LENGTH_SHORT).show();
                            // Messages are requested inside the purchase callback, so they are
                            // asked for only after the purchase fetch succeeds.
                            getData("getPurchase", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    int lastPurchaseCount = Hawk.get("PurchaseCount", 0);
                                    if (lastPurchaseCount < purchaseModelArray.size()) {
                                        Toast.makeText(Main.this, " خرید جدید :" + purchaseModelArray.get(purchaseModelArray.size() - 1).getPhone() + " " +
                                                purchaseModelArray.get(purchaseModelArray.size() - 1).getPrice() + " " +
                                                purchaseModelArray.get(purchaseModelArray.size() - 1).getProduct() + " " +
                                                purchaseModelArray.get(purchaseModelArray.size() - 1).getMarket(), Toast.LENGTH_LONG).show();
                                        MainActivity.s.playShortResource(R.raw.success);
                                        Hawk.put("PurchaseCount", purchaseModelArray.size());
                                    }

                                    // dateIsTest is set to today just before the date-based
                                    // message request is made.
                                    dateIsTest = Main.today;
                                    getData("getMessageByDateIsTest", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            int lastMessageCount = Hawk.get("MessageCount", 0);
                                            if (lastMessageCount < messageModelArray.size()) {
                                                Toast.makeText(Main.this, " پیام جدید :" + messageModelArray.get(messageModelArray.size() - 1).getMessage(), Toast.LENGTH_LONG).show();
                                                MainActivity.s.playShortResource(R.raw.sound_help);
                                                Hawk.put("MessageCount", messageModelArray.size());
                                            }
                                        }

                                        @Override
                                        public void onTryFinished() {
                                            Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                            // Resetting tryCounter lets the next scheduled run
                                            // start a fresh round of retries.
                                            MainActivity.tryCounter = 0;
                                        }
                                    }, false, false);
                                }

                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    MainActivity.tryCounter = 0;
                                }
                            }, false, false);
                        } catch (Exception ignored) {
                        } finally {
                            // reschedule the next check while auto-get is active
                            if (Hawk.get("isActiveAutoGet", true)) {
                                // The delay comes from Hawk: spanPurchseMessageGetfromServer if it
                                // is stored, otherwise autoGetTimer times 1000. With neither
                                // stored it is 1000 * 1000 = 1,000,000 ms, about 16.7 minutes.
                                purchaseCheckHandler.postDelayed(purchaseCheckRunable, Hawk.get("spanPurchseMessageGetfromServer", Hawk.get("autoGetTimer", 1000) * 1000));
                            } else {
                                Toast.makeText(Main.this, "AutoGet is DeActive", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                };
            }

            // Only a call made before any run posts here. After that, each run reschedules itself
            // from its finally block, so calling this again does not start a second loop.
            if (purchaseCounter == 0) {
                if (Hawk.get("isActiveAutoGet", true)) {
                    purchaseCheckHandler.postDelayed(purchaseCheckRunable, Hawk.get("spanPurchseMessageGetfromServer", Hawk.get("autoGetTimer", 1000) * 1000));
                } else {
                    Toast.makeText(Main.this, "AutoGet is DeActive", Toast.LENGTH_LONG).show();
                }
            }
        }


    }

    /**
     * Shows an informational Notice_Dialog with the given message and image under the given tag.
     * Its listener does nothing, so closing it has no side effect. isDown reloads fm from the
     * support fragment manager first; otherwise the last stored fm is used. Any exception while
     * building or showing the dialog is swallowed.
     */
    private void roulleteUsedBefore(boolean isDown, String message, int drawableId, String tag) {
        try {
            if (isDown) {
                fm = getSupportFragmentManager();
            }
            new Notice_Dialog("", message, R.mipmap.noche, false, drawableId, true, false, new Notice_Dialog.PublicNoticeListener() {
                public void onOkClicked() {

                }

                @Override
                public void onNoClicked() {

                }

                public void onYesClicked() {
                }
            }).show(fm, tag);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss() {
        updateSigns();
    }

    /**
     * Refreshes badges and counters from the static account state. When packagePrize is empty, it
     * first fetches the client record and runs the checks in that callback; otherwise it runs the
     * same checks at once. The checks need a numeric today, and the ticket and rules parts run
     * only when clients2 holds an entry.
     */
    private void updateSigns() {
        if (packagePrize.isEmpty()) {
            getData("getClient2ByToken", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    // An empty or non-numeric packagePrize parses as 0. With today at 125, the
                    // package sign therefore shows; "130" would hide it, and "125", being equal to
                    // today, also hides it.
                    int packagePriceInt = 0;
                    try {
                        packagePriceInt = Integer.parseInt(packagePrize);
                    } catch (Exception ignored) {

                    }
                    if (!packagePrize.equals(today) && packagePriceInt < Integer.parseInt(today)) {
                        tv_packageSign.setVisibility(View.VISIBLE);
                        iv_package.animate();
                    } else {
                        tv_packageSign.setVisibility(View.GONE);
                        iv_package.cancelAnimation();
                    }

                    // A local bonus goes back to 0 when its date marker is not today. The labels
                    // then read server count plus local bonus, so 3 tickets on the server and 1
                    // earned today show as "3+1".
                    if (clients2.size() > 0) {
                        if (!goldenTicketD.equals(today)) {
                            goldenTicket = 0;
                            goldenTicketD = today;
                        }

                        if (!ticketD.equals(today)) {
                            ticket = 0;
                            chanceD = today;
                        }

                        if (!chanceD.equals(today)) {
                            chance = 0;
                            chanceD = today;
                        }

                        tv_ticket.setText(clients2.get(0).getTicket() + "+" + ticket);
                        tv_golden_ticket.setText(clients2.get(0).getGoldenTicket() + "+" + goldenTicket);
                        tv_newChance.setText(clients2.get(0).getNewChance() + "+" + chance);
                        tv_point.setText(String.valueOf(clients2.get(0).getUserPoint()));

                        // det3 "1" ticks the accept-rules box, and "0" or an empty string clears
                        // it. Any other value leaves the box as it was.
                        if (clients2.get(0).getDet3().equals("0") || clients2.get(0).getDet3().equals("") ||
                                clients2.get(0).getDet3() == null) {
                            ch_acceptRules.setChecked(false);
                        } else if (clients2.get(0).getDet3().equals("1")) {
                            ch_acceptRules.setChecked(true);
                        }
                    }
                    if (clients2.size() > 0) {
                        // Roulette sign. A positive vip count on the server record turns it green.
                        // Otherwise the local vip string decides: "vip" plus today hides it and
                        // other "vip" values turn it red. A plain value equal to today turns it
                        // green, a larger number hides it, and a smaller or unparsable one turns
                        // it red when today is positive.
                        if (clients2.get(0).getVip() > 0) {
                            tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                        } else {
                            if (vip.startsWith("vip")) {
                                if (vip.equals("vip" + today)) {
                                    tv_roulleteSign.setVisibility(View.GONE);
                                } else {
                                    tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                                }
                            } else {
                                if (!vip.equals(today)) {

                                    int vipint = 0;
                                    try {
                                        vipint = Integer.parseInt(vip);
                                    } catch (Exception ignored) {

                                    }

                                    if (vipint > Integer.parseInt(today)) {
                                        tv_roulleteSign.setVisibility(View.GONE);
                                    } else if (vipint < Integer.parseInt(today)) {
                                        tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                                    } else {
                                        tv_roulleteSign.setVisibility(View.GONE);
                                    }

                                } else {
                                    tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                                }
                            }
                        }
                    }
                    int packagePriceInt2 = 0;
                    try {
                        packagePriceInt2 = Integer.parseInt(packagePrize);
                    } catch (Exception ignored) {

                    }
                    if (!packagePrize.equals(today) && packagePriceInt2 < Integer.parseInt(today)) {
                        tv_packageSign.setVisibility(View.VISIBLE);
                        iv_package.animate();
                    } else {
                        tv_packageSign.setVisibility(View.GONE);
                        iv_package.cancelAnimation();
                    }

                    // The message badge shows while more messages are loaded than the count last
                    // stored under MessageCount, which the test poller also updates.
                    if (messageModelArray.size() > Hawk.get("MessageCount", 0)) {
                        tv_messageSign.setVisibility(View.VISIBLE);
                    } else {
                        tv_messageSign.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onTryFinished() {
                }
            }, false, false);
        } else {
            // Same checks as in the callback above, run at once because packagePrize already holds
            // a value.
            int packagePriceInt = 0;
            try {
                packagePriceInt = Integer.parseInt(packagePrize);
            } catch (Exception ignored) {

            }
            if (!packagePrize.equals(today) && packagePriceInt < Integer.parseInt(today)) {
                tv_packageSign.setVisibility(View.VISIBLE);
                iv_package.animate();
            } else {
                tv_packageSign.setVisibility(View.GONE);
                iv_package.cancelAnimation();
            }

            if (clients2.size() > 0) {
                if (!goldenTicketD.equals(today)) {
                    goldenTicket = 0;
                    goldenTicketD = today;
                }

                if (!ticketD.equals(today)) {
                    ticket = 0;
                    chanceD = today;
                }

                if (!chanceD.equals(today)) {
                    chance = 0;
                    chanceD = today;
                }

                tv_ticket.setText(clients2.get(0).getTicket() + "+" + ticket);
                tv_golden_ticket.setText(clients2.get(0).getGoldenTicket() + "+" + goldenTicket);
                tv_newChance.setText(clients2.get(0).getNewChance() + "+" + chance);
                tv_point.setText(String.valueOf(clients2.get(0).getUserPoint()));

                if (clients2.get(0).getDet3().equals("0") || clients2.get(0).getDet3().equals("") ||
                        clients2.get(0).getDet3() == null) {
                    ch_acceptRules.setChecked(false);
                } else if (clients2.get(0).getDet3().equals("1")) {
                    ch_acceptRules.setChecked(true);
                }
            }
            if (clients2.size() > 0) {
                if (clients2.get(0).getVip() > 0) {
                    tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                } else {
                    if (vip.startsWith("vip")) {
                        if (vip.equals("vip" + today)) {
                            tv_roulleteSign.setVisibility(View.GONE);
                        } else {
                            tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                        }
                    } else {
                        if (!vip.equals(today)) {

                            int vipint = 0;
                            try {
                                vipint = Integer.parseInt(vip);
                            } catch (Exception ignored) {

                            }

                            if (vipint > Integer.parseInt(today)) {
                                tv_roulleteSign.setVisibility(View.GONE);
                            } else if (vipint < Integer.parseInt(today)) {
                                tv_roulleteSign.setBackgroundResource(R.drawable.redround);
                            } else {
                                tv_roulleteSign.setVisibility(View.GONE);
                            }

                        } else {
                            tv_roulleteSign.setBackgroundResource(R.drawable.greenround);
                        }
                    }
                }
            }
            int packagePriceInt2 = 0;
            try {
                packagePriceInt2 = Integer.parseInt(packagePrize);
            } catch (Exception ignored) {

            }
            if (!packagePrize.equals(today) && packagePriceInt2 < Integer.parseInt(today)) {
                tv_packageSign.setVisibility(View.VISIBLE);
                iv_package.animate();
            } else {
                tv_packageSign.setVisibility(View.GONE);
                iv_package.cancelAnimation();
            }

            if (messageModelArray.size() > Hawk.get("MessageCount", 0)) {
                tv_messageSign.setVisibility(View.VISIBLE);
            } else {
                tv_messageSign.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sends data under the named method through a Progress_Dialog that is always shown with the
     * tag DIALOG FRAGMENT. The dialog gets the attempt number from MainActivity.tryCounter, which
     * is then incremented: a first call passes 0 and leaves 1. Success resets the counter and runs
     * onMethodFinished. An error hands everything to tryAgainMethod as a post. showProgress and
     * cancelable are only passed on to retries, and exceptions are swallowed without any callback.
     */
    private void postData(String method, Object data, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            Progress_Dialog progress_dialog = new Progress_Dialog(method,
                    data, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // runOnUiThread moves the retry and its possible dialog onto the main thread,
                    // whichever thread reports the error.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method, data, methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ignored) {

        }
    }

    /**
     * Retry policy shared by getData and postData. Below MainActivity.tryCounterLimit, the request
     * runs again at once. At the limit onTryFinished runs and a non-cancelable dialog offers a
     * retry. With a limit of 3 the attempts carry 0, 1 and 2, and the third failure opens the
     * dialog. "Yes" resets the counter and re-issues by requestType; "no" only resets it.
     */
    private void tryAgainMethod(String requestType, String method, Object data,
                                MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The post check comes first. Any requestType other than "post" is retried through
                // getData, and its data is dropped.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit && requestType.equals("post")) {
                    postData(method, data, methodFinished, showProgress, cancelable);
                } else if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(method, methodFinished, showProgress, cancelable);
                } else {
                    // onTryFinished runs before the dialog is built, so the caller's toast and
                    // tryCounter reset happen even when the dialog cannot be shown.
                    methodFinished.onTryFinished();
                    // This dismisses the progress_dialog field, not the local dialogs of the same
                    // name that getData and postData create.
                    if (progress_dialog != null) {
                        progress_dialog.dismissAllowingStateLoss();
                    }

                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        TryAgain_Dialog try_again_dialog = new TryAgain_Dialog("",
                                "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید",
                                R.mipmap.wifi, false, 0, false, true,
                                "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked() {

                            }

                            public void onYesClicked() {
                                MainActivity.tryCounter = 0;
                                if (requestType.equals("get")) {
                                    getData(method, methodFinished, showProgress, cancelable);
                                } else if (requestType.equals("post")) {
                                    postData(method, data, methodFinished, showProgress, cancelable);
                                }
                            }

                            public void onNoClicked() {
                                MainActivity.tryCounter = 0;
                            }
                        });
                        try_again_dialog.show(fm, "");
                        // With cancelable off, a back press or an outside tap cannot close the
                        // dialog; the user must press one of its two buttons.
                        try_again_dialog.setCancelable(false);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Starts a request through Progress_Dialog and reports through methodFinished. The dialog is
     * shown, under the tag "Open", only when showProgress is true. An exception while building or
     * showing it is swallowed, and methodFinished hears nothing of it.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // The attempt number is read before the increment, so retries pass 1, 2 and so on
            // until a success resets it to 0.
            Progress_Dialog progress_dialog = new Progress_Dialog(method,
                    MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // A get carries no body, so a placeholder object fills the data slot, and the
                    // retry is marked "get".
                    tryAgainMethod("get", method, new Object(),
                            methodFinished, showProgress, cancelable);
                }
            });
            if (showProgress) {
                progress_dialog.show(fm, "Open");

            }
        } catch (Exception ignored) {

        }


    }

    /**
     * Shows the day-end dialog. Its text includes the finish length from general info det2 in
     * whole minutes, so det2 "1800" gives 30. The dialog is built once and kept in
     * finishTime_dialog, and later calls show the same instance. Its OK button runs the refresh
     * chain: date, client, client record, then either the sign-out path or general info, history,
     * date, matches and updateUI. An empty general info list or a non-numeric det2 ends in the
     * catch, which prints the stack trace and shows nothing.
     */
    private void startFinishTime() {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }

            generalInfoModels.get(0).getDet1().equals("0");
            String finishTime = generalInfoModels.get(0).getDet2();
            String vasaghSentense = "همه لیگ ها ساعت 12 شب تمام می شوند. مراسم اهدا جوایز";
            String finishSentence = " دقیقه طول می کشد و لیگ های جدید شروع می شود.";
            String sentenceFinished = vasaghSentense +
                    String.valueOf(Integer.parseInt(finishTime) / 60) + finishSentence;

            if (finishTime_dialog == null) {
                finishTime_dialog = new FinishTime_Dialog("اتمام لیگ های امروز", sentenceFinished,
                        R.mipmap.noche, false, 0, false, false, new FinishTime_Dialog.PublicNoticeListener() {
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

                                                // In test mode exitMatch is forced to false, so a
                                                // test device never takes the sign-out path.
                                                if (MainActivity.isTest) {
                                                    exitMatch = false;
                                                }

                                                // The sign-out path opens MainActivity, shows a
                                                // toast, and resets stored auth, progress counters
                                                // and today's bonus keys, then clears exitMatch.
                                                if (exitMatch) {

                                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                                    Toast.makeText(getApplicationContext(),
                                                            "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();

                                                    Hawk.put("HaveAuth", false);
                                                    Hawk.delete("USERCODE");

                                                    Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                                                    Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                                                    Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                                                    Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);

                                                    Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                                                    Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);

                                                    //newChance
                                                    Hawk.put("vforticket_date", yesterday);
                                                    Hawk.put("vforticket_count", 0);
                                                    Hawk.put("vforticket_limite_count", 0);

                                                    //ticket
                                                    Hawk.delete("goldenTicket" + today);
                                                    // Each of these keys is a name followed by today, so
                                                    // deleting them clears only today's bonus counts.
                                                    Hawk.delete("ticket" + today);
                                                    Hawk.delete("newChance" + today);

                                                    Hawk.delete("AuthToken");
                                                    exitMatch = false;
                                                } else {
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

                                                                                    StaticUtils.btnClickAnimate(lay_prizes, Main.this);

                                                                                    if (fm == null) {
                                                                                        fm = getSupportFragmentManager();
                                                                                    }
                                                                                    // getData shows its progress dialog under the tag
                                                                                    // "Open" when showProgress is set. Any such dialog still
                                                                                    // attached is dismissed before the screen is
                                                                                    // rebuilt.
                                                                                    Fragment prev = fm.findFragmentByTag("Open");
                                                                                    if (prev != null) {
                                                                                        DialogFragment df = (DialogFragment) prev;
                                                                                        df.dismissAllowingStateLoss();
                                                                                    }
                                                                                    // updateUI re-reads the refreshed static data and
                                                                                    // restarts the timers through its own getDateTime
                                                                                    // call.
                                                                                    updateUI();
                                                                                    isFinishDialogOpen = false;

                                                                                    // The daily message shows once per date. Only the OK
                                                                                    // button stores DailyMessage plus today as true;
                                                                                    // closing it any other way lets it show again on the
                                                                                    // next refresh.
                                                                                    if (!Hawk.get("DailyMessage" + today, false)) {

                                                                                        try {
                                                                                            if (fm == null) {
                                                                                                fm = getSupportFragmentManager();
                                                                                            }

                                                                                            Notice_Dialog notice_dialog = new Notice_Dialog("",
                                                                                                    generalInfoModels.get(0).getDailyMessage(),
                                                                                                    R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                                                                                                public void onOkClicked() {
                                                                                                    Hawk.put("DailyMessage" + today, true);
                                                                                                }

                                                                                                public void onYesClicked() {
                                                                                                }

                                                                                                @Override
                                                                                                public void onNoClicked() {

                                                                                                }
                                                                                            });
                                                                                            notice_dialog.show(fm, "DIALOG FRAGMENT");
                                                                                        } catch (Exception ignored) {
                                                                                        }
                                                                                    }
                                                                                }

                                                                                @Override
                                                                                public void onTryFinished() {
                                                                                    // Each step's onTryFinished shows the same error
                                                                                    // toast and resets tryCounter, and the chain stops
                                                                                    // at that step.
                                                                                    Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                                                    MainActivity.tryCounter = 0;
                                                                                }
                                                                            }, false, false);
                                                                        }

                                                                        @Override
                                                                        public void onTryFinished() {
                                                                            Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                                            MainActivity.tryCounter = 0;
                                                                        }
                                                                    }, false, false);

                                                                }

                                                                @Override
                                                                public void onTryFinished() {
                                                                    Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                                    MainActivity.tryCounter = 0;
                                                                }
                                                            }, false, false);
                                                        }

                                                        @Override
                                                        public void onTryFinished() {
                                                            Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                            MainActivity.tryCounter = 0;
                                                        }
                                                    }, false, false);
                                                }

                                            }

                                            @Override
                                            public void onTryFinished() {
                                                Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                MainActivity.tryCounter = 0;
                                            }
                                        }, false, false);
                                    }

                                    @Override
                                    public void onTryFinished() {
                                        Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                        MainActivity.tryCounter = 0;
                                    }
                                }, false, false);


                            }

                            @Override
                            public void onTryFinished() {
                                Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                MainActivity.tryCounter = 0;
                            }
                        }, false, false);
                    }

                    public void onYesClicked() {
                    }

                    @Override
                    public void onNoClicked() {

                    }
                });
            }
            finishTime_dialog.show(fm, "FinishTimeDialog");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    FinishTime_Dialog finishTime_dialog;

    /**
     * Starts the once-a-second date timer from the server clock. The counters sit in one-element
     * arrays because the anonymous Runnable can capture only effectively final locals but must
     * change them. Each tick adds a second and opens the finish dialog when the second of the day
     * is within general info det2. After det3 ticks the timer stops itself and calls
     * getDataAndUpdateUI, whose updateUI starts a fresh timer, so det3 "60" refreshes once a
     * minute.
     */
    private void configTimer() {
        int[] sceond = {hour * 3600 + minute * 60 + secound};
        // det1 must be numeric; otherwise parseInt throws before any timer is posted. def holds
        // the distance from it and is recomputed on each tick.
        int m = Integer.parseInt(generalInfoModels.get(0).getDet1());
        final int[] def = {sceond[0] - m};
        int[] counter = {0};
        handler1 = new Handler();
        runnable1 = new Runnable() {
            @Override
            public void run() {
                try {
                    sceond[0]++;
                    def[0] = sceond[0] - m;
                    counter[0]++;

                    // inside the finish window of the day's leagues
                    if (sceond[0] <= Integer.parseInt(generalInfoModels.get(0).getDet2())) {
                        // With det2 "1800", seconds 0 to 1800 of the day, 00:00:00 to 00:30:00,
                        // fall in the window, and the dialog opens once for that period. A test
                        // device skips it only while MainActivity.exitFinishTime is set.
                        if (!isFinishDialogOpen) {
                            if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                                if (handler1 != null) {
                                    handler1.removeCallbacks(runnable1);
                                }
                                // Callbacks are removed before the dialog opens, and the finally
                                // block does not repost while isFinishDialogOpen is set. The timer
                                // therefore stays stopped until the dialog's OK handler runs
                                // updateUI.
                                startFinishTime();
                                isFinishDialogOpen = true;
                            }
                        }
                    }

                    // After det3 ticks a full refresh runs. If the history panel is open, onClick
                    // is called with the arrow view first, and then the timer is stopped.
                    if (counter[0] == Integer.parseInt(generalInfoModels.get(0).getDet3())) {
                        if (isHistoryOpened) {
                            onClick(iv_arrow);
                        }

                        if (handler1 != null) {
                            handler1.removeCallbacks(runnable1);
                        }
                        counter[0] = 0;
                        // counter is already back at 0, so the finally block below does not repost
                        // this runnable.
                        getDataAndUpdateUI();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // No repost after a refresh, when the counter is back at 0, or once the finish
                    // dialog is open. A thrown exception still reposts, because the counter was
                    // raised before anything could throw.
                    if ((!isFinishDialogOpen && counter[0] != 0)) {
                        if (handler1 != null) {
                            handler1.postDelayed(runnable1, 1000);
                        }
                    }
                }
            }
        };

        // The first tick runs one second after this call.
        handler1.postDelayed(runnable1, 1000);
    }

    /**
     * Runs the challenge countdown in tv_timer, from the server clock to the first challenge's
     * det2 end second. Each tick splits the remaining seconds: 3725 gives hour 1, minute 2 and
     * second 5 and shows "1:2". Under an hour only minutes are shown, or seconds in the last
     * minute, with the colour alternating black and red on even and odd seconds. When time runs
     * out or the day's finish window is reached, it stops and shows either a lock label (challenge
     * det3 "0") or results.
     */
    private void configTimerChalesh() {
        YoYo.with(Techniques.Landing).duration(150).playOn(tv_timer);
        // Both values are seconds since midnight. chaleshModelArray must hold an entry whose det2
        // is numeric, which is why updateUI calls this only when the list is not empty.
        now_ = hour * 3600 + minute * 60 + secound;
        end_ = Integer.parseInt(chaleshModelArray.get(0).getDet2());
        def_ = end_ - now_;

        hour_ = 0;
        t_ = 0;
        min_ = 0;
        sec_ = 0;
        counterUpdate_ = 0;
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    now_++;
                    def_ = end_ - now_;
                    hour_ = def_ / 3600;
                    t_ = def_ % 3600;
                    min_ = t_ / 60;
                    sec_ = t_ % 60;
                    String stt = "";
                    if (hour_ > 0) {
                        tv_timer.setTextColor(Color.BLACK);
                        stt = String.valueOf(hour_) + ":" + String.valueOf(min_);
                    } else if (hour_ == 0) {
                        if (min_ == 0) {
                            stt = String.valueOf(sec_) + " ثانیه";
                        } else {
                            stt = String.valueOf(min_) + " دقیقه";
                        }
                        if (sec_ % 2 == 0) {
                            tv_timer.setTextColor(Color.BLACK);
                        } else {
                            tv_timer.setTextColor(Color.RED);
                        }
                    }

                    tv_timer.setText(stt);
                    iv_challenge.animate();
                    counterUpdate_++;

                    // All six digit tests hold exactly when def_ is not negative. Java's % keeps
                    // the sign of the dividend, so def_ = -1 gives sec_ = -1 and -1 % 10 = -1,
                    // which fails the test and takes the else branch.
                    if ((hour_ / 10) >= 0 && (hour_ % 10) >= 0 &&
                            (min_ / 10) >= 0 && (min_ % 10) >= 0 &&
                            (sec_ / 10) >= 0 && (sec_ % 10) >= 0) {
                        // Even with time left, the challenge closes inside the day's finish
                        // window, while now_ is at most general det2, unless a test device has
                        // exitFinishTime set.
                        if (now_ <= Integer.parseInt(generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen_
                                && (!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                            if (handler != null) {
                                handler.removeCallbacks(runnable);
                            }
                            isFinishDialogOpen_ = true;
                            // det3 "0" shows a locked label. Any other value switches the tile to
                            // results and allows them to be opened.
                            if (chaleshModelArray.get(0).getDet3().equals("0")) {
                                iv_challenge.cancelAnimation();
                                tv_timer.setText("قفل شد");
                            } else {
                                iv_challenge.cancelAnimation();
                                iv_challenge.setVisibility(View.INVISIBLE);
                                tv_timer.setTextColor(Color.WHITE);
                                tv_timer.setText("نتایج");
                                lay_chalesh0.setBackgroundResource(R.mipmap.sport_logo);

                                isAllowShowChaleshResults = true;
                            }
                        }
                    } else if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        isFinishDialogOpen_ = true;
                        if (chaleshModelArray.get(0).getDet3().equals("0")) {
                            iv_challenge.cancelAnimation();
                            tv_timer.setText("قفل شد");
                        } else {
                            iv_challenge.cancelAnimation();
                            iv_challenge.setVisibility(View.INVISIBLE);
                            tv_timer.setTextColor(Color.WHITE);
                            tv_timer.setText("نتایج");
                            lay_chalesh0.setBackgroundResource(R.mipmap.sport_logo);

                            isAllowShowChaleshResults = true;
                        }
                    }

                    // After det3 ticks the countdown stops and re-reads the server time.
                    // counterUpdate_ is then 0, so the finally block does not repost, and the
                    // countdown stays stopped until configTimerChalesh is called again, as
                    // updateUI does.
                    if (counterUpdate_ == Integer.parseInt(generalInfoModels.get(0).getDet3())) {
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                        }
                        counterUpdate_ = 0;
                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                YoYo.with(Techniques.Landing).duration(150).playOn(tv_timer);
                                now_ = hour * 3600 + minute * 60 + secound;
                                // The label is redrawn from the last tick's hour_ and min_, not
                                // from the refreshed now_.
                                String st = String.valueOf(hour_) + ":" + String.valueOf(min_);
                                tv_timer.setText(st);
                                iv_foroshgah.animate();
                                iv_leaderBoard.animate();

                                if (MainActivity.isTest){
                                    Toast.makeText(Main.this, "آپدیت صفحه", Toast.LENGTH_SHORT).show();
                                }


                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);
                    }

                } catch (Exception ignored) {
                } finally {
                    if (counterUpdate_ != 0) {
                        if (!isFinishDialogOpen_) {
                            handler.postDelayed(runnable, 1000);
                        }
                    }
                }
            }
        };
        handler.postDelayed(runnable, 1000);

    }

    /**
     * Re-fetches client, client record, general info, history, date and matches in that order,
     * each started only by the previous step's success. After the client record it checks
     * exitMatch, which is forced false in test mode, and either signs the user out to MainActivity
     * or continues. Any failing step shows a toast and resets tryCounter, and nothing later in the
     * chain runs.
     */
    private void getDataAndUpdateUI() {
        getData("getClientByToken", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                getData("getClient2ByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        if (MainActivity.isTest) {
                            exitMatch = false;
                        }
                        // Sign-out path with the same resets as the OK handler in startFinishTime,
                        // plus two animations before MainActivity opens.
                        if (exitMatch) {
                            iv_foroshgah.animate();
                            iv_leaderBoard.animate();
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            Toast.makeText(getApplicationContext(),
                                    "ورود به حساب کاربری فقط با یک کاربر مجاز است!!", Toast.LENGTH_LONG).show();

                            Hawk.put("HaveAuth", false);
                            Hawk.delete("USERCODE");

                            Hawk.put("USER_COIN", MainActivity.userCoinAtFirst);
                            Hawk.put("USER_SEASON", MainActivity.userSeasonAtFirst);
                            Hawk.put("USER_BOOK", MainActivity.userBookAtFirst);
                            Hawk.put("USER_LEVEL", MainActivity.userLevelAtFirst);

                            Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                            Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);

                            //newChance
                            Hawk.put("vforticket_date", yesterday);
                            Hawk.put("vforticket_count", 0);
                            Hawk.put("vforticket_limite_count", 0);

                            //ticket
                            Hawk.delete("goldenTicket" + today);
                            Hawk.delete("ticket" + today);
                            Hawk.delete("newChance" + today);
                            Hawk.delete("AuthToken");
                            exitMatch = false;

                        } else {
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
                                                            // Marks this paint as a refresh, so updateUI skips
                                                            // the entrance zoom it plays on the first paint.
                                                            isUpdate = true;
                                                            updateUI();
                                                        }

                                                        @Override
                                                        public void onTryFinished() {
                                                            Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                            MainActivity.tryCounter = 0;
                                                        }
                                                    }, false, false);
                                                }

                                                @Override
                                                public void onTryFinished() {
                                                    Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                                    MainActivity.tryCounter = 0;
                                                }
                                            }, false, false);

                                        }

                                        @Override
                                        public void onTryFinished() {
                                            Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                            MainActivity.tryCounter = 0;
                                        }
                                    }, false, false);
                                }

                                @Override
                                public void onTryFinished() {
                                    Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                                    MainActivity.tryCounter = 0;
                                }
                            }, false, false);
                        }
                    }

                    @Override
                    public void onTryFinished() {
                        Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                        MainActivity.tryCounter = 0;
                    }
                }, false, false);

            }

            @Override
            public void onTryFinished() {
                Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                MainActivity.tryCounter = 0;
            }
        }, false, false);
    }

    /**
     * Paints the lobby from the static data and starts the timers. clients2 must hold an entry,
     * because clients2.get(0) is read throughout without a size check, and today must be numeric
     * for updateSigns. The day markers animate first and a five-day streak awards a golden ticket.
     * Prize totals are then summed per currency and profile fields filled. A getDateTime call
     * starts configTimer and, when a challenge exists, configTimerChalesh, and first-run tutorial
     * dialogs follow outside test mode.
     */
    private void updateUI() {
        view1.setBackgroundResource(R.drawable.green100);
        view2.setBackgroundResource(R.drawable.green100);
        view3.setBackgroundResource(R.drawable.green100);
        view4.setBackgroundResource(R.drawable.green100);
        view5.setBackgroundResource(R.drawable.green100);

        // flip one day marker after another, up to the number of days played
        new ParallelAnimator()
                .add(new ScaleInAnimation(view1))
                .add(new ScaleInAnimation(view2))
                .add(new ScaleInAnimation(view3))
                .add(new ScaleInAnimation(view4))
                .add(new ScaleInAnimation(view5))
                .setDuration(200)
                .setListener(new ParallelAnimatorListener() {
                    @Override
                    public void onAnimationEnd(ParallelAnimator animator) {

                        // Each marker flips only after the previous flip ends, up to dayPlay. With
                        // dayPlay 3, markers 1 to 3 turn blue in turn, and markers 4 and 5 stay
                        // green.
                        if (dayPlay > 0) {
                            view1.setBackgroundResource(R.drawable.blue500);
                            new ParallelAnimator()
                                    .add(new FlipHorizontalAnimation(view1).setDuration(200))
                                    .setListener(new ParallelAnimatorListener() {
                                        @Override
                                        public void onAnimationEnd(ParallelAnimator animator) {
                                            if (dayPlay > 1) {
                                                view2.setBackgroundResource(R.drawable.blue500);
                                                new ParallelAnimator()
                                                        .add(new FlipHorizontalAnimation(view2).setDuration(200))
                                                        .setListener(new ParallelAnimatorListener() {
                                                            @Override
                                                            public void onAnimationEnd(ParallelAnimator animator) {
                                                                if (dayPlay > 2) {
                                                                    view3.setBackgroundResource(R.drawable.blue500);
                                                                    new ParallelAnimator()
                                                                            .add(new FlipHorizontalAnimation(view3).setDuration(200))
                                                                            .setListener(new ParallelAnimatorListener() {
                                                                                @Override
                                                                                public void onAnimationEnd(ParallelAnimator animator) {
                                                                                    if (dayPlay > 3) {
                                                                                        view4.setBackgroundResource(R.drawable.blue500);
                                                                                        new ParallelAnimator()
                                                                                                .add(new FlipHorizontalAnimation(view4).setDuration(200))
                                                                                                .setListener(new ParallelAnimatorListener() {
                                                                                                    @Override
                                                                                                    public void onAnimationEnd(ParallelAnimator animator) {
                                                                                                        if (dayPlay > 4) {
                                                                                                            view5.setBackgroundResource(R.drawable.blue500);
                                                                                                            new ParallelAnimator()
                                                                                                                    .add(new FlipHorizontalAnimation(view5).setDuration(200))
                                                                                                                    .setListener(new ParallelAnimatorListener() {
                                                                                                                        @Override
                                                                                                                        public void onAnimationEnd(ParallelAnimator animator) {

                                                                                                                        }
                                                                                                                    })
                                                                                                                    .animate();
                                                                                                        }
                                                                                                    }
                                                                                                })
                                                                                                .animate();
                                                                                    }
                                                                                }
                                                                            })
                                                                            .animate();
                                                                }
                                                            }
                                                        })
                                                        .animate();
                                            }
                                        }
                                    })
                                    .animate();
                        }
                    }
                })
                .animate();

        // A streak of five or more sets dayPlay back to 0, stamps det4 on the client record, adds
        // one to today's stored golden ticket count, and posts the record with a cancelable
        // progress dialog. The prize dialog appears only after the post succeeds.
        if (dayPlay >= 5) {
            dayPlay = 0;
            clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
            // Reads the Hawk key goldenTicket plus today with a default of 0, so the first award
            // of a day stores 1.
            Hawk.put("goldenTicket" + today, Hawk.get("goldenTicket" + today, 0) + 1);
            postData("updateClient2", clients2.get(0), new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        new Prize_Dialog("دریافت هدیه 5 روز بازی", "تعداد 1 بلیط طلایی",
                                R.mipmap.noche,
                                R.mipmap.golden_ticket, false, 0, true, false,
                                new Prize_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onOkClicked() {
                                        Toast.makeText(Main.this, "هدیه 5 روز بازی شما واریز شد.(مهلت استفاده فقط امروز)", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onYesClicked() {

                                    }

                                    @Override
                                    public void onNoClicked() {

                                    }
                                }).show(fm, "");
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onTryFinished() {

                }
            }, true, true);
        }

        updateSigns();


        // prize totals per currency: 0 dollar, 1 euro, 2 toman
        int[] values = {0, 0, 0};
        for (int i = 0; i < leagueModelArray.size(); i++) {
            // Each league's prize goes to its currency slot. A currency label outside the three
            // cases adds nothing, and a null label makes the string switch throw
            // NullPointerException.
            switch (leagueModelArray.get(i).getCurency()) {
                case "دلار":
                    values[0] += leagueModelArray.get(i).getPrize();
                    break;
                case "تومان":
                    values[2] += leagueModelArray.get(i).getPrize();
                    break;
                case "یورو":
                    values[1] += leagueModelArray.get(i).getPrize();
                    break;
            }
        }
        // Today's matches are counted only when there are one or two, and always as toman, so
        // matches of 50000 and 30000 add 80000.
        if (todayMatchArray.size() == 0) {

        } else if (todayMatchArray.size() == 1) {
            values[2] += todayMatchArray.get(0).getPrize();
        } else if (todayMatchArray.size() == 2) {
            values[2] += todayMatchArray.get(0).getPrize();
            values[2] += todayMatchArray.get(1).getPrize();
        }

        // A challenge prize is added only when exactly one challenge is loaded.
        if (chaleshModelArray.size() == 0) {

        } else if (chaleshModelArray.size() == 1) {
            switch (chaleshModelArray.get(0).getCurency()) {
                case "دلار":
                    values[0] += chaleshModelArray.get(0).getPrize();
                    break;
                case "تومان":
                    values[2] += chaleshModelArray.get(0).getPrize();
                    break;
                case "یورو":
                    values[1] += chaleshModelArray.get(0).getPrize();
                    break;
            }
        } else if (chaleshModelArray.size() > 1) {


        }

        // Digits are grouped in threes, so 1234567 prints as 1,234,567. A zero total hides its
        // label rather than showing 0.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###");
        if (values[2] > 0) {
            tv_tomanPrize.setText(decimalFormat.format(values[2]) + " تومان");
        } else {
            tv_tomanPrize.setVisibility(View.GONE);
        }
        if (values[0] > 0) {
            tv_dollarPrize.setText(decimalFormat.format(values[0]) + " دلار");
        } else {
            tv_dollarPrize.setVisibility(View.GONE);
        }

        if (values[1] > 0) {
            tv_euroPrize.setText(decimalFormat.format(values[1]) + " یورو");
        } else {
            tv_euroPrize.setVisibility(View.GONE);
        }

        // det1 is a status code. Each known value picks a fixed message, only "0" shows the stored
        // name, and any other value leaves the previous text.
        if (clients2.get(0).getDet1().trim().equals("")) {
            tv_name.setText("نیاز به تکمیل حساب کاربری");
        } else if (clients2.get(0).getDet1().trim().equals("1")) {
            tv_name.setText("درحال بررسی نام کاربر");
        } else if (clients2.get(0).getDet1().trim().equals("0")) {
            tv_name.setText(clients2.get(0).getName());
        } else if (clients2.get(0).getDet1().trim().equals("-1")) {
            tv_name.setText("نیاز به اصلاح حساب کاربری");
        } else if (clients2.get(0).getDet1().trim().equals("-2")) {
            tv_name.setText("حساب مسدود است!");
        }
        tv_point.setText(String.valueOf(clients2.get(0).getUserPoint()));
        tv_earn.setText(decimalFormat.format(clients2.get(0).getTotalEarn()) + " تومان");
        // Unlike updateSigns, this checks only "0" and "1"; any other det3 leaves the box
        // unchanged.
        if (clients2.get(0).getDet3().equals("0")) {
            ch_acceptRules.setChecked(false);
        } else if (clients2.get(0).getDet3().equals("1")) {
            ch_acceptRules.setChecked(true);
        }

        // Card values 1 to 9 and avatar values 0 to 8 pick an image; any other value keeps the
        // current one.
        switch (clients2.get(0).getCard()) {
            case 1:
                iv_card.setImageResource(R.mipmap.card1);
                break;
            case 2:
                iv_card.setImageResource(R.mipmap.card2);
                break;
            case 3:
                iv_card.setImageResource(R.mipmap.card3);
                break;
            case 4:
                iv_card.setImageResource(R.mipmap.card4);
                break;
            case 5:
                iv_card.setImageResource(R.mipmap.card5);
                break;
            case 6:
                iv_card.setImageResource(R.mipmap.card6);
                break;
            case 7:
                iv_card.setImageResource(R.mipmap.card7);
                break;
            case 8:
                iv_card.setImageResource(R.mipmap.card8);
                break;
            case 9:
                iv_card.setImageResource(R.mipmap.card9);
                break;
        }

        switch (clients2.get(0).getAvatar()) {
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
        lay1.setVisibility(View.VISIBLE);
        lay2.setVisibility(View.VISIBLE);
        lay3.setVisibility(View.VISIBLE);
        lay_history.setVisibility(View.VISIBLE);

        // The zoom-in entrance plays on the first paint only, because refreshes from
        // getDataAndUpdateUI set isUpdate first.
        if (!isUpdate) {
            YoYo.with(Techniques.ZoomIn).duration(100).playOn(lay1);
            YoYo.with(Techniques.ZoomIn).duration(200).playOn(lay2);
            YoYo.with(Techniques.ZoomIn).duration(400).playOn(lay3);

            YoYo.with(Techniques.ZoomIn).duration(300).playOn(lay_history);
        }

        // The timers start only after a fresh server time, so both count from the current hour,
        // minute and secound. Without a challenge, the timer label shows a fixed text in red
        // instead.
        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                configTimer();
                if (chaleshModelArray.size() > 0) {
                    configTimerChalesh();
                } else {
                    tv_timer.setTextColor(Color.RED);
                    tv_timer.setText("غیرفعال");
                }
            }

            @Override
            public void onTryFinished() {
                Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                MainActivity.tryCounter = 0;
            }
        }, false, false);


        // Outside test mode, the first visit shows Teach0_DF and records Teach_Main and VIB. Later
        // visits ask whether help is wanted until a No answer stores ShowCase_Main; a Yes leaves
        // the flag unset, so the question comes back on the next paint.
        if (!MainActivity.isTest) {
            if (!Hawk.get("Teach_Main", false)) {
                try {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    Teach0_DF teach0_df = new Teach0_DF();
                    teach0_df.show(fm, "");
                    Hawk.put("Teach_Main", true);
                    Hawk.put("VIB", false);

                } catch (Exception ignored) {

                }
            } else if (!Hawk.get("ShowCase_Main", false)) {
                try {
                    if (fm == null) {
                        fm = getSupportFragmentManager();
                    }
                    new Notice_Dialog("",
                            "نیاز به آموزش داری؟",
                            R.mipmap.noche,
                            false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                        public void onOkClicked() {
                        }

                        public void onYesClicked() {
                            showCastMethod();
                        }

                        @Override
                        public void onNoClicked() {
                            Hawk.put("ShowCase_Main", true);
                        }
                    }).show(fm, "");
                } catch (Exception ignored) {

                }
            }
        }
    }

    /**
     * Requests and shows the rewarded Tapsell video that earns a ticket. The ad is kept in the
     * activity field add_Ticket, so an ad that loaded but was not shown is reused by the next
     * loadAdT call. onPermissionsGranted_Ticket registers the reward listener, which clears the ad
     * and records whether the video completed and whether the ad was rewarded.
     */
    private class TapselVideoAdClass_Ticket {
        /**
         * Outcome of the last video, written by the reward listener.
         */
        boolean showCompleteDialog = false;
        boolean completedd = false;
        boolean rewarded = false;
        String requestFrom = "";
        Context context;

        /**
         * Keeps the context used for requests and shows, and stores a new Tapsell instance in
         * tapsell_Ticket.
         */
        private TapselVideoAdClass_Ticket(Context context) {
            this.context = context;
            tapsell_Ticket = new Tapsell();
        }

        /**
         * Requests an ad only when none is held. The spinner shows, the button is disabled and
         * lockPage is set, and every outcome except expiry restores them. An available ad is shown
         * at once, and an expiring one is dropped and requested again with the same zone and cache
         * type.
         */
        private void loadAdT(final String zoneId, final CacheTypeEnum cacheType) {
            if (add_Ticket == null) {
                options_Ticket = new TapsellAdRequestOptions(cacheType);
                progress_loadingT.setVisibility(View.VISIBLE);
                lay_watchVidForTicket.setEnabled(false);
                lockPage = true;

                tapsellAdRequestListener_Ticket = new TapsellAdRequestListener() {
                    @Override
                    public void onError(String error) {
                        Log.e("Tapsell", "ERROR:" + error);
                        Toast.makeText(Main.this, "ظاهرا ایرادی وجود دارد. اینترنت گوشی را چک کنید.", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                    }

                    @Override
                    public void onAdAvailable(TapsellAd ad) {
                        // Stored before showAd_Ticket runs, since that method shows only a held
                        // ad.
                        add_Ticket = ad;
                        Log.e("Tapsell", "adId: " + ((ad == null) ? "NULL" : ad.getId()) + " available, zoneId: " + ((ad == null) ? "NULL" : ad.getZoneId()));
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                        showAd_Ticket();
                    }

                    @Override
                    public void onNoAdAvailable() {
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                        Toast.makeText(Main.this, "ویدئو آماده نیست!", Toast.LENGTH_SHORT).show();
                        Log.e("Tapsell", "No Ad Available");
                    }

                    @Override
                    public void onNoNetwork() {
                        Toast.makeText(Main.this, "اتصال اینترنت را چک کنید", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                    }

                    @Override
                    public void onExpiring(TapsellAd ad) {
                        // Clearing the held ad first makes the recursive loadAdT take its request
                        // branch instead of showing the expiring ad.
                        add_Ticket = null;
                        loadAdT(zoneId, cacheType);
                    }
                };

                Tapsell.requestAd(context, zoneId, options_Ticket, tapsellAdRequestListener_Ticket);

            } else {
                showAd_Ticket();
            }
        }

        /**
         * Sets up full-screen playback with a warning on back press, then shows the held ad.
         * Nothing happens when no ad is held.
         */
        private void showAd_Ticket() {
            if (add_Ticket != null) {
                showOptions_Ticket = new TapsellShowOptions();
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
                // Cleared straight after show so the same ad object is not shown twice and the
                // next request fetches a new one.
                add_Ticket = null;
            }
        }

        /**
         * Registers the reward listener with Tapsell; its results land in the three outcome fields
         * above.
         */
        private void onPermissionsGranted_Ticket() {
            tapsellRewardListener_Ticket = new TapsellRewardListener() {
                @Override
                public void onAdShowFinished(TapsellAd tapsellAd, boolean completed) {
                    add_Ticket = null;
                    showCompleteDialog = true;
                    completedd = completed;
                    if (tapsellAd != null) {
                        rewarded = tapsellAd.isRewardedAd();
                    }
                }
            };
            Tapsell.setRewardListener(tapsellRewardListener_Ticket);
        }
    }

    /**
     * Same request-and-show flow for the golden-ticket video. It uses add_GTicket,
     * progress_loadingGT and its own listener fields, and its outcome fields mirror those of the
     * ticket class.
     */
    private class TapselVideoAdClass_GTicket {
        boolean showCompleteDialog = false;
        boolean completedd = false;
        boolean rewarded = false;
        String requestFrom = "";
        Context context;

        private TapselVideoAdClass_GTicket(Context context) {
            this.context = context;
            tapsell_Ticket = new Tapsell();
        }

        private void loadAdGT(final String zoneId, final CacheTypeEnum cacheType) {
            if (add_GTicket == null) {
                options_GTicket = new TapsellAdRequestOptions(cacheType);
                progress_loadingGT.setVisibility(View.VISIBLE);
                lay_watchVidForTicket.setEnabled(false);
                lockPage = true;

                tapsellAdRequestListener_GTicket = new TapsellAdRequestListener() {
                    @Override
                    public void onError(String error) {
                        Log.e("Tapsell", "ERROR:" + error);
                        Toast.makeText(Main.this, "ظاهرا ایرادی وجود دارد. اینترنت گوشی را چک کنید.", Toast.LENGTH_SHORT).show();
                        progress_loadingGT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                    }

                    @Override
                    public void onAdAvailable(TapsellAd ad) {
                        // Stored before showAd_GTicket runs, since that method shows only a held
                        // ad.
                        add_GTicket = ad;
                        Log.e("Tapsell", "adId: " + ((ad == null) ? "NULL" : ad.getId()) + " available, zoneId: " + ((ad == null) ? "NULL" : ad.getZoneId()));
                        progress_loadingGT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                        showAd_GTicket();
                    }

                    @Override
                    public void onNoAdAvailable() {
                        progress_loadingGT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                        Toast.makeText(Main.this, "ویدئو آماده نیست!", Toast.LENGTH_SHORT).show();
                        Log.e("Tapsell", "No Ad Available");
                    }

                    @Override
                    public void onNoNetwork() {
                        Toast.makeText(Main.this, "اتصال اینترنت را چک کنید", Toast.LENGTH_SHORT).show();
                        progress_loadingGT.setVisibility(View.GONE);
                        lay_watchVidForTicket.setEnabled(true);
                        lockPage = false;
                    }

                    @Override
                    public void onExpiring(TapsellAd ad) {
                        // Clearing the held ad makes the recursive loadAdGT request a fresh ad
                        // rather than show the expiring one.
                        add_GTicket = null;
                        loadAdGT(zoneId, cacheType);
                    }
                };

                Tapsell.requestAd(context, zoneId, options_GTicket, tapsellAdRequestListener_GTicket);

            } else {
                showAd_GTicket();
            }
        }

        private void showAd_GTicket() {
            if (add_GTicket != null) {
                showOptions_GTicket = new TapsellShowOptions();
                showOptions_GTicket.setBackDisabled(false);
                showOptions_GTicket.setImmersiveMode(true);
                showOptions_GTicket.setRotationMode(3);
                showOptions_GTicket.setShowDialog(true);
                showOptions_GTicket.setWarnBackPressedDialogMessage("درصورت خروج جایزه نمیگیرید. ویدیو را ادامه میدهید؟");
                showOptions_GTicket.setWarnBackPressedDialogMessageTextColor(Color.WHITE);
                showOptions_GTicket.setWarnBackPressedDialogPositiveButtonText("بله");
                showOptions_GTicket.setWarnBackPressedDialogNegativeButtonText("خیر");
                showOptions_GTicket.setWarnBackPressedDialogPositiveButtonBackgroundResId(R.drawable.backred);
                showOptions_GTicket.setWarnBackPressedDialogNegativeButtonBackgroundResId(R.drawable.backgreen0);
                showOptions_GTicket.setWarnBackPressedDialogPositiveButtonTextColor(Color.RED);
                showOptions_GTicket.setWarnBackPressedDialogNegativeButtonTextColor(Color.GREEN);
                showOptions_GTicket.setWarnBackPressedDialogBackgroundResId(R.mipmap.backpoints);
                showOptions_GTicket.setBackDisabledToastMessage("لطفا جهت بازگشت تا انتهای پخش ویدیو صبر کنید.");


                tapsellAdShowListener_GTicket = new TapsellAdShowListener() {
                    @Override
                    public void onOpened(TapsellAd tapsellAd) {
                        Log.e("MainActivity", "on ad opened");
                    }

                    @Override
                    public void onClosed(TapsellAd tapsellAd) {
                        Log.e("MainActivity", "on ad closed");
                    }
                };
                add_GTicket.show(context, showOptions_GTicket, tapsellAdShowListener_GTicket);
                add_GTicket = null;
            } else {
                // With no held ad, the golden-ticket spinner is hidden so it does not stay on
                // screen.
                progress_loadingGT.setVisibility(View.GONE);
            }
        }

        private void onPermissionsGranted_GTicket() {
            tapsellRewardListener_GTicket = new TapsellRewardListener() {
                @Override
                public void onAdShowFinished(TapsellAd tapsellAd, boolean completed) {
                    add_GTicket = null;
                    showCompleteDialog = true;
                    completedd = completed;
                    if (tapsellAd != null) {
                        rewarded = tapsellAd.isRewardedAd();
                    }
                }
            };
            // Registers the golden-ticket reward listener with Tapsell's static setter.
            Tapsell.setRewardListener(tapsellRewardListener_GTicket);
        }
    }

    /**
     * Registers a new connectivity receiver on each start. RECEIVER_NOT_EXPORTED keeps other apps
     * from delivering this broadcast to it. onStop unregisters it, so the two calls stay paired.
     */
    @Override
    protected void onStart() {
        super.onStart();

        connectionInternetCheck = new ConnectionInternetCheck();

        ContextCompat.registerReceiver(this,
                connectionInternetCheck,
                new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers a stop with no receiver created, so unregisterReceiver is called
        // only with a receiver this activity registered in onStart.
        if (connectionInternetCheck != null) {
            unregisterReceiver(connectionInternetCheck);
        }
    }

    /**
     * Stops the date timer and the video countdown so that their pending runnables are removed. It
     * then clears the reward listener and drops every ad, option, listener and helper reference
     * held for both video types.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler1 != null) {
            handler1.removeCallbacks(runnable1);
        }

        if (handlerVid != null) {
            handlerVid.removeCallbacks(runnableVid);
            isHandlerVidRun = false;
        }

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

        tapselVideoAdClass_GTicket = null;
        add_GTicket = null;
        showOptions_GTicket = null;
        tapsellAdRequestListener_GTicket = null;
        tapsell_GTicket = null;

        tapsellRewardListener_GTicket = null;
        tapsellAdShowListener_GTicket = null;
    }

    private void setVideoView() {
    }

    /**
     * Checks the ticket-video limits against a fresh server time before loading an ad. When vid is
     * not today, the ad loads at once. On the same day only vidCountMax videos are allowed within
     * one hour of vidTime, and once that hour has passed another loads. At the limit it shows the
     * wait: now 40000 and vidTime 38000 leave 3600 - 2000 = 1600 seconds, shown as "40 : 26 : 0",
     * seconds first.
     */
    private void watchVideoForTicket() throws IOException {
        progress_loadingT.setVisibility(View.VISIBLE);

        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Seconds since midnight from the clock just fetched; vidTime is compared on the
                // same scale.
                now = hour * 3600 +
                        minute * 60 + secound;

                if (!vid.equals(today)) {

                    try {
                        tapselVideoAdClass_Ticket.loadAdT(tapsellVideoZoneIdForTicketPrize,
                                TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                    } catch (Exception ex) {
                        Log.i("TAG", "onMethodFinished: " + ex.toString());
                        Toast.makeText(Main.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                        progress_loadingT.setVisibility(View.GONE);
                    }
                } else {
                    // now - vidTime is the time in seconds since the last counted video.
                    if (now - vidTime < vidTimeSlap) {
                        if (vidCount < vidCountMax) {

                            try {
                                tapselVideoAdClass_Ticket.loadAdT(tapsellVideoZoneIdForTicketPrize,
                                        TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                            } catch (Exception ex) {
                                Log.i("TAG", "onMethodFinished: " + ex.toString());
                                Toast.makeText(Main.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            // Remaining wait in seconds, split into hours, minutes and seconds for
                            // the toast.
                            int result = vidTimeSlap - (now - vidTime);
                            int hours = result / 3600;
                            int rem = result % 3600;
                            int minutes = rem / 60;
                            int seconds = rem % 60;
                            String resultTime = String.valueOf(seconds) + " : " + String.valueOf(minutes) + " : " + String.valueOf(hours);
                            Toast.makeText(Main.this, "تا زمان دیدن ویدیو بعدی " + resultTime + " باقی مانده است", Toast.LENGTH_SHORT).show();
                            progress_loadingT.setVisibility(View.GONE);
                        }
                    } else {
                        try {
                            tapselVideoAdClass_Ticket.loadAdT(tapsellVideoZoneIdForTicketPrize,
                                    TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                        } catch (Exception ex) {
                            Log.i("TAG", "onMethodFinished: " + ex.toString());
                            Toast.makeText(Main.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onTryFinished() {
                Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                MainActivity.tryCounter = 0;
            }
        }, false, false);


    }

    /**
     * Applies the same limits to the golden-ticket video, read from Hawk instead of static fields:
     * vforgticket_date, vforgticket_time and vforgticket_count, with a limit of 4 per hour.
     */
    private void watchVideoForGTicket() throws IOException {
        progress_loadingGT.setVisibility(View.VISIBLE);

        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                now = hour * 3600 +
                        minute * 60 + secound;

                // vforgticket_date falls back to "NF" when nothing is stored under it.
                if (!Hawk.get("vforgticket_date", "NF").equals(today)) {

                    try {
                        tapselVideoAdClass_GTicket.loadAdGT(tapsellVideoZoneIdForGTicketPrize,
                                TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                    } catch (Exception ex) {
                        Log.i("TAG", "onMethodFinished: " + ex.toString());
                        Toast.makeText(Main.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                        progress_loadingGT.setVisibility(View.GONE);
                    }
                } else {
                    // A missing time defaults to -vidTimeSlap, so now - (-3600) = now + 3600 is
                    // never under 3600 for a non-negative now, and the ad loads.
                    if (now - Hawk.get("vforgticket_time", -vidTimeSlap) < vidTimeSlap) {
                        // The literal 4 here has the same value as vidCountMax.
                        if (Hawk.get("vforgticket_count", 0) < 4) {

                            try {
                                tapselVideoAdClass_GTicket.loadAdGT(tapsellVideoZoneIdForGTicketPrize,
                                        TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                            } catch (Exception ex) {
                                Log.i("TAG", "onMethodFinished: " + ex.toString());
                                Toast.makeText(Main.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            int result = vidTimeSlap - (now - Hawk.get("vforgticket_time", -vidTimeSlap));
                            int hours = result / 3600;
                            int rem = result % 3600;
                            int minutes = rem / 60;
                            int seconds = rem % 60;
                            String resultTime = String.valueOf(seconds) + " : " + String.valueOf(minutes) + " : " + String.valueOf(hours);
                            Toast.makeText(Main.this, "تا زمان دیدن ویدیو بعدی " + resultTime + " باقی مانده است", Toast.LENGTH_SHORT).show();
                            progress_loadingGT.setVisibility(View.GONE);
                        }
                    } else {
                        try {
                            tapselVideoAdClass_GTicket.loadAdGT(tapsellVideoZoneIdForGTicketPrize,
                                    TapsellAdRequestOptions.CACHE_TYPE_CACHED);
                        } catch (Exception ex) {
                            Log.i("TAG", "onMethodFinished: " + ex.toString());
                            Toast.makeText(Main.this, "به دلایلی ویدیو آماده نیست", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onTryFinished() {
                Toast.makeText(Main.this, "خطای ارتباط با سرور", Toast.LENGTH_SHORT).show();
                MainActivity.tryCounter = 0;
            }
        }, false, false);


    }

    private void showCastMethod() {

    }

    /**
     * Shows the wait until the next ticket video in six digit views and counts it down every
     * second from now. A result of 1600 gives hours 0, minutes 26 and seconds 40, shown as 0 0, 2
     * 6 and 4 0. When the result reaches 0 or less, the timer hides and the watch button appears.
     * isHandlerVidRun blocks a second initial post, while each tick reposts itself as long as the
     * result is positive.
     */
    private void configTimer_vid() {
        YoYo.with(Techniques.Landing).duration(300).playOn(lay_timer);

        timerNow = now;
        // The first paint uses the same formula as the ticks, so the digits show before the first
        // tick.
        int result = vidTimeSlap - (timerNow - vidTime);
        int hours = result / 3600;
        int rem = result % 3600;
        int minutes = rem / 60;
        int seconds = rem % 60;
        h1.setText(String.valueOf(hours / 10));
        h0.setText(String.valueOf(hours % 10));
        m1.setText(String.valueOf(minutes / 10));
        m0.setText(String.valueOf(minutes % 10));
        s1.setText(String.valueOf(seconds / 10));
        s0.setText(String.valueOf(seconds % 10));

        handlerVid = new Handler();
        runnableVid = new Runnable() {
            @Override
            public void run() {
                timerNow++;
                int result = vidTimeSlap - (timerNow - vidTime);
                int hours = result / 3600;
                int rem = result % 3600;
                int minutes = rem / 60;
                int seconds = rem % 60;

                h1.setText(String.valueOf(hours / 10));
                h0.setText(String.valueOf(hours % 10));
                m1.setText(String.valueOf(minutes / 10));
                m0.setText(String.valueOf(minutes % 10));
                s1.setText(String.valueOf(seconds / 10));
                s0.setText(String.valueOf(seconds % 10));

                // Reposting stops at 0, leaving the last painted digits in place.
                if (result > 0) {
                    handlerVid.postDelayed(runnableVid, 1000);
                } else {
                    lay_tamasha.setVisibility(View.VISIBLE);
                    lay_timer.setVisibility(View.GONE);

                    YoYo.with(Techniques.Landing).duration(300).playOn(lay_watchVidForTicket);
                }
            }
        };

        if (!isHandlerVidRun) {
            handlerVid.postDelayed(runnableVid, 1000);
            isHandlerVidRun = true;
        }
    }

    /**
     * Back first stops the video countdown, and an open history panel is just collapsed. Otherwise
     * the date timer is stopped and MainActivity is started. The default back handling is never
     * called, so back alone does not finish this activity.
     */
    @Override
    public void onBackPressed() {

        if (handlerVid != null) {
            handlerVid.removeCallbacks(runnableVid);
            isHandlerVidRun = false;
        }

        if (isHistoryOpened) {
            closeBarge();
            return;
        }

        if (handler1 != null) {
            handler1.removeCallbacks(runnable1);
        }


        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Collapses the history panel. lay3 fades in, and lay_history goes back to wrap-content with
     * margins of 45, 45 and 30 pixels. The arrow turns 180 degrees, the title is reset and the
     * list hidden. The cast needs lay_history's parent to be a LinearLayoutCompat; otherwise
     * getLayoutParams returns another type and the cast throws.
     */
    private void closeBarge() {
        YoYo.with(Techniques.FadeIn).duration(1000).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
            }
        }).playOn(lay3);

        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) lay_history.getLayoutParams();
        layoutParams.width = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayoutCompat.LayoutParams.WRAP_CONTENT;
        layoutParams.leftMargin = 45;
        layoutParams.rightMargin = 45;
        layoutParams.bottomMargin = 30;
        lay_history.setLayoutParams(layoutParams);

        iv_arrow.setRotation(180f);
        tv_history.setText("تاریخچه بازی");
        liv.setVisibility(View.GONE);
        isHistoryOpened = false;
    }

    /**
     * Callback for getData and postData. onMethodFinished runs after a successful response, and
     * onTryFinished runs once tryAgainMethod reaches the retry limit, just before the retry dialog
     * appears.
     */
    interface MethodFinished {

        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Updates MainActivity.isConnected on each connectivity broadcast; a null active network
     * counts as offline.
     */
    public class ConnectionInternetCheck extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            MainActivity.isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        }
    }

    /**
     * Lets a broadcast trigger updateSigns; the intent's contents are not read.
     */
    public class SignReceived extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateSigns();
        }
    }

    /**
     * Replays the button animation and redraws the avatar for values 0 to 8 from clients2.get(0),
     * which must exist.
     */
    public class AvatarReceived extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            StaticUtils.btnClickAnimate(iv_avatar, Main.this);

            switch (clients2.get(0).getAvatar()) {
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

    /**
     * Refreshes the signs, which include the accept-rules checkbox set from det3.
     */
    public class AcceptRulesReceived extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateSigns();
        }
    }

}
