package com.bv.official.business.api.bean.mine

/**
 * Holds two separate review states: showStatus for the question, status for the answer.
 */
data class QueryAnswerBeanItem(
    var commentCount: Int = 0,//回答的评论数量
    var createTime: String = "",//问题创建时间
    var detailPath: String = "",//问题的详情页路径
    var id: Long = 0L,//问题id
    var money: Double = 0.0,//问题设置的悬赏金额
    var remark: String = "",//问题的补充，即加精回复
    var showStatus: Int = 0,//问题的发布审核状态
    var status: Int = 0,//回答的发布审核状态
    var title: String = "",//问题的标题
)
