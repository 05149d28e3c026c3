/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): the User model with the fields the
 * app reads (id, name, profileImageUrl). A test makes one for TwitterCore.setSignInAccount.
 */
package com.twitter.sdk.android.core.models;

public class User {
    public final long id;
    public final String name;
    public final String profileImageUrl;

    public User(long id, String name, String profileImageUrl) {
        this.id = id;
        this.name = name;
        this.profileImageUrl = profileImageUrl;
    }
}
