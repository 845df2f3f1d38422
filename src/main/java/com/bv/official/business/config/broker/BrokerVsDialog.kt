/*
 * Declares an enum type that has no constants and so no values.
 */
package com.bv.official.business.config.broker

enum class BrokerVsDialog
