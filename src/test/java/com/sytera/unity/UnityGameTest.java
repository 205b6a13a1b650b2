/*
 * Checks the game activity and the ads plug-in through their public calls, using a fresh activity
 * and manager for each test. Ad loads and shows post their callbacks to the main looper, so tests
 * call idle() to run them. They then compare, in order, the messages logged under the Unity tag,
 * or search the view tree with banner(). Where idle() sits matters, since several tests check
 * state before the posted callbacks run.
 */
package com.sytera.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.sytera.unityplugins.admob.AdMobManager;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The game as Android starts it, and the ads plug-in as the game's scripts call it. */
@RunWith(RobolectricTestRunner.class)
public class UnityGameTest {

    private ActivityController<AVUnityPlayerActivity> game;
    private AdMobManager ads;

    @Before
    public void startGame() {
        // Robolectric keeps static fields between tests; the game starts each time in a new process.
        ReflectionHelpers.setStaticField(AdMobManager.class, "instance", null);
        game = Robolectric.buildActivity(AVUnityPlayerActivity.class).setup();
        ads = AdMobManager.getInstance(AVUnityPlayerActivity.instance);
        // Runs anything posted while the activity and manager started, so later checks see only
        // what the test itself causes.
        idle();
    }

    @Test
    public void launcherStartsTheGameOnTheUnityView() {
        Intent launch = game.get().getPackageManager().getLaunchIntentForPackage("com.sytera.unity");
        assertEquals(AVUnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        AVUnityPlayerActivity activity = Robolectric.buildActivity(AVUnityPlayerActivity.class, launch).setup().get();
        assertSame(activity, AVUnityPlayerActivity.instance);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals("My startup", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void managerIsOneHeadlessFragment() {
        assertSame(ads, game.get().getFragmentManager().findFragmentByTag("AVGoogleGameServices"));
        assertSame(ads, AdMobManager.getInstance(game.get()));
        idle();
        // idle() first lets pending fragment work run, so a null view means the fragment never
        // created one.
        assertNull(ads.getView());
    }

    @Test
    public void applicationIdInitializesMobileAds() {
        ads.setApplicationID("app-1");
        assertTrue(logs("Ads").contains("MobileAds initialized for app-1"));
    }

    @Test
    public void bannerShowsOnceAndHides() {
        ads.setBannerKeyAndInitialize("banner-1", "BANNER");
        ads.showBanner();
        // Showing twice must still leave one AdView: banner() asserts a single match, and the
        // overlay is checked for one child.
        ads.showBanner();
        idle();
        AdView banner = banner();
        assertTrue(banner.isShown());
        // BANNER is 50 dp high, and AdView.onMeasure rounds dp times density, the same rounding
        // that dp() uses.
        assertEquals(dp(50), ads.getBannerHeight());
        assertEquals(1, ((ViewGroup) banner.getParent()).getChildCount());
        ads.hideBanner();
        idle();
        assertNull(banner.getParent());
    }

    @Test
    public void sizeNamesGiveTheirSizesAndOthersFallBackToSmartBanner() {
        String[] names = {"BANNER", "MEDIUM_RECTANGLE", "FULL_BANNER", "LEADERBOARD", "SMART_BANNER", "HUGE", null};
        int full = game.get().getWindow().getDecorView().getWidth();
        // Smart banners have width -1, so AdView.onMeasure takes the width its parent offers,
        // expected here to be the whole window. At density 1.5, a MEDIUM_RECTANGLE should measure
        // 450 by 375 pixels.
        int[][] sizes = {{dp(320), dp(50)}, {dp(300), dp(250)}, {dp(468), dp(60)}, {dp(728), dp(90)},
                {full, dp(50)}, {full, dp(50)}, {full, dp(50)}};
        for (int i = 0; i < names.length; i++) {
            ads.setBannerKeyAndInitialize("banner-1", names[i]);
            ads.showBanner();
            idle();
            assertEquals(names[i], sizes[i][0], banner().getWidth());
            assertEquals(names[i], sizes[i][1], ads.getBannerHeight());
            ads.hideBanner();
            idle();
        }
    }

    @Test
    public void positionFlagsSetTheBannerGravity() {
        ads.setBannerKeyAndInitialize("banner-1", "BANNER");
        ads.showBanner();
        idle();
        LinearLayout overlay = (LinearLayout) banner().getParent();
        // Flags sum bits: 1 top, 2 bottom, 4 left, 8 right and 16 center, so 6 is bottom left.
        // Both 0 and 3, top plus bottom, expect gravity 0.
        int[][] cases = {{1, Gravity.TOP}, {2, Gravity.BOTTOM}, {4, Gravity.LEFT}, {8, Gravity.RIGHT},
                {16, Gravity.CENTER}, {6, Gravity.BOTTOM | Gravity.LEFT}, {10, Gravity.BOTTOM | Gravity.RIGHT},
                {18, Gravity.BOTTOM | Gravity.CENTER}, {5, Gravity.TOP | Gravity.LEFT},
                {9, Gravity.TOP | Gravity.RIGHT}, {17, Gravity.TOP | Gravity.CENTER_HORIZONTAL}, {0, 0}, {3, 0}};
        for (int[] c : cases) {
            ads.setBannerAdConfiguration(c[0]);
            // Compared through a fresh LinearLayout because its setGravity fills in a default
            // horizontal or vertical part when one is missing, so getGravity may not equal the raw
            // constant.
            LinearLayout expected = new LinearLayout(game.get());
            expected.setGravity(c[1]);
            assertEquals("flags " + c[0], expected.getGravity(), overlay.getGravity());
        }
    }

    @Test
    public void interstitialLoadsShowsAndLoadsTheNext() {
        ads.setInterstitialKeyAndInitialize("interstitial-1");
        idle();
        ads.showInterstitial();
        idle();
        // One idle() runs the opened and closed callbacks and also the load that follows the
        // close, because it keeps running tasks posted while it runs; hence the second Loaded.
        assertEquals(List.of("AdMobManager.OnInterstitialLoaded()", "AdMobManager.OnInterstitialOpened()",
                "AdMobManager.OnInterstitialClosed()", "AdMobManager.OnInterstitialLoaded()"), logs("Unity"));
    }

    @Test
    public void interstitialThatFailedToLoadIsNotShown() {
        // A show before any setup is expected to log nothing. The empty unit id then fails with
        // ERROR_CODE_INVALID_REQUEST, which is 1, and the show right after finds no loaded ad.
        ads.showInterstitial();
        idle();
        ads.setInterstitialKeyAndInitialize("");
        ads.showInterstitial();
        idle();
        assertEquals(List.of("AdMobManager.OnInterstitialFailedToLoad(1)"), logs("Unity"));
    }

    @Test
    public void rewardedVideoPlaysOnceThenLoadsTheNext() {
        ads.setUp("rewarded-1");
        // RewardedVideoAd.loadAd only posts its work, so no video is available until idle() runs
        // it.
        assertFalse(ads.isVideoAvailable());
        idle();
        assertTrue(ads.isVideoAvailable());
        ads.showVideo();
        // The first show clears the loaded flag at once and posts its callbacks. This second call
        // is therefore answered NoAdAvailable, which is logged before the first call's
        // VideoComplete.
        ads.showVideo();
        idle();
        assertEquals(List.of("AVAdMobVideoManager.NoAdAvailable()", "AVAdMobVideoManager.VideoComplete(coins)"),
                logs("Unity"));
        // Available again because another video is expected to load after the played one closes.
        assertTrue(ads.isVideoAvailable());
    }

    @Test
    public void rewardedVideoThatFailedToLoadIsNotAvailable() {
        ads.showVideo();
        assertFalse(ads.isVideoAvailable());
        ads.setUp("");
        idle();
        assertFalse(ads.isVideoAvailable());
        ads.showVideo();
        idle();
        assertEquals(List.of("AVAdMobVideoManager.VideoFailedToLoad(1)", "AVAdMobVideoManager.NoAdAvailable()"),
                logs("Unity"));
    }

    @Test
    public void activityLifecycleReachesTheRewardedVideo() {
        ads.setUp("rewarded-1");
        game.pause();
        idle();
        // The load ends while paused, so RewardedVideoAd sets its loaded flag but calls no
        // listener, and the manager reports no video.
        assertFalse(ads.isVideoAvailable());
        game.resume();
        // resume() on the activity is expected to reach the rewarded ad and make the loaded video
        // available.
        assertTrue(ads.isVideoAvailable());
        ads.showVideo();
        // destroy() runs before idle(), and RewardedVideoAd.destroy drops its listener, so the
        // posted show callbacks tell no one and nothing is logged.
        game.pause().stop().destroy();
        idle();
        assertEquals(List.of(), logs("Unity"));
    }

    /**
     * Walks the whole window view tree and fails unless it holds exactly one AdView.
     */
    private AdView banner() {
        List<View> found = new ArrayList<>();
        collectAdViews(game.get().getWindow().getDecorView(), found);
        assertEquals(1, found.size());
        return (AdView) found.get(0);
    }

    private static void collectAdViews(View view, List<View> found) {
        if (view instanceof AdView) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAdViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Converts dp to pixels as AdView.onMeasure does; at density 2, dp(50) is 100.
     */
    private int dp(int dp) {
        return Math.round(dp * game.get().getResources().getDisplayMetrics().density);
    }

    /**
     * Returns every message of that tag logged so far in the test, in the order it was logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
