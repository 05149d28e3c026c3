/*
 * Stand-in for Firebase Authentication (firebase-auth, not served here): OAuthProvider with the members the
 * app calls (a builder for a provider id, e.g. "apple.com", and its scopes).
 */
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OAuthProvider {
    private final String providerId;
    private final List<String> scopes;

    private OAuthProvider(String providerId, List<String> scopes) {
        this.providerId = providerId;
        this.scopes = scopes;
    }

    @NonNull
    public String getProviderId() {
        return providerId;
    }

    @NonNull
    public static Builder newBuilder(@NonNull String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;
        private List<String> scopes = new ArrayList<>();

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        /** Kotlin's `builder.scopes = ...` needs this getter and a void setter. */
        @NonNull
        public List<String> getScopes() {
            return Collections.unmodifiableList(scopes);
        }

        public void setScopes(@NonNull List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
        }

        @NonNull
        public OAuthProvider build() {
            return new OAuthProvider(providerId, new ArrayList<>(scopes));
        }
    }
}
