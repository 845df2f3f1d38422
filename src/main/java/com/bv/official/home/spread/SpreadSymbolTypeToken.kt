package com.bv.official.home.spread

import com.bv.official.business.api.bean.home.SpreadSymbolBean
import com.google.gson.reflect.TypeToken

/** 币对 */
class SpreadSymbolTypeToken : TypeToken<List<SpreadSymbolBean>>()
