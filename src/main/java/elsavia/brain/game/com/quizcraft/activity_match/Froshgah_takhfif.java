/*
 * Runs a discount shop screen that sells one coin bundle: it hands the sale to DialogPayment, has
 * the game server verify the result, then credits the prize and shows a prize dialog. A click on
 * tv4 copies the bundle's SKU, price, prize and notice into static fields. startKatlin,
 * verifyDeveloperPayload and the reward code read those fields, so they must be set before the
 * payment dialog opens. Purchase details are saved to Hawk before verification, so
 * checkUnSuccessPurchaseBM or checkUnSuccessPurchase can re-verify an interrupted sale when the
 * screen opens or a button is pressed. Every server call goes through postData or getData, which
 * show a Progress_Dialog and hand errors to tryAgainMethod.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elsavia.brain.game.com.gamegap.DialogPayment;
import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.PaymentModel;
import elsavia.brain.game.com.quizcraft.model_match.PaymentZPModel;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;

/**
 * Clicks on tv2, tv3, tv4 and discountGold all arrive in onClick through the View.OnClickListener
 * interface, but only tv4 starts a sale.
 */
public class Froshgah_takhfif extends ActivityEnhanced implements View.OnClickListener {
    private static final String TAG = "aaaaa";
    /**
     * Fixed values for the one bundle this screen sells. price13 goes to the payment dialog and
     * the purchase records. prize13 units of prizeType13 are granted, and notice13 picks the
     * dialog label in setNotice.
     */
    private static final int RC_REQUEST13 = 2013;
    private static final int price13 = 146000;
    private static final int prize13 = 100;

    private static final String prizeType13 = "coin";

    /**
     * Product id of the sale in progress. It is static, so it keeps its value across instances of
     * this activity in the same process. It is hashed into the payload in verifyDeveloperPayload
     * and stored in Hawk under "product". It holds the placeholder until onClick copies
     * SKU_PREMIUM13 into it.
     */
    private static String SKU_PREMIUM = "-----";
    /**
     * Not final, because onCreate replaces it with coin_1002 when MainActivity.market is 3. Being
     * static, the replacement stays in place for the rest of the process.
     */
    private static String SKU_PREMIUM13 = "coin_100";
    /**
     * Filled lazily by every dialog helper with getSupportFragmentManager, so it is non-null
     * before any dialog is shown.
     */
    FragmentManager fragmentManager;
    private ImageView iv_close;
    /**
     * Per-sale values set together in onClick. prize and prizeType are also overwritten by the
     * product tables after a verified purchase, so they describe the last reward shown rather than
     * the current bundle.
     */
    private static int RC_REQUEST;

    private static int price;
    private static int prize;

    /**
     * Starts empty, so every prizeType comparison fails and no reward is granted until onClick or
     * a product table assigns a type.
     */
    private static String prizeType = "";
    private static String notice = "";
    private static final String notice13="100coin";

    TextView tv_timer;
    TextView tv_pm;

    private ProgressDialog nDialog;
    private ProgressBar progress;

    /**
     * countDown is kept in a field so its own onTick can cancel it once a result has arrived.
     */
    private CountDownTimer countDownTimer, countDown;
    /**
     * isTimerActive stops a second verification from starting another countdown overlay while one
     * is marked active. It is cleared only in the countdown's onFinish when isRecevedResult is
     * true.
     */
    private boolean isRecevedResult = false, isTimerActive = false;
    private boolean mIsPremium = true;
    private boolean javab_server = false;
    private boolean isPending = false;
    private boolean isInstaledStore = false;
    private boolean isLock = false;

    private AnimationDrawable animationDrawable;
    private Handler handler;
    private RelativeLayout lay_timer;

    private ImageView discountGold;

    private TextView tv2, tv3, tv4;

