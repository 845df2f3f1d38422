package com.galvenia.spush.core.interfaces

import android.content.Context
import com.galvenia.spush.core.bean.SPushConfig

/**
 * @Description : 推送 SDK Interface
 */
interface ISPush {

    /**
     * 初始化 SDK
     */
    fun init(context: Context, appId: String)

    /**
     * 初始化 SDK
     */
    fun init(context: Context, config: SPushConfig)

    /**
     * 设置推送服务器 host
     */
    fun setHost(host: String, webSocketUrl: String)

    /**
     * 获取注册的 regId
     */
    fun getRegistrationId(): String?

    /**
     * 设置 Alias（别名）
     *
     * @param sequence 序号
     * @param alias 别名
     */
    fun setAlias(sequence: Int, alias: String)

    /**
     * 获取 Alias（别名）
     *
     * @param sequence 序号
     */
    fun getAlias(sequence: Int)

    /**
     * 删除 Alias（别名）
     *
     * @param sequence 序号
     */
    fun deleteAlias(sequence: Int)

    /**
     * 设置 Tag（标签）
     *
     * @param sequence 序号
     * @param tags 标签
     */
    fun setTags(sequence: Int, tags: Set<String>)

    /**
     * 添加 Tag（标签）
     *
     * @param sequence 序号
     * @param tags 标签
     */
    fun addTags(sequence: Int, tags: Set<String>)

    /**
     * 删除 Tag（标签）
     *
     * @param sequence 序号
     * @param tags 标签
     */
    fun deleteTags(sequence: Int, tags: Set<String>)

    /**
     * 清空全部 Tag（标签）
     *
     * @param sequence 序号
     */
    fun cleanTags(sequence: Int)

    /**
     * 获取绑定的全部 Tag（标签）
     *
     * @param sequence 序号
     */
    fun getAllTags(sequence: Int)
}
