/*
 * Stand-in for Firebase Authentication (firebase-auth, not served here): AdditionalUserInfo with the member
 * the app calls (the provider's profile claims, e.g. Apple's "sub").
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

import java.util.Map;

public interface AdditionalUserInfo {
    @Nullable
    Map<String, Object> getProfile();
}
