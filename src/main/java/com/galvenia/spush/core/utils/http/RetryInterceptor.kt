/*
 * Waits for a push registration id, then re-sends requests whose HTTP call succeeds but whose JSON
 * ReturnModel reports a failing sub-code. The recursion stops on sub-code success, a non-success
 * status, a null body, any exception or the retry limit. Every wait blocks the calling thread.
 */
package com.galvenia.spush.core.utils.http

import com.galvenia.spush.core.bean.ReturnModel
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.fromJson
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

private const val TAG = "RetryInterceptor"

internal class RetryInterceptor : Interceptor {
    private val maxRetryCount = 10
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var i = 0
        // Polls every 500 ms, at most 10 times (about 5 s), while the id is null or blank; the
        // request proceeds even if no id appears.
        while (SPushManager.getRegistrationId().isNullOrBlank() && (i < maxRetryCount)) {
            Thread.sleep(500)
            val regId = SPushManager.getRegistrationId()
            if (regId != null) {
                request = request.newBuilder().header("regId", regId).build()
            }
            i++
        }
        return retryRequest(chain, request, chain.proceed(request),0)
    }

    private fun retryRequest(chain: Interceptor.Chain, request: Request, response: Response, count: Int): Response {
        var request = request
        var response = response
        val bodyStr: String? = getBodyString(response)
        // count starts at 0 and this returns only once it exceeds 10, so up to 11 re-sends follow
        // the first attempt, each after a 10 s wait.
        if (count > maxRetryCount) {
            return response
        }
        try {
            if (response.isSuccessful) {
                if (bodyStr != null) {
                    val returnModel = bodyStr.fromJson<ReturnModel<*>>()
                    if (returnModel.isSubCodeSuccess) {
                        return response
                    } else {
                        SLog.e(TAG,"$count 请求失败，10s后重试 ${request.url}  code: ${returnModel.subCode}  msg: ${returnModel.message}")
                        Thread.sleep((10 * 1000).toLong())
                        // Only sub-code 000016 rereads the registration id and replaces the regId
                        // header; other failures resend the same request.
                        val regId = if ("000016" == returnModel.subCode) SPushManager.getRegistrationId() else null
                        if (regId != null) {
                            request = request.newBuilder().header("regId", regId).build()
                        }
                        response = chain.proceed(request)
                        // The result of this recursive call is returned as the final response.
                        return retryRequest(chain, request, response, count+1)
                    }
                } else {
                    return response
                }
            } else {
                return response
            }
        } catch (e: Exception) {
            SLog.e(TAG,"retryRequest: ${e.message}")
            return response
        }
        return response
    }

    fun getBodyString(response: Response): String? {
        // Buffers the whole body and decodes a clone of the buffer, so the original bytes stay
        // unread for the caller.
        return response.body?.source()?.apply { request(Long.MAX_VALUE) }?.buffer()?.clone()?.readString(Charset.forName("UTF-8"))
    }
}
