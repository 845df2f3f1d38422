/*
 * Numbers five comment categories from 1 to 5, from Q&A through industry news. Lint checks Ints
 * annotated @CommentType against them at compile time.
 */
package com.bv.official.business.config.common

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 评论类型
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    CommentType.TYPE_QUESTION,
    CommentType.TYPE_COMPLAINT,
    CommentType.TYPE_E_TIME,
    CommentType.TYPE_FRAUD,
    CommentType.TYPE_NEWS
)
annotation class CommentType {
    /**
     * No value is 0, so an unset Int never matches a category.
     */
    companion object {
        /**
         * 问答
         */
        const val TYPE_QUESTION = 1

        /**
         * 投诉纠纷
         */
        const val TYPE_COMPLAINT = 2

        /**
         * 测评
         */
        const val TYPE_E_TIME = 3

        /**
         * 防骗知识
         */
        const val TYPE_FRAUD = 4

        /**
         * 行业新闻
         */
        const val TYPE_NEWS = 5
    }
}
