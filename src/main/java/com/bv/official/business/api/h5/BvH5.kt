/*
 * Supplies the privacy-policy and user-agreement page addresses through read-only getters that
 * return fixed strings.
 */
package com.bv.official.business.api.h5

object BvH5 {
    val privacyPolicy: String
        get() = "https://www.baidu.com"

    val userAgreement: String
        get() = "https://www.baidu.com"

}
