// Stand-in for Google Mobile Ads' MobileAds: no ad service to start, so initializing logs the app id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "MobileAds initialized for " + applicationId);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // New on each call; Google's returns one shared instance.
        return new RewardedVideoAd();
    }
}
