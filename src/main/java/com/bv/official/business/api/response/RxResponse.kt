/*
 * Wraps an API reply: the status code, subCode and message, and the raw JSON body, which
 * requireBody parses into a type the caller picks, using the shared Gson instance.
 */
package com.bv.official.business.api.response

import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

/**
 * @description 数据返回
 */
class RxResponse<T> : Serializable {

    var code: Int = -1

    var subCode: String = ""

    var message: String = ""

    /**
     * Only a trailing "00" counts as success, so "C400100" passes and "C400101" fails.
     */
    val isSubCodeSuccess: Boolean get() = subCode.endsWith("00")

    /**
     * 消息body信息
     */
    var bodyMessage: String? = null

    /**
     * 数据的直接返回对象
     */
    private var bodyModel: T? = null

    /**
     * 空白或 "null" 的 body 按 isList 替换为 "[]" 或 "{}" 后再解析
     */
    inline fun <reified T> requireBody(
        isList: Boolean = false
    ): T {
        val body = bodyMessage.orEmpty().let {
            if (it.isBlank() || it.lowercase() == "null") {
                if (isList) "[]" else "{}"
            } else
                it
        }
        // The reified T lets TypeToken capture the full generic type, such as List<String>, for
        // Gson.
        val type: Type = object : TypeToken<T>() {}.type
        return BvGsonParse.GSON.fromJson(body, type)
    }
}
