package elsavia.brain.game.com.quizcraft.activity_match;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import java.text.DecimalFormat;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Exit_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

/**
 * Lists four leagues. Each one's state comes from comparing the current second of the day with
 * that league's end second.
 */
@SuppressWarnings("ALL")
public class List extends ActivityEnhanced implements View.OnClickListener, Frag.CallBackListener {

    ///VARIABLES DECLARATION FOR COUNT DOWN TIMER
    TextView  h1_0, h1_1,
                m1_0, m1_1,  s1_0, s1_1,
                twodot1_0, twodot1_1;
    private LinearLayoutCompat lay_league1,lay_league2,lay_league3,lay_timer_league1,lay_timer_league2,lay_timer_league3,lay_startLeague1,lay_startLeague2,lay_startLeague3;
    private RelativeLayout lay_league4;
    private LinearLayoutCompat lay_startLeague4,lay_timer_league4;
    private TextView tv_startLeague1,tv_startLeague2,tv_startLeague3;
    private TextView tv_startLeague4;

    /**
     * The now and end values are seconds since midnight.
     */
    private int hour,now1,now2,now3,now4,end1,end2,end3,def1,hour1,min1,sec1,t1;
    private int end4;
    private Handler handler,handler1,handler2,handler3,handler4;
    private Handler handlerMatch1,handlerMatch2;
    private int counterUpdate1;
    private Runnable runnableMatch1,runnableMatch2;
    private Runnable runnable,runnable1,runnable2,runnable3,runnable4;
    int backPress = 0;
    /**
     * Groups digits in threes. For example, 1234567 becomes "1,234,567".
     */
    private DecimalFormat df = new DecimalFormat("###,###,###");
    private TextView tv_givePrize1,tv_givePrize2,tv_givePrize3,tv_givePrize4;
    /**
     * Set once the league 1 countdown locks the league, which stops further ticks.
     */
    boolean isFinishedLeague1 = false;

