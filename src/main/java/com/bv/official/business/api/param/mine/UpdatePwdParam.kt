/*
 * Holds the new and old password strings. Both are required and mutable.
 */
package com.bv.official.business.api.param.mine

data class UpdatePwdParam(
    /***
     * 新密码
     */
    var newPwd: String,
    /***
     * 旧密码
     */
    var oldPwd: String
)
