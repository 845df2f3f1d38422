/*
 * Serializable payload for posting a broker comment, holding optional per-aspect scores, text,
 * country code and trading level.
 */
package com.bv.official.business.api.param.broker

import com.bv.official.business.helper.login.UserHelper
import java.io.Serializable

data class BrokerCommentAddParam(
    var accTypeId: Long? = null,
    var brokerId: Long = 0,
    var brokerScore: Double? = null,
    var content: String = "",
    var costScore: Double? = null,
    var countryCode: String = "",
    var dwScore: Double? = null,
    var nick: String = "",
    var platformScore: Double? = null,
    var supportScore: Double? = null,
    var tradingLevel: Int = 0,
) : Serializable {
    /**
     * Any nick passed to the constructor is overwritten here with the current user's nickname, so
     * a fresh instance carries the logged-in user's name.
     */
    init {
        nick = UserHelper.user.nickname
    }
}
