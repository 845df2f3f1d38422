/*
 * Keeps process-wide cache settings in a companion object and builds OkHttp clients with a disk
 * cache and two custom interceptors. init must store the Application before cacheClient is called
 * on the lazily created shared instance, because both the default cache directory and a guard read
 * it. The bindTransformer variants apply CacheTransformer using a class, a Type or a parser
 * function. They then subscribe on the IO scheduler and observe on the Android main thread.
 */
package com.galvenia.cache

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.galvenia.cache.intreceptor.ResponseCacheInterceptor
import com.galvenia.cache.intreceptor.StlCacheCacheInterceptor
import com.galvenia.cache.transformer.CacheTransformer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import okhttp3.Cache
import okhttp3.OkHttpClient

const val CACHE_DIR = "httpCache"

class StlCacheManager {
    companion object {
        @JvmField
        var globalCacheModel = 0

        @JvmField
        var globalCacheTime = (-10).toLong()

        @JvmField
        var application: Application? = null

        @JvmStatic
        fun init(context: Application) {
            application = context
        }

        @JvmStatic
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { StlCacheManager() }

        @JvmStatic
        @JvmOverloads
        fun <T : Any, BEAN : Any> bindTransformer(observer: Observer<BEAN>? = null, c: Class<BEAN>? = null) = ObservableTransformer<T, T> { upStream ->
            upStream
                .compose(CacheTransformer.cacheTransformer(observer, c))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        @JvmStatic
        @JvmOverloads
        fun <T : Any, BEAN : Any> bindTransformerByType(observer: Observer<BEAN>? = null, type: Type? = null) = ObservableTransformer<T, T> { upStream ->
            upStream
                .compose(CacheTransformer.cacheTransformer(observer, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }


        @JvmStatic
        @JvmOverloads
        fun <T : Any, BEAN : Any> bindTransformerByParser(observer: Observer<BEAN>? = null, parser: ((String) -> BEAN)) = ObservableTransformer<T, T> { upStream ->
            upStream
                .compose(CacheTransformer.cacheTransformer(observer, parser))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Runnables posted here run on the main thread's looper.
     */
    var delivery = Handler(Looper.getMainLooper())

    @JvmOverloads
    fun cacheClient(
        cacheSize: Long = (50 * 1024 * 1024).toLong(),//缓存大小为50M
        cacheDirectory: File = File(application?.cacheDir, CACHE_DIR),
        timeOutSecond: Long = 20,
    ): OkHttpClient {
        // Default arguments are evaluated before this check runs. The default size is 50 * 1024 *
        // 1024 = 52,428,800 bytes, which fits in an Int before the Long conversion.
        if (application == null) throw  Exception("StlCacheManager is not initialized")
        val builder = OkHttpClient.Builder()
        val cache = Cache(cacheDirectory, cacheSize)
        //设置超时
        builder.readTimeout(timeOutSecond, TimeUnit.SECONDS)
        builder.connectTimeout(timeOutSecond, TimeUnit.SECONDS)
        builder.writeTimeout(timeOutSecond, TimeUnit.SECONDS)
        //设置缓存
        builder.addInterceptor(ResponseCacheInterceptor())
        builder.addInterceptor(StlCacheCacheInterceptor())
        builder.cache(cache)
        return builder.build()
    }

}
