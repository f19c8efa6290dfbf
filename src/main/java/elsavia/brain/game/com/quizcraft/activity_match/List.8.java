package elsavia.brain.game.com.quizcraft.activity_match;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import elsavia.brain.game.com.quizcraft.ActivityEnhanced;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;

public class List extends ActivityEnhanced implements View.OnClickListener , Frag.CallBackListener {

    // [1] - Declaring variables and instance objects ----------------------------------------------
    //matches 1 and 2
    LinearLayoutCompat lay_match1 , lay_match2 , lay_timerMatch1 , lay_timerMatch2 , lay_startMatch1 , lay_startMatch2 ;
    TextView tv_startMatch1 , tv_startMatch2 , h1_5 , h0_5 , m1_5 , m0_5 , s1_5 , s0_5 , twodot0_5 , twodot1_5 ,
    h1_6 , h0_6 , m1_6 , m0_6 , s1_6 , s0_6 , twodot0_6 , twodot1_6 ;
    private Runnable runnableMatch1 , runnableMatch2 ;
    /**
     * The now, end and def values are in seconds of the day. The hour, min and sec values are
     * derived from def on each tick.
     */
    private int now_5 , end_5 , def_5 , hour_5 , t_5 , min_5 , sec_5 , counterUpdate_5 , now_6 , end_6 , def_6 , hour_6 , t_6 , min_6 , sec_6 , counterUpdate_6 ;
    private Handler handlerMatch1 ,  handlerMatch2 ;
    /**
     * Once true, the matching runnable no longer posts itself again.
     */
    boolean isFinishedMatch1 = false , isFinishedMatch2 = false ;

    //the others
    private int hour ;

    // [FINISH] - Declaring variables and instance objects -----------------------------------------

