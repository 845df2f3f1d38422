/*
 * Converts dp to pixels using a weakly held Context that must be set first, otherwise returning 0.
 */
package com.caldazo.editorview.utils

import android.content.Context

import java.lang.ref.WeakReference

/**
 * RichUtil
 *
 */
object RichUtils {
    var weakReference: WeakReference<Context>? = null

    fun dp2px(dpValue: Float): Int {
        if (weakReference == null) return 0
        val context = weakReference!!.get() ?: return 0
        val scale =
            context.resources.displayMetrics.density
        // Adding 0.5 rounds the result: 10dp at density 2.75 gives 28.
        return (dpValue * scale + 0.5).toInt()
    }
}
