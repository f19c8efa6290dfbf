/*
 * Robolectric tests that drive the app's start, menu and account dialogs through AccountSim's
 * helpers. Each outcome is checked in three places: the fragments shown, the activity started
 * next, and either the server's user row (through Sim.user) or the Hawk keys USERCODE, AuthToken
 * and HaveAuth. Sign-up goes through the menu name, the dismissed name dialog, the account dialog,
 * then Auth_DF with a mode radio button and an address, and finally the code reported by
 * Sim.server().code(address) is typed back. The fresh-install case registers through direct server
 * routes, wipes Hawk, and then signs in through AuthNew_DF.
 */
package elsavia.brain.game.com.quizcraft;

import static elsavia.brain.game.com.quizcraft.Sim.get;
import static elsavia.brain.game.com.quizcraft.AccountSim.newDevice;
import static elsavia.brain.game.com.quizcraft.AccountSim.newPlayerInMenu;
import static elsavia.brain.game.com.quizcraft.AccountSim.shown;
import static elsavia.brain.game.com.quizcraft.AccountSim.tap;
import static elsavia.brain.game.com.quizcraft.AccountSim.type;
import static elsavia.brain.game.com.quizcraft.Sim.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.GetName_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Disclosure_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Exit_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment.PrivacyPolicy_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment.Version_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Accont_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.AuthNew_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Auth_DF;
import elsavia.brain.game.com.quizcraft.dialog_fragment_match.Setting_DF;

