package com.bv.official.business.api.param.login

// 退出登录
class LogoutParam(
    var deviceAlias: String
)
