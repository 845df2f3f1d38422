/*
 * Drives the broker-comment submit screen. Each v2p call from the view either goes straight to the
 * model's cache methods or subscribes to a model request and answers through p2v view callbacks.
 * The three network calls share one shape: subCode "000014" opens the login screen, clears user
 * info and stops, and otherwise the bodyMessage string is parsed with Gson into the expected bean.
 * A successful submission also posts the parsed comment on RxBus and clears the broker's cached
 * draft. Each request passes through bindTransformer and bindLifecycle before it is subscribed.
 */
package com.bv.official.broker.comment.submit

import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.bean.common.CommonCountryBean
import com.bv.official.business.api.param.broker.BrokerCommentAddParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.room.entity.BrokerCommentCacheEntity
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

class BrokerCommentSubmitPresenter : ImplBasePresenter<BrokerCommentSubmitContract.View>(), BrokerCommentSubmitContract.Presenter {

    /**
     * One model instance serves both the network requests and the draft cache reads and writes.
     */
    private val model = BrokerCommentSubmitModel()

    /**
     * Shows loading before the request, and every success or error path hides it again. The
     * outcome reaches the view as p2vShowSendCommentSuccess or p2vShowSendCommentError.
     */
    override fun v2pSubmitBrokerComment(commentAddParam: BrokerCommentAddParam) {
        requireView.p2vShowLoading()
        model.p2mSendComment(commentAddParam)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        // Returns before any result callback, so the view gets neither success nor
                        // error and the draft cache is left as it is.
                        if (t.subCode == "000014") {
                            /** 登录过期 **/
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        requireView.p2vHideLoading()
                        // Only subCode "C401300" counts as a sent comment. Any other code,
                        // including null, shows t.message through the error callback.
                        if (t.subCode == "C401300") {
                            requireView.p2vShowSendCommentSuccess()
                            val body = t.bodyMessage ?: ""
                            // A blank body, or the text "null" in any letter case, becomes "{}".
                            // Gson then builds an empty BrokerCommentBean instead of returning
                            // null into the non-null responseData. For example, body "NULL"
                            // lowercases to "null" and is parsed as "{}".
                            val json = if (body.isBlank() || body.lowercase() == "null") "{}" else body
                            val type = object : TypeToken<BrokerCommentBean?>() {}.type
                            val responseData: BrokerCommentBean = BvGsonParse.GSON.fromJson(json, type)
                            val event = RxEvent()
                            event.dataSerializable = responseData
                            // Subscribers registered on this tag receive the parsed comment
                            // through the event's dataSerializable.
                            RxBus.getDefault().post(event, "EVENT_BROKER_COMMENT_SEND_SUCCESS")
                            // Clears the saved draft for this broker only after the success code,
                            // so a send with another subCode or an error keeps it.
                            model.p2mClearCache(commentAddParam.brokerId)
                        } else {
                            requireView.p2vShowSendCommentError(t.message)
                        }
                    } else {
                        val t = t as RxResponse<*>
                        requireView.p2vHideLoading()
                        if (t.subCode == "C401300") {
                            requireView.p2vShowSendCommentSuccess()
                            val body = t.bodyMessage ?: ""
                            val json = if (body.isBlank() || body.lowercase() == "null") "{}" else body
                            val type = object : TypeToken<BrokerCommentBean?>() {}.type
                            val responseData: BrokerCommentBean = BvGsonParse.GSON.fromJson(json, type)
                            val event = RxEvent()
                            event.dataSerializable = responseData
                            RxBus.getDefault().post(event, "EVENT_BROKER_COMMENT_SEND_SUCCESS")
                            model.p2mClearCache(commentAddParam.brokerId)
                        } else {
                            requireView.p2vShowSendCommentError(t.message)
                        }
                    }
                }

                // Failures arrive as an RxException. The message is shown as a toast and also
                // passed to the error callback, with "" used when the message is null.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    requireView.p2vHideLoading()
                    requireView.p2vShowSendCommentError(e.message ?: "")
                }
            })
    }

    /**
     * Requests broker account data for brokerId and hands the parsed list to p2vShowAccountList.
     * Unlike the submit call, it shows no loading indicator first, though it still hides one on
     * every result.
     */
    override fun v2pQueryBrokerAccType(brokerId: Long) {
        model.p2mQueryBrokerAccType(brokerId)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        if (t.subCode == "000014") {
                            /** 登录过期 **/
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        val body = t.bodyMessage ?: ""
                        // Blank or literal "null" bodies are replaced with "[]", since this call
                        // parses a list type and Gson then yields an empty list.
                        val json = if (body.isBlank() || body.lowercase() == "null") "[]" else body
                        val type = object : TypeToken<List<BrokerAccountBean?>?>() {}.type
                        val responseData: List<BrokerAccountBean> = BvGsonParse.GSON.fromJson(json, type)
                        requireView.p2vShowAccountList(responseData)
                    } else {
                        val t = t as RxResponse<*>
                        val body = t.bodyMessage ?: ""
                        val json = if (body.isBlank() || body.lowercase() == "null") "{}" else body
                        val type = object : TypeToken<List<BrokerAccountBean?>?>() {}.type
                        val responseData: List<BrokerAccountBean> = BvGsonParse.GSON.fromJson(json, type)
                        requireView.p2vShowAccountList(responseData)
                    }
                }

                // On error it only shows a toast, and p2vShowAccountList is not called.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }
            })
    }

    /**
     * Synchronous pass-through that returns the stored draft for brokerId, or null when the model
     * has none.
     */
    override fun v2pReadCache(brokerId: Long): BrokerCommentCacheEntity? {
        return model.p2mReadCache(brokerId)
    }

    /**
     * Stores the draft through the model. v2pSubmitBrokerComment removes it again after the
     * success code.
     */
    override fun v2pSaveCache(cache: BrokerCommentCacheEntity) {
        model.p2mSaveCache(cache)
    }

    /**
     * Starts a country lookup that takes no input from the view and delivers the parsed
     * CommonCountryBean to p2vShowCountryByIp.
     */
    override fun v2pQueryCountryByIp() {
        model.p2mQueryCountryByIp()
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        if (t.subCode == "000014") {
                            /** 登录过期 **/
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        val body = t.bodyMessage ?: ""
                        // Uses the same blank or "null" guard as the submit path, giving an empty
                        // CommonCountryBean rather than null.
                        val json = if (body.isBlank() || body.lowercase() == "null") "{}" else body
                        val type = object : TypeToken<CommonCountryBean?>() {}.type
                        val responseData: CommonCountryBean = BvGsonParse.GSON.fromJson(json, type)
                        requireView.p2vShowCountryByIp(responseData)
                    } else {
                        val t = t as RxResponse<*>
                        val body = t.bodyMessage ?: ""
                        val json = if (body.isBlank() || body.lowercase() == "null") "{}" else body
                        val type = object : TypeToken<CommonCountryBean?>() {}.type
                        val responseData: CommonCountryBean = BvGsonParse.GSON.fromJson(json, type)
                        requireView.p2vShowCountryByIp(responseData)
                    }
                }

                // Like the account query, it only hides loading and shows a toast, so
                // p2vShowCountryByIp is not called on failure.
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                }
            })
    }

}
