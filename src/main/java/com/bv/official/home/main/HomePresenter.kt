/*
 * Drives the home screen: for news pages, the right-hand index, banners, the broker country and
 * the advert, it requests data through HomeModel, parses each response body from JSON with
 * BvGsonParse.GSON and hands the result to the view. News, right-index and banner requests go
 * through cacheByType, so a cache observer and the main subscriber can each push the same kind of
 * response to the view. News page 1 and the right index can also first show data already held in
 * HomeDataHelper. In each method's main subscriber, a sub-code of 000014 sends the user to login
 * and clears user info instead of updating the view. The country found by
 * v2pQuerySupportBrokerCountryByIp is kept in supportBrokerCountry, which v2pFifthNewsVisible
 * needs before it can show its recommend UI.
 */
package com.bv.official.home.main

import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.bean.home.AdvertBean
import com.bv.official.business.api.bean.home.BannerBean
import com.bv.official.business.api.bean.home.HomeNewsBean
import com.bv.official.business.api.bean.right.RightHomeIndexBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.HomeDataHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.cache.StlCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver
import java.lang.reflect.Type

/**
 * The presenter's state is the model, the first-call flag for news and the last parsed broker
 * country. No method here resets isFirstCall, so once a news list is delivered it stays false for
 * the presenter's life.
 */
class HomePresenter : ImplBasePresenter<HomeContract.View>(), HomeContract.Presenter {

    /**
     * Each v2p method builds one fresh request from this model and subscribes to it, so calling a
     * method twice starts two requests.
     */
    private val model = HomeModel()

    /**
     * Passed to p2vNewsList as its third argument and set false right after each delivery. Only
     * the first list handed over carries true, whether it comes from HomeDataHelper, the cache
     * observer or the network.
     */
    private var isFirstCall = true

    /**
     * Stays null until v2pQuerySupportBrokerCountryByIp parses a response. While it is null,
     * v2pFifthNewsVisible shows nothing.
     */
    var supportBrokerCountry: CommonCountryBean? = null

