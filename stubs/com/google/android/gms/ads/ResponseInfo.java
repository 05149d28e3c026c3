/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here in a version that has what the
 * app calls): ResponseInfo, the type AdView.getResponseInfo() returns. No ad is ever served here, so no
 * instance is ever made (getResponseInfo() answers null, as the real SDK does before an ad has loaded).
 */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
