/*
 * Mutable data holder keyed by brokerId; every field has a default, so a no-argument constructor
 * exists, and Serializable allows Java serialization.
 */
package com.bv.official.business.api.bean.broker

import java.io.Serializable

data class CreditFile(var brokerId: Long = 0,
                      var content: String = "",
                      var penaltyTime: Long = 0,
                      var publicityTime: Long = 0,
                      var regulator: String = "",
                      var title: String = "") : Serializable
