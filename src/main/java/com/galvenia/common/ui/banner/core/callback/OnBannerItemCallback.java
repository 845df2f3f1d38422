package com.galvenia.common.ui.banner.core.callback;

/**
 * Receives clicks on banner items; the position argument is whatever index the banner passes in.
 */
public interface OnBannerItemCallback {
    /**
     * banner item 的 onClick
     * @param position 当前的位置
     */
    void onBannerClick(int position);
}
