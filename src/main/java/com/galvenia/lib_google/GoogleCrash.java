/*
 * Adapts ICrashReport to Firebase Crashlytics. init initializes the default FirebaseApp and turns
 * collection on. The other methods fetch the Crashlytics instance on each call to record
 * exceptions, user IDs and typed custom keys.
 */
package com.galvenia.lib_google;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galvenia.lib_stlanalysis.crash.ICrashReport;

public class GoogleCrash implements ICrashReport {

    @Override
    public void init(Context context) {
        init(context, "", true);
    }

    @Override
    public void init(Context context, String channel, boolean isDebug) {
        // FirebaseApp must be initialized before FirebaseCrashlytics.getInstance is called. The
        // channel and isDebug arguments do not change what happens, so collection is enabled in
        // every build.
        FirebaseApp.initializeApp(context);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    @Override
    public void setUserTag(Context context, int id) {

    }

    @Override
    public void setUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    @Override
    public void reportException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /**
     * 设置自定义键值，支持 String、Boolean、Double、Float、Integer、Long 类型，其他类型忽略
     */
    @Override
    public void setCustomKey(Context context, String key, Object value) {
        FirebaseCrashlytics fireCrash = FirebaseCrashlytics.getInstance();
        // A String is stored through toString. Values of any other type, or null, match no branch
        // and are dropped without error.
        if (value instanceof String) {
            fireCrash.setCustomKey(key, value.toString());
        } else if (value instanceof Boolean) {
            fireCrash.setCustomKey(key, (Boolean) value);
        } else if (value instanceof Double) {
            fireCrash.setCustomKey(key, (Double) value);
        } else if (value instanceof Float) {
            fireCrash.setCustomKey(key, (Float) value);
        } else if (value instanceof Integer) {
            fireCrash.setCustomKey(key, (Integer) value);
        } else if (value instanceof Long) {
            fireCrash.setCustomKey(key, (Long) value);
        }
    }
}
