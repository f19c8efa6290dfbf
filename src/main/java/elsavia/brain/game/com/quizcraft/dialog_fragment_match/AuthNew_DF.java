/*
 * Runs a full-screen dialog that confirms the signed-in account with a 4-digit code, sent either
 * by email or to a mobile number. onCreateView picks the mode by checking whether
 * MainActivity.username contains "@". It then wires the send, verify, resend and change buttons
 * and masks the username into the input hint. Sending goes through signUpEmail or signUpMobile,
 * which post a SignupModel through postData; on success they show the code row and start a
 * one-second Handler countdown that re-enables resend. Verifying posts "verifyCode"; for an
 * existing account it copies the account into Hawk and chains two getData calls before opening
 * MainActivity. postData, getData and tryAgainMethod share the static MainActivity.tryCounter,
 * which limits automatic retries before a retry dialog is shown.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.istest.UserIsTestAdaptr;
import elsavia.brain.game.com.quizcraft.model_match.SignupModel;

public class AuthNew_DF extends DialogFragment {
    private ImageView iv_changePhone, iv_back;
    private EditText et_phone, et_code;
    private TextView iv_send, iv_varifyCode, tv_title1, tv_title2, tv_note, tv_sendAgain;
    private LinearLayout lay_phone, lay_code;
    /**
     * Becomes true once the test-user list has replaced the input row; from then on iv_send logs
     * in the selected test user instead of sending a code.
     */
    private boolean userIsOpened = false;
    private LinearLayoutCompat layRegisterSelect, lay_liv;
    private RadioButton rd_email, rd_phone;
    private ImageView iv_codeIcon;
    private ProgressBar progressBar;

    private Handler handler;
    private Runnable runnable;
    /**
     * Seconds left before resend is allowed. It is static, so all instances share it. Each send
     * resets it to 120 before the first tick reads it.
     */
    private static int remainSecound = 60;
    /**
     * Either "Email" or "Phone"; the send handler validates and dispatches on it. It is static, so
     * when email authentication is off onCreateView leaves whatever value an earlier instance set.
     */
    private static String registerMode = "Email";
    /**
     * Filled from the signup response; in this class it is read only by the test-mode toast.
     */
    private int passWord;
    private ImageView iv_mobile;
    private RecyclerView liv;
    /**
     * Read by the back-key listener; when it is false, pressing back cancels the pending countdown
     * tick.
     */
    public static boolean isTimerAuthRun;
    /**
     * Set to 1 once a code has been sent and to 0 when the user returns to the entry step; public
     * static so other classes can read the current step.
     */
    public static int authState;
    /**
     * Trimmed address or number that the last successful code request used.
     */
    public static String phone = "";
    /**
     * Filled lazily the first time a dialog must be shown and reused afterwards; some paths fill
     * it from getFragmentManager and others from getParentFragmentManager, and whichever runs
     * first is kept.
     */
    private FragmentManager fragmentManager;
    private Bundle savedState = null;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores a constant under "PHONE"; no code in this class reads a restored bundle back.
        outState.putString("PHONE" , "100");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View v  = inflater.inflate(R.layout.layout_outh_new_df, container, false);

        iv_codeIcon = (ImageView) v.findViewById(R.id.iv_codeIcon);

        rd_email = v.findViewById(R.id.rd_email);
        rd_phone = v.findViewById(R.id.rd_phone);
        layRegisterSelect = v.findViewById(R.id.layRegisterSelect);
        iv_changePhone = v.findViewById(R.id.iv_changePhone);
        iv_send = v.findViewById(R.id.iv_send);
        iv_varifyCode = v.findViewById(R.id.iv_varifyCode);
        liv = v.findViewById(R.id.liv);
        lay_liv = v.findViewById(R.id.lay_liv);
        iv_mobile = v.findViewById(R.id.iv_mobile);
        iv_back = v.findViewById(R.id.iv_back);
        et_phone = v.findViewById(R.id.et_phone);
        et_code = v.findViewById(R.id.et_code);
        tv_title1 = v.findViewById(R.id.tv_title1);
        tv_title2 = v.findViewById(R.id.tv_title2);
        tv_note = v.findViewById(R.id.tv_note);
        // For market value 4 the note text is replaced by a fixed disclosure sentence.
        if (MainActivity.market == 4){
            tv_note.setText("Device Id is shared for Tapsell SDK as advertising and marketing.");
        }
        tv_sendAgain = v.findViewById(R.id.tv_sendAgain);
        lay_phone = v.findViewById(R.id.lay_phone);
        lay_code = v.findViewById(R.id.lay_code);
        progressBar = v.findViewById(R.id.progressBar);
        // Reads the key with a default of false and writes it back, so the key exists afterwards
        // while any stored value is kept.
        Hawk.put("Auth_State" , Hawk.get("Auth_State" , false));
        // A username containing "@" is treated as an email account; anything else is treated as a
        // phone number.
        if (MainActivity.username.contains("@")){
            // A flag of 0 means email codes are disabled: the user gets a toast and a notice whose
            // OK exits the process, and this dialog is dismissed. get(0) needs generalInfoModels
            // to be non-empty.
            if (Main.generalInfoModels.get(0).getIsActiveEmailAuthentication() == 0){
                Toast.makeText(getContext(), "متاسفانه ارسال ایمیل با اختلال مواجه است و امکان ورود به این حساب تا رفع مشکل زیرساخت وجود ندارد", Toast.LENGTH_LONG).show();
                try {
                    if (fragmentManager == null) {
                        fragmentManager = getFragmentManager();
                    }
                    new Notice_Dialog("کاربر عزیز" , "متاسفانه ارسال ایمیل با اختلال مواجه است و امکان ورود به این حساب تا رفع مشکل زیرساخت وجود ندارد" , R.mipmap.noche , false , 0 , true , false , new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {

                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onOkClicked() {
                            // Dismisses with state loss allowed, so this works even after the host
                            // has saved its state, then ends the whole process.
                            dismissAllowingStateLoss();
                            System.exit(0);
                        }
                    }).show(fragmentManager, "DIALOG FRAGMENT");
                }catch (Exception e){

                }
                // Runs whether or not the notice could be shown, because failures inside the try
                // are swallowed.
                dismissAllowingStateLoss();
            }else {
                // Email mode hides the phone option, uses an email-address input type and email
                // icons, and explains where the code was sent.
                registerMode = "Email";
                rd_phone.setVisibility(View.GONE);
                rd_email.setChecked(true);
                et_phone.setHint("ایمیــــل");
                iv_mobile.setImageResource(R.mipmap.email_icon);
                et_phone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
                iv_codeIcon.setImageResource(R.mipmap.email_icon2);

                tv_title2.setText("کد فعال سازی 4 رقمی به ایمیل شما ارسال شد.در صورت عدم دریافت، پوشه Spam یا Junk را نیز چک کنید.");

                rd_email.setVisibility(View.VISIBLE);
            }

        }else {
            // Phone mode hides the email option and restricts input to numbers.
            registerMode = "Phone";
            rd_email.setVisibility(View.GONE);
            rd_phone.setChecked(true);
            et_phone.setHint("شمـــــاره همـــراه");
            iv_mobile.setImageResource(R.mipmap.mobile_icon);
            et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
            iv_codeIcon.setImageResource(R.mipmap.sms_icon);

            tv_title2.setText("کد فعال سازی 4 رقمی به شماره همراه شما ارسال شد.");

            rd_phone.setVisibility(View.VISIBLE);
        }

        // Test builds show the chosen mode as a toast.
        if (MainActivity.isTest) Toast.makeText(getContext(), "" + registerMode, Toast.LENGTH_SHORT).show();

        // Returns to the entry step: enables the input at full scale and alpha, hides the code row
        // and resend, sets authState to 0, clears the input and stops the countdown. It then
        // reapplies the same mode setup that onCreateView uses.
        iv_changePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rd_email.setVisibility(View.VISIBLE);
                rd_phone.setVisibility(View.VISIBLE);
                iv_changePhone.setVisibility(View.GONE);
                authState = 0;
                iv_varifyCode.setVisibility(View.INVISIBLE);
                lay_code.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                tv_title2.setVisibility(View.INVISIBLE);
                tv_sendAgain.setVisibility(View.INVISIBLE);
                iv_changePhone.setVisibility(View.INVISIBLE);
                iv_send.setVisibility(View.INVISIBLE);
                lay_phone.setAlpha(1f);
                lay_phone.setScaleX(1f);
                lay_phone.setScaleY(1f);
                et_phone.setEnabled(true);
                progressBar.setVisibility(View.INVISIBLE);
                tv_note.setVisibility(View.VISIBLE);
                tv_title2.setVisibility(View.INVISIBLE);
                iv_send.setVisibility(View.VISIBLE);
                iv_varifyCode.setVisibility(View.INVISIBLE);
                tv_sendAgain.setVisibility(View.INVISIBLE);
                tv_sendAgain.setTextColor(Color.BLACK);
                tv_sendAgain.setEnabled(false);
                lay_code.setVisibility(View.INVISIBLE);
                // Reset here so the next countdown starts full; the send callbacks set it to 120
                // again anyway.
                remainSecound = 120;
                tv_sendAgain.setEnabled(false);
                tv_sendAgain.setTextColor(Color.BLACK);
                et_phone.setText("");
                // Removes the queued tick so the old countdown stops updating tv_sendAgain.
                if (handler!=null)handler.removeCallbacks(runnable);

                if (MainActivity.username.contains("@")){
                    if (Main.generalInfoModels.get(0).getIsActiveEmailAuthentication() == 0){
                        Toast.makeText(getContext(), "متاسفانه ارسال ایمیل با اختلال مواجه است و امکان ورود به این حساب تا رفع مشکل زیرساخت وجود ندارد", Toast.LENGTH_LONG).show();
                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getFragmentManager();
                            }
                            new Notice_Dialog("کاربر عزیز" , "متاسفانه ارسال ایمیل با اختلال مواجه است و امکان ورود به این حساب تا رفع مشکل زیرساخت وجود ندارد" , R.mipmap.noche , false , 0 , true , false , new Notice_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {

                                }

                                @Override
                                public void onNoClicked() {

                                }

                                @Override
                                public void onOkClicked() {
                                    dismissAllowingStateLoss();
                                    System.exit(0);
                                }
                            }).show(fragmentManager, "DIALOG FRAGMENT");
                        }catch (Exception e){

                        }
                        dismissAllowingStateLoss();
                    }else {
                        registerMode = "Email";
                        rd_phone.setVisibility(View.GONE);
                        rd_email.setChecked(true);
                        et_phone.setHint("ایمیــــل");
                        iv_mobile.setImageResource(R.mipmap.email_icon);
                        et_phone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
                        iv_codeIcon.setImageResource(R.mipmap.email_icon2);

                        tv_title2.setText("کد فعال سازی 4 رقمی به ایمیل شما ارسال شد.در صورت عدم دریافت، پوشه Spam یا Junk را نیز چک کنید.");

                        rd_email.setVisibility(View.VISIBLE);
                    }

                }else {
                    registerMode = "Phone";
                    rd_email.setVisibility(View.GONE);
                    rd_phone.setChecked(true);
                    et_phone.setHint("شمـــــاره همـــراه");
                    iv_mobile.setImageResource(R.mipmap.mobile_icon);
                    et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
                    iv_codeIcon.setImageResource(R.mipmap.sms_icon);

                    tv_title2.setText("کد فعال سازی 4 رقمی به شماره همراه شما ارسال شد.");

                    rd_phone.setVisibility(View.VISIBLE);
                }

            }
        });

        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Test-user login path; it is active only after the test list was opened by
                // tapping iv_mobile.
                if (userIsOpened){
                    // -1 is the value for "no test user selected", and it is restored after a
                    // successful login.
                    if (Main.userIsTestSelected == -1){
                        Toast.makeText(getContext(), "کاربری انتخاب نشده", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getContext(), "--", Toast.LENGTH_SHORT).show();
                        // The selected test user's token is stored first; on success USERCODE is
                        // overwritten with the token from the fetched record.
                        Hawk.put("USERCODE" , MainActivity.isTestList.get(Main.userIsTestSelected).getToken());

                        getData("getClient2ByToken" , new MethodFinished() {
                            @Override
                            public void onTryFinished() {

                            }

                            @Override
                            public void onMethodFinished() {
                                // Copies the first fetched client into Hawk. Season is derived
                                // from the level just written and book from the season just
                                // written, so these lines must keep this order. Prize flags are
                                // marked "yes", the selection is cleared and the List screen
                                // opens.
                                Hawk.put("USER_COIN" , Main.clients2.get(0).getCoin());
                                Hawk.put("USER_LEVEL" , Main.clients2.get(0).getLvl());
                                Hawk.put("USER_SEASON" , StaticUtils.getSeasonByLvl(Hawk.get("USER_LEVEL" , 1)));
                                Hawk.put("USER_BOOK" , StaticUtils.getBookBySeason(Hawk.get("USER_SEASON" , 0)));
                                Hawk.put("USERCODE" , Main.clients2.get(0).getToken());
                                Hawk.put("HaveAuth" , true);
                                Hawk.put("DayRoullet" , Main.day);
                                Hawk.put("INSTA_PRIZE_GET" , "yes");
                                Hawk.put("INSTA_PRIZE" , "yes");
                                Hawk.put("TELEGRAM_PRIZE_GET" , "yes");
                                Hawk.put("TELEGRAM_PRIZE" , "yes");
                                Hawk.put("AuthToken" , Main.clients2.get(0).getAuthToken());

                                Toast.makeText(getContext(), ""+ MainActivity.isTestList.get(Main.userIsTestSelected).getName(), Toast.LENGTH_LONG).show();
                                Main.userIsTestSelected = -1;
                                startActivity(new Intent(getContext() , List.class));
                            }
                        } , true , true);

                    }
                }else {
                    // The trimmed input must exactly match the account username. For example, "
                    // 09123456789 " matches "09123456789", but any other address or number only
                    // gets a notice.
                    if (!MainActivity.username.equals(et_phone.getText().toString().trim())) {
                        String text = "";
                        if (registerMode.equals("Email")) {
                            text = "ایمیل وارد شده صحیح نمی باشد.لطفا ایمیل مرتبط با این حساب کاربری را وارد کنید";
                        } else if (registerMode.equals("Phone")) {
                            text = "شماره همراه وارد شده صحیح نمی باشد.لطفا شماره همراه مرتبط با این حساب کاربری را وارد کنید";
                        }

                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }


                        // Purely informational notice; all three callbacks are empty.
                        new Notice_Dialog("کاربر عزیز", text, R.mipmap.noche, false, 2000, true, false, new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onOkClicked() {

                            }
                        }).show(fragmentManager, "");
                    } else {
                        // Animates the button only while attached to an activity, because the
                        // helper needs one.
                        if (getActivity() != null) StaticUtils.btnClickAnimateNoSound(v, getActivity());
                        if (MainActivity.isTest) Toast.makeText(getContext(), "" + registerMode, Toast.LENGTH_SHORT).show();
                        if (registerMode.equals("Email")) {
                            // Email checks run in order: non-empty, then the loose pattern check
                            // in isEmailFormatRight; only input that passes both sends a code.
                            if (et_phone.getText().toString().trim().isEmpty()) {
                                et_phone.setError("ایمیل را وارد کنید!");
                            } else if (!isEmailFormatRight(et_phone.getText().toString().trim())) {
                                et_phone.setError("ایمیل وارد شده معتبر نیست.");
                            } else {
                                rd_phone.setVisibility(View.GONE);
                                tv_title2.setText("کد فعال سازی 4 رقمی به ایمیل شما ارسال شد.در صورت عدم دریافت، پوشه Spam یا Junk را نیز چک کنید.");
                                signUpEmail();
                            }
                        } else if (registerMode.equals("Phone")) {
                            // Phone checks run in order: non-empty, starts with "09", exactly 11
                            // characters. For example "0912345678" passes the prefix check but
                            // fails on length (10).
                            if (et_phone.getText().toString().trim().isEmpty()) {
                                et_phone.setError("شماره موبایل وارد نشده است!");
                            } else if (!et_phone.getText().toString().trim().startsWith("09")) {
                                et_phone.setError("شماره موبایل صحیح نیست!");
                            } else if (!(et_phone.getText().toString().trim().length() == 11)) {
                                et_phone.setError("شماره موبایل وارد شده صحیح نیست!");
                            } else {
                                rd_email.setVisibility(View.GONE);
                                tv_title2.setText("کد فعال سازی 4 رقمی به شماره همراه شما ارسال شد.");
                                signUpMobile();
                            }
                        }
                    }
                }
            }
        });

        // Resend re-runs the send handler, so it repeats every validation and then starts a new
        // request and countdown.
        tv_sendAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) StaticUtils.btnClickAnimateNoSound(v, getActivity());
                iv_send.callOnClick();
            }
        });

        iv_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In test builds the mobile icon loads the test accounts and swaps the input row
                // for a selectable list.
                if (MainActivity.isTest){
                    // The shared list is cleared before the request starts.
                    MainActivity.isTestList.clear();
                   getData("getIsTest" , new MethodFinished() {
                        @Override
                        public void onTryFinished() {

                        }

                        @Override
                        public void onMethodFinished() {
                            Toast.makeText(getContext(), "clicked", Toast.LENGTH_SHORT).show();
                            lay_phone.setVisibility(View.GONE);
                            tv_note.setVisibility(View.GONE);
                            lay_liv.setVisibility(View.VISIBLE);
                            UserIsTestAdaptr adaptr  = new UserIsTestAdaptr(getContext() , MainActivity.isTestList);
                            liv.setLayoutManager(new LinearLayoutManager(getContext()));
                            liv.setAdapter(adaptr);
                            // Switches iv_send to the test-user login path.
                            userIsOpened = true;
                        }
                    } , true , true);
                }
            }
        });

        iv_varifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two lines run before validation, so even a rejected code stops the
                // countdown and hides resend.
                if (getActivity() != null) StaticUtils.btnClickAnimateNoSound(v, getActivity());
                if (handler!=null)handler.removeCallbacks(runnable);
                tv_sendAgain.setVisibility(View.INVISIBLE);
                if (!et_code.getText().toString().isEmpty()){
                    // The code must be exactly 4 characters before it is parsed into the int that
                    // SignupModel takes.
                    if (et_code.getText().toString().length() == 4){
                        int p = StaticUtils.getCardByLevel(Hawk.get("USER_LEVEL" , 1));
                        int b = Hawk.get("USER_COIN", 420);
                        // Verification payload: trimmed address or number, the parsed code, the
                        // stored USERCODE (or "NOT_FOUND" if none), and four empty strings.
                        SignupModel signupModel = new SignupModel(
                                et_phone.getText().toString().trim(),
                                Integer.parseInt(et_code.getText().toString()),
                                Hawk.get("USERCODE" , "NOT_FOUND"),
                                "", "", "", ""
                        );
                        postData("verifyCode", signupModel, new MethodFinished() {
                            @Override
                            public void onTryFinished() {

                            }

                            @Override
                            public void onMethodFinished() {
                                // A null name in the verification result is treated as a new
                                // account: only the auth token is stored and no further step
                                // follows here. A non-null name is treated as an existing account,
                                // which is restored after the notice's OK.
                                if (Main.client2Verfy.getName() == null){
                                    Hawk.put("AuthToken" , Main.client2Verfy.getAuthToken());
                                }else {
                                    if (fragmentManager == null) {
                                        fragmentManager = getParentFragmentManager();
                                    }

                                    new Notice_Dialog("کاربر عزیز" , "اطلاعات حساب شما موجود است." , R.mipmap.noche , false , 2000 , true , false , new Notice_Dialog.PublicNoticeListener() {
                                        @Override
                                        public void onYesClicked() {

                                        }

                                        @Override
                                        public void onNoClicked() {

                                        }

                                        @Override
                                        public void onOkClicked() {
                                            // Restores the account into Hawk. Order matters
                                            // because season is computed from the stored level and
                                            // book from the stored season.
                                            Hawk.put("USER_COIN" , Main.client2Verfy.getCoin());
                                            Hawk.put("USER_LEVEL" , Main.client2Verfy.getLvl());
                                            Hawk.put("USER_SEASON" , StaticUtils.getSeasonByLvl(Hawk.get("USER_LEVEL" , 1)));
                                            Hawk.put("USER_BOOK" , StaticUtils.getBookBySeason(Hawk.get("USER_SEASON" , 0)));
                                            Hawk.put("USERCODE" , Main.client2Verfy.getToken());
                                            Hawk.put("HaveAuth" , true);
                                            Hawk.put("DayRoullet" , Main.day);
                                            Hawk.put("INSTA_PRIZE_GET" , "yes");
                                            Hawk.put("INSTA_PRIZE" , "yes");
                                            Hawk.put("TELEGRAM_PRIZE_GET" , "yes");
                                            Hawk.put("TELEGRAM_PRIZE" , "yes");
                                            // Resets the video-ticket counters; the date is set to
                                            // Main.yesterday and the counts to 0.
                                            Hawk.put("vforticket_date", Main.yesterday);
                                            Hawk.put("vforticket_count", 0);
                                            Hawk.put("vforticket_limite_count" , 0);
                                            // The key is the current day value followed by
                                            // "VidProduct", so it resets only today's counter.
                                            Hawk.put(Main.today+"VidProduct" , 0);
                                            Hawk.put("AuthToken" , Main.client2Verfy.getAuthToken());
                                            // Three steps run in sequence, each starting only
                                            // after the previous one succeeds: fetch the client by
                                            // token, fetch play history, then open MainActivity
                                            // with isFirstInMain set to 0.
                                            getData("getClient2ByToken" , new MethodFinished() {
                                                @Override
                                                public void onTryFinished() {

                                                }

                                                @Override
                                                public void onMethodFinished() {
                                                    getData("getHistoryUserPlayByToken" , new MethodFinished() {
                                                        @Override
                                                        public void onTryFinished() {

                                                        }

                                                        @Override
                                                        public void onMethodFinished() {
                                                            MainActivity.isFirstInMain = 0;
                                                            startActivity(new Intent(getContext() , MainActivity.class));

                                                        }
                                                    } , true , true);
                                                }
                                            } , true , true);
                                        }
                                    }).show(fragmentManager, "");
                                }
                            }
                        } , true , true);
                    }else {
                        if (getContext() != null) Toast.makeText(getContext(), "کد باید 4 رقم داشته باشد!", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    if (getContext() != null) Toast.makeText(getContext(), "لطفا کد 4 رقمی ارسال شده به موبایل را وارد کنید!", Toast.LENGTH_SHORT).show();
                }
            }
        });



        // getDialog can be null, for example when the fragment is embedded rather than shown as a
        // dialog, so the listener is attached only when a dialog exists.
        if (getDialog()!=null)
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {

                    // Back cancels the pending countdown tick unless isTimerAuthRun is set;
                    // returning false still lets the dialog handle back as usual.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        if (handler!=null){
                            if (!isTimerAuthRun){
                                handler.removeCallbacks(runnable);
                            }
                        }
                    }
                    return false;
                }
            });


        if (MainActivity.username.contains("@")){
            et_phone.setHint(MainActivity.username.substring(0 , 5).concat("****...").concat(MainActivity.username.substring(MainActivity.username.length()-5 , MainActivity.username.length())));
        }else {
            et_phone.setHint(MainActivity.username.substring(0 , 4).concat("****").concat(MainActivity.username.substring(8 , 11)));
        }



        return  v;
    }

    private boolean isEmailFormatRight(String email) {
        if (!email.contains("@")){
            return false;
        }
        if (!email.contains(".")){
            return false;
        }
        if (email.contains("._com")){
            return false;
        }
        if (email.contains(".@")){
            return false;
        }
        if (email.contains("@.")){
            return false;
        }
        if (email.startsWith("_")){
            return false;
        }
        if (email.startsWith(".")){
            return false;
        }
        if (email.startsWith("@")) {
            return false;
        }
        return true;
    }

    private void signUpEmail(){
        // Request token: the SHA-256 helper applied to "input&deviceId&SCRT".
        String token = StaticUtils.sha256(et_phone.getText().toString().trim().concat("&").concat(MainActivity.deviceId).concat("&").concat(MainActivity.SCRT));
        // Each device property falls back to "NotAvalable" or 0 if reading it throws.
        String versiosne = "NotAvalable";
        try {
            versiosne = Build.VERSION.RELEASE;
        }catch (Exception ig){}
        int sdk = 0;
        try {
            sdk = Build.VERSION.SDK_INT;
        }catch (Exception ig){}
        String Device = "NotAvalable";
        try {
            Device = StaticUtils.getDeviceName();
        }catch (Exception ig){}
        // Builds a device summary in the form "Sto.<market> dev.<device> Ver.<release> Sdk.<sdk>
        // AppVer.<code>" and stores it on Main.
        Main.userDevicePeroperty = "Sto."+ MainActivity.market +" dev."+Device+" Ver."+versiosne+" Sdk."+sdk+" AppVer."+ MainActivity.appVersionCode ;
        // Signup payload: the address twice, code 0, the stored USERCODE, the device id, the
        // token, and the app-name string in the last slot, where the phone flow sends the device
        // summary instead.
        SignupModel signupModel = new SignupModel(et_phone.getText().toString().trim(),
                0 ,
                Hawk.get("USERCODE" , "NOT_FOUND"),
                et_phone.getText().toString().trim(),
                MainActivity.deviceId,
                token,"QuizCraft" );
        postData("signUpEmail", signupModel, new MethodFinished() {
            @Override
            public void onTryFinished() {

                // Called only when automatic retries are exhausted, just before the retry dialog.
                Toast.makeText(getContext(), "test", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onMethodFinished() {
                // Counts code requests per day under "RequestCode" plus the current day value.
                int reqeustCount = Hawk.get("RequestCode"+Main.today , 0);
                reqeustCount++;
                Hawk.put("RequestCode"+Main.today , reqeustCount);
                passWord = Main.signUpModel.getPassword();
                if (MainActivity.isTest) Toast.makeText(getContext(), "pass = " + passWord, Toast.LENGTH_SHORT).show();
                // Replaces USERCODE with the token from the server, which the later "verifyCode"
                // payload reads back.
                Hawk.put("USERCODE" ,Main.signUpModel.getToken() );

                // Switches to the code step: the input row shrinks to 70% and is locked, the note
                // hides, and the code row, verify button, resend label and change button appear.
                // The progress bar ends up invisible.
                iv_send.setVisibility(View.INVISIBLE);
                lay_phone.setAlpha(0.9f);
                lay_phone.setScaleX(0.7f);
                lay_phone.setScaleY(0.7f);
                et_phone.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                tv_note.setVisibility(View.INVISIBLE);
                tv_title2.setVisibility(View.VISIBLE);
                iv_send.setVisibility(View.INVISIBLE);
                iv_varifyCode.setVisibility(View.VISIBLE);
                tv_sendAgain.setVisibility(View.VISIBLE);
                tv_sendAgain.setTextColor(Color.BLACK);
                tv_sendAgain.setEnabled(true);
                lay_code.setVisibility(View.VISIBLE);
                iv_changePhone.setVisibility(View.VISIBLE);
                // Starts the countdown at 120 with resend disabled. Each tick, one second apart,
                // decrements the counter: the first tick shows 119, and the 120th tick reaches 0,
                // turns the label blue and re-enables it.
                remainSecound = 120;
                tv_sendAgain.setEnabled(false);
                tv_sendAgain.setTextColor(Color.BLACK);
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            remainSecound--;
                            if (remainSecound > 0){

                                String text = " ارسال مجدد کد تا "+ remainSecound + " ثانیه ";
                                tv_sendAgain.setText(text);
                            }
                            else if (remainSecound == 0){
                                tv_sendAgain.setTextColor(Color.BLUE);
                                tv_sendAgain.setEnabled(true);
                                tv_sendAgain.setText("درخواست مجدد کد فعال سازی");
                            }
                        }catch (Exception ignored){

                        }finally {
                            // Reposting in finally keeps the timer going even if a text update
                            // throws. Reposting stops once the counter is exactly 0.
                            if (remainSecound != 0){
                                handler.postDelayed(runnable , 1000);
                            }
                        }
                    }
                };
                handler.postDelayed(runnable , 1000);
                // Records that a code was sent and which trimmed address it went to.
                authState = 1;
                phone = et_phone.getText().toString().trim();
            }
        } , true , true);
    }

    private void signUpMobile(){
        String token = "NotAvalable";
        String Device = "NotAvalable";
        String regCode = Main.today;

        // Checks the raw text, not the trimmed text, so a trailing space that passed the earlier
        // trimmed checks stops here with a toast.
        if (!TextUtils.isDigitsOnly(et_phone.getText())){
            if (getContext() != null) Toast.makeText(getContext(), "شماره اشکال داره!", Toast.LENGTH_SHORT).show();
        }else {
            // Builds the same token and device summary as the email flow, but the device summary
            // goes into the last payload slot.
            token = StaticUtils.sha256(et_phone.getText().toString().trim().concat("&").concat(MainActivity.deviceId).concat("&").concat(MainActivity.SCRT));
            String versiosne = "NotAvalable";
            try {
                versiosne = Build.VERSION.RELEASE;
            }catch (Exception ig){}
            int sdk = 0;
            try {
                sdk = Build.VERSION.SDK_INT;
            }catch (Exception ig){}
            try {
                Device = StaticUtils.getDeviceName();
            }catch (Exception ig){}
            Main.userDevicePeroperty = "Sto."+ MainActivity.market +" dev."+Device+" Ver."+versiosne+" Sdk."+sdk+" AppVer."+ MainActivity.appVersionCode ;
            SignupModel signupModel = new SignupModel(et_phone.getText().toString().trim(),
                    0 , Hawk.get("USERCODE" , "NOT_FOUND"),
                    et_phone.getText().toString().trim(),
                    MainActivity.deviceId,
                    token, Main.userDevicePeroperty
            );
            String SMS_METHOD = "";
            // The SMS endpoint is picked from a server field: "faraz" selects "signUpSmsFaraz",
            // "sms" selects "signUp", and any other value leaves the method name empty.
            if (Main.generalInfoModels.get(0).getYesterday().equals("faraz")) {
                SMS_METHOD = "signUpSmsFaraz";
            } else if (Main.generalInfoModels.get(0).getYesterday().equals("sms")) {
                SMS_METHOD = "signUp";
            } else {
                SMS_METHOD = "";
            }

            postData(SMS_METHOD, signupModel, new MethodFinished() {
                @Override
                public void onTryFinished() {
                    Toast.makeText(getContext(), "test", Toast.LENGTH_SHORT).show();

                }
                @Override
                public void onMethodFinished() {
                    // The success steps match the email flow: bump the daily counter, store the
                    // new token, switch to the code step and start the 120-second countdown.
                    int reqeustCount = Hawk.get("RequestCode"+Main.today , 0);
                    reqeustCount++;
                    Hawk.put("RequestCode"+Main.today , reqeustCount);
                    passWord = Main.signUpModel.getPassword();
                    if (MainActivity.isTest) Toast.makeText(getContext(), "pass = " + passWord, Toast.LENGTH_SHORT).show();
                    Hawk.put("USERCODE" ,Main.signUpModel.getToken() );

                    iv_send.setVisibility(View.INVISIBLE);
                    lay_phone.setAlpha(0.9f);
                    lay_phone.setScaleX(0.7f);
                    lay_phone.setScaleY(0.7f);
                    et_phone.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    tv_note.setVisibility(View.INVISIBLE);
                    tv_title2.setVisibility(View.VISIBLE);
                    iv_send.setVisibility(View.INVISIBLE);
                    iv_varifyCode.setVisibility(View.VISIBLE);
                    tv_sendAgain.setVisibility(View.VISIBLE);
                    tv_sendAgain.setTextColor(Color.BLACK);
                    tv_sendAgain.setEnabled(true);
                    lay_code.setVisibility(View.VISIBLE);
                    iv_changePhone.setVisibility(View.VISIBLE);
                    remainSecound = 120;
                    tv_sendAgain.setEnabled(false);
                    tv_sendAgain.setTextColor(Color.BLACK);
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                remainSecound--;
                                if (remainSecound > 0){

                                    String text = " ارسال مجدد کد تا "+ remainSecound + " ثانیه ";
                                    tv_sendAgain.setText(text);
                                }
                                else if (remainSecound == 0){
                                    tv_sendAgain.setTextColor(Color.BLUE);
                                    tv_sendAgain.setEnabled(true);
                                    tv_sendAgain.setText("درخواست مجدد کد فعال سازی");
                                }
                            }catch (Exception ignored){

                            }finally {
                                if (remainSecound != 0){
                                    handler.postDelayed(runnable , 1000);
                                }
                            }
                        }
                    };
                    handler.postDelayed(runnable , 1000);
                    authState = 1;
                    phone = et_phone.getText().toString().trim();
                }
            } , true , true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog and its view exist, so the full-screen style
        // takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    // call this to show Dialog
    private void postData(String method, Object postObject , MethodFinished methodFinished , boolean showProgress , boolean cancelable) {
        // Shows a Progress_Dialog that performs the POST. On success it resets the shared try
        // counter and calls onMethodFinished; on error it hands off to tryAgainMethod on the UI
        // thread. Exceptions, for example getParentFragmentManager throwing IllegalStateException
        // when the fragment is detached, are swallowed and no callback runs.
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }

            // Post-increment: the dialog receives the current try count, and the shared counter
            // then goes up by one for this attempt.
            Progress_Dialog progressBar = new Progress_Dialog(method, postObject , MainActivity.tryCounter++);

            progressBar.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                               tryAgainMethod("post" , method , postObject , methodFinished , showProgress , cancelable);

                            }
                        });
                    }
                }
            });

            // The progress dialog is always shown here; showProgress is only passed on to retries.
            progressBar.show(fragmentManager, "DIALOG FRAGMENT");

        } catch (Exception ignored) {

        }
    }

    /**
     * While tryCounter is below tryCounterLimit, the same request is retried automatically. For
     * example, with a limit of 3, failures at counts 0, 1 and 2 leave the counter at 3. The next
     * failure then calls onTryFinished and shows a non-cancelable retry dialog: "retry" resets the
     * counter and repeats the request, and "exit" resets it and dismisses this fragment.
     */
    private void tryAgainMethod(String requestType , String method , Object obj , MethodFinished methodFinished , boolean showProgress , boolean cancelable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        // In the automatic retry any type other than "post" is treated as a GET;
                        // the dialog's retry button handles only exact "get" and "post".
                        if (requestType.equals("post")) {
                            postData(method , obj , methodFinished , showProgress , cancelable);
                        } else {
                            getData(method, methodFinished , showProgress , cancelable);
                        }
                    } else {
                        methodFinished.onTryFinished();

                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }

                            TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "",new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {

                                    MainActivity.tryCounter = 0;

                                    if (requestType.equals("get")){
                                        getData(method , methodFinished , showProgress , cancelable);

                                    } else if (requestType.equals("post")){
                                        postData(method , obj , methodFinished , showProgress , cancelable);
                                    }
                                }

                                @Override
                                public void onNoClicked() {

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
                            // Set after show so back presses and outside taps cannot dismiss the
                            // retry dialog.
                            tryAgain_dialog.setCancelable(false);
                        }catch (Exception ignored){}
                    }
                }
            });

        }
    }

    /**
     * Same flow as postData for a GET, except that cancelable goes to Progress_Dialog and the
     * dialog is shown only when showProgress is true. Every call in this class passes true.
     */
    private void getData(String method, MethodFinished methodFinished , boolean showProgress , boolean cancelable) {
        try {
            if (fragmentManager == null) {
                fragmentManager = getParentFragmentManager();
            }

            Progress_Dialog progressDialog = new Progress_Dialog(method , MainActivity.tryCounter++ , cancelable);

            progressDialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                   Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // A GET has no body, so a placeholder object is passed; the "get" branch of
                    // tryAgainMethod never uses it.
                    tryAgainMethod("get" , method , new Object() , methodFinished , showProgress , cancelable);
                }
            });

            if (showProgress){
                progressDialog.show(fragmentManager, "Open");
            }

        } catch (Exception ignored) {

        }

    }

    /**
     * onMethodFinished runs after a successful request. onTryFinished runs once automatic retries
     * are exhausted, before the retry dialog appears.
     */
    interface MethodFinished {
        void onTryFinished();
        void onMethodFinished();
    }
}
