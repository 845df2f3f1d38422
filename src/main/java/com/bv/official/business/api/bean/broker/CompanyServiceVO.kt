/*
 * Holds a broker company's service profile: address, founding year, FIFO rule, timezone, support
 * languages and channels, website languages, MT4 and MT5 lists, credit files, and headquarters and
 * branch contacts.
 */
package com.bv.official.business.api.bean.broker

/**
 * Most fields are nullable with empty defaults, but companyServiceScore, creditFile and
 * officesContactList are non-null, defaulting to 0.0 and empty lists.
 */
data class CompanyServiceVO(
    // 地址
    var address: String? = "",
    var brokerType: List<String>? = emptyList(),
    var companyServiceScore: Double = 0.0,
    // 信用文件
    var creditFile: List<Any> = emptyList(),
    // FIFO清盘规则
    var fifo: String? = "",
    // 成立年份
    var founded: String? = "",
    // 总部联系方式
    var headquarterContact: HeadquarterContact? = HeadquarterContact(),

    var mt4: List<String>? = emptyList(),
    var mt5: List<String>? = emptyList(),

    // 分公司联系方式
    var officesContactList: List<OfficesContact> = emptyList(),

    // 客服支持语言
    var supportLang: List<String>? = emptyList(),
    // 客服支持方式
    var supportWay: List<String>? = emptyList(),
    // 时区
    var timezone: String? = "",

    // 官网语言
    var websiteLang: List<String>? = emptyList()
)
