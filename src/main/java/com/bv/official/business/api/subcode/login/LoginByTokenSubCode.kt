/*
 * Holds the token-login subCodes, where SUCCESS ends in "00" and ERROR ends in "01".
 */
package com.bv.official.business.api.subcode.login

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class LoginByTokenSubCode {
    companion object {
        const val SUCCESS = "C401B00"
        const val ERROR = "C401B01"
    }
}
