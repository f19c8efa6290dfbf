/*
 * Plays the main menu's daily chance card under Robolectric and checks the prize in three places:
 * the prize dialog's text, the server user's det4 field and the menu's balance labels. The first
 * test then taps the card again and expects it to be refused. The second test makes the card's
 * first send fail and checks that the prize still reaches the server. Both tests wait for
 * fragments through the private await helper, which polls the activity's fragment manager.
 */
package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Prize_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.ChanceCards_DF;

/** The daily chance card from the main menu: its prize on the server and in the balances, once a day. */
@RunWith(RobolectricTestRunner.class)
public class ChanceCardTest {

    @Test
    public void chanceCardGivesAPrizeOnceADay() {
        List menu = Sim.startToMenu();
        menu.findViewById(R.id.iv_package).performClick();
        ChanceCards_DF cards = await(menu, ChanceCards_DF.class);
        cards.requireView().findViewById(R.id.borbezan).performClick();
        Prize_Dialog prize = await(menu, Prize_Dialog.class);
        String message = ((TextView) prize.requireView().findViewById(R.id.tv_message)).getText().toString();
        prize.requireView().findViewById(R.id.tv_okButton).performClick();
        // Gives the prize request and the dialog's dismissal time to finish before the server
        // record is read.
        Sim.run(1000);

        // det4 is one space-separated string. The checks below expect fields 2 and 18 to equal
        // Main.today, and fields 19 and 23 to hold the golden-ticket and chance counts that the
        // dialog and the menu show.
        String[] det4 = Sim.serverUser().get("det4").getAsString().split(" ");
        assertEquals(Main.today, det4[2]);
        assertEquals(Main.today, det4[18]);
        assertTrue(message.contains(det4[19] + "بلیط طلایی و " + det4[23] + " شانس"));
        assertEquals(det4[19], ((TextView) menu.findViewById(R.id.tv_goldenTicketHawk)).getText().toString());
        assertEquals(det4[23], ((TextView) menu.findViewById(R.id.tv_newChanceHawk)).getText().toString());

        menu.findViewById(R.id.iv_package).performClick();
        // A second tap on the same day gets a notice instead of the card picker, and the loop
        // below checks that no picker fragment was added.
        Notice_Dialog refused = await(menu, Notice_Dialog.class);
        assertEquals("کارت شانس امروز را قبلا دریافت کرده اید.",
                ((TextView) refused.requireView().findViewById(R.id.tv_message)).getText().toString());
        for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof ChanceCards_DF);
        }
    }

    @Test
    public void chanceCardPrizeIsStoredWhenTheFirstSendFails() {
        List menu = AccountSim.newPlayerInMenu();
        menu.findViewById(R.id.iv_package).performClick();
        ChanceCards_DF cards = await(menu, ChanceCards_DF.class);
        String server = MainActivity.baseUrl;
        // Only the card's first send goes to a closed port; its retry goes to the server again.
        MainActivity.baseUrl = "http://127.0.0.1:9/";
        cards.requireView().findViewById(R.id.borbezan).performClick();
        MainActivity.baseUrl = server;
        await(menu, Prize_Dialog.class);
        // Field 2 of det4 still equals Main.today, so the failed first send did not lose the
        // prize.
        assertEquals(Main.today, Sim.serverUser().get("det4").getAsString().split(" ")[2]);
    }

    private static <T extends Fragment> T await(FragmentActivity activity, Class<T> type) {
        // A one-element array lets the polling lambda record what it found, since a lambda cannot
        // assign a local variable.
        Fragment[] found = new Fragment[1];
        assertTrue(type.getSimpleName() + " was not shown", Sim.runUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A fragment counts only once its view exists, so callers can use requireView
                // right away; if several match, the last one in the manager's list wins.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        }, 20000));
        return type.cast(found[0]);
    }
}
