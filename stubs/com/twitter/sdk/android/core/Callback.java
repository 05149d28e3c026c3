/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): Callback with the members the app
 * overrides. As in Twitter Kit it is also a retrofit2.Callback (AccountService calls are enqueued with it):
 * a response with a body becomes success(Result), anything else failure(TwitterException).
 */
package com.twitter.sdk.android.core;

import retrofit2.Call;
import retrofit2.Response;

public abstract class Callback<T> implements retrofit2.Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(new Result<>(response.body(), response));
        } else {
            failure(new TwitterException("HTTP " + response.code()));
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        failure(new TwitterException("Request Failure", t));
    }
}
