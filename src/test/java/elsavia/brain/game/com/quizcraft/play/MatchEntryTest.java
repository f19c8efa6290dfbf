/*
 * Enters the main menu's matches and leagues through their MatchDisc_Dialog. Each test builds a
 * player with only the tickets its entry needs. It then checks the dialog texts and the opened
 * Question screen, and waits until the server shows the spent ticket and the stored play. One test
 * widens a daily match to all subjects and puts its subject back afterwards. One shows the refusal
 * and the shop link when there is no daily ticket. The last walks the main looper's message queue
 * to count the queued league countdown ticks.
 */
package elsavia.brain.game.com.quizcraft.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;


import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.Question;
import elsavia.brain.game.com.quizcraft.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;

/**
 * Entering a daily match, an all-subjects match and a picture league from the main menu, an entry refused
 * for want of tickets, and the league card's countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchEntryTest {

    @Test
    public void dailyMatchOpensItsRoundAndTheServerStoresThePlay() {
        // One daily ticket and one chance, no golden tickets or flags.
        List menu = PlaySim.player(1, 0, 1, 0);
        assertEquals("عمومی", PlaySim.text(menu, R.id.tv_matchToday_subject1));
        assertEquals("100,000 تومان", PlaySim.text(menu, R.id.tv_matchToday_prize1));
        menu.findViewById(R.id.tv_startMatch1).performClick();
        MatchDisc_Dialog match = PlaySim.dialog(menu, MatchDisc_Dialog.class);
        assertEquals("عمومی", PlaySim.text(match, R.id.tv_subject));
        // The dialog writes the same prize as the menu card but with two spaces before the
        // currency word, and the check expects exactly that.
        assertEquals("100,000  تومان", PlaySim.text(match, R.id.tv_prize));
        assertEquals("بلیط روزانه", PlaySim.text(match, R.id.tv_product));
        PlaySim.click(match, R.id.tv_start);

        Question round = PlaySim.open(menu, Question.class);
        PlaySim.awaitQuestion(round, 1, true);
        assertTrue(PlaySim.text(round, R.id.tv_question).startsWith("[public] "));
        // the daily ticket is spent and the play stored on the server
        assertTrue(Sim.runUntil(() -> Sim.serverUser().get("ticket").getAsInt() == 0, 10000));
        // Zero right answers and one play, since no question has been answered yet.
        PlaySim.awaitPlay(Main.todayMatchArray.get(0).getLeagueId(), 0, 1);
    }

    @Test
    public void allSubjectsMatchOpensItsRound() {
        List menu = PlaySim.player(1, 0, 1, 0);
        // The second daily match is given subject 24 in memory before it is entered, and the
        // round's question must then carry the "[allsubject] " prefix.
        Main.todayMatchArray.get(1).setLeagueSubject(24);
        menu.findViewById(R.id.tv_startMatch2).performClick();
        PlaySim.click(PlaySim.dialog(menu, MatchDisc_Dialog.class), R.id.tv_start);

        Question round = PlaySim.open(menu, Question.class);
        PlaySim.awaitQuestion(round, 1, true);
        String question = PlaySim.text(round, R.id.tv_question);
        // the play has put the match back on the server: give it back its own subject for the other tests
        Main.todayMatchArray.get(1).setLeagueSubject(13);
        Sim.awaitReply("the match was not put back", new Progress_Dialog("updateMatch0", Main.todayMatchArray.get(1), 0));
        // The prefix is checked only after the match has been put back, so a failing check still
        // leaves the server's match as the other tests expect.
        assertTrue(question, question.startsWith("[allsubject] "));
    }

    @Test
    public void matchEntryIsRefusedWithoutATicket() {
        // No daily ticket, so the entry must be refused.
        List menu = PlaySim.player(0, 0, 1, 0);
        menu.findViewById(R.id.tv_startMatch1).performClick();
        MatchDisc_Dialog match = PlaySim.dialog(menu, MatchDisc_Dialog.class);
        // Clearing questionRand lets the later null check show that the refused entry prepared no
        // question set.
        List.questionRand = null;
        PlaySim.click(match, R.id.tv_start);

        Notice_Dialog refused = PlaySim.dialog(menu, Notice_Dialog.class);
        assertEquals("بلیط روزانه ندارید ", PlaySim.text(refused, R.id.tv_title));
        assertNull(List.questionRand);
        // The refusal's yes button leads to the shop activity, Froshgah.
        PlaySim.click(refused, R.id.tv_yes);
        PlaySim.open(menu, Froshgah.class);
        // Going to the shop spends nothing; the server still holds no tickets.
        assertEquals(0, Sim.serverUser().get("ticket").getAsInt());
    }

    @Test
    public void pictureLeagueOpensItsRoundWithAPictureFromTheServer() {
        // One golden ticket, which this league uses as its entry ticket.
        List menu = PlaySim.player(0, 1, 1, 0);
        menu.findViewById(R.id.tv_startLeague1).performClick();
        MatchDisc_Dialog league = PlaySim.dialog(menu, MatchDisc_Dialog.class);
        assertEquals("حدس تصویر تار", PlaySim.text(league, R.id.tv_subject));
        assertEquals("بلیط طلایی", PlaySim.text(league, R.id.tv_product));
        PlaySim.click(league, R.id.tv_start);

        Question round = PlaySim.open(menu, Question.class);
        PlaySim.awaitQuestion(round, 1, true);
        assertEquals("حدس تصویر", PlaySim.text(round, R.id.tv_Title));
        assertTrue(Main.question.getDet().startsWith(Sim.server().getBaseUrl() + "image/guesspicturequestions/"));
        assertNotNull(((ImageView) round.findViewById(R.id.iv_pictorial)).getDrawable());
        // Picture rounds show their question text in tv_questionPictorial, which must be visible.
        assertEquals(View.VISIBLE, round.findViewById(R.id.tv_questionPictorial).getVisibility());
        // the golden ticket is spent and the play counted on the server
        assertTrue(Sim.runUntil(() -> Sim.serverUser().get("goldenTicket").getAsInt() == 0, 10000));
        // The play is looked up by the first picture league's id.
        PlaySim.awaitPlay(Main.qPictorialModelArray.get(0).getLeagueId(), 0, 1);
    }

    @Test
    public void leagueCountdownKeepsOneTickThroughThePageRefreshes() {
        List menu = Sim.startToMenu();
        // the page refreshes every 60 ticks of its own countdown (det3) and starts the league countdowns again
        Sim.run(10000);
        // runnable1 is read by reflection and compared by identity with each queued message's
        // callback.
        Object tick = ReflectionHelpers.getField(menu, "runnable1");
        int queued = 0;
        // Walks the main looper's pending messages as a linked list, through the mMessages head
        // and each message's next field.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
                m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() == tick) {
                queued++;
            }
        }
        // Exactly one pending tick means the refreshes restarted the countdown without stacking a
        // second copy. Zero means the countdown stopped.
        assertEquals(1, queued);
    }
}
