package elsavia.brain.game.com.quizcraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import elsavia.brain.game.com.quizcraft.activity.MainActivity;
import elsavia.brain.game.com.quizcraft.dialog.Progress_Dialog;
import gameserver.GameServer;

/**
 * Test helper: the stand-in game server on this machine, a main looper run while replies come in,
 * and the start as a user makes it (launcher, loading chain, Play, main menu).
 */
public final class Sim {
    private static GameServer server;

    private Sim() {
    }

    /** Starts the stand-in server once per test JVM and points the app's address setting at it; sets up the host. */
    public static GameServer server() {
        if (server == null) {
            server = GameServer.start(0);
            System.setProperty("quizcraft.server", server.getBaseUrl());
        }
        host();
        return server;
    }

    /** The host's media player gets the menu music's clip (its media info is cleared after each test). */
    public static void host() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                        + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.l1),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** A route of the stand-in server, answered as JSON. */
    public static JsonObject get(String route) {
        try (InputStream in = new URL(server().getBaseUrl() + route).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The player's row as the stand-in server stores it now. */
    public static JsonObject user(String token) {
        return get("client2/show?token=" + token).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The row of the player that this app signed in, as the stand-in server stores it now. */
    public static JsonObject serverUser() {
        return user(Hawk.get("USERCODE", ""));
    }

    /** Runs the main looper (with its clock) until the condition holds; false when it never did. */
    public static boolean runUntil(BooleanSupplier done, long maxMillis) {
        return runUntil(done, maxMillis, 100, 5);
    }

    /** The same, with the looper's clock moved on by clockMillis for every pauseMillis of real time. */
    public static boolean runUntil(BooleanSupplier done, long maxMillis, long clockMillis, long pauseMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(clockMillis));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(pauseMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs until the app's request has its reply. */
    public static void awaitReply(String what, Progress_Dialog request) {
        boolean[] done = {false};
        request.setDataReceiveListener(new Progress_Dialog.dataReceiveListener() {
            @Override
            public void onDataReceived() {
                done[0] = true;
            }

            @Override
            public void onDataError() {
            }
        });
        assertTrue(what, runUntil(() -> done[0], 20000));
    }

    /** Runs the main looper for the given real time. */
    public static void run(long millis) {
        runUntil(() -> false, millis);
    }

    /** The launcher as a new process starts it, run through its loading chain until the loading bar reaches 100%. */
    public static MainActivity launch() {
        MainActivity.isFirstInMain = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView percent = main.findViewById(R.id.tv_percent);
        assertTrue("the loading chain did not finish",
                runUntil(() -> "%100".contentEquals(percent.getText()), 30000));
        run(1500);
        return main;
    }

    /** Starts the activity the given one asked for last, and runs it for a while. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        run(3000);
        return activity;
    }

    /** A new user's start: the launcher against the stand-in server, then Play into the main menu. */
    public static elsavia.brain.game.com.quizcraft.activity_match.List startToMenu() {
        server();
        MainActivity main = launch();
        // From here on, the device's "animator duration scale: off" setting. With animations on, one idle of the
        // looper runs a running animation frame by frame to its end (a round's 15-second progress bar carries the
        // question's time with it).
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 0f));
        main.findViewById(R.id.iv_playGame).performClick();
        run(2000);
        return follow(main, elsavia.brain.game.com.quizcraft.activity_match.List.class);
    }

    /** The texts a user sees on the activity's screen, one per line. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png and returns the file. */
    public static File savePng(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
