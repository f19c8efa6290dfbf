package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.activity_match.List;
import elsavia.brain.game.com.quizcraft.dialog.TryAgain_Dialog;

/** J30: a request that keeps failing past its try limit ends in the retry dialog; its retry goes on. */
@RunWith(RobolectricTestRunner.class)
public class RetryDialogTest {

    @Test
    public void requestFailingPastItsLimitShowsTheRetryDialogWhoseRetryWorks() {
        List menu = Sim.startToMenu();
        String server = MainActivity.baseUrl;
        MainActivity.baseUrl = "http://127.0.0.1:9/";
        menu.findViewById(R.id.lay_watchVidForTicket).performClick();
        TryAgain_Dialog[] retry = new TryAgain_Dialog[1];
        assertTrue("no retry dialog", Sim.runUntil(() -> {
            for (Fragment f : menu.getSupportFragmentManager().getFragments()) {
                if (f instanceof TryAgain_Dialog && f.getView() != null) {
                    retry[0] = (TryAgain_Dialog) f;
                }
            }
            return retry[0] != null;
        }, 20000));
        assertTrue(ShadowToast.showedToast("خطای ارتباط با سرور"));

        MainActivity.baseUrl = server;
        TextView yes = retry[0].requireView().findViewById(R.id.tv_yes);
        assertTrue(yes.getText().toString(), yes.getText().toString().equals("تلاش مجدد"));
        // another request sent before the address came back may still fail and toast after the retry
        ShadowToast.reset();
        yes.performClick();
        assertTrue(Sim.runUntil(() -> ShadowToast.showedToast("ویدئو آماده نیست!"), 10000));
        assertTrue(!retry[0].isAdded());
    }
}
