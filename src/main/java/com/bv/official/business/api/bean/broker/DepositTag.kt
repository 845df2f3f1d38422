/*
 * Holds a nullable tag id and title, each defaulting to empty.
 */
package com.bv.official.business.api.bean.broker

data class DepositTag(var tagId: String? = "",
                      var title: String? = "")
