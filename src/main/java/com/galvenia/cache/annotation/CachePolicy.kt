package com.galvenia.cache.annotation

/**
 * Cache settings of one Retrofit method. cacheMode: 0 default (HTTP cache headers), 1 no cache,
 * 2 cache when the request fails, 3 cache if present else request, 4 cache first then request
 * (cache on failure), 5 cache first then request (no cache on failure); -1 uses the global mode.
 * cacheTime in ms, -10 uses the global time. cacheKey "DEFAULT_KEY" derives the key from URL
 * and body.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CachePolicy(
    val cacheMode: Int = -1,
    val cacheTime: Long = -10L,
    val cacheKey: String = "DEFAULT_KEY"
)
