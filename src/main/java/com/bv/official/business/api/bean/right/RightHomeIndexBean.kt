package com.bv.official.business.api.bean.right

import java.io.Serializable

data class RightHomeIndexBean(
    /** 暗盘排行榜 暗盘排行榜列表 */
    var blackRank: List<RightRankItem>? = null,

    /** 明盘排行榜 明盘排行榜列表 */
    var redRank: List<RightRankItem>? = null,

    /** 投诉贴 */
    var complain: ComplaintListBean? = null,

    /** 质询帖 */
    var question: QuestionListBean? = null,

    /** 权志视频 */
    var video: List<RightVideoBean>? = null,

    /** 暗盘/明盘排行榜 最新一期 */
    var latestPeriod: RightRankPeriodBean? = null,

    ) : Serializable {

    /** 暗盘排行榜列表, 固定3个Item */
    val blackRankListLimit3: List<RightRankItem>
        get() = blackRank.fillOrSubList()

    /** 明盘排行榜列表, 固定3个Item */
    val redRankListLimit3: List<RightRankItem>
        get() = redRank.fillOrSubList()

    /**
     * 将 item 数量补足到 [maxSize] 个, 且补充的item为空; 超过 [maxSize] 时截取前 [maxSize] 个
     */
    private fun List<RightRankItem>?.fillOrSubList(
        maxSize: Int = 3
    ): MutableList<RightRankItem> {
        // A null list is treated as empty, so the result always has exactly maxSize items, for
        // example 0 items become 3 placeholders.
        val list = (this ?: emptyList()).toMutableList()

        return if (list.size > maxSize) {
            // subList is a view over the copied list, so the original response list is never
            // changed.
            list.subList(0, maxSize)
        } else {
            // With 1 item this adds 2 items flagged empty = true, which keeps a three-slot layout
            // filled.
            repeat(maxSize - list.size) {
                // 占位空白item
                list.add(RightRankItem(empty = true))
            }
            list
        }
    }
}
