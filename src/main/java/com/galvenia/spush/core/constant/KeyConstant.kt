/*
 * Holds string keys for the action type, manufacture type and data entries as compile-time
 * constants.
 */
package com.galvenia.spush.core.constant

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class KeyConstant {

    companion object {
        const val KEY_ACTION_TYPE = "stl_actionType"
        const val KEY_MANUFACTURE_TYPE = "stl_manufactureType"
        const val KEY_DATA = "stl_data"
    }
}
