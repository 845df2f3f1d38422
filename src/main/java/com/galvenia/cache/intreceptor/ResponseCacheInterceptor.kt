/*
 * Runs after the rest of the chain has produced a response, reads the whole body without consuming
 * it, and, when the body is plain text and its length is not zero, builds a cache entry. The entry
 * is built from the response headers, the body text, the request's cache model and its cache key.
 * A null entry removes anything stored under that key, and any other entry replaces it. The
 * response itself is returned unchanged on every path.
 */
package com.galvenia.cache.intreceptor

import com.galvenia.cache.db.CacheManager
import com.galvenia.cache.model.HeaderParser
import com.galvenia.cache.policy.BaseCachePolicy
import com.galvenia.cache.utils.LogUtils

import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Response

class ResponseCacheInterceptor : BaseCachePolicy(), Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        LogUtils.e("Execute ${javaClass.name}")

        val request = chain.request()
        val response = chain.proceed(request)
        val body = response.body
        //读取请求响应数据
        if (body != null) {
            val source = body.source()
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            // Bodies that are not plain text are never cached, and nothing stored under their key
            // is touched.
            if (!LoggingInterceptor.isPlaintext(buffer)) {
                return response
            }

            val type = body.contentType()
            // Falls back to UTF-8 when there is no content type or the type names no charset.
            val charset = type?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // Only a length of exactly zero is skipped, so an unknown length (-1) still gets
            // cached.
            if (body.contentLength() != 0L) {
                val responseBody = buffer.clone().readString(charset) ?: "{}"
                //服务器禁止缓存   如果本地有缓存  则删除 下次重新获取服务器的
                val requestCacheKey = getCacheKey(request)
                //更新缓存数据
                val cacheEntity = HeaderParser.createCacheEntity(
                    response.headers, responseBody, getCacheModel(request),
                    requestCacheKey
                )
                if (cacheEntity == null) {
                    CacheManager.getInstance().remove(requestCacheKey)
                    LogUtils.e("The server does not need to be cached, remove the local cache")
                } else {
                    CacheManager.getInstance().replace(requestCacheKey, cacheEntity)
                    LogUtils.i("Data request is successful, update cache information")
                }
            }
        }
        return response
    }


}
