/*
 * Composes request header strings of the form name:value, pairing the ApiHost name with one host
 * key from Value. For example, HEADER_HOST_MASTER becomes "ApiHost:Master". All of them are
 * compile-time constants, so they can appear in annotation arguments.
 */
package com.bv.official.business.config.api

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ApiHeader {
    companion object {
        const val HEADER_HOST_MASTER = "${Value.HEADER_NAME}:${Value.HEADER_VALUE_MASTER}"
        const val HEADER_HOST_UPLOAD = "${Value.HEADER_NAME}:${Value.HEADER_VALUE_UPLOAD}"
        const val HEADER_HOST_UID = "${Value.HEADER_NAME}:${Value.HEADER_VALUE_UID}"
        const val HEADER_HOST_UID_TOKEN = "${Value.HEADER_NAME}:${Value.HEADER_VALUE_TOKEN}"
    }

    /**
     * Changing any string here changes every composed header that uses it.
     */
    object Value {
        const val HEADER_NAME = "ApiHost"
        const val HEADER_VALUE_MASTER = "Master"
        const val HEADER_VALUE_UPLOAD = "Image"
        const val HEADER_VALUE_UID = "uid"
        const val HEADER_VALUE_TOKEN = "token"
    }
}
