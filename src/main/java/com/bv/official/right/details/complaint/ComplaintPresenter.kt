/*
 * Presenter for a complaint details screen: it loads the details through ComplaintModel, confirms
 * that a complaint is finished, follows or unfollows it, and picks one reply text out of a
 * progress list. Loading details wraps the model's observable in Observable.create and passes it
 * through StlCacheManager's type-bound transformer. The cache observer given to that transformer
 * draws the first usable response and sets hasCache. The same events are then forwarded to the
 * outer BaseSubscriber, which redraws from the result and reads hasCache to decide whether a
 * failure should replace the screen with the error view. Each request runs through bindTransformer
 * and bindLifecycle, and a subCode of 000014 in any response sends the user to login and clears
 * the stored user info.
 */
package com.bv.official.right.details.complaint

import com.bv.official.business.api.bean.right.ComplaintDetailsBean
import com.bv.official.business.api.bean.right.ComplaintProgress
import com.bv.official.business.api.param.right.RightComplaintAddProgressParam
import com.bv.official.business.api.param.right.RightFollowComplaintParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.right.R
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import com.galvenia.common.utils.BLResUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver

/**
 * Description:   维权界面  投诉详情
 */
class ComplaintPresenter : ImplBasePresenter<ComplaintContract.View>(), ComplaintContract.Presenter {

    /**
     * Supplies the observables for every request this presenter makes; the presenter only reacts
     * to what they emit.
     */
    private val model = ComplaintModel()

    // Set once the cached details or the empty tip have been shown
    var hasCache = false

