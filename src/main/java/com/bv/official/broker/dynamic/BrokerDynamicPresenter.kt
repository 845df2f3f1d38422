/*
 * Presenter for BrokerDynamicFragment; it holds one private BrokerDynamicModel but makes no calls
 * on it.
 */
package com.bv.official.broker.dynamic

import com.bv.official.business.base.mvp.ImplBasePresenter

class BrokerDynamicPresenter : ImplBasePresenter<BrokerDynamicContract.View>(),
    BrokerDynamicContract.Presenter {
    private val model = BrokerDynamicModel()
}
