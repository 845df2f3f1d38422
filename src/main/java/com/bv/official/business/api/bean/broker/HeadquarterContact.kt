/*
 * Groups nullable contact lists, each defaulting to an empty list.
 */
package com.bv.official.business.api.bean.broker

/**
 * id defaults to a new Any, so two default-built instances are never equal.
 */
data class HeadquarterContact(var countryContactVOs: List<CountryContactVO>? = emptyList(),
                              var email: List<String>? = emptyList(),
                              var id: Any? = Any(),
                              var phoneNumbers: List<String>? = emptyList())
