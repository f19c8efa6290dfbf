/*
 * Looks up one user by token and then sends moderation requests about that user. The token comes
 * from Main.blockToken. "get" takes the matching play-history entry from the shared list
 * Main.historyUserPlayModelByLeagueId and starts two remote lookups whose results arrive in
 * Main.clientIsTest and Main.clients2isTest; from these the screen copies deviceId, userName and
 * client2Model. Each action button then posts one of those values and writes a status text into
 * its own label. Every request runs through getData or postData, which wrap Progress_Dialog and
 * share the static MainActivity.tryCounter with tryAgainMethod to bound automatic retries before a
 * try-again dialog appears.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;

/**
 * Admin screen acting on the user whose token comes in the Intent extra "TOKEN" (kept in
 * Main.blockToken). Press "get" first: the other buttons post models and ids that only its lookups
 * fill in.
 */
public class ActivityBlock_isTest extends AppCompatActivity {
    private ImageView iv_close;
    private TextView token, name, device, username;
    private Button get, detetWinnerBoard, blockDevice, blockPhone, layingOff;
    private FragmentManager fm;
    /**
     * Both start empty, so blockDevice and blockPhone post an empty string until the matching
     * lookup has found a record.
     */
    private String deviceId = "", userName = "";
    private TextView pm1, pm2, pm3, pm4;
    /**
     * Null until getClient2ByTokenIsTest returns a record; layingOff does nothing while it is
     * null.
     */
    private Client2Model client2Model;
    /**
     * Null until "get" is pressed; after that it holds the matching history entry or, when none
     * matches, a fresh empty model.
     */
    private HistoryUserPlayModel historyUserPlayModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_is_test);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        token = findViewById(R.id.token);
        name = findViewById(R.id.name);
        device = findViewById(R.id.device);
        username = findViewById(R.id.username);
        get = findViewById(R.id.get);
        detetWinnerBoard = findViewById(R.id.detetWinnerBoard);
        blockDevice = findViewById(R.id.blockDevice);
        blockPhone = findViewById(R.id.blockPhone);
        layingOff = findViewById(R.id.layingOff);

        pm1 = findViewById(R.id.pm1);
        pm2 = findViewById(R.id.pm2);
        pm3 = findViewById(R.id.pm3);
        pm4 = findViewById(R.id.pm4);
        // The extra only overrides when present, so opening the screen without it shows the token
        // left in Main.blockToken by an earlier use.
        if (getIntent().getStringExtra("TOKEN") != null) {
            Main.blockToken = getIntent().getStringExtra("TOKEN");
        }
        token.setText(Main.blockToken);


        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(get, ActivityBlock_isTest.this);
                historyUserPlayModel = new HistoryUserPlayModel();
                // There is no break, so when several entries share the token the last one in the
                // list wins.
                for (int i = 0; i < Main.historyUserPlayModelByLeagueId.size(); i++) {
                    if (Main.historyUserPlayModelByLeagueId.get(i).getUserToken().equals(Main.blockToken))
                        historyUserPlayModel = Main.historyUserPlayModelByLeagueId.get(i);
                }
                // Main.tokenIsTest is set before each lookup. Both requests start back to back
                // without waiting for each other, and each one post-increments the shared retry
                // counter.
                Main.tokenIsTest = Main.blockToken;
                getData("getClientByTokenIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // Only the first returned client is used, and only its device id is kept.
                        if (Main.clientIsTest.size() > 0) {
                            Toast.makeText(ActivityBlock_isTest.this, "" + Main.clientIsTest.get(0).getDeviceId(), Toast.LENGTH_SHORT).show();

                            deviceId = Main.clientIsTest.get(0).getDeviceId();
                            device.setText(deviceId);
                        } else {
                            device.setText("Not Found");

                        }
                    }

                    // Nothing is done here when retries run out; only the try-again dialog from
                    // tryAgainMethod appears.
                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);


                Main.tokenIsTest = Main.blockToken;
                getData("getClient2ByTokenIsTest", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // Only the first record is used; its name, its username and the model
                        // itself are kept for the action buttons.
                        if (Main.clients2isTest.size() > 0) {
                            Toast.makeText(ActivityBlock_isTest.this, "" + Main.clients2isTest.get(0).getName(), Toast.LENGTH_SHORT).show();
                            client2Model = Main.clients2isTest.get(0);
                            name.setText(Main.clients2isTest.get(0).getName());
                            username.setText(Main.clients2isTest.get(0).getUsername());
                            userName = Main.clients2isTest.get(0).getUsername();
                        } else {
                            name.setText("Not Found");
                            username.setText("Not Found");

                        }
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
            }
        });


        detetWinnerBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(detetWinnerBoard, ActivityBlock_isTest.this);
                if (historyUserPlayModel == null) {
                    return;
                }
                // The model is changed in place before posting, so these fields stay -1 in memory
                // even if the request fails.
                historyUserPlayModel.setNuOfPlay(-1);
                historyUserPlayModel.setRightAnswer(-1);
                postData("updateHistoryUserPlayIsTest", historyUserPlayModel, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        // Each action writes its fixed status text only in the success callback,
                        // so the label stays unchanged when the request fails or the retry is
                        // declined.
                        pm1.setText("حذف شد");
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
            }
        });
        layingOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(layingOff, ActivityBlock_isTest.this);
                if (client2Model == null) {
                    return;
                }
                // The change is made on the kept model, so each press appends again: a token "abc"
                // becomes "abc000", then "abc000000" on a second press.
                client2Model.setAuthToken(client2Model.getAuthToken() + "000");
                client2Model.setDet1("-2");
                postData("updateClient2IsTest", client2Model, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        pm4.setText("اخراج شد");
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);

            }
        });
        blockDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(blockDevice, ActivityBlock_isTest.this);
                // deviceId is whatever the last getClientByTokenIsTest lookup stored, or empty if
                // none was found.
                postData("blockDeviceId", deviceId, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        pm2.setText("مسدود شد");
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
            }
        });
        blockPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(blockPhone, ActivityBlock_isTest.this);
                // Posts the username copied from the client2 lookup, or an empty string if that
                // lookup found nothing or has not run.
                postData("blockPhone", userName, new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        pm3.setText("مسدود شد");
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);

            }
        });


    }

    /**
     * Starts a post request through a progress dialog. Success resets the shared retry count, and
     * an error goes to tryAgainMethod. showProgress is only passed on here; the dialog is
     * always shown.
     */
    private void postData(String method, Object body, final MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            // The fragment manager is fetched once and kept in fm for every later dialog.
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // The counter is post-incremented, so the dialog gets the count before this try: from
            // a reset counter the first try passes 0 and leaves the counter at 1.
            final Progress_Dialog registerNewUser = new Progress_Dialog(method, body, MainActivity.tryCounter++);
            registerNewUser.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Any success resets the counter shared by every request, including others
                    // still running.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {
                    // The retry is posted to the UI thread here, and tryAgainMethod posts to it
                    // once more itself.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method, body, methodFinished, showProgress, cancelable);
                        }
                    });


                }
            });
            registerNewUser.show(fm, "DIALOG FRAGMENT");
        } catch (Exception e) {
            Toast.makeText(this, "" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Callback pair for one request: onMethodFinished after data arrives, onTryFinished once the
     * retry limit is reached, just before the try-again dialog is built.
     */
    interface MethodFinished {
        void onMethodFinished();

        void  onTryFinished();
    }

    /**
     * Retries a failed request automatically while MainActivity.tryCounter is below
     * MainActivity.tryCounterLimit, otherwise shows the try-again dialog. With a limit of 3 and a
     * reset counter, the tries pass 0, 1 and 2 and leave the counter at 3, so the third failure
     * gives 3 < 3 false and the dialog opens instead of a fourth try. requestType picks getData or
     * postData; any other value does nothing.
     */
    private void tryAgainMethod(final String requestType, final String method, final Object object,
                                final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    if (requestType.equals("get")) {
                        getData(method, methodFinished, showProgress, cancelable);
                    } else if (requestType.equals("post")) {
                        postData(method, object, methodFinished, showProgress, cancelable);
                    }

                } else {
                    // onTryFinished runs before the dialog is built, so it still runs if showing
                    // the dialog throws.
                    methodFinished.onTryFinished();
                    try {

                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        TryAgain_Dialog tryAgain_dialog = new TryAgain_Dialog(""
                                , "ظاهراً به اینترنت وصل نیستید\nلطفا تنظیمات اینترنت را چک کنید"
                                , R.mipmap.wifi, false, 0, false, true
                                , "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Resetting before the retry gives the user a fresh round of
                                // automatic retries.
                                MainActivity.tryCounter = 0;

                                if (requestType.equals("get")) {
                                    getData(method, methodFinished, showProgress, cancelable);
                                } else if (requestType.equals("post")) {
                                    postData(method, object, methodFinished, showProgress, cancelable);
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                // Declining only resets the counter; the request is dropped and
                                // the caller's onMethodFinished is not called.
                                MainActivity.tryCounter = 0;
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });
                        // Errors showing this dialog only show a toast after the last failed try.
                        tryAgain_dialog.show(fm, "");
                    } catch (Exception e) {
                        Toast.makeText(ActivityBlock_isTest.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Same flow as postData without a body. The counter is still incremented when showProgress
     * is false, but then the dialog is never shown.
     */
    private void getData(final String method, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // Unlike the post path, cancelable is handed to the dialog here.
            final Progress_Dialog registerNewUser = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            registerNewUser.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;

                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {

                    // The object argument is ignored on the get path.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);

                }
            });
            if (showProgress) {
                registerNewUser.show(fm, "Open");
            }
        } catch (Exception e) {
        }
    }
}
