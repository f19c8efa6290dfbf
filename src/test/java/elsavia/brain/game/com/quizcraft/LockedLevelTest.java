/*
 * Drives a new player from the main menu into two locked places and checks that each is refused
 * with a notice that leads nowhere. The second track's tile starts no activity, and on the first
 * track's map the second level opens no level description.
 */
package elsavia.brain.game.com.quizcraft;

import static elsavia.brain.game.com.quizcraft.LevelPlay.await;
import static elsavia.brain.game.com.quizcraft.LevelPlay.shown;
import static elsavia.brain.game.com.quizcraft.LevelPlay.tapLevel;
import static elsavia.brain.game.com.quizcraft.LevelPlay.text;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.activity.LevelsActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.SathDisc_Dialog;

/** A new player is refused what is still locked: track 2 on the menu, and level 2 on the map. */
@RunWith(RobolectricTestRunner.class)
public class LockedLevelTest {

    @Test
    public void lockedTrackAndLockedLevelAreRefused() {
        // Launches as a new user, runs the loading chain and Play, and returns the menu screen.
        List menu = Sim.startToMenu();
        menu.findViewById(R.id.sath2).performClick();
        String notice = text(await(menu, Notice_Dialog.class));
        assertTrue(notice, notice.contains("قفل است!") && notice.contains("ابتدا سطح 1 را کامل کنید!"));
        // The refused tap must not have queued any activity start.
        assertNull(shadowOf(menu).getNextStartedActivity());

        menu.findViewById(R.id.sath1).performClick();
        // Checks that the menu's last started intent is for LevelsActivity, then builds the map
        // from that intent.
        LevelsActivity levels = Sim.follow(menu, LevelsActivity.class);
        tapLevel(levels, 2);
        notice = text(await(levels, Notice_Dialog.class));
        assertTrue(notice, notice.contains("ابتدا مراحل قبلی را حل کنید"));
        assertNull(shown(levels, SathDisc_Dialog.class));
    }
}
