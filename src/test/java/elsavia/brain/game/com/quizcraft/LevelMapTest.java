/*
 * Opens the first track's level map from the menu and reads it as a player would: its title, the
 * coin, golden-ticket and diamond counters, the number of rows and the stage dialog of a level.
 * The second test marks the track finished by moving Main to track 2 with a matching det4, then
 * resumes the map so it shows the change. Level cells are found and tapped through LevelPlay,
 * which lays out four levels to a row.
 */
package elsavia.brain.game.com.quizcraft;

import static elsavia.brain.game.com.quizcraft.LevelPlay.await;
import static elsavia.brain.game.com.quizcraft.LevelPlay.tapLevel;
import static elsavia.brain.game.com.quizcraft.LevelPlay.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import elsavia.brain.game.com.quizcraft.activity.LevelsActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.SathDisc_Dialog;

/**
 * The level map: List's first track tile opens the track's 100 levels with the player's
 * counters, and the open level offers its stage (level, the track's cash prize, the coin it costs); a
 * finished track offers its last level as solved.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

    @Test
    public void firstTrackTileOpensTheMapAndLevelOneOffersItsStage() {
        List menu = Sim.startToMenu();
        assertEquals("0/300", ((TextView) menu.findViewById(R.id.tv_levelDo1)).getText().toString());
        menu.findViewById(R.id.sath1).performClick();
        LevelsActivity levels = Sim.follow(menu, LevelsActivity.class);
        // Prints the screen's text and saves a picture of it for inspection; nothing is asserted
        // on these.
        System.out.println("== level map\n" + Sim.screenText(levels) + "saved " + Sim.savePng(levels, "levels").getPath());

        assertEquals("سطح 1: عمومی", ((TextView) levels.findViewById(R.id.tv_sath)).getText().toString());
        assertEquals("420", ((TextView) levels.findViewById(R.id.tv_coin)).getText().toString());
        assertEquals("1+", ((TextView) levels.findViewById(R.id.tv_goldenTicket)).getText().toString());
        assertEquals("0", ((TextView) levels.findViewById(R.id.tv_diamond)).getText().toString());
        // 100 levels at four per row make 25 rows: LevelPlay.cell maps level 1 to row 0, and level
        // 100 to row 24, cell lay_back4.
        assertEquals(25, ((RecyclerView) levels.findViewById(R.id.liv)).getAdapter().getItemCount());

        tapLevel(levels, 1);
        String stage = text(await(levels, SathDisc_Dialog.class));
        System.out.println("== stage dialog\n" + stage);
        assertTrue(stage, stage.contains("سطح 1 _ مرحله 1") && stage.contains("5,000 تومان") && stage.contains("10"));
        levels.findViewById(R.id.iv_back).performClick();
        // The back icon finishes the map rather than opening another screen.
        assertTrue(levels.isFinishing());
    }

    @Test
    public void lastLevelOfAFinishedTrackIsOfferedAsSolved() {
        List menu = Sim.startToMenu();
        menu.findViewById(R.id.sath1).performClick();
        // The map is built by hand from the intent the tile started, so the test holds its
        // controller and can pause and resume it later.
        ActivityController<LevelsActivity> map = Robolectric.buildActivity(LevelsActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup();
        // the track's last level is solved: the player moves on to track 2 and comes back to this map
        Main.sath = 2;
        Main.clients2.get(0).setDet4(StaticUtils.makeDet4forClients2());
        // Pausing and resuming takes the map through the same lifecycle steps as a player
        // returning to it, after the state above has changed.
        map.pause().resume();

        tapLevel(map.get(), 100);
        String stage = text(await(map.get(), SathDisc_Dialog.class));
        assertTrue(stage, stage.contains("این مرحله را قبلا حل کرده ای"));
    }
}
