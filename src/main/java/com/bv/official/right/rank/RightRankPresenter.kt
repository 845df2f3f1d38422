/*
 * Loads a ranking screen's period list, ranking content and recent activity records through
 * RightRankModel, and posts like or dislike votes for a ranked item, passing each result to the
 * view. Each request composes bindTransformer and bindLifecycle before subscribing, so its
 * callbacks follow the view's lifecycle. Each success handler hides loading first, then treats
 * subCode "000014" as an expired login: it opens the login screen, clears user info and updates
 * the view no further. The three query handlers parse the bodyMessage string again with Gson. The
 * vote handler instead judges success by subCode alone.
 */
package com.bv.official.right.rank

import com.bv.official.business.api.bean.right.RightRankBean
import com.bv.official.business.api.bean.right.RightRankDynamicBean
import com.bv.official.business.api.bean.right.RightRankItem
import com.bv.official.business.api.bean.right.RightRankPeriodBean
import com.bv.official.business.api.param.right.RightRankAddDynamicParam
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.utils.LogUtils
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken

class RightRankPresenter : ImplBasePresenter<RightRankContract.View>(), RightRankContract.Presenter {

    private val model = RightRankModel()

    //弹幕数量最大值
    private val dynamicRecordCount = 50

    //排行长度最大值
    private val rankListMaxSize = 30


