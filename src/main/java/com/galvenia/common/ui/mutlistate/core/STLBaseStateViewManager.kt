/*
 * Wraps a target view in a multi-state layout and routes state changes to it. A subclass supplies
 * its state views keyed by class through initStateView. init applies any per-class configs and
 * then builds the layout around the target. init must run before putConfig, changeStateView or the
 * getters, since they all use the lateinit layout.
 */
package com.galvenia.common.ui.mutlistate.core

import android.view.View

import com.galvenia.common.ui.mutlistate.base.STLBaseConfig

/**
 * 基类StateViewManager
 */
abstract class STLBaseStateViewManager<config : STLBaseConfig> {

    private lateinit var stateLayout: STLMutliStateLayout<config>

    abstract fun initStateView(): HashMap<Class<out STLStateView<out STLBaseConfig>>, STLStateView<config>>

    fun init(
        targetView: View,
        stateConfigList: HashMap<Class<out STLStateView<out STLBaseConfig>>, config>? = null
    ): STLBaseStateViewManager<config> {
        val initStateView = initStateView()
        // An empty map is rejected, so at least one custom state must exist besides the target.
        if (initStateView.isNullOrEmpty()) {
            throw RuntimeException("Custom StateView Index Must More Than Zero")
        }
        // Configs are matched by class key; entries whose class has no state view are ignored.
        if (null != stateConfigList) {
            for (stateConfig in stateConfigList) {
                for (stateView in initStateView) {
                    if (stateView.key == stateConfig.key) {
                        stateView.value.setConfig(stateConfig.value)
                    }
                }
            }
        }
        stateLayout = STLMutliStateLayout(targetView.context)
        stateLayout.init(initStateView, targetView)
        return this
    }

    /**
     * Only stores the config on the matching state view; nothing is redrawn here.
     */
    fun putConfig(
        clazz: Class<out STLStateView<out STLBaseConfig>>,
        config: config
    ): STLBaseStateViewManager<config> {
        for (stateView in getAllStateView()) {
            if (stateView.key == clazz) {
                stateView.value.setConfig(config)
            }
        }
        return this
    }

    fun changeStateView(key: Class<out STLStateView<out STLBaseConfig>>, config: config? = null) {
        if (stateLayout == null) {
            throw NullPointerException("StateViewManager Must Init")
        } else {
            stateLayout.changeStateView(key, config)
        }
    }

    fun getLastStateView(): STLStateView<config> {
        return stateLayout.getLastStateView()
    }

    fun getAllStateView(): HashMap<Class<out STLStateView<out STLBaseConfig>>, STLStateView<config>> {
        return stateLayout.getAllStateView()
    }
}
