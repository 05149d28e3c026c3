/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here in a version that has what the
 * app calls): the old-API formats.NativeAdOptions with the members the app calls (the default options).
 */
package com.google.android.gms.ads.formats;

import androidx.annotation.NonNull;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder() {
        }

        @NonNull
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
