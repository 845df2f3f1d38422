package com.galvenia.common.ui.banner2.core.indicator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Forwards ViewPager2 page events to a plain listener, so an implementer does not have to extend
 * the abstract callback class. A null listener makes every event a no-op.
 */
public class ScrollerCallback extends ViewPager2.OnPageChangeCallback {
    private OnPageChangeCallback onPageChangeCallback;
    public ScrollerCallback(OnPageChangeCallback onPageChangeCallback) {
        this.onPageChangeCallback = onPageChangeCallback;
    }
    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {
        if (onPageChangeCallback!=null){
            onPageChangeCallback.onPageSelected(position);
        }
    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user begins dragging,
     * when a fake drag is started, when the pager is automatically settling to the current page,
     * or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager2#SCROLL_STATE_IDLE
     * @see ViewPager2#SCROLL_STATE_DRAGGING
     * @see ViewPager2#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeCallback!=null){
            onPageChangeCallback.onPageScrollStateChanged(state);
        }
    }

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position Position index of the first page currently being displayed.
     *                 Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeCallback!=null){
            onPageChangeCallback.onPageScrolled(position,positionOffset,positionOffsetPixels);
        }
    }


    /**
     * Mirrors the three ViewPager2 callback methods one to one, with the same arguments.
     */
    public interface OnPageChangeCallback{
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
        void onPageSelected(int position);
        void onPageScrollStateChanged(int state);
    }
}
