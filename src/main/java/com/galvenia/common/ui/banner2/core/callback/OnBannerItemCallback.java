package com.galvenia.common.ui.banner2.core.callback;

/**
 * description：item 的点击回调
 */
public interface OnBannerItemCallback {

    /**
     * describe:  当前位置的回调
     *
     * @param position 下标
     */
    void onBannerClick(int position);
}
