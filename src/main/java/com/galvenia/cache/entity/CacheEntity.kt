package com.galvenia.cache.entity

import com.galvenia.cache.model.HttpHeaders
import java.io.Serializable

/**
 * One cached response: its body, headers and the time it was stored (or, in the default mode,
 * the expiry time the server's headers give).
 */
class CacheEntity<T : Any>(
    var key: String,
    var data: T,
    var responseHeaders: HttpHeaders?,
    var localExpire: Long
) : Serializable {

    /**
     * checkExpire does not update this flag; callers store its result here.
     */
    var isExpire: Boolean = false

    /**
     * Default mode (0) expires at localExpire; other modes expire cacheTime ms after storing,
     * a negative cacheTime never expires.
     */
    fun checkExpire(cacheMode: Int, cacheTime: Long, baseTime: Long): Boolean {
        // In mode 0, localExpire already holds the expiry time.
        if (cacheMode == 0) return localExpire < baseTime
        if (cacheTime < 0) return false
        // For example, stored at 1000 with cacheTime 500, it is expired once baseTime passes 1500.
        return localExpire + cacheTime < baseTime
    }
}
