/*
 * Runs the Unity activity and the ads plug-in through one game session: banner, then interstitial,
 * then rewarded video. It prints what it observes instead of asserting it. Loads and shows of
 * these ads post their callbacks to the main looper, so each call whose result is read afterwards
 * is followed by idle(), which runs the posted tasks.
 */
package com.sytera.unity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sytera.unityplugins.admob.AdMobManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Unity's part: starts the game's activity, then calls the ads plug-in as the game's scripts do.
 * Run it with mvn test -Dtest=UnityGameExample; the ids are system properties.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {

    @Test
    public void play() {
        // Echoes every Log call made during the run, such as MobileAds' initialization message, to
        // standard output.
        ShadowLog.stream = System.out;
        ActivityController<AVUnityPlayerActivity> game = Robolectric.buildActivity(AVUnityPlayerActivity.class).setup();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());

        AdMobManager ads = AdMobManager.getInstance(AVUnityPlayerActivity.instance);
        ads.setApplicationID(System.getProperty("appId", "example-app"));
        ads.setBannerKeyAndInitialize(System.getProperty("bannerUnit", "example-banner"), System.getProperty("bannerSize", "BANNER"));
        ads.showBanner();
        idle();
        System.out.println("Banner height: " + ads.getBannerHeight());
        // Integer.getInteger gives 1 when the property is unset; in UnityGameTest, flag 1 gives
        // the banner TOP gravity.
        ads.setBannerAdConfiguration(Integer.getInteger("bannerConfig", 1));
        ads.hideBanner();

        ads.setInterstitialKeyAndInitialize(System.getProperty("interstitialUnit", "example-interstitial"));
        idle();
        ads.showInterstitial();
        idle();

        ads.setUp(System.getProperty("rewardedUnit", "example-rewarded"));
        idle();
        System.out.println("Video available: " + ads.isVideoAvailable());
        ads.showVideo();
        // The first call clears the rewarded ad's loaded flag before its callbacks run, so this
        // second call finds no ad.
        ads.showVideo();
        idle();

        game.pause().resume();
        System.out.println("Video available after resume: " + ads.isVideoAvailable());
        game.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
