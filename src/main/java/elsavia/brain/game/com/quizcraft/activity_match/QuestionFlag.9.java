package elsavia.brain.game.com.quizcraft.activity_match;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.makeramen.roundedimageview.RoundedImageView;

import elsavia.brain.game.com.quizcraft.Hawk;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Frag;
import elsavia.brain.game.com.quizcraft.model_match.QuestionModel;

/**
 * Quiz screen for one match question. Timers on the main thread count the question down, mark the
 * chosen answer, blink the right one, show the result and then bring up the next question.
 */
public class QuestionFlag extends AppCompatActivity implements View.OnClickListener, Frag.CallBackListener {
    QuestionModel questionModel;

    private LinearLayoutCompat lay_afarinBarTo;
    private LinearLayoutCompat progressBack;
    private RelativeLayout lay_pictorial;
    private LinearLayoutCompat lay_answer;
    private LinearLayoutCompat lay_pic;
    private ObjectAnimator objectAnimator1;

    Handler handler_1500, handler_time, handler_500, handler_result_1000, handler_150;
    private TextView tv_time, tv_question, tv_answer1, tv_answer2, tv_answer3, tv_answer4, tv_questionPictorial, tv_timer3;
    private RoundedImageView iv_pic1_, iv_pic2_, iv_pic3_, iv_pic4_;
    Runnable runnable_1500, runnable_time, runnable_500, runnable_result_1000, runnable_150;


    /**
     * lockPage is true from the moment an answer is tapped until the result layout is shown, so
     * later taps are ignored.
     */
    boolean questinTimerFalg = false, result3Timer = false, lockPage = false, isGreen = true;

    int blipCounter = 0;
    int rightAnswer;

    private String matchType = "Match";
    private int matchTime = 10;
    private boolean backPressed = false;
    /**
     * time_question starts equal to matchTime. time_result 4 gives result ticks showing 3, 2, 1,
     * 0, so the next question appears about four seconds after the countdown starts.
     */
    int time_question = 10, userAnswer = 1, time_result = 4;

