/*
 * Single entry point for push state and server calls. The registration id, host and WebSocket URL
 * are persisted through SpUtils under fixed keys. Every network method forwards to
 * SHttp.apiService, first wrapping any arguments into the map that becomes the request body.
 * Results come back as LiveData, which callers observe, for example with observeForeverHttp, to
 * get the server's answer.
 */
package com.galvenia.spush.core.repository

import androidx.lifecycle.LiveData
import com.galvenia.spush.core.bean.AliasBean
import com.galvenia.spush.core.bean.ReturnModel
import com.galvenia.spush.core.bean.TagsBean
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.utils.SpUtils
import com.galvenia.spush.core.utils.http.SHttp

object PushRepository {

    /**
     * Keys in SpUtils storage; renaming one leaves values saved under the old name unreadable by
     * the getters below.
     */
    private const val KEY_REG_ID = "regId"
    private const val KEY_HOST = "host"
    private const val KEY_WEB_SOCKET_URL = "webSocketUrl"

    /**
     * 保存注册id
     * @param regId
     */
    fun saveRegId(regId: String) {
        SpUtils.putString(KEY_REG_ID, regId)
    }

    /**
     * 获取注册id
     * @return String?
     */
    fun getRegId(): String? {
        return SpUtils.getString(KEY_REG_ID)
    }

    /**
     * 上传别名
     * @param alias String
     */
    fun setAlias(alias: String): LiveData<ReturnModel<String>> {
        // The body map has a single entry, so the server receives one field named alias.
        return SHttp.apiService.setAlias(mapOf(Pair("alias", alias)))
    }

    /**
     * 删除用户别名
     */
    fun deleteAlias(): LiveData<ReturnModel<String>> {
        return SHttp.apiService.deleteAlias()
    }

    /**
     * 获取用户别名
     */
    fun getAlias(): LiveData<ReturnModel<AliasBean>> {
        return SHttp.apiService.getAlias()
    }

    /**
     * 添加标签
     * @param tags Set<String>
     */
    fun addTags(tags: Set<String>): LiveData<ReturnModel<String>> {
        // The whole set is one value under the key tag, so all tags travel in one request, and
        // being a Set, duplicates are already collapsed.
        return SHttp.apiService.addTags(mutableMapOf(Pair("tag", tags)))
    }

    /**
     * 设置标签
     * @param tags Set<String>
     */
    fun setTags(tags: Set<String>): LiveData<ReturnModel<String>> {
        return SHttp.apiService.setTags(mutableMapOf(Pair("tag", tags)))
    }

    /**
     * 删除标签
     * @param tags Set<String>
     */
    fun deleteTags(tags: Set<String>): LiveData<ReturnModel<String>> {
        return SHttp.apiService.deleteTags(mutableMapOf(Pair("tag", tags)))
    }

    /**
     * 清除全部标签
     */
    fun cleanTags(): LiveData<ReturnModel<String>> {
        return SHttp.apiService.cleanTags()
    }

    /**
     * 获取全部标签
     */
    fun getAllTags(): LiveData<ReturnModel<TagsBean>> {
        return SHttp.apiService.getAllTags()
    }

    /**
     * 绑定各厂商token
     * @param manufactureType ManufactureType
     * @param token String
     */
    fun bindManufactureToken(manufactureType: ManufactureType, token: String): LiveData<ReturnModel<String>> {
        // The enum's value, not the enum itself, is sent as manufactureType, next to the token.
        return SHttp.apiService.bindManufactureToken(
            mutableMapOf(
                Pair("manufactureToken", token),
                Pair("manufactureType", manufactureType.value)
            )
        )
    }

    /**
     * 保存host
     * @param host String
     */
    fun saveHost(host: String, webSocketUrl: String) {
        // Host and WebSocket URL are written together but read back separately by getHost and
        // getWebSocketUrl.
        SpUtils.putString(KEY_HOST, host)
        SpUtils.putString(KEY_WEB_SOCKET_URL, webSocketUrl)
    }

    fun getHost(): String? {
        return SpUtils.getString(KEY_HOST)
    }

    /**
     * 获取WebSocket地址
     * @return String?
     */
    fun getWebSocketUrl(): String? {
        return SpUtils.getString(KEY_WEB_SOCKET_URL)
    }

}
