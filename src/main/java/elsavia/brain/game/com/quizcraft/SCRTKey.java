/*
 * Supplies the key from the quizcraft.scrt system property, or a fixed fallback when unset.
 */
package elsavia.brain.game.com.quizcraft;

import android.content.Context;

public final class SCRTKey {

    private SCRTKey() {
    }

    public static String get(Context context) {
        return System.getProperty("quizcraft.scrt", "local-scrt");
    }
}
