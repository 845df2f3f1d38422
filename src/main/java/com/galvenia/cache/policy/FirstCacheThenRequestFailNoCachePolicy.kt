/*
 * Passes every request straight to the next interceptor after logging; this stage neither reads
 * nor writes the cache.
 */
package com.galvenia.cache.policy

import com.galvenia.cache.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response

class FirstCacheThenRequestFailNoCachePolicy : BaseCachePolicy(), Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        LogUtils.e("Execute ${javaClass.name}")
        val request = chain.request()
        return chain.proceed(request)
    }
}
