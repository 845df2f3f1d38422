/*
 * Lazily builds the one Retrofit instance and its ApiService for the push host. Each request
 * passes through the header, logging and retry interceptors in that order. ApiService methods can
 * return LiveData through the registered call adapter factory.
 */
package com.galvenia.spush.core.utils.http

import com.galvenia.common.okhttp.interceptor.STLHeaderInterceptor
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.repository.ApiService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SHttp {
    private val retrofit: Retrofit by lazy {
        //创建http请求客户端
        val client = OkHttpClient.Builder().run {
            addInterceptor(object : STLHeaderInterceptor() {
                // Runs for each request, so appId and regId follow current SPushManager values, or
                // are empty strings when absent.
                override fun buildHeaders(): Map<String, String> {
                    return mapOf(
                        "appId" to (SPushManager.pushConfig?.appId ?: ""),
                        "regId" to (SPushManager.getRegistrationId() ?: "")
                    )
                }
            })
            // The level is read once, when the client is built, so later changes to enableLog do
            // not apply.
            addInterceptor(HttpLoggingInterceptor().apply {
                level = (
                    if (SPushManager.pushConfig?.enableLog == true)
                        HttpLoggingInterceptor.Level.BODY
                    else
                        HttpLoggingInterceptor.Level.NONE
                )
            })
            // Added last, so the requests it re-sends skip the header and logging interceptors.
            addInterceptor(RetryInterceptor())
            build()
        }

        Retrofit.Builder()
            .baseUrl(SPushManager.host)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .client(client)
            .build()
    }
    val apiService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }

}
