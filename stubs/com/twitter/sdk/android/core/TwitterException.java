/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): TwitterException, the error the
 * stand-in's failure callbacks carry.
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }

    public TwitterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
