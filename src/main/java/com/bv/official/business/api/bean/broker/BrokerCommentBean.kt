/*
 * Holds one broker comment as a Serializable data class, with author details, agree and disagree
 * counts, score, tags and nested replies.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

/**
 * replyList and tagValues default to null rather than empty lists, so readers must null-check
 * them.
 */
data class BrokerCommentBean(
    var accountType: String = "",
    var agree: Int = 0,
    var agreeType: Int? = 0,
    var avatar: String = "",
    var brokerId: Long = 0,
    var content: String = "",
    var disagree: Int = 0,
    var id: Long = 0,
    var level: String = "",
    var location: String = "",
    var name: String = "",
    var publishTime: Long = 0,
    var replyList: List<ReplyBean>? = null,
    var role: Int = 0,
    var tagValues: List<Int>? = null,
    var title: String = "",
    var totalScore: Double = 0.0,
    var tradingLevel: Int = 0,
    var uid: Long = 0
) : Serializable
