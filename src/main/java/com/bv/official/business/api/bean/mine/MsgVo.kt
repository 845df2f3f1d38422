package com.bv.official.business.api.bean.mine

import java.io.Serializable

//消息
data class MsgVo(
    var avatar: String = "",//消息发送者的头像
    var content: String = "",//消息的具体内容
    var detailPath: String = "",//点击对象进入详情的页面路径
    var extra: String = "",//额外信息，比如审核原因
    var id: Int = 0,//日志id
    var name: String = "",//消息发送者的名字
    var passState: Int = 0, //审核结果 0:未审核 1:通过 -1:不通过
    var questionId: Long = 0L,//相关问答id
    var read: Boolean = false,//是否已读
    var relateComment: String = "",//相关问答评论内容
    var relateId: Long = 0L,//评论对象的id
    var relateType: Int = 0,//评论对象列别 1:文章 2:问答
    var sampleName: String = "",//相关问答的标签名字，比如妊娠期
    var sendTime: Long = 0L,//消息发送时间
    var state: Int = 0,//消息审核状态，0为未审核
    var title: String = "",//消息标题
) : Serializable
