package elsavia.brain.game.com.quizcraft.activity_match;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import ir.tapsell.sdk.TapsellAdRequestOptions;

import java.io.IOException;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.FinishTime_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

/**
 * Activity for the match screen. It shows the prize list and a "watch a video for a ticket"
 * button, which turns into a countdown once the hourly video limit is reached.
 */
public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {

    private LinearLayoutCompat lay_prizes;
    private LinearLayoutCompat lay_watchVidForTicket;
    private LinearLayoutCompat lay_timerAd;
    private RelativeLayout lay_tamasha;
    private TextView m1Ad;
    private TextView m0Ad;
    private TextView s1Ad;
    private TextView s0Ad;
    private TextView h1Ad;
    private TextView h0Ad;
    private CircularProgressBar progressLevel;
    private ImageView iv_product1;
    private ImageView iv_product2;
    private ImageView iv_product3;
    private TextView tv_tamasha;
    private ProgressBar progress_loadingT;
    private FragmentManager fm;
    private int now;
    /**
     * Length of the video window in seconds: 60 * 60 = 3600, one hour.
     */
    private int vidTimeSlap = 60 * 60;
    /**
     * Number of videos allowed within one window before the countdown replaces the watch button.
     */
    private int vidCountMax = 4;
    private int timerNow = 0;
    Handler handlerVid;
    Runnable runnableVid;
    private boolean isHandlerVidRun = false;
    private TapselVideoAdClass_Ticket tapselVideoAdClass_Ticket;
    private int hour;
    /**
     * Copied from MainActivity when this activity is constructed. Later changes to the static
     * field are not seen here.
     */
    public String tapsellVideoZoneIdForTicketPrize = MainActivity.tapsellVideoZoneIdForTicketPrize;
    boolean isFinishDialogOpen = false;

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
     * Callback for getData. onMethodFinished runs after a successful response, and onTryFinished
     * runs when the request gives up.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }


}
