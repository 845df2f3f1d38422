/*
 * Source-only annotation whose companion holds the integer codes for an answer's review and
 * adoption state.
 */
package com.bv.official.business.api.bean.mine

/**
 * With SOURCE retention the annotation is dropped at compile time, so it can't be read at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class QueryAnswerStatus {
    /**
     * The codes aren't contiguous (1, 2, 7, 10), so other values have no name here.
     */
    companion object {
        /**
        待审核
         */
        const val STATUS_PENDING = 1

        /**
        待被采纳
         */
        const val STATUS_BY_PENDING = 2

        /**
        未被采纳
         */
        const val STATUS_NO_BY = 7

        /**
        不通过
         */
        const val STATUS_NO_FAIL = 10
    }
}
