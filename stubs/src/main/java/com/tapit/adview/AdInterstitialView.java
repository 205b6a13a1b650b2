// Stand-in for the TapIt SDK's AdInterstitialView. No ad server: a load ends later on the main thread;
// showing a ready ad opens it and, as nothing is drawn, closes it at once.
package com.tapit.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdInterstitialView extends AdView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnInterstitialAdDownload listener;
    private boolean ready;

    public AdInterstitialView(Context context, String zone) {
        super(context, zone);
    }

    public void setOnInterstitialAdDownload(OnInterstitialAdDownload listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(() -> {
            listener.willLoad(this);
            if (hasZone(zone)) {
                ready = true;
                listener.ready(this);
            } else {
                listener.error(this, NO_ZONE);
            }
        });
    }

    public void showInterstitial() {
        handler.post(() -> {
            if (ready) {
                ready = false;
                listener.willOpen(this);
                listener.didClose(this);
            }
        });
    }
}
