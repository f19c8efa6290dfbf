/*
 * Runs a full-screen sign-in dialog that signs a user in by email or mobile number. The user
 * enters an address or number, and the matching sign-up request is posted. On a "Founded" reply
 * the dialog switches to a 4-digit code stage with a 120-second resend countdown, and the code is
 * then posted to verifyCode. Requests go through getData/postData, which show a Progress_Dialog
 * and retry through tryAgainMethod until MainActivity.tryCounterLimit is reached. Static fields
 * (registerMode, authState, phone, remainSecound, isTimerAuthRun) outlive a single instance, so a
 * reopened dialog resumes the code stage. Results and tokens pass through the static fields of
 * Main and through Hawk keys.
 */
package elsavia.brain.game.com.quizcraft.dialog_fragment_match;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.model_match.SignupModel;

/**
 * The dialog's stage is driven by authState. At 0 only the address/number row is active; at 1 the
 * code row, the verify button, the resend link and the change-number button are shown. Only the
 * sign-up success path sets authState to 1, and only iv_changePhone resets it to 0.
 */
public class Auth_DF extends DialogFragment {
    private EditText et_phone,et_code;
    private TextView tv_sendAgain,tv_title1,tv_note,tv_title2;
    /**
     * Holds the password field of the sign-up response. It is only displayed in a toast when
     * MainActivity.isTest is set.
     */
    private  int passWord;
    /**
     * This is static, so the chosen mode ("Email" or "Phone") carries over to the next instance of
     * the dialog. The authState==1 restore path in onCreateView relies on it to pick the code-sent
     * message.
     */
    private static String registerMode="Email";
    private RadioButton rd_email,rd_phone;
    private ImageView iv_back;
    /**
     * Holds the seconds left before a resend is allowed. Every path that starts a countdown resets
     * it to 120, and each timer tick lowers it by one.
     */
    private static int remainSecound = 60;
    /**
     * Set lazily to the parent fragment manager before any child dialog (progress, notice, retry)
     * is shown. The verify OK handler falls back to getFragmentManager() if it is still null.
     */
    private FragmentManager fragmentManager;
    private LinearLayout lay_phone,lay_code;
    /**
     * handler and runnable form the resend countdown. A new pair is created each time a code is
     * sent, and removeCallbacks(runnable) is used to stop it.
     */
    private Handler handler;
    private Runnable runnable;
    private ProgressBar progressBar;
    private ImageView iv_send;
    private ImageView iv_codeIcon;
    private ImageView iv_varifyCode;
    private RecyclerView liv;
    private LinearLayoutCompat lay_liv,layRegisterSelect;
    /**
     * Set to true once the test-user list has been loaded into liv. While it is true, iv_send
     * signs in as the selected test user instead of sending a code.
     */
    private  boolean userIsOpened = false;
    private ImageView iv_changePhone,iv_mobile;
    /**
     * Holds the address or number that the last code was sent to. The authState==1 restore path
     * uses it to refill et_phone.
     */
    public static String phone="";
    /**
     * Marks that a countdown was started by the restore path in onCreateView. It keeps a reopened
     * view from starting a second ticking runnable, and onDestroyView clears it.
     */
    public static boolean isTimerAuthRun=false;
    public static int authState=0;//0__not signup,1__code sent
    private Bundle savedState = null;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("PHONE", "100");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * The pending tick is removed before the view goes away, so that no later tick touches
     * tv_sendAgain after the view is destroyed. isTimerAuthRun is reset so that the next view can
     * start its own countdown.
     */
    @Override
    public void onDestroyView() {
        if (handler != null)
            handler.removeCallbacks(runnable);
        isTimerAuthRun = false;
        super.onDestroyView();
    }

