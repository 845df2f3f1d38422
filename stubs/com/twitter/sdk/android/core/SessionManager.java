// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android); sign-in is not rebuilt.
package com.twitter.sdk.android.core;

public class SessionManager<T> {
    private T activeSession; // no sign-in here, so never set

    public T getActiveSession() {
        return activeSession;
    }
}
