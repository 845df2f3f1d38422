/*
 * Wraps Rx observables for MVP presenters: each result goes through the presenter's transformer
 * and lifecycle binding, loading is hidden, and errors are toasted. A response with one specific
 * subCode sends the user to login and clears user info instead of reaching the caller. The cache
 * variants build an Observable.create wrapper that applies StlCacheManager's type-keyed
 * transformer with a listener for cached values, then subscribes a second observer that relays the
 * network stream into the emitter. Reified R lets TypeToken capture the full generic type the
 * cache keys on. crossinline is needed because the callbacks run inside anonymous observers.
 */
package com.bv.official.business.base.mvp

import autodispose2.ObservableSubscribeProxy
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseView
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver
import java.lang.reflect.Type

/**
 * 以调用方指定的 View 类型取出已绑定的 View
 */
@Suppress("UNCHECKED_CAST")
fun <T : IBaseView> ImplBasePresenter<*>.getRequireView(): T = requireView as T

/**
 * MVP Presenter统一订阅：绑定生命周期，统一处理加载框、错误提示以及登录失效
 *
 */
fun <R : Any,V : IBaseView> Observable<R>.subscribesWithPresenter(
    presenter: ImplBasePresenter<V>,
    autoHideLoading: Boolean = true,
    onError: (RxException) -> Unit = {},
    onSuccess: (R) -> Unit = {}
): BaseSubscriber<R> {
    // The result of to(bindLifecycle()) is cast to ObservableSubscribeProxy, so bindLifecycle must
    // return an AutoDispose converter for Observables; any other result makes this line throw
    // ClassCastException.
    val observable = (compose(presenter.bindTransformer()).to(presenter.bindLifecycle())) as ObservableSubscribeProxy<R>
    val observer = object : BaseSubscriber<R>() {
        override fun onError(e: RxException) {
            if (autoHideLoading) {
                // Loading is hidden before the toast and the callback, so with autoHideLoading
                // true a failed request does not leave the loading view shown.
                presenter.view.p2vHideLoading()
            }
            // The toast is shown for every error, even when the caller passes its own onError.
            presenter.view.p2vShowToast(e.message)
            onError(e)
        }

        override fun onSuccess(t: R) {
            if (autoHideLoading) {
                presenter.view.p2vHideLoading()
            }
            // Only RxResponse results are inspected. For example, a response with subCode "000014"
            // triggers the login jump and clears user info, and onSuccess is not called. Any other
            // subCode, or a value that is not an RxResponse, is passed through.
            if (t is RxResponse<*>) {
                if (t.subCode == "000014") {
                    NavHelper.jumpLoginActivity()
                    UserHelper.clearUserInfo()
                } else {
                    onSuccess(t)
                }
            } else {
                onSuccess(t)
            }
        }
    }
    // Returning the observer lets the caller dispose this one request.
    observable.subscribe(observer)
    return observer
}


