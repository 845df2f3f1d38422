package com.galvenia.cache.model

import java.io.Serializable

/**
 * Serializable copy of the response headers stored with a cache entry.
 */
class HttpHeaders : Serializable {
    /**
     * Keeps insertion order. Lookups are case-sensitive, so names must match as stored.
     */
    private val headers = LinkedHashMap<String, String>()

    val names: Set<String> get() = headers.keys

    operator fun get(name: String): String? = headers[name]

    fun put(name: String, value: String) {
        headers[name] = value
    }
}
