/*
 * Creates and attaches the presenter before super.onCreate, so code running inside super.onCreate
 * can already use presenter; onPresenterCreated follows once super returns.
 */
package com.bv.official.business.base.mvp

import android.os.Bundle
import com.bv.official.business.base.BaseActivity
import com.bv.official.business.base.IBaseView

/**
 * MVP Activity 基类：Presenter 在页面初始化前创建并绑定，onPresenterCreated 在 initData/initListener 之后回调
 */
abstract class BaseMvpActivity<V : IBaseView, P : ImplBasePresenter<V>> : BaseActivity() {

    lateinit var presenter: P

    abstract fun createPresenter(): P

    protected open fun onPresenterCreated() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createPresenter()
        // The cast is unchecked; the activity must implement V.
        presenter.attachView(this as V, this)
        super.onCreate(savedInstanceState)
        onPresenterCreated()
    }
}
