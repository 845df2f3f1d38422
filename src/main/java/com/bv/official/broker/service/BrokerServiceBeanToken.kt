/*
 * Gson type token supplying BrokerServiceBean's type to fromJson calls.
 */
package com.bv.official.broker.service

import com.bv.official.business.api.bean.broker.BrokerServiceBean
import com.google.gson.reflect.TypeToken

class BrokerServiceBeanToken : TypeToken<BrokerServiceBean>()
