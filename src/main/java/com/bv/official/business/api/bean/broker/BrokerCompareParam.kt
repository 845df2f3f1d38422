/*
 * Wraps a mutable list of selected brokers to compare, starting empty.
 */
package com.bv.official.business.api.bean.broker

data class BrokerCompareParam(var brokerInfos: MutableList<BrokerSelectBean> = ArrayList<BrokerSelectBean>())
