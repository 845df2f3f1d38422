/*
 * Starts the broker account query for the view and tracks whether cached accounts are already
 * displayed.
 */
package com.bv.official.broker.account

import com.bv.official.business.base.mvp.ImplBasePresenter

class BrokerAccountPresenter : ImplBasePresenter<BrokerAccountContract.View>(),
    BrokerAccountContract.Presenter {

    /**
     * Set by CachedAccountObserver and read by AccountSubscriber.onError to decide whether to show
     * retry.
     */
    internal var hasCache = false
    private val model = BrokerAccountModel()

    override fun v2pQueryBrokerAccount(brokerId: Long) {
        model.p2mQueryBrokerAccount(brokerId)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(AccountSubscriber(true, this, true, this, this))
    }

}
