/*
 * Configuration for an app update. A fluent Builder gathers an HTTP request definition, the
 * dialog's look, the dialog click callbacks, a notification id and channel, and an optional OkHttp
 * client. Request and dialog settings are passed to nested builders as each call is made, while
 * the listeners and notification values are stored on the Builder itself. build() creates the
 * request, fills in the notification defaults and wraps the Builder. Every getter reads straight
 * from that Builder.
 */
package com.galvenia.appupdate.entity;

import com.galvenia.appupdate.dialog.STLAppUpdateDialogActivity;
import com.galvenia.common.okhttp.BLOkHttpRequest;
import com.galvenia.common.ui.dialog.listener.OnDialogClickListener;
import com.galvenia.common.utils.BLNotificationUtils;

import okhttp3.OkHttpClient;

/**
 * 下载配置
 */
public class STLAppUpdateConfig {
    /**
     * Single source of all values: the config copies nothing out of it, so later changes to the
     * Builder show through these getters.
     */
    private Builder builder;

    public STLAppUpdateConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * Holds the request that build() created from the accumulated url, method and headers.
     */
    public BLOkHttpRequest getOkHttpRequest() {
        return builder.okHttpRequest;
    }

    /**
     * Returns whatever setOkHttpClient stored, and stays null if it was never called, because
     * build() supplies no default client.
     */
    public OkHttpClient getOkHttpClient() {
        return builder.okHttpClient;
    }

    /**
     * Hands out the dialog builder itself, with every setDialog* and button-style call already
     * applied, rather than a built dialog.
     */
    public STLAppUpdateDialogActivity.Builder getDialogBuilder() {
        return builder.dialogBuilder;
    }

    public OnDialogClickListener getOnClickNegative() {
        return builder.onClickNegative;
    }

    public OnDialogClickListener getOnClickPositive() {
        return builder.onClickPositive;
    }

    public int getNotificationNotifyId() {
        return builder.notificationNotifyId;
    }

    public BLNotificationUtils.ChannelConfig getNotificationChannelConfig() {
        return builder.notificationChannelConfig;
    }

    public static class Builder {

        private BLOkHttpRequest okHttpRequest;

        private BLNotificationUtils.ChannelConfig notificationChannelConfig;
        private int notificationNotifyId;
        private OkHttpClient okHttpClient;
        /**
         * url, get and addHeader accumulate here, and the request object is created only when
         * build() runs.
         */
        private BLOkHttpRequest.Builder httpBuild = new BLOkHttpRequest.Builder();
        /**
         * Created eagerly so each dialog setter can forward to it straight away.
         */
        private STLAppUpdateDialogActivity.Builder dialogBuilder = new STLAppUpdateDialogActivity.Builder();
        private OnDialogClickListener onClickPositive;
        private OnDialogClickListener onClickNegative;


        public Builder url(String url) {
            httpBuild.url(url);
            return this;
        }

        public Builder get() {
            httpBuild.get();
            return this;
        }

        /**
         * Each call forwards one header to the request builder, which decides how repeated keys
         * are handled.
         */
        public Builder addHeader(String key, String value) {
            httpBuild.addHeader(key, value);
            return this;
        }

        public Builder setDialogHeadImageResource(int headImageResource) {
            dialogBuilder.setDialogHeadImageResource(headImageResource);
            return this;
        }

        public Builder setDialogHeadImageVisibility(int headImageVisibility) {
            dialogBuilder.setDialogHeadImageVisibility(headImageVisibility);
            return this;
        }

        public Builder setDialogContent(String content) {
            dialogBuilder.setContent(content);
            return this;
        }

        public Builder setDialogTitle(String title) {
            dialogBuilder.setTitle(title);
            return this;
        }

        public Builder setDialogVersionTitle(String versionTitle) {
            dialogBuilder.setVersionTitle(versionTitle);
            return this;
        }
        /**
         * Kept on this Builder rather than in dialogBuilder, so it is read back only through
         * getOnClickPositive.
         */
        public Builder setOnDialogClickPositive(OnDialogClickListener onClickPositive) {
            this.onClickPositive  = onClickPositive;
            return this ;
        }

        public Builder  setOnDialogClickNegative(OnDialogClickListener onClickNegative ) {
            this.onClickNegative  = onClickNegative;
            return this ;
        }



        public Builder setDialogPositiveText(String positiveText) {
            dialogBuilder.setPositiveTips(positiveText);
            return this;
        }

        public Builder setDialogNegativeText(String negativeText) {
            dialogBuilder.setNegativeTips(negativeText);
            return this;
        }

        public Builder setDialogPositiveButtonDownloadedText(String downloadedText) {
            dialogBuilder.setPositiveButtonDownloadedText(downloadedText);
            return this;
        }

        public Builder setDialogPositiveButtonDownloadingText(String downloadingText) {
            dialogBuilder.setPositiveButtonDownloadingText(downloadingText);
            return this;
        }

        public Builder setDialogPositiveButtonDownloadErrorText(String downloadErrorText) {
            dialogBuilder.setPositiveButtonDownloadErrorText(downloadErrorText);
            return this;
        }

        /**
         * 设置更新按钮的样式
         * @param positiveBtnStyle
         * @return
         */
        public Builder setPositiveButtonStyle(int positiveBtnStyle) {
            dialogBuilder.setPositiveButtonStyle(positiveBtnStyle);
            return this;
        }

        /**
         * 设置取消按钮的样式
         * @param cancelBtnStyle
         * @return
         */
        public Builder setNegativeButtonStyle(int cancelBtnStyle) {
            dialogBuilder.setNegativeButtonStyle(cancelBtnStyle);
            return this;
        }
        public Builder setDialogContentGravity(int gravity) {
            dialogBuilder.setGravity(gravity);
            return this;
        }

        public Builder setDialogContentStyle(int contentStyle) {
            dialogBuilder.setContentStyle(contentStyle);
            return this;
        }

        public Builder setDialogFinishOnTouchOutside(boolean finishOnTouchOutside) {
            dialogBuilder.setFinishOnTouchOutside(finishOnTouchOutside);
            return this;
        }

        public Builder setDialogBackPressedFinish(boolean backPressedFinish) {
            dialogBuilder.setBackPressedFinish(backPressedFinish);
            return this;
        }

        /**
         * A value of 0 is treated as unset and replaced by 7547 in build(), so 0 can never be the
         * resulting id.
         */
        public Builder setNotificationNotifyId(int notificationNotifyId) {
            this.notificationNotifyId = notificationNotifyId;
            return this;
        }

        /**
         * A null value here is replaced by the default channel config in build().
         */
        public Builder setNotificationChannelConfig(BLNotificationUtils.ChannelConfig notificationChannelConfig) {
            this.notificationChannelConfig = notificationChannelConfig;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.okHttpClient = client;
            return this;
        }



        /**
         * Builds the request first, then fills defaults in place on this Builder: a null channel
         * config becomes DEFAULT_CHANNEL_CONFIG and an id of 0 becomes 7547. For example,
         * setNotificationNotifyId(0) followed by build() gives getNotificationNotifyId() == 7547.
         * Calling build() again rebuilds the request from the same httpBuild.
         */
        public STLAppUpdateConfig build() {
            okHttpRequest = httpBuild.build();
            if(notificationChannelConfig  == null){
                notificationChannelConfig = BLNotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG;
            }
            if(notificationNotifyId == 0 ){
                notificationNotifyId = 7547;
            }
            return new STLAppUpdateConfig(this);
        }
    }
}