/**
 * The start's notices, the update notice, sign-up with an e-mail or a mobile number and its code (and the
 * sign-in on a fresh install of a linked account), and leaving the app. Each test starts as a new device.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void newPlayerClosesThePrivacyNoticeAndAnswersTheConsentNotice() {
        newDevice();
        MainActivity main = Sim.launch();
        PrivacyPolicy_DF privacy = shown(main, PrivacyPolicy_DF.class);
        // Back must leave the privacy notice open; only the iv_download button closes it.
        back(privacy);
        assertTrue("back closed the privacy notice", privacy.isAdded());
        tap(privacy, R.id.iv_download);
        assertFalse(privacy.isAdded());

        // The consent notice belongs to market 4 only (this build is market 2): shown as MainActivity shows it.
        boolean[] agreed = new boolean[1];
        new Disclosure_DF(new Disclosure_DF.DisclosureListener() {
            @Override
            public void onAgreeClicked() {
                agreed[0] = true;
            }

            @Override
            public void onDisAgreeClicked() {
            }
        }).show(main.getSupportFragmentManager(), "Dialog Fragment");
        Disclosure_DF consent = shown(main, Disclosure_DF.class);
        // As with the privacy notice, back leaves the dialog open. Only accept closes it, and
        // accept must call onAgreeClicked.
        back(consent);
        assertTrue(consent.isAdded());
        tap(consent, R.id.iv_accept);
        assertTrue(agreed[0]);
        assertFalse(consent.isAdded());
    }

    @Test
    public void updateNoticeOpensTheStorePage() {
        List menu = newPlayerInMenu();
        // A published version of 999 makes the update screen offer a newer build. The finally
        // block puts 0 back, so the published version is reset even when an assertion fails.
        Sim.server().publishVersion(999);
        try {
            menu.findViewById(R.id.iv_setting).performClick();
            tap(shown(menu, Setting_DF.class), R.id.lay_update);
            Version_DF update = shown(menu, Version_DF.class);
            tap(update, R.id.iv_download);
            // Download must start an ACTION_VIEW intent that points at the app's store page.
            Intent store = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://myket.ir/app/elsavia.brain.game.com.quizcraft", store.getDataString());
            // iv_badan closes the notice; the assertion message treats this version as a
            // non-forced update.
            tap(update, R.id.iv_badan);
            assertFalse("a non-forced update can wait", update.isAdded());
        } finally {
            Sim.server().publishVersion(0);
        }
    }

    @Test
    public void signUpWithTheMailedCode() {
        // System.nanoTime makes each run sign up an address not used by earlier runs.
        signUpWithTheCode(R.id.rd_email, "player" + System.nanoTime() + "@mail.example");
    }

    @Test
    public void signUpWithTheTextedCode() {
        // Builds an 11-character mobile number: "09" followed by nine zero-padded digits. For
        // example, a remainder of 12345 gives 09000012345.
        signUpWithTheCode(R.id.rd_phone, String.format("09%09d", System.nanoTime() % 1000000000L));
    }

    @Test
    public void linkedAccountOnAFreshInstallSignsInWithTheCode() {
        newDevice();
        Sim.launch();
        // This is the device's token from the first launch. The account below is linked to it
        // directly through the server's sign-up and verify routes, without going through the UI.
        String token = Hawk.get("USERCODE", "");
        String mail = "player" + System.nanoTime() + "@mail.example";
        get("client2/signupemail2?password=1&username=" + mail + "&token=" + token);
        get("verifycode?det1=1&username=" + mail + "&token=" + token + "&password=" + Sim.server().code(mail));

        // Deleting every Hawk key makes the next MainActivity start like a fresh install, with no
        // stored token.
        Hawk.deleteAll();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Answering yes to the start notice leads to the sign-in dialog for an existing account.
        tap(shown(main, Notice_Dialog.class), R.id.tv_yes);
        AuthNew_DF signIn = shown(main, AuthNew_DF.class);
        type(signIn, R.id.et_phone, mail);
        tap(signIn, R.id.iv_send);
        // Waits until the server has issued a code for the address, then types exactly that code.
        assertTrue(Sim.runUntil(() -> Sim.server().code(mail) != null, 10000));
        type(signIn, R.id.et_code, String.valueOf(Sim.server().code(mail)));
        tap(signIn, R.id.iv_varifyCode);
        tap(shown(main, Notice_Dialog.class), R.id.tv_okButton);
        // A successful sign-in must start MainActivity again. It must also restore the original
        // token and the server's authToken into Hawk.
        assertTrue(Sim.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null, 10000));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(token, Hawk.get("USERCODE", ""));
        assertEquals(user(token).get("authToken").getAsString(), Hawk.get("AuthToken", ""));
    }

    @Test
    public void wrongSignUpCodeIsRefused() {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        String mail = "player" + System.nanoTime() + "@mail.example";
        Auth_DF auth = openSignUp(menu, R.id.rd_email, mail);
        // Builds a four-digit code that differs from the real one. For a code in 1000..9999 it
        // gives the next number, and 9999 wraps to 1000. For example, 4321 gives 1000 + 3322 %
        // 9000 = 4322.
        type(auth, R.id.et_code, String.valueOf(1000 + (Sim.server().code(mail) - 999) % 9000));
        tap(auth, R.id.iv_varifyCode);
        // A refused code must show TryAgain_Dialog, start no activity, and leave the server's
        // username empty.
        shown(menu, TryAgain_Dialog.class);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals("", user(token).get("username").getAsString());
    }

    @Test
    public void backInTheMenuAsksAndLeavesOnYes() {
        List menu = newPlayerInMenu();
        // The first exit prompt is answered no, and the menu must keep running. The second is
        // answered yes, and the menu must finish.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(shown(menu, Exit_DF.class), R.id.iv_no);
        assertFalse(menu.isFinishing());
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(shown(menu, Exit_DF.class), R.id.iv_yes);
        assertTrue(Sim.runUntil(menu::isFinishing, 5000));
    }

    /** A new player signs up with the e-mail or mobile number (mode) and the code sent: the account is linked. */
    private static void signUpWithTheCode(int mode, String address) {
        List menu = newPlayerInMenu();
        String token = Hawk.get("USERCODE", "");
        Auth_DF auth = openSignUp(menu, mode, address);
        // Types the exact code the server issued for this address.
        type(auth, R.id.et_code, String.valueOf(Sim.server().code(address)));
        tap(auth, R.id.iv_varifyCode);
        tap(shown(menu, Notice_Dialog.class), R.id.tv_okButton);
        // After the success notice, List must start again, the server must store the address as
        // the username, and Hawk must mark the device as authenticated.
        assertEquals(List.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(address, user(token).get("username").getAsString());
        assertTrue(Hawk.get("HaveAuth", false));
    }

    /** Account (the name dialog put aside), its sign-up button, the e-mail or number sent: the code is on its way. */
    private static Auth_DF openSignUp(List menu, int mode, String address) {
        menu.findViewById(R.id.tv_name).performClick();
        GetName_Dialog name = shown(menu, GetName_Dialog.class);
        // Tapping a new player's name opens the name dialog first. Back dismisses it, and 300 ms
        // pass before the account dialog is looked up.
        name.getDialog().onBackPressed();
        Sim.run(300);
        tap(shown(menu, Accont_DF.class), R.id.tv_exitAcount);
        Auth_DF auth = shown(menu, Auth_DF.class);
        // mode is the radio button id, rd_email or rd_phone, that selects how the code is sent.
        tap(auth, mode);
        type(auth, R.id.et_phone, address);
        tap(auth, R.id.iv_send);
        assertTrue("no code was sent", Sim.runUntil(() -> Sim.server().code(address) != null, 10000));
        Sim.run(500);
        return auth;
    }

    private static void back(DialogFragment f) {
        // Sends a full back press, down then up, to the dialog's own window. Sim.run(300) then
        // lets any dismissal finish before the caller checks isAdded.
        f.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        f.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Sim.run(300);
    }
}
