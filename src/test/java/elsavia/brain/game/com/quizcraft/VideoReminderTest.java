/*
 * Checks the NotSeenVidToday_Dialog reminder on the main menu against the server's clock. At 10:00
 * the reminder must be absent. The morning menu is then closed through the back key and the
 * Exit_DF yes button. At 15:00 a new launch must show the reminder. Its video button must end in
 * the "not ready" toast, and its cancel button must remove it. shown() counts a fragment only once
 * its view exists.
 */
package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.NotSeenVidToday_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Exit_DF;

/** The "no video seen today" reminder on the main menu, by the server's clock. */
@RunWith(RobolectricTestRunner.class)
public class VideoReminderTest {

    @Test
    public void reminderShowsOnlyFromTwoPm() {
        Sim.server().setClock(LocalDate.now().atTime(10, 0));
        List morning = Sim.startToMenu();
        // The dialog check runs right after the menu opens; a reminder that came later would not
        // fail this line.
        assertFalse(shown(morning, NotSeenVidToday_Dialog.class));

        // The back key is sent straight to the activity's onKeyDown with a matching KeyEvent, and
        // is expected to bring up Exit_DF.
        morning.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Sim.run(500);
        for (Fragment f : morning.getSupportFragmentManager().getFragments()) {
            if (f instanceof Exit_DF) {
                // Every Exit_DF present is confirmed; none present leaves the activity running,
                // and the isFinishing check below fails.
                f.requireView().findViewById(R.id.iv_yes).performClick();
            }
        }
        Sim.run(500);
        assertTrue(morning.isFinishing());

        // The clock is moved before the second launch, so the afternoon menu loads its data with
        // the 15:00 time.
        Sim.server().setClock(LocalDate.now().atTime(15, 0));
        MainActivity main = Sim.launch();
        main.findViewById(R.id.iv_playGame).performClick();
        Sim.run(2000);
        List afternoon = Sim.follow(main, List.class);
        NotSeenVidToday_Dialog reminder = null;
        for (Fragment f : afternoon.getSupportFragmentManager().getFragments()) {
            // Same rule as shown(): only a fragment with a view counts as the reminder on screen.
            if (f instanceof NotSeenVidToday_Dialog && f.getView() != null) {
                reminder = (NotSeenVidToday_Dialog) f;
            }
        }
        assertNotNull("no reminder in the afternoon", reminder);
        reminder.requireView().findViewById(R.id.tv_startVid).performClick();
        // The expected toast is the same text the menu's ticket video button shows when no ad is
        // ready.
        assertTrue(Sim.runUntil(() -> "ویدئو آماده نیست!".equals(ShadowToast.getTextOfLatestToast()), 10000));
        reminder.requireView().findViewById(R.id.tv_cancle).performClick();
        // Dismissal may go through the looper, so the test waits instead of checking at once.
        assertTrue(Sim.runUntil(() -> !shown(afternoon, NotSeenVidToday_Dialog.class), 10000));
    }

    private static boolean shown(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // isInstance also accepts subclasses of the given type.
            if (type.isInstance(f) && f.getView() != null) {
                return true;
            }
        }
        return false;
    }
}
