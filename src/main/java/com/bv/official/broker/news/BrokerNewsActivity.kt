/*
 * Shows the news related to one broker as a refreshable, paged list. The broker id comes from the
 * launch intent and is handed to the presenter in onPresenterCreated, which then requests the
 * first page. The presenter answers through p2vShowBrokerNewsList and p2vLoadFinish. Tapping an
 * item opens news details by its id.
 */
package com.bv.official.broker.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bv.official.broker.databinding.BrokerActivityNewsBinding
import com.bv.official.broker.news.binder.BrokerNewsBinder
import com.bv.official.business.api.bean.broker.BrokerNewsBean
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.navigation.NavHelper
import com.bv.official.business.navigation.NavIntentKey
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "BROKER_NEWS_ACTIVITY", type = 0)
class BrokerNewsActivity : BaseMvpActivity<BrokerNewsContract.View,BrokerNewsPresenter>(),BrokerNewsContract.View{
    override fun createPresenter(): BrokerNewsPresenter {
        return BrokerNewsPresenter()
    }

    private val brokerNewsBinder=BrokerNewsBinder()
    /**
     * Stays empty until initIntentData runs, and onPresenterCreated copies whatever it holds then,
     * so the intent must be read first.
     */
    private var brokerId:String = ""

    private lateinit var binding:BrokerActivityNewsBinding
    override fun createContentView(): View {
        binding=BrokerActivityNewsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent:Boolean) {
        //券商id
        brokerId=with(NavIntentKey) { intent.string("KEY_STRING") }
    }

    override fun initData() {}

    override fun initView() {
        binding.apply {
            //列表
            bdlContent.adapter.addItemBinder(BrokerNewsBean::class.java,brokerNewsBinder)
        }

    }

    override fun initListener() {
        binding.bdlContent.apply {
            binding.refreshLayout.setOnRefreshListener {
                // Here `this` is bdlContent, so load-more is re-enabled from the list's
                // canLoadMore before the refresh request is sent.
                binding.refreshLayout.setEnableLoadMore(this.canLoadMore)
                presenter.v2pRefresh()
            }
            binding.refreshLayout.setOnLoadMoreListener {
                presenter.v2pLoadMore()
            }
        }
        //item点击
        brokerNewsBinder.setOnItemChildClickListener(object :BaseItemBindingBinder.OnItemChildClickListener{
            override fun onItemChildClick(
                view: View,
                dataBean: Any?,
                position: Int,
                isLongClick: Boolean
            ) {
                // The cast holds because this binder is registered only for BrokerNewsBean in
                // initView.
                NavHelper.jumpNewsDetailsActivity((dataBean as BrokerNewsBean).id)
            }

        })
    }

    override fun onPresenterCreated() {
        presenter.brokerId = brokerId
        //请求数据
        presenter.loadData(true)
    }

    override fun p2vShowBrokerNewsList(refresh:Boolean,list: MutableList<BrokerNewsBean>) {
        // A refresh replaces every row with the new page, while a load-more page is appended after
        // the existing rows.
        if(refresh){
            binding.bdlContent.setList(list as List<Any>)
        }else{
            binding.bdlContent.addData(list)
        }

        //显示正常状态
        statusController.showNormalView()
    }

    override fun p2vLoadFinish() {
        binding.bdlContent.finishAll()
    }
}
