package com.bv.official.business.widget.broker.binder

// 经纪商pk状态，
const val BROKER_COMPARED_OVERALL = 0//综合
/**
 * Values must match the BrokerCompared IntDef.
 */
const val BROKER_COMPARED_REGULATION  = 1//监管
const val BROKER_COMPARED_ACCOUNT_COST  = 2//账户和费用
const val BROKER_COMPARED_DEPOSIT_WITHDRAWAL  = 3//入金和出金
const val BROKER_COMPARED_COMPANY_SERVICE  = 4//公司及服务
const val BROKER_COMPARED_USER_REVIEWS  = 5//用户评论

/**
 * Means no currency or account picker is chosen.
 */
const val DIALOG_TYPE_DEFAULT = -1//默认值
const val DIALOG_TYPE_ACCOUNT = 0//账户类型
const val DIALOG_TYPE_DEPOSIT = 1//存款货币
const val DIALOG_TYPE_WITHDRAWAL = 2//提款货币
