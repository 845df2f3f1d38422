/*
 * Drives a looping banner on a ViewPager2 whose first and last positions hold copies of the last
 * and first real items. A runnable posted on the handler advances one page per delay. The
 * page-change callbacks track drags, and when scrolling stops on a copy they jump without
 * animation to the matching real page. registerOnPageChangeCallback must run before startScroll or
 * adjustScrollSpeedByReflect, because both read the stored config.
 */
package com.galvenia.common.ui.banner2.scroller;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenia.common.ui.banner.core.loop.WeakHandler;
import com.galvenia.common.ui.banner2.config.BannerConfig;

import java.lang.reflect.Field;

/**
 *============================================================
 * <p>
 * 功能介绍：banner 无限轮播滚动
 ============================================================*/
public class LoopScroller extends ViewPager2.OnPageChangeCallback implements IScroller, View.OnTouchListener {

    /**
     * Shared instance returned by getInstance; each registration replaces the pager and config it
     * holds, so it drives one banner at a time.
     */
    private static LoopScroller INSTANCE;
    private BannerConfig mBannerConfig;
    private WeakHandler handler = new WeakHandler();
    private int currentPosition;
    private ViewPager2 mViewPager2;
    /**
     * Last page selected during a drag or settle, checked when scrolling goes idle to detect a
     * landing on a copy page.
     */
    private int mTempPosition;
    /**
     * True from drag or settle until idle, so onPageSelected records only selections made while
     * scrolling.
     */
    private boolean mIsScrolled;


    public LoopScroller() {
    }