    /**
     * Values read from the intent's data URI when the screen is reopened by a payment return link:
     * result carries the status and sku_ the product bought.
     */
    String result;
    String sku_;
    TextView tv_userCoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView so the layout is measured without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_froshgah_takhfif);
        // Pads the root view by the system bar insets and returns CONSUMED, so child views do not
        // apply the same insets a second time.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // Market code 3 sells the same bundle under a different product id. This runs before any
        // click, so onClick copies the swapped id into SKU_PREMIUM.
        if (MainActivity.market == 3) {
            SKU_PREMIUM13 = "coin_1002";
        }
        // A data URI is present only when the activity was started from a link. A plain launch
        // skips the result handling and goes straight to view setup.
        Uri data = getIntent().getData();

        if (data != null) {
            // The result parameter is matched with contains for the failure case, so any value
            // holding "nok" counts as no purchase found. Success needs the exact value "ok".
            result = data.getQueryParameter("result");
            if (result.contains("nok")) {
                Toast.makeText(this, "خریدی یافت نشد.", Toast.LENGTH_SHORT).show();
            } else if (result.equals("ok")) {
                sku_ = data.getQueryParameter("sku");

                // Balances are not edited locally on this path; it depends on the
                // getClient2ByToken refreshes to load the server's updated client. The second
                // refresh runs only after the first has finished, inside its callback.
                getData("getClient2ByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        if (result.equals("ok")) {
                            getData("getClient2ByToken", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    Toast.makeText(Froshgah_takhfif.this, "خرید با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                                    // The "Sign" broadcast is limited to this app's own package by
                                    // setPackage, so only receivers inside the app are told that
                                    // the client data changed.
                                    Intent intent = new Intent("Sign");
                                    intent.setPackage(getApplicationContext().getPackageName());
                                    sendBroadcast(intent);
                                    String sku = Hawk.get("product", "");
                                    // prize and prizeType are reset first, so an sku not listed
                                    // below leaves prize 0 and an empty type instead of carrying
                                    // over the last sale.
                                    prize = 0;
                                    prizeType = "";
                                    // Maps the link's sku to a reward for the dialog. For example,
                                    // coin_100 gives prize 100 of type coin and jon_45 gives 45 of
                                    // type newChance. mix and mix_30_30 give prize 0 with type
                                    // mix, which makeHistoryPurchase titles as a fixed 30 plus 30
                                    // bundle.
                                    switch (sku_) {
                                        case "golden_ticket_20":
                                        case "star_20":
                                            prize = 20;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "golden_ticket_32":
                                        case "star_32":
                                            prize = 32;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "golden_ticket_1":
                                        case "star_1":
                                            prize = 1;
                                            prizeType = "goldenTicket";
                                            break;

                                        case "golden_ticket_5":
                                        case "star_5":
                                            prize = 5;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "coin53200":
                                            prize = 53200;
                                            prizeType = "coin";
                                            break;

                                        case "coin24200":
                                            prize = 24200;
                                            prizeType = "coin";
                                            break;
                                        case "coin8800":
                                            prize = 8800;
                                            prizeType = "coin";
                                            break;
                                        case "coin4100":
                                            prize = 4100;
                                            prizeType = "coin";
                                            break;
                                        case "coin1800":
                                            prize = 1800;
                                            prizeType = "coin";
                                            break;
                                        case "coin650":
                                            prize = 650;
                                            prizeType = "coin";
                                            break;

                                        case "jon_2":
                                            prize = 2;
                                            prizeType = "newChance";
                                            break;
                                        case "jon_5":
                                            prize = 5;
                                            prizeType = "newChance";
                                            break;
                                        case "jon_20_new":
                                            prize = 20;
                                            prizeType = "newChance";
                                            break;
                                        case "jon_45":
                                            prize = 45;
                                            prizeType = "newChance";
                                            break;

                                        case "mix":
                                        case "mix_30_30":
                                            prize = 0;
                                            prizeType = "mix";
                                            break;

                                        case "coin_2":
                                            prize = 2;
                                            prizeType = "coin";
                                            break;
                                        case "coin_5":
                                            prize = 5;
                                            prizeType = "coin";
                                            break;
                                        case "coin_10":
                                            prize = 10;
                                            prizeType = "coin";
                                            break;
                                        case "coin_100":
                                            prize = 100;
                                            prizeType = "coin";
                                            break;

                                    }
                                    // Shows the prize dialog built from the prize and prizeType
                                    // just chosen, then re-enables the buttons and hides the timer
                                    // overlay.
                                    makeHistoryPurchase();
                                    unLockPage();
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
        }

        tv_timer = findViewById(R.id.tv_timer);
        tv_pm = findViewById(R.id.tv_pm);
        lay_timer = findViewById(R.id.lay_timer);


        // The cast is redundant with findViewById's generic return, but harmless.
        discountGold = (ImageView) findViewById(R.id.discountGold);

        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);

        // tv2, tv3 and discountGold share onClick with tv4. A tap on any of them locks the page
        // and runs the pending-purchase check, but only tv4 has a case in the switch.
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);


        iv_close = findViewById(R.id.iv_close);


        // This listener is replaced a few lines down, because a View keeps only one
        // OnClickListener; the close button therefore never reaches onClick.
        iv_close.setOnClickListener(this);

        discountGold.setOnClickListener(this);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close handler sends the same "Sign" broadcast as a finished purchase, so
                // listeners reload client data before this activity finishes.
                StaticUtils.btnClickAnimate(iv_close, Froshgah_takhfif.this);
                close_animate_out();
                Intent intent = new Intent("Sign");
                intent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(intent);
                finish();
            }
        });


        // Chooses the recovery check by market. Codes 1 and 2 use the stored developer-payload
        // record, code 4 or Main.switchToZp equal to 1 uses the server-side ZP check, and any
        // other code with switchToZp not 1 checks nothing.
        if (MainActivity.market != 4 && Main.switchToZp != 1) {
            if (MainActivity.market == 1 || MainActivity.market == 2) {
                checkUnSuccessPurchaseBM();
            }
        } else {
            checkUnSuccessPurchase();
        }
    }

    private void setPivote(View v) {

    }


    /**
     * Changes margins only when the view's layout params support them; other layouts are left
     * unchanged without an error.
     */
    private void setMargins(View view, int i, int i2, int i3, int i4) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMargins(i, i2, i3, i4);
            view.requestLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Only passes the result to the superclass and logs it. The purchase outcome arrives through
     * the DialogPayment callback instead.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {

        super.onActivityResult(i, i2, intent);

        Log.d(TAG, "onActivityResult(" + i + "," + i2 + "," + intent);

    }

    private void myPayment(Long price) {
    }


    /**
     * Callback shape used by verifyDeveloperPayload's caller to receive a result string.
     */
    interface OnResultListener {
        void onResult(String result);
    }

    /**
     * Completion callback for postData and getData. onMethodFinished runs after the server
     * answered, and onTryFinished runs once retries reach MainActivity.tryCounterLimit and the
     * retry dialog is about to appear.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Checks Wi-Fi first, then mobile data, then whatever network is active, and returns true at
     * the first one that reports a connection. It returns false when none is connected or all
     * three lookups return null.
     */
    private boolean hasInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return true;
        }
        wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (wifiInfo != null && wifiInfo.isConnected()) {
            return true;
        }
        // Covers network types that are neither Wi-Fi nor mobile, which the two fixed lookups
        // above would miss.
        wifiInfo = connectivityManager.getActiveNetworkInfo();

        return wifiInfo != null && wifiInfo.isConnected();
    }


    /**
     * Verifies a store purchase token with the server and credits the reward on success. It shows
     * a countdown overlay, saves every payment field to Hawk for later recovery, posts a
     * PaymentModel, and then sorts the reply into success, a known error code, or an unknown
     * error.
     */
    private void verifyDeveloperPayload(String purchaseToken, OnResultListener onResultListener) {

        String payload;
        // Only market codes 1 and 2 get a name. For any other code market_str stays empty, so the
        // "haveNeedCheck" marker stored below is empty and checkUnSuccessPurchaseBM treats it as
        // no pending purchase.
        String market_str = "";
        if (MainActivity.market == 1) market_str = "Bazaar";
        if (MainActivity.market == 2) market_str = "Myket";

        // The payload is a SHA-256 of the client token, MainActivity.SCRT, the SKU and the
        // purchase token joined by ampersands. The server's success answer is compared against a
        // hash built from the same parts with "ok" in front.
        payload = StaticUtils.sha256(Main.clients2.get(0).getToken() + "&" + MainActivity.SCRT + "&" + SKU_PREMIUM + "&" + purchaseToken);
        isRecevedResult = false;
        if (!isTimerActive) {
            isTimerActive = true;
            // Buttons are disabled while verification runs so a second tap cannot start another
            // sale. unLockPage or the countdown's onFinish enables them again.
            desableAll();
            lay_timer.setVisibility(View.VISIBLE);
            // One-element array so the anonymous CountDownTimer can change the shown number; a
            // plain local would have to be effectively final.
            final int[] timer = {8};
            tv_timer.setText(String.valueOf(timer[0]));
            tv_pm.setText("استعلام خرید ..");
            // Eight seconds in one-second ticks. The text starts at 8 and drops by one on each
            // tick.
            countDown = new CountDownTimer(8000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timer[0]--;
                    tv_timer.setText(String.valueOf(timer[0]));
                    // Ends the countdown early by running onFinish and cancelling the timer as
                    // soon as a result is flagged, instead of waiting out the eight seconds.
                    if (isRecevedResult) {
                        onFinish();
                        countDown.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // The overlay is hidden and the buttons enabled here only when a result has
                    // been flagged. Otherwise unLockPage in the server callback hides the overlay.
                    if (isRecevedResult) {
                        lay_timer.setVisibility(View.GONE);
                        isTimerActive = false;
                        enableAll();
                        // Plays a zoom animation on the overlay and hides it again when the
                        // animation ends, so it does not stay visible after the animation has
                        // moved it.
                        YoYo.with(Techniques.ZoomInDown).duration(500).repeat(0).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                lay_timer.setVisibility(View.GONE);
                            }
                        }).playOn(lay_timer);
                    }
                }
            }.start();
        }

        String phone = Main.clients2.get(0).getUsername();

        // An empty username is sent as "AutoReg" so the phone field is never blank in the payment
        // record.
        if (phone.isEmpty()) phone = "AutoReg";
        final PaymentModel paymentModel = new PaymentModel(market_str, MainActivity.PACKAGE_NAME, SKU_PREMIUM, purchaseToken, payload, Main.clients2.get(0).getToken(),
                Main.clients2.get(0).getName(), String.valueOf(price), phone, Main.today, ".");
        // Marks a purchase that still needs checking. It is deleted only in the success branch
        // below, so a failed or interrupted verification leaves it in place for
        // checkUnSuccessPurchaseBM to retry.
        Hawk.put("haveNeedCheck", market_str);

        // Each field of the PaymentModel is also saved to Hawk one by one, so the recovery path
        // can rebuild the same request after the activity or process is gone.
        Hawk.put("market", market_str);
        Hawk.put("pack", MainActivity.PACKAGE_NAME);
        Hawk.put("product", SKU_PREMIUM);
        Hawk.put("token_id", purchaseToken);
        Hawk.put("h", payload);
        Hawk.put("token_user", Main.clients2.get(0).getToken());
        Hawk.put("name", Main.clients2.get(0).getName());
        Hawk.put("price", String.valueOf(price));
        Hawk.put("phone", phone);
        Hawk.put("date", Main.today);
        Hawk.put("detail", ".");
        // The purchase token is also kept in Main.purchaseToken, because the success hash in the
        // callback reads it from there rather than from this method's parameter.
        Main.purchaseToken=purchaseToken;

        // The reply is read from Main.verificationResult, which the post fills before
        // onMethodFinished runs.
        postData("verifyDeveloperPayload", paymentModel, new MethodFinished() {
            @Override
            public void onMethodFinished() {

                if (MainActivity.isTest) {
                    Toast.makeText(Froshgah_takhfif.this, "payment result" + Main.verificationResult, Toast.LENGTH_SHORT).show();
                }
                // a successful verification is answered with the hash of "ok" and the purchase data
                if (Main.verificationResult.equals(StaticUtils.sha256("ok" + "&" + Main.clients2.get(0).getToken() + "&" + MainActivity.SCRT + "&" + SKU_PREMIUM + "&" + Main.purchaseToken))) {
                    // On a verified purchase, both the K entry and the pending marker are cleared,
                    // so the recovery check will not credit the same purchase a second time.
                    Hawk.delete("K");
                    Hawk.delete("haveNeedCheck");
                    Toast.makeText(Froshgah_takhfif.this, "خرید با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                    // Credits the local client using the prize and prizeType set by onClick. For
                    // the bundle here that is coin plus 100. mix instead adds 30 golden tickets
                    // and 30 new chances, because its prize is 0.
                    if (prizeType.equals("coin")) {
                        Main.clients2.get(0).setCoin(Main.clients2.get(0).getCoin() + prize);
                    } else if (prizeType.equals("newChance")) {
                        Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() + prize);
                    } else if (prizeType.equals("goldenTicket")) {
                        Main.clients2.get(0).setGoldenTicket(Main.clients2.get(0).getGoldenTicket() + prize);
                    } else if (prizeType.equals("mix")) {
                        Main.clients2.get(0).setGoldenTicket(Main.clients2.get(0).getGoldenTicket() + 30);
                        Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() + 30);
                    }

                    Intent intent = new Intent("Sign");
                    intent.setPackage(getApplicationContext().getPackageName());
                    sendBroadcast(intent);
                    // The product saved to Hawk a moment earlier equals SKU_PREMIUM, so this table
                    // gives the same reward the dialog should show. For example, coin_100 gives
                    // prize 100 of type coin, and an unlisted product gives prize 0 with an empty
                    // type.
                    String sku = Hawk.get("product", "");
                    prize = 0;
                    prizeType = "";
                    switch (sku) {
                        case "golden_ticket_20":
                        case "star_20":
                            prize = 20;
                            prizeType = "goldenTicket";
                            break;
                        case "golden_ticket_32":
                        case "star_32":
                            prize = 32;
                            prizeType = "goldenTicket";
                            break;
                        case "golden_ticket_1":
                        case "star_1":
                            prize = 1;
                            prizeType = "goldenTicket";
                            break;

                        case "golden_ticket_5":
                        case "star_5":
                            prize = 5;
                            prizeType = "goldenTicket";
                            break;
                        case "coin53200":
                            prize = 53200;
                            prizeType = "coin";
                            break;

                        case "coin24200":
                            prize = 24200;
                            prizeType = "coin";
                            break;
                        case "coin8800":
                            prize = 8800;
                            prizeType = "coin";
                            break;
                        case "coin4100":
                            prize = 4100;
                            prizeType = "coin";
                            break;
                        case "coin1800":
                            prize = 1800;
                            prizeType = "coin";
                            break;
                        case "coin650":
                            prize = 650;
                            prizeType = "coin";
                            break;

                        case "jon_2":
                            prize = 2;
                            prizeType = "newChance";
                            break;
                        case "jon_5":
                            prize = 5;
                            prizeType = "newChance";
                            break;
                        case "jon_20_new":
                            prize = 20;
                            prizeType = "newChance";
                            break;
                        case "jon_45":
                            prize = 45;
                            prizeType = "newChance";
                            break;

                        case "mix":
                        case "mix_30_30":
                            prize = 0;
                            prizeType = "mix";
                            break;

                        case "coin_2":
                            prize = 2;
                            prizeType = "coin";
                            break;
                        case "coin_5":
                            prize = 5;
                            prizeType = "coin";
                            break;
                        case "coin_10":
                            prize = 10;
                            prizeType = "coin";
                            break;
                        case "coin_100":
                            prize = 100;
                            prizeType = "coin";
                            break;

                    }
                    // The dialog only displays the purchase; the balance was already changed
                    // above, before the broadcast.
                    makeHistoryPurchase();
                    unLockPage();
                } else if (Main.verificationResult.equals("Error 404")) {
                    // Each known error code shows its number in a toast and unlocks the page. 401,
                    // 407 and 408 keep the K entry, while the other codes delete it. The
                    // "haveNeedCheck" marker survives in every error branch.
                    Hawk.delete("K");
                    Toast.makeText(Froshgah_takhfif.this, "پرداختی صورت نگرفته است!!" + "(404)", Toast.LENGTH_LONG).show();
                    unLockPage();

                } else if (Main.verificationResult.equals("Error 400")) {
                    Hawk.delete("K");
                    Toast.makeText(Froshgah_takhfif.this, "پرداختی صورت نگرفته است!!" + "(400)", Toast.LENGTH_LONG).show();
                    unLockPage();
                } else if (Main.verificationResult.equals("Error 401")) {
                    Toast.makeText(Froshgah_takhfif.this, "پرداختی صورت نگرفته است!!" + "(401)", Toast.LENGTH_LONG).show();
                    unLockPage();
                } else if (Main.verificationResult.equals("Error 402")) {
                    Hawk.delete("K");
                    Toast.makeText(Froshgah_takhfif.this, "پرداختی صورت نگرفته است!!" + "(402)", Toast.LENGTH_LONG).show();
                    unLockPage();
                } else if (Main.verificationResult.equals("Error 403")) {
                    Hawk.delete("K");
                    Toast.makeText(Froshgah_takhfif.this, "پرداختی صورت نگرفته است!!" + "(403)", Toast.LENGTH_LONG).show();
                    unLockPage();
                } else if (Main.verificationResult.equals("Error 405")) {
                    Hawk.delete("K");
                    Toast.makeText(Froshgah_takhfif.this, "پرداختی صورت نگرفته است!!" + "(405)", Toast.LENGTH_LONG).show();
                    unLockPage();
                } else if (Main.verificationResult.equals("Error 406")) {
                    Hawk.delete("K");
                    Toast.makeText(Froshgah_takhfif.this, "پرداختی صورت نگرفته است!!" + "(406)", Toast.LENGTH_LONG).show();
                    unLockPage();
                } else if (Main.verificationResult.equals("Error 407")) {
                    Toast.makeText(Froshgah_takhfif.this, "پرداختی صورت نگرفته است!!" + "(407)", Toast.LENGTH_LONG).show();
                    unLockPage();
                } else if (Main.verificationResult.equals("Error 408")) {
                    Toast.makeText(Froshgah_takhfif.this, "پرداختی صورت نگرفته است!!" + "(408)", Toast.LENGTH_LONG).show();
                    unLockPage();
                } else if (Main.verificationResult.equals("Error 409")) {
                    Hawk.delete("K");
                    Toast.makeText(Froshgah_takhfif.this, "پرداختی صورت نگرفته است!!" + "(409)", Toast.LENGTH_LONG).show();
                    unLockPage();
                } else {
                    Toast.makeText(Froshgah_takhfif.this, "خطایی صورت گرفته است!! " +
                            "تماس با پشتیبانی" + Main.verificationResult, Toast.LENGTH_LONG).show();
                    unLockPage();
                }

            }

            @Override
            public void onTryFinished() {
            }

        }, true, true);
    }

    /**
     * Builds a title and icon from the current prize and prizeType and shows a Prize_Dialog. It
     * does not change balances. For prize 100 of type coin, the title reads as the purchase of 100
     * coins.
     */
    private void makeHistoryPurchase() {
        String title = "";
        String message = "خرید با موفقیت انجام شد";
        int image = 0;

        // mix ignores prize and uses a fixed 30 plus 30 title. An empty or unknown type leaves the
        // title empty and the image 0.
        if (prizeType.equals("coin")) {
            title = "خرید " + prize + " سکه ";
        } else if (prizeType.equals("newChance")) {
            title = "خرید " + prize + " شانس مجدد ";
        } else if (prizeType.equals("goldenTicket")) {
            title = "خرید " + prize + " بلیط طلایی ";
        } else if (prizeType.equals("mix")) {
            title = "خرید 30 طلایی و 30 شانس";
        }
        Toast.makeText(this, "خرید با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show();
        // Any exception while building or showing the dialog is swallowed, so a failure here
        // leaves the page as it is without crashing.
        try {
            if (prizeType.equals("coin")) {
                image = R.mipmap.newc;
            } else if (prizeType.equals("newChance")) {
                image = R.mipmap.jon;
            } else if (prizeType.equals("goldenTicket")) {
                image = R.mipmap.golden_ticket;
            } else if (prizeType.equals("mix")) {
                image = R.mipmap.mix;
            }
            // Fetched lazily because this can run from a server callback before any other dialog
            // helper has set the field.
            if (fragmentManager == null)
                fragmentManager = getSupportFragmentManager();
            Prize_Dialog dialog = new Prize_Dialog(title, message, R.mipmap.noche, image,
                    false, 0, true, false, new Prize_Dialog.PublicNoticeListener() {
                @Override
                public void onNoClicked() {

                }

                @Override
                public void onYesClicked() {

                }

                // The OK button only shows two toasts; the reward was credited before this dialog
                // opened.
                @Override
                public void onOkClicked() {
                    Toast.makeText(Froshgah_takhfif.this, "به موجودی شما اضافه شد.", Toast.LENGTH_SHORT).show();

                    Toast.makeText(Froshgah_takhfif.this, "موفق باشید.", Toast.LENGTH_SHORT).show();


                }
            });
            dialog.show(fragmentManager, "");

        } catch (Exception ignored) {

        }
    }

    /**
     * Variant of the prize dialog that credits the reward itself when OK is pressed. It also adds
     * points and a VIP level and then records the purchase on the server in three chained calls.
     */
    private void makeHistoryPurchaseForCharkhoneAndIranApps() {

        String title = "";
        String message = "خرید با موفقیت انجام شد";
        int image = 0;
        if (prizeType.equals("coin")) {
            title = "خرید " + prize + " سکه ";
        } else if (prizeType.equals("newChance")) {
            title = "خرید " + prize + " شانس مجدد ";
        } else if (prizeType.equals("goldenTicket")) {
            title = "خرید " + prize + " بلیط طلایی ";
        } else if (prizeType.equals("mix")) {
            title = "خرید 30 طلایی و 30 شانس";
        }
        Toast.makeText(this, "خرید با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show();
        try {
            if (prizeType.equals("coin")) {
                image = R.mipmap.newc;
            } else if (prizeType.equals("newChance")) {
                image = R.mipmap.jon;
            } else if (prizeType.equals("goldenTicket")) {
                image = R.mipmap.golden_ticket;
            } else if (prizeType.equals("mix")) {
                image = R.mipmap.mix;
            }
            if (fragmentManager == null)
                fragmentManager = getSupportFragmentManager();
            // " + vip" is appended to the title because confirming this dialog also raises the
            // client's VIP level.
            Prize_Dialog dialog = new Prize_Dialog(title + " + vip", message, R.mipmap.noche, image,
                    false, 0, true, false, new Prize_Dialog.PublicNoticeListener() {
                @Override
                public void onNoClicked() {

                }

                @Override
                public void onYesClicked() {

                }

                @Override
                public void onOkClicked() {
                    Toast.makeText(Froshgah_takhfif.this, "به موجودی شما اضافه شد.", Toast.LENGTH_SHORT).show();
                    // Points are scaled by type: 50 per coin, 40 per new chance and 60 per golden
                    // ticket, with a flat 3000 for mix. For example, 100 coins give 5000 points.
                    int point = 0;
                    if (prizeType.equals("coin")) {
                        Main.clients2.get(0).setCoin(Main.clients2.get(0).getCoin() + prize);
                        point = prize * 50;
                    } else if (prizeType.equals("newChance")) {
                        Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() + prize);
                        point = prize * 40;
                    } else if (prizeType.equals("goldenTicket")) {
                        Main.clients2.get(0).setGoldenTicket(Main.clients2.get(0).getGoldenTicket() + prize);
                        point = prize * 60;
                    } else if (prizeType.equals("mix")) {
                        Main.clients2.get(0).setGoldenTicket(Main.clients2.get(0).getGoldenTicket() + 30);
                        Main.clients2.get(0).setNewChance(Main.clients2.get(0).getNewChance() + 30);
                        point = 3000;
                    }
                    Main.clients2.get(0).setUserPoint(Main.clients2.get(0).getUserPoint() + point);
                    // VIP goes up by one for each confirmed purchase, whatever the product.
                    Main.clients2.get(0).setVip(Main.clients2.get(0).getVip() + 1);
                    // The updated client is posted first. Only after the server accepts it is the
                    // purchase record sent, and only after that is the client refreshed. A failure
                    // at any step stops the chain there and goes to the retry logic.
                    postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            Toast.makeText(Froshgah_takhfif.this, "امتیاز خرید محصول به حساب شما لحاظ گردید.", Toast.LENGTH_SHORT).show();
                            String market_str = "";
                            // Turns the numeric market code into the name stored with the
                            // purchase. An unlisted code leaves it empty.
                            if (MainActivity.market == 1) {
                                market_str = "Bazaar";
                            } else if (MainActivity.market == 2) {
                                market_str = "Myket";
                            } else if (MainActivity.market == 3) {
                                market_str = "Charkhone";
                            } else if (MainActivity.market == 4) {
                                market_str = "google";
                            }
                            // The detail text comes from SKU_PREMIUM; an unlisted SKU leaves it
                            // empty. coin_100 and coin_1002 share one label, because both ids sell
                            // the same 100-coin bundle.
                            String detail = "";
                            if (SKU_PREMIUM.equals("test1000"))
                                detail = "خرید تست چارخونه";
                            else if (SKU_PREMIUM.equals("coin_2"))
                                detail = "خرید 2 سکه";
                            else if (SKU_PREMIUM.equals("coin_5"))
                                detail = "خرید 5 سکه";
                            else if (SKU_PREMIUM.equals("coin_10"))
                                detail = "خرید 10 سکه";
                            else if (SKU_PREMIUM.equals("jon_2"))
                                detail = "خرید 2 شانس مجدد";
                            else if (SKU_PREMIUM.equals("jon_5"))
                                detail = "خرید 5 شانس مجدد";
                            else if (SKU_PREMIUM.equals("jon_20_new"))
                                detail = "خرید 20 شانس مجدد";
                            else if (SKU_PREMIUM.equals("golden_ticket_1"))
                                detail = "خرید 1 بلیط طلایی";
                            else if (SKU_PREMIUM.equals("golden_ticket_5"))
                                detail = "خرید 5 بلیط طلایی";
                            else if (SKU_PREMIUM.equals("golden_ticket_20"))
                                detail = "خرید 20 بلیط طلایی";
                            else if (SKU_PREMIUM.equals("golden_ticket_32"))
                                detail = "خرید32طلایی تخفیفی";
                            else if (SKU_PREMIUM.equals("jon_45"))
                                detail = "خرید45شانس تخفیفی";
                            else if (SKU_PREMIUM.equals("mix_30_30"))
                                detail = "خرید30طلایی و30شانس";
                            else if (SKU_PREMIUM.equals("coin_100") || SKU_PREMIUM.equals("coin_1002"))
                                detail = "خرید 100 سکه";

                            // The reference field is "ZP " followed by Main.ref, and the buyer
                            // field joins the name and username with an underscore.
                            PurchaseModel purchaseModel = new PurchaseModel("ZP " + Main.ref, detail, SKU_PREMIUM, price,
                                    Main.clients2.get(0).getToken(), Main.clients2.get(0).getName() + "_" + Main.clients2.get(0).getUsername(), market_str, Main.today);
                            postData("postPurchase", purchaseModel, new MethodFinished() {
                                @Override
                                public void onMethodFinished() {
                                    Toast.makeText(Froshgah_takhfif.this, "با تشکر از خرید شما. موفق باشید.", Toast.LENGTH_SHORT).show();
                                    getData("getClient2ByToken", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            Intent intent = new Intent("Sign");
                                            intent.setPackage(getApplicationContext().getPackageName());
                                            sendBroadcast(intent);
                                            // After the final refresh and broadcast, the user is
                                            // sent to the ChanceMashin screen.
                                            startActivity(new Intent(Froshgah_takhfif.this, ChanceMashin.class));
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
            });
            dialog.show(fragmentManager, "");

        } catch (Exception ignored) {

        }
    }

    /**
     * Sends model to the named server method inside a Progress_Dialog. It resets the shared retry
     * counter on success and hands errors to tryAgainMethod. isOpen and withDialog are passed
     * along only for retries; this dialog is shown in every case.
     */
    private void postData(String method, Object model, MethodFinished methodFinished, boolean isOpen, boolean withDialog) {
        try {
            if (fragmentManager == null)
                fragmentManager = getSupportFragmentManager();
            // Post-increment: the dialog receives the current attempt number and the shared
            // counter moves on. For example, a first call sends 0 and leaves 1 behind.
            Progress_Dialog dialog = new Progress_Dialog(method, model, MainActivity.tryCounter++);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // The counter is shared by all requests in the app through MainActivity, so it
                    // is reset on success, letting the next request start with a full set of
                    // retries.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The error callback may run off the UI thread, so the retry is moved onto it
                    // before any dialog work.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method, model, methodFinished, isOpen, withDialog);
                        }
                    });
                }
            });
            // Any exception while showing, for example after the activity has stopped, is
            // swallowed; in that case the callback is never called.
            dialog.show(fragmentManager, "DIALOG FRAGMENT");

        } catch (Exception ignored) {

        }
    }

    /**
     * Retries a failed post or get while MainActivity.tryCounter is below tryCounterLimit. Once
     * the limit is reached, it calls onTryFinished and shows a dialog that cannot be dismissed.
     * That dialog offers a manual retry, which resets the counter and repeats the same request.
     */
    private void tryAgainMethod(String method, String name, Object model, MethodFinished methodFinished, boolean isOpen, boolean withDialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The counter was already raised by the failed attempt, so each failure uses up
                // one retry. A method string other than "post" is retried as a get.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit && method.equals("post")) {
                    postData(name, model, methodFinished, isOpen, withDialog);
                } else if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(name, methodFinished, isOpen, withDialog);
                } else {
                    // The caller learns that automatic retries are over before the manual retry
                    // dialog appears.
                    methodFinished.onTryFinished();
                    try {
                        if (fragmentManager == null)
                            fragmentManager = getSupportFragmentManager();
                        TryAgain_Dialog dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true,
                                "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onNoClicked() {
                                // Leaving resets the counter, so a later request starts with a
                                // full set of automatic retries.
                                MainActivity.tryCounter = 0;
                            }

                            @Override
                            public void onYesClicked() {
                                // A manual retry resets the counter and repeats the request with
                                // the same name, model and callback.
                                MainActivity.tryCounter = 0;
                                if (method.equals("get"))
                                    getData(name, methodFinished, isOpen, withDialog);
                                else if (method.equals("post")) {
                                    postData(name, model, methodFinished, isOpen, withDialog);
                                }
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });
                        dialog.show(fragmentManager, "");
                        // Marked not cancelable, so the user has to choose one of the two buttons.
                        dialog.setCancelable(false);
                    } catch (Exception ignored) {

                    }
                }
            }
        });
    }

    /**
     * Fetches the named server data in a Progress_Dialog with the same counter and retry rules as
     * postData. The dialog is shown only when isOpen is true.
     */
    private void getData(String Name, MethodFinished methodFinished, boolean isOpen, boolean withDialog) {
        try {
            if (fragmentManager == null)
                fragmentManager = getSupportFragmentManager();
            Progress_Dialog dialog = new Progress_Dialog(Name, MainActivity.tryCounter++, withDialog);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // A get has no model, so a placeholder object is passed and ignored on retry.
                    tryAgainMethod("get", Name, new Object(), methodFinished, isOpen, withDialog);
                }
            });
            if (isOpen)
                dialog.show(fragmentManager, "Open");

        } catch (Exception ignored) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    private void progress() {

    }

    /**
     * Every button tap animates tv4, runs the pending-purchase check for the current market, and
     * then, for tv4 only, loads the bundle into the static sale fields and opens the payment
     * dialog.
     */
    @Override
    public void onClick(View v) {
        // tv4 is animated whichever view was tapped.
        StaticUtils.btnClickAnimate(tv4, this);

        lockPage();

        // Same market choice as in onCreate, repeated on each tap so an interrupted earlier sale
        // is verified before a new one starts.
        if (MainActivity.market != 4 && Main.switchToZp != 1) {
            if (MainActivity.market == 1 || MainActivity.market == 2) {
                checkUnSuccessPurchaseBM();
            }
        } else {
            checkUnSuccessPurchase();
        }

        switch (v.getId()) {
            case R.id.tv4:
                // All six sale fields are set before startKatlin, because the payment dialog, the
                // hash and the reward code read the statics rather than parameters. For example,
                // price 146000 is passed as a Long, and prize is set to 100 of type coin.
                SKU_PREMIUM = SKU_PREMIUM13;
                RC_REQUEST = RC_REQUEST13;
                prize = prize13;
                price = price13;
                prizeType = prizeType13;
                notice = notice13;
                startKatlin(Long.valueOf(price));
                break;
        }
    }

    /**
     * Callback for a dismiss event.
     */
    public interface CallBackListener {
        void onDismiss();
    }


    private void close_animate_out() {

    }

    /**
     * Has no body, so the lock step in onClick changes nothing; buttons are disabled by desableAll
     * when a countdown starts.
     */
    private void lockPage() {

    }


    /**
     * Hides the countdown overlay and enables the four buttons again. It is called at the end of
     * every verification branch in verifyDeveloperPayload and when the device is offline.
     */
    private void unLockPage() {


        lay_timer.setVisibility(View.GONE);
        enableAll();


    }


    /**
     * enableAll and desableAll toggle the same four views, so any new purchase button has to be
     * added to both.
     */
    private void enableAll() {
        discountGold.setEnabled(true);
        tv2.setEnabled(true);
        tv3.setEnabled(true);
        tv4.setEnabled(true);

    }

    private void desableAll() {
        discountGold.setEnabled(false);
        tv2.setEnabled(false);
        tv3.setEnabled(false);
        tv4.setEnabled(false);

    }


    /**
     * Recovery for the ZP payment route. It refreshes the client, and if the server-side det2 text
     * holds both the client token and "OK", it asks the server to verify the stored payment. On
     * "ok" it shows the reward dialog.
     */
    private boolean checkUnSuccessPurchase() {
        // One-element array so the nested callbacks can set the flag returned at the end.
        boolean[] purchase = {false};
        getData("getClient2ByToken", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Both markers must be present. A det2 with the token but no "OK", or the other
                // way round, skips verification without any message.
                if (Main.clients2.get(0).getDet2().contains(Main.clients2.get(0).getToken()) &&
                        Main.clients2.get(0).getDet2().contains("OK")) {

                    // Every field comes from Hawk, with empty defaults and 0 for the amount. The
                    // market name gets a "C" suffix to mark this as a recovery request.
                    PaymentZPModel paymentZPModel = new PaymentZPModel(Hawk.get("merchant_id", ""),
                            Hawk.get("amount", 0L), Hawk.get("authority", ""),
                            Hawk.get("market", "") + "C",
                            Hawk.get("pack", ""), Hawk.get("product", ""), Hawk.get("token_id", ""),
                            Hawk.get("h", ""), Hawk.get("token_user", ""), Hawk.get("name", ""),
                            Hawk.get("price", ""), Hawk.get("phone", ""),
                            Hawk.get("date", ""), Hawk.get("detail", ""));
                    postData("verifyZarinPalPayment", paymentZPModel, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {

                            if (MainActivity.isTest) {
                                Toast.makeText(Froshgah_takhfif.this, "verify " + Main.verificationResult, Toast.LENGTH_SHORT).show();

                            }
                            // The ZP verify reply counts as success only for the plain text "ok",
                            // not a hash. A reply starting with "nok" means no purchase was found,
                            // and anything else is shown as an unknown error.
                            if (Main.verificationResult.equals("ok")) {
                                purchase[0] = true;

                                // K is deleted on success, so the same recovered payment is not
                                // reported again.
                                Hawk.delete("K");

                                Toast.makeText(Froshgah_takhfif.this, "خرید  ناموفق با موفقیت اصلاح گردید.", Toast.LENGTH_SHORT).show();


                                getData("getClient2ByToken", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {


                                        Intent intent = new Intent("Sign");
                                        intent.setPackage(getApplicationContext().getPackageName());
                                        sendBroadcast(intent);
                                        // This table has no entries for coin53200, coin24200,
                                        // coin8800, coin4100, coin1800, coin650 or mix_30_30.
                                        // Those products reach the dialog here with prize 0 and an
                                        // empty type.
                                        String sku = Hawk.get("product", "");

                                        prize = 0;
                                        prizeType = "";

                                        switch (sku) {
                                            case "golden_ticket_20":
                                            case "star_20":
                                                prize = 20;
                                                prizeType = "goldenTicket";
                                                break;
                                            case "golden_ticket_32":
                                            case "star_32":
                                                prize = 32;
                                                prizeType = "goldenTicket";
                                                break;
                                            case "golden_ticket_1":
                                            case "star_1":
                                                prize = 1;
                                                prizeType = "goldenTicket";
                                                break;

                                            case "golden_ticket_5":
                                            case "star_5":
                                                prize = 5;
                                                prizeType = "goldenTicket";
                                                break;

                                            case "jon_2":
                                                prize = 2;
                                                prizeType = "newChance";
                                                break;
                                            case "jon_5":
                                                prize = 5;
                                                prizeType = "newChance";
                                                break;
                                            case "jon_20_new":
                                                prize = 20;
                                                prizeType = "newChance";
                                                break;
                                            case "jon_45":
                                                prize = 45;
                                                prizeType = "newChance";
                                                break;

                                            case "mix":
                                                prize = 0;
                                                prizeType = "mix";
                                                break;

                                            case "coin_2":
                                                prize = 2;
                                                prizeType = "coin";
                                                break;
                                            case "coin_5":
                                                prize = 5;
                                                prizeType = "coin";
                                                break;
                                            case "coin_10":
                                                prize = 10;
                                                prizeType = "coin";
                                                break;
                                            case "coin_100":
                                                prize = 100;
                                                prizeType = "coin";
                                                break;

                                        }
                                        // Shows the reward only. Balances are not changed on this
                                        // path, and the page is not unlocked here.
                                        makeHistoryPurchase();


                                    }


                                    @Override
                                    public void onTryFinished() {
                                    }
                                }, true, true);

                            } else if (Main.verificationResult.startsWith("nok")) {
                                Toast.makeText(Froshgah_takhfif.this, "خریدی یافت نشد. " + Main.verificationResult, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(Froshgah_takhfif.this, "خطای ناشناخته" + Main.verificationResult, Toast.LENGTH_SHORT).show();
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


        return purchase[0];
    }


    /**
     * Checks the pending marker saved by verifyDeveloperPayload for market codes 1 and 2, and
     * starts a re-verification when it is not empty.
     */
    private boolean checkUnSuccessPurchaseBM() {
        boolean[] purchase = {false};
        // The key holds the market name written before verification, not a token. An empty value
        // means no verification is waiting.
        String purchaseToken = Hawk.get("haveNeedCheck", "");
        if (purchaseToken.equals("")) {
            if (MainActivity.isTest)
                Toast.makeText(this, "purchase not found for bazaar myket", Toast.LENGTH_SHORT).show();
        } else {
            verifyDeveloperPayloadUnSuccessPurchaseBM("");
        }
        return purchase[0];
    }


    /**
     * Re-sends a stored purchase to verifyDeveloperPayload using only the values saved in Hawk. It
     * uses the same countdown overlay as a live sale and removes the pending marker once the
     * server answers.
     */
    private void verifyDeveloperPayloadUnSuccessPurchaseBM(String purchaseToken) {
        StaticUtils.sha256(Main.clients2.get(0).getToken() + "&" + MainActivity.SCRT + "&" + Froshgah_takhfif.SKU_PREMIUM + "&" + Hawk.get("token_id", ""));

        // The overlay and the isTimerActive guard work as in verifyDeveloperPayload, so a live
        // verification already counting down suppresses this countdown.
        isRecevedResult = false;
        if (!isTimerActive) {
            isTimerActive = true;
            desableAll();
            lay_timer.setVisibility(View.VISIBLE);
            final int[] timer = {8};
            tv_timer.setText(String.valueOf(timer[0]));
            tv_pm.setText("استعلام خرید ..");
            countDown = new CountDownTimer(8000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timer[0]--;
                    tv_timer.setText(String.valueOf(timer[0]));
                    if (isRecevedResult) {
                        onFinish();
                        countDown.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    if (isRecevedResult) {
                        lay_timer.setVisibility(View.GONE);
                        isTimerActive = false;
                        enableAll();
                        YoYo.with(Techniques.ZoomInDown).duration(500).repeat(0).onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                lay_timer.setVisibility(View.GONE);
                            }
                        }).playOn(lay_timer);
                    }
                }
            }.start();
        }


        Main.clients2.get(0).getUsername().isEmpty();

        // The market name gets a ".C" suffix to mark this as a recovery request. The hash, token
        // and price are the ones saved during the original sale.
        PaymentModel paymentModel = new PaymentModel(Hawk.get("market", "") + ".C", Hawk.get("pack", ""),
                Hawk.get("product", ""), Hawk.get("token_id", ""), Hawk.get("h", ""),
                Hawk.get("token_user", ""), Hawk.get("name", ""), Hawk.get("price", ""),
                Hawk.get("phone", ""), Hawk.get("date", ""), Hawk.get("detail", ""));

        postData("verifyDeveloperPayload", paymentModel, new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // The marker is cleared on any answer, success or error. Only a network failure
                // leaves it for the next check.
                Hawk.delete("haveNeedCheck");
                Toast.makeText(Froshgah_takhfif.this, "payment result" + Main.verificationResult, Toast.LENGTH_SHORT).show();
                // Unlike the live path, success here is the plain text "ok" rather than the hash.
                if (Main.verificationResult.equals("ok")) {

                    getData("getClient2ByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {

                            Intent intent = new Intent("Sign");
                            intent.setPackage(getApplicationContext().getPackageName());
                            sendBroadcast(intent);
                            String sku = Hawk.get("product", "");
                            prize = 0;
                            prizeType = "";
                            // This table has no mix_30_30 entry, so that product reaches the
                            // dialog with prize 0 and an empty type.
                            switch (sku) {
                                case "golden_ticket_20":
                                case "star_20":
                                    prize = 20;
                                    prizeType = "goldenTicket";
                                    break;
                                case "golden_ticket_32":
                                case "star_32":
                                    prize = 32;
                                    prizeType = "goldenTicket";
                                    break;
                                case "golden_ticket_1":
                                case "star_1":
                                    prize = 1;
                                    prizeType = "goldenTicket";
                                    break;

                                case "golden_ticket_5":
                                case "star_5":
                                    prize = 5;
                                    prizeType = "goldenTicket";
                                    break;
                                case "coin53200":
                                    prize = 53200;
                                    prizeType = "coin";
                                    break;

                                case "coin24200":
                                    prize = 24200;
                                    prizeType = "coin";
                                    break;
                                case "coin8800":
                                    prize = 8800;
                                    prizeType = "coin";
                                    break;
                                case "coin4100":
                                    prize = 4100;
                                    prizeType = "coin";
                                    break;
                                case "coin1800":
                                    prize = 1800;
                                    prizeType = "coin";
                                    break;
                                case "coin650":
                                    prize = 650;
                                    prizeType = "coin";
                                    break;


                                case "jon_2":
                                    prize = 2;
                                    prizeType = "newChance";
                                    break;
                                case "jon_5":
                                    prize = 5;
                                    prizeType = "newChance";
                                    break;
                                case "jon_20_new":
                                    prize = 20;
                                    prizeType = "newChance";
                                    break;
                                case "jon_45":
                                    prize = 45;
                                    prizeType = "newChance";
                                    break;

                                case "mix":
                                    prize = 0;
                                    prizeType = "mix";
                                    break;

                                case "coin_2":
                                    prize = 2;
                                    prizeType = "coin";
                                    break;
                                case "coin_5":
                                    prize = 5;
                                    prizeType = "coin";
                                    break;
                                case "coin_10":
                                    prize = 10;
                                    prizeType = "coin";
                                    break;
                                case "coin_100":
                                    prize = 100;
                                    prizeType = "coin";
                                    break;


                            }

                            makeHistoryPurchase();


                        }


                        @Override
                        public void onTryFinished() {
                        }
                    }, true, true);

                    // The page is unlocked right away, while the refresh above is still running.
                    unLockPage();
                } else if (Main.verificationResult.equals("Error404")) {
                    // Error codes here are matched without a space, such as Error404. 401, 407,
                    // 408 and any unknown reply keep the K entry; the listed others delete it.
                    Hawk.delete("K");
                    unLockPage();

                } else if (Main.verificationResult.equals("Error400")) {
                    Hawk.delete("K");
                    unLockPage();
                } else if (Main.verificationResult.equals("Error401")) {
                    unLockPage();
                } else if (Main.verificationResult.equals("Error402")) {
                    Hawk.delete("K");
                    unLockPage();
                } else if (Main.verificationResult.equals("Error403")) {
                    Hawk.delete("K");
                    unLockPage();
                } else if (Main.verificationResult.equals("Error405")) {
                    Hawk.delete("K");
                    unLockPage();
                } else if (Main.verificationResult.equals("Error406")) {
                    Hawk.delete("K");
                    unLockPage();
                } else if (Main.verificationResult.equals("Error407")) {
                    unLockPage();
                } else if (Main.verificationResult.equals("Error408")) {
                    unLockPage();
                } else if (Main.verificationResult.equals("Error409")) {
                    Hawk.delete("K");
                    unLockPage();
                } else {
                    unLockPage();
                }


            }

            @Override
            public void onTryFinished() {
            }
        }, true, true);
    }



    /**
     * Opens the payment dialog for the current SKU and price when the device is online, and routes
     * each status string it reports. "OK" starts token verification, "zp disconnect" and "zp
     * connect" run the ZP checks, and the other statuses are only toasted or logged.
     */
    private void startKatlin(long p) {
        // The static notice key is turned into the label shown in the dialog. For the bundle here,
        // "100coin" becomes the 100-coin label with a 35% discount.
        String notice = setNotice(Froshgah_takhfif.notice);
        // The long is narrowed to int for the dialog. 146000 fits easily.
        int price = (int) p;
        if (hasInternetConnection()) {
            DialogPayment dialogPayment = DialogPayment.Companion.newInstance(SKU_PREMIUM, price, notice, new DialogPayment.Interaction() {
                @Override
                public void onChangeName(String v, String token) {
                    // Every status string is toasted before it is handled, including the ones that
                    // need no further action.
                    Toast.makeText(Froshgah_takhfif.this, "" + v, Toast.LENGTH_SHORT).show();

                    if (v.equals("OK")) {
                        // The token from the dialog is verified with the server. The listener's
                        // result is not what credits the purchase; verifyDeveloperPayload does
                        // that itself.
                        verifyDeveloperPayload(token, new OnResultListener() {
                            @Override
                            public void onResult(String result) {
                                Toast.makeText(Froshgah_takhfif.this, "verifyDeveloperPayload", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (v.equals("error consumption")) {
                    } else if (v.equals("before purchase")) {
                    } else if (v.equals("error in last purchase")) {
                    } else if (v.equals("error in purchase")) {
                    } else if (v.equals("cancle")) {
                    } else if (v.equals("zp success")) {
                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp success");
                    } else if (v.equals("zp disconnect")) {
                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp disconnect");
                        // After a disconnect the app cannot know whether payment finished, so it
                        // refreshes the client and verifies with the server only when det2 shows
                        // both the token and "OK".
                        getData("getClient2ByToken", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                if (Main.clients2.get(0).getDet2().contains(Main.clients2.get(0).getToken()) &&
                                        Main.clients2.get(0).getDet2().contains("OK")) {

                                    // Same request as checkUnSuccessPurchase but without the "C"
                                    // suffix on the market name, so the server sees it as a live
                                    // sale rather than a recovery.
                                    PaymentZPModel paymentZPModel = new PaymentZPModel(Hawk.get("merchant_id", ""),
                                            Hawk.get("amount", 0L), Hawk.get("authority", ""),
                                            Hawk.get("market", ""), Hawk.get("pack", ""), Hawk.get("product", ""), Hawk.get("token_id", ""),
                                            Hawk.get("h", ""), Hawk.get("token_user", ""), Hawk.get("name", ""), Hawk.get("price", ""), Hawk.get("phone", ""),
                                            Hawk.get("date", ""), Hawk.get("detail", ""));
                                    postData("verifyZarinPalPayment", paymentZPModel, new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {

                                            if (MainActivity.isTest) {
                                                Toast.makeText(Froshgah_takhfif.this, "verify " + Main.verificationResult, Toast.LENGTH_SHORT).show();

                                            }
                                            // On "ok", the client is refreshed before the reward
                                            // is mapped, the dialog is shown and the page is
                                            // unlocked. The "nok" and unknown replies show a toast
                                            // but leave the page locked.
                                            if (Main.verificationResult.equals("ok")) {

                                                getData("getClient2ByToken", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {


                                                        Toast.makeText(Froshgah_takhfif.this, "خرید با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                                                        Intent intent = new Intent("Sign");
                                                        intent.setPackage(getApplicationContext().getPackageName());
                                                        sendBroadcast(intent);
                                                        String sku = Hawk.get("product", "");
                                                        prize = 0;
                                                        prizeType = "";
                                                        switch (sku) {
                                                            case "golden_ticket_20":
                                                            case "star_20":
                                                                prize = 20;
                                                                prizeType = "goldenTicket";
                                                                break;
                                                            case "golden_ticket_32":
                                                            case "star_32":
                                                                prize = 32;
                                                                prizeType = "goldenTicket";
                                                                break;
                                                            case "golden_ticket_1":
                                                            case "star_1":
                                                                prize = 1;
                                                                prizeType = "goldenTicket";
                                                                break;

                                                            case "golden_ticket_5":
                                                            case "star_5":
                                                                prize = 5;
                                                                prizeType = "goldenTicket";
                                                                break;
                                                            case "coin53200":
                                                                prize = 53200;
                                                                prizeType = "coin";
                                                                break;

                                                            case "coin24200":
                                                                prize = 24200;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin8800":
                                                                prize = 8800;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin4100":
                                                                prize = 4100;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin1800":
                                                                prize = 1800;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin650":
                                                                prize = 650;
                                                                prizeType = "coin";
                                                                break;

                                                            case "jon_2":
                                                                prize = 2;
                                                                prizeType = "newChance";
                                                                break;
                                                            case "jon_5":
                                                                prize = 5;
                                                                prizeType = "newChance";
                                                                break;
                                                            case "jon_20_new":
                                                                prize = 20;
                                                                prizeType = "newChance";
                                                                break;
                                                            case "jon_45":
                                                                prize = 45;
                                                                prizeType = "newChance";
                                                                break;

                                                            case "mix":
                                                            case "mix_30_30":
                                                                prize = 0;
                                                                prizeType = "mix";
                                                                break;

                                                            case "coin_2":
                                                                prize = 2;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin_5":
                                                                prize = 5;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin_10":
                                                                prize = 10;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin_100":
                                                                prize = 100;
                                                                prizeType = "coin";
                                                                break;

                                                        }
                                                        makeHistoryPurchase();
                                                        unLockPage();
                                                    }

                                                    @Override
                                                    public void onTryFinished() {
                                                    }
                                                }, true, true);


                                            } else if (Main.verificationResult.startsWith("nok")) {
                                                Toast.makeText(Froshgah_takhfif.this, "خریدی یافت نشد. " + Main.verificationResult, Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(Froshgah_takhfif.this, "خطای ناشناخته" + Main.verificationResult, Toast.LENGTH_SHORT).show();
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


                    } else if (v.equals("zp connect")) {
                        // On a reconnect, the same server-side recovery check used on screen start
                        // is run.
                        checkUnSuccessPurchase();
                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp connect");
                    } else if (v.equals("zp failure")) {
                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp failure");
                    }

                }
            }, "froshgah_takh");
            // The dialog is shown with the activity's own fragment manager rather than the cached
            // field.
            dialogPayment.show(getSupportFragmentManager(), "dialogPay");
        } else {
            // Without a connection, no dialog opens and the page is unlocked straight away, so the
            // buttons do not stay disabled.
            Toast.makeText(this, "برای خرید باید به اینترنت وصل باشید", Toast.LENGTH_SHORT).show();
            unLockPage();
        }
    }

    /**
     * Maps a notice key to the Persian product label shown in the payment dialog. Any key not
     * listed returns a generic product label.
     */
    private String setNotice(String notice) {
        if (notice.equals("1000coin")) {
            return "خزانه سکه (1000 سکه) 30% تخفیف";
        } else if (notice.equals("500coin")) {
            return "بانک سکه (500 سکه) 28% تخفیف";
        } else if (notice.equals("200coin")) {
            return "گنج سکه (200 سکه) 20% تخفیف";
        } else if (notice.equals("80coin")) {
            return "کوزه سکه (80 سکه) 20% تخفیف";
        } else if (notice.equals("18coin")) {
            return "18 سکه";
        }


        else if (notice.equals("500heart")) {
            return "خزانه قلب (500 قلب) 34% تخفیف";
        } else if (notice.equals("250heart")) {
            return "بانک قلب (250 قلب) 28% تخفیف";
        } else if (notice.equals("100heart")) {
            return "گنجینه قلب (100 قلب) 20% تخفیف";
        } else if (notice.equals("35heart")) {
            return "ضربان قلب (35 قلب) 10% تخفیف";
        } else if (notice.equals("10heart")) {
            return "بسته 10 قلب";
        } else if (notice.equals("2coin")) {
            return "خرید 2 سکه";
        } else if (notice.equals("5coin")) {
            return "خرید 5 سکه";
        } else if (notice.equals("10coin")) {
            return "خرید 10 سکه";
        } else if (notice.equals("2newChance")) {
            return "خرید 2 شانس مجدد";
        } else if (notice.equals("5newChance")) {
            return "خرید 5 شانس مجدد";
        } else if (notice.equals("20newChance")) {
            return "خرید 20 شانس مجدد";
        } else if (notice.equals("1goldenTicket")) {
            return "خرید 1 بلیط طلایی";
        } else if (notice.equals("5goldenTicket")) {
            return "خرید 5 بلیط طلایی";
        } else if (notice.equals("20goldenTicket")) {
            return "خرید 20 بلیط طلایی";
        } else if (notice.equals("32goldenTicket")) {
            return "خرید 32 بلیط طلایی (20% تخفیف)";
        } else if (notice.equals("45newChance")) {
            return "خرید 45 شانس مجدد (20% تخفیف)";
        } else if (notice.equals("30goldenTicket30newChance")) {
            return "خرید 30 بلیط طلایی و 30 شانس مجدد (28% تخفیف)";
        } else if (notice.equals("100coin")) {
            // The key this screen uses: 100 coins plus a wheel gift, marked as 35% off.
            return "خرید 100 سکه و هدیه گردونه (35% تخفیف)";
        } else {
            // Fallback for an empty or unknown notice, so the dialog always has some text to show.
            return "محصول";
        }
    }
}
