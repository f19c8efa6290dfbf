package elsavia.brain.game.com.quizcraft.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.Question;
import elsavia.brain.game.com.quizcraft.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.Client2Model;

/** Helpers of the play tests: a ready player, the dialogs shown, question screens, and the server's rows. */
final class PlaySim {

    private static final Pattern SUM = Pattern.compile("What is (\\d+) \\+ (\\d+)\\?");
    private static final int[] ANSWERS = {R.id.tv_answer1, R.id.tv_answer2, R.id.tv_answer3, R.id.tv_answer4};

    private PlaySim() {
    }

    /**
     * A new user's start to the main menu, then the profile a player completes before a first match (name in
     * review, rules accepted, avatar and greeting chosen) with the given tickets, golden tickets, chances and
     * flags, sent with the app's own update request.
     */
    static List player(int tickets, int goldenTickets, int chances, int flags) {
        List menu = Sim.startToMenu();
        Client2Model me = Main.clients2.get(0);
        me.setName("Tester");
        me.setDet1("1");
        me.setDet3("1");
        me.setAvatar(2);
        me.setEmail("Stay curious");
        me.setTicket(tickets);
        me.setGoldenTicket(goldenTickets);
        me.setNewChance(chances);
        Main.flag = flags;
        me.setDet4(elsavia.brain.game.com.quizcraft.StaticUtils.makeDet4forClients2());
        Sim.awaitReply("the profile was not stored", new Progress_Dialog("updateClient2", me, 0));
        return menu;
    }

    /** The topmost shown dialog fragment of the given class, once it is there. */
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        @SuppressWarnings("unchecked")
        T[] found = (T[]) new DialogFragment[1];
        Sim.runUntil(() -> {
            found[0] = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = type.cast(f);
                }
            }
            return found[0] != null;
        }, 10000);
        assertNotNull("no " + type.getSimpleName() + " is shown", found[0]);
        return found[0];
    }

    static View view(DialogFragment dialog, int id) {
        View view = dialog.getDialog().findViewById(id);
        assertNotNull("no view " + id, view);
        return view;
    }

    static String text(DialogFragment dialog, int id) {
        return ((TextView) view(dialog, id)).getText().toString();
    }

    static void click(DialogFragment dialog, int id) {
        view(dialog, id).performClick();
    }

    /** Builds the activity the given one starts next, once it is started (a question screen's timer starts at once). */
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        Sim.runUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10000);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds, with its clock held near real time, so that a question's
     * timer leaves the server time to answer; false when it never did.
     */
    static boolean until(BooleanSupplier done, long maxMillis) {
        return Sim.runUntil(done, maxMillis, 10, 10);
    }

    /** Starts the menu's first picture league and waits for the round's first question. */
    static Question startPictureLeague(List menu) {
        menu.findViewById(R.id.tv_startLeague1).performClick();
        click(dialog(menu, MatchDisc_Dialog.class), R.id.tv_start);
        Question round = open(menu, Question.class);
        awaitQuestion(round, 1, true);
        return round;
    }

    /** Runs until question number n shows its four answers, and the round's play is stored when asked. */
    static void awaitQuestion(Activity round, int n, boolean played) {
        assertTrue("question " + n + " did not show", until(() -> text(round, R.id.tv_qNumber).endsWith(" " + n)
                && round.findViewById(R.id.tv_answer4).getVisibility() == View.VISIBLE
                && round.findViewById(R.id.lay_r).getVisibility() != View.VISIBLE
                && (!played || !Main.historyUserPlayModelArray.isEmpty()), 30000));
    }

    /** The answer button holding the sum the shown question asks for (right) or another one. */
    static View answer(Activity round, boolean right) {
        String question = text(round, R.id.tv_question) + text(round, R.id.tv_questionPictorial);
        Matcher m = SUM.matcher(question);
        assertTrue(question, m.find());
        String sum = String.valueOf(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2)));
        for (int id : ANSWERS) {
            if (text(round, id).equals(sum) == right) {
                return round.findViewById(id);
            }
        }
        throw new AssertionError("no such answer to " + question);
    }

    /** Runs until the result page shows the given text. */
    static void awaitResult(Activity round, String result) {
        assertTrue("no result " + result, Sim.runUntil(() -> round.findViewById(R.id.lay_r).getVisibility() == View.VISIBLE
                && text(round, R.id.tv_answerResult).equals(result), 40000));
    }

    /** The player's play of the league on the stand-in server, or null. */
    static JsonObject serverPlay(String leagueId) {
        for (JsonElement row : get("historyuserplay/show?userToken=" + Hawk.get("USERCODE", ""))) {
            if (row.getAsJsonObject().get("leagueId").getAsString().equals(leagueId)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Runs until the player's play of the league on the server has the given right answers and plays. */
    static void awaitPlay(String leagueId, int rightAnswers, int plays) {
        JsonObject[] row = {null};
        until(() -> {
            row[0] = serverPlay(leagueId);
            return row[0] != null && row[0].get("rightAnswer").getAsInt() == rightAnswers
                    && row[0].get("nuOfPlay").getAsInt() == plays;
        }, 10000);
        assertNotNull("no play stored for " + leagueId, row[0]);
        assertEquals(rightAnswers, row[0].get("rightAnswer").getAsInt());
        assertEquals(plays, row[0].get("nuOfPlay").getAsInt());
    }

    /** Changes the server's general settings (the admin screens' route). */
    static void setGeneral(String query) {
        get("generalinfo/update?" + query);
    }

    private static JsonArray get(String route) {
        JsonElement data = Sim.get(route).get("data");
        return data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
    }
}
