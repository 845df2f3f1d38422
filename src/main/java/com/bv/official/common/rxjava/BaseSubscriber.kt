/*
 * Extension functions that wrap two lambdas in an anonymous BaseSubscriber, subscribe it to either
 * an Observable or an AutoDispose proxy, and return it. Both callbacks default to doing nothing,
 * so an omitted handler silently drops results or errors.
 */
package com.bv.official.common.rxjava

import autodispose2.ObservableSubscribeProxy
import com.bv.official.common.exception.RxException
import io.reactivex.rxjava3.core.Observable

fun <R : Any> ObservableSubscribeProxy<R>.subscribes(onError: (RxException) -> Unit = { _ -> }, onSuccess: (R) -> Unit = { _ -> } ):BaseSubscriber<R>{

    val subscriber = object : BaseSubscriber<R>(){
        override fun onError(e: RxException) {
            onError(e)
        }

        override fun onSuccess(t: R) {
            onSuccess(t)
        }
    }
    // Subscribing through the proxy ties this subscription to the end of the proxy's scope.
    subscribe(subscriber)
    return  subscriber
}

fun <R : Any> Observable<R>.subscribes(onError : (RxException) -> Unit = { _ -> }, onSuccess : (R) -> Unit = { _ -> }):BaseSubscriber<R>{
    val subscriber = object : BaseSubscriber<R>(){
        override fun onError(e: RxException) {
            onError(e)
        }

        override fun onSuccess(t: R) {
            onSuccess(t)
        }
    }
    subscribe(subscriber)
    return subscriber
}
