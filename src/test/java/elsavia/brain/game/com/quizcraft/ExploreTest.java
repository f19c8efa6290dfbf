package elsavia.brain.game.com.quizcraft;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static void dump(View v, String pad) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) System.out.println(pad + v.getClass().getSimpleName() + " '" + ((TextView) v).getText() + "'");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), pad + " ");
    }
    @Test
    public void explore() {
        Sim.server();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Sim.run(15000);
        dump(a.getWindow().getDecorView(), "");
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        View play = a.findViewById(R.id.iv_playGame);
        System.out.println("play vis=" + play.getVisibility() + " enabled=" + play.isEnabled() + " alpha=" + play.getAlpha());
        play.performClick();
        Sim.run(5000);
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT " + next);
    }
}
