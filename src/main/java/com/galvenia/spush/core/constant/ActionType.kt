/*
 * Defines eight integer action codes for push callbacks, with an IntDef annotation so lint can
 * check that Int values marked ActionType are one of them.
 */
package com.galvenia.spush.core.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    ActionType.UNKNOWN,
    ActionType.ON_REGISTER,
    ActionType.ON_MESSAGE,
    ActionType.ON_NOTIFY_MESSAGE_ARRIVED,
    ActionType.ON_NOTIFY_MESSAGE_OPENED,
    ActionType.ON_ALIAS_OPERATOR_RESULT,
    ActionType.ON_TAG_OPERATOR_RESULT,
    ActionType.ON_COMMAND_RESULT
)
/**
 * With SOURCE retention the annotation is dropped at compile time, and only the Int constants
 * remain at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ActionType {

    companion object {
        const val UNKNOWN = 0
        const val ON_REGISTER = 1
        const val ON_MESSAGE = 2
        const val ON_NOTIFY_MESSAGE_ARRIVED = 3
        const val ON_NOTIFY_MESSAGE_OPENED = 4
        const val ON_ALIAS_OPERATOR_RESULT = 5
        const val ON_TAG_OPERATOR_RESULT = 6
        const val ON_COMMAND_RESULT = 7
    }

}
