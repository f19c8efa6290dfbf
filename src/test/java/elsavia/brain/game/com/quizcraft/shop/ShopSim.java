package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;

/** Helpers of the shop tests: the main menu with its lifecycle, the dialogs shown, and the server's rows. */
final class ShopSim {

    private ShopSim() {
    }

    /** Sim.startToMenu, keeping the menu's controller so that it can be paused and resumed. */
    static ActivityController<List> menu() {
        Sim.server();
        MainActivity main = Sim.launch();
        main.findViewById(R.id.iv_playGame).performClick();
        Sim.run(2000);
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<List> menu = Robolectric.buildActivity(List.class, next).setup();
        Sim.run(3000);
        return menu;
    }

    /** The topmost shown dialog fragment of the given class. */
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        java.util.List<T> shown = shown(activity, type);
        assertFalse("no " + type.getSimpleName() + " is shown", shown.isEmpty());
        return shown.get(shown.size() - 1);
    }

    /** The shown dialog fragments of the given class, the topmost last. */
    static <T extends DialogFragment> java.util.List<T> shown(FragmentActivity activity, Class<T> type) {
        java.util.List<T> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                shown.add(type.cast(f));
            }
        }
        return shown;
    }

    static void click(DialogFragment dialog, int id) {
        View view = dialog.getDialog().findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
    }

    /** The player's purchases stored on the stand-in server. */
    static JsonArray serverPurchases() {
        return get("purchase/show?token=" + Hawk.get("USERCODE", ""));
    }

    private static JsonArray get(String route) {
        return Sim.get(route).getAsJsonArray("data");
    }
}
