// Stand-in for the Tapsell ad SDK's TapsellAd (never handed out: no ad is ever available).
package ir.tapsell.sdk;

import android.content.Context;

public class TapsellAd {
    public String getId() {
        return "";
    }

    public String getZoneId() {
        return "";
    }

    public boolean isRewardedAd() {
        return false;
    }

    public void show(Context context, TapsellShowOptions options, TapsellAdShowListener listener) {
    }
}
