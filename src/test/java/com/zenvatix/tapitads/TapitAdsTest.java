/*
 * Checks that each TapitAds_V1_3 call reaches the app as the expected B4A events, read back in
 * order from what BA.raiseEvent logs under the B4A tag. The ad views post their loads and shows to
 * the main looper, so events appear only after idle(). Each test gets a fresh activity, BA and ad
 * object.
 */
package com.zenvatix.tapitads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import com.tapit.adview.AdFullscreenView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The TapitAd object as a B4A app calls it, and the events that reach the app. */
@RunWith(RobolectricTestRunner.class)
public class TapitAdsTest {

    /**
     * One load followed by a show, in the order AdInterstitialView's callbacks run: will load,
     * ready, will open, did close.
     */
    private static final List<String> FULLSCREEN_EVENTS =
            List.of("full_willload[]", "full_ready[]", "full_willopen[]", "full_didclose[]");

    private Activity activity;
    private BA ba;
    private final TapitAds_V1_3 ad = new TapitAds_V1_3();

    @Before
    public void startApp() {
        activity = Robolectric.setupActivity(Activity.class);
        ba = new BA(activity);
    }

    @Test
    public void bannerReportsTheInstallAndLoadsOnceOnScreen() {
        ad.Initialize(ba, "Ad", "zone-1");
        // The install is reported during Initialize itself, before anything is posted.
        assertTrue(logs("TapIt").get(0).endsWith("offer Banner_Ad"));
        idle();
        // Nothing is raised yet, because the banner posts its load only from onAttachedToWindow.
        assertEquals(List.of(), logs("B4A"));
        activity.setContentView(ad.getObject());
        idle();
        assertEquals(List.of("ad_loading[]", "ad_finished[]"), logs("B4A"));
    }

    @Test
    public void fullscreenViewLoadsShowsAndBecomesTheWrappedObject() {
        ad.Initialize(ba, "Ad", "zone-1");
        ad.FullscreenView(ba, "Full", "zone-1");
        idle();
        assertEquals(FULLSCREEN_EVENTS, logs("B4A"));
        // After FullscreenView, the wrapped view is the fullscreen ad, no longer the banner.
        assertTrue(ad.getObject() instanceof AdFullscreenView);
    }

    @Test
    public void interstitialRaisesUnderTheFullscreenPrefix() {
        assertRaisesFullscreenEvents(() -> ad.Interstitial(ba, "zone-1"));
    }

    @Test
    public void videoRaisesUnderTheFullscreenPrefix() {
        assertRaisesFullscreenEvents(() -> ad.videoview(ba, "zone-1"));
    }

    @Test
    public void offerWallRaisesUnderTheFullscreenPrefix() {
        assertRaisesFullscreenEvents(() -> ad.offerwall(ba, "zone-1"));
    }

    @Test
    public void alertAdClosesByEitherButton() {
        String[] buttons = {"CallToAction", "Decline"};
        int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        for (int i = 0; i < buttons.length; i++) {
            // Logs persist within a test, so each button's round starts from an empty log.
            ShadowLog.clear();
            ad.fireAlertAd(ba, "zone-1");
            idle();
            assertEquals(List.of("alertad_displayed[]"), logs("B4A"));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which[i]).performClick();
            idle();
            assertEquals(List.of("alertad_displayed[]", "alertad_closed[]"), logs("B4A"));
            // The TapIt! message names the button that closed the dialog.
            assertTrue(logs("TapIt!").contains("Alert ad was closed using the " + buttons[i]));
        }
    }

    @Test
    public void emptyZoneRaisesEachFailureWithItsError() {
        ad.Initialize(ba, "Ad", "");
        activity.setContentView(ad.getObject());
        ad.FullscreenView(ba, "Full", "");
        ad.fireAlertAd(ba, "");
        idle();
        // Each failure carries the empty-zone error. The fullscreen load still raises will load
        // first, because AdInterstitialView calls willLoad before checking the zone.
        assertEquals(List.of("ad_loading[]", "ad_failed[No zone id]", "full_willload[]", "full_loaderror[No zone id]",
                "alertad_failedtodisplay[No zone id]"), logs("B4A"));
    }

    /**
     * Loads a fullscreen view first and clears the log, so only the events of the given call are
     * compared.
     */
    private void assertRaisesFullscreenEvents(Runnable load) {
        ad.FullscreenView(ba, "Full", "zone-1");
        idle();
        ShadowLog.clear();
        load.run();
        idle();
        assertEquals(FULLSCREEN_EVENTS, logs("B4A"));
    }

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
