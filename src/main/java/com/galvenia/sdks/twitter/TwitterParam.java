/*
 * Configuration for the Twitter integration: holds the consumer key and secret, and registers the
 * proxy and app classes by name. TwitterApp reads both values at startup, and TwitterProxy reads
 * them again when packing login extras. It declares two support types, unlike the single type of
 * the other integrations.
 */
package com.galvenia.sdks.twitter;

import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamItem;

public class TwitterParam extends STLSdkParam {
    private SdkParamItem consumerKey = new SdkParamItem("consumerKey", "","后台获取或商务获");
    private SdkParamItem consumerSecret = new SdkParamItem("consumerSecret", "","后台获取或商务获");
    public TwitterParam(){
        super(1, "3.1.1", "1");
        setSdkProxyClass(TwitterProxy.class.getName());
        setSdkAppClass(TwitterApp.class.getName());
        addSupportType(3);
        addSupportType(1);
    }

    public SdkParamItem getConsumerKey() {
        return consumerKey;
    }

    public SdkParamItem getConsumerSecret() {
        return consumerSecret;
    }
}
