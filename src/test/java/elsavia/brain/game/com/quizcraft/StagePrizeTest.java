package elsavia.brain.game.com.quizcraft;

import static elsavia.brain.game.com.quizcraft.LevelPlay.answer;
import static elsavia.brain.game.com.quizcraft.LevelPlay.await;
import static elsavia.brain.game.com.quizcraft.LevelPlay.start;
import static elsavia.brain.game.com.quizcraft.LevelPlay.tapLevel;
import static elsavia.brain.game.com.quizcraft.LevelPlay.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.activity.LevelsActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.QuestionSath;
import elsavia.brain.game.com.quizcraft.dialog.FinishLevel_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.SathDisc_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;

/**
 * The stage rules at level 100 of the first track, which carries a cash prize: a solved level
 * played again moves nothing on and pays nothing; a stage with a wrong last answer pays nothing
 * and opens nothing; played again without a mistake, it pays the level's prize into the wallet,
 * adds the track's golden tickets and chances, and opens track 2 (the "Sath" broadcast closes the
 * map and moves List's tiles on).
 */
@RunWith(RobolectricTestRunner.class)
public class StagePrizeTest {

    @Test
    public void replayAndFailedStagePayNothingThenPassedStagePaysAndOpensTheNextTrack() {
        List menu = Sim.startToMenu();
        playerWithNameAtLevel(100);
        menu.findViewById(R.id.sath1).performClick();
        LevelsActivity levels = Sim.follow(menu, LevelsActivity.class);

        int wallet = Sim.serverUser().get("totalEarn").getAsInt();
        tapLevel(levels, 99);
        QuestionSath stage = start(levels);
        for (int q = 0; q < 3; q++) {
            answer(stage, true);
        }
        await(stage, FinishLevel_Dialog.class).requireView().findViewById(R.id.tv_bashe).performClick();
        stage.findViewById(R.id.lay_afarinBarTo).performClick();
        Sim.run(1000);
        JsonObject stored = Sim.serverUser();
        assertEquals(wallet, stored.get("totalEarn").getAsInt());
        assertTrue(stored.get("det4").getAsString().contains(" 1 100 0 "));

        tapLevel(levels, 100);
        assertTrue(text(await(levels, SathDisc_Dialog.class)).contains("مرحله 100"));
        stage = start(levels);
        answer(stage, true);
        answer(stage, true);
        answer(stage, false);
        await(stage, Notice_Dialog.class).requireView().findViewById(R.id.tv_okButton).performClick();
        assertTrue(Sim.runUntil(stage::isFinishing, 20000));
        stored = Sim.serverUser();
        assertEquals(wallet, stored.get("totalEarn").getAsInt());
        assertTrue(stored.get("det4").getAsString().contains(" 1 100 "));
        assertEquals(1, Main.sath);

        tapLevel(levels, 100);
        stage = start(levels);
        for (int q = 0; q < 3; q++) {
            answer(stage, true);
        }
        FinishLevel_Dialog end = await(stage, FinishLevel_Dialog.class);
        String summary = text(end);
        System.out.println("== end of track 1\n" + summary);
        assertTrue(summary, summary.contains("50 تومان") && summary.contains("3 بلیط طلایی"));
        end.requireView().findViewById(R.id.tv_bashe).performClick();
        assertTrue(text(await(stage, Notice_Dialog.class)).contains("50"));
        stage.findViewById(R.id.lay_afarinBarTo).performClick();
        Sim.run(1000);
        assertTrue("the map stays open after the track", levels.isFinishing());

        stored = Sim.serverUser();
        assertEquals(wallet + 50, stored.get("totalEarn").getAsInt());
        assertEquals(4, stored.get("goldenTicket").getAsInt());
        assertTrue(stored.get("det4").getAsString().contains(" 2 1 0 "));
        assertEquals("300/300", ((TextView) menu.findViewById(R.id.tv_levelDo1)).getText().toString());
        assertEquals("0/300", ((TextView) menu.findViewById(R.id.tv_levelDo2)).getText().toString());
        menu.findViewById(R.id.sath2).performClick();
        Sim.run(500);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(LevelsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("sath", 0));
    }

    /** A player who named themselves and has reached that level of track 1, saved the app's way. */
    private static void playerWithNameAtLevel(int level) {
        Client2Model me = Main.clients2.get(0);
        me.setName("Tester");
        me.setDet1("0");
        me.setDet3("1");
        me.setAvatar(1);
        me.setEmail("Hello");
        Main.lvl = level;
        me.setDet4(StaticUtils.makeDet4forClients2());
        Sim.awaitReply("the level was not stored", new Progress_Dialog("updateClient2", me, 0));
        // read back the app's way: the reply to a request the menu sent before the update may have put the older
        // row (and level) back meanwhile
        Sim.awaitReply("the row was not read back", new Progress_Dialog("getClient2ByToken", 0, false));
        assertEquals(level, Main.lvl);
    }
}
