package com.bv.official.business.api.interceptor

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Image uploads (multipart bodies) get longer write and read timeouts than the 10 s of the API
 * client, so large pictures are not cut off.
 */
class RequestImageInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only multipart bodies get the longer timeouts; every other request keeps the client's.
        if (request.body !is MultipartBody) return chain.proceed(request)
        // These timeouts apply to this call's chain only; the client's settings are unchanged.
        return chain.withWriteTimeout(60, TimeUnit.SECONDS)
            .withReadTimeout(60, TimeUnit.SECONDS)
            .proceed(request)
    }
}
