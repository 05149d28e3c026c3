/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here in a version that has what the
 * app calls): AdSize with the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Like the real SDK: the full width given, with the anchored-banner height for it (50dp to 90dp). */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        int height = Math.max(50, Math.min(90, Math.round(width * 0.15f)));
        return new AdSize(width, height);
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
