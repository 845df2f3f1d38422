/*
 * Holds the banner's settings, filled in by the nested Builder. build copies every Builder field
 * across, including ones never set. So a config from the Builder gets 0 for delayTime and
 * scrollTime, false for auto-loop and a null transformer unless the caller sets them. The 2000,
 * 1000 and AlphaPageTransformer defaults apply only to an instance made with new BannerConfig(),
 * which, having no setters, also keeps a null adapter.
 */
package com.galvenia.common.ui.banner2.config;

import com.galvenia.common.ui.banner2.core.BaseBannerAdapter;
import com.galvenia.common.ui.banner2.core.callback.OnBannerItemCallback;
import com.galvenia.common.ui.banner2.transformer.AlphaPageTransformer;
import com.galvenia.common.ui.banner2.transformer.BasePageTransformer;

public class BannerConfig {

    /**
     * False by default, so STLBanner neither starts auto-play on attach nor pauses it on touch.
     */
    private boolean isAutoLoop;
    private int delayTime = 2000;
    private int scrollTime = 1000;
    private OnBannerItemCallback onBannerItemCallback;
    /**
     * When null, STLBanner.setConfig skips all pager setup.
     */
    private BaseBannerAdapter adapter;
    private BasePageTransformer pageTransformer = new AlphaPageTransformer();

    public boolean isAutoLoop() {
        return isAutoLoop;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public int getScrollTime() {
        return scrollTime;
    }

    public OnBannerItemCallback getOnBannerItemCallback() {
        return onBannerItemCallback;
    }

    public BaseBannerAdapter getAdapter() {
        return adapter;
    }

    public BasePageTransformer getPageTransformer() {
        return pageTransformer;
    }

    public static class Builder {

        boolean isAutoLoop;
        int delayTime;
        int scrollTime;
        private OnBannerItemCallback onBannerItemCallback;
        private BaseBannerAdapter adapter;
        private BasePageTransformer pageTransformer;

        public Builder isAutoLoop(boolean isAutoLoop) {
            this.isAutoLoop = isAutoLoop;
            return this;
        }

        public Builder delayTime(int delayTime) {
            this.delayTime = delayTime;
            return this;
        }

        public Builder scrollTime(int scrollTime) {
            this.scrollTime = scrollTime;
            return this;
        }

        public Builder itemClickCallback(OnBannerItemCallback listener) {
            this.onBannerItemCallback = listener;
            return this;
        }

        public Builder pageTransformer(BasePageTransformer transfer) {
            this.pageTransformer = transfer;
            return this;
        }

        public Builder adapter(BaseBannerAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Returns a new instance on each call, so changing the Builder afterwards does not alter
         * configs already built.
         */
        public BannerConfig build() {
            BannerConfig config = new BannerConfig();
            config.delayTime = this.delayTime;
            config.scrollTime = this.scrollTime;
            config.isAutoLoop = this.isAutoLoop;
            config.onBannerItemCallback = this.onBannerItemCallback;
            config.adapter = this.adapter;
            config.pageTransformer = this.pageTransformer;
            return config;
        }
    }
}
