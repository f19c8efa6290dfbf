package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;

/**
 * The start: a new device registers on the game server, the loading chain runs, Play opens the main
 * menu; reinstalled, the device is found with its user. Also the README's start command: it prints each
 * screen's texts and saves it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newDeviceReachesTheMainMenuWithItsBalances() {
        Sim.server();
        MainActivity main = Sim.launch();
        System.out.println("== loading screen\n" + Sim.screenText(main)
                + "saved " + Sim.savePng(main, "loading").getPath());
        String token = Hawk.get("USERCODE", "");
        assertFalse("the server gave no user token", token.isEmpty());

        main.findViewById(R.id.iv_playGame).performClick();
        Sim.run(2000);
        List menu = Sim.follow(main, List.class);
        System.out.println("== main menu\n" + Sim.screenText(menu)
                + "saved " + Sim.savePng(menu, "menu").getPath());

        assertEquals(token, Main.clients2.get(0).getToken());
        TextView coin = menu.findViewById(R.id.tv_coin);
        assertEquals(String.valueOf(Main.clients2.get(0).getCoin()), coin.getText().toString());
        assertFalse(Main.todayMatchArray.isEmpty());
    }

    @Test
    public void reinstalledDeviceFindsItsUserAndReachesTheMainMenu() {
        AccountSim.newDevice();
        Sim.startToMenu();
        String token = Hawk.get("USERCODE", "");
        Hawk.deleteAll(); // the app's data cleared, then installed again

        Sim.startToMenu();
        assertEquals("find", MainActivity.startStatus);
        assertEquals(token, Hawk.get("USERCODE", ""));
        assertEquals(token, Main.clients2.get(0).getToken());
    }
}
