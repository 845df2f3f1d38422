package com.galvenia.cache.policy

import com.galvenia.cache.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 描述：不使用而且不保存缓存
 */
class NoCachePolicy : BaseCachePolicy(), Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        LogUtils.e("Execute ${javaClass.name}")
        val request = chain.request()
        val newRequest = request.newBuilder()
            .removeHeader("Cache-Control")
            .header("Cache-Control", "no-cache")
            .removeHeader("Pragma")
            .build()

        val response = chain.proceed(newRequest)
        // The response is rebuilt rather than edited because OkHttp responses are immutable.
        val newResponse = response.newBuilder()
        newResponse.removeHeader("Cache-Control")
        newResponse.header("Cache-Control", "no-cache")
        newResponse.removeHeader("Pragma")
        LogUtils.d("Disable caching")
        return newResponse.build()
    }
}
