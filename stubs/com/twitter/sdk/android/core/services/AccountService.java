/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): AccountService with the member the
 * app calls. The stand-in TwitterApiClient implements it from the account set on TwitterCore.
 */
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.User;

import retrofit2.Call;

public interface AccountService {
    Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail);
}
