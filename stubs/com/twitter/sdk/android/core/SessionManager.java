/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): SessionManager with the member the
 * app calls (clearActiveSession); the stand-in TwitterLoginButton stores the session of a successful sign-in
 * with setActiveSession.
 */
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    /**
     * Held in memory only; Twitter Kit keeps the active session across app restarts.
     */
    private T activeSession;

    SessionManager() {
    }

    public synchronized T getActiveSession() {
        return activeSession;
    }

    public synchronized void setActiveSession(T session) {
        activeSession = session;
    }

    public synchronized void clearActiveSession() {
        activeSession = null;
    }
}
