/*
 * Forwards every value, error and completion to the shared emitter, so this observer is what ends
 * the stream BrokerTagCountSubscribe creates.
 */
package com.bv.official.broker.main.filter

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.observers.DisposableObserver

class BrokerTagCountForwardObserver(
    private val mEmitter: ObservableEmitter<Any>
) : DisposableObserver<Any>() {
    override fun onNext(value: Any) {
        mEmitter.onNext(value)
    }

    override fun onError(e: Throwable) {
        mEmitter.onError(e)
    }

    override fun onComplete() {
        mEmitter.onComplete()
    }
}
