/*
 * Serializable contact record with country contacts, emails, phone numbers and an id, its lists
 * defaulting to empty.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerServiceContactBean(var countryContactVOs: List<CountryContact>? = emptyList(),
                                    var email: List<String>? = emptyList(),
                                    var id: Long = 0,
                                    var phoneNumbers: List<String>? = emptyList()) : Serializable
