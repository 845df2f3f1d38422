/*
 * Marks an Int message-target kind as one of nineteen lint-checked constants, numbered 1 through
 * 19 with no gaps. The IntDef list and the companion object must stay in step: a constant left out
 * of the list still compiles, but lint rejects it wherever this annotation applies. SOURCE
 * retention means the check happens only at build time, so values that arrive at runtime, such as
 * parsed data, are never checked.
 */
package com.bv.official.business.config.message

import androidx.annotation.IntDef

/**
 * Order here does not affect lint; the list follows the numbering, so 19 is the last entry.
 */
@IntDef(MessageRelateType.RELATE_TYPE_TOPICS_LIST, MessageRelateType.RELATE_TYPE_VOTE_LIST,
    MessageRelateType.RELATE_TYPE_NEWS, MessageRelateType.RELATE_TYPE_REPLY_COMMENTS,
    MessageRelateType.RELATE_TYPE_QA_NOTICE, MessageRelateType.RELATE_TYPE_QA_COMMENT,
    MessageRelateType.RELATE_TYPE_QA_SUBCLASS_COMMENT, MessageRelateType.RELATE_TYPE_NEWS_COMMENT,
    MessageRelateType.RELATE_TYPE_COMPLAINT_COMMENT, MessageRelateType.RELATE_TYPE_COMPLAINT_COMMENT_REPLY,
    MessageRelateType.RELATE_TYPE_COMPLAINT_VIDEO_COMMENT, MessageRelateType.RELATE_TYPE_COMPLAINT_FAIL_NOTICE,
    MessageRelateType.RELATE_TYPE_COMPLAINT_OTHER_NOTICE, MessageRelateType.RELATE_TYPE_COMPLAINT_PROGRESS_NOTICE,
    MessageRelateType.RELATE_TYPE_BROKER, MessageRelateType.RELATE_TYPE_QA, MessageRelateType.RELATE_TYPE_COMPLAINT,
    MessageRelateType.RELATE_TYPE_OFFSITE_LINK, MessageRelateType.RELATE_TYPE_ACTIVITY)
@Retention(AnnotationRetention.SOURCE)
annotation class MessageRelateType {
    /**
     * By value the constants fall into groups: 1 to 3 are news lists, 4 to 8 are comments and Q&A
     * items, 9 to 14 are complaint comments and notices, and 15 to 19 are brokers, Q&A,
     * complaints, offsite links and activities.
     */
    companion object {
        /**
         * 新闻专题
         */
        const val RELATE_TYPE_TOPICS_LIST = 1

        /**
         * 新闻投票专题
         */
        const val RELATE_TYPE_VOTE_LIST = 2

        /**
         * 新闻列表
         */
        const val RELATE_TYPE_NEWS = 3

        /**
         * 我回复过的评论
         */
        const val RELATE_TYPE_REPLY_COMMENTS = 4

        /**
         * 审核未通过的问答
         */
        const val RELATE_TYPE_QA_NOTICE = 5

        /**
         * 我的问答评论
         */
        const val RELATE_TYPE_QA_COMMENT = 6

        /**
         * 我的问答子评论
         */
        const val RELATE_TYPE_QA_SUBCLASS_COMMENT = 7

        /**
         * 新闻评论
         */
        const val RELATE_TYPE_NEWS_COMMENT = 8

        /**
         * 投诉问答评论
         */
        const val RELATE_TYPE_COMPLAINT_COMMENT = 9

        /**
         * 投诉问答回复评论
         */
        const val RELATE_TYPE_COMPLAINT_COMMENT_REPLY = 10

        /**
         * 维权视频评论
         */
        const val RELATE_TYPE_COMPLAINT_VIDEO_COMMENT = 11

        /**
         * 投诉问答审核未通过提醒
         */
        const val RELATE_TYPE_COMPLAINT_FAIL_NOTICE = 12

        /**
         * 投诉/评论其他通知
         */
        const val RELATE_TYPE_COMPLAINT_OTHER_NOTICE = 13

        /**
         * 投诉问答进度提醒
         */
        const val RELATE_TYPE_COMPLAINT_PROGRESS_NOTICE = 14

        /**
         * 经纪商
         */
        const val RELATE_TYPE_BROKER = 15

        /**
         * 热门问答
         */
        const val RELATE_TYPE_QA = 16

        /**
         * 维权
         */
        const val RELATE_TYPE_COMPLAINT = 17

        /**
         * 站外链接
         */
        const val RELATE_TYPE_OFFSITE_LINK = 18

        /**
         * 活动
         */
        const val RELATE_TYPE_ACTIVITY = 19
    }
}
