package com.bv.official.ui.indicator

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bv.official.ui.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 通用 Tab 指示器, 与 ViewPager2 联动
 */
class UiCommonIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    private var mediator: TabLayoutMediator? = null

    init {
        tabMode = MODE_SCROLLABLE
        tabGravity = GRAVITY_START
        setTabTextColors(ContextCompat.getColor(context, R.color.ui_text_c2), ContextCompat.getColor(context, R.color.ui_text_c1))
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.ui_theme_c0))
    }

    /**
     * 按 titles 建立 tab 并与 viewPager2 绑定
     */
    fun initTitleAndPager(titles: List<String>, viewPager2: ViewPager2) {
        // Callers may bind before giving the pager its adapter (FollowingRightActivity): bind once it has one.
        if (viewPager2.adapter == null) {
            // Reposts on every frame until the pager has an adapter; the mediator needs the
            // adapter's item count.
            post { initTitleAndPager(titles, viewPager2) }
            return
        }
        // Detaches the previous mediator, so that binding again does not leave two mediators
        // driving the tabs.
        mediator?.detach()
        mediator = TabLayoutMediator(this, viewPager2) { tab, position ->
            tab.text = titles.getOrNull(position)
        }.also { it.attach() }
    }
}
