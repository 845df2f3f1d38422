/*
 * Base for the broker detail page's section binders. Each binder keeps the activity and root
 * binding it was built with, and refresh records the latest details bean for later use.
 */
package com.bv.official.broker.details.binder

import com.bv.official.broker.databinding.BrokerActivityDetailsBinding
import com.bv.official.broker.details.BrokerDetailsActivity
import com.bv.official.business.api.bean.broker.BrokerDetailsBean

abstract class IBrokerDetailsBinder(val activity: BrokerDetailsActivity,
                                    val rootBinding: BrokerActivityDetailsBinding
) {
    /**
     * Null until refresh is first called.
     */
    var brokerDetailsBean: BrokerDetailsBean? = null
    /**
     * Overrides should call super so the bean is stored.
     */
    open fun refresh(brokerDetailsBean: BrokerDetailsBean) {
        this.brokerDetailsBean = brokerDetailsBean
    }
}
