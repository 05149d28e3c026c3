/*
 * Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): TwitterCore with the members the app
 * calls. Sign-in is not rebuilt and no account is built in: a sign-in attempt (TwitterLoginButton) fails
 * unless a run or a test has set the account with setSignInAccount(session, user); that user is then what
 * AccountService.verifyCredentials answers for the session.
 */
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.User;

public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();
    private TwitterSession signInSession;
    private User signInUser;

    private TwitterCore() {
    }

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    public TwitterApiClient getApiClient(TwitterSession session) {
        return new TwitterApiClient(session);
    }

    /**
     * Stand-in control: the account the next sign-in attempts succeed with (session) and the user
     * verifyCredentials then answers. null (the default) makes sign-in fail.
     */
    public synchronized void setSignInAccount(TwitterSession session, User user) {
        this.signInSession = session;
        this.signInUser = user;
    }

    /** Stand-in control: the session set by setSignInAccount, or null. */
    public synchronized TwitterSession getSignInSession() {
        return signInSession;
    }

    synchronized User getUserFor(TwitterSession session) {
        return session != null && session == signInSession ? signInUser : null;
    }
}
