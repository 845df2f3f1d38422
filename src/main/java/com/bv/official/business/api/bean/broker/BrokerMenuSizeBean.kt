/*
 * Six Boolean flags, all false unless set, one for each broker section such as account types, cash
 * in and out or related news.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerMenuSizeBean(
    var accountTypeList: Boolean = false,
    var brokerDynamic :Boolean= false,
    var cashInAndOut :Boolean= false,
    var companyAndService :Boolean= false,
    var relatedNews :Boolean= false,
    var relatedRight :Boolean= false
) : Serializable
