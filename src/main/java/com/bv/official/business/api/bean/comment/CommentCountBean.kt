/*
 * Holds comment totals per category, plus selectType, which is kept outside the constructor and so
 * outside equals and copy.
 */
package com.bv.official.business.api.bean.comment

import java.io.Serializable

data class CommentCountBean(
    var all: Int = 0,
    var outStandard: Int = 0,
    var good: Int = 0,
    var middle: Int = 0,
    var bad: Int = 0) : Serializable {

    var selectType: Int = 0//0为全部评论 1为有图 2为精彩 3为热点 4为免费

}
