/*
 * Shows a list of regulators for one area code, with pull-to-refresh, an optional load-more, and a
 * button that scrolls back to the top. newInstance stores the area code in the arguments, and
 * initArgumentsData reads it back. onPresenterCreated then hands the code to the presenter and
 * starts the first refresh. The presenter answers through p2vShowList and p2vLoadFinish, which
 * fill the list and end the refresh or load-more state. regulatorListBinder is lateinit, so
 * initData must run before initListener attaches the item click listener to it.
 */
package com.bv.official.home.regulators

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bv.official.business.api.bean.home.RegulatorListBean
import com.bv.official.business.base.analysis.BaseMvpStatisticsFragment
import com.bv.official.business.constant.AnalysisConstant
import com.bv.official.business.navigation.NavHelper
import com.bv.official.home.databinding.HomeFragmentRegulatorsBinding
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.stateview.StateViewImpl
import com.galvenia.common.utils.BLAndroidUtils
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Description: 监管机构列表
 *
 */
class RegulatorListFragment :
    BaseMvpStatisticsFragment<RegulatorListContract.View, RegulatorListPresenter>(),
    RegulatorListContract.View {

    private lateinit var binding: HomeFragmentRegulatorsBinding

    private lateinit var regulatorListBinder: RegulatorListBinder
    /**
     * Stays empty when the arguments carry no value under "KEY_STRING".
     */
    private var areaCode: String = ""

    override fun createPresenter(): RegulatorListPresenter {
        return RegulatorListPresenter()
    }

    override fun createContentView(): View {
        binding = HomeFragmentRegulatorsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initArgumentsData(arguments: Bundle) {
        // Reads the key that newInstance writes, and keeps the current value if the lookup returns
        // null.
        areaCode = arguments.getString("KEY_STRING") ?: areaCode
    }

    override fun initView() {
        // Load-more starts off; each refresh copies canLoadMore into the refresh layout again.
        binding.bdlContent.setCanLoadMore(false)
        binding.bdlContent.showLoadingView()

        // Depends on areaCode, so initArgumentsData must already have run.
        setStatisticsName(AnalysisConstant.getRegulatorType(areaCode))
    }

    override fun initData() {
        //BinderAdapter对象
        regulatorListBinder = RegulatorListBinder().apply {
        }
        binding.bdlContent.adapter.addItemBinder(
            RegulatorListBean::class.java, regulatorListBinder, null
        )
    }

    override fun initListener() {
        binding.ivScrollTop.setOnClickListener { v: View? ->
            binding.bdlContent.recyclerView
                .smoothScrollToPosition(0)
        }
        binding.bdlContent.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Compares the scrolled distance in pixels with 30 dp converted to pixels, so the
                // button appears only after a short scroll down.
                if (binding.bdlContent.recyclerView.computeVerticalScrollOffset() >
                    AutoSizeUtils.dp2px(BLAndroidUtils.app(), 30)
                ) {
                    binding.ivScrollTop.visibility = View.VISIBLE
                } else {
                    binding.ivScrollTop.visibility = View.GONE
                }

            }
        })

        binding.bdlContent.binding.refreshLayout.setOnRefreshListener { _ ->
            binding.bdlContent.binding.refreshLayout.setEnableLoadMore(binding.bdlContent.canLoadMore)
            presenter.v2pRefresh()
        }
        binding.bdlContent.binding.refreshLayout.setOnLoadMoreListener { _ ->
            presenter.v2pLoadMore()
        }

        regulatorListBinder.setOnItemChildClickListener(object :
            BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(
                view: View,
                dataBean: Any?,
                position: Int,
                isLongClick: Boolean
            ) {
                // The cast holds because the binder is registered only for RegulatorListBean
                // items.
                val bean = dataBean as RegulatorListBean
                NavHelper.jumpRegulatorDetailsActivity(bean.id, bean.name, bean.fullName)
            }
        })
    }

    override fun p2vLoadFinish() {
        binding.bdlContent.finishAll()
    }

    override fun p2vShowList(refresh: Boolean, dataList: List<RegulatorListBean>) {
        // A refresh replaces the whole list, and any other result is appended after the current
        // rows.
        if (refresh) {
            binding.bdlContent.setList(dataList)
        } else {
            binding.bdlContent.addData(dataList)
        }
        // Swaps out the loading view shown in initView.
        binding.bdlContent.showContentView()
    }

    override fun onPresenterCreated() {
        // Only the area code is given; the other two arguments are null.
        presenter.v2pInitParam(areaCode, null, null)
        presenter.v2pRefresh()
    }

    override fun p2vGetStatusController(): StateViewImpl {
        return binding.bdlContent.requireStateController
    }

    companion object {
        @JvmStatic
        fun newInstance(areaCode: String): RegulatorListFragment {
            return RegulatorListFragment().apply {
                arguments = Bundle().apply {
                    // Written with putSerializable under the same key that initArgumentsData reads
                    // with getString.
                    putSerializable("KEY_STRING", areaCode)
                }
            }
        }
    }
}
