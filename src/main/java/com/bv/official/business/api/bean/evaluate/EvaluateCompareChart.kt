/*
 * One point of a comparison chart; Gson reads compareData or val2 into compareData, and selfData
 * or val into self.
 */
package com.bv.official.business.api.bean.evaluate

import com.google.gson.annotations.SerializedName

data class EvaluateCompareChart(val axis: String, @SerializedName(value = "compareData", alternate = ["val2"])
val compareData: Double, @SerializedName(value = "selfData", alternate = ["val"])
val self: Double)
