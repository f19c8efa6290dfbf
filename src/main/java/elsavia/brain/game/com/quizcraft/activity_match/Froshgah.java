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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elsavia.brain.game.com.gamegap.DialogPayment;
import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_is_test.ComActivityBazaar;
import elsavia.brain.game.com.quizcraft.activity_is_test.ComActivityMyket;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.PaymentModel;
import elsavia.brain.game.com.quizcraft.model_match.PaymentZPModel;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;

/**
 * Serves as the click listener for all twelve product tiles, so a single onClick decides the tier
 * by view id. iv_close has its own anonymous listener instead, and desableAll never touches it,
 * which keeps closing possible while the tiles are turned off during a verification.
 */
public class Froshgah extends ActivityEnhanced implements View.OnClickListener {
    /**
     * Tier constants come in matching sets of price, prize, prizeType, request code, notice key
     * and SKU, all numbered alike, and onClick copies one set into the static working fields. For
     * example, tier 1 charges 4500, grants 2 of type "coin" and uses the notice key "2coin". The
     * price goes to the payment dialog and into the saved purchase request as text, while prize
     * and prizeType decide what is credited and how the prize dialog is labelled.
     */
    private static final int price0 = 1000;
    private static final int prize0 = 1;
    private static final int price1 = 4500;
    private static final int prize1 = 2;
    private static final int price2 = 10000;
    private static final int prize2 = 5;
    private static final int price3 = 18000;
    private static final int prize3 = 10;
    /**
     * prizeType values are compared with equals in the crediting, labelling and icon code, so only
     * "coin", "newChance", "goldenTicket" and "mix" have an effect there. Any other text would
     * credit nothing, give an empty notice and leave the icon at 0.
     */
    private static final String prizeType0 = "goldenTicket";
    private static final String prizeType1 = "coin";
    private static final String prizeType2 = "coin";
    private static final String prizeType3 = "coin";
    /**
     * Request codes run from 2000 to 2012 in step with the tier number, and onClick copies the
     * chosen one into RC_REQUEST together with the rest of the tier.
     */
    private static final int RC_REQUEST0 = 2000;
    private static final int RC_REQUEST1 = 2001;
    private static final int RC_REQUEST2 = 2002;
    private static final int RC_REQUEST3 = 2003;
    /**
     * Notice keys join the amount and the prize type, for example "10coin" for tier 3. setNotice
     * turns the key held in the static notice field into the label passed to the payment dialog,
     * so a key with no branch there falls back to the generic label.
     */
    private static final String notice0 = "1goldenTicket";
    private static final String notice1 = "2coin";
    private static final String notice2 = "5coin";
    private static final String notice3 = "10coin";
    /**
     * SKU_PREMIUM0 is compared against SKU_PREMIUM when makeHistoryPurchaseForCharkhoneAndIranApps
     * picks the comment for the posted purchase record.
     */
    private static final String SKU_PREMIUM0 = "test1000";
    /**
     * Tiers 4 to 6 sell newChance in packs of 2, 5 and 20 for 5600, 12800 and 49800. Their SKUs
     * appear in the post-verification switch as "jon_2", "jon_5" and "jon_20_new" with the same
     * amounts, so the prize dialog shows the count that was bought.
     */
    private static final int price4 = 5600;
    private static final int prize4 = 2;
    private static final String prizeType4 = "newChance";
    private static final String notice4 = "2newChance";
    private static final int RC_REQUEST4 = 2004;
    private static final String SKU_PREMIUM4 = "jon_2";
    private static final int price5 = 12800;
    private static final int prize5 = 5;
    private static final String prizeType5 = "newChance";
    private static final String notice5 = "5newChance";
    private static final int RC_REQUEST5 = 2005;
    private static final String SKU_PREMIUM5 = "jon_5";
    private static final int price6 = 49800;
    private static final int prize6 = 20;
    private static final String prizeType6 = "newChance";
    private static final String notice6 = "20newChance";
    private static final int RC_REQUEST6 = 2006;
    private static final String SKU_PREMIUM6 = "jon_20_new";
    /**
     * Tiers 7 to 9 sell goldenTicket in packs of 1, 5 and 20. notice7 holds the same text as
     * notice0, so setNotice reaches the notice0 branch for the goldT1 tile and shows the
     * one-ticket label from there.
     */
    private static final int price7 = 4000;
    private static final int prize7 = 1;
    private static final String prizeType7 = "goldenTicket";
    private static final String notice7 = "1goldenTicket";
    private static final int RC_REQUEST7 = 2007;
    private static final String SKU_PREMIUM7 = "golden_ticket_1";
    private static final int price8 = 19200;
    private static final int prize8 = 5;
    private static final String prizeType8 = "goldenTicket";
    private static final String notice8 = "5goldenTicket";
    private static final int RC_REQUEST8 = 2008;
    private static final String SKU_PREMIUM8 = "golden_ticket_5";
    private static final int price9 = 71200;
    private static final int prize9 = 20;
    private static final String prizeType9 = "goldenTicket";
    private static final String notice9 = "20goldenTicket";
    private static final int RC_REQUEST9 = 2009;
    private static final String SKU_PREMIUM9 = "golden_ticket_20";
    /**
     * Tiers 10 and 11 share the price 100000 but grant different things: 32 goldenTicket for the
     * discountGold tile and 45 newChance for the discountChane tile. 100000 still fits the int
     * cast made in startKatlin.
     */
    private static final int price10 = 100000;
    private static final int prize10 = 32;
    private static final String prizeType10 = "goldenTicket";
    private static final String notice10 = "32goldenTicket";
    private static final int RC_REQUEST10 = 2010;
    private static final String SKU_PREMIUM10 = "golden_ticket_32";
    private static final int price11 = 100000;
    private static final int prize11 = 45;
    private static final String prizeType11 = "newChance";
    private static final String notice11 = "45newChance";
    private static final int RC_REQUEST11 = 2011;
    private static final String SKU_PREMIUM11 = "jon_45";
    /**
     * Tier 12 is the mixed pack. prize12 is 60, the sum of its two parts, but the crediting code
     * ignores prize for type "mix" and adds a fixed 30 goldenTicket and 30 newChance instead. The
     * post-verification switch sets prize to 0 for "mix_30_30".
     */
    private static final int price12 = 150000;
    private static final int prize12 = 60;
    private static final String prizeType12 = "mix";
    private static final String notice12 = "30goldenTicket30newChance";
    private static final int RC_REQUEST12 = 2012;
    private static final String SKU_PREMIUM12 = "mix_30_30";
    /**
     * TAG labels the Log.i lines written for the "zp" status texts handled in startKatlin.
     */
    private static final String TAG = "aaaaa";
    /**
     * phoneRegister is set to the client's username right before the "isRegister" or "isRegisterM"
     * request is made. isRegister is only read in this class, after that request finishes, and the
     * value "NOT" opens the registration activity for the current market.
     */
    public static String phoneRegister;
    public static String isRegister;
    /**
     * SKU_PREMIUM holds the SKU of the tile tapped last and stays "-----" until a tile is chosen.
     * Because it is static, it keeps its value across instances of this activity within one
     * process. verifyDeveloperPayload hashes it both when sending and again when checking the
     * reply, so it must stay the same while a verification is in flight; desableAll supports that
     * by turning the tiles off.
     */
    private static String SKU_PREMIUM = "-----";
    /**
     * The three coin SKUs are not final because onCreate swaps them for the "coin__" spellings
     * when MainActivity.market is 3.
     */
    private static String SKU_PREMIUM1 = "coin_2";
    private static String SKU_PREMIUM2 = "coin_5";
    private static String SKU_PREMIUM3 = "coin_10";
    /**
     * These are static working copies of the chosen tier, so every callback sees the same values.
     * onClick fills them before startKatlin. Each post-verification switch then overwrites prize
     * and prizeType from the SKU stored in Hawk, so after a confirmed purchase they describe the
     * stored product rather than the tile last tapped.
     */
    private static int RC_REQUEST;
    private static String prizeType = "";
    private static int price = 0;
    private static int prize = 0;
    private static String notice = "";
    /**
     * Filled lazily with getSupportFragmentManager by each method that shows a dialog, so
     * whichever runs first sets it and the rest reuse it.
     */
    FragmentManager fragmentManager;
    private ProgressBar progress;
    /**
     * isRecevedResult is cleared before each verification and read on every countdown tick. The
     * timer hides the overlay by itself only when this flag is true.
     */
    private boolean isRecevedResult = false;
    /**
     * isTimerActive stops a second countdown overlay from starting while one is already shown. The
     * timer's finish handler clears it once a result has been flagged.
     */
    private boolean isTimerActive = false;
    private CountDownTimer countDownTimer;
    private TextView tv_timer, tv_pm;
    private RelativeLayout lay_timer;
    /**
     * countDown keeps a reference to the live timer so that its own onTick can cancel it.
     */
    private CountDownTimer countDown;
    private ImageView discountGold, discountChane, discountMix, iv_close,
            coin2, coin5, coin10,
            goldT1, goldT5, goldT20,
            jon2, jon5, jon20,
            tv_title0;
    TextView tv_diamond;
    TextView tv_userCoin;
    private AnimationDrawable animationDrawable;
    private boolean mIsPremium = true;
    private boolean javab_server = false;
    private ProgressDialog nDialog;
    private boolean bo = false;
    private boolean isInstaledStore = false;
    private boolean isLock = false;
    private Handler handler;
    /**
     * result and sku_ hold the "result" and "sku" query parameters of the URI that launched the
     * activity, when such a URI is present.
     */
    String result;
    String sku_;
    /**
     * These are the balance views for the three currencies. updateRes writes the first client's
     * counts into them.
     */
    TextView tv_goldenTicket, tv_coin, tv_newChance;

