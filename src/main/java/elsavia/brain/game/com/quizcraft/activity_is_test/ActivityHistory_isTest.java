/*
 * Runs a screen of admin-style buttons, each of which loads a server task URL into the WebView and
 * shows a toast. Some buttons first run a named server method through getData. getData opens a
 * Progress_Dialog, and on success the callback loads a result text file whose name holds today's
 * date. Failures go through tryAgainMethod, which re-issues the request while the shared
 * MainActivity.tryCounter stays below MainActivity.tryCounterLimit, then shows a try-again dialog.
 * The date is rebuilt from Main.today, which must be an 8-character yyyyMMdd-style string:
 * "12345678" becomes "1234-56-78".
 */
package elsavia.brain.game.com.quizcraft.activity_is_test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import java.sql.Time;
import java.util.Calendar;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;

/**
 * Activity whose view fields are bound once in onCreate, and whose click handlers share the single
 * WebView as their output surface.
 */
public class ActivityHistory_isTest extends AppCompatActivity {

    private ImageView iv_close;
    private TextView check_email,check_sms,show_email_sms,sms,mail;
    private TextView tv_today, tv_yesterday, tv_beforeYesterday, run_updateLeaderBoard,run_giveGift,
            show_updateLeaderBoard, show_giveGift, run_clearCache, show_clearCache, run_makeBackupDB, show_enginxStatus;
    private WebView webView;
    /**
     * Hyphenated forms of Main.today and Main.yesterday, computed in onCreate; the click handlers
     * rebuild the date themselves instead of reading these.
     */
    private String today, yesterday, beforeYesterday;
    /**
     * Fragment manager used for the progress and try-again dialogs, fetched lazily on first use by
     * postData, getData or tryAgainMethod.
     */
    private FragmentManager fm;

    private Time time1, time2;
    private TextView time, date, speed,test;
    Calendar calendar1 = Calendar.getInstance();
    Calendar calendar2 = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below, or the later setOnClickListener calls
        // fail on a null view.
        setContentView(R.layout.activity_history_is_test);

        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        show_clearCache = findViewById(R.id.show_clearCache);
        run_makeBackupDB = findViewById(R.id.run_makeBackupDB);
        show_enginxStatus = findViewById(R.id.show_enginxStatus);
        run_clearCache = findViewById(R.id.run_clearCache);
        show_updateLeaderBoard = findViewById(R.id.show_updateLeaderBoard);
        run_updateLeaderBoard = findViewById(R.id.run_updateLeaderBoard);
        show_giveGift = findViewById(R.id.show_giveGift);
        run_giveGift = findViewById(R.id.run_giveGift);
        check_email = findViewById(R.id.check_email);
        check_sms = findViewById(R.id.check_sms);
        show_email_sms = findViewById(R.id.show_email_sms);
        sms = findViewById(R.id.sms);
        mail = findViewById(R.id.mail);

