/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here in a version that has what the
 * app calls): LoadAdError, the error every ad load of these stand-ins ends with ("no fill").
 */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError {
    static final String DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }

    @NonNull
    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
