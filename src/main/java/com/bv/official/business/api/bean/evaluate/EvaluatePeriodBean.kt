/*
 * Holds a nullable month and year, turns them into a Date for the first of that month, and formats
 * it as an English month-year label. It is Parcelable, writing and reading month before year.
 */
package com.bv.official.business.api.bean.evaluate

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间为每月一号 组装 month-year yyyyMM-dd time00:00:00.0
 */
data class EvaluatePeriodBean(
    val month: Int?,
    val year: Int?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes (month, then year); changing one order alone
     * swaps the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    fun getDate(): Date {
        // The Date constructor takes years since 1900 and a 0-based month, so month 3 becomes
        // index 2 (March). A null field throws.
        return Date(year!! - 1900, month!! - 1, 1)
    }

    fun getDateFormat(): String {
        // Locale.ENGLISH keeps the short month name independent of the device language.
        return SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(getDate())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(month)
        parcel.writeValue(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvaluatePeriodBean> {
        override fun createFromParcel(parcel: Parcel): EvaluatePeriodBean {
            return EvaluatePeriodBean(parcel)
        }

        override fun newArray(size: Int): Array<EvaluatePeriodBean?> {
            return arrayOfNulls(size)
        }
    }
}
