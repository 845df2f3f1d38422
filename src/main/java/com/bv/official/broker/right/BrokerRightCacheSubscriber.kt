/*
 * Turns the request observable into an Observable.create source. On each subscription it builds a
 * cache observer for the presenter and composes the source with StlCacheManager's transformer,
 * keyed by the RxResponse rights type. It then switches to the main thread and relays every event
 * to the outer emitter.
 */
package com.bv.official.broker.right

import com.bv.official.business.base.mvp.ImplBasePresenter
import com.galvenia.cache.StlCacheManager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class BrokerRightCacheSubscriber(private val source: Observable<Any>,
                                 private val autoHideLoading: Boolean,
                                 private val presenter: ImplBasePresenter<*>,
                                 private val rightPresenter: BrokerRightPresenter
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val cacheObserver = BrokerRightCacheObserver(autoHideLoading, presenter, rightPresenter)
        val emitterObserver = BrokerRightEmitterObserver(emitter)
        source.compose(StlCacheManager.bindTransformerByType(cacheObserver, BrokerRightResponseTypeToken().type))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { emitter.setDisposable(it) }
            .subscribe(emitterObserver)
    }
}
