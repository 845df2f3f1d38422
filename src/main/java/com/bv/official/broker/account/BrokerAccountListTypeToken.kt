package com.bv.official.broker.account

import com.bv.official.business.api.bean.broker.BrokerAccountBean
import com.google.gson.reflect.TypeToken

// 账户列表的 Gson 类型
internal open class BrokerAccountListTypeToken : TypeToken<List<BrokerAccountBean>>()
