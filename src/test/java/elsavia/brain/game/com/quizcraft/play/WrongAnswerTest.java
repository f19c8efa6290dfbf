/*
 * Takes one picture-league round through a wrong answer, a paid extra chance, and a second wrong
 * answer once no chance is left. The stored play is checked after each step with awaitPlay(league,
 * right answers, plays). The extra chance turns the first answer into a right one without adding a
 * play, and the refused second chance leaves the play at 1/1.
 */
package elsavia.brain.game.com.quizcraft.play;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.Question;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;

/** A wrong answer scores nothing; an extra chance spends one chance and goes on; with none left the shop is offered. */
@RunWith(RobolectricTestRunner.class)
public class WrongAnswerTest {

    @Test
    public void wrongAnswerScoresNothingAndAnExtraChanceCostsAChance() {
        List menu = PlaySim.player(0, 1, 1, 0);
        String league = Main.qPictorialModelArray.get(0).getLeagueId();
        Question round = PlaySim.startPictureLeague(menu);
        // The right answer's text is captured before the wrong answer is clicked, so the result
        // page can be compared with it.
        String sum = ((android.widget.TextView) PlaySim.answer(round, true)).getText().toString();
        PlaySim.answer(round, false).performClick();

        PlaySim.awaitResult(round, "پاسخ شما اشتباه بود!");
        assertEquals(sum, PlaySim.text(round, R.id.tv_rightAnswer));
        // One chance is available at this point, and the next click spends it.
        assertEquals("1", PlaySim.text(round, R.id.tv_exteraChance));
        PlaySim.awaitPlay(league, 0, 1);

        // the extra chance: one chance less on the server, and the question counts as answered
        round.findViewById(R.id.lay_useExteraShance).performClick();
        PlaySim.awaitResult(round, "تبریک! شما به بازی بازگشتید");
        PlaySim.awaitPlay(league, 1, 1);
        assertEquals(0, Sim.serverUser().get("newChance").getAsInt());

        PlaySim.awaitQuestion(round, 2, true);
        PlaySim.answer(round, false).performClick();
        PlaySim.awaitResult(round, "پاسخ شما اشتباه بود!");
        round.findViewById(R.id.lay_useExteraShance).performClick();
        // With no chance left, the click only opens a notice dialog, and the stored play stays at
        // 1 right answer in 1 play.
        assertEquals("شانس مجدد نداری!!", PlaySim.text(PlaySim.dialog(round, Notice_Dialog.class), R.id.tv_title));
        PlaySim.awaitPlay(league, 1, 1);
    }
}
