/*
 * Passes each onNext, onError and onComplete unchanged to the wrapped emitter, bridging the inner
 * request chain into the Observable built by Observable.create.
 */
package com.bv.official.broker.deposit

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.observers.DisposableObserver

internal class EmitterForwardObserver(
    private val emitter: ObservableEmitter<Any>
) : DisposableObserver<Any>() {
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
