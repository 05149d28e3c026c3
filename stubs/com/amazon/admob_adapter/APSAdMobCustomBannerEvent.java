/*
 * Stand-in for Amazon's APS AdMob adapter (com.amazon.admob_adapter; not served here): the app only names
 * this class, as the custom-event key of the extras it adds to an AdRequest.
 */
package com.amazon.admob_adapter;

/**
 * Empty here, unlike the real adapter, which loads banners for AdMob.
 */
public class APSAdMobCustomBannerEvent {
    public APSAdMobCustomBannerEvent() {
    }
}
