package com.galvenia.spush.core.utils

import android.util.Log
import com.galvenia.spush.core.manager.SPushManager

/**
 * SPush log; silent once a config with enableLog off has been set.
 */
internal object SLog {

    /**
     * With no config set yet this is true: only enableLog set to false silences logging. It is
     * read on every call, so a later config applies at once.
     */
    private val enable: Boolean
        get() = SPushManager.pushConfig?.enableLog != false

    fun d(tag: String, msg: String) {
        if (enable) Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        if (enable) Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (enable) Log.e(tag, msg)
    }
}
