/*
 * Holds one slippage chart point: JSON field val maps to self, and val2 maps to compareData; both
 * may be null.
 */
package com.bv.official.business.api.bean.evaluate

import com.google.gson.annotations.SerializedName

data class EvaluateSlippageChart(
    val axis: String,
    @SerializedName(value = "val2")
    val compareData: Double?,
    @SerializedName(value = "val")
    val self: Double?,
    val dispAxis: String
)
