/*
 * Adapts the account request into an Observable. On subscribe, it runs the source through the
 * cache transformer with CachedAccountObserver and forwards each resulting event to the
 * subscriber's emitter.
 */
package com.bv.official.broker.account

import com.bv.official.business.base.mvp.ImplBasePresenter
import com.galvenia.cache.StlCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * ### 先发送缓存数据, 然后发送网络数据
 */
internal class CacheThenRequestSource(
    private val source: Observable<Any>,
    private val autoHideLoading: Boolean,
    private val presenter: ImplBasePresenter<BrokerAccountContract.View>,
    private val outer: BrokerAccountPresenter,
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // doOnSubscribe hands the inner Disposable to the emitter, so disposing the outer
        // Observable cancels this chain. observeOn delivers the forwarded events on the Android
        // main thread.
        source
            .compose(
                StlCacheManager.bindTransformerByType(
                    CachedAccountObserver(autoHideLoading, presenter, outer),
                    AccountResponseTypeToken().type
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { emitter.setDisposable(it) }
            .subscribe(EmitterForwardingObserver(emitter))
    }
}
