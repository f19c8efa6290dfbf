package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.gamegap.DialogPayment;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import ir.myket.billingclient.BillingStandIn;

/** The code's own success path, with billing set to paid here in the tests only. */
@RunWith(RobolectricTestRunner.class)
public class PaidPurchaseTest {

    @After
    public void unpaid() {
        BillingStandIn.paid = false;
    }

    /** Taps a product and Start on its payment sheet. */
    private static void buy(Froshgah shop, int product) {
        // Each wait gives the sheet time to show, and the payment and server check time to finish,
        // before the caller reads the dialogs.
        shop.findViewById(product).performClick();
        Sim.run(1000);
        ShopSim.click(ShopSim.dialog(shop, DialogPayment.class), R.id.btnStart);
        Sim.run(3000);
    }

    /** The app's balances equal the server's. */
    private static void assertBalancesAsOnTheServer() {
        // Compares the server's coin, golden ticket and chance counts with the app's first client
        // model, so a credit the app missed or doubled fails here.
        JsonObject user = Sim.serverUser();
        assertEquals(user.get("coin").getAsInt(), Main.clients2.get(0).getCoin());
        assertEquals(user.get("goldenTicket").getAsInt(), Main.clients2.get(0).getGoldenTicket());
        assertEquals(user.get("newChance").getAsInt(), Main.clients2.get(0).getNewChance());
    }

    @Test
    public void verifiedPurchasesRaiseTheBalanceOnceEach() {
        BillingStandIn.paid = true;
        List menu = Sim.startToMenu();
        int tickets = Sim.serverUser().get("goldenTicket").getAsInt();
        int coins = Sim.serverUser().get("coin").getAsInt();
        // Counts the purchase rows already stored, so the test can demand exactly two new ones
        // after two purchases.
        int purchases = ShopSim.serverPurchases().size();
        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah shop = Sim.follow(menu, Froshgah.class);
        buy(shop, R.id.goldT1);
        ShopSim.click(ShopSim.dialog(shop, Prize_Dialog.class), R.id.tv_okButton);
        assertEquals(tickets + 1, Sim.serverUser().get("goldenTicket").getAsInt());
        assertBalancesAsOnTheServer();
        // a second product in the same visit: its own success only, the first is not sent again
        buy(shop, R.id.coin10);
        // Only one prize dialog may be shown, the coin pack's; a second would mean the ticket
        // purchase was handled again.
        assertEquals(1, ShopSim.shown(shop, Prize_Dialog.class).size());
        ShopSim.click(ShopSim.dialog(shop, Prize_Dialog.class), R.id.tv_okButton);
        // The coin purchase must leave the ticket count as the first purchase set it.
        assertEquals(tickets + 1, Sim.serverUser().get("goldenTicket").getAsInt());
        assertTrue(Sim.serverUser().get("coin").getAsInt() > coins);
        assertBalancesAsOnTheServer();
        assertEquals(purchases + 2, ShopSim.serverPurchases().size());
        shop.findViewById(R.id.iv_close).performClick();

        // the next visit is quiet: nothing is left to check again
        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah again = Sim.follow(menu, Froshgah.class);
        Sim.run(1000);
        // The later visit must show no prize dialog and store no new purchase row.
        assertEquals(0, ShopSim.shown(again, Prize_Dialog.class).size());
        assertBalancesAsOnTheServer();
        assertEquals(purchases + 2, ShopSim.serverPurchases().size());
    }

    @Test
    public void unfinishedPurchaseIsRecoveredOnTheNextShopVisit() {
        BillingStandIn.paid = true;
        List menu = Sim.startToMenu();
        int chances = Sim.serverUser().get("newChance").getAsInt();
        String purchaseUrl = MainActivity.purchaseUrl;
        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah shop = Sim.follow(menu, Froshgah.class);
        // paid in the store, then the payment check cannot reach the server
        MainActivity.purchaseUrl = "http://127.0.0.1:1/";
        buy(shop, R.id.jon5);
        ShopSim.click(ShopSim.dialog(shop, TryAgain_Dialog.class), R.id.tv_no);
        shop.findViewById(R.id.iv_close).performClick();
        // Restored before the next visit, which must reach the server to recover the purchase.
        MainActivity.purchaseUrl = purchaseUrl;
        // The declined retry must leave the chance count untouched.
        assertEquals(chances, Sim.serverUser().get("newChance").getAsInt());

        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah again = Sim.follow(menu, Froshgah.class);
        Sim.run(1000);
        ShopSim.dialog(again, Prize_Dialog.class);
        // The jon5 product must add five chances, and the recovered purchase must raise both the
        // server's count and the app's by that amount.
        assertEquals(chances + 5, Sim.serverUser().get("newChance").getAsInt());
        assertEquals(chances + 5, Main.clients2.get(0).getNewChance());
    }
}
