package elsavia.brain.game.com.quizcraft.activity_match;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import ir.tapsell.sdk.Tapsell;
import ir.tapsell.sdk.TapsellAd;
import ir.tapsell.sdk.TapsellAdRequestListener;
import ir.tapsell.sdk.TapsellAdRequestOptions;
import ir.tapsell.sdk.TapsellAdShowListener;
import ir.tapsell.sdk.TapsellRewardListener;
import ir.tapsell.sdk.TapsellShowOptions;
import ir.tapsell.sdk.models.CacheTypeEnum;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

/**
 * Activity that runs a countdown to a league deadline and can load and show rewarded video ads; it
 * also acts as Frag's callback listener.
 */
public class QuestionFlag extends AppCompatActivity implements View.OnClickListener, Frag.CallBackListener {

    private Tapsell tapsell;
    private String matchType = "Match";

    TextView h1;
    TextView h0;
    TextView m1;
    TextView m0;
    TextView s1;
    TextView s0;
    private int counterUpdate;
    private int end;
    private int now;
    private int t;
    private int hour;
    private int min;
    private int sec;
    private int def;

    Handler handler;
    Handler handler_time;
    Runnable runnable;
    Handler handler_1500;
    Runnable runnable_1500;
    Handler handler_500;
    Runnable runnable_500;
    Handler handler_result_1000;
    Runnable runnable_result_1000;
    Handler handler_150;
    Runnable runnable_150;
    Runnable runnable_time;

    private int matchTime = 10;

    private int progresTime = 10000;
    private boolean backPressed = false;

    int time_question = 10;
    private Bitmap bitmap;
    private boolean showCompleteDialog = false;
    private boolean completedd = false;
    boolean isFinishDialogOpen = false;

    MatchModel matchModel;

    private int leaguePeriod = 12;

    private void configTimer() {
        // Current time as seconds since midnight, built from Main's clock fields; for example
        // 14:05:30 gives 14*3600 + 5*60 + 30 = 50730.
        now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        // The deadline comes from det1 unless league time mode is "1" and this is not a "Tamrin"
        // match, in which case it comes from the match's det2. A non-numeric value makes parseInt
        // throw here, outside the tick's try block.
        if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1")) {
            if (matchType.equals("Tamrin"))
                end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
            else
                end = Integer.parseInt(matchModel.getDet2());
        } else end = Integer.parseInt(Main.generalInfoModels.get(0).getDet1());
        // This value is replaced on the first tick, where def becomes end - now.
        def = now - end;
        t = 0;
        min = 0;
        sec = 0;
        counterUpdate = 0;

