/*
 * Mutable contact holder; each nullable field defaults to an empty list or string.
 */
package com.bv.official.business.api.bean.broker

data class OfficesContact(
    var countryContactVOs: List<CountryContactVO>? = listOf(),
    var email: List<String>? = listOf(),
    var id: String? = "",
    var phoneNumbers: List<String>? = listOf()
)
