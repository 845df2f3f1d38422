/*
 * Lists five sort orders for the comment section as Ints from 1 to 5. Lint checks them at compile
 * time only.
 */
package com.bv.official.business.config.common

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 评论区排序类型
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    CommentSortType.SORT_RECOMMEND,
    CommentSortType.SORT_TOP_DOWN,
    CommentSortType.SORT_DOWN_TOP,
    CommentSortType.SORT_TIME_NEW,
    CommentSortType.SORT_TIME_OLD
)
annotation class CommentSortType {
    /**
     * The two time orders are opposites: 4 sorts newest first and 5 sorts oldest first. Zero is
     * not a valid order, so an unset Int matches none of them.
     */
    companion object {
        /**
         * 系统推荐
         */
        const val SORT_RECOMMEND = 1

        /**
         * 热评
         */
        const val SORT_TOP_DOWN = 2

        /**
         * 最热
         */
        const val SORT_DOWN_TOP = 3

        /**
         * 最新
         */
        const val SORT_TIME_NEW = 4

        /**
         * 最久
         */
        const val SORT_TIME_OLD = 5
    }
}
