/*
 * Declares the start and stop calls that each banner scroll mode implements for auto-play.
 */
package com.galvenia.common.ui.banner2.scroller;

/**
 *============================================================
 *
 * 功能介绍：滚动器，可添加其他滚动模式，只需要实现IScroller接口即可
 *
 ============================================================*/
public interface IScroller {
    void startScroll();
    void stopScroll();
}
