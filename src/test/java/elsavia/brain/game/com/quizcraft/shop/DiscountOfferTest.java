/*
 * Opens the shop from a menu whose ActivityController the test holds, closes it, and resumes the
 * menu so that its resume path offers the discounted product. The test pauses the controller by
 * hand before following to the shop and resumes it after the shop closes, giving the menu the
 * lifecycle of a trip away and back. The offer leads to the discount shop's 100-coin product, and
 * after the failed purchase the coin count must be unchanged both in the app and on the server.
 */
package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.gamegap.DialogPayment;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah_takhfif;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;

/** Leaving the shop, the menu offers the discounted product, whose purchase ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class DiscountOfferTest {

    @Test
    public void leavingTheShopOffersTheDiscountedProduct() {
        // ShopSim.menu is used instead of Sim.startToMenu because it returns the controller needed
        // for the pause and resume.
        ActivityController<List> controller = ShopSim.menu();
        List menu = controller.get();
        // Coins before the offer; both the app's copy and the server must still hold this value at
        // the end.
        int coins = Main.clients2.get(0).getCoin();
        menu.findViewById(R.id.iv_foroshgah).performClick();
        controller.pause();
        Froshgah shop = Sim.follow(menu, Froshgah.class);
        shop.findViewById(R.id.iv_close).performClick();
        Sim.run(500);
        controller.resume();
        Sim.run(1000);

        Notice_Dialog offer = ShopSim.dialog(menu, Notice_Dialog.class);
        TextView message = offer.getDialog().findViewById(R.id.tv_message);
        assertTrue(message.getText().toString().startsWith("100 سکه"));
        ShopSim.click(offer, R.id.tv_yes);
        Froshgah_takhfif discount = Sim.follow(menu, Froshgah_takhfif.class);
        discount.findViewById(R.id.tv4).performClick();
        Sim.run(1000);
        DialogPayment sheet = ShopSim.dialog(discount, DialogPayment.class);
        assertEquals("coin_100", ((TextView) sheet.getView().findViewById(R.id.edtSKU)).getText().toString());
        // The sheet must show the SKU and the price the tv4 product carries.
        assertEquals("146,000 تومان ", ((TextView) sheet.getView().findViewById(R.id.edtPrice)).getText().toString());
        ShopSim.click(sheet, R.id.btnStart);
        Sim.run(1000);
        assertEquals("error in purchase", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, Main.clients2.get(0).getCoin());
        assertEquals(coins, Sim.serverUser().get("coin").getAsInt());
    }
}
