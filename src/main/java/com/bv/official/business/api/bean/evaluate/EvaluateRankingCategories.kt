/*
 * Defines the seven evaluation category codes, numbered 1 to 7, and an IntDef annotation so lint
 * can flag an Int that holds none of them.
 */
package com.bv.official.business.api.bean.evaluate

import androidx.annotation.IntDef

/**
 * 测评分类
 */
@IntDef(
    EvaluateRankingCategories.SUMMARY,
    EvaluateRankingCategories.SPEED,
    EvaluateRankingCategories.STABILITY,
    EvaluateRankingCategories.FLUIDITY,
    EvaluateRankingCategories.SLIPPAGE,
    EvaluateRankingCategories.SPREAD,
    EvaluateRankingCategories.SWAP
)
/**
 * Source retention drops the annotation after compilation, so the check happens only in lint,
 * never at runtime.
 */
@Retention(value = AnnotationRetention.SOURCE)
annotation class EvaluateRankingCategories {
    companion object {
        //综合评分
        const val SUMMARY = 1
        //交易速度
        const val SPEED = 2
        //稳定性
        const val STABILITY = 3
        //流动性
        const val FLUIDITY = 4
        //滑点
        const val SLIPPAGE = 5
        //点差
        const val SPREAD = 6
        //隔夜利息
        const val SWAP = 7
    }
}
