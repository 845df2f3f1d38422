/*
 * Sends like and dislike toggles for news, global and broker comments, and on success broadcasts
 * the new state over RxBus. Each public toggle builds a request body, picks an API endpoint and a
 * result tag, then hands them to request. request runs the call through the presenter's
 * transformer and lifecycle binding. It then either posts an RxEvent carrying the comment id and
 * state under that tag, or shows the failure message as a toast. Screens must subscribe to the tag
 * to update their UI, and nothing is posted on failure.
 */
package com.bv.official.business.helper.comment

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.param.broker.BrokerCommentAgreeParam
import com.bv.official.business.api.param.comment.GlobalAttitudeType
import com.bv.official.business.api.param.comment.GlobalCommentAttitudeParam
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.event.RxEvent
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.BaseSubscriber
import io.reactivex.rxjava3.core.Observable

/**
 * 评论点赞 / 点踩：请求成功后通过 RxBus 广播结果（dataLong 评论 id，dataBoolean 操作后的状态）
 *
 * toggle 为点击后的新状态；评论（新闻 / 问答投诉）attitude 1 赞、2 踩、0 取消
 */
object CommentHelper {

    /**
     * News and global comment toggles post under the same result tags, so a listener for a tag
     * cannot tell which endpoint answered; only the id and state in the event differ.
     */
    @JvmStatic
    fun newsCommentLikeToggle(presenter: ImplBasePresenter<*>, reviewId: Long, toggle: Boolean) =
        request(presenter, ApiManager.commentApi.putAttitudeNewsComment(attitude(reviewId, toggle, GlobalAttitudeType.ATTITUDE_LIKE)),
            "EVENT_GLOBAL_COMMENT_ATTITUDE_LIKE_RESULT", reviewId, toggle)

    @JvmStatic
    fun newsCommentDislikeToggle(presenter: ImplBasePresenter<*>, reviewId: Long, toggle: Boolean) =
        request(presenter, ApiManager.commentApi.putAttitudeNewsComment(attitude(reviewId, toggle, GlobalAttitudeType.ATTITUDE_DISLIKE)),
            "EVENT_GLOBAL_COMMENT_ATTITUDE_DISLIKE_RESULT", reviewId, toggle)

    @JvmStatic
    fun globalCommentLikeToggle(presenter: ImplBasePresenter<*>, reviewId: Long, toggle: Boolean) =
        request(presenter, ApiManager.commentApi.putAttitudeGlobalComment(attitude(reviewId, toggle, GlobalAttitudeType.ATTITUDE_LIKE)),
            "EVENT_GLOBAL_COMMENT_ATTITUDE_LIKE_RESULT", reviewId, toggle)

    @JvmStatic
    fun globalCommentDislikeToggle(presenter: ImplBasePresenter<*>, reviewId: Long, toggle: Boolean) =
        request(presenter, ApiManager.commentApi.putAttitudeGlobalComment(attitude(reviewId, toggle, GlobalAttitudeType.ATTITUDE_DISLIKE)),
            "EVENT_GLOBAL_COMMENT_ATTITUDE_DISLIKE_RESULT", reviewId, toggle)

    /**
     * Broker comments send the toggle as the on flag together with a like or hate type, instead of
     * mapping false to a cancel attitude.
     */
    @JvmStatic
    fun brokerCommentAgreeToggle(presenter: ImplBasePresenter<*>, commentId: Long, toggle: Boolean) =
        request(presenter, ApiManager.commentApi.postBrokerCommentAgree(
            BrokerCommentAgreeParam(commentId = commentId, on = toggle, type = BrokerCommentAgreeParam.TYPE_LIKE)),
            "EVENT_BROKER_COMMENT_AGREE_RESULT", commentId, toggle)

    @JvmStatic
    fun brokerCommentDisagreeToggle(presenter: ImplBasePresenter<*>, commentId: Long, toggle: Boolean) =
        request(presenter, ApiManager.commentApi.postBrokerCommentAgree(
            BrokerCommentAgreeParam(commentId = commentId, on = toggle, type = BrokerCommentAgreeParam.TYPE_HATE)),
            "EVENT_BROKER_COMMENT_DISAGREE_RESULT", commentId, toggle)

    /**
     * Turning off sends the cancel attitude whatever kind was toggled. For example,
     * globalCommentDislikeToggle for review 7 with toggle false sends ATTITUDE_CANCEL for review
     * 7, the same body as turning off a like.
     */
    private fun attitude(reviewId: Long, on: Boolean, attitude: Int) =
        GlobalCommentAttitudeParam(if (on) attitude else GlobalAttitudeType.ATTITUDE_CANCEL, reviewId)

    private fun request(
        presenter: ImplBasePresenter<*>,
        observable: Observable<RxResponse<String>>,
        resultTag: String,
        id: Long,
        state: Boolean
    ) {
        // Scheduling and disposal come from whatever transformer and lifecycle binding the
        // presenter supplies, so the callbacks below follow that presenter's lifecycle.
        observable.compose(presenter.bindTransformer<RxResponse<String>>())
            .to(presenter.bindLifecycle<RxResponse<String>>())
            .subscribe(object : BaseSubscriber<RxResponse<String>>() {
                override fun onSuccess(t: RxResponse<String>) {
                    // A response that arrives can still carry a failed sub-code; only a successful
                    // one posts the event. The posted state is the requested toggle, not a value
                    // read back from the server.
                    if (t.isSubCodeSuccess) {
                        RxBus.getDefault().post(RxEvent().apply {
                            dataLong = id
                            dataBoolean = state
                        }, resultTag)
                    } else {
                        presenter.view?.p2vShowToast(t.message)
                    }
                }

                override fun onError(e: RxException) {
                    presenter.view?.p2vShowToast(e.message)
                }
            })
    }
}
