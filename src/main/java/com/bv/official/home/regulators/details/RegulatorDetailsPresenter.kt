/*
 * Drives a screen that shows one regulator's details and a paged list of brokers under it.
 * v2pInitParam stores the query fields that loadData reads later, so it has to run before the list
 * loads. v2pQueryRegulatory, and loadData when caching is asked for, wrap the model's request in
 * an Observable. That Observable hands an extra observer to StlCacheManager and forwards the
 * request's events to a lifecycle-bound BaseSubscriber. The two cache flags are set inside those
 * extra observers and decide whether a later failure replaces the content with a retry page.
 * Paging state lives in ImplListPresenter, and the p2v overrides at the end forward list outcomes
 * to the view.
 */
package com.bv.official.home.regulators.details

import com.bv.official.business.api.bean.home.RegulatorBrokerBean
import com.bv.official.business.api.bean.home.RegulatorDetailsBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.base.mvp.getRequireView
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.home.R
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import com.galvenia.common.utils.BLStringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.observers.DisposableObserver

class RegulatorDetailsPresenter : ImplListPresenter<Any?, RegulatorDetailsContract.View>(), RegulatorDetailsContract.Presenter {

    /**
     * 数据模型处理层
     */
    private val model = RegulatorDetailsModel()

    /**
     * 查询字段
     */
    private var regulatorId = 0L

    /**
     * 查询字段
     */
    private var regulatorName = ""

    /**
     * 查询字段
     */
    private var sortType = 0

    /**
     * 是否缓存了监管信息
     */
    private var hasRegulatoryCache = false

    /**
     * 是否缓存了券商信息
     */
    private var hasBrokerCache = false

    /**
     * Only stores the values; regulatorName and sortType are read by every later loadData call, so
     * a call before this one queries an empty name with sort type 0.
     */
    override fun v2pInitParam(regulatorId: Long, regulatorName: String, sortType: Int) {
        this.regulatorId = regulatorId
        this.regulatorName = regulatorName
        this.sortType = sortType
    }

