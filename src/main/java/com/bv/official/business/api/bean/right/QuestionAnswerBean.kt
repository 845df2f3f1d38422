package com.bv.official.business.api.bean.right

import java.io.Serializable

/*
* 问题回答bean
* */
data class QuestionAnswerBean(
    var answerContent: String = "",
    var fullContent: String = "",
    var pictureList: List<String>? = listOf(),
    var answerTime: Long = 0,
    var platform: AnswerPlatform? = null,
    var questionTitle: String = ""
):Serializable {
    //是否显示官方回复标题，不参与equals/hashCode/copy
    var showOfficialTitle:Boolean = false;
}
