/*
 * Chains the linking steps through postData: each step shows a Progress_Dialog whose request
 * writes its reply into one of the static fields here and then calls back, and the callback reads
 * that field to start the next step or show the server's error message. The number sent in the
 * first step stays in the static phone, which the verify request reads, so verification must
 * follow a send. Subclasses supply their own route names and toast through the protected
 * constructor and change the later steps through onVerified and setLinked. Failed requests retry
 * through MainActivity.tryCounter.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.orhanobut.hawk.Hawk;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.com_model_bazaar.TokBModel;
import elsavia.brain.game.com.quizcraft.com_responce_bazaar.GetProfileResponceBzr;
import elsavia.brain.game.com.quizcraft.com_responce_bazaar.LoginResponce;
import elsavia.brain.game.com.quizcraft.com_responce_bazaar.VerifyResponce;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;

/**
 * Links the player's phone with Cafe Bazaar: the phone gets a one-time code (loginB), the code is
 * verified (verifyB), the store account is read with the new access token (getProfileBzr) and the
 * store tokens are posted to the game server (postTokBModel). ComActivityMyket does the same
 * with its own requests.
 */
public class ComActivityBazaar extends AppCompatActivity {

    /**
     * Read by Progress_Dialog: phone is the number the code was sent to; the replies of loginB/loginM,
     * verifyB/verifyM and getProfileBzr are stored into loginResponce, verifyResponce and profileResponce.
     */
    public static String phone;
    public static LoginResponce loginResponce;
    public static VerifyResponce verifyResponce;
    public static GetProfileResponceBzr profileResponce;

    private ImageView iv_close;
    private EditText et_phone, et_code;
    private Button btn_sendCode, btn_verify;
    private LinearLayoutCompat lay_code;
    private FragmentManager fm;
    /**
     * Route names handed to Progress_Dialog for the three posting steps, and the toast shown once
     * linked; ComActivityMyket passes its own through the protected constructor.
     */
    private final String loginRequest, verifyRequest, tokensRequest, linkedText;

    /**
     * Default wiring for the Bazaar routes, used when the system creates this activity.
     */
    public ComActivityBazaar() {
        this("loginB", "verifyB", "postTokBModel", "حساب بازار با موفقیت ثبت شد");
    }

    protected ComActivityBazaar(String loginRequest, String verifyRequest, String tokensRequest, String linkedText) {
        this.loginRequest = loginRequest;
        this.verifyRequest = verifyRequest;
        this.tokensRequest = tokensRequest;
        this.linkedText = linkedText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com);
        iv_close = findViewById(R.id.iv_close);
        et_phone = findViewById(R.id.et_phone);
        btn_sendCode = findViewById(R.id.btn_sendCode);
        lay_code = findViewById(R.id.lay_code);
        et_code = findViewById(R.id.et_code);
        btn_verify = findViewById(R.id.btn_verify);

