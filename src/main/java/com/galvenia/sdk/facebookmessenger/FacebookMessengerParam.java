/*
 * Configuration holder for the Messenger integration: declares a single appId setting and
 * registers the proxy and app classes by name with the base parameter type.
 */
package com.galvenia.sdk.facebookmessenger;

import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamItem;

public class FacebookMessengerParam extends STLSdkParam {
    private SdkParamItem appId = new SdkParamItem("appId", "", "后台获取或商务获");
    public FacebookMessengerParam(){
        super(4, "8.1.0", "1");
        setSdkProxyClass(FacebookMessengerProxy.class.getName());
        setSdkAppClass(FacebookMessengerApp.class.getName());
        addSupportType(3);
    }

    public SdkParamItem getAppId() {
        return appId;
    }
}
