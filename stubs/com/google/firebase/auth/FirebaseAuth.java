/*
 * Stand-in for Firebase Authentication (firebase-auth, not served here): FirebaseAuth with the members the
 * app calls. Sign-in is not rebuilt and no account is built in: by default a sign-in with a provider gives a
 * failed Task (play-services-tasks, served) and there is no pending result. A run or a test sets what the
 * next sign-in gives (setNextSignInResult) and the pending result (setPendingAuthResult).
 */
package com.google.firebase.auth;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private AuthResult nextSignInResult;
    private AuthResult pendingAuthResult;

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** A sign-in already under way when the activity was recreated; null when there is none (the default). */
    @Nullable
    public synchronized Task<AuthResult> getPendingAuthResult() {
        AuthResult result = pendingAuthResult;
        pendingAuthResult = null;
        return result == null ? null : Tasks.forResult(result);
    }

    /** Fails unless a result was set with setNextSignInResult; each set result is used once. */
    @NonNull
    public synchronized Task<AuthResult> startActivityForSignInWithProvider(@NonNull Activity activity,
                                                                            @NonNull OAuthProvider provider) {
        AuthResult result = nextSignInResult;
        nextSignInResult = null;
        if (result == null) {
            return Tasks.forException(new FirebaseException(
                    "Sign-in with " + provider.getProviderId() + " is not available (firebase-auth is not served here)"));
        }
        return Tasks.forResult(result);
    }

    /** Stand-in control: what the next startActivityForSignInWithProvider gives; null makes it fail. */
    public synchronized void setNextSignInResult(@Nullable AuthResult result) {
        this.nextSignInResult = result;
    }

    /** Stand-in control: the result getPendingAuthResult gives once; null means no pending sign-in. */
    public synchronized void setPendingAuthResult(@Nullable AuthResult result) {
        this.pendingAuthResult = result;
    }
}
