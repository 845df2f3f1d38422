/*
 * Menu entry data: icon, title, entry key, superscript and a required BrokerDetailsBean, the only
 * field without a default.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerMenuBean(
    var icon: Int = 0,
    var titleRes: Int = 0,
    var enterKey: Int = 0,
    var dealerDetailEnterBean: BrokerDetailsBean,
    var supScript: String = ""
) : Serializable
