package com.galvenia.common.ui.banner2.core.indicator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * DESCRIPTION: 指示器的基类
 */
public interface PageIndicator {

    /**
     * Bind the indicator to a ViewPager.
     * @param view ViewPager2
     */
    void setViewPager2(ViewPager2 view);

    void setViewPager2(ViewPager2 view, int count);

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     * <p>
     * This <strong>must</strong> be used if you need to set the page before
     * the views are drawn on screen (e.g., default start page).</p>
     *
     * @param item current位置
     */
    void setCurrentItem(int item);

}
