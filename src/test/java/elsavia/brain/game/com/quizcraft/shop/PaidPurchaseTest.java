package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertEquals;

import com.orhanobut.hawk.Hawk;

import org.junit.After;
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
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import ir.myket.billingclient.BillingStandIn;

@RunWith(RobolectricTestRunner.class)
public class PaidPurchaseTest {

    @After
    public void unpaid() {
        BillingStandIn.paid = false;
    }

    @Test
    public void verifiedPurchaseRaisesTheBalanceOnce() {
        BillingStandIn.paid = true;
        List menu = Sim.startToMenu();
        int before = ShopSim.serverUser().get("goldenTicket").getAsInt();
        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah shop = Sim.follow(menu, Froshgah.class);
        shop.findViewById(R.id.goldT1).performClick();
        Sim.run(1000);
        ShopSim.click(ShopSim.dialog(shop, DialogPayment.class), R.id.btnStart);
        Sim.run(3000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " hawk " + Hawk.get("haveNeedCheck", "") + " res " + Main.verificationResult);
        Prize_Dialog prize = ShopSim.dialog(shop, Prize_Dialog.class);
        System.out.println(ShopSim.serverUser() + "\n" + ShopSim.serverPurchases());
        assertEquals(before + 1, ShopSim.serverUser().get("goldenTicket").getAsInt());
        assertEquals(before + 1, Main.clients2.get(0).getGoldenTicket());
        ShopSim.click(prize, R.id.tv_okButton);
        shop.findViewById(R.id.iv_close).performClick();
        Sim.run(500);

        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah again = Sim.follow(menu, Froshgah.class);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " hawk " + Hawk.get("haveNeedCheck", "") + " res " + Main.verificationResult);
        assertEquals(before + 1, ShopSim.serverUser().get("goldenTicket").getAsInt());
        assertEquals(1, ShopSim.serverPurchases().size());
    }

    @Test
    public void unfinishedPurchaseIsRecoveredOnTheNextShopVisit() {
        BillingStandIn.paid = true;
        List menu = Sim.startToMenu();
        int before = ShopSim.serverUser().get("newChance").getAsInt();
        String purchaseUrl = MainActivity.purchaseUrl;
        MainActivity.purchaseUrl = "http://127.0.0.1:1/";
        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah shop = Sim.follow(menu, Froshgah.class);
        shop.findViewById(R.id.jon5).performClick();
        Sim.run(1000);
        ShopSim.click(ShopSim.dialog(shop, DialogPayment.class), R.id.btnStart);
        Sim.run(3000);
        TryAgain_Dialog offline = ShopSim.dialog(shop, TryAgain_Dialog.class);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " hawk " + Hawk.get("haveNeedCheck", "") + " res " + Main.verificationResult);
        ShopSim.click(offline, R.id.tv_no);
        shop.findViewById(R.id.iv_close).performClick();
        assertEquals(before, ShopSim.serverUser().get("newChance").getAsInt());

        MainActivity.purchaseUrl = purchaseUrl;
        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah again = Sim.follow(menu, Froshgah.class);
        Sim.run(2000);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " hawk " + Hawk.get("haveNeedCheck", "") + " res " + Main.verificationResult);
        ShopSim.dialog(again, Prize_Dialog.class);
        assertEquals(before + 5, ShopSim.serverUser().get("newChance").getAsInt());
        assertEquals(before + 5, Main.clients2.get(0).getNewChance());
        System.out.println(Sim.screenText(again));
    }
}
