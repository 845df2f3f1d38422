/*
 * Source-only annotation; its companion holds the integer codes for the two platform types.
 */
package com.bv.official.business.api.bean.evaluate

/**
 * 外汇交易平台服务类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class EvaluateTradingPlatformType {
    companion object {
        const val MT4 = 4  //MT4交易平台
        const val MT5 = 5 //MT5交易平台
    }
}
