/*
 * Holds one question tied to a broker; BrokerRelatedRightsBean copies it into a QuestionListBean,
 * dropping brokerName.
 */
package com.bv.official.business.api.bean.broker

data class BrokerRelatedQuestionBean(
    var answerContent: String,
    var avatar: String,
    var brokerName: String,
    var country: String,
    var createTime: Long,
    var detailPath: String,
    var firstImg: String,
    var id: Long,
    var nickname: String,
    var title: String
)
