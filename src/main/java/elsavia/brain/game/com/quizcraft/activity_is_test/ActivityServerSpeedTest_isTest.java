/*
 * Activity that times server requests and shows the elapsed milliseconds. One button runs six
 * named requests in a nested sequence, and the other runs a single request. Each button stores a
 * start stamp in d1 before its first request and an end stamp in d2 in the last success callback.
 * Every request goes through getData or postData, which build a Progress_Dialog for the method
 * name and pass it the shared MainActivity.tryCounter. On error, tryAgainMethod either retries or,
 * once the limit is reached, calls onTryFinished and shows a TryAgain_Dialog.
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;

public class ActivityServerSpeedTest_isTest extends AppCompatActivity {

    /**
     * Set lazily from getSupportFragmentManager by getData, postData and tryAgainMethod before the
     * first dialog is shown or added.
     */
    private FragmentManager fm;
    private TextView mainActivity_Async_input;
    private TextView mainActivity_test;
    private TextView mainActivity_Async_output;
    private TextView mainActivity_Async_def;
    private TextView mainActivity_sync_input;
    private TextView mainActivity_sync_output;
    private TextView mainActivity_sync_def;
    private ProgressBar mainActivity_Async_progress;
    private ProgressBar mainActivity_sync_progress;
    Calendar calendar1 = Calendar.getInstance();
    Calendar calendar2 = Calendar.getInstance();
    private TextView main_test;
    private TextView list_test;
    private TextView date;
    private TextView time;
    private TextView test;
    private TextView speed;
    /**
     * Both click handlers write d1 and d2, so each result is measured from whichever button was
     * clicked most recently.
     */
    Date d1, d2;
    private Time time1, time2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_speed_test_is_test);


        mainActivity_Async_input = (TextView) findViewById(R.id.mainActivity_Async_input);
        mainActivity_Async_output = (TextView) findViewById(R.id.mainActivity_Async_output);
        mainActivity_Async_def = (TextView) findViewById(R.id.mainActivity_Async_def);

        mainActivity_sync_input = (TextView) findViewById(R.id.mainActivity_sync_input);
        mainActivity_sync_output = (TextView) findViewById(R.id.mainActivity_sync_output);
        mainActivity_sync_def = (TextView) findViewById(R.id.mainActivity_sync_def);

        mainActivity_Async_progress = (ProgressBar) findViewById(R.id.mainActivity_Async_progress);
        mainActivity_sync_progress = (ProgressBar) findViewById(R.id.mainActivity_sync_progress);

        mainActivity_test = (TextView) findViewById(R.id.mainActivity_test);

        main_test = (TextView) findViewById(R.id.main_test);
        list_test = (TextView) findViewById(R.id.list_test);

        // Measures the total time of the chained startup requests
        mainActivity_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mainActivity_Async_progress.setVisibility(View.VISIBLE);

                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                formatter.format(calendar1.getTime());
                // The start stamp is taken before the first getData call, so the measured time
                // includes building and showing the first dialog as well as the six requests.
                d1 = new Date();
                Toast.makeText(ActivityServerSpeedTest_isTest.this, "1 = " + d1.getTime(), Toast.LENGTH_SHORT).show();
                // Each request starts only from the previous one's onMethodFinished, so the
                // measured time is the sum of all six calls in sequence. Only this first call
                // passes showProgress true; the nested ones pass false. If one call runs out of
                // retries, its onTryFinished is empty, so the chain stops there and the Async
                // progress bar stays visible.
                getData("getSentence", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        getData("getGeneralInfo", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                getData("getClientByToken", new MethodFinished() {
                                    @Override
                                    public void onMethodFinished() {
                                        getData("getVersion", new MethodFinished() {
                                            @Override
                                            public void onMethodFinished() {
                                                getData("getDateTime", new MethodFinished() {
                                                    @Override
                                                    public void onMethodFinished() {
                                                        getData("getClient2ByToken", new MethodFinished() {
                                                            @Override
                                                            public void onMethodFinished() {
                                                                // The Async progress bar is hidden only here, after
                                                                // the sixth request succeeds.
                                                                mainActivity_Async_progress.setVisibility(View.INVISIBLE);
                                                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                                                formatter.format(calendar2.getTime());
                                                                d2 = new Date();

                                                                // The elapsed time is in milliseconds, and only
                                                                // timediff is displayed. For example, a d1 of 1000
                                                                // and a d2 of 3450 give 2450, with diffSeconds 2,
                                                                // diffMinutes 0 and remainingSeconds 2.
                                                                long timediff = d2.getTime() - d1.getTime();
                                                                long diffSeconds = timediff / 1000;
                                                                long diffMinutes = diffSeconds / 60;
                                                                long remainingSeconds = diffSeconds % 60;

                                                                Toast.makeText(ActivityServerSpeedTest_isTest.this, "2 = " + d2.getTime(), Toast.LENGTH_SHORT).show();
                                                                mainActivity_Async_input.setText(String.valueOf(timediff));

                                                            }

                                                            @Override
                                                            public void onTryFinished() {

                                                            }
                                                        }, false, false);
                                                    }

                                                    @Override
                                                    public void onTryFinished() {

                                                    }
                                                }, false, false);
                                            }

                                            @Override
                                            public void onTryFinished() {

                                            }
                                        }, false, false);
                                    }

                                    @Override
                                    public void onTryFinished() {

                                    }
                                }, false, false);
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);
            }
        });

        date = (TextView) findViewById(R.id.date);
        time = (TextView) findViewById(R.id.time);
        speed = (TextView) findViewById(R.id.speed);
        test = (TextView) findViewById(R.id.test);

        // Main.today is split at fixed offsets 0–4, 4–6 and 6–8, joined by slashes; for example,
        // "12345678" becomes "1234/56/78". A string shorter than eight characters throws inside
        // onCreate.
        date.setText(Main.today.substring(0, 4).concat("/").concat(Main.today.substring(4, 6)).concat("/").concat(Main.today.substring(6, 8)));
        // The fields are joined without zero padding, so hour 9, minute 5 and secound 7 show as
        // "9:5:7".
        time.setText(String.valueOf(Main.hour).concat(":").concat(String.valueOf(Main.minute).concat(":")).concat(String.valueOf(Main.secound)));

        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                formatter.format(calendar1.getTime());
                d1 = new Date();
                Toast.makeText(ActivityServerSpeedTest_isTest.this, "1 = " + d1.getTime(), Toast.LENGTH_SHORT).show();

                // A single request timed on its own, with the progress dialog shown and cancelable
                // passed as true.
                getData("getClient2ByToken", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        formatter.format(calendar2.getTime());
                        d2 = new Date();

                        long timediff = d2.getTime() - d1.getTime();
                        long diffSeconds = timediff / 1000;
                        long diffMinutes = diffSeconds / 60;
                        long remainingSeconds = diffSeconds % 60;

                        Toast.makeText(ActivityServerSpeedTest_isTest.this, "2 = " + d2.getTime(), Toast.LENGTH_SHORT).show();
                        // The same millisecond difference as the chained test, written to the
                        // speed view with " ms" appended.
                        speed.setText(String.valueOf(timediff).concat(" ms"));
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);


            }
        });

    }

    /**
     * Builds a Progress_Dialog carrying the request body and always shows it; showProgress and
     * cancelable are only forwarded to the retry path. Any exception while building or showing the
     * dialog is caught and dropped, in which case neither callback of methodFinished runs.
     */
    private void postData(String method, Object newRequest, final MethodFinished methodFinished, final boolean showProgress, final boolean cancelable) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // The post-increment passes the count before this attempt and then raises the shared
            // counter. The first attempt passes 0 and leaves tryCounter at 1.
            final Progress_Dialog dialog = new Progress_Dialog(method, newRequest, MainActivity.tryCounter++);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    // Resetting on success gives the next request its own full set of retries.
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // The error callback switches to the UI thread before handing off to
                    // tryAgainMethod with request type "post".
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method, new Object(), methodFinished, showProgress, cancelable);
                        }
                    });
                }
            });
            dialog.show(fm, "DIALOG FRAGMENT");
        } catch (Exception ex) {
        }
    }

    /**
     * Decides between retrying and giving up, based on the shared counter. With a tryCounterLimit
     * of 3, getData passes 0, 1 and 2 on three attempts, leaving the counter at 3. After the third
     * failure, 3 < 3 is false, so the give-up branch runs. Retries below the limit go through
     * getData with the same showProgress and cancelable values.
     */
    private void tryAgainMethod(String requestType, String newMethod, Object obj, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    getData(newMethod, methodFinished, showProgress, cancelable);
                } else {
                    // onTryFinished is called before the dialog is built, so the caller is told
                    // about the failure even if showing the dialog throws.
                    methodFinished.onTryFinished();
                    try {
                        if (fm == null) {
                            fm = getSupportFragmentManager();
                        }
                        final TryAgain_Dialog dg = new TryAgain_Dialog("", "ظاهراً به اینترنت وصل نیستید\n" + "لطفا تنظیمات اینترنت را چک کنید", R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // The yes button resets the counter and reissues the request,
                                // choosing getData or postData from requestType. The no button
                                // only resets the counter, so the caller's chain stays stopped.
                                MainActivity.tryCounter = 0;
                                if (requestType.equals("get")) {
                                    getData(newMethod, methodFinished, showProgress, cancelable);
                                } else if (requestType.equals("post")) {
                                    postData(newMethod, obj, methodFinished, showProgress, cancelable);
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                MainActivity.tryCounter = 0;
                            }

                            @Override
                            public void onOkClicked() {

                            }
                        });
                        // Added through a transaction with commitAllowingStateLoss, so the commit
                        // does not throw if the activity state is already saved.
                        // setCancelable(false) stops back presses and outside taps from dismissing
                        // the dialog.
                        fm.beginTransaction().add(dg, "").commitAllowingStateLoss();
                        dg.setCancelable(false);

                    } catch (Exception ex) {
                    }
                }
            }
        });
    }

    /**
     * Same flow as postData but without a request body. cancelable goes to the
     * Progress_Dialog constructor.
     */
    private void getData(String method, MethodFinished methodFinished, boolean showProgress, boolean cancelable) {
        try {
            if (fm == null) {
                fm = getSupportFragmentManager();
            }
            // Unlike postData, this constructor takes no body and receives cancelable directly. It
            // uses the same post-incremented counter.
            final Progress_Dialog dialog = new Progress_Dialog(method, MainActivity.tryCounter++, cancelable);
            dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {
                    // No UI-thread switch is needed here, because tryAgainMethod posts its own
                    // work to the UI thread.
                    tryAgainMethod("get", method, new Object(), methodFinished, showProgress, cancelable);
                }
            });
            // The dialog is added to the fragment manager only when showProgress is true.
            if (showProgress) {
                dialog.show(fm, "Open");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * onMethodFinished runs after a successful response. onTryFinished runs once the retry limit
     * is reached, before the try-again dialog appears.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }
}
