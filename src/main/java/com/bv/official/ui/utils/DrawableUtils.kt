/*
 * Creates a rounded solid-colour GradientDrawable, and allocates Bitmaps that retry after an
 * OutOfMemoryError by requesting garbage collection first.
 */
package com.bv.official.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * Drawable / Bitmap 工具
 */
object DrawableUtils {

    /** 纯色圆角背景, radius 单位 px */
    @JvmStatic
    fun createSolidDrawable(@ColorInt color: Int, radius: Int): GradientDrawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius.toFloat()
    }

    /**
     * 创建 Bitmap; 内存不足时回收后重试, 最多 retryCount 次, 仍失败返回 null
     */
    @JvmStatic
    fun createBitmapSafely(width: Int, height: Int, config: Bitmap.Config, retryCount: Int): Bitmap? {
        // Non-positive sizes return null before any allocation, so null covers both bad sizes and
        // exhausted retries.
        if (width <= 0 || height <= 0) return null
        return try {
            Bitmap.createBitmap(width, height, config)
        } catch (e: OutOfMemoryError) {
            // The count goes down on each recursive call, so retryCount 2 allows up to three
            // attempts in total, each retry preceded by a GC request.
            if (retryCount > 0) {
                System.gc()
                createBitmapSafely(width, height, config, retryCount - 1)
            } else null
        }
    }
}
