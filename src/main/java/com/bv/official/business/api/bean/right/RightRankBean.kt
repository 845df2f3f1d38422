/*
 * Carries one period's two rank lists and its per-record default click counts, and copies those
 * counts onto the matching rank items in place.
 */
package com.bv.official.business.api.bean.right

import java.io.Serializable

data class RightRankBean(
    var period: String = "",            //期次
    var h5ShareAddr: String = "", //期次分享地址
    var periodId: Long = 0,             //期次ID
    var blackRank: List<RightRankItem>? = null,    // 黑马榜
    var redRank: List<RightRankItem>? = null,      // 超级黑马榜
    var remainClickTimes: List<RightTimesBean>? = null,//默认点赞次数返回
    val clickAble: Boolean = true
) : Serializable {

    /**
     * Matches every times entry by record id against both lists; null lists act as empty, items
     * with no match keep their current value, and a later duplicate id overwrites an earlier one.
     */
    fun fillItemsRemainClickTimes() {
        val black = blackRank ?: emptyList()
        val red = redRank ?: emptyList()
        val times = remainClickTimes ?: emptyList()
        times.forEach {
            black.forEach { item ->
                if (item.id == it.id) item.remainClickTimes = it.times
            }
            red.forEach { item ->
                if (item.id == it.id) item.remainClickTimes = it.times
            }
        }
    }
}