    /**
     * Display goes through two observers: the cache observer below can render the screen first,
     * then the outer subscriber renders again from the response it receives.
     */
    override fun v2pQueryComplaintDetails(complaintId: Long) {
        val observable = model.p2mQueryComplaintDetails(complaintId)
        // The inner subscription's disposable is handed to the emitter, so disposing the outer
        // chain also disposes the inner one.
        Observable.create<Any> { emitter ->
            observable
                .compose(StlCacheManager.bindTransformerByType(object : DisposableObserver<Any>() {
                    // Receives responses routed through StlCacheManager for the
                    // RxResponse<ComplaintDetailsBean> type token; the value is cast to RxResponse
                    // before its subCode is read.
                    override fun onNext(t: Any) {
                        view.p2vHideLoading()
                        val t = t as RxResponse<*>
                        // Only C406400 and C406402 draw anything here; any other subCode leaves
                        // the screen as it is and hasCache unchanged.
                        if ("C406400" == t.subCode) {
                            var bodyMessage = t.bodyMessage
                            // A blank body, or one that lowercases to "null" (for example "NULL"),
                            // becomes "{}" so Gson builds a bean with default fields instead of
                            // returning null.
                            if (bodyMessage.isNullOrBlank() || "null" == bodyMessage.lowercase()) {
                                bodyMessage = "{}"
                            }
                            val data: ComplaintDetailsBean =
                                BvGsonParse.GSON.fromJson(bodyMessage, object :
                                    TypeToken<ComplaintDetailsBean>() {}.type)
                            requireView.p2vShowComplaintDetails(data)
                            // With status 7 the comment, follow and share controls are all hidden;
                            // with any other status, for example 3, all three are shown.
                            requireView.p2vCommentVisible(data.status != 7)
                            requireView.p2vFollowVisible(data.status != 7)
                            requireView.p2vShareVisible(data.status != 7)

                            // Marks that something is already on screen, so a later onError in the
                            // outer subscriber only toasts instead of showing the error view.
                            hasCache = true
                        } else if ("C406402" == t.subCode) {
                            // This subCode shows the server message as a tip with the empty-status
                            // picture instead of details, and still counts as shown content.
                            val statusController = requireView.p2vGetStatusController()
                            statusController.showTipView(
                                t.message,
                                R.drawable.ui_pic_status_empty_normal
                            )

                            hasCache = true
                        }
                    }

                    // Failures are not handled in this observer; the outer subscriber's onError
                    // handles them.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                }, object : TypeToken<RxResponse<ComplaintDetailsBean>>() {}.type))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { emitter.setDisposable(it) }
                .subscribe(object : DisposableObserver<Any>() {
                    // Relays each value to the outer emitter unchanged, so the outer subscriber
                    // gets the same response the cache observer saw.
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
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                // Loading is hidden again because the cache observer may not have run or may not
                // have matched a subCode.
                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        // A 000014 response opens the login screen and clears stored user info;
                        // nothing else on this screen is updated.
                        if ("000014" == t.subCode) {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else {
                            // Same parsing and visibility rules as the cache observer, so a
                            // response seen in both places renders the same state twice.
                            if ("C406400" == t.subCode) {
                                var bodyMessage = t.bodyMessage
                                if (bodyMessage.isNullOrBlank() || "null" == bodyMessage?.lowercase()) {
                                    bodyMessage = "{}"
                                }
                                val data: ComplaintDetailsBean =
                                    BvGsonParse.GSON.fromJson(bodyMessage, object :
                                        TypeToken<ComplaintDetailsBean>() {}.type)
                                requireView.p2vShowComplaintDetails(data)
                                requireView.p2vCommentVisible(data.status != 7)
                                requireView.p2vFollowVisible(data.status != 7)
                                requireView.p2vShareVisible(data.status != 7)
                            } else if ("C406402" == t.subCode) {
                                val statusController = requireView.p2vGetStatusController()
                                statusController.showTipView(
                                    t.message,
                                    R.drawable.ui_pic_status_empty_normal
                                )
                            } else {
                                // Any subCode other than the two handled above shows the error
                                // view with the server's message, even if cached details are
                                // already on screen.
                                requireView.p2vShowComplaintError(t.message)
                            }
                        }
                    } else {
                        val t = t as RxResponse<*>
                        if ("C406400" == t.subCode) {
                            var bodyMessage = t.bodyMessage
                            if (bodyMessage.isNullOrBlank() || "null" == bodyMessage?.lowercase()) {
                                bodyMessage = "{}"
                            }
                            val data: ComplaintDetailsBean =
                                BvGsonParse.GSON.fromJson(bodyMessage, object :
                                    TypeToken<ComplaintDetailsBean>() {}.type)
                            requireView.p2vShowComplaintDetails(data)
                            requireView.p2vCommentVisible(data.status != 7)
                            requireView.p2vFollowVisible(data.status != 7)
                            requireView.p2vShareVisible(data.status != 7)
                        } else if ("C406402" == t.subCode) {
                            val statusController = requireView.p2vGetStatusController()
                            statusController.showTipView(
                                t.message,
                                R.drawable.ui_pic_status_empty_normal
                            )
                        } else {
                            requireView.p2vShowComplaintError(t.message)
                        }
                    }
                }

                // The toast always appears; the error view replaces the screen only when hasCache
                // is still false.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)

                    if (!hasCache) {
                        //本地也没数据，网络又异常，那就显示错误界面了
                        requireView.p2vShowComplaintError(e.message ?: "")
                    }
                }
            })
    }

    /**
     * The request parameter is built by createConfirmFinishComplaint from the id alone; on success
     * the parsed progress entry goes to p2vShowConfirmFinishSuccess.
     */
    override fun v2pConfirmFinishComplaint(complaintId: Long) {
        val param = RightComplaintAddProgressParam.createConfirmFinishComplaint(complaintId)
        model.v2pConfirmFinishComplaint(param)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        if ("000014" == t.subCode) {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else if (t.isSubCodeSuccess) {
                            var bodyMessage = t.bodyMessage
                            // Same blank or "null" guard as the details parse, giving an empty
                            // ComplaintProgress rather than null.
                            if (bodyMessage.isNullOrBlank() || "null" == bodyMessage.lowercase()) {
                                bodyMessage = "{}"
                            }
                            val data: ComplaintProgress = BvGsonParse.GSON.fromJson(bodyMessage, object :
                                TypeToken<ComplaintProgress>() {}.type)
                            requireView.p2vShowConfirmFinishSuccess(data)
                        } else {
                            // A response that is neither a login expiry nor a success is reported
                            // only as a toast with the server message.
                            view.p2vShowToast(t.message)
                        }
                    } else {
                        val t = t as RxResponse<*>
                        var bodyMessage = t.bodyMessage
                        if (bodyMessage.isNullOrBlank() || "null" == bodyMessage.lowercase()) {
                            bodyMessage = "{}"
                        }
                        val data: ComplaintProgress = BvGsonParse.GSON.fromJson(bodyMessage, object :
                            TypeToken<ComplaintProgress>() {}.type)
                        requireView.p2vShowConfirmFinishSuccess(data)
                    }
                }

                // A failure changes no screen state besides hiding loading; it is only reported as
                // a toast.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)

                    requireView.p2vShowToast(e.message ?: "")
                }
            })
    }

    //关注
    override fun v2pFollowComplaint(complaintId: Long, selected: Boolean) {
        // The follow flag is sent as a number: selected true sends 1 and false sends 0, together
        // with the complaint id.
        val data = RightFollowComplaintParam(if (selected) 1 else 0, complaintId)
        model.p2mFollowComplaint(data)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        if ("000014" == t.subCode) {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else {
                            // Only C406900 counts as success: the count kept by
                            // UserHelper.addLikeNum is updated with category 2 and the new
                            // selected state.
                            if ("C406900" == t.subCode) {
                                UserHelper.addLikeNum(2, selected)
                                // The message follows the requested state: selected false shows
                                // the cancel text, selected true shows the success text.
                                val str = if (!selected) {
                                    R.string.common_follow_cancel
                                } else {
                                    R.string.common_follow_success
                                }
                                ToastUtils.show(BLResUtils.getString(str))
                            } else {
                                // Any other subCode is shown as the server's message and leaves
                                // the like count unchanged.
                                ToastUtils.show(t.message)
                            }
                        }
                    } else {
                        val t = t as RxResponse<*>
                        if ("C406900" == t.subCode) {
                            UserHelper.addLikeNum(2, selected)
                            val str = if (!selected) {
                                R.string.common_follow_cancel
                            } else {
                                R.string.common_follow_success
                            }
                            ToastUtils.show(BLResUtils.getString(str))
                        } else {
                            ToastUtils.show(t.message)
                        }
                    }
                }

                // A network failure shows the error message as a toast and leaves the like count
                // unchanged.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    ToastUtils.show(e.message ?: "")
                }
            })
    }

    /**
     * Scans the list in order and returns the replyContent of the first entry whose progress is 0;
     * for progress values [2, 0, 0] it returns the second entry's text.
     */
    override fun v2pFilterComplaintContent(progressList: List<ComplaintProgress>): String {
        for (progress in progressList) {
            if (progress.progress == 0) {
                return progress.replyContent
            }
        }
        // An empty list, or one with no progress 0 entry, yields an empty string.
        return ""
    }
}
