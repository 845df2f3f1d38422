/*
 * Creates and attaches the presenter after BaseFragment.onCreate has read the arguments, and calls
 * onPresenterCreated once the init hooks of BaseFragment.onViewCreated have run.
 */
package com.bv.official.business.base.mvp

import android.os.Bundle
import android.view.View
import com.bv.official.business.base.BaseFragment
import com.bv.official.business.base.IBaseView

/**
 * MVP Fragment 基类：Presenter 在 onCreate 中读取参数后创建，onPresenterCreated 在视图初始化完成后回调
 */
abstract class BaseMvpFragment<V : IBaseView, P : ImplBasePresenter<V>> : BaseFragment() {

    lateinit var presenter: P

    abstract fun createPresenter(): P

    protected open fun onPresenterCreated() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // 先读取参数（initArgumentsData），createPresenter 可能依赖参数
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        // The fragment itself, not its view lifecycle owner, is attached, so bindLifecycle
        // disposes on the fragment's ON_DESTROY.
        presenter.attachView(this as V, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPresenterCreated()
    }
}
