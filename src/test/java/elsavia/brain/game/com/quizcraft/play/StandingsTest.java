package elsavia.brain.game.com.quizcraft.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity_match.LeaderBoard;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.WinnerBoard;
import elsavia.brain.game.com.quizcraft.activity_match.Yesterday;
import elsavia.brain.game.com.quizcraft.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel;

/** A contest's standings, yesterday's winners and the all-time leaderboard, as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class StandingsTest {

    /**
     * Gives rank:first name cups/plays for each row, with the name cut at its first comma and a
     * trailing space after each row; an empty list gives an empty string.
     */
    private static String order() {
        StringBuilder out = new StringBuilder();
        for (WinnerModel row : Main.winnerModelArray) {
            out.append(row.getRank()).append(':').append(row.getName().split(",")[0]).append(' ')
                    .append(row.getNuOfCup()).append('/').append(row.getNuOfPlay()).append(' ');
        }
        return out.toString();
    }

    private static String firstRow(RecyclerView list) {
        // Reads the first laid-out child, so the list must already have at least one child, which
        // every caller waits for.
        View row = list.getChildAt(0);
        return ((android.widget.TextView) row.findViewById(R.id.tv_name)).getText() + " "
                + ((android.widget.TextView) row.findViewById(R.id.tv_userPrize)).getText();
    }

    @Test
    public void dailyMatchStandingsFromItsDialog() {
        List menu = PlaySim.player(1, 0, 1, 0);
        menu.findViewById(R.id.tv_startMatch1).performClick();
        PlaySim.click(PlaySim.dialog(menu, MatchDisc_Dialog.class), R.id.tv_winnerTable);
        WinnerBoard board = PlaySim.open(menu, WinnerBoard.class);
        RecyclerView list = board.findViewById(R.id.liv);
        // Waits for both an adapter and a laid-out child, since firstRow reads the child directly.
        assertTrue(Sim.runUntil(() -> list.getAdapter() != null && list.getChildCount() > 0, 10000));
        assertEquals("Match 1 : عمومی تار ", PlaySim.text(board, R.id.tv_subject));
        assertEquals("1:Mina 7/1 2:Reza 6/2 3:Omid 3/2 4:Nima 2/3 5:Sara 1/1 ", order());
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Mina 50,000 تومان", firstRow(list));
        // The player is not among the five rows, so the rank reads >5 instead of a number.
        assertEquals(">5", PlaySim.text(board, R.id.tv_rank));
        assertEquals("Tester", PlaySim.text(board, R.id.tv_userName));
    }

    /** Yesterday's winners from the menu, with the first league's board shown. */
    private static Yesterday yesterdaysFirstBoard() {
        List menu = PlaySim.player(0, 0, 1, 0);
        menu.findViewById(R.id.lay_yesterdayWinner).performClick();
        Yesterday yesterday = PlaySim.open(menu, Yesterday.class);
        RecyclerView leagues = yesterday.findViewById(R.id.liv1);
        assertTrue(Sim.runUntil(() -> leagues.getAdapter() != null && leagues.getChildCount() > 0, 10000));
        // Ten league rows are expected, and the date shown, with its slashes removed, must equal
        // Main.yesterday.
        assertEquals(10, leagues.getAdapter().getItemCount());
        assertEquals(Main.yesterday, PlaySim.text(yesterday, R.id.tv_date).replace("/", ""));

        // Showing a result fills the second list, liv2, which the callers' later assertions read.
        leagues.getChildAt(0).findViewById(R.id.tv_showResult).performClick();
        RecyclerView winners = yesterday.findViewById(R.id.liv2);
        assertTrue(Sim.runUntil(() -> winners.getAdapter() != null && winners.getChildCount() > 0, 10000));
        return yesterday;
    }

    @Test
    public void yesterdaysWinnersOfALeague() {
        Yesterday yesterday = yesterdaysFirstBoard();
        assertEquals("جوایز لیگ روزانه عمومی تار  بعد از اتمام زمان لیگ به کیف پول برندگان واریز می شود.",
                PlaySim.text(yesterday, R.id.tv_result));
        assertEquals("1:Mina 7/1 2:Reza 6/2 3:Omid 3/2 4:Nima 2/3 5:Sara 1/1 ", order());
        assertEquals("Mina 50,000 تومان", firstRow(yesterday.findViewById(R.id.liv2)));
    }

    @Test
    public void yesterdaysBoardStaysOpenWithASmallLimit() {
        // The limit is set before the boards load, so only three rows come back, and it is reset
        // right after so it does not carry on.
        PlaySim.setGeneral("winnerBoardLimit=3");
        Yesterday yesterday = yesterdaysFirstBoard();
        PlaySim.setGeneral("winnerBoardLimit=50");
        assertEquals("1:Mina 7/1 2:Reza 6/2 3:Omid 3/2 ", order());
        // Gives the activity a simulated second to react to the short list; it must neither start
        // another activity nor finish.
        Sim.run(1000);
        assertNull(shadowOf(yesterday).getNextStartedActivity());
        assertFalse(yesterday.isFinishing());
    }

    @Test
    public void allTimeLeadersByEarnings() {
        List menu = PlaySim.player(0, 0, 1, 0);
        menu.findViewById(R.id.iv_leaderBoard).performClick();
        LeaderBoard leaders = PlaySim.open(menu, LeaderBoard.class);
        // The first name slot is polled because the leaderboard fills in only after loading; the
        // other slots are read once it is there.
        assertTrue(Sim.runUntil(() -> "Sara".equals(PlaySim.text(leaders, R.id.tv_name1)), 10000));
        assertEquals("Reza", PlaySim.text(leaders, R.id.tv_name2));
        assertEquals("Nima", PlaySim.text(leaders, R.id.tv_name3));
        assertEquals("52,000", PlaySim.text(leaders, R.id.tv_prize1));
        assertEquals(">5", PlaySim.text(leaders, R.id.tv_rank));
        assertEquals("Tester", PlaySim.text(leaders, R.id.tv_name));
        // Rank 5 falls below the three top slots, so it shows in the list as rank, name and prize
        // on separate lines of the screen text.
        assertTrue(Sim.screenText(leaders).contains("5\nOmid\n16,000 تومان"));
    }
}
