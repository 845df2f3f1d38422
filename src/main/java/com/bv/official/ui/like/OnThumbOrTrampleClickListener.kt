package com.bv.official.ui.like

/**
 * like or tramp 接口回调
 */
interface OnThumbOrTrampleClickListener {

    /**
     * 计数回调
     */
    fun onCounting(clickCount: Int) {}

    /**
     * 进入动画回调
     */
    fun onAnimationEnter() {}

    /**
     * 计数更新回调
     */
    fun onAnimationCounting() {}

    /**
     * 退出动画回调
     */
    fun onAnimationExit() {}
}
