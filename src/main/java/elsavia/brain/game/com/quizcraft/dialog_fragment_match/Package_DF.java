/*
 * Shows a dialog of ten prize packages, one for each card level from 0 to 9, and lets the user
 * claim the package that matches their own card once per day. onCreateView binds the views and
 * fills them from the static lists on Main through updateUI or updateUIEVILE. It also starts a
 * looping pulse on the one claimable button. A tap goes through onClick to getPrize, which checks
 * the card and the per-day marker, adds the amounts to day-keyed Hawk counters, and posts the
 * client record through postData. postData, getData and tryAgainMethod share the static
 * MainActivity.tryCounter to retry failed requests before asking the user to retry or leave.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;

public class Package_DF extends DialogFragment implements View.OnClickListener {


    /**
     * Fetched lazily from getParentFragmentManager by each method that shows a dialog, so it is
     * only read once the fragment is attached; all nested dialogs then reuse it.
     */
    private FragmentManager fragmentManager;
    /**
     * Set when a get button starts a claim, and cleared only in the success callback of the post.
     * While it is true, onClick ignores every tap, so a second tap cannot start another claim
     * during the request.
     */
    private boolean isPressed = false;
    private int pressnu = 0;
    private Progress_Dialog progress_dialog;
    private ImageView iv_close;
    /**
     * The four groups of ten views below are indexed 0 to 9 by card id; index n of each group
     * shows or claims the values of package n in Main.packagePrizeModel.get(0).
     */
    private TextView tv_newChance0;
    private TextView tv_newChance1;
    private TextView tv_newChance2;
    private TextView tv_newChance3;
    private TextView tv_newChance4;
    private TextView tv_newChance5;
    private TextView tv_newChance6;
    private TextView tv_newChance7;
    private TextView tv_newChance8;
    private TextView tv_newChance9;
    private TextView tv_ticket0;
    private TextView tv_ticket1;
    private TextView tv_ticket2;
    private TextView tv_ticket3;
    private TextView tv_ticket4;
    private TextView tv_ticket5;
    private TextView tv_ticket6;
    private TextView tv_ticket7;
    private TextView tv_ticket8;
    private TextView tv_ticket9;
    private TextView tv_golden_ticket0;
    private TextView tv_golden_ticket1;
    private TextView tv_golden_ticket2;
    private TextView tv_golden_ticket3;
    private TextView tv_golden_ticket4;
    private TextView tv_golden_ticket5;
    private TextView tv_golden_ticket6;
    private TextView tv_golden_ticket7;
    private TextView tv_golden_ticket8;
    private TextView tv_golden_ticket9;
    private TextView tv_get0;
    private TextView tv_get1;
    private TextView tv_get2;
    private TextView tv_get3;
    private TextView tv_get4;
    private TextView tv_get5;
    private TextView tv_get6;
    private TextView tv_get7;
    private TextView tv_get8;
    private TextView tv_get9;

    /**
     * Kept as fields so onDestroyView can stop the pulse. Only one button is pulsed per UI update,
     * so one set of fields is enough.
     */
    private ObjectAnimator scaleX1;
    private ObjectAnimator scaleY1;
    private ObjectAnimator scaleY2;
    private ObjectAnimator scaleX2;
    /**
     * animatorSet1 grows the button and animatorSet2 shrinks it. Each one's end listener starts
     * the other, which forms a loop that runs until cancelled.
     */
    private AnimatorSet animatorSet1;
    private AnimatorSet animatorSet2;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container; the DialogFragment places the returned view
        // inside its dialog.
        View view = layoutInflater.inflate(R.layout.layout_package_df, viewGroup, false);
        iv_close = view.findViewById(R.id.iv_close);
        //new chance
        tv_newChance0 = view.findViewById(R.id.tv_newChance0);
        tv_newChance1 = view.findViewById(R.id.tv_newChance1);
        tv_newChance2 = view.findViewById(R.id.tv_newChance2);
        tv_newChance3 = view.findViewById(R.id.tv_newChance3);
        tv_newChance4 = view.findViewById(R.id.tv_newChance4);
        tv_newChance5 = view.findViewById(R.id.tv_newChance5);
        tv_newChance6 = view.findViewById(R.id.tv_newChance6);
        tv_newChance7 = view.findViewById(R.id.tv_newChance7);
        tv_newChance8 = view.findViewById(R.id.tv_newChance8);
        tv_newChance9 = view.findViewById(R.id.tv_newChance9);
        //ticket
        tv_ticket0 = view.findViewById(R.id.tv_ticket0);
        tv_ticket1 = view.findViewById(R.id.tv_ticket1);
        tv_ticket2 = view.findViewById(R.id.tv_ticket2);
        tv_ticket3 = view.findViewById(R.id.tv_ticket3);
        tv_ticket4 = view.findViewById(R.id.tv_ticket4);
        tv_ticket5 = view.findViewById(R.id.tv_ticket5);
        tv_ticket6 = view.findViewById(R.id.tv_ticket6);
        tv_ticket7 = view.findViewById(R.id.tv_ticket7);
        tv_ticket8 = view.findViewById(R.id.tv_ticket8);
        tv_ticket9 = view.findViewById(R.id.tv_ticket9);
        //golden_ticket
        tv_golden_ticket0 = view.findViewById(R.id.tv_golden_ticket0);
        tv_golden_ticket1 = view.findViewById(R.id.tv_golden_ticket1);
        tv_golden_ticket2 = view.findViewById(R.id.tv_golden_ticket2);
        tv_golden_ticket3 = view.findViewById(R.id.tv_golden_ticket3);
        tv_golden_ticket4 = view.findViewById(R.id.tv_golden_ticket4);
        tv_golden_ticket5 = view.findViewById(R.id.tv_golden_ticket5);
        tv_golden_ticket6 = view.findViewById(R.id.tv_golden_ticket6);
        tv_golden_ticket7 = view.findViewById(R.id.tv_golden_ticket7);
        tv_golden_ticket8 = view.findViewById(R.id.tv_golden_ticket8);
        tv_golden_ticket9 = view.findViewById(R.id.tv_golden_ticket9);
        //get buttons

        tv_get0 = view.findViewById(R.id.tv_get0);
        tv_get1 = view.findViewById(R.id.tv_get1);
        tv_get2 = view.findViewById(R.id.tv_get2);
        tv_get3 = view.findViewById(R.id.tv_get3);
        tv_get4 = view.findViewById(R.id.tv_get4);
        tv_get5 = view.findViewById(R.id.tv_get5);
        tv_get6 = view.findViewById(R.id.tv_get6);
        tv_get7 = view.findViewById(R.id.tv_get7);
        tv_get8 = view.findViewById(R.id.tv_get8);
        tv_get9 = view.findViewById(R.id.tv_get9);

        iv_close.setOnClickListener(this);

        // Close icon: sends the "Sign" broadcast and then dismisses. dismissAllowingStateLoss lets
        // the close go through even after the activity has saved its state.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPackage limits delivery to receivers in this app's own package. Without a
                // context the intent is built but never sent.
                Intent timeOfSign = new Intent("Sign");
                if (getContext() != null) {
                    timeOfSign.setPackage(getContext().getPackageName());
                }
                if(getContext() != null) {getContext().sendBroadcast(timeOfSign);}
                if(getContext() != null) {Package_DF.this.dismissAllowingStateLoss();}
            }
        });
        // All ten get buttons share onClick, which tells them apart by view id.
        tv_get0.setOnClickListener(this);
        tv_get1.setOnClickListener(this);
        tv_get2.setOnClickListener(this);
        tv_get3.setOnClickListener(this);
        tv_get4.setOnClickListener(this);
        tv_get5.setOnClickListener(this);
        tv_get6.setOnClickListener(this);
        tv_get7.setOnClickListener(this);
        tv_get8.setOnClickListener(this);
        tv_get9.setOnClickListener(this);

        // Main.Evile is checked first, so generalInfoModels.get(0) is only read when it is 1. Both
        // flags must be 1 to pick updateUIEVILE. onClick tests the same condition, so the amounts
        // claimed match the amounts shown.
        if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
            // The toast appears only when MainActivity.isTest is set, to show which display mode
            // was chosen.
            if(MainActivity.isTest){
                Toast.makeText(getContext(), "it is Evile", Toast.LENGTH_SHORT).show();
            }
            updateUIEVILE();
        }else{
            updateUI();
        }

        //handle back key press
        if (getDialog() != null) {
            // getDialog() is null when the fragment is not shown as a dialog; in that case no back
            // key handling is installed.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back closes the dialog with the same dismiss and package-scoped broadcast as
                    // the close icon. It returns true so the dialog's own back handling does not
                    // also run; every other key returns false and keeps its default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Package_DF.this.dismissAllowingStateLoss();
                        Intent timeOfSign = new Intent("Sign");
                        if (getContext() != null) {
                            timeOfSign.setPackage(getContext().getPackageName());
                        }
                        if(getContext() != null){getContext().sendBroadcast(timeOfSign);}
                        return true;
                    }
                    return false;
                }
            });
        }

        return view;
    }

    /**
     * Reads the first entry of Main.packagePrizeModel for every count, so that list must not be
     * empty. It then highlights the single button that belongs to the user's card.
     */
    private void updateUI() {
        //new chance
        tv_newChance0.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance0()));
        tv_newChance1.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance1()));
        tv_newChance2.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance2()));
        tv_newChance3.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance3()));
        tv_newChance4.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance4()));
        tv_newChance5.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance5()));
        tv_newChance6.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance6()));
        tv_newChance7.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance7()));
        tv_newChance8.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance8()));
        tv_newChance9.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance9()));
        //golden ticket
        tv_golden_ticket0.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket0()));
        tv_golden_ticket1.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket1()));
        tv_golden_ticket2.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket2()));
        tv_golden_ticket3.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket3()));
        tv_golden_ticket4.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket4()));
        tv_golden_ticket5.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket5()));
        tv_golden_ticket6.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket6()));
        tv_golden_ticket7.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket7()));
        tv_golden_ticket8.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket8()));
        tv_golden_ticket9.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket9()));
        //ticket
        tv_ticket0.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket0()));
        tv_ticket1.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket1()));
        tv_ticket2.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket2()));
        tv_ticket3.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket3()));
        tv_ticket4.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket4()));
        tv_ticket5.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket5()));
        tv_ticket6.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket6()));
        tv_ticket7.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket7()));
        tv_ticket8.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket8()));
        tv_ticket9.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket9()));

        // Only the button whose index equals the user's card is enabled, made fully opaque and
        // pulsed; for example, card 3 enables only tv_get3. A card value outside 0 to 9 matches no
        // case, and this method then changes no button.
        switch (Main.clients2.get(0).getCard()) {
            case 0:
                animateLvlBlip(tv_get0);
                tv_get0.setEnabled(true);
                tv_get0.setAlpha(1f);
                break;
            case 1:
                animateLvlBlip(tv_get1);
                tv_get1.setEnabled(true);
                tv_get1.setAlpha(1f);
                break;
            case 2:
                animateLvlBlip(tv_get2);
                tv_get2.setEnabled(true);
                tv_get2.setAlpha(1f);
                break;
            case 3:
                animateLvlBlip(tv_get3);
                tv_get3.setEnabled(true);
                tv_get3.setAlpha(1f);
                break;
            case 4:
                animateLvlBlip(tv_get4);
                tv_get4.setEnabled(true);
                tv_get4.setAlpha(1f);
                break;
            case 5:
                animateLvlBlip(tv_get5);
                tv_get5.setEnabled(true);
                tv_get5.setAlpha(1f);
                break;
            case 6:
                animateLvlBlip(tv_get6);
                tv_get6.setEnabled(true);
                tv_get6.setAlpha(1f);
                break;
            case 7:
                animateLvlBlip(tv_get7);
                tv_get7.setEnabled(true);
                tv_get7.setAlpha(1f);
                break;
            case 8:
                animateLvlBlip(tv_get8);
                tv_get8.setEnabled(true);
                tv_get8.setAlpha(1f);
                break;
            case 9:
                animateLvlBlip(tv_get9);
                tv_get9.setEnabled(true);
                tv_get9.setAlpha(1f);
                break;

        }
    }
    /**
     * Used when the Evile check in onCreateView holds. The new chance column and the button
     * selection match updateUI; only the two ticket columns differ.
     */
    private void updateUIEVILE() {
        //new chance
        tv_newChance0.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance0()));
        tv_newChance1.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance1()));
        tv_newChance2.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance2()));
        tv_newChance3.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance3()));
        tv_newChance4.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance4()));
        tv_newChance5.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance5()));
        tv_newChance6.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance6()));
        tv_newChance7.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance7()));
        tv_newChance8.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance8()));
        tv_newChance9.setText(String.valueOf(Main.packagePrizeModel.get(0).getNewChance9()));
        //golden ticket views show the ticket values
        tv_golden_ticket0.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket0()));
        tv_golden_ticket1.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket1()));
        tv_golden_ticket2.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket2()));
        tv_golden_ticket3.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket3()));
        tv_golden_ticket4.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket4()));
        tv_golden_ticket5.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket5()));
        tv_golden_ticket6.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket6()));
        tv_golden_ticket7.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket7()));
        tv_golden_ticket8.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket8()));
        tv_golden_ticket9.setText(String.valueOf(Main.packagePrizeModel.get(0).getTicket9()));
        //ticket views show the golden ticket values
        tv_ticket0.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket0()));
        tv_ticket1.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket1()));
        tv_ticket2.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket2()));
        tv_ticket3.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket3()));
        tv_ticket4.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket4()));
        tv_ticket5.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket5()));
        tv_ticket6.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket6()));
        tv_ticket7.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket7()));
        tv_ticket8.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket8()));
        tv_ticket9.setText(String.valueOf(Main.packagePrizeModel.get(0).getGoldenTicket9()));

        // Same card-to-button selection as updateUI, so which button is claimable does not depend
        // on the display mode.
        switch (Main.clients2.get(0).getCard()) {
            case 0:
                animateLvlBlip(tv_get0);
                tv_get0.setEnabled(true);
                tv_get0.setAlpha(1f);
                break;
            case 1:
                animateLvlBlip(tv_get1);
                tv_get1.setEnabled(true);
                tv_get1.setAlpha(1f);
                break;
            case 2:
                animateLvlBlip(tv_get2);
                tv_get2.setEnabled(true);
                tv_get2.setAlpha(1f);
                break;
            case 3:
                animateLvlBlip(tv_get3);
                tv_get3.setEnabled(true);
                tv_get3.setAlpha(1f);
                break;
            case 4:
                animateLvlBlip(tv_get4);
                tv_get4.setEnabled(true);
                tv_get4.setAlpha(1f);
                break;
            case 5:
                animateLvlBlip(tv_get5);
                tv_get5.setEnabled(true);
                tv_get5.setAlpha(1f);
                break;
            case 6:
                animateLvlBlip(tv_get6);
                tv_get6.setEnabled(true);
                tv_get6.setAlpha(1f);
                break;
            case 7:
                animateLvlBlip(tv_get7);
                tv_get7.setEnabled(true);
                tv_get7.setAlpha(1f);
                break;
            case 8:
                animateLvlBlip(tv_get8);
                tv_get8.setEnabled(true);
                tv_get8.setAlpha(1f);
                break;
            case 9:
                animateLvlBlip(tv_get9);
                tv_get9.setEnabled(true);
                tv_get9.setAlpha(1f);
                break;

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before cancel because cancel fires onAnimationEnd. Those handlers
        // would otherwise start the other set again and keep animating a view that is gone.
        // Setting the fields to null also makes the restart check inside animateLvlBlip fail.
        if (animatorSet1 != null) {
            animatorSet1.removeAllListeners();
            animatorSet1.cancel();
            animatorSet1 = null;
        }
        if (animatorSet2 != null) {
            animatorSet2.removeAllListeners();
            animatorSet2.cancel();
            animatorSet2 = null;
        }
        super.onDestroyView();
    }

    /**
     * Called only from onClick. card is the package index, and lvl appears only in the refusal
     * message. goldenTicket, ticket and newShance are the amounts added. There are three outcomes:
     * a wrong card shows a notice, a package already claimed today shows a notice, and otherwise
     * the counters are raised and the client record is posted.
     */
    private void getPrize(final int card, final int lvl, final int goldenTicket, final int ticket, final int newShance) {
        // A claim is allowed only for the package whose index equals the user's current card.
        if (Main.clients2.get(0).getCard() == card) {
            // Main.packagePrize holds the day of the last claim. If it equals Main.today, this
            // day's package has already been taken.
            if (Main.packagePrize.compareTo(Main.today) != 0) {
                // The counters are keyed by day, so each new day starts from the default 0. For
                // example, a stored 2 plus goldenTicket 3 becomes 5 under the same key.
                Hawk.put("goldenTicket" + Main.today, Hawk.get("goldenTicket" + Main.today, 0).intValue() + goldenTicket);
                Hawk.put("ticket" + Main.today, Hawk.get("ticket" + Main.today, 0).intValue() + ticket);
                Hawk.put("newChance" + Main.today, Hawk.get("newChance" + Main.today, 0).intValue() + newShance);
                // The marker and the counters change before the post is sent. A later tap in the
                // same process therefore finds the package claimed, even while the request is
                // still running.
                Main.packagePrize = Main.today;
                Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
                // Posted as method "updateClient2". The two trailing flags become showProgress and
                // cancelable, and the callbacks run only after the Progress_Dialog reports back.
                postData("updateClient2", Main.clients2.get(0), new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // Taps are re-enabled only after the post succeeds.
                        isPressed = false;
                        try {
                            // Fetched again here because this callback runs later.
                            // getParentFragmentManager throws when the fragment is detached; the
                            // surrounding catch then swallows the error, and no dialog is shown.
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }
                            // Lists the amounts in the order golden ticket, ticket, new chance,
                            // using the values actually passed in. In Evile mode these carry the
                            // swapped arguments from onClick.
                            String msg = "تعداد " + goldenTicket + "بلیط طلایی و " + ticket + "بلیط روزانه و\n" + newShance + "شانس مجدد دریافت شد.";
                            // The prize dialog's OK opens a second notice, and that notice's OK
                            // starts the List activity and dismisses this dialog. The yes and no
                            // callbacks do nothing here.
                            Prize_Dialog ResualtDialog = new Prize_Dialog("دریافت هدیه!", msg, R.mipmap.noche, R.mipmap.kado, false,1800,true, false, new Prize_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {

                                }

                                @Override
                                public void onNoClicked() {

                                }

                                @Override
                                public void onOkClicked() {
                                    try {
                                        if (fragmentManager == null) {
                                            fragmentManager = getParentFragmentManager();
                                        }
                                        Notice_Dialog noticeDialog = new Notice_Dialog("تبریک!", "هدایای امروز دریافت شد. هدایا فقط مخصوص لیگ های امروز هستند.فراموش نکن که هر تعداد که خواستی می تونی مسابقه بدی .امتیاز هر بازی با امتیاز بازی قبلی اضافه میشه. موفق باشی.", R.mipmap.noche, false,2500,true, false, new Notice_Dialog.PublicNoticeListener() {
                                            @Override
                                            public void onYesClicked() {

                                            }

                                            @Override
                                            public void onNoClicked() {

                                            }

                                            @Override
                                            public void onOkClicked() {
                                                if(getActivity() != null){
                                                    // getActivity() is null if this fragment was
                                                    // detached while the notices were open; in that case
                                                    // no activity is started, though the dismiss below
                                                    // may still run.
                                                    startActivity(new Intent(getActivity(), List.class));
                                                }
                                                if (getContext() != null) {
                                                    Package_DF.this.dismissAllowingStateLoss();
                                                }
                                            }
                                        });
                                        noticeDialog.show(fragmentManager, "DIALOG FRAGMENT");
                                    }catch (Exception e){

                                    }
                                }
                            });
                            ResualtDialog.show(fragmentManager, "");

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
            } else {
                // The package was already claimed today: an informational notice is shown, and no
                // counter, marker or flag changes.
                try {
                    if (fragmentManager == null) {
                        fragmentManager = getParentFragmentManager();
                    }
                    Notice_Dialog noticeDialog = new Notice_Dialog("", "پکیج هدیه امروز را قبلا دریافت کرده اید. کوییزکرفت هر روز هدیه میده و هر چه کتاب های بیشتری را در بازی کلمات حل کنی هر روز جوایز بیشتری دریافت می کنید.", R.mipmap.noche, false, 0,true, false, new Notice_Dialog.PublicNoticeListener() {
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
                    noticeDialog.show(fragmentManager, "DIALOG FRAGMENT");

                } catch (Exception e) {

                }
            }
        } else {
            // The package does not match the user's card: a notice explains why, and nothing is
            // claimed.
            try {
                if (fragmentManager == null) {
                    fragmentManager = getParentFragmentManager();
                }
                String msg;
                // A package index below the user's card gets a short message. A higher one names
                // the user's card title and the required level; for example, tapping package 5
                // with card 2 shows level 463.
                if (card < Main.clients2.get(0).getCard()) {
                    msg = "شما کارت اعتباری بالاتری داید ";
                } else {
                    msg = "کارت شما " + StaticUtils.getOnvanByCardId(Main.clients2.get(0).getCard()) + " است و نمی توانید از این پکیج استفاده کنید.\nبرای دریافت این جوایز باید تا مرحله " + lvl + " از بازی کلمات را حل کنید. موفق باشید";
                }
                Notice_Dialog noticeDialog = new Notice_Dialog("توجه", msg, R.mipmap.noche, false, 0,true, false, new Notice_Dialog.PublicNoticeListener() {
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
                noticeDialog.show(fragmentManager, "DIALOG FRAGMENT");

            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        // While a claim is in progress every tap is dropped, including the press animation.
        if (!isPressed) {
            if (getActivity() != null) {
                // The press animation needs an activity, so it is skipped while the fragment is
                // detached.
                StaticUtils.btnClickAnimate(v, getActivity());
            }
            int id = v.getId();
            // Each get button maps to its card index and a fixed level for the refusal message.
            // The level is 0 for card 0 and 63 plus 100 for each card above 1, so card 4 gives 63
            // + 300 = 363 and card 9 gives 863.
            if (id == R.id.tv_get0) {
                isPressed = true;
                // In Evile mode the ticket and golden ticket getters swap argument places,
                // matching updateUIEVILE. The amount added to the goldenTicket counter is then the
                // one shown in the golden ticket view.
                if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
                    getPrize(0, 0, Main.packagePrizeModel.get(0).getTicket0(), Main.packagePrizeModel.get(0).getGoldenTicket0(), Main.packagePrizeModel.get(0).getNewChance0());
                }else{
                    getPrize(0, 0, Main.packagePrizeModel.get(0).getGoldenTicket0(), Main.packagePrizeModel.get(0).getTicket0(), Main.packagePrizeModel.get(0).getNewChance0());
                }
            } else if (id == R.id.tv_get1) {
                isPressed = true;
                if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
                    getPrize(1, 63, Main.packagePrizeModel.get(0).getTicket1(), Main.packagePrizeModel.get(0).getGoldenTicket1(), Main.packagePrizeModel.get(0).getNewChance1());
                }else{
                    getPrize(1, 63, Main.packagePrizeModel.get(0).getGoldenTicket1(), Main.packagePrizeModel.get(0).getTicket1(), Main.packagePrizeModel.get(0).getNewChance1());
                }
            } else if (id == R.id.tv_get2) {
                isPressed = true;
                if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
                    getPrize(2, 163, Main.packagePrizeModel.get(0).getTicket2(), Main.packagePrizeModel.get(0).getGoldenTicket2(), Main.packagePrizeModel.get(0).getNewChance2());
                }else{
                    getPrize(2, 163, Main.packagePrizeModel.get(0).getGoldenTicket2(), Main.packagePrizeModel.get(0).getTicket2(), Main.packagePrizeModel.get(0).getNewChance2());
                }
            } else if (id == R.id.tv_get3) {
                isPressed = true;
                if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
                    getPrize(3, 263, Main.packagePrizeModel.get(0).getTicket3(), Main.packagePrizeModel.get(0).getGoldenTicket3(), Main.packagePrizeModel.get(0).getNewChance3());
                }else{
                    getPrize(3, 263, Main.packagePrizeModel.get(0).getGoldenTicket3(), Main.packagePrizeModel.get(0).getTicket3(), Main.packagePrizeModel.get(0).getNewChance3());
                }
            } else if (id == R.id.tv_get4) {
                isPressed = true;
                if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
                    getPrize(4, 363, Main.packagePrizeModel.get(0).getTicket4(), Main.packagePrizeModel.get(0).getGoldenTicket4(), Main.packagePrizeModel.get(0).getNewChance4());
                }else{
                    getPrize(4, 363, Main.packagePrizeModel.get(0).getGoldenTicket4(), Main.packagePrizeModel.get(0).getTicket4(), Main.packagePrizeModel.get(0).getNewChance4());
                }
            } else if (id == R.id.tv_get5) {
                isPressed = true;
                if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
                    getPrize(5, 463, Main.packagePrizeModel.get(0).getTicket5(), Main.packagePrizeModel.get(0).getGoldenTicket5(), Main.packagePrizeModel.get(0).getNewChance5());
                }else{
                    getPrize(5, 463, Main.packagePrizeModel.get(0).getGoldenTicket5(), Main.packagePrizeModel.get(0).getTicket5(), Main.packagePrizeModel.get(0).getNewChance5());
                }
            } else if (id == R.id.tv_get6) {
                isPressed = true;
                if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
                    getPrize(6, 563, Main.packagePrizeModel.get(0).getTicket6(), Main.packagePrizeModel.get(0).getGoldenTicket6(), Main.packagePrizeModel.get(0).getNewChance6());
                }else{
                    getPrize(6, 563, Main.packagePrizeModel.get(0).getGoldenTicket6(), Main.packagePrizeModel.get(0).getTicket6(), Main.packagePrizeModel.get(0).getNewChance6());
                }
            } else if (id == R.id.tv_get7) {
                isPressed = true;
                if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
                    getPrize(7, 663, Main.packagePrizeModel.get(0).getTicket7(), Main.packagePrizeModel.get(0).getGoldenTicket7(), Main.packagePrizeModel.get(0).getNewChance7());
                }else{
                    getPrize(7, 663, Main.packagePrizeModel.get(0).getGoldenTicket7(), Main.packagePrizeModel.get(0).getTicket7(), Main.packagePrizeModel.get(0).getNewChance7());
                }
            } else if (id == R.id.tv_get8) {
                isPressed = true;
                if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
                    getPrize(8, 763, Main.packagePrizeModel.get(0).getTicket8(), Main.packagePrizeModel.get(0).getGoldenTicket8(), Main.packagePrizeModel.get(0).getNewChance8());
                }else{
                    getPrize(8, 763, Main.packagePrizeModel.get(0).getGoldenTicket8(), Main.packagePrizeModel.get(0).getTicket8(), Main.packagePrizeModel.get(0).getNewChance8());
                }
            } else if (id == R.id.tv_get9) {
                isPressed = true;
                if(Main.Evile == 1 && Main.generalInfoModels.get(0).getIsMoreReduceEvile() == 1){
                    getPrize(9, 863, Main.packagePrizeModel.get(0).getTicket9(), Main.packagePrizeModel.get(0).getGoldenTicket9(), Main.packagePrizeModel.get(0).getNewChance9());
                }else{
                    getPrize(9, 863, Main.packagePrizeModel.get(0).getGoldenTicket9(), Main.packagePrizeModel.get(0).getTicket9(), Main.packagePrizeModel.get(0).getNewChance9());
                }
            }
        }
    }


    /**
     * Request callbacks: onMethodFinished runs after data arrives, and onTryFinished runs when the
     * retry limit is reached, just before the retry dialog is shown.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * Starts a request by showing a Progress_Dialog that receives the method name, the payload and
     * the current attempt count. Success and error come back through its listener.
     */
    private void postData(final String method, final Object obj, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }

            // The post-increment passes the current count and then raises the shared counter. With
            // a limit of 3, attempts 0, 1 and 2 run before tryAgainMethod stops retrying
            // automatically.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, obj, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Success resets the shared counter, so the next request starts again at 0.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // When the fragment is detached, the error is dropped, and neither a retry nor
                    // a retry dialog follows.
                    if(getActivity() != null){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", method, obj, methodFinished, showProgress, cancelable);
                            }
                        });
                    }
                }
            });

            progress_dialog.show(fragmentManager, "DIALOG FRAGMENT");

        } catch (Exception e) {

        }
    }

    /**
     * Below the limit, it retries at once with no dialog. At the limit, it shows a non-cancelable
     * dialog. Retry resets the counter and repeats the request by requestType, and exit resets
     * the counter and dismisses this dialog.
     */
    private void tryAgainMethod(final String requestType, final String method, final Object obj, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        // Without an activity, nothing is retried or shown, and the counter keeps its raised
        // value.
        if(getActivity() == null){
            return;
        }
        // Switches to the UI thread, which the getData path needs because its error callback calls
        // in directly; postData's error path already arrives on that thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The failed attempt has already raised the counter, so this compares the number
                // of attempts made against the limit.
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    if (requestType.equals("post")) {
                        postData(method, obj, methodFinished, showProgress, cancelable);
                    } else {
                        getData(method, methodFinished, showProgress, cancelable);
                    }
                } else {
                    // Tells the caller that retries ran out before the dialog appears; in getPrize
                    // this callback does nothing.
                    methodFinished.onTryFinished();
                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        TryAgain_Dialog tryAgainDialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false,0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Resetting to 0 grants a full new round of automatic retries
                                // before this dialog can appear again.
                                MainActivity.tryCounter = 0;
                                if (requestType.equals("get")) {
                                    getData(method, methodFinished, showProgress, cancelable);
                                } else if (requestType.equals("post")) {
                                    postData(method, obj, methodFinished, showProgress, cancelable);
                                }

                            }

                            @Override
                            public void onNoClicked() {
                                // Exit also resets the counter, so a request started later is not
                                // counted against the attempts already made.
                                MainActivity.tryCounter = 0;
                                if (getContext() != null) {
                                    Package_DF.this.dismissAllowingStateLoss();
                                }
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });

                        tryAgainDialog.show(fragmentManager, "");
                        tryAgainDialog.setCancelable(false);
                    } catch (Exception e) {

                    }

                }
            }
        });

    }

    /**
     * Requests data through a Progress_Dialog. It is shown only when showProgress is true; otherwise it is
     * built with its listener but never displayed.
     */
    private void getData(final String method, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {

        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }

            // Same post-increment of the shared counter as in postData; cancelable is handed to the
            // progress dialog.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // obj is not read on the get branch of tryAgainMethod, so any object can be
                    // passed here.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }
            });

            if (showProgress) {
                progress_dialog.show(fragmentManager, "Open");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Pulses a view without end. It grows to 1.1 after 100 ms, pauses 1000 ms, shrinks to 0.9, and
     * then grows again; each step takes 300 ms with a bounce.
     */
    private void animateLvlBlip(final View v) {
        // Posting delays the work until after layout, so getWidth and getHeight hold measured
        // sizes when the pivot is set.
        v.post(new Runnable() {
            @Override
            public void run() {

                // Integer division puts the pivot at the centre; for a view 201 px wide it lands
                // at 100.
                v.setPivotX(v.getWidth() / 2);
                v.setPivotY(v.getHeight() / 2);

                scaleX1 = ObjectAnimator.ofFloat(v, "scaleX", 1.1f).setDuration(300);
                scaleY1 = ObjectAnimator.ofFloat(v, "scaleY", 1.1f).setDuration(300);

                animatorSet1 = new AnimatorSet();
                animatorSet1.setStartDelay(100);
                animatorSet1.playTogether(scaleX1, scaleY1);
                animatorSet1.setInterpolator(new BounceInterpolator());
                animatorSet1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Queue scaleX2 and scaleY2 animations after the first animation set completes
                        scaleX2 = ObjectAnimator.ofFloat(v, "scaleX", 0.9f).setDuration(300);
                        scaleY2 = ObjectAnimator.ofFloat(v, "scaleY", 0.9f).setDuration(300);

                        // A new animatorSet2 is built on every cycle and replaces the field, so
                        // onDestroyView always cancels the latest one.
                        animatorSet2 = new AnimatorSet();
                         animatorSet2.setStartDelay(1000);
                        animatorSet2.playTogether(scaleX2, scaleY2);
                        animatorSet2.setInterpolator(new BounceInterpolator());
                        animatorSet2.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Restart the first animation set to loop the blip
                                if (animatorSet1 != null) {
                                    animatorSet1.start();
                                }
                            }
                        });

                        // A hardware layer lets each scale frame reuse a cached texture of the
                        // view instead of redrawing its content.
                        v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        animatorSet2.start();
                    }
                });

                v.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                if (animatorSet1 != null) {
                    animatorSet1.start();
                }

            }
        });
    }
}
