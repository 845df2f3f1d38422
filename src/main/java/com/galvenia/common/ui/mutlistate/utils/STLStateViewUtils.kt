/*
 * Reports whether the calling thread is running the main looper.
 */
@file:JvmName("STLStateViewUtils")

package com.galvenia.common.ui.mutlistate.utils

import android.os.Looper

fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}
