/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here in a version that has what the
 * app calls): AdRequest with the members the app calls. A request carries nothing to a server; every load
 * it is given ends in "no fill".
 */
package com.google.android.gms.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class AdRequest {
    /** The error code the real SDK reports when no ad is available ("no fill"). */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        /** The app passes Amazon APS extras for its custom banner event; nothing reads them here. */
        @NonNull
        public Builder addCustomEventExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle customEventExtras) {
            return this;
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
