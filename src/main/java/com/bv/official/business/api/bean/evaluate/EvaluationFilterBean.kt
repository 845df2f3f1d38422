/*
 * Parcelable filter holding the chosen area and period plus optional lists of choices; the parcel
 * constructor must read fields in the same order writeToParcel writes them.
 */
package com.bv.official.business.api.bean.evaluate

import android.os.Parcel
import android.os.Parcelable

/**
 * 简单筛选
 * @param evaluateArea 监管地区
 * @param evaluatePeriod 评测周期
 * */
data class EvaluationFilterBean(
    val evaluateArea:EvaluateAreaBean?,
    val evaluatePeriod:EvaluatePeriodBean?,
    val evaluateAreaList:List<EvaluateAreaBean>?=null,
    val evaluatePeriodList:List<EvaluatePeriodBean>?=null,
) : Parcelable {

    /**
     * Reads the two selections, then the two lists; createTypedArrayList returns null when a null
     * list was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(EvaluateAreaBean::class.java.classLoader),
        parcel.readParcelable(EvaluatePeriodBean::class.java.classLoader),
        parcel.createTypedArrayList(EvaluateAreaBean.CREATOR),
        parcel.createTypedArrayList(EvaluatePeriodBean.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(evaluateArea, flags)
        parcel.writeParcelable(evaluatePeriod, flags)
        parcel.writeTypedList(evaluateAreaList)
        parcel.writeTypedList(evaluatePeriodList)
    }

    /**
     * No file descriptors are held, so the contents flag is zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild the bean, delegating to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<EvaluationFilterBean> {
        override fun createFromParcel(parcel: Parcel): EvaluationFilterBean {
            return EvaluationFilterBean(parcel)
        }

        override fun newArray(size: Int): Array<EvaluationFilterBean?> {
            return arrayOfNulls(size)
        }
    }
}
