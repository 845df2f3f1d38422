/*
 * Custom view that draws text through a StaticLayout instead of TextView. The layout is built only
 * once, in init, from txt and the view's width at that moment; nothing here rebuilds it when txt
 * or the size changes. Because construction happens before layout, both txt and width are at their
 * initial values (null and 0) when it is built.
 */
package com.bv.official.ui.textview

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class UiAlxTextView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(
            context,
            attrs,
            defStyleAttr
    ) {
        var mHeight = 0
        // 154 dp, converted to pixels with the application context.
        var mWidth = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 154)
        // Reads the view's laid-out height, which is 0 until layout has run.
        val layoutHeight: Int
            get() = height

        var txt: String? = null
        lateinit var staticLayout: StaticLayout
        var textPaint: TextPaint? = null

        init {
            textPaint = TextPaint()
            textPaint!!.isAntiAlias = true
            // TextPaint sizes are in pixels, so this is 14 px, not 14 sp.
            textPaint!!.textSize = 14f
            staticLayout =
                    StaticLayout(txt ?: "", textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false)
            // Stores the height of the layout built just above.
            mHeight = staticLayout.height
        }

        override fun onDraw(canvas: Canvas) {
            staticLayout.draw(canvas)
            super.onDraw(canvas)
        }
    }
