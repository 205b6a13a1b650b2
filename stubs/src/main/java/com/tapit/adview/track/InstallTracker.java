// Stand-in for the TapIt SDK's InstallTracker: with no ad server, reporting an install logs it.
package com.tapit.adview.track;

import android.content.Context;
import android.util.Log;

public final class InstallTracker {

    private static final InstallTracker INSTANCE = new InstallTracker();

    public static InstallTracker getInstance() {
        return INSTANCE;
    }

    public void reportInstall(Context context, String offerId) {
        Log.i("TapIt", "Install reported for " + context.getPackageName() + ", offer " + offerId);
    }
}
