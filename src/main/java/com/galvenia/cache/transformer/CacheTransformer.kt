/*
 * Builds RxJava3 transformers that, for Retrofit calls, read a cached response and hand it to a
 * separate observer before the network result arrives. The three cacheTransformer overloads differ
 * only in how the cached JSON string becomes a BEAN: Gson with a Class, Gson with a Type, or a
 * parser the caller supplies. All three lead into observable(), which uses reflection to reach
 * through the adapter's wrapper to the Retrofit Call. It then asks BaseCachePolicy for the
 * request's cache model and posts the parsed entry through StlCacheManager's delivery. The stream
 * itself is returned unchanged, so cached data never flows through it.
 */
package com.galvenia.cache.transformer

import com.google.gson.Gson
import com.galvenia.cache.StlCacheManager
import com.galvenia.cache.policy.BaseCachePolicy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import java.lang.reflect.Type
import retrofit2.Call

/**
 * Rxjava3实现方案
 */
object CacheTransformer {

    /**
     * These are class names of Retrofit's RxJava3 adapter types, compared as strings. The first
     * two are the wrappers the transformers match, and the last two are the call observables
     * expected in a wrapper's upstream field.
     */
    private const val CLASS_NAME1 = "retrofit2.adapter.rxjava3.BodyObservable"
    private const val CLASS_NAME2 = "retrofit2.adapter.rxjava3.ResultObservable"
    private const val CLASS_NAME3 = "retrofit2.adapter.rxjava3.CallEnqueueObservable"
    private const val CLASS_NAME4 = "retrofit2.adapter.rxjava3.CallExecuteObservable"

    /**
     * 用Gson按class解析缓存数据，并先发送给observer
     */
    @JvmStatic
    fun <T : Any, BEAN : Any> cacheTransformer(
        observer: Observer<BEAN>?,
        clazz: Class<BEAN>?
    ): ObservableTransformer<T, T> {
        // The cache lookup runs when compose applies this transformer, at assembly time and on the
        // assembling thread, before anything subscribes.
        return ObservableTransformer { upstream: Observable<T> ->
            when (upstream.javaClass.name) {
                // Any other upstream class skips the cache lookup, and the observer gets nothing
                // from this call.
                CLASS_NAME1, CLASS_NAME2 -> {
                    observable(upstream, observer) {
                        // A new Gson instance is made for each parse. JSON that does not parse
                        // makes fromJson throw, and observable() catches that, so no cached value
                        // is sent.
                        Gson().fromJson(
                            it,
                            clazz
                        )
                    }
                }
            }
            return@ObservableTransformer upstream
        }
    }

    /**
     * 可由class转成Type来缓存一些复杂的泛型数据
     */
    @JvmStatic
    fun <T : Any, BEAN : Any> cacheTransformer(
        observer: Observer<BEAN>?,
        type: Type?
    ): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream: Observable<T> ->
            when (upstream.javaClass.name) {
                CLASS_NAME1, CLASS_NAME2 -> {
                    observable(upstream, observer) {
                        Gson().fromJson(
                            it,
                            type
                        )
                    }
                }
            }
            return@ObservableTransformer upstream
        }
    }

    /**
     * 可由用户自行解析
     */
    @JvmStatic
    fun <T : Any, BEAN : Any> cacheTransformer(
        observer: Observer<BEAN>?,
        parser: (String) -> BEAN?
    ): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream: Observable<T> ->
            when (upstream.javaClass.name) {
                CLASS_NAME1, CLASS_NAME2 -> {
                    observable(upstream, observer, parser)
                }
            }
            return@ObservableTransformer upstream
        }
    }

    @JvmStatic
    fun <T : Any, BEAN : Any> observable(
        observable: Observable<T>,
        observer: Observer<BEAN>?,
        parser: (String) -> BEAN?
    ) {
        try {
            // This reads the wrapper's declared field named upstream. If the class has no such
            // field, getDeclaredField throws and the catch below ends the lookup without a value.
            val observableField = observable.javaClass.getDeclaredField("upstream")
            observableField.isAccessible = true
            val observableEnqueue = observableField[observable] ?: return
            if (observableEnqueue.javaClass.name != CLASS_NAME3 && observableEnqueue.javaClass.name != CLASS_NAME4) {
                return
            }
            val callField =
                observableEnqueue.javaClass.getDeclaredField("originalCall")
            callField.isAccessible = true
            // This Call's request identifies the cache entry. A null field ends the lookup here.
            val call = callField[observableEnqueue] as Call<*>? ?: return
            val request = call.request()
            val cacheModel = BaseCachePolicy.getCacheModel(request)
            // 仅缓存模式4、5时先发送缓存数据
            if (cacheModel == 4 || cacheModel == 5) {
                // A missing cache entry, a null observer or a null parser result each end the
                // lookup without posting anything.
                val cacheEntity = BaseCachePolicy.prepareCache<String>(request) ?: return
                observer?.let { observerNotNull ->
                    parser(cacheEntity.data)?.let {
                        StlCacheManager.instance.delivery.post {
                            observerNotNull.onNext(
                                it
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
