/*
 * Turns a broker regulatory status code from BrokerRegulatoryStatus into display text read from
 * string resources through BLResUtils. The object holds no state. Its single method matches the
 * code against ten constants, each mapped to its own broker_details_status string. Any other value
 * falls back to a dash symbol.
 */
package com.bv.official.broker

import com.bv.official.business.config.broker.BrokerRegulatoryStatus
import com.galvenia.common.utils.BLResUtils

object BrokerModel {
    /**
     * The when checks the branches top to bottom, so if two constants ever held the same value the
     * earlier branch would win.
     */
    fun getStatusText(status: Int): String {
        return when (status) {
            BrokerRegulatoryStatus.STATUS_REGULATORY_ING -> {
                BLResUtils.getString(R.string.broker_details_status_authorised)
            }
            BrokerRegulatoryStatus.STATUS_REGULATORY_EEA -> {
                BLResUtils.getString(R.string.broker_details_status_eea)
            }
            BrokerRegulatoryStatus.STATUS_AGENT -> {
                BLResUtils.getString(R.string.broker_details_status_proxy)
            }
            BrokerRegulatoryStatus.STATUS_REGISTERED -> {
                BLResUtils.getString(R.string.broker_details_status_registered)
            }
            BrokerRegulatoryStatus.STATUS_CANCEL_REGISTERED -> {
                BLResUtils.getString(R.string.broker_details_status_registered_cancel)
            }
            BrokerRegulatoryStatus.STATUS_CANCEL_REGULATORY -> {
                BLResUtils.getString(R.string.broker_details_status_authorised_cancel)
            }
            BrokerRegulatoryStatus.STATUS_CANCEL_AGENT -> {
                BLResUtils.getString(R.string.broker_details_status_proxy_cancel)
            }
            BrokerRegulatoryStatus.STATUS_SUSPENDED -> {
                BLResUtils.getString(R.string.broker_details_status_stop)
            }
            BrokerRegulatoryStatus.STATUS_GIVE_UP_REGULATORY -> {
                BLResUtils.getString(R.string.broker_details_status_give_up)
            }
            BrokerRegulatoryStatus.STATUS_BANKRUPTCY -> {
                BLResUtils.getString(R.string.broker_details_status_bakpuptcy)
            }
            else -> {
                // Unknown or unset codes show a dash instead of throwing. This resource comes from
                // the business module's R rather than the broker module's R used above.
                BLResUtils.getString(com.bv.official.business.R.string.common_symbol_dash)
            }
        }
    }
}
