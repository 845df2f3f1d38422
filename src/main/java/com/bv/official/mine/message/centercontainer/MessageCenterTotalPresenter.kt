package com.bv.official.mine.message.centercontainer

import com.bv.official.business.api.bean.mine.MsgCenterBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.helper.mine.UnreadHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.business.event.RxEvent
import com.bv.official.mine.message.MessageCenterContract
import com.bv.official.mine.message.MessageCenterModel
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.cache.StlCacheManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.observers.DisposableObserver
import java.util.Locale

class MessageCenterTotalPresenter : ImplBasePresenter<MessageCenterContract.View>(), MessageCenterContract.Presenter {
    private val model = MessageCenterModel()
    private var hasCache: Boolean = false

    override fun loadData() {
        requireView.p2vShowLoading()
        val observable = model.p2mGetMsgListData(7, 1, 20)
        // Cached data is delivered to the first observer, network results are forwarded to the emitter
        Observable.create<Any> { emitter ->
            StlCacheManager.bindTransformerByType<RxResponse<MsgCenterBean>, Any>(
                object :
                    DisposableObserver<Any>() {
                    override fun onNext(t: Any) {
                        view.p2vHideLoading()
                        val rxResponse = t as RxResponse<*>
                        requireView.p2vHideLoading()
                        if (rxResponse.isSubCodeSuccess) {
                            val body = rxResponse.bodyMessage.orEmpty().let {
                                if (it.isNullOrBlank() || it.lowercase(Locale.ROOT)
                                        .equals("null")
                                ) "{}" else it
                            }
                            val dto =
                                BvGsonParse.GSON.fromJson<MsgCenterBean>(
                                    body,
                                    object : TypeToken<MsgCenterBean>() {}.type
                                )
                            requireView.p2vOnDataResult(dto)
                            if (!hasCache) hasCache = true
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                },
                object : TypeToken<RxResponse<MsgCenterBean>>() {}.type
            ).let { transformer ->
                observable
                    .compose(transformer)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { emitter.setDisposable(it) }
                    .subscribe(object :
                        DisposableObserver<Any>() {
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
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    if (!hasCache) {
                        requireView.p2vHideLoading()
                        requireView.p2vRequestAllNoticeFail(e.message.orEmpty())
                    }
                }

                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                        } else {
                            requireView.p2vHideLoading()
                            if (t.isSubCodeSuccess) {
                                val body = t.bodyMessage.orEmpty().let {
                                    if (it.isNullOrBlank() || it.lowercase(Locale.ROOT)
                                            .equals("null")
                                    ) "{}" else it
                                }
                                val dto =
                                    BvGsonParse.GSON.fromJson<MsgCenterBean>(
                                        body,
                                        object : TypeToken<MsgCenterBean>() {}.type
                                    )
                                requireView.p2vOnDataResult(dto)
                            } else {
                                requireView.p2vRequestAllNoticeFail(t.message)
                            }
                        }
                    } else {
                        val rxResponse = t as RxResponse<*>
                        requireView.p2vHideLoading()
                        if (rxResponse.isSubCodeSuccess) {
                            val body = rxResponse.bodyMessage.orEmpty().let {
                                if (it.isNullOrBlank() || it.lowercase(Locale.ROOT)
                                        .equals("null")
                                ) "{}" else it
                            }
                            val dto =
                                BvGsonParse.GSON.fromJson<MsgCenterBean>(
                                    body,
                                    object : TypeToken<MsgCenterBean>() {}.type
                                )
                            requireView.p2vOnDataResult(dto)
                        } else {
                            requireView.p2vRequestAllNoticeFail(rxResponse.message)
                        }
                    }
                }
            })
    }

    override fun v2pReadAll() {
        requireView.p2vShowLoading()
        model.p2mReadByType(7)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    requireView.p2vHideLoading()
                    ToastUtils.show(e.message)
                }

                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    val rst = if (t is RxResponse<*>) {
                        if (t.subCode == "000014") {
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        t
                    } else t as RxResponse<*>
                    requireView.p2vHideLoading()
                    if (rst.isSubCodeSuccess) {
                        UnreadHelper.setTotalUnreadCount(0)
                        requireView.p2vReadAllSuccess()
                        RxBus.getDefault().post(
                            RxEvent(),
                            "EVENT_NOTICE_READ_ALL"
                        )
                    } else {
                        ToastUtils.show(rst.message)
                    }
                }
            })
    }

    override fun v2pOnDestroy() {
        super<MessageCenterContract.Presenter>.v2pOnDestroy()
        UnreadHelper.refreshUnreadCount {}
    }
}
