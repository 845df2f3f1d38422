/*
 * Carries one progress step of a complaint and derives three ratings from its score list. Each
 * public getter passes a fixed type code (1, 2 or 3) to getScoreByType.
 */
package com.bv.official.business.api.bean.right

import com.bv.official.business.api.param.right.RightComplaintProgressScore
import java.io.Serializable

data class ComplaintProgress(
    var applyFinishReason: String = "",
    var createAvatar: String = "",
    var createId: Long = 0L,
    var createName: String = "",
    var createTime: Long = 0L,
    var createType: Int = 0,
    var id: Long = 0L,
    var progress: Int = 0,
    var remark: String = "",
    var replyContent: String = "",
    var replyContentWord: String = "",
    var pictureList: List<String>? = null,
    var score: List<RightComplaintProgressScore>? = null,
    var prompts: String = "",
    var promptsTitle: String = ""
) : Serializable {

    /**
     * 服务质量
     */
    fun getServiceQuality(): Double {
        return getScoreByType(1)
    }

    /**
     * 处理效率
     */
    fun getProcessingEfficiency(): Double {
        return getScoreByType(2)
    }

    /**
     * 客户满意度
     */
    fun getCustomerSatisfaction(): Double {
        return getScoreByType(3)
    }

    /**
     * Scans in list order and returns on the first match, so if two entries share a type, the
     * earlier one wins.
     */
    private fun getScoreByType(type: Int): Double {
        score?.forEach {
            if (it.type == type) {
                return it.score
            }
        }
        // A null list, an empty list and no match all give 0.0, which cannot be told apart from a
        // real zero score.
        return 0.0
    }
}
