/*
 * Runs a prize wheel screen with two modes: a free daily spin and a paid VIP spin, chosen in
 * updateUi from Main.vip and the client's VIP count. A tap on the start area either spins the
 * wheel or, in VIP mode without a payment, offers a purchase through DialogPayment, whose result
 * the server verifies through postData. When the spin animation ends, currentNumber maps the
 * stopping angle to one of eight slot values, and getRoulletPrize credits the matching reward,
 * saves the client with updateClient2 and shows a prize dialog. Network calls go through getData
 * and postData, which share MainActivity.tryCounter and hand failures to tryAgainMethod. Purchase
 * details are kept in Hawk so that an interrupted purchase can be verified again when the screen
 * opens or on the next tap.
 */
package elsavia.brain.game.com.quizcraft.activity_match;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Random;
import java.util.Timer;

import elsavia.brain.game.com.gamegap.DialogPayment;
import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.PaymentModel;
import elsavia.brain.game.com.quizcraft.model_match.PaymentZPModel;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;

/**
 * Only lay_start is registered with this click listener; the close button uses its own lambda set
 * in onCreate.
 */
public class ChanceMashin extends ActivityEnhanced implements View.OnClickListener {
    /**
     * Half the 45-degree width of each of the eight wheel slots. currentNumber uses odd multiples
     * of it as slot edges, so the slot at zero spans from 337.5 degrees round to 22.5 degrees.
     */
    private static final float factor = 22.5f;
    private static final int RC_REQUEST_VIP = 2001;
    private static final String TAG = "aaaaa";
    private static final String NOTICE_VIP = "vip";
    /**
     * PRICE_VIP is the amount passed to DialogPayment and the price string sent in PaymentModel.
     * PRIZE_VIP is the number of VIP spins added to the client after a verified purchase.
     */
    private static final int PRICE_VIP = 7000;
    private static final int PRIZE_VIP = 1;

    private static final String PRIZE_TYPE_VIP = "vip";


    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    TextView tv_4;
    TextView tv_start;
    TextView tv_title;
    TextView tv_help;

    ImageView slotA1;
    ImageView slotB1;
    ImageView slotC1;
    ImageView slotD1;
    ImageView slotA2;
    ImageView slotB2;
    ImageView slotC2;
    ImageView slotD2;
    ImageView slotA3;
    ImageView slotB3;
    ImageView slotC3;
    ImageView slotD3;
    ImageView slotA4;
    ImageView slotB4;
    ImageView slotC4;
    ImageView slotD4;
    int level = 0;
    String prize = "";
    boolean backPressed = false;
    private Timer timer;
    private ProgressDialog nDialog;
    private boolean isBackBlocked = false;
    private boolean condition;
    private RotateAnimation rotates;
    private FragmentManager fragmentManager;
    private RecyclerView liv1;
    private RecyclerView liv2;
    private RecyclerView liv3;
    RadioButton rb_coin;
    RadioButton rb_ticket;
    RadioButton rb_extraChance;
    RadioButton rb_goldenTicket;
    private boolean isInstaledStore = false;
    /**
     * True from the moment a spin starts until the prize dialog's OK button is pressed. It blocks
     * a second spin and stops the close button from finishing the screen while the wheel turns.
     */
    private boolean isRouletteTurned = false;
    /**
     * degree is the absolute end angle of the latest animation. degree_old is that angle modulo
     * 360, so the next animation starts exactly where the wheel visibly stopped.
     */
    private int degree = 0, degree_old = 0;
    private Random r;
    private int roullete_Result = 0;
    ImageView iv_roullete;
    ImageView iv_close;
    /**
     * Set only by updateUi. It selects the wheel image and the prize table, and it decides whether
     * rewards go into server-side client fields or into day-keyed Hawk counters.
     */
    private boolean isVip = false;
    private boolean mIsPremium = true;
    private boolean javab_server = false;
    private boolean isPendingFlag = false;
    private boolean isBazarInstaled = false;
    /**
     * True when the client already holds VIP spins at startup, or after showDialogForSuccess runs.
     * In VIP mode it decides between offering a purchase and spinning.
     */
    private boolean isPaymentDone = false;
    /**
     * Set in onCreate when the client already holds VIP spins, and cleared once updateClient2
     * succeeds after a prize is credited.
     */
    private boolean isAlreadyTurnedVip = false;
    RelativeLayout lay_start;
    String result;
    /**
     * These static purchase fields are filled together in the purchase dialog's yes handler,
     * before startKatlin reads them. Because they are static, they keep their values when this
     * activity restarts itself within the same process.
     */
    private static int RC_REQUEST;

    private static int price = 0;
    private static int prizeCount = 0;
    private static String notice = "";
    private static String prizeType = "";
    private TextView tv_vip;
    String sku_;

    /**
     * Holds "-----" until the purchase flow sets it to SKU_PREMIUM_VIP. It is hashed into h in
     * verifyDeveloperPayload, so it must be set before that call.
     */
    private static String SKU_PREMIUM = "-----";
    private static final String SKU_PREMIUM_VIP = "vip";
    private ProgressBar progress_loading;
    private CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView so that the window
        // is created fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chance_mashin);
        // Pads the root view by the system bar insets and consumes them, so child views do not
        // apply the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rv), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);


