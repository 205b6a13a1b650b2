// Stand-in for the TapIt SDK's banner AdView: once on screen it loads, telling its listener on the main
// thread, and draws a plain placeholder.
package com.tapit.adview;

import android.content.Context;
import android.graphics.Color;

public class AdView extends AdViewCore {

    private OnAdDownload onAdDownload;

    public AdView(Context context, String zone) {
        super(context, zone);
        setBackgroundColor(Color.rgb(230, 140, 30));
    }

    public void setOnAdDownload(OnAdDownload onAdDownload) {
        this.onAdDownload = onAdDownload;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            if (onAdDownload == null) {
                return;
            }
            onAdDownload.begin(this);
            if (hasZone(zone)) {
                onAdDownload.end(this);
            } else {
                onAdDownload.error(this, NO_ZONE);
            }
        });
    }
}
