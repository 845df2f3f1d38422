/*
 * Lists the send-email subCodes. Only CODE_SUCCESS_SEND ends in "00", so it alone passes
 * isSubCodeSuccess.
 */
package com.bv.official.business.api.subcode.login

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class SendEmailSubCode {
    companion object {
        /**发送成功*/
        const val CODE_SUCCESS_SEND = "C400600"

        /**发送失败*/
        const val CODE_ERROR_FAIL = "C400601"

        /**发送次数过多*/
        const val CODE_ERROR_TO_MUCH = "C400602"

        /**未注册*/
        const val CODE_ERROR_UNREGISTER = "C400603"
    }
}
