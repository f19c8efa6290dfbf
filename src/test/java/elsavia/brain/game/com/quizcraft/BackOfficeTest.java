/*
 * Robolectric tests for the activity_is_test admin screens. Each test calls started() first, then
 * open() builds the screen from an Intent. click and type act on views found by id outside list
 * rows, and until polls a condition for up to 20000 through Sim.runUntil. Results are checked
 * against the server's JSON routes through rows(), user() and messagesOf(), and against the shared
 * static lists in Main and MainActivity that the screens fill. Requests the screens would send are
 * made through send(), which goes through Progress_Dialog as the app does.
 */
package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_is_test.*;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.dialog.Notice_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;
import elsavia.brain.game.com.quizcraft.model_match.MessageModel;
import elsavia.brain.game.com.quizcraft.model_match.PurchaseModel;

/**
 * The back-office screens of activity_is_test, each started by an Intent as the host starts it, after
 * a new device has reached the main menu, against the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackOfficeTest {
    /**
     * Login saved by the first started() call. The fields are static so later tests in the class
     * reuse it instead of starting to the menu again.
     */
    private static String token;
    private static String auth;

    @Test
    public void blockedUserIsLoggedOutAndRefusedAtTheStart() {
        started();
        ActivityBlock_isTest block = open(ActivityBlock_isTest.class, token);
        // The get click must raise two more toasts than this baseline before its lookups count as
        // done.
        int toasts = ShadowToast.shownToastCount();
        click(block, R.id.get);
        until("lookups", () -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals(MainActivity.deviceId, text(block, R.id.device));
        click(block, R.id.layingOff);
        click(block, R.id.blockDevice);
        click(block, R.id.blockPhone);
        // Blocking is done when pm2, pm3 and pm4 all hold text. The server must then list this
        // token, and only this token, under det1 -2.
        until("blocked", () -> text(block, R.id.pm4).length() > 0 && text(block, R.id.pm2).length() > 0 && text(block, R.id.pm3).length() > 0);
        List<JsonObject> blocked = rows("client2/showByDet1?det1=-2");
        assertEquals(1, blocked.size());
        assertEquals(token, str(blocked.get(0), "token"));

        MainActivity.isFirstInMain = 0; // the next start is a new process
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The restart must clear the stored token and start another MainActivity that finishes. It
        // must set startStatus to "fake" and stop short of the "%100" progress label.
        until("logged out", () -> Hawk.get("USERCODE", "").isEmpty());
        MainActivity again = Sim.follow(main, MainActivity.class);
        until("refused", again::isFinishing);
        assertEquals("fake", MainActivity.startStatus);
        assertFalse(text(again, R.id.tv_percent).equals("%100"));
    }

    @Test
    public void purchaseListedThenItsBuyerEditedAndMessaged() {
        started();
        // Seeds a purchase for today through the app's own request, so the list has a row for this
        // token.
        send("postPurchase", new PurchaseModel("coin", "coins 1000", "coin1000", 5000, token, "Tester_", "2", Main.today));
        ActivityPurchase_isTest purchases = open(ActivityPurchase_isTest.class);
        RecyclerView list = purchases.findViewById(R.id.liv);
        until("today's purchases", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The total label must equal the server's sum of today's prices, grouped by %,d in the
        // default locale. For example, 5000 and 1200 give 6,200 with comma grouping.
        assertEquals(String.format("%,d", sum(rows("purchase/showbydate?date=" + Main.today), "price")), text(purchases, R.id.total));

        // The row's user button opens the client screen for that buyer. There the coins are set to
        // 777 and a message is sent.
        rowWith(list, R.id.token, token).findViewById(R.id.user).performClick();
        ActivityClients_isTest client = Sim.follow(purchases, ActivityClients_isTest.class);
        until("user shown", () -> text(client, R.id.token).equals(token));
        type(client, R.id.coin, "777");
        click(client, R.id.btn_update);
        until("coins edited", () -> user(token).get("coin").getAsInt() == 777);

        type(client, R.id.message, "Your coins were added.");
        click(client, R.id.send);
        until("message sent", () -> messagesOf(token).contains("Your coins were added."));
    }

    @Test
    public void supportMessageAnswered() {
        started();
        // Posts a support question from this token so today's inbox has a row to answer.
        send("postMessage", new MessageModel(0, 0, token, 0, "Tester:my prize did not arrive", 2, Main.today));
        ActivityMessage_isTest inbox = open(ActivityMessage_isTest.class);
        click(inbox, R.id.sw_all);
        click(inbox, R.id.rb_today);
        RecyclerView list = inbox.findViewById(R.id.liv);
        until("today's messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        View question = rowWith(list, R.id.token, token);
        // Reply fills the form with the row's token and message. The typed answer must then appear
        // among the user's messages.
        question.findViewById(R.id.replay).performClick();
        until("reply form", () -> text(inbox, R.id.token).equals(token));
        assertEquals("Tester:my prize did not arrive", text(inbox, R.id.userMessage));
        type(inbox, R.id.message, "Your prize was paid today.");
        click(inbox, R.id.send);
        until("answer sent", () -> messagesOf(token).contains("Your prize was paid today."));

        ((TextView) question.findViewById(R.id.message)).setText("Tester:my prize did not arrive [answered]");
        question.findViewById(R.id.refresh).performClick();
        until("question edited", () -> messagesOf(token).contains("Tester:my prize did not arrive [answered]"));
    }

    @Test
    public void receiptFiledAndTheUserTold() {
        started();
        ActivityReceipt_isTest receipts = open(ActivityReceipt_isTest.class);
        // With the token typed and rb_token chosen, the receipt typed below is filed for that
        // user. The count and total labels must then show one receipt of 20000.
        type(receipts, R.id.token, token);
        click(receipts, R.id.sw_all);
        click(receipts, R.id.rb_token);
        click(receipts, R.id.sendReceipt);
        type(receipts, R.id.cast, "20000");
        type(receipts, R.id.result, "واریز شد");
        click(receipts, R.id.send);
        until("receipt listed", () -> text(receipts, R.id.tv_count).equals("1"));
        assertEquals("20000", text(receipts, R.id.tv_total));
        // The server's receipt rows for the token must sum to the same cost, and a message naming
        // the amount must reach the user.
        assertEquals(20000, sum(rows("recypt/show?token=" + token), "cost"));
        until("user told", () -> messagesOf(token).stream().anyMatch(m -> m.contains("20000")));

        RecyclerView list = receipts.findViewById(R.id.liv);
        // The row's user button must start the client screen with the token as the extra
        // TokenFromReceipt.
        row(list, 0).findViewById(R.id.user).performClick();
        assertEquals(token, shadowOf(receipts).getNextStartedActivity().getStringExtra("TokenFromReceipt"));
    }

    @Test
    public void testUserCreatedListedAndOpened() {
        started();
        ActivityRobo_isTest robo = open(ActivityRobo_isTest.class);
        // fields and values pair up by index, so both arrays must keep the same length and order.
        int[] fields = {R.id.name, R.id.token, R.id.phone, R.id.avatar, R.id.card, R.id.email, R.id.clever};
        String[] values = {"Robo One", "robo-token-1", "09120000001", "2", "1", "Hello all", "3"};
        for (int i = 0; i < fields.length; i++) {
            type(robo, fields[i], values[i]);
        }
        // Sending must add the token to MainActivity.isTestList and create a server user with the
        // typed name.
        click(robo, R.id.et_sendPhone);
        until("listed as a test user", () -> MainActivity.isTestList.stream().anyMatch(u -> "robo-token-1".equals(u.getToken())));
        assertEquals("Robo One", str(user("robo-token-1"), "name"));

        click(robo, R.id.showAll);
        RecyclerView list = robo.findViewById(R.id.liv);
        // showAll must list one row per test user, so the row count must match isTestList.
        until("test users' accounts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == MainActivity.isTestList.size());
        rowWith(list, R.id.tv_token, "robo-token-1").findViewById(R.id.user).performClick();
        ActivityClients_isTest client = Sim.follow(robo, ActivityClients_isTest.class);
        until("test user shown", () -> text(client, R.id.name).equals("Robo One"));
    }

    @Test
    public void nicknameApprovedAndAnotherRejected() {
        started();
        // Takes a seeded user's token by name. Both that user and this test's user are put into
        // review; the first is approved and the second rejected.
        String reza = str(first(rows("client2"), "name", "Reza"), "token");
        nameForReview(reza, "Reza Star");
        nameForReview(token, "guest77");
        ActivityVerify_isTest verify = open(ActivityVerify_isTest.class);
        // The screen is ready once Main.allClients2 holds at least two users and the screen shows
        // one of them.
        until("names in review", () -> Main.allClients2.size() >= 2 && text(verify, R.id.token).length() > 0);

        showInVerify(verify, reza);
        click(verify, R.id.tv_taeed);
        showInVerify(verify, token);
        click(verify, R.id.tv_changeName);
        // Approval must set det1 to "0" and keep the new name. Rejection must set det1 to "-1" and
        // send the rejection message only to the rejected user.
        until("reviewed", () -> str(user(reza), "det1").equals("0") && str(user(token), "det1").equals("-1"));
        assertEquals("Reza Star", str(user(reza), "name"));
        until("rejection told", () -> messagesOf(token).stream().anyMatch(m -> m.contains("تایید نشد")));
        assertTrue(messagesOf(reza).stream().noneMatch(m -> m.contains("تایید نشد")));
    }

    @Test
    public void testPushesCountedAndQueued() {
        started();
        // Today's device count from the server is the number every counter must show: sum1 after
        // loading, s= in count1 with f=0, then the queue size after sending.
        int withToken = rows("fcm/showByDate?date=" + Main.today).size();
        ActivityFcm_isTest fcm = open(ActivityFcm_isTest.class);
        click(fcm, R.id.today_);
        until("today's devices", () -> text(fcm, R.id.sum1).equals(String.valueOf(withToken)));
        type(fcm, R.id.title, "New league");
        type(fcm, R.id.body, "A new league starts tonight.");
        click(fcm, R.id.show1);
        until("counted", () -> text(fcm, R.id.count1).equals("s=" + withToken + " f=0"));
        click(fcm, R.id.send1);
        until("queued", () -> text(fcm, R.id.queue).equals(String.valueOf(withToken)));
    }

    @Test
    public void todaysWinnerBoardBuilt() {
        started();
        // The standings of today's first league, in server order. The board must list the same
        // tokens in that order with ranks 1, 2, 3 and so on, and the prizes below.
        List<JsonObject> standings = rows("historyuserplay/showbyleague?leagueId=L" + Main.today + "_1");
        todaysBoard(standings.size());
        // Prizes for ranks one to five; the loop reads one entry per standing.
        int[] prizes = {50000, 30000, 20000, 0, 0};
        for (int i = 0; i < standings.size(); i++) {
            assertEquals(str(standings.get(i), "userToken"), Main.winnerModel2Array.get(i).getToken());
            assertEquals(i + 1, Main.winnerModel2Array.get(i).getRank());
            assertEquals(prizes[i], Main.winnerModel2Array.get(i).getPrize());
        }
    }

    @Test
    public void boardRowEditedOnControl() {
        started();
        String leagueId = "L" + Main.today + "_1";
        // Edits the bottom row. The values in p and ra must end up as the row's nuOfPlay and
        // rightAnswer, applied by tapping that row's name and confirming.
        int last = rows("historyuserplay/showbyleague?leagueId=" + leagueId).size() - 1;
        ActivityControl_isTest control = todaysBoard(last + 1);
        String player = Main.winnerModel2Array.get(last).getToken();
        type(control, R.id.p, "9");
        type(control, R.id.ra, "0");
        row(control.findViewById(R.id.liv2), last).findViewById(R.id.tv_name).performClick();
        confirm(control);
        until("edit stored", () -> first(rows("historyuserplay/show?userToken=" + player), "leagueId", leagueId).get("nuOfPlay").getAsInt() == 9);
        assertEquals(0, first(rows("historyuserplay/show?userToken=" + player), "leagueId", leagueId).get("rightAnswer").getAsInt());
    }

    @Test
    public void boardLimitShorterThanTheStandings() {
        started();
        // With the limit at 3, the board must show exactly 3 rows. The finally block puts the
        // limit back to 50 even when the wait fails.
        Sim.get("generalinfo/update?winnerBoardLimit=3");
        try {
            todaysBoard(3);
        } finally {
            Sim.get("generalinfo/update?winnerBoardLimit=50");
        }
    }

    @Test
    public void maskedUsernameKeptOnUpdate() {
        started();
        String before = str(user(token), "username");
        // With MainActivity.admin at 2, a coin update must leave the server's username as it was.
        // The finally block restores admin to 1 either way.
        MainActivity.admin = 2;
        try {
            ActivityClients_isTest client = open(ActivityClients_isTest.class, token);
            until("user shown", () -> text(client, R.id.token).equals(token));
            type(client, R.id.coin, "778");
            click(client, R.id.btn_update);
            until("coins edited", () -> user(token).get("coin").getAsInt() == 778);
        } finally {
            MainActivity.admin = 1;
        }
        assertEquals(before, str(user(token), "username"));
    }

    @Test
    public void yesterdaysLeagueGiftsSetThenPrizesPaidOnce() {
        started();
        String leagueId = "L" + Main.yesterday + "_1";
        ActivityLeague_isTest leagues = open(ActivityLeague_isTest.class);
        type(leagues, R.id.date, Main.yesterday);
        click(leagues, R.id.rb_date);
        // Lists yesterday's leagues and waits until the league's first id appears, whose row is
        // then edited.
        until("yesterday's leagues", () -> indexOf(Main.matchModelArrayisTest, leagueId) >= 0);
        View league = row(leagues.findViewById(R.id.liv), indexOf(Main.matchModelArrayisTest, leagueId));
        // limits other than the seeded "1 2 3", so the wait below needs the League screen's save
        ((TextView) league.findViewById(R.id.det1)).setText("2 1 3");
        // copy and then update is how the row's edited det1 reaches the server; the wait checks
        // the stored det1.
        league.findViewById(R.id.copy).performClick();
        click(leagues, R.id.update);
        until("gifts set", () -> str(first(rows("match/show?date=" + Main.yesterday), "leagueId", leagueId), "det1").equals("2 1 3"));

        // Records each player's server row and message count before payment, to compare the gains
        // afterwards.
        List<JsonObject> board = rows("historyuserplay/showbyleague?leagueId=" + leagueId);
        List<JsonObject> before = new ArrayList<>();
        List<Integer> messagesBefore = new ArrayList<>();
        for (JsonObject play : board) {
            before.add(user(str(play, "userToken")));
            messagesBefore.add(messagesOf(str(play, "userToken")).size());
        }
        ActivityPrize_isTest prize = open(ActivityPrize_isTest.class);
        RecyclerView list = prize.findViewById(R.id.liv1);
        until("yesterday's leagues", () -> list.getAdapter() != null);
        // Opening the league loads its board into Main.winnerModel2Array. tv_us is set to 1 before
        // paying.
        row(list, indexOf(Main.leagueModelYesterdayArray, leagueId)).findViewById(R.id.lay).performClick();
        until("board", () -> Main.winnerModel2Array.size() == board.size());
        type(prize, R.id.tv_us, "1");
        // The pay button is pressed twice, and each press waits for the Hawk flag "Varize" plus
        // the league id. The gains below are single amounts, so the second press must add nothing.
        for (int press = 0; press < 2; press++) {
            click(prize, R.id.btn_payPrize_TotalEarn_History);
            until("paid", () -> Hawk.get("Varize" + leagueId, false));
            Sim.run(1000);
        }

        // Expected gains by rank for totalEarn, goldenTicket, ticket and newChance. For example,
        // rank two gains 30000, one golden ticket, no ticket and one new chance. Only the top
        // three get two new messages each, and every player's history row must record the first
        // column as userPrize.
        int[][] gains = {{50000, 1, 1, 1}, {30000, 1, 0, 1}, {20000, 0, 0, 1}, {0, 0, 0, 0}, {0, 0, 0, 0}};
        String[] keys = {"totalEarn", "goldenTicket", "ticket", "newChance"};
        for (int i = 0; i < board.size(); i++) {
            String winner = str(board.get(i), "userToken");
            for (int k = 0; k < keys.length; k++) {
                assertEquals(winner + " " + keys[k], before.get(i).get(keys[k]).getAsInt() + gains[i][k], user(winner).get(keys[k]).getAsInt());
            }
            assertEquals(gains[i][0], first(rows("historyuserplay/show?userToken=" + winner), "leagueId", leagueId).get("userPrize").getAsInt());
            assertEquals(messagesBefore.get(i) + (i < 3 ? 2 : 0), messagesOf(winner).size());
        }
        // det4 on the league must read "1" after payment.
        assertEquals("1", str(first(rows("match/show?date=" + Main.yesterday), "leagueId", leagueId), "det4"));

        // Runs the server's gift task afterwards. The log text from just past the start of the
        // second-to-last "prizes paid" to the end must not name this league's ranks. With one
        // marker or none, lastIndexOf gives -1, so the whole log is searched.
        send("giveGiftPlane1", null);
        String log = fetch(taskLog("giveGiftPlane1_Quizcraft_"));
        String thisRun = log.substring(log.lastIndexOf("prizes paid", log.lastIndexOf("prizes paid") - 1) + 1);
        assertFalse("paid again by the task", thisRun.contains(leagueId + " rank"));
    }

    @Test
    public void todaysLeaguesCopiedToTheDayAfterTomorrow() {
        started();
        ActivityLeague_isTest leagues = open(ActivityLeague_isTest.class);
        // The server's count also serves as the ready signal for the screen's size label.
        int count = rows("match/show?date=" + Main.today).size();
        until("today's leagues", () -> text(leagues, R.id.size).equals(String.valueOf(count)));
        type(leagues, R.id.date, Main.afterTomorrow);
        // Copies today's leagues to the typed day after confirming. The server must then hold the
        // same count there, including the league L plus that day plus _1, and the listing must
        // include M plus that day plus _2.
        click(leagues, R.id.repeat);
        confirm(leagues);
        until("copied", () -> rows("match/show?date=" + Main.afterTomorrow).size() == count);
        assertNotNull(first(rows("match/show?date=" + Main.afterTomorrow), "leagueId", "L" + Main.afterTomorrow + "_1"));
        click(leagues, R.id.rb_afterTomorrow);
        until("listed", () -> indexOf(Main.matchModelArrayisTest, "M" + Main.afterTomorrow + "_2") >= 0);
    }

    @Test
    public void tomorrowsLeaguesAllSetToHideResultsAndListedOnce() {
        started();
        ActivityLeague_isTest leagues = open(ActivityLeague_isTest.class);
        click(leagues, R.id.rb_tomorrow);
        int count = rows("match/show?date=" + Main.tomorrow).size();
        until("tomorrow's leagues", () -> text(leagues, R.id.size).equals(String.valueOf(count)));
        // Clears earlier toasts so only this action's toasts are counted. Three more seconds of
        // Sim time must pass with exactly one toast shown.
        ShadowToast.reset();
        click(leagues, R.id.setAllDontShowResult);
        until("all set", () -> ShadowToast.shownToastCount() > 0);
        Sim.run(3000);
        assertEquals(1, ShadowToast.shownToastCount());
        until("listed again", () -> text(leagues, R.id.size).equals(String.valueOf(count)));
    }

    @Test
    public void dayWithoutLeaguesCopiesNothing() {
        started();
        ActivityLeague_isTest leagues = open(ActivityLeague_isTest.class);
        // A day the server holds no leagues for: size must show 0, and copying after the confirm
        // must leave it at 0.
        type(leagues, R.id.date, "1300/01/01");
        click(leagues, R.id.rb_date);
        until("no leagues", () -> text(leagues, R.id.size).equals("0"));
        click(leagues, R.id.repeat);
        confirm(leagues);
        Sim.run(1000);
        assertEquals("0", text(leagues, R.id.size));
    }

    @Test
    public void generalSettingsEdited() {
        started();
        ActivityGeneralInfo_isTest settings = open(ActivityGeneralInfo_isTest.class);
        // activeMatches showing 1 marks the settings as loaded.
        until("settings shown", () -> text(settings, R.id.activeMatches).equals("1"));
        type(settings, R.id.dailyTitle, "Weekend cup");
        // an empty number stops the whole update before the shared settings change
        type(settings, R.id.winnerBoardLimit, "");
        click(settings, R.id.update);
        // The screen must raise this toast on the empty number. The shared Main.generalInfoModels
        // title must still match the server's title.
        assertTrue(ShadowToast.showedToast("مقدار عددی نامعتبر است"));
        assertEquals(rows("generalinfo").get(0).get("dailyTitle").getAsString(), Main.generalInfoModels.get(0).getDailyTitle());
        type(settings, R.id.winnerBoardLimit, "40");
        click(settings, R.id.update);
        // With a valid limit of 40, both the title and the limit must reach the server.
        until("saved", () -> str(rows("generalinfo").get(0), "dailyTitle").equals("Weekend cup"));
        assertEquals(40, rows("generalinfo").get(0).get("winnerBoardLimit").getAsInt());
    }

    @Test
    public void serverTasksRunAndTheirLogsShown() {
        started();
        ActivityHistory_isTest tasks = open(ActivityHistory_isTest.class);
        WebView web = tasks.findViewById(R.id.webView);
        // Each run button must load the task's log address into the WebView. The log is then
        // fetched directly to check what the task reported.
        click(tasks, R.id.run_updateLeaderBoard);
        String leaderLog = taskLog("update_leaderBoard_");
        until("leader log shown", () -> leaderLog.equals(shadowOf(web).getLastLoadedUrl()));
        // The leaderboard log must state the server's leader row count followed by " leaders".
        assertTrue(fetch(leaderLog).contains(rows("leader").size() + " leaders"));
        click(tasks, R.id.run_giveGift);
        String giftLog = taskLog("giveGiftPlane1_Quizcraft_");
        until("gift log shown", () -> giftLog.equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(fetch(giftLog).contains("prizes paid"));
    }

    @Test
    public void requestsTimed() {
        started();
        ActivityServerSpeedTest_isTest speed = open(ActivityServerSpeedTest_isTest.class);
        click(speed, R.id.mainActivity_test);
        // The chain result must be a bare number; the single-request result must be a number
        // followed by " ms".
        until("chain timed", () -> text(speed, R.id.mainActivity_Async_input).matches("\\d+"));
        click(speed, R.id.test);
        until("request timed", () -> text(speed, R.id.speed).matches("\\d+ ms"));
    }

    // ---- helpers ----

    /** One start per test class: a new device reaches the main menu; later tests get its saved login back. */
    private static void started() {
        // On the first call, a new device reaches the menu and its Hawk login is saved. Later
        // calls write the saved token, auth token and HaveAuth back into Hawk, so every test acts
        // as the same user.
        if (token == null) {
            Sim.startToMenu();
            token = Hawk.get("USERCODE", "");
            auth = Hawk.get("AuthToken", "");
        } else {
            Hawk.put("USERCODE", token);
            Hawk.put("AuthToken", auth);
            Hawk.put("HaveAuth", true);
        }
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** The screen started by an Intent, with a user's token as its extra "TOKEN" when one is given. */
    private static <T extends Activity> T open(Class<T> screen, String userToken) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, userToken == null ? intent : intent.putExtra("TOKEN", userToken)).setup().get();
        // Gives the screen a second of Sim time after setup before the test acts on it.
        Sim.run(1000);
        return activity;
    }

    private static void until(String what, BooleanSupplier done) {
        // Fails with the given label if the condition is not met within 20000 as Sim.runUntil
        // counts it.
        assertTrue(what, Sim.runUntil(done, 20000));
    }

    private static void click(Activity activity, int id) {
        view(activity, id).performClick();
        Sim.run(300);
    }

    /**
     * Only sets the text, with no click or Sim time, so typed values take effect at a later click.
     */
    private static void type(Activity activity, int id, String value) {
        ((TextView) view(activity, id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The screen's own view with that id (list rows reuse some ids, so their contents are left out). */
    private static View view(Activity activity, int id) {
        // Searches from the activity's decor view, so views in dialog windows are not found here.
        View found = find(activity.getWindow().getDecorView(), id);
        assertNotNull("no view " + id, found);
        return found;
    }

    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        // RecyclerView subtrees are skipped because rows reuse ids. The search is depth-first and
        // returns the first match in child order, or null.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The Control screen showing the board of today's first league, once it holds that many players. */
    private static ActivityControl_isTest todaysBoard(int players) {
        // Picks today's first league in liv1 by its position in Main.leagueModelYesterdayArray. It
        // then waits until liv2 shows exactly players rows.
        ActivityControl_isTest control = open(ActivityControl_isTest.class);
        RecyclerView leagues = control.findViewById(R.id.liv1);
        until("today's leagues", () -> leagues.getAdapter() != null);
        row(leagues, indexOf(Main.leagueModelYesterdayArray, "L" + Main.today + "_1")).findViewById(R.id.lay).performClick();
        RecyclerView board = control.findViewById(R.id.liv2);
        until("board", () -> board.getAdapter() != null && board.getAdapter().getItemCount() == players);
        return control;
    }

    /** The screen's notice dialog answered yes. */
    private static void confirm(FragmentActivity screen) {
        Sim.run(500);
        // Taps yes on every Notice_Dialog attached directly to the screen's fragment manager. Does
        // nothing when none is present.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof Notice_Dialog) {
                f.requireView().findViewById(R.id.tv_yes).performClick();
            }
        }
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then running Sim lays the row out so a view holder exists. The assertion
        // fails when that position has no holder.
        list.scrollToPosition(position);
        Sim.run(300);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static View rowWith(RecyclerView list, int id, String value) {
        // Scans rows in order and returns the first whose view with that id shows exactly the
        // value. Throws AssertionError when none does.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(id)).getText().toString().equals(value)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + value);
    }

    private static int indexOf(List<elsavia.brain.game.com.quizcraft.model_match.MatchModel> matches, String leagueId) {
        // Returns -1 when no match has the league id.
        for (int i = 0; i < matches.size(); i++) {
            if (leagueId.equals(matches.get(i).getLeagueId())) {
                return i;
            }
        }
        return -1;
    }

    /** A request through the app's network layer, as the screens send it. */
    private static void send(String name, Object payload) {
        // A null payload picks the Progress_Dialog form (name, 0, true); any other payload picks
        // (name, payload, 0). Sim.awaitReply is handed that dialog for the named request.
        Sim.awaitReply(name, payload == null ? new Progress_Dialog(name, 0, true) : new Progress_Dialog(name, payload, 0));
    }

    /** The user picks a nickname, which then waits for review (det1 "1"), as GetName_Dialog sends it. */
    private static void nameForReview(String userToken, String name) {
        // The lookup reads its token from the static Main.tokenIsTest and puts the result in
        // Main.clients2isTest. The first entry there is edited and sent back.
        Main.tokenIsTest = userToken;
        send("getClient2ByTokenIsTest", null);
        Client2Model user = Main.clients2isTest.get(0);
        user.setName(name);
        user.setDet1("1");
        send("updateClient2IsTest", user);
    }

    private static void showInVerify(ActivityVerify_isTest verify, String userToken) {
        // Starts from the first user and steps right until the token matches. The assertion fails
        // the test once tv_row reaches the last index without a match.
        click(verify, R.id.first);
        while (!text(verify, R.id.token).equals(userToken)) {
            assertTrue(Integer.parseInt(text(verify, R.id.tv_row)) < Main.allClients2.size() - 1);
            click(verify, R.id.right);
        }
    }

    /** The address of a server task's log of today, as the History screen shows it. */
    private static String taskLog(String task) {
        // Main.today is split after its fourth and sixth characters with hyphens, so abcdefgh
        // becomes abcd-ef-gh. It goes between the task prefix and ".txt" on the server's base
        // address.
        String day = Main.today.substring(0, 4) + "-" + Main.today.substring(4, 6) + "-" + Main.today.substring(6);
        return Sim.server().getBaseUrl() + task + day + ".txt";
    }

    private static String fetch(String url) {
        // Reads the whole response as UTF-8; any failure becomes an AssertionError naming the
        // address.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(url, e);
        }
    }

    /** The stand-in server's rows for a route (what the next request would read). */
    private static List<JsonObject> rows(String path) {
        List<JsonObject> out = new ArrayList<>();
        // Each route answers a JSON object whose "data" array holds the rows.
        for (JsonElement e : JsonParser.parseString(fetch(Sim.server().getBaseUrl() + path)).getAsJsonObject().getAsJsonArray("data")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject user(String userToken) {
        // Returns the first row for the token; an empty result throws from get(0).
        return rows("client2/show?token=" + userToken).get(0);
    }

    private static List<String> messagesOf(String userToken) {
        List<String> out = new ArrayList<>();
        for (JsonObject m : rows("message/show?token=" + userToken)) {
            out.add(str(m, "message"));
        }
        return out;
    }

    /**
     * Returns null when no row's value, read as a string, equals the given one.
     */
    private static JsonObject first(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) {
            if (value.equals(str(row, key))) {
                return row;
            }
        }
        return null;
    }

    private static int sum(List<JsonObject> rows, String key) {
        int total = 0;
        for (JsonObject row : rows) {
            // Each row must hold the key as a number; the total is an int.
            total += row.get(key).getAsInt();
        }
        return total;
    }

    private static String str(JsonObject row, String key) {
        return row.get(key).getAsString();
    }
}
