/*
 * Runs the app's launch screen. It copies configuration strings from a native library into public
 * static fields that other screens read, shows one rotating hint, and then picks a startup path
 * from the stored USERCODE, the AuthToken and connectivity. Each path is a chain of nested server
 * calls made through getData and postData: the success callback of each step starts the next one
 * and moves the progress bar to a fixed checkpoint through progressing. A failed call goes to
 * tryAgainMethod, which retries until the shared tryCounter reaches tryCounterLimit. User progress
 * persists in Hawk keys such as USERCODE, AuthToken, USER_COIN and USER_LEVEL.
 */
package elsavia.brain.game.com.quizcraft.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import com.easyandroidanimations.library.ParallelAnimator;
import com.easyandroidanimations.library.ParallelAnimatorListener;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.easyandroidanimations.library.ScaleOutAnimation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.G;
import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.MemoryCache;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.SCRTKey;
import elsavia.brain.game.com.quizcraft.SoundPoolPlayer;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity_match.LeaderBoard;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Disclosure_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Exit_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Notice_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment.PrivacyPolicy_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Version_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.AuthNew_DF;
import elsavia.brain.game.com.quizcraft.istest.UserIsTestModel;
import elsavia.brain.game.com.quizcraft.model.AppModel;
import elsavia.brain.game.com.quizcraft.model.AppModel2;
import elsavia.brain.game.com.quizcraft.model.ClientModel;
import elsavia.brain.game.com.quizcraft.model.IpModel;
import elsavia.brain.game.com.quizcraft.model.StartModel;
import elsavia.brain.game.com.quizcraft.model.TokenModel;
import elsavia.brain.game.com.quizcraft.model.WordModel;
import elsavia.brain.game.com.quizcraft.model_match.WeekModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own View.OnClickListener: onCreate hands this object to iv_playGame, iv_quizlogo and
 * iv_music, and onClick dispatches on the view id. onTouch supplies a press-scale effect for any
 * view that uses this object as its touch listener.
 */
public class MainActivity extends ActivityEnhanced implements View.OnClickListener, View.OnTouchListener {

    /**
     * Each native method is implemented in the library loaded by the static block below. onCreate
     * and startGame copy the results into static fields, so those fields hold their declared
     * defaults (null, or an empty string for phpApiUrl) until onCreate has run once in the
     * process.
     */
    public native String getPhpApiUrl();

    public native String getBase64EncodedPublicKeybazaar();

    public native String getBase64EncodedPublicKeymyket();

    public native String getBase64EncodedPublicKeycharkhone();

    public native String getBaseUrl();

    public native String getBaseUrlGET();

    public native String getBaseUrlPOST();

    public native String getTaskUrl();

    public native String getPurchaseUrl();

    public native String getSCRT();

    public native String getP();

    public native String getUrlRaw();

    public native String getTapZonId();

    public native String getTapZonIdForContinueTamrin();

    public native String getTapZonIdForTicketPrize();

    public native String getTapZonIdForGTicketPrize();

    public native String getTapAppKey();

    public native String getUrlDB();

    public native String getTapZonIdForExtraTamrin();

    public native String urlBirthsByToken();

    public native String urlupdateRewardByToken();

    public native String urlgetClientByToken();

    public native String urlpostBirth();

    public native String urldeletBirthById();

    public native String urlgetTime();

    public native String urlVersion();

    public native String urlNewToken();

    public native String urlgetQuestion();

    /**
     * getMsg1 to getMsg35 fill the static fields msg1 to msg35 in onCreate. These are separate
     * from the Hawk keys "msg1" to "msg23" that onCreate writes for the rotating hint text.
     */
    public native String getMsg1();

    public native String getMsg2();

    public native String getMsg3();

    public native String getMsg4();

    public native String getMsg5();

    public native String getMsg6();

    public native String getMsg7();

    public native String getMsg8();

    public native String getMsg9();

    public native String getMsg10();

    public native String getMsg11();

    public native String getMsg12();

    public native String getMsg13();

    public native String getMsg14();

    public native String getMsg15();

    public native String getMsg16();

    public native String getMsg17();

    public native String getMsg18();

    public native String getMsg19();

    public native String getMsg20();

    public native String getMsg21();

    public native String getMsg22();

    public native String getMsg23();

    public native String getMsg24();

    public native String getMsg25();

    public native String getMsg26();

    public native String getMsg27();

    public native String getMsg28();

    public native String getMsg29();

    public native String getMsg30();

    public native String getMsg31();

    public native String getMsg32();

    public native String getMsg33();

    public native String getMsg34();

    public native String getMsg35();

    /**
     * Read by startGame only when market is 4, to fill base64EncodedPublicKey.
     */
    public native String getBase64EncodedPublicIranApps();

    static {
        // Runs once, when the class is first loaded. A native method called before the library is
        // loaded throws UnsatisfiedLinkError, so this block must stay ahead of every native call.
        System.loadLibrary("native-lib");
    }

    /**
     * Duration in milliseconds of each scale step in onTouch; the step starts after a separate 100
     * ms delay.
     */
    public static final int fadeTime = 100;
    /**
     * Shared sound player, replaced by a new SoundPoolPlayer each time startGame runs.
     */
    public static SoundPoolPlayer s;
    public static ArrayList<WeekModel> weekModels = new ArrayList<>();
    /**
     * Logo display time in milliseconds. continuePage sets it to 1500 and uses it as both the
     * delay and the period of timer1.
     */
    public static int showLogoTime;

    /**
     * Divisors applied to width and height when decoding bitmaps. Character and decoration frames
     * use width / Dxy_char and backgrounds use width / Dxy_back, so a 1080 by 1920 screen asks for
     * 180 by 320 and 270 by 480 pixel targets.
     */
    public static int Dxy_char = 6;
    public static int Dxy_back = 4;

    /**
     * Endpoint strings copied from the native getters in onCreate; they stay null until then.
     */
    public static String baseUrl;
    public static String baseUrlGET;
    public static String baseUrlPOST;

    public static String taskUrl;

    public static String purchaseUrl;

    public static String phpApiUrl = "";

    /**
     * Set from getSCRT() and then replaced straight away in onCreate by the SCRTKey value plus
     * "QC". startGame recomputes it the same way before hashing it into SCRTH.
     */
    public static String SCRT;
    public static String P;

    public static String msg1;
    public static String msg2;
    public static String msg3;
    public static String msg4;
    public static String msg5;
    public static String msg6;
    public static String msg7;
    public static String msg8;
    public static String msg9;
    public static String msg10;
    public static String msg11;
    public static String msg12;
    public static String msg13;
    public static String msg14;
    public static String msg15;
    public static String msg16;
    public static String msg17;
    public static String msg18;
    public static String msg19;
    public static String msg20;
    public static String msg21;
    public static String msg22;
    public static String msg23;
    public static String msg24;
    public static String msg25;
    public static String msg26;
    public static String msg27;
    public static String msg28;
    public static String msg29;
    public static String msg30;
    public static String msg31;
    public static String msg32;
    public static String msg33;
    public static String msg34;
    public static String msg35;

    /**
     * Set to 1 in onCreate, whatever its initial value.
     */
    public static int admin = 1;

    /**
     * onCreate overwrites this with 2, and later market branches read that value: the key choice
     * in startGame, the det field in the version checks, and the disclosure dialog. The getGeo
     * check at the top of onCreate runs before that assignment.
     */
    public static int market = 1;// 1:bazaar , 2:myket , 3:Charkhone 4 : IranApps
    /**
     * Chosen in startGame from the native key getter that matches market. A market value outside 1
     * to 4 leaves it unchanged.
     */
    public static String base64EncodedPublicKey;

    public static String PACKAGE_NAME = "null";

    /**
     * Captured once, when the class loads. The new-user branch of startGame declares a local sdk
     * variable that shadows this field.
     */
    public static int sdk = Build.VERSION.SDK_INT;

    public static String tapsellAppKey ;
    public static String tapsellVideoZoneId ;
    public static String tapsellVideoZoneIdForContinueTamrin ;
    public static String tapsellVideoZoneIdForExtraTamrin ;

    public static String tapsellVideoZoneIdForTicketPrize ;
    public static String tapsellVideoZoneIdForGTicketPrize ;
    public static String urlDB ;

    /**
     * width and height are the base of every bitmap decode target in the load methods, divided by
     * Dxy_char or Dxy_back.
     */
    public static int dpi;
    public static int width , height;
    public static int wordTableSize = 232;
    public static String from = "MainActivity";

    /**
     * Default weekday text; chekRoullet and jsonStringToTimeDateModel replace it with text derived
     * from the server time.
     */
    public static String week = "\u0634\u0646\u0628\u0647";
    /**
     * Initial clock values, kept until chekRoullet copies day, month, year, hour and minute from
     * Main. chekRoullet does not copy secound; jsonStringToTimeDateModel is the method that sets
     * it, to 0.
     */
    public static int day = 12, month = 6, year = 1390, hour = 15, minute = 38, secound = 58;

    public static boolean isFirst = true;
    /**
     * Set in startGame: true when Hawk holds a non-empty AuthToken.
     */
    public static boolean isRegister = false;
    public static String username = "";
    public static int birthNu = 0;

    /**
     * Created in continuePage the first time the logo is shown, then filled by the load methods,
     * which key each bitmap by its resource id written as a string.
     */
    public static MemoryCache memoryCache;

    /**
     * Sound is written to the Hawk key SOUND when startMainActivity sets up a first-time device.
     */
    public static int Music = 1;
    public static int Sound = 1;

    /**
     * Current book: read from Hawk USER_BOOK in onCreate and again in startMainActivity for a
     * returning device.
     */
    public static int book;

    /**
     * Background resources per book. backStartIds and backEndIds are indexed by the book number
     * itself, while backResIds holds five entries per book starting at (book - 1) * 5 + 1, so book
     * 2 uses backResIds[6] to [10].
     */
    public static int[] backStartIds;
    public static int[] backResIds;
    public static int[] backEndIds;

    /**
     * backSibled holds the stored season modulo 5, computed in onCreate.
     */
    public static int backSibled , backSeason;

    public static int[] chLeft;

    public static int[] chRight;

    public static int[] chTop;

    public static int[] chBottom;
    /**
     * Frame tables used by the load methods. Element 0 holds the frame count and elements 1 to
     * count hold drawable resource ids, so {3, a, b, c} loads three frames.
     */
    public static int[] framehiden;

    public static int[] frameTavalod;
    public static int[] frameCoin;

    public static int[] frameCoin1;
    public static int[] frameSandoghS;
    public static int[] frameShine;
    public static int[] frameSaz1;

    public static int[] frameSaz2;
    /**
     * Character frame tables with one row per book and season slot, at index (book - 1) * 5 + col.
     * Each row is laid out like the one-dimensional frame arrays, with the count at index 0.
     */
    public static int[][] frameCh;

    /**
     * Both flags are set together in serverMethod and, together with logoShowTimeFinished, gate
     * startMainActivity. They are static, so they keep their values when the activity is recreated
     * in the same process.
     */
    private static boolean downloadMusic0Finished = false;

    private static boolean downloadMusic1Finished = false;

    public static boolean[] isLoadedBook = {false, false, false, false, false, false, false, false, false, false, false};

    public static ArrayList<Integer> userSubjectSelected;

    public static int coinPointPerOnePackExtraWords = 30;

    public static int extraWordsLevelStart = 1;

    /**
     * Working copy of the coin balance. serverMethod adds rewards to it and writes it to
     * USER_COIN, and startMainActivity reloads it from Hawk for a returning device.
     */
    public static int userCoin = 420;
    public static int userLevel = 1;
    public static int userSeason = 1;
    /**
     * Computed by getDeviceID in startGame.
     */
    public static String deviceId = "";

    /**
     * onCreate replaces endLevel with 563 and sets endBook to 6.
     */
    public static int endLevel = 450;
    public static int endBook = 6;
    public static int extraWordCount1 = 5;
    public static int extraWordCount2 = 10;
    public static int extraWordCount3 = 20;
    /**
     * Attempt counter shared by every request. getData and postData pass its current value to the
     * Progress_Dialog and then increment it; a success resets it to 0, and tryAgainMethod stops
     * retrying once it reaches tryCounterLimit. Because the counter is static, overlapping request
     * chains count against the same limit.
     */
    public static int tryCounter = 0;

    public static ArrayList<ClientModel> clientModelArrayReserved;

    public static String userCode = "0";
    public static int rewardReserved = 0;

    /**
     * appVersionCode comes from the package manager, and the version checks parse
     * serverVersionCode from the market's det field. The update dialog appears only when the
     * server value is strictly greater.
     */
    public static int appVersionCode = 1;
    public static int serverVersionCode = 1;
    public static String serverResponce = "";
    public static String serverResponce2 = "";
    public static boolean exitFinishTime = false;
    /**
     * Starts true, but onCreate sets it to false partway through. Only the version-code toast near
     * the start of onCreate sees the initial value, and only on a fresh process.
     */
    public static boolean isTest = true;
    public static boolean isConnected;
    public static TokenModel tokenModel;
    public static String token;
    /**
     * Set by MyOnlineReceiver. timer4 in continuePage polls it every 200 ms, clears it and reruns
     * serverMethod.
     */
    static boolean isOnLineReceiver = false;
    public static String url_getTime;
    public static String url_getClientByToken;
    public static String url_deletBirthById;
    public static String url_updateRewardByToken;
    public static String url_postBirth;
    public static String url_BirthsByToken;
    public static String url_getQuestion;
    public static String url_NewToken;

    public static String url_Version;
    public static int lastBook = 0;
    /**
     * StaticUtils.sha256 of DEVICE_ID, USERCODE, AuthToken and SCRT joined by "&". startGame's
     * new-user branch computes it and sends it with the start request.
     */
    public static String SCRTH = "N";
    public static ArrayList<IpModel> ipModels = new ArrayList<>();

    /**
     * Set to true once a version check has run. startMainActivity skips its own getVersion request
     * when it is already true.
     */
    public static boolean isShowedVersionLayout = false;
    public static String flagState;
    public static String pathStoring;
    /**
     * Read after the start post. startGame branches on the startStatus values "create", "find",
     * "fake", "fake outh" and "auth"; any other value leads to no further action.
     */
    public static String startStatus = "";
    public static String startToken = "";
    public static int[] coinPointPerSeasonLevels = {0, 8, 8, 9, 9, 11, 11, 12, 12, 13, 13, 14, 14, 15, 15, 16, 16, 16,
            16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16, 16};
    public static int[] coinPointPerSeason = {0, 38, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 90, 90, 90, 90, 90, 90, 90,
            90, 90, 90, 90, 90, 90, 90, 90, 90, 90};
    /**
     * Set to "140coin" or "_140coin" immediately before a Notice_DF is shown.
     */
    public static String noticeReceived = "";
    public static int dailyGameStartLevel = 0;
    /**
     * Incremented when an authenticated user opens the match list from the play button, and reset
     * to 0 on back. While it is above 0, startGame makes no server requests and reveals the play
     * button at once.
     */
    public static int isFirstInMain = 0;
    /**
     * Written by getImageBounds with the truncated width and height of the last image measured.
     */
    public static int regWidth = 100, regHeight = 100;
    public static String activity = "MainActivity";

    /**
     * Starting values written back to Hawk for a first-time device and when a session is ended
     * through Main.exitMatch.
     */
    public static int userCoinAtFirst = 420;
    public static int userLevelAtFirst = 1;
    public static int userSeasonAtFirst = 1;
    public static int userBookAtFirst = 1;
    private static int purchaseCounter = 0, messageCounter = 0;
    public static boolean isIr = true;
    public static String userIp = "100.100.100.100";
    public static boolean isFinishedIp = false;
    /**
     * fcmToken holds the messaging token fetched in the play-button flow, and needSendedFcm is
     * raised when it arrives.
     */
    public static String fcmToken = "";
    public static boolean needSendedFcm = false;
    /**
     * Filled by the getVersion request. The version checks build an AppModel from element 0, so
     * the list needs at least one entry by the time their callback runs.
     */
    public static ArrayList<AppModel2> appModel2Array = new ArrayList<>();
    public static int deletedBirthId=0;
    public static int deletedClientTokenId=0;
    public static String state = "";
    public static int roulletNu = 0;
    public static boolean isShowedRoullete = false;
    public static int musicSituation = 1;
    public static int soundSituation = 1;
    public static int musicVolum = 1;
    public static String autoFlag = "Robo";
    public static boolean isSeasonIntro = false;
    public static int[] charDelay;
    public static boolean isShowedLogo = false;
    public static String[] pathStore = new String[3];
    public static String[] fileName = new String[3];
    public static String pathStoreEnd[] = new String[3];
    public static String[] pathFile = new String[3];
    public static String[] pathFileEnd = new String[3];

