package com.galvenia.cache.intreceptor

import com.galvenia.cache.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.EOFException

/**
 * Logs each request's URL and response code through the cache logger.
 */
class LoggingInterceptor : Interceptor {

    companion object {
        /**
         * True if the first 16 code points (of at most 64 bytes) of the buffer contain no control characters other
         * than whitespace, i.e. the body is probably text.
         */
        @JvmStatic
        fun isPlaintext(buffer: Buffer): Boolean {
            return try {
                val prefix = Buffer()
                // Copies into a separate buffer so the original stays unread for the real
                // consumer.
                buffer.copyTo(prefix, 0, minOf(buffer.size, 64))
                for (i in 0 until 16) {
                    if (prefix.exhausted()) break
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
                }
                true
            } catch (e: EOFException) {
                false
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Logs only the method, URL and code; bodies are never read here.
        val response = chain.proceed(chain.request())
        LogUtils.d("${chain.request().method} ${chain.request().url} -> ${response.code}")
        return response
    }
}
