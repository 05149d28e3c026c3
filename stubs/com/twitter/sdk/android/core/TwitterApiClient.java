/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): TwitterApiClient with the member the
 * app calls (getAccountService). Its AccountService answers from the account set on the stand-in
 * TwitterCore, without any network request.
 */
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Answers each AccountService verify_credentials call from the user that TwitterCore holds for the
 * session, and enqueue posts that answer on the main looper without sending any network request,
 * unlike Twitter Kit, whose client makes that request over HTTP.
 */
public class TwitterApiClient {
    private final TwitterSession session;

    TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return (includeEntities, skipStatus, includeEmail) -> new VerifyCredentialsCall(session);
    }

    /** The verify_credentials call: the user set for the session on TwitterCore, or a failure. */
    private static final class VerifyCredentialsCall implements Call<User> {
        private final TwitterSession session;
        private boolean executed;
        private boolean canceled;

        VerifyCredentialsCall(TwitterSession session) {
            this.session = session;
        }

        @Override
        public Response<User> execute() throws IOException {
            markExecuted();
            User user = TwitterCore.getInstance().getUserFor(session);
            if (user == null) {
                throw new IOException("Twitter Kit is not served here: no account set for this session");
            }
            return Response.success(user);
        }

        @Override
        public void enqueue(retrofit2.Callback<User> callback) {
            markExecuted();
            User user = TwitterCore.getInstance().getUserFor(session);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (canceled) {
                    callback.onFailure(this, new IOException("Canceled"));
                } else if (user == null) {
                    callback.onFailure(this,
                            new IOException("Twitter Kit is not served here: no account set for this session"));
                } else {
                    callback.onResponse(this, Response.success(user));
                }
            });
        }

        private synchronized void markExecuted() {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new VerifyCredentialsCall(session);
        }

        @Override
        public Request request() {
            return new Request.Builder()
                    .url("https://api.twitter.com/1.1/account/verify_credentials.json")
                    .build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
