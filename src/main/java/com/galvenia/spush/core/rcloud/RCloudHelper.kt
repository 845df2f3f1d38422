/*
 * Builds a small JSON extra from a push payload. Each overload takes a sender id and a numeric
 * conversation-type string, maps the type onto a second numbering through convertTo, and writes
 * both with Gson as sessionId and sessionType. Any exception, such as a non-numeric type string,
 * makes the result null.
 */
package com.galvenia.spush.core.rcloud

import com.google.gson.Gson

object RCloudHelper {
    /**
     * These are the codes written as sessionType; convertTo picks among them.
     */
    private const val None = 0
    private const val P2P = 1
    private const val Team = 2
    private const val SUPER_TEAM = 3
    private const val ChatRoom = 4
    private const val System = 5

    private const val CONVERSATION_TYPE_NONE = 0
    private const val CONVERSATION_TYPE_PRIVATE = 1
    private const val CONVERSATION_TYPE_GROUP = 3
    private const val CONVERSATION_TYPE_CHATROOM = 4
    private const val CONVERSATION_TYPE_SYSTEM = 6


    /**
     * sessionId comes from the outer message, but the type comes from the nested rc block; a
     * missing rc or type falls back to 0, which gives sessionType 0.
     */
    fun buildRCloudExtra(openMessage:RCOpenMessage): String? {
        try {

            return Gson().toJson(
                mapOf(
                    "sessionId" to openMessage.fromUserId,
                    "sessionType" to
                            (convertTo(openMessage.rc?.conversationType?.toInt() ?: 0))
                )
            )
        }catch (e:Exception){
            return null
        }
    }
    fun buildRCloudExtra(rcData: RCData): String? {
        try {

            return Gson().toJson(
                mapOf(
                    "sessionId" to rcData.fromUserId,
                    "sessionType" to
                            (convertTo(rcData.conversationType?.toInt() ?: 0))
                )
            )
        }catch (e:Exception){
            return null
        }
    }


    /**
     * For example, "3" becomes Team (2) and "6" becomes System (5); unlisted codes such as 2 map
     * to None (0).
     */
    private fun convertTo(conversationType: Int):Int {
        return when (conversationType) {
            CONVERSATION_TYPE_SYSTEM -> System
            CONVERSATION_TYPE_PRIVATE -> P2P
            CONVERSATION_TYPE_GROUP -> Team
            CONVERSATION_TYPE_CHATROOM -> ChatRoom
            else -> None
        }
    }
}
