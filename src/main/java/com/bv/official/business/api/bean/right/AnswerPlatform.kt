/*
 * Serializable holder for a platform's logo, name and numeric type.
 */
package com.bv.official.business.api.bean.right

import java.io.Serializable

data class AnswerPlatform(
    var logo: String = "",
    var name: String = "",
    var type: Int = 0
) : Serializable
