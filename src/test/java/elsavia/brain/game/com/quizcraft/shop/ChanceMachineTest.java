package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.ChanceMashin;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;

@RunWith(RobolectricTestRunner.class)
public class ChanceMachineTest {

    @Test
    public void freeSpin() {
        List menu = Sim.startToMenu();
        System.out.println("before " + ShopSim.serverUser() + " vip " + Main.vip);
        menu.findViewById(R.id.iv_chanceMashin).performClick();
        Sim.run(2000);
        ChanceMashin wheel = Sim.follow(menu, ChanceMashin.class);
        System.out.println(Sim.screenText(wheel));
        wheel.findViewById(R.id.lay_start).performClick();
        Sim.run(10000);
        Prize_Dialog prize = ShopSim.dialog(wheel, Prize_Dialog.class);
        System.out.println("after " + ShopSim.serverUser() + " vip " + Main.vip + " chance " + Main.chance + " gold " + Main.goldenTicket);
        ShopSim.click(prize, R.id.tv_okButton);
        Sim.run(1000);
        ChanceMashin second = Sim.follow(wheel, ChanceMashin.class);
        System.out.println(Sim.screenText(second));
        second.findViewById(R.id.lay_start).performClick();
        Sim.run(2000);
        System.out.println(ShadowToast.getTextOfLatestToast());
        for (androidx.fragment.app.Fragment f : second.getSupportFragmentManager().getFragments()) System.out.println(f);
    }
}
