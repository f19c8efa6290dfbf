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
import elsavia.brain.game.com.quizcraft.com_responce_bazaar.LoginResponce;
import elsavia.brain.game.com.quizcraft.com_responce_bazaar.VerifyResponce;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;

/**
 * Links the player's phone with Myket: the phone gets a one-time code (loginM), the code is
 * verified (verifyM) and the store tokens are posted to the game server (postTokMModel).
 */
public class ComActivityMyket extends AppCompatActivity {

    /**
     * Read by Progress_Dialog: phone is the number the code was sent to; the replies of loginM and
     * verifyM are stored into loginResponce and verifyResponce.
     */
    public static String phone;
    public static LoginResponce loginResponce;
    public static VerifyResponce verifyResponce;

    private ImageView iv_close;
    private EditText et_phone, et_code;
    private Button btn_sendCode, btn_verify;
    private LinearLayoutCompat lay_code;
    private FragmentManager fm;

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
                StaticUtils.btnClickAnimate(btn_sendCode, ComActivityMyket.this);
                if (et_phone.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ComActivityMyket.this, "لطفا شماره موبایل را وارد کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                phone = et_phone.getText().toString().trim();
                postData("loginM", phone, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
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
                StaticUtils.btnClickAnimate(btn_verify, ComActivityMyket.this);
                if (et_code.getText().toString().trim().isEmpty()) {
                    Toast.makeText(ComActivityMyket.this, "لطفا کد تایید را وارد کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
                postData("verifyM", et_code.getText().toString().trim(), new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        if (verifyResponce.getSingleReply() != null && verifyResponce.getSingleReply().getVerifyOtpTokenReply() != null
                                && verifyResponce.getSingleReply().getVerifyOtpTokenReply().getAccessToken() != null) {
                            postTokens(verifyResponce.getSingleReply().getVerifyOtpTokenReply());
                        } else {
                            showRefusal(verifyResponce.getProperties() == null ? null : verifyResponce.getProperties().getErrorMessage());
                        }
                    }
                });
            }
        });
    }

    private void postTokens(VerifyResponce.VerifyOtpTokenReply reply) {
        TokBModel tokBModel = new TokBModel(Hawk.get("USERCODE", ""), phone, reply.getAccessToken(), reply.getRefreshToken());
        postData("postTokMModel", tokBModel, new MethodFinished() {
            @Override
            public void onMethodFinished() {
                Main.comM = 1;
                Toast.makeText(ComActivityMyket.this, "حساب مایکت با موفقیت ثبت شد", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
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
                fm = getSupportFragmentManager();
            }
            Progress_Dialog progress_dialog = new Progress_Dialog(method, body, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                                postData(method, body, methodFinished);
                            } else {
                                MainActivity.tryCounter = 0;
                                Toast.makeText(ComActivityMyket.this, "ظاهراً به اینترنت وصل نیستید", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
            progress_dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
        }
    }

    interface MethodFinished {
        void onMethodFinished();
    }
}
