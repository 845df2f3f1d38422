package com.galvenia.common.ui.mutlistate.core

import android.content.Context
import android.view.View

import com.galvenia.common.ui.mutlistate.base.STLBaseConfig

/**
 * 多状态辅助类
 */
interface STLStateView <config : STLBaseConfig>{

    /**
     * 布局id
     */
    fun getLayoutId(): Int

    /**
     * 状态类型
     */

    fun getType(): Int

    /**
     * 创建布局
     */
    fun buildView(context: Context): View

    /**
     * 显示视图
     */
    fun showView(stateConfig: config? = null)

    /**
     * 隐藏视图
     */
    fun hideView()

    /**
     * 获取配置
     */
    fun getConfig(): config?

    /**
     * 设置配置
     */
    fun setConfig(stateConfig: config)
}