    public class MyExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself on its first broadcast, so each registration handles
            // exactly one reply. Every back press registers a fresh one.
            context.unregisterReceiver(this);
            if (intent.getStringExtra("RESPONCE").compareTo("yes") == 0)
                finishAffinity();
        }
    }
    MyExitReceiver myExitReceiver;
    private IntentFilter intentFilter10;

    @Override
    public void onBackPressed() {
        // The default back handling runs first. All pending timer callbacks are then removed so no
        // tick updates views after leaving.
        super.onBackPressed();
        if (handler!=null)handler.removeCallbacks(runnable);
        if (handler1!=null)handler1.removeCallbacks(runnable1);
        if (handler2!=null)handler2.removeCallbacks(runnable2);
        if (handler3!=null)handler3.removeCallbacks(runnable3);
        if (handler4!=null)handler4.removeCallbacks(runnable4);

        if (handlerMatch1!=null)handlerMatch1.removeCallbacks(runnableMatch1);
        if (handlerMatch2!=null)handlerMatch2.removeCallbacks(runnableMatch2);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPress++;
            if (backPress==1){
                // The counter is reset as soon as it reaches 1, so every back press shows the exit
                // dialog.
                backPress = 0;
                myExitReceiver = new MyExitReceiver();
                intentFilter10 = new IntentFilter("EXIT");
                // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from inside this
                // app.
                ContextCompat.registerReceiver(this, myExitReceiver, intentFilter10, ContextCompat.RECEIVER_NOT_EXPORTED);
                MainActivity.isFirstInMain = 0;
                try {
                    FragmentManager manager = getSupportFragmentManager();
                    Exit_DF dialogFrag = new Exit_DF();
                    if (manager != null) {
                        dialogFrag.show(manager, "Dialof Fragment");
                    }
                } catch (Exception e){}
            }
        }
        return false;
    }


    ////CONFIG TIMER LEAGUE 1:
    private void configTimer_league1() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league1);
        // Seconds since midnight. For example, 14:30:05 gives 14*3600 + 30*60 + 5 = 52205. end1
        // must be in the same unit for the comparison to hold.
        now1 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        // A non-numeric det2 makes parseInt throw NumberFormatException.
        end1 = Integer.parseInt(Main.qPictorialModelArray.get(0).getDet2());
        // The league stays open up to and including the end second. The two branches cover every
        // case, so exactly one runs.
        if (now1<=end1) {
            lay_timer_league1.setVisibility(View.VISIBLE);
            tv_startLeague1.setEnabled(true);
            tv_startLeague1.setText("\u0634\u0631\u0648\u0639");
            lay_startLeague1.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague1.setEnabled(true);
            tv_givePrize1.setVisibility(View.GONE);
            // The click listener is attached only while the league is open. A closed league keeps
            // whatever listener it had before.
            lay_league1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_league1, List.this);
                    startLeague1();

                }
            });
            itIsActiveLeague1();
        }
        else if (now1>end1) {
            StaticUtils.btnClickAnimate(lay_league1, this);
            lay_league1.setEnabled(false);
            // The prize view is shown only in test mode.
            if (MainActivity.isTest) tv_givePrize1.setVisibility(View.VISIBLE);
            else tv_givePrize1.setVisibility(View.GONE);
            // det3 "0" shows the locked state and "1" the finished state. Any other value leaves
            // the label and background as they were.
            if (Main.qPictorialModelArray.get(0).getDet3().equals("0")){
                lay_timer_league1.setVisibility(View.INVISIBLE);
                tv_startLeague1.setEnabled(false);
                tv_startLeague1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague1.setBackgroundResource(R.mipmap.locked);
                lay_startLeague1.setEnabled(false);
            }
            else if (Main.qPictorialModelArray.get(0).getDet3().equals("1")){
                lay_timer_league1.setVisibility(View.INVISIBLE);
                tv_startLeague1.setEnabled(false);
                tv_startLeague1.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague1.setBackgroundResource(R.mipmap.finished);
                lay_startLeague1.setEnabled(true);
                if (MainActivity.isTest) tv_givePrize1.setVisibility(View.VISIBLE);
                else tv_givePrize1.setVisibility(View.GONE);
            }
        }
    }


    ////CONFIG TIMER LEAGUE 2:
    private void configTimer_league2() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league2);
        now2 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        end2 = Integer.parseInt(Main.pPictorialModelArray.get(0).getDet2());
        if (now2<=end2) {
            lay_timer_league2.setVisibility(View.VISIBLE);
            tv_startLeague2.setEnabled(true);
            tv_startLeague2.setText("\u0634\u0631\u0648\u0639");
            lay_startLeague2.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague2.setEnabled(true);
            tv_givePrize2.setVisibility(View.GONE);
            lay_league2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_league2, List.this);
                    startLeague2();
                }
            });
            itIsActiveLeague2();
        }
        else if (now2>end2) {
            lay_league2.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league2, this);
            if (MainActivity.isTest) tv_givePrize2.setVisibility(View.VISIBLE);
            else tv_givePrize2.setVisibility(View.GONE);

            if (Main.pPictorialModelArray.get(0).getDet3().equals("0")){
                lay_timer_league2.setVisibility(View.INVISIBLE);
                tv_startLeague2.setEnabled(false);
                tv_startLeague2.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague2.setBackgroundResource(R.mipmap.locked);
                lay_startLeague2.setEnabled(false);
            }
            else if (Main.pPictorialModelArray.get(0).getDet3().equals("1")){
                lay_timer_league2.setVisibility(View.INVISIBLE);
                tv_startLeague2.setEnabled(false);
                tv_startLeague2.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague2.setBackgroundResource(R.mipmap.finished);
                lay_startLeague2.setEnabled(true);
                if (MainActivity.isTest) tv_givePrize2.setVisibility(View.VISIBLE);
                else tv_givePrize2.setVisibility(View.GONE);
            }
        }
    }


    ///CONFIG TIMER LEAGUE 3:
    private void configTimer_league3() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league3);
        now3 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        end3 = Integer.parseInt(Main.fPictorialModelArray.get(0).getDet2());
        if (now3<=end3) {
            lay_timer_league3.setVisibility(View.VISIBLE);
            tv_startLeague3.setEnabled(true);
            tv_startLeague3.setText("\u0634\u0631\u0648\u0639");
            lay_startLeague3.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague3.setEnabled(true);
            tv_givePrize3.setVisibility(View.GONE);
            lay_league3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_league3, List.this);
                    startLeague3();

                }
            });
            itIsActiveLeague3();
        }
        else if (now3>end3) {
            lay_league3.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league3, this);
            if (MainActivity.isTest) tv_givePrize3.setVisibility(View.VISIBLE);
            else tv_givePrize3.setVisibility(View.GONE);
            if (Main.fPictorialModelArray.get(0).getDet3().equals("0")){
                lay_timer_league3.setVisibility(View.INVISIBLE);
                tv_startLeague3.setEnabled(false);
                tv_startLeague3.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague3.setBackgroundResource(R.mipmap.locked);
                lay_startLeague3.setEnabled(false);
            }
            else if (Main.fPictorialModelArray.get(0).getDet3().equals("1")){
                lay_timer_league3.setVisibility(View.INVISIBLE);
                tv_startLeague3.setEnabled(false);
                tv_startLeague3.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague3.setBackgroundResource(R.mipmap.finished);
                lay_startLeague3.setEnabled(true);
                if (MainActivity.isTest) tv_givePrize3.setVisibility(View.VISIBLE);
                else tv_givePrize3.setVisibility(View.GONE);
            }
        }
    }

    ///CONFIG TIMER LEAGUE 4:
    private void configTimer_league4() {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timer_league4);
        now4 = Main.hour * 3600 + Main.minute * 60 + Main.secound;
        // League 4 reads index 3 of leagueModelArray, while leagues 1 to 3 read index 0 of their
        // own arrays.
        end4 = Integer.parseInt(Main.leagueModelArray.get(3).getDet2());
        if (now4<=end4) {
            lay_timer_league4.setVisibility(View.VISIBLE);
            tv_startLeague4.setEnabled(true);
            tv_startLeague4.setText("\u0634\u0631\u0648\u0639");
            lay_startLeague4.setBackgroundResource(R.mipmap.started_league);
            lay_startLeague4.setEnabled(true);
            tv_givePrize4.setVisibility(View.GONE);

            lay_league4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate(lay_league4, List.this);
                    startLeague4();
                }
            });
            itIsActiveLeague4();
        }
        else if (now4>end4) {
            lay_league4.setEnabled(false);
            StaticUtils.btnClickAnimate(lay_league4, this);
            if (MainActivity.isTest) tv_givePrize4.setVisibility(View.VISIBLE);
            else tv_givePrize4.setVisibility(View.GONE);
            if (Main.leagueModelArray.get(3).getDet3().equals("0")){
                lay_timer_league4.setVisibility(View.INVISIBLE);
                tv_startLeague4.setEnabled(false);
                tv_startLeague4.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                lay_startLeague4.setBackgroundResource(R.mipmap.locked);
                lay_startLeague4.setEnabled(false);
                tv_startLeague4.setEnabled(false);
            }
            else if (Main.leagueModelArray.get(3).getDet3().equals("1")){
                lay_timer_league4.setVisibility(View.INVISIBLE);
                tv_startLeague4.setEnabled(false);
                tv_startLeague4.setText("\u067e\u0640\u0640\u0627\u06cc\u0627\u0646");
                lay_startLeague4.setBackgroundResource(R.mipmap.finished);
                lay_startLeague4.setEnabled(true);
                if (MainActivity.isTest) tv_givePrize4.setVisibility(View.VISIBLE);
                else tv_givePrize4.setVisibility(View.GONE);
            }
        }
    }


    ///COUNT DOWN TIMER IF IT IS ACTIVE
    private void itIsActiveLeague1() {
        // Seconds left until league 1 ends.
        def1 = end1 - now1;
        hour1 = 0;
        t1 = 0;
        min1 = 0;
        sec1 = 0;
        counterUpdate1 = 0;
        // A new Handler is bound to the calling thread's looper and replaces any earlier handler1
        // reference.
        handler1 = new Handler();
        runnable1 = new Runnable() {
            @Override
            public void run() {
                try {
                    // The time is advanced by one per tick, not reread from Main, so the countdown
                    // continues from the value taken in configTimer_league1.
                    now1++;
                    def1 = end1 - now1;
                    // Splits the remaining seconds into parts. For example, def1 = 3725 gives
                    // hour1 = 1, t1 = 125, min1 = 2 and sec1 = 5.
                    hour1 = def1/3600;
                    t1 = def1%3600;
                    min1 = t1/60;
                    sec1 = t1%60;

                    // All digit views except h1_1 are hidden, and h1_1 carries the whole text.
                    h1_0.setVisibility(View.GONE);
                    m1_1.setVisibility(View.GONE);
                    m1_0.setVisibility(View.GONE);
                    s1_1.setVisibility(View.GONE);
                    s1_0.setVisibility(View.GONE);
                    twodot1_0.setVisibility(View.GONE);
                    twodot1_1.setVisibility(View.GONE);

                    String textTime = "";
                    // Over an hour, the text shows hours and minutes. Under an hour, it shows
                    // minutes, or seconds once fewer than 60 remain.
                    if (hour1>0) {
                        StaticUtils.btnClickAnimateNoSoundNoVib(h1_1, List.this);
                        h1_1.setTextColor(Color.BLACK);
                        textTime = String.valueOf(hour1) +" \u0633\u0627\u0639\u062a \u0648 " + String.valueOf(min1) + " \u062f\u0642\u06cc\u0642\u0647";
                    }
                    else if (hour1 == 0){
                        if (min1 == 0) textTime =  String.valueOf(sec1) + " \u062b\u0627\u0646\u06cc\u0647";
                        else textTime = String.valueOf(min1) + " \u062f\u0642\u06cc\u0642\u0647";
                        // Under an hour, the text alternates black and red each second.
                        if (sec1 % 2 == 0){
                            h1_1.setTextColor(Color.BLACK);
                        }
                        else {
                            h1_1.setTextColor(Color.RED);
                        }
                    }

                    h1_1.setText(textTime);

                    counterUpdate1++;
                    if (hour1/10>=0 && hour1%10>=0 && min1/10>=0 && min1%10>=0 && sec1/10>=0 && sec1%10>=0){
                        // Locks the league only while now1 is past end1 by no more than the number
                        // parsed from the first generalInfoModels entry. In test mode with
                        // exitFinishTime set, the timer keeps running instead.
                        if (now1 - end1 > 0 && ((now1 - end1) <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2())) && !isFinishedLeague1 && !(MainActivity.isTest && MainActivity.exitFinishTime)) {
                            StaticUtils.btnClickAnimate(lay_league1, List.this);
                            if (handler1 != null) handler1.removeCallbacks(runnable1);
                            isFinishedLeague1 = true;
                            h1_0.setText(" ");
                            h1_1.setText(" ");
                            m1_0.setText(" ");
                            m1_1.setText(" ");
                            s1_0.setText(" ");
                            s1_1.setText(" ");
                            lay_timer_league1.setVisibility(View.INVISIBLE);
                            lay_league1.setEnabled(false);
                            tv_startLeague1.setEnabled(false);
                            lay_startLeague1.setEnabled(false);
                            tv_startLeague1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague1.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                    else{
                        // Java division and remainder keep the sign, so any negative def1 leaves
                        // at least one part below zero and lands here. For example, def1 = -5
                        // gives sec1 = -5 and def1 = -3600 gives hour1 = -1. This branch therefore
                        // runs once end1 has passed.
                        StaticUtils.btnClickAnimate(lay_league1, List.this);
                        if (!(MainActivity.isTest && MainActivity.exitFinishTime)) {
                            if (handler1 != null) handler1.removeCallbacks(runnable1);
                            isFinishedLeague1 = true;
                            h1_0.setText(" ");
                            h1_1.setText(" ");
                            m1_0.setText(" ");
                            m1_1.setText(" ");
                            s1_0.setText(" ");
                            s1_1.setText(" ");
                            lay_timer_league1.setVisibility(View.INVISIBLE);
                            lay_league1.setEnabled(false);
                            tv_startLeague1.setEnabled(false);
                            lay_startLeague1.setEnabled(false);
                            tv_startLeague1.setText("\u0642\u0641\u0644 \u0634\u0640\u0640\u062f");
                            lay_startLeague1.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch (Exception e) {
                    // errors are ignored; the next tick is still scheduled below
                } finally {
                    // Rescheduling sits in finally so a tick that throws still posts the next one.
                    // It stops once isFinishedLeague1 is set, and needs counterUpdate1 to have
                    // been incremented at least once.
                    if (counterUpdate1 != 0 && !isFinishedLeague1) {
                        handler1.postDelayed(runnable1, 1000);
                    }
                }
            }
        };
        // The first tick runs one second after the countdown starts.
        handler1.postDelayed(runnable1, 1000);
    }
}
