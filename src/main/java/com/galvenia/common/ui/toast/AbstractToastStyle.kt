/*
 * Holds toast appearance settings in mutable fields that STLToastUtils reads when it styles each
 * toast. initDefaultValue sets the defaults at construction. It runs after the field initializers,
 * so it overwrites them. Each setter stores one value and returns this, so calls can be chained,
 * for example setGravity(Gravity.TOP).setTextSize(14f). STLToastUtils.applyStyle skips padding,
 * drawable padding and margin values of -1, and colors, background ids and text size of 0, which
 * leaves the layout's own values.
 */
package com.galvenia.common.ui.toast

import android.graphics.Color
import android.view.Gravity
import com.galvenia.common.ui.R
import com.galvenia.common.utils.BLDisplayUtils

/**
 * @describe 自定义toast样式
 */

abstract class AbstractToastStyle : IToastStyle {
    private var gravity = Gravity.CENTER
    private var xOffset = 0
    private var yOffset = 0

    /**
     * This is a resource id, not a color value, because applyStyle passes it to
     * setBackgroundResource. bgDrawableId is applied after it and defaults to a drawable, so this
     * color only shows once bgDrawableId is set to 0.
     */
    private var bgColorId = 0
    private var bgDrawableId = 0
    /**
     * This is a color int, not a resource id; a value of 0 makes applyStyle keep the layout's text
     * color.
     */
    private var textColor = 0
    /**
     * Measured in sp, since applyStyle assigns it through TextView.textSize.
     */
    private var textSize = 0f
    private var maxLine = 3

    private var paddingStart = -1
    private var paddingEnd = -1
    private var paddingTop = -1
    private var paddingBottom = -1

    /**
     * initDefaultValue leaves this at -1, so no maximum width is applied unless
     * setMarginHorizontal is called.
     */
    private var marginHorizontal = -1

    private var drawablePadding = -1
    /**
     * addDrawableOnTop uses this size; a width or height of 0 drops the image entirely.
     */
    private var drawableWidth = BLDisplayUtils.dip2px(36f)
    private var drawableHeight = BLDisplayUtils.dip2px(36f)

    init {
        initDefaultValue()
    }

    private fun initDefaultValue() {
        gravity = Gravity.CENTER
        xOffset = 0
        yOffset = 0
        textColor = Color.parseColor("#ffffff")
        textSize = 16f
        maxLine = 3

        paddingStart = BLDisplayUtils.dip2px(22.5f)
        // End padding copies start padding, so the horizontal padding is symmetric.
        paddingEnd = paddingStart
        paddingTop = BLDisplayUtils.dip2px(20f)
        paddingBottom = BLDisplayUtils.dip2px(20f)

        bgColorId = 0
        bgDrawableId = R.drawable.stl_ui_toast_shape_custom_toast_bg
        drawablePadding = BLDisplayUtils.dip2px(5f)

        drawableWidth = BLDisplayUtils.dip2px(36f)
        drawableHeight = drawableWidth
    }

    override fun getGravity(): Int {
        return gravity
    }

    override fun getXOffset(): Int {
        return xOffset
    }

    override fun getYOffset(): Int {
        return yOffset
    }

    override fun getBackgroundColorId(): Int {
        return bgColorId
    }

    override fun getBackgroundDrawableId(): Int {
        return bgDrawableId
    }

    override fun getTextColor(): Int {
        return textColor
    }

    override fun getTextSize(): Float {
        return textSize
    }

    override fun getMaxLines(): Int {
        return maxLine
    }

    override fun getPaddingStart(): Int {
        return paddingStart
    }

    override fun getPaddingTop(): Int {
        return paddingTop
    }

    override fun getPaddingEnd(): Int {
        return paddingEnd
    }

    override fun getPaddingBottom(): Int {
        return paddingBottom
    }

    override fun getDrawablePadding(): Int {
        return drawablePadding
    }

    override fun getMarginHorizontal(): Int {
        return marginHorizontal
    }

    override fun getDrawableWidth(): Int {
        return drawableWidth
    }

    override fun getDrawableHeight(): Int {
        return drawableHeight
    }

    /**
     * Keeps the current x and y offsets.
     */
    override fun setGravity(gravity: Int): IToastStyle {
        this.gravity = gravity
        return this
    }

    override fun setXOffset(xOffset: Int): IToastStyle {
        this.xOffset = xOffset
        return this
    }

    override fun setYOffset(yOffset: Int): IToastStyle {
        this.yOffset = yOffset
        return this
    }

    override fun setTextSize(textSize: Float): IToastStyle {
        this.textSize = textSize
        return this
    }

    override fun setMaxLines(maxLine: Int): IToastStyle {
        this.maxLine = maxLine
        return this
    }

    override fun setBackgroundColorId(bgColorId: Int): IToastStyle {
        this.bgColorId = bgColorId
        return this
    }

    override fun setBackgroundDrawableId(bgDrawableId: Int): IToastStyle {
        this.bgDrawableId = bgDrawableId
        return this
    }

    override fun setTextColor(textColor: Int): IToastStyle {
        this.textColor = textColor
        return this
    }

    /**
     * Unlike the one-argument setGravity, this also replaces both offsets.
     */
    override fun setGravity(gravity: Int, xOffset: Int, yOffset: Int): IToastStyle {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
        return this
    }

    override fun setDrawableWidth(width: Int): IToastStyle {
        drawableWidth = width
        return this
    }

    override fun setDrawableHeight(height: Int): IToastStyle {
        drawableHeight = height
        return this
    }

    override fun setDrawablePadding(padding: Int): IToastStyle {
        this.drawablePadding = padding
        return this
    }

    override fun setPaddingStart(paddingStart: Int): IToastStyle {
        this.paddingStart = paddingStart
        return this
    }

    override fun setPaddingEnd(paddingEnd: Int): IToastStyle {
        this.paddingEnd = paddingEnd
        return this
    }

    override fun setPaddingTop(paddingTop: Int): IToastStyle {
        this.paddingTop = paddingTop
        return this
    }

    override fun setPaddingBottom(paddingBottom: Int): IToastStyle {
        this.paddingBottom = paddingBottom
        return this
    }

    override fun setMarginHorizontal(marginHorizontal: Int): IToastStyle {
        this.marginHorizontal = marginHorizontal
        return this
    }
}
