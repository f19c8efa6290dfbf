/*
 * Shows a full-screen conversion dialog where the user picks a quantity and sees a formatted
 * total. The constructor lowers the given unit price by the wallet discount percent read from the
 * first entry of Main.generalInfoModels. onCreateView fills a NumberPicker from 1 to max and keeps
 * totalPrice_ in step with the picker; the OK button hands totalPrice_ to the listener. One title
 * string switches to a fixed rate of three per unit, where the shown total is count times three
 * but totalPrice_ holds the count itself. postData, getData and tryAgainMethod chain
 * Progress_Dialog requests, sharing a retry counter in MainActivity and ending in a
 * TryAgain_Dialog once the limit is reached.
 */
package elsavia.brain.game.com.quizcraft.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.text.DecimalFormat;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;

/**
 * Registered as a View.OnClickListener, but its onClick only animates the view; the real button
 * handling is done by the anonymous listeners set in onCreateView.
 */
public class Tabdil_Dialog extends DialogFragment implements View.OnClickListener{
    private String msg = "", title = "";
    /**
     * isAutoDismiss starts the timed dismissal, haveOkButton shows the OK button, and
     * haveButtonCicked shows the yes/no row.
     */
    private boolean isAutoDismiss = true, haveOkButton = true, haveButtonCicked = false;
    /**
     * Delay in milliseconds for the auto-dismiss runnable; it is read only when isAutoDismiss is
     * true.
     */
    private int dismissTime;
    private int logo;
    private PublicNoticeListener listener = null;
    private TextView tv_message, tv_okButton, tv_title,curency,tv_yes,tv_no;
    private ImageView iv_img;
    private Handler handler;
    private FragmentManager fragmentManager;
    private Runnable runnable;
    private NumberPicker picker;
    /**
     * max is the picker's upper bound and its starting value; price holds the unit price after the
     * discount, not the value passed in.
     */
    private int max = 0,price=0;
    /**
     * Value passed to onOkClicked: count times price normally, or the plain count for the
     * fixed-rate title.
     */
    private int totalPrice_=0;
    private TextView tv_totalPrice,tv_off;
    private LinearLayoutCompat lay_yesNo;


    /**
     * No-argument constructor, needed when the framework recreates the fragment; all fields then
     * keep their defaults, including a null listener.
     */
    public Tabdil_Dialog() {

    }

