/*
 * Application object that loads the MUSIC preference from Hawk at start-up and lazily builds one
 * looping menu player shared by every caller.
 */
package elsavia.brain.game.com.quizcraft;

import android.app.Application;
import android.media.MediaPlayer;

import com.orhanobut.hawk.Hawk;

public class G extends Application {

    private MediaPlayer mp_Menu;
    private boolean is_Enable_Music;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        // A missing MUSIC entry reads as 1, so music is on by default.
        is_Enable_Music = Hawk.get("MUSIC", 1) == 1;
    }

    public MediaPlayer getMp_Menu() {
        if (mp_Menu == null) {
            mp_Menu = MediaPlayer.create(this, R.raw.l1);
            // MediaPlayer.create returns null when it fails; a blank player is kept instead so
            // getMp_Menu never returns null.
            if (mp_Menu == null) {
                mp_Menu = new MediaPlayer();
            } else {
                mp_Menu.setLooping(true);
            }
        }
        return mp_Menu;
    }

    public boolean isIs_Enable_Music() {
        return is_Enable_Music;
    }

    public void setIs_Enable_Music(boolean is_Enable_Music) {
        this.is_Enable_Music = is_Enable_Music;
    }
}
