/*
 * Plays one picture-league question with both helps used and no answer given. It then checks the
 * timed-out result page, the stored play, the report flow and the leave dialog, in the order a
 * player meets them. The seconds helper reads the clock as shown on screen, so the timing checks
 * follow what the player sees. The right answer's text is captured before the helps run, so the
 * result page can be matched against it.
 */
package elsavia.brain.game.com.quizcraft.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.Question;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;

/** A question round's timer, its two helps, the result page when the time runs out, and the question report. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTimeoutTest {

    /**
     * Parses tv_time as a whole number; blank or non-digit text throws NumberFormatException and
     * fails the test.
     */
    private static int seconds(Question round) {
        return Integer.parseInt(PlaySim.text(round, R.id.tv_time));
    }

    @Test
    public void timeRunsOutAfterTheHelpsAndTheQuestionIsReported() {
        List menu = PlaySim.player(0, 1, 1, 0);
        Question round = PlaySim.startPictureLeague(menu);
        TextView right = (TextView) PlaySim.answer(round, true);
        String sum = right.getText().toString();

        // extra time: the clock starts again from the match's answer time
        assertTrue(Sim.runUntil(() -> seconds(round) <= 10, 20000));
        round.findViewById(R.id.lay_extraTime).performClick();
        assertEquals(Main.qPictorialModelArray.get(0).getAnswerTime(), seconds(round));
        // the other help takes two wrong answers away
        round.findViewById(R.id.lay_hozarHelp).performClick();
        Sim.run(300);
        // Counts the enabled answer views; the help must leave exactly two, and one of them must
        // be the right answer.
        int left = 0;
        for (int id : new int[]{R.id.tv_answer1, R.id.tv_answer2, R.id.tv_answer3, R.id.tv_answer4}) {
            left += round.findViewById(id).isEnabled() ? 1 : 0;
        }
        assertEquals(2, left);
        assertTrue(right.isEnabled());

        PlaySim.awaitResult(round, "زمان پاسخگویی به سوال پایان یافته است!");
        assertEquals(sum, PlaySim.text(round, R.id.tv_rightAnswer));
        assertEquals(View.VISIBLE, round.findViewById(R.id.iv_rightAnswer).getVisibility());
        assertEquals("استفاده از شانس مجدد و ادامه 3", PlaySim.text(round, R.id.tv_useExteraShance));
        // the play is stored with no right answer and the golden ticket is spent
        PlaySim.awaitPlay(Main.qPictorialModelArray.get(0).getLeagueId(), 0, 1);
        assertEquals(0, Sim.serverUser().get("goldenTicket").getAsInt());

        round.findViewById(R.id.lay_report).performClick();
        Notice_Dialog ask = PlaySim.dialog(round, Notice_Dialog.class);
        assertEquals("گزارش اشکال در سوال", PlaySim.text(ask, R.id.tv_title));
        PlaySim.click(ask, R.id.tv_yes);
        assertEquals("گزارش", PlaySim.text(PlaySim.dialog(round, Notice_Dialog.class), R.id.tv_title));
        // Once the report is sent, its button is disabled, so the same question cannot be reported
        // twice from this page.
        assertTrue(!round.findViewById(R.id.lay_report).isEnabled());

        round.findViewById(R.id.tv_back).performClick();
        Notice_Dialog leave = PlaySim.dialog(round, Notice_Dialog.class);
        assertEquals("از مسابقه خارج می شوید؟", PlaySim.text(leave, R.id.tv_message));
        PlaySim.click(leave, R.id.tv_yes);
        // Confirming the leave dialog must bring back the List menu, which is the test's last
        // check.
        PlaySim.open(round, List.class);
    }
}
