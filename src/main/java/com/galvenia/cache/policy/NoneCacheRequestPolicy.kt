/*
 * Serves a usable cached entry when one exists and calls the network only when
 * prepareCacheResponse returns null, so a cache hit never reaches chain.proceed.
 */
package com.galvenia.cache.policy

import com.galvenia.cache.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 描述：没有使用缓存时请求
 */
class NoneCacheRequestPolicy : BaseCachePolicy(), Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        LogUtils.e("Execute ${javaClass.name}")
        val request = chain.request()
        val cacheResponse = prepareCacheResponse(request)
        if (cacheResponse != null) {
            return cacheResponse
        } else {
            LogUtils.d("Cache does not exist [${javaClass.name}]")
            return chain.proceed(request)
        }
    }
}
