/*
 * Contract for toast appearance. STLToastUtils reads the getters when it builds each toast, and
 * every setter returns the style so changes can be chained.
 */
package com.galvenia.common.ui.toast

interface IToastStyle {
    fun getGravity(): Int
    fun getXOffset(): Int
    fun getYOffset(): Int

    /**
     * Returns a background resource id. STLToastUtils applies the drawable id after it, so a
     * nonzero drawable id wins.
     */
    fun getBackgroundColorId(): Int
    fun getBackgroundDrawableId(): Int
    fun getTextColor(): Int
    fun getTextSize(): Float
    fun getMaxLines(): Int

    fun getPaddingStart(): Int
    fun getPaddingTop(): Int
    fun getPaddingEnd(): Int
    fun getPaddingBottom(): Int

    /**
     * A value of -1 tells STLToastUtils to keep the layout's own spacing; the padding and margin
     * getters follow the same rule.
     */
    fun getDrawablePadding(): Int

    /**
     * The gap kept on each side of the screen: the message's maximum width becomes the screen
     * width minus twice this value.
     */
    fun getMarginHorizontal(): Int

    fun getDrawableWidth(): Int
    fun getDrawableHeight(): Int

    fun setGravity(gravity: Int): IToastStyle
    fun setXOffset(xOffset: Int): IToastStyle
    fun setYOffset(yOffset: Int): IToastStyle

    /**
     * toast的背景颜色配置
     */
    fun setBackgroundColorId(bgColorId: Int): IToastStyle
    fun setBackgroundDrawableId(bgDrawableId: Int): IToastStyle
    fun setTextColor(textColor: Int): IToastStyle
    fun setTextSize(textSize: Float): IToastStyle
    fun setMaxLines(maxLine: Int): IToastStyle

    /**
     * 移动位置
     *
     * @param gravity       对齐方式
     * @param xOffset       横向偏移
     * @param yOffset       纵向偏移
     */
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int): IToastStyle

    fun setDrawableWidth(width: Int): IToastStyle
    fun setDrawableHeight(height: Int): IToastStyle
    fun setDrawablePadding(padding: Int): IToastStyle

    /**
     * 四周填充
     */
    fun setPaddingStart(paddingStart: Int): IToastStyle

    /**
     * 四周填充
     */
    fun setPaddingEnd(paddingEnd: Int): IToastStyle

    /**
     * 四周填充
     *
     * @param paddingTop      顶边填充
     */
    fun setPaddingTop(paddingTop: Int): IToastStyle

    /**
     * 四周填充
     *
     * @param paddingBottom   低边填充
     */
    fun setPaddingBottom(paddingBottom: Int): IToastStyle
    fun setMarginHorizontal(marginHorizontal: Int): IToastStyle
}