    public Tabdil_Dialog(String title, String msg, int max, int price, int logo, boolean isAutoDismiss, int dismissTime, boolean haveOkButton, boolean haveButtonCicked, PublicNoticeListener listener) {
        this.title = title;
        this.msg = msg;
        this.logo = logo;
        this.isAutoDismiss = isAutoDismiss;
        this.dismissTime = dismissTime;
        this.haveOkButton = haveOkButton;
        this.haveButtonCicked = haveButtonCicked;
        this.listener = listener;
        this.max = max;
        // Integer arithmetic multiplies before dividing, so with price 999 and a 15 percent
        // discount: 15*999 = 14985, /100 = 149, leaving 850.
        this.price = price-(Main.generalInfoModels.get(0).getValletDisscount()* price /100);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Callbacks for the three buttons; only onOkClicked receives a value, the total at the moment
     * of the tap.
     */
    public interface PublicNoticeListener {
        void onYesClicked();
        void onNoClicked();
        void onOkClicked(int totalPrice);
    }

    public void setListener(PublicNoticeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.layout_tabdil_dialog, container, false);

        //region Find Views
        curency=rootView.findViewById(R.id.curency);
        tv_message = rootView.findViewById(R.id.tv_message);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_okButton = rootView.findViewById(R.id.tv_okButton);
        iv_img = rootView.findViewById(R.id.iv_img);
        tv_totalPrice=rootView.findViewById(R.id.tv_totalPrice);
        tv_off=rootView.findViewById(R.id.tv_off);
        picker=rootView.findViewById(R.id.picker);
        lay_yesNo=rootView.findViewById(R.id.lay_yesNo);
        tv_no=rootView.findViewById(R.id.tv_no);
        tv_yes=rootView.findViewById(R.id.tv_yes);
        //endregion
        tv_off.setText("با "+Main.generalInfoModels.get(0).getValletDisscount()+" درصد تخفیف ("+price+" تومان)");
        if(title.equals("تبدیل بلیط طلایی به پرچم"))
            tv_off.setText("قیمت هر پرچم 3 بلیط طلایی");
        // The picker starts at max, so the initial totals below are computed from max and match
        // the value shown.
        picker.setMaxValue(max);
        picker.setMinValue(1);
        picker.setValue(max);
        // The yes/no row and the OK button are toggled separately, so a caller can show either,
        // both or neither.
        if(haveButtonCicked)
            lay_yesNo.setVisibility(View.VISIBLE);
        else
            lay_yesNo.setVisibility(View.GONE);
        if (haveOkButton) {
            tv_okButton.setVisibility(View.VISIBLE);
        } else {
            tv_okButton.setVisibility(View.GONE);
        }
        // The message stays hidden except for the fixed-rate title, which fills and shows it
        // further down.
        tv_message.setVisibility(View.GONE);
        // An empty title hides the title view and skips the image choice, leaving the layout's
        // default image.
        if (title.compareTo("") == 0) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            // The image is picked by exact title match; any other title keeps whatever image the
            // layout defines.
            if(title.equals("تبدیل به بلیط طلایی"))
                iv_img.setImageResource(R.mipmap.gt);
            else if(title.equals("تبدیل بلیط طلایی به پرچم"))
                iv_img.setImageResource(R.mipmap.barg_parcham4);
            else if(title.equals("تبدیل به شانس مجدد"))
                iv_img.setImageResource(R.mipmap.ns);
        }
        // Fixed rate of three per unit: with max 5 the total reads "15" while totalPrice_ becomes
        // 5.
        if(title.equals("تبدیل بلیط طلایی به پرچم")){
            DecimalFormat formatter = new DecimalFormat("###,###,###");
            String year=formatter.format(max*3);
            tv_totalPrice.setText(year);
            curency.setText("بلیط طلایی");
            tv_message.setText("فرایند غیر قابل برگشت(پرچم فقط جهت شرکت در لیگ پرچم داران کاربرد دارد و قابل تبدیل به بلیط طلایی نیست)");
            tv_message.setVisibility(View.VISIBLE);
            totalPrice_=max;
        }
        else {
            // With max 4 and a unit price of 900 the grouping pattern shows "3,600" and
            // totalPrice_ becomes 3600.
            DecimalFormat formatter = new DecimalFormat("###,###,###");
            String year = formatter.format(max * price);
            tv_totalPrice.setText(year);
            totalPrice_=max * price;
        }
        // Recomputes the total from the new value i1 each time the picker moves, using the same
        // two branches as the initial calculation.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int i, int i1) {
                if(title.equals("تبدیل بلیط طلایی به پرچم")){
                    DecimalFormat formatter = new DecimalFormat("###,###,###");
                    String year = formatter.format(i1 * 3);
                    totalPrice_=i1;
                    tv_totalPrice.setText(year);
                }else {
                    DecimalFormat formatter = new DecimalFormat("###,###,###");
                    String year = formatter.format(i1 * price);
                    tv_totalPrice.setText(year);
                    totalPrice_=i1 * price;
                    // The currency label is set only in this branch; for the fixed-rate title it
                    // keeps the text set when the view was built.
                    curency.setText("تومان");
                }
            }
        });

        // logo only controls visibility; the picture itself is chosen from the title above.
        if (logo == 0) {
            iv_img.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.VISIBLE);
        }
        // Each button first calls the listener, then dismisses only while the fragment is still
        // attached to a context.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(tv_yes, getActivity());
                listener.onYesClicked();
                if (getContext() != null) {
                    dismissAllowingStateLoss();
                }
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(tv_no, getActivity());
                listener.onNoClicked();
                if (getContext() != null) {
                    dismissAllowingStateLoss();
                }
            }
        });
        tv_okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(tv_okButton, getActivity());
                // Disabled before the callback so a second tap cannot report the total twice
                // before the dismissal takes effect.
                tv_okButton.setEnabled(false);
                listener.onOkClicked(Integer.parseInt(String.valueOf(totalPrice_)));
                if (getContext() != null) {
                    dismissAllowingStateLoss();
                }
            }
        });

        // Clears any cancel listener on the underlying dialog, when one exists at this point.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(null);
        }

        if (getDialog() != null) {
            // Returning false lets every key, including back, follow the default dialog handling.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
        }

        // Created in onCreateView on the main thread, so the delayed runnable also runs on the
        // main thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Errors from dismissing are swallowed, so a timer that fires after the fragment
                // has gone does not crash.
                try {
                    dismissAllowingStateLoss();
                } catch (Exception ignored) {

                }
            }
        };
        if (isAutoDismiss) {
            handler.postDelayed(runnable, dismissTime);
        }

        return rootView;
    }

    /**
     * Shows a Progress_Dialog that sends data for the given method; on success it resets the
     * shared retry counter and reports completion, and on error it hands off to tryAgainMethod.
     */
    private void postData(String method, Object data, Tabdil_Dialog.MethodFinished finished, boolean open, boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }

            // Post-increment passes the current try count to the dialog and then raises the shared
            // counter for the next attempt.
            Progress_Dialog progressDialog = new Progress_Dialog(method, data, MainActivity.tryCounter++);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    finished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Retries are marked as "post" so that a manual retry from the
                                // TryAgain dialog reposts; the object passed here is a new empty
                                // Object.
                                tryAgainMethod("post", method, new Object(), finished, open, cancelable);
                            }
                        });
                    }
                }
            });

            progressDialog.show(fragmentManager, "DIALOG FRAGMENT");
        } catch (Exception ignored) {
        }
    }

    /**
     * While the shared counter is below MainActivity.tryCounterLimit, retries go through getData
     * whatever requestType is; past the limit it reports onTryFinished and offers a manual retry
     * dialog.
     */
    private void tryAgainMethod(final String requestType, final String method, final Object obj, final Tabdil_Dialog.MethodFinished finished,
                                final boolean open, final boolean cancelable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        getData(method, finished, open, cancelable);
                    } else {
                        finished.onTryFinished();
                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }

                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false,
                                    true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // Resets the counter so the manual retry gets the full number
                                    // of automatic attempts again.
                                    MainActivity.tryCounter = 0;
                                    if (requestType.equals("get"))
                                        getData(method, finished, open, cancelable);
                                    else if (requestType.equals("post"))
                                        postData(method, obj, finished, open, cancelable);
                                }

                                @Override
                                public void onNoClicked() {
                                    // Giving up resets the counter and closes this conversion
                                    // dialog as well.
                                    MainActivity.tryCounter = 0;
                                    if (getContext() != null) {
                                        dismissAllowingStateLoss();
                                    }
                                }

                                @Override
                                public void onOkClicked() {
                                }
                            });
                            tryAgain_dialog.show(fragmentManager, "");
                            // Made non-cancelable after show, so the user must pick retry or exit.
                            tryAgain_dialog.setCancelable(false);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }
    }



    /**
     * Like postData but fetches only; the progress dialog is shown only when open is true,
     * otherwise it is built and never shown.
     */
    private void getData(String method, Tabdil_Dialog.MethodFinished finished, boolean open, boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }

            Progress_Dialog progressDialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    finished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    tryAgainMethod("get", method, new Object(), finished, open, cancelable);
                }
            });
            if (open) {
                progressDialog.show(fragmentManager, "Open");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Completion callbacks for the request helpers: onMethodFinished on success, onTryFinished
     * once automatic retries are used up.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending auto-dismiss, so it cannot fire after the fragment is destroyed;
        // handler is null if the view was never created.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onClick(View view) {
        StaticUtils.btnClickAnimate(view, getActivity());
        // The OK case does nothing here; OK is handled by its own listener in onCreateView.
        switch (view.getId()) {
            case R.id.tv_okButton:
                break;
        }
    }
}
