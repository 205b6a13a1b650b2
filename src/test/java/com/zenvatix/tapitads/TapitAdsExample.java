/*
 * Drives one TapitAds_V1_3 object through each of its ad kinds against a plain activity, printing
 * the logged events instead of asserting them. The idle() after each call runs the loads and shows
 * that the ad views post to the main looper.
 */
package com.zenvatix.tapitads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays a B4A app's part: an activity that makes a TapitAd and calls it. Run it with
 * mvn test -Dtest=TapitAdsExample; the zone is the system property zone.
 */
@RunWith(RobolectricTestRunner.class)
public class TapitAdsExample {

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.setupActivity(Activity.class);
        BA ba = new BA(activity);
        String zone = System.getProperty("zone", "7527");

        TapitAds_V1_3 ad = new TapitAds_V1_3();
        ad.Initialize(ba, "Ad", zone);
        // The banner starts loading only once it is attached to the window, which setContentView
        // does.
        activity.setContentView(ad.getObject());
        idle();
        ad.FullscreenView(ba, "Full", zone);
        idle();
        ad.Interstitial(ba, zone);
        idle();
        ad.videoview(ba, zone);
        idle();
        ad.offerwall(ba, zone);
        idle();
        ad.fireAlertAd(ba, zone);
        idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // No dialog exists when the zone is empty, because AlertAd then reports an error instead
        // of showing one.
        if (alert != null) {
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
