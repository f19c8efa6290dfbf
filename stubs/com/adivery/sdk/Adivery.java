// Stand-in for the Adivery ad SDK (com.adivery.sdk): no ad is ever loaded.
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;

public class Adivery {

    public static void configure(Application application, String appId) {
    }

    public static void addGlobalListener(AdiveryListener listener) {
    }

    public static void prepareRewardedAd(Context context, String placementId) {
    }

    public static boolean isLoaded(String placementId) {
        return false;
    }

    public static void showAd(String placementId) {
    }
}
