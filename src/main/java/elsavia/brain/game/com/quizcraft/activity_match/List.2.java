package elsavia.brain.game.com.quizcraft.activity_match;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryListener;
import java.util.Objects;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {

    private ImageView ads;
    private ImageView ch_acceptRules;
    private ImageView ch_passingSath1, ch_passingSath2, ch_passingSath3, ch_passingSath4;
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
    private LinearLayoutCompat header;
    private int hour;
    private IntentFilter intentFilter;
    IntentFilter intentFilter1;
    private LinearLayoutCompat isTestLayout;
    private LinearLayoutCompat isTestLayout0;
    private ImageView iv_arrow;
    private ImageView iv_avatar;
    private ImageView iv_babakaram;
    ImageView iv_back;
    private ImageView iv_backSath1, iv_backSath2, iv_backSath3, iv_backSath4;
    private ImageView iv_card;
    private ImageView iv_chanceMashin;
    private ImageView iv_foroshgah;
    private ImageView iv_leaderBoard;
    private ImageView iv_leaguePrize1, iv_leaguePrize2, iv_leaguePrize3, iv_leaguePrize4;
    private ImageView iv_leagueSubject1, iv_leagueSubject2, iv_leagueSubject3, iv_leagueSubject4;
    ImageView iv_matchToday_logo1, iv_matchToday_logo2, iv_matchTomorrow_logo1, iv_matchTomorrow_logo2;
    private ImageView iv_message;
    private ImageView iv_package;
    ImageView iv_plus1, iv_plus2, iv_plus3;
    private ImageView iv_product1, iv_product1_, iv_product2, iv_product2_, iv_product3, iv_product3_;
    private ImageView iv_sathPic1, iv_sathPic2, iv_sathPic3, iv_sathPic4;
    private ImageView iv_setting;
    private ImageView iv_tamrin;
    ImageView iv_yesterdayWinner;
    private LinearLayoutCompat lay3;
    RelativeLayout lay_back;
    private LinearLayoutCompat lay_barge;
    LinearLayoutCompat lay_coin;
    private LinearLayoutCompat lay_diamond;
    LinearLayoutCompat lay_flag;
    LinearLayoutCompat lay_goldenTicket;
    private RelativeLayout lay_history;
    private RelativeLayout lay_leaderBoard;
    private LinearLayoutCompat lay_league1, lay_league2, lay_league3;
    private RelativeLayout lay_league4;
    LinearLayoutCompat lay_match1, lay_match2;
    LinearLayoutCompat lay_newChance;
    private LinearLayoutCompat lay_prizes;
    private LinearLayoutCompat lay_res1, lay_res2, lay_res3, lay_res4;
    private LinearLayoutCompat lay_startLeague1, lay_startLeague2, lay_startLeague3, lay_startLeague4;
    LinearLayoutCompat lay_startMatch1, lay_startMatch2;
    private RelativeLayout lay_tamasha;
    LinearLayoutCompat lay_tamrin;
    LinearLayoutCompat lay_timer;
    private LinearLayoutCompat lay_timerAd;
    LinearLayoutCompat lay_timerMatch1, lay_timerMatch2;
    private LinearLayoutCompat lay_timer_league1, lay_timer_league2, lay_timer_league3, lay_timer_league4;
    LinearLayoutCompat lay_todayTitle;
    LinearLayoutCompat lay_tomorrow1, lay_tomorrow2;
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
    private int now;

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
                        Intent launchIntent = new Intent();
                        launchIntent = new Intent(Intent.ACTION_VIEW);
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
}
