/*
 * Screen queries against the application context's window manager and configuration, plus a helper
 * that locks an activity to portrait.
 */
package com.bv.official.common.utils.blankj

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.view.WindowManager
import com.galvenia.common.utils.BLAndroidUtils

/**
 * 屏幕工具
 */
object ScreenUtils {

    /** 应用可用的屏幕高度 (px, 不含导航栏) */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getAppScreenHeight(): Int {
        // Without a window manager, the display height from the resource metrics is used instead.
        val wm = BLAndroidUtils.app().getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return BLAndroidUtils.app().resources.displayMetrics.heightPixels
        val point = Point()
        wm.defaultDisplay.getSize(point)
        return point.y
    }

    /**
     * Reads the application's configuration, not that of a particular activity.
     */
    @JvmStatic
    fun isLandscape(): Boolean =
        BLAndroidUtils.app().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun setPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