    /**
     * Builds the screen in three stages. It first handles a launch URI that reports a finished
     * payment, then looks up and wires the views, and finally resends any pending purchase for the
     * current market. The URI branch and the final check both start server calls whose results
     * arrive later through MethodFinished callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_froshgah);
        // Pads the root view R.id.rv by the system bar insets and returns CONSUMED, so the insets
        // are not passed on to children that would pad themselves a second time.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // A launch URI carries the outcome of an external payment. Its "result" parameter is
        // tested with contains("nok") before equals("ok"). So "nok" anywhere in the text gives the
        // no-purchase toast, only the exact text "ok" goes on, and any other value does nothing
        // here.
        Uri data = getIntent().getData();
        if (data != null) {


            result = data.getQueryParameter("result");

            if (result.contains("nok")) {
                Toast.makeText(this, "خریدی یافت نشد.", Toast.LENGTH_SHORT).show();
            } else if (result.equals("ok")) {
                sku_ = data.getQueryParameter("sku");

                // The first "getClient2ByToken" fetch refreshes Main.clients2, so the check below
                // reads the server's current copy of det2 rather than a stale one.
                getData("getClient2ByToken", new MethodFinished() {

                    @Override
                    public void onMethodFinished() {
                        // A purchase counts as confirmed only when det2 contains both the client's
                        // own token and "OK". With a token "T1", a det2 such as "T1 OK" passes
                        // while "T2 OK" fails. When the check fails, this branch shows nothing and
                        // leaves the page as it is.
                        if (result.equals("ok")
                                && Main.clients2.get(0).getDet2().contains(Main.clients2.get(0).getToken())
                                && Main.clients2.get(0).getDet2().contains("OK")) {
                            //ازش بخواد بخونه رکورد اجی اپ رو.
                            getData("getClient2ByToken", new MethodFinished() {

                                @Override
                                public void onTryFinished() {

                                }

                                @Override
                                public void onMethodFinished() {
                                    Toast.makeText(Froshgah.this, "خرید با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                                    // setPackage limits the "Sign" broadcast to this app's own
                                    // package, so only its own receivers get it.
                                    Intent intent = new Intent("Sign");
                                    intent.setPackage(getApplicationContext().getPackageName());
                                    sendBroadcast(intent);
                                    // On this path the balances shown come from the second
                                    // refetch, because nothing here adds to them locally;
                                    // updateRes only copies whatever the server record holds.
                                    updateRes();
                                    //############### find SKU and makeHistory Purchase ##################
                                    String sku = Hawk.get("product", "");
                                    // The product key comes from Hawk, where
                                    // verifyDeveloperPayload stored it; with nothing saved, the
                                    // default "" matches no case. prize and prizeType are reset
                                    // first, so an unknown SKU leaves 0 and "", and
                                    // makeHistoryPurchase then shows an empty notice with icon 0.
                                    prize = 0;
                                    prizeType = "";
                                    String sku00 = sku;
                                    // Maps the stored SKU to what it grants. For example,
                                    // "golden_ticket_5" and "star_5" both give 5 of
                                    // "goldenTicket", and "jon_45" gives 45 of "newChance". The
                                    // "mix" entries set prize to 0 because the mixed pack's label
                                    // and credit use fixed counts of 30. The "coin__" spellings
                                    // used on market 3 have no case here and keep the reset
                                    // values.
                                    switch (sku00) {
                                        case "coin24200":
                                            prize = 24200;
                                            prizeType = "coin";
                                            break;
                                        case "coin53200":
                                            prize = 53200;
                                            prizeType = "coin";
                                            break;
                                        case "coin1800":
                                            prize = 1800;
                                            prizeType = "coin";
                                            break;
                                        case "coin4100":
                                            prize = 4100;
                                            prizeType = "coin";
                                            break;
                                        case "coin8800":
                                            prize = 8800;
                                            prizeType = "coin";
                                            break;
                                        case "coin650":
                                            prize = 650;
                                            prizeType = "coin";
                                            break;
                                        case "coin_100":
                                            prize = 100;
                                            prizeType = "coin";
                                            break;
                                        case "golden_ticket_1":
                                        case "star_1":
                                            prize = 1;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "jon_2":
                                            prize = 2;
                                            prizeType = "newChance";
                                            break;
                                        case "coin_2":
                                            prize = 2;
                                            prizeType = "coin";
                                            break;
                                        case "jon_5":
                                            prize = 5;
                                            prizeType = "newChance";
                                            break;
                                        case "golden_ticket_5":
                                        case "star_5":
                                            prize = 5;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "coin_5":
                                            prize = 5;
                                            prizeType = "coin";
                                            break;
                                        case "coin_10":
                                            prize = 10;
                                            prizeType = "coin";
                                            break;
                                        case "jon_20_new":
                                            prize = 20;
                                            prizeType = "newChance";
                                            break;
                                        case "golden_ticket_20":
                                        case "star_20":
                                            prize = 20;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "jon_45":
                                            prize = 45;
                                            prizeType = "newChance";
                                            break;
                                        case "golden_ticket_32":
                                        case "star_32":
                                            prize = 32;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "mix_30_30":
                                            prize = 0;
                                            prizeType = "mix";
                                            break;
                                        case "mix":
                                            prize = 0;
                                            prizeType = "mix";
                                            break;
                                    }

                                    // makeHistoryPurchase reads prize and prizeType, so it has to
                                    // come after the switch that sets them.
                                    makeHistoryPurchase();
                                    //#####################
                                    unLockPage();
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
        // Market code 3 uses different coin SKUs. Because the fields are static, the swap stays in
        // effect for later instances of this activity in the same process.
        if (MainActivity.market == 3) {
            SKU_PREMIUM1 = "coin__2";
            SKU_PREMIUM2 = "coin__5";
            SKU_PREMIUM3 = "coin__10";
        }

        tv_goldenTicket = findViewById(R.id.tv_goldenTicket);
        tv_coin = findViewById(R.id.tv_coin);
        tv_newChance = findViewById(R.id.tv_newChance);
        // updateRes writes into the three views just looked up, so it can only run after those
        // lookups.
        updateRes();

        progress = findViewById(R.id.progress);
        tv_timer = findViewById(R.id.tv_timer);
        tv_pm = findViewById(R.id.tv_pm);
        lay_timer = findViewById(R.id.lay_timer);
        discountGold = findViewById(R.id.discountGold);
        discountChane = findViewById(R.id.discountChane);
        discountMix = findViewById(R.id.discountMix);
        iv_close = findViewById(R.id.iv_close);
        goldT1 = findViewById(R.id.goldT1);
        goldT5 = findViewById(R.id.goldT5);
        goldT20 = findViewById(R.id.goldT20);
        jon2 = findViewById(R.id.jon2);
        jon5 = findViewById(R.id.jon5);
        jon20 = findViewById(R.id.jon20);
        coin2 = findViewById(R.id.coin2);
        coin5 = findViewById(R.id.coin5);
        coin10 = findViewById(R.id.coin10);
        tv_title0 = findViewById(R.id.tv_title0);

        // Coin tiles are made visible only when the first general-info record has isActiveCoin
        // equal to 1. Otherwise they keep whatever visibility the layout gives them.
        if (Main.generalInfoModels.get(0).getIsActiveCoin() == 1) {
            coin2.setVisibility(View.VISIBLE);
            coin5.setVisibility(View.VISIBLE);
            coin10.setVisibility(View.VISIBLE);
        }

        // Every tile shares onClick, which picks the tier by view id.
        discountGold.setOnClickListener(this);
        discountChane.setOnClickListener(this);
        discountMix.setOnClickListener(this);
        goldT1.setOnClickListener(this);
        goldT5.setOnClickListener(this);
        goldT20.setOnClickListener(this);
        jon2.setOnClickListener(this);
        jon5.setOnClickListener(this);
        jon20.setOnClickListener(this);
        coin2.setOnClickListener(this);
        coin5.setOnClickListener(this);
        coin10.setOnClickListener(this);

        // Closing plays the click animation and sends "Sign" with FromFroshgah set to "1", so
        // receivers can tell the shop was left, then finishes the activity.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(iv_close, Froshgah.this);
                //##################### out #######################
                close_animate_out();
                //#################################################
                Intent intent = new Intent("Sign");
                intent.putExtra("FromFroshgah", "1");
                intent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(intent);
                finish();
            }
        });

        // Resends a pending purchase on start. Market 4, or switchToZp equal to 1, takes
        // checkUnSuccessPurchase; market 1 or 2 takes checkUnSuccessPurchaseBM; other markets skip
        // both. switchToZp is tested first, so it overrides markets 1 and 2.
        if (MainActivity.market == 4 || Main.switchToZp == 1) {
            checkUnSuccessPurchase();
        } else if (MainActivity.market == 1 || MainActivity.market == 2) {
            checkUnSuccessPurchaseBM();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    /**
     * Back sends the same "Sign" broadcast with FromFroshgah "1" as the close button, so receivers
     * get the same signal whichever way the screen is left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StaticUtils.btnClickAnimate(iv_close, this);
        //##################### out #######################
        close_animate_out();
        //#################################################
        Intent intent = new Intent("Sign");
        intent.putExtra("FromFroshgah", "1");
        intent.setPackage(getApplicationContext().getPackageName());
        sendBroadcast(intent);
        finish();
    }

    /**
     * Changes the margins only when the view's layout params are MarginLayoutParams; for any other
     * kind it does nothing. requestLayout makes the new margins take effect on the next layout
     * pass.
     */
    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Centres the view's pivot for scale and rotation. The work is posted to the view's queue so
     * that it runs after layout, when getWidth and getHeight hold real sizes. Integer division
     * applies, so a 101-pixel width gives a pivot of 50.
     */
    private void setPivote(View v) {
        v.post(new Runnable() {
            @Override
            public void run() {
                v.setPivotX(v.getWidth() / 2);
                v.setPivotY(v.getHeight() / 2);
            }
        });
    }

