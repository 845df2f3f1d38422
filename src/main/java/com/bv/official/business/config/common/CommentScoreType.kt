/*
 * Gives the Int levels shared by every star-rating feature. Lint checks values annotated
 * @CommentScoreType at compile time only.
 */
package com.bv.official.business.config.common

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 针对所有跟评星相关的都适用的评分等级
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    CommentScoreType.COMMENT_SCORE_ALL,
    CommentScoreType.COMMENT_SCORE_OUTSTANDING,
    CommentScoreType.COMMENT_SCORE_GOOD,
    CommentScoreType.COMMENT_SCORE_MIDDLE,
    CommentScoreType.COMMENT_SCORE_BAD
)
annotation class CommentScoreType {
    /**
     * COMMENT_SCORE_ALL (0) stands for every level together rather than a grade. The actual grades
     * run from 1, the best, to 4, the worst.
     */
    companion object {
        /**
         * 全部
         */
        const val COMMENT_SCORE_ALL = 0

        /**
         * Value 1 is the top grade, above COMMENT_SCORE_GOOD at 2.
         */
        const val COMMENT_SCORE_OUTSTANDING = 1

        /**
         * 满意
         */
        const val COMMENT_SCORE_GOOD = 2

        /**
         * 无语
         */
        const val COMMENT_SCORE_MIDDLE = 3

        /**
         * 满肚子怨气
         */
        const val COMMENT_SCORE_BAD = 4
    }
}
