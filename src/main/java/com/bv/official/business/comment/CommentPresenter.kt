/*
 * Loads pages of comments for one target and hands them to the list base class, with an option to
 * show a cached page before the network result arrives. loadData picks the news or general query
 * from type, adds a cache transformer when asked, then subscribes through the base class's
 * transformer and lifecycle binding. Results go to dealSuccessData, and failures go to
 * dealErrorData together with hasCache. The p2v overrides forward list updates to the comment view
 * or show end-of-list and network toasts. Like and dislike toggles go to CommentHelper, split by
 * type in the same way as loading.
 */
package com.bv.official.business.comment

import android.annotation.SuppressLint
import com.bv.official.business.R
import com.bv.official.business.api.bean.comment.CommentBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.config.common.CommentType
import com.bv.official.business.helper.comment.CommentHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import com.galvenia.common.utils.BLStringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver

class CommentPresenter: ImplListPresenter<CommentBean, CommentContract.View>(), CommentContract.Presenter {

    /**
     * Sent as the first argument of both list queries. Set it before loadData, because each call
     * reads it again.
     */
    var targetId = 0L

    /**
     * Sent unchanged to both list queries.
     */
    var rootReviewId = 0L

    /**
     * Choosing the news query and the news like and dislike helpers only when it equals
     * CommentType.TYPE_NEWS; any other value is also passed into the general query.
     */
    var type = 0

    private val model = CommentModel()

    /**
     * Becomes true once a cached page with at least one comment is shown, and is passed to
     * dealErrorData so error handling knows cached content is on screen. Nothing in this class
     * sets it back to false.
     */
    var hasCache = false

