package com.galvenia.spush.core.rcloud

/**
 * 说明:融云深度解析
 */
data class RCData(
    val bId: String?,
    val conversationType: String?,
    val fromUserId: String?,
    val id: String?,
    val intent: String?,
    val objectName: String?,
    val pId: String?,
    val sourceType: String?,
    val tId: String?,
    val targetId: String?
)
