/*
 * Carries a broker's related complaints and questions, each held as a nullable list, and turns
 * them into ComplaintListBean and QuestionListBean lists. Both converters walk their source list
 * in order, copy fields into the target constructor by position, and return a new mutable list on
 * each call.
 */
package com.bv.official.business.api.bean.broker

import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.QuestionListBean

/**
 *  description :经纪人相关数据（问题，申诉）
 */
data class BrokerRelatedRightsBean(
    var complainList: MutableList<BrokerRelatedComplainBean> ?,
    var questionList: MutableList<BrokerRelatedQuestionBean>?

) {
    /**
     * 申诉数据 和 问题数据结构不同 统一编辑好
     */
    fun toComplainList(): MutableList<ComplaintListBean> {
        val complainData: MutableList<ComplaintListBean> = mutableListOf()
        // A null complainList skips the loop, so the method returns an empty list, never null; the
        // arguments below are positional, so their order must follow ComplaintListBean's
        // constructor, and fixed 0L and empty-string values fill the slots no source field covers.
        complainList?.forEach {
            complainData.add(
                ComplaintListBean(
                    it.avatar,
                    0L,
                    "",
                    it.content,
                    it.country,
                    it.createTime,
                    it.detailPath,
                    it.firstImg,
                    it.id,
                    it.complainMoney,
                    it.complainStatus,
                    it.title,
                    0L,
                    it.nickname
                )
            )
        }
        return complainData
    }

    fun toQuestionList(): MutableList<QuestionListBean> {
        val questionData: MutableList<QuestionListBean> = mutableListOf()
        // As with complaints, a null questionList yields an empty list, and the fixed "" and 0L
        // arguments fill slots the question bean has no field for.
        questionList?.forEach {
            questionData.add(
                QuestionListBean(
                    it.answerContent,
                    "",
                    it.country,
                    it.createTime,
                    it.detailPath,
                    "",
                    it.id,
                    it.firstImg,
                    0L,
                    it.title,
                    it.avatar,
                    it.nickname
                )
            )
        }
        return questionData
    }
}
