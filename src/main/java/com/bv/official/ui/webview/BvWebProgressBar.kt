/*
 * A horizontal, determinate ProgressBar with max 100, tinted with the theme colour, which shows
 * itself while progress is 0 to 99 and hides itself otherwise.
 */
package com.bv.official.ui.webview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bv.official.ui.R

/**
 * 网页加载进度条 (横向); 进度到 100 时隐藏
 */
class BvWebProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 100
        isIndeterminate = false
        setProgressColor(ContextCompat.getColor(context, R.color.ui_theme_c0))
    }

    fun setProgressColor(@ColorInt color: Int) {
        progressTintList = ColorStateList.valueOf(color)
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Checks the raw argument rather than the stored value, so 100 and any value outside
        // 0..99, such as -1, hide the bar.
        visibility = if (progress in 0..99) VISIBLE else GONE
    }
}
