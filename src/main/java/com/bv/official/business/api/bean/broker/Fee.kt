/*
 * Holds id, name, type and value as nullable strings, defaulting empty.
 */
package com.bv.official.business.api.bean.broker

data class Fee(var id: String? = "",
               var name: String? = "",
               var type: String? = "",
               var value: String? = "")
