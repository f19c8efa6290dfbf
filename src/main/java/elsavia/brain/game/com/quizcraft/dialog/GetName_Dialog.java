/*
 * Builds a full-screen dialog that collects a user name, a rules-acceptance tick and, when client
 * 0 in the shared Main.clients2 list has avatar 0, a man/woman choice. onCreateView fills the
 * views from that client and the constructor flags, then wires the buttons. OK checks acceptance,
 * then gender, then check(), which validates the name and posts an edited copy of the client
 * through postData. Network calls go through Progress_Dialog, share the static
 * MainActivity.tryCounter, and fall back to tryAgainMethod, which retries or asks the user. The
 * caller's PublicNoticeListener hears yes, no, or OK after a saved name.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Roules_DF;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;

public class GetName_Dialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set from getParentFragmentManager the first time any child dialog is shown, then reused by
     * every later one.
     */
    private FragmentManager fragmentManager;
    /**
     * Null unless passed to the constructor or to setListener; the yes, no and post-save OK paths
     * call it without a null check, so it must be set before those are reached.
     */
    private PublicNoticeListener listener = null;
    /**
     * A drawable resource id; 0 hides the image view.
     */
    private int logo;
    /**
     * An empty string hides the matching text view.
     */
    private String msg = "", title = "";
    /**
     * When true, onCreateView posts a dismiss after dismissTime milliseconds.
     */
    private boolean isAutoDismiss = true;
    private boolean haveOkButton = true;
    /**
     * Shows the yes/no row when true and hides it when false.
     */
    private boolean haveButtonCicked = false;

    private CheckBox ch_accept;
    private Handler handler;
    private int dismissTime;
    private Runnable runnable;
    private EditText et_name;
    private CheckBox man, women;
    private TextView tv_message, tv_title, tv_okButton, tv_yes, tv_no, tv_accept, tv_rules;
    private ImageView iv_img;
    private LinearLayoutCompat lay_yesNo, gender;

    public GetName_Dialog() {
    }

    public GetName_Dialog(String title, String msg, int logo,
                          boolean isAutoDismiss, int dismissTime,
                          boolean haveOkButton, boolean haveButtonCicked,
                          PublicNoticeListener listener) {
        this.title = title;
        this.msg = msg;
        this.logo = logo;
        this.isAutoDismiss = isAutoDismiss;
        this.dismissTime = dismissTime;
        this.haveOkButton = haveOkButton;
        this.haveButtonCicked = haveButtonCicked;
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Replaces the listener; set it before the dialog's buttons can be pressed, because the button
     * handlers read it at click time.
     */
    public void setListener(PublicNoticeListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_get_name_dialog, container, false);
        tv_accept = v.findViewById(R.id.tv_accept);
        tv_rules = v.findViewById(R.id.tv_rules);
        ch_accept = v.findViewById(R.id.ch_accept);
        tv_message = v.findViewById(R.id.tv_message);
        tv_title = v.findViewById(R.id.tv_title);
        tv_okButton = v.findViewById(R.id.tv_okButton);
        iv_img = v.findViewById(R.id.iv_img);
        et_name = v.findViewById(R.id.et_name);
        lay_yesNo = v.findViewById(R.id.lay_yesNo);
        tv_no = v.findViewById(R.id.tv_no);
        tv_yes = v.findViewById(R.id.tv_yes);
        gender = v.findViewById(R.id.gender);
        man = v.findViewById(R.id.man);
        women = v.findViewById(R.id.women);
        // Each box unchecks the other, so at most one is ticked; tapping a ticked box clears it
        // through normal CheckBox toggling and leaves neither ticked.
        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(man, getActivity());
                women.setChecked(false);
            }
        });
        women.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtils.btnClickAnimate(women, getActivity());
                man.setChecked(false);
            }
        });
        // the guest placeholder name is not offered for editing
        if (!Main.clients2.get(0).getName().trim().equals("")) {
            // A blank stored name skips this block, so the field keeps whatever text the layout
            // gives it.
            if (Main.clients2.get(0).getName().equals("کاربر مهمان")) {
                et_name.setText("");
            } else {
                et_name.setText(Main.clients2.get(0).getName());
            }

        }
        // The yes and no buttons share one row, so both are shown or hidden together.
        if (haveButtonCicked) {
            lay_yesNo.setVisibility(View.VISIBLE);
        } else {
            lay_yesNo.setVisibility(View.GONE);
        }

        if (haveOkButton) {
            tv_okButton.setVisibility(View.VISIBLE);
        } else {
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

        // det3 "1" pre-ticks the acceptance box; check() writes det3 "1" on save, so a returning
        // user sees it ticked.
        if (Main.clients2.get(0).getDet3().equals("1")) {
            ch_accept.setChecked(true);
        } else {
            ch_accept.setChecked(false);
        }

        // The gender chooser appears only while the avatar is 0; the OK handler and check() test
        // the same condition.
        if (Main.clients2.get(0).getAvatar() == 0) {
            gender.setVisibility(View.VISIBLE);
        } else {
            gender.setVisibility(View.GONE);
        }

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called even when the fragment is detached; the dismiss runs only
                // while a context exists.
                if (getActivity() != null) {
                    StaticUtils.btnClickAnimate(tv_yes, getActivity());
                }
                listener.onYesClicked();
                if (getContext() != null) {
                    dismissAllowingStateLoss();
                }
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    StaticUtils.btnClickAnimate(tv_no, getActivity());
                }
                listener.onNoClicked();
                if (getContext() != null) {
                    dismissAllowingStateLoss();
                }
            }
        });
        tv_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches "getRoules" with the progress dialog shown and cancelable true, and
                // opens the rules dialog only after a successful reply. Failures go through
                // tryAgainMethod.
                getData("getRoules", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        try {
                            // getParentFragmentManager throws when the fragment is not attached;
                            // the catch drops that, and no rules dialog appears.
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }
                            new Roules_DF().show(fragmentManager, "");
                        } catch (Exception ignored) {

                        }

                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);

            }
        });

        tv_okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    StaticUtils.btnClickAnimate(tv_okButton, getActivity());
                }
                // Gating order is acceptance first, then a gender choice only when the avatar is
                // 0, then name validation in check(); each failed gate shows a notice and leaves
                // this dialog open.
                if (ch_accept.isChecked()) {
                    if (Main.clients2.get(0).getAvatar() == 0) {
                        // With avatar 0 and neither box ticked, check() is not reached.
                        if (man.isChecked() || women.isChecked()) {
                            check();
                        } else {
                            try {
                                if (fragmentManager == null) {
                                    fragmentManager = getParentFragmentManager();
                                }
                                new Notice_Dialog("آقا هستید یا خانم؟", "لطفا آواتار را انتخاب کنید!",
                                        R.mipmap.noche, false, 0,
                                        true, false, new Notice_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onOkClicked() {

                                    }

                                    @Override
                                    public void onNoClicked() {

                                    }

                                    @Override
                                    public void onYesClicked() {

                                    }
                                }).show(fragmentManager, "");
                            } catch (Exception ignore) {

                            }
                        }


                    } else {
                        check();
                    }

                } else {
                    // Reached only when the acceptance box is unticked; nothing is saved.
                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        new Notice_Dialog("پذیرش قوانین", "کاربر عزیز برای شرکت در لیگ ها لازم است قوانین و مقررات را مورد قبول قرار دهید",
                                R.mipmap.noche, false, 0,
                                true, false, new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked() {

                            }

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }
                        }).show(fragmentManager, "");
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        // A null cancel listener means a cancel runs no callback, so the PublicNoticeListener
        // hears nothing.
        if (getDialog() != null) {
            getDialog().setOnCancelListener(null);
        }
        if (getDialog() != null) {
            // Returning false leaves every key, including back, to the dialog's default handling.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return false;
                }
            });
        }
        // The Handler binds to the thread running onCreateView, so the delayed dismiss runs there.
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                try {
                    dismissAllowingStateLoss();

                } catch (Exception ignored) {
                }
            }
        };

        // With isAutoDismiss false, nothing is posted and the dialog stays until a button or
        // cancel closes it.
        if (isAutoDismiss) {
            handler.postDelayed(runnable, dismissTime);
        }

        return v;
    }

    /**
     * Yes and no come from the optional row; OK fires only after a successful save and the
     * confirmation notice's own OK.
     */
    public interface PublicNoticeListener {
        void onYesClicked();

        void onNoClicked();

        void onOkClicked();
    }

    /**
     * Removing the callback stops a pending auto-dismiss from running after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FullScreenDialogStyle is applied here because setStyle must be called before the dialog
        // is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            StaticUtils.btnClickAnimate(v, getActivity());
        }
        v.getId();
    }

    /**
     * onMethodFinished runs after a successful reply; onTryFinished runs once the retry limit is
     * reached, just before the try-again dialog.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    /**
     * StaticUtils.isOKName returns "OK" or a message, and that message is shown as is. On success,
     * a copy of client 0 gets the name, det1 "0", det3 "1", avatar and default sentence and is
     * posted as "updateClient2". It replaces client 0 only once the server has saved it.
     */
    private void check() {
        String str = StaticUtils.isOKName(et_name.getText().toString().trim());
        if (!str.equals("OK")) {
            try {
                if (fragmentManager == null) {
                    fragmentManager = getParentFragmentManager();
                }
                new Notice_Dialog("", str,
                        R.mipmap.noche, false, 0,
                        true, false, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onOkClicked() {

                    }

                    @Override
                    public void onNoClicked() {

                    }

                    @Override
                    public void onYesClicked() {

                    }
                }).show(fragmentManager, "");
            } catch (Exception ignore) {

            }
        } else {
            // Serializing client 0 and reading it back gives a separate object, so the edits below
            // do not reach Main.clients2 until the server confirms.
            Client2Model model = new Gson().fromJson(new Gson().toJson(Main.clients2.get(0)), Client2Model.class);
            model.setName(et_name.getText().toString().trim());
            model.setDet1("0");
            model.setDet3("1");
            // Becomes true if a default avatar or sentence is applied; it triggers the extra toast
            // after the user confirms.
            boolean isSetAvatarAndSentence = false;
            // Only an avatar of 0 is replaced: man gives avatar 1 with Gender 1 stored in Hawk,
            // and woman gives avatar 8 with Gender 0.
            if (Main.clients2.get(0).getAvatar() == 0) {
                if (man.isChecked()) {
                    model.setAvatar(1);
                    isSetAvatarAndSentence = true;
                    Hawk.put("Gender", 1);
                } else if (women.isChecked()) {
                    model.setAvatar(8);
                    isSetAvatarAndSentence = true;
                    Hawk.put("Gender", 0);
                }
            }
            // A null email, an empty one, or one single space gets the default sentence stored in
            // the email field.
            if (Main.clients2.get(0).getEmail() == null || Main.clients2.get(0).getEmail().equals("")
                    || Main.clients2.get(0).getEmail().equals(" ")) {
                isSetAvatarAndSentence = true;
                model.setEmail("تازه کارم!!");
            }
            // Copies into new locals so the anonymous callback below can capture them.
            Client2Model finalModel = model;
            boolean finalIsSetAvatarAndSentence = isSetAvatarAndSentence;
            // Both flags are false: no progress dialog is shown for this post, and cancelable is
            // false.
            postData("updateClient2", finalModel, new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    // Client 0 is swapped only on success, so a failed or abandoned post leaves
                    // the stored client unchanged.
                    Main.clients2.set(0, finalModel);
                    try {
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        new Notice_Dialog("توجه", "کاربر گرامی: نام کاربری شما ثبت گردید. لازم است که نام کاربری شما مطابق با قوانین و مقرارات تعیین نام باشد.",
                                R.mipmap.noche, false, 0,
                                true, false, new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onOkClicked() {
                                // The caller is told before the toast and before this dialog
                                // closes.
                                listener.onOkClicked();
                                if (finalIsSetAvatarAndSentence) {
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), "تصویر پروفایل و جمله خطابی شما به مقادیر پیش فرض ذخیره شد و می توانید در حساب کاربری به دلخواه تغییر دهید.", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                if (getContext() != null) {
                                    dismissAllowingStateLoss();
                                }
                            }

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onYesClicked() {

                            }
                        }).show(fragmentManager, "DIALOG FRAGMENT");
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onTryFinished() {

                }
            }, false, false);
        }
    }

    /**
     * Compares every character with the first; the empty string and one-character strings return
     * true because the loop never runs. For example, "aaa" returns true and "aab" returns false at
     * index 2.
     */
    private boolean allCharactersSame(String str) {
        int n = str.length();

        for (int i = 1; i < n; i++)
            if (str.charAt(i) != str.charAt(0))
                return false;

        return true;
    }

    /**
     * Uses post semantics with a payload; Progress_Dialog receives the counter's value before the
     * increment. For example, the first call passes 0 and leaves tryCounter at 1.
     */
    private void postData(String methodName, Object object, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }
            Progress_Dialog progress_dialog = new Progress_Dialog(methodName, object, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // A success resets the shared counter, so the next request starts its retry
                    // budget from zero.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The error is passed on only while an activity is attached; otherwise it is
                    // dropped with no retry and no callback.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post", methodName, object, methodFinished, showProgress, cancelable);
                            }
                        });
                    }

                }
            });

            // The Progress_Dialog is created and given its listener in every case, but shown only
            // when showProgress is true.
            if (showProgress) {
                progress_dialog.show(fragmentManager, "DIALOG FRAGMENT");
            }
        } catch (Exception ignore) {
        }

    }

    /**
     * Below tryCounterLimit it retries as get or post according to requestType. At the limit it
     * shows a try-again dialog. Retry resets the counter and repeats as get or post according to
     * requestType. Exit resets the counter and closes this dialog.
     */
    private void tryAgainMethod(String requestType, String methodName, Object object, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For example, with a limit of 3, the first request passes 0 and raises the
                    // counter to 1. Two failed retries pass 1 and 2, and after the third failure 3
                    // is not below 3, so the try-again dialog appears.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (requestType.equals("post")) {
                            postData(methodName, object, methodFinished, showProgress, cancelable);
                        } else {
                            getData(methodName, methodFinished, showProgress, cancelable);
                        }
                    } else {
                        // Tells the caller that automatic retries are over, before the user
                        // chooses.
                        methodFinished.onTryFinished();
                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }
                            TryAgain_Dialog dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" + "" +
                                    "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0,
                                    false, true,
                                    "تلاش مجدد", "خروج", "",
                                    new TryAgain_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onYesClicked() {
                                            MainActivity.tryCounter = 0;
                                            // Here only the exact "get" and "post" values repeat a
                                            // request; any other value does nothing.
                                            if (requestType.equals("get")) {
                                                getData(methodName, methodFinished, showProgress, cancelable);
                                            } else if (requestType.equals("post")) {
                                                postData(methodName, object, methodFinished, showProgress, cancelable);
                                            }

                                        }

                                        @Override
                                        public void onNoClicked() {
                                            // Exit resets the counter so later requests from any
                                            // screen get a full retry budget.
                                            MainActivity.tryCounter = 0;
                                            if (getContext() != null) {
                                                dismissAllowingStateLoss();
                                            }
                                        }

                                        @Override
                                        public void onOkClicked() {

                                        }
                                    });
                            dialog.show(fragmentManager, "");
                            // Called after show so back and outside taps cannot close the dialog;
                            // only its two buttons can.
                            dialog.setCancelable(false);
                        } catch (Exception ignore) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Same flow as postData but with no payload; cancelable is passed into Progress_Dialog itself.
     */
    private void getData(String methodName, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }
            // This constructor takes the cancelable flag and no payload. The counter is post-incremented
            // as in postData.
            Progress_Dialog progress_dialog = new Progress_Dialog(methodName, MainActivity.tryCounter++, cancelable);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The get path of tryAgainMethod never reads the object argument, so an empty
                    // Object is passed.
                    tryAgainMethod("get", methodName, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            if (showProgress) {
                progress_dialog.show(fragmentManager, "Open");
            }

        } catch (Exception ignore) {
        }
    }
}
