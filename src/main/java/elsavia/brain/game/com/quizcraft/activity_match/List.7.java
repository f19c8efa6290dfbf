package elsavia.brain.game.com.quizcraft.activity_match;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

/**
 * Activity that shows match 1 and leagues 2 to 4. Each league has its own Handler-driven countdown
 * that locks the league once its end time passes.
 */
@SuppressWarnings("FieldCanBeLocal")
@SuppressLint({"SetTextI18n", "NonConstantResourceId"})
public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {

    LinearLayoutCompat lay_match1, lay_timerMatch1, lay_startMatch1;
    TextView tv_startMatch1, h2_0,
            h2_1, m2_0, m2_1, s2_0, s2_1,
            h3_0, h3_1, m3_0, m3_1, s3_0, s3_1,
            h4_0, h4_1, m4_0, m4_1, s4_0, s4_1,
            twodot2_0, twodot2_1, twodot3_0, twodot3_1, twodot4_0, twodot4_1;
    private Runnable runnable2, runnable3, runnable4;
    private Handler handler2, handler3, handler4;
    private LinearLayoutCompat lay_league2, lay_startLeague2, lay_timer_league2;
    private LinearLayoutCompat lay_league3, lay_startLeague3, lay_timer_league3;
    private RelativeLayout lay_league4;
    private LinearLayoutCompat lay_startLeague4, lay_timer_league4;
    private int counterUpdate2, counterUpdate3, counterUpdate4;
    private TextView tv_startLeague2, tv_startLeague3, tv_startLeague4;

    // Counters and split fields for each countdown. Each league has its own set, so the three
    // timers do not share state.
    private int hour, now_5;
    private int now2, end2, end_5, def2, hour2, t2, min2, sec2;
    private int now3, end3, def3, hour3, t3, min3, sec3;
    private int now4, end4, def4, hour4, t4, min4, sec4;
    // Once a flag is true, that league's countdown does not reschedule. Nothing here sets a flag
    // back to false.
    boolean isFinishedLeague2 = false, isFinishedLeague3 = false, isFinishedLeague4 = false;

    // Starts the once-per-second countdown for league 2 toward end2. now2 and end2 are in seconds,
    // as the /3600 and /60 splits assume. Once isFinishedLeague2 is true, the countdown stays
    // stopped, because nothing here resets the flag.
    private void itIsActiveLeague2() {

        def2 = end2 - now2;
        hour2 = 0;
        t2 = 0;
        min2 = 0;
        sec2 = 0;
        counterUpdate2 = 0;
        // The no-argument Handler binds to the calling thread's Looper. This method must therefore
        // run on the UI thread, which the view updates in run() also require.
        handler2 = new Handler();

        runnable2 = new Runnable() {
            @Override
            public void run() {
                try {
                    // now2 is advanced before the difference is taken, so the first tick, one
                    // second after start, already shows end2 - (now2 + 1).
                    now2++;
                    def2 = end2 - now2;

                    // Splits the remaining seconds into parts. For def 3725: hour 1, t 125, min 2,
                    // sec 5, so the label shows 1 hour and 2 minutes.
                    hour2 = def2 / 3600;
                    t2 = def2 % 3600;
                    min2 = t2 / 60;
                    sec2 = t2 % 60;

                    // Only the h2_1 label is used for the text countdown, so the separate digit
                    // and colon views stay hidden on every tick.
                    h2_0.setVisibility(View.GONE);
                    m2_1.setVisibility(View.GONE);
                    m2_0.setVisibility(View.GONE);
                    s2_1.setVisibility(View.GONE);
                    s2_0.setVisibility(View.GONE);
                    twodot2_0.setVisibility(View.GONE);
                    twodot2_1.setVisibility(View.GONE);

                    String timType;

                    if (hour2 > 0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h2_1, List.this);
                        h2_1.setTextColor(Color.BLACK);
                        timType = String.valueOf(hour2) + " ساعت و "
                                + String.valueOf(min2) + " دقیقه";

                    } else if (hour2 == 0) {

                        if (min2 == 0) {
                            timType = String.valueOf(sec2) + " ثانیه";
                        } else {
                            timType = String.valueOf(min2) + " دقیقه";
                        }

                        // Under one hour, the label switches between black and red on alternate
                        // seconds.
                        if (sec2 % 2 == 0) {
                            h2_1.setTextColor(Color.BLACK);
                        } else {
                            h2_1.setTextColor(Color.RED);
                        }
                    } else {
                        timType = "";
                    }

                    h2_1.setText(timType);

                    counterUpdate2++;


                    // This holds only while the remaining time is zero or more. Java's / and %
                    // keep the sign of the dividend, so one negative part appears as soon as now
                    // passes end. For def -5: hour 0, min 0, sec -5, and sec % 10 is -5. The else
                    // branch below then locks the league on the first tick past end.
                    if ((hour2 / 10) >= 0 && (hour2 % 10) >= 0 && (min2 / 10) >= 0 && (min2 % 10) >= 0
                            && (sec2 / 10) >= 0 && (sec2 % 10) >= 0) {

                        if (((now2 - end2) > 0)) {
                            if ((now2 - end2) <= Integer.parseInt(Main.generalInfoModels.get(1).getDet2())
                                    && !isFinishedLeague2) {

                                if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                                    StaticUtils.btnClickAnimate(lay_league2, List.this);

                                    if (handler2 != null) {
                                        handler2.removeCallbacks(runnable2);
                                    }
                                    isFinishedLeague2 = true;


                                    h2_0.setText(" ");
                                    h2_1.setText(" ");
                                    m2_0.setText(" ");
                                    m2_1.setText(" ");
                                    s2_0.setText(" ");
                                    s2_1.setText(" ");
                                    lay_timer_league2.setVisibility(View.INVISIBLE);
                                    lay_league2.setEnabled(false);

                                    tv_startLeague2.setEnabled(false);
                                    lay_startLeague2.setEnabled(false);
                                    tv_startLeague2.setText("قفل شــد");
                                    lay_startLeague2.setBackgroundResource(R.mipmap.locked);
                                }
                            }

                        }
                    } else {

                        StaticUtils.btnClickAnimate(lay_league2, List.this);

                        // In test mode with exitFinishTime set, the lock is skipped and
                        // isFinishedLeague2 stays false. The timer then keeps ticking past end and
                        // repeats the click animation on every tick.
                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                            // The runnable is running at this point, so removeCallbacks only drops
                            // posts that are already queued. The flag set next stops the finally
                            // block from posting again.
                            if (handler2 != null) {
                                handler2.removeCallbacks(runnable2);
                            }
                            isFinishedLeague2 = true;

                            h2_0.setText(" ");
                            h2_1.setText(" ");
                            m2_0.setText(" ");
                            m2_1.setText(" ");
                            s2_0.setText(" ");
                            s2_1.setText(" ");
                            lay_timer_league2.setVisibility(View.INVISIBLE);
                            lay_league2.setEnabled(false);

                            tv_startLeague2.setEnabled(false);
                            lay_startLeague2.setEnabled(false);
                            tv_startLeague2.setText("قفل شــد");
                            lay_startLeague2.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch (Exception ignore) {
                } finally {
                    // The timer reschedules itself only here. If an exception is thrown before
                    // counterUpdate2 is incremented on the first tick, it stays 0 and the
                    // countdown never runs again. On later ticks, swallowed exceptions do not stop
                    // it. Setting isFinishedLeague2 is what ends the loop, because removeCallbacks
                    // cannot cancel a post that happens after it.
                    if (counterUpdate2 != 0 && !isFinishedLeague2) {
                        //و این همان خطی است که باعث شده شمارنده در هر ثانیه یک مرتبه فراخوانی شود و مقادیر جدید دریافت شوند.
                        handler2.postDelayed(runnable2, 1000);
                    }
                }
            }
        };
        // The first tick is delayed one second. Later ticks are posted from the finally block.
        handler2.postDelayed(runnable2, 1000);
    }

    // Same countdown as league 2, using now3, end3 and the third general-info entry. Under one
    // hour, the blink colour is yellow instead of red.
    private void itIsActiveLeague3() {

        def3 = end3 - now3;
        hour3 = 0;
        t3 = 0;
        min3 = 0;
        sec3 = 0;
        counterUpdate3 = 0;
        handler3 = new Handler();

        runnable3 = new Runnable() {
            @Override
            public void run() {
                try {
                    now3++;
                    def3 = end3 - now3;

                    hour3 = def3 / 3600;
                    t3 = def3 % 3600;
                    min3 = t3 / 60;
                    sec3 = t3 % 60;

                    h3_0.setVisibility(View.GONE);
                    m3_1.setVisibility(View.GONE);
                    m3_0.setVisibility(View.GONE);
                    s3_1.setVisibility(View.GONE);
                    s3_0.setVisibility(View.GONE);
                    twodot3_0.setVisibility(View.GONE);
                    twodot3_1.setVisibility(View.GONE);

                    String timType;

                    if (hour3 > 0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h3_1, List.this);
                        h3_1.setTextColor(Color.BLACK);
                        timType = String.valueOf(hour3) + " ساعت و "
                                + String.valueOf(min3) + " دقیقه";

                    } else if (hour3 == 0) {

                        if (min3 == 0) {
                            timType = String.valueOf(sec3) + " ثانیه";
                        } else {
                            timType = String.valueOf(min3) + " دقیقه";
                        }

                        if (sec3 % 2 == 0) {
                            h3_1.setTextColor(Color.BLACK);
                        } else {
                            h3_1.setTextColor(Color.YELLOW);
                        }
                    } else {
                        timType = "";
                    }

                    h3_1.setText(timType);

                    counterUpdate3++;


                    // As with league 2, this is true only while end3 - now3 is zero or more. The
                    // first tick past end3 goes to the else branch.
                    if ((hour3 / 10) >= 0 && (hour3 % 10) >= 0 && (min3 / 10) >= 0 && (min3 % 10) >= 0
                            && (sec3 / 10) >= 0 && (sec3 % 10) >= 0) {

                        if (((now3 - end3) > 0)) {
                            if ((now3 - end3) <= Integer.parseInt(Main.generalInfoModels.get(2).getDet2())
                                    && !isFinishedLeague3) {

                                if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                                    StaticUtils.btnClickAnimate(lay_league3, List.this);

                                    if (handler3 != null) {
                                        handler3.removeCallbacks(runnable3);
                                    }
                                    isFinishedLeague3 = true;

                                    h3_0.setText(" ");
                                    h3_1.setText(" ");
                                    m3_0.setText(" ");
                                    m3_1.setText(" ");
                                    s3_0.setText(" ");
                                    s3_1.setText(" ");
                                    lay_timer_league3.setVisibility(View.INVISIBLE);
                                    lay_league3.setEnabled(false);

                                    tv_startLeague3.setEnabled(false);
                                    tv_startLeague3.setText("قفل شــد");
                                    lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                                    lay_startLeague3.setEnabled(false);

                                    tv_startLeague3.setEnabled(false);

                                }
                            }

                        }
                    } else {

                        StaticUtils.btnClickAnimate(lay_league3, List.this);

                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                            if (handler3 != null) {
                                handler3.removeCallbacks(runnable3);
                            }
                            isFinishedLeague3 = true;

                            h3_0.setText(" ");
                            h3_1.setText(" ");
                            m3_0.setText(" ");
                            m3_1.setText(" ");
                            s3_0.setText(" ");
                            s3_1.setText(" ");
                            lay_timer_league3.setVisibility(View.INVISIBLE);
                            lay_league3.setEnabled(false);

                            tv_startLeague3.setEnabled(false);
                            tv_startLeague3.setText("قفل شــد");
                            lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                            lay_startLeague3.setEnabled(false);

                            tv_startLeague3.setEnabled(false);
                        }
                    }
                } catch (Exception ignore) {
                } finally {
                    // If the first tick throws, counterUpdate3 is still 0 and the countdown stops
                    // for good. Otherwise isFinishedLeague3 alone ends it.
                    if (counterUpdate3 != 0 && !isFinishedLeague3) {
                        //و این همان خطی است که باعث شده شمارنده در هر ثانیه یک مرتبه فراخوانی شود و مقادیر جدید دریافت شوند.
                        handler3.postDelayed(runnable3, 1000);
                    }
                }
            }
        };
        handler3.postDelayed(runnable3, 1000);
    }

    // Same countdown as league 2, using now4, end4 and the fourth general-info entry. Under one
    // hour, the blink colour is yellow.
    private void itIsActiveLeague4() {

        def4 = end4 - now4;
        hour4 = 0;
        t4 = 0;
        min4 = 0;
        sec4 = 0;
        counterUpdate4 = 0;
        handler4 = new Handler();

        runnable4 = new Runnable() {
            @Override
            public void run() {
                try {
                    now4++;
                    def4 = end4 - now4;

                    hour4 = def4 / 3600;
                    t4 = def4 % 3600;
                    min4 = t4 / 60;
                    sec4 = t4 % 60;

                    h4_0.setVisibility(View.GONE);
                    m4_1.setVisibility(View.GONE);
                    m4_0.setVisibility(View.GONE);
                    s4_1.setVisibility(View.GONE);
                    s4_0.setVisibility(View.GONE);
                    twodot4_0.setVisibility(View.GONE);
                    twodot4_1.setVisibility(View.GONE);

                    String timType;

                    if (hour4 > 0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h4_1, List.this);
                        h4_1.setTextColor(Color.BLACK);
                        timType = String.valueOf(hour4) + " ساعت و "
                                + String.valueOf(min4) + " دقیقه";

                    } else if (hour4 == 0) {

                        if (min4 == 0) {
                            timType = String.valueOf(sec4) + " ثانیه";
                        } else {
                            timType = String.valueOf(min4) + " دقیقه";
                        }

                        if (sec4 % 2 == 0) {
                            h4_1.setTextColor(Color.BLACK);
                        } else {
                            h4_1.setTextColor(Color.YELLOW);
                        }
                    } else {
                        timType = "";
                    }

                    h4_1.setText(timType);

                    counterUpdate4++;


                    // True only while end4 - now4 is zero or more. A negative remainder gives a
                    // negative part and leads to the lock branch.
                    if ((hour4 / 10) >= 0 && (hour4 % 10) >= 0 && (min4 / 10) >= 0 && (min4 % 10) >= 0
                            && (sec4 / 10) >= 0 && (sec4 % 10) >= 0) {

                        if (((now4 - end4) > 0)) {
                            if ((now4 - end4) <= Integer.parseInt(Main.generalInfoModels.get(3).getDet2())
                                    && !isFinishedLeague4) {

                                if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                                    StaticUtils.btnClickAnimate(lay_league4, List.this);

                                    if (handler4 != null) {
                                        handler4.removeCallbacks(runnable4);
                                    }
                                    isFinishedLeague4 = true;

                                    h4_0.setText(" ");
                                    h4_1.setText(" ");
                                    m4_0.setText(" ");
                                    m4_1.setText(" ");
                                    s4_0.setText(" ");
                                    s4_1.setText(" ");
                                    lay_timer_league4.setVisibility(View.INVISIBLE);
                                    lay_league4.setEnabled(false);

                                    tv_startLeague4.setEnabled(false);
                                    lay_startLeague4.setEnabled(false);
                                    tv_startLeague4.setText("قفل شــد");
                                    lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                                }
                            }

                        }
                    } else {

                        StaticUtils.btnClickAnimate(lay_league4, List.this);

                        if (!MainActivity.isTest || !MainActivity.exitFinishTime) {

                            if (handler4 != null) {
                                handler4.removeCallbacks(runnable4);
                            }
                            isFinishedLeague4 = true;


                            h4_0.setText(" ");
                            h4_1.setText(" ");
                            m4_0.setText(" ");
                            m4_1.setText(" ");
                            s4_0.setText(" ");
                            s4_1.setText(" ");
                            lay_timer_league4.setVisibility(View.INVISIBLE);
                            lay_league4.setEnabled(false);

                            tv_startLeague4.setEnabled(false);
                            lay_startLeague4.setEnabled(false);
                            tv_startLeague4.setText("قفل شــد");
                            lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch (Exception ignore) {
                } finally {
                    // Rescheduling needs at least one completed update and an unfinished league. A
                    // first-tick exception stops the timer.
                    if (counterUpdate4 != 0 && !isFinishedLeague4) {
                        //و این همان خطی است که باعث شده شمارنده در هر ثانیه یک مرتبه فراخوانی شود و مقادیر جدید دریافت شوند.
                        handler4.postDelayed(runnable4, 1000);
                    }
                }
            }
        };
        handler4.postDelayed(runnable4, 1000);
    }


    // Sets up match 1 from the current clock and the first entry of todayMatchArray. getDet2 must
    // parse as an int, or the NumberFormatException reaches the caller.
    private void configTimer_match1() {

        // The landing animation plays on every call, before the state is chosen.
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timerMatch1);

        // Seconds since midnight. For 14:30:15 this gives 14*3600 + 30*60 + 15 = 52215, which is
        // compared with end_5 on the same scale.
        now_5 = (Main.hour * 3600) + (Main.minute * 60) + (Main.secound);
        end_5 = Integer.parseInt(Main.todayMatchArray.get(0).getDet2());

        // The match is still open when now_5 equals end_5 exactly.
        if (now_5 <= end_5) {

            lay_timerMatch1.setVisibility(View.VISIBLE);
            tv_startMatch1.setEnabled(true);
            tv_startMatch1.setText("شروع");
            lay_startMatch1.setBackgroundResource(R.mipmap.started);
            lay_startMatch1.setEnabled(true);
            // The listener is attached only in the open state. In the closed state, lay_match1 is
            // disabled instead.
            lay_match1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StaticUtils.btnClickAnimate(lay_match1, List.this);
                    startMatch1();
                }
            });
            itIsActiveMatch1();

        } else if (now_5 > end_5) {

            StaticUtils.btnClickAnimate(lay_match1, List.this);
            lay_match1.setEnabled(false);

            // getDet3 chooses the closed label. "0" shows it as locked. "1" shows it as finished
            // and keeps lay_startMatch1 enabled. Any other value leaves the start views unchanged,
            // with only lay_match1 disabled.
            if (Main.todayMatchArray.get(0).getDet3().equals("0")) {

                lay_timerMatch1.setVisibility(View.INVISIBLE);
                tv_startMatch1.setEnabled(false);
                tv_startMatch1.setText("قفل شــد");
                lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                lay_startMatch1.setEnabled(false);

            } else if (Main.todayMatchArray.get(0).getDet3().equals("1")) {

                lay_timerMatch1.setVisibility(View.INVISIBLE);
                tv_startMatch1.setEnabled(false);
                tv_startMatch1.setText("پــایان");
                lay_startMatch1.setBackgroundResource(R.mipmap.finished);
                lay_startMatch1.setEnabled(true);
            }
        }
    }

}
