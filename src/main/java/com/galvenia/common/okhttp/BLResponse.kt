/*
 * Wraps an OkHttp Response and exposes only its body.
 */
package com.galvenia.common.okhttp

import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Reply of BLOkHttpUtils.execute.
 */
class BLResponse(private val response: Response) {

    /**
     * Java callers use body(), not getBody().
     */
    @get:JvmName("body")
    val body: ResponseBody?
        get() = response.body
}
