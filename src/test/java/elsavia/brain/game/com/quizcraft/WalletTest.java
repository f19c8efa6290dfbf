package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Tabdil_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Wallet_DF;

/** The wallet: a settlement request, a conversion of the balance, and a conversion the balance does not cover. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void settlementIsRequestedAndTheBalanceBuysGoldenTickets() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        // The player's earnings and completed profile, as the server holds them after prizes and the profile screen.
        get("client2/update?totalEarn=50000&name=Sara&det1=0&sheba=IR120170000000123456789012&shebaOwnerName=Sara%20Player&token=" + token);

        menu.findViewById(R.id.tv_totalEarn).performClick();
        Wallet_DF wallet = shown(menu, Wallet_DF.class);
        TextView stock = wallet.requireView().findViewById(R.id.tv_stock);
        assertTrue(Sim.runUntil(() -> stock.getText().toString().startsWith("50,000"), 5000));

        tap(wallet, R.id.tv_tasviyeh);
        assertTrue(Sim.runUntil(() -> get("message/show?token=" + token).getAsJsonArray("data").size() == 2, 5000));
        JsonArray messages = get("message/show?token=" + token).getAsJsonArray("data");
        assertTrue(messages.get(0).getAsJsonObject().get("message").getAsString().contains("50000"));

        tap(wallet, R.id.lay_toGoldenTicket);
        Tabdil_Dialog exchange = shown(menu, Tabdil_Dialog.class);
        tap(exchange, R.id.tv_okButton);
        assertTrue(Sim.runUntil(() -> stock.getText().toString().startsWith("2,000"), 5000));
        assertEquals(1 + 12, user(token).get("goldenTicket").getAsInt());
        assertEquals(48000, get("recypt/show?token=" + token).getAsJsonArray("data").get(0).getAsJsonObject().get("cost").getAsInt());
        RecyclerView receipts = wallet.requireView().findViewById(R.id.liv);
        assertEquals(1, receipts.getAdapter().getItemCount());
        TextView tickets = menu.findViewById(R.id.tv_goldenTicket);
        assertTrue(Sim.runUntil(() -> "13+".contentEquals(tickets.getText()), 5000));
    }

    @Test
    public void conversionBeyondTheBalanceIsRefused() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        menu.findViewById(R.id.tv_totalEarn).performClick();
        Wallet_DF wallet = shown(menu, Wallet_DF.class);
        tap(wallet, R.id.lay_toGoldenTicket);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("4000"));
        assertNull(top(menu.getSupportFragmentManager(), Tabdil_Dialog.class));
        assertEquals(1, user(token).get("goldenTicket").getAsInt());
        assertEquals(0, get("recypt/show?token=" + token).getAsJsonArray("data").size());
    }

    // ---- helpers ----

    private static void newDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().substring(0, 16));
        Sim.server();
    }

    /** A new device's start into the main menu, with the day's notice closed. */
    private static List newPlayerInMenu() {
        newDevice();
        List menu = Sim.startToMenu();
        Notice_Dialog daily = top(menu.getSupportFragmentManager(), Notice_Dialog.class);
        if (daily != null) {
            tap(daily, R.id.tv_okButton);
        }
        return menu;
    }

    /** A route of the stand-in server, answered as JSON. */
    private static JsonObject get(String route) {
        try (InputStream in = new URL(Sim.server().getBaseUrl() + route).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject user(String token) {
        return get("client2/show?token=" + token).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        Object[] box = new Object[1];
        assertTrue(type.getSimpleName() + " is not shown",
                Sim.runUntil(() -> (box[0] = top(activity.getSupportFragmentManager(), type)) != null, 15000));
        return type.cast(box[0]);
    }

    private static <T extends Fragment> T top(FragmentManager fm, Class<T> type) {
        T hit = null;
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed() && !f.isRemoving()) {
                hit = type.cast(f);
            }
            if (f.isAdded()) {
                T inner = top(f.getChildFragmentManager(), type);
                hit = inner != null ? inner : hit;
            }
        }
        return hit;
    }

    private static void tap(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        Sim.run(500);
    }
}
