/*
 * Gson type token for the whole RxResponse wrapping a count list, which BrokerTagCountSubscribe
 * passes to the cache transformer.
 */
package com.bv.official.broker.main.filter

import com.bv.official.business.api.bean.broker.BrokerTagLabelCount
import com.bv.official.business.api.response.RxResponse
import com.google.gson.reflect.TypeToken

class BrokerTagCountResponseType : TypeToken<RxResponse<List<BrokerTagLabelCount>>>()
