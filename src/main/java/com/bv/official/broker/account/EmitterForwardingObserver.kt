/*
 * Relays each onNext, onError and onComplete unchanged to the wrapped ObservableEmitter,
 * connecting the inner subscription to the Observable that CacheThenRequestSource builds.
 */
package com.bv.official.broker.account

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * ### 将内部 Observer 的事件传递到外部的 ObservableEmitter
 */
internal class EmitterForwardingObserver(
    private val emitter: ObservableEmitter<Any>,
) : DisposableObserver<Any>() {

    override fun onNext(t: Any) {
        emitter.onNext(t)
    }

    override fun onError(t: Throwable) {
        emitter.onError(t)
    }

    override fun onComplete() {
        emitter.onComplete()
    }
}
