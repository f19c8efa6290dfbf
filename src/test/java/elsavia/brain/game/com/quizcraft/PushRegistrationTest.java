/*
 * Sets isFullIR to 0 on the server before the start, so the loading chain reads push as on. It
 * then checks that the app holds no token and has nothing queued to send. It also checks that the
 * server's list for today has no row with this player's code.
 */
package elsavia.brain.game.com.quizcraft;

import static elsavia.brain.game.com.quizcraft.Sim.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonElement;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.Main;

/** With push on (isFullIR 0), Play asks the Firebase stand-in for a token; it has none, so nothing is posted. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @Test
    public void tokenFailureLeavesNothingToPost() {
        get("generalinfo/update?isFullIR=0");
        Sim.startToMenu();
        Sim.run(1000);
        assertEquals(0, Main.generalInfoModels.get(0).getIsFullIR());
        assertFalse(MainActivity.needSendedFcm);
        assertEquals("", MainActivity.fcmToken);
        String token = Hawk.get("USERCODE", "");
        // Every fcm row dated today must carry some other token.
        for (JsonElement row : get("fcm/showByDate?date=" + Main.today).getAsJsonArray("data")) {
            assertFalse(token.equals(row.getAsJsonObject().get("token").getAsString()));
        }
    }
}