inline fun <reified R : Any,V : IBaseView> Observable<R>.subscribesWithPresenterWithCache(
    presenter: ImplBasePresenter<V>,
    autoHideLoading: Boolean = true,
    isNeedCache: Boolean = true,
    crossinline onError: (RxException) -> Unit = {},
    crossinline onSuccess: (R?, Boolean) -> Unit = { _, _ -> }
): BaseSubscriber<R> {

    // With isNeedCache false the original observable is used unchanged, so onSuccess only ever
    // receives false as its flag.
    var request = if (isNeedCache) {
        Observable.create<R> { emitter ->
            //告知外界的订阅
            val cacheSubscriber = object : DisposableObserver<R>() {
                override fun onNext(t: R) {
                    if (autoHideLoading) {
                        presenter.view.p2vHideLoading()
                    }
                    // Cached values reach onSuccess with true, straight from the cache listener.
                    // They skip the subCode check and lifecycle binding that network results go
                    // through.
                    onSuccess(t, true)

                }

                // Cache failures are ignored, so only the network stream can end or fail the
                // wrapped observable.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            }

            //主动进行网络请求
            val netInterceptObserver = object : DisposableObserver<R>() {
                // Network items, errors and completion are relayed to the emitter. The
                // doOnSubscribe step hands the upstream disposable to the emitter, so disposing
                // the wrapper cancels the inner subscription.
                override fun onNext(t: R) {
                    //发送给外界
                    emitter?.onNext(t)
                }

                override fun onError(e: Throwable) {
                    emitter?.onError(e)
                }

                override fun onComplete() {
                    emitter?.onComplete()
                }
            }

            //主动，同时发生网络请求以及监听
            compose(StlCacheManager.bindTransformerByType(cacheSubscriber, object : TypeToken<R>() {}.type))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(netInterceptObserver)

        }
    } else {
        this
    }


    // The same lifecycle binding as the plain version is applied to the wrapper, so disposal
    // reaches the inner subscription through the emitter.
    val observable = (request.compose(presenter.bindTransformer()).to(presenter.bindLifecycle())) as ObservableSubscribeProxy<R>
    val observer = object : BaseSubscriber<R>() {
        override fun onError(e: RxException) {
            if (autoHideLoading) {
                presenter.view.p2vHideLoading()
            }

            presenter.view.p2vShowToast(e.message)
            onError(e)
        }

        override fun onSuccess(t: R) {
            if (autoHideLoading) {
                presenter.view.p2vHideLoading()
            }
            if (t is RxResponse<*>) {
                if (t.subCode == "000014") {
                    NavHelper.jumpLoginActivity()
                    UserHelper.clearUserInfo()
                } else {
                    // Network results report false, which lets the caller tell them apart from
                    // cached ones.
                    onSuccess(t, false)
                }
            } else {
                onSuccess(t, false)
            }
        }
    }
    observable.subscribe(observer)
    return observer
}


/**
 * Here the cache listener is also the subscriber and forwards errors and completion. Whatever the
 * transformer passes to the listener and the network stream therefore both end in one emitter.
 * type replaces R's TypeToken when the caller needs a different cache key type.
 */
inline fun <reified R : Any> Observable<R>.cacheThenRequest(type: Type? = null): Observable<R> = Observable.create<R> { emitter ->
    //告知外界的订阅
    val cacheSubscriber = object : DisposableObserver<R>() {

        override fun onNext(t: R) {
            emitter.onNext(t)
        }

        override fun onError(e: Throwable) {
           emitter.onError(e)
        }

        override fun onComplete() {
            emitter.onComplete()
        }
    }
    // The anonymous TypeToken subclass captures R's full generic type at the call site; this works
    // only because R is reified.
    val cacheType = type ?: object : TypeToken<R>() {}.type
    compose(StlCacheManager.bindTransformerByType(cacheSubscriber, cacheType))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { emitter.setDisposable(it) }
        .subscribe(cacheSubscriber)
}

/**
 * No wrapper is built here: the transformer is applied directly and cached values go only to
 * cacheData, with cache errors and completion dropped.
 */
inline fun <reified R : Any> Observable<R>.cacheThenRequest(crossinline cacheData: (R) -> Unit): Observable<R> {
    //告知外界的订阅
    val cacheSubscriber = object : DisposableObserver<R>() {
        override fun onNext(t: R) {
            cacheData(t)
        }

        override fun onError(e: Throwable) {}
        override fun onComplete() {}
    }
    return this.compose(StlCacheManager.bindTransformerByType(cacheSubscriber, object : TypeToken<R>() {}.type))
}

/**
 * The same observer is handed to the cache transformer and subscribed to the result, so the
 * emitter receives whatever reaches it in either role. With isNeedCache false the source is
 * returned untouched.
 */
inline fun <reified R : Any> Observable<R>.cacheThenRequest(isNeedCache: Boolean): Observable<R> {
    return if (isNeedCache) {
        Observable.create<R> { emitter ->
            //主动进行网络请求
            val netInterceptObserver = object : DisposableObserver<R>() {
                override fun onNext(t: R) {
                    //发送给外界
                    emitter?.onNext(t)
                }

                override fun onError(e: Throwable) {
                    emitter?.onError(e)
                }

                override fun onComplete() {
                    emitter?.onComplete()
                }
            }

            //主动，同时发生网络请求以及监听
            compose(StlCacheManager.bindTransformerByType(netInterceptObserver, object : TypeToken<R>() {}.type))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(netInterceptObserver)
        }

    } else {
        this
    }
}

/**
 * cacheData receives cached values outside the returned stream. The network result, including its
 * error, flows through the returned observable.
 */
inline fun <reified R : Any> Observable<R>.cacheThenRequestWithError(isNeedCache: Boolean = true, crossinline cacheData: (R) -> Unit): Observable<R> {
    return if (isNeedCache) {
        Observable.create<R> { emitter ->
            //告知外界的订阅
            val cacheSubscriber = object : DisposableObserver<R>() {
                override fun onNext(t: R) {
                    cacheData(t)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            }

            //主动进行网络请求
            val netInterceptObserver = object : DisposableObserver<R>() {
                override fun onNext(t: R) {
                    //发送给外界
                    emitter?.onNext(t)
                }

                override fun onError(e: Throwable) {
                    emitter?.onError(e)
                }

                override fun onComplete() {
                    emitter?.onComplete()
                }
            }

            //主动，同时发生网络请求以及监听
            compose(StlCacheManager.bindTransformerByType(cacheSubscriber, object : TypeToken<R>() {}.type))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(netInterceptObserver)
        }

    } else {
        this
    }

}

/**
 * Cached values are emitted into the same stream as network values, so subscribers cannot tell
 * them apart. Only network errors and completion end the stream.
 */
inline fun <reified R : Any> Observable<R>.cacheThenRequestWithError(isNeedCache: Boolean = true): Observable<R> {
    return if (isNeedCache) {
        Observable.create<R> { emitter ->
            //告知外界的订阅
            val cacheSubscriber = object : DisposableObserver<R>() {
                override fun onNext(t: R) {
                    //发送给外界
                    emitter?.onNext(t)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            }

            //主动进行网络请求
            val netInterceptObserver = object : DisposableObserver<R>() {
                override fun onNext(t: R) {
                    //发送给外界
                    emitter?.onNext(t)
                }

                override fun onError(e: Throwable) {
                    emitter?.onError(e)
                }

                override fun onComplete() {
                    emitter?.onComplete()
                }
            }

            //主动，同时发生网络请求以及监听
            compose(StlCacheManager.bindTransformerByType(cacheSubscriber, object : TypeToken<R>() {}.type))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(netInterceptObserver)
        }

    } else {
        this
    }

}
