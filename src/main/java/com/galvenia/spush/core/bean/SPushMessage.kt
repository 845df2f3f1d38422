/*
 * A receipt carrying a sequence, a result code and an optional alias or tag set.
 */
package com.galvenia.spush.core.bean

/**
 * @desc: 消息回执
 */
data class SPushMessage(
    val sequence: Int,
    /**
     * 通知结果，以 00 结尾表示成功
     */
    val code: String?,
    val alias: String? = null,
    val tags: MutableSet<String>? = null
) {
    /**
     * A null code counts as failure, so "1200" passes while "1201" fails.
     */
    fun isSuccess() = code != null && code.endsWith("00")
}
