/*
 * Holds one comment with its counts, like and dislike flags, author, reply target and first reply,
 * and is Serializable so it can be passed as a whole. getCommentPrimaryId resolves the primary id,
 * and clone relies on it when building a copy.
 */
package com.bv.official.business.api.bean.comment

import java.io.Serializable

data class CommentBean(
    var childCount: Int = 0,//回复数量
    var content: String = "",//评论内容
    var createTime: Long = 0,//创建时间
    var firstRep: CommentBean? = null,//默认第一条回复
    var id: Long = 0,//主键id
    var likeCount: Int = 0,//点赞数量
    var liked: Boolean = false,//true是点赞
    var primaryId: Long = 0L,
    var unLikeCount: Int = 0,//点踩数量
    var unliked: Boolean = false,//true是点踩
    var user: CommentUserBean? = null,//评论的用户信息
    var replyUser: CommentUserBean? = null,//回复的用户信息
    @CommentStatus val state: Int = CommentStatus.PASS,
    var fatherId: Long = 0,//被评论的对象id，如果是对评论直接评论的（即评论的评论），则就是主评论id
    var newsId: String ?= null,//新闻id
    var rootReviewId: String ?= null,//根评论id
    var isParentComment: Boolean = false
):Serializable {
    /**
     * primaryId 为 0 时取 fatherId
     */
    fun getCommentPrimaryId():Long {
       // Zero counts as unset, so primaryId 0 with fatherId 42 returns 42, while primaryId 7
       // returns 7.
       return if (primaryId == 0L) fatherId else primaryId
    }

    /**
     * Copies only the listed fields, so state, fatherId, newsId and rootReviewId keep their
     * defaults; firstRep, user and replyUser are the same objects, not copies.
     */
    fun clone():CommentBean {
        val bean = CommentBean()
        bean.childCount = childCount
        bean.content = content
        bean.createTime = createTime
        bean.firstRep = firstRep
        bean.id = id
        bean.likeCount = likeCount
        bean.liked = liked
        // Stores the resolved id, so the copy keeps it even though its fatherId stays 0.
        bean.primaryId = getCommentPrimaryId()
        bean.unLikeCount = unLikeCount
        bean.unliked = unliked
        bean.user = user
        bean.replyUser = replyUser
        bean.isParentComment = isParentComment
        return bean
    }
}
