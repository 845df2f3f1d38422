// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android); sign-in is not rebuilt.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static TwitterCore instance;
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    public static synchronized TwitterCore getInstance() {
        if (instance == null) {
            Twitter.getConfig();
            instance = new TwitterCore();
        }
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
