package com.galvenia.common.utils;

import android.util.Log;

/**
 * Logcat wrapper of the libraries, tag "BLog" when none is given.
 */
public class BLog {

    private static final String TAG = "BLog";

    /**
     * Uses the default tag "BLog".
     */
    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