        // Prefills the number already entered on the store screen, when one was set there.
        if (Froshgah.phoneRegister != null) {
            et_phone.setText(Froshgah.phoneRegister);
        }

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(btn_sendCode, ComActivityBazaar.this);
                if (et_phone.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ComActivityBazaar.this, "لطفا شماره موبایل را وارد کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored statically before posting because the verify step sends this number, not
                // the field's later contents, as the username; editing the field after sending
                // does not change what is verified.
                phone = et_phone.getText().toString().trim();
                postData(loginRequest, phone, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // Progress_Dialog stores loginResponce and calls back only on a successful
                        // reply, so the value read here comes from this request. The code row is
                        // revealed only when the reply carries getOtpTokenReply; otherwise the
                        // server's errorMessage, or a fixed refusal text when there is none, is
                        // shown.
                        if (loginResponce.getSingleReply() != null && loginResponce.getSingleReply().getGetOtpTokenReply() != null) {
                            lay_code.setVisibility(View.VISIBLE);
                        } else {
                            showRefusal(loginResponce.getProperties() == null ? null : loginResponce.getProperties().getErrorMessage());
                        }
                    }
                });
            }
        });

        btn_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(btn_verify, ComActivityBazaar.this);
                if (et_code.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ComActivityBazaar.this, "لطفا کد تایید را وارد کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                postData(verifyRequest, et_code.getText().toString().trim(), new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // All three levels must be present: a reply whose getVerifyOtpTokenReply
                        // lacks an access token still counts as refused.
                        if (verifyResponce.getSingleReply() != null && verifyResponce.getSingleReply().getVerifyOtpTokenReply() != null
                                && verifyResponce.getSingleReply().getVerifyOtpTokenReply().getAccessToken() != null) {
                            onVerified(verifyResponce.getSingleReply().getVerifyOtpTokenReply());
                        } else {
                            showRefusal(verifyResponce.getProperties() == null ? null : verifyResponce.getProperties().getErrorMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Bazaar only: the access token is posted as the profile request's payload, which
     * Progress_Dialog sends as a Bearer header, and the tokens are posted only when the profile
     * reply holds getUserInfoReply. ComActivityMyket overrides this to post the tokens at once.
     */
    protected void onVerified(final VerifyResponce.VerifyOtpTokenReply reply) {
        postData("getProfileBzr", reply.getAccessToken(), new MethodFinished() {
            @Override
            public void onMethodFinished() {
                if (profileResponce.getSingleReply() != null && profileResponce.getSingleReply().getGetUserInfoReply() != null) {
                    postTokens(reply);
                } else {
                    showRefusal(profileResponce.getProperties() == null ? null : profileResponce.getProperties().getErrorMessage());
                }
            }
        });
    }

    protected void postTokens(VerifyResponce.VerifyOtpTokenReply reply) {
        // USERCODE falls back to an empty string when unset; Gson turns this model into the token,
        // phone, accessToken and refreshToken keys.
        TokBModel tokBModel = new TokBModel(Hawk.get("USERCODE", ""), phone, reply.getAccessToken(), reply.getRefreshToken());
        postData(tokensRequest, tokBModel, new MethodFinished() {
            @Override
            public void onMethodFinished() {
                // Any successful reply counts, since the token routes accept every body; the
                // linked flag is set before the toast and the activity closes.
                setLinked();
                Toast.makeText(ComActivityBazaar.this, linkedText, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    protected void setLinked() {
        // Marks the Bazaar account as linked in a process-wide static; ComActivityMyket sets
        // Main.comM instead.
        Main.comB = 1;
    }

    private void showRefusal(String errorMessage) {
        Toast.makeText(this, errorMessage == null ? "درخواست پذیرفته نشد" : errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Posts through a Progress_Dialog. Errors are retried while MainActivity.tryCounter is below
     * tryCounterLimit; after that the counter is reset and a toast is shown.
     */
    private void postData(final String method, final Object body, final MethodFinished methodFinished) {
        try {
            if (fm == null) {
                // Looked up once and reused by every later step and retry.
                fm = getSupportFragmentManager();
            }
            // The counter is read and then incremented, so each attempt adds one. With a limit of
            // 3 and a counter at 0, three attempts run before the toast and the reset.
            Progress_Dialog progress_dialog = new Progress_Dialog(method, body, MainActivity.tryCounter++);
            // The request already started in the constructor, but its outcome is posted to the
            // main thread, so setting the listener in this same main-thread turn still catches it.
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Reset on success so the next step starts with a fresh retry budget.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                                // Builds a new dialog and request with the same arguments; the
                                // failed one has already dismissed itself.
                                postData(method, body, methodFinished);
                            } else {
                                MainActivity.tryCounter = 0;
                                Toast.makeText(ComActivityBazaar.this, "ظاهراً به اینترنت وصل نیستید", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
            // Showing only adds the spinner; if the reply has already arrived, the dialog closes
            // itself when it starts.
            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

    /**
     * Called only after a successful reply; failures go through the retry path instead.
     */
    interface MethodFinished {
        void onMethodFinished();
    }
}
