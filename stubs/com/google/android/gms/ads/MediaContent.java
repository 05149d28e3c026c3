/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here in a version that has what the
 * app calls): MediaContent, the type that passes from a native ad to its MediaView.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
