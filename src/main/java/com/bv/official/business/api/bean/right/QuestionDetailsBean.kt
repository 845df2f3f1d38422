/*
 * Holds one question's details: its text, asker, broker and user answers, follow and review
 * counts, and related questions and tags. Every property has a default, so an instance can be
 * built empty and filled in field by field.
 */
package com.bv.official.business.api.bean.right

import com.bv.official.business.api.bean.common.CommonIdNameBean

import java.io.Serializable

/**
 * Java serialization of an instance also writes any non-null broker, user and list elements, so
 * those types must be serializable too or writing fails.
 */
data class QuestionDetailsBean(
    var answerContent: String = "",
    var answerTime: Long = 0,
    var askTime: Long = 0,
    var broker: QuestionBroker? = null,
    var brokerAnswerContent: String = "",
    var h5ShareAddr: String = "",
    var brokerAnswerTime: Long = 0,
    var content: String = "",
    var country: String = "",
    var follow: Int = 0,
    var followCount: Int = 0,
    var id: Long = 0,
    var relatedQuestions: List<CommonIdNameBean>? = null,
    var reviewCount: Int = 0,
    var title: String = "",
    var user: QuestionUserBean? = null,
    var userQuestionTags: List<CommonIdNameBean>? = null,
    var answerList: List<QuestionAnswerBean>? = null,
    var passState: Int = 2,
    var noticeContent: String = ""
) : Serializable
