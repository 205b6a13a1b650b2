// Stand-in for the TapIt SDK's AdOfferWallView: an offer wall, loaded and shown as an interstitial is.
package com.tapit.adview;

import android.content.Context;

public class AdOfferWallView extends AdInterstitialView {

    public AdOfferWallView(Context context, String zone) {
        super(context, zone);
    }
}
