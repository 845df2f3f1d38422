package com.bv.official.business.api.bean.right

import java.io.Serializable

/*
*
* 问题关联的经纪商信息
* */
data class QuestionBroker(
    var id:Long = 0,
    var logo:String ="",
    var name:String ="",
    var regulatorName:List<String> = listOf(),
    var riskLevel:String = ""
):Serializable