            return WindowInsetsCompat.CONSUMED;
        });
        // The activity can be opened from a link whose query carries result and sku after an
        // external payment. Any result containing "nok" only shows a not-found toast; an exact
        // "ok" starts the refresh chain below.
        Uri data = getIntent().getData();
        if (data != null) {

            result = data.getQueryParameter("result");
            if (result.contains("nok")) {
                Toast.makeText(this, "خریدی یافت نشد.", Toast.LENGTH_SHORT).show();


            } else if (result.equals("ok")) {
                sku_ = data.getQueryParameter("sku");

                // The client record is fetched three times in a chain. The success toast and the
                // "Sign" broadcast come after the second fetch succeeds, and after the third the
                // activity restarts itself so that onCreate reads the refreshed client. Each call
                // passes open true, so a progress dialog is visible throughout.
                getData("getClient2ByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        if (result.equals("ok")) {
                            getData("getClient2ByToken", new MethodFinished() {
                                @Override
                                public void onMethodFinished() {


                                    Toast.makeText(ChanceMashin.this, "خرید با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                                    // setPackage limits the "Sign" broadcast to receivers inside
                                    // this app.
                                    Intent intent = new Intent("Sign");
                                    intent.setPackage(getApplicationContext().getPackageName());
                                    sendBroadcast(intent);


                                    getData("getClient2ByToken", new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            startActivity(new Intent(ChanceMashin.this, ChanceMashin.class));
                                            finish();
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
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);


            }
        }
        iv_close = findViewById(R.id.iv_close);
        tv_start = findViewById(R.id.tv_start);
        lay_start = findViewById(R.id.lay_start);
        iv_roullete = findViewById(R.id.iv_roullete);
        tv_vip = findViewById(R.id.tv_vip);
        tv_title = findViewById(R.id.tv_title);
        progress_loading = findViewById(R.id.progress_loading);

        lay_start.setOnClickListener(this);


        //get vip
        if (Main.clients2.get(0).getVip() > 0) {
            isPaymentDone = true;
            isAlreadyTurnedVip = true;
            tv_start.setText("بچرخون");

        }
        // updateUi writes to tv_start, tv_title, tv_vip and iv_roullete, so it must run after
        // those views are found above.
        updateUi();



        r = new Random();

        // While a spin is pending the close button does nothing; otherwise it sends the "Sign"
        // broadcast and finishes.
        iv_close.setOnClickListener(v -> {
            if (!isRouletteTurned) {
                StaticUtils.btnClickAnimate(iv_close, ChanceMashin.this);
                Intent intent = new Intent("Sign");
                intent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(intent);
                finish();
            }
        });

        // Checks for a pending purchase at startup. Market 4, or switchToZp equal to 1, uses the
        // server-side det2 check; markets 1 and 2 resend the payload saved in Hawk when
        // haveNeedCheck is set. Any other market skips the check.
        if (MainActivity.market == 4 || Main.switchToZp == 1) {
            checkUnSuccessPurchase();
        } else if (MainActivity.market == 1 || MainActivity.market == 2) {
            checkUnSuccessPurchaseBM();
        }


    }

    /**
     * Credits a prize of the given type and count, then saves the client with updateClient2. When
     * offline it shows a toast and finishes without crediting anything. In VIP mode the count goes
     * into the client fields sent to the server. On a free spin it goes into a Hawk key such as
     * "newChance"+today and is mirrored in Main.chance or Main.goldenTicket, which are first reset
     * to zero when their date stamp is not today. For example, a free newChance prize of 2 when
     * Hawk already holds 1 for today stores 3.
     */
    private void getRoulletPrize(final String prizeType, final int prize) {
        if (hasInternetConnection()) {
            if (prizeType.equals("coin")) {
                Main.clients2.get(0).setCoin((Main.clients2.get(0).getCoin() + prize));

            } else if (prizeType.equals("newChance")) {
                if (isVip) {
                    Main.clients2.get(0).setNewChance((Main.clients2.get(0).getNewChance() + prize));
                } else {
                    Hawk.put("newChance" + Main.today, (Hawk.get("newChance" + Main.today, 0) + prize));
                    if (Main.chanceD.compareTo(Main.today) != 0) {
                        Main.chance = 0;
                        Main.chanceD = Main.today;
                    }
                    Main.chance = Main.chance + prize;

                }

            } else if (prizeType.equals("goldenTicket")) {
                if (isVip) {
                    Main.clients2.get(0).setGoldenTicket(Main.clients2.get(0).getGoldenTicket() + prize);

                } else {
                    Hawk.put("goldenTicket" + Main.today, (Hawk.get("goldenTicket" + Main.today, 0) + prize));
                    if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                        Main.goldenTicket = 0;
                        Main.goldenTicketD = Main.today;
                    }
                    Main.goldenTicket = Main.goldenTicket + prize;


                }
            } else if (prizeType.equals("mix")) {
                if (isVip) {
                    Main.clients2.get(0).setGoldenTicket(Main.clients2.get(0).getGoldenTicket() + 3);
                    Main.clients2.get(0).setNewChance((Main.clients2.get(0).getNewChance() + 2));

                } else {

                    Hawk.put("goldenTicket" + Main.today, (Hawk.get("goldenTicket" + Main.today, 0) + 3));
                    Hawk.put("newChance" + Main.today, (Hawk.get("newChance" + Main.today, 0) + 2));
                    if (Main.goldenTicketD.compareTo(Main.today) != 0) {
                        Main.goldenTicket = 0;
                        Main.goldenTicketD = Main.today;
                    }
                    Main.goldenTicket = Main.goldenTicket + 3;
                    if (Main.chanceD.compareTo(Main.today) != 0) {
                        Main.chance = 0;
                        Main.chanceD = Main.today;
                    }
                    Main.chance = Main.chance + 2;


                }
            }
            Main.clients2.get(0).setUserPoint(Main.clients2.get(0).getUserPoint());

            // Main.vip records which spin was used today: "vip"+today after a VIP spin, or just
            // today after a free one. The rebuilt det4 carries this value into the saved client,
            // and the OK handler below reads it to choose between posting a purchase record and
            // restarting the screen.
            if (isVip) {
                Main.vip = "vip" + Main.today;
                Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());


            } else {
                Main.vip = Main.today;
                Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());


            }
            // Both branches use up one VIP spin when the count is positive, so the count never
            // drops below zero.
            if (isAlreadyTurnedVip) {
                if (Main.clients2.get(0).getVip() > 0) {
                    Main.clients2.get(0).setVip((Main.clients2.get(0).getVip() - 1));

                }

            } else if (Main.clients2.get(0).getVip() > 0) {
                Main.clients2.get(0).setVip((Main.clients2.get(0).getVip() - 1));

            }

            // The prize dialog appears only after the server confirms the save. If every retry
            // fails, onTryFinished does nothing, so isRouletteTurned stays true and no further
            // spin can start on this screen.
            postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                @Override
                public void onMethodFinished() {


                    isAlreadyTurnedVip = false;


                    // Picks the dialog icon from the prize type; a type not listed leaves the
                    // value 0.
                    int prizeIcon = 0;
                    if (prizeType.equals("coin")) {
                        prizeIcon = R.mipmap.newc;
                    } else if (prizeType.equals("newChance")) {
                        prizeIcon = R.mipmap.jon;
                    } else if (prizeType.equals("goldenTicket")) {
                        prizeIcon = R.mipmap.golden_ticket;
                    } else if (prizeType.equals("mix")) {
                        prizeIcon = R.mipmap.rank_gold;
                    }


                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getSupportFragmentManager();
                        }
                        Prize_Dialog dialog = new Prize_Dialog("", "دریافت شد.",
                                R.mipmap.noche, prizeIcon,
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


                                // Clearing the spin guard here lets the close button work again
                                // and allows a new spin.
                                isRouletteTurned = false;
                                Toast.makeText(getApplicationContext(), "به موجودی شما اضافه شد.", Toast.LENGTH_SHORT).show();

                                // After a VIP spin, a purchase record is posted and the screen
                                // finishes. After a free spin, the activity restarts instead, and
                                // updateUi then shows VIP mode because Main.vip now equals today.
                                if (Main.vip.equals("vip" + Main.today)) {
                                    //send to market

                                    String tType="";
                                    if (MainActivity.market == 1) {
                                        tType = "bazaar";
                                    } else if (MainActivity.market == 2) {
                                        tType = "myket";
                                    } else if (MainActivity.market == 3) {
                                        tType = "charkhone";
                                    } else if (MainActivity.market == 4) {
                                        tType = "google";
                                    }

                                    String pcount = "";

                                    if (prizeType.equals("mix")) {
                                        pcount = "3+2";
                                    } else {
                                        pcount = String.valueOf(prize);

                                    }

                                    // This local price hides the static field of the same name.
                                    // Markets 1 and 2 record 0, markets 3 and 4 record PRICE_VIP
                                    // (7000), and any other market code records 0.
                                    int price = 0;
                                    if (MainActivity.market == 1) {
                                        price = 0;
                                    } else if (MainActivity.market == 2) {
                                        price = 0;
                                    } else if (MainActivity.market == 3) {
                                        price = PRICE_VIP;
                                    } else if (MainActivity.market == 4) {
                                        price = PRICE_VIP;
                                    }
                                    // The record holds the prefix "ZP " plus Main.ref, the prize
                                    // count ("3+2" for mix), the fixed label "VIP", the price, the
                                    // client token, name and username joined by an underscore, the
                                    // market label and today's date.
                                    PurchaseModel model = new PurchaseModel("ZP " + Main.ref, pcount, "VIP",
                                            price, Main.clients2.get(0).getToken(),
                                            Main.clients2.get(0).getName() + "_" + Main.clients2.get(0).getUsername(), tType,
                                            Main.today);
                                    postData("postPurchase", model, new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            finish();

                                        }

                                        @Override
                                        public void onTryFinished() {

                                        }
                                    }, true, true);


                                } else if (Main.vip.equals(Main.today)) {
                                    startActivity(new Intent(ChanceMashin.this, ChanceMashin.class));
                                    finish();
                                }

                            }
                        });
                        dialog.show(fragmentManager, "");
                    } catch (Exception ignored) {
                    }


                }

                @Override
                public void onTryFinished() {

                }
            }, true, true);


        } else {
            Toast.makeText(this, "اینترنت شما قطع شد", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * lockPage disables the close button and sets isBackBlocked; lockPageCancle undoes both.
     * verifyDeveloperPayload calls lockPageCancle after every reply it receives.
     */
    private void lockPage() {
        isBackBlocked = true;
        iv_close.setEnabled(false);
    }

    private void lockPageCancle() {
        isBackBlocked = false;
        iv_close.setEnabled(true);
    }

    /**
     * Callback pair for the network helpers. onMethodFinished runs after a request succeeds;
     * onTryFinished runs once the retries run out, just before the try-again dialog appears.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Sends obj to the named server method through a Progress_Dialog. Unlike getData, this method
     * shows the dialog whatever open holds. If showing the dialog throws, the exception is
     * swallowed and neither callback ever runs.
     */
    private void postData(final String method, final Object obj, MethodFinished methodFinished, final boolean open, boolean isCancleable) {

        try {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            // The post-increment passes the current shared tryCounter and then bumps it, so a
            // first attempt starting from 0 sends 0 and leaves the counter at 1.
            Progress_Dialog dialog = new Progress_Dialog(method, obj, MainActivity.tryCounter++);

            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // On success the shared counter goes back to 0, so the next request starts
                    // with a full set of retries.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {

                    // Errors are forwarded to tryAgainMethod on the UI thread because it may show
                    // a dialog.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            tryAgainMethod("post", method, obj, methodFinished, open, isCancleable);

                        }
                    });

                }
            });
            dialog.show(fragmentManager, "DIALOG FRAGMENT");


        } catch (Exception ignored) {
        }

    }


    /**
     * Every tap repeats the same pending-purchase check that onCreate runs, split by market in the
     * same way.
     */
    @Override
    public void onClick(View v) {



        if (MainActivity.market == 4 || Main.switchToZp == 1) {
            checkUnSuccessPurchase();
        } else if (MainActivity.market == 1 || MainActivity.market == 2) {
            checkUnSuccessPurchaseBM();
        }


        if (v.getId() == R.id.lay_start) {
            // Going offline at the moment of the tap closes the screen instead of spinning.
            if (!hasInternetConnection()) {
                Toast.makeText(this, "متاسفانه اینترنت قطع شد!!", Toast.LENGTH_SHORT).show();

                finish();

            } else {
                if (MainActivity.market == 4 || Main.switchToZp == 1) {
                    isInstaledStore = true;
                }

                StaticUtils.btnClickAnimate(lay_start, ChanceMashin.this);
                // Three paths: in VIP mode without a payment, offer a purchase; in VIP mode with a
                // payment, spin at once and update the server when the prize is credited; in free
                // mode, save the daily spin use first and spin only after the server confirms.
                if (isVip) {
                    if (!isPaymentDone) {
                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getSupportFragmentManager();
                            }
                            Notice_Dialog dialog = new Notice_Dialog("", "برای استفاده از شانس VIP باید بلیط آنرا تهیه کنید\n10000 تومان\nبا تخفیف (7000 تومان)\n" +
                                    "خرید می کنید؟", R.mipmap.noche, false, 0,
                                    false, true, new Notice_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {

                                    StaticUtils.btnClickAnimate(tv_start, ChanceMashin.this);
                                    //open store for purchase
                                    if (hasInternetConnection()) {
                                        // These static fields must be set before startKatlin runs,
                                        // because it and verifyDeveloperPayload read SKU_PREMIUM,
                                        // notice and price from them.
                                        SKU_PREMIUM = SKU_PREMIUM_VIP;
                                        RC_REQUEST = RC_REQUEST_VIP;
                                        prizeCount = PRIZE_VIP;
                                        price = PRICE_VIP;
                                        prizeType = PRIZE_TYPE_VIP;
                                        notice = NOTICE_VIP;
                                        // If the market is not 4 and switchToZp is not 1, the
                                        // payment dialog opens directly. On market 4 with an IP
                                        // check configured, getGeo runs first and the dialog opens
                                        // only when MainActivity.isIr is true. When switchToZp is
                                        // 1 on a market other than 4, neither branch opens the
                                        // dialog.
                                        if (MainActivity.market != 4 && Main.switchToZp != 1) {
                                            startKatlin(PRICE_VIP);
                                        } else if (MainActivity.market == 4) {
                                            if (MainActivity.appModel2Array.get(0).getNeedCheckIpUrl() == 1) {
                                                getData("getGeo", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {


                                                        if (MainActivity.isIr) {
                                                            startKatlin(PRICE_VIP);

                                                        } else {
                                                            Toast.makeText(getApplicationContext(), "در حال حاضر فروشگاه در دسترس نیست", Toast.LENGTH_LONG).show();
                                                        }

                                                    }

                                                    @Override
                                                    public void onTryFinished() {
                                                        Toast.makeText(getApplicationContext(), "tryFinished", Toast.LENGTH_SHORT).show();

                                                    }
                                                }, false, false);

                                            } else {
                                                startKatlin(PRICE_VIP);

                                            }
                                        }


                                    } else {
                                        Toast.makeText(getApplicationContext(), "برای خرید باید با اینترنت وصل باشید", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onNoClicked() {
                                }

                                @Override
                                public void onOkClicked() {
                                }
                            });
                            dialog.show(fragmentManager, "");
                        } catch (Exception ignored) {
                        }
                    } else {
                        // The guard is set synchronously on a paid spin, so a second tap during
                        // the animation is ignored.
                        if (!isRouletteTurned) {
                            isRouletteTurned = true;
                            if (MainActivity.s.isSoundReady && MainActivity.soundSituation == 1) {
                                MainActivity.s.playShortResource(R.raw.roulette, 0.1f);
                            }
                            // The new end angle is between 720 and 4319, so the wheel makes at
                            // least two full turns. For example, after a spin ending at degree
                            // 1500 the next spin starts at 60.
                            degree_old = degree % 360;
                            degree = r.nextInt(3600) + 720;
                            rotates = new RotateAnimation(degree_old, degree, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);

                            // The wheel runs for 7200 ms and slows down toward the end. fillAfter
                            // keeps it at the final angle, which is the angle degree_old resumes
                            // from on the next spin.
                            rotates.setDuration(7200);
                            rotates.setFillAfter(true);
                            rotates.setInterpolator(new DecelerateInterpolator());
                            rotates.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                    roullete_Result = 0;
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    if (hasInternetConnection()) {
                                        // The wheel turns clockwise by degree, so the slot under
                                        // the pointer sits at 360 minus degree modulo 360, a value
                                        // from 1 to 360. For example, degree 1500 gives 1500 mod
                                        // 360 = 60, then 300, which currentNumber maps to 65, a
                                        // VIP prize of 3 newChance.
                                        roullete_Result = 360 - degree % 360;
                                        roullete_Result = currentNumber(roullete_Result);
                                        if (MainActivity.s.isSoundReady && MainActivity.soundSituation == 1) {
                                            MainActivity.s.playShortResource(R.raw.coin);
                                        }
                                        // VIP prize table: 25 gives 4 golden tickets, 95 gives 7
                                        // coins, 75 gives 5 golden tickets, 35 gives 4 newChance,
                                        // 100 gives 3 golden tickets, 85 gives 5 newChance, 65
                                        // gives 3 newChance and 45 gives 2 golden tickets.
                                        if (isVip) {
                                            if (roullete_Result == 25) {
                                                getRoulletPrize("goldenTicket", 4);
                                            } else if (roullete_Result == 95) {
                                                getRoulletPrize("coin", 7);
                                            } else if (roullete_Result == 75) {
                                                getRoulletPrize("goldenTicket", 5);
                                            } else if (roullete_Result == 35) {
                                                getRoulletPrize("newChance", 4);
                                            } else if (roullete_Result == 100) {
                                                getRoulletPrize("goldenTicket", 3);
                                            } else if (roullete_Result == 85) {
                                                getRoulletPrize("newChance", 5);
                                            } else if (roullete_Result == 65) {
                                                getRoulletPrize("newChance", 3);
                                            } else if (roullete_Result == 45) {
                                                getRoulletPrize("goldenTicket", 2);
                                            }
                                        }

                                    } else {
                                        Toast.makeText(ChanceMashin.this, "متاسفانه اینترنت قطع شد.", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {


                                }
                            });
                            iv_roullete.startAnimation(rotates);
                        }
                    }
                } else {
                    // Free mode: the guard is set only inside the success callback, after the
                    // client is saved with Main.vip set to today, which marks the daily free spin
                    // as used.
                    if (!isRouletteTurned) {

                        if (isVip) {
                            Main.vip = "vip" + Main.today;
                            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());


                        } else {
                            Main.vip = Main.today;
                            Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());


                        }

                        postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                isRouletteTurned = true;
                                if (MainActivity.s.isSoundReady && MainActivity.soundSituation == 1) {
                                    MainActivity.s.playShortResource(R.raw.roulette, 0.1f);
                                }
                                degree_old = degree % 360;
                                degree = r.nextInt(3600) + 720;


                                // When Main.Evile is 1, the end angle is fixed by the parity of
                                // today parsed as an int, so Main.today must be a numeric string
                                // here. 1176 mod 360 = 96, which gives pointer angle 264 and slot
                                // 85, 1 coin. 2566 mod 360 = 46, which gives 314 and slot 65, 1
                                // golden ticket.
                                if (!isVip) {
                                    if (Main.Evile == 1) {
                                        if (MainActivity.isTest) {
                                            Toast.makeText(ChanceMashin.this, "it is Evile", Toast.LENGTH_SHORT).show();
                                        }

                                        int d = Integer.parseInt(Main.today);
                                        if (d % 2 == 0) {
                                            degree = 1176;
                                        } else {
                                            degree = 2566;
                                        }
                                    }
                                }

                                rotates = new RotateAnimation(degree_old, degree, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                                rotates.setDuration(7200);
                                rotates.setFillAfter(true);
                                rotates.setInterpolator(new DecelerateInterpolator());
                                rotates.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        roullete_Result = 0;
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        if (hasInternetConnection()) {
                                            roullete_Result = 360 - degree % 360;
                                            roullete_Result = currentNumber(roullete_Result);
                                            if (MainActivity.s.isSoundReady && MainActivity.soundSituation == 1) {
                                                MainActivity.s.playShortResource(R.raw.coin);
                                            }
                                            // Free prize table: 25 gives 1 golden ticket, 95 gives
                                            // 2 golden tickets, 75 gives 2 newChance, 35 gives 1
                                            // coin, 100 gives 1 newChance, 85 gives 1 coin, 65
                                            // gives 1 golden ticket and 45 gives 2 coins.
                                            if (roullete_Result == 25) {
                                                getRoulletPrize("goldenTicket", 1);
                                            } else if (roullete_Result == 95) {
                                                getRoulletPrize("goldenTicket", 2);
                                            } else if (roullete_Result == 75) {
                                                getRoulletPrize("newChance", 2);
                                            } else if (roullete_Result == 35) {
                                                getRoulletPrize("coin", 1);
                                            } else if (roullete_Result == 100) {
                                                getRoulletPrize("newChance", 1);
                                            } else if (roullete_Result == 85) {
                                                getRoulletPrize("coin", 1);
                                            } else if (roullete_Result == 65) {
                                                getRoulletPrize("goldenTicket", 1);
                                            } else if (roullete_Result == 45) {
                                                getRoulletPrize("coin", 2);
                                            }


                                        } else {
                                            Toast.makeText(ChanceMashin.this, "متاسفانه اینترنت قطع شد", Toast.LENGTH_SHORT).show();
                                            finish();
                                        }
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                iv_roullete.startAnimation(rotates);
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, true, true);


                    }

                }
            }
        }
    }

    /**
     * Opens the payment dialog only when the client holds no VIP spins; otherwise it shows a
     * toast. The long price is cast to int for DialogPayment. The dialog reports its outcome as a
     * string through onChangeName, and each branch below handles one of those strings.
     */
    private void startKatlin(long price) {

        String noticeForUser = "";
        noticeForUser = setNotice(notice);

        if (Main.clients2.get(0).getVip() == 0) {
            DialogPayment.Companion.newInstance(SKU_PREMIUM, (int) price, noticeForUser, new DialogPayment.Interaction() {
                @Override
                public void onChangeName(String change, String payload) {
                    Toast.makeText(ChanceMashin.this, "" + change, Toast.LENGTH_SHORT).show();
                    // On "OK", the payload is treated as the purchase token and sent to
                    // verifyDeveloperPayload, whose result listener only shows a toast.
                    if (change.equals("OK")) {
                        verifyDeveloperPayload(payload, new OnResultListener() {
                            @Override
                            public void onResult(String result) {
                                Toast.makeText(ChanceMashin.this, "verifyDeveloperPayload", Toast.LENGTH_SHORT).show();

                            }
                        });


                    } else if (change.equals("error consumption") || change.equals("before purchase") || change.equals("error in last purchase")
                            || change.equals("error in purchase") || change.equals("cancle")) {

                        // nothing to do for these results

                    } else if (change.equals("zp success")) {
                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp success");

                    } else if (change.equals("zp disconnect")) {
                        // On "zp disconnect", the client record is refreshed. If det2 contains
                        // both the client token and "OK", the payment details saved in Hawk are
                        // verified. Keys that are missing fall back to "" or 0L.
                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp disconnect");
                        getData("getClient2ByToken", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                if (Main.clients2.get(0).getDet2().contains(Main.clients2.get(0).getToken()) &&
                                        Main.clients2.get(0).getDet2().contains("OK")
                                ) {


                                    PaymentZPModel model = new PaymentZPModel(
                                            (String) Hawk.get("merchant_id", ""),
                                            (long) Hawk.get("amount", 0L), (String) Hawk.get("authority", ""),
                                            (String) Hawk.get("market", ""), (String) Hawk.get("pack", ""),
                                            (String) Hawk.get("product", ""), (String) Hawk.get("token_id", ""),
                                            (String) Hawk.get("h", ""), (String) Hawk.get("token_user", ""),
                                            (String) Hawk.get("name", ""), (String) Hawk.get("price", ""),
                                            (String) Hawk.get("phone", ""), (String) Hawk.get("date", ""),
                                            (String) Hawk.get("detail", ""));
                                    postData("verifyZarinPalPayment", model, new MethodFinished() {
                                        @Override
                                        public void onMethodFinished() {
                                            if (MainActivity.isTest) {
                                                Toast.makeText(ChanceMashin.this, "verify " + Main.verificationResult, Toast.LENGTH_SHORT).show();
                                            }

                                            // When verification returns "ok", Hawk key "K" is
                                            // removed, the client is refreshed, and the count and
                                            // UI are updated. The activity then starts a new copy
                                            // of itself without finishing this one.
                                            if (Main.verificationResult.equals("ok")) {
                                                Hawk.delete("K");
                                                Toast.makeText(ChanceMashin.this, "خرید  با موفقیت انجام گردید.", Toast.LENGTH_SHORT).show();
                                                getData("getClient2ByToken", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        updateRes();


                                                        Intent intent = new Intent("Sign");
                                                        intent.setPackage(getApplicationContext().getPackageName());
                                                        sendBroadcast(intent);

                                                        updateUi();
                                                        startActivity(new Intent(ChanceMashin.this, ChanceMashin.class));


                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                }, true, true);


                                            } else if (Main.verificationResult.startsWith("nok")) {


                                                Toast.makeText(ChanceMashin.this, "خریدی یافت نشد. " + Main.verificationResult, Toast.LENGTH_LONG).show();


                                            } else {
                                                Toast.makeText(ChanceMashin.this, "خطای ناشناخته" + Main.verificationResult, Toast.LENGTH_SHORT).show();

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
                    } else if (change.equals("zp connect")) {
                        // On "zp connect", the pending-purchase check runs again.
                        checkUnSuccessPurchase();
                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp connect");

                    } else if (change.equals("zp failure")) {
                        Log.i(TAG, "onChangeName Froshgah: ZPLOG :zp failure");

                    }
                }
            }, NOTICE_VIP)
                    .show(getSupportFragmentManager(), "dialogPay");
        } else {
            Toast.makeText(this, "برای خرید باید به اینترنت وصل باشید", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Maps a product key to the text shown in the payment dialog, and uses a generic product word
     * for any other key. The purchase path on this screen always sets notice to "vip".
     */
    private String setNotice(String notice) {
        String n = "";

        if (notice.equals("1000coin")) {
            n = "خزانه سکه (1000 سکه) 30% تخفیف";
        } else if (notice.equals("500coin")) {
            n = "بانک سکه (500 سکه) 28% تخفیف";
        } else if (notice.equals("200coin")) {
            n = "گنج سکه (200 سکه) 20% تخفیف";
        } else if (notice.equals("80coin")) {
            n = "کوزه سکه (80 سکه) 20% تخفیف";
        } else if (notice.equals("18coin")) {
            n = "18 سکه";
        } else if (notice.equals("500heart")) {
            n = "خزانه قلب (500 قلب) 34% تخفیف";
        } else if (notice.equals("250heart")) {
            n = "بانک قلب (250 قلب) 28% تخفیف";
        } else if (notice.equals("100heart")) {
            n = "گنجینه قلب (100 قلب) 20% تخفیف";
        } else if (notice.equals("35heart")) {
            n = "ضربان قلب (35 قلب) 10% تخفیف";
        } else if (notice.equals("10heart")) {
            n = "بسته 10 قلب";
        } else if (notice.equals("2coin")) {
            n = "خرید 2 سکه";
        } else if (notice.equals("5coin")) {
            n = "خرید 5 سکه";
        } else if (notice.equals("10coin")) {
            n = "خرید 10 سکه";
        } else if (notice.equals("2newChance")) {
            n = "خرید 2 شانس مجدد";
        } else if (notice.equals("5newChance")) {
            n = "خرید 5 شانس مجدد";
        } else if (notice.equals("20newChance")) {
            n = "خرید 20 شانس مجدد";
        } else if (notice.equals("1goldenTicket")) {
            n = "خرید 1 بلیط طلایی";
        } else if (notice.equals("5goldenTicket")) {
            n = "خرید 5 بلیط طلایی";
        } else if (notice.equals("20goldenTicket")) {
            n = "خرید 20 بلیط طلایی";
        } else if (notice.equals("32goldenTicket")) {
            n = "خرید 32 بلیط طلایی (20% تخفیف)";
        } else if (notice.equals("45newChance")) {
            n = "خرید 45 شانس مجدد (20% تخفیف)";
        } else if (notice.equals("30goldenTicket30newChance")) {
            n = "خرید 30 بلیط طلایی و 30 شانس مجدد (28% تخفیف)";
        } else if (notice.equals("100coin")) {
            n = "خرید 100 سکه و هدیه گردونه (35% تخفیف)";
        } else if (notice.equals("vip")) {
            n = "خرید گردونه ویژه (30% تخفیف)";
        } else {
            n = "محصول";
        }
        return n;
    }

    /**
     * While the shared tryCounter is below tryCounterLimit, the same request is retried as a post
     * or a get. Each attempt increments the counter, so starting from 0 with a limit of 3 the
     * attempts carry 0, 1 and 2; the third failure then finds 3 and gives up.
     */
    private void tryAgainMethod(final String requestType, final String method, final Object obj, MethodFinished methodFinished, final boolean open, boolean cancleabe) {
        ChanceMashin.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (MainActivity.tryCounter < MainActivity.tryCounterLimit && requestType.equals("post")) {
                    postData(method, obj, methodFinished, open, cancleabe);
                } else if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(method, methodFinished, open, cancleabe);
                } else {
                    // After giving up, onTryFinished runs first and then a dialog that cannot be
                    // cancelled is shown. Yes resets the counter and starts a fresh round of
                    // attempts; No only resets the counter, so onMethodFinished never runs for
                    // this request.
                    methodFinished.onTryFinished();

                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getSupportFragmentManager();
                        }
                        TryAgain_Dialog dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید",
                                R.mipmap.wifi, false, 0,
                                false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                MainActivity.tryCounter = 0;
                                if (requestType.equals("get")) {
                                    getData(method, methodFinished, open, cancleabe);
                                } else if (requestType.equals("post")) {
                                    postData(method, obj, methodFinished, open, cancleabe);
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
                        dialog.show(fragmentManager, "");
                        dialog.setCancelable(false);
                    } catch (Exception ignored) {
                    }


                }
            }
        });
    }

    /**
     * Loads data from the named server method through a Progress_Dialog, following the same
     * counter and callback rules as postData but with no request body. The dialog is shown only
     * when open is true. On error, an empty Object fills the obj slot, which tryAgainMethod does
     * not use on the get path.
     */
    private void getData(final String method, MethodFinished methodFinished, final boolean open, boolean cancleable) {

        try {
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            Progress_Dialog dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancleable);

            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {

                    tryAgainMethod("get", method, new Object(), methodFinished, open, cancleable);
                }
            });
            if (open) {
                dialog.show(fragmentManager, "Open");
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * VIP mode is chosen when Main.vip equals today, meaning the free spin was already used, or
     * when the client holds VIP spins. In VIP mode on a market that is not 4 with switchToZp not
     * 1, only isBazarInstaled is set and tv_start keeps its current text; otherwise the start text
     * is set here.
     */
    private void updateUi() {
        if (Main.vip.equals(Main.today) || Main.clients2.get(0).getVip() > 0) {
            if (MainActivity.market != 4 && Main.switchToZp != 1) {
                try {
                    isBazarInstaled = true;
                } catch (Exception ignored) {
                    isBazarInstaled = false;
                    String uri = "bazaar://login";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(uri));
                    intent.setPackage("com.farsitel.bazaar");//package name of app
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        if (MainActivity.market == 1) {
                            Toast.makeText(getApplicationContext(), "لطفا کافه بازار را نصب کنید", Toast.LENGTH_SHORT).show();
                        } else if (MainActivity.market == 2) {
                            Toast.makeText(getApplicationContext(), "لطفا مایکت را نصب کنید", Toast.LENGTH_SHORT).show();
                        } else if (MainActivity.market == 3) {
                            Toast.makeText(getApplicationContext(), "لطفا چارخونه را نصب کنید", Toast.LENGTH_SHORT).show();
                        } else if (MainActivity.market == 4) {
                            Toast.makeText(getApplicationContext(), "لطفا گوگل را نصب کنید", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                tv_start.setText("بچرخون");

            }
            {
                // This bare block runs every time VIP mode is chosen, whichever branch above was
                // taken.
                isVip = true;
                tv_title.setText("گردونه شانس VIP");
                tv_vip.setVisibility(View.VISIBLE);
                tv_vip.setText(String.valueOf(Main.clients2.get(0).getVip()));
                iv_roullete.setImageResource(R.mipmap.roulette_vip);


            }
        } else {
            tv_start.setText("بچرخون");
            isVip = false;
            tv_title.setText("گردونه شانس روزانه");

            tv_vip.setVisibility(View.INVISIBLE);
            tv_vip.setText(String.valueOf(Main.clients2.get(0).getVip()));
            iv_roullete.setImageResource(R.mipmap.roulette_free);

        }

    }

    /**
     * Builds a PaymentModel from a market label (named for codes 1 and 2, empty otherwise), the
     * package, the SKU, the purchase token, the hash h, the client token and name, the price, the
     * username (or "AutoReg" when empty), today and ".". The hash h is sha256 of token, SCRT, SKU
     * and purchase token joined with "&".
     */
    private void verifyDeveloperPayload(String purchaseToken, OnResultListener onResultListener) {
        String h;
        String market = "";

        if (MainActivity.market == 1) {
            market = "Bazaar";
        } else if (MainActivity.market == 2) {
            market = "Myket";
        }
        String token;

        if (Main.clients2.size() > 0) {
            token = Main.clients2.get(0).getToken();
        } else {
            token = Hawk.get("USERCODE", "NF");
        }
        String username = Main.clients2.get(0).getUsername();
        if (username.isEmpty()) {
            username = "AutoReg";
        }

        h = StaticUtils.sha256(token.concat("&").concat(MainActivity.SCRT).concat("&").concat(SKU_PREMIUM).concat("&").concat(purchaseToken));

        PaymentModel model = new PaymentModel(market, MainActivity.PACKAGE_NAME, SKU_PREMIUM, purchaseToken, h, Main.clients2.get(0).getToken(), Main.clients2.get(0).getName(), String.valueOf(PRICE_VIP), username, Main.today, ".");

        // Every field is stored in Hawk, together with haveNeedCheck, before the post. If no reply
        // arrives, checkUnSuccessPurchaseBM can then rebuild and resend the same request later.
        Hawk.put("haveNeedCheck", market);
        Hawk.put("market", market);
        Hawk.put("pack", MainActivity.PACKAGE_NAME);
        Hawk.put("product", SKU_PREMIUM);
        Hawk.put("token_id", purchaseToken);
        Hawk.put("h", h);
        Hawk.put("token_user", Main.clients2.get(0).getToken());
        Hawk.put("name", Main.clients2.get(0).getName());
        Hawk.put("price", String.valueOf(PRICE_VIP));
        Hawk.put("phone", username);
        Hawk.put("date", Main.today);
        Hawk.put("detail", ".");
        // The token is kept in Main.purchaseToken so the reply handler hashes exactly the token
        // that was sent.
        Main.purchaseToken = purchaseToken;
        postData("verifyDeveloperPayload", model, new MethodFinished() {
            @Override
            public void onMethodFinished() {
                if (MainActivity.isTest) {
                    Toast.makeText(ChanceMashin.this, "payment result" + Main.verificationResult, Toast.LENGTH_SHORT).show();
                }
                final String message = Main.verificationResult;
                String token01 = Main.purchaseToken;
                // Success requires the reply to equal sha256 of "ok", the client token, SCRT, SKU
                // and purchase token joined with "&", computed here. Any other string, including a
                // plain "ok", falls through to the error branches.
                String this00 = StaticUtils.sha256("ok".concat("&").concat(Main.clients2.get(0).getToken()).concat("&").concat(MainActivity.SCRT).concat("&").concat(SKU_PREMIUM).concat("&").concat(token01));
                if (message.equals(this00)) {
                    Hawk.delete("haveNeedCheck");

                    Toast.makeText(ChanceMashin.this, "خرید با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                    // On success, PRIZE_VIP spins are added locally and shown in tv_vip.
                    // showDialogForSuccess then marks the payment done, so the next tap spins.
                    Main.clients2.get(0).setVip(Main.clients2.get(0).getVip() + PRIZE_VIP);
                    tv_vip.setText(String.valueOf(Main.clients2.get(0).getVip()));
                    StaticUtils.btnClickAnimate(tv_vip, ChanceMashin.this);
                    showDialogForSuccess();
                    lockPageCancle();
                } else if (message.equals("Error 404")) {
                        Toast.makeText(ChanceMashin.this, "پرداختی صورت نگرفته است!!(404)", Toast.LENGTH_LONG).show();

                        lockPageCancle();
                    } else if (message.equals("Error 400")) {
                        Toast.makeText(ChanceMashin.this, "پرداختی صورت نگرفته است!!(400)", Toast.LENGTH_LONG).show();

                        lockPageCancle();
                    } else if (message.equals("Error 401")) {
                        Toast.makeText(ChanceMashin.this, "پرداختی صورت نگرفته است!!(401)", Toast.LENGTH_LONG).show();

                        lockPageCancle();
                    } else if (message.equals("Error 402")) {
                        Toast.makeText(ChanceMashin.this, "پرداختی صورت نگرفته است!!(402)", Toast.LENGTH_LONG).show();

                        lockPageCancle();
                    } else if (message.equals("Error 403")) {
                        Toast.makeText(ChanceMashin.this, "پرداختی صورت نگرفته است!!(403)", Toast.LENGTH_LONG).show();

                        lockPageCancle();
                    } else if (message.equals("Error 405")) {
                        Toast.makeText(ChanceMashin.this, "پرداختی صورت نگرفته است!!(405)", Toast.LENGTH_LONG).show();

                        lockPageCancle();
                    } else if (message.equals("Error 406")) {
                        Toast.makeText(ChanceMashin.this, "پرداختی صورت نگرفته است!!(406)", Toast.LENGTH_LONG).show();

                        lockPageCancle();
                    } else if (message.equals("Error 407")) {
                        Toast.makeText(ChanceMashin.this, "پرداختی صورت نگرفته است!!(407)", Toast.LENGTH_LONG).show();

                        lockPageCancle();
                    } else if (message.equals("Error 408")) {
                        Toast.makeText(ChanceMashin.this, "پرداختی صورت نگرفته است!!(408)", Toast.LENGTH_LONG).show();

                        lockPageCancle();
                    } else if (message.equals("Error 409")) {
                        Toast.makeText(ChanceMashin.this, "پرداختی صورت نگرفته است!!(409)", Toast.LENGTH_LONG).show();

                        lockPageCancle();
                    } else {

                        Toast.makeText(ChanceMashin.this, "خطایی صورت گرفته است!! تماس با پشتیبانی" + message, Toast.LENGTH_LONG).show();
                        lockPageCancle();
                    }
            }

            @Override
            public void onTryFinished() {

            }
        }, true, true);
    }

    /**
     * isPaymentDone is set before the dialog is built, so the next tap spins even if the dialog
     * fails to show.
     */
    private void showDialogForSuccess() {
        //for showing notice whene payment make a successful result
        try {
            isPaymentDone = true;
            if (fragmentManager == null) {
                fragmentManager = getSupportFragmentManager();
            }
            Notice_Dialog dialog = new Notice_Dialog("", "پرداخت شما با موفقیت انجام شد." +
                    "گردونه را بچرخون و شانستو امتحان کن",
                    R.mipmap.noche, false, 0,
                    true, false, new Notice_Dialog.PublicNoticeListener() {
                @Override
                public void onYesClicked() {

                }

                @Override
                public void onNoClicked() {

                }

                @Override
                public void onOkClicked() {

                }
            });
            dialog.show(fragmentManager, "");
        } catch (Exception ignored) {
        }
    }

    private void progress() {
        Log.d(TAG, "onClick : ");
    }

    /**
     * Returns true when the Wi-Fi network is connected, then when the mobile network is connected,
     * and finally when the active network is connected; otherwise it returns false.
     */
    public boolean hasInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info1 = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info1 != null) {
            if (info1.isConnected())
                return true;
        }
        NetworkInfo info2 = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info2 != null) {
            if (info2.isConnected())
                return true;
        }
        NetworkInfo info3 = cm.getActiveNetworkInfo();
        return info3 != null && info3.isConnected();
    }

    interface OnResultListener {
        void onResult(String result);
    }


    /**
     * Refreshes the client and, when det2 contains both the client token and "OK", resends the ZP
     * payment details saved in Hawk for verification. An "ok" reply removes Hawk key "K",
     * refreshes the client, updates the VIP count and UI, and sends the "Sign" broadcast.
     */
    private boolean checkUnSuccessPurchase() {
        final boolean[] result = {false};
        getData("getClient2ByToken", new MethodFinished() {
            @Override
            public void onMethodFinished() {


                if (Main.clients2.get(0).getDet2().contains(Main.clients2.get(0).getToken()) &&
                        Main.clients2.get(0).getDet2().contains("OK")
                ) {


                    PaymentZPModel model = new PaymentZPModel(
                            (String) Hawk.get("merchant_id", ""),
                            (long) Hawk.get("amount", 0L), (String) Hawk.get("authority", ""),
                            (String) Hawk.get("market", ""), (String) Hawk.get("pack", ""),
                            (String) Hawk.get("product", ""), (String) Hawk.get("token_id", ""),
                            (String) Hawk.get("h", ""), (String) Hawk.get("token_user", ""),
                            (String) Hawk.get("name", ""), (String) Hawk.get("price", ""),
                            (String) Hawk.get("phone", ""), (String) Hawk.get("date", ""),
                            (String) Hawk.get("detail", ""));
                    postData("verifyZarinPalPayment", model, new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            if (MainActivity.isTest) {
                                Toast.makeText(ChanceMashin.this, "verify " + Main.verificationResult, Toast.LENGTH_SHORT).show();
                            }

                            if (Main.verificationResult.equals("ok")) {
                                // The flag is written inside the callback, after the request
                                // completes.
                                result[0] = true;
                                Hawk.delete("K");
                                Toast.makeText(ChanceMashin.this, "خرید  نا موفق با موفقیت اصلاح گردید.", Toast.LENGTH_SHORT).show();
                                getData("getClient2ByToken", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        updateRes();


                                        Intent intent = new Intent("Sign");
                                        intent.setPackage(getApplicationContext().getPackageName());
                                        sendBroadcast(intent);


                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, true, true);

                            } else if (Main.verificationResult.startsWith("nok")) {


                                Toast.makeText(ChanceMashin.this, "خریدی یافت نشد. " + Main.verificationResult, Toast.LENGTH_LONG).show();


                            } else {
                                Toast.makeText(ChanceMashin.this, "خطای ناشناخته" + Main.verificationResult, Toast.LENGTH_SHORT).show();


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

        return result[0];

    }

    /**
     * Animates and refreshes the VIP count, then runs updateUi so the mode follows the new count.
     */
    private void updateRes() {
        StaticUtils.btnClickAnimate(tv_vip, ChanceMashin.this);
        tv_vip.setText(String.valueOf(Main.clients2.get(0).getVip()));


        updateUi();
    }


    /**
     * verifyDeveloperPayload writes haveNeedCheck and clears it only on a verified success. A
     * non-empty value therefore means a purchase is still unconfirmed, and its saved payload is
     * resent.
     */
    private boolean checkUnSuccessPurchaseBM() {
        final boolean[] result = {false};
        String have = Hawk.get("haveNeedCheck", "");
        if (have.equals("")) {
            if (MainActivity.isTest) {
                Toast.makeText(this, "purchase not found for bazaar myket", Toast.LENGTH_SHORT).show();
            }

        } else {
            verifyDeveloperPayloadUnSuccessPurchaseBM("");
        }
        return result[0];

    }

    private void verifyDeveloperPayloadUnSuccessPurchaseBM(String market) {


        Main.clients2.get(0).getUsername().isEmpty();

        // Rebuilds the original request from Hawk, with ".C" appended to the stored market label.
        PaymentModel model = new PaymentModel((String) Hawk.get("market", "") + ".C", Hawk.get("pack", ""), Hawk.get("product", ""), Hawk.get("token_id", ""),
                Hawk.get("h", ""), Hawk.get("token_user", ""), Hawk.get("name", ""), Hawk.get("price", ""),
                Hawk.get("phone", ""), Hawk.get("date", ""), Hawk.get("detail", ""));

        Main.purchaseToken = Hawk.get("token_id", "");
        postData("verifyDeveloperPayload", model, new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // haveNeedCheck is removed on any reply, so each stored purchase is resent only
                // until the server answers once.
                Hawk.delete("haveNeedCheck");
                Toast.makeText(ChanceMashin.this, "payment result" + Main.verificationResult, Toast.LENGTH_SHORT).show();

                final String message = Main.verificationResult;
                String token01 = Main.purchaseToken;
                // Here a plain "ok" counts as success, and the client is refreshed so the VIP
                // count comes from the server.
                if (message.equals("ok")) {

                    getData("getClient2ByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            updateRes();

                            Intent intent = new Intent("Sign");
                            intent.setPackage(getApplicationContext().getPackageName());
                            sendBroadcast(intent);


                            String sss = Hawk.get("product", "");


                            updateRes();
                        }

                        @Override
                        public void onTryFinished() {

                        }
                    }, true, true);


                } else {

                    // Hawk key "K" is deleted for Error400, 402, 403, 404, 405, 406 and 409, and
                    // kept for Error401, 407, 408 and any other reply.
                    switch (message) {
                        case "Error404":
                            Hawk.delete("K");
                            break;
                        case "Error400":
                            Hawk.delete("K");
                            break;
                        case "Error401":
                            break;
                        case "Error402":
                            Hawk.delete("K");
                            break;
                        case "Error403":
                            Hawk.delete("K");
                            break;
                        case "Error405":
                            Hawk.delete("K");
                            break;
                        case "Error406":
                            Hawk.delete("K");
                            break;
                        case "Error407":
                            break;
                        case "Error408":
                            break;
                        case "Error409":
                            Hawk.delete("K");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onTryFinished() {

            }
        }, true, true);

    }


    private void repeat() {
    }

    /**
     * Maps a pointer angle from 1 to 360 to a slot value. Going clockwise from 0, the 45-degree
     * slots read 45, 25, 95, 75, 35, 100, 85 and 65. Edges are shared between branches, and the
     * earlier branch wins, so 67.5 gives 25, not 95. For example, 100 lies between 67.5 and 112.5
     * and gives 95; a value outside 0 to 360 returns 0.
     */
    private int currentNumber(int degrees) {

        int currentNumber = 0;
        if (degrees >= 0 && degrees < (factor)) {
            currentNumber = 45;
        } else if (degrees >= 1 * factor && degrees <= 1 * factor * 3) {
            currentNumber = 25;
        } else if (degrees >= 1 * factor * 3 && degrees <= 1 * factor * 5) {
            currentNumber = 95;
        } else if (degrees >= 1 * factor * 5 && degrees <= 1 * factor * 7) {
            currentNumber = 75;
        } else if (degrees >= 1 * factor * 7 && degrees <= 1 * factor * 9) {
            currentNumber = 35;
        } else if (degrees >= 1 * factor * 9 && degrees <= 1 * factor * 11) {
            currentNumber = 100;
        } else if (degrees >= 1 * factor * 11 && degrees <= 1 * factor * 13) {
            currentNumber = 85;
        } else if (degrees >= 1 * factor * 13 && degrees <= 1 * factor * 15) {
            currentNumber = 65;
        } else if (degrees >= 1 * factor * 15 && degrees <= 360) {
            // a full turn (360) lands on the same slot as 0
            currentNumber = 45;
        }
        return currentNumber;
    }
}
