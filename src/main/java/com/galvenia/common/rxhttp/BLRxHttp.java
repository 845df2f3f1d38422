/*
 * Thin wrapper that owns one ApiFactory, created in the constructor, and forwards API creation to
 * it. config returns that same factory instance, so settings apply to this wrapper's createApi
 * calls.
 */
package com.galvenia.common.rxhttp;

import com.galvenia.common.rxhttp.factory.ApiFactory;

/**
 * 网络请求封装类.
 */

public class BLRxHttp {

    private ApiFactory apiFactory;
    public BLRxHttp() {
        apiFactory = new ApiFactory();
    }

    public ApiFactory config(){
        return apiFactory;
    }

    public <T> T createApi(Class<T> clx) {
        return apiFactory.createApi(clx);
    }

    public <T> T createApi(String clientKey, String baseUrl, Class<T> clx) {
        return apiFactory.createApi(clientKey,baseUrl,clx);
    }

}
