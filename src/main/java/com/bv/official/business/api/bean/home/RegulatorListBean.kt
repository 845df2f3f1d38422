/*
 * Serializable data holder for one regulator in a list. Every field defaults to an empty string or
 * zero, so the class can be built with no arguments.
 */
package com.bv.official.business.api.bean.home

import java.io.Serializable

data class RegulatorListBean(
    var country: String = "",
    var countryCode: String = "",
    var forexRegulate: Int = 0,
    var found: Long = 0L,
    var fullName: String = "",
    var id: Long = 0L,
    var introduction: String = "",
    var name: String = "",
    var nature: String = "",
    var rating: Int = 0,
    var regulatorLogo: String = "",
    var safeMode: String = ""
) : Serializable
