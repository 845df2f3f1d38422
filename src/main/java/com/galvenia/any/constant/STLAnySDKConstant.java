/*
 * Public integer codes shared by the SDK and its callers. They cover result codes passed to
 * STLAnyListener, ids for each supported third-party platform, kinds of share content and product
 * ids.
 */
package com.galvenia.any.constant;

/**
 * Description: sdk变量
 */
public class STLAnySDKConstant {

    /**
     * Result codes sent as the code argument of onCallBack; STLAnyHandler reports LOGIN_SUCCESS,
     * LOGIN_FAIL and LOGIN_CANCEL.
     */
    public static final int SHARE_SUCCESS = 1;
    public static final int SHARE_FAIL = 2;
    public static final int SHARE_CANCEL = 3;
    public static final int LOGIN_SUCCESS = 4;
    public static final int LOGIN_FAIL = 5;
    public static final int UNINSTALL = 6;
    public static final int LOGIN_OUT_SUCCESS = 7;
    public static final int LOGIN_CANCEL = 8;

    /**
     * Platform ids, reported as sdkId in callbacks and used as keys into the SDK map, as
     * STLAnyHandleWxActivity does with weChat and weChatMoments.
     */
    public static class SDK {
        public static final int twitter = 1;
        public static final int line = 2;
        public static final int facebook = 3;
        public static final int messenger = 4;
        public static final int linkedIn = 5;
        public static final int whatsApp = 6;

        public static final int weChat = 7;
        public static final int weChatMoments = 8;
        public static final int google = 9;

        public static final int android = 10;
        public static final int telegram = 11;
    }

    /**
     * Share content kinds. The values skip 3, so compare against these names rather than assuming
     * a dense range.
     */
    public static class ShareType {
        public static final int SHARE_TEXT = 1;//纯文本
        public static final int SHARE_IMAGE = 2;//图片
        public static final int SHARE_WEBPAGE = 4;//网页 link
        public static final int SHARE_MUSIC = 5;//音乐
        public static final int SHARE_VIDEO = 6;//视频
    }


    /**
     * Sparse product id values; treat them as identifiers, not as indexes.
     */
    public static class ProductId {
        public static final int HUI_LIAO = 1;
        public static final int HUI_HU = 9;
        public static final int HUI_CHA_CHA = 10;
        public static final int HUI_KAO = 13;
        public static final int FAZZACO = 15;
        public static final int BROKERS_SHOW = 25;
        public static final int FAST_BULL = 26;

        public static final int FX110 = 28;
    }
}
