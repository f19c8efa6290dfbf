/*
 * Robolectric tests of the shop screen. One test checks that all twelve products can be tapped and
 * that the coin, golden-ticket and new-chance counters show the values of the first entry in
 * Main.clients2. The other taps the 5-coin product and checks the payment sheet's SKU, price and
 * notice. It then starts the payment and expects an error, with the balance unchanged in the app,
 * on screen and on the server. Both tests reach the shop through openShop, which taps the menu's
 * shop icon and follows the menu into Froshgah.
 */
package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.gamegap.DialogPayment;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;

/** The shop and the payment sheet, with billing as it is outside tests: unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Ids of the twelve product views; the first test requires each one to be shown, enabled and
     * fitted with a click listener.
     */
    private static final int[] PRODUCTS = {R.id.discountGold, R.id.discountChane, R.id.discountMix,
            R.id.coin2, R.id.coin5, R.id.coin10, R.id.jon2, R.id.jon5, R.id.jon20, R.id.goldT1, R.id.goldT5, R.id.goldT20};

    private static Froshgah openShop() {
        List menu = Sim.startToMenu();
        menu.findViewById(R.id.iv_foroshgah).performClick();
        return Sim.follow(menu, Froshgah.class);
    }

    @Test
    public void shopShowsItsTwelveProductsAndTheBalances() {
        Froshgah shop = openShop();
        // Prints the visible text and the saved screenshot's path so a run leaves a record;
        // nothing is asserted on it.
        System.out.println("== shop\n" + Sim.screenText(shop) + "saved " + Sim.savePng(shop, "shop").getPath());
        for (int id : PRODUCTS) {
            View product = shop.findViewById(id);
            assertTrue(product.isShown() && product.hasOnClickListeners() && product.isEnabled());
        }
        // Each counter is compared as text with String.valueOf of the client's value, so a balance
        // of 0 must be shown as "0".
        assertEquals(String.valueOf(Main.clients2.get(0).getCoin()), text(shop.findViewById(R.id.tv_coin)));
        assertEquals(String.valueOf(Main.clients2.get(0).getGoldenTicket()), text(shop.findViewById(R.id.tv_goldenTicket)));
        assertEquals(String.valueOf(Main.clients2.get(0).getNewChance()), text(shop.findViewById(R.id.tv_newChance)));
    }

    @Test
    public void unpaidPurchaseEndsInTheSheetsErrorAndLeavesTheBalance() {
        Froshgah shop = openShop();
        // The server's coin count and purchase count are read before the tap, so the checks after
        // the failed purchase can prove that neither changed.
        int coins = Sim.serverUser().get("coin").getAsInt();
        int purchases = ShopSim.serverPurchases().size();
        shop.findViewById(R.id.coin5).performClick();
        Sim.run(1000);
        // The sheet is looked up only after Sim.run(1000), so work queued by the tap has had that
        // time to run.
        DialogPayment sheet = ShopSim.dialog(shop, DialogPayment.class);
        View view = sheet.getView();
        assertEquals("coin_5", text(view.findViewById(R.id.edtSKU)));
        assertEquals("10,000 تومان ", text(view.findViewById(R.id.edtPrice)));
        assertEquals("خرید 5 سکه", text(view.findViewById(R.id.edtNotice)));

        // Starting the payment from the sheet is what leads to the error; the log is expected to
        // begin with the sheet's error text, followed by a newline.
        ShopSim.click(sheet, R.id.btnStart);
        Sim.run(1000);
        assertTrue(text(view.findViewById(R.id.tvLog)).startsWith("خطا در خرید unpaid\n"));
        assertEquals("error in purchase", ShadowToast.getTextOfLatestToast());
        // The balance is checked in three places: the client list, the on-screen counter and the
        // server's user row.
        assertEquals(coins, Main.clients2.get(0).getCoin());
        assertEquals(String.valueOf(coins), text(shop.findViewById(R.id.tv_coin)));
        assertEquals(coins, Sim.serverUser().get("coin").getAsInt());
        assertEquals(purchases, ShopSim.serverPurchases().size());
        // Hawk must still give the default "" for haveNeedCheck, so the failed purchase left no
        // such entry.
        assertEquals("", Hawk.get("haveNeedCheck", ""));
    }

    /**
     * Casts the view, so every id passed here must be a TextView or a subclass; any other view
     * throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