    @SuppressLint("CheckResult")
    override fun loadData(isNeedCache: Boolean) {
        // current comes from the list base class and is sent with each request.
        val responseObservable = if (type == CommentType.TYPE_NEWS) {
            model.p2mQueryNewsCommentList(targetId, rootReviewId, current)
        } else {
            model.p2mQueryCommentList(targetId, rootReviewId, type, current)
        }
        // With cache enabled, the cached page is delivered first, then the network result is forwarded
        val requestObservable = if (isNeedCache) {
            // Bridges the cached stream into one observable. The cache observer below receives the
            // cached copy through the transformer, and the inner subscriber forwards every network
            // emission to this emitter. doOnSubscribe hands the inner disposable to the emitter,
            // so disposing the outer subscription also cancels the inner request.
            Observable.create<RxResponse<RxPageNormal<CommentBean>>> { emitter ->
                val cacheObserver = object : DisposableObserver<RxResponse<RxPageNormal<CommentBean>>>() {
                    override fun onNext(response: RxResponse<RxPageNormal<CommentBean>>) {
                        view.p2vHideLoading()
                        if (response.isSubCodeSuccess) {
                            val result = response.bodyMessage.convertResponse()
                            val commentList = result.data ?: emptyList()
                            // Passing true marks these items as cached data rather than a network
                            // page.
                            dealSuccessData(commentList, true)
                            if (commentList.isNotEmpty()) {
                                // Always evaluates to true.
                                hasCache = hasCache || true
                            }
                        }
                    }

                    // Cache failures are ignored; the network result or error still reaches the
                    // outer subscriber.
                    override fun onError(e: Throwable) = Unit

                    override fun onComplete() = Unit
                }
                responseObservable
                    .compose(StlCacheManager.bindTransformerByType(cacheObserver,
                        object : TypeToken<RxResponse<RxPageNormal<CommentBean>>>() {}.type))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { emitter.setDisposable(it) }
                    .subscribe(object : DisposableObserver<RxResponse<RxPageNormal<CommentBean>>>() {
                        override fun onNext(t: RxResponse<RxPageNormal<CommentBean>>) {
                            emitter.onNext(t)
                        }

                        override fun onError(e: Throwable) {
                            // tryOnError drops the error if the outer subscriber has already been
                            // disposed instead of raising it as undeliverable.
                            emitter.tryOnError(e)
                        }

                        override fun onComplete() {
                            emitter.onComplete()
                        }
                    })
            }
        } else {
            responseObservable
        }
        // Both branches share the same transformer, lifecycle binding and subscriber.
        requestObservable
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onError(rxException: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(rxException.message)
                    dealErrorData(rxException, hasCache)
                }

                override fun onSuccess(response: Any) {
                    view.p2vHideLoading()
                    if (response is RxResponse<*>) {
                        // 000014: the login is no longer valid, send the user back to login
                        if (response.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        }
                        else {
                            val rsp = response as (RxResponse<RxPageNormal<CommentBean>>)
                            if (rsp.isSubCodeSuccess) {
                                val result = rsp.bodyMessage.convertResponse()
                                val commentList = result.data ?: emptyList()
                                // Passing false marks this as a network page.
                                dealSuccessData(commentList, false)
                                if (commentList.isNotEmpty()) {
                                    // Or-ing with false leaves hasCache unchanged, so network data
                                    // never sets it.
                                    hasCache = hasCache || false
                                }
                            }
                            else {
                                // A response that is not a subCode success is handled as an error
                                // without an exception, using the current hasCache.
                                dealErrorData(hasCache = hasCache)
                            }
                        }
                    }
                    else {
                        val rsp = response as (RxResponse<RxPageNormal<CommentBean>>)
                        if (rsp.isSubCodeSuccess) {
                            val result = rsp.bodyMessage.convertResponse()
                            val answerList = result.data ?: emptyList()
                            dealSuccessData(answerList, false)
                            if (answerList.isNotEmpty()) {
                                hasCache = hasCache || false
                            }
                        }
                        else {
                            dealErrorData(hasCache = hasCache)
                        }
                    }
                }
            })
    }

    // Blank bodies and a literal "null" body are parsed as an empty page
    private fun String?.convertResponse(): RxPageNormal<CommentBean> {
        val body = this ?: ""
        // For example, a body of "NULL" lowercases to "null" and becomes "{}". Gson then gives a
        // page whose data is null, which loadData turns into an empty list.
        val json = if (body.isBlank() || body.lowercase() == "null") "{}" else body
        return BvGsonParse.GSON.fromJson(json, object : TypeToken<RxPageNormal<CommentBean>>() {}.type)
    }

    override fun p2vShowList(refresh: Boolean, dataList: MutableList<CommentBean>) {
        (requireView as CommentContract.View).p2vShowCommentList(refresh, dataList)
    }

    override fun p2vRefreshEmpty() {
        (requireView as CommentContract.View).p2vRefreshEmpty()
    }

    /**
     * A null message is sent to the view as an empty string.
     */
    override fun p2vRefreshError(errorMessage: String?) {
        (requireView as CommentContract.View).p2vRefreshError(errorMessage ?: "")
    }

    override fun v2pToggleLikeComment(toggle: Boolean, data: CommentBean) {
        if (type == CommentType.TYPE_NEWS) {
            // The presenter passes itself to the helper together with the comment id and the
            // requested toggle state.
            CommentHelper.newsCommentLikeToggle(this, data.id, toggle)
        }
        else {
            CommentHelper.globalCommentLikeToggle(this, data.id, toggle)
        }
    }

    override fun v2pToggleDislikeComment(toggle: Boolean, data: CommentBean) {
        if (type == CommentType.TYPE_NEWS) {
            CommentHelper.newsCommentDislikeToggle(this, data.id, toggle)
        }
        else {
            CommentHelper.globalCommentDislikeToggle(this, data.id, toggle)
        }
    }

    override fun p2vFinishLoadingUi() {
        (requireView as CommentContract.View).p2vFinishLoad()
    }

    override fun p2vLoadMoreEmpty() {
        // Shown when loading more finds no further comments.
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    override fun p2vLoadMoreFail() {
        // Shown when loading a further page fails.
        ToastUtils.show(BLStringUtils.getString(R.string.common_net_data))
    }

}
