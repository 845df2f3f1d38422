/*
 * Configuration for Google sign-in: holds the clientId setting that GoogleProxy requests the ID
 * token for, and registers GoogleProxy as the proxy class by name.
 */
package com.galvenia.sdks.google;

import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamItem;

public class GoogleParam extends STLSdkParam {

    private SdkParamItem clientId = new SdkParamItem("clientId", "","后台获取或商务获取");
    public GoogleParam(){
        super(9, "19.0.0", "1");
        setSdkProxyClass(GoogleProxy.class.getName());
        addSupportType(1);
    }

    public SdkParamItem getClientId() {
        return clientId;
    }
}
