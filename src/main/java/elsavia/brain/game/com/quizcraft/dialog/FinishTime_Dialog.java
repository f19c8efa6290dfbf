/*
 * Shows a full-screen dialog that counts down to the end of a waiting period and then closes
 * itself. On creation it requests the server date and time through a Progress_Dialog. Once that
 * succeeds it takes the current clock from Main's hour, minute and secound, adds det1 and det2 of
 * the first general info model to get the end second, and ticks once a second on a shared Handler,
 * drawing the remaining time as six digits. When time runs out it dismisses and calls the
 * listener's onOkClicked. Failed requests are retried through MainActivity.tryCounter up to
 * tryCounterLimit, after which a TryAgain_Dialog asks the user; the back key opens a Notice_Dialog
 * that can send the user to MainActivity.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;

public class FinishTime_Dialog extends DialogFragment implements View.OnClickListener{

    /**
     * Receives button clicks and, through onOkClicked, the end of the countdown; the button
     * handlers call it without a null check, so it must be set before they are used.
     */
    private PublicNoticeListener listener;
    /**
     * Filled from getParentFragmentManager the first time a child dialog must be shown, then
     * reused for every later one.
     */
    private FragmentManager fm;
    private TextView tv_message, tv_title, tv_okButton, tv_no, tv_yes;
    private ImageView iv_img;
    private LinearLayoutCompat lay_yesNo,lay_timer;
    private String msg = "", title = "";
    /**
     * A logo of 0 hides the image; dismissTime is the auto-dismiss delay in milliseconds handed to
     * postDelayed.
     */
    private int logo, dismissTime;
    /**
     * haveButtonCicked shows the yes/no row; isOpened stops the back key from stacking a second
     * notice dialog while one is showing.
     */
    private boolean isAutoDismiss = true, haveOkButton = true, haveButtonCicked = false, isOpened = false;
    /**
     * One Handler carries both the countdown tick and the auto-dismiss runnable, so onDestroy can
     * clear both with a single call.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Built on the first back press and reused afterwards, so its text keeps the minute value
     * computed at that first build.
     */
    private Notice_Dialog notice_dialog;
    /**
     * Tens and units digit views for hours, minutes and seconds; the two colon views are only
     * bound.
     */
    TextView h1,h0,m1,m0,s1,s0,twodot0,twodot1;

    /**
     * The framework uses this constructor when it re-creates the fragment; it leaves the listener
     * null and keeps the defaults, so auto-dismiss is on with a dismissTime of 0.
     */
    public FinishTime_Dialog() {
        listener = null;
    }

    /**
     * Sets every display and behaviour option up front; onCreateView reads them when it builds the
     * view.
     */
    public FinishTime_Dialog(String title, String msg, int logo, boolean isAutoDismiss, int dismissTime, boolean haveOkButton, boolean haveButtonCicked, PublicNoticeListener listener) {
        this.title = title;
        this.msg = msg;
        this.logo = logo;
        this.isAutoDismiss = isAutoDismiss;
        this.dismissTime = dismissTime;
        this.haveOkButton = haveOkButton;
        this.haveButtonCicked = haveButtonCicked;
        this.listener = listener;
    }

    /**
     * Shows a Progress_Dialog that sends postObj for method, numbering the attempt with the
     * current tryCounter before raising it. Success resets the counter and reports
     * onMethodFinished; an error is routed on the UI thread to tryAgainMethod as a "post" request.
     * Exceptions while showing are swallowed.
     */
    private void postData(final String method, Object postObj, final MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null)
                fm = getParentFragmentManager();
            final Progress_Dialog postDialog = new Progress_Dialog(method, postObj, MainActivity.tryCounter++);
            postDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", method, new Object(), methodFinished, showProgress, cancelable);
                            }
                        });
                }
            });
            postDialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ex) {
        }
    }

    /**
     * Chooses between an automatic retry and asking the user, on the UI thread. getData raises
     * tryCounter on each attempt, so with a limit of 3 and a counter starting at 0 the attempts
     * carry 0, 1 and 2; after the third failure the counter is 3, the check fails and the prompt
     * appears.
     */
    private void tryAgainMethod(String requestType, String method, Object object, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        getData(method, methodFinished, showProgress, cancelable);
                    } else {
                        // Lets the caller stop waiting before the user is asked.
                        methodFinished.onTryFinished();
                        try {
                            if (fm == null)
                                fm = getParentFragmentManager();
                            // Non-cancelable, so the user must pick a button: retry repeats the
                            // same request type, leaving closes this countdown dialog itself.
                            TryAgain_Dialog dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" +
                                    "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // Resetting here gives the user's retry a fresh run of
                                    // automatic attempts up to the limit.
                                    MainActivity.tryCounter = 0;
                                    if (requestType.equals("get")) {
                                        getData(method, methodFinished, showProgress, cancelable);
                                    } else if (requestType.equals("post")) {
                                        postData(method, object, methodFinished, showProgress, cancelable);
                                    }
                                }

                                @Override
                                public void onNoClicked() {
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null)
                                        dismissAllowingStateLoss();
                                }

                                @Override
                                public void onOkClicked() {

                                }
                            });
                            dialog.show(fm, "");
                            dialog.setCancelable(false);
                        } catch (Exception ex) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a Progress_Dialog for method with the attempt number and the cancelable flag, and
     * hooks it to the retry logic. It is shown only when showProgress is true; updateUI passes
     * false. tryCounter++ passes the old value and raises the shared counter, which success sets
     * back to 0.
     */
    private void getData(final String method, final MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null)
                fm = getParentFragmentManager();

            Progress_Dialog progressDialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            if (showProgress)
                progressDialog.show(fm, "Open");
        } catch (Exception ex) {
        }
    }
    /**
     * Fetches the date and time, then starts the countdown. Worked example: det1 36000 and det2
     * 600 give an end of 36600; at 10:05:00, which is 36300, 300 seconds remain. The first tick
     * moves the clock to 36301, leaving 299, shown as 00:04:59.
     */
    private void updateUI(){

        getData("getDateTime", new MethodFinished() {
            @Override
            public void onMethodFinished() {
                YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer);
                // One-element arrays let the anonymous runnable change these values across ticks,
                // since captured locals must be effectively final.
                int[] allSecTime = {(Main.hour*3600)+(Main.minute*60)+Main.secound};

                int counter =  Integer.parseInt(Main.generalInfoModels.get(0).getDet2());

                int open=Integer.parseInt(Main.generalInfoModels.get(0).getDet1())+Integer.parseInt(Main.generalInfoModels.get(0).getDet2());

                // Seconds left until the end; a value of zero or less ends the countdown at the
                // first tick.
                int[] allTime = {open-allSecTime[0]};


                int[] hour = new int[1];
                int[] t = new int[1];
                int[] min = new int[1];
                int[] sec = new int[1];
                int[] counterUpdate = {0};
                // Whichever of this callback and onCreateView runs first creates the shared
                // Handler.
                if (handler == null)
                    handler = new Handler();
                Runnable oneSecondDelay = new Runnable() {
                    @Override
                    public void run() {
                        try {

                            allSecTime[0]++;
                            allTime[0]=open-allSecTime[0];

                            // Splits the remainder: 3725 seconds gives hour 1, then 125 left,
                            // minute 2 and second 5, shown as 01:02:05.
                            hour[0] =allTime[0]/3600;
                            t[0]=allTime[0]%3600;

                            min[0] = t[0]/60;
                            t[0]=t[0]%60;
                            sec[0] = t[0];

                            // Each value is shown as two digits, the tens through /10 and the
                            // units through %10.
                            h1.setText(String.valueOf(hour[0]/10));
                            h0.setText(String.valueOf(hour[0]%10));
                            m1.setText(String.valueOf(min[0]/10));
                            m0.setText(String.valueOf(min[0]%10));
                            s1.setText(String.valueOf(sec[0]/10));
                            s0.setText(String.valueOf(sec[0]%10));

                            // This counts ticks. After det2 ticks (at the first tick for 0) the
                            // countdown is treated as finished, whatever the remaining value is.
                            counterUpdate[0]++;
                            if (counterUpdate[0]>=Integer.parseInt(Main.generalInfoModels.get(0).getDet2())){
                                allTime[0]=0;
                            }

                        } catch (Exception ex) {
                        } finally {
                            // A remaining value of zero or less (or the det2 ticks above) ends the
                            // lock once here. A positive value schedules the next tick one second
                            // later.
                            if (allTime[0] > 0) {
                                // The runnable re-posts itself, so only one tick is pending at a
                                // time.
                                handler.postDelayed(this,1000);

                            } else {
                                // Ending order: stop ticks, animate the timer, reset the tick
                                // count, close the dialog if still attached, then tell the
                                // listener.
                                handler.removeCallbacks(this);
                                if (getActivity() != null) {
                                    StaticUtils.btnClickAnimate(lay_timer, getActivity());
                                }
                                counterUpdate[0]=0;
                                if (getContext() != null)
                                    dismissAllowingStateLoss();
                                if (listener != null)
                                    listener.onOkClicked();
                            }
                        }
                    }
                };
                // The first tick fires one second after the data arrives.
                handler.postDelayed(oneSecondDelay, 1000);
            }

            @Override
            public void onTryFinished() {

            }
        },false,false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Lets a caller that used the no-arg constructor supply the listener before the buttons or the
     * countdown's end need it.
     */
    public void setListener(PublicNoticeListener listener) {
        this.listener = listener;
    }

    /**
     * Binds the views and applies the options: an empty msg or title hides that text, a logo of 0
     * hides the image, and in MainActivity.isTest mode the OK button is always shown with its own
     * label, whatever haveOkButton says.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_finish_dialog, container, false);

        tv_message = v.findViewById(R.id.tv_message);
        tv_title = v.findViewById(R.id.tv_title);
        tv_okButton = v.findViewById(R.id.tv_okButton);
        iv_img = v.findViewById(R.id.iv_img);
        lay_yesNo = v.findViewById(R.id.lay_yesNo);
        lay_timer=v.findViewById(R.id.lay_timer);
        tv_no = v.findViewById(R.id.tv_no);
        tv_yes = v.findViewById(R.id.tv_yes);
        h1 = v.findViewById(R.id.h1);
        h0 = v.findViewById(R.id.h0);
        m1 = v.findViewById(R.id.m1);
        m0 = v.findViewById(R.id.m0);
        s1 = v.findViewById(R.id.s1);
        s0 = v.findViewById(R.id.s0);
        twodot0 = v.findViewById(R.id.twodot0);
        twodot1 = v.findViewById(R.id.twodot1);

        if (haveButtonCicked) {
            lay_yesNo.setVisibility(View.VISIBLE);
        } else {
            lay_yesNo.setVisibility(View.GONE);
        }

        if (MainActivity.isTest){
            tv_okButton.setText("خروج از مراسم");
            tv_okButton.setVisibility(View.VISIBLE);
        }
        else if (haveOkButton){
            tv_okButton.setVisibility(View.VISIBLE);
        }
        else{
            tv_okButton.setVisibility(View.GONE);
        }

        if (msg.compareTo("") == 0) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            tv_message.setText(msg);

        }

        if (title.compareTo("") == 0) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }

        if (logo == 0) {
            iv_img.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setImageResource(logo);
        }
        // Yes and No both animate, call the listener and then dismiss; the listener call does not
        // depend on the fragment still being attached.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null) {
                    StaticUtils.btnClickAnimate(tv_yes, getActivity());
                }
                listener.onYesClicked();
                if (getContext() != null)
                    dismissAllowingStateLoss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null) {
                    StaticUtils.btnClickAnimate(tv_no, getActivity());
                }
                listener.onNoClicked();
                if (getContext() != null)
                    dismissAllowingStateLoss();
            }
        });
        tv_okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In test mode the OK button only sets MainActivity.exitFinishTime and closes,
                // with no animation and no listener call.
                if (MainActivity.isTest){
                    MainActivity.exitFinishTime=true;
                    dismissAllowingStateLoss();
                }else{
                if (getActivity() != null) {
                    StaticUtils.btnClickAnimate(tv_okButton, getActivity());
                }
                listener.onOkClicked();
                if (getContext() != null)
                    dismissAllowingStateLoss();
            }}
        });


        // The check skips the key handler when no dialog is attached to this fragment.
        if (getDialog() != null)
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Whole minutes of det2, rounded down: 600 gives 10, 90 gives 1.
                    int minute=Integer.parseInt(Main.generalInfoModels.get(0).getDet2())/60;

                        // The back key is always consumed, so it never cancels this dialog; onKey
                        // fires for both press and release, and isOpened keeps the second call
                        // from showing the notice again.
                        if (keyCode == KeyEvent.KEYCODE_BACK) //Override Keycode_back for some actions...
                        {
                            if (!isOpened) {
                                isOpened = true;
                                if (fm == null)
                                    fm = getParentFragmentManager();
                                if (notice_dialog == null)
                                    notice_dialog = new Notice_Dialog("کاربر عزیز", "ما برای واریزی جوایز به کیف پول برندگان و امور حسابداری بعد از پایان لیگ های روزانه "+minute+" دقیقه فرصت نیاز داریم و بلافاصله شما می توانید جوایز را در کیف پول خود مشاهده و دریافت کنید و همچنین لیگ های جدید آغاز می شود. \n" +
                                                    "آیا تمایل دارید در این مدت از مسابقات خارج شوید؟ ", R.mipmap.noche, false, 0, false, true, new Notice_Dialog.PublicNoticeListener() {
                                                @Override
                                                public void onYesClicked() {

                                                    // Yes closes this dialog and starts MainActivity;
                                                    // both answers clear isOpened so a later back press
                                                    // can ask again.
                                                    if (getContext() != null)
                                                        dismissAllowingStateLoss();
                                                    startActivity(new Intent(getContext(), MainActivity.class));
                                                    isOpened = false;

                                                }

                                                @Override
                                                public void onNoClicked() {
                                                    isOpened = false;
                                                }

                                                @Override
                                                public void onOkClicked() {

                                                }
                                            });
                                notice_dialog.show(fm, "");
                            }
                            return true;
                        } else {
                            return false;
                        }
                    }

            });
        // With isAutoDismiss, the dialog closes dismissTime milliseconds after its view is built,
        // whether or not the countdown has ended; closing this way does not call the listener.
        if (handler == null)
            handler = new Handler();

        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    dismissAllowingStateLoss();
                } catch (Exception ex) {
                } finally {
                }
            }
        };
        if (isAutoDismiss)
            handler.postDelayed(runnable, dismissTime);

        return v;
    }


    /**
     * Removing all callbacks and messages stops both a pending tick and a pending auto-dismiss, so
     * neither runs after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which onCreate satisfies. The fetch also
        // starts here, before the views exist; a tick that hits unbound views is caught, and the
        // finally block still reschedules it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        updateUI();
    }

    /**
     * Plays the shared click animation on the clicked view when an activity is attached.
     */
    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            StaticUtils.btnClickAnimate(v, getActivity());
        }

        switch (v.getId()) {

        }
    }

    /**
     * onOkClicked also signals the countdown's own end, not only a tap on the OK button.
     */
    public interface PublicNoticeListener {
        public void onYesClicked();

        public void onNoClicked();

        public void onOkClicked();
    }

    /**
     * onMethodFinished reports a successful request; onTryFinished reports that automatic retries
     * ran out, just before the retry prompt.
     */
    interface MethodFinished {
        public void onMethodFinished();

        public void onTryFinished();
    }
}
