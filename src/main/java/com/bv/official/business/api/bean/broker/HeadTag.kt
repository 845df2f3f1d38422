/*
 * Same shape as DepositTag: nullable tagId and title, defaulting empty.
 */
package com.bv.official.business.api.bean.broker

data class HeadTag(var tagId: String? = "",
                   var title: String? = "")
