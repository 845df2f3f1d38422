package com.bv.official.broker.account

import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.bv.official.business.api.response.RxResponse
import com.google.gson.reflect.TypeToken

// 账户列表响应的 Gson 类型
internal open class AccountResponseTypeToken : TypeToken<RxResponse<List<BrokerAccountBean>>>()
