/*
 * Cover and link for one advert, nested in AdvertBean.content, all nullable.
 */
package com.bv.official.business.api.bean.home

data class AdvertContent(
    val contentId: Int?,
    val cover: String?,
    val url: String?
)
