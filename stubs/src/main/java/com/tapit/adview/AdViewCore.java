// Stand-in for the TapIt SDK's AdViewCore: the view of an ad for a zone, and the listeners of its load.
// There is no ad server: an empty zone is the one that fails.
package com.tapit.adview;

import android.content.Context;
import android.view.View;

public class AdViewCore extends View {

    /** The error of a request for an empty zone. */
    static final String NO_ZONE = "No zone id";

    final String zone;

    public AdViewCore(Context context, String zone) {
        super(context);
        this.zone = zone;
    }

    static boolean hasZone(String zone) {
        return zone != null && !zone.isEmpty();
    }

    public interface OnAdDownload {
        void begin(AdViewCore adView);

        void end(AdViewCore adView);

        void error(AdViewCore adView, String error);
    }

    public interface OnInterstitialAdDownload {
        void willLoad(AdViewCore adView);

        void ready(AdViewCore adView);

        void willOpen(AdViewCore adView);

        void didClose(AdViewCore adView);

        void error(AdViewCore adView, String error);
    }
}
