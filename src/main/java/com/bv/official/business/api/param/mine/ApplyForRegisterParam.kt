/*
 * Groups five applicant strings into one value object. Every field must be supplied at
 * construction because none has a default.
 */
package com.bv.official.business.api.param.mine

data class ApplyForRegisterParam (
    /***
     * 申请企业名称
     */
    var applyCompanyName: String,
    /***
     * 申请邮箱
     */
    var applyEmail: String,
    /***
     * 申请人姓名
     */
    var applyName: String,
    /***
     * 申请人电话
     */
    var applyPhone: String,
    /***
     * 备注
     */
    var otherInfo: String,
)
