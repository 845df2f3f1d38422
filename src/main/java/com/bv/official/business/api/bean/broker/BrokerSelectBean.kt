/*
 * Serializable broker selection holding image, name and id, where skyNull clears all three,
 * isNotEmpty tests only the id, and copy rebuilds a bean from them.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class BrokerSelectBean( var img: String = "",
                             var brokerName: String = "",
                             var brokerId: Int = 0) : Serializable {
    /**
     * Evaluated once at construction, so later field changes, skyNull included, leave it as it
     * was; copy recomputes it.
     */
    var isShowBroker: Boolean = brokerName.isNotEmpty() && brokerId != 0

    fun skyNull(){
        img = ""
        brokerId = 0
        brokerName = ""
    }

    fun isNotEmpty(): Boolean {
        return brokerId != 0
    }

    fun copy(): BrokerSelectBean {
        return BrokerSelectBean(img = img, brokerName = brokerName, brokerId = brokerId)
    }


}
