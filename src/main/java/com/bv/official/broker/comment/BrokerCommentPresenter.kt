/*
 * Loads a broker's comments page by page through BrokerCommentModel, feeds the result into the
 * base list presenter's success or error handling, and hands the comment beans to the view.
 * loadData queries with brokerName, the inherited page position current and the optional score
 * filter. The response's subCode decides between a login redirect, parsing bodyMessage as a JSON
 * page, or the error path. The base list callbacks relay list state to the view, and
 * agree/disagree toggles go to CommentHelper by comment id. brokerName and scoreRating are read on
 * each loadData call, so they must be set before it runs.
 */
package com.bv.official.broker.comment

import com.bv.official.broker.R
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.helper.comment.CommentHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.bv.official.ui.toast.ToastUtils
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLStringUtils

class BrokerCommentPresenter : ImplListPresenter<Any, BrokerCommentContract.View>(), BrokerCommentContract.Presenter {

    /**
     * Each presenter owns its own model instance, and loadData is its only user here.
     */
    private val model = BrokerCommentModel()

    /**
     * Sent as the broker key on every loadData call and stays empty until the caller assigns it.
     */
    var brokerName: String = ""

    /**
     * broker page comment filter
     */
    var scoreRating: Int? = null

    override fun loadData(isNeedCache: Boolean) {
        // current is the page position inherited from ImplListPresenter, so one call serves both
        // refresh and load-more; the chain is bound to the view lifecycle before it subscribes.
        model.p2mQueryBrokerComments(brokerName, current, scoreRating)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : BaseSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    // Loading is hidden before the subCode is checked, so it is cleared on every
                    // branch.
                    getView().p2vHideLoading()
                    if (t is RxResponse<*> && t.subCode == "000014") {
                        // session expired: send the user back to login
                        NavHelper.jumpLoginActivity()
                        // No list callback runs on this branch, so the list gets neither data nor
                        // an error.
                        UserHelper.clearUserInfo()
                    } else if ((t as RxResponse<*>).subCode == "C400C00") {
                        var data = t.bodyMessage
                        // lowercase() lets the literal word match in any casing.
                        if (data.isNullOrBlank() || data.lowercase() == "null") {
                            //如果服务器返回了null，则改为空list，避免gson解析异常
                            data = "{}"
                        }
                        // If the parsed page carries no data list, for example when the body was
                        // replaced with {}, dealSuccessData receives an empty list rather than
                        // null.
                        val result: List<BrokerCommentBean> = BvGsonParse.GSON.fromJson<RxPageNormal<BrokerCommentBean>>(
                            data,
                            object : TypeToken<RxPageNormal<BrokerCommentBean>>() {}.type
                        ).data ?: emptyList()
                        dealSuccessData(result)
                    } else {
                        // Any other subCode is treated like a failed load, but no toast is shown.
                        dealErrorData()
                    }
                }

                override fun onError(e: RxException) {
                    getView().p2vHideLoading()
                    // Unlike an unknown subCode, a request error also shows its message before the
                    // list error handling runs.
                    getView().p2vShowToast(e.message)
                    dealErrorData()
                }
            })
    }

    /**
     * The base list holds Any items, so only BrokerCommentBean entries reach the view.
     */
    override fun p2vShowList(refresh: Boolean, dataList: MutableList<Any>) {
        (getView() as BrokerCommentContract.View).p2vShowBrokerComments(refresh, dataList.filterIsInstance<BrokerCommentBean>())
    }

    override fun p2vLoadMoreFail() {
    }

    /**
     * Reaching the last page raises only a toast, while a failed load-more does nothing at all.
     */
    override fun p2vLoadMoreEmpty() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    override fun p2vFinishLoadingUi() {
        (getView() as BrokerCommentContract.View).p2vFinishLoad()
    }

    /**
     * Only the comment id and the requested state go to CommentHelper, with this presenter passed
     * along.
     */
    override fun v2pToggleDisagreeComment(toggle: Boolean, data: BrokerCommentBean) {
        CommentHelper.brokerCommentDisagreeToggle(this, data.id, toggle)
    }

    override fun v2pToggleAgreeComment(toggle: Boolean, data: BrokerCommentBean) {
        CommentHelper.brokerCommentAgreeToggle(this, data.id, toggle)
    }
}
