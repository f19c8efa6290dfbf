/*
 * Drives the main menu's help screens for a new player made by AccountSim: the rules, the settings
 * hub and what it opens, support messages and the match history panel. Each test taps through the
 * UI and then checks the result in local Hawk storage, on the server through Sim.get and Sim.user,
 * or in a RecyclerView row count read by rows. Records that a screen only lists are seeded first
 * with a direct Sim.get call, so the screen has a known count to show. openContact and send hold
 * the support-message steps that three tests share.
 */
package elsavia.brain.game.com.quizcraft;

import static elsavia.brain.game.com.quizcraft.Sim.get;
import static elsavia.brain.game.com.quizcraft.AccountSim.newPlayerInMenu;
import static elsavia.brain.game.com.quizcraft.AccountSim.shown;
import static elsavia.brain.game.com.quizcraft.AccountSim.tap;
import static elsavia.brain.game.com.quizcraft.AccountSim.type;
import static elsavia.brain.game.com.quizcraft.Sim.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.ContactUs_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.PublicAsk;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Purchase_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Roules_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Setting_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Teach0_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Wallet_DF;

/** Rules, the settings hub, FAQ, tutorial, purchase history, contact support and the match history panel. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndSupportTest {

    @Test
    public void rulesAreReadAndAccepted() {
        List menu = newPlayerInMenu();
        // The new player's token from local storage, used to look up the same player on the
        // server.
        String token = Hawk.get("USERCODE", "");
        menu.findViewById(R.id.ch_acceptRules).performClick();
        Roules_DF rules = shown(menu, Roules_DF.class);
        assertEquals(5, rows(rules, R.id.liv));
        tap(rules, R.id.tv_accept);
        assertFalse(rules.isAdded());
        // Accepting the rules both closes the dialog and sets the server's det3 field to 1.
        assertEquals("1", user(token).get("det3").getAsString());
    }

    @Test
    public void settingsSwitchSoundAndLinkToTheStoreAndTheWallet() {
        List menu = newPlayerInMenu();
        menu.findViewById(R.id.iv_setting).performClick();
        Setting_DF settings = shown(menu, Setting_DF.class);
        tap(settings, R.id.vib);
        // VIB reads as true when unset, so one tap on the switch turns it off.
        assertFalse(Hawk.get("VIB", true));
        int music = Hawk.get("MUSIC", 1);
        tap(settings, R.id.iv_music);
        // MUSIC flips between 1 and 0: starting from 1 the tap leaves 0, and starting from 0 it
        // leaves 1, which 1 - music covers both ways.
        assertEquals(1 - music, (int) Hawk.get("MUSIC", 1));
        tap(settings, R.id.lay_quizcraft);
        // The store tile starts another activity, and that intent's data string carries the store
        // address.
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals("https://myket.ir/app/elsavia.brain.game.com.quiztime", store.getDataString());
        tap(settings, R.id.lay_wallet);
        shown(menu, Wallet_DF.class);
    }

    @Test
    public void faqTutorialAndPurchaseHistoryWithItsDeletion() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        get("purchase/store?product=goldenTicket&price=4000&date=" + Main.yesterday + "&token=" + token);
        menu.findViewById(R.id.iv_setting).performClick();
        Setting_DF settings = shown(menu, Setting_DF.class);
        tap(settings, R.id.lay_publicAsk);
        PublicAsk faq = shown(menu, PublicAsk.class);
        assertEquals(4, rows(faq, R.id.liv));
        tap(faq, R.id.iv_close);
        tap(settings, R.id.lay_amozesh);
        tap(shown(menu, Teach0_DF.class), R.id.iv_close);

        tap(settings, R.id.lay_purchase);
        Purchase_DF purchases = shown(menu, Purchase_DF.class);
        assertEquals(1, rows(purchases, R.id.liv));
        tap(purchases, R.id.tv_delletAllPurchase);
        tap(shown(menu, Notice_Dialog.class), R.id.tv_yes);
        // The test treats the delete button turning disabled as the sign that the delete request
        // has finished, and only then checks the server.
        assertTrue(Sim.runUntil(() -> !purchases.requireView().findViewById(R.id.tv_delletAllPurchase).isEnabled(), 5000));
        assertEquals(0, get("purchase/show?token=" + token).getAsJsonArray("data").size());
        // Deleting the purchases leaves exactly one support message on the server, the same count
        // the history deletion below leaves.
        assertEquals(1, get("message/show?token=" + token).getAsJsonArray("data").size());
    }

    @Test
    public void supportMessageIsStoredAndListed() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        ContactUs_DF contact = openContact(menu);
        send(contact, "Where is my prize for yesterday?");
        JsonArray stored = get("message/show?token=" + token).getAsJsonArray("data");
        assertEquals(1, stored.size());
        // The server stores the text after a prefix that ends in a colon, so only the ending is
        // compared.
        assertTrue(stored.get(0).getAsJsonObject().get("message").getAsString().endsWith(":Where is my prize for yesterday?"));
        assertEquals(1, rows(contact, R.id.liv));
    }

    @Test
    public void emptySupportMessageIsNotSent() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        ContactUs_DF contact = openContact(menu);
        send(contact, "");
        // An empty text is stopped in the app with a toast, and the server's message list stays
        // empty.
        assertEquals("\u0645\u062a\u0646 \u067e\u06cc\u0627\u0645 \u0634\u0645\u0627 \u062e\u06cc\u0644\u06cc \u06a9\u0648\u062a\u0627\u0647 \u0627\u0633\u062a.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, get("message/show?token=" + token).getAsJsonArray("data").size());
    }

    @Test
    public void messagePastTheDailyLimitIsRefused() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        ContactUs_DF contact = openContact(menu);
        // Sends exactly Main.messageLimit messages to fill the daily quota, so the next send is
        // the first one over it.
        for (int i = 1; i <= Main.messageLimit; i++) {
            send(contact, "Question number " + i);
        }
        send(contact, "One question too many");
        Notice_Dialog limit = shown(menu, Notice_Dialog.class);
        assertEquals("\u0645\u062d\u062f\u0648\u062f\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645", ((TextView) limit.requireView().findViewById(R.id.tv_title)).getText().toString());
        // The over-limit message brings up a notice and is not stored: the server still holds
        // Main.messageLimit messages, not one more.
        assertEquals(Main.messageLimit, get("message/show?token=" + token).getAsJsonArray("data").size());
    }

    @Test
    public void matchHistoryIsShownAndDeleted() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        get("historyuserplay/store0?leagueId=L" + Main.yesterday + "_1&subject=2&prize=100000&rightAnswer=7&nuOfPlay=1"
                + "&currency=T&name=Sara,,1,0,0&date=" + Main.yesterday + "&userToken=" + token);
        menu.findViewById(R.id.tv_history).performClick();
        View panel = menu.findViewById(R.id.lay_history);
        assertTrue(Sim.runUntil(() -> panel.getVisibility() == View.VISIBLE, 5000));
        RecyclerView plays = menu.findViewById(R.id.liv1);
        assertEquals(1, plays.getAdapter().getItemCount());

        menu.findViewById(R.id.tv_delletAllHistory).performClick();
        tap(shown(menu, Notice_Dialog.class), R.id.tv_yes);
        assertTrue(Sim.runUntil(() -> !menu.findViewById(R.id.tv_delletAllHistory).isEnabled(), 5000));
        assertEquals(0, get("historyuserplay/show?userToken=" + token).getAsJsonArray("data").size());
        assertEquals(1, get("message/show?token=" + token).getAsJsonArray("data").size());
        // The request is also marked locally, under a key built from RequestHistoryDelete and
        // today's date.
        assertTrue(Hawk.get("RequestHistoryDelete" + Main.today, false));
    }

    private static ContactUs_DF openContact(List menu) {
        menu.findViewById(R.id.iv_message).performClick();
        return shown(menu, ContactUs_DF.class);
    }

    private static void send(ContactUs_DF contact, String text) {
        type(contact, R.id.tv_message, text);
        tap(contact, R.id.tv_send);
        // Half a second of Sim time after each send gives the send's request time to run before
        // the next step or check.
        Sim.run(500);
    }

    /**
     * Row count of a RecyclerView inside a fragment's view. The cast fails if the id names another
     * kind of view, and getItemCount throws a NullPointerException if no adapter is set.
     */
    private static int rows(Fragment f, int id) {
        return ((RecyclerView) f.requireView().findViewById(id)).getAdapter().getItemCount();
    }
}
