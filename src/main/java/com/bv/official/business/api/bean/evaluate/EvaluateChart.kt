/*
 * One chart point: an axis key, its display label and a numeric value.
 */
package com.bv.official.business.api.bean.evaluate

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "val" is a Kotlin keyword, so it is mapped to value.
 */
data class EvaluateChart(
    val axis: String,
    val dispAxis: String,
    @SerializedName("val")
    val value: Double
)
