/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here in a version that has what the
 * app calls): the old-API com.google.android.gms.ads.InterstitialAd with the members the app calls.
 * loadAd never fills, so isLoaded() stays false and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(@NonNull Context context) {
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** No fill: the ad never becomes loaded (the app sets no listener on this old-API ad). */
    public void loadAd(@NonNull AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
