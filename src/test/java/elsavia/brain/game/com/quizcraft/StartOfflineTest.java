/*
 * Checks the launcher when the configured game server cannot be reached. The shared helper sets
 * the quizcraft.server property to a local address on port 9, builds MainActivity and runs until a
 * TryAgain_Dialog with a view appears. One test then checks that loading never reached "%100" and
 * that Play does not open the List menu. The other points the property and MainActivity.baseUrl at
 * a running server, taps the dialog's yes button, waits for the loading chain to finish, and
 * checks that a second launch keeps the same USERCODE token in Hawk.
 */
package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;

/** The start with no game server answering: it ends in the try-again dialog and never opens the menu. */
@RunWith(RobolectricTestRunner.class)
public class StartOfflineTest {

    @Test
    public void noServerEndsInTryAgainAndNoMenu() {
        Sim.host();
        // The dialog was found in the fragment manager of the MainActivity built by the helper, so
        // the cast holds.
        MainActivity main = (MainActivity) offlineStartsTryAgain().requireActivity();
        TextView percent = main.findViewById(R.id.tv_percent);
        // "%100" is the text the finished loading chain shows, as the retry test waits for it
        // below.
        assertFalse("%100".contentEquals(percent.getText()));

        main.findViewById(R.id.iv_playGame).performClick();
        Sim.run(2000);
        // getNextStartedActivity removes the intent it returns, so the next check sees only what
        // the Play tap started.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Either nothing was started, or the started class is not the menu, whose simple name is
        // List.
        assertTrue(next == null || !next.getComponent().getClassName().endsWith(".List"));
    }

    @Test
    public void startRetriedOnceTheServerIsBackKeepsThisDevicesAccount() {
        // The URL is read before the helper overwrites the quizcraft.server property with the
        // offline address.
        String server = Sim.server().getBaseUrl();
        TryAgain_Dialog retry = offlineStartsTryAgain();
        MainActivity main = (MainActivity) retry.requireActivity();
        System.setProperty("quizcraft.server", server);
        MainActivity.baseUrl = server;
        retry.requireView().findViewById(R.id.tv_yes).performClick();
        TextView percent = main.findViewById(R.id.tv_percent);
        // Waits up to 30000 ms of looper time; the message is shown when the percent text never
        // becomes "%100".
        assertTrue("the loading chain did not finish", Sim.runUntil(() -> "%100".contentEquals(percent.getText()), 30000));
        String token = Hawk.get("USERCODE", "");

        // A second full start on the same stored data must reuse the token, not register another
        // account.
        Sim.launch();
        assertEquals("the next start found another account", token, Hawk.get("USERCODE", ""));
    }

    /** The launcher started with no game server answering, run until its try-again dialog shows. */
    private static TryAgain_Dialog offlineStartsTryAgain() {
        System.setProperty("quizcraft.server", "http://127.0.0.1:9/");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the lambda store its find, since a lambda can only capture
        // effectively final locals.
        TryAgain_Dialog[] retry = {null};
        assertTrue("no try-again dialog", Sim.runUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // A fragment without a view is not shown yet, or no longer shown. When more than
                // one matches, the last one in the list wins.
                if (f instanceof TryAgain_Dialog && f.getView() != null) {
                    retry[0] = (TryAgain_Dialog) f;
                }
            }
            return retry[0] != null;
        }, 20000));
        return retry[0];
    }
}
