package com.bv.official.business.api.param.right

import com.bv.official.business.helper.login.UserHelper
import java.io.Serializable

/**
 * 解决方案Param
 *     firstImg：图片
 *     appeal：诉求
 */

data class RightAskComplaintParam(
    var appeal: String = "",//诉求*
    var brokerName: String = "",//品牌名称（没有则传空）
    var content: String = "",//问题内容*
    var countryCode: String = "",//国家code*
    var firstImg: String = "",//图片*
    var tags: String = "", //标签*
    var title: String = "",//投诉名称
    var uid: Long = UserHelper.uid //用户ID*
) : Serializable
