/*
 * Handles child clicks on broker list items by opening the broker details screen for the clicked
 * broker.
 */
package com.bv.official.home.regulators.details

import android.view.View

import com.bv.official.business.api.bean.home.RegulatorBrokerBean
import com.bv.official.business.navigation.NavHelper
import com.bv.official.ui.binder.BaseItemBindingBinder

class RegulatorBrokerClickListener : BaseItemBindingBinder.OnItemChildClickListener {
    override fun onItemChildClick(
        view: View,
        dataBean: Any?,
        position: Int,
        isLongClick: Boolean
    ) {
        // Assumes the binder passes a RegulatorBrokerBean, since any other type makes this cast
        // throw.
        val brokerBean = dataBean as RegulatorBrokerBean
        NavHelper.jumpBrokerDetailsActivity(brokerBean.id, brokerBean.name)
    }
}
