package com.bv.official.business.helper.message

import com.bv.official.business.api.bean.mine.MsgVo
import com.bv.official.business.config.message.MessageRelateType
import com.bv.official.business.helper.mine.UnreadHelper
import com.bv.official.business.navigation.NavHelper

/**
 * 消息跳转：按消息关联类型打开对应详情页（消息中心点击、推送通知点击）
 */
object MessageJumpHelp {

    @JvmStatic
    fun messageJump(msg: MsgVo) {
        // 问答、投诉类消息优先打开所属问答/投诉
        val targetId = msg.questionId.takeIf { it != 0L } ?: msg.relateId
        // relateType values not listed here fall through and nothing opens.
        when (msg.relateType) {
            // News, video and broker targets always use relateId; QA and complaint targets use
            // questionId when it is non-zero.
            MessageRelateType.RELATE_TYPE_NEWS,
            MessageRelateType.RELATE_TYPE_NEWS_COMMENT -> NavHelper.jumpNewsDetailsActivity(msg.relateId)

            MessageRelateType.RELATE_TYPE_QA_NOTICE,
            MessageRelateType.RELATE_TYPE_QA_COMMENT,
            MessageRelateType.RELATE_TYPE_QA_SUBCLASS_COMMENT,
            MessageRelateType.RELATE_TYPE_QA -> NavHelper.jumpRightQuestionDetailsActivity(targetId)

            MessageRelateType.RELATE_TYPE_COMPLAINT_COMMENT,
            MessageRelateType.RELATE_TYPE_COMPLAINT_COMMENT_REPLY,
            MessageRelateType.RELATE_TYPE_COMPLAINT_FAIL_NOTICE,
            MessageRelateType.RELATE_TYPE_COMPLAINT_OTHER_NOTICE,
            MessageRelateType.RELATE_TYPE_COMPLAINT_PROGRESS_NOTICE,
            MessageRelateType.RELATE_TYPE_COMPLAINT -> NavHelper.jumpRightComplaintDetailsActivity(targetId)

            MessageRelateType.RELATE_TYPE_COMPLAINT_VIDEO_COMMENT -> NavHelper.jumpRightVideoActivity(msg.relateId)

            MessageRelateType.RELATE_TYPE_BROKER -> NavHelper.jumpBrokerDetailsActivity(msg.relateId)

            MessageRelateType.RELATE_TYPE_OFFSITE_LINK,
            MessageRelateType.RELATE_TYPE_ACTIVITY -> {
                // detailPath wins, and extra is used only when detailPath is empty.
                val url = msg.detailPath.ifEmpty { msg.extra }
                // With neither set, the click does nothing.
                if (url.isNotEmpty()) NavHelper.jumpWebActivity(msg.title, url)
            }
        }
    }

    /** 推送通知被点击：刷新未读数并打开消息对应页面 */
    @JvmStatic
    fun notifyMessageOpened(msg: MsgVo) {
        // Runs without waiting; the jump below does not depend on the refreshed count.
        UnreadHelper.refreshUnreadCount {}
        messageJump(msg)
    }
}
