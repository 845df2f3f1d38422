package com.bv.official.business.api.param.mine

/**
 * 个人信息修改的请求参数
 */
data class MineNicName(var nickname: String)
