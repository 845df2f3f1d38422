/*
 * Holds one ranking tab: title, ranking strings and an integer categories value.
 */
package com.bv.official.home.evaluation.home.bean

data class RankingCategoriesBean(
    val title: String,
    val rankingList: List<String>,
    val categories: Int
)
