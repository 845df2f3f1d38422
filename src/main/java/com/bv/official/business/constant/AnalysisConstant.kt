/*
 * Maps page state to the fixed page-name strings used for traffic statistics: the whitelist flag,
 * the search tab type and the regulator continent code. Each function is a plain lookup with no
 * shared state.
 */
package com.bv.official.business.constant

import com.bv.official.business.config.home.ContinentAreaCode
import com.bv.official.business.config.home.SearchType

/**
 * 流量统计页面名
 */
object AnalysisConstant {

    /** 红黑榜 */
    @JvmStatic
    fun getRankType(isWhiteList: Boolean): String = if (isWhiteList) "White_List" else "Black_List"

    /** 搜索结果 tab：1 全部 2 券商 3 骗局 4 问答 5 投诉 6 新闻 */
    @JvmStatic
    fun getSearchType(type: Int): String = when (type) {
        // An unknown tab type gives an empty name rather than a default, so callers get no page
        // name for it.
        SearchType.SEARCH_TYPE_ALL -> "Search_All"
        SearchType.SEARCH_TYPE_BROKERS -> "Search_Broker"
        SearchType.SEARCH_TYPE_SCAM -> "Search_Scam"
        SearchType.SEARCH_TYPE_QA -> "Search_QA"
        SearchType.SEARCH_TYPE_COMPLAINTS -> "Search_Complaint"
        SearchType.SEARCH_TYPE_NEWS -> "Search_News"
        else -> ""
    }

    /** 监管机构所属大洲 */
    @JvmStatic
    fun getRegulatorType(areaCode: String?): String = when (areaCode) {
        // A null or unmatched area code falls through to Regulator_All, so the all-continents view
        // needs no code of its own.
        ContinentAreaCode.TYPE_AREA_NORTH_AMERICA -> "Regulator_North_America"
        ContinentAreaCode.TYPE_AREA_SOUTH_AMERICA -> "Regulator_South_America"
        ContinentAreaCode.TYPE_AREA_EUROPE -> "Regulator_Europe"
        ContinentAreaCode.TYPE_AREA_ASIA -> "Regulator_Asia"
        ContinentAreaCode.TYPE_AREA_OCEANIA -> "Regulator_Oceania"
        ContinentAreaCode.TYPE_AREA_AFRICA -> "Regulator_Africa"
        else -> "Regulator_All"
    }
}
