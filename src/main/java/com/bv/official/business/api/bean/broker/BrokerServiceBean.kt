/*
 * Serializable broker service profile with address, founding, score, platform, language and
 * contact data. List fields default to empty but accept null, and timezone defaults to null.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

/**
 * Java serialization also needs CreditFile and BrokerServiceContactBean to be Serializable; each
 * instance gets its own empty default headquarterContact.
 */
data class BrokerServiceBean(var address: String = "",
                             var brokerType: List<String>? = emptyList(),
                             var companyServiceScore: Double = 0.0,
                             var creditFile: List<CreditFile>? = emptyList(),
                             var fifo: String = "",
                             var founded: String = "",
                             var headquarterContact: BrokerServiceContactBean? = BrokerServiceContactBean(),
                             var mt4: List<String>? = emptyList(),
                             var mt5: List<String>? = emptyList(),
                             var officesContactList: List<BrokerServiceContactBean>? = emptyList(),
                             var supportLang: List<String>? = emptyList(),
                             var supportWay: List<String>? = emptyList(),
                             var timezone: Int? = null,
                             var websiteLang: List<String>? = emptyList()) : Serializable
