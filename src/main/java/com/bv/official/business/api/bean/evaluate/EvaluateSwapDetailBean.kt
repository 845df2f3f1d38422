package com.bv.official.business.api.bean.evaluate

/**
 * 掉期费详情对象
 * @param describe 点评
 * @param level 等级
 * @param levelNum 等级数
 * @param avgSwap touple:均值
 * @param top touple:上限
 * @param score 分数
 * @param bvSymbol 品牌代码
 * @param chart 行情图
 * */
data class EvaluateSwapDetailBean(
    val avgSwap:Double?,
    val bvSymbol:String,
    val chart:List<EvaluateCompareChart>?,
    val describe:String?,
    val level:String?,
    val levelNum:Int?,
    val score:Double?,
    val top:Double?,
)
