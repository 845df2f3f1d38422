/*
 * Passes each next, error and completion event unchanged to the wrapped emitter, joining the
 * cache-composed chain to the Observable.create subscriber.
 */
package com.bv.official.broker.right

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.observers.DisposableObserver

class BrokerRightEmitterObserver(private val emitter: ObservableEmitter<Any>) : DisposableObserver<Any>() {

    override fun onNext(t: Any) {
        emitter.onNext(t)
    }

    override fun onError(e: Throwable) {
        emitter.onError(e)
    }

    override fun onComplete() {
        emitter.onComplete()
    }
}
