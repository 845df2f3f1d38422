/*
 * Holds one record of mutable, nullable properties, each with a default, so an instance can be
 * built with no arguments.
 */
package com.bv.official.business.api.bean.broker

/**
 * Each Any default is a new Any(), so two instances built with the defaults are never equal.
 */
data class HotBrokerComment(
    var accountType: String? = "",
    var agree: String? = "",
    var agreeType: Any? = Any(),
    var avatar: String? = "",
    var brokerId: Any? = Any(),
    var content: String? = "",
    var disagree: String? = "",
    var id: String? = "",
    var level: Any? = Any(),
    var location: String? = "",
    var name: String? = "",
    var publishTime: String? = "",
    var replyList: Any? = Any(),
    var role: String? = "",
    var tagValues: Any? = Any(),
    var title: String? = "",
    var totalScore: String? = "",
    var tradingLevel: String? = "",
    var uid: String? = ""
)
