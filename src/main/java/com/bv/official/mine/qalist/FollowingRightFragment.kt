/*
 * Shows one of several question or complaint lists, with pull-to-refresh and load-more, chosen by
 * an integer type kept in the fragment arguments. The presenter starts loads through v2pRefresh
 * and v2pLoadMore. It answers through p2vShowList, p2vLoadFinish and p2vLoadFail. A row tap either
 * opens a detail screen or, for the two following types, asks the presenter to unfollow. The
 * tapped row's index is kept so p2vUnFollowSuccess can remove that row. followingRightBinder is
 * created in initView and read in initListener, so initListener depends on initView having run
 * first.
 */
package com.bv.official.mine.qalist

import android.os.Bundle
import androidx.annotation.DrawableRes
import com.bv.official.business.api.bean.mine.QueryAnswerBeanItem
import com.bv.official.business.base.analysis.BaseMvpStatisticsFragment
import com.bv.official.business.navigation.NavHelper
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineFragmentQalistBinding
import com.galvenia.common.utils.BLStringUtils

class FollowingRightFragment() : BaseMvpStatisticsFragment<FollowingRightContract.View, FollowingRightPresenter>(),
    FollowingRightContract.View {
    // The type travels in arguments, so a fragment that the system recreates keeps it.
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("KEY_INTEGER", type) } }
    /**
     * requireArguments throws if no arguments were set; if the key is absent, getInt returns 0.
     */
    override val type: Int get() = requireArguments().getInt("KEY_INTEGER")

    /**
     * Starts at -1 and holds the adapter index of the last row tapped for unfollow. A later tap
     * replaces it before an earlier reply arrives.
     */
    private var position = -1

    override fun createPresenter() = FollowingRightPresenter()

    /**
     * The binding is stored inside apply before root is returned, because every later method reads
     * the lateinit binding.
     */
    override fun createContentView() = MineFragmentQalistBinding.inflate(layoutInflater).apply { binding = this }.root

    override fun initView() {
        followingRightBinder = FollowingRightBinder()

        binding.bdlContent.apply {
            // Rows reach this binder only when their class is QueryAnswerBeanItem, the type
            // p2vShowList supplies.
            adapter.addItemBinder(QueryAnswerBeanItem::class.java, followingRightBinder, null)

            // Both binder settings come from the presenter, which derives them from this
            // fragment's type.
            followingRightBinder.pageType = presenter.getFollowingAndRightType(type)
            followingRightBinder.type = presenter.getQaAndComplaint(type)
        }
        statisticsName = presenter.v2pGetStatisticsName()
    }

    override fun initData() {
        statusController.showTipView("")
    }

    override fun initListener() {
        binding.bdlContent.apply {
            binding.refreshLayout.setOnRefreshListener {
                // Each pull-to-refresh first resets load-more from canLoadMore, read in the
                // bdlContent scope at that moment.
                binding.refreshLayout.setEnableLoadMore(canLoadMore)
                presenter.v2pRefresh()
            }

            binding.refreshLayout.setOnLoadMoreListener {
                presenter.v2pLoadMore()
            }
        }

        followingRightBinder.apply {
            // The index is saved before the request is made, so that p2vUnFollowSuccess removes
            // the matching row.
            onUnfollowListener = { bean, i ->
                position = i
                processData(true, bean.id)
            }
            onDetailsListener = {
                processData(false, it.id)
            }
        }
    }

    /**
     * For the two complaint types the isUnfollow flag is ignored: an unfollow tap on a
     * MINE_COMPLAINT_QA row still opens question details. A type that matches no branch does
     * nothing.
     */
    private fun processData(isUnfollow: Boolean, id: Long) {
        when (type) {
            MINE_FOLLOWING_QA -> {
                if (isUnfollow) {
                    presenter.v2pUnQuestionFollow(id)
                } else {
                    NavHelper.jumpRightQuestionDetailsActivity(id)
                }
            }
            MINE_FOLLOWING_COMPLAINT -> {
                if (isUnfollow) {
                    presenter.v2pUnComplaintFollow(id)
                } else {
                    NavHelper.jumpRightComplaintDetailsActivity(id)
                }
            }
            MINE_COMPLAINT_QA -> {
                NavHelper.jumpRightQuestionDetailsActivity(id)
            }
            MINE_COMPLAINT_COMPLAINT -> {
                NavHelper.jumpRightComplaintDetailsActivity(id)
            }
        }
    }

    override fun onPresenterCreated() {
        // The loading view shows until p2vShowList switches to the normal view or p2vLoadFail
        // shows a tip.
        statusController.showLoadingView()
        presenter.v2pRefresh()
    }

    override fun p2vLoadFinish() {
        binding.bdlContent.finishAll()
    }

    override fun p2vLoadFail() {
        // Every type uses the same empty drawable and differs only in its message; an unmatched
        // type leaves the status view as it was.
        when (type) {
            MINE_FOLLOWING_QA -> showTipView(
                BLStringUtils.getString(R.string.me_follow_qa_empty),
                R.drawable.ui_pic_status_empty_following
            )

            MINE_FOLLOWING_COMPLAINT -> showTipView(
                BLStringUtils.getString(R.string.me_follow_complaint_empty),
                R.drawable.ui_pic_status_empty_following
            )

            MINE_COMPLAINT_QA -> showTipView(
                BLStringUtils.getString(R.string.me_complaint_qa_empty),
                R.drawable.ui_pic_status_empty_following
            )

            MINE_COMPLAINT_COMPLAINT -> showTipView(
                BLStringUtils.getString(R.string.me_complaint_complaint_empty),
                R.drawable.ui_pic_status_empty_following
            )
        }
    }

    private fun showTipView(msg: String, @DrawableRes imgResId: Int?) {
        statusController.showTipView(msg, imgResId)
    }

    override fun p2vShowList(refresh: Boolean, dataList: MutableList<QueryAnswerBeanItem>) {
        if (refresh) {
            // A refresh replaces all rows, while any other page is appended.
            binding.bdlContent.setList(dataList as List<Any>)
        } else {
            binding.bdlContent.addData(dataList)
        }
        statusController.showNormalView()
    }

    override fun p2vUnFollowSuccess() {
        // Removes whatever index position holds when the reply arrives.
        binding.bdlContent.remove(position)
    }

    private lateinit var followingRightBinder: FollowingRightBinder
    private lateinit var binding: MineFragmentQalistBinding
}