    /**
     * Rows of multipliers read by continuIt. Each row needs at least as many entries as the count
     * passed to that method.
     */
    ArrayList<int[]> timeMultipliers;

    public int[] charsLeftRef;
    public int[] charsRightRef;
    public int[] charsTopRef;
    public int[] charsBottomRef;
    public static int coinDelay = 100;
    public static int sandoghSDelay = 50;
    /**
     * Set in continuePage: "Secound" when the computed device id equals the stored DEVICE_ID,
     * otherwise "First". serverMethod and startMainActivity branch on it.
     */
    String FirstOrSecound = "First";
    ImageView cloud1, cloud2, cloud3, cloud4;
    ImageView mainactivity_back3,mainactivity_back1;
    ImageView suun;
    AnimatorSet animatorSet, animatorSet1;
    ObjectAnimator scaleX, scaleX1;
    ObjectAnimator scaleY, scaleY1;
    Handler messageCheckHandler;
    Runnable messageCheckRunable;
    Handler purchaseCheckHandler;
    Runnable purchaseCheckRunable;
    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawable2;
    Intent intent;
    public ProgressBar seekDown;
    int[] rightAnswerAdd;
    /**
     * Raised once the logo has been shown: either by timer1, or at once when the logo was already
     * shown earlier in the process.
     */
    boolean logoShowTimeFinished;
    private ConstraintLayout iv_logoBack;
    private ImageView iv_logo;
    ImageView iv_quizlogo;
    ImageView iv_playGame;
    private LinearLayoutCompat isTestLayout;
    private TextView tv_msg;
    ImageView iv_suggestion;
    private RoundedImageView hiden;
    private LinearLayoutCompat lay_test;
    private Button extraButton;

    private EditText from_;
    private EditText to;
    private TextView def_;
    private EditText step_;
    private TextView result;
    private TextView finall;

    private ImageView iv_toUser;
    ImageView iv_match;
    ImageView iv_leaderBoard;
    ImageView iv_bazarche;
    ImageView iv_dailyGame;
    ImageView iv_freeCoin;
    private ImageView iv_music;
    /**
     * myExitReceiver is created and registered anew on each back press in onKeyDown.
     */
    InviteCodeReceiver inviteCodeReceiver = null;
    MyExitReceiver myExitReceiver;
    MyOnlineReceiver myOnlineReceiver;
    IntentFilter intentFilter;
    IntentFilter intentFilter1;
    IntentFilter intentFilter2;
    private FragmentManager fm;
    boolean stopWhile;
    ImageView iv_progress;
    private TextView tv_percent;
    /**
     * timerProgress refers only to the most recent progressing timer. Callers cancel it before
     * starting the next one so that two timers never step the bar at the same time.
     */
    Timer timer1, timer2, timer3, timer4, timerProgress;
    private WeekModel weekModel;
    /**
     * backPress is incremented and reset within the same back-key event.
     */
    int backPress = 0;
    WordModel word;

    ImageView iv_progressBack;
    AnimatorSet animatorSet2;
    ObjectAnimator scaleX2;
    ObjectAnimator scaleY2;
    ImageView iv_sazAnimation1;
    ImageView iv_sazAnimation2;
    private Button test;
    private Button ip;

    /**
     * One-shot guard set inside startMainActivity, so later timer or receiver callbacks cannot run
     * it a second time.
     */
    boolean isMainActivityStarted = false;

    public static ArrayList<UserIsTestModel> isTestList = new ArrayList<>();

    /**
     * Retry ceiling for tryAgainMethod. It is 10 until getGeneralInfo supplies getTryAgainMax.
     */
    public static int tryCounterLimit = 10;

    public static int requestCounter = 0;

    public static boolean isNew = true;

    private CountDownTimer countDownTimer;

    /**
     * Updated from getIsDisableWordGameForBazar in the play flow: 0 clears it, 1 sets it, and any
     * other value leaves it unchanged.
     */
    private static boolean isDesableWordGame = true;

    /**
     * Blocks repeated play-button taps while the general-info request is in flight. It is cleared
     * on success, on final failure, or at once when the device is offline.
     */
    boolean lockPage = false;


    int steptry = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge drawing lets content extend under the system bars. The insets listener then
        // pads the root view rv by the bar sizes and returns CONSUMED, so child views do not pad
        // again.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });


