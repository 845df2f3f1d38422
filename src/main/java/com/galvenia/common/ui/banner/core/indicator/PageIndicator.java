package com.galvenia.common.ui.banner.core.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Indicator contract whose implementations listen to the pager they are attached to.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager viewPager);

    /**
     * The second argument is the number of pages to show in the indicator.
     */
    void setViewPager(ViewPager viewPager, int count);

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     * <p>
     * <p>This <strong>must</strong> be used if you need to set the page before
     * the views are drawn on screen (e.g., default start page).</p>
     *
     * @param item
     */
    void setCurrentItem(int item);
}
