package com.galvenia.cache.model

import com.galvenia.cache.entity.CacheEntity
import okhttp3.Headers
import okhttp3.Request
import java.util.Locale

object HeaderParser {

    /**
     * Builds the entry to store for a response, or null when it must not be cached: mode 1
     * (no cache), or in the default mode when Cache-Control/Pragma say no-cache/no-store. The
     * default mode takes its expiry from max-age or Expires; other modes store the current time.
     */
    @JvmStatic
    fun createCacheEntity(headers: Headers, data: String, cacheMode: Int, cacheKey: String): CacheEntity<String>? {
        if (cacheMode == 1) return null
        val now = System.currentTimeMillis()
        // Other modes store the current time; checkExpire adds cacheTime to it later.
        var localExpire = now
        if (cacheMode == 0) {
            val cacheControl = (headers["Cache-Control"] ?: headers["Pragma"] ?: "").lowercase(Locale.ROOT)
            if (cacheControl.contains("no-cache") || cacheControl.contains("no-store")) return null
            // For example, "max-age=60" gives an expiry 60,000 ms after now.
            val maxAge = Regex("max-age=(\\d+)").find(cacheControl)?.groupValues?.get(1)?.toLongOrNull()
            localExpire = when {
                maxAge != null -> now + maxAge * 1000
                else -> headers.getDate("Expires")?.time ?: return null
            }
        }
        val httpHeaders = HttpHeaders()
        for (name in headers.names()) {
            // For a repeated header, get returns only the last value, so only that one is stored.
            headers[name]?.let { httpHeaders.put(name, it) }
        }
        return CacheEntity(cacheKey, data, httpHeaders, localExpire)
    }

    /**
     * Returns the request with the conditional headers (If-None-Match, If-Modified-Since) of a
     * cached entry in the default mode; otherwise the request itself.
     */
    @JvmStatic
    fun addCacheHeaders(request: Request, cache: CacheEntity<*>?, cacheMode: Int): Request {
        val headers = cache?.responseHeaders
        // Conditional headers apply only in the default mode, where the server decides freshness.
        if (cacheMode != 0 || headers == null) return request
        val builder = request.newBuilder()
        headers["ETag"]?.let { builder.header("If-None-Match", it) }
        headers["Last-Modified"]?.let { builder.header("If-Modified-Since", it) }
        return builder.build()
    }
}
