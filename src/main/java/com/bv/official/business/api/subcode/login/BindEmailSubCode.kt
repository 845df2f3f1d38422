/*
 * Holds the subCode strings of the bind-email reply in the companion of a marker annotation. Only
 * CODE_SUCCESS_BIND ends in "00".
 */
package com.bv.official.business.api.subcode.login

import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention keeps the annotation out of the compiled class files.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class BindEmailSubCode {
    companion object {
        /**
         * "成功绑定邮箱"
         */
        const val CODE_SUCCESS_BIND = "C405D00"

        /**
         * "绑定邮箱失败"
         */
        const val CODE_ERROR_FAIL = "C405D01"

        /**
         * "密码错误"
         */
        const val CODE_ERROR_PASSWORD = "C405D02"

        /**
         * 密码不能为空
         */
        const val CODE_ERROR_PASSWORD_NEED_VERIFY    = "C405D03"

        /**
         * 改账号已经绑定邮箱，请更换邮箱
         */
        const val CODE_ERROR_ALREADY_BIND = "C405D04"
    }
}
