// Stand-in for the TapIt SDK's AdVideoUnitView: a video ad, loaded and shown as an interstitial is.
package com.tapit.adview;

import android.content.Context;

public class AdVideoUnitView extends AdInterstitialView {

    public AdVideoUnitView(Context context, String zone) {
        super(context, zone);
    }
}
