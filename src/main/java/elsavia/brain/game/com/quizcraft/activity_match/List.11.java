package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.adapet_match.HistoryMatchUserAdapter;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TamrinDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Avatar_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.ChanceCards_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.ContactUs_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Roules_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Setting_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Wallet_DF;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;

/**
 * Main match screen. Every tappable view routes through the single onClick below, which picks a
 * branch by view id. Most branches fetch fresh data with getData and act only in that fetch's
 * success callback.
 */
public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {
    private ImageView iv_foroshgah, ch_acceptRules, iv_avatar;
    private LinearLayoutCompat lay_diamond, lay_watchVidForTicket, lay3, lay_league3, lay_league1, lay_league2;
    private TextView tv_rozane, tv_taki, tv_name, tv_totalEarn, tv_history, tv_sabeghe, tv_delletAllHistory;
    private RelativeLayout lay_history, sath1, sath2, sath3, sath4;
    private ImageView iv_package, iv_message, iv_chanceMashin, iv_leaderBoard, iv_setting, iv_arrow, iv_tamrin;
    LinearLayoutCompat lay_goldenTicket, lay_newChance, lay_coin, lay_flag, lay_startMatch1, lay_startMatch2, lay_tamrin, lay_yesterdayWinner;
    TextView tv_goldenTicket, tv_coin, tv_goldenTicketHawk, tv_flag, tv_diamond, tv_newChanceHawk, tv_newChance, tv_startMatch2, tv_startMatch1;
    ImageView iv_plus1, iv_plus2, iv_plus3, iv_back, iv_yesterdayWinner, learn;
    /**
     * Groups thousands, e.g. 1234567 gives "1,234,567" in a locale that uses comma grouping. The
     * separator follows the default locale.
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");
    private RecyclerView liv1;
    /**
     * Rebuilt on every history open and handed to the adapter; it is not a live view of
     * Main.historyUserPlayModelArray.
     */
    public ArrayList<HistoryUserPlayModel> reverseArrayList;
    boolean isHistoryOpened = false;
    private FragmentManager fm;
    /**
     * Static, so it outlives this activity and is shared by all its instances.
     */
    public static String thisToken;

    /**
     * Callback for getData/postData. onMethodFinished is the success path. Callers treat
     * onTryFinished as the failure path: several show a server-connection toast there and reset
     * MainActivity.tryCounter to 0.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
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

}
