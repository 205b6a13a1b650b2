// Stand-in for the TapIt SDK's AlertAd: a dialog with a call to action and a decline button, shown on the
// main thread; with no ad server an empty zone is the one that fails.
package com.tapit.adview;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AlertAd {

    private final Context context;
    private final String zone;
    private AlertAdCallbackListener listener;

    public AlertAd(Context context, String zone) {
        this.context = context;
        this.zone = zone;
    }

    public void setListener(AlertAdCallbackListener listener) {
        this.listener = listener;
    }

    public void showAlertAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdViewCore.hasZone(zone)) {
                listener.alertAdError(this, AdViewCore.NO_ZONE);
                return;
            }
            new AlertDialog.Builder(context)
                    .setMessage("Ad for zone " + zone)
                    .setPositiveButton("Open", (dialog, which) -> listener.alertAdClosed(this, true))
                    .setNegativeButton("No thanks", (dialog, which) -> listener.alertAdClosed(this, false))
                    .show();
            listener.alertAdDisplayed(this);
        });
    }

    public interface AlertAdCallbackListener {
        void alertAdDisplayed(AlertAd ad);

        void alertAdError(AlertAd ad, String errorMessage);

        void alertAdClosed(AlertAd ad, boolean clickedCallToAction);
    }
}