    /**
     * Loads one news page. With index 1 and preloaded data, that data is shown at once and the
     * request still runs. The view can therefore get the list up to three times: preload, the
     * cache observer when isNeedCache is true, then the network. Each delivery passes the items
     * (an empty list when data is null), a flag computed from the page size, and isFirstCall.
     */
    override fun v2pGetNewsList(index: Int, isNeedCache: Boolean) {
        // Only page 1 uses the preload; for index 2, say, the method goes straight to the request.
        if (index == 1 && HomeDataHelper.homeNewsData != null) {
            val newsGsonString = HomeDataHelper.homeNewsData!!.bodyMessage
                .let {
                    // Turns a blank body, or the text null in any case such as NULL, into {}.
                    // fromJson then parses an empty page object instead of returning none, and
                    // newsPage.data falls back to an empty list.
                    if (it.isNullOrBlank() || it.lowercase() == "null") {
                        "{}"
                    } else it
                }
            // The TypeToken keeps the generic HomeNewsBean type, so Gson builds the page's items
            // as HomeNewsBean rather than as plain maps.
            val newsPage = BvGsonParse.GSON.fromJson<RxPageNormal<HomeNewsBean>>(
                newsGsonString,
                object : TypeToken<RxPageNormal<HomeNewsBean>>() {}.type
            )

            // Example: a page with size 12 gives true as the second argument, and one with size 20
            // gives false. The comparison reads the size field, not the length of data.
            view.p2vNewsList(
                newsPage.data ?: listOf(),
                newsPage.size < 20,
                isFirstCall
            )

            isFirstCall = false
        }

        // With isNeedCache, the request is wrapped by cacheByType, and the observer below parses
        // what it is given with the same steps as the network path. Without it, the raw model
        // Observable is used and only the subscriber further down runs.
        val request = if (isNeedCache) {
            model.p2mGetNewsList(index).cacheByType(object :
                DisposableObserver<Any>() {
                // Unlike the main subscriber, this observer does not check sub-code 000014 and
                // drops any non-success response without a toast. Its onError and onComplete do
                // nothing.
                override fun onNext(t: Any) {
                    view.p2vHideLoading()
                    // The TypeToken passed after this observer names
                    // RxResponse<RxPageNormal<HomeNewsBean>> as the type cacheByType hands to the
                    // cache transformer.
                    val response = t as RxResponse<*>
                    if (response.isSubCodeSuccess) {
                        val gsonString =
                            response.bodyMessage.let {
                                if (it.isNullOrBlank() || it.lowercase() == "null") {
                                    "{}"
                                } else it
                            }
                        val newsPage = BvGsonParse.GSON.fromJson<RxPageNormal<HomeNewsBean>>(
                            gsonString,
                            object : TypeToken<RxPageNormal<HomeNewsBean>>() {}.type
                        )
                        view.p2vNewsList(
                            newsPage.data ?: listOf(),
                            newsPage.size < 20,
                            isFirstCall
                        )

                        isFirstCall = false
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            }, object : TypeToken<RxResponse<RxPageNormal<HomeNewsBean>>>() {}.type)
        } else model.p2mGetNewsList(index)

        // Both transformers come from ImplBasePresenter. Every request in this class passes
        // through them in this order before its subscriber is attached.
        request.compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                // On a failed request, the view has loading hidden, gets the message as a toast,
                // then gets p2vNewsError, in that order.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    view.p2vNewsError()
                }

                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()

                    var requestData: String
                    if (t is RxResponse<*>) {
                        // Checked before isSubCodeSuccess. This code sends the user to the login
                        // screen and clears user info, and nothing is passed to the view, so the
                        // list stays as it was.
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (t.isSubCodeSuccess) {
                            requestData =
                                t.bodyMessage.let {
                                    if (it.isNullOrBlank() || it.lowercase() == "null") {
                                        "{}"
                                    } else it
                                }
                            val newsPage = BvGsonParse.GSON.fromJson<RxPageNormal<HomeNewsBean>>(
                                requestData,
                                object : TypeToken<RxPageNormal<HomeNewsBean>>() {}.type
                            )

                            view.p2vNewsList(
                                newsPage.data ?: listOf(),
                                newsPage.size < 20,
                                isFirstCall
                            )

                            isFirstCall = false
                        } else {
                            // Any other non-success sub-code sets the error state and shows the
                            // response message through ToastUtils rather than through the view's
                            // toast.
                            view.p2vNewsError()
                            ToastUtils.show(t.message)
                        }
                    } else {
                        t as RxResponse<*>
                        if (t.isSubCodeSuccess) {
                            requestData =
                                t.bodyMessage.let {
                                    if (it.isNullOrBlank() || it.lowercase() == "null") {
                                        "{}"
                                    } else it
                                }
                            val newsPage = BvGsonParse.GSON.fromJson<RxPageNormal<HomeNewsBean>>(
                                requestData,
                                object : TypeToken<RxPageNormal<HomeNewsBean>>() {}.type
                            )

                            view.p2vNewsList(
                                newsPage.data ?: listOf(),
                                newsPage.size < 20,
                                isFirstCall
                            )

                            isFirstCall = false
                        } else {
                            view.p2vNewsError()
                            ToastUtils.show(t.message)
                        }
                    }
                }
            })
    }

    /**
     * Shows the right-hand home index: first from HomeDataHelper.homeRightData when present, then
     * from the cache observer and the network. Each delivery sends the video list (empty when
     * null) and the question and complaint parts to the view. There is no page index or first-call
     * flag, so every delivery updates the view the same way.
     */
    override fun v2pQueryRightHome() {
        if (HomeDataHelper.homeRightData != null) {
            val rightGsonString = HomeDataHelper.homeRightData!!.bodyMessage
                .let {
                    if (it.isNullOrBlank() || it.lowercase() == "null") {
                        "{}"
                    } else it
                }
            // Parsed with the plain class because RightHomeIndexBean has no generic parameter.
            // After a {} body, video falls back to an empty list, and question and complain are
            // passed on as they are, unset ones included.
            val rightGson = BvGsonParse.GSON.fromJson(rightGsonString, RightHomeIndexBean::class.java)

            requireView.p2vShowRightVideo(rightGson.video ?: listOf())
            requireView.p2vShowQuestionComplaint(
                rightGson.question,
                rightGson.complain
            )
        }

        // Always goes through the cache, with no flag as in the news method; the decode type given
        // is RxResponse<RightHomeIndexBean>.
        model.p2mQueryRightHome()
            .cacheByType(object : DisposableObserver<Any>() {
                override fun onNext(t: Any) {
                    view.p2vHideLoading()
                    val response = t as RxResponse<*>
                    // Only a success response reaches the view here; any other is dropped without
                    // a toast.
                    if (response.isSubCodeSuccess) {
                        val gsonString =
                            response.bodyMessage.let {
                                if (it.isNullOrBlank() || it.lowercase() == "null") {
                                    "{}"
                                } else it
                            }
                        val rightHomeIndexBean = BvGsonParse.GSON.fromJson(gsonString, RightHomeIndexBean::class.java)

                        requireView.p2vShowRightVideo(rightHomeIndexBean.video ?: listOf())
                        requireView.p2vShowQuestionComplaint(
                            rightHomeIndexBean.question,
                            rightHomeIndexBean.complain
                        )
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            }, object : TypeToken<RxResponse<RightHomeIndexBean>>() {}.type)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                // A failure here shows a toast and prints the stack trace. Unlike news and
                // banners, it tells the view of no error state.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    e.printStackTrace()
                }

                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()

                    var requestData: String
                    val rightHomeIndexBean: RightHomeIndexBean
                    if (t is RxResponse<*>) {
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (t.isSubCodeSuccess) {
                            requestData =
                                t.bodyMessage.let {
                                    if (it.isNullOrBlank() || it.lowercase() == "null") {
                                        "{}"
                                    } else it
                                }
                            rightHomeIndexBean =
                                BvGsonParse.GSON.fromJson(requestData, RightHomeIndexBean::class.java)

                            requireView.p2vShowRightVideo(rightHomeIndexBean.video ?: listOf())
                            requireView.p2vShowQuestionComplaint(
                                rightHomeIndexBean.question,
                                rightHomeIndexBean.complain
                            )
                        } else {
                            // A non-success response only shows its message, so any earlier
                            // preload or cache result stays on screen.
                            ToastUtils.show(t.message)
                        }
                    } else {
                        t as RxResponse<*>
                        if (t.isSubCodeSuccess) {
                            requestData =
                                t.bodyMessage.let {
                                    if (it.isNullOrBlank() || it.lowercase() == "null") {
                                        "{}"
                                    } else it
                                }
                            rightHomeIndexBean =
                                BvGsonParse.GSON.fromJson(requestData, RightHomeIndexBean::class.java)
                            requireView.p2vShowRightVideo(rightHomeIndexBean.video ?: listOf())
                            requireView.p2vShowQuestionComplaint(
                                rightHomeIndexBean.question,
                                rightHomeIndexBean.complain
                            )
                        } else {
                            ToastUtils.show(t.message)
                        }
                    }
                }
            })
    }

    /**
     * Loads banners through the cache and the network and uses only the list under key 30101. The
     * view gets p2vGetBannerDataSuccess when that list has at least one item. It gets
     * p2vGetBannerDataFail when the key is missing, the list is empty, the sub-code is not a
     * success, or the request fails.
     */
    override fun v2pGetBannerData() {
        model.p2mGetBannerData()
            .cacheByType(object : DisposableObserver<Any>() {
                override fun onNext(t: Any) {
                    view.p2vHideLoading()
                    val response = t as RxResponse<*>
                    if (response.isSubCodeSuccess) {
                        val gsonString =
                            response.bodyMessage.let {
                                if (it.isNullOrBlank() || it.lowercase() == "null") {
                                    "{}"
                                } else it
                            }
                        // The body is a map from key to banner list. Example: a body with two
                        // items under 30101 reaches success with two banners, while {} parses to
                        // an empty map and ends in fail.
                        val bannerDataMap: Map<String, List<BannerBean>> = BvGsonParse.GSON.fromJson(
                            gsonString,
                            object : TypeToken<Map<String, List<BannerBean>>>() {}.type
                        )

                        // isNullOrEmpty covers both a missing key and an empty list, which is what
                        // makes the !! on the next line hold.
                        if (!bannerDataMap["30101"]
                                .isNullOrEmpty()
                        ) {
                            requireView.p2vGetBannerDataSuccess(bannerDataMap["30101"]!!)
                        } else {
                            requireView.p2vGetBannerDataFail()
                        }
                    } else {
                        requireView.p2vGetBannerDataFail()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            }, object : TypeToken<RxResponse<Map<String, List<BannerBean>>>>() {}.type)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    requireView.p2vGetBannerDataFail()
                }

                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()

                    var requestData: String
                    val bannerDataMap: Map<String, List<BannerBean>>
                    if (t is RxResponse<*>) {
                        // Here the 000014 branch calls neither success nor fail on the banner
                        // view, so the view may still be waiting for an outcome.
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (t.isSubCodeSuccess) {
                            requestData =
                                t.bodyMessage.let {
                                    if (it.isNullOrBlank() || it.lowercase() == "null") {
                                        "{}"
                                    } else it
                                }
                            bannerDataMap = BvGsonParse.GSON.fromJson(
                                requestData,
                                object : TypeToken<Map<String, List<BannerBean>>>() {}.type
                            )

                            if (!bannerDataMap["30101"]
                                    .isNullOrEmpty()
                            ) {
                                requireView.p2vGetBannerDataSuccess(bannerDataMap["30101"]!!)
                            } else {
                                requireView.p2vGetBannerDataFail()
                            }
                        } else {
                            requireView.p2vGetBannerDataFail()
                        }
                    } else {
                        t as RxResponse<*>
                        if (t.isSubCodeSuccess) {
                            requestData =
                                t.bodyMessage.let {
                                    if (it.isNullOrBlank() || it.lowercase() == "null") {
                                        "{}"
                                    } else it
                                }
                            bannerDataMap = BvGsonParse.GSON.fromJson(
                                requestData,
                                object : TypeToken<Map<String, List<BannerBean>>>() {}.type
                            )
                            if (!bannerDataMap["30101"]
                                    .isNullOrEmpty()
                            ) {
                                requireView.p2vGetBannerDataSuccess(bannerDataMap["30101"]!!)
                            } else {
                                requireView.p2vGetBannerDataFail()
                            }
                        } else {
                            requireView.p2vGetBannerDataFail()
                        }
                    }
                }
            })
    }

    /**
     * Shows the broker recommend UI only while the stored flag is true; it defaults to true and is
     * written false once the UI is shown, so later calls skip it. All three conditions must hold:
     * the stored flag, isVisible, and a country already set by v2pQuerySupportBrokerCountryByIp.
     */
    override fun v2pFifthNewsVisible(isVisible: Boolean) {
        if (BLSpUtils.getInstance().getDefFileBoolean("KEY_LOCATION_BROKER_RECOMMEND", true) && isVisible && supportBrokerCountry != null) {
            requireView.p2vShowRecommendUI(supportBrokerCountry!!)
            // Written only after showing. A call made while the country is null or isVisible is
            // false does not use up the one showing.
            BLSpUtils.getInstance().putBoolean("KEY_LOCATION_BROKER_RECOMMEND", false)
        }
    }

    /**
     * Fetches the country by IP without the cache, keeps it in supportBrokerCountry and posts it
     * on RxBus under EVENT_HOME_SUPPORT_BROKER_COUNTRY. Apart from hiding loading and, on failure,
     * a toast, nothing goes to the view.
     */
    override fun v2pQuerySupportBrokerCountryByIp() {
        model.p2mQuerySupportBrokerCountryByIp()
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }

                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()

                    var requestData: String
                    if (t is RxResponse<*>) {
                        // The login code stops here. Any other sub-code that is not a success also
                        // stops here, so only a success body is parsed as a country.
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        if (!t.isSubCodeSuccess) {
                            return
                        }
                        requestData =
                            t.bodyMessage.let {
                                if (it.isNullOrBlank() || it.lowercase() == "null") {
                                    "{}"
                                } else it
                            }
                        // Replaces any earlier value. A success body of {} still yields a non-null
                        // bean, so v2pFifthNewsVisible can then show the UI with it.
                        supportBrokerCountry = BvGsonParse.GSON.fromJson(
                            requestData,
                            object : TypeToken<CommonCountryBean>() {}.type
                        )

                        // The event carries the same bean object that the field now holds.
                        RxBus.getDefault()
                            .post(RxEvent().also {
                                it.dataSerializable = supportBrokerCountry
                            }, "EVENT_HOME_SUPPORT_BROKER_COUNTRY")
                    } else {
                        t as RxResponse<*>
                        requestData =
                            t.bodyMessage.let {
                                if (it.isNullOrBlank() || it.lowercase() == "null") {
                                    "{}"
                                } else it
                            }
                        supportBrokerCountry = BvGsonParse.GSON.fromJson(
                            requestData,
                            object : TypeToken<CommonCountryBean>() {}.type
                        )

                        RxBus.getDefault()
                            .post(RxEvent().also {
                                it.dataSerializable = supportBrokerCountry
                            }, "EVENT_HOME_SUPPORT_BROKER_COUNTRY")
                    }
                }
            })
    }

    /**
     * Fetches adverts without the cache and shows p2vShowAdvertDialog only when the response
     * succeeds and its map holds key 30102. Every other outcome, including the 000014 branch and a
     * missing key, returns before the dialog.
     */
    override fun v2pGetAdvData() {
        model.p2mGetAdvData()
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }

                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()

                    var requestData: String
                    val advData: AdvertBean
                    if (t is RxResponse<*>) {
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        } else if (t.isSubCodeSuccess) {
                            requestData =
                                t.bodyMessage.let {
                                    if (it.isNullOrBlank() || it.lowercase() == "null") {
                                        "{}"
                                    } else it
                                }
                            val advDataMap = BvGsonParse.GSON.fromJson<Map<String, AdvertBean>>(
                                requestData,
                                object : TypeToken<Map<String, AdvertBean>>() {}.type
                            )

                            // The elvis return leaves onSuccess early when the key is absent, so
                            // advData is read only once it is assigned. For example, a body of {}
                            // gives an empty map and no dialog.
                            advData = advDataMap["30102"] ?: return
                        } else {
                            return
                        }
                    } else {
                        t as RxResponse<*>
                        if (t.isSubCodeSuccess) {
                            requestData =
                                t.bodyMessage.let {
                                    if (it.isNullOrBlank() || it.lowercase() == "null") {
                                        "{}"
                                    } else it
                                }
                            val advDataMap = BvGsonParse.GSON.fromJson<Map<String, AdvertBean>>(
                                requestData,
                                object : TypeToken<Map<String, AdvertBean>>() {}.type
                            )
                            advData = advDataMap["30102"] ?: return
                        } else {
                            return
                        }
                    }

                    // Reached only from branches that assigned advData, which is why it can be a
                    // val declared above without a value.
                    view.p2vShowAdvertDialog(advData)
                }
            })
    }

    /**
     * Hands cached data of [cacheType] to [cacheObserver] and forwards the request's
     * own results on the main thread.
     */
    private fun Observable<*>.cacheByType(cacheObserver: DisposableObserver<Any>, cacheType: Type): Observable<Any> =
        Observable.create<Any> { emitter ->
            compose(StlCacheManager.bindTransformerByType(cacheObserver, cacheType))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(object : DisposableObserver<Any>() {
                    // Runs on the main thread because of observeOn. doOnSubscribe handed the inner
                    // subscription to the emitter, so disposing the outer Observable also stops
                    // this one and no later items are forwarded.
                    override fun onNext(t: Any) {
                        emitter.onNext(t)
                    }

                    // Errors pass through unchanged to the outer stream, where the v2p subscribers
                    // receive them in their onError. The cache observer's own empty onError is
                    // separate.
                    override fun onError(e: Throwable) {
                        emitter.onError(e)
                    }

                    // Completes the outer stream when the inner one does; an Observable.create
                    // emitter ignores any item sent after this.
                    override fun onComplete() {
                        emitter.onComplete()
                    }
                })
        }
}
