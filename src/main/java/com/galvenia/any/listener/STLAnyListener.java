package com.galvenia.any.listener;

/**
 * <pre>
 *  监听分享、登录、登出回调状态码。
 * </pre>
 */

public interface STLAnyListener {
    /**
     * @param code          结果码 见{@link com.galvenia.any.constant.STLAnySDKConstant}
     * @param sdkId         第三方ID  见{@link com.galvenia.any.constant.STLAnySDKConstant.SDK}
     * @param msg           结果信息
     */
    void onCallBack(int code, int sdkId, String msg);
}