    /**
     * Shows the loading view first, then builds the request Observable once, so the same instance
     * is both given to the cache transformer and subscribed inside the emitter.
     */
    override fun v2pQueryRegulatory(regulatorId: Long, regulatorName: String) {
        /*请求接口*/
        getRequireView<RegulatorDetailsContract.View>().p2vGetStatusController().showLoadingView()
        val regulatoryRequest = model.p2mQueryRegulatory(regulatorId, regulatorName)
        // The emitter bridges the inner chain to the outer subscriber: each event of the
        // transformed request is re-emitted, so onSuccess and onError below see exactly what the
        // request produced.
        Observable.create(object : ObservableOnSubscribe<Any> {
            override fun subscribe(emitter: ObservableEmitter<Any>) {
                /*回调显示*/
                object : DisposableObserver<Any>() {
                    override fun onNext(t: Any) {
                        getView().p2vHideLoading()
                        t as RxResponse<RegulatorDetailsBean>
                        if (t.isSubCodeSuccess) {
                            val requireView = getRequireView<RegulatorDetailsContract.View>()
                            /*空内容按空对象解析*/
                            val json = (t.bodyMessage ?: "").let { if (it.isBlank() || it.lowercase() == "null") "{}" else it }
                            requireView.p2vShowRegulatorDetails(BvGsonParse.getGSON().fromJson<RegulatorDetailsBean>(json, object : TypeToken<RegulatorDetailsBean>() {}.type))
                            getRequireView<RegulatorDetailsContract.View>().p2vGetStatusController().showNormalView()
                            /*标记已有缓存*/
                            hasRegulatoryCache = true
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                }.run {
                    /*写入上下游*/
                    regulatoryRequest.compose(StlCacheManager.bindTransformerByType(this, object : TypeToken<RxResponse<RegulatorDetailsBean>>() {}.type))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { emitter.setDisposable(it) }
                            .subscribe(object : DisposableObserver<Any>() {
                                // Each forwarding callback passes its event straight to the
                                // emitter; because doOnSubscribe registered the inner disposable
                                // on the emitter, disposing the outer chain through the lifecycle
                                // binding also disposes this subscription.
                                override fun onNext(t: Any) {
                                    emitter.onNext(t)
                                }

                                override fun onError(e: Throwable) {
                                    emitter.onError(e)
                                }

                                override fun onComplete() {
                                    emitter.onComplete()
                                }
                            })
                }
            }
        }).compose(bindTransformer()).to(bindLifecycle()).subscribe(object : BaseSubscriber<Any>() {
            // A failed request always toasts its message, but the retry page only replaces the
            // content when no cached details were drawn, so cached details stay on screen.
            override fun onError(e: RxException) {
                getView().p2vHideLoading()
                getView().p2vShowToast(e.message)
                /*有缓存时不显示重试页*/
                if (!hasRegulatoryCache) {
                    getRequireView<RegulatorDetailsContract.View>().p2vGetStatusController().showRetryView(e.message)
                }
            }

            override fun onSuccess(t: Any) {
                getView().p2vHideLoading()
                if (t is RxResponse<*>) {
                    t as RxResponse<RegulatorDetailsBean>
                    // The subcode check runs before the success check, so such a response is never
                    // rendered; instead the user is sent to login and the stored user info is
                    // cleared.
                    if ("000014" == t.subCode) {
                        /*强制登出或去登录*/
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else {
                        // Same parsing as the cache callback; on a failed subcode the message is
                        // always toasted, while the retry page appears only when no cached details
                        // are showing.
                        if (t.isSubCodeSuccess) {
                            val requireView = getRequireView<RegulatorDetailsContract.View>()
                            val json = (t.bodyMessage ?: "").let { if (it.isBlank() || it.lowercase() == "null") "{}" else it }
                            requireView.p2vShowRegulatorDetails(BvGsonParse.getGSON().fromJson<RegulatorDetailsBean>(json, object : TypeToken<RegulatorDetailsBean>() {}.type))
                            getRequireView<RegulatorDetailsContract.View>().p2vGetStatusController().showNormalView()
                            hasRegulatoryCache = true and hasRegulatoryCache
                        } else {
                            /*没有缓存处理*/
                            if (!hasRegulatoryCache) {
                                getRequireView<RegulatorDetailsContract.View>().p2vGetStatusController().showRetryView(t.message)
                            }
                            ToastUtils.show(t.message)
                        }
                    }
                } else {
                    // Applies the same success and failure steps as the branch above, but without
                    // the login subcode check.
                    t as RxResponse<RegulatorDetailsBean>
                    if (t.isSubCodeSuccess) {
                        val requireView = getRequireView<RegulatorDetailsContract.View>()
                        val json = (t.bodyMessage ?: "").let { if (it.isBlank() || it.lowercase() == "null") "{}" else it }
                        requireView.p2vShowRegulatorDetails(BvGsonParse.getGSON().fromJson<RegulatorDetailsBean>(json, object : TypeToken<RegulatorDetailsBean>() {}.type))
                        getRequireView<RegulatorDetailsContract.View>().p2vGetStatusController().showNormalView()
                        hasRegulatoryCache = true and hasRegulatoryCache
                    } else {
                        /*没有缓存处理*/
                        if (!hasRegulatoryCache) {
                            getRequireView<RegulatorDetailsContract.View>().p2vGetStatusController().showRetryView(t.message)
                        }
                        ToastUtils.show(t.message)
                    }
                }
            }

        })
    }

    /**
     * Requests one page for regulatorName, sortType and the inherited current page, so
     * v2pInitParam must have run first; with isNeedCache false the plain request is subscribed
     * directly and no cache observer is involved.
     */
    override fun loadData(isNeedCache: Boolean) {
        val brokerListRequest = model.p2mLoadRegulatorBrokerList(regulatorName, sortType, current)
        // The unchecked cast lets the cached and uncached paths share one Observable<Any> variable
        // for the single subscription below.
        @Suppress("UNCHECKED_CAST")
        var observable = brokerListRequest as Observable<Any>
        /*需要缓存时先读缓存再请求*/
        if (isNeedCache) {
            observable = Observable.create(object : ObservableOnSubscribe<Any> {
                override fun subscribe(emitter: ObservableEmitter<Any>) {
                    /*回调显示*/
                    object : DisposableObserver<Any>() {
                        /**
                         * Cache observer for the list: it is the only caller that passes true to
                         * dealSuccessData, and it sets hasBrokerCache only for a non-empty page,
                         * so an empty cached page still lets a later failure reach dealErrorData
                         * with false.
                         */
                        override fun onNext(t: Any) {
                            getView().p2vHideLoading()
                            t as RxResponse<RxPageNormal<RegulatorBrokerBean>>
                            if (t.isSubCodeSuccess) {
                                /*空内容按空对象解析*/
                                val json = (t.bodyMessage ?: "").let { if (it.isBlank() || it.lowercase() == "null") "{}" else it }
                                // A "{}" body, or a page whose data is null, yields an empty list,
                                // so dealSuccessData always receives a list and never null.
                                val list = BvGsonParse.getGSON().fromJson<RxPageNormal<RegulatorBrokerBean>>(json, object : TypeToken<RxPageNormal<RegulatorBrokerBean>>() {}.type).data ?: listOf()
                                dealSuccessData(list, true)
                                /*标记已有缓存*/
                                if (list.isNotEmpty()) {
                                    hasBrokerCache = true
                                }
                            }
                        }

                        override fun onError(e: Throwable) {

                        }

                        override fun onComplete() {

                        }
                    }.run {
                        /*写入上下游*/
                        brokerListRequest.compose(StlCacheManager.bindTransformerByType(this, object : TypeToken<RxResponse<RxPageNormal<RegulatorBrokerBean>>>() {}.type))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { emitter.setDisposable(it) }
                                .subscribe(object : DisposableObserver<Any>() {
                                    override fun onNext(t: Any) {
                                        emitter.onNext(t)
                                    }

                                    override fun onError(e: Throwable) {
                                        emitter.onError(e)
                                    }

                                    override fun onComplete() {
                                        emitter.onComplete()
                                    }
                                })
                    }
                }
            })
        }
        // Both paths end here; bindTransformer and bindLifecycle from the base presenter wrap the
        // chain before the BaseSubscriber receives the final result.
        observable
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                // Toasts first, then hands the exception to dealErrorData together with whether a
                // non-empty cached page was already delivered.
                override fun onError(e: RxException) {
                    getView().p2vHideLoading()
                    getView().p2vShowToast(e.message)
                    dealErrorData(e, hasBrokerCache)
                }

                override fun onSuccess(t: Any) {
                    getView().p2vHideLoading()
                    if (t is RxResponse<*>) {
                        t as RxResponse<RxPageNormal<RegulatorBrokerBean>>
                        // As in v2pQueryRegulatory, this subcode skips all list handling, so
                        // neither dealSuccessData nor dealErrorData is called and only the loading
                        // indicator is hidden.
                        if ("000014" == t.subCode) {
                            /*强制登出或去登录*/
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else {
                            if (t.isSubCodeSuccess) {
                                val json = (t.bodyMessage ?: "").let { if (it.isBlank() || it.lowercase() == "null") "{}" else it }
                                val list = BvGsonParse.getGSON().fromJson<RxPageNormal<RegulatorBrokerBean>>(json, object : TypeToken<RxPageNormal<RegulatorBrokerBean>>() {}.type).data
                                        ?: listOf()
                                // Network results pass false as the second argument, unlike the
                                // cache callback.
                                dealSuccessData(list, false)
                                if (list.isNotEmpty()) {
                                    hasBrokerCache = false or hasBrokerCache
                                }
                            } else {
                                // A failed subcode carries no exception, so null goes to
                                // dealErrorData along with the cache flag.
                                dealErrorData(null, hasBrokerCache)
                            }
                        }
                    } else {
                        // Same success and failure handling as above, without the login subcode
                        // check.
                        t as RxResponse<RxPageNormal<RegulatorBrokerBean>>
                        if (t.isSubCodeSuccess) {
                            val json = (t.bodyMessage ?: "").let { if (it.isBlank() || it.lowercase() == "null") "{}" else it }
                            val list = BvGsonParse.getGSON().fromJson<RxPageNormal<RegulatorBrokerBean>>(json, object : TypeToken<RxPageNormal<RegulatorBrokerBean>>() {}.type).data
                                    ?: listOf()
                            dealSuccessData(list, false)
                            if (list.isNotEmpty()) {
                                hasBrokerCache = false or hasBrokerCache
                            }
                        } else {
                            dealErrorData(null, hasBrokerCache)
                        }
                    }
                }
            })
    }

    /**
     * Builds a full page from the template: title fills both the title tag and the h1 heading, and
     * content is placed after the heading as markup. The inline style pads the body 16px on each
     * side, breaks long words and sizes images to 95% width. trimIndent removes the shared leading
     * indentation of the literal.
     */
    override fun v2pGenerateHtml(title: String, content: String): String {
        return """
            <!DOCTYPE html>
            <html>
            	<head>
            		<title>$title</title>
            		<meta name="viewport" content="width=device-width,initial-scale=1.0,user-scalable=no">
            		<meta charset="utf-8">
            		<style>
            			body {  
                                font-size: 16px; 
                                margin: 0; 
                                padding: 0 16px;
                                line-height: 1.25;
                                word-wrap:break-word;
                                word-break:break-word;
                              }
            			h1 { font-size: 21px; } 
                        img { width :95%; }
            		</style>
            	</head>
            	<body>
            		<h1>
            			$title
            		</h1>
                    $content
            	</body>
            </html>
        """.trimIndent()
    }

    /**
     * These p2v overrides are the list base's output hooks; refresh outcomes go to the broker
     * section of the view rather than to the page-wide status controller used for the details.
     */
    override fun p2vRefreshEmpty() {
        getRequireView<RegulatorDetailsContract.View>().p2vShowBrokerRefreshEmpty()
    }

    override fun p2vRefreshError(message: String?) {
        getRequireView<RegulatorDetailsContract.View>().p2vShowBrokerRefreshError(message)
    }

    /**
     * Casts the untyped list back to RegulatorBrokerBean, which matches what loadData parses and
     * passes to dealSuccessData.
     */
    override fun p2vShowList(refresh: Boolean, dataList: List<*>) {
        getRequireView<RegulatorDetailsContract.View>().p2vShowBrokerList(refresh, dataList as List<RegulatorBrokerBean>)
    }

    override fun p2vFinishLoadingUi() {
        getRequireView<RegulatorDetailsContract.View>().p2vLoadFinish()
    }

    /**
     * Load-more outcomes only toast: an empty next page shows the end-of-list string, and a failed
     * one shows the network string.
     */
    override fun p2vLoadMoreEmpty() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    override fun p2vLoadMoreFail() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_net_data))
    }

}
