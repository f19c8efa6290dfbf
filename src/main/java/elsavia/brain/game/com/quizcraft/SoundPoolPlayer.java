/*
 * Preloads all fifteen sound resources into one SoundPool at construction and plays them by
 * resource id, up to five streams at once. Loading runs asynchronously, and isSoundReady turns
 * true once the load-complete callback has fired as many times as SOUNDS has entries.
 */
package elsavia.brain.game.com.quizcraft;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundPoolPlayer {

    private static final int[] SOUNDS = {
            R.raw.card, R.raw.clickbutton2, R.raw.clock0, R.raw.clock2, R.raw.coin,
            R.raw.disapear, R.raw.l1, R.raw.lost, R.raw.male_jump, R.raw.positive,
            R.raw.roulette, R.raw.sound_help, R.raw.success, R.raw.timeout, R.raw.wrong
    };

    public boolean isSoundReady = false;

    private final SoundPool soundPool;
    private final SparseIntArray soundIds = new SparseIntArray();
    private int loaded = 0;

    public SoundPoolPlayer(Context context) {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Every completion counts, whatever its status, so a failed load still moves the
                // player towards ready.
                loaded++;
                if (loaded == SOUNDS.length) {
                    isSoundReady = true;
                }
            }
        });
        for (int resId : SOUNDS) {
            // Keyed by resource id, so playShortResource takes R.raw values rather than SoundPool
            // sample ids.
            soundIds.put(resId, soundPool.load(context, resId, 1));
        }
    }

    public void playShortResource(int resId) {
        playShortResource(resId, 1f);
    }

    public void playShortResource(int resId, float volume) {
        int soundId = soundIds.get(resId, 0);
        // A resource id not in SOUNDS reads the default 0 and plays nothing.
        if (soundId != 0) {
            // Equal left and right volume, priority 1, no loop (0) and normal rate (1f).
            soundPool.play(soundId, volume, volume, 1, 0, 1f);
        }
    }
}
