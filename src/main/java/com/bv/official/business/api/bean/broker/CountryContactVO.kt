/*
 * Same fields as CountryContact, but all nullable strings, id included, defaulting to empty.
 */
package com.bv.official.business.api.bean.broker

data class CountryContactVO(
    var countryUrls: String? = "",
    var id: String? = "",
    var location: String? = ""
)
