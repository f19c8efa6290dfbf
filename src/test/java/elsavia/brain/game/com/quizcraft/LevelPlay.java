package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import elsavia.brain.game.com.quizcraft.activity.LevelsActivity;
import elsavia.brain.game.com.quizcraft.activity_match.QuestionSath;
import elsavia.brain.game.com.quizcraft.dialog.SathDisc_Dialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

/** Test helpers for the level map and its stages: what a player taps and reads there. */
final class LevelPlay {

    private LevelPlay() {
    }

    /** The cell of a level (1..100) on the map, scrolled into view. */
    static View cell(LevelsActivity levels, int level) {
        RecyclerView list = levels.findViewById(R.id.liv);
        int row = (level - 1) / 4;
        list.scrollToPosition(row);
        Sim.run(200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertNotNull("row " + row + " is not on screen", holder);
        int[] ids = {R.id.lay_back1, R.id.lay_back2, R.id.lay_back3, R.id.lay_back4};
        return holder.itemView.findViewById(ids[(level - 1) % 4]);
    }

    /** Taps a level on the map and runs until the tap is handled. */
    static void tapLevel(LevelsActivity levels, int level) {
        cell(levels, level).performClick();
        Sim.run(1000);
    }

    /** The dialog of that class the activity shows now, or null. */
    static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** Waits for that dialog to show and returns it. */
    static <T extends DialogFragment> T await(FragmentActivity activity, Class<T> type) {
        assertTrue(type.getSimpleName() + " did not show", Sim.runUntil(() -> shown(activity, type) != null, 20000));
        return shown(activity, type);
    }

    /** The texts of a dialog, one per line. */
    static String text(DialogFragment dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.requireView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Waits for the stage's next question ("What is a + b?" under the picture) and taps the
     * answer that is right, or one that is wrong.
     */
    static void answer(QuestionSath stage, boolean right) {
        TextView question = stage.findViewById(R.id.tv_questionPictorial);
        TextView[] answers = {stage.findViewById(R.id.tv_answer1), stage.findViewById(R.id.tv_answer2),
                stage.findViewById(R.id.tv_answer3), stage.findViewById(R.id.tv_answer4)};
        assertTrue("no question came", Sim.runUntil(() -> answers[0].getVisibility() == View.VISIBLE
                && question.getText().toString().contains("What is"), 20000));
        String asked = question.getText().toString();
        Matcher m = Pattern.compile("(\\d+) \\+ (\\d+)").matcher(asked);
        assertTrue(m.find());
        String sum = String.valueOf(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(2)));
        for (TextView a : answers) {
            if (a.getText().toString().equals(sum) == right) {
                a.performClick();
                break;
            }
        }
        assertTrue("the answer was not taken", Sim.runUntil(() -> !asked.equals(question.getText().toString()), 20000));
    }

    /**
     * Taps start in the stage dialog the map shows and opens the stage it asked for (without
     * Sim.follow's extra run, which would let the first question's clock run out).
     */
    static QuestionSath start(LevelsActivity levels) {
        await(levels, SathDisc_Dialog.class).requireView().findViewById(R.id.tv_start).performClick();
        assertTrue("the stage did not start",
                Sim.runUntil(() -> shadowOf(levels).peekNextStartedActivity() != null, 20000));
        Intent next = shadowOf(levels).getNextStartedActivity();
        assertEquals(QuestionSath.class.getName(), next.getComponent().getClassName());
        // Frames must not move the clock on their own: the question's 15-second bar would
        // otherwise run out, and the question with it, while the screen is being set up.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(QuestionSath.class, next).setup().get();
    }
}
