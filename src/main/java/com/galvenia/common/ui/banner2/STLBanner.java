/*
 * Sets up a paged banner in two stages. Construction inflates the layout and finds the pager.
 * setConfig then wires the adapter, item callback, loop scroller, scroll speed and page
 * transformer, and jumps to page 1 without animation. Auto-play is started and stopped
 * automatically in three places: window attach, window detach and touch down or release. Each of
 * these automatic calls happens only when the config asks for auto-loop. The stored config and the
 * single LoopScroller are the state that all these handlers share.
 */
package com.galvenia.common.ui.banner2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.banner2.config.BannerConfig;
import com.galvenia.common.ui.banner2.scroller.LoopScroller;

/**
 * Hosts a ViewPager2 inflated from a layout and drives its auto-scroll through a LoopScroller of
 * its own, so two banners never move each other's pager; setConfig must run before the view is
 * attached, because the attach, detach and touch handlers read the config without a null check.
 */
public class STLBanner extends FrameLayout {

    /**
     * 整个 banner 的配置
     */
    private BannerConfig mBannerConfig;
    /**
     * viewPager2
     */
    private ViewPager2 mViewPager2;
    /**
     * One scroller per banner, so start, stop and the page callback registered in setConfig all
     * reach the same instance.
     */
    private final LoopScroller mLoopScroller = new LoopScroller();

    public STLBanner(Context context) {
        this(context, null);
    }

    public STLBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STLBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化 view 配置
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.stl_ui_banner_viewpager, this);
        initViewPager2();
    }

    /**
     * 初始化 viewPager2
     */
    private void initViewPager2() {
        // The inflated layout must contain this id; otherwise findViewById returns null and the
        // next call throws a NullPointerException.
        mViewPager2 = findViewById(R.id.viewpager2);
        //设置预加载数量
        mViewPager2.setOffscreenPageLimit(1);
    }


    /**
     * 设置banner配置（用户自定义的）
     */
    public void setConfig(BannerConfig config) {
        // Stored before the adapter check, so the attach, detach and touch handlers still find a
        // config when its adapter is null.
        this.mBannerConfig = config;

        if (mBannerConfig.getAdapter() != null) {
            // 回调注册
            if (mBannerConfig.getOnBannerItemCallback() != null)
                mBannerConfig.getAdapter().setItemCallback(mBannerConfig.getOnBannerItemCallback());

            mLoopScroller.registerOnPageChangeCallback(mViewPager2, mBannerConfig);

            // 调整viewPager2切换速度
            mLoopScroller.adjustScrollSpeedByReflect(mViewPager2);
            //设置adapter
            mViewPager2.setAdapter(mBannerConfig.getAdapter());

            // Position 1, not 0, is the page that BannerIndicator.toRealPosition maps to dot 0,
            // since (1 - 1) % count = 0.
            mViewPager2.setCurrentItem(1, false);
            //设置切换动画
            mViewPager2.setPageTransformer(mBannerConfig.getPageTransformer());
            //订阅数据改变
            notifyDataSetChanged();
        }
    }

    /**
     * 通知数据刷新
     */
    private void notifyDataSetChanged() {
        if (mBannerConfig.getAdapter() != null) {
            mBannerConfig.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * 处理轮播
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every reattach, so a banner that was detached and attached again calls
        // startAutoPlay once more.
        if (mBannerConfig.isAutoLoop()) startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBannerConfig.isAutoLoop()) stopAutoPlay();
    }

    public void startAutoPlay() {
        mLoopScroller.startScroll();
    }

    /**
     * 处理拦截冲突
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Uses the masked action, so secondary-pointer down and up events fall through and neither
        // pause nor resume.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                if (mBannerConfig.isAutoLoop()) startAutoPlay();
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (mBannerConfig.isAutoLoop()) stopAutoPlay();
                break;
            }
        }
        // The event is always passed on, so pausing never keeps the pager from receiving the
        // gesture.
        return super.dispatchTouchEvent(ev);
    }

    public void stopAutoPlay() {
        mLoopScroller.stopScroll();
    }

    public ViewPager2 getBannerPager() {
        return mViewPager2;
    }
}
