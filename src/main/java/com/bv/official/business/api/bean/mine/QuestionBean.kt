/*
 * Carries one question record and converts it into a QueryAnswerBeanItem, remapping the no-pass
 * state on the way.
 */
package com.bv.official.business.api.bean.mine

import com.bv.official.business.config.message.PassState

data class QuestionBean(
    var createTime: String = "",
    var detailPath: String = "",
    var id: Long = 0L,
    var passState: Int = 0,
    var reviewCount: Int = 0,
    var remark: String = "",
    var title: String = ""
){
    /**
     * Arguments are positional, so their order must match QueryAnswerBeanItem's constructor; the
     * 0.0 and 0 slots get fixed values because this record has no fields for them.
     */
    fun toQueryAnswerBeanItem(): QueryAnswerBeanItem {
        // 状态3按7处理
        val passStateCopy = if (passState == PassState.STATE_NO_PASS) QueryAnswerStatus.STATUS_NO_BY else passState
        return QueryAnswerBeanItem(
                reviewCount,
                createTime,
                detailPath,
                id,
                0.0,
                remark,
                0,
                passStateCopy,
                title
        )
    }
}
