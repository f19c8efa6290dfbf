package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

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

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void shopOpens() {
        List menu = Sim.startToMenu();
        int tickets = Main.clients2.get(0).getGoldenTicket();
        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah shop = Sim.follow(menu, Froshgah.class);
        System.out.println("== shop\n" + Sim.screenText(shop) + Sim.savePng(shop, "shop"));
        shop.findViewById(R.id.goldT1).performClick();
        Sim.run(1500);
        Fragment sheet = shop.getSupportFragmentManager().findFragmentByTag("dialogPay");
        System.out.println("sheet " + sheet);
        DialogPayment pay = (DialogPayment) sheet;
        System.out.println("== sheet\n" + Sim.screenText(shop));
        pay.getView().findViewById(R.id.btnStart).performClick();
        Sim.run(1500);
        System.out.println("log: " + ((TextView) pay.getView().findViewById(R.id.tvLog)).getText());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        assertEquals(tickets, Main.clients2.get(0).getGoldenTicket());
    }
}
