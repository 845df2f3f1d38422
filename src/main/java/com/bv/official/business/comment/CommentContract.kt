/*
 * Sets the contract for a comment list screen. The view reaches the presenter through v2p methods.
 * The presenter fetches pages from the model through p2m methods, which return Observables, and
 * pushes results back to the view through p2v callbacks.
 */
package com.bv.official.business.comment

import com.bv.official.business.api.bean.comment.CommentBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView
import io.reactivex.rxjava3.core.Observable

interface CommentContract {
    interface View : IBaseView {
        fun p2vShowCommentList(refresh: Boolean, dataList: List<CommentBean>)
        fun p2vRefreshError(errMsg: String)
        fun p2vFinishLoad()
        fun p2vRefreshEmpty()
    }

    interface Model : IBaseModel {
        fun p2mQueryNewsCommentList(
            newsId: Long,
            reviewId: Long,
            index: Int
        ): Observable<RxResponse<RxPageNormal<CommentBean>>>

        /**
         * Differs from p2mQueryNewsCommentList only by the generic targetId and the extra type
         * argument, and returns the same paged response type.
         */
        fun p2mQueryCommentList(
            targetId: Long,
            reviewId: Long,
            type: Int,
            index: Int
        ): Observable<RxResponse<RxPageNormal<CommentBean>>>
    }

    /**
     * Both v2p methods take a toggle flag together with the affected comment.
     */
    interface Presenter : IBasePresenter {
        /** 点赞评论*/
        fun v2pToggleLikeComment(toggle: Boolean, data: CommentBean)

        /** 点踩评论*/
        fun v2pToggleDislikeComment(toggle: Boolean, data: CommentBean)
    }
}
