/*
 * A Robolectric test that sets the server's ad mode to 1 before the app starts, then taps the
 * ticket video button in the main menu. It records the user's server row and the level ring's
 * progress beforehand, then waits for the toast shown when no ad is ready. It then checks that the
 * loading spinner is hidden, the row and progress are unchanged, and no Prize_Dialog is present.
 */
package elsavia.brain.game.com.quizcraft;

import static elsavia.brain.game.com.quizcraft.Sim.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;

/** With the server's ad mode 1: the ticket video goes to the Adivery stand-in, has no ad and gives nothing. */
@RunWith(RobolectricTestRunner.class)
public class AdiveryVideoTest {

    @Test
    public void videoRequestWithNoAdGivesNoReward() {
        get("generalinfo/update?adMode=1");
        List menu = Sim.startToMenu();
        String user = "client2/show?token=" + Hawk.get("USERCODE", "");
        JsonElement before = get(user);
        CircularProgressBar ring = menu.findViewById(R.id.progressLevel);
        float progress = ring.getProgress();

        menu.findViewById(R.id.lay_watchVidForTicket).performClick();
        // Matches the exact toast text the app shows when no ad is ready.
        assertTrue(Sim.runUntil(() -> "هنوز تبلیغ آماده نشده. اندکی صبر کنید و مجددا تلاش کنید."
                .equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.GONE, menu.findViewById(R.id.progress_loadingT).getVisibility());
        // Gives any late reward a second of Sim time before checking that nothing changed.
        Sim.run(1000);
        assertEquals(before, get(user));
        assertEquals(progress, ring.getProgress(), 0f);
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof Prize_Dialog);
        }
    }
}
