// Stand-in for the TapIt SDK's AdFullscreenView: a fullscreen ad, loaded and shown as an interstitial is.
package com.tapit.adview;

import android.content.Context;

public class AdFullscreenView extends AdInterstitialView {

    public AdFullscreenView(Context context, String zone) {
        super(context, zone);
    }

    /** Sets the seconds between refreshes; with no ad server there is nothing to refresh. */
    public void setUpdateTime(int updateTime) {
    }
}
