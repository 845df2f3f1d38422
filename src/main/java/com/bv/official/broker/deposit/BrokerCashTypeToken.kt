/*
 * Gson type token used to parse body strings into BrokerCashBean.
 */
package com.bv.official.broker.deposit

import com.bv.official.business.api.bean.broker.BrokerCashBean
import com.google.gson.reflect.TypeToken

internal class BrokerCashTypeToken : TypeToken<BrokerCashBean>()
