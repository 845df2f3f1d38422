/*
 * Presenter for the news details screen: it loads an article and then its related list, and
 * forwards each result to the view. Both requests use the same chain. The model's observable goes
 * through StlCacheManager.bindTransformerByType, which is given an inner observer, and is then
 * wrapped in Observable.create so the base presenter's bindTransformer and bindLifecycle apply.
 * Results that reach the inner observer record cacheMd5 and hasCache. Results that reach the outer
 * BaseSubscriber compare against cacheMd5 and handle the session sub-code and errors. A successful
 * details result from either observer starts v2pGetNewsRelatedList with the article's typeId.
 */
package com.bv.official.home.news

import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.business.api.bean.home.HomeNewsDetailsBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.utils.orZero
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import com.galvenia.common.utils.BLEncryptUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * desc: 资讯详情 Presenter
 */
class NewsDetailsPresenter : ImplBasePresenter<NewsDetailsContract.View>(), NewsDetailsContract.Presenter {
    /**
     * Supplies the request observables. They are only subscribed through the cache transformer
     * chain inside the v2p methods.
     */
    private val model = NewsDetailsModel()

    /**
     * Digest of the content of the last details bean seen by the inner observer. The outer
     * subscriber compares against it to fill isContentSameWidthCache.
     */
    private var cacheMd5 = ""

    /**
     * Becomes true only when the inner observer shows a successful details result, and nothing
     * here sets it back to false. The outer onError reads it to decide whether to show the failure
     * state.
     */
    private var hasCache = false

    /**
     * 获取详情数据
     */
    override fun v2pGetNewsDetails(newsId: String) {
        // Each call builds a fresh request and subscription. Several calls share cacheMd5 and
        // hasCache, so the last writer wins.
        val observable = model.p2mGetNewsDetails(newsId = newsId)

        // The inner subscription is wrapped as an emitter source so that the lifecycle and
        // scheduling transformers wrap the whole chain.
        Observable.create<Any> { emitter ->
            observable.compose(StlCacheManager.bindTransformerByType(object : DisposableObserver<Any>() {
                override fun onNext(t: Any) {
                    view.p2vHideLoading()
                    val response = t as RxResponse<HomeNewsDetailsBean>
                    if (response.isSubCodeSuccess) {
                        val detailsBean = BvGsonParse.fromJson<HomeNewsDetailsBean>(response.bodyMessage.orEmpty())
                        // The digest is stored before the view is updated, so a later outer
                        // response can be compared with what is on screen.
                        cacheMd5 = BLEncryptUtils.getMd5(detailsBean.content)
                        // 请求相关推荐数据
                        v2pGetNewsRelatedList(newsId = newsId, typeId = detailsBean.typeId.orZero())
                        // 返回资讯详情数据数据
                        view.p2vShowNewsDetails(bean = detailsBean, isContentSameWidthCache = false)
                        hasCache = true
                    }
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}
            }, object : TypeToken<RxResponse<HomeNewsDetailsBean>>() {}.type))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { emitter.setDisposable(it) }
                    .subscribe(object : DisposableObserver<Any>() {
                        override fun onNext(t: Any) {
                            emitter.onNext(t)
                        }

                        override fun onError(t: Throwable) {
                            emitter.onError(t)
                        }

                        override fun onComplete() {
                            emitter.onComplete()
                        }
                    })
        }.compose(bindTransformer<Any>()).to(bindLifecycle<Any>())
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        view.p2vHideLoading()
                        // 跳转登录并清除用户信息
                        if (t is RxResponse<*> && t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        val response = t as RxResponse<HomeNewsDetailsBean>
                        if (response.isSubCodeSuccess) {
                            val detailsBean = BvGsonParse.fromJson<HomeNewsDetailsBean>(response.bodyMessage.orEmpty())
                            // Example: if the inner observer showed content X and this response
                            // also carries X, isSame is true. If the inner observer never fired,
                            // cacheMd5 still holds its initial value. The related list is
                            // requested again below, so it runs twice when both observers succeed.
                            val isSame = cacheMd5 == BLEncryptUtils.getMd5(detailsBean.content)
                            // 请求相关推荐数据
                            v2pGetNewsRelatedList(newsId = newsId, typeId = detailsBean.typeId.orZero())
                            // 返回资讯详情数据数据
                            view.p2vShowNewsDetails(bean = detailsBean, isContentSameWidthCache = isSame)
                            hasCache = if (!hasCache) false else true
                        } else {
                            // Only the outer path reports a non-success sub-code; the inner
                            // observer ignores it silently.
                            view.p2vShowNewsDetailsFail(message = response.message)
                        }
                    }

                    override fun onError(e: RxException) {
                        view.p2vHideLoading()
                        view.p2vShowToast(e.message)
                        // The failure state is skipped when the inner observer already displayed
                        // details, so a failed second load leaves the shown article in place with
                        // only a toast.
                        if (!hasCache) {
                            view.p2vShowNewsDetailsFail(message = e.message)
                        }
                    }
                })
    }

    /**
     * 获取详情推荐数据
     *
     * @param newsId 资讯 ID
     * @param typeId 资讯类型 ID
     */
    override fun v2pGetNewsRelatedList(newsId: String, typeId: String) {
        // Called by v2pGetNewsDetails after each successful details result, and possibly twice per
        // details load. Each call replaces the list in the view.
        val observable = model.p2mGetNewsRelatedList(newsId = newsId, typeId = typeId)

        Observable.create<Any> { emitter ->
            observable.compose(StlCacheManager.bindTransformerByType(object : DisposableObserver<Any>() {
                override fun onNext(t: Any) {
                    view.p2vHideLoading()
                    // This mirrors the details inner observer but keeps no digest or flag, so
                    // nothing compares the two related-list results.
                    val response = t as RxResponse<RxPageNormal<BrokerNewsBean>>
                    if (response.isSubCodeSuccess) {
                        val rxPageNormal = BvGsonParse.fromJson<RxPageNormal<BrokerNewsBean>>(response.bodyMessage.orEmpty())
                        // 返回资讯详情推荐数据
                        view.p2vShowNewsRelatedList(list = rxPageNormal.data.orEmpty())
                    }
                }

                override fun onComplete() {}

                override fun onError(t: Throwable) {}
            }, object : TypeToken<RxResponse<RxPageNormal<BrokerNewsBean>>>() {}.type))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { emitter.setDisposable(it) }
                    .subscribe(object : DisposableObserver<Any>() {
                        override fun onNext(t: Any) {
                            emitter.onNext(t)
                        }

                        override fun onError(t: Throwable) {
                            emitter.onError(t)
                        }

                        override fun onComplete() {
                            emitter.onComplete()
                        }
                    })
        }.compose(bindTransformer<Any>()).to(bindLifecycle<Any>())
                .subscribe(object : BaseSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        view.p2vHideLoading()
                        // 跳转登录并清除用户信息
                        if (t is RxResponse<*> && t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        val response = t as RxResponse<RxPageNormal<BrokerNewsBean>>
                        if (response.isSubCodeSuccess) {
                            val rxPageNormal = BvGsonParse.fromJson<RxPageNormal<BrokerNewsBean>>(response.bodyMessage.orEmpty())
                            // 返回资讯详情推荐数据
                            view.p2vShowNewsRelatedList(list = rxPageNormal.data.orEmpty())
                        }
                    }

                    // Unlike details, a related-list error never shows a failure state; it only
                    // hides loading and shows a toast.
                    override fun onError(e: RxException) {
                        view.p2vHideLoading()
                        view.p2vShowToast(e.message)
                    }
                })
    }
}
