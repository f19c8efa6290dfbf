package elsavia.brain.game.com.quizcraft.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.time.LocalTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.FinishTime_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;

/** The leagues' day ends while the menu is open; the lock counts down the prize ceremony, then the new day loads. */
@RunWith(RobolectricTestRunner.class)
public class DayEndLockTest {

    @Test
    public void dayEndLocksTheMenuUntilTheCeremonyIsOver() {
        // the server's league day ends a minute from now, with a three-minute ceremony
        PlaySim.setGeneral("det1=" + (LocalTime.now().toSecondOfDay() + 60) + "&det2=180");
        List menu = Sim.startToMenu();
        FinishTime_Dialog lock = PlaySim.dialog(menu, FinishTime_Dialog.class);
        assertEquals("اتمام لیگ های امروز", PlaySim.text(lock, R.id.tv_title));
        assertTrue(PlaySim.text(lock, R.id.tv_message).contains("3 دقیقه"));
        assertFalse(PlaySim.text(lock, R.id.s0).isEmpty());

        // back offers leaving the game during the ceremony
        lock.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Notice_Dialog leave = PlaySim.dialog(menu, Notice_Dialog.class);
        assertEquals("کاربر عزیز", PlaySim.text(leave, R.id.tv_title));
        PlaySim.click(leave, R.id.tv_no);

        // the new day's end is midnight again; after the ceremony the menu reloads and greets the day
        PlaySim.setGeneral("det1=86399");
        assertTrue(Sim.runUntil(() -> lock.getDialog() == null, 120000));
        Notice_Dialog daily = PlaySim.dialog(menu, Notice_Dialog.class);
        assertEquals("New leagues start every day. Good luck!", PlaySim.text(daily, R.id.tv_message));
    }
}
