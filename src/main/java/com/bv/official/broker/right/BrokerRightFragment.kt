/*
 * Shows one paged list of a broker's rights entries, either questions or complaints according to
 * the type argument. initView registers a single item binder for that type, and that binder's
 * clicks open the matching details screen. onPresenterCreated passes broker id and type to
 * BrokerRightPresenter and starts the first load, while pull-to-refresh and load-more forward to
 * the presenter. The presenter answers through p2vShowDataList and p2vLoadFinish.
 */
package com.bv.official.broker.right

import android.os.Bundle
import com.bv.official.broker.databinding.BrokerActivityRightBinding
import com.bv.official.business.api.bean.right.ComplaintListBean
import com.bv.official.business.api.bean.right.QuestionListBean
import com.bv.official.business.api.bean.right.RightListBean
import com.bv.official.business.base.mvp.BaseMvpFragment
import com.bv.official.business.binder.CommonComplaintBinder
import com.bv.official.business.binder.CommonQuestionBinder
import com.bv.official.business.navigation.NavHelper
import com.bv.official.ui.R
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.galvenia.common.utils.BLStringUtils

/**
 * 经纪人
 * 4 回答
 * 5 投诉
 */
class BrokerRightFragment() : BaseMvpFragment<BrokerRightContract.View, BrokerRightPresenter>(), BrokerRightContract.View {
    // Type and broker travel in arguments, so a fragment that the system recreates keeps them.
    constructor(type: Int, brokerId: Long) : this() {
        // The keys here must match those read by the type and brokerId getters below.
        arguments = Bundle().apply { putInt("KEY_INTEGER", type); putLong("KEY_LONG", brokerId) }
    }
    /**
     * Read from arguments on every access; requireArguments throws if the no-argument constructor
     * was used without setting arguments.
     */
    private val type: Int get() = requireArguments().getInt("KEY_INTEGER")
    private val brokerId: Long get() = requireArguments().getLong("KEY_LONG")
    private lateinit var binding: BrokerActivityRightBinding
    /**
     * Only one of the two binders is set, depending on type; reading the other throws an
     * uninitialized-property error.
     */
    private lateinit var complaintBinder: CommonComplaintBinder
    private lateinit var questionBinder: CommonQuestionBinder

    override fun createPresenter(): BrokerRightPresenter {
        return BrokerRightPresenter()
    }

    override fun createContentView(): android.view.View {
        binding = BrokerActivityRightBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Any type other than RELATED_RIGHTS_QUESTION takes the complaint branch.
        if (type == BrokerRightPresenter.RELATED_RIGHTS_QUESTION) {
            questionBinder = CommonQuestionBinder()
            questionBinder.labelTitle = (
                BLStringUtils.getString(R.string.right_home_label_answer)
            )
            binding.bdlList.adapter.addItemBinder(
                QuestionListBean::class.java,
                questionBinder,
                null
            )
            questionBinder.setOnItemChildClickListener(object :
                BaseItemBindingBinder.OnItemChildClickListener {
                override fun onItemChildClick(
                    view: android.view.View,
                    dataBean: Any?,
                    position: Int,
                    isLongClick: Boolean
                ) {
                    // The cast holds because this binder is registered only for QuestionListBean
                    // items.
                    NavHelper.jumpRightQuestionDetailsActivity((dataBean as QuestionListBean).id)
                }
            })
        } else {
            complaintBinder = CommonComplaintBinder()
            binding.bdlList.adapter.addItemBinder(
                ComplaintListBean::class.java,
                complaintBinder,
                null
            )
            complaintBinder.setOnItemChildClickListener(object :
                BaseItemBindingBinder.OnItemChildClickListener {
                override fun onItemChildClick(
                    view: android.view.View,
                    dataBean: Any?,
                    position: Int,
                    isLongClick: Boolean
                ) {
                    NavHelper.jumpRightComplaintDetailsActivity(
                        (dataBean as ComplaintListBean).id
                    )
                }
            })
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.bdlList.binding.refreshLayout.setOnRefreshListener {
            // Load-more is re-enabled from canLoadMore before each refresh request.
            binding.bdlList.binding.refreshLayout.setEnableLoadMore(binding.bdlList.canLoadMore)
            presenter.v2pRefresh()
        }
        binding.bdlList.binding.refreshLayout.setOnLoadMoreListener {
            presenter.v2pLoadMore()
        }
    }

    override fun onPresenterCreated() {
        // Both fields must be set before loadData so the first request uses this tab's broker and
        // type; the id goes over as text, e.g. 42 becomes "42".
        presenter.brokerId = brokerId.toString()
        presenter.type = type
        presenter.loadData(true)
    }

    override fun p2vShowDataList(
        refresh: Boolean,
        list: List<RightListBean>
    ) {
        // A refresh replaces the list; otherwise the page is appended.
        if (refresh) {
            binding.bdlList.setList(list)
        } else {
            binding.bdlList.addData(list)
        }
        // The normal view is shown even when the page is empty.
        statusController.showNormalView()
    }

    override fun p2vLoadFinish() {
        binding.bdlList.finishAll()
    }

}
