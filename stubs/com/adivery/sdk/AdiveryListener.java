// Stand-in for the Adivery ad SDK's AdiveryListener.
package com.adivery.sdk;

public abstract class AdiveryListener {

    public void onRewardedAdLoaded(String placementId) {
    }

    public void onRewardedAdClosed(String placementId, boolean hasReward) {
    }

    public void log(String placementId, String message) {
    }
}
