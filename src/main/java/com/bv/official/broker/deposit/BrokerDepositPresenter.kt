/*
 * Starts a broker cash query whose cached and network results both update the view through this
 * presenter.
 */
package com.bv.official.broker.deposit

import com.bv.official.business.base.mvp.ImplBasePresenter
import io.reactivex.rxjava3.core.Observable

class BrokerDepositPresenter :
    ImplBasePresenter<BrokerDepositContract.View>(), BrokerDepositContract.Presenter {

    private val model = BrokerDepositModel()

    /**
     * Set by BrokerCashCacheObserver once cached data is shown; BrokerCashSubscriber.onError reads
     * it to skip the retry view.
     */
    internal var hasCache = false
    override fun v2pQueryBrokerCash(brokerId: Long) {
        Observable
            .create(
                BrokerCashCacheSource(
                    model.p2mQueryBrokerCash(brokerId) as Observable<Any>,
                    true,
                    this,
                    this
                )
            )
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(BrokerCashSubscriber(true, this, true, this, this, this))
    }
}
