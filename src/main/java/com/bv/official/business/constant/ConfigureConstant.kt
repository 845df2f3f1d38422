/*
 * URLs of the web pages on one site host. The evaluation helpers append their arguments as query
 * parameters in parameter order, e.g. getEvaluationHome(3, 5, 7) gives
 * WEB_HOST/evaluation?area=3&month=5&year=7.
 */
package com.bv.official.business.constant

/**
 * 官网 H5 页面地址
 */
object ConfigureConstant {

    /**
     * Every constant below is built from this host at compile time.
     */
    private const val WEB_HOST = "https://www.bv.example"

    /** 用户协议 */
    const val USER_AGREEMENT = "$WEB_HOST/agreement"

    /** 隐私政策 */
    const val PRIVACY_POLICY = "$WEB_HOST/privacy"

    /** 投诉隐私声明 */
    const val PRIVACY_COMPLAINT = "$WEB_HOST/privacy/complaint"

    /** 券商详情页，后接 "/券商名" */
    const val BROKERS = "$WEB_HOST/brokers"

    /** App 下载页（分享图二维码） */
    const val DOWNLOAD = "$WEB_HOST/download"

    /** 评测首页分享地址 */
    @JvmStatic
    fun getEvaluationHome(area: Int, month: Int, year: Int): String =
        "$WEB_HOST/evaluation?area=$area&month=$month&year=$year"

    /** 评测排行分享地址 */
    @JvmStatic
    fun getEvaluationRanking(categories: Int, area: Int, month: Int, year: Int): String =
        "$WEB_HOST/evaluation/ranking?categories=$categories&area=$area&month=$month&year=$year"
}
