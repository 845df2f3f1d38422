/*
 * Shows one tab of search results, picked by the integer type stored in the fragment's arguments,
 * inside a paged list that SearchActivity feeds. initView registers the item binders for the type.
 * initListener sends item clicks to detail screens or to selectFragmentIndex. initData turns
 * pull-to-refresh and load-more into searchActivity.searchData calls, with the page index kept in
 * rvData.index. Results come back through setListData, which replaces the list when the index is 1
 * or a reset is asked for and appends otherwise, while the all-results tab builds a preview of at
 * most two items per section under titles.
 */
package com.bv.official.home.search

import android.os.Bundle
import android.view.View
import com.bv.official.business.api.bean.home.HomeNewsBean
import com.bv.official.business.api.bean.home.SearchBean
import com.bv.official.business.api.bean.home.SearchBrokerBean
import com.bv.official.business.api.bean.home.SearchQuestionComplainBean
import com.bv.official.business.base.analysis.BaseStatisticsFragment
import com.bv.official.business.config.home.SearchType
import com.bv.official.business.constant.AnalysisConstant
import com.bv.official.business.navigation.NavHelper
import com.bv.official.home.R
import com.bv.official.home.databinding.HomeFragmentSearchBinding
import com.bv.official.home.main.binder.HomeNewsBinder
import com.bv.official.home.search.binder.SearchBrokerBinder
import com.bv.official.home.search.binder.SearchQaBinder
import com.bv.official.home.search.binder.SearchTitleBinder
import com.bv.official.home.search.binder.TitleMoreBean
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SearchFragment() : BaseStatisticsFragment() {
    // The type travels in arguments, so a fragment that the system recreates keeps it.
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("KEY_INTEGER", type) } }
    /**
     * requireArguments throws if the fragment has no arguments; if the arguments lack the key,
     * getInt gives 0.
     */
    val type: Int get() = requireArguments().getInt("KEY_INTEGER")
    private lateinit var binding: HomeFragmentSearchBinding
    /**
     * Assigned in initView; the click and refresh callbacks use it, so none of them may fire
     * before initView has run.
     */
    private lateinit var searchActivity: SearchActivity

    override fun createContentView(): View {
        binding = HomeFragmentSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // The cast throws if the fragment is hosted by any other activity.
        searchActivity = activity as SearchActivity
        when (type) {
            SearchType.SEARCH_TYPE_ALL -> {
                // For the all-results tab, setListData appends nothing for pages after the first,
                // so load-more is switched off.
                binding.rvData.mEnableLoadMore = false
                // Only this tab registers the title binder, since TitleMoreBean items come only
                // from handleAllData.
                binding.rvData.adapter.addItemBinder(TitleMoreBean::class.java, searchTitleBinder, null)
                binding.rvData.adapter.addItemBinder(HomeNewsBean::class.java, homeNewsBinder, null)
                binding.rvData.adapter.addItemBinder(SearchQuestionComplainBean::class.java, searchQaBinder, null)
                binding.rvData.adapter.addItemBinder(SearchBrokerBean::class.java, searchBrokerBinder, null)
            }

            SearchType.SEARCH_TYPE_BROKERS, SearchType.SEARCH_TYPE_SCAM -> binding.rvData.adapter.addItemBinder(SearchBrokerBean::class.java, searchBrokerBinder, null)

            SearchType.SEARCH_TYPE_QA, SearchType.SEARCH_TYPE_COMPLAINTS -> binding.rvData.adapter.addItemBinder(SearchQuestionComplainBean::class.java, searchQaBinder, null)

            SearchType.SEARCH_TYPE_NEWS -> binding.rvData.adapter.addItemBinder(HomeNewsBean::class.java, homeNewsBinder, null)
        }
        setStatisticsName(AnalysisConstant.getSearchType(type))
    }

    override fun initListener() {
        searchBrokerBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                val bean = dataBean as SearchBrokerBean
                NavHelper.jumpBrokerDetailsActivity(bean.id, bean.brokerName)
            }
        })
        searchTitleBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                val bean = dataBean as TitleMoreBean
                // bean.index holds the section's type minus one, as set in take2List.
                searchActivity.selectFragmentIndex(bean.index)
            }
        })
        searchQaBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                val bean = dataBean as SearchQuestionComplainBean
                // contentType 1 opens question details; any other value opens complaint details.
                if (bean.contentType == 1) {
                    NavHelper.jumpRightQuestionDetailsActivity(bean.id)
                } else {
                    NavHelper.jumpRightComplaintDetailsActivity(bean.id)
                }
            }
        })
        homeNewsBinder.setOnItemChildClickListener(object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(view: View, dataBean: Any?, position: Int, isLongClick: Boolean) {
                val bean = dataBean as HomeNewsBean
                NavHelper.jumpNewsDetailsActivity(bean.id)
            }
        })
    }

    override fun initData() {
        binding.rvData.let { rvData ->
            rvData.binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // When rvData.lastingCloseLoadMore is set, a refresh turns load-more back on
                    // before reloading.
                    if (rvData.lastingCloseLoadMore) {
                        rvData.mEnableLoadMore = true
                    }
                    // setListData treats index 1 as a reload, so the answer replaces the list
                    // instead of being appended.
                    rvData.index = 1
                    // The last argument is true only on the all-results tab.
                    searchActivity.searchData(binding.rvData.index, type, type == SearchType.SEARCH_TYPE_ALL)
                }
            })

            rvData.binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The index is raised before the request, so after page 1 this asks for page
                    // 2, and setListData then appends the answer.
                    rvData.index++
                    searchActivity.searchData(binding.rvData.index, type, type == SearchType.SEARCH_TYPE_ALL)
                }
            })
        }


    }

    /**
     * Property initializers run at construction, so initView and initListener can use these
     * binders even though they are declared below.
     */
    private val searchBrokerBinder = SearchBrokerBinder()
    private val searchTitleBinder = SearchTitleBinder()
    private val searchQaBinder = SearchQaBinder()
    private val homeNewsBinder = HomeNewsBinder()


    fun setListData(bean: SearchBean, isReset: Boolean) {
        // Only the three content binders get the keyword; the title binder gets none.
        searchBrokerBinder.keyword = bean.keyword
        searchQaBinder.keyword = bean.keyword
        homeNewsBinder.keyword = bean.keyword
        // isReset forces a replace even when the index is past 1.
        val isReload = binding.rvData.index == 1 || isReset
        val list = when (type) {
            SearchType.SEARCH_TYPE_ALL -> if (isReload) {
                handleAllData(bean)
            } else {
                // Later pages of the all-results tab add nothing.
                emptyList()
            }
            SearchType.SEARCH_TYPE_BROKERS -> bean.brokerList
            SearchType.SEARCH_TYPE_SCAM -> bean.fakeBrokerList
            SearchType.SEARCH_TYPE_QA -> bean.questionListToHomeNews()
            SearchType.SEARCH_TYPE_COMPLAINTS -> bean.complainListToHomeNews()
            SearchType.SEARCH_TYPE_NEWS -> bean.newsListToHomeNews()
            else -> emptyList()
        }
        if (isReload) {
            binding.rvData.setList(list, getString(R.string.common_search_no_reault))
        } else {
            binding.rvData.addData(list, getString(R.string.common_search_no_reault))
        }
    }

    fun showError() {
        binding.rvData.showRetryView()
    }

    private val newList = mutableListOf<Any>()

    private fun handleAllData(bean: SearchBean): MutableList<Any> {
        // newList is a field shared with take2List; clearing it first drops the previous preview,
        // and the list returned is this same instance, not a copy.
        newList.clear()

        // Sections are appended in this fixed order, and a section is skipped when its source list
        // is null or empty.
        take2List(getString(R.string.common_search_broker), bean.brokerList, SearchType.SEARCH_TYPE_BROKERS)
        take2List(getString(R.string.common_search_scam), bean.fakeBrokerList, SearchType.SEARCH_TYPE_SCAM)
        take2List(getString(R.string.common_search_qa), bean.questionListToHomeNews(), SearchType.SEARCH_TYPE_QA)
        take2List(getString(R.string.common_search_complaint), bean.complainListToHomeNews(), SearchType.SEARCH_TYPE_COMPLAINTS)
        take2List(getString(R.string.common_search_news), bean.newsListToHomeNews(), SearchType.SEARCH_TYPE_NEWS)

        return newList
    }

    // Appends a section title followed by at most two items of the section
    private fun take2List(title: String, oldList: List<Any>?, index: Int): MutableList<Any> {
        if (oldList.isNullOrEmpty().not()) {
            // For example, three brokers give isMore true, a title with index SEARCH_TYPE_BROKERS
            // - 1, then the first two brokers; exactly two brokers give isMore false.
            val isMore = oldList!!.size > 2
            newList.add(TitleMoreBean(title, isMore, index - 1))
            newList.addAll(oldList.take(2))
        }
        return newList
    }
}
