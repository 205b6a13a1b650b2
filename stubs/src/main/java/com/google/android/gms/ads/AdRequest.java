// Stand-in for Google Mobile Ads' AdRequest: with no ad server, a request carries nothing that is read.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    /** The error code of a request that the server cannot serve, such as one for an empty unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
