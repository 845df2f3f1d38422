/*
 * Builds the request for adding a progress step to a complaint. Each companion factory fills
 * createId, complainId and a fixed progress code: 6 for a supplementary entry with text and
 * optional pictures, 8 for an evaluation with three scores, and 7 for confirming completion with
 * empty text. Fields a factory leaves unset keep their defaults, so score stays empty except in
 * the evaluation case.
 */
package com.bv.official.business.api.param.right

import com.bv.official.business.helper.login.UserHelper
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * 维权中心投诉添加进度
 */

data class RightComplaintAddProgressParam(
    var complainId: Long = 0, //投诉ID*
    var createId: Long = 0, //传用户UID*
    var progress: Int = 0,  //6 补充投诉 7 投诉完成 8投诉评价
    var replyContent: String = "",  // 投诉内容
    var score: MutableList<RightComplaintProgressScore> = ArrayList(), //评分参数
    var pictureList: List<String> = ArrayList() //图片参数
) : Serializable{
    companion object {

        @JvmStatic
        fun createSupplementaryComplaint(
            complainId: Long,
            content: String,
            pictureList: List<String> = emptyList()
        ): RightComplaintAddProgressParam {
            return RightComplaintAddProgressParam().apply {
                // The uid is read from UserHelper each time a factory runs, so it reflects whoever
                // is logged in at that moment.
                createId = UserHelper.uid
                this.complainId = complainId
                replyContent = content
                progress = 6
                this.pictureList = pictureList
            }
        }

        @JvmStatic
        fun createEvaluationComplaint(complainId: Long, content: String, scoreServiceQuality: Double, scoreProcessingEfficiency: Double, scoreSatisfaction: Double): RightComplaintAddProgressParam {
            return RightComplaintAddProgressParam().apply {
                createId = UserHelper.uid
                this.complainId = complainId
                replyContent = content
                progress = 8
                // Each score is paired with a fixed type code: service quality 1, processing
                // efficiency 2, satisfaction 3.
                score = arrayListOf(
                    RightComplaintProgressScore(scoreServiceQuality, 1),
                    RightComplaintProgressScore(scoreProcessingEfficiency, 2),
                    RightComplaintProgressScore(scoreSatisfaction, 3))
            }
        }

        @JvmStatic
        fun createConfirmFinishComplaint(complainId: Long): RightComplaintAddProgressParam {
            return RightComplaintAddProgressParam().apply {
                createId = UserHelper.uid
                this.complainId = complainId
                progress = 7
                replyContent = ""
            }
        }
    }
}
