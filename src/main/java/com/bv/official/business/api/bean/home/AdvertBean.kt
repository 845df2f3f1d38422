/*
 * Holds one advert record; every field is nullable, so callers must null-check.
 */
package com.bv.official.business.api.bean.home

data class AdvertBean(
    val adName: String?,
    val content: AdvertContent?,
    val id: Int?,
    val positionId: String?,
    val updateTime: Long?
)