    /**
     * Each time the screen comes back to the front, resets the pivots of the close button, the
     * nine pack tiles and the title. The three discount tiles are not included.
     */
    @Override
    public void onResume() {
        super.onResume();

        //############ animate in ##################
        setPivote(iv_close);
        setPivote(goldT1);
        setPivote(goldT5);
        setPivote(goldT20);
        setPivote(jon2);
        setPivote(jon5);
        setPivote(jon20);
        setPivote(coin2);
        setPivote(coin5);
        setPivote(coin10);
        setPivote(tv_title0);


        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 2000);
        //###########################################
    }

    /**
     * Verifies the developer payload of a purchase.
     */
    private void verifyDeveloperPayload(String tokenstr, OnResultListener onResultListener) {

        // The market label is set only for codes 1 and 2 and stays empty for any other market. It
        // is sent in the payment model and saved to Hawk, where the resend path reads it back.
        String market = "";
        String SCRT;
        if (MainActivity.market == 1) {
            market = "Bazaar";
        } else if (MainActivity.market == 2) {
            market = "Myket";
        }

        SCRT = MainActivity.SCRT;

        // The request hash joins the client token, SCRT, the chosen SKU and the store's purchase
        // token with "&", then takes SHA-256 of the result. With token "T", SKU "jon_2" and
        // purchase token "P", the input is "T&", then SCRT, then "&jon_2&P". The reply is later
        // checked against a hash built the same way with "ok" in front.
        String s = Main.clients2.get(0).getToken().concat("&").concat(SCRT).concat("&").concat(SKU_PREMIUM).concat("&").concat(tokenstr);
        //#####   encode s //
        s = StaticUtils.sha256(s);
        //################################################################

        isRecevedResult = false;
        //#################### show timer ############################
        if (!isTimerActive) {
            // isRecevedResult was just cleared, so a flag left over from an earlier verification
            // cannot close this overlay. While isTimerActive is set, a repeat call skips the timer
            // but still sends its request. The tiles stay disabled for the wait so no other tier
            // can replace the static fields.
            isTimerActive = true;
            desableAll();
            lay_timer.setVisibility(View.VISIBLE);
            // An eight-second countdown with one-second ticks. The count lives in a one-element
            // array because the anonymous timer can only capture effectively final locals, and a
            // plain int local could not be decremented from inside it.
            final int[] timer = {8};
            tv_timer.setText(String.valueOf(timer[0]));
            tv_pm.setText("استعلام خرید ..");
            countDown = new CountDownTimer(8000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    timer[0]--;
                    tv_timer.setText(String.valueOf(timer[0]));
                    // Once a result has been flagged, the tick runs the finish handler at once and
                    // cancels the timer instead of waiting out the full eight seconds.
                    if (isRecevedResult) {
                        onFinish();
                        countDown.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // The overlay is hidden and the tiles re-enabled only when a result was
                    // flagged. Otherwise the overlay stays up after the countdown until unLockPage
                    // hides it.
                    if (isRecevedResult) {
                        lay_timer.setVisibility(View.GONE);
                        isTimerActive = false;
                        enableAll();
                        // A ZoomInDown animation lasting 500 ms plays on the overlay, and its end
                        // callback hides the overlay again, so it finishes in the gone state.
                        YoYo.with(Techniques.ZoomInDown)
                                .duration(500)
                                .repeat(0)
                                .onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {
                                        lay_timer.setVisibility(View.GONE);
                                    }
                                })
                                .playOn(lay_timer);
                    }
                }
            };
            countDown.start();
        }
        // A client with an empty username is sent and saved as "AutoReg".
        String phone = Main.clients2.get(0).getUsername();
        if (phone.isEmpty()) phone = "AutoReg";

        // The payment model carries the market label, the package name, the SKU, the store
        // purchase token, the request hash, the client token and name, the price as text, the
        // phone, Main.today, and "." as the detail.
        PaymentModel paymentModel = new PaymentModel(market, MainActivity.PACKAGE_NAME, SKU_PREMIUM,
                tokenstr, s, Main.clients2.get(0).getToken(),
                Main.clients2.get(0).getName(), String.valueOf(price), phone,
                Main.today, ".");

        // ################# save every thing for try again in error ################
        Hawk.put("haveNeedCheck", market);
        // Every field of the request is written to Hawk before sending, so
        // checkUnSuccessPurchaseBM can rebuild it after a crash or restart. A non-empty
        // "haveNeedCheck" marks the purchase as pending. It is deleted only on a verified success
        // below, so error replies leave it in place for the next check.
        Hawk.put("market", market);
        Hawk.put("pack", MainActivity.PACKAGE_NAME);
        Hawk.put("product", SKU_PREMIUM);
        Hawk.put("token_id", tokenstr);
        Hawk.put("h", s);
        Hawk.put("token_user", Main.clients2.get(0).getToken());
        Hawk.put("name", Main.clients2.get(0).getName());
        Hawk.put("price", String.valueOf(price));
        Hawk.put("phone", phone);
        Hawk.put("date", Main.today);
        Hawk.put("detail", ".");
        //####################################################
        // #### دو تا متغبر که رو نمامی متدها چک میشه
        Main.purchaseToken = tokenstr;


        // Once the Progress_Dialog reports data, the reply is read from Main.verificationResult
        // inside the callback below.
        postData("verifyDeveloperPayload",
                paymentModel
                , new MethodFinished() {

                    @Override
                    public void onMethodFinished() {
                        if (MainActivity.isTest) {

                            Toast.makeText(Froshgah.this, "payment result" + Main.verificationResult, Toast.LENGTH_SHORT).show();
                        }
                        // The expected success reply is SHA-256 of "ok&" followed by the client
                        // token, SCRT, SKU_PREMIUM and the purchase token, joined with "&".
                        // SKU_PREMIUM and Main.purchaseToken are read now, not when the request
                        // was sent, so a change to either in between would make a real success
                        // fail this comparison.
                        String ok = "ok";
                        //#####   encode s //
                        ok = StaticUtils.sha256(ok.concat("&").concat(Main.clients2.get(0).getToken()).concat("&").concat(MainActivity.SCRT).concat("&").concat(SKU_PREMIUM).concat("&").concat(Main.purchaseToken));
                        //###########################################
                        if (Main.verificationResult.equals(ok)) {
                            // Deleting "haveNeedCheck" stops the start-up check from resending a
                            // purchase that is already settled.
                            Hawk.delete("K");
                            Hawk.delete("haveNeedCheck");


                            Toast.makeText(Froshgah.this, "خرید با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
                            // Credits the first client locally from the tier chosen in onClick.
                            // For "mix", prize is ignored and 30 is added to both goldenTicket and
                            // newChance, so a client with 4 tickets and 2 chances ends with 34 and
                            // 32.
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
                            updateRes();


                            Intent intent = new Intent("Sign");
                            intent.setPackage(getApplicationContext().getPackageName());
                            sendBroadcast(intent);
                            //############### find SKU and makeHistory Purchase ##################
                            String sku = Hawk.get("product", "");
                            // The SKU stored in Hawk is mapped again to prize and prizeType, here
                            // only to label the prize dialog. The balances were already raised
                            // above using the values onClick set.
                            prize = 0;
                            prizeType = "";
                            String sku00 = sku;
                            switch (sku00) {
                                case "coin24200":
                                    prize = 24200;
                                    prizeType = "coin";
                                    break;
                                case "coin53200":
                                    prize = 53200;
                                    prizeType = "coin";
                                    break;
                                case "coin1800":
                                    prize = 1800;
                                    prizeType = "coin";
                                    break;
                                case "coin4100":
                                    prize = 4100;
                                    prizeType = "coin";
                                    break;
                                case "coin8800":
                                    prize = 8800;
                                    prizeType = "coin";
                                    break;
                                case "coin650":
                                    prize = 650;
                                    prizeType = "coin";
                                    break;
                                case "coin_100":
                                    prize = 100;
                                    prizeType = "coin";
                                    break;
                                case "golden_ticket_1":
                                case "star_1":
                                    prize = 1;
                                    prizeType = "goldenTicket";
                                    break;
                                case "jon_2":
                                    prize = 2;
                                    prizeType = "newChance";
                                    break;
                                case "coin_2":
                                    prize = 2;
                                    prizeType = "coin";
                                    break;
                                case "jon_5":
                                    prize = 5;
                                    prizeType = "newChance";
                                    break;
                                case "golden_ticket_5":
                                case "star_5":
                                    prize = 5;
                                    prizeType = "goldenTicket";
                                    break;
                                case "coin_5":
                                    prize = 5;
                                    prizeType = "coin";
                                    break;
                                case "coin_10":
                                    prize = 10;
                                    prizeType = "coin";
                                    break;
                                case "jon_20_new":
                                    prize = 20;
                                    prizeType = "newChance";
                                    break;
                                case "golden_ticket_20":
                                case "star_20":
                                    prize = 20;
                                    prizeType = "goldenTicket";
                                    break;
                                case "jon_45":
                                    prize = 45;
                                    prizeType = "newChance";
                                    break;
                                case "golden_ticket_32":
                                case "star_32":
                                    prize = 32;
                                    prizeType = "goldenTicket";
                                    break;
                                case "mix_30_30":
                                    prize = 0;
                                    prizeType = "mix";
                                    break;
                                case "mix":
                                    prize = 0;
                                    prizeType = "mix";
                                    break;
                            }

                            makeHistoryPurchase();
                            //#####################
                            unLockPage();

                        } else if (Main.verificationResult.equals("Error 404")) {
                            // Error replies carry a code after "Error ". Codes 404, 400, 402, 403,
                            // 405, 406 and 409 also delete the Hawk "K" entry, while 401, 407 and
                            // 408 keep it. Every branch unlocks the page and none clears
                            // "haveNeedCheck", so the next start or tap resends the saved
                            // purchase.
                            Hawk.delete("K");
                            Toast.makeText(Froshgah.this, "پرداختی صورت نگرفته است!!(404)", Toast.LENGTH_LONG).show();
                            unLockPage();
                        } else if (Main.verificationResult.equals("Error 400")) {
                            Hawk.delete("K");
                            Toast.makeText(Froshgah.this, "پرداختی صورت نگرفته است!!(400)", Toast.LENGTH_LONG).show();
                            unLockPage();
                        } else if (Main.verificationResult.equals("Error 401")) {
                            Toast.makeText(Froshgah.this, "پرداختی صورت نگرفته است!!(401)", Toast.LENGTH_LONG).show();
                            unLockPage();
                        } else if (Main.verificationResult.equals("Error 402")) {
                            Hawk.delete("K");
                            Toast.makeText(Froshgah.this, "پرداختی صورت نگرفته است!!(402)", Toast.LENGTH_LONG).show();
                            unLockPage();
                        } else if (Main.verificationResult.equals("Error 403")) {
                            Hawk.delete("K");
                            Toast.makeText(Froshgah.this, "پرداختی صورت نگرفته است!!(403)", Toast.LENGTH_LONG).show();
                            unLockPage();
                        } else if (Main.verificationResult.equals("Error 405")) {
                            Hawk.delete("K");
                            Toast.makeText(Froshgah.this, "پرداختی صورت نگرفته است!!(405)", Toast.LENGTH_LONG).show();
                            unLockPage();
                        } else if (Main.verificationResult.equals("Error 406")) {
                            Hawk.delete("K");
                            Toast.makeText(Froshgah.this, "پرداختی صورت نگرفته است!!(406)", Toast.LENGTH_LONG).show();
                            unLockPage();
                        } else if (Main.verificationResult.equals("Error 407")) {
                            Toast.makeText(Froshgah.this, "پرداختی صورت نگرفته است!!(407)", Toast.LENGTH_LONG).show();
                            unLockPage();
                        } else if (Main.verificationResult.equals("Error 408")) {
                            Toast.makeText(Froshgah.this, "پرداختی صورت نگرفته است!!(408)", Toast.LENGTH_LONG).show();
                            unLockPage();
                        } else if (Main.verificationResult.equals("Error 409")) {
                            Hawk.delete("K");
                            Toast.makeText(Froshgah.this, "پرداختی صورت نگرفته است!!(409)", Toast.LENGTH_LONG).show();
                            unLockPage();
                        } else {
                            // Any other reply, including an empty one, is appended in full to the
                            // support message in a long toast.
                            Toast.makeText(Froshgah.this, "خطایی صورت گرفته است!! تماس با پشتیبانی" + Main.verificationResult, Toast.LENGTH_LONG).show();
                            unLockPage();
                        }
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
    }

    /**
     * Shows the purchase-confirmation prize dialog built from prize and prizeType. It credits
     * nothing itself, so callers must raise the balances or refetch the client first. The notice
     * names the count and the currency, for example 20 with "goldenTicket" gives the golden-ticket
     * label with 20, while "mix" uses a fixed thirty-and-thirty label.
     */
    private void makeHistoryPurchase() {
        String notice = "";
        if (prizeType.equals("coin")) {
            notice = "خرید " + prize + " سکه ";
        } else if (prizeType.equals("newChance")) {
            notice = "خرید " + prize + " شانس مجدد ";
        } else if (prizeType.equals("goldenTicket")) {
            notice = "خرید " + prize + " بلیط طلایی ";
        } else if (prizeType.equals("mix")) {
            notice = "خرید 30 طلایی و 30 شانس";
        }

        // The icon stays 0 for an unknown prizeType, so the dialog then receives no matching
        // mipmap for it.
        int icon = 0;
        Toast.makeText(Froshgah.this, "خرید با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show();
        try {
            if (prizeType.equals("coin")) {
                icon = R.mipmap.newc;
            } else if (prizeType.equals("newChance")) {
                icon = R.mipmap.jon;
            } else if (prizeType.equals("goldenTicket")) {
                icon = R.mipmap.golden_ticket;
            } else if (prizeType.equals("mix")) {
                icon = R.mipmap.mix;
            }
            if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
            // Pressing OK only shows two toasts, and the Yes and No handlers do nothing; closing
            // the dialog changes no balance.
            DialogFragment dialogFragment = new Prize_Dialog(notice, "خرید با موفقیت انجام شد", R.mipmap.noche, icon, false,
                    0, true, false, new Prize_Dialog.PublicNoticeListener() {
                @Override
                public void onYesClicked() {

                }

                @Override
                public void onNoClicked() {

                }

                @Override
                public void onOkClicked() {
                    Toast.makeText(Froshgah.this, "به موجودی شما اضافه شد.", Toast.LENGTH_SHORT).show();
                    Toast.makeText(Froshgah.this, "موفق باشید.", Toast.LENGTH_SHORT).show();

                }
            });
            dialogFragment.show(fragmentManager, "");
        } catch (Exception ex) {
            // this is crush because of Force stop dialog show method
        }
    }

    /**
     * Works like makeHistoryPurchase, except that the balances are credited only when the user
     * presses OK in the prize dialog. After that the client is updated on the server and a
     * purchase record is posted.
     */
    private void makeHistoryPurchaseForCharkhoneAndIranApps() {
        String notice = "";
        if (prizeType.equals("coin")) {
            notice = "خرید " + prize + " سکه ";
        } else if (prizeType.equals("newChance")) {
            notice = "خرید " + prize + " شانس مجدد ";
        } else if (prizeType.equals("goldenTicket")) {
            notice = "خرید " + prize + " بلیط طلایی ";
        } else if (prizeType.equals("mix")) {
            notice = "خرید 30 طلایی و 30 شانس";
        }

        int icon = 0;
        Toast.makeText(Froshgah.this, "خرید با موفقیت ثبت شد.", Toast.LENGTH_SHORT).show();
        try {
            if (prizeType.equals("coin")) {
                icon = R.mipmap.newc;
            } else if (prizeType.equals("newChance")) {
                icon = R.mipmap.jon;
            } else if (prizeType.equals("goldenTicket")) {
                icon = R.mipmap.golden_ticket;
            } else if (prizeType.equals("mix")) {
                icon = R.mipmap.mix;
            }
            if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
            DialogFragment dialogFragment = new Prize_Dialog(notice, "خرید با موفقیت انجام شد", R.mipmap.noche, icon, false,
                    0, true, false, new Prize_Dialog.PublicNoticeListener() {
                @Override
                public void onYesClicked() {

                }

                @Override
                public void onNoClicked() {

                }

                @Override
                public void onOkClicked() {
                    Toast.makeText(Froshgah.this, "به موجودی شما اضافه شد.", Toast.LENGTH_SHORT).show();

                    // Points scale with what was bought: 50 per coin, 40 per newChance, 60 per
                    // goldenTicket and a flat 3000 for "mix". For example, a 5-ticket pack adds
                    // 300 points. An unknown prizeType adds nothing and 0 points.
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
                    updateRes();
                    // Points are added after the balance, so the single "updateClient2" post below
                    // sends both changes together.
                    Main.clients2.get(0).setUserPoint(Main.clients2.get(0).getUserPoint() + point);
                    //update client
                    postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                        @Override
                        public void onTryFinished() {

                        }

                        @Override
                        public void onMethodFinished() {
                            Toast.makeText(Froshgah.this, "امتیاز خرید محصول به حساب شما لحاظ گردید.", Toast.LENGTH_SHORT).show();

                            // Market codes 1 to 4 become a label for the purchase record; any
                            // other code leaves it empty.
                            String market = "";
                            String comment = "";
                            if (MainActivity.market == 1) {
                                market = "Bazaar";
                            } else if (MainActivity.market == 2) {
                                market = "Myket";
                            } else if (MainActivity.market == 3) {
                                market = "Charkhone";
                            } else if (MainActivity.market == 4) {
                                market = "google";
                            }

                            // The comment is chosen from SKU_PREMIUM. The coin checks accept both
                            // the "coin_" and "coin__" spellings, so market 3's SKUs get the same
                            // labels. An SKU with no branch leaves the comment empty.
                            if (SKU_PREMIUM.equals(SKU_PREMIUM0)) {
                                comment = "خرید تست چارخونه";
                            } else if (SKU_PREMIUM.equals("coin_2")
                                    || SKU_PREMIUM.equals("coin__2")) {
                                comment = "خرید 2 سکه";
                            } else if (SKU_PREMIUM.equals("coin_5")
                                    || SKU_PREMIUM.equals("coin__5")) {
                                comment = "خرید 5 سکه";
                            } else if (SKU_PREMIUM.equals("coin_10")
                                    || SKU_PREMIUM.equals("coin__10")) {
                                comment = "خرید 10 سکه";
                            } else if (SKU_PREMIUM.equals(SKU_PREMIUM4)) {
                                comment = "خرید 2 شانس مجدد";
                            } else if (SKU_PREMIUM.equals(SKU_PREMIUM5)) {
                                comment = "خرید 5 شانس مجدد";
                            } else if (SKU_PREMIUM.equals(SKU_PREMIUM6)) {
                                comment = "خرید 20 شانس مجدد";

                            } else if (SKU_PREMIUM.equals(SKU_PREMIUM7)) {
                                comment = "خرید 1 بلیط طلایی";

                            } else if (SKU_PREMIUM.equals(SKU_PREMIUM8)) {
                                comment = "خرید 5 بلیط طلایی";

                            } else if (SKU_PREMIUM.equals(SKU_PREMIUM9)) {
                                comment = "خرید 20 بلیط طلایی";
                            } else if (SKU_PREMIUM.equals(SKU_PREMIUM10)) {
                                comment = "خرید32طلایی تخفیفی";

                            } else if (SKU_PREMIUM.equals(SKU_PREMIUM11)) {
                                comment = "خرید45شانس تخفیفی";

                            } else if (SKU_PREMIUM.equals(SKU_PREMIUM12)) {
                                comment = "خرید30طلایی و30شانس";

                            }
                            // The record's first field is "ZP " followed by Main.ref, and its
                            // buyer field joins the name and the username with "_".
                            PurchaseModel obj = new PurchaseModel
                                    ("ZP " + Main.ref, comment, SKU_PREMIUM, price, Main.clients2.get(0).getToken(),
                                            Main.clients2.get(0).getName() + "_" + Main.clients2.get(0).getUsername(),
                                            market, Main.today);

                            // The purchase record is posted only from inside the "updateClient2"
                            // callback, so it goes out after the client update has returned data.
                            postData("postPurchase", obj, new MethodFinished() {
                                @Override
                                public void onTryFinished() {

                                }

                                @Override
                                public void onMethodFinished() {
                                    Toast.makeText(Froshgah.this, "با تشکر از خرید شما. موفق باشید.", Toast.LENGTH_SHORT).show();

                                    Intent intent = new Intent("Sign");
                                    intent.setPackage(getApplicationContext().getPackageName());
                                    sendBroadcast(intent);
                                }
                            }, true, true);

                        }
                    }, true, true);

                }


            });
            dialogFragment.show(fragmentManager, "");
        } catch (Exception ex) {
            // this is crush because of Force stop dialog show method
        }
    }

    /**
     * Sends requestObject to the server call named by traker through a Progress_Dialog and reports
     * back through methodFinished. This method does not use isCancelable or isOpen itself; it only
     * passes them on to retries.
     */
    private void postData(String traker, Object requestObject, MethodFinished methodFinished, boolean isCancelable, boolean isOpen) {

        try {
            if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
            // tryCounter is post-incremented: with the counter at 0 the dialog receives 0 and the
            // counter becomes 1. tryAgainMethod counts attempts from this shared value.
            Progress_Dialog dialog = new Progress_Dialog(traker, requestObject, MainActivity.tryCounter++);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success resets the shared counter, so the next unrelated call starts
                    // counting its attempts from zero.
                    MainActivity.tryCounter = 0;

                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // the server call failed, so retry
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", traker, requestObject, methodFinished, isCancelable, isOpen);
                        }
                    });

                }
            });

            dialog.show(fragmentManager, "DIALOG FRAGMENT");

        } catch (Exception ex) {
            // If building or showing the dialog throws, a short toast appears and no retry is
            // attempted.
            Toast.makeText(this, "ex", Toast.LENGTH_SHORT).show();
        }

    }

    //work when codes server not work properly and not receive data
    private void tryAgainMethod(String type1, String traker0, Object requestObject, MethodFinished methodFinished, boolean isCancelable
            , boolean isOpen) {
        // Runs on the main thread because it may show a dialog. While tryCounter is below
        // tryCounterLimit it reissues the call at once, and any type other than "post" is reissued
        // as a get. With a limit of 3, the attempts use counter values 0, 1 and 2, and the third
        // failure, which leaves the counter at 3, opens the retry dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                if (MainActivity.tryCounter < MainActivity.tryCounterLimit && type1.equals("post")) {
                    postData(traker0, requestObject, methodFinished, isCancelable, isOpen);
                } else if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(traker0, methodFinished, isCancelable, isOpen);
                } else {

                    //#################################################
                    methodFinished.onTryFinished();
                    // onTryFinished is called before the dialog appears. Every implementation in
                    // this class leaves it empty.
                    try {
                        if (fragmentManager == null)
                            fragmentManager = getSupportFragmentManager();
                        // The no-connection dialog offers retry and exit. Retry resets the counter
                        // and reissues the call by its type; exit only resets the counter, and the
                        // original onMethodFinished is not called.
                        DialogFragment dialogFragment = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                                "لطفا تنظیمات اینترنت را چک کنید",
                                R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "",
                                new TryAgain_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onYesClicked() {
                                        MainActivity.tryCounter = 0;
                                        if (type1.equals("get")) {
                                            getData(traker0, methodFinished, isCancelable, isOpen);
                                        } else if (type1.equals("post")) {
                                            postData(traker0, requestObject, methodFinished, isCancelable, isOpen);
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
                        dialogFragment.show(fragmentManager, "");//its crash if it on Stop visible
                        // The dialog is made non-cancelable right after showing, so it has to be
                        // answered with one of its buttons.
                        dialogFragment.setCancelable(false);
                    } catch (Exception ex) {
                        // this is crash because dialog show fragments called when activity is stoped
                    }
                    //#################################################


                }
            }
        });

    }

    /**
     * Fetches the server data named by traker through a Progress_Dialog, which here takes isOpen
     * but no request object. Failures retry through tryAgainMethod as a get, passing a placeholder
     * Object.
     */
    private void getData(String traker, MethodFinished methodFinished, boolean isCancelable, boolean isOpen) {
        try {

            if (fragmentManager == null) fragmentManager = getSupportFragmentManager();

            // The same post-increment of tryCounter as in postData, so gets and posts share one
            // attempt count.
            Progress_Dialog dialog = new Progress_Dialog(traker, MainActivity.tryCounter++, isOpen);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", traker, new Object(), methodFinished, isCancelable, isOpen);
                }
            });
            // The dialog is shown only when isCancelable is true; every call in this class passes
            // true.
            if (isCancelable) {
                dialog.show(fragmentManager, "Open");
            }

        } catch (Exception ex) {
            // this is crush because some times dialog show call when activity is stop;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * onMethodFinished runs after a successful server call. onTryFinished runs once retries reach
     * the limit, just before the retry dialog is shown.
     */
    interface MethodFinished {
        void onTryFinished();

        void onMethodFinished();
    }

    /**
     * Before starting a new purchase, every tap repeats the start-up check for a pending one,
     * chosen by market exactly as in onCreate. That check runs while SKU_PREMIUM still holds the
     * previous tile's SKU, because this tap's assignment comes after it.
     */
    @Override
    public void onClick(View v) {

        lockPage();
        if (MainActivity.market == 4 || Main.switchToZp == 1) {
            checkUnSuccessPurchase();
        } else if (MainActivity.market == 1 || MainActivity.market == 2) {
            checkUnSuccessPurchaseBM();
        }


        StaticUtils.btnClickAnimate(v, this);


        // Each branch loads one tier into the static working fields and only then calls
        // startKatlin, which reads SKU_PREMIUM and notice. Tiles map to tiers as follows:
        // discountGold 10, discountChane 11, discountMix 12, coin2 1, coin5 2, coin10 3, jon2 4,
        // jon5 5, jon20 6, goldT1 7, goldT5 8, goldT20 9. For jon5, the dialog gets SKU "jon_5",
        // price 12800 and the label for "5newChance".
        if (v.getId() == R.id.discountGold) {
            SKU_PREMIUM = SKU_PREMIUM10;
            RC_REQUEST = RC_REQUEST10;
            prize = prize10;
            price = price10;
            prizeType = prizeType10;
            notice = notice10;
            startKatlin(price);

        } else if (v.getId() == R.id.discountChane) {
            SKU_PREMIUM = SKU_PREMIUM11;
            RC_REQUEST = RC_REQUEST11;
            prize = prize11;
            price = price11;
            prizeType = prizeType11;
            notice = notice11;
            startKatlin(price);

        } else if (v.getId() == R.id.discountMix) {
            SKU_PREMIUM = SKU_PREMIUM12;
            RC_REQUEST = RC_REQUEST12;
            prize = prize12;
            price = price12;
            prizeType = prizeType12;
            notice = notice12;
            startKatlin(price);

        } else if (v.getId() == R.id.coin2) {
            SKU_PREMIUM = SKU_PREMIUM1;
            RC_REQUEST = RC_REQUEST1;
            prize = prize1;
            price = price1;
            prizeType = prizeType1;
            notice = notice1;
            startKatlin(price);

        } else if (v.getId() == R.id.coin5) {
            SKU_PREMIUM = SKU_PREMIUM2;
            RC_REQUEST = RC_REQUEST2;
            prize = prize2;
            price = price2;
            prizeType = prizeType2;
            notice = notice2;
            startKatlin(price);

        } else if (v.getId() == R.id.coin10) {
            SKU_PREMIUM = SKU_PREMIUM3;
            RC_REQUEST = RC_REQUEST3;
            prize = prize3;
            price = price3;
            prizeType = prizeType3;
            notice = notice3;
            startKatlin(price);

        } else if (v.getId() == R.id.jon2) {
            SKU_PREMIUM = SKU_PREMIUM4;
            RC_REQUEST = RC_REQUEST4;
            prize = prize4;
            price = price4;
            prizeType = prizeType4;
            notice = notice4;
            startKatlin(price);

        } else if (v.getId() == R.id.jon5) {
            SKU_PREMIUM = SKU_PREMIUM5;
            RC_REQUEST = RC_REQUEST5;
            prize = prize5;
            price = price5;
            prizeType = prizeType5;
            notice = notice5;
            startKatlin(price);

        } else if (v.getId() == R.id.jon20) {
            SKU_PREMIUM = SKU_PREMIUM6;
            RC_REQUEST = RC_REQUEST6;
            prize = prize6;
            price = price6;
            prizeType = prizeType6;
            notice = notice6;
            startKatlin(price);
        } else if (v.getId() == R.id.goldT1) {
            SKU_PREMIUM = SKU_PREMIUM7;
            RC_REQUEST = RC_REQUEST7;
            prize = prize7;
            price = price7;
            prizeType = prizeType7;
            notice = notice7;
            startKatlin(price);

        } else if (v.getId() == R.id.goldT5) {
            SKU_PREMIUM = SKU_PREMIUM8;
            RC_REQUEST = RC_REQUEST8;
            prize = prize8;
            price = price8;
            prizeType = prizeType8;
            notice = notice8;
            startKatlin(price);
        } else if (v.getId() == R.id.goldT20) {
            SKU_PREMIUM = SKU_PREMIUM9;
            RC_REQUEST = RC_REQUEST9;
            prize = prize9;
            price = price9;
            prizeType = prizeType9;
            notice = notice9;
            startKatlin(price);
        }

    }
//##############################################################

    private boolean hasInternetConnection() {
        // Checks Wi-Fi first, then mobile, then the active network, and returns true as soon as
        // one reports connected. A null NetworkInfo counts as not connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetwork != null && wifiNetwork.isConnected()) {
            return true;
        } else {
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (mobileNetwork != null && mobileNetwork.isConnected()) {
                return true;
            } else {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnected();
            }
        }
    }

    /**
     * Hides the wait overlay, re-enables the tiles, and empties Main.verificationResult and
     * Main.purchaseToken, so a later reply check cannot match against values left from this
     * purchase.
     */
    private void unLockPage() {
        lay_timer.setVisibility(View.GONE);
        enableAll();
        Main.verificationResult = "";
        Main.purchaseToken = "";
    }

    /**
     * Covers the twelve product tiles. iv_close is not in this list or in desableAll, so its
     * enabled state is never changed here.
     */
    private void enableAll() {
        discountGold.setEnabled(true);
        discountChane.setEnabled(true);
        discountMix.setEnabled(true);
        coin2.setEnabled(true);
        coin5.setEnabled(true);
        coin10.setEnabled(true);
        jon2.setEnabled(true);
        jon5.setEnabled(true);
        jon20.setEnabled(true);
        goldT1.setEnabled(true);
        goldT5.setEnabled(true);
        goldT20.setEnabled(true);
    }

    /**
     * Called when a verification overlay appears, so no new tier can overwrite the static fields
     * that the pending reply check uses.
     */
    private void desableAll() {
        discountGold.setEnabled(false);
        discountChane.setEnabled(false);
        discountMix.setEnabled(false);
        coin2.setEnabled(false);
        coin5.setEnabled(false);
        coin10.setEnabled(false);
        jon2.setEnabled(false);
        jon5.setEnabled(false);
        jon20.setEnabled(false);
        goldT1.setEnabled(false);
        goldT5.setEnabled(false);
        goldT20.setEnabled(false);
    }

    /**
     * Animates the three balance views and writes the first client's coin, golden-ticket and
     * new-chance counts into them. It only displays values, so a balance changes on screen only
     * after Main.clients2 has been changed or refetched.
     */
    private void updateRes() {

        StaticUtils.btnClickAnimate(tv_coin, this);
        StaticUtils.btnClickAnimate(tv_goldenTicket, this);
        StaticUtils.btnClickAnimate(tv_newChance, this);

        tv_coin.setText(String.valueOf(Main.clients2.get(0).getCoin()));
        tv_goldenTicket.setText(String.valueOf(Main.clients2.get(0).getGoldenTicket()));
        tv_newChance.setText(String.valueOf(Main.clients2.get(0).getNewChance()));

    }
