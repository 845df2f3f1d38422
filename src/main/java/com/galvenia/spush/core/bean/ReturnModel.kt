/*
 * Wraps a result code, sub-code, message and typed payload, and builds one from either a thrown
 * error or a Retrofit response. Every failure path gets code -1; field values are copied only from
 * bodies that are themselves ReturnModel instances.
 */
package com.galvenia.spush.core.bean

import java.lang.reflect.Type

import kotlin.text.endsWith

import retrofit2.Response

data class ReturnModel<out T>(val code: Int, val subCode: String?, val message: String?, val bodyMessage: T?) {
    companion object {
        private const val CODE_SUCCESS = 0
        private const val CODE_ERROR = -1
        fun <T> create(error: Throwable): ReturnModel<T> {
            return ReturnModel(CODE_ERROR, "", error.message ?: "unknown error", null)
        }

        fun <T> create(response: Response<T>, responseType: Type): ReturnModel<T> {
            return if (!response.isSuccessful) {
                val body = response.errorBody()
                val errorMsg = body?.string()

                // Example: a failed response with an empty error body reports response.message(),
                // the HTTP reason phrase, instead.
                val errorMessage = if (errorMsg.isNullOrEmpty()) response.message() else errorMsg
                return ReturnModel(CODE_ERROR, "", errorMessage, null)
            } else {
                val body = response.body()
                // A 204 counts as failure even if a body object exists.
                if (body == null || response.code() == 204) {
                    ReturnModel(CODE_ERROR, "", "", null)
                } else {
                    // The server payload is expected to be a ReturnModel itself; its fields are
                    // copied into a new instance typed as T.
                    if (body is ReturnModel<*>) {
                        @Suppress("UNCHECKED_CAST") val bodyModel = body as ReturnModel<T>
                        ReturnModel(bodyModel.code, bodyModel.subCode, bodyModel.message, bodyModel.bodyMessage)
                    } else {
                        ReturnModel(CODE_ERROR, "", "errorMsg", null)
                    }
                }
            }
        }
    }

    val isSuccess: Boolean
        get() = this.code == CODE_SUCCESS

    /**
     * 业务成功
     */
    val isSubCodeSuccess: Boolean
        get() = code == CODE_SUCCESS && subCode != null && subCode.endsWith("00")
}
