/*
 * Shares one static start count across every screen extending this class, so the menu music starts
 * on each start while enabled and pauses only when the count falls back to zero, not between
 * screens.
 */
package elsavia.brain.game.com.quizcraft;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityEnhanced extends AppCompatActivity {

    private static int started = 0;

    @Override
    protected void onStart() {
        super.onStart();
        started++;
        if (((G) getApplicationContext()).isIs_Enable_Music()) {
            ((G) getApplicationContext()).getMp_Menu().start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        started--;
        if (started == 0) {
            ((G) getApplicationContext()).getMp_Menu().pause();
        }
    }
}
