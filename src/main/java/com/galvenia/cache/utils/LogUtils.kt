package com.galvenia.cache.utils

import android.util.Log

/**
 * Gates android.util.Log calls behind a shared on/off switch and a default tag. Both are held in
 * this object and change only through debug(), and logging stays off until debug(true) is called.
 */
object LogUtils {
    private var isLogEnable : Boolean = false
    private var TAG : String = "CacheLogger"

    @JvmStatic
    fun debug(isEnable : Boolean) {
        // This keeps the current tag and changes only the switch.
        debug(TAG, isEnable)
    }

    @JvmStatic
    fun debug(logTag : String, isEnable : Boolean) {
        TAG = logTag
        isLogEnable = isEnable
    }

    @JvmStatic
    fun v(msg: Any?) {
        // The one-argument forms cast msg to String rather than converting it, so callers must
        // pass a String or null.
        v(TAG, msg as String?)
    }

    @JvmStatic
    fun v(tag : String?, msg : String?) {
        if (isLogEnable) {
            Log.v(tag, msg!!)
        }
    }

    @JvmStatic
    fun d(msg : Any?) {
        d(TAG, msg as String?)
    }

    @JvmStatic
    fun d(tag : String?, msg : String?) {
        if (isLogEnable) {
            Log.d(tag, msg!!)
        }
    }

    @JvmStatic
    fun i(msg : Any?) {
        i(TAG, msg as String?)
    }

    @JvmStatic
    fun i(tag : String?, msg : String?) {
        if (isLogEnable) {
            Log.i(tag, msg!!)
        }
    }

    @JvmStatic
    fun w(msg : Any?) {
        w(TAG, msg as String?)
    }

    @JvmStatic
    fun w(tag : String?, msg : String?) {
        if (isLogEnable) {
            Log.w(tag, msg!!)
        }
    }

    @JvmStatic
    fun e(msg: Any?) {
        e(TAG, msg as String?)
    }

    @JvmStatic
    fun e(tag : String?, msg : String?) {
        if (isLogEnable) {
            Log.e(tag, msg!!)
        }
    }

    @JvmStatic
    fun printStackTrace(t: Throwable?) {
        if (isLogEnable && t != null) {
            // Stack traces are logged at debug level under the default tag.
            Log.d(TAG, t.stackTraceToString())
        }
    }
}
