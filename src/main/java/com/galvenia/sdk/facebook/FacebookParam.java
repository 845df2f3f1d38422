/*
 * Describes the Facebook entry to the base parameter class: the constructor passes fixed
 * identifiers and registers FacebookProxy and FacebookApp by class name, while two items hold the
 * app key and secret, both empty by default.
 */
package com.galvenia.sdk.facebook;

import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamItem;

public class FacebookParam extends STLSdkParam {

    private SdkParamItem appKey = new SdkParamItem("appKey","","后台获取或商务获");
    private SdkParamItem appSecret = new SdkParamItem("appSecret","","后台获取或商务获");

    public FacebookParam() {
        super(3, "8.1.0","1");
        setSdkProxyClass(FacebookProxy.class.getName());
        setSdkAppClass(FacebookApp.class.getName());
        addSupportType(3);
    }

    public SdkParamItem getAppKey() {
        return appKey;
    }

    public SdkParamItem getAppSecret() {
        return appSecret;
    }
}
