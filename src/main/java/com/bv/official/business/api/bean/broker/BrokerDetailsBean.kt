/*
 * Carries one broker's profile and scores as a Serializable value. scoreData is the shared state:
 * commentCountBean reads it and rebuilds a new count object on every access, while
 * increaseCommentCountByScoreType changes its entries in place, so a later read shows the
 * increment.
 */
package com.bv.official.business.api.bean.broker

import com.bv.official.business.api.bean.comment.CommentCountBean
import com.bv.official.business.config.common.CommentScoreType
import com.bv.official.ui.utils.replaceLine
import java.io.Serializable

data class BrokerDetailsBean(
    // 业务范围
    var businessScope: Double? = null,
    var commentsCount: Int = 0,
    // 客服
    var customerSupport: Double? = null,
    var email: String = "",
    var entScore: Double? = null,
    var id: Long = 0,
    var logoFour: String = "",
    var logoSquare: String = "",
    var name: String = "",
    // 经营执照列表
    var regulatoryList: List<BrokerRegulatoryBean>? = emptyList(),
    // 监管记录列表
    var questions: List<BrokerViolationBean>? = emptyList(),
    // 评论数量按星星数量分布
    var scoreData: List<BrokerScoreCountBean>? = emptyList(),
    // 风险等级
    var riskLevel: Int = 0,
    var telephone: String = "",
    var tradingCost: Double? = null,
    var tradingPlatform: Double? = null,
    var website: String = "",
    var collected: Boolean = false
) : Serializable {

    val commentCountBean: CommentCountBean
        get() {
            // A new object is made on each read, so writes to it never reach scoreData.
            val countBean = CommentCountBean()
            // scoreId: 0 全部, 1 优秀, 2 好, 3 中, 4 差
            scoreData.orEmpty().forEach { scoreBean ->
                when (scoreBean.scoreId) {
                    // Entries with an unmatched scoreId are skipped, and if two entries share an
                    // id, the later one's count wins.
                    CommentScoreType.COMMENT_SCORE_ALL -> {
                        countBean.all = scoreBean.count
                    }

                    CommentScoreType.COMMENT_SCORE_OUTSTANDING -> {
                        countBean.outStandard = scoreBean.count
                    }

                    CommentScoreType.COMMENT_SCORE_GOOD -> {
                        countBean.good = scoreBean.count
                    }

                    CommentScoreType.COMMENT_SCORE_MIDDLE -> {
                        countBean.middle = scoreBean.count
                    }

                    CommentScoreType.COMMENT_SCORE_BAD -> {
                        countBean.bad = scoreBean.count
                    }
                }
            }
            return countBean
        }

    /**
     * Increments every scoreData entry whose scoreId equals scoreType; a null list or no match
     * changes nothing, and commentsCount is left as is.
     */
    fun increaseCommentCountByScoreType(scoreType: Int) {
        scoreData.orEmpty().forEach {
            if (it.scoreId == scoreType) {
                // 评论数量加一
                it.count++
            }
        }
    }

    /**
     * Display form of name, derived through replaceLine on each access.
     */
    val brokerName: String
        get() = name.replaceLine()
}