    /**
     *
     * * * * * * * * * * * * * * * Match II * * * * * * * * * * * * * * * *
     *
     */
    //This method is used for configuring the matchII timer view and activating user permission to start matchII
    private void configTimer_match2()
    {
        YoYo.with(Techniques.Landing).duration(150).playOn(lay_timerMatch2);
        // Seconds since midnight. For example, 14:30:15 gives 14*3600 + 30*60 + 15 = 52215.
        now_6 = ( Main.hour * 3600 ) + ( Main.minute * 60 ) + Main.secound ;
        // Must be a decimal integer in the same seconds-of-day units. parseInt throws
        // NumberFormatException otherwise, and nothing here catches it.
        end_6 = Integer.parseInt( Main.todayMatchArray.get(1).getDet2() ) ;
        // Equal to the end second still counts as open.
        if ( now_6 <= end_6 )
        {//Still open
            lay_timerMatch2.setVisibility(View.VISIBLE);
            tv_startMatch2.setEnabled(true);
            tv_startMatch2.setText("شروع");
            lay_startMatch2.setBackgroundResource(R.mipmap.started);
            lay_startMatch2.setEnabled(true);
            // The click listener is set only while the match is open.
            lay_match2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtils.btnClickAnimate( lay_match2 , List.this );
                    startMatch2();
                }
            });
            itIsActiveMatch2();
        } else if ( now_6 > end_6 )
        { // After finish
           StaticUtils.btnClickAnimate( lay_match2 , this );
            lay_match2.setEnabled(false);
            // A det3 value other than "0" or "1" leaves the start button as it is and only
            // disables lay_match2.
            if ( Main.todayMatchArray.get(1).getDet3().equals("0"))
            { //lock
                lay_timerMatch2.setVisibility(View.INVISIBLE);
                tv_startMatch2.setEnabled(false);
                tv_startMatch2.setText("قفل شــد");
                lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                lay_startMatch2.setEnabled(false);
            } else if ( Main.todayMatchArray.get(1).getDet3().equals("1"))
            { //active and finished
                lay_timerMatch2.setVisibility(View.INVISIBLE);
                tv_startMatch2.setEnabled(false);
                tv_startMatch2.setText("پــایان");
                lay_startMatch2.setBackgroundResource(R.mipmap.finished);
                // Unlike the locked state, the start layout stays enabled when finished.
                lay_startMatch2.setEnabled(true);
            }
        }
    }

    /** This method is used to run the countdown of match I
     */
    private void itIsActiveMatch1()
    {
        // now_5 and end_5 must already hold seconds of the day before this is called.
        def_5 = end_5 - now_5 ;
        hour_5 = 0 ;
        t_5 = 0 ;
        min_5 = 0 ;
        sec_5 = 0;
        counterUpdate_5 = 0 ;
        //Handler
        handlerMatch1 = new Handler() ;
        //Runnable
        runnableMatch1 = new Runnable() {
            public void run() {
                try {
                    // Remaining time moves one second per tick, not from the clock, so any late
                    // delivery of the post makes the display lag behind real time.
                    now_5 ++ ;
                    def_5 = end_5 - now_5 ;
                    // Worked example: def_5 = 3725 gives hour 1, t 125, min 2, sec 5, shown as
                    // hours and minutes. Under an hour only minutes show, and under a minute only
                    // seconds.
                    hour_5 = def_5 / 3600 ;
                    t_5 = def_5 % 3600 ;
                    min_5 = t_5 / 60 ;
                    sec_5 = t_5 % 60 ;
                    String w = "";
                    h0_5.setVisibility(View.GONE);
                    m1_5.setVisibility(View.GONE);
                    m0_5.setVisibility(View.GONE);
                    s1_5.setVisibility(View.GONE);
                    s0_5.setVisibility(View.GONE);
                    twodot0_5.setVisibility(View.GONE);
                    twodot1_5.setVisibility(View.GONE);
                    if ( hour_5 > 0 ){
                        h1_5.setTextColor(Color.BLACK);
                        w = String.valueOf(hour_5) + " ساعت و " +  String.valueOf(min_5) +  " دقیقه";
                    } else if ( hour_5 == 0 ) {
                        if ( min_5 == 0 ) {
                            w = String.valueOf(sec_5) + " ثانیه";
                        } else {
                            w = String.valueOf(min_5) +  " دقیقه";
                        }
                        // The label blinks black and yellow on even and odd seconds, but only in
                        // the last hour.
                        if ( sec_5 % 2 == 0 ){
                            h1_5.setTextColor(Color.BLACK);
                        }  else {
                            h1_5.setTextColor(Color.YELLOW);
                        }
                    }
                    h1_5.setText(w);
                    counterUpdate_5 ++ ;
                    // This holds only while def_5 is zero or more: Java's / and % keep the sign of
                    // a negative dividend, so one second past the end gives sec_5 = -1 and any
                    // negative remainder fails a %10 check.
                    if ( hour_5/10 >= 0 &&  hour_5%10 >= 0 && min_5/10 >= 0  && min_5%10 >= 0  && sec_5/10 >= 0  && sec_5%10 >= 0  ) {//time remaining
                        if ( now_5 - end_5 > 0 && ( ( now_5 - end_5 ) <= Integer.parseInt(Main.generalInfoModels.get(0).getDet2()) ) && !isFinishedMatch1 && !( MainActivity.isTest && MainActivity.exitFinishTime ) )
                        {
                           StaticUtils.btnClickAnimate( lay_match1 , List.this );
                           if ( handlerMatch1 != null )
                           {
                               handlerMatch1.removeCallbacks( runnableMatch1 );
                           }
                            isFinishedMatch1 = true ;
                            h1_5.setText(" ");
                            h1_5.setText(" ");
                            m1_5.setText(" ");
                            m1_5.setText(" ");
                            s1_5.setText(" ");
                            s1_5.setText(" ");
                            lay_timerMatch1.setVisibility(View.INVISIBLE);
                            lay_match1.setEnabled(false);
                            tv_startMatch1.setEnabled(false);
                            lay_startMatch1.setEnabled(false);
                            tv_startMatch1.setText("قفل شــد");
                            lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                        }
                    } else { //time finished
                        StaticUtils.btnClickAnimate( lay_match1 , List.this );
                        // With isTest and exitFinishTime both set, nothing is stopped. The
                        // runnable keeps posting itself and shows negative values past the end.
                        if ( !( MainActivity.isTest && MainActivity.exitFinishTime ) )
                        {//test is not active
                            if ( handlerMatch1 != null )
                            {
                                handlerMatch1.removeCallbacks(runnableMatch1);
                            }
                            // This must be set before the finally block runs. removeCallbacks only
                            // drops pending posts, and finally would post the runnable again if
                            // this were still false.
                            isFinishedMatch1 = true ;
                            h1_5.setText(" ");
                            h1_5.setText(" ");
                            m1_5.setText(" ");
                            m1_5.setText(" ");
                            s1_5.setText(" ");
                            s1_5.setText(" ");
                            lay_timerMatch1.setVisibility(View.INVISIBLE);
                            lay_match1.setEnabled(false);
                            tv_startMatch1.setEnabled(false);
                            lay_startMatch1.setEnabled(false);
                            tv_startMatch1.setText("قفل شــد");
                            lay_startMatch1.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch ( Exception e ) {
                } finally {
                    // If the first tick throws before counterUpdate_5 is incremented, the timer is
                    // not posted again and the countdown stops for good. The empty catch hides
                    // every exception, so this block alone decides whether ticking goes on.
                    if ( counterUpdate_5 != 0 ){//Don't remove
                        if ( !isFinishedMatch1)
                        {
                            handlerMatch1.postDelayed(runnableMatch1, 1000);
                        }
                    }
                }
            }

        };
        // The handler is bound to the calling thread's Looper, and the runnable touches views, so
        // this must be called on the UI thread. The first update comes one second later, with
        // now_5 already one ahead.
        handlerMatch1.postDelayed(runnableMatch1, 1000);
    }

    /** This method is used by configTimer_match2 to activate the match II
     */
    private void itIsActiveMatch2()
    {
        // This mirrors itIsActiveMatch1, using the _6 fields and generalInfoModels.get(1).
        // configTimer_match2 sets now_6 and end_6 first. Keep both methods in step when changing
        // either.
        def_6 = end_6 - now_6 ;
        hour_6 = 0 ;
        t_6 = 0 ;
        min_6 = 0 ;
        sec_6 = 0;
        counterUpdate_6 = 0 ;
        //Handler
        handlerMatch2 = new Handler() ;
        //Runnable
        runnableMatch2 = new Runnable() {
            public void run() {
                try {
                    now_6 ++ ;
                    def_6 = end_6 - now_6 ;
                    hour_6 = def_6 / 3600 ;
                    t_6 = def_6 % 3600 ;
                    min_6 = t_6 / 60 ;
                    sec_6 = t_6 % 60 ;
                    String w = "";
                    h0_6.setVisibility(View.GONE);
                    m1_6.setVisibility(View.GONE);
                    m0_6.setVisibility(View.GONE);
                    s1_6.setVisibility(View.GONE);
                    s0_6.setVisibility(View.GONE);
                    twodot0_6.setVisibility(View.GONE);
                    twodot1_6.setVisibility(View.GONE);
                    if ( hour_6 > 0 ){
                        h1_6.setTextColor(Color.BLACK);
                        w = String.valueOf(hour_6) + " ساعت و " +  String.valueOf(min_6) +  " دقیقه";
                    } else if ( hour_6 == 0 ) {
                        if ( min_6 == 0 ) {
                            w = String.valueOf(sec_6) + " ثانیه";
                        } else {
                            w = String.valueOf(min_6) +  " دقیقه";
                        }
                        if ( sec_6 % 2 == 0 ){
                            h1_6.setTextColor(Color.BLACK);
                        }  else {
                            h1_6.setTextColor(Color.YELLOW);
                        }
                    }
                    h1_6.setText(w);
                    counterUpdate_6 ++ ;
                    if ( hour_6/10 >= 0 &&  hour_6%10 >= 0 && min_6/10 >= 0  && min_6%10 >= 0  && sec_6/10 >= 0  && sec_6%10 >= 0  ) {//time remaining
                        if ( now_6 - end_6 > 0 && ( ( now_6 - end_6 ) <= Integer.parseInt(Main.generalInfoModels.get(1).getDet2()) ) && !isFinishedMatch2 && !( MainActivity.isTest && MainActivity.exitFinishTime ) )
                        {
                           StaticUtils.btnClickAnimate( lay_match2 , List.this );
                           if ( handlerMatch2 != null )
                           {
                               handlerMatch2.removeCallbacks( runnableMatch2 );
                           }
                            isFinishedMatch2 = true ;
                            h1_6.setText(" ");
                            h1_6.setText(" ");
                            m1_6.setText(" ");
                            m1_6.setText(" ");
                            s1_6.setText(" ");
                            s1_6.setText(" ");
                            lay_timerMatch2.setVisibility(View.INVISIBLE);
                            lay_match2.setEnabled(false);
                            tv_startMatch2.setEnabled(false);
                            lay_startMatch2.setEnabled(false);
                            tv_startMatch2.setText("قفل شــد");
                            lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                        }
                    } else { //time finished
                        StaticUtils.btnClickAnimate( lay_match2 , List.this );
                        if ( !( MainActivity.isTest && MainActivity.exitFinishTime ) )
                        {//test is not active
                            if ( handlerMatch2 != null )
                            {
                                handlerMatch2.removeCallbacks(runnableMatch2);
                            }
                            // This is set before finally runs so the runnable is not posted again.
                            isFinishedMatch2 = true ;
                            h1_6.setText(" ");
                            h1_6.setText(" ");
                            m1_6.setText(" ");
                            m1_6.setText(" ");
                            s1_6.setText(" ");
                            s1_6.setText(" ");
                            lay_timerMatch2.setVisibility(View.INVISIBLE);
                            lay_match2.setEnabled(false);
                            tv_startMatch2.setEnabled(false);
                            lay_startMatch2.setEnabled(false);
                            tv_startMatch2.setText("قفل شــد");
                            lay_startMatch2.setBackgroundResource(R.mipmap.locked);
                        }
                    }
                } catch ( Exception e ) {
                } finally {
                    // As in match I, a throw on the first tick before counterUpdate_6 is
                    // incremented stops this countdown for good.
                    if ( counterUpdate_6 != 0 ){//Don't remove
                        if ( !isFinishedMatch2)
                        {
                            handlerMatch2.postDelayed(runnableMatch2, 1000);
                        }
                    }
                }
            }

        };
        handlerMatch2.postDelayed(runnableMatch2, 1000);
    }


}
