package com.bv.official.business.api.bean.right

import java.io.Serializable

/**
 * 黑马点赞动态
 */
data class RightRankDynamicBean(
    var avatar: String = "",  //头像
    var count: Int = 0, //点赞条数
    var targetId: Long = 0,//点赞目标文章id
    var targetName: String = "", //点赞目标文章标题
    var type: Int = 0, //0 普通黑马点赞 1 超级黑马点赞
    var uid: Long = 0, //用户ID
    var userName: String = ""
) : Serializable
