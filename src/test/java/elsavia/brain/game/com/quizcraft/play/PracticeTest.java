package elsavia.brain.game.com.quizcraft.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.Question;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TamrinDisc_Dialog;

/** Two free practice rounds a day; the third asks for a rewarded video, and there is no ad. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Test
    public void twoFreePracticeRoundsThenAVideoThatIsNotThere() {
        List menu = PlaySim.player(0, 0, 0, 0);
        // Taken before any round, so the check after the loop measures only what the two practice
        // rounds add.
        int points = Sim.serverUser().get("userPoint").getAsInt();
        for (int n = 1; n <= 2; n++) {
            menu.findViewById(R.id.lay_tamrin).performClick();
            TamrinDisc_Dialog practice = PlaySim.dialog(menu, TamrinDisc_Dialog.class);
            // The dialog's message must be the practice description held in the first general-info
            // model.
            assertEquals(Main.generalInfoModels.get(0).getTamrinDisc(), PlaySim.text(practice, R.id.tv_message));
            PlaySim.click(practice, R.id.tv_startTamrin);
            Question round = PlaySim.open(menu, Question.class);
            PlaySim.awaitQuestion(round, 1, false);
            assertEquals("تمرین", PlaySim.text(round, R.id.tv_Title));
            // The question text must carry the "[practice] " prefix, so a round that opened a
            // league question here fails the test.
            assertTrue(PlaySim.text(round, R.id.tv_question).startsWith("[practice] "));
            if (n == 1) {
                PlaySim.answer(round, true).performClick();
                PlaySim.awaitResult(round, "پاسخ شما صحیح بود.");
            } else {
                // out of time in practice: a video to go on, and no ad is available
                PlaySim.awaitResult(round, "زمان پاسخگویی به سوال پایان یافته است!");
                round.findViewById(R.id.lay_watchVidAndContinue).performClick();
                // Gives the video request time to fail before the toast is read; without the wait,
                // the latest toast may not yet be the one from this click.
                Sim.run(300);
                assertEquals("ویدئو آماده نیست!", ShadowToast.getTextOfLatestToast());
            }
            // Finishing the round hands control back to the menu, so its practice button can be
            // clicked in the next pass.
            round.finish();
        }
        // With points of 40, for example, the server must reach 42; the value is held in a final
        // local so the lambda below can capture it.
        final int expected = points + 2;
        // Polls for up to 10000 ms rather than reading once, since the updates may still be on
        // their way when the loop ends.
        assertTrue(Sim.runUntil(() -> Sim.serverUser().get("userPoint").getAsInt() == expected, 10000));

        menu.findViewById(R.id.lay_tamrin).performClick();
        PlaySim.click(PlaySim.dialog(menu, TamrinDisc_Dialog.class), R.id.tv_startTamrin);
        Notice_Dialog video = PlaySim.dialog(menu, Notice_Dialog.class);
        assertEquals("توجه", PlaySim.text(video, R.id.tv_title));
        // Clears older toasts, such as the one from the second round, so the assertion below can
        // only see the toast from this click.
        ShadowToast.reset();
        PlaySim.click(video, R.id.tv_yes);
        Sim.run(300);
        assertEquals("ویدئو آماده نیست!", ShadowToast.getTextOfLatestToast());
        // No activity was started from the menu, so the third round never opened.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
