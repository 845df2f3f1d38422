/*
 * Keeps the full RxResponse<BrokerCashBean> generic type at runtime for the cache transformer.
 */
package com.bv.official.broker.deposit

import com.bv.official.business.api.bean.broker.BrokerCashBean
import com.bv.official.business.api.response.RxResponse
import com.google.gson.reflect.TypeToken

internal class RxResponseBrokerCashTypeToken : TypeToken<RxResponse<BrokerCashBean>>()
