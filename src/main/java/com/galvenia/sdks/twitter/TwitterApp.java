/*
 * Initializes the Twitter SDK at application creation, building a TwitterConfig from the consumer
 * key and secret in TwitterParam with debug logging enabled. TwitterProxy's auth client and its
 * session lookups through TwitterCore depend on this initialization having run.
 */
package com.galvenia.sdks.twitter;

import android.app.Application;
import android.util.Log;

import com.galvenia.any.app.STLAnyAppBase;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

public class TwitterApp extends STLAnyAppBase<TwitterParam> {

    @Override
    public void onCreate(Application app) {
        super.onCreate(app);
        TwitterConfig config = new TwitterConfig.Builder(app)
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(getParam().getConsumerKey().getValue(), getParam().getConsumerSecret().getValue()))
                .debug(true)
                .build();
        Twitter.initialize(config);
    }
}
