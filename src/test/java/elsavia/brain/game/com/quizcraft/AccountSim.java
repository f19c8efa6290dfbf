/*
 * Static helpers for Robolectric tests. newDevice sets a random ANDROID_ID, and newPlayerInMenu
 * builds on it to reach the main List screen with the daily notice closed. shown, top, tap and
 * type find and drive fragments by class and view id. shown polls top under Sim.runUntil, and tap
 * clicks and then calls Sim.run(500) so the click's follow-up work can settle before the caller
 * checks it.
 */
package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.UUID;

import org.robolectric.RuntimeEnvironment;

import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;

/** Test helpers for the player tests: a new device, the stand-in server's routes as JSON, the dialogs shown. */
final class AccountSim {

    private AccountSim() {
    }

    static void newDevice() {
        // The ID is the first 16 characters of a random UUID string: eight hex digits, a hyphen,
        // then seven more. Each call therefore almost surely gives a device ID not used before.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().substring(0, 16));
        Sim.server();
    }

    /** A new device's start into the main menu, with the day's notice closed. */
    static List newPlayerInMenu() {
        newDevice();
        List menu = Sim.startToMenu();
        Notice_Dialog daily = top(menu.getSupportFragmentManager(), Notice_Dialog.class);
        // The daily notice may not appear, so it is closed only when top finds it.
        if (daily != null) {
            tap(daily, R.id.tv_okButton);
        }
        return menu;
    }

    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // A one-slot array carries the found fragment out of the lambda, which cannot assign a
        // local variable.
        Object[] box = new Object[1];
        assertTrue(type.getSimpleName() + " is not shown",
                Sim.runUntil(() -> (box[0] = top(activity.getSupportFragmentManager(), type)) != null, 15000));
        return type.cast(box[0]);
    }

    /**
     * Depth-first search through the fragment and child managers. A match in a later fragment, or
     * inside an added fragment's child manager, replaces an earlier one, so the last resumed,
     * non-removing instance wins. Returns null when none is found.
     */
    static <T extends Fragment> T top(FragmentManager fm, Class<T> type) {
        T hit = null;
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed() && !f.isRemoving()) {
                hit = type.cast(f);
            }
            if (f.isAdded()) {
                T inner = top(f.getChildFragmentManager(), type);
                hit = inner != null ? inner : hit;
            }
        }
        return hit;
    }

    static void tap(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        Sim.run(500);
    }

    static void type(Fragment f, int id, String text) {
        ((TextView) f.requireView().findViewById(id)).setText(text);
    }
}
