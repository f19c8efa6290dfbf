/*
 * Plays the flag league's picture puzzle. A player with two flags starts the third league card,
 * and the QuestionFlag screen must show its picture panel. The question's picture address must be
 * image/flag/ plus digits and .jpg on the game server, and the image must be loaded. The piece at
 * the question's 1-based right answer is clicked. The test then waits for the right-answer result,
 * and for a server play row with one right answer and one play. Finally it reads field 25 of the
 * player's det4 on the server.
 */
package elsavia.brain.game.com.quizcraft.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.QuestionFlag;
import elsavia.brain.game.com.quizcraft.dialog.MatchDisc_Dialog;

/** The flag league's puzzle, its picture from the game server, the missing piece found, a flag spent. */
@RunWith(RobolectricTestRunner.class)
public class FlagPuzzleTest {

    @Test
    public void missingPieceFoundScoresAndSpendsAFlag() {
        // Arguments are tickets, golden tickets, chances and flags: no tickets, one chance, two
        // flags.
        List menu = PlaySim.player(0, 0, 1, 2);
        menu.findViewById(R.id.tv_startLeague3).performClick();
        MatchDisc_Dialog league = PlaySim.dialog(menu, MatchDisc_Dialog.class);
        assertEquals("پرچم داران(حل پازل)", PlaySim.text(league, R.id.tv_subject));
        PlaySim.click(league, R.id.tv_start);
        QuestionFlag puzzle = PlaySim.open(menu, QuestionFlag.class);
        // true also waits for the round's play to be stored, not only for the first question to
        // show.
        PlaySim.awaitQuestion(puzzle, 1, true);
        assertEquals(View.VISIBLE, puzzle.findViewById(R.id.lay_pic).getVisibility());
        assertEquals("حدس تصویر پرچم داران", PlaySim.text(puzzle, R.id.tv_Title));
        // Pattern.quote keeps the dots and slashes of the base URL literal. The failure message is
        // the address itself.
        assertTrue(Main.question.getDet(), Main.question.getDet().matches(
                java.util.regex.Pattern.quote(Sim.server().getBaseUrl() + "image/flag/") + "\\d+\\.jpg"));
        assertNotNull(((ImageView) puzzle.findViewById(R.id.iv_pictorial)).getDrawable());

        int[] pieces = {R.id.iv_pic1_, R.id.iv_pic2_, R.id.iv_pic3_, R.id.iv_pic4_};
        // rightAnswer is 1-based, so an answer of 3 clicks pieces[2], iv_pic3_.
        puzzle.findViewById(pieces[Main.question.getRightAnswer() - 1]).performClick();
        PlaySim.awaitResult(puzzle, "پاسخ شما صحیح بود.");
        // One right answer and one play, counted against the league of the first flag puzzle
        // model.
        PlaySim.awaitPlay(Main.fPictorialModelArray.get(0).getLeagueId(), 1, 1);
        // split with limit -1 keeps empty trailing fields, so index 25 still exists when later
        // fields are empty.
        assertEquals("1", Sim.serverUser().get("det4").getAsString().split(" ", -1)[25]);
    }
}
