/*
 * Robolectric test of the shop's route to the store sign-in. It destroys the first menu and sets a
 * phone number and name for the player on the test server through client2/update, using the token
 * kept in Hawk. It then starts the menu again, opens the shop and expects the shop itself to start
 * ComActivityMyket with that number filled in. Tapping send-code must bring the server's refusal
 * toast and leave the code entry hidden.
 */
package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_is_test.ComActivityMyket;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.List;

/** The shop sends a player whose phone the store does not know to the store's sign-in, which refuses here. */
@RunWith(RobolectricTestRunner.class)
public class StoreSignInTest {

    @Test
    public void shopOpensTheStoreSignInWhichRefuses() throws IOException {
        // The first menu is taken through pause, stop and destroy before the server row changes,
        // so the menu started afterwards begins fresh.
        ShopSim.menu().pause().stop().destroy();
        // the player has a phone and a name on the server, then comes back
        new URL(Sim.server().getBaseUrl() + "client2/update?token=" + Hawk.get("USERCODE", "")
                + "&username=09121234567&name=Sara").openStream().close();
        List menu = Sim.startToMenu();
        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah shop = Sim.follow(menu, Froshgah.class);

        // No tap leads here: opening the shop alone must be enough to start the sign-in screen.
        ComActivityMyket signIn = Sim.follow(shop, ComActivityMyket.class);
        assertEquals("09121234567", ((EditText) signIn.findViewById(R.id.et_phone)).getText().toString());
        signIn.findViewById(R.id.btn_sendCode).performClick();
        Sim.run(2000);
        assertEquals("Store sign-in is not available on this server.", ShadowToast.getTextOfLatestToast());
        // lay_code must stay GONE because the code request was refused, so no code entry is
        // offered.
        assertEquals(View.GONE, signIn.findViewById(R.id.lay_code).getVisibility());
    }
}
