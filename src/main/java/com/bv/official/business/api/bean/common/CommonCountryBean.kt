/*
 * Serializable data holder pairing a country id with label and value strings.
 */
package com.bv.official.business.api.bean.common

import java.io.Serializable

data class CommonCountryBean(
    var id: Long = 0L,
    var label: String = "",
    var value: String = ""
) : Serializable
