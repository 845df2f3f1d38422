/*
 * Frame layout that takes the target view's place in its parent and stacks every state view inside
 * itself, showing one at a time. init must run first: it fills the class-keyed map, swaps itself
 * into the hierarchy, adds each state's view, then adds and shows the wrapped target. Later
 * switches go through changeStateView.
 */
package com.galvenia.common.ui.mutlistate.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.get

import com.galvenia.common.ui.mutlistate.MULTI_STATE_TYPE_CUSTOM_DIALOG
import com.galvenia.common.ui.mutlistate.MULTI_STATE_TYPE_CUSTOM_UI
import com.galvenia.common.ui.mutlistate.MULTI_STATE_TYPE_TARGET_UI
import com.galvenia.common.ui.mutlistate.base.STLBaseConfig
import com.galvenia.common.ui.mutlistate.target.STLTargetStateView
import com.galvenia.common.ui.mutlistate.utils.isMainThread

/**
 * 多状态辅助类
 */
class STLMutliStateLayout<config : STLBaseConfig> constructor(context: Context) :
    FrameLayout(context) {

    /**
     * Null until a state is shown through the hide-and-show loop; dialog-type shows leave it
     * unchanged.
     */
    private var lastKey: Class<out STLStateView<out STLBaseConfig>>? = null

    private lateinit var mMutliStateViews: HashMap<Class<out STLStateView<out STLBaseConfig>>, STLStateView<config>>

    fun init(
        mutliStateViews: HashMap<Class<out STLStateView<out STLBaseConfig>>, STLStateView<config>>,
        targetView: View
    ) {
        // Kept by reference, so the target entry added below also appears in the map the caller
        // passed in.
        mMutliStateViews = mutliStateViews
        initSelf(targetView)
        for (stateViewEntry in mutliStateViews) {
            addStateView(stateViewEntry.value)
        }
        val stlTargetStateView =
            STLTargetStateView<config>(
                targetView
            )
        mMutliStateViews[stlTargetStateView::class.java] = stlTargetStateView
        addStateView(stlTargetStateView)
        changeStateView(stlTargetStateView::class.java)
    }

    /**
     * 初始化自身
     */
    private fun initSelf(targetView: View) {
        // The target must already have a ViewGroup parent; this layout takes the target's index
        // and layout params, and the target is then made to fill it.
        val parent: ViewGroup = targetView.parent as ViewGroup
        val childCount = parent.childCount
        var index = 0
        for (i in 0 until childCount) {
            if (parent[i] == targetView) {
                index = i
                break
            }
        }
        val layoutParams = targetView.layoutParams
        parent.removeView(targetView)
        parent.addView(this, index, layoutParams)
        targetView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun addStateView(stateView: STLStateView<config>) {
        val view = stateView.buildView(context)
        addView(view)
    }

    fun changeStateView(key: Class<out STLStateView<out STLBaseConfig>>, config: config? = null) {
        // Calls from other threads are posted to this view's queue, so the switch happens later,
        // not before return.
        if (isMainThread()) {
            showStateView(key, config)
        } else {
            post { showStateView(key, config) }
        }
    }

    private fun showStateView(key: Class<out STLStateView<out STLBaseConfig>>, config: config? = null) {
        // Repeating the current custom-UI or target-UI key does nothing, even with a new config;
        // other types are shown again.
        if (lastKey == key) {
            val stateView = mMutliStateViews[key]
            if (stateView != null && stateView.getType() == MULTI_STATE_TYPE_CUSTOM_UI) {
                return
            }
            val targetStateView = mMutliStateViews[key]
            if (targetStateView != null && targetStateView.getType() == MULTI_STATE_TYPE_TARGET_UI) {
                return
            }
        }
        //如果当前的key为自定义Dialog则特殊处理
        val stateViewV = mMutliStateViews[key]
        // A dialog-type state is shown without hiding the others or updating lastKey.
        if (stateViewV != null && stateViewV.getType() == MULTI_STATE_TYPE_CUSTOM_DIALOG) {
            val view = mMutliStateViews[key]
            view?.showView(config)
            return
        }
        // A key missing from the map hides every state and leaves lastKey as it was.
        for (entry in mMutliStateViews) {
            if (entry.key == key) {
                lastKey = key
                entry.value.showView(config)
            } else {
                entry.value.hideView()
            }
        }
    }

    fun getLastStateView(): STLStateView<config> {
        // Throws if no state has been shown through the loop yet.
        return mMutliStateViews[lastKey]!!
    }

    fun getAllStateView(): HashMap<Class<out STLStateView<out STLBaseConfig>>, STLStateView<config>> {
        return mMutliStateViews
    }
}
