/*
 * Stand-in for Firebase Authentication (firebase-auth, not served here): AuthResult with the members the
 * app calls. Sign-in is not rebuilt: a run or a test supplies the result (FirebaseAuth.setNextSignInResult),
 * implementing this interface.
 */
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();

    @Nullable
    AdditionalUserInfo getAdditionalUserInfo();
}
