/*
 * Holds one best-trader entry: account id, title and image URL.
 */
package com.bv.official.home.evaluation.home.bean

data class BestTraderBean(
    val accountId: Int,
    val title: String,
    val imageUrl: String
)
