/*
 * Wraps android.util.Log so that all five levels can be silenced together. isShowLog is static and
 * true by default, so messages print until isDebug(false) is called.
 */
package com.galvenia.any.utils;

import android.util.Log;

public class LogUtil {

    private static boolean isShowLog = true;

    public static void isDebug(boolean isDebug) {
        isShowLog = isDebug;
    }

    public static void v(String tag, String msg) {
        if (isShowLog) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isShowLog)
            Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (isShowLog)
            Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (isShowLog)
            Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isShowLog)
            Log.e(tag, msg);
    }

}
