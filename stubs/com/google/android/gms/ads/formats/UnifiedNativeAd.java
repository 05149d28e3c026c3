/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here in a version that has what the
 * app calls): the old-API native ad, formats.UnifiedNativeAd, with the members the app calls. The stand-in
 * AdLoader never delivers one (no fill); a test may subclass it. Getters are left unannotated, as in the
 * old SDK, so Kotlin sees platform types.
 */
package com.google.android.gms.ads.formats;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MediaContent;

public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getAdvertiser();

    public abstract String getPrice();

    public abstract String getCallToAction();

    public abstract MediaContent getMediaContent();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd);
    }
}
