/*
 * Walks a new player through level 1 of the first track. The first start asks for a name, and only
 * the second start opens the stage. The stage is played through LevelPlay.answer, which reads each
 * sum from the question and taps the right answer, and through LevelPlay.start, which pauses
 * frames so the question clock holds still. After the end dialog, the test checks the map, the
 * server's det4 and the menu counter.
 */
package elsavia.brain.game.com.quizcraft;

import static elsavia.brain.game.com.quizcraft.LevelPlay.answer;
import static elsavia.brain.game.com.quizcraft.LevelPlay.await;
import static elsavia.brain.game.com.quizcraft.LevelPlay.start;
import static elsavia.brain.game.com.quizcraft.LevelPlay.tapLevel;
import static elsavia.brain.game.com.quizcraft.LevelPlay.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.activity.LevelsActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.QuestionSath;
import elsavia.brain.game.com.quizcraft.dialog.FinishLevel_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.GetName_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.SathDisc_Dialog;

/**
 * A stage: a new player opens level 1 from the map, picks a name when asked, plays the
 * stage's three picture questions to the end dialog, and finds level 2 open on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelStageTest {

    @Test
    public void newPlayerFinishesLevelOneAndLevelTwoOpens() {
        List menu = Sim.startToMenu();
        menu.findViewById(R.id.sath1).performClick();
        LevelsActivity levels = Sim.follow(menu, LevelsActivity.class);

        tapLevel(levels, 1);
        await(levels, SathDisc_Dialog.class).requireView().findViewById(R.id.tv_start).performClick();
        View name = await(levels, GetName_Dialog.class).requireView();
        ((EditText) name.findViewById(R.id.et_name)).setText("Player One");
        name.findViewById(R.id.ch_accept).performClick();
        name.findViewById(R.id.man).performClick();
        // A name, the ch_accept box and the man option are all set before OK; a notice then
        // follows and is dismissed.
        name.findViewById(R.id.tv_okButton).performClick();
        await(levels, Notice_Dialog.class).requireView().findViewById(R.id.tv_okButton).performClick();
        Sim.run(500);

        // Level 1 is tapped again because the first start ended in the name dialog.
        tapLevel(levels, 1);
        QuestionSath stage = start(levels);
        // Level 1 has three questions, and each is answered right.
        for (int q = 0; q < 3; q++) {
            answer(stage, true);
        }
        FinishLevel_Dialog end = await(stage, FinishLevel_Dialog.class);
        System.out.println("== end of level 1\n" + text(end));
        assertEquals("1", ((TextView) end.requireView().findViewById(R.id.tv_level)).getText().toString());
        end.requireView().findViewById(R.id.tv_bashe).performClick();
        // Closing the end dialog leaves the stage screen, and the lay_afarinBarTo tap then
        // finishes it.
        stage.findViewById(R.id.lay_afarinBarTo).performClick();
        Sim.run(1000);
        assertTrue(stage.isFinishing());

        tapLevel(levels, 2);
        String disc = text(await(levels, SathDisc_Dialog.class));
        assertTrue(disc, disc.contains("مرحله 2"));
        assertTrue(Sim.serverUser().get("det4").getAsString().contains(" 1 2 0 "));
        // The counter that a fresh menu shows as 0/300 reads 3/300 after the three right answers.
        assertEquals("3/300", ((TextView) menu.findViewById(R.id.tv_levelDo1)).getText().toString());
    }
}
