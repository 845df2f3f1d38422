/*
 * Requests a question's details through QuestionModel and passes each response, flagged as cached
 * or not, to the view. It also sends follow or unfollow requests and reports the outcome by toast.
 * The hasCache flag ties the details path together: once a cached copy has been shown, later
 * request errors leave it on screen instead of switching to the error state.
 */
package com.bv.official.right.details.question

import com.bv.official.business.api.bean.right.QuestionDetailsBean
import com.bv.official.business.api.param.right.RightFollowQuestionParam
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.base.mvp.subscribesWithPresenter
import com.bv.official.business.base.mvp.subscribesWithPresenterWithCache
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.right.R
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.utils.BLResUtils

/**
 * 问答详情：先显示缓存再显示网络数据；关注/取消关注
 */
class QuestionPresenter : ImplBasePresenter<QuestionContract.View>(), QuestionContract.Presenter {

    private val model = QuestionModel()
    /**
     * Becomes true only after a cached response with a successful sub-code was shown. Nothing
     * resets it, so it holds for the rest of this presenter's life.
     */
    private var hasCache = false

    override fun v2pQueryQuestionDetails(questionId: Long) {
        model.p2mQueryQuestionDetails(questionId).subscribesWithPresenterWithCache(this, onError = {
            if (!hasCache) requireView.p2vShowQuestionError(it.message)
        }) { response, isCache ->
            response ?: return@subscribesWithPresenterWithCache
            if (response.isSubCodeSuccess) {
                requireView.p2vShowQuestionDetails(response.requireBody<QuestionDetailsBean>())
                if (isCache) hasCache = true
            } else if (!isCache) {
                requireView.p2vShowQuestionError(response.message)
            }
        }
    }

    override fun v2pFollowQuestion(questionId: Long, selected: Boolean) {
        val attention = if (selected) RightFollowQuestionParam.TYPE_FOLLOW else RightFollowQuestionParam.TYPE_UNFOLLOW
        model.p2mFollowQuestion(RightFollowQuestionParam(attention, questionId)).subscribesWithPresenter(this) {
            if (it.isSubCodeSuccess) {
                UserHelper.addLikeNum(1, selected)
                ToastUtils.show(BLResUtils.getString(if (selected) R.string.common_follow_success else R.string.common_follow_cancel))
            } else {
                ToastUtils.show(it.message)
            }
        }
    }
}
