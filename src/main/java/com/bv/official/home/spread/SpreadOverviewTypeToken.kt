package com.bv.official.home.spread

import com.bv.official.business.api.bean.home.SpreadOverviewBean
import com.google.gson.reflect.TypeToken

/** 账户数据类型 */
class SpreadOverviewTypeToken : TypeToken<SpreadOverviewBean>()
