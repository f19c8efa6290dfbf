/*
 * Taps the main menu's two video buttons when no ad is loaded and checks each one's toast text.
 * The ticket button must also hide its progress_loadingT spinner again and stay enabled, so the
 * player can tap it again.
 */
package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity_match.List;

/** The main menu's video buttons over the ad stand-ins, which never have an ad. */
@RunWith(RobolectricTestRunner.class)
public class VideoTicketTest {

    @Test
    public void videoButtonsWithNoAdShowTheirMessage() {
        List menu = Sim.startToMenu();
        View button = menu.findViewById(R.id.lay_watchVidForTicket);

        button.performClick();
        // Waits up to 10000 ms for the latest toast to equal the expected text, since it may come
        // only after looper work.
        assertTrue(Sim.runUntil(() -> "ویدئو آماده نیست!".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.GONE, menu.findViewById(R.id.progress_loadingT).getVisibility());
        // The same view object is checked, so the click must not leave it disabled.
        assertTrue(button.isEnabled());

        menu.findViewById(R.id.lay_vidAdivery).performClick();
        assertTrue(Sim.runUntil(() -> "هنوز تبلیغ آماده نشده. اندکی صبر کنید و مجددا تلاش کنید."
                .equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