    public static LoopScroller getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoopScroller();
        }
        return INSTANCE;
    }

    /**
     * Stores the pager and config that the callbacks, the task and the speed helper read, then
     * subscribes this object to page changes.
     */
    public void registerOnPageChangeCallback(ViewPager2 viewPager2, BannerConfig bannerConfig) {
        mBannerConfig = bannerConfig;
        mViewPager2 = viewPager2;
        viewPager2.registerOnPageChangeCallback(this);
    }

    @Override
    public void onPageSelected(int position) {
        if (mIsScrolled) {
            mTempPosition = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Returns early until a config with a data list and a pager are both present, since the
        // code below reads them.
        if (mBannerConfig == null || mBannerConfig.getAdapter().getDataList() == null) {
            return;
        }

        if (mViewPager2 == null) {
            return;
        }

        if (state == ViewPager2.SCROLL_STATE_IDLE) {  //停止滑动后，对位置进行判断
            mIsScrolled = false;
            // Position 0 is the copy of the last item, so it jumps to realCount, the real last
            // page; with realCount 3 it goes to page 3.
            if (mTempPosition == 0) {
                mViewPager2.setCurrentItem(mBannerConfig.getAdapter().getRealCount(), false);
            } else if (mTempPosition == mBannerConfig.getAdapter().getItemCount() - 1) {
                // The last position is the copy of the first item, so it jumps to page 1, the real
                // first page.
                mViewPager2.setCurrentItem(1, false);
            }
        } else if (state == RecyclerView.SCROLL_STATE_DRAGGING
                || state == RecyclerView.SCROLL_STATE_SETTLING) {
            mIsScrolled = true;
        }
    }


    /**
     * 使用反射修改ViewPager2滑动的速率
     */
    public void adjustScrollSpeedByReflect(ViewPager2 viewPager2) {
        //将ViewPager2内部的RecyclerView拿出来
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        //关掉滑动到边缘时的阴影效果
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //修改RecyclerView内部的LinearLayoutManager
        LinearLayoutManager originLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //LinearLayoutManager是控制page如何滚动的，我们只要自定义这个类，重写其smoothScrollToPosition方法，就可以修改RecyclerView内item滚动的速率
        ScrollSpeedLayoutManager scrollSpeedLayoutManager = new ScrollSpeedLayoutManager(viewPager2.getContext(), originLayoutManager, mBannerConfig);
        // The RecyclerView takes the new manager before the reflective steps, so it keeps it even
        // if a field lookup below throws.
        recyclerView.setLayoutManager(scrollSpeedLayoutManager);

        try {
            // ViewPager2 holds its own private reference to the layout manager; pointing it at the
            // new one keeps the pager's calls on the manager the RecyclerView now uses.
            Field mLayoutManager = ViewPager2.class.getDeclaredField("mLayoutManager");
            mLayoutManager.setAccessible(true);
            mLayoutManager.set(viewPager2, scrollSpeedLayoutManager);

            //获取内部对象
            Field mPageTransformerAdapter = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            mPageTransformerAdapter.setAccessible(true);
            Object mPager2Adapter = mPageTransformerAdapter.get(viewPager2);
            // The page transformer and scroll event helpers each hold their own mLayoutManager
            // field, set to the same new manager; a null helper is skipped.
            if (mPager2Adapter != null) {
                Class<?> mPager2AdapterClass = mPager2Adapter.getClass();

                Field mLayoutManager_PageTransformerAdapter = mPager2AdapterClass.getDeclaredField("mLayoutManager");
                mLayoutManager_PageTransformerAdapter.setAccessible(true);
                //修改PageTransformerAdapter里的mLayoutManager对象
                mLayoutManager_PageTransformerAdapter.set(mPager2Adapter, scrollSpeedLayoutManager);
            }

            //获取内部对象
            Field mScrollEventAdapter = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            mScrollEventAdapter.setAccessible(true);
            Object mScrollEventAdapterClass = mScrollEventAdapter.get(viewPager2);
            if (mScrollEventAdapterClass != null) {
                Class<?> mPager2AdapterClass = mScrollEventAdapterClass.getClass();

                Field mLayoutManager_ScrollEventAdapter = mPager2AdapterClass.getDeclaredField("mLayoutManager");
                mLayoutManager_ScrollEventAdapter.setAccessible(true);
                //修改ScrollEventAdapter里的mLayoutManager对象
                mLayoutManager_ScrollEventAdapter.set(mScrollEventAdapterClass, scrollSpeedLayoutManager);
            }
        } catch (Exception e) {
            // Any failed lookup or access is printed, and the replacements after it are skipped.
            e.printStackTrace();
        }
    }


    @Override
    public void startScroll() {
        // Removing a pending task first keeps repeated calls from queuing more than one chain of
        // ticks.
        handler.removeCallbacks(task);
        // The first tick comes after one delay.
        handler.postDelayed(task, mBannerConfig.getDelayTime());
    }

    @Override
    public void stopScroll() {
        handler.removeCallbacks(task);
    }

    /**
     * Maps a pager position to a data index: 0 becomes realCount - 1, realCount + 1 becomes 0, and
     * others shift down by one; with realCount 3, positions 0 to 4 give 2, 0, 1, 2, 0.
     */
    public static int getRealPosition(int position, int realCount) {
        int realPosition;
        if (position == 0) {
            realPosition = realCount - 1;
        } else if (position == (realCount + 1)) {
            realPosition = 0;
        } else {
            realPosition = position - 1;
        }
        return realPosition;
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // With one item or none there is nothing to rotate, so the chain stops and is not
            // reposted.
            if (mBannerConfig.getAdapter().getRealCount() <= 1) {
                return;
            }
            // Cycles through 1..realCount+1. With realCount 3, the sequence is 1, 2, 3, 4, 1. Page
            // 4 is the copy of the first item, so the next tick lands on the real first page. The
            // counter starts from the page currently shown, so manual swipes are followed.
            currentPosition = mViewPager2.getCurrentItem();
            currentPosition = currentPosition % (mBannerConfig.getAdapter().getRealCount() + 1) + 1;
            // 默认是从第一页开始，如果再切回第一页需要无动画，然后再滑动
            if (currentPosition == 1) {
                mViewPager2.setCurrentItem(currentPosition, false);
                handler.post(task);  // 立即再执行一次
            } else {
                mViewPager2.setCurrentItem(currentPosition);
                // Each animated step schedules the next tick until stopScroll removes it.
                handler.postDelayed(task, mBannerConfig.getDelayTime());
            }
        }
    };


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false so the touch is not consumed and the view handles it as usual.
        return false;
    }
}
