package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;

/** J21: the main menu's video buttons over the ad stand-ins, which never have an ad. */
@RunWith(RobolectricTestRunner.class)
public class VideoTicketTest {

    @Test
    public void videoButtonsWithNoAdShowTheirMessageAndGiveNoReward() {
        List menu = Sim.startToMenu();
        JsonObject before = serverUser();
        View button = menu.findViewById(R.id.lay_watchVidForTicket);
        View spinner = menu.findViewById(R.id.progress_loadingT);

        button.performClick();
        assertTrue(Sim.runUntil(() -> "ویدئو آماده نیست!".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.GONE, spinner.getVisibility());
        assertTrue(button.isEnabled());

        menu.findViewById(R.id.lay_vidAdivery).performClick();
        assertTrue(Sim.runUntil(() -> "هنوز تبلیغ آماده نشده. اندکی صبر کنید و مجددا تلاش کنید."
                .equals(ShadowToast.getTextOfLatestToast()), 10000));

        Sim.run(1000);
        assertEquals(before, serverUser());
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            assertTrue(!(f instanceof Prize_Dialog));
        }
    }

    private static JsonObject serverUser() {
        try (InputStreamReader in = new InputStreamReader(new URL(Sim.server().getBaseUrl()
                + "client2/show?token=" + Hawk.get("USERCODE", "")).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
