/*
 * Room row caching a broker review per account type: review text, country, trading level and five
 * optional scores, keyed by the accTypeId and brokerId pair.
 */
package com.bv.official.business.room.entity

import androidx.room.Entity
import androidx.room.Index
import java.io.Serializable

/**
 * The accTypeId and brokerId pair must be unique per row, and each column also has its own index,
 * so lookups by brokerId alone are indexed.
 */
@Entity(
    tableName = BrokerCommentCacheEntity.TABLE_NAME,
    indices = [Index(value = ["accTypeId"]), Index(value = ["brokerId"])],
    primaryKeys = ["accTypeId", "brokerId"]
)
class BrokerCommentCacheEntity : Serializable {
    var accTypeId: Long? = null // 账户类型id
    var brokerId: Long = 0//经纪商id
    var countryName: String = ""//国家名称
    var countryCode: String = ""//国家代码
    var tradingLevel: Int = 0//交易等级
    var content: String = ""//评测文案内容
    var brokerScore: Double? = null//经纪商综合评分
    var platformScore: Double? = null//平台安全评分
    var costScore: Double? = null//费用优势评分
    var dwScore: Double? = null//存取便捷评分
    var supportScore: Double? = null//支持服务评分

    companion object {
        const val TABLE_NAME = "brokerCommentCache"
        const val INDEX_BROKER_ID = "brokerId"
    }
}
