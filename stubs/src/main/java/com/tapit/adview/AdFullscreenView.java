// Stand-in for the TapIt SDK's AdFullscreenView: a fullscreen ad, loaded and shown as an interstitial is.
package com.tapit.adview;

import android.content.Context;

public class AdFullscreenView extends AdInterstitialView {

    /** Seconds between refreshes; with no ad server nothing is refreshed. */
    private int updateTime;

    public AdFullscreenView(Context context, String zone) {
        super(context, zone);
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
}
