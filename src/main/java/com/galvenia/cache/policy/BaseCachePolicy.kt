/*
 * Works out per-request cache settings and turns a stored cache entry into a synthetic OkHttp
 * response for the policy interceptors in this package. Key, mode and lifetime each come from the
 * CachePolicy annotation on the Retrofit method, found through the request's Invocation tag. When
 * the tag or annotation is missing, or the annotation holds a sentinel value, they fall back to
 * the global values on StlCacheManager. prepareCache combines the three settings to fetch an entry
 * and drops it when it is expired or incomplete; prepareCacheResponse wraps whatever survives as
 * an HTTP 200 reply.
 */
package com.galvenia.cache.policy

import android.text.TextUtils
import com.galvenia.cache.md5
import com.galvenia.cache.StlCacheManager
import com.galvenia.cache.annotation.CachePolicy
import com.galvenia.cache.db.CacheManager
import com.galvenia.cache.entity.CacheEntity
import com.galvenia.cache.intreceptor.LoggingInterceptor
import com.galvenia.cache.model.HeaderParser
import com.galvenia.cache.utils.LogUtils
import java.nio.charset.StandardCharsets
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Invocation

open class BaseCachePolicy {

    companion object {
        @JvmStatic
        fun getHttpLink(request: Request): String {
            return request.url.toUrl().toExternalForm()
        }
        @JvmStatic
        fun getUniqueKey(request: Request): String {
            // A GET without a body is keyed on its URL alone, and two POSTs to the same URL with
            // different plaintext bodies get different keys. A non-text body adds nothing, so it
            // shares the key of its bare URL.
            return (getHttpLink(request) + getRequestBodyString(request)).md5()
        }
        @JvmStatic
        fun getRequestBodyString(request: Request): String {
            // Any failure while writing or decoding the body is swallowed and yields an empty
            // string, so building a key never throws here.
            try {
                val requestBody = request.body
                if (requestBody != null) {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    if (LoggingInterceptor.isPlaintext(buffer)) {
                        // The charset comes from the body's Content-Type and defaults to UTF-8
                        // when the type is absent or names no charset.
                        val mediaType = requestBody.contentType() ?: "text/plain; charset=UTF-8".toMediaType()
                        val charset = mediaType.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                        return buffer.readString(charset)
                    }
                    return ""
                }
            } catch (e: java.lang.Exception) {
            }
            return ""
        }

        @JvmStatic
        fun getCacheKey(request: Request): String {
            val invocation = request.tag(Invocation::class.java)

            if (invocation == null) {
                return getUniqueKey(request)
            }

            val cachePolicyAnnotation = invocation.method().getAnnotation(CachePolicy::class.java)
            // A literal DEFAULT_KEY falls back to the derived hash. Any other value is used
            // verbatim, so every request through that method shares one entry whatever its URL or
            // body.
            if (cachePolicyAnnotation != null) return if ("DEFAULT_KEY" == cachePolicyAnnotation.cacheKey) getUniqueKey(request) else cachePolicyAnnotation.cacheKey
            return getUniqueKey(request)
        }

        @JvmStatic
        fun getCacheModel(request: Request): Int {
            val invocation = request.tag(Invocation::class.java)

            if (invocation == null) {
                return StlCacheManager.globalCacheModel
            }

            val cachePolicyAnnotation = invocation.method().getAnnotation(CachePolicy::class.java)
            if (cachePolicyAnnotation != null) {
                // -1 means inherit: an annotation with cacheMode = 2 yields 2, while one with -1
                // yields the global mode.
                return if (-1 == cachePolicyAnnotation.cacheMode) StlCacheManager.globalCacheModel else cachePolicyAnnotation.cacheMode
            }
            return StlCacheManager.globalCacheModel
        }

        @JvmStatic
        fun getCacheTime(request: Request): Long {
            val invocation = request.tag(Invocation::class.java)

            if (invocation == null) {
                return StlCacheManager.globalCacheTime
            }

            val cachePolicyAnnotation = invocation.method().getAnnotation(CachePolicy::class.java)
            if (cachePolicyAnnotation != null) {
                // -10 plays the same sentinel role for the lifetime, so only an explicit
                // non-sentinel value overrides the global time.
                return if (-10L == cachePolicyAnnotation.cacheTime) StlCacheManager.globalCacheTime else cachePolicyAnnotation.cacheTime
            }
            return StlCacheManager.globalCacheTime
        }

        @JvmStatic
        fun prepareCacheResponse(request: Request): Response? {
            val cache = prepareCache<Any>(request)
            if (cache != null) {

                val mediaType = cache.responseHeaders?.get("Content-Type") ?: "text/plain"
                val data = cache.data.toString()

                LogUtils.e("Response from cache")

                val socket = Response.Builder()
                cache.responseHeaders?.let { headers ->
                    for (item in headers.names) {
                        val value = headers.get(item)
                        if (value != null) {
                            socket.header(item, value)
                        }
                    }
                }

                socket.protocol(Protocol.HTTP_1_1)
                socket.message("Response from cache")
                socket.sentRequestAtMillis(System.currentTimeMillis())
                socket.receivedResponseAtMillis(System.currentTimeMillis())
                socket.request(request.newBuilder().build())
                socket.code(200)
                socket.body(data.toResponseBody(mediaType.toMediaType()))
                return socket.build()
            }
            return null
        }

        /**
         * 获得缓存数据
         */
        @JvmStatic
        fun <T: Any> prepareCache(request: Request): CacheEntity<T>? {
            val cacheModel = getCacheModel(request)
            val cacheKey = getCacheKey(request)
            val cacheDuration = getCacheTime(request)
            var cache: CacheEntity<T>? = null
            // cache mode 1: the cache is never read
            if (cacheModel != 1) {
                cache = CacheManager.getInstance().get(cacheKey)
                HeaderParser.addCacheHeaders(request, cache, cacheModel)
                if (cache != null) {
                    // An expired entry is only flagged here; the check below turns the flag into a
                    // null return.
                    if (cache.checkExpire(cacheModel, cacheDuration, System.currentTimeMillis())) {
                        cache.isExpire = true
                    }
                }
            }
            // Null data counts as empty. An entry is returned only when it is present, unexpired,
            // holds non-empty text and carries stored headers, which prepareCacheResponse copies.
            if (cache == null || cache.isExpire || TextUtils.isEmpty((cache.data ?: "").toString()) || cache.responseHeaders == null) {
                return null
            }

            return cache
        }

    }

}
