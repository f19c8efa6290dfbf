// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk): no ad is ever available.
package ir.tapsell.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Tapsell {

    public Tapsell() {
    }

    /**
     * Nothing is requested from the ad network, unlike the Tapsell SDK; the listener always gets
     * onNoAdAvailable, posted to the main thread.
     */
    public static void requestAd(Context context, String zoneId, TapsellAdRequestOptions options, final TapsellAdRequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAdAvailable();
            }
        });
    }

    public static void requestAd(Context context, String zoneId) {
    }

    public static void requestAd(Context context, String zoneId, TapsellAdRequestListener listener) {
    }

    public static boolean isDebugMode(Context context) {
        return false;
    }

    public static void setRewardListener(TapsellRewardListener listener) {
    }
}
