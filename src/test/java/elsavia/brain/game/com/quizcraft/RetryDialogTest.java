/*
 * Cuts the app off from the server after reaching the menu, then triggers a request. It collects
 * each retry dialog raised by the failing requests and checks for the connection-error toast. Then
 * it restores the address and retries from each dialog. Success shows as the toast from the video
 * request's reply and as every retry dialog closing.
 */
package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;

/** A request that keeps failing past its try limit ends in the retry dialog; its retry goes on. */
@RunWith(RobolectricTestRunner.class)
public class RetryDialogTest {

    @Test
    public void requestFailingPastItsLimitShowsTheRetryDialogWhoseRetryWorks() {
        List menu = Sim.startToMenu();
        String server = MainActivity.baseUrl;
        // Requests to this local port fail; the real address is kept so it can be restored.
        MainActivity.baseUrl = "http://127.0.0.1:9/";
        menu.findViewById(R.id.lay_watchVidForTicket).performClick();
        // requests still running from the menu's start fail too, each one past the limit with a retry dialog of its own
        java.util.List<TryAgain_Dialog> retries = new ArrayList<>();
        // Gathers each distinct retry dialog that has a view, polling for up to 20 s.
        assertTrue("no retry dialog", Sim.runUntil(() -> {
            for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
                if (f instanceof TryAgain_Dialog && f.getView() != null && !retries.contains(f)) {
                    retries.add((TryAgain_Dialog) f);
                }
            }
            return !retries.isEmpty();
        }, 20000));
        assertTrue(ShadowToast.showedToast("خطای ارتباط با سرور"));

        MainActivity.baseUrl = server;
        // Clears earlier toasts so the check below sees only those raised after the retries.
        ShadowToast.reset();
        for (TryAgain_Dialog retry : retries) {
            TextView yes = retry.requireView().findViewById(R.id.tv_yes);
            assertEquals("تلاش مجدد", yes.getText().toString());
            yes.performClick();
        }
        assertTrue(Sim.runUntil(() -> ShadowToast.showedToast("ویدئو آماده نیست!"), 20000));
        for (TryAgain_Dialog retry : retries) {
            // A retry that goes through closes its own dialog.
            assertFalse(retry.isAdded());
        }
    }
}
