/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here in a version that has what the
 * app calls): the new-API nativead.NativeAd. The app only passes it around (and registers the load
 * listener); the stand-in AdLoader never delivers one (no fill). A test may subclass it.
 */
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
