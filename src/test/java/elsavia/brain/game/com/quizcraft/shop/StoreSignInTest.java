package elsavia.brain.game.com.quizcraft.shop;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_is_test.ComActivityMyket;
import elsavia.brain.game.com.quizcraft.activity_match.Froshgah;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;

@RunWith(RobolectricTestRunner.class)
public class StoreSignInTest {

    @Test
    public void signIn() throws Exception {
        Sim.startToMenu();
        new java.net.URL(Sim.server().getBaseUrl() + "client2/update?token=" + Hawk.get("USERCODE", "")
                + "&username=09121234567&name=Sara").openStream().close();
        List menu = Sim.startToMenu();
        System.out.println(Main.clients2.get(0).getUsername() + " " + Main.clients2.get(0).getName());
        menu.findViewById(R.id.iv_foroshgah).performClick();
        Froshgah shop = Sim.follow(menu, Froshgah.class);
        ComActivityMyket signIn = Sim.follow(shop, ComActivityMyket.class);
        System.out.println(((EditText) signIn.findViewById(R.id.et_phone)).getText());
        signIn.findViewById(R.id.btn_sendCode).performClick();
        Sim.run(2000);
        System.out.println(ShadowToast.getTextOfLatestToast());
        System.out.println(Sim.screenText(signIn));
    }
}
