// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android); sign-in is not rebuilt.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/** Sign-in with Twitter is not available here: authorize reports a failure. */
public class TwitterAuthClient {
    public TwitterAuthClient() {
        TwitterCore.getInstance();
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Twitter sign-in is not available"));
    }

    /**
     * Ignores results, whereas the SDK completes sign-in here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
