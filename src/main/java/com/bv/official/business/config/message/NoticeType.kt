/*
 * Marks an Int notice setting as one of five constants, which lint checks at build time.
 */
package com.bv.official.business.config.message

import androidx.annotation.IntDef

@IntDef(NoticeType.NOTICE_TYPE_ALL_CLOSE, NoticeType.NOTICE_TYPE_COMPLAINT, NoticeType.NOTICE_TYPE_COMMENT,
    NoticeType.NOTICE_TYPE_SYSTEM, NoticeType.NOTICE_TYPE_ALL_OPEN)
@Retention(AnnotationRetention.SOURCE)
annotation class NoticeType {
    /**
     * The values 1, 2 and 4 sum to 7, the all-open value; the IntDef has no flag = true, so lint
     * accepts only the five listed values and flags a mix such as 1 + 2 = 3.
     */
    companion object {
        /**
         * 不接收消息
         */
        const val NOTICE_TYPE_ALL_CLOSE = 0
        /**
         * 投诉消息
         */
        const val NOTICE_TYPE_COMPLAINT = 1
        /**
         * 评论消息
         */
        const val NOTICE_TYPE_COMMENT = 2
        /**
         * 系统消息
         */
        const val NOTICE_TYPE_SYSTEM = 4
        /**
         * 消息全开
         */
        const val NOTICE_TYPE_ALL_OPEN = 7
    }
}
