/*
 * Chooses the comment endpoint for one page of results, for general comments and for news comments
 * alike. A reviewId of 0 requests top-level comments, and any other value requests the children of
 * that comment. Every branch returns the same paged response type, so the caller handles them the
 * same way.
 */
package com.bv.official.business.comment

import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.comment.CommentBean
import com.bv.official.business.api.response.RxPageNormal
import com.bv.official.business.api.response.RxResponse
import io.reactivex.rxjava3.core.Observable

class CommentModel : CommentContract.Model {


    override fun p2mQueryCommentList(
        targetId: Long,
        reviewId: Long, type: Int, index: Int
    ): Observable<RxResponse<RxPageNormal<CommentBean>>> {
        // The child query also passes type, so child lists are filtered by the same comment type
        // as top-level ones.
        return if (reviewId != 0L) {
            // 二级以及二级以上
            ApiManager.commentApi.queryCommentChildList(
                targetId,
                reviewId,
                type,
                index
            )
        } else {
            // 一级
            ApiManager.commentApi.queryCommentList(
                targetId,
                type,
                index
            )
        }
    }

    override fun p2mQueryNewsCommentList(
        newsId: Long,
        reviewId: Long, index: Int
    ): Observable<RxResponse<RxPageNormal<CommentBean>>> {
        // The test is written the other way round from p2mQueryCommentList, but the rule is the
        // same: 0 selects the root list. The news endpoints take no type.
        return if (reviewId == 0L) {
            // 一级
            ApiManager.commentApi.newsRootList(
                newsId,
                index
            )
        } else {
            // 子级
            ApiManager.commentApi.newsChildList(
                newsId,
                reviewId,
                index
            )
        }
    }
}
