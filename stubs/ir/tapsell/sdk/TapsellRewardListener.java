// Stand-in for the Tapsell ad SDK's TapsellRewardListener.
package ir.tapsell.sdk;

public interface TapsellRewardListener {
    void onAdShowFinished(TapsellAd ad, boolean completed);
}
