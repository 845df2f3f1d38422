/*
 * Fragment shown in each dynamic tab: it creates a BrokerDynamicPresenter and inflates its layout
 * through view binding, while its data, listener, view and presenter hooks do nothing.
 */
package com.bv.official.broker.dynamic

import com.bv.official.broker.databinding.BrokerActivityDynamicBinding
import com.bv.official.business.base.mvp.BaseMvpFragment

class BrokerDynamicFragment : BaseMvpFragment<BrokerDynamicContract.View, BrokerDynamicPresenter>(),BrokerDynamicContract.View {
    private lateinit var binding: BrokerActivityDynamicBinding

    override fun createPresenter(): BrokerDynamicPresenter {
        return BrokerDynamicPresenter()
    }

    override fun createContentView(): android.view.View {
        // binding is lateinit, so it must be set here before any other code reads it.
        binding = BrokerActivityDynamicBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {

    }

    override fun onPresenterCreated() {

    }

}
