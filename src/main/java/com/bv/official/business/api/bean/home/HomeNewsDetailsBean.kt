/*
 * Models one news item's full details; every property except reviewCount is nullable and has no
 * default, so callers must pass each one, even as null.
 */
package com.bv.official.business.api.bean.home

/**
 * As a data class, its equals, hashCode and copy cover all sixteen constructor properties.
 */
data class HomeNewsDetailsBean(
    var categoryContent: String?,
    var content: String?,
    var cover: String?,
    var endTime: String?,
    var h5ShareAddr: String?,
    var id: String?,
    var keywords: List<KeywordsDo>?,
    var originCategory: String?,
    var originDesc: String?,
    var publishTime: String?,
    var reviewCount: Int = 0,
    var startTime: String?,
    var summary: String?,
    var title: String?,
    var typeId: String?,
    var typeName: String?
)
