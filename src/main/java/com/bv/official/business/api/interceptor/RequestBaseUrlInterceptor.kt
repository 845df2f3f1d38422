package com.bv.official.business.api.interceptor

import com.bv.official.business.api.ApiEnvManager
import com.bv.official.business.config.api.ApiHeader
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces the placeholder base URL of the Retrofit services with the host named by the request's
 * ApiHost header (Image: imageUploadHost, otherwise masterHost of the current environment), and
 * drops the ApiHost header. Requests without ApiHost (e.g. Glide) pass unchanged.
 */
class RequestBaseUrlInterceptor : Interceptor {

    companion object {
        const val BASE_URL_HOLDER = "https://xxx.xxx/"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val apiHosts = request.headers(ApiHeader.Value.HEADER_NAME)
        if (apiHosts.isEmpty()) return chain.proceed(request)
        // The ApiHost header is removed even when the URL is not rewritten, so it is never sent
        // on.
        val builder = request.newBuilder().removeHeader(ApiHeader.Value.HEADER_NAME)
        val url = request.url.toString()
        // A request that already holds a full URL keeps it.
        if (url.startsWith(BASE_URL_HOLDER)) {
            val env = ApiEnvManager.getCurrentEnvData()
            val host = if (ApiHeader.Value.HEADER_VALUE_UPLOAD in apiHosts) env.imageUploadHost else env.masterHost
            builder.url(host.trimEnd('/') + "/" + url.removePrefix(BASE_URL_HOLDER))
        }
        return chain.proceed(builder.build())
    }
}
