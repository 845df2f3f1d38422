/*
 * Carries an area code and its display text between Android components by writing both fields into
 * a Parcel and reading them back.
 */
package com.bv.official.business.api.bean.evaluate

import android.os.Parcel
import android.os.Parcelable

data class EvaluateAreaBean(
    val area: Int,
    val areaStr: String
):Parcelable{
    companion object CREATOR : Parcelable.Creator<EvaluateAreaBean> {
        override fun createFromParcel(parcel: Parcel): EvaluateAreaBean {
            return EvaluateAreaBean(parcel)
        }

        override fun newArray(size: Int): Array<EvaluateAreaBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order writeToParcel writes, int then string, so the two must change
     * together; a null string in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(area)
        parcel.writeString(areaStr)
    }

    override fun describeContents(): Int {
        return 0
    }
}
