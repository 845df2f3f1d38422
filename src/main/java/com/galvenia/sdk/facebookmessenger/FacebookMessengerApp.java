/*
 * Application-level hook for the Messenger integration: after the base class runs its creation
 * step, it only writes a log entry.
 */
package com.galvenia.sdk.facebookmessenger;

import android.app.Application;

import com.galvenia.any.app.STLAnyAppBase;
import com.galvenia.any.utils.LogUtil;

public class FacebookMessengerApp extends STLAnyAppBase<FacebookMessengerParam> {

    @Override
    public void onCreate(Application app) {
        super.onCreate(app);
        LogUtil.e( "FacebookMessengerApp", "onCreate: ");
    }
}
