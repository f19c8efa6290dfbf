/*
 * Reaches the menu as a new user so Main's lists are filled. It then builds every activity the
 * manifest declares, except the two round screens, through Robolectric with the extras a league
 * standings screen needs. Each screen runs for a second, is checked for a non-empty content view,
 * and is torn down. Any throw is caught and recorded with the first stack frame in the app's
 * package. The test fails once, listing every failure.
 */
package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.model_match.MatchModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every screen in the manifest starts, after a new user's start, and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyDeclaredActivityStarts() throws Exception {
        Sim.startToMenu();
        android.content.Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        ArrayList<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            if (info.name.endsWith(".Question") || info.name.endsWith(".QuestionFlag")) {
                continue; // a round opens only from a match's entry dialog, which draws its questions: the play tests start it so
            }
            try {
                // A declared class that is not an Activity throws here and is recorded like any
                // other failure.
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                // The standings are opened for a picture league, as List does.
                MatchModel league = Main.pPictorialModelArray.get(0);
                // The same extras go to every screen, taken from the first league in
                // Main.pPictorialModelArray.
                Intent intent = new Intent(context, type).putExtra("MatchType", league.getType()).putExtra("MatchNo", 0)
                        .putExtra("MatchTime", league.getAnswerTime()).putExtra("MatchSubject", league.getLeagueSubject());
                org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                        Robolectric.buildActivity(type, intent).setup();
                Activity activity = screen.get();
                Sim.run(1000);
                // A missing content view, or one with no children, counts as a missing layout.
                if (activity.findViewById(android.R.id.content) == null
                        || ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() == 0) {
                    failed.add(info.name + ": no layout");
                }
                screen.pause().stop().destroy();
            } catch (Throwable e) {
                StackTraceElement at = null;
                // at stays null when no frame is in the app's package.
                for (StackTraceElement s : e.getStackTrace()) if (s.getClassName().startsWith("elsavia")) { at = s; break; }
                failed.add(info.name + ": " + e + " at " + at);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
