/*
 * Holds the settings for one banner: scroll delay, whether it loops, click callback, image source,
 * image loader and page transformer. Callers fill a nested Builder by chaining its setters, and
 * build() copies every builder field into a new config. After building, only the image source can
 * be replaced, through setImageSource. Any builder value left unset keeps the Java default: delay
 * 0, looping off, and null for the callback, source, loader and transformer.
 */
package com.galvenia.common.ui.banner.config;

import com.galvenia.common.ui.banner.core.base.BaseImageLoader;
import com.galvenia.common.ui.banner.core.callback.OnBannerItemCallback;
import com.galvenia.common.ui.banner.core.source.ImageSource;
import com.galvenia.common.ui.banner.core.transformer.BasePageTransformer;

/**
 * provide global config
 */
public class BannerConfig {

    /**
     * 1. 滚动延时
     */
    private int delayTime;

    /**
     * 2. 滚动是否无线轮播
     */
    private boolean isAutoLoop;

    /**
     * 4. 点击回调
     */
    private OnBannerItemCallback onBannerItemCallback;

    /**
     * 5. 图片资源
     */
    private ImageSource imageSource;

    /**
     * 6. 图片加载器
     */
    private BaseImageLoader imageLoader;

    /**
     * 7. 轮播的动画
     */
    private BasePageTransformer pageTransformer;

    /**
     * The only mutator on a built config, so the images can be swapped while the other settings
     * stay fixed.
     */
    public void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    public boolean isAutoLoop() {
        return isAutoLoop;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public OnBannerItemCallback getOnBannerItemCallback() {
        return onBannerItemCallback;
    }

    public ImageSource getImageSource() {
        return imageSource;
    }

    public BaseImageLoader getImageLoader() {
        return imageLoader;
    }

    public BasePageTransformer getPageTransformer() {
        return pageTransformer;
    }

    /**
     * Mutable collector whose setters each return the same builder, so calls can be chained in any
     * order and a repeated call simply overwrites the earlier value.
     */
    public static class Builder {
        int delayTime;
        boolean isAutoLoop;
        private ImageSource imageSource;
        private OnBannerItemCallback onBannerItemCallback;
        private BaseImageLoader imageLoader;
        private BasePageTransformer pageTransformer;

        public Builder() {
        }

        public Builder isAutoLoop(boolean isAutoLoop) {
            this.isAutoLoop = isAutoLoop;
            return this;
        }

        public Builder delayTime(int delayTime) {
            this.delayTime = delayTime;
            return this;
        }

        public Builder imageSource(ImageSource imageSource) {
            this.imageSource = imageSource;
            return this;
        }

        public Builder itemClickCallback(OnBannerItemCallback onBannerItemCallback) {
            this.onBannerItemCallback = onBannerItemCallback;
            return this;
        }

        public Builder pageTransformer(BasePageTransformer pageTransformer) {
            this.pageTransformer = pageTransformer;
            return this;
        }

        public Builder imageLoader(BaseImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        /**
         * Each call creates a fresh config from the builder's current values, so one builder can
         * produce several configs, and later builder changes do not reach configs already built.
         */
        public BannerConfig build() {
            BannerConfig bannerConfig = new BannerConfig();
            bannerConfig.delayTime = delayTime;
            bannerConfig.isAutoLoop = isAutoLoop;
            bannerConfig.onBannerItemCallback = this.onBannerItemCallback;
            bannerConfig.imageSource = imageSource;
            bannerConfig.imageLoader = this.imageLoader;
            bannerConfig.pageTransformer = this.pageTransformer;
            return bannerConfig;
        }
    }
}
