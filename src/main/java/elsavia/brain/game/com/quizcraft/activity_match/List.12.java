package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import java.text.DecimalFormat;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {
    private DecimalFormat df = new DecimalFormat("###,###,###");
    private MatchDisc_Dialog matchDisc_dialog;
    private FragmentManager fm;

    private RecyclerView liv1;
    private TextView tv_point, tv_totalEarn, tv_name;
    private ImageView ch_acceptRules, iv_avatar, iv_arrow;
    private TextView tv_roulleteSign, tv_packageSign, tv_messageSign, tv_history;
    private RelativeLayout lay_history;
    private LinearLayoutCompat lay3;
    /**
     * Set back to false by closeBarge.
     */
    boolean isHistoryOpened = false;
    TextView tv_coin, tv_flag, tv_goldenTicket, tv_newChance, tv_diamond;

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
                    if (Main.messageModelArray.size() > (int) Hawk.get("MessageCount", 0))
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

            if (Main.messageModelArray.size() > (int) Hawk.get("MessageCount", 0))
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
     * Callback for getData. onMethodFinished runs the follow-up work; every caller here leaves
     * onTryFinished empty.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();

    }

}