        handler = new Handler();
        hour = 0;
        // Ticks once per second and updates the countdown digits
        runnable = new Runnable() {
            public void run() {
                try {

                    // The clock advances locally by one second per tick instead of being read
                    // again, so it can drift until the resync below.
                    now++;

                    def = end - now;
                    // Splits the remaining seconds into two-digit fields; for example def 3725
                    // gives hour 1, t 125, min 2, sec 5, shown as 01:02:05. From 100 hours up, the
                    // hour tens field shows more than one digit.
                    hour = def / 3600;
                    t = def % 3600;
                    min = t / 60;
                    sec = t % 60;
                    h1.setText(String.valueOf(hour / 10));
                    h0.setText(String.valueOf(hour % 10));
                    m1.setText(String.valueOf(min / 10));
                    m0.setText(String.valueOf(min % 10));
                    s1.setText(String.valueOf(sec / 10));
                    s0.setText(String.valueOf(sec % 10));
                    counterUpdate++;
                    // Java division truncates toward zero, so a negative def gives at least one
                    // negative digit. This test is therefore true exactly when def >= 0. For
                    // example, def -30 gives sec -30 and sec / 10 = -3.
                    if (hour / 10 >= 0 && hour % 10 >= 0 && min / 10 >= 0 && min % 10 >= 0 && sec / 10 >= 0 && sec % 10 >= 0) {
                        // Even before the countdown runs out, the screen is left once now is at or
                        // below the general det2 value, unless the finish flow has already started
                        // or both isTest and exitFinishTime are set.
                        if (now <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) && !isFinishDialogOpen && (!MainActivity.isTest || !MainActivity.exitFinishTime)) {
                            // Every pending callback is removed before leaving, so no question or
                            // result step fires after navigation. isFinishDialogOpen also stops
                            // the finally block from scheduling the next tick.
                            backPressed = true;
                            if (handler != null)
                                handler.removeCallbacks(runnable);
                            if (handler_time != null)
                                handler_time.removeCallbacks(runnable_time);
                            if (handler_1500 != null)
                                handler_1500.removeCallbacks(runnable_1500);
                            if (handler_500 != null)
                                handler_500.removeCallbacks(runnable_500);
                            if (handler_result_1000 != null)
                                handler_result_1000.removeCallbacks(runnable_result_1000);
                            if (handler_150 != null)
                                handler_150.removeCallbacks(runnable_150);
                            isFinishDialogOpen = true;
                            // Mode "1" goes to List and every other mode goes to Main, matching
                            // how the deadline was chosen.
                            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1"))
                                startActivity(new Intent(QuestionFlag.this, List.class));
                            else
                                startActivity(new Intent(QuestionFlag.this, Main.class));
                        }
                    } else {

                        // Once the deadline has passed, the screen is always left unless both test
                        // flags are set, and then the timer keeps ticking with negative values.
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {
                            backPressed = true;
                            if (handler != null)
                                handler.removeCallbacks(runnable);
                            if (handler_time != null)
                                handler_time.removeCallbacks(runnable_time);
                            if (handler_1500 != null)
                                handler_1500.removeCallbacks(runnable_1500);
                            if (handler_500 != null)
                                handler_500.removeCallbacks(runnable_500);
                            if (handler_result_1000 != null)
                                handler_result_1000.removeCallbacks(runnable_result_1000);
                            if (handler_150 != null)
                                handler_150.removeCallbacks(runnable_150);
                            isFinishDialogOpen = true;
                            if (Main.generalInfoModels.get(0).getLeagueTimeMode().equals("1"))
                                startActivity(new Intent(QuestionFlag.this, List.class));
                            else
                                startActivity(new Intent(QuestionFlag.this, Main.class));
                        }
                    }

                    // counterUpdate is never reset, so this resync runs at most once per
                    // configTimer call, exactly det3 ticks in. If det3 is zero or negative, it
                    // never runs.
                    if (counterUpdate == Integer.parseInt(Main.generalInfoModels.get(0).getDet3())) {
                        getData("getDateTime", new MethodFinished() {
                            @Override
                            public void onMethodFinished() {
                                // Throws away the locally counted time and rebuilds now from
                                // Main's clock fields.
                                now = Main.hour * 3600 + Main.minute * 60 + Main.secound;
                            }

                            @Override
                            public void onTryFinished() {

                            }
                        }, false, false);
                    }
                } catch (Exception e) {
                    // the next tick is scheduled below
                } finally {
                    // Scheduling in finally keeps the tick alive after an exception in the body.
                    // It stops only when the finish flow has begun.
                    if (!isFinishDialogOpen)
                        handler.postDelayed(runnable, 1000);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Picks the per-question time and league period from the player's points in bands of 50. With
     * matchTime 10, 230 points gives time_question 6 and leaguePeriod 8, and 801 points gives 5
     * and 3. Zero or negative points fall into the first band.
     */
    private void setTimeAndPeriod(int playerPoint) {
        if (playerPoint <= 50) {
            time_question = matchTime;
            leaguePeriod = 12;
        } else if (playerPoint > 50 && playerPoint <= 100) {
            time_question = matchTime - 1;
            leaguePeriod = 11;
        } else if (playerPoint > 100 && playerPoint <= 150) {
            time_question = matchTime - 2;
            leaguePeriod = 10;
        } else if (playerPoint > 150 && playerPoint <= 200) {
            time_question = matchTime - 3;
            leaguePeriod = 9;
        } else if (playerPoint > 200 && playerPoint <= 250) {
            time_question = matchTime - 4;
            leaguePeriod = 8;
        } else if (playerPoint > 250 && playerPoint <= 300) {
            time_question = matchTime - 4;
            leaguePeriod = 7;
        } else if (playerPoint > 300 && playerPoint <= 350) {
            time_question = matchTime - 4;
            leaguePeriod = 6;
        } else if (playerPoint > 350 && playerPoint <= 400) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (playerPoint > 400 && playerPoint <= 450) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (playerPoint > 450 && playerPoint <= 500) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (playerPoint > 500 && playerPoint <= 550) {
            time_question = matchTime - 4;
            leaguePeriod = 5;
        } else if (playerPoint > 550 && playerPoint <= 600) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (playerPoint > 600 && playerPoint <= 650) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (playerPoint > 650 && playerPoint <= 700) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (playerPoint > 700 && playerPoint <= 750) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (playerPoint > 750 && playerPoint <= 800) {
            time_question = matchTime - 4;
            leaguePeriod = 4;
        } else if (playerPoint > 800) {
            time_question = matchTime - 5;
            leaguePeriod = 3;
        }
        // This value depends only on matchTime, not on the band; for example 10 gives 10000 ms.
        progresTime = matchTime * 1000;
    }


    /**
     * Scales to exactly newWidth by newHeight without keeping the aspect ratio.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        // The source bitmap is recycled, so callers must not use bm after this call.
        bm.recycle();
        return resizedBitmap;
    }

    private LinearLayoutCompat lay_watchVidAndContinue;
    private TapsellAd add;
    private TapsellAdRequestOptions options;
    private TapsellAdRequestListener tapsellAdRequestListener;
    private TapsellAdShowListener tapsellAdShowListener;
    private TapsellRewardListener tapsellRewardListener;
    private ProgressBar progress_loading;
    boolean lockPage = false;
    private TapsellShowOptions showOptions;

    /**
     * Callback for getData; onMethodFinished carries the result handling, and onTryFinished is
     * left empty by the timer.
     */
    interface MethodFinished {
        void onMethodFinished();

        void onTryFinished();
    }

    private class TapselVideoAdClass {
        Context context;
        boolean showCompleteDialog = false;
        boolean completedd = false;
        boolean rewarded = false;
        String requestFrom = "";

        private TapselVideoAdClass(Context context) {
            this.context = context;
            // Assigns the activity's tapsell field, so each new instance replaces the previous
            // one.
            tapsell = new Tapsell();
        }

        private void loadAd(final String zoneId, CacheTypeEnum catchType) {
            // A cached ad is shown right away. Otherwise a request is made and the page stays
            // locked until a listener callback runs.
            if (add == null) {
                options = new TapsellAdRequestOptions(catchType);
                progress_loading.setVisibility(View.VISIBLE);
                lay_watchVidAndContinue.setEnabled(false);
                // Every callback below except onExpiring clears this lock, re-enables the button
                // and hides the progress bar.
                lockPage = true;

                tapsellAdRequestListener = new TapsellAdRequestListener() {
                    @Override
                    public void onError(String error) {
                        Log.e("Tapsell", "ERROR:" + error);

                        Toast.makeText(QuestionFlag.this, "ظاهرا ایرادی وجود دارد. اینترنت گوشی را چک کنید.", Toast.LENGTH_SHORT).show();
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;

                    }

                    @Override
                    public void onAdAvailable(TapsellAd ad) {
                        add = ad;
                        Log.e("Tapsell", "adId: " + ((ad == null) ? "NULL" : ad.getId()) + " available, zoneId: " + ((ad == null) ? "NULL" : ad.getZoneId()));
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;
                        // The ad is shown as soon as it arrives, with no second tap needed.
                        showAd();
                    }

                    @Override
                    public void onNoAdAvailable() {
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;

                        Toast.makeText(QuestionFlag.this, "ویدئو آماده نیست!", Toast.LENGTH_SHORT).show();
                        Log.e("Tapsell", "No Ad Available");
                    }

                    @Override
                    public void onNoNetwork() {
                        Toast.makeText(context, "اتصال اینترنت را چک کنید", Toast.LENGTH_SHORT).show();
                        progress_loading.setVisibility(View.GONE);
                        lay_watchVidAndContinue.setEnabled(true);
                        lockPage = false;

                    }

                    @Override
                    public void onExpiring(TapsellAd ad) {
                        // The stale ad is dropped and a new one is requested with the same zone
                        // and cache type.
                        add = null;
                        loadAd(zoneId, catchType);
                    }
                };
                Tapsell.requestAd(context, zoneId, options, tapsellAdRequestListener);
            } else
                showAd();

        }

        private void showAd() {
            if (add != null) {
                showOptions = new TapsellShowOptions();
                showOptions.setBackDisabled(false);
                showOptions.setImmersiveMode(true);
                showOptions.setRotationMode(3);
                showOptions.setShowDialog(true);

                showOptions.setWarnBackPressedDialogMessage("درصورت خروج جایزه نمیگیرید. ویدیو را ادامه میدهید؟");
                showOptions.setWarnBackPressedDialogMessageTextColor(Color.WHITE);
                showOptions.setWarnBackPressedDialogPositiveButtonText("بله");
                showOptions.setWarnBackPressedDialogNegativeButtonText("خیر");
                showOptions.setWarnBackPressedDialogPositiveButtonBackgroundResId(R.drawable.backred);
                showOptions.setWarnBackPressedDialogNegativeButtonBackgroundResId(R.drawable.backgreen0);
                showOptions.setWarnBackPressedDialogPositiveButtonTextColor(Color.RED);
                showOptions.setWarnBackPressedDialogNegativeButtonTextColor(Color.GREEN);
                showOptions.setWarnBackPressedDialogBackgroundResId(R.mipmap.backpoints);


                showOptions.setBackDisabledToastMessage("لطفا جهت بازگشت تا انتهای پخش ویدیو صبر کنید.");
                tapsellAdShowListener = new TapsellAdShowListener() {

                    @Override
                    public void onOpened(TapsellAd tapsellAd) {
                        Log.e("MainActivity", "on ad opened");
                    }

                    @Override
                    public void onClosed(TapsellAd tapsellAd) {
                        Log.e("MainActivity", "on ad closed");

                    }

                };
                add.show(context, showOptions, tapsellAdShowListener);
                // Clearing the reference after show means each ad is shown at most once, and the
                // next loadAd makes a fresh request.
                add = null;
            }

        }

        private void onPermissionsGranted() {

            // The reward listener is registered globally on Tapsell. It writes to this inner
            // class's own flags, which hide the activity fields of the same name, so the
            // activity's showCompleteDialog and completedd are not changed.
            tapsellRewardListener = new TapsellRewardListener() {
                @Override
                public void onAdShowFinished(TapsellAd ad, boolean completed) {
                    add = null;
                    TapselVideoAdClass.this.showCompleteDialog = true;
                    TapselVideoAdClass.this.completedd = completed;
                    // rewarded keeps its previous value when the finished ad is null.
                    if (ad != null)
                        rewarded = ad.isRewardedAd();
                }
            };
            Tapsell.setRewardListener(tapsellRewardListener);
        }
    }

    /**
     * Returns a blurred copy at half the input size, for example 1080x1920 becomes 540x960.
     * Downscaling first makes the blur cheaper and makes it look wider relative to the image.
     */
    public static class Bluer {

        private static final float BLUR_RADIUS = 10f;
        private static final float SCALE = 0.5f;

        public static Bitmap blur(Context context, Bitmap image) {
            int width = Math.round(image.getWidth() * SCALE);
            int height = Math.round(image.getHeight() * SCALE);

            Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
            // The output starts as a same-size copy of the input so both allocations have matching
            // dimensions.
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

            RenderScript renderScript = RenderScript.create(context);

            // U8_4 means four 8-bit channels, so input bitmaps in the ARGB_8888 layout are the
            // ones that fit. ScriptIntrinsicBlur accepts radii above 0 and up to 25.
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            Allocation tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap);
            Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
            theIntrinsic.setRadius(BLUR_RADIUS);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);

            return outputBitmap;
        }
    }

    public class ConnectionInternetCheck extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Queries the enclosing activity's system service rather than the receiver's context
            // argument.
            final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network counts as disconnected; connecting also counts as connected.
            MainActivity.isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
            boolean isConnected = MainActivity.isConnected;
        }
    }
}