    /**
     * Inflates the layout, finds every view, and lays out either the input stage or the code stage
     * from HaveAuth and the static authState. It then wires the radios, send, resend, verify,
     * change-number and test-user handlers, and finally adds a back-key hook.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //region init
        View rootView = inflater.inflate(R.layout.layout_outh_df, container, false);
        iv_codeIcon = rootView.findViewById(R.id.iv_codeIcon);
        rd_email = rootView.findViewById(R.id.rd_email);
        rd_phone = rootView.findViewById(R.id.rd_phone);
        layRegisterSelect = rootView.findViewById(R.id.layRegisterSelect);
        iv_changePhone = rootView.findViewById(R.id.iv_changePhone);
        iv_send = rootView.findViewById(R.id.iv_send);
        iv_varifyCode = rootView.findViewById(R.id.iv_varifyCode);
        liv = rootView.findViewById(R.id.liv);
        lay_liv = rootView.findViewById(R.id.lay_liv);
        iv_mobile = rootView.findViewById(R.id.iv_mobile);
        iv_back = rootView.findViewById(R.id.iv_back);
        et_phone = rootView.findViewById(R.id.et_phone);
        et_code = rootView.findViewById(R.id.et_code);
        tv_title1 = rootView.findViewById(R.id.tv_title1);
        tv_title2 = rootView.findViewById(R.id.tv_title2);
        tv_note = rootView.findViewById(R.id.tv_note);
        // When MainActivity.market is 4, the note text is replaced with a device-id sharing notice
        // in English.
        if(MainActivity.market==4)//tapsell
            tv_note.setText("Device Id is shared for Tapsell SDK as advertising and marketing.");
        tv_sendAgain = rootView.findViewById(R.id.tv_sendAgain);
        lay_phone = rootView.findViewById(R.id.lay_phone);
        lay_code = rootView.findViewById(R.id.lay_code);
        progressBar = rootView.findViewById(R.id.progressBar);


        //endregion

        Hawk.put("Auth_State",Hawk.get("Auth_State",false));
        // This branch covers a first-time user with no code sent yet. The code-stage views are
        // hidden, and then registerMode is chosen: test builds always use Email; otherwise Phone
        // is forced when the first general-info record has email authentication switched off
        // (value 0), and Email is used in every other case.
        if (!Hawk.get("HaveAuth",false)&&authState==0) {
            iv_varifyCode.setVisibility(View.INVISIBLE);
            lay_code.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            tv_title2.setVisibility(View.INVISIBLE);
            tv_sendAgain.setVisibility(View.INVISIBLE);
            iv_changePhone.setVisibility(View.INVISIBLE);
            // In a test build the first general-info record is never read here, so email mode is
            // used regardless of the server flag.
            if (MainActivity.isTest){
                registerMode="Email";
            }
            else if (Main.generalInfoModels.get(0).getIsActiveEmailAuthentication()==0){
                registerMode="Phone";
                rd_phone.callOnClick();
                rd_email.setVisibility(View.GONE);
                rd_phone.setChecked(true);
                rd_email.setChecked(false);
                rd_phone.setText("موبایل");
                layRegisterSelect.setVisibility(View.GONE);
            }
            else {
                registerMode="Email";
            }
        }
        else {
            // This branch covers a user who already has HaveAuth, or a reopened dialog. With
            // authState 0 it shows the same bare input stage as the first-time branch.
            if (authState==0) {
                iv_varifyCode.setVisibility(View.INVISIBLE);
                lay_code.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                tv_title2.setVisibility(View.INVISIBLE);
                tv_sendAgain.setVisibility(View.INVISIBLE);
                iv_changePhone.setVisibility(View.INVISIBLE);
            }
            else if (authState==1) {
                // With authState 1 a code was already sent by an earlier instance. The input row
                // is shrunk to 70% and locked, the code stage is shown, and et_phone is refilled
                // from the static phone.
                iv_send.setVisibility(View.INVISIBLE);
                lay_phone.setAlpha(0.9f);
                lay_phone.setScaleX((float) 0.7);
                lay_phone.setScaleY((float) 0.7);
                et_phone.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                iv_changePhone.setVisibility(View.VISIBLE);
                // registerMode is static, so the mode used for the earlier send decides which
                // code-sent message is shown.
                if (registerMode.equals("Email")) {
                    tv_title2.setText("کد فعال سازی 4 رقمی به ایمیل شما ارسال شد.در صورت عدم دریافت، پوشه Spam یا Junk را نیز چک کنید.");
                } else if (registerMode.equals("Phone")) {
                    tv_title2.setText("کد فعال سازی 4 رقمی به شماره همراه شما ارسال شد.");
                }
                //region timer
                progressBar.setVisibility(View.INVISIBLE);
                tv_note.setVisibility(View.INVISIBLE);
                tv_title2.setVisibility(View.VISIBLE);
                iv_send.setVisibility(View.INVISIBLE);
                iv_varifyCode.setVisibility(View.VISIBLE);
                tv_sendAgain.setVisibility(View.VISIBLE);
                tv_sendAgain.setTextColor(Color.BLACK);
                tv_sendAgain.setEnabled(true);
                lay_code.setVisibility(View.VISIBLE);
                // The countdown restarts from 120 on every reopen; it does not continue from where
                // the earlier instance stopped.
                remainSecound = 120;
                tv_sendAgain.setEnabled(false);
                tv_sendAgain.setTextColor(Color.BLACK);
                et_phone.setText(phone);
                // The countdown is started only if isTimerAuthRun is false. onDestroyView clears
                // that flag, so a fresh view starts one ticking runnable, while a second pass
                // without a destroy starts none.
                if (!isTimerAuthRun) {
                    handler = new Handler();
                    // Each tick lowers remainSecound and shows the remaining seconds. When the
                    // value reaches 0 the resend link turns blue and is enabled. The finally block
                    // posts the next tick only while remainSecound is not 0, so starting from 120
                    // there are 120 ticks and then the chain stops.
                    runnable = new Runnable() {

                        @Override
                        public void run() {
                            try {
                                remainSecound--;
                                if (remainSecound > 0) {
                                    String text = " ارسال مجدد کد تا "+remainSecound+" ثانیه ";
                                    tv_sendAgain.setText(text);
                                } else if (remainSecound == 0) {
                                    tv_sendAgain.setTextColor(Color.BLUE);
                                    tv_sendAgain.setEnabled(true);
                                    tv_sendAgain.setText("درخواست مجدد کد فعال سازی");
                                }
                            } catch (Exception e) {
                            } finally {
                                //also call the same runnable to call it at regular interval
                                if(remainSecound!=0)
                                    handler.postDelayed(runnable, 1000);
                            }

                        }
                    };
                    // The first tick runs one second from now, so the label still shows its layout
                    // text until then.
                    handler.postDelayed(runnable, 1000);
                    isTimerAuthRun=true;
                }
                //endregion
            }
        }

        // In test builds a toast shows which mode was chosen.
        if (MainActivity.isTest)
            Toast.makeText(getContext(), registerMode + "", Toast.LENGTH_SHORT).show();

        //set user phone text || Auth by->phone || Auth by-> Email
        //region radios
        if (registerMode.equals("Email"))
            rd_email.callOnClick();
        else if (registerMode.equals("Phone"))
            rd_phone.callOnClick();
        // Switching to email clears the field and sets an email hint, icons and input type. It
        // also presets the code-sent message that tv_title2 will show once a code goes out.
        rd_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerMode="Email";
                et_phone.setText("");
                et_phone.setHint("ایمیــــل");
                rd_email.setBackgroundResource(R.drawable.red100_1);
                rd_phone.setBackgroundResource(R.color.red100);
                iv_mobile.setImageResource(R.mipmap.email_icon);
                et_phone.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
                iv_codeIcon.setImageResource(R.mipmap.email_icon2);
                tv_title2.setText("کد فعال سازی 4 رقمی به ایمیل شما ارسال شد.در صورت عدم دریافت، پوشه Spam یا Junk را نیز چک کنید.");
                if (MainActivity.isTest)
                    Toast.makeText(getContext(), registerMode + "", Toast.LENGTH_SHORT).show();
            }
        });
        // Switching to phone clears the field, uses numeric input and SMS icons, and presets the
        // SMS code-sent message.
        rd_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerMode="Phone";
                et_phone.setText("");
                et_phone.setHint("شماره همراه");
                rd_email.setBackgroundResource(R.color.red100);
                rd_phone.setBackgroundResource(R.drawable.red100_1);
                iv_mobile.setImageResource(R.mipmap.mobile_icon);
                et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
                iv_codeIcon.setImageResource(R.mipmap.sms_icon);
                tv_title2.setText("کد فعال سازی 4 رقمی به شماره همراه شما ارسال شد.");
                if (MainActivity.isTest)
                    Toast.makeText(getContext(), registerMode + "", Toast.LENGTH_SHORT).show();

            }
        });
        //endregion
        emailAuthIsNotActive();
        // Returns the dialog from the code stage to the input stage. Both radios are shown again,
        // authState is reset to 0, the field is unlocked and cleared, and the countdown is
        // stopped. This handler is also called from code after a failed sign-up reply.
        iv_changePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rd_email.setVisibility(View.VISIBLE);
                rd_phone.setVisibility(View.VISIBLE);
                iv_changePhone.setVisibility(View.GONE);
                // authState is assigned just before the check, so the hide block below always
                // runs.
                authState=0;
                if (authState==0) {
                    iv_varifyCode.setVisibility(View.INVISIBLE);
                    lay_code.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    tv_title2.setVisibility(View.INVISIBLE);
                    tv_sendAgain.setVisibility(View.INVISIBLE);
                    iv_changePhone.setVisibility(View.INVISIBLE);
                }

                //region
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
                // Only the counter is reset here; the next successful send starts a fresh
                // countdown.
                remainSecound = 120;
                tv_sendAgain.setEnabled(false);
                tv_sendAgain.setTextColor(Color.BLACK);
                et_phone.setText("");
                // handler is null until the first countdown has been created, hence the null
                // check.
                if (handler!=null)
                    handler.removeCallbacks(runnable);
                //endregion
                emailAuthIsNotActive();
            }
        });

        //region iv_send.callOnclick
        iv_send.setOnClickListener(new View.OnClickListener() {
            // Has two paths. When the test-user list is open it signs in as the picked test user.
            // Otherwise it checks the input for the current mode and posts the email or mobile
            // sign-up.
            @Override
            public void onClick(View view) {
                // Main.userIsTestSelected is -1 until a row is picked, so that value stops the
                // sign-in with a toast.
                if (userIsOpened) {
                    if (Main.userIsTestSelected==-1){
                        Toast.makeText(getContext(), "کاربری انتخاب نشده", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else
                        Toast.makeText(getContext(), "--", Toast.LENGTH_SHORT).show();

                    // The selected test user's token is stored as USERCODE first, because
                    // getClient2ByToken is expected to look the client up from it.
                    Hawk.put("USERCODE",MainActivity.isTestList.get(Main.userIsTestSelected).getToken());
                    // On success, coin, level, season, book, token and AuthToken are copied from
                    // Main.clients2[0] into Hawk, and HaveAuth is marked true. Several prize flags
                    // are set to "yes", the selection is reset to -1, and the List activity is
                    // opened.
                    getData("getClient2ByToken", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            Hawk.put("USER_COIN",Main.clients2.get(0).getCoin());
                            Hawk.put("USER_LEVEL",Main.clients2.get(0).getLvl());
                            // Season is derived from the stored level, with a default of 1, and
                            // book is derived from that season, with a default of 0. The reads use
                            // the values just written, so these three puts must stay in this
                            // order.
                            Hawk.put("USER_SEASON", StaticUtils.getSeasonByLvl(Hawk.get("USER_LEVEL",1)));
                            Hawk.put("USER_BOOK",StaticUtils.getBookBySeason(Hawk.get("USER_SEASON",0)));
                            Hawk.put("USERCODE",Main.clients2.get(0).getToken());
                            Hawk.put("HaveAuth",true);
                            Hawk.put("DayRoullet",Main.day);
                            Hawk.put("INSTA_PRIZE_GET","yes");
                            Hawk.put("INSTA_PRIZE","yes");
                            Hawk.put("TELEGRAM_PRIZE_GET","yes");
                            Hawk.put("TELEGRAM_PRIZE","yes");
                            Hawk.put("AuthToken",Main.clients2.get(0).getAuthToken());
                            Toast.makeText(getContext(), MainActivity.isTestList.get(Main.userIsTestSelected).getName()+"", Toast.LENGTH_LONG).show();
                            // The selection is reset so that the next send needs a new pick.
                            Main.userIsTestSelected=-1;
                            startActivity(new Intent(getContext(), List.class));

                        }

                        @Override
                        public void onTryFinished() {

                        }
                    },true,true);
                    return;
                }
                // Without a host activity the click animation is skipped.
                if (getActivity()!=null)
                    StaticUtils.btnClickAnimateNoSound(view,getActivity());
                if (MainActivity.isTest)
                    Toast.makeText(getContext(), registerMode + "", Toast.LENGTH_SHORT).show();
                // Email mode needs a non-empty, trimmed address that passes isEmailFormatRight.
                // Otherwise the error is shown on the field and nothing is posted.
                if (registerMode.equals("Email")) {
                    if (et_phone.getText().toString().trim().isEmpty()) {
                        et_phone.setError("ایمیل را وارد کنید!");
                        return;
                    }
                    if (!isEmailFormatRight(et_phone.getText().toString().trim())) {
                        et_phone.setError("ایمیل وارد شده معتبر نیست.");
                        return;
                    }

                    // Hiding the other radio keeps the user from switching modes while the request
                    // is in flight.
                    rd_phone.setVisibility(View.GONE);
                    tv_title2.setText("کد فعال سازی 4 رقمی به ایمیل شما ارسال شد.در صورت عدم دریافت، پوشه Spam یا Junk را نیز چک کنید.");
                    signUpEmail();
                    return;

                }
                if (registerMode.equals("Phone")) {
                    if (et_phone.getText().toString().trim().isEmpty()) {
                        et_phone.setError("شماره موبایل وارد نشده است!");
                        return;
                    }

                    // Phone mode expects a trimmed number that starts with "09" and is exactly 11
                    // characters long. For example "0912345678" has the right prefix but only 10
                    // characters, so it is rejected by the length check below.
                    if (!et_phone.getText().toString().trim().startsWith("09")) {
                        et_phone.setError("شماره موبایل صحیح نیست!");
                        return;
                    }

                    if (et_phone.getText().toString().trim().length() != 11) {
                        et_phone.setError("شماره موبایل وارد شده صحیح نیست!");
                        return;
                    }

                    // Hiding the email radio keeps the mode fixed while the mobile request runs.
                    rd_email.setVisibility(View.GONE);
                    tv_title2.setText("کد فعال سازی 4 رقمی به شماره همراه شما ارسال شد.");

                    // signUpMobile checks again that the text is all digits before it posts.
                    signUpMobile();
                }
            }
        });
        //endregion
        //region sendAgain.callOnClick
        tv_sendAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity()!=null)
                    StaticUtils.btnClickAnimateNoSound(view, getActivity());
                // Resending reuses the send handler, so the input is checked again and a new
                // sign-up request is posted, which restarts the countdown on success.
                iv_send.callOnClick();
            }
        });
        //endregion
        //region mobile.callOnclick
        iv_mobile.setOnClickListener(new View.OnClickListener() {
            // Only test builds react to this tap. The test-user list is cleared and refetched
            // through getIsTest, and then shown in liv in place of the input row.
            @Override
            public void onClick(View view) {
                if (MainActivity.isTest){
                    // The list is cleared before the fetch, so rows from an earlier load are not
                    // kept alongside the new ones.
                    MainActivity.isTestList.clear();
                    getData("getIsTest", new MethodFinished() {
                        @Override
                        public void onMethodFinished() {
                            Toast.makeText(getContext(), "clicked", Toast.LENGTH_SHORT).show();
                            lay_phone.setVisibility(View.GONE);
                            tv_note.setVisibility(View.GONE);
                            lay_liv.setVisibility(View.VISIBLE);
                            // The adapter gets MainActivity.isTestList, the same list that iv_send
                            // indexes with Main.userIsTestSelected.
                            UserIsTestAdaptr adaptr = new UserIsTestAdaptr(getContext(),MainActivity.isTestList);
                            liv.setLayoutManager(new LinearLayoutManager(getContext()));
                            liv.setAdapter(adaptr);
                            // From this point iv_send takes the test-user path.
                            userIsOpened=true;
                        }

                        @Override
                        public void onTryFinished() {

                        }
                    },true,true);


                }

            }
        });
        //endregion

        //region iv_varifyCode.callOnClick
        iv_varifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity()!=null)
                    StaticUtils.btnClickAnimateNoSound(view, getActivity());
                // The countdown is stopped and the resend link hidden as soon as verify is tapped,
                // whether or not the code passes the length check.
                if (handler!=null)
                    handler.removeCallbacks(runnable);
                tv_sendAgain.setVisibility(View.INVISIBLE);
                if (!et_code.getText().toString().isEmpty()) {
                    // The code has to be exactly 4 characters long. An empty field and a field of
                    // the wrong length each get their own toast, and neither posts anything.
                    if (et_code.getText().toString().length() == 4) {

                        // The return value of this call is not kept.
                        StaticUtils.getCardByLevel(Hawk.get("USER_LEVEL",1));
                        int coin=Hawk.get("USER_COIN",420);

                        // The model carries the trimmed address or number, the entered code as an
                        // int, and the stored USERCODE, which is "NOT_FOUND" if no token was
                        // saved.
                        SignupModel signupModel = new SignupModel(et_phone.getText().toString().trim(),
                                Integer.parseInt(et_code.getText().toString()), Hawk.get("USERCODE","NOT_FOUND"),"1","","","");

                        // On a successful verifyCode call a success notice is shown. The account
                        // setup and navigation to List happen only when the user confirms that
                        // notice.
                        postData("verifyCode", signupModel, new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                // The parent manager is fetched here if no earlier request has set
                                // it.
                                if (fragmentManager == null) {
                                    fragmentManager = getParentFragmentManager();
                                }
                                new Notice_Dialog("کاربر عزیز",
                                        "ورود با موفقیت انجام شد", R.mipmap.noche, false, 2000, true, false, new Notice_Dialog.PublicNoticeListener() {
                                    @Override
                                    public void onYesClicked() {

                                    }

                                    @Override
                                    public void onNoClicked() {

                                    }

                                    @Override
                                    public void onOkClicked() {
                                        // The username is set on the current clients2[0]. That
                                        // element is replaced by Main.client2Verfy a few steps
                                        // later.
                                        Main.clients2.get(0).setUsername(et_phone.getText().toString().trim());
                                        try {
                                            if (fragmentManager == null)
                                                fragmentManager = getFragmentManager();
                                            Accont_DF dialog = new Accont_DF();
                                            dialog.show(fragmentManager, "DIALOG FRAGMENT");
                                        } catch (Exception e) {
                                        }

                                        // Main.clients2[0] is replaced with the verified client,
                                        // and its AuthToken is the one stored as the session
                                        // token.
                                        Main.clients2.set(0,Main.client2Verfy);
                                        Hawk.put("AuthToken",Main.clients2.get(0).getAuthToken());
                                        Hawk.put("HaveAuth",true);
                                        // State-loss-tolerant dismissal, since this can run after
                                        // the host has saved its state.
                                        dismissAllowingStateLoss();
                                        startActivity(new Intent(getContext(), List.class));
                                    }
                                }).show(fragmentManager, "");
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, true,true);

                        return;
                    }
                    // Reached when the code is non-empty but not 4 characters long.
                    if (getContext()!=null)
                        Toast.makeText(getContext(), "کد باید 4 رقم داشته باشد!", Toast.LENGTH_SHORT).show();
                }
                else {
                    if (getContext()!=null)
                    Toast.makeText(getContext(), "لطفا کد 4 رقمی ارسال شده به موبایل را وارد کنید!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //endregion

        if (getDialog() != null) {
            // The back key is watched on the dialog window. The countdown is stopped only when a
            // handler exists and isTimerAuthRun is false, which means the countdown was not
            // started by the restore path.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (handler != null && !isTimerAuthRun)
                            handler.removeCallbacks(runnable);
                    }
                    // Returning false leaves the back key unconsumed, so the dialog still handles
                    // it in the usual way.
                    return false;
                }
            });
        }



        return rootView;
    }
    private boolean isEmailFormatRight(String email) {
        if (!email.contains("@"))
            return false;
        if (!email.contains("."))
            return false;
        if (email.contains("._com"))
            return false;
        if (email.contains(".@"))
            return false;
        if (email.contains("@."))
            return false;
        if (email.startsWith("_"))
            return false;
        if (email.startsWith("."))
            return false;
        return !email.startsWith("@");
    }
    /**
     * When the first general-info record has email authentication switched off (value 0), phone
     * mode is forced: the phone listener is run, the email radio and the mode selector are hidden,
     * and the phone radio is checked. onCreateView calls this after the radio listeners are
     * registered, so the callOnClick here reaches the phone listener.
     */
    private  void emailAuthIsNotActive(){
        if ( Main.generalInfoModels.get(0).getIsActiveEmailAuthentication()==0){
            registerMode="Phone";
            rd_phone.callOnClick();
            rd_email.setVisibility(View.GONE);
            rd_phone.setChecked(true);
            rd_email.setChecked(false);
            rd_phone.setText("موبایل");
            layRegisterSelect.setVisibility(View.GONE);
        }
    }
    /**
     * Attaches a live-validation watcher to et_phone for whichever mode is current when it is
     * called. Each call adds another watcher on top of any earlier one.
     */
    private void textWatcher() {
        if (registerMode.equals("Phone")) {
            // While typing in phone mode, empty text, a missing "09" prefix, or more than 11
            // characters sets a field error. Fewer than 11 digits raises no error here; only the
            // send handler checks that.
            TextWatcher editTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() == 0) {
                        et_phone.setError("شماره موبایل وارد نشده!");
                        return;
                    }

                    if (!et_phone.getText().toString().trim().startsWith("09")) {
                        et_phone.setError("شماره موبایل صحیح نیست!");
                        return;
                    }

                    if (charSequence.length() > 11) {
                        et_phone.setError("بیشتر از 11 رقم شد!");
                        return;
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            // The return leaves the method so that the email watcher is not added as well.
            et_phone.addTextChangedListener(editTextWatcher);
            return;
        }
        else
        if (registerMode.equals("Email")) {
            TextWatcher editTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (charSequence.length() == 0) {
                        et_phone.setError("ایمیل را وارد کنید!");
                        return;
                    }

                    if (!isEmailFormatRight(et_phone.getText().toString().trim())) {
                        et_phone.setError("ایمیل وارد شده معتبر نیست.");
                        return;
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            et_phone.addTextChangedListener(editTextWatcher);
        }
    }
    /**
     * Builds and posts the email sign-up request, then handles the reply through
     * Main.signUpResult. "repeated", "limitied" and "notAuthorized" each show a notice and reset
     * to the input stage. "Founded" stores the token and switches to the code stage with a
     * 120-second countdown.
     */
    private void signUpEmail() {
        String deviceName="NotAvalable";
        // The address, MainActivity.deviceId and MainActivity.SCRT are joined with "&" and hashed
        // with StaticUtils.sha256. The hash is sent as one of the model's fields.
        String det6 = et_phone.getText().toString().trim()+"&"+MainActivity.deviceId+"&"+MainActivity.SCRT;
        det6 = StaticUtils.sha256(det6);
        String androidVersion="NotAvalable";
        try {
            androidVersion = Build.VERSION.RELEASE;
        }
        catch (Exception e){}
        int androidNum = 0;
        try {
            androidNum = Build.VERSION.SDK_INT;
        }
        catch (Exception e){}
        try {
            deviceName = StaticUtils.getDeviceName();
        }
        catch (Exception e){}
        // A device summary string is built from the store id, device name, OS release, SDK level
        // and app version code and kept in Main.userDevicePeroperty. Any lookup that throws keeps
        // its "NotAvalable" or 0 default.
        Main.userDevicePeroperty = "Sto."+MainActivity.market+" dev."+deviceName+" Ver."+androidVersion+" Sdk."+androidNum+" AppVer."+MainActivity.appVersionCode;

        // For email sign-up the trimmed address is passed both as the first field and as the
        // fourth field. The code slot is fixed at 1, and the last field is the literal
        // "QuizCraft".
        SignupModel signupModel = new SignupModel(et_phone.getText().toString().trim(),1, Hawk.get("USERCODE","NOT_FOUND"),et_phone.getText().toString().trim() ,MainActivity.deviceId,det6,"QuizCraft");

        // Success and failure are decided by Main.signUpResult, which is read inside the callback
        // after the request completes.
        postData("signUpEmail", signupModel, new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // On "repeated" the input stage is reset at once through iv_changePhone, and the
                // notice's OK button triggers that reset again.
                if (Main.signUpResult.equals("repeated")) {
                    if (fragmentManager == null) {
                        fragmentManager = getParentFragmentManager();
                    }
                    Notice_Dialog dialog = new Notice_Dialog("توجه",
                            "شماره موبایل/ایمیل به حساب دیگری متصل است.", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {

                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onOkClicked() {
                            iv_changePhone.callOnClick();

                        }
                    });
                    dialog.show(fragmentManager, "");
                    // This reset runs right after show, without waiting for the user to press OK.
                    iv_changePhone.callOnClick();
                    return;
                }
                // On "limitied" and "notAuthorized" the notice's OK dismisses this whole dialog,
                // and the input stage is still reset at once.
                if (Main.signUpResult.equals("limitied")) {
                    if (fragmentManager == null) {
                        fragmentManager = getParentFragmentManager();
                    }
                    Notice_Dialog dialog = new Notice_Dialog("توجه",
                            "درخواست بیش از حد مجاز کد!!! لطفا فردا مجددا تلاش کنید", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {

                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onOkClicked() {
                            dismissAllowingStateLoss();
                        }
                    });
                    dialog.show(fragmentManager, "");
                    iv_changePhone.callOnClick();
                    return;
                }
                if (Main.signUpResult.equals("notAuthorized")) {
                    if (fragmentManager == null) {
                        fragmentManager = getParentFragmentManager();
                    }
                    Notice_Dialog dialog = new Notice_Dialog("توجه",
                            "خطای اهراز هویت", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                        @Override
                        public void onYesClicked() {

                        }

                        @Override
                        public void onNoClicked() {

                        }

                        @Override
                        public void onOkClicked() {
                            dismissAllowingStateLoss();
                        }
                    });
                    dialog.show(fragmentManager, "");
                    iv_changePhone.callOnClick();
                    return;
                }
                //region if found
                if (Main.signUpResult.equals("Founded")) {
                    // A per-day send counter is kept under "RequestCode" followed by Main.today,
                    // starting from 0. For example the second success on one day stores 2.
                    Hawk.put("RequestCode" + Main.today, Hawk.get("RequestCode" + Main.today, 0) + 1);
                    // The password from the reply is kept in passWord and shown only in test
                    // builds.
                    passWord = Main.signUpModel.getPassword();
                    if (MainActivity.isTest)
                        Toast.makeText(getContext(), "pass = " + passWord, Toast.LENGTH_SHORT).show();
                    // The token from the reply replaces USERCODE. verifyCode later sends this
                    // token together with the entered code.
                    Hawk.put("USERCODE",Main.signUpModel.getToken());
                    iv_send.setVisibility(View.INVISIBLE);
                    lay_phone.setAlpha(0.9f);
                    lay_phone.setScaleX((float) 0.7);
                    lay_phone.setScaleY((float) 0.7);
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
                    // The resend countdown starts at 120 with the link disabled. The tick below
                    // re-enables the link after 120 seconds.
                    remainSecound = 120;
                    tv_sendAgain.setEnabled(false);
                    tv_sendAgain.setTextColor(Color.BLACK);
                    // A new handler and runnable are made for each send. Any earlier ones are
                    // expected to have been stopped by the verify, change-number or destroy
                    // handlers.
                    handler = new Handler();
                    runnable = new Runnable() {

                        @Override
                        public void run() {
                            try {
                                remainSecound--;
                                if (remainSecound > 0) {
                                    String text = " ارسال مجدد کد تا "+remainSecound+" ثانیه ";
                                    tv_sendAgain.setText(text);
                                } else if (remainSecound == 0) {
                                    tv_sendAgain.setTextColor(Color.BLUE);
                                    tv_sendAgain.setEnabled(true);
                                    tv_sendAgain.setText("درخواست مجدد کد فعال سازی");
                                }
                            } catch (Exception e) {
                            } finally {
                                //also call the same runnable to call it at regular interval
                                if (remainSecound != 0)
                                    handler.postDelayed(runnable, 1000);
                            }

                        }
                    };
                    // The first tick runs one second after the code stage appears.
                    handler.postDelayed(runnable, 1000);
                    // The static authState and phone are set last, so a later instance can restore
                    // the code stage from them.
                    authState=1;
                    phone= et_phone.getText().toString().trim();
                }
                //endregion
            }

            // Called when retries run out. It only shows a short toast; the input stage stays as
            // it was.
            @Override
            public void onTryFinished() {
                Toast.makeText(getContext(), "test", Toast.LENGTH_SHORT).show();
            }
        }, true,true);
    }

    /**
     * Posts the mobile sign-up once the trimmed input is confirmed to be digits only. Its reply
     * handling matches signUpEmail: error results show a notice and reset to the input stage, and
     * "Founded" switches to the code stage and starts the 120-second countdown.
     */
    private void signUpMobile() {
        String deviceName="NotAvalable";
        String det4 = Main.today;
        // TextUtils.isDigitsOnly accepts only digit characters, so spaces or a "+" send the flow
        // to the toast in the else branch.
        if (TextUtils.isDigitsOnly(et_phone.getText())) {//if et_phone is number

            // The hash input is formed in the same way as in signUpEmail, with the number in place
            // of the address.
            String det6 = et_phone.getText().toString().trim()+"&"+MainActivity.deviceId+"&"+MainActivity.SCRT;
            det6 = StaticUtils.sha256(det6);
            String androidVersion="NotAvalable";
            try {
                androidVersion = Build.VERSION.RELEASE;
            }
            catch (Exception e){}
            int androidNum = 0;
            try {
                androidNum = Build.VERSION.SDK_INT;
            }
            catch (Exception e){}
            try {
                deviceName = StaticUtils.getDeviceName();
            }
            catch (Exception e){}
            Main.userDevicePeroperty = "Sto."+MainActivity.market+" dev."+deviceName+" Ver."+androidVersion+" Sdk."+androidNum+" AppVer."+MainActivity.appVersionCode;

            // Unlike the email model, the last field here is the device summary built just above.
            SignupModel user =  new SignupModel(et_phone.getText().toString().trim(),1, Hawk.get("USERCODE","NOT_FOUND"),et_phone.getText().toString().trim(), MainActivity.deviceId,det6,Main.userDevicePeroperty);
            String method="";
            // The endpoint name depends on getYesterday() of the first general-info record:
            // "faraz" selects signUpSmsFaraz, "sms" selects signUp, and any other value leaves the
            // method name empty.
            if (Main.generalInfoModels.get(0).getYesterday().equals("faraz"))
                method="signUpSmsFaraz";
            else if (Main.generalInfoModels.get(0).getYesterday().equals("sms"))
                method="signUp";
            else
                method="";

            // postData passes the method name straight to Progress_Dialog, so the empty name from
            // the fallback case is passed on unchanged.
            postData(method, user, new MethodFinished() {
                @Override
                public void onMethodFinished() {
                    // Same result handling as in signUpEmail: "repeated" resets at once and again
                    // on OK, while "limitied" and "notAuthorized" reset at once and dismiss on OK.
                    if (Main.signUpResult.equals("repeated")) {
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        Notice_Dialog dialog = new Notice_Dialog("توجه",
                                "شماره موبایل/ایمیل به حساب دیگری متصل است.", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onOkClicked() {
                                iv_changePhone.callOnClick();

                            }
                        });
                        dialog.show(fragmentManager, "");
                        iv_changePhone.callOnClick();
                        return;
                    }
                    if (Main.signUpResult.equals("limitied")) {
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        Notice_Dialog dialog = new Notice_Dialog("توجه",
                                "درخواست بیش از حد مجاز کد!!! لطفا فردا مجددا تلاش کنید", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onOkClicked() {
                                dismissAllowingStateLoss();
                            }
                        });
                        dialog.show(fragmentManager, "");
                        iv_changePhone.callOnClick();
                        return;
                    }
                    if (Main.signUpResult.equals("notAuthorized")) {
                        if (fragmentManager == null) {
                            fragmentManager = getParentFragmentManager();
                        }
                        Notice_Dialog dialog = new Notice_Dialog("توجه",
                                "خطای اهراز هویت", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {

                            }

                            @Override
                            public void onNoClicked() {

                            }

                            @Override
                            public void onOkClicked() {
                                dismissAllowingStateLoss();
                            }
                        });
                        dialog.show(fragmentManager, "");
                        iv_changePhone.callOnClick();
                        return;
                    }
                    //region if found
                    if (Main.signUpResult.equals("Founded")) {
                        // The same per-day counter under "RequestCode" followed by Main.today is
                        // raised by one for each SMS that is sent successfully.
                        Hawk.put("RequestCode" + Main.today, Hawk.get("RequestCode" + Main.today, 0) + 1);
                        passWord = Main.signUpModel.getPassword();
                        if (MainActivity.isTest)
                            Toast.makeText(getContext(), "pass = " + passWord, Toast.LENGTH_SHORT).show();
                        Hawk.put("USERCODE",Main.signUpModel.getToken());
                        iv_send.setVisibility(View.INVISIBLE);
                        lay_phone.setAlpha(0.9f);
                        lay_phone.setScaleX((float) 0.7);
                        lay_phone.setScaleY((float) 0.7);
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
                                    if (remainSecound > 0) {
                                        String text = " ارسال مجدد کد تا "+remainSecound+" ثانیه ";
                                        tv_sendAgain.setText(text);
                                    } else if (remainSecound == 0) {
                                        tv_sendAgain.setTextColor(Color.BLUE);
                                        tv_sendAgain.setEnabled(true);
                                        tv_sendAgain.setText("درخواست مجدد کد فعال سازی");
                                    }
                                } catch (Exception e) {
                                } finally {
                                    //also call the same runnable to call it at regular interval
                                    if (remainSecound != 0)
                                        handler.postDelayed(runnable, 1000);
                                }

                            }
                        };
                        handler.postDelayed(runnable, 1000);
                        // Setting authState to 1 and saving the number lets a reopened dialog show
                        // the code stage for this number.
                        authState=1;
                        phone= et_phone.getText().toString().trim();
                    }
                    //endregion
                }

                @Override
                public void onTryFinished() {
                    Toast.makeText(getContext(), "test", Toast.LENGTH_SHORT).show();
                }
            }, true,true);
            return;
        } else {//if et_phone is not number
            // A non-digit number gets a toast and nothing is posted.
            if (getContext()!=null)
                Toast.makeText(getContext(), "شماره اشکال داره!", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Builds a full Client2Model for the verified user and posts it to updateClient2. Starting
     * coins, chance, tickets, golden tickets and credit come from the first general-info record;
     * the token comes from USERCODE; and auth token, username and password come from
     * Main.client2Verfy. On success it marks HaveAuth, shows a welcome notice, and opens List when
     * the user confirms.
     */
    private void makeNewUser() {
        String deviceName="NotAvalable";
        String androidVersion="NotAvalable";
        try {
            androidVersion = Build.VERSION.RELEASE;
        }
        catch (Exception e){}
        int androidNum = 0;
        try {
            androidNum = Build.VERSION.SDK_INT;
        }
        catch (Exception e){}
        try {
            deviceName = StaticUtils.getDeviceName();
        }
        catch (Exception e){}
        // The device summary is rebuilt here in the same way as in the sign-up methods, so this
        // method does not depend on a sign-up having run first.
        Main.userDevicePeroperty = "Sto."+MainActivity.market+" dev."+deviceName+" Ver."+androidVersion+" Sdk."+androidNum+" AppVer."+MainActivity.appVersionCode;

        // The card is derived from the stored level, with a default of 1, through
        // StaticUtils.getCardByLevel. The remaining literal values are the fixed starting fields
        // of the model.
        Client2Model client2ToUpdate = new Client2Model(Hawk.get("USERCODE","NOT_FOUND"), Main.client2Verfy.getAuthToken(), Main.client2Verfy.getUsername(), Main.client2Verfy.getPassword(), "",0, StaticUtils.getCardByLevel(Hawk.get("USER_LEVEL",1)),1 , Hawk.get("USER_LEVEL",1),Main.generalInfoModels.get(0).getCoinAtFirst(),Main.generalInfoModels.get(0).getChanceAtFirst(),Main.generalInfoModels.get(0).getTicketAtFirst(),Main.generalInfoModels.get(0).getGoldenTicketAtFirst(),0,"",Main.userDevicePeroperty,Main.generalInfoModels.get(0).getCreditAtFirst(),"","","",100,"","","","",1,"0","");
        // Main.flag is set to 5 before the post. This is a shared static, so other readers see the
        // new value from this point on.
        Main.flag=5;
        client2ToUpdate.setDet4(StaticUtils.makeDet4forClients2());
        // The model is posted after setDet4 has filled its det4 field from
        // StaticUtils.makeDet4forClients2().
        postData("updateClient2", client2ToUpdate, new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // HaveAuth is saved before the notice appears, so dismissing the notice any other
                // way still leaves the user marked as signed in.
                Hawk.put("HaveAuth",true);

                if (fragmentManager == null)  {
                    fragmentManager = getParentFragmentManager();
                }
                Notice_Dialog dialog = new Notice_Dialog("خوش آمدید",
                        "ثبت نام شما با موفقیت انجام شد و جوایز ثبت نام به حساب شما افزوده شد. حساب شما به مبلغ "+Main.generalInfoModels.get(0).getCreditAtFirst()+" تومان شارژ شد. موفق باشید", R.mipmap.noche, false, 0, true, false, new Notice_Dialog.PublicNoticeListener() {
                    @Override
                    public void onYesClicked() {

                    }

                    @Override
                    public void onNoClicked() {

                    }

                    @Override
                    public void onOkClicked() {
                        // The dialog is dismissed before List is started; getContext() is read
                        // after dismissal.
                        dismissAllowingStateLoss();
                        startActivity(new Intent(getContext(), List.class));

                    }
                });
                dialog.show(fragmentManager, "");
            }

            @Override
            public void onTryFinished() {

            }
        }, true, true);

    }
    /**
     * The full-screen dialog style is applied in onCreate, before the dialog window is created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);

    }
    /**
     * Hands a GET-style method name to a Progress_Dialog and sends its outcome to mt. On data,
     * tryCounter is reset to 0 and onMethodFinished runs; on error, tryAgainMethod decides whether
     * to retry. The dialog is shown only when showProgress is true. Any exception while building
     * or showing the dialog is caught and ignored, and then neither callback of mt runs.
     */
    private void getData(String method, final MethodFinished mt, final boolean showProgress,final boolean cancelable){
        try {
            if (fragmentManager == null)  {
                fragmentManager = getParentFragmentManager();
            }
            // MainActivity.tryCounter is passed before it is incremented, so the first attempt
            // gets 0 and the counter becomes 1.
            Progress_Dialog dialog = new Progress_Dialog(method, MainActivity.tryCounter++,cancelable);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    // A success clears the shared counter, so the next request starts its retry
                    // budget from 0.
                    MainActivity.tryCounter = 0;
                    mt.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // An empty Object is passed because GET retries carry no body.
                    tryAgainMethod("get",method, new Object(), mt,showProgress,cancelable);
                }
            });
            // With showProgress false the dialog is built and its listener set, but it is never
            // shown.
            if (showProgress)
                dialog.show(fragmentManager, "Open");
            else
                return;
        } catch (Exception e) {
        }
    }
    /**
     * The POST counterpart of getData. The body object goes to Progress_Dialog along with the
     * method name, and the dialog is always shown. The error callback hops to the UI thread before
     * calling tryAgainMethod, and if the host activity is gone by then, no retry happens.
     */
    private void postData(String method, final Object object, final MethodFinished mt, final boolean showProgress,final boolean cancelable){
        try {
            if (fragmentManager == null)  {
                fragmentManager = getParentFragmentManager();
            }
            // This constructor takes no cancelable flag. cancelable is only passed along to
            // tryAgainMethod for later retries.
            Progress_Dialog dialog =
                    new Progress_Dialog(method, object,MainActivity.tryCounter++);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    mt.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The activity is read once into a local, so the null check and the
                    // runOnUiThread call see the same reference.
                    Activity activity = getActivity();
                    if (activity != null)
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tryAgainMethod("post",method, object, mt,showProgress,cancelable);
                            }
                        });
                }
            });
            dialog.show(fragmentManager, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }
    /**
     * Retries the failed request while MainActivity.tryCounter is below tryCounterLimit. Once the
     * limit is reached it calls mt.onTryFinished and shows a non-cancelable retry dialog. For
     * example, if the limit were 3, attempts would carry counters 0, 1 and 2, and after the third
     * failure the counter would be 3, so the dialog appears. Without a host activity nothing runs.
     */
    private void tryAgainMethod(final String requestType,final String method, final Object object, final MethodFinished mt, final boolean showProgress, final boolean cancelable) {
        if (getActivity() != null)
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // tryCounter is shared through MainActivity, so every request in the app draws
                    // on one retry budget until a success resets it.
                    if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                        if (requestType.equals("post"))
                            postData(method, object, mt, showProgress, cancelable);
                        else
                            getData(method,mt,showProgress,cancelable);
                    } else {
                        // The caller is told that retries are exhausted before the retry dialog
                        // appears.
                        mt.onTryFinished();
                        try {
                            if (fragmentManager == null) {
                                fragmentManager = getParentFragmentManager();
                            }
                            // The retry dialog uses a wifi icon and two buttons, one for retry and
                            // one for exit.
                            TryAgain_Dialog dialog = new TryAgain_Dialog("",
                                    "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                                @Override
                                public void onYesClicked() {
                                    // Retrying from the dialog resets the counter to 0, which
                                    // gives a full new set of automatic attempts, and then repeats
                                    // the same GET or POST.
                                    MainActivity.tryCounter = 0;
                                    if (requestType.equals("get"))
                                        getData(method, mt, showProgress, cancelable);
                                    else if (requestType.equals("post"))
                                        postData(method, object, mt, showProgress, cancelable);
                                }

                                @Override
                                public void onNoClicked() {
                                    // Choosing exit resets the counter and dismisses this sign-in
                                    // dialog, if a context is still attached.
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
                            // setCancelable is called after show, so the retry dialog cannot be
                            // dismissed with back or an outside tap.
                            dialog.setCancelable(false);
                        } catch (Exception e) {
                        }
                    }

                }
            });

    }
    /**
     * Callback pair for requests. onMethodFinished runs after data is received. onTryFinished runs
     * once the automatic retries run out, just before the retry dialog is shown.
     */
    interface MethodFinished {
        void onMethodFinished();
        void onTryFinished();
    }
}
