/*
 * Builds the app's shared OkHttp client and Retrofit instance at startup. init first sets up the
 * disk cache, then adds timeouts, the caller's interceptors and, in debug builds, body logging and
 * a custom SSL factory to the cache client. It stores the results in noSSLOkHttpClient and
 * noSSLRetrofit. Callers must run init before reading those fields, which stay null until then.
 */
package com.bv.official.common.net

import com.bv.official.common.utils.json.StringEscapeUtils
import com.google.gson.GsonBuilder
import com.galvenia.cache.StlCacheManager
import com.galvenia.common.rxhttp.retrofit.RetrofitBuilder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLSSLUtils
import java.lang.reflect.Modifier
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkManager {

    private const val BASE_URL_HOLDER = "https://xxx.xxx/"

    var noSSLOkHttpClient: OkHttpClient? = null

    var noSSLRetrofit: Retrofit? = null

    var masterOkHttpClient: OkHttpClient? = null

    var masterRetrofit: Retrofit? = null

    @JvmStatic
    fun init(vararg interceptors: Interceptor) {
        // Must run before StlCacheManager.instance.cacheClient() is read below.
        StlCacheManager.init(BLAndroidUtils.app())
        // 缓存时间：一周
        StlCacheManager.globalCacheTime = 604800000L
        StlCacheManager.globalCacheModel = 0
        val normalBuilder = GsonBuilder()
            // 不导出 protected 和 static 修饰的属性
            .excludeFieldsWithModifiers(Modifier.PROTECTED, Modifier.STATIC)
            .setPrettyPrinting()
        val normalGson = normalBuilder.create()

        // newBuilder copies the cache client's configuration, so whatever it sets up is kept; each
        // timeout is 10 seconds.
        val okHttpClientBuilder = StlCacheManager.instance.cacheClient().newBuilder()
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
        // Caller interceptors are appended in argument order.
        interceptors.forEach {
            okHttpClientBuilder.addInterceptor(it)
        }

        if (BLAppUtils.isAppDebug()) {
            val logInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    try {
                        // Each log line is tried as JSON; optString returns an empty string when
                        // code is absent, so such bodies are only pretty-printed with indent 4.
                        val code = JSONObject(message).optString("code")
                        if (code.isNullOrEmpty()) {
                            Platform.get().log(JSONObject(message).toString(4), Platform.INFO, null);
                        } else {
                            // Bodies with a code field are also unescaped, so escaped sequences
                            // print as readable text; a null result falls back to the raw line.
                            Platform.get().log(StringEscapeUtils.unescapeJava(JSONObject(message).toString(4)) ?: message, Platform.INFO, null);
                        }
                    } catch (e: Throwable) {
                        // Headers and other non-JSON lines fail to parse and are logged unchanged.
                        Platform.get().log(message, Platform.INFO, null);
                    }
                }
            })
            // BODY level logs headers plus full request and response bodies.
            logInterceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpClientBuilder.addInterceptor(logInterceptor)
            // Only debug builds replace the socket factory and trust manager with those from
            // BLSSLUtils.
            val sslParams = BLSSLUtils.getSslSocketFactory()
            okHttpClientBuilder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
        }
        noSSLOkHttpClient = okHttpClientBuilder.build()
        // Uses the built client, RxJava3 call adapters and the Gson above, which skips protected
        // and static fields.
        noSSLRetrofit = RetrofitBuilder()
            .setOkHttpClient(noSSLOkHttpClient)
            .setBaseUrl(BASE_URL_HOLDER)
            .setCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .setConverterFactory(GsonConverterFactory.create(normalGson))
            .build()
    }

}
