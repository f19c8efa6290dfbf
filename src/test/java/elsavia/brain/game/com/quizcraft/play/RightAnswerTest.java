/*
 * Two tests of a right answer in the picture league. The first follows the answer to the stored
 * play, the user's points and the league's standings board. The second cuts off the server for the
 * answer's post and recovers through the retry dialog. Both read the league id from the first
 * pictorial question before the round starts, and check the server's play record with
 * awaitPlay(league, right answers, plays). The second test swaps MainActivity.baseUrl, a static
 * field, and puts it back before the retry is clicked, so the order of those steps matters.
 */
package elsavia.brain.game.com.quizcraft.play;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elsavia.brain.game.com.quizcraft.R;
import elsavia.brain.game.com.quizcraft.Sim;
import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.activity_match.Main;
import elsavia.brain.game.com.quizcraft.activity_match.Question;
import elsavia.brain.game.com.quizcraft.activity_match.WinnerBoard;
import elsavia.brain.game.com.quizcraft.dialog.MatchDisc_Dialog;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;
import elsavia.brain.game.com.quizcraft.model_match.HistoryUserPlayModel;
import elsavia.brain.game.com.quizcraft.model_match.WinnerModel;

/**
 * A right answer scores a cup in the player's stored play and the next question follows; the league's standings
 * then list the player by cups, fewer plays first on equal cups, with the player's own rank.
 */
@RunWith(RobolectricTestRunner.class)
public class RightAnswerTest {

    @Test
    public void rightAnswerIsStoredAndRanksThePlayerInTheStandings() {
        List menu = PlaySim.player(0, 1, 1, 0);
        // Read first, so the later check can demand exactly one point more for the one right
        // answer.
        int points = Sim.serverUser().get("userPoint").getAsInt();
        String league = Main.qPictorialModelArray.get(0).getLeagueId();
        Question round = PlaySim.startPictureLeague(menu);
        PlaySim.answer(round, true).performClick();

        PlaySim.awaitResult(round, "پاسخ شما صحیح بود.");
        PlaySim.awaitPlay(league, 1, 1);
        assertEquals(0, Sim.serverUser().get("goldenTicket").getAsInt());
        assertEquals(points + 1, Sim.serverUser().get("userPoint").getAsInt());
        // the result page's button goes on to the next question
        round.findViewById(R.id.lay_afarinBarTo).performClick();
        PlaySim.awaitQuestion(round, 2, true);

        menu.findViewById(R.id.tv_startLeague1).performClick();
        PlaySim.click(PlaySim.dialog(menu, MatchDisc_Dialog.class), R.id.tv_winnerTable);
        WinnerBoard board = PlaySim.open(menu, WinnerBoard.class);
        // Waits for the player's own rank to arrive; the assertion after it reports the actual
        // value if the wait times out.
        Sim.runUntil(() -> "5".equals(PlaySim.text(board, R.id.tv_rank)), 10000);
        assertEquals("5", PlaySim.text(board, R.id.tv_rank));
        assertEquals("Tester", PlaySim.text(board, R.id.tv_userName));
        StringBuilder order = new StringBuilder();
        for (WinnerModel row : Main.winnerModelArray) {
            // Each row becomes rank:first name cups/plays, with the name cut at its first comma;
            // rank 5, Tester, 1 cup in 1 play gives 5:Tester 1/1.
            order.append(row.getRank()).append(':').append(row.getName().split(",")[0]).append(' ')
                    .append(row.getNuOfCup()).append('/').append(row.getNuOfPlay()).append(' ');
        }
        // Tester and Mina both have 1 cup, and Tester, with 1 play, ranks above Mina, with 2, so
        // fewer plays win a tie.
        assertEquals("1:Reza 9/3 2:Omid 6/3 3:Nima 5/1 4:Sara 4/2 5:Tester 1/1 6:Mina 1/2 ", order.toString());
        // The board's list must show all six rows of the standings.
        assertEquals(6, ((androidx.recyclerview.widget.RecyclerView) board.findViewById(R.id.liv)).getAdapter().getItemCount());
    }

    @Test
    public void rightAnswerPostedWhileOfflineIsStoredByTheRetryDialog() {
        List menu = PlaySim.player(0, 1, 1, 0);
        String league = Main.qPictorialModelArray.get(0).getLeagueId();
        Question round = PlaySim.startPictureLeague(menu);
        // the player's play of the league as the app holds it once the round has started (it may be there from before)
        HistoryUserPlayModel[] play = {null};
        Sim.runUntil(() -> {
            for (HistoryUserPlayModel row : Main.historyUserPlayModelArray) {
                if (row.getLeagueId().equals(league)) {
                    play[0] = row;
                }
            }
            return play[0] != null;
        }, 10000);
        // Baselines come from the app's copy, and awaitPlay then confirms the server agrees before
        // the answer is sent.
        int right = play[0].getRightAnswer();
        int plays = play[0].getNuOfPlay();
        PlaySim.awaitPlay(league, right, plays);
        String server = MainActivity.baseUrl;
        // Requests now go to a local address the test expects to fail, so the answer's post fails
        // and the retry dialog must appear.
        MainActivity.baseUrl = "http://127.0.0.1:9/";
        PlaySim.answer(round, true).performClick();
        PlaySim.awaitResult(round, "پاسخ شما صحیح بود.");
        // Only checks that the dialog is shown; the URL must be restored before its button is
        // clicked, or the retry would fail again.
        PlaySim.dialog(round, TryAgain_Dialog.class);
        MainActivity.baseUrl = server;
        // Clicks yes on every TryAgain_Dialog that has a view, in case more than one failed
        // request opened one.
        for (Fragment f : round.getSupportFragmentManager().getFragments()) {
            if (f instanceof TryAgain_Dialog && f.getView() != null) {
                f.requireView().findViewById(R.id.tv_yes).performClick();
            }
        }
        // The retry must add exactly one right answer without counting another play.
        PlaySim.awaitPlay(league, right + 1, plays);
    }
}
