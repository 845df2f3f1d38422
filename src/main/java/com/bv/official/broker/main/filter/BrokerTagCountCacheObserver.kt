/*
 * Forwards only values to the shared emitter and ignores errors and completion, so these emissions
 * never end the stream.
 */
package com.bv.official.broker.main.filter

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.observers.DisposableObserver

class BrokerTagCountCacheObserver(
    private val mEmitter: ObservableEmitter<Any>
) : DisposableObserver<Any>() {
    override fun onNext(value: Any) {
        mEmitter.onNext(value)
    }

    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
