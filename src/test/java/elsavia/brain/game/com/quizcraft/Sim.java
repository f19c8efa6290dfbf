package elsavia.brain.game.com.quizcraft;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/** Test helper: the stand-in game server on this machine, and a main looper run while replies come in. */
public final class Sim {
    private static GameServer server;

    private Sim() {
    }

    /** Starts the stand-in server once for the whole run and points the app's address setting at it. */
    public static GameServer server() {
        if (server == null) {
            server = GameServer.start(0);
            System.setProperty("quizcraft.server", server.getBaseUrl());
        }
        return server;
    }

    /** Runs the main looper (with its clock) until the condition holds; false when it never did. */
    public static boolean runUntil(BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper for the given time of the app's clock. */
    public static void run(long millis) {
        runUntil(() -> false, millis);
    }
}
