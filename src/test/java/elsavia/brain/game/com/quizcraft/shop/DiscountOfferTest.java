package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class DiscountOfferTest {

    @Test
    public void offer() {
        ActivityController<List> controller = ShopSim.menu();
        List menu = controller.get();
        menu.findViewById(R.id.iv_foroshgah).performClick();
        controller.pause();
        Froshgah shop = Sim.follow(menu, Froshgah.class);
        shop.findViewById(R.id.iv_close).performClick();
        Sim.run(500);
        controller.resume();
        Sim.run(1000);
        Notice_Dialog offer = ShopSim.dialog(menu, Notice_Dialog.class);
        System.out.println(Sim.screenText(offer.getDialog().getWindow().getDecorView() == null ? menu : menu));
        ShopSim.click(offer, R.id.tv_yes);
        Froshgah_takhfif discount = Sim.follow(menu, Froshgah_takhfif.class);
        System.out.println(Sim.screenText(discount));
        discount.findViewById(R.id.tv4).performClick();
        Sim.run(1000);
        DialogPayment pay = ShopSim.dialog(discount, DialogPayment.class);
        System.out.println(((android.widget.TextView) pay.getView().findViewById(R.id.edtSKU)).getText());
        ShopSim.click(pay, R.id.btnStart);
        Sim.run(1000);
        System.out.println(ShadowToast.getTextOfLatestToast());
    }
}