    private void config_handlers() {
        // Question countdown, ticking once per second
        handler_time = new Handler();
        runnable_time = new Runnable() {
            @Override
            public void run() {

                try {
                    // This decrements before the value is shown, so a start of 10 first shows 9
                    // one second after the timer starts.
                    time_question--;

                    // Tick sounds are skipped after back is pressed. They also play only while the
                    // "VIB" setting is on, which defaults to true.
                    if (!backPressed) {
                        // Values above 3 use clock0. The last ticks, 3 down to 0, use clock2.
                        if (time_question > 3) {
                            if (Hawk.get("VIB", true))
                                MainActivity.s.playShortResource(R.raw.clock0);
                        }
                        else {
                            if (Hawk.get("VIB", true))
                                MainActivity.s.playShortResource(R.raw.clock2);
                         }
                    }
                    tv_time.setText(String.valueOf(time_question));
                    if (time_question == 0) {
                        // An answer of 0 marks a timeout, since a tap only ever sets 1 to 4.
                        userAnswer = 0;
                        // Clearing the flag stops the finally block from posting another tick.
                        questinTimerFalg = false;

                        if(handler_time != null)
                            handler_time.removeCallbacks(runnable_time);
                        animate_question_zoomout();
                        config_result_lay();
                        animate_result_zoomin();

                        // The timeout path skips the click delays, so the page is unlocked here as
                        // soon as the result is shown.
                        lockPage = false;

                    } else if (time_question == 3)
                        progressBack.setBackgroundResource(R.drawable.red);

                } catch (Exception e) {
                } finally {
                    // This reposts even after a swallowed exception, so one failed tick does not
                    // stop the countdown.
                    if (questinTimerFalg)
                        handler_time.postDelayed(runnable_time, 1000);
                }
            }
        };

        // Highlights the right answer, then starts the blinking
        handler_500 = new Handler();
        runnable_500 = new Runnable() {
            @Override
            public void run() {

                // Only right answers 1 to 4 are highlighted. Any other value highlights nothing,
                // but the blinking is still scheduled.
                if (questionModel.getRightAnswer() == 1)
                    if (matchType.equals("FPictorial")) {
                        StaticUtils.btnClickAnimate(iv_pic1_, QuestionFlag.this);
                        iv_pic1_.setBackgroundResource(R.drawable.green800);
                    } else {
                        StaticUtils.btnClickAnimate(tv_answer1, QuestionFlag.this);
                        tv_answer1.setBackgroundResource(R.drawable.green800);
                    }
                else if (questionModel.getRightAnswer() == 2)
                    if (matchType.equals("FPictorial")) {
                        StaticUtils.btnClickAnimate(iv_pic2_, QuestionFlag.this);
                        iv_pic2_.setBackgroundResource(R.drawable.green800);
                    } else {
                        tv_answer2.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer2, QuestionFlag.this);
                    }
                else if (questionModel.getRightAnswer() == 3)
                    if (matchType.equals("FPictorial")) {
                        StaticUtils.btnClickAnimate(iv_pic3_, QuestionFlag.this);
                        iv_pic3_.setBackgroundResource(R.drawable.green800);
                    } else {
                        tv_answer3.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer3, QuestionFlag.this);
                    }
                else if (questionModel.getRightAnswer() == 4)
                    if (matchType.equals("FPictorial")) {
                        StaticUtils.btnClickAnimate(iv_pic4_, QuestionFlag.this);
                        iv_pic4_.setBackgroundResource(R.drawable.green800);
                    } else {
                        tv_answer4.setBackgroundResource(R.drawable.green800);
                        StaticUtils.btnClickAnimate(tv_answer4, QuestionFlag.this);
                    }

                // The blinking starts 100 ms after the highlight. With the click delay of 500 ms,
                // the blinks run from 600 ms to 1100 ms, which is before the result switch at 1500
                // ms.
                handler_150.postDelayed(runnable_150, 100);

            }
        };

        // Blinks the right answer six times
        handler_150 = new Handler();
        runnable_150 = new Runnable() {
            @Override
            public void run() {

                try {
                    // Each run swaps the colour once, and six runs are made. On text answers that
                    // gives blue, green, blue, green, blue, green, ending on green800.
                    blipCounter++;
                    if (isGreen) {

                        if (questionModel.getRightAnswer() == 1)
                            if (matchType.equals("FPictorial"))
                                iv_pic1_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer1.setBackgroundResource(R.drawable.blue500);
                        else if (questionModel.getRightAnswer() == 2)
                            if (matchType.equals("FPictorial"))
                                iv_pic2_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer2.setBackgroundResource(R.drawable.blue500);
                        else if (questionModel.getRightAnswer() == 3)
                            if (matchType.equals("FPictorial"))
                                iv_pic3_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer3.setBackgroundResource(R.drawable.blue500);
                        else if (questionModel.getRightAnswer() == 4)
                            if (matchType.equals("FPictorial"))
                                iv_pic4_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer4.setBackgroundResource(R.drawable.blue500);
                        // isGreen holds which colour the next run will set, not the current one.
                        isGreen = false;
                    } else {

                        if (questionModel.getRightAnswer() == 1)
                            if (matchType.equals("FPictorial"))
                                iv_pic1_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer1.setBackgroundResource(R.drawable.green800);
                        else if (questionModel.getRightAnswer() == 2)
                            if (matchType.equals("FPictorial"))
                                iv_pic2_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer2.setBackgroundResource(R.drawable.green800);
                        else if (questionModel.getRightAnswer() == 3)
                            if (matchType.equals("FPictorial"))
                                iv_pic3_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer3.setBackgroundResource(R.drawable.green800);
                        else if (questionModel.getRightAnswer() == 4)
                            if (matchType.equals("FPictorial"))
                                iv_pic4_.setBackgroundResource(R.drawable.blue500);
                            else
                                tv_answer4.setBackgroundResource(R.drawable.green800);
                        isGreen = true;
                    }


                } catch (Exception e) {
                } finally {
                    // The counter is checked after the increment, so exactly six runs happen.
                    if (blipCounter < 6)
                        handler_150.postDelayed(runnable_150, 100);
                    else {

                        if(handler_150 != null)
                            handler_150.removeCallbacks(runnable_150);
                        // The counter and isGreen are reset so the next question's blinking starts
                        // again from blue.
                        blipCounter = 0;
                        isGreen = true;
                    }
                }
            }
        };

        handler_1500 = new Handler();
        // This fires 1500 ms after a tap, once the highlight and blinking are done, and then
        // unlocks the page.
        runnable_1500 = new Runnable() {
            @Override
            public void run() {
                animate_question_zoomout();
                config_result_lay();
                animate_result_zoomin();
                lockPage = false;
            }
        };


        // Result countdown before the next question is shown
        handler_result_1000 = new Handler();
        runnable_result_1000 = new Runnable() {
            @Override
            public void run() {

                try {
                    // This decrements before the value is shown, as the question timer does.
                    time_result--;
                    tv_timer3.setText(String.valueOf(time_result));
                    if (time_result == 0) {
                        // Clearing the flag stops the finally block from posting another tick.
                        result3Timer = false;

                        if(handler_result_1000 != null)
                            handler_result_1000.removeCallbacks(runnable_result_1000);

                        if (matchType.equals("Pictorial") || matchType.equals("QPictorial") || matchType.equals("PPictorial") || matchType.equals("FPictorial")) {
                            tv_questionPictorial.setVisibility(View.VISIBLE);
                            lay_pictorial.setVisibility(View.VISIBLE);
                        } else {
                            tv_question.setVisibility(View.VISIBLE);
                            tv_questionPictorial.setVisibility(View.GONE);
                        }

                        // The answer area is made INVISIBLE rather than GONE, so it keeps its
                        // space while the question zooms in.
                        if (matchType.equals("FPictorial"))
                            lay_pic.setVisibility(View.INVISIBLE);
                        else
                            lay_answer.setVisibility(View.INVISIBLE);
                        // This undoes the red background that was set when the question timer
                        // reached 3.
                        progressBack.setBackgroundResource(R.drawable.silver);
                        animate_result_zoomout();
                        config_question_lay();
                        animate_question_zoomin();
                        lockPage = false;
                    }

                } catch (Exception e) {
                } finally {
                    if (result3Timer)
                        handler_result_1000.postDelayed(runnable_result_1000, 1000);
                }
            }
        };

    }

    @Override
    public void onClick(View view) {

        // All four answer views share this listener, and the lock makes sure only the first tap in
        // a round is handled.
        if (!lockPage) {
            StaticUtils.btnClickAnimate(view, QuestionFlag.this);
            questinTimerFalg = false;
            objectAnimator1.cancel();
            lockPage = true;

            view.setBackgroundResource(R.drawable.orange700);

            // The timer is reset now, so the next question starts from matchTime.
            time_question = matchTime;

            lay_afarinBarTo.setVisibility(View.GONE);

            if(handler_time != null)
                handler_time.removeCallbacks(runnable_time);

            questinTimerFalg = false;

            // A view whose id matches none of the answer views leaves userAnswer unchanged.
            int id = view.getId();
            if (id == R.id.tv_answer1 || id == R.id.iv_pic1_)
                userAnswer = 1;
            else if (id == R.id.tv_answer2 || id == R.id.iv_pic2_)
                userAnswer = 2;
            else if (id == R.id.tv_answer3 || id == R.id.iv_pic3_)
                userAnswer = 3;
            else if (id == R.id.tv_answer4 || id == R.id.iv_pic4_)
                userAnswer = 4;


            // The highlight at 500 ms and the result at 1500 ms are both measured from the tap.
            handler_500.postDelayed(runnable_500, 500);
            handler_1500.postDelayed(runnable_1500, 1500);
        }
    }
}
