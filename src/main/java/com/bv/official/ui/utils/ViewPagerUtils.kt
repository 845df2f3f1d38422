/*
 * Adjusts the RecyclerView that ViewPager2 holds as its first child, either by scaling its private
 * touch slop through reflection or by turning off overscroll.
 */
package com.bv.official.ui.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 的调整: 内部是一个 RecyclerView (第一个子 View)
 */
object ViewPagerUtils {

    /**
     * 降低横向滑动的灵敏度: 把 touchSlop 放大 factor 倍, 减少与纵向列表的误触
     */
    @JvmStatic
    fun adjustScrollSensitivity(viewPager: ViewPager2, factor: Float = 2f) {
        // A first child that is not a RecyclerView leaves the pager unchanged.
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return
        runCatching {
            val field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            field.isAccessible = true
            // Multiplies the current value, so a slop of 16 with factor 2 becomes 32, and a second
            // call makes it 64; runCatching drops any reflection failure and leaves the slop as it
            // was.
            field.set(recyclerView, ((field.get(recyclerView) as Int) * factor).toInt())
        }
    }

    /** 去掉边缘的拉伸 / 光晕效果 */
    @JvmStatic
    fun clearOverScrollModel(viewPager: ViewPager2) {
        viewPager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
