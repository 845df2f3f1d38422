/*
 * Contract for an indicator that listens to a ViewPager, is attached with or without an initial
 * position, and can be refreshed or moved to a page.
 */
package com.galvenia.common.ui.banner.core.indicator;

import androidx.viewpager.widget.ViewPager;

public interface BasePageIndicator extends ViewPager.OnPageChangeListener{
     void setViewPager(ViewPager viewPager);
     void setViewPager(ViewPager viewPager, int initialPosition);
     void notifyDataSetChanged();
     void setCurrentItem(int item);
     void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
