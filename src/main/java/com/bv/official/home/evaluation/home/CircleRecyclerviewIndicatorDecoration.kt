/*
 * Draws a row of dot page indicators below a RecyclerView's items, with one dot for each group of
 * spanCount adapter items. The dot for the group holding the first visible item is highlighted.
 * getItemOffsets adds a bottom strip of mIndicatorHeight under every child. onDrawOver finds the
 * page count and a centred start X, draws every dot in the inactive colour, then redraws one dot
 * in the active colour on top. Both draw helpers share mPaint and set its colour before drawing,
 * so the inactive pass must come first. The parent's layout manager must be a LinearLayoutManager.
 */
package com.bv.official.home.evaluation.home

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.max

class CircleRecyclerviewIndicatorDecoration(spanCount: Int) : RecyclerView.ItemDecoration() {

    /**
     * Active and inactive share the same RGB and differ only in the alpha byte (opaque versus
     * 0x60). They are Long literals and are converted with toInt() when assigned to the paint.
     */
    private val colorActive = 0xFFA98545
    private val colorInactive = 0x60A98545

    // Size parameters.
    private val mIndicatorStrokeWidth: Float
    private val mIndicatorRadius: Float
    private val mIndicatorItemWidth: Float
    private val mIndicatorHeight: Int
    private val mIndicatorItemPadding: Float

    private val mPaint: Paint
    private val spanCount: Int

    init {
        // Calculate the size parameters
        mIndicatorStrokeWidth = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 3f).toFloat()
        mIndicatorRadius = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 3f).toFloat()
        // Dot diameter, used as the width of one indicator slot.
        mIndicatorItemWidth = mIndicatorRadius * 2
        // Serves both as the bottom offset of each item and, halved, as the vertical centre of the
        // dots.
        mIndicatorHeight = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 32f)
        mIndicatorItemPadding = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 6f).toFloat()

        // Init the paint
        mPaint = Paint().apply {
            strokeCap = Paint.Cap.ROUND
            strokeWidth = mIndicatorStrokeWidth
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // Keep the span count
        this.spanCount = spanCount
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the bottom edge is set, so each child gets an empty band below it where the dots
        // can show.
        outRect.bottom = mIndicatorHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Count the page number
        val itemCount = ((parent.adapter?.itemCount ?: 0) + spanCount - 1) / spanCount
        // Center the indicator.
        val totalLength =
            mIndicatorItemWidth * itemCount + mIndicatorItemPadding * max(0, itemCount - 1)
        // X of the first dot's centre; each later dot is one step to the right.
        val indicatorStartX = (parent.width - totalLength) / 2.0f
        // Y
        val indicatorPosY = parent.height - mIndicatorHeight.toFloat() / 2.0f
        // Draw the inactive indicators
        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // Draw the active one
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        // With no visible item, only the inactive dots stay drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // The page is found by integer division. For example, first visible item 5 with spanCount
        // 3 highlights page 1.
        drawActiveIndicators(c, indicatorStartX, indicatorPosY, activePosition/ spanCount, itemCount)
    }

    private fun drawInactiveIndicators(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {

        // Set the inactive color to paint the indicators
        mPaint.color = colorInactive.toInt()

        // Distance between two dot centres: one diameter plus the padding.
        var itemWidth = this.mIndicatorItemWidth + mIndicatorItemPadding
        var start = indicatorStartX
        var i = 0
        while (i < itemCount) {
            canvas.drawCircle(start, indicatorPosY, mIndicatorRadius, mPaint)
            start += itemWidth
            ++i
        }
    }

    private fun drawActiveIndicators(
        canvas: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        pageIndex: Int,
        itemCount: Int
    ) {
        mPaint.color = colorActive.toInt()

        // Draw the active indicator
        var highlightStart = indicatorStartX + (this.mIndicatorItemWidth + mIndicatorItemPadding)* pageIndex
        canvas.drawCircle(highlightStart, indicatorPosY, mIndicatorRadius, mPaint)
    }
}