        check_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(check_email,ActivityHistory_isTest.this);
                // Issues a fixed email-signup GET through the WebView; the toast appears
                // immediately after loadUrl, not after the page responds.
                webView.loadUrl("https://game-server.example/laravel_quizcraft/api/v2/client2/signupemail?password=0&det=Sto.4%20dev.Huawei%20DUB-LX1%20Ver.8.1.0%20Sdk.27%20AppVer.22&phone=user@mail.example&deviceId=00000000-0000-0000-0000-000000000000&hash=<HASH>&username=user@mail.example&token=<TOKEN>");
                Toast.makeText(ActivityHistory_isTest.this, "ارسال شد.", Toast.LENGTH_LONG).show();
            }
        });

        check_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(check_sms,ActivityHistory_isTest.this);
                // Same as the email button but against the phone-signup endpoint, with phone and
                // username set to the same number.
                webView.loadUrl("https://game-server.example/laravel_quizcraft/api/v2/client2/signup?password=0&det=Sto.4%20dev.Huawei%20DUB-LX1%20Ver.8.1.0%20Sdk.27%20AppVer.22&phone=09000000000&deviceId=00000000-0000-0000-0000-000000000000&hash=<HASH>&username=09000000000&token=<TOKEN>");
                Toast.makeText(ActivityHistory_isTest.this, "ارسال شد.", Toast.LENGTH_LONG).show();
            }
        });

        show_email_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Bound after the signup listeners are set, which works because those listeners only read
        // webView when clicked.
        webView = findViewById(R.id.webView);

        tv_today = findViewById(R.id.tv_today);
        tv_yesterday = findViewById(R.id.tv_yesterday);


        // Slices yyyyMMdd into yyyy-MM-dd; a Main.today shorter than 8 characters throws
        // StringIndexOutOfBoundsException here and aborts onCreate.
        today = Main.today.substring(0, 4).concat("-").concat(Main.today.substring(4, 6)).concat("-").concat(Main.today.substring(6, 8));
        yesterday = Main.yesterday.substring(0, 4).concat("-").concat(Main.yesterday.substring(4, 6)).concat("-").concat(Main.yesterday.substring(6, 8));

        run_updateLeaderBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(run_updateLeaderBoard, ActivityHistory_isTest.this);

                // Runs the server method with the progress dialog shown and closeable; the WebView
                // is only loaded once the dialog reports data received.
                getData("updateLeaderBoard", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String d1, d2, d3;
                        String date;

                        // Same yyyy-MM-dd slicing as in onCreate, repeated here so the date
                        // reflects Main.today at click time.
                        d1 = Main.today.substring(0, 4).concat("-");
                        d2 = Main.today.substring(4, 6).concat("-");
                        d3 = Main.today.substring(6, 8);
                        date = d1.concat(d2).concat(d3);

                        // Result file name is taskUrl + "update_leaderBoard_" + date + ".txt",
                        // e.g. date "1234-56-78" gives "update_leaderBoard_1234-56-78.txt"
                        // appended to taskUrl.
                        String url = MainActivity.taskUrl.concat("update_leaderBoard_").concat(date).concat(".txt");
                        webView.loadUrl(url);

                        Toast.makeText(ActivityHistory_isTest.this, "لیدر برد با موفقیت آپدیت شد.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);


            }
        });

        run_giveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(run_giveGift, ActivityHistory_isTest.this);

                // Same flow as the leaderboard button, but for a different server method name and
                // result file prefix.
                getData("giveGiftPlane1", new MethodFinished() {
                    @Override
                    public void onMethodFinished() {

                        String d1, d2, d3;
                        String date;

                        d1 = Main.today.substring(0, 4).concat("-");
                        d2 = Main.today.substring(4, 6).concat("-");
                        d3 = Main.today.substring(6, 8);
                        date = d1.concat(d2).concat(d3);

                        String url = MainActivity.taskUrl.concat("giveGiftPlane1_Quizcraft_").concat(date).concat(".txt");
                        webView.loadUrl(url);

                        Toast.makeText(ActivityHistory_isTest.this, "واریز هدیه به کاربران پلن 1 انجام شد.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onTryFinished() {

                    }
                }, true, true);


            }
        });

        // Only displays the leaderboard result file for today without running the server method
        // first.
        show_updateLeaderBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StaticUtils.btnClickAnimate(show_updateLeaderBoard, ActivityHistory_isTest.this);

                String d1, d2, d3;
                String date;

                d1 = Main.today.substring(0, 4).concat("-");
                d2 = Main.today.substring(4, 6).concat("-");
                d3 = Main.today.substring(6, 8);
                date = d1.concat(d2).concat(d3);

                String url = MainActivity.taskUrl.concat("update_leaderBoard_").concat(date).concat(".txt");
                webView.loadUrl(url);
                Toast.makeText(ActivityHistory_isTest.this, "وب ویو آبدیت شد.", Toast.LENGTH_LONG).show();
            }
        });

        // Only displays today's gift result file, with no server call beforehand.
        show_giveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StaticUtils.btnClickAnimate(show_giveGift, ActivityHistory_isTest.this);

                String d1, d2, d3;
                String date;

                d1 = Main.today.substring(0, 4).concat("-");
                d2 = Main.today.substring(4, 6).concat("-");
                d3 = Main.today.substring(6, 8);
                date = d1.concat(d2).concat(d3);

                String url = MainActivity.taskUrl.concat("giveGiftPlane1_Quizcraft_").concat(date).concat(".txt");
                webView.loadUrl(url);
                Toast.makeText(ActivityHistory_isTest.this, "وب ویو آبدیت شد.", Toast.LENGTH_LONG).show();
            }
        });

        run_clearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(run_clearCache, ActivityHistory_isTest.this);

                // Loads MainActivity.P as-is; the two buttons below append a fixed suffix to the
                // same base.
                String url = MainActivity.P;
                webView.loadUrl(url);
                Toast.makeText(ActivityHistory_isTest.this, "وب ویو حذف کش آبدیت شد", Toast.LENGTH_LONG).show();
            }
        });

        run_makeBackupDB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(run_makeBackupDB, ActivityHistory_isTest.this);

                String url = MainActivity.P.concat("mysql");
                webView.loadUrl(url);
                Toast.makeText(ActivityHistory_isTest.this, "وب ویو بک آپ آبدیت شد", Toast.LENGTH_LONG).show();
            }
        });

        show_enginxStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StaticUtils.btnClickAnimate(show_enginxStatus, ActivityHistory_isTest.this);

                String url = MainActivity.P.concat("nginx");
                webView.loadUrl(url);
                Toast.makeText(ActivityHistory_isTest.this, "وب ویو بک آپ آبدیت شد", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts a method with params through Progress_Dialog; the dialog receives the current try
     * count, and the shared counter is advanced by one as it is read.
     */
    private void postData(String method, Object params, MethodFinished methodFinished, boolean openProgressDialog, boolean isCloseAble) {

        try {

            // Lazily cached so repeated calls reuse one fragment manager.
            if (fm == null)
                fm = getSupportFragmentManager();

            //intate progressDialog and set some params
            Progress_Dialog progress_dialog = new Progress_Dialog(method, params, MainActivity.tryCounter++);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {

                    //set tryCounter to 0 then call onMethodFinished callback
                    MainActivity.tryCounter = 0;
                    // Resetting before the callback means the next operation starts with a full
                    // retry budget.
                    methodFinished.onMethodFinished();

                }

                @Override
                public void onDataError() {

                    //if we don't receive data then retry or show try again dialog
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tryAgainMethod("post", method, params, methodFinished, openProgressDialog, isCloseAble);
                        }
                    });


                }
            });

            //show progress dialog
            progress_dialog.show(fm, "DIALOG FRAGMENT");


        } catch (Exception e) {

        }
    }

    /**
     * Decides between an automatic retry and the user-facing dialog; req is "get" or "post" and
     * selects which request method is re-invoked.
     */
    private void tryAgainMethod(String req, String method, Object postParams, MethodFinished methodFinished, boolean openProgress, boolean closeProgressAble) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // retry while under the limit, otherwise show a try again dialog to the user
                if (MainActivity.tryCounter < MainActivity.tryCounterLimit) {
                    // Any req other than "post" falls through to getData here, while the dialog's
                    // Yes branch below only acts on exactly "get" or "post".
                    if (req.equals("post"))
                        postData(method, postParams, methodFinished, openProgress, closeProgressAble);
                    else
                        getData(method, methodFinished, openProgress, closeProgressAble);

                } else {
                    // Runs before the dialog is shown; both callers in this activity leave
                    // onTryFinished empty.
                    methodFinished.onTryFinished();

                    try {

                        if (fm == null)
                            fm = getSupportFragmentManager();
                        TryAgain_Dialog dialog = new TryAgain_Dialog("",
                                "ظاهراً به اینترنت وصل نیستید" + "\n" + "لطفا تنظیمات اینترنت را چک کنید",
                                R.mipmap.wifi, false, 0, false, true, "تلاش مجدد", "خروج", "", new TryAgain_Dialog.PublicNoticeListener() {
                            @Override
                            public void onYesClicked() {
                                // Resetting gives the manual retry a fresh run of automatic
                                // attempts.
                                MainActivity.tryCounter = 0;
                                if (req.equals("get"))
                                    getData(method, methodFinished, openProgress, closeProgressAble);
                                else if (req.equals("post"))
                                    postData(method, postParams, methodFinished, openProgress, closeProgressAble);
                            }

                            @Override
                            public void onOkClicked() {

                            }

                            @Override
                            public void onNoClicked() {
                                // Resetting on No keeps later requests from starting already at
                                // the limit.
                                MainActivity.tryCounter = 0;
                            }
                        });

                        dialog.show(fm, "");
                        // Set after show so the user must press one of the dialog buttons instead
                        // of dismissing it.
                        dialog.setCancelable(false);

                    } catch (Exception e) {
                        // If the dialog cannot be shown, the counter is still reset and the
                        // exception text is toasted.
                        MainActivity.tryCounter = 0;
                        Toast.makeText(ActivityHistory_isTest.this, "" + e, Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });

    }

    /**
     * GET variant of postData: same counter handling, but it uses the Progress_Dialog constructor
     * that takes the closeable flag and no params.
     */
    private void getData(String method, MethodFinished methodFinished, boolean openProgressDialog, boolean isCloseAble) {
        try {

            if (fm == null)
                fm = getSupportFragmentManager();

            //intate progressDialog and set some params
            Progress_Dialog progress_dialog = new Progress_Dialog(method, MainActivity.tryCounter++, isCloseAble);
            progress_dialog.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
                @Override
                public void onDataReceived() {

                    //set tryCounter to 0 then call onMethodFinished callback
                    Log.i("data00", "onDataReceived: receive Data successfully");
                    MainActivity.tryCounter = 0;
                    methodFinished.onMethodFinished();
                }

                @Override
                public void onDataError() {

                    //if we don't receive data then retry or show try again dialog
                    tryAgainMethod("get", method, new Object(), methodFinished, openProgressDialog, isCloseAble);

                }
            });

            //show progress dialog
            if (openProgressDialog)
                progress_dialog.show(fm, "Open");


        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts ASCII digits in a string to Persian digit characters, one character at a time.
     */
    public class PersianDigitConverter {

        /**
         * Indexed by digit value, so index 0 through 9 must stay in order.
         */
        private String[] persianNumbers = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

        public String perisanNumber(String input) {
            // Empty input returns early; a null input throws NullPointerException at length().
            if (input.length() == 0) {
                return "";
            }

            String output = "";
            for (int i = 0, l = input.length(); i < l; i++) {
                char ch = input.charAt(i);
                if ('0' <= ch && ch <= '9') {
                    // The character is known to be '0' to '9', so parseInt cannot fail, and the
                    // result is a valid index into persianNumbers.
                    int number = Integer.parseInt(String.valueOf(ch));
                    output += persianNumbers[number];
                } else if (ch == 0x066b) {
                    // The Arabic decimal separator U+066B is replaced by U+060C, the Arabic comma.
                    output += "\u060c";
                } else {
                    // Every other character, including letters and separators, is copied through
                    // unchanged.
                    output += ch;
                }
            }
            return output;
        }
    }

    /**
     * Callback pair for getData/postData: onMethodFinished fires on received data, and
     * onTryFinished fires once automatic retries hit the limit.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

}
