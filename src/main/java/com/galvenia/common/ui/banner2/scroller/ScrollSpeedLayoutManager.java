/*
 * Replaces a LinearLayoutManager with one that copies only its orientation and makes each smooth
 * scroll finish its approach in a time taken from the banner config, whatever the distance.
 */
package com.galvenia.common.ui.banner2.scroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenia.common.ui.banner2.config.BannerConfig;

/**
 *============================================================
 *
 * 功能介绍：修改滚动速度
 *
 ============================================================*/

public class ScrollSpeedLayoutManager extends LinearLayoutManager {
    private BannerConfig bannerConfig;
    public ScrollSpeedLayoutManager(Context context, LinearLayoutManager manager,BannerConfig bannerConfig){
        // Reverse layout is fixed to false; no other setting of the passed manager is copied.
        super(context,manager.getOrientation(),false);
        this.bannerConfig=bannerConfig;
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        //这个方法是控制滚到指定item的
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // dx is ignored, so the deceleration phase lasts getScrollTime() milliseconds for
            // short and long moves alike.
            @Override
            protected int calculateTimeForDeceleration(int dx) {
                //动画执行的时间，由配置决定
                return bannerConfig.getScrollTime();
            }
        };
        // Each call builds a fresh scroller aimed at the position and starts it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
