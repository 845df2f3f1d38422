package com.bv.official.broker

import com.galvenia.common.utils.BLResUtils

object BrokerModel {
    /**
     * Maps a broker status code from 1 to 10 onto its localized label; any other code, including 0
     * or negatives, shows a dash.
     */
    fun getStatusText(status: Int): String {
        return when (status) {
            1 -> {
                BLResUtils.getString(R.string.broker_details_status_authorised)
            }
            2 -> {
                BLResUtils.getString(R.string.broker_details_status_eea)
            }
            3 -> {
                BLResUtils.getString(R.string.broker_details_status_proxy)
            }
            4 -> {
                BLResUtils.getString(R.string.broker_details_status_registered)
            }
            5 -> {
                BLResUtils.getString(R.string.broker_details_status_registered_cancel)
            }
            6 -> {
                BLResUtils.getString(R.string.broker_details_status_authorised_cancel)
            }
            7 -> {
                BLResUtils.getString(R.string.broker_details_status_proxy_cancel)
            }
            8 -> {
                BLResUtils.getString(R.string.broker_details_status_stop)
            }
            9 -> {
                BLResUtils.getString(R.string.broker_details_status_give_up)
            }
            10 -> {
                BLResUtils.getString(R.string.broker_details_status_bakpuptcy)
            }
            else -> {
                // The dash comes from the business module's resources, not the broker module's own
                // R.
                BLResUtils.getString(com.bv.official.business.R.string.common_symbol_dash)
            }
        }
    }
}
