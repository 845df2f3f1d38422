/*
 * Serializable country contact whose non-null fields default to empty strings and 0L.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class CountryContact(
    var countryUrls: String = "",
    var id: Long = 0L,
    var location: String = ""
) : Serializable
