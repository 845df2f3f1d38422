/*
 * Holds drafts in a process-only map, lost when the process ends, keyed by type, id and an
 * optional key joined with underscores.
 */
package com.bv.official.business.helper.common

/**
 * 输入草稿缓存（进程内）：按 类型 + 目标 id (+ 附加 key) 保存未发送的输入内容
 *
 * type：0 投诉续评文字，1 投诉评价，2 评论，4 投诉续评图片
 */
object InputCacheHelper {

    private val cache = HashMap<String, String>()

    /**
     * A null uniqueKey and an empty one give the same key: type 2 with id 5 becomes "2_5_".
     */
    private fun key(type: Int, id: Long, uniqueKey: String?) = "${type}_${id}_${uniqueKey.orEmpty()}"

    @JvmStatic
    @JvmOverloads
    fun queryInputCache(type: Int, id: Long, uniqueKey: String? = null): String =
        cache[key(type, id, uniqueKey)] ?: ""

    @JvmStatic
    @JvmOverloads
    fun saveInputCache(type: Int, id: Long, content: String, uniqueKey: String? = null) {
        cache[key(type, id, uniqueKey)] = content
    }

    @JvmStatic
    @JvmOverloads
    fun deleteInputCache(type: Int, id: Long, uniqueKey: String? = null) {
        cache.remove(key(type, id, uniqueKey))
    }
}
