/*
 * Spins the chance wheel once for free and compares the server's user row before and after, then
 * tries a second spin on the same day. The free spin must write det4 exactly as
 * StaticUtils.makeDet4forClients2 builds it, and must change coins, the daily chance and the
 * ticket by one or two in total. The second spin opens the VIP wheel and leads to a payment sheet;
 * because that purchase fails, the server row must stay equal to the one taken after the first
 * spin.
 */
package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.gamegap.DialogPayment;
import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.StaticUtils;
import elsavia.brain.game.com.quizcraft.activity_match.ChanceMashin;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;

/** The day's free spin gives a prize the server keeps; the same day only the paid VIP spin is offered. */
@RunWith(RobolectricTestRunner.class)
public class ChanceMachineTest {

    @Test
    public void freeSpinGivesAStoredPrizeAndASecondSpinTheSameDayIsRefused() {
        List menu = Sim.startToMenu();
        JsonObject before = Sim.serverUser();
        // The daily chance and ticket counts before the spin, so a prize given as either one shows
        // up in won.
        int daily = Main.chance + Main.goldenTicket;
        menu.findViewById(R.id.iv_chanceMashin).performClick();
        Sim.run(2000);
        ChanceMashin wheel = Sim.follow(menu, ChanceMashin.class);
        wheel.findViewById(R.id.lay_start).performClick();
        // Nine seconds of simulated time let the wheel stop and the prize dialog appear.
        Sim.run(9000);
        Prize_Dialog prize = ShopSim.dialog(wheel, Prize_Dialog.class);

        // the day's spin (det4 starts with Main.vip) and the prize (a coin, or a daily chance or ticket kept
        // in det4) are on the server
        JsonObject after = Sim.serverUser();
        assertEquals(StaticUtils.makeDet4forClients2(), after.get("det4").getAsString());
        assertTrue(after.get("det4").getAsString().startsWith(Main.today + " "));
        assertEquals(Main.clients2.get(0).getCoin(), after.get("coin").getAsInt());
        // Adds the coins gained to the change in chance plus ticket; coins going from 10 to 12
        // with no other change, for example, give 2.
        int won = after.get("coin").getAsInt() - before.get("coin").getAsInt() + Main.chance + Main.goldenTicket - daily;
        assertTrue(won >= 1 && won <= 2);

        ShopSim.click(prize, R.id.tv_okButton);
        Sim.run(1000);
        ChanceMashin again = Sim.follow(wheel, ChanceMashin.class);
        assertEquals("گردونه شانس VIP", ((TextView) again.findViewById(R.id.tv_title)).getText().toString());
        again.findViewById(R.id.lay_start).performClick();
        Sim.run(500);
        ShopSim.click(ShopSim.dialog(again, Notice_Dialog.class), R.id.tv_yes);
        Sim.run(1000);
        DialogPayment sheet = ShopSim.dialog(again, DialogPayment.class);
        assertEquals("vip", ((TextView) sheet.getView().findViewById(R.id.edtSKU)).getText().toString());
        ShopSim.click(sheet, R.id.btnStart);
        Sim.run(1000);
        assertEquals("error in purchase", ShadowToast.getTextOfLatestToast());
        // The whole JSON row is compared, so no field may change through the failed VIP purchase.
        assertEquals(after, Sim.serverUser());
    }
}
