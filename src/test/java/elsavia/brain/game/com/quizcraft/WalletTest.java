/*
 * Checks the wallet dialog against the server's records. The first test gives a new player 50000
 * of earnings and a completed profile through the update route. It asks for a settlement, buys
 * golden tickets with the balance, then turns tickets into flags, checking the server rows and the
 * menu texts after each step. The second test shows that a balance too small for one ticket is
 * refused: no exchange dialog opens, and the server still holds one ticket and no receipts.
 */
package elsavia.brain.game.com.quizcraft;

import static elsavia.brain.game.com.quizcraft.Sim.get;
import static elsavia.brain.game.com.quizcraft.AccountSim.newPlayerInMenu;
import static elsavia.brain.game.com.quizcraft.AccountSim.shown;
import static elsavia.brain.game.com.quizcraft.AccountSim.tap;
import static elsavia.brain.game.com.quizcraft.AccountSim.top;
import static elsavia.brain.game.com.quizcraft.Sim.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.Tabdil_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Wallet_DF;

/** The wallet: a settlement request, a conversion of the balance and of golden tickets to flags, and a conversion the balance does not cover. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void settlementIsRequestedAndTheBalanceBuysGoldenTicketsThenFlags() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        // The player's earnings and completed profile, as the server holds them after prizes and the profile screen.
        get("client2/update?totalEarn=50000&name=Sara&det1=0&sheba=IR120170000000123456789012&shebaOwnerName=Sara%20Player&token=" + token);

        // Tapping the earnings total opens Wallet_DF.
        menu.findViewById(R.id.tv_totalEarn).performClick();
        Wallet_DF wallet = shown(menu, Wallet_DF.class);
        TextView stock = wallet.requireView().findViewById(R.id.tv_stock);
        // The balance is shown with a thousands separator, so 50000 appears as "50,000".
        assertTrue(Sim.runUntil(() -> stock.getText().toString().startsWith("50,000"), 5000));

        tap(wallet, R.id.tv_tasviyeh);
        // The settlement request is expected to leave exactly two messages for this token. The
        // first must name the 50000 amount.
        assertTrue(Sim.runUntil(() -> get("message/show?token=" + token).getAsJsonArray("data").size() == 2, 5000));
        JsonArray messages = get("message/show?token=" + token).getAsJsonArray("data");
        assertTrue(messages.get(0).getAsJsonObject().get("message").getAsString().contains("50000"));

        tap(wallet, R.id.lay_toGoldenTicket);
        Tabdil_Dialog exchange = shown(menu, Tabdil_Dialog.class);
        // Confirming the exchange buys as many tickets as the balance covers. Here 12 tickets cost
        // 48000, so 4000 each, and 50000 − 48000 leaves the "2,000" checked next.
        tap(exchange, R.id.tv_okButton);
        assertTrue(Sim.runUntil(() -> stock.getText().toString().startsWith("2,000"), 5000));
        // A new player starts with one golden ticket (the refusal test checks it), so 12 bought
        // makes 13.
        assertEquals(1 + 12, user(token).get("goldenTicket").getAsInt());
        assertEquals(48000, get("recypt/show?token=" + token).getAsJsonArray("data").get(0).getAsJsonObject().get("cost").getAsInt());
        RecyclerView receipts = wallet.requireView().findViewById(R.id.liv);
        // One conversion makes one receipt row, and the wallet's list shows it.
        assertEquals(1, receipts.getAdapter().getItemCount());
        TextView tickets = menu.findViewById(R.id.tv_goldenTicket);
        // The menu's ticket count shows "13+", with a plus sign after the number.
        assertTrue(Sim.runUntil(() -> "13+".contentEquals(tickets.getText()), 5000));

        // A new player's det4 is still empty on the server; 12 of the tickets become 4 flags.
        tap(wallet, R.id.lay_toFlag);
        tap(shown(menu, Tabdil_Dialog.class), R.id.tv_okButton);
        TextView flags = menu.findViewById(R.id.tv_flag);
        assertTrue(Sim.runUntil(() -> "4".contentEquals(flags.getText()), 5000));
        // Turning 12 tickets into 4 flags is 3 tickets per flag, leaving 13 − 12 = 1.
        assertEquals(1, user(token).get("goldenTicket").getAsInt());
    }

    @Test
    public void conversionBeyondTheBalanceIsRefused() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        menu.findViewById(R.id.tv_totalEarn).performClick();
        Wallet_DF wallet = shown(menu, Wallet_DF.class);
        tap(wallet, R.id.lay_toGoldenTicket);
        // A new player's balance does not cover one ticket, and the toast names the 4000 price.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("4000"));
        // top() returns null here, so no exchange dialog was opened for the refused conversion.
        assertNull(top(menu.getSupportFragmentManager(), Tabdil_Dialog.class));
        assertEquals(1, user(token).get("goldenTicket").getAsInt());
        // No receipt was written for the refused conversion.
        assertEquals(0, get("recypt/show?token=" + token).getAsJsonArray("data").size());
    }
}
