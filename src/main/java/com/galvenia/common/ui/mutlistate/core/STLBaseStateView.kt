/*
 * Base state view that defers inflating its layout: buildView returns a ViewStub, the first
 * showView inflates it, and later show and hide calls toggle visibility. The stored config is
 * pushed to changeView on the first show and whenever a non-null config is passed.
 */
package com.galvenia.common.ui.mutlistate.core

import android.content.Context
import android.view.View
import android.view.ViewStub

import com.galvenia.common.ui.mutlistate.base.STLBaseConfig

/**
 * 多状态基类
 */
abstract class STLBaseStateView<config : STLBaseConfig> : STLStateView<config> {

    private var mStateConfig: config? = null

    //延迟加载，规范状态页面生成流程，方便直接处理子类状态页View
    private var mRealView: View? = null
    /**
     * Set by buildView, which must run before showView or hideView.
     */
    private lateinit var mViewStub: ViewStub

    //第一次是否配置
    private var isFirstConfig = true

    override fun buildView(context: Context): View {
        mViewStub = ViewStub(context, getLayoutId())
        return mViewStub
    }

    override fun hideView() {
        mViewStub.visibility = View.GONE
    }

    /**
     * 实际显示视图逻辑
     * 暴露给外部改变布局功能
     */
    override fun showView(stateConfig: config?) {
        if (mRealView == null) {
            mRealView = mViewStub.inflate()
        } else {
            mViewStub.visibility = View.VISIBLE
        }
        // Example: config A set before the first show runs changeView(A); a later showView(null)
        // skips it; showView(B) stores B and runs changeView(B).
        if (isFirstConfig || stateConfig != null) {
            if (stateConfig != null) {
                mStateConfig = stateConfig
            }
            mStateConfig?.let {
                changeView(mRealView!!, it)
            }
            isFirstConfig = false
        }
    }

    /**
     * 修改布局
     */
    @Suppress("UNUSED_PARAMETER")
    open fun changeView(v: View, stateConfig: config) {

    }

    override fun getConfig(): config? {
        return mStateConfig
    }

    override fun setConfig(stateConfig: config) {
        this.mStateConfig = stateConfig
    }
}