        // Sends a getGeo request without a dialog when the store code is 4 and the server flag
        // asks for it. It runs before market is reassigned further down, so it sees the value left
        // from class load or from an earlier run. The && short-circuit means appModel2Array is
        // indexed only when market is 4.
        if (market == 4 && appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
            getData("getGeo", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                }

                @Override
                public void onTryFinished() {
                }

            }, false, false);
        }

        // Rewrites the 23 hint strings and their count msgNu on every launch, so the stored values
        // match this code. The rotation below reads them back by key.
        Hawk.put("msg1", "\u0627\u06af\u0631 \u0686\u0646\u062f \u0628\u0627\u0631 \u067e\u0634\u062a \u0633\u0631 \u0647\u0645 \u0628\u062f \u0634\u0627\u0646\u0633\u06cc \u0622\u0648\u0631\u062f\u06cc\u060c \u06cc\u06a9\u0645 \u0627\u0633\u062a\u0631\u0627\u062d\u062a \u06a9\u0646 \u062a\u0627 \u0628\u06cc\u0648\u0641\u062a\u06cc \u0631\u0648 \u062f\u0648\u0631 \u0634\u0627\u0646\u0633!");
        Hawk.put("msg2", "\u062a\u0648 \u0644\u06cc\u06af \u0647\u0627 \u0634\u0631\u06a9\u062a \u06a9\u0646 \u0648 \u062c\u0648\u0627\u06cc\u0632 \u062e\u0641\u0646 \u0628\u0628\u0631!");
        Hawk.put("msg3", "\u0647\u0631 \u0634\u0628 \u0633\u0627\u0639\u062a 12 \u062c\u0648\u0627\u06cc\u0632 \u0628\u0647 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0628\u0631\u0646\u062f\u06af\u0627\u0646 \u0648\u0627\u0631\u06cc\u0632 \u0645\u06cc \u0634\u0647\u060c \u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646 \u0648 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062a\u0633\u0648\u06cc\u0647 \u0628\u062f\u0647");
        Hawk.put("msg4", "\u06af\u0627\u0647\u06cc \u06cc\u0647 \u0628\u0644\u06cc\u0637 \u0645\u06cc \u062a\u0648\u0646\u0647 \u0632\u0646\u062f\u06af\u06cc \u0622\u062f\u0645 \u0631\u0627 \u0639\u0648\u0636 \u06a9\u0646\u0647\u060c \u06a9\u0627\u0641\u06cc\u0647 \u0628\u0647\u0634 \u0627\u06cc\u0645\u0627\u0646 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc.");
        Hawk.put("msg5", "\u0686\u0647 \u0628\u0650\u0628\u064e\u0631\u06cc\u060c \u0686\u0647 \u0628\u0628\u0627\u0632\u06cc\u060c \u0627\u0645\u062a\u06cc\u0627\u0632 \u0645\u06cc \u06af\u06cc\u0631\u06cc \u060c \u067e\u0633 \u0647\u0631 \u0631\u0648\u0632 \u0628\u0627\u0632\u06cc \u06a9\u0646.");
        Hawk.put("msg6", "\u0631\u06cc\u0633\u06a9 \u062e\u0637\u0631\u0646\u0627\u06a9\u0647 \u0627\u0645\u0627 \u0628\u0647 \u062c\u0627\u06cc\u0632\u0634 \u0645\u06cc \u0627\u0631\u0632\u0647\u060c \u0647\u0631 \u0686\u0642\u062f\u0631 \u0628\u0627\u0644\u0627\u062a\u0631 \u0628\u0631\u06cc \u062c\u0627\u06cc\u0632 \u0628\u06cc\u0634\u062a\u0631\u0647.");
        Hawk.put("msg7", "\u0641\u0631\u0635\u062a \u0647\u0627 \u0647\u0645\u06cc\u0634\u0647 \u062a\u0648 \u0686\u0646\u062f \u062b\u0627\u0646\u06cc\u0647 \u0646\u0635\u06cc\u0628 \u0622\u062f\u0645 \u0645\u06cc\u0634\u0647\u060c \u062f\u0633\u062a\u062a \u0631\u0627 \u0628\u0632\u0627\u0631 \u0631\u0648 \u062f\u0633\u062a \u0647\u0645\u0647...");
        Hawk.put("msg8", "\u0628\u0644\u06cc\u0637 \u0645\u0648\u0642\u062a \u0631\u0627 \u0647\u0631 \u0631\u0648\u0632 \u0645\u0635\u0631\u0641 \u06a9\u0646 \u0648 \u0628\u0631\u0627\u06cc \u0645\u0628\u0627\u0631\u0632\u0647 \u0646\u0647\u0627\u06cc\u06cc \u0622\u0645\u0627\u062f\u0647 \u0634\u0648.");
        Hawk.put("msg9", "\u0627\u0632 \u062c\u0627\u06cc\u06af\u0627\u0647\u062a \u0686\u0634\u0645 \u0628\u0631\u0646\u062f\u0627\u0631\u060c \u0639\u0642\u0628 \u0646\u0645\u0648\u0646\u06cc");
        Hawk.put("msg10", "\u0647\u0645\u0647 \u0631\u0627 \u063a\u0627\u0641\u0644 \u06af\u06cc\u0631 \u06a9\u0646 \u0648 \u067e\u0631\u0686\u0645\u062a \u0631\u0627 \u0628\u0627\u0644\u0627 \u0628\u0628\u0631!");
        Hawk.put("msg11", "\u062d\u0627\u0644\u062a \u0631\u0648\u062d \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646 \u0648 \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647 \u0628\u0627\u0634!");
        Hawk.put("msg12", "\u06cc\u0647 \u062c\u0645\u0644\u0647 \u0642\u0634\u0646\u06af \u0628\u0632\u0627\u0631 \u06a9\u0646\u0627\u0631 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644\u062a\u060c \u0644\u0627\u062a\u06cc \u0631\u0648 \u067e\u0631 \u06a9\u0646!");
        Hawk.put("msg13", "\u0628\u0627 \u0634\u0627\u0646\u0633 \u0641\u0631\u0627\u0648\u0627\u0646 \u0631\u0642\u0627\u0628\u062a \u06a9\u0646\u060c \u0645\u062b\u0644 \u0645\u0648\u0634\u06a9 \u0628\u0631\u0648 \u0628\u0627\u0644\u0627");
        Hawk.put("msg14", "\u0628\u0627\u0632\u06cc \u062a\u06a9 \u0646\u0641\u0631\u0647 \u0631\u0627 \u062a\u0627 \u0622\u062e\u0631\u0634 \u0628\u0631\u0648\u060c \u067e\u0648\u0644 \u067e\u0627\u0631\u0648 \u06a9\u0646!");
        Hawk.put("msg15", "\u0627\u0644\u0645\u0627\u0633\u0627\u062a\u0648 \u062c\u0645\u0639 \u06a9\u0646 \u062a\u0627 \u0628\u062a\u0648\u0646\u06cc \u062a\u0648 \u0644\u06cc\u06af \u0642\u0647\u0631\u0645\u0627\u0646\u0627\u0646 \u0634\u0631\u06a9\u062a \u06a9\u0646\u06cc");
        Hawk.put("msg16", "\u0628\u0627 \u0634\u0631\u06a9\u062a \u062f\u0631 \u0644\u06cc\u06af \u067e\u0627\u0632\u0644\u06cc\u060c \u0647\u0631 \u0634\u0628 \u062f\u0644\u0627\u0631 \u067e\u0627\u0631\u0648 \u06a9\u0646");
        Hawk.put("msg17", "\u062a\u0635\u0627\u0648\u06cc\u0631 \u0631\u0627 \u062d\u062f\u0633 \u0628\u0632\u0646 \u0648 \u0645\u0631\u0627\u0642\u0628 \u0633\u0627\u0639\u062a \u067e\u0627\u06cc\u0627\u0646 \u0644\u06cc\u06af \u0628\u0627\u0634");
        Hawk.put("msg18", "2 \u0633\u0627\u0639\u062a \u0645\u0648\u0646\u062f\u0647 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0644\u06cc\u06af\u060c \u062a\u0648\u06cc \u062e\u0637 \u0622\u062a\u0634 \u0628\u0645\u0648\u0646");
        Hawk.put("msg19", "\u062a\u0648\u06cc \u062c\u062f\u0648\u0644 \u0628\u0631\u0646\u062f\u06af\u0627\u0646 \u0628\u0628\u06cc\u0646 \u06a9\u062c\u0627\u06cc \u06a9\u0627\u0631\u06cc\u060c \u0641\u0642\u0637 \u0686\u0646\u062f \u0646\u0641\u0631 \u062c\u0627\u06cc\u0632\u0647 \u0645\u06cc \u06af\u06cc\u0631\u0646");
        Hawk.put("msg20", "\u0627\u0632 \u062a\u062e\u0641\u06cc\u0641 \u0647\u0627\u06cc \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646 \u0648 \u0628\u0627 \u0645\u0646\u0627\u0628\u0639 \u0641\u0648\u0644 \u060c \u0622\u0645\u0627\u062f\u0647 \u0628\u0627\u0634");
        Hawk.put("msg21", "\u0628\u0631\u0627\u06cc \u0634\u0631\u06a9\u062a \u062f\u0631 \u0644\u06cc\u06af \u067e\u0631\u0686\u0645 \u062f\u0627\u0631\u0627\u0646 \u0628\u0647 \u067e\u0631\u0686\u0645 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u060c \u062f\u0631 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0628\u0644\u06cc\u0637 \u0637\u0644\u0627\u06cc\u06cc \u0631\u0627 \u0628\u0647 \u067e\u0631\u0686\u0645 \u062a\u0628\u062f\u06cc\u0644 \u06a9\u0646");
        Hawk.put("msg22", "\u0628\u0631\u0627\u06cc \u062a\u0647\u06cc\u0647 \u067e\u0631\u0686\u0645\u060c \u0627\u0628\u062a\u062f\u0627 \u0628\u0644\u06cc\u0637 \u0637\u0644\u0627\u06cc\u06cc \u062a\u0647\u06cc\u0647 \u06a9\u0646");
        Hawk.put("msg23", "\u062f\u0631 \u0644\u06cc\u06af \u067e\u0631\u0686\u0645 \u062f\u0627\u0631\u0627\u0646 \u0642\u0637\u0639\u0647 \u0646\u0627\u0642\u0635 \u062a\u0635\u0648\u06cc\u0631 \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u06a9\u0646 \u0648 \u062c\u0627\u06cc\u0632\u0647 \u0645\u06cc\u0644\u06cc\u0648\u0646\u06cc \u0628\u0628\u0631");
        Hawk.put("msgNu", 23);

        // A failed lookup leaves appVersionCode at its previous value, which is 1 on a fresh
        // process.
        try {
            appVersionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // isTest still holds its class-load value at this point, because onCreate clears it only
        // further down.
        if (isTest) Toast.makeText(MainActivity.this, "version Code = " + appVersionCode, Toast.LENGTH_SHORT).show();

        book = Hawk.get("USER_BOOK", 1);

        isTestLayout = (LinearLayoutCompat) findViewById(R.id.isTestLayout);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        hiden = (RoundedImageView) findViewById(R.id.hiden);
        lay_test = (LinearLayoutCompat) findViewById(R.id.lay_test);
        from_ = (EditText) findViewById(R.id.from_);
        to = (EditText) findViewById(R.id.to);
        def_ = (TextView) findViewById(R.id.def_);

        step_ = (EditText) findViewById(R.id.step_);
        result = (TextView) findViewById(R.id.result);
        finall = (TextView) findViewById(R.id.finall);
        test = (Button) findViewById(R.id.test);
        ip = (Button) findViewById(R.id.ip);
        extraButton = (Button) findViewById(R.id.m);

        // One-element array so the anonymous listener can change the value. Each tap adds 0.01 to
        // the view's alpha and shows the new value, so ten taps reach about 0.1. The view is
        // hidden a few steps later.
        float[] k = {0};
        hiden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                k[0] += 0.01f;
                hiden.setAlpha(k[0]);
                Toast.makeText(MainActivity.this, "" + k[0], Toast.LENGTH_SHORT).show();
            }
        });


        // rotate through the stored hint messages, one per launch
        int lastMsg = Hawk.get("lastMsg", 0);
        // Worked example: lastMsg 23 gives 24, which exceeds msgNu 23 and wraps to 1. On first
        // launch the stored default 0 gives 1.
        int msg = lastMsg + 1;
        if (msg > Hawk.get("msgNu", 0)) {
            msg = 1;
        }
        Hawk.put("lastMsg", msg);
        // Reads back the index just stored. Only values 1 to 23 match a case; any other value
        // leaves tv_msg with its layout text.
        switch (Hawk.get("lastMsg", 1)) {
            case 1:
                tv_msg.setText(Hawk.get("msg1", ""));
                break;
            case 2:
                tv_msg.setText(Hawk.get("msg2", ""));
                break;
            case 3:
                tv_msg.setText(Hawk.get("msg3", ""));
                break;
            case 4:
                tv_msg.setText(Hawk.get("msg4", ""));
                break;
            case 5:
                tv_msg.setText(Hawk.get("msg5", ""));
                break;
            case 6:
                tv_msg.setText(Hawk.get("msg6", ""));
                break;
            case 7:
                tv_msg.setText(Hawk.get("msg7", ""));
                break;
            case 8:
                tv_msg.setText(Hawk.get("msg8", ""));
                break;
            case 9:
                tv_msg.setText(Hawk.get("msg9", ""));
                break;
            case 10:
                tv_msg.setText(Hawk.get("msg10", ""));
                break;
            case 11:
                tv_msg.setText(Hawk.get("msg11", ""));
                break;
            case 12:
                tv_msg.setText(Hawk.get("msg12", ""));
                break;
            case 13:
                tv_msg.setText(Hawk.get("msg13", ""));
                break;
            case 14:
                tv_msg.setText(Hawk.get("msg14", ""));
                break;
            case 15:
                tv_msg.setText(Hawk.get("msg15", ""));
                break;
            case 16:
                tv_msg.setText(Hawk.get("msg16", ""));
                break;
            case 17:
                tv_msg.setText(Hawk.get("msg17", ""));
                break;
            case 18:
                tv_msg.setText(Hawk.get("msg18", ""));
                break;
            case 19:
                tv_msg.setText(Hawk.get("msg19", ""));
                break;
            case 20:
                tv_msg.setText(Hawk.get("msg20", ""));
                break;
            case 21:
                tv_msg.setText(Hawk.get("msg21", ""));
                break;
            case 22:
                tv_msg.setText(Hawk.get("msg22", ""));
                break;
            case 23:
                tv_msg.setText(Hawk.get("msg23", ""));
                break;
        }


        // Copies native configuration into static fields; other code reads these fields rather
        // than calling the native methods again.
        baseUrl = getBaseUrl();
        baseUrlPOST = getBaseUrlPOST();
        baseUrlGET = getBaseUrlGET();
        taskUrl = getTaskUrl();
        purchaseUrl = getPurchaseUrl();
        phpApiUrl = getPhpApiUrl();
        SCRT = getSCRT();
        P = getP();
        // Replaces the value just read from getSCRT(), so SCRT ends as the SCRTKey result plus
        // "QC".
        SCRT = SCRTKey.get(getApplicationContext()).concat("QC");

        msg1 = getMsg1();
        msg2 = getMsg2();
        msg3 = getMsg3();
        msg4 = getMsg4();
        msg5 = getMsg5();
        msg6 = getMsg6();
        msg7 = getMsg7();
        msg8 = getMsg8();
        msg9 = getMsg9();
        msg10 = getMsg10();
        msg11 = getMsg11();
        msg12 = getMsg12();
        msg13 = getMsg13();
        msg14 = getMsg14();
        msg15 = getMsg15();
        msg16 = getMsg16();
        msg17 = getMsg17();
        msg18 = getMsg18();
        msg19 = getMsg19();
        msg20 = getMsg20();
        msg21 = getMsg21();
        msg22 = getMsg22();
        msg23 = getMsg23();
        msg24 = getMsg24();
        msg25 = getMsg25();
        msg26 = getMsg26();
        msg27 = getMsg27();
        msg28 = getMsg28();
        msg29 = getMsg29();
        msg30 = getMsg30();
        msg31 = getMsg31();
        msg32 = getMsg32();
        msg33 = getMsg33();
        msg34 = getMsg34();
        msg35 = getMsg35();

        // Zone ids, app key and urlDB are copied here for use by other screens.
        tapsellVideoZoneId = getTapZonId();
        tapsellVideoZoneIdForContinueTamrin = getTapZonIdForContinueTamrin();
        tapsellVideoZoneIdForExtraTamrin = getTapZonIdForExtraTamrin();
        tapsellVideoZoneIdForTicketPrize = getTapZonIdForTicketPrize();
        tapsellVideoZoneIdForGTicketPrize = getTapZonIdForGTicketPrize();
        tapsellAppKey = getTapAppKey();
        urlDB = getUrlDB();

        PACKAGE_NAME = getApplicationContext().getPackageName();


        // Season 7 gives 2, and any season that is a multiple of 5 gives 0. This differs from the
        // (season - 1) % 5 + 1 column used for loadChar, which ranges from 1 to 5.
        backSibled = Hawk.get("USER_SEASON", 1) % 5;

        // Overrides the field defaults of 450 and 6.
        endLevel = 563;
        endBook = 6;

        StaticUtils.getDeviceName().concat(" Android ").concat(String.valueOf(sdk));

        // Build settings are fixed here: isTest off, admin 1 and market 2. From this point, market
        // checks take the market 2 branch.
        isTest = false;
        admin = 1;
        market = 2;
        Log.d("BuildVariant", "Build Type: release, Flavor: myKet");
        if (isTest) {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }

        iv_playGame = (ImageView) findViewById(R.id.iv_playGame);
        iv_quizlogo = (ImageView) findViewById(R.id.iv_quizlogo);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        iv_music = (ImageView) findViewById(R.id.iv_music);
        iv_progress = (ImageView) findViewById(R.id.iv_progress);
        tv_percent = (TextView) findViewById(R.id.tv_percent);
        iv_progressBack = (ImageView) findViewById(R.id.iv_progressBack);
        iv_playGame.setOnClickListener(this);
        iv_quizlogo.setOnClickListener(this);
        iv_music.setOnClickListener(this);
        // Hides the alpha-test view and the debug controls for this build.
        hiden.setVisibility(View.GONE);
        test.setVisibility(View.GONE);
        ip.setVisibility(View.GONE);
        extraButton.setVisibility(View.GONE);
        lay_test.setVisibility(View.GONE);
        iv_toUser = (ImageView) findViewById(R.id.iv_toUser);
        // Store code 4 requires a one-time consent, stored under Hawk "Disclosure". Agreeing saves
        // true and starts the game; disagreeing closes the activity; if the dialog fails to show,
        // the screen stays without starting. Other store codes start straight away.
        if (market == 4) {
            if (Hawk.get("Disclosure", false)) {
                startGame();
            } else {
                try {
                    FragmentManager fm1 = getSupportFragmentManager();
                    Disclosure_DF disclosure_df = new Disclosure_DF(new Disclosure_DF.DisclosureListener() {
                        @Override
                        public void onAgreeClicked() {
                            Hawk.put("Disclosure", true);
                            startGame();
                        }

                        @Override
                        public void onDisAgreeClicked() {
                            finish();
                        }
                    });
                    disclosure_df.show(fm1, "Dialog Fragment");
                } catch (Exception e) {

                }
            }
        } else {
            startGame();
        }

    }

    /**
     * Completes a "create" or "find" start. It refreshes the server time with a visible,
     * cancelable dialog and loads the client2 record. It then either ends the session when
     * Main.exitMatch is set, or loads today's match and hands off to updateUI. Any other
     * startStatus makes it a no-op.
     */
    public void continu() {
        if (startStatus.equals("create") || startStatus.equals("find")) {
            getData("getDateTime", new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    getData("getClient2ByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            // In test mode the exit check is bypassed.
                            if (isTest) {
                                Main.exitMatch = false;
                            }
                            if (Main.exitMatch) {
                                Toast.makeText(getApplicationContext(), "\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0641\u0642\u0637 \u0628\u0627 \u06cc\u06a9 \u06a9\u0627\u0631\u0628\u0631 \u0645\u062c\u0627\u0632 \u0627\u0633\u062a!!", Toast.LENGTH_LONG).show();
                                // Ends the session: progress keys return to the *AtFirst values,
                                // today's ticket keys and the auth token are removed, and a fresh
                                // MainActivity starts. That instance finds no USERCODE and takes
                                // the new-user path.
                                Hawk.put("HaveAuth", false);
                                Hawk.delete("USERCODE");
                                Hawk.put("USER_COIN", userCoinAtFirst);
                                Hawk.put("USER_SEASON", userSeasonAtFirst);
                                Hawk.put("USER_BOOK", userBookAtFirst);
                                Hawk.put("USER_LEVEL", userLevelAtFirst);
                                Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                                Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                                Hawk.put("vforticket_date", Main.yesterday);
                                Hawk.put("vforticket_count", 0);
                                Hawk.put("vforticket_limite_count", 0);
                                Hawk.delete("goldenTicket" + Main.today);
                                Hawk.delete("ticket" + Main.today);
                                Hawk.delete("newChance" + Main.today);
                                Hawk.delete("AuthToken");
                                startActivity(new Intent(MainActivity.this, MainActivity.class));
                                // Cleared before finishing so the new instance does not repeat the
                                // logout.
                                Main.exitMatch = false;
                                finish();
                            } else {
                                getData("getMatchByDate", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        updateUI();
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

            }, true, true);

        }
    }

    /**
     * Stores the token from Main.clients2 index 0, so that list must not be empty. It then runs
     * the rest of the launch chain (general info, sentence, version, time, today's match,
     * tomorrow's match), moving the bar through 50, 55, 60, 65, 70, 75, 80 and finally 100
     * percent.
     */
    private void updateUI() {
        Hawk.put("USERCODE", Main.clients2.get(0).getToken());
        // Cancels the earlier fill timer before jumping to the checkpoint; otherwise that timer
        // would keep stepping the bar past the new value.
        if (timerProgress != null) timerProgress.cancel();
        iv_progress.setScaleX(0.50f);
        tv_percent.setText("%50");
        progressing(0.50f, 0.55f);

        getData("getGeneralInfo", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                leaderboardSet();
                if (timerProgress != null) timerProgress.cancel();
                iv_progress.setScaleX(0.55f);
                tv_percent.setText("%55");
                progressing(0.55f, 0.6f);
                // Guarded here, so an empty general-info list keeps the current limit.
                if (Main.generalInfoModels.size() > 0) {
                    tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();
                }
                getData("getSentence", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        if (timerProgress != null) timerProgress.cancel();
                        iv_progress.setScaleX(0.6f);
                        tv_percent.setText("%60");
                        progressing(0.6f, 0.65f);
                        if (Main.generalInfoModels.size() > 0) {
                            tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();
                        }
                        getData("getVersion", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                if (timerProgress != null) timerProgress.cancel();
                                iv_progress.setScaleX(0.65f);
                                tv_percent.setText("%65");
                                progressing(0.65f, 0.7f);
                                // The 65 and 70 checkpoints are set back to back, so the timer
                                // started for 65 is cancelled at once and the bar jumps to 70.
                                if (timerProgress != null) timerProgress.cancel();
                                iv_progress.setScaleX(0.7f);
                                tv_percent.setText("%70");
                                progressing(0.7f, 0.75f);
                                getData("getDateTime", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {

                                        if (timerProgress != null) timerProgress.cancel();
                                        iv_progress.setScaleX(0.75f);
                                        tv_percent.setText("%75");
                                        progressing(0.75f, 0.8f);

                                        getData("getMatchByDate", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {

                                                if (timerProgress != null) timerProgress.cancel();
                                                iv_progress.setScaleX(0.8f);
                                                tv_percent.setText("%80");
                                                progressing(0.8f, 0.9f);
                                                getData("getMatchTomorrow", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        if (timerProgress != null) timerProgress.cancel();

                                                        // Final step: the bar is forced full and the percent
                                                        // hidden. The play button scales in over 800 ms, and
                                                        // when that ends the bar and its background shrink
                                                        // out over 1300 ms.
                                                        iv_progress.setScaleX(1);
                                                        tv_percent.setText("%100");
                                                        tv_percent.setVisibility(View.INVISIBLE);

                                                        new ParallelAnimator()
                                                                .add(new ScaleInAnimation(iv_playGame)).setDuration(
                                                                800).setListener(new ParallelAnimatorListener() {
                                                            @Override
                                                            public void onAnimationEnd(ParallelAnimator animation) {

                                                                // Moves the pivots to the centre so the scale-out
                                                                // shrinks toward the middle. startGame had set
                                                                // pivotX to 0 so that the fill grew from the left
                                                                // edge.
                                                                iv_progress.setPivotX(iv_progress.getWidth() / 2);
                                                                iv_progress.setPivotY(iv_progress.getHeight() / 2);
                                                                iv_progressBack.setPivotX(iv_progressBack.getWidth() / 2);
                                                                iv_progressBack.setPivotY(iv_progressBack.getHeight() / 2);
                                                                new ParallelAnimator()
                                                                        .add(new ScaleOutAnimation(iv_progress))
                                                                        .add(new ScaleOutAnimation(iv_progressBack))
                                                                        .setDuration(1300).setListener(new ParallelAnimatorListener() {
                                                                    @Override
                                                                    public void onAnimationEnd(ParallelAnimator animation) {

                                                                    }
                                                                }).animate();
                                                            }
                                                        }).animate();
                                                        // Runs at once rather than after the animation,
                                                        // copying Main's date fields into the static clock
                                                        // fields.
                                                        chekRoullet();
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

    /**
     * Prepares audio and the logo animation, then picks one of four startup paths. These are: a
     * quick reveal when returning from the match list (isFirstInMain above 0), a start post for a
     * device without USERCODE, a full chain for a device with an AuthToken, or a shorter chain
     * otherwise. When offline it only shows a toast.
     */
    private void startGame() {
        // The to-user view stays hidden and disabled on this screen.
        iv_toUser.setEnabled(false);
        iv_toUser.setVisibility(View.GONE);
        try {
            appVersionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        extraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (market == 1) {
            base64EncodedPublicKey = getBase64EncodedPublicKeybazaar();
        } else if (market == 2) {
            base64EncodedPublicKey = getBase64EncodedPublicKeymyket();
        } else if (market == 3) {
            base64EncodedPublicKey = getBase64EncodedPublicKeycharkhone();
        } else if (market == 4) {
            base64EncodedPublicKey = getBase64EncodedPublicIranApps();
        }

        MainActivity.s = new SoundPoolPlayer(getApplicationContext());
        // A stored -1 means the value was never set. The first run stores 1, so music defaults to
        // on, and the icon follows the stored value.
        if (Hawk.get("MUSIC", -1) == -1) {
            Hawk.put("MUSIC", 1);
        }
        if (Hawk.get("MUSIC", 1) == 1) {
            iv_music.setImageResource(R.mipmap.music1);
        } else {
            iv_music.setImageResource(R.mipmap.music4);
        }
        // The quiz logo scales in over 2800 ms while the requests start; its end listener does
        // nothing.
        new ParallelAnimator()
                .add(new ScaleInAnimation(iv_quizlogo)).setDuration(
                2800).setListener(new ParallelAnimatorListener() {
            @Override
            public void onAnimationEnd(ParallelAnimator animation) {

            }
        }).animate();
        // Starts the bar empty with its pivot on the left edge, so scaleX grows rightward. It then
        // fills slowly toward 50 percent while the first requests run.
        iv_progress.setScaleX(0);
        iv_progress.setPivotX(0);
        progressing(0, 0.5f);

        deviceId = getDeviceID();

        // isNew and isRegister only reflect whether USERCODE and AuthToken are non-empty in Hawk;
        // a stored empty string counts as missing.
        if (Hawk.get("USERCODE", "").equals("")) {
            isNew = true;
        } else {
            isNew = false;
        }
        if (Hawk.get("AuthToken", "").equals("")) {
            isRegister = false;
        } else {
            isRegister = true;
        }


        if (hasInternetConnection()) {
            // A value above 0 means the user came back from the match list in this process, so the
            // data already loaded is reused without new requests.
            if (isFirstInMain > 0) {
                if (timerProgress != null) timerProgress.cancel();
                iv_progress.setScaleX(1);
                tv_percent.setText("%100");
                tv_percent.setVisibility(View.INVISIBLE);

                new ParallelAnimator()
                        .add(new ScaleInAnimation(iv_playGame)).setDuration(
                        800).setListener(new ParallelAnimatorListener() {
                    @Override
                    public void onAnimationEnd(ParallelAnimator animation) {

                        iv_progress.setPivotX(iv_progress.getWidth() / 2);
                        iv_progress.setPivotY(iv_progress.getHeight() / 2);
                        iv_progressBack.setPivotX(iv_progressBack.getWidth() / 2);
                        iv_progressBack.setPivotY(iv_progressBack.getHeight() / 2);
                        new ParallelAnimator()
                                .add(new ScaleOutAnimation(iv_progress))
                                .add(new ScaleOutAnimation(iv_progressBack))
                                .setDuration(1300).setListener(new ParallelAnimatorListener() {
                            @Override
                            public void onAnimationEnd(ParallelAnimator animation) {

                            }
                        }).animate();
                    }
                }).animate();

                // Reads the general-info list loaded earlier in the process; sentences are enabled
                // only when getIsSentenceActive equals "1".
                if (Main.generalInfoModels.get(0).getIsSentenceActive().equals("1")) {
                    Main.isSentenceActive = true;
                } else {
                    Main.isSentenceActive = false;
                }
                chekRoullet();
            } else if (isNew) {

                try {
                    appVersionCode = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String release = "NotAvalable";
                try {
                    release = Build.VERSION.RELEASE;
                } catch (Exception e) {
                }
                // This local sdk shadows the static field of the same name.
                int sdk = 0;
                try {
                    sdk = Build.VERSION.SDK_INT;
                } catch (Exception e) {
                }
                String doem = "NotAvalable";
                try {
                    doem = StaticUtils.getDeviceName();
                } catch (Exception e) {
                }

                try {

                    // Example with market 2, release 14, SDK 34 and app version 15: "Sto.2
                    // dev.<device name> Ver.14 Sdk.34 AppVer.15".
                    Main.userDevicePeroperty = "Sto." + market + " dev." + doem + " Ver." + release + " Sdk." + sdk + " AppVer." + appVersionCode;
                } catch (Exception e) {
                    Main.userDevicePeroperty = "NotEvalable";
                }
                // Stores the computed device id, which continuePage later compares against. SCRT
                // is recomputed so the hash below does not depend on onCreate having set it.
                Hawk.put("DEVICE_ID", getDeviceID());
                SCRT = SCRTKey.get(getApplicationContext()).concat("QC");

                // Missing Hawk values are hashed as "N". On this path USERCODE is absent, so the
                // input reads DEVICE_ID&N&<token or N>&SCRT.
                SCRTH = StaticUtils.sha256(((String) Hawk.get("DEVICE_ID", "N"))
                        .concat("&").concat((String) Hawk.get("USERCODE", "N"))
                        .concat("&").concat((String) Hawk.get("AuthToken", "N")).concat("&")
                        .concat(SCRT));

                // The start request carries the stored ids, the hash and the device description.
                // Its callback branches on startStatus and reads Main.clients2 index 0, so both
                // must be filled by the time it runs.
                postData("start", new StartModel(Hawk.get("DEVICE_ID", "N"), Hawk.get("USERCODE", "N"),
                        Hawk.get("AuthToken", "N"), SCRTH, Main.userDevicePeroperty), new MethodFinished() {

                    @Override
                    public void onMethodFinished() {
                        if (startStatus.equals("create")) {
                            Hawk.put("USERCODE", Main.clients2.get(0).getToken());
                            Hawk.put("AuthToken", Main.clients2.get(0).getAuthToken());
                            Hawk.put("USER_COIN", Main.clients2.get(0).getCoin());
                            Hawk.put("USER_LEVEL", Main.clients2.get(0).getLvl());
                            // Order matters: the season is derived from the level just stored, and
                            // the book from that season.
                            Hawk.put("USER_SEASON",
                                    StaticUtils.getSeasonByLvl(Hawk.get("USER_LEVEL", 1)));
                            Hawk.put("USER_BOOK",
                                    StaticUtils.getBookBySeason(Hawk.get("USER_SEASON", 0)));
                            Hawk.put("USERCODE", Main.clients2.get(0).getToken());
                            Hawk.put("HaveAuth", true);
                            // DayRoullet is set to Main.day and the four prize keys to "yes" for
                            // this account.
                            Hawk.put("DayRoullet", Main.day);
                            Hawk.put("INSTA_PRIZE_GET", "yes");
                            Hawk.put("INSTA_PRIZE", "yes");
                            Hawk.put("TELEGRAM_PRIZE_GET", "yes");
                            Hawk.put("TELEGRAM_PRIZE", "yes");
                            Hawk.put("AuthToken", Main.clients2.get(0).getAuthToken());
                            Hawk.put("DEVICE_IDD", deviceId);
                            // The privacy-policy dialog below is shown while this request chain
                            // runs; continu then completes the login.
                            getData("getDateTime", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    continu();
                                }

                                @Override
                                public void onTryFinished() {
                                }

                            }, true, true);

                            try {
                                FragmentManager fm1 = getSupportFragmentManager();
                                PrivacyPolicy_DF privacyPolicy_df = new PrivacyPolicy_DF();
                                privacyPolicy_df.show(fm1, "Dialog Fragment");
                            } catch (Exception e) {

                            }

                        } else if (startStatus.equals("find")) {
                            Hawk.put("USERCODE", Main.clients2.get(0).getToken());
                            Hawk.put("AuthToken", Main.clients2.get(0).getAuthToken());
                            getData("getDateTime", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    Hawk.put("USER_COIN", Main.clients2.get(0).getCoin());
                                    Hawk.put("USER_LEVEL", Main.clients2.get(0).getLvl());
                                    Hawk.put("USER_SEASON",
                                            StaticUtils.getSeasonByLvl(Hawk.get("USER_LEVEL", 1)));
                                    Hawk.put("USER_BOOK",
                                            StaticUtils.getBookBySeason(Hawk.get("USER_SEASON", 0)));
                                    Hawk.put("USERCODE", Main.clients2.get(0).getToken());
                                    Hawk.put("HaveAuth", true);
                                    Hawk.put("DayRoullet", Main.day);
                                    Hawk.put("INSTA_PRIZE_GET", "yes");
                                    Hawk.put("INSTA_PRIZE", "yes");
                                    Hawk.put("TELEGRAM_PRIZE_GET", "yes");
                                    Hawk.put("TELEGRAM_PRIZE", "yes");
                                    Hawk.put("AuthToken", Main.clients2.get(0).getAuthToken());
                                    Hawk.put("DEVICE_IDD", deviceId);
                                    continu();
                                }

                                @Override
                                public void onTryFinished() {
                                }

                            }, true, true);
                        } else if (startStatus.equals("fake") || startStatus.equals("fake outh")) {
                            if (isTest)
                                Toast.makeText(getApplicationContext(), "Fake request  " + startStatus, Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (startStatus.equals("auth")) {
                            String at = startToken;
                            getData("getGeneralInfo", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    try {
                                        username = Main.clients2.get(0).getUsername();
                                        if (fm == null)
                                            fm = getSupportFragmentManager();
                                        Notice_Dialog d;
                                        d = new Notice_Dialog("\u06a9\u0627\u0631\u0628\u0631 \u0639\u0632\u06cc\u0632", "\u0627\u06cc\u0646 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0628\u0647 \u0627\u06cc\u0645\u06cc\u0644 \u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u062a\u0635\u0644 \u0627\u0633\u062a . \u0641\u0631\u0627\u06cc\u0646\u062f \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0636\u0631\u0648\u0631\u06cc \u0627\u0633\u062a",
                                                R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                                            @Override
                                            public void onYesClicked() {
                                                if (fm == null)
                                                    fm = getSupportFragmentManager();
                                                new AuthNew_DF().show(fm, "");

                                            }

                                            @Override
                                            public void onNoClicked() {
                                                finish();
                                            }

                                            @Override
                                            public void onOkClicked() {
                                            }

                                        });
                                        d.show(fm, "DIALOG FRAGMENT");


                                    } catch (Exception e) {

                                    }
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
            } else if (isRegister) {

                // Registered path. The bar's checkpoints begin at 50 percent here, because the
                // client record is loaded first.
                getData("getClientByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        if (timerProgress != null) timerProgress.cancel();
                        iv_progress.setScaleX(0.5f);
                        tv_percent.setText("%50");
                        progressing(0.5f, 0.55f);
                        getData("getGeneralInfo", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                leaderboardSet();
                                if (timerProgress != null) timerProgress.cancel();
                                iv_progress.setScaleX(0.55f);
                                tv_percent.setText("%55");
                                progressing(0.55f, 0.6f);
                                // Reads element 0 without a size check, so general info must hold
                                // at least one entry at this point.
                                tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();

                                getData("getSentence", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        if (timerProgress != null) timerProgress.cancel();
                                        iv_progress.setScaleX(0.6f);
                                        tv_percent.setText("%60");
                                        progressing(0.6f, 0.65f);
                                        tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();

                                        getData("getVersion", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                // Availability rule shared with checkForUpdate. The
                                                // first character of the current market's det field
                                                // decides: '0' blocks and anything else allows. The
                                                // characters from index 2 on are parsed as the
                                                // server version, so "1x27" yields available with
                                                // version 27 and "0x27" blocks. An empty or null
                                                // field throws, which is caught and treated as
                                                // available.
                                                AppModel appModel = new AppModel(appModel2Array.get(0)
                                                        .getVersionCode(), appModel2Array.get(0).getVersionName(),
                                                        appModel2Array.get(0).getDet1(), appModel2Array.get(0)
                                                        .getDet2(), appModel2Array.get(0).getDet3(),
                                                        appModel2Array.get(0).getDet4());
                                                Boolean isAvalable = false;
                                                String s = "";
                                                String d2, d3, d4;
                                                d2 = d3 = d4 = "";
                                                try {
                                                    if (market == 1) {
                                                        s = appModel.getDet1();
                                                        if (s.charAt(0) == '1') {
                                                            isAvalable = true;
                                                        } else if (s.charAt(0) == '0') {
                                                            isAvalable = false;
                                                        } else {
                                                            isAvalable = true;
                                                        }
                                                    } else if (market == 2) {
                                                        d2 = appModel.getDet2();
                                                        if (d2.charAt(0) == '1') {
                                                            isAvalable = true;
                                                        } else if (d2.charAt(0) == '0') {
                                                            isAvalable = false;
                                                        } else {
                                                            isAvalable = true;
                                                        }
                                                    } else if (market == 3) {
                                                        d3 = appModel.getDet3();
                                                        if (d3.charAt(0) == '1') {
                                                            isAvalable = true;
                                                        } else if (d3.charAt(0) == '0') {
                                                            isAvalable = false;
                                                        } else {
                                                            isAvalable = true;
                                                        }
                                                    } else if (market == 4) {
                                                        d4 = appModel.getDet4();
                                                        if (d4.charAt(0) == '1') {
                                                            isAvalable = true;
                                                        } else if (d4.charAt(0) == '0') {
                                                            isAvalable = false;
                                                        } else {
                                                            isAvalable = true;
                                                        }
                                                    } else {
                                                        isAvalable = true;
                                                    }
                                                } catch (Exception e) {
                                                    isAvalable = true;
                                                }
                                                if (isAvalable) {
                                                    Hawk.put("Active", true);
                                                } else {
                                                    Hawk.put("Active", false);
                                                }
                                                if (isAvalable) {
                                                    try {
                                                        if (market == 1) {
                                                            serverVersionCode = Integer.parseInt(s.substring(2));
                                                        } else if (market == 2) {
                                                            serverVersionCode = Integer.parseInt(d2.substring(2));
                                                        } else if (market == 3) {
                                                            serverVersionCode = Integer.parseInt(d3.substring(2));
                                                        } else if (market == 4) {
                                                            serverVersionCode = Integer.parseInt(d4.substring(2));
                                                        }
                                                    } catch (Exception e) {
                                                        // Falls back to the model's versionCode and then to
                                                        // the app's own code; the latter makes the update
                                                        // comparison below false.
                                                        try {
                                                            serverVersionCode = Integer.parseInt(appModel.getVersionCode());
                                                        } catch (Exception e1) {
                                                            serverVersionCode = appVersionCode;
                                                        }
                                                    }
                                                } else {
                                                    Hawk.put("Active", false);
                                                    Toast.makeText(MainActivity.this, "\u0628\u0627\u0628\u0627\u06a9\u0631\u0645 \u0627\u0632 \u0637\u0631\u0641 \u062a\u0648\u0633\u0639\u0647 \u062f\u0647\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u0633\u062a\u0648\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f. \u0627\u0632 \u0627\u0633\u062a\u0648\u0631\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                                                    finish();
                                                }

                                                // The update dialog is shown only after a fresh time
                                                // request, and only when the server code is strictly
                                                // greater, for example 27 against 26.
                                                if (serverVersionCode > appVersionCode) {
                                                    getData("getDateTime", new MethodFinished() {
                                                        @Override
                                                        public void onMethodFinished() {
                                                            FragmentManager fm1 = getSupportFragmentManager();
                                                            Version_DF version_df = new Version_DF();
                                                            version_df.show(fm1, "Dialog Fragment");
                                                        }

                                                        @Override
                                                        public void onTryFinished() {

                                                        }

                                                    }, true, true);
                                                }

                                                if (timerProgress != null) timerProgress.cancel();
                                                iv_progress.setScaleX(0.65f);
                                                tv_percent.setText("%65");
                                                progressing(0.65f, 0.7f);
                                                // Only accounts with HaveAuth continue to the
                                                // client2 check and the rest of the chain that
                                                // reveals the play button.
                                                if (Hawk.get("HaveAuth", false)) {
                                                    getData("getClient2ByToken", new MethodFinished() {
                                                        @Override
                                                        public void onMethodFinished() {

                                                            // Same logout as in continu. The return stops this
                                                            // callback from starting more requests on a
                                                            // finishing activity.
                                                            if (Main.exitMatch) {
                                                                Toast.makeText(getApplicationContext(), "\u0648\u0631\u0648\u062f \u0628\u0647 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0641\u0642\u0637 \u0628\u0627 \u06cc\u06a9 \u06a9\u0627\u0631\u0628\u0631 \u0645\u062c\u0627\u0632 \u0627\u0633\u062a!!", Toast.LENGTH_LONG).show();
                                                                Hawk.put("HaveAuth", false);
                                                                Hawk.delete("USERCODE");
                                                                Hawk.put("USER_COIN", userCoinAtFirst);
                                                                Hawk.put("USER_SEASON", userSeasonAtFirst);
                                                                Hawk.put("USER_BOOK", userBookAtFirst);
                                                                Hawk.put("USER_LEVEL", userLevelAtFirst);
                                                                Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                                                                Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
                                                                Hawk.put("vforticket_date", Main.yesterday);
                                                                Hawk.put("vforticket_count", 0);
                                                                Hawk.put("vforticket_limite_count", 0);
                                                                Hawk.delete("goldenTicket" + Main.today);
                                                                Hawk.delete("ticket" + Main.today);
                                                                Hawk.delete("newChance" + Main.today);
                                                                Hawk.delete("AuthToken");
                                                                startActivity(new Intent(MainActivity.this, MainActivity.class));
                                                                Main.exitMatch = false;
                                                                finish();
                                                                return;
                                                            }
                                                            // Play history is loaded with a visible dialog
                                                            // before the time and match steps.
                                                            getData("getHistoryUserPlayByToken", new MethodFinished() {
                                                                @Override
                                                                public void onMethodFinished() {
                                                                    if (timerProgress != null) timerProgress.cancel();
                                                                    iv_progress.setScaleX(0.7f);
                                                                    tv_percent.setText("%70");
                                                                    progressing(0.7f, 0.75f);
                                                                    getData("getDateTime", new MethodFinished() {
                                                                        @Override
                                                                        public void onMethodFinished() {

                                                                            if (timerProgress != null) timerProgress.cancel();
                                                                            iv_progress.setScaleX(0.75f);
                                                                            tv_percent.setText("%75");
                                                                            progressing(0.75f, 0.8f);
                                                                            // Two checkpoints back to back, so the bar jumps
                                                                            // from 75 to 80 percent.
                                                                            if (timerProgress != null) timerProgress.cancel();
                                                                            iv_progress.setScaleX(0.8f);
                                                                            tv_percent.setText("%80");
                                                                            progressing(0.8f, 0.85f);
                                                                            getData("getMatchByDate", new MethodFinished() {
                                                                                @Override
                                                                                public void onMethodFinished() {
                                                                                    if (timerProgress != null) timerProgress.cancel();
                                                                                    iv_progress.setScaleX(0.85f);
                                                                                    tv_percent.setText("%85");
                                                                                    progressing(0.85f, 0.9f);
                                                                                    // Three checkpoints in a row move the bar from 85 to
                                                                                    // 95 percent without waiting.
                                                                                    if (timerProgress != null) timerProgress.cancel();
                                                                                    iv_progress.setScaleX(0.9f);
                                                                                    tv_percent.setText("%90");
                                                                                    progressing(0.9f, 0.95f);
                                                                                    if (timerProgress != null) timerProgress.cancel();
                                                                                    iv_progress.setScaleX(0.95f);
                                                                                    tv_percent.setText("%95");
                                                                                    progressing(0.95f, 1f);
                                                                                    getData("getMatchTomorrow", new MethodFinished() {
                                                                                        @Override
                                                                                        public void onMethodFinished() {
                                                                                            if (timerProgress != null) timerProgress.cancel();

                                                                                            iv_progress.setScaleX(1);
                                                                                            tv_percent.setText("%100");
                                                                                            tv_percent.setVisibility(View.INVISIBLE);

                                                                                            new ParallelAnimator()
                                                                                                    .add(new ScaleInAnimation(iv_playGame)).setDuration(
                                                                                                    800).setListener(new ParallelAnimatorListener() {
                                                                                                @Override
                                                                                                public void onAnimationEnd(ParallelAnimator animation) {

                                                                                                    iv_progress.setPivotX(iv_progress.getWidth() / 2);
                                                                                                    iv_progress.setPivotY(iv_progress.getHeight() / 2);
                                                                                                    iv_progressBack.setPivotX(iv_progressBack.getWidth() / 2);
                                                                                                    iv_progressBack.setPivotY(iv_progressBack.getHeight() / 2);
                                                                                                    new ParallelAnimator()
                                                                                                            .add(new ScaleOutAnimation(iv_progress))
                                                                                                            .add(new ScaleOutAnimation(iv_progressBack))
                                                                                                            .setDuration(1300).setListener(new ParallelAnimatorListener() {
                                                                                                        @Override
                                                                                                        public void onAnimationEnd(ParallelAnimator animation) {

                                                                                                        }
                                                                                                    }).animate();
                                                                                                }
                                                                                            }).animate();
                                                                                            if (Main.generalInfoModels.get(0).getIsSentenceActive().equals("1")) {
                                                                                                Main.isSentenceActive = true;
                                                                                            } else {
                                                                                                Main.isSentenceActive = false;
                                                                                            }

                                                                                            // A second version request updates serverVersionCode
                                                                                            // only; it shows no dialog and does not change
                                                                                            // Active.
                                                                                            getData("getVersion", new MethodFinished() {
                                                                                                @Override
                                                                                                public void onMethodFinished() {
                                                                                                    AppModel appModel = new AppModel(appModel2Array.get(0).getVersionCode()
                                                                                                            , appModel2Array.get(0).getVersionName(),
                                                                                                            appModel2Array.get(0).getDet1(), appModel2Array.get(0).getDet2()
                                                                                                            , appModel2Array.get(0).getDet3(), appModel2Array.get(0).getDet4());
                                                                                                    String s = "";
                                                                                                    String d2, d3, d4;
                                                                                                    d2 = d3 = d4 = "";
                                                                                                    try {
                                                                                                        if (market == 1) {
                                                                                                            s = appModel.getDet1();
                                                                                                        } else if (market == 2) {
                                                                                                            d2 = appModel.getDet2();
                                                                                                        } else if (market == 3) {
                                                                                                            d3 = appModel.getDet3();
                                                                                                        } else if (market == 4) {
                                                                                                            d4 = appModel.getDet4();
                                                                                                        }
                                                                                                    } catch (Exception e) {

                                                                                                    }

                                                                                                    try {
                                                                                                        if (market == 1) {
                                                                                                            serverVersionCode = Integer.parseInt(s.substring(2));
                                                                                                        } else if (market == 2) {
                                                                                                            serverVersionCode = Integer.parseInt(d2.substring(2));
                                                                                                        } else if (market == 3) {
                                                                                                            serverVersionCode = Integer.parseInt(d3.substring(2));
                                                                                                        } else if (market == 4) {
                                                                                                            serverVersionCode = Integer.parseInt(d4.substring(2));
                                                                                                        }
                                                                                                    } catch (Exception e) {
                                                                                                        try {
                                                                                                            serverVersionCode = Integer.parseInt(appModel.getVersionCode());
                                                                                                        } catch (Exception e1) {
                                                                                                            serverVersionCode = appVersionCode;
                                                                                                        }
                                                                                                    }
                                                                                                }

                                                                                                @Override
                                                                                                public void onTryFinished() {

                                                                                                }

                                                                                            }, true, true);
                                                                                            chekRoullet();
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

                                                                        @Override
                                                                        public void onTryFinished() {

                                                                        }

                                                                    }, false, false);
                                                                }

                                                                @Override
                                                                public void onTryFinished() {

                                                                }

                                                            }, true, true);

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


                            @Override
                            public void onTryFinished() {
                            }

                        }, false, false);
                    }

                    @Override
                    public void onTryFinished() {
                    }

                }, false, false);

            } else {

                // Path for a device with a USERCODE but no AuthToken. It loads general data only,
                // with checkpoints at 20, 30, 40, 50, 60, 80 and 100 percent.
                getData("getGeneralInfo", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        leaderboardSet();
                        if (timerProgress != null) timerProgress.cancel();
                        iv_progress.setScaleX(0.2f);
                        tv_percent.setText("%20");
                        progressing(0.2f, 0.3f);
                        tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();

                        getData("getSentence", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                if (timerProgress != null) timerProgress.cancel();
                                iv_progress.setScaleX(0.3f);
                                tv_percent.setText("%30");
                                progressing(0.3f, 0.4f);
                                tryCounterLimit = Main.generalInfoModels.get(0).getTryAgainMax();

                                getData("getVersion", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        if (timerProgress != null) timerProgress.cancel();
                                        iv_progress.setScaleX(0.4f);
                                        tv_percent.setText("%40");
                                        progressing(0.4f, 0.5f);
                                        if (timerProgress != null) timerProgress.cancel();
                                        iv_progress.setScaleX(0.5f);
                                        tv_percent.setText("%50");
                                        progressing(0.5f, 0.6f);
                                        getData("getDateTime", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                if (timerProgress != null) timerProgress.cancel();
                                                iv_progress.setScaleX(0.6f);
                                                tv_percent.setText("%60");
                                                progressing(0.6f, 0.8f);
                                                getData("getMatchByDate", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        if (timerProgress != null) timerProgress.cancel();
                                                        iv_progress.setScaleX(0.8f);
                                                        tv_percent.setText("%80");
                                                        progressing(0.8f, 0.9f);
                                                        getData("getMatchTomorrow", new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {
                                                                if (timerProgress != null) timerProgress.cancel();

                                                                iv_progress.setScaleX(1);
                                                                tv_percent.setText("%100");
                                                                tv_percent.setVisibility(View.INVISIBLE);

                                                                new ParallelAnimator()
                                                                        .add(new ScaleInAnimation(iv_playGame)).setDuration(
                                                                        800).setListener(new ParallelAnimatorListener() {
                                                                    @Override
                                                                    public void onAnimationEnd(ParallelAnimator animation) {

                                                                        iv_progress.setPivotX(iv_progress.getWidth() / 2);
                                                                        iv_progress.setPivotY(iv_progress.getHeight() / 2);
                                                                        iv_progressBack.setPivotX(iv_progressBack.getWidth() / 2);
                                                                        iv_progressBack.setPivotY(iv_progressBack.getHeight() / 2);
                                                                        new ParallelAnimator()
                                                                                .add(new ScaleOutAnimation(iv_progress))
                                                                                .add(new ScaleOutAnimation(iv_progressBack))
                                                                                .setDuration(1300).setListener(new ParallelAnimatorListener() {
                                                                            @Override
                                                                            public void onAnimationEnd(ParallelAnimator animation) {

                                                                            }
                                                                        }).animate();
                                                                    }
                                                                }).animate();
                                                                chekRoullet();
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
        } else {
            // Offline: nothing is retried and the play button is not animated in.
            Toast.makeText(this, "\u0644\u0637\u0641\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u0635\u0644 \u0634\u0648\u06cc\u062f", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Test helper. It fills delays[1..anInt] with random values and picks a random multiplier row.
     * It then writes the first multiplier row into result and a running total into finall,
     * starting from the value in from_. delays needs a length above anInt, and the local product
     * array has 30 slots, so anInt can be at most 29.
     */
    private void continuIt(int anInt, int[] delays, Random random) {
        for (int i = 1; i <= anInt; i++) {
            // nextInt yields 0 to minTimeIsSetting - 1, and maxTimeIsSetting is then added. With
            // both at their 8000 defaults, each delay lies between 8000 and 15999.
            delays[i] = random.nextInt(Hawk.get("minTimeIsSetting", 8000))
                    + Hawk.get("maxTimeIsSetting", 8000);
        }
        // An empty multiplier list shows a toast instead.
        if (timeMultipliers.size() > 0) {
            int nextInt2 = new Random().nextInt(timeMultipliers.size());

            int[] delaysGhablAndar = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            for (int j = 1; j <= anInt; j++) {

                delaysGhablAndar[j] = delays[j] * timeMultipliers.get(nextInt2)[j - 1];
            }
        } else {
            Toast.makeText(this, "\u062e\u0637\u0627\u06cc \u0631\u0646\u062f\u0645 \u0627\u0632 \u0639\u062f\u062f \u06a9\u0645\u062a\u0631 \u0627\u0632 1 ", Toast.LENGTH_SHORT).show();
        }
        result.setText("");

        // from_ must hold an integer, or parseInt throws.
        int from1 = Integer.parseInt(from_.getText().toString());
        finall.setText(String.valueOf(from1));

        Toast.makeText(this, "steptry = " + steptry, Toast.LENGTH_SHORT).show();
        // Example: from_ 10 with a first row of {2, 3} shows " 2  3 " in result and 15 in finall.
        for (int t = 0; t < timeMultipliers.get(0).length; t++) {
            result.setText((result.getText().toString()) + " " + timeMultipliers.get(0)[t] + " ");
            from1 += timeMultipliers.get(0)[t];
            finall.setText(String.valueOf(from1));

        }
    }

    /**
     * Copies the server date from Main into the static clock fields and turns Main.week into
     * weekday text. Index 0 gets the same text that jsonStringToTimeDateModel uses for "Sun", and
     * 6 the text it uses for "Sat", so Main.week counts from Sunday. Values outside 0 to 6 keep
     * the old text.
     */
    private void chekRoullet() {

        if (Main.week == 0) week = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
        else if (Main.week == 1) week = "\u062f\u0648\u0634\u0646\u0628\u0647";
        else if (Main.week == 2) week = "\u0633\u0647 \u0634\u0646\u0628\u0647";
        else if (Main.week == 3) week = "\u0686\u0647\u0627\u0631 \u0634\u0646\u0628\u0647";
        else if (Main.week == 4) week = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
        else if (Main.week == 5) week = "\u062c\u0645\u0639\u0647";
        else if (Main.week == 6) week = "\u0634\u0646\u0628\u0647";

        day = Main.day;
        month = Main.month;
        year = Main.year;
        hour = Main.hour;
        minute = Main.minute;

    }

    /**
     * Decides from the current market's det field whether this store build is active and stores
     * the result under Hawk "Active". When blocked, it shows a toast and closes; otherwise it
     * compares the server version with appVersionCode. An update opens Version_DF after a time
     * request; without one, and when online, it refreshes the time and calls chekRoullet.
     */
    private void checkForUpdate() {
        Boolean isAvalable = true;
        // Requires element 0 of appModel2Array; the model is rebuilt from its version fields.
        AppModel appModel = new AppModel(appModel2Array.get(0).getVersionCode(), appModel2Array.get(0).getVersionName(),
                appModel2Array.get(0).getDet1(), appModel2Array.get(0).getDet2(), appModel2Array.get(0).getDet3(), appModel2Array.get(0).getDet4());
        String s = "";
        String d2, d3, d4;
        d2 = d3 = d4 = "";

        try {
            if (market == 1) {
                s = appModel.getDet1();
                if (s.charAt(0) == '1') {
                    isAvalable = true;
                } else if (s.charAt(0) == '0') {
                    isAvalable = false;
                } else {
                    isAvalable = true;
                }
            } else if (market == 2) {
                d2 = appModel.getDet2();
                if (d2.charAt(0) == '1') {
                    isAvalable = true;
                } else if (d2.charAt(0) == '0') {
                    isAvalable = false;
                } else {
                    isAvalable = true;
                }
            } else if (market == 3) {
                d3 = appModel.getDet3();
                if (d3.charAt(0) == '1') {
                    isAvalable = true;
                } else if (d3.charAt(0) == '0') {
                    isAvalable = false;
                } else {
                    isAvalable = true;
                }
            } else if (market == 4) {
                d4 = appModel.getDet4();
                if (d4.charAt(0) == '1') {
                    isAvalable = true;
                } else if (d4.charAt(0) == '0') {
                    isAvalable = false;
                } else {
                    isAvalable = true;
                }
            } else {
                isAvalable = true;
            }

        } catch (Exception e) {
            isAvalable = true;
        }
        if (isAvalable) {
            Hawk.put("Active", true);
        } else {
            Hawk.put("Active", false);
        }

        if (isAvalable) {
            try {
                if (market == 1) {
                    serverVersionCode = Integer.parseInt(s.substring(2));
                } else if (market == 2) {
                    serverVersionCode = Integer.parseInt(d2.substring(2));
                } else if (market == 3) {
                    serverVersionCode = Integer.parseInt(d3.substring(2));
                } else if (market == 4) {
                    serverVersionCode = Integer.parseInt(d4.substring(2));
                }
            } catch (Exception e) {
                try {
                    serverVersionCode = Integer.parseInt(appModel.getVersionCode());
                } catch (Exception e1) {
                    serverVersionCode = appVersionCode;
                }
            }

            try {
                if (serverVersionCode > appVersionCode) {
                    getData("getDateTime", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            FragmentManager fm1 = getSupportFragmentManager();
                            Version_DF version_df = new Version_DF();
                            version_df.show(fm1, "Dialog Fragment");
                        }

                        @Override
                        public void onTryFinished() {

                        }

                    }, true, true);
                } else if (hasInternetConnection()) {
                    getData("getDateTime", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            chekRoullet();
                        }

                        @Override
                        public void onTryFinished() {
                        }

                    }, false, false);
                }
            } catch (Exception e) {


            }
        } else {
            Hawk.put("Active", false);
            Toast.makeText(this, "\u06a9\u0648\u06cc\u06cc\u0632\u06a9\u0631\u0641\u062a \u0627\u0632 \u0637\u0631\u0641 \u062a\u0648\u0633\u0639\u0647 \u062f\u0647\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u0633\u062a\u0648\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f. \u0627\u0632 \u0627\u0633\u062a\u0648\u0631\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
            finish();
        }
        // Set after both the blocked and the available outcome.
        isShowedVersionLayout = true;
    }

    /**
     * Starts a 200 ms poll for the online flag and decides whether the device is first-time or
     * returning. On the first logo showing it preloads bitmaps and starts the one-shot logo timer;
     * it then runs serverMethod. startMainActivity is reached from serverMethod, or from the logo
     * timer once the logo time is over.
     */
    private void continuePage() {

        timer4 = new Timer();
        timer4.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread. Once the flag is seen, polling stops and
                        // serverMethod runs again, so a connection that appears later still
                        // triggers the server work.
                        if (isOnLineReceiver) {
                            if (timer4 != null) timer4.cancel();
                            isOnLineReceiver = false;
                            serverMethod();
                        }
                    }
                });
            }
        }, 200, 200);
        // A compareTo result of 0 means the ids match. The device id is stored only by a start or
        // by first-time setup, so a fresh install counts as "First".
        if (getDeviceID().compareTo(Hawk.get("DEVICE_ID", "NOT_FOUND")) == 0) {
            FirstOrSecound = "Secound";
        } else {
            FirstOrSecound = "First";
        }
        showLogoTime = 1500;

        if (!isShowedLogo) {
            memoryCache = new MemoryCache(getApplicationContext());

            loadBacks(Hawk.get("USER_BOOK", 1));
            // The column is (season - 1) % 5 + 1, so seasons 1 to 5 map to 1 to 5 and season 7
            // maps to 2. loadChar then reads frameCh[(book - 1) * 5 + col]; book 2 in season 7
            // gives row 7.
            loadChar(Hawk.get("USER_BOOK", 1), (Hawk.get("USER_SEASON", 1) - 1) % 5 + 1);

            loadCoin();
            loadSandoghS();
            loadSaz1();
            loadSaz2();
            loadTavalodChar();
            loadHidenChar();

            timer1 = new Timer();
            timer1.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Cancelling on the first run makes the fixed-rate timer fire only once, after
                    // showLogoTime.
                    if (timer1 != null) {
                        timer1.cancel();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            logoShowTimeFinished = true;
                            isShowedLogo = true;
                            // Because startMainActivity also requires logoShowTimeFinished, a call
                            // from serverMethod before this point does nothing, and this call then
                            // launches the content once the flags are set.
                            if (downloadMusic0Finished && downloadMusic1Finished
                                    && !isMainActivityStarted) {
                                startMainActivity();
                            }
                        }
                    });
                }
            }, showLogoTime, showLogoTime);
        } else {

            // The logo was already shown in this process: it is hidden and the logo time marked as
            // done, so serverMethod can start the content directly.
            iv_logoBack.setVisibility(View.GONE);
            iv_logo.setVisibility(View.GONE);
            animateBackIn();
            logoShowTimeFinished = true;
        }

        // Posted to the UI thread's queue, so serverMethod runs after continuePage returns.
        runOnUiThread(new Runnable() {
            public void run() {

                serverMethod();
            }
        });


    }

    /**
     * Maps the drawable's bounds through the view's image matrix to get the drawn image rectangle
     * in view coordinates, and stores its truncated size in regWidth and regHeight. Example: left
     * 10.7 and right 110.2 give regWidth 110 - 10 = 100. With no drawable the rectangle stays
     * empty and both sizes become 0.
     */
    public static RectF getImageBounds(ImageView imageView) {
        RectF theRect = new RectF();
        Drawable d = imageView.getDrawable();
        if (d != null) {
            imageView.getImageMatrix().mapRect(theRect, new RectF(d.getBounds()));
        }
        regWidth = (int) theRect.right - (int) theRect.left;
        regHeight = (int) theRect.bottom - (int) theRect.top;
        return theRect;
    }

    /**
     * Applies all four margins only when the view's layout params support margins; otherwise
     * nothing changes.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Asks the runtime to run pending finalizers and to collect garbage. These are requests; the
     * runtime does not promise that memory is freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Decides how the main content starts. A first-time device that is online resets the
     * video-ticket counters and returns, leaving the launch to the logo timer. A returning device
     * with a stored USERCODE starts an asynchronous client check that may grant a reserved reward,
     * then sets both flags and calls startMainActivity without waiting for that check. Every other
     * case just sets the flags and calls startMainActivity.
     */
    private void serverMethod() {

        if (hasInternetConnection()) {

            if (FirstOrSecound.compareTo("First") == 0) {
                downloadMusic0Finished = true;
                downloadMusic1Finished = true;
                // Sets the ticket date to Main.yesterday, zeros both counts and removes today's
                // VidProduct key.
                Hawk.put("vforticket_date", Main.yesterday);
                Hawk.put("vforticket_count", 0);
                Hawk.put("vforticket_limite_count", 0);
                Hawk.delete(Main.today + "VidProduct");
                return;
            }

            // USERCODE defaults to "NotFound" here, so a non-zero compareTo result means a code is
            // stored.
            if (Hawk.get("USERCODE", "NotFound").compareTo("NotFound") != 0) {
                if (hasInternetConnection()) {
                    getData("getClientByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (Main.clients.size() > 0) {
                                if (Main.clients.get(0).getRewardReserved() > 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    });
                                    // Reserved rewards are used up one per call: the count is
                                    // lowered before the update is posted, so a server value of 3
                                    // is written back as 2.
                                    Main.clients.get(0).setRewardReserved(Main.clients.get(0).getRewardReserved() - 1);
                                    postData("updateClient", Main.clients.get(0), new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {

                                            noticeReceived = "140coin";
                                            try {
                                                FragmentManager fm = getSupportFragmentManager();
                                                Notice_DF notice_df = new Notice_DF();
                                                notice_df.show(fm, "Dialog Fragment");
                                            } catch (Exception e) {

                                            }
                                            // Example: 420 coins become 560, stored under
                                            // USER_COIN, and sendClient then pushes the new total.
                                            userCoin += 140;
                                            Hawk.put("USER_COIN", userCoin);
                                            sendClient();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });
                                        }

                                        @Override
                                        public void onTryFinished() {
                                        }

                                    }, false, true);
                                }
                            }

                        }

                        @Override
                        public void onTryFinished() {
                        }

                    }, false, false);
                    // These run right after the request is sent, not in its callback, so the
                    // content can start before the reward check finishes.
                    downloadMusic0Finished = true;
                    downloadMusic1Finished = true;
                    startMainActivity();
                } else {
                    downloadMusic0Finished = true;
                    downloadMusic1Finished = true;
                    startMainActivity();
                }
            } else {


                downloadMusic0Finished = true;
                downloadMusic1Finished = true;
                startMainActivity();
            }
        } else {
            // Offline, first-time and returning devices take the same steps.
            if (FirstOrSecound.compareTo("First") == 0) {
                downloadMusic0Finished = true;
                downloadMusic1Finished = true;
                startMainActivity();
            } else {
                downloadMusic0Finished = true;
                downloadMusic1Finished = true;
                startMainActivity();
            }
        }
    }

    /**
     * Returns true as soon as Wi-Fi, mobile data or the active network reports a connection,
     * checked in that order; returns false if none does.
     */
    public boolean hasInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return true;
        }
        wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return true;
        }
        wifiInfo = connectivityManager.getActiveNetworkInfo();
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Runs once, after both download flags and the logo flag are set. It records the device id in
     * a private SharedPreferences file when none is stored there, then loads the book backgrounds
     * and characters. Finally it either restores a returning user's progress and checks the
     * version, or writes starting values for a first-time device.
     */
    private void startMainActivity() {

        if (downloadMusic0Finished && downloadMusic1Finished
                && logoShowTimeFinished && !isMainActivityStarted) {
            String str = getSharedPreferences("BabaKaram", MODE_PRIVATE)
                    .getString("DEVICE_ID", "NOT_FOUND");
            if (str.compareTo("NOT_FOUND") == 0) {
                getSharedPreferences("BabaKaram", MODE_PRIVATE).edit()
                        .putString("DEVICE_ID", getDeviceID()).apply();
            }
            // Set before any further work, so later callers see the guard.
            isMainActivityStarted = true;
            animateLogoOut();
            animateBackIn();
            loadBacks(Hawk.get("USER_BOOK", 1));
            loadChar(Hawk.get("USER_BOOK", 1), (Hawk.get("USER_SEASON", 1) - 1) % 5 + 1);

            if (FirstOrSecound.compareTo("Secound") == 0) {
                // A default of -1 marks a value that was never stored.
                userCoin = Hawk.get("USER_COIN", -1);
                userSeason = Hawk.get("USER_SEASON", -1);
                book = Hawk.get("USER_BOOK", 1);
                userLevel = Hawk.get("USER_LEVEL", -1);
                try {
                    appVersionCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // The version check runs once per process; after isShowedVersionLayout is set, the
                // stored Active flag decides instead.
                if (hasInternetConnection() && !isShowedVersionLayout) {
                    getData("getVersion", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            Boolean isAvalable = true;
                            // Same availability and version rule as checkForUpdate, run inline in
                            // this callback.
                            AppModel appModel = new AppModel(appModel2Array.get(0).getVersionCode(), appModel2Array.get(0).getVersionName(),
                                    appModel2Array.get(0).getDet1(), appModel2Array.get(0).getDet2(), appModel2Array.get(0).getDet3(), appModel2Array.get(0).getDet4());
                            String s = "";
                            String d2, d3, d4;
                            d2 = d3 = d4 = "";

                            try {
                                if (market == 1) {
                                    s = appModel.getDet1();
                                    if (s.charAt(0) == '1') {
                                        isAvalable = true;
                                    } else if (s.charAt(0) == '0') {
                                        isAvalable = false;
                                    } else {
                                        isAvalable = true;
                                    }
                                } else if (market == 2) {
                                    d2 = appModel.getDet2();
                                    if (d2.charAt(0) == '1') {
                                        isAvalable = true;
                                    } else if (d2.charAt(0) == '0') {
                                        isAvalable = false;
                                    } else {
                                        isAvalable = true;
                                    }
                                } else if (market == 3) {
                                    d3 = appModel.getDet3();
                                    if (d3.charAt(0) == '1') {
                                        isAvalable = true;
                                    } else if (d3.charAt(0) == '0') {
                                        isAvalable = false;
                                    } else {
                                        isAvalable = true;
                                    }
                                } else if (market == 4) {
                                    d4 = appModel.getDet4();
                                    if (d4.charAt(0) == '1') {
                                        isAvalable = true;
                                    } else if (d4.charAt(0) == '0') {
                                        isAvalable = false;
                                    } else {
                                        isAvalable = true;
                                    }
                                } else {
                                    isAvalable = true;
                                }

                            } catch (Exception e) {
                                isAvalable = true;
                            }

                            if (isAvalable) {
                                Hawk.put("Active", true);
                            } else {
                                Hawk.put("Active", false);
                            }

                            if (isAvalable) {
                                try {
                                    if (market == 1) {
                                        serverVersionCode = Integer.parseInt(s.substring(2));
                                    } else if (market == 2) {
                                        serverVersionCode = Integer.parseInt(d2.substring(2));
                                    } else if (market == 3) {
                                        serverVersionCode = Integer.parseInt(d3.substring(2));
                                    } else if (market == 4) {
                                        serverVersionCode = Integer.parseInt(d4.substring(2));
                                    }
                                } catch (Exception e) {
                                    try {
                                        serverVersionCode = Integer.parseInt(appModel.getVersionCode());
                                    } catch (Exception e1) {
                                        serverVersionCode = appVersionCode;
                                    }
                                }

                                try {
                                    // With an update, the dialog appears after a time request;
                                    // otherwise, when online, the time is refreshed and
                                    // chekRoullet runs.
                                    if (serverVersionCode > appVersionCode) {
                                        getData("getDateTime", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                FragmentManager fm1 = getSupportFragmentManager();
                                                Version_DF version_df = new Version_DF();
                                                version_df.show(fm1, "Dialog Fragment");
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }

                                        }, true, true);
                                    } else if (hasInternetConnection()) {
                                        getData("getDateTime", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                chekRoullet();
                                            }

                                            @Override
                                            public void onTryFinished() {
                                            }

                                        }, false, false);
                                    }
                                } catch (Exception e) {


                                }
                            } else {
                                Hawk.put("Active", false);
                                Toast.makeText(MainActivity.this, "\u06a9\u0648\u06cc\u06cc\u0632\u06a9\u0631\u0641\u062a \u0627\u0632 \u0637\u0631\u0641 \u062a\u0648\u0633\u0639\u0647 \u062f\u0647\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u0633\u062a\u0648\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f. \u0627\u0632 \u0627\u0633\u062a\u0648\u0631\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                                finish();
                            }
                            isShowedVersionLayout = true;


                        }

                        @Override
                        public void onTryFinished() {

                        }

                    }, false, false);

                } else {
                    // Active defaults to true, so a device that never completed a version check is
                    // let through.
                    if (Hawk.get("Active", true)) {

                        if (hasInternetConnection()) {
                            getData("getDateTime", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    chekRoullet();
                                }

                                @Override
                                public void onTryFinished() {
                                }

                            }, false, false);
                        }
                    } else {
                        Toast.makeText(this, "\u06a9\u0648\u06cc\u06cc\u0632\u06a9\u0631\u0641\u062a \u0627\u0632 \u0637\u0631\u0641 \u062a\u0648\u0633\u0639\u0647 \u062f\u0647\u0646\u062f\u0647 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0627\u0633\u062a\u0648\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f. \u0627\u0632 \u0627\u0633\u062a\u0648\u0631\u0647\u0627\u06cc \u062f\u06cc\u06af\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

            } else {
                try {
                    appVersionCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // First-time setup. Storing DEVICE_ID makes the next continuePage treat this
                // device as "Secound", and the progress keys get their starting values.
                Hawk.put("DEVICE_ID", getDeviceID());
                Hawk.put("USER_COIN", userCoinAtFirst);
                Hawk.put("USER_SEASON", userSeasonAtFirst);
                Hawk.put("USER_BOOK", userBookAtFirst);
                Hawk.put("USER_LEVEL", userLevelAtFirst);
                Hawk.put("PATH", 1);
                Hawk.put("SOUND", Sound);
                Hawk.put("TOTAL_HIDEN_WORD_FINDED", 0);
                Hawk.put("EXTRA_PACK_COUNT_FINDED", 1);
            }
        }
    }




    /**
     * Re-enables the main buttons when its broadcast arrives. A RESULT extra of "Register" adds
     * 140 coins, shows the notice and syncs with the server. The receiver unregisters itself in
     * both branches, so it handles one broadcast per registration, and it expects the RESULT extra
     * to be present.
     */
    private class InviteCodeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // A returning device gets all six buttons enabled here, while a first-time device gets
            // only play, through a posted task. Both cases then enable all six again below.
            if (FirstOrSecound.compareTo("Secound") == 0) {
                iv_freeCoin.setEnabled(true);
                iv_playGame.setEnabled(true);
                iv_match.setEnabled(true);
                iv_bazarche.setEnabled(true);
                iv_suggestion.setEnabled(true);
                iv_dailyGame.setEnabled(true);
            } else {
                // The background thread only posts work back to the UI thread, where the button is
                // enabled.
                new Thread(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iv_playGame.setEnabled(true);
                            }
                        });
                    }
                }).start();
            }
            iv_freeCoin.setEnabled(true);
            iv_playGame.setEnabled(true);
            iv_match.setEnabled(true);
            iv_bazarche.setEnabled(true);
            iv_suggestion.setEnabled(true);
            iv_dailyGame.setEnabled(true);
            // A compareTo result of 0 means RESULT equals "Register".
            if (intent.getStringExtra("RESULT").compareTo("Register") == 0) {
                noticeReceived = "_140coin";
                try {
                    if (fm == null)
                        fm = getSupportFragmentManager();
                    Notice_DF notice_df = new Notice_DF();
                    if (fm != null) {
                        notice_df.show(fm, "Dialog Fragment");
                    }
                } catch (Exception e) {

                }
                // Adds to the stored balance rather than to userCoin, then reloads userCoin; the
                // 421 default does not apply because the key was just written.
                Hawk.put("USER_COIN", Hawk.get("USER_COIN", 0) + 140);
                sendClient();
                userCoin = Hawk.get("USER_COIN", 421);
                context.unregisterReceiver(this);
            } else {
                context.unregisterReceiver(this);
            }
        }
    }

    /**
     * Behaves the same as InviteCodeReceiver, statement for statement.
     */
    private class Dis extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (FirstOrSecound.compareTo("Secound") == 0) {
                iv_freeCoin.setEnabled(true);
                iv_playGame.setEnabled(true);
                iv_match.setEnabled(true);
                iv_bazarche.setEnabled(true);
                iv_suggestion.setEnabled(true);
                iv_dailyGame.setEnabled(true);
            } else {
                new Thread(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iv_playGame.setEnabled(true);
                            }
                        });
                    }
                }).start();
            }
            iv_freeCoin.setEnabled(true);
            iv_playGame.setEnabled(true);
            iv_match.setEnabled(true);
            iv_bazarche.setEnabled(true);
            iv_suggestion.setEnabled(true);
            iv_dailyGame.setEnabled(true);
            if (intent.getStringExtra("RESULT").compareTo("Register") == 0) {
                noticeReceived = "_140coin";
                try {
                    if (fm == null)
                        fm = getSupportFragmentManager();
                    Notice_DF notice_df = new Notice_DF();
                    if (fm != null) {
                        notice_df.show(fm, "Dialog Fragment");
                    }
                } catch (Exception e) {

                }
                Hawk.put("USER_COIN", Hawk.get("USER_COIN", 0) + 140);
                sendClient();
                userCoin = Hawk.get("USER_COIN", 421);
                context.unregisterReceiver(this);
            } else {
                context.unregisterReceiver(this);
            }
        }
    }

    /**
     * Static, so it can be registered without an activity instance. It only raises the static flag
     * that timer4 in continuePage polls.
     */
    public static class MyOnlineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            isOnLineReceiver = true;
        }
    }

    /**
     * Created and registered for the "EXIT" action on each back press. It unregisters itself
     * first, then closes every activity in the task when RESPONCE is "yes"; any other value leaves
     * the app open.
     */
    public class MyExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            context.unregisterReceiver(this);
            if (intent.getStringExtra("RESPONCE").compareTo("yes") == 0) {
                finishAffinity();
            }
        }
    }

    public static Uri getUriToDrawable(Context context,
                                       int drawableId) {
        Uri imageUri = Uri.parse("android.resource" +
                "://" + context.getResources().getResourcePackageName(drawableId)
                + '/' + context.getResources().getResourceTypeName(drawableId)
                + '/' + context.getResources().getResourceEntryName(drawableId));


        return imageUri;
    }

    /**
     * Press feedback: down scales the view to 90 percent and up returns it to 100, each over
     * fadeTime after a 100 ms delay. Returning false leaves the event unconsumed, so click
     * handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:


                scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1f).setDuration(fadeTime);
                scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1f).setDuration(fadeTime);
                animatorSet = new AnimatorSet();
                animatorSet.setStartDelay(100);
                animatorSet.playTogether(scaleX, scaleY
                );
                // A hardware layer lets the view's content be reused while it scales, instead of
                // being redrawn on each frame.
                v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                animatorSet.start();
                break;
            case MotionEvent.ACTION_DOWN:
                scaleX = ObjectAnimator.ofFloat(v, "scaleX", .9f).setDuration(fadeTime);
                scaleY = ObjectAnimator.ofFloat(v, "scaleY", .9f).setDuration(fadeTime);
                animatorSet = new AnimatorSet();
                animatorSet.setStartDelay(100);
                animatorSet.playTogether(scaleX, scaleY);
                v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                animatorSet.start();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Despite its name, this parses plain date text, not JSON. Spaces become commas before the
     * split, so "Sat, Mmm DD, YYYY hh:mm PM" becomes "Sat,,Mmm,DD,,YYYY,hh:mm,PM". The empty
     * tokens are why the fields sit at indexes 0, 2, 3, 5, 6 and 7, and the input needs at least
     * eight tokens.
     */
    public void jsonStringToTimeDateModel(String jsonString) {
        jsonString = jsonString.replace(' ', ',');
        String[] parts = jsonString.split(",");
        if (parts[0].compareTo("Sat") == 0) week = "\u0634\u0646\u0628\u0647";
        else if (parts[0].compareTo("Sun") == 0) week = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
        else if (parts[0].compareTo("Mon") == 0) week = "\u062f\u0648\u0634\u0646\u0628\u0647";
        else if (parts[0].compareTo("Tue") == 0) week = "\u0633\u0647 \u0634\u0646\u0628\u0647";
        else if (parts[0].compareTo("Wed") == 0) week = "\u0686\u0647\u0627\u0631 \u0634\u0646\u0628\u0647";
        else if (parts[0].compareTo("Thu") == 0) week = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
        else if (parts[0].compareTo("Fri") == 0) week = "\u062c\u0645\u0639\u0647";

        // An unknown month abbreviation leaves month unchanged, just as an unknown weekday above
        // leaves week unchanged.
        if (parts[2].compareTo("Jan") == 0) month = 1;
        else if (parts[2].compareTo("Feb") == 0) month = 2;
        else if (parts[2].compareTo("Mar") == 0) month = 3;
        else if (parts[2].compareTo("Apr") == 0) month = 4;
        else if (parts[2].compareTo("May") == 0) month = 5;
        else if (parts[2].compareTo("Jun") == 0) month = 6;
        else if (parts[2].compareTo("Jul") == 0) month = 7;
        else if (parts[2].compareTo("Aug") == 0) month = 8;
        else if (parts[2].compareTo("Sep") == 0) month = 9;
        else if (parts[2].compareTo("Oct") == 0) month = 10;
        else if (parts[2].compareTo("Nov") == 0) month = 11;
        else if (parts[2].compareTo("Dec") == 0) month = 12;

        // Day and year come from tokens 3 and 5; non-numeric text in either throws
        // NumberFormatException.
        day = Integer.parseInt(parts[3]);
        year = Integer.parseInt(parts[5]);
        String[] parts2 = parts[6].split(":");
        // Example: "3:40" with "PM" gives hour 15 and minute 40; with "AM", hour stays 3.
        hour = Integer.parseInt(parts2[0]);

        minute = Integer.parseInt(parts2[1]);
        if (parts[7].compareTo("PM") == 0) hour = hour + 12;
        secound = 0;

    }

    /**
     * Reads the first object of the "data" array into a new AppModel. An empty array returns the
     * default model. A parse error is printed, and the model is returned with whatever fields were
     * set before the error.
     */
    public AppModel jsonStringToAppModel(String aJsonString) {
        AppModel appModel = new AppModel();

        try {
            JSONObject rootObj = new JSONObject(aJsonString);
            JSONArray jsonArray = rootObj.getJSONArray("data");
            if (jsonArray.length() > 0) {
                JSONObject jasonInruitObject0 = jsonArray.getJSONObject(0);
                appModel.setId(jasonInruitObject0.getInt("id"));
                appModel.setVersionName(jasonInruitObject0.getString("versionName"));
                appModel.setVersionCode(jasonInruitObject0.getString("versionCode"));
                appModel.setDet1(jasonInruitObject0.getString("det1"));
                appModel.setDet2(jasonInruitObject0.getString("det2"));
                appModel.setDet3(jasonInruitObject0.getString("det3"));
                appModel.setDet4(jasonInruitObject0.getString("det4"));

            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return appModel;
    }


    /**
     * Removes the device id, the progress keys and the per-row character keys. With DEVICE_ID
     * gone, the next continuePage treats the device as "First".
     */
    private void resetApp() {
        Hawk.delete("DEVICE_ID");
        Hawk.delete("USER_COIN");
        Hawk.delete("USER_BOOK");
        Hawk.delete("USER_SEASON");
        Hawk.delete("USER_LEVEL");

        Hawk.delete("ISFIRST");
        Hawk.delete("char_row1_word2_1");
        Hawk.delete("char_row1_word2_2");
        Hawk.delete("char_row6_word2_1");
        Hawk.delete("char_row6_word2_2");
        Hawk.delete("char_row2_word3_1");
        Hawk.delete("char_row2_word3_2");
        Hawk.delete("char_row2_word3_3");
        Hawk.delete("char_row5_word3_1");
        Hawk.delete("char_row5_word3_2");
        Hawk.delete("char_row5_word3_3");
        Hawk.delete("char_row3_word4_1");
        Hawk.delete("char_row3_word4_2");
        Hawk.delete("char_row3_word4_3");
        Hawk.delete("char_row3_word4_4");
        Hawk.delete("char_row4_word4_1");
        Hawk.delete("char_row4_word4_2");
        Hawk.delete("char_row4_word4_3");
        Hawk.delete("char_row4_word4_4");
        Hawk.delete("char_row4_word5_1");
        Hawk.delete("char_row4_word5_2");
        Hawk.delete("char_row4_word5_3");
        Hawk.delete("char_row4_word5_4");
        Hawk.delete("char_row4_word5_5");
        Hawk.delete("char_row3_word5_1");
        Hawk.delete("char_row3_word5_2");
        Hawk.delete("char_row3_word5_3");
        Hawk.delete("char_row3_word5_4");
        Hawk.delete("char_row3_word5_5");
        Hawk.delete("char_row5_word6_1");
        Hawk.delete("char_row5_word6_2");
        Hawk.delete("char_row5_word6_3");
        Hawk.delete("char_row5_word6_4");
        Hawk.delete("char_row5_word6_5");
        Hawk.delete("char_row5_word6_6");
        Hawk.delete("char_row2_word6_1");
        Hawk.delete("char_row2_word6_2");
        Hawk.delete("char_row2_word6_3");
        Hawk.delete("char_row2_word6_4");
        Hawk.delete("char_row2_word6_5");
        Hawk.delete("char_row2_word6_6");
        Hawk.delete("char_row6_word7_1");
        Hawk.delete("char_row6_word7_2");
        Hawk.delete("char_row6_word7_3");
        Hawk.delete("char_row6_word7_4");
        Hawk.delete("char_row6_word7_5");
        Hawk.delete("char_row6_word7_6");
        Hawk.delete("char_row6_word7_7");
        Hawk.delete("char_row1_word7_1");
        Hawk.delete("char_row1_word7_2");
        Hawk.delete("char_row1_word7_3");
        Hawk.delete("char_row1_word7_4");
        Hawk.delete("char_row1_word7_5");
        Hawk.delete("char_row1_word7_6");
        Hawk.delete("char_row1_word7_7");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Every back press shows Exit_DF and registers a fresh exit receiver, because backPress is
     * raised to 1 and reset to 0 within the same call. isFirstInMain returns to 0, so the next
     * startGame runs the full request chain. The method returns false for all keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            backPress = backPress + 1;
            if (backPress == 1) {
                backPress = 0;
                myExitReceiver = new MyExitReceiver();
                intentFilter1 = new IntentFilter("EXIT");
                ContextCompat.registerReceiver(this, myExitReceiver,
                        intentFilter1, ContextCompat.RECEIVER_NOT_EXPORTED);

                isFirstInMain = 0;

                try {

                    FragmentManager fm3 = getSupportFragmentManager();
                    Exit_DF exit_df = new Exit_DF();
                    // The dialog is shown only when a fragment manager is available, and failures
                    // while showing it are ignored.
                    if (fm3 != null)
                        exit_df.show(fm3, "Dialof Fragment");
                } catch (Exception m) {

                }
            }
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the music icon from Hawk whenever the screen resumes, storing 1 first if no
        // value was set.
        if (Hawk.get("MUSIC", -1) == -1) {
            Hawk.put("MUSIC", 1);
        }
        if (Hawk.get("MUSIC", 1) == 1) {
            iv_music.setImageResource(R.mipmap.music1);
        } else {
            iv_music.setImageResource(R.mipmap.music4);
        }
    }

    /**
     * Decodes each shine frame to about 48 by 48 pixels and caches it under its resource id
     * string; frameShine[0] holds the frame count.
     */
    public void loadShine() {
        for (int i = 1; i <= frameShine[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameShine[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameShine[i], 48, 48));
        }
    }

    /**
     * Each frame is decoded to width / Dxy_char by height / Dxy_char, the same target size used by
     * the character loaders.
     */
    public void loadSaz1() {
        for (int i = 1; i <= frameSaz1[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameSaz1[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameSaz1[i], width / Dxy_char, height / Dxy_char));
        }
    }

    public void loadSaz2() {
        for (int i = 1; i <= frameSaz2[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameSaz2[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameSaz2[i], width / Dxy_char, height / Dxy_char));
        }
    }

    /**
     * Coin frames use a fixed 48 by 48 target, independent of screen size.
     */
    public void loadCoin() {

        for (int i = 1; i <= frameCoin[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameCoin[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameCoin[i], 48, 48));
        }
    }

    /**
     * Frames use a fixed 100 by 100 target.
     */
    public void loadSandoghS() {
        for (int i = 1; i <= frameSandoghS[0]; i++) {

            memoryCache.addBitmapToMemoryCache(String.valueOf(frameSandoghS[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameSandoghS[i], 100, 100));
        }
    }


    /**
     * row is the book and col the season slot from 1 to 5; the index (row - 1) * 5 + col must
     * exist in frameCh. For example, book 1 col 5 gives 5 and book 2 col 1 gives 6.
     */
    public void loadChar(int row, int col) {
        for (int i = 1; i <= frameCh[(row - 1) * 5 + col][0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameCh[(row - 1) * 5 + col][i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameCh[(row - 1) * 5 + col][i], width / Dxy_char, height / Dxy_char));
        }
    }

    public void loadHidenChar() {
        for (int i = 1; i <= framehiden[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(framehiden[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), framehiden[i], width / Dxy_char, height / Dxy_char));
        }
    }

    public void loadTavalodChar() {
        for (int i = 1; i <= frameTavalod[0]; i++) {
            memoryCache.addBitmapToMemoryCache(String.valueOf(frameTavalod[i]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), frameTavalod[i], width / Dxy_char, height / Dxy_char));
        }
    }

    /**
     * Caches seven backgrounds for the book: its start image, five season images at (book - 1) * 5
     * + 1 to + 5, and its end image. Each is decoded to width / Dxy_back by height / Dxy_back.
     */
    public void loadBacks(int book) {
        memoryCache.addBitmapToMemoryCache(String.valueOf(backStartIds[book]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backStartIds[book], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backResIds[(book - 1) * 5 + 1]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backResIds[(book - 1) * 5 + 1], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backResIds[(book - 1) * 5 + 2]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backResIds[(book - 1) * 5 + 2], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backResIds[(book - 1) * 5 + 3]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backResIds[(book - 1) * 5 + 3], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backResIds[(book - 1) * 5 + 4]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backResIds[(book - 1) * 5 + 4], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backResIds[(book - 1) * 5 + 5]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backResIds[(book - 1) * 5 + 5], width / Dxy_back, height / Dxy_back));
        memoryCache.addBitmapToMemoryCache(String.valueOf(backEndIds[book]), memoryCache.decodeSampledBitmapFromResource(getApplicationContext().getResources(), backEndIds[book], width / Dxy_back, height / Dxy_back));

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (Hawk.get("MUSIC", -1) == -1) {
            Hawk.put("MUSIC", 1);
        }
        if (Hawk.get("MUSIC", 1) == 1) {
            iv_music.setImageResource(R.mipmap.music1);
        } else {
            iv_music.setImageResource(R.mipmap.music4);
        }
        // After the icon refresh, also requests garbage collection on returning from another
        // screen.
        freeMemory();
    }

    @Override
    protected void onDestroy() {
        // Stops all timers and animators so their callbacks do not touch views after destruction,
        // then drops the animator references.
        super.onDestroy();

        if (inviteCodeReceiver != null)
            inviteCodeReceiver.clearAbortBroadcast();
        if (myExitReceiver != null)
            myExitReceiver.clearAbortBroadcast();
        if (myOnlineReceiver != null)
            myOnlineReceiver.clearAbortBroadcast();

        if (timer1 != null) {
            timer1.cancel();
        }
        if (timer2 != null) {
            timer2.cancel();
        }
        if (timer3 != null) {
            timer3.cancel();
        }
        if (timer4 != null) {
            timer4.cancel();
        }
        if (timerProgress != null) {
            timerProgress.cancel();
        }

        if (animatorSet1 != null) {
            animatorSet1.setInterpolator(null);
        }
        if (animatorSet2 != null) {
            animatorSet2.setInterpolator(null);
        }

        if (animatorSet1 != null) {
            animatorSet1.cancel();
        }
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }

        if (scaleX1 != null) {
            scaleX1.cancel();
        }
        if (scaleX2 != null) {
            scaleX2.cancel();
        }
        if (scaleY1 != null) {
            scaleY1.cancel();
        }
        if (scaleY2 != null) {
            scaleY2.cancel();

        }
        scaleX1 = null;
        scaleX2 = null;
        scaleY1 = null;
        scaleY2 = null;
        animatorSet1 = null;
        animatorSet2 = null;
        word = null;
    }

    @Override
    public void onTrimMemory(int level) {

        super.onTrimMemory(level);
    }

    @Override
    protected void onStart() {
        // Sets the icon before calling super, which relies on iv_music having been bound in
        // onCreate.
        if (Hawk.get("MUSIC", -1) == -1) {
            Hawk.put("MUSIC", 1);
        }
        if (Hawk.get("MUSIC", 1) == 1) {
            iv_music.setImageResource(R.mipmap.music1);
        } else {
            iv_music.setImageResource(R.mipmap.music4);
        }
        super.onStart();
    }

    /**
     * Builds a UUID string from two string hashes. The address half ends as "00:00:00:00:00:00" in
     * both branches, because "abcd" has no colon, so only the ANDROID_ID hash in the low half
     * differs between devices. A null ANDROID_ID falls back to sixteen zeros. The result is stable
     * for the same ANDROID_ID, which the DEVICE_ID comparison in continuePage relies on.
     */
    public String getDeviceID() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String macAddress = null;
        if (wm != null) {
            macAddress = "abcd";
        } else {
            macAddress = null;
        }
        String androidId;
        androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        if (androidId == null)
            androidId = "0000000000000000";
        if ((macAddress == null) || macAddress.contains("\\s+") || !macAddress.contains(":"))
            macAddress = "00:00:00:00:00:00";
        // String hashes are ints widened to long, so each UUID half carries a sign-extended 32-bit
        // value.
        UUID deviceUuid = new UUID(macAddress.hashCode(), ((long) androidId.hashCode()));
        String uniqueId = deviceUuid.toString();
        return uniqueId;
    }

    /**
     * Callback pair for getData and postData: onMethodFinished runs after a successful response,
     * and onTryFinished runs when the retry limit is reached, before the try-again dialog appears.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Sends a model through a Progress_Dialog that is always shown; showProgress and cancelable
     * are only passed on to retries. On success tryCounter resets and the callback runs; on error,
     * tryAgainMethod decides whether to resend. If building or showing the dialog throws, the call
     * ends and neither callback runs.
     */
    private void postData(String MethodName, Object model, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {

        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            // tryCounter++ hands the current count to the dialog and then increments it.
            Progress_Dialog d = new Progress_Dialog(MethodName, model, tryCounter++);
            d.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            tryAgainMethod("post", MethodName, model, methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            d.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {

        }
    }

    /**
     * Reissues the failed request while tryCounter is below tryCounterLimit. With the limit at 10,
     * attempts carry counts 0 to 9, and the tenth failure finds tryCounter at 10; onTryFinished
     * then runs and a non-cancelable try-again dialog appears. Yes resets the counter and sends
     * again; no only resets it, so the chain stays stopped.
     */
    private void tryAgainMethod(String request, String MethodName, Object model, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tryCounter < tryCounterLimit) {
                    if (request.equals("post"))
                        postData(MethodName, model, methodFinished, showProgress, cancelable);
                    else
                        getData(MethodName, methodFinished, showProgress, cancelable);

                } else {
                    methodFinished.onTryFinished();
                    try {
                        if (fm == null)
                            fm = getSupportFragmentManager();
                        TryAgain_Dialog d;
                        d = new TryAgain_Dialog("", "\u0638\u0627\u0647\u0631\u0627\u064b \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f\n\u0644\u0637\u0641\u0627 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f", R.mipmap.wifi
                                , false, 0, false, true, "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                                "\u062e\u0631\u0648\u062c", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                tryCounter = 0;
                                if (request.equals("get")) {
                                    getData(MethodName, methodFinished, showProgress, cancelable);
                                } else if (request.equals("post"))
                                    postData(MethodName, model, methodFinished, showProgress, cancelable);

                            }

                            @Override
                            public void onNoClicked() {
                                tryCounter = 0;
                            }

                            @Override
                            public void onOkClicked() {

                            }

                        });
                        d.show(fm, "");
                        d.setCancelable(false);
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    /**
     * Same flow as postData but without a model. The dialog is created on every call, but it is
     * attached only when showProgress is true.
     */
    private void getData(String MethodName, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {

        try {
            if (fm == null)
                fm = getSupportFragmentManager();
            Progress_Dialog d = new Progress_Dialog(MethodName, tryCounter++, cancelable);
            d.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", MethodName, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            if (showProgress) {
                d.show(fm, "Open");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {


        // Every click first plays the shared button animation, then dispatches on the view id.
        StaticUtils.btnClickAnimate(v, MainActivity.this);
        int id = v.getId();
        if (id == R.id.iv_music) {
            // Music toggle. A stored 1 turns music off: icon music4, flag false, MUSIC 0, and the
            // menu player paused. A 0 or unset value turns it on and starts the player.
            if (Hawk.get("MUSIC", -1) == 1) {
                iv_music.setImageResource(R.mipmap.music4);
                ((G) getApplicationContext()).setIs_Enable_Music(false);

                Hawk.put("MUSIC", 0);
                ((G) getApplicationContext()).getMp_Menu().pause();
            } else {
                iv_music.setImageResource(R.mipmap.music1);
                ((G) getApplicationContext()).setIs_Enable_Music(true);

                Hawk.put("MUSIC", 1);
                ((G) getApplicationContext()).getMp_Menu().start();
            }
        } else if (id == R.id.iv_leaderBoard) {
            startActivity(new Intent(this, LeaderBoard.class));
        } else if (id == R.id.iv_playGame) {

            // lockPage drops repeated taps until the general-info request below finishes or gives
            // up.
            if (!lockPage) {
                lockPage = true;

                if (hasInternetConnection()) {
                    getData("getGeneralInfo", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            lockPage = false;

                            // When getIsFullIR is 0, messaging is initialised and the device token
                            // is fetched asynchronously; a failed task leaves fcmToken unchanged.
                            if (Main.generalInfoModels.get(0).getIsFullIR() == 0) {
                                FirebaseApp.initializeApp(getApplicationContext());
                                FirebaseMessaging.getInstance().setAutoInitEnabled(true);
                                FirebaseMessaging.getInstance().getToken()
                                        .addOnCompleteListener(new OnCompleteListener<String>() {
                                            @Override
                                            public void onComplete(Task<String> task) {
                                                if (!task.isSuccessful()) {
                                                    return;
                                                }
                                                if (isTest)
                                                    Log.e("tag", "fcm token of this device is:" + task.getResult());
                                                fcmToken = task.getResult();
                                                needSendedFcm = true;

                                            }
                                        });
                            }
                            leaderboardSet();
                            if (Main.generalInfoModels.get(0).getIsDisableWordGameForBazar() == 0) {
                                isDesableWordGame = false;
                            } else if (Main.generalInfoModels.get(0).getIsDisableWordGameForBazar() == 1) {
                                isDesableWordGame = true;
                            }
                            // Matches open when general info reports them active, or in test mode;
                            // otherwise a notice with no-op buttons is shown.
                            if (isTest || Main.generalInfoModels.get(0).getActiveMatches() == 1) {
                                if (Hawk.get("HaveAuth", false) == false) {

                                    // A device without USERCODE first gets a new token, which is
                                    // stored before the match list opens.
                                    if (Hawk.get("USERCODE", "NOT_FOUND").equals("NOT_FOUND")) {
                                        getData("getNewToken", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {

                                                Hawk.put("USERCODE", tokenModel.getToken());
                                                startActivity(new Intent(MainActivity.this, List.class));

                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }

                                        }, false, false);
                                    } else
                                        startActivity(new Intent(MainActivity.this, List.class));
                                } else {
                                    // Counting here lets startGame skip its requests when this
                                    // activity is started again.
                                    isFirstInMain++;
                                    if (isTest)
                                        Toast.makeText(MainActivity.this, "isFirstInMain = " + isFirstInMain, Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(MainActivity.this, List.class));
                                }

                            } else {
                                try {
                                    if (fm == null)
                                        fm = getSupportFragmentManager();
                                    Notice_Dialog.PublicNoticeListener noticeListener = new Notice_Dialog.PublicNoticeListener() {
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
                                    Notice_Dialog d;

                                    d = new Notice_Dialog("\u06a9\u0627\u0631\u0628\u0631 \u0639\u0632\u06cc\u0632", "\u0645\u0633\u0627\u0628\u0642\u0627\u062a \u06a9\u0648\u06cc\u06cc\u0632\u06a9\u0631\u0641\u062a \u0628\u0647 \u0639\u0644\u062a \u0627\u06cc\u062c\u0627\u062f \u0634\u0631\u0627\u06cc\u0637 \u0645\u0633\u0627\u0648\u06cc \u0628\u0631\u0627\u06cc \u0647\u0645\u0647 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u062f\u0631 \u0632\u0645\u0627\u0646 \u06a9\u0648\u062a\u0627\u0647\u06cc \u062a\u0639\u0637\u06cc\u0644 \u0627\u0633\u062a. \u0628\u0647 \u0645\u062d\u0636 \u0631\u0627\u0647 \u0627\u0646\u062f\u0627\u0632\u06cc \u0628\u0647 \u0634\u0645\u0627 \u0627\u0637\u0644\u0627\u0639 \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f.", R.mipmap.noche
                                            , false, 0, true, false, noticeListener);
                                    d.show(fm, "DIALOG FRAGMENT");
                                } catch (Exception e) {

                                }
                            }
                        }

                        @Override
                        public void onTryFinished() {
                            lockPage = false;
                        }
                    }, true, true);
                } else {
                    lockPage = false;
                    try {
                        if (fm == null)
                            fm = getSupportFragmentManager();
                        TryAgain_Dialog d;
                        d = new TryAgain_Dialog("", "\u0638\u0627\u0647\u0631\u0627\u064b \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648\u0635\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f\n\u0644\u0637\u0641\u0627 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f", R.mipmap.wifi
                                , false, 0, false, true, "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                                "\u062e\u0631\u0648\u062c", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Yes retries the whole play flow by calling onClick again;
                                // lockPage was already cleared above.
                                onClick(iv_playGame);
                            }

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }

                        });
                        d.show(fm, "");
                        d.setCancelable(false);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    /**
     * Pushes the stored coin count and level when online and a client record is loaded. It
     * refreshes that record, writes the coin count as text into its sDate field, sets the level
     * and posts updateClient. For authenticated users with a client2 record it then posts
     * updateClient2 with coin and level. Example: 560 coins are sent as sDate "560".
     */
    private void sendClient() {
        if (hasInternetConnection()) {
            if (Main.clients.size() > 0) {
                getData("getClientByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        Main.clients.get(0).setsDate(String.valueOf(Hawk.get("USER_COIN", 420)));
                        Main.clients.get(0).setLvl(Hawk.get("USER_LEVEL", 1));

                        postData("updateClient", Main.clients.get(0), new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                if (hasInternetConnection()) {
                                    if (Hawk.get("HaveAuth", false)) {
                                        if (Main.clients2.size() > 0) {
                                            Main.clients2.get(0).setCoin(Hawk.get("USER_COIN", 420));
                                            Main.clients2.get(0).setLvl(Hawk.get("USER_LEVEL", 1));
                                            postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                                                @Override
                                                public void onMethodFinished() {

                                                }

                                                @Override
                                                public void onTryFinished() {

                                                }
                                            }, false, true);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onTryFinished() {
                            }

                        }, false, true);
                    }

                    @Override
                    public void onTryFinished() {

                    }

                }, false, false);
            }
        }
    }

    public void test() {

        new Thread() {
            public void run() {
                super.run();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }.run();
    }

    /**
     * Steps the bar by 0.01 every 200 ms from start toward end, showing the rounded percent, and
     * cancels itself once within 0.01 of end. From 0.5 to 0.55 it shows about %51 to %54 over
     * roughly a second. Callers that reach their next checkpoint sooner cancel it and jump ahead.
     */
    private void progressing(float start, float end) {
        float[] j = new float[1];
        j[0] = 0.01f;
        timerProgress = new Timer();
        timerProgress.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // j starts at 0.01, so the first tick already moves one step past start.
                        iv_progress.setScaleX(start + j[0]);
                        tv_percent.setText("%" + String.valueOf(Math.round((start + j[0]) * 100)));
                        j[0] += 0.01;
                        if (Math.abs((start + j[0]) - end) < 0.01) {
                            if (timerProgress != null) timerProgress.cancel();
                        }
                    }
                });
            }
        }, 200, 200);

    }

    /**
     * True when any element of rightAnswerAdd is greater than value; the loop scans the whole
     * array. Example: {2, 5} with value 4 gives true.
     */
    private boolean rightAnswerAddHaveBigerValue(int value) {
        boolean result = false;
        for (int i = 0; i < rightAnswerAdd.length; i++) {
            if (rightAnswerAdd[i] > value) result = true;
        }
        return result;
    }

    /**
     * Plain sum of the elements: {3, -1, 0} gives 2. A very large total wraps by int overflow.
     */
    private int sum(int[] anInt) {
        int result = 0;
        for (int i = 0; i < anInt.length; i++) {
            result += anInt[i];
        }
        return result;
    }

    /**
     * True if any element is negative: {3, -1, 0} gives true.
     */
    private boolean haveMines(int[] anInt) {
        boolean result = false;
        for (int i = 0; i < anInt.length; i++) {
            if (anInt[i] < 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * True if any element equals 0: {3, -1, 0} gives true.
     */
    private boolean haveZero(int[] anInt) {
        boolean result = false;
        for (int i = 0; i < anInt.length; i++) {
            if (anInt[i] == 0) {
                result = true;
            }
        }
        return result;
    }

    private void animateBackIn() {
    }

    private void animateLogoOut() {
    }

    /**
     * Maps a value to a step count in bands 50 wide. Up to 50 gives 12, and each band up to 350
     * gives one less. 351 to 550 gives 5, 551 to 800 gives 4, and anything above 800 gives 3.
     * Example: 120 falls in the 101 to 150 band and gives 10.
     */
    private int getPeriod(int value) {
        int result = 0;
        if (value <= 50) result = 12;
        else if (value > 50 && value <= 100) result = 11;
        else if (value > 100 && value <= 150) result = 10;
        else if (value > 150 && value <= 200) result = 9;
        else if (value > 200 && value <= 250) result = 8;
        else if (value > 250 && value <= 300) result = 7;
        else if (value > 300 && value <= 350) result = 6;
        else if (value > 350 && value <= 400) result = 5;
        else if (value > 400 && value <= 450) result = 5;
        else if (value > 450 && value <= 500) result = 5;
        else if (value > 500 && value <= 550) result = 5;
        else if (value > 550 && value <= 600) result = 4;
        else if (value > 600 && value <= 650) result = 4;
        else if (value > 650 && value <= 700) result = 4;
        else if (value > 700 && value <= 750) result = 4;
        else if (value > 750 && value <= 800) result = 4;
        else if (value > 800) result = 3;
        else result = 12;
        return result;
    }

    private void leaderboardSet() {


    }


}
