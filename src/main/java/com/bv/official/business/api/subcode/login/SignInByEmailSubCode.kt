/*
 * Lists the email sign-in subCodes. CODE_SUCCESS_LOGIN is the only one ending in "00", and the
 * three errors end in "01" to "03".
 */
package com.bv.official.business.api.subcode.login

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class SignInByEmailSubCode  {
    companion object {
        /*登录成功*/
        const val CODE_SUCCESS_LOGIN = "C400100"

        /*登录失败*/
        const val CODE_ERROR_FAIL = "C400101"

        /*邮箱或密码错误*/
        const val CODE_ERROR_EMAIL_PSD = "C400102"

        /*请稍后再试*/
        const val CODE_ERROR_MUCH_TIMES = "C400103"

    }
}
