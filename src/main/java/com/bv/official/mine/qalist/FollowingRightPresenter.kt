/*
 * Drives a paged list screen that shows one of four kinds of items, picked by the view's type:
 * followed Q&A, followed complaints, the user's own Q&A and the user's own complaints. loadData
 * sends the matching request through one FollowingRightModel with the value of current, parses the
 * response body into an RxPageNormal with Gson, converts question entries to QueryAnswerBeanItem
 * and passes the list to dealSuccessData of the ImplListPresenter base. The p2v overrides send
 * list, empty and end-of-list states on to the view or to toasts. The two unfollow methods send a
 * request and, on success, update UserHelper and notify the view.
 */
package com.bv.official.mine.qalist

import com.bv.official.business.api.bean.mine.QueryAnswerBeanItem
import com.bv.official.business.api.bean.mine.QuestionBean
import com.bv.official.business.api.param.right.RightFollowComplaintParam
import com.bv.official.business.api.param.right.RightFollowQuestionParam
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.mine.R
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * The item type is QueryAnswerBeanItem for all four pages, so the Q&A pages, whose entries arrive
 * as QuestionBean, must pass through mapData before they reach the base list.
 */
class FollowingRightPresenter : ImplListPresenter<QueryAnswerBeanItem, FollowingRightContract.View>(),
    FollowingRightContract.Presenter {


    /**
     * One model instance serves every request this presenter sends, both the four list queries and
     * the two unfollow calls.
     */
    private val model = FollowingRightModel()

    /**
     * Loads the page given by current for the page kind in requireView.type; isNeedCache is not
     * read here. A type outside the four known ones sends no request, so nothing hides the loading
     * state or calls dealSuccessData.
     */
    override fun loadData(isNeedCache: Boolean) {

        // The four branches differ only in the query called, the element type Gson parses into and
        // whether mapData is applied.
        when (requireView.type) {
            MINE_FOLLOWING_QA -> {
                // Followed Q&A: the response holds QuestionBean entries, which mapData converts.
                model.p2mQueryAttentionQuestion(current)
                    .compose(bindTransformer())
                    .to(bindLifecycle())
                    .subscribe(object : BaseSubscriber<Any>() {
                        // Both the view and requireView show the error message after loading is
                        // hidden; dealSuccessData is not called on failure.
                        override fun onError(e: RxException) {
                            view.p2vHideLoading()
                            view.p2vShowToast(e.message)
                            requireView.p2vShowToast(e.message)
                        }

                        override fun onSuccess(t: Any) {
                            view.p2vHideLoading()
                            if (t is RxResponse<*>) {
                                val bodyMessage = t.bodyMessage
                                // Sub-code 000014 opens login and clears stored user info, then
                                // returns before any parsing, so dealSuccessData is not called for
                                // this page.
                                if (t.subCode=="000014"){//未登录
                                    NavHelper.jumpLoginActivity()
                                    UserHelper.clearUserInfo()
                                    return
                                }
                                // A null, blank or literal "null" body becomes "{}" before
                                // parsing, so Gson gets a non-empty string and an empty response
                                // still reaches dealSuccessData as an empty page.
                                val json =
                                    if (bodyMessage == null || bodyMessage.isBlank() || bodyMessage.lowercase() == "null") "{}" else bodyMessage
                                // The TypeToken keeps the generic argument so Gson builds
                                // QuestionBean entries rather than untyped maps; if the body has
                                // no data field, mapData turns the null data into an empty list.
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QuestionBean>>(json, object : TypeToken<RxPageNormal<QuestionBean>>() {}.type)
                                dealSuccessData(mapData(rxPage))
                            } else {
                                val bodyMessage = (t as RxResponse<*>).bodyMessage
                                val json =
                                    if (bodyMessage == null || bodyMessage.isBlank() || bodyMessage.lowercase() == "null") "[]" else bodyMessage
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QuestionBean>>(json, object : TypeToken<RxPageNormal<QuestionBean>>() {}.type)
                                dealSuccessData(mapData(rxPage))
                            }
                        }
                    })
            }

            MINE_FOLLOWING_COMPLAINT -> {
                // Followed complaints: entries already parse as QueryAnswerBeanItem, so no mapping
                // is needed; the first argument 1 is the only difference from the own-complaints
                // request further down.
                model.p2mQueryComplain(1,current)
                    .compose(bindTransformer())
                    .to(bindLifecycle())
                    .subscribe(object : BaseSubscriber<Any>() {
                        override fun onError(e: RxException) {
                            view.p2vHideLoading()
                            view.p2vShowToast(e.message)
                            requireView.p2vShowToast(e.message)
                        }

                        override fun onSuccess(t: Any) {
                            view.p2vHideLoading()
                            if (t is RxResponse<*>) {
                                val bodyMessage = t.bodyMessage
                                if (t.subCode=="000014"){//未登录
                                    NavHelper.jumpLoginActivity()
                                    UserHelper.clearUserInfo()
                                    return
                                }
                                val json =
                                    if (bodyMessage == null || bodyMessage.isBlank() || bodyMessage.lowercase() == "null") "{}" else bodyMessage
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QueryAnswerBeanItem>>(json, object : TypeToken<RxPageNormal<QueryAnswerBeanItem>>() {}.type)
                                // A missing data field becomes an empty list, which the base list
                                // receives like any empty page.
                                dealSuccessData(rxPage.data ?: listOf())
                            } else {
                                val bodyMessage = (t as RxResponse<*>).bodyMessage
                                val json =
                                    if (bodyMessage == null || bodyMessage.isBlank() || bodyMessage.lowercase() == "null") "[]" else bodyMessage
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QueryAnswerBeanItem>>(json, object : TypeToken<RxPageNormal<QueryAnswerBeanItem>>() {}.type)
                                dealSuccessData(rxPage.data ?: listOf())
                            }
                        }
                    })
            }

            MINE_COMPLAINT_QA -> {
                // The user's own Q&A follows the same steps as followed Q&A, with QuestionBean
                // entries converted by mapData.
                model.p2mQueryQuestion(current)
                    .compose(bindTransformer())
                    .to(bindLifecycle())
                    .subscribe(object : BaseSubscriber<Any>() {
                        override fun onError(e: RxException) {
                            view.p2vHideLoading()
                            view.p2vShowToast(e.message)
                            requireView.p2vShowToast(e.message)
                        }

                        override fun onSuccess(t: Any) {
                            view.p2vHideLoading()
                            if (t is RxResponse<*>) {
                                val bodyMessage = t.bodyMessage
                                if (t.subCode=="000014"){//未登录
                                    NavHelper.jumpLoginActivity()
                                    UserHelper.clearUserInfo()
                                    return
                                }
                                val json =
                                    if (bodyMessage == null || bodyMessage.isBlank() || bodyMessage.lowercase() == "null") "{}" else bodyMessage
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QuestionBean>>(json, object : TypeToken<RxPageNormal<QuestionBean>>() {}.type)
                                dealSuccessData(mapData(rxPage))
                            } else {
                                val bodyMessage = (t as RxResponse<*>).bodyMessage
                                val json =
                                    if (bodyMessage == null || bodyMessage.isBlank() || bodyMessage.lowercase() == "null") "[]" else bodyMessage
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QuestionBean>>(json, object : TypeToken<RxPageNormal<QuestionBean>>() {}.type)
                                dealSuccessData(mapData(rxPage))
                            }
                        }
                    })
            }

            MINE_COMPLAINT_COMPLAINT -> {
                // The user's own complaints use the same query as followed complaints, with first
                // argument 0 instead of 1.
                model.p2mQueryComplain(0,current)
                    .compose(bindTransformer())
                    .to(bindLifecycle())
                    .subscribe(object : BaseSubscriber<Any>() {
                        override fun onError(e: RxException) {
                            view.p2vHideLoading()
                            view.p2vShowToast(e.message)
                            requireView.p2vShowToast(e.message)
                        }

                        override fun onSuccess(t: Any) {
                            view.p2vHideLoading()
                            if (t is RxResponse<*>) {
                                val bodyMessage = t.bodyMessage
                                if (t.subCode=="000014"){//未登录
                                    NavHelper.jumpLoginActivity()
                                    UserHelper.clearUserInfo()
                                    return
                                }
                                val json =
                                    if (bodyMessage == null || bodyMessage.isBlank() || bodyMessage.lowercase() == "null") "{}" else bodyMessage
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QueryAnswerBeanItem>>(json, object : TypeToken<RxPageNormal<QueryAnswerBeanItem>>() {}.type)
                                dealSuccessData(rxPage.data ?: listOf())
                            } else {
                                val bodyMessage = (t as RxResponse<*>).bodyMessage
                                val json =
                                    if (bodyMessage == null || bodyMessage.isBlank() || bodyMessage.lowercase() == "null") "[]" else bodyMessage
                                val rxPage = BvGsonParse.GSON.fromJson<RxPageNormal<QueryAnswerBeanItem>>(json, object : TypeToken<RxPageNormal<QueryAnswerBeanItem>>() {}.type)
                                dealSuccessData(rxPage.data ?: listOf())
                            }
                        }
                    })
            }
            else ->{}
        }


    }

    /**
     * Converts each QuestionBean in the page to a QueryAnswerBeanItem, keeping their order; a page
     * whose data is null yields an empty list, never null.
     */
    private fun mapData(list: RxPageNormal<QuestionBean>): List<QueryAnswerBeanItem> {
        val rList = arrayListOf<QueryAnswerBeanItem>()
        list.data?.forEach {
            rList.add(it.toQueryAnswerBeanItem())
        }
        return rList
    }

    /**
     * Chooses the empty-state text by page kind, while all four kinds share one image. A type
     * outside the four has no branch, so no tip view is shown.
     */
    override fun p2vRefreshEmpty() {
        when (requireView.type) {
            MINE_FOLLOWING_QA -> {
                showTipView(BLStringUtils.getString(R.string.me_follow_qa_empty), R.drawable.ui_pic_status_empty_following)
            }

            MINE_FOLLOWING_COMPLAINT -> {
                showTipView(BLStringUtils.getString(R.string.me_follow_complaint_empty), R.drawable.ui_pic_status_empty_following)
            }

            MINE_COMPLAINT_QA -> {
                showTipView(BLStringUtils.getString(R.string.me_complaint_qa_empty), R.drawable.ui_pic_status_empty_following)
            }

            MINE_COMPLAINT_COMPLAINT -> {
                showTipView(BLStringUtils.getString(R.string.me_complaint_complaint_empty), R.drawable.ui_pic_status_empty_following)
            }
        }
    }

    /**
     * Hands the items and the refresh flag to the view unchanged.
     */
    override fun p2vShowList(refresh: Boolean, dataList: MutableList<QueryAnswerBeanItem>) {
        requireView.p2vShowList(refresh, dataList)

    }

    /**
     * Maps this finish hook onto the view's p2vLoadFinish.
     */
    override fun p2vFinishLoadingUi() {
        requireView.p2vLoadFinish()
    }

    /**
     * End of list shows a toast only; the view gets no call here.
     */
    override fun p2vLoadMoreEmpty() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    /**
     * A failed next-page load likewise only shows a toast.
     */
    override fun p2vLoadMoreFail() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_net_data))
    }

    /**
     * The view's status controller shows the message and image; imgResId may be null, but every
     * caller here passes the same drawable.
     */
    private fun showTipView(msg: String, imgResId: Int?) {
        requireView.p2vGetStatusController().showTipView(msg, imgResId)
    }

    /**
     * Unfollows a complaint by sending RightFollowComplaintParam(0, complaintId); on success it
     * calls UserHelper.addLikeNum(2, false), shows the cancel toast and calls p2vUnFollowSuccess.
     */
    override fun v2pUnComplaintFollow(complaintId: Long) {
        val param = RightFollowComplaintParam(0,complaintId)
        model.p2mUnComplaintFollow(param)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    ToastUtils.show(e.message ?: "")
                }

                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        // Sub-code 000014 opens login and clears user info without touching the
                        // counter or the view.
                        if (t.subCode=="000014"){//未登录
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        // A response whose sub-code is not a success ends here with no toast, so
                        // p2vUnFollowSuccess is not called.
                        if (!t.isSubCodeSuccess) return
                    }else{
                        if (!(t as RxResponse<*>).isSubCodeSuccess) return
                    }

                    // Reached only after a successful sub-code: counter update, then the cancel
                    // toast, then the view callback.
                    UserHelper.addLikeNum(2, false)
                    ToastUtils.show(BLResUtils.getString(R.string.common_follow_cancel))
                    view.p2vUnFollowSuccess()
                }
            })
    }

    /**
     * Same flow as the complaint unfollow, but the request is RightFollowQuestionParam(2,
     * questionId) and the counter call is addLikeNum(1, false).
     */
    override fun v2pUnQuestionFollow(questionId: Long) {
        val param = RightFollowQuestionParam(2,questionId)
        model.p2mUnQuestionFollow(param)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onError(e: RxException) {
                    view.p2vHideLoading()
                    view.p2vShowToast(e.message)
                    ToastUtils.show(e.message ?: "")
                }

                override fun onSuccess(t: Any) {
                    view.p2vHideLoading()
                    if (t is RxResponse<*>) {
                        if (t.subCode=="000014"){//未登录
                            NavHelper.jumpLoginActivity()
                            UserHelper.clearUserInfo()
                            return
                        }
                        if (!t.isSubCodeSuccess) return
                    }else{
                        if (!(t as RxResponse<*>).isSubCodeSuccess) return
                    }

                    UserHelper.addLikeNum(1, false)
                    ToastUtils.show(BLResUtils.getString(R.string.common_follow_cancel))
                    view.p2vUnFollowSuccess()
                }
            })
    }

    /**
     * Builds the statistics name from the view's type in two steps: following versus own, then Q&A
     * versus complaint. Example: MINE_COMPLAINT_COMPLAINT maps to 1 and to MINE_TYPE_COMPLAINT,
     * giving My_Claims_Complaints.
     */
    override fun v2pGetStatisticsName(): String {
        return getFollowingStatisticsName(getFollowingAndRightType(view.type))
    }

    private fun getFollowingStatisticsName(type: Int): String {
        return getActivityTitle(type)
    }

    /**
     * The type argument only chooses between following (0) and own (any other value); the Q&A or
     * complaint choice reads view.type again rather than the argument.
     */
    private fun getActivityTitle(type: Int): String {
        return if (type == 0) {
            if (getQaAndComplaint(view.type) == MINE_TYPE_QA) "Following_QA" else "Following_Complaints"
        } else {
            if (getQaAndComplaint(view.type) == MINE_TYPE_QA) "My_Claims_QA" else "My_Claims_Complaints"
        }
    }

    /**
     * Returns 0 for the two following pages and 1 for the two own pages; any other type also gives
     * 0, so it is named as a following page.
     */
    fun getFollowingAndRightType(type: Int): Int {
        return when (type) {
            MINE_FOLLOWING_QA, MINE_FOLLOWING_COMPLAINT -> {
                0
            }

            MINE_COMPLAINT_QA, MINE_COMPLAINT_COMPLAINT -> {
                1
            }

            else -> {
                0
            }
        }
    }

    // 200 marks a Q&A page, 201 a complaint page
    fun getQaAndComplaint(type: Int): Int {
        // Any type outside the four falls back to MINE_TYPE_QA, so an unknown page is named as a
        // Q&A page.
        return when (type) {
            MINE_FOLLOWING_QA, MINE_COMPLAINT_QA -> {
                MINE_TYPE_QA
            }

            MINE_FOLLOWING_COMPLAINT, MINE_COMPLAINT_COMPLAINT
            -> {
                MINE_TYPE_COMPLAINT
            }

            else -> {
                MINE_TYPE_QA
            }
        }
    }

}
