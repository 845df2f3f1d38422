/*
 * Application hook for the Facebook entry: runs the base onCreate with the application, then logs
 * that it ran.
 */
package com.galvenia.sdk.facebook;

import android.app.Application;

import com.galvenia.any.app.STLAnyAppBase;
import com.galvenia.any.utils.LogUtil;

public class FacebookApp extends STLAnyAppBase<FacebookParam> {
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        LogUtil.e("Facebook","onCreate: ");
    }
}
