/*
 * Tries the network first and falls back to cached data only when the reply is not 2xx or the call
 * throws. Without a usable cache, a failed reply is returned as is and an exception is rethrown.
 */
package com.galvenia.cache.policy

import com.galvenia.cache.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 描述：先请求，请求失败后使用缓存
 */
class FirstCacheRequestPolicy : BaseCachePolicy(), Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        LogUtils.e("Execute ${javaClass.name}")
        val request = chain.request()
        try {
            val response = chain.proceed(request)
            if (!response.isSuccessful) {
                val cacheResponse = prepareCacheResponse(request)
                if (cacheResponse != null) {
                    // Closes the unused network reply so its body and connection are released
                    // before the cached reply replaces it.
                    response.close()
                    return cacheResponse
                } else {
                    LogUtils.d("Cache does not exist [${javaClass.name}]")
                    return response
                }
            }
            return response
        } catch (t: Exception) {
            val cacheResponse = prepareCacheResponse(request)
            if (cacheResponse != null) {
                return cacheResponse
            } else {
                LogUtils.d("Cache does not exist [${javaClass.name}]")
                throw t
            }
        }
    }
}
