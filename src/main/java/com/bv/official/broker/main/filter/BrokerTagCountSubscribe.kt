/*
 * Builds the count stream: the request goes through StlCacheManager.bindTransformerByType with the
 * value-only cache observer and the response type, and BrokerTagCountForwardObserver subscribes to
 * the result. Both observers feed one emitter, and results move to the main thread. The upstream
 * disposable is set on the emitter, so disposing the created observable also disposes the request.
 */
package com.bv.official.broker.main.filter

import com.galvenia.cache.StlCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.lang.reflect.Type

class BrokerTagCountSubscribe(
    private val cacheThenRequestWithError: Observable<Any>
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val mCacheThenRequestObserver = BrokerTagCountCacheObserver(emitter)
        val mRealRequestObserver = BrokerTagCountForwardObserver(emitter)
        val type: Type = BrokerTagCountResponseType().type
        cacheThenRequestWithError
            .compose(StlCacheManager.bindTransformerByType(mCacheThenRequestObserver, type))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable -> emitter.setDisposable(disposable) }
            .subscribe(mRealRequestObserver)
    }
}
