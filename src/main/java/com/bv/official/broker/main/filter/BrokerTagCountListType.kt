/*
 * Gson type token used to parse a count body string into a list of BrokerTagLabelCount.
 */
package com.bv.official.broker.main.filter

import com.bv.official.business.api.bean.broker.BrokerTagLabelCount
import com.google.gson.reflect.TypeToken

class BrokerTagCountListType : TypeToken<List<BrokerTagLabelCount>>()
