/*
 * Mutable holder of regulation details, all kept as nullable strings.
 */
package com.bv.official.business.api.bean.broker

/**
 * Each field defaults to empty text, so nulls appear only when passed in or assigned.
 */
data class Regulation(
    var brokerId: String? = "",
    var country: String? = "",
    var effectiveTime: String? = "",
    var flagLogo: String? = "",
    var id: String? = "",
    var number: String? = "",
    var rating: String? = "",
    var regulator: String? = "",
    var regulatorFullName: String? = "",
    var regulatorId: String? = "",
    var regulatorLogo: String? = "",
    var status: String? = ""
)
