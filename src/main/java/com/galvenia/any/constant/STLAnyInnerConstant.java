/*
 * Internal constants: the asset path of the SDK config file, a version label and integer codes for
 * SDK categories.
 */
package com.galvenia.any.constant;

public class STLAnyInnerConstant {

    /**
     * Android端配置文件，位于 assets/stl/stlAnySDK.json
     */
    static public String STL_CONFIG_FILE = "stl/stlAnySDK.json";

    static public String STL_ANY_SDK_VERSION = "v0.0.1";


    /**
     * Category codes run from 1 to 4: login, pay, share and ads.
     */
    public static class SdkType {
        /**
         * 登录
         */
        public static final int SDK_LOGIN = 1;
        /**
         * 支付
         */
        public static final int SDK_PAY = 2;
        /**
         * 分享
         */
        public static final int SDK_SHARE = 3;

        /**
         * SDK 广告
         */
        public static final int SDK_ADS = 4;
    }
}
