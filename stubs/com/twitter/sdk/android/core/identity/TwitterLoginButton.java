/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): TwitterLoginButton with the members
 * the app calls. A real Button; a click is a sign-in attempt that is not rebuilt: it succeeds only with the
 * account a run or a test set through TwitterCore.setSignInAccount, otherwise the callback's failure is
 * called. The result is posted on the main looper, as it would arrive after the sign-in screen.
 */
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterLoginButton extends Button {
    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context) {
        super(context);
        init();
    }

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TwitterLoginButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnClickListener(v -> attemptSignIn());
    }

    public void setCallback(Callback<TwitterSession> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback cannot be null");
        }
        this.callback = callback;
    }

    /** The sign-in result arrives from the click itself here, so there is nothing to take from results. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void attemptSignIn() {
        final Callback<TwitterSession> target = callback;
        if (target == null) {
            return;
        }
        final TwitterCore core = TwitterCore.getInstance();
        final TwitterSession session = core.getSignInSession();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (session == null) {
                target.failure(new TwitterException("Twitter sign-in is not available (Twitter Kit is not served here)"));
            } else {
                core.getSessionManager().setActiveSession(session);
                target.success(new Result<>(session, null));
            }
        });
    }
}
