/*
 * Runs the model's broker cash request when the outer Observable is subscribed. The request goes
 * through StlCacheManager's transformer, together with the cache observer and the RxResponse type.
 * Every event is then forwarded into the outer emitter on the main thread.
 */
package com.bv.official.broker.deposit

import com.bv.official.business.base.mvp.ImplBasePresenter
import com.galvenia.cache.StlCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer

internal class BrokerCashCacheSource(
    private val source: Observable<Any>,
    private val autoHideLoading: Boolean,
    private val presenter: ImplBasePresenter<BrokerDepositContract.View>,
    private val depositPresenter: BrokerDepositPresenter
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val obs: Observable<Any> = source
        obs.compose(
            StlCacheManager.bindTransformerByType(
                BrokerCashCacheObserver(autoHideLoading, presenter, depositPresenter),
                RxResponseBrokerCashTypeToken().type
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { emitter.setDisposable(it) }
            .subscribe(EmitterForwardObserver(emitter))
    }
}