//##############################################################

    ///########################### zarinpal ################################
    private void checkUnSuccessPurchase() {
        // Refetches the client and then resends the saved payment to "verifyZarinPalPayment", with
        // "C" appended to the saved market label. This happens only when det2 holds both the
        // client's token and "OK" and Hawk has a non-empty "detail". An empty "detail" means
        // nothing was saved, and the method stops without any message.
        getData("getClient2ByToken", new MethodFinished() {
            @Override
            public void onTryFinished() {

            }

            @Override
            public void onMethodFinished() {
                if (Main.clients2.get(0).getDet2().contains(Main.clients2.get(0).getToken()) && Main.clients2.get(0).getDet2().contains("OK")) {
                    // ok my purchase record is valid
                    String detail = Hawk.get("detail", "");

                    if (!detail.equals("")) {
                        // Every field is read back from Hawk with a default, "" for the strings
                        // and 0L for the amount, so an absent key still builds a model.
                        PaymentZPModel paymentZPModel = new PaymentZPModel(Hawk.get("merchant_id", ""), Hawk.get("amount", 0L), Hawk.get("authority", ""), Hawk.get("market", "") + "C", Hawk.get("pack", ""),
                                Hawk.get("product", ""), Hawk.get("token_id", ""), Hawk.get("h", ""),
                                Hawk.get("token_user", ""), Hawk.get("name", ""), Hawk.get("price", ""), Hawk.get("phone", ""),
                                Hawk.get("date", ""), Hawk.get("detail", ""));


                        postData("verifyZarinPalPayment", paymentZPModel, new MethodFinished() {
                            @Override
                            public void onTryFinished() {
                            }

                            @Override
                            public void onMethodFinished() {
                                if (MainActivity.isTest) {
                                    Toast.makeText(Froshgah.this, "verify " + Main.verificationResult, Toast.LENGTH_SHORT).show();
                                }

                                // On "ok" the client is fetched again and the balances shown come
                                // from that record; nothing is added locally on this path.
                                if (Main.verificationResult.equals("ok")) {
                                    //ازش بخواد بخونه رکورد اجی اپ رو.
                                    getData("getClient2ByToken", new MethodFinished() {
                                        @Override
                                        public void onTryFinished() {

                                        }

                                        @Override
                                        public void onMethodFinished() {
                                            Toast.makeText(Froshgah.this, "خرید با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                                            Intent intent = new Intent("Sign");
                                            intent.setPackage(getApplicationContext().getPackageName());
                                            sendBroadcast(intent);
                                            updateRes();

                                            //############### find SKU and makeHistory Purchase ##################
                                            String sku = Hawk.get("product", "");
                                            prize = 0;
                                            prizeType = "";
                                            // The same SKU mapping as in onCreate. For example,
                                            // "coin_10" gives 10 of "coin", and an unlisted SKU
                                            // keeps 0 and "".
                                            switch (sku) {
                                                case "coin24200":
                                                    prize = 24200;
                                                    prizeType = "coin";
                                                    break;
                                                case "coin53200":
                                                    prize = 53200;
                                                    prizeType = "coin";
                                                    break;
                                                case "coin1800":
                                                    prize = 1800;
                                                    prizeType = "coin";
                                                    break;
                                                case "coin4100":
                                                    prize = 4100;
                                                    prizeType = "coin";
                                                    break;
                                                case "coin8800":
                                                    prize = 8800;
                                                    prizeType = "coin";
                                                    break;
                                                case "coin650":
                                                    prize = 650;
                                                    prizeType = "coin";
                                                    break;
                                                case "coin_100":
                                                    prize = 100;
                                                    prizeType = "coin";
                                                    break;
                                                case "golden_ticket_1":
                                                case "star_1":
                                                    prize = 1;
                                                    prizeType = "goldenTicket";
                                                    break;
                                                case "jon_2":
                                                    prize = 2;
                                                    prizeType = "newChance";
                                                    break;
                                                case "coin_2":
                                                    prize = 2;
                                                    prizeType = "coin";
                                                    break;
                                                case "jon_5":
                                                    prize = 5;
                                                    prizeType = "newChance";
                                                    break;
                                                case "golden_ticket_5":
                                                case "star_5":
                                                    prize = 5;
                                                    prizeType = "goldenTicket";
                                                    break;
                                                case "coin_5":
                                                    prize = 5;
                                                    prizeType = "coin";
                                                    break;
                                                case "coin_10":
                                                    prize = 10;
                                                    prizeType = "coin";
                                                    break;
                                                case "jon_20_new":
                                                    prize = 20;
                                                    prizeType = "newChance";
                                                    break;
                                                case "golden_ticket_20":
                                                case "star_20":
                                                    prize = 20;
                                                    prizeType = "goldenTicket";
                                                    break;
                                                case "jon_45":
                                                    prize = 45;
                                                    prizeType = "newChance";
                                                    break;
                                                case "golden_ticket_32":
                                                case "star_32":
                                                    prize = 32;
                                                    prizeType = "goldenTicket";
                                                    break;
                                                case "mix_30_30":
                                                    prize = 0;
                                                    prizeType = "mix";
                                                    break;
                                                case "mix":
                                                    prize = 0;
                                                    prizeType = "mix";
                                                    break;
                                            }

                                            makeHistoryPurchase();
                                            //#####################
                                            unLockPage();
                                        }

                                    }, true, true);
                                } else if (Main.verificationResult.startsWith("nok")) {

                                    // Replies that start with "nok" show the not-found toast with
                                    // the reply appended; anything else shows the unknown-error
                                    // toast. Neither branch calls unLockPage.
                                    Toast.makeText(Froshgah.this, "خریدی یافت نشد. " + Main.verificationResult, Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(Froshgah.this, "خطای ناشناخته" + Main.verificationResult, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, true, true);
                    }
                }
            }
        }, true, true);
    }


    //###################### bazaar and myket ##################
    private boolean checkUnSuccessPurchaseBM() {
        // Returns okCheck, which is false on every path. An empty "haveNeedCheck" means no
        // purchase is waiting, and the method may instead send an eligible user to a registration
        // screen. A non-empty value resends the saved purchase.
        boolean okCheck = false;
        // The cast to String relies on "haveNeedCheck" having been stored as text, which is how
        // verifyDeveloperPayload writes it.
        if (((String) Hawk.get("haveNeedCheck", "")).equals("")) {
            okCheck = false;
            if (MainActivity.isTest)
                Toast.makeText(this, "purchase not found for bazaar myket", Toast.LENGTH_SHORT).show();

            try {
                boolean okPhone = false;


                // okPhone accepts a username exactly 11 characters long with no "@", such as an
                // 11-digit number. An intt1 value of 1 in the first general-info record turns the
                // check on for everyone.
                if (Main.clients2.get(0).getUsername().length() == 11 && !Main.clients2.get(0).getUsername().contains("@")) {
                    okPhone = true;
                }
                //###########################################

                if (Main.generalInfoModels.get(0).getIntt1() == 1) {
                    okPhone = true;
                }

                // For market 1 the registration flow runs only when all of these hold: the app
                // flag comB is 1, okPhone is true, and the name and username are non-empty and
                // free of every listed guest or test marker, with Main.comB not 1. An empty list
                // throws here and ends in the catch below.
                if (MainActivity.market == 1) {

                    if (MainActivity.appModel2Array.get(0).getComB() == 1 && okPhone && Main.clients2.get(0).getName() != null
                            && !Main.clients2.get(0).getName().trim().isEmpty()
                            && !Main.clients2.get(0).getName().contains("کاربر مهمان")
                            && !Main.clients2.get(0).getName().contains("test")
                            && !Main.clients2.get(0).getName().contains("myket")
                            && !Main.clients2.get(0).getName().contains("bazar")
                            && !Main.clients2.get(0).getName().contains("bazaar")
                            && !Main.clients2.get(0).getName().contains("bzr")
                            && !Main.clients2.get(0).getName().contains("mkt")
                            && !Main.clients2.get(0).getUsername().trim().isEmpty()
                            && !Main.clients2.get(0).getUsername().contains("کاربر مهمان")
                            && !Main.clients2.get(0).getUsername().contains("test")
                            && !Main.clients2.get(0).getUsername().contains("myket")
                            && !Main.clients2.get(0).getUsername().contains("bazar")
                            && !Main.clients2.get(0).getUsername().contains("bazaar")
                            && !Main.clients2.get(0).getUsername().contains("bzr")
                            && !Main.clients2.get(0).getUsername().contains("mkt")
                            && Main.comB != 1) {
                        // The username is published for the "isRegister" request, and a reply of
                        // "NOT" opens the registration activity with the extra gm set to 2.
                        phoneRegister = Main.clients2.get(0).getUsername();

                        //is register return OK or NOT ok if register and NOT if not Register
                        getData("isRegister", new MethodFinished() {
                            @Override
                            public void onTryFinished() {

                            }

                            @Override
                            public void onMethodFinished() {
                                if (isRegister.equals("NOT")) {
                                    Intent intent = new Intent(Froshgah.this, ComActivityBazaar.class);
                                    intent.putExtra("gm", 2);
                                    startActivity(intent);
                                }

                            }
                        }, true, true);
                    }
                } else if (MainActivity.market == 2) {
                    // Market 2 mirrors market 1, using comM, Main.comM and the "isRegisterM"
                    // request.
                    if (MainActivity.appModel2Array.get(0).getComM() == 1 && okPhone && Main.clients2.get(0).getName() != null
                            && !Main.clients2.get(0).getName().trim().isEmpty()
                            && !Main.clients2.get(0).getName().contains("کاربر مهمان")
                            && !Main.clients2.get(0).getName().contains("test")
                            && !Main.clients2.get(0).getName().contains("myket")
                            && !Main.clients2.get(0).getName().contains("bazar")
                            && !Main.clients2.get(0).getName().contains("bazaar")
                            && !Main.clients2.get(0).getName().contains("bzr")
                            && !Main.clients2.get(0).getName().contains("mkt")
                            && !Main.clients2.get(0).getUsername().trim().isEmpty()
                            && !Main.clients2.get(0).getUsername().contains("کاربر مهمان")
                            && !Main.clients2.get(0).getUsername().contains("test")
                            && !Main.clients2.get(0).getUsername().contains("myket")
                            && !Main.clients2.get(0).getUsername().contains("bazar")
                            && !Main.clients2.get(0).getUsername().contains("bazaar")
                            && !Main.clients2.get(0).getUsername().contains("bzr")
                            && !Main.clients2.get(0).getUsername().contains("mkt")
                            && Main.comM != 1) {
                        phoneRegister = Main.clients2.get(0).getUsername();

                        getData("isRegisterM", new MethodFinished() {
                            @Override
                            public void onTryFinished() {

                            }

                            @Override
                            public void onMethodFinished() {
                                if (isRegister.equals("NOT")) {
                                    Intent intent = new Intent(Froshgah.this, ComActivityMyket.class);
                                    intent.putExtra("gm", 2);
                                    startActivity(intent);
                                }

                            }
                        }, true, true);
                    }

                } else if (MainActivity.market == 3) {
                    // بازار انجام نشده
                }
                // ###################################
            } catch (Exception ex) {
                // Any exception, such as an empty Main.clients2, skips the registration step; the
                // toast appears only in test mode.
                if (MainActivity.isTest)
                    Toast.makeText(this, "error in COM dialog", Toast.LENGTH_SHORT).show();
            }

        } else {
            // The resend reads the purchase token and the other request fields from Hawk.
            verifyDeveloperPayloadUnSuccessPurchaseBM("");
        }
        return okCheck;
    }

    /**
     * Resends the purchase saved by verifyDeveloperPayload and shows the same eight-second
     * overlay. Success is the literal reply "ok" rather than a hash.
     */
    private void verifyDeveloperPayloadUnSuccessPurchaseBM(String tokenstr) {

        String SCRT;

        SCRT = MainActivity.SCRT;

        String s = Main.clients2.get(0).getToken().concat("&").concat(SCRT).concat("&").concat(SKU_PREMIUM).concat("&").concat((String) Hawk.get("token_id", ""));
        //#####   encode s //
        s = StaticUtils.sha256(s);
        //################################################################

        isRecevedResult = false;
        //#################### show timer ############################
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
                        YoYo.with(Techniques.ZoomInDown)
                                .duration(500)
                                .repeat(0)
                                .onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {
                                        lay_timer.setVisibility(View.GONE);
                                    }
                                })
                                .playOn(lay_timer);
                    }
                }
            };
            countDown.start();
        }
        String phone = Main.clients2.get(0).getUsername();
        if (phone.isEmpty()) phone = "AutoReg";

        // the saved purchase data is sent again
        PaymentModel paymentModel = new PaymentModel(((String) Hawk.get("market", "")).concat(".C"), Hawk.get("pack", ""),
                Hawk.get("product", ""), Hawk.get("token_id", ""), Hawk.get("h", ""),
                Hawk.get("token_user", ""), Hawk.get("name", ""), Hawk.get("price", ""), Hawk.get("phone", ""),
                Hawk.get("date", ""), Hawk.get("detail", ""));

        // The saved market label gets ".C" appended in the model, and the other fields are exactly
        // what was stored. Main.purchaseToken is restored from Hawk so the global matches the
        // purchase being checked.
        Main.purchaseToken = Hawk.get("token_id", "");

        //####################################################
        // #### دو تا متغبر که رو نمامی متدها چک میشه


        postData("verifyDeveloperPayload",
                paymentModel
                , new MethodFinished() {

                    @Override
                    public void onTryFinished() {

                    }

                    @Override
                    public void onMethodFinished() {
                        // The pending marker is deleted as soon as any reply arrives, so a later
                        // start or tap will not resend this purchase, whatever the result was.
                        Hawk.delete("haveNeedCheck");
                        // The reply toast here is shown in every build, not only in test mode.
                        Toast.makeText(Froshgah.this, "payment result" + Main.verificationResult, Toast.LENGTH_SHORT).show();
                        if (Main.verificationResult.equals("ok")) {

                            // On "ok" the client is refetched. The balances on screen come from
                            // that record, and the prize dialog is labelled from the SKU stored in
                            // Hawk.
                            getData("getClient2ByToken", new MethodFinished() {

                                @Override
                                public void onMethodFinished() {
                                    updateRes();
                                    Intent intent = new Intent("Sign");
                                    intent.setPackage(getApplicationContext().getPackageName());
                                    sendBroadcast(intent);
                                    //############### find SKU and makeHistory Purchase ##################
                                    String sku = Hawk.get("product", "");
                                    prize = 0;
                                    prizeType = "";
                                    String sku00 = sku;
                                    // The same SKU mapping as the other confirmation paths. For
                                    // example, "jon_20_new" gives 20 of "newChance".
                                    switch (sku00) {
                                        case "coin24200":
                                            prize = 24200;
                                            prizeType = "coin";
                                            break;
                                        case "coin53200":
                                            prize = 53200;
                                            prizeType = "coin";
                                            break;
                                        case "coin1800":
                                            prize = 1800;
                                            prizeType = "coin";
                                            break;
                                        case "coin4100":
                                            prize = 4100;
                                            prizeType = "coin";
                                            break;
                                        case "coin8800":
                                            prize = 8800;
                                            prizeType = "coin";
                                            break;
                                        case "coin650":
                                            prize = 650;
                                            prizeType = "coin";
                                            break;
                                        case "coin_100":
                                            prize = 100;
                                            prizeType = "coin";
                                            break;
                                        case "golden_ticket_1":
                                        case "star_1":
                                            prize = 1;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "jon_2":
                                            prize = 2;
                                            prizeType = "newChance";
                                            break;
                                        case "coin_2":
                                            prize = 2;
                                            prizeType = "coin";
                                            break;
                                        case "jon_5":
                                            prize = 5;
                                            prizeType = "newChance";
                                            break;
                                        case "golden_ticket_5":
                                        case "star_5":
                                            prize = 5;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "coin_5":
                                            prize = 5;
                                            prizeType = "coin";
                                            break;
                                        case "coin_10":
                                            prize = 10;
                                            prizeType = "coin";
                                            break;
                                        case "jon_20_new":
                                            prize = 20;
                                            prizeType = "newChance";
                                            break;
                                        case "golden_ticket_20":
                                        case "star_20":
                                            prize = 20;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "jon_45":
                                            prize = 45;
                                            prizeType = "newChance";
                                            break;
                                        case "golden_ticket_32":
                                        case "star_32":
                                            prize = 32;
                                            prizeType = "goldenTicket";
                                            break;
                                        case "mix_30_30":
                                            prize = 0;
                                            prizeType = "mix";
                                            break;
                                        case "mix":
                                            prize = 0;
                                            prizeType = "mix";
                                            break;
                                    }

                                    makeHistoryPurchase();
                                    //#####################
                                    updateRes();
                                }

                                @Override
                                public void onTryFinished() {

                                }
                            }, true, true);

                            // unLockPage runs as soon as the refetch is started, not in its
                            // callback, so the tiles come back before the refreshed balances
                            // arrive.
                            unLockPage();
                        } else if (Main.verificationResult.equals("Error404")) {
                            // Error codes here are matched without a space, for example
                            // "Error404". Codes 400, 402, 403, 404, 405, 406 and 409 also delete
                            // "K", and every branch unlocks the page.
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
                }, true, true);
    }

//##########################################

    //#################################################################
    interface OnResultListener {
        void onResult(String result);
    }


    /**
     * Opens the payment dialog for the tier that onClick selected, using SKU_PREMIUM and the label
     * for the static notice key. Without a connection it shows a toast and unlocks the page
     * instead.
     */
    private void startKatlin(long price) {
        String notice67 = setNotice(notice);
        // Narrowed to int for the dialog; the largest tier price, 150000, fits.
        int price66 = (int) price;

        if (hasInternetConnection()) {
            // The dialog reports back through onChangeName with a status text and a second value,
            // and is tagged "froshgah".
            DialogFragment dialogFragment = DialogPayment.Companion.newInstance(SKU_PREMIUM, price66, notice67, new DialogPayment.Interaction() {
                @Override
                public void onChangeName(String result, String statesureule) {
                    // Every status is shown as a toast before it is handled.
                    Toast.makeText(Froshgah.this, "" + result, Toast.LENGTH_SHORT).show();

                    // On "OK" the second value is passed to verifyDeveloperPayload as the store
                    // purchase token. The status texts for a consumption error, an earlier
                    // purchase, purchase errors and cancelling trigger nothing here, and "zp
                    // success" is only logged.
                    if (result.equals("OK")) {
                        verifyDeveloperPayload(statesureule, new OnResultListener() {
                            @Override
                            public void onResult(String result) {
                                Toast.makeText(Froshgah.this, "verifyDeveloperPayload", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else if (result.equals("error consumption")) {

                    } else if (result.equals("before purchase")) {

                    } else if (result.equals("error in last purchase")) {

                    } else if (result.equals("error in purchase")) {

                    } else if (result.equals("cancle")) {

                    } else if (result.equals("zp success")) {

                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp success");

                    } else if (result.equals("zp disconnect")) {
                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp disconnect");
                        // On "zp disconnect" the client is refetched. When det2 holds its token
                        // and "OK", the saved payment is posted to "verifyZarinPalPayment". Unlike
                        // checkUnSuccessPurchase, this path does not check "detail" and sends the
                        // saved market label without the "C" suffix.
                        getData("getClient2ByToken", new MethodFinished() {
                            @Override
                            public void onTryFinished() {

                            }

                            @Override
                            public void onMethodFinished() {
                                if (Main.clients2.get(0).getDet2().contains(Main.clients2.get(0).getToken()) && Main.clients2.get(0).getDet2().contains("OK")) {
                                    // ok my purchase record is valid
                                    PaymentZPModel paymentZPModel = new PaymentZPModel(Hawk.get("merchant_id", ""), Hawk.get("amount", 0L), Hawk.get("authority", ""), Hawk.get("market", ""), Hawk.get("pack", ""),
                                            Hawk.get("product", ""), Hawk.get("token_id", ""), Hawk.get("h", ""),
                                            Hawk.get("token_user", ""), Hawk.get("name", ""), Hawk.get("price", ""), Hawk.get("phone", ""),
                                            Hawk.get("date", ""), Hawk.get("detail", ""));
                                    postData("verifyZarinPalPayment", paymentZPModel, new MethodFinished() {
                                        @Override
                                        public void onTryFinished() {

                                        }

                                        @Override
                                        public void onMethodFinished() {
                                            if (MainActivity.isTest) {
                                                Toast.makeText(Froshgah.this, "verify " + Main.verificationResult, Toast.LENGTH_SHORT).show();
                                            }

                                            // An "ok" reply leads to the same refetch, success
                                            // toast, broadcast, SKU mapping and prize dialog as in
                                            // checkUnSuccessPurchase.
                                            if (Main.verificationResult.equals("ok")) {
                                                //ازش بخواد بخونه رکورد اجی اپ رو.
                                                getData("getClient2ByToken", new MethodFinished() {
                                                    @Override
                                                    public void onTryFinished() {

                                                    }

                                                    @Override
                                                    public void onMethodFinished() {
                                                        Toast.makeText(Froshgah.this, "خرید با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                                                        Intent intent = new Intent("Sign");
                                                        intent.setPackage(getApplicationContext().getPackageName());
                                                        sendBroadcast(intent);
                                                        updateRes();

                                                        //############### find SKU and makeHistory Purchase ##################
                                                        String sku = Hawk.get("product", "");
                                                        prize = 0;
                                                        prizeType = "";
                                                        // The same mapping again. For example,
                                                        // "golden_ticket_32" or "star_32" gives 32 of
                                                        // "goldenTicket".
                                                        switch (sku) {
                                                            case "coin24200":
                                                                prize = 24200;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin53200":
                                                                prize = 53200;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin1800":
                                                                prize = 1800;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin4100":
                                                                prize = 4100;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin8800":
                                                                prize = 8800;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin650":
                                                                prize = 650;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin_100":
                                                                prize = 100;
                                                                prizeType = "coin";
                                                                break;
                                                            case "golden_ticket_1":
                                                            case "star_1":
                                                                prize = 1;
                                                                prizeType = "goldenTicket";
                                                                break;
                                                            case "jon_2":
                                                                prize = 2;
                                                                prizeType = "newChance";
                                                                break;
                                                            case "coin_2":
                                                                prize = 2;
                                                                prizeType = "coin";
                                                                break;
                                                            case "jon_5":
                                                                prize = 5;
                                                                prizeType = "newChance";
                                                                break;
                                                            case "golden_ticket_5":
                                                            case "star_5":
                                                                prize = 5;
                                                                prizeType = "goldenTicket";
                                                                break;
                                                            case "coin_5":
                                                                prize = 5;
                                                                prizeType = "coin";
                                                                break;
                                                            case "coin_10":
                                                                prize = 10;
                                                                prizeType = "coin";
                                                                break;
                                                            case "jon_20_new":
                                                                prize = 20;
                                                                prizeType = "newChance";
                                                                break;
                                                            case "golden_ticket_20":
                                                            case "star_20":
                                                                prize = 20;
                                                                prizeType = "goldenTicket";
                                                                break;
                                                            case "jon_45":
                                                                prize = 45;
                                                                prizeType = "newChance";
                                                                break;
                                                            case "golden_ticket_32":
                                                            case "star_32":
                                                                prize = 32;
                                                                prizeType = "goldenTicket";
                                                                break;
                                                            case "mix_30_30":
                                                                prize = 0;
                                                                prizeType = "mix";
                                                                break;
                                                            case "mix":
                                                                prize = 0;
                                                                prizeType = "mix";
                                                                break;
                                                        }

                                                        makeHistoryPurchase();
                                                        //#####################
                                                        unLockPage();
                                                    }

                                                }, true, true);
                                            } else if (Main.verificationResult.startsWith("nok")) {

                                                Toast.makeText(Froshgah.this, "خریدی یافت نشد. " + Main.verificationResult, Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(Froshgah.this, "خطای ناشناخته" + Main.verificationResult, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }, true, true);
                                }
                            }
                        }, true, true);

                    } else if (result.equals("zp connect")) {
                        // On "zp connect" the pending-payment check runs straight away.
                        Froshgah.this.checkUnSuccessPurchase();

                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp connect");
                    } else if (result.equals("zp failure")) {
                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp failure");
                    }
                }
            }, "froshgah");

            dialogFragment.show(getSupportFragmentManager(), "dialogPay");
        } else {
            // With no connection, the toast asks the user to connect, and unLockPage undoes what
            // the tap set up.
            Toast.makeText(this, "برای خرید باید به اینترنت وصل باشید", Toast.LENGTH_SHORT).show();
            unLockPage();
        }

    }

    /**
     * Maps a notice key to the label shown in the payment dialog and falls back to a generic
     * product label for unknown keys. Keys are compared with equals in order, so the first
     * matching branch wins. goldT1's "1goldenTicket" equals notice0 and gets the one-ticket label
     * from that branch.
     */
    private String setNotice(String s) {
        String message = "محصول";
        if (s.equals("1000coin")) {
            message = "خزانه سکه (1000 سکه) 30% تخفیف";
        } else if (s.equals("500coin")) {
            message = "بانک سکه (500 سکه) 28% تخفیف";
        } else if (s.equals("200coin")) {
            message = "گنج سکه (200 سکه) 20% تخفیف";
        } else if (s.equals("80coin")) {
            message = "کوزه سکه (80 سکه) 20% تخفیف";
        } else if (s.equals("18coin")) {
            message = "18 سکه";
        } else if (s.equals("500heart")) {
            message = "خزانه قلب (500 قلب) 34% تخفیف";
        } else if (s.equals("250heart")) {
            message = "بانک قلب (250 قلب) 28% تخفیف";
        } else if (s.equals("100heart")) {
            message = "گنجینه قلب (100 قلب) 20% تخفیف";
        } else if (s.equals("35heart")) {
            message = "ضربان قلب (35 قلب) 10% تخفیف";
        } else if (s.equals("10heart")) {
            message = "بسته 10 قلب";
        } else if (s.equals(notice1)) {
            message = "خرید 2 سکه";
        } else if (s.equals(notice2)) {
            message = "خرید 5 سکه";
        } else if (s.equals(notice3)) {
            message = "خرید 10 سکه";
        } else if (s.equals(notice4)) {
            message = "خرید 2 شانس مجدد";
        } else if (s.equals(notice5)) {
            message = "خرید 5 شانس مجدد";
        } else if (s.equals(notice6)) {
            message = "خرید 20 شانس مجدد";
        } else if (s.equals(notice0)) {
            message = "خرید 1 بلیط طلایی";
        } else if (s.equals(notice8)) {
            message = "خرید 5 بلیط طلایی";
        } else if (s.equals(notice9)) {
            message = "خرید 20 بلیط طلایی";
        } else if (s.equals(notice10)) {
            message = "خرید 32 بلیط طلایی (20% تخفیف)";
        } else if (s.equals(notice11)) {
            message = "خرید 45 شانس مجدد (20% تخفیف)";
        } else if (s.equals(notice12)) {
            message = "خرید 30 بلیط طلایی و 30 شانس مجدد (28% تخفیف)";
        }


        return message;
    }

    private void close_animate_out() {

    }

    private void lockPage() {

    }
}
