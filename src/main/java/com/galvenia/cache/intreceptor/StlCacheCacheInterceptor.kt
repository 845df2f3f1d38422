/*
 * Routes each request to one of six policy objects, picked by the integer cache model read from
 * the request, and that policy then drives the chain itself. Any model number outside 0 to 5 skips
 * caching and simply proceeds with the request.
 */
package com.galvenia.cache.intreceptor

import com.galvenia.cache.policy.BaseCachePolicy
import com.galvenia.cache.policy.DefaultCachePolicy
import com.galvenia.cache.policy.FirstCacheRequestPolicy
import com.galvenia.cache.policy.FirstCacheThenRequestFailNoCachePolicy
import com.galvenia.cache.policy.NoCachePolicy
import com.galvenia.cache.policy.NoneCacheRequestPolicy
import com.galvenia.cache.policy.RequestFailedCachePolicy

import okhttp3.Interceptor
import okhttp3.Response

class StlCacheCacheInterceptor : BaseCachePolicy(), Interceptor {

    /**
     * The policy objects are created once here, so every interceptor instance and every call share
     * the same six objects and whatever state they hold.
     */
    companion object {
        @JvmStatic
        val DEFAULT = DefaultCachePolicy()
        @JvmStatic
        val FIRST_CACHE_THEN_REQUEST = FirstCacheRequestPolicy()
        @JvmStatic
        val NO_CACHE = NoCachePolicy()
        @JvmStatic
        val IF_NONE_CACHE_REQUEST = NoneCacheRequestPolicy()
        @JvmStatic
        val REQUEST_FAILED_READ_CACHE = RequestFailedCachePolicy()
        @JvmStatic
        val FIRST_CACHE_THEN_REQUEST_FAIL_NO_CACHE = FirstCacheThenRequestFailNoCachePolicy()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Dispatch on the request's cache model id
        return when (getCacheModel(request)) {
            0 -> DEFAULT.intercept(chain)
            // The numbers do not follow the declaration order above: model 4 reaches
            // FIRST_CACHE_THEN_REQUEST, which is declared second, so match the number to its
            // branch rather than to its position.
            4 -> FIRST_CACHE_THEN_REQUEST.intercept(chain)
            1 -> NO_CACHE.intercept(chain)
            3 -> IF_NONE_CACHE_REQUEST.intercept(chain)
            2 -> REQUEST_FAILED_READ_CACHE.intercept(
                chain
            )
            5 -> FIRST_CACHE_THEN_REQUEST_FAIL_NO_CACHE.intercept(
                chain
            )
            else -> chain.proceed(request)
        }
    }


}
