/*
 * Lists the email sign-up subCodes. Both CODE_SUCCESS_REGISTER and CODE_SUCCESS_LOGIN end in "00",
 * and CODE_ERROR_LOGOUT has the same value as ThirdSingInSubCode.CODE_ERROR_LOGOUT.
 */
package com.bv.official.business.api.subcode.login

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class SignUpByEmailSubCode {
    companion object {
        /**注册成功*/
        const val CODE_SUCCESS_REGISTER = "C400000"

        /**注册失败*/
        const val CODE_ERROR_FAIL = "C400001"

        /**该邮箱地址已被注册*/
        const val CODE_ERROR_USED = "C400002"

        /**验证码错误*/
        const val CODE_ERROR_VERIFY = "C400003"

        /**登录成功*/
        const val CODE_SUCCESS_LOGIN = "C400010"

        /**登录失败账号已注销*/
        const val CODE_ERROR_LOGOUT = "C405B03"
    }
}
