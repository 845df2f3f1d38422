/*
 * Carries an event payload: five primitive slots, two Serializable and one Parcelable, defaulting
 * to false, zero or null.
 */
package com.bv.official.business.event

import android.os.Parcelable

import java.io.Serializable

class RxEvent : Serializable{
    var dataBoolean = false

    var dataInt = 0

    var dataLong = 0L

    var dataFloat = 0f

    var dataDouble = 0.0

    var dataSerializable: Serializable? = null

    var dataSerializableSecond: Serializable? = null

    var dataParcelable: Parcelable? = null

}
