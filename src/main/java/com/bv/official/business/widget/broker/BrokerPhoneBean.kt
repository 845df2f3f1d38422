/*
 * Plain holder for one country row that BrokerPhoneLayout renders.
 */
package com.bv.official.business.widget.broker

data class BrokerPhoneBean(
    var country: String = "",
    var countryLogo: String = "",
    var phoneNumbers: String = "",
    var phoneNumberTip: String = ""
)
