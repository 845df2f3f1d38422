/*
 * Holds one row of a compared table: a title, a value and a tip text, each defaulting to "-" when
 * no data is set.
 */
package com.bv.official.business.api.bean.broker

import android.view.ViewGroup
import com.bv.official.business.config.broker.BrokerVsTagType

/**
 * The tag picks the row's display type; height defaults to WRAP_CONTENT so the row sizes to its
 * content.
 */
data class BrokerVsComparedMapBean(
    //标题
    var title: String? = "-",
    //内容
    var value: String? = "-",
    //展示类型
    val tag: BrokerVsTagType = BrokerVsTagType.BROKER_VS_TAG_NORMAL,
    var valueTip: String = "-",
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var lastTag: String = "",
)
