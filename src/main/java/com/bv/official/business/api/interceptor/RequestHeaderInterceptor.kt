package com.bv.official.business.api.interceptor

import com.bv.official.business.config.api.ApiHeader
import com.bv.official.business.helper.login.UserHelper
import com.galvenia.common.utils.BLEncryptUtils
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.random.Random

/**
 * Adds the signed client headers to every API request (those carrying ApiHost): clientType, uid,
 * token, timestamp, random and md5 = MD5("uid-token-timestamp-stl-bv-stl-random"), the same
 * signature as the update check. A request marked ApiHost:uid / ApiHost:token keeps the uid /
 * token header it already has.
 */
class RequestHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val apiHosts = request.headers(ApiHeader.Value.HEADER_NAME)
        if (apiHosts.isEmpty()) return chain.proceed(request)
        // The caller's own uid header is kept only when ApiHost lists uid; otherwise, or when it
        // is absent, the logged-in uid is used.
        val uid = request.header("uid").takeIf { ApiHeader.Value.HEADER_VALUE_UID in apiHosts }
            ?: UserHelper.uid.toString()
        val token = request.header("token").takeIf { ApiHeader.Value.HEADER_VALUE_TOKEN in apiHosts }
            ?: UserHelper.token
        val timestamp = System.currentTimeMillis()
        // nextInt excludes its upper bound, so random lies in 11000000..19999998 and always has
        // eight digits.
        val random = 10000000 + Random.nextInt(1000000, 9999999)
        // The hash covers the same uid and token that are sent below, so both are resolved before
        // signing.
        val md5 = BLEncryptUtils.getMd5("$uid-$token-$timestamp-stl-bv-stl-$random")
        return chain.proceed(
            request.newBuilder()
                .header("clientType", "3")
                .header("uid", uid)
                .header("token", token)
                .header("timestamp", timestamp.toString())
                .header("random", random.toString())
                .header("md5", md5)
                .build()
        )
    }
}
