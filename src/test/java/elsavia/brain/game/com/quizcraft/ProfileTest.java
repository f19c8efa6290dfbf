/*
 * Drives the profile dialogs from a new player's main menu and checks what reaches the server's
 * row and what the menu shows back. The row is read through Sim.user with the player's code from
 * Hawk. Most server writes land asynchronously, so the checks poll with Sim.runUntil. The two
 * offline cases go through sendOfflineThenLeave, which points MainActivity.baseUrl at a dead local
 * address, backs out of every retry dialog, and restores the address before asserting.
 */
package elsavia.brain.game.com.quizcraft;

import static elsavia.brain.game.com.quizcraft.AccountSim.newPlayerInMenu;
import static elsavia.brain.game.com.quizcraft.AccountSim.shown;
import static elsavia.brain.game.com.quizcraft.AccountSim.tap;
import static elsavia.brain.game.com.quizcraft.AccountSim.type;
import static elsavia.brain.game.com.quizcraft.Sim.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.GetName_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Avatar_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Sentence_DF;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;

/**
 * The profile: nickname (and the rules it must pass), avatar, greeting sentence, ghost mode, bank details; a nickname
 * sent while offline is not taken as sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void profileIsStoredAndTheMenuShowsItBack() {
        List menu = newPlayerInMenu();
        // This is the player's code under Hawk's USERCODE key, empty when none is saved, and it
        // selects the row on the server.
        String token = Hawk.get("USERCODE", "");
        menu.findViewById(R.id.tv_name).performClick();
        GetName_Dialog name = shown(menu, GetName_Dialog.class);
        type(name, R.id.et_name, "Player One");
        tap(name, R.id.ch_accept);
        tap(name, R.id.man);
        tap(name, R.id.tv_okButton);
        tap(shown(menu, Notice_Dialog.class), R.id.tv_okButton);
        JsonObject stored = user(token);
        assertEquals("Player One", stored.get("name").getAsString());
        // A name accepted with the terms box ticked and R.id.man chosen is expected to store det1
        // "0" and avatar 1.
        assertEquals("0", stored.get("det1").getAsString());
        assertEquals(1, stored.get("avatar").getAsInt());

        menu.findViewById(R.id.iv_avatar).performClick();
        tap(shown(menu, Avatar_DF.class), R.id.av3);
        // Polls the server row for up to 5 s until the av3 choice lands as avatar 3; after that,
        // the menu's picture must come from avatar_lot3.
        assertTrue(Sim.runUntil(() -> user(token).get("avatar").getAsInt() == 3, 5000));
        ImageView avatar = menu.findViewById(R.id.iv_avatar);
        assertTrue(Sim.runUntil(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() == R.mipmap.avatar_lot3, 5000));

        menu.findViewById(R.id.tv_name).performClick();
        // With a name on record, the same tap opens Accont_DF instead of GetName_Dialog.
        Accont_DF account = shown(menu, Accont_DF.class);
        tap(account, R.id.lay_sentence);
        Sentence_DF sentence = shown(menu, Sentence_DF.class);
        tap(sentence, R.id.sen2);
        tap(sentence, R.id.tv_send);
        // The sen2 choice is expected to be entry 2 of Main.sentenceModels, stored in the row's
        // email field and shown in tv_sentence.
        String greeting = Main.sentenceModels.get(2).getSentence();
        assertTrue(Sim.runUntil(() -> greeting.equals(user(token).get("email").getAsString()), 5000));
        assertEquals(greeting, ((TextView) account.requireView().findViewById(R.id.tv_sentence)).getText().toString());

        tap(account, R.id.ch_ghost);
        assertTrue(Sim.runUntil(() -> ShadowToast.showedToast("تاریخچه بروز شد."), 20000));
        // det4 is space-separated, and turning ghost mode on must leave "1" as its twelfth token,
        // at index 11.
        assertEquals("1", user(token).get("det4").getAsString().split(" ")[11]);

        type(account, R.id.et_sheba, "IR120170000000123456789012");
        type(account, R.id.et_shebaOwnerName, "Sara Player");
        tap(account, R.id.tv_send);
        tap(shown(menu, Notice_Dialog.class), R.id.tv_okButton);
        // The bank details are saved once the notice is closed, and the owner name is read only
        // after the number has arrived.
        assertTrue(Sim.runUntil(() -> "IR120170000000123456789012".equals(user(token).get("sheba").getAsString()), 5000));
        assertEquals("Sara Player", user(token).get("shebaOwnerName").getAsString());

        TextView shownName = menu.findViewById(R.id.tv_name);
        // Waits up to two minutes of real time for the menu itself to show the stored name.
        assertTrue("the menu's refresh did not show the name",
                Sim.runUntil(() -> "Player One".contentEquals(shownName.getText()), 120000));
    }

    @Test
    public void nicknameTheRulesRefuseIsNotStored() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        menu.findViewById(R.id.tv_name).performClick();
        GetName_Dialog name = shown(menu, GetName_Dialog.class);
        type(name, R.id.et_name, "guest77");
        tap(name, R.id.ch_accept);
        tap(name, R.id.women);
        tap(name, R.id.tv_okButton);
        Notice_Dialog refusal = shown(menu, Notice_Dialog.class);
        // The refusal must carry exactly the message isOKName gives for this name.
        assertEquals(StaticUtils.isOKName("guest77"),
                ((TextView) refusal.requireView().findViewById(R.id.tv_message)).getText().toString());
        // The name dialog stays open and the server row keeps its empty name.
        assertTrue(name.isAdded());
        assertEquals("", user(token).get("name").getAsString());
    }

    @Test
    public void firstNicknameSentWhileOfflineIsNotTakenAsSent() {
        List menu = newPlayerInMenu();
        menu.findViewById(R.id.tv_name).performClick();
        GetName_Dialog name = shown(menu, GetName_Dialog.class);
        type(name, R.id.et_name, "Player One");
        tap(name, R.id.ch_accept);
        tap(name, R.id.man);
        Client2Model record = sendOfflineThenLeave(menu, name, R.id.tv_okButton);
        // Nothing is stored locally either: det1 and name stay empty.
        assertEquals("", record.getDet1());
        assertEquals("", record.getName());
    }

    @Test
    public void rejectedNicknameResentWhileOfflineStaysRejected() {
        List menu = newPlayerInMenu();
        Client2Model me = Main.clients2.get(0);
        me.setName("Guest One");
        me.setDet1("-1");
        // Puts the player in the rejected state (det1 -1, name Guest One) on the server and waits
        // for the reply.
        Sim.awaitReply("the rejection was not stored", new Progress_Dialog("updateClient2", me, 0));
        menu.findViewById(R.id.tv_name).performClick();
        Accont_DF account = shown(menu, Accont_DF.class);
        // Opening the account for this player also shows a notice, which is closed before the new
        // nickname is typed.
        tap(shown(menu, Notice_Dialog.class), R.id.tv_okButton);
        type(account, R.id.et_nikName, "Player Two");
        Client2Model record = sendOfflineThenLeave(menu, account, R.id.tv_send);
        // The rejected state stays: det1 is still -1 and the old name is kept.
        assertEquals("-1", record.getDet1());
        assertEquals("Guest One", record.getName());
    }

    /**
     * Taps the dialog's send button while every request fails, the menu's own too, and leaves each retry dialog by
     * its exit button until the dialog is gone; returns the app's record as it stood then.
     */
    private static Client2Model sendOfflineThenLeave(List menu, DialogFragment dialog, int send) {
        String server = MainActivity.baseUrl;
        // Requests to this local port fail, so every request the app makes fails until the address
        // is restored.
        MainActivity.baseUrl = "http://127.0.0.1:9/";
        tap(dialog, send);
        // Each pass clicks the exit of every retry dialog that has a view. The loop ends once the
        // sending dialog is no longer added, or gives up after 30 s.
        boolean left = Sim.runUntil(() -> {
            for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
                if (f instanceof TryAgain_Dialog && f.getView() != null) {
                    f.requireView().findViewById(R.id.tv_no).performClick();
                }
            }
            return !dialog.isAdded();
        }, 30000);
        Client2Model record = Main.clients2.get(0);
        // The static address is restored before asserting, so a failure does not leave later tests
        // in this JVM pointing at the dead address.
        MainActivity.baseUrl = server;
        assertTrue("the retry dialog was not left", left);
        return record;
    }
}