    /**
     * Does not show loading itself but hides it on both success and error, so any loading shown
     * before this call ends here.
     */
    override fun v2pQueryRankPeriodList() {
        model.p2mQueryRankPeriodList()
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object :
                BaseSubscriber<RxResponse<RxPageNormal<RightRankPeriodBean>>?>() {
                override fun onSuccess(data: RxResponse<RxPageNormal<RightRankPeriodBean>>?) {
                    view.p2vHideLoading()
                    val emptyResult = "{}"
                    // The nullable equals extension returns false for a null receiver, so a null
                    // data or null subCode skips the login branch and falls through to parsing
                    // with an empty body.
                    if (data?.subCode.equals("000014")) {
                        //登录过期
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else {
                        val bodyMessage = data?.bodyMessage ?: ""
                        // Gson parses "null" to a null object, which would fail on normal.data
                        // below; so a blank body or any casing of "null" (for example "NULL")
                        // becomes "{}". That gives an object whose data is unset.
                        val json = if (bodyMessage.isBlank() || bodyMessage.lowercase() == "null") {
                            emptyResult
                        } else {
                            bodyMessage
                        }

                        val responseType =
                            object : TypeToken<RxPageNormal<RightRankPeriodBean>?>() {}.type
                        val normal = BvGsonParse.GSON.fromJson<RxPageNormal<RightRankPeriodBean>>(
                            json,
                            responseType
                        )
                        // Covers both a missing data field, as produced from "{}", and an empty
                        // page, so both reach the period-list error branch.
                        val response = if (normal.data.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            normal.data!!
                        }
                        if (response.isNotEmpty()) {
                            //周期数据
                            requireView.p2vShowPeriodList(response)
                        } else {
                            // Passes the server message, which may be null, because the response
                            // came back but held no periods.
                            requireView.p2vShowPeriodListError(data?.message)
                        }
                    }
                }

                override fun onError(e: RxException?) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e?.message)
                    // The error callback reports the failure twice: once as a toast and once
                    // through the period-list error with an empty-string fallback.
                    requireView.p2vShowPeriodListError(e?.message ?: "")
                }
            })
    }

    /**
     * Unlike the other queries, this one shows loading before the request, so every path below
     * must hide it.
     */
    override fun v2pQueryRankContent(periodId: Long) {
        requireView.p2vShowLoading()
        // Requests at most rankListMaxSize (30) entries for the chosen period.
        model.p2mQueryRankList(periodId, rankListMaxSize)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object :
                BaseSubscriber<RxResponse<RightRankBean>?>() {
                override fun onSuccess(data: RxResponse<RightRankBean>?) {
                    view.p2vHideLoading()
                    val emptyResult = "{}"
                    if (data?.subCode.equals("000014")) {
                        //登录过期
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else {
                        val bodyMessage = data?.bodyMessage ?: ""
                        val json = if (bodyMessage.isBlank() || bodyMessage.lowercase() == "null") {
                            emptyResult
                        } else {
                            bodyMessage
                        }
                        val responseType = object : TypeToken<RightRankBean?>() {}.type
                        val response =
                            BvGsonParse.GSON.fromJson<RightRankBean>(json, responseType)
                        // Runs on the parsed bean before the view sees it, even when the body was
                        // replaced by "{}".
                        response.fillItemsRemainClickTimes()
                        requireView.p2vShowRightRank(response)
                        requireView.p2vHideLoading()
                    }
                }

                // On failure the view only gets a toast and loading is hidden; the ranking is not
                // cleared or replaced.
                override fun onError(e: RxException?) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e?.message)
                    requireView.p2vHideLoading()
                }
            })
    }

    override fun v2pQueryRankDynamicList(period: Long) {
        // Requests at most dynamicRecordCount (50) recent records for the period.
        model.p2mQueryRankDynamicList(period, dynamicRecordCount)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object :
                BaseSubscriber<RxResponse<RxPageNormal<RightRankDynamicBean>>?>() {
                override fun onSuccess(data: RxResponse<RxPageNormal<RightRankDynamicBean>>?) {
                    view.p2vHideLoading()
                    val emptyResult = "{}"
                    if (data?.subCode.equals("000014")) {
                        //登录过期
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else {
                        val bodyMessage = data?.bodyMessage ?: ""
                        val json = if (bodyMessage.isBlank() || bodyMessage.lowercase() == "null") {
                            emptyResult
                        } else {
                            bodyMessage
                        }
                        val responseType =
                            object : TypeToken<RxPageNormal<RightRankDynamicBean>?>() {}.type
                        val normal = BvGsonParse.GSON.fromJson<RxPageNormal<RightRankDynamicBean>>(
                            json,
                            responseType
                        )
                        // Passes an empty list when data is missing, so the view always gets a
                        // non-null list.
                        requireView.p2vShowRankStepList(if (normal.data.isNullOrEmpty()) emptyList() else normal.data!!)
                    }
                }

                override fun onError(e: RxException?) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e?.message)
                    // A failed request also delivers an empty list, so the view takes the same
                    // path as for an empty response.
                    requireView.p2vShowRankStepList(mutableListOf())
                }
            })
    }

    /**
     * Only the item id and count go to the server. isLike and the item itself are handed back to
     * the view callbacks so it can update the right counter.
     */
    override fun v2pPostRankDoLikeHateAction(rankItem: RightRankItem, count: Int, isLike: Boolean) {
        val rid = rankItem.id
        model.p2mPostRankDoLikeHateAction(RightRankAddDynamicParam(rid, count))
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object :
                BaseSubscriber<RxResponse<RxPageNormal<RightRankDynamicBean>>?>() {

                override fun onSuccess(data: RxResponse<RxPageNormal<RightRankDynamicBean>>?) {
                    view.p2vHideLoading()
                    if (data?.subCode.equals("000014")) {
                        //登录过期
                        NavHelper.jumpLoginActivity()
                        UserHelper.clearUserInfo()
                    } else {
                        // Only this exact subCode counts as success. Any other value, including a
                        // null response, goes to the error callback with the server message, which
                        // may be null.
                        if (data?.subCode == "C406700") {//成功
                            LogUtils.e("红黑榜赞", "赞 | 踩 成功")
                            requireView.v2pShowLikeHateActionSuccess(rankItem, count, isLike)
                        } else {
                            LogUtils.e("红黑榜赞", "赞 | 踩 失败")
                            requireView.v2pShowLikeHateActionError(data?.message)
                        }
                    }
                }

                override fun onError(e: RxException?) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e?.message)
                    LogUtils.e("红黑榜赞", "赞 | 踩 失败")
                    // Falls back to an empty string when the exception or its message is absent.
                    requireView.v2pShowLikeHateActionError(e?.message ?: "")
                }
            })
    }

}
