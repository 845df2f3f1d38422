/*
 * Carries feedback text, an email and a nickname plus an integer subject code, all required at
 * construction.
 */
package com.bv.official.business.api.param.mine

data class FeedbackSendParam (
    /***
     * 反馈内容
     */
    var content: String ,
    /***
     * 邮箱
     */
    var email: String,
    /***
     * 昵称
     */
    var nickname: String,
    /***
     * 反馈主题
     */
    var subject: Int)
