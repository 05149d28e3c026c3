/*
 * Stand-in for Firebase Authentication (firebase-auth, not served here): FirebaseUser with the members the
 * app calls. No user is built in; a test subclasses it for the AuthResult it sets.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public abstract class FirebaseUser {
    @Nullable
    public abstract String getEmail();

    @Nullable
    public abstract String getDisplayName();
}
