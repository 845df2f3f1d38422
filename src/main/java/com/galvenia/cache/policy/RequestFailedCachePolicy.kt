/*
 * Sends the request first and substitutes cached data when the reply's status is outside 200–299
 * or the call throws an Exception. Without a usable cache, a failed reply is returned unchanged,
 * and an exception is logged with its stack trace and rethrown.
 */
package com.galvenia.cache.policy

import com.galvenia.cache.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 描述：请求失败(根据http状态码)之后再缓存
 */
class RequestFailedCachePolicy : BaseCachePolicy(), Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        LogUtils.e("Execute ${javaClass.name}")
        val request = chain.request()
        try {
            val response = chain.proceed(request)
            if (!response.isSuccessful) {
                val cacheResponse = prepareCacheResponse(request)
                if (cacheResponse != null) {
                    // Closing the discarded network reply releases its body before the cached
                    // reply is returned.
                    response.close()
                    return cacheResponse
                } else {
                    LogUtils.d("Cache does not exist [${javaClass.name}]")
                    return response
                }
            } else {
                return response
            }
        } catch (t: Exception) {
            val cacheResponse = prepareCacheResponse(request)
            if (cacheResponse != null) {
                return cacheResponse
            } else {
                LogUtils.printStackTrace(t)
                throw t
            }
        }
    }
}
