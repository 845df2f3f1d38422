/*
 * Image view that is made square by taking its height constraint from its width.
 */
package com.bv.official.ui.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 强制被1：1的ImageView
 */
class UiSquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is reused for the height, so an exact 120px width measures 120 by 120.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
