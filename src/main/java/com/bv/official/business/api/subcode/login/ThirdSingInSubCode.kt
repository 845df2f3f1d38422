/*
 * Lists the third-party sign-in subCodes, including those of the email-binding step. The values
 * from "C405D00" to "C405D03" are shared with BindEmailSubCode.
 */
package com.bv.official.business.api.subcode.login

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ThirdSingInSubCode {
    companion object {
        /**登录成功*/
        const val CODE_SUCCESS_LOGIN = "C405B00"

        /**登录失败*/
        const val CODE_ERROR_FAIL = "C405B01"

        /**需要绑定邮箱*/
        const val CODE_ERROR_NEED_EMAIL = "C405B02"

        /**登录失败，账号已注销*/
        const val CODE_ERROR_LOGOUT = "C405B03"

        /**绑定,邮箱成功,登录成功*/
        const val CODE_SUCCESS_BIND_EMAIL = "C405D00"

        /**绑定邮箱地址失败*/
        const val CODE_ERROR_BIND_EMAIL = "C405D01"

        /**密码错误，提示需要记录密码*/
        const val CODE_ERROR_NEED_CHECK_PSD = "C405D03"

        /**
         * Ends in "05", so isSubCodeSuccess is false, and no BindEmailSubCode constant has this
         * value.
         */
        const val CODE_ERROR_USED = "C405D05"
    }
}
