/*
 * Shows a paged list of comments on one broker. newInstance stores the name, id and score type as
 * arguments, and initArgumentsData reads them back. onPresenterCreated gives the name and rating
 * to the presenter and starts the first refresh. Pages come back through p2vShowBrokerComments,
 * agree and disagree taps go to the presenter, and the result events update rows through the
 * binder.
 */
package com.bv.official.broker.comment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bv.official.broker.databinding.BrokerFragmentCommentBinding
import com.bv.official.business.api.bean.broker.BrokerCommentBean
import com.bv.official.business.base.mvp.BaseMvpFragment
import com.bv.official.business.event.RxEvent

class BrokerCommentFragment : BaseMvpFragment<BrokerCommentContract.View, BrokerCommentPresenter>(),
    BrokerCommentContract.View {

    companion object {
        @JvmStatic
        fun newInstance(
            brokerId: Long,
            brokerName: String,
            scoreType: Int
        ): BrokerCommentFragment {
            // These keys must match the ones read in initArgumentsData, where scoreType becomes
            // scoreRating.
            return BrokerCommentFragment().apply {
                arguments = bundleOf(
                    "KEY_STRING" to brokerName, "KEY_LONG" to brokerId, "KEY_INTEGER" to scoreType
                )
            }
        }
    }


    private lateinit var bind: BrokerFragmentCommentBinding
    private lateinit var cBinder: BrokerCommentBinder
    /**
     * These defaults stay in place when an argument is missing, because each getter falls back to
     * the field's current value or to an empty string.
     */
    private var brokerId: Long = 0L
    private var brokerName: String = ""
    private var scoreRating: Int = 0


    override fun createPresenter(): BrokerCommentPresenter {
        return BrokerCommentPresenter()
    }


    override fun createContentView(): View? {
        bind = BrokerFragmentCommentBinding.inflate(layoutInflater)
        return bind.root
    }


    override fun initArgumentsData(arguments: Bundle) {
        scoreRating = arguments.getInt("KEY_INTEGER", scoreRating)
        brokerId = arguments.getLong("KEY_LONG", brokerId)
        brokerName = arguments.getString("KEY_STRING") ?: ""
    }


    override fun initView() {
        bind.bdlContent.showLoadingView()
    }


    override fun initData() {
        // The binder forwards each toggle and its bean to the presenter. The final state comes
        // back later as events handled in onReceiveRxEvent.
        cBinder = BrokerCommentBinder().apply {
            onLikeToggleListener = { toggle, data -> presenter.v2pToggleAgreeComment(toggle, data) }
            onHateToggleListener = { toggle, data ->
                presenter.v2pToggleDisagreeComment(
                    toggle, data
                )
            }
        }
        bind.bdlContent.adapter.addItemBinder(BrokerCommentBean::class.java, cBinder, null)
        // With no item animator, rows that change after an agree or disagree update are redrawn in
        // place without animating.
        bind.bdlContent.recyclerView.itemAnimator = null
        // These are the three tags that onReceiveRxEvent matches on.
        addReceiveEventTag("EVENT_BROKER_COMMENT_SEND_SUCCESS")
        addReceiveEventTag("EVENT_BROKER_COMMENT_AGREE_RESULT")
        addReceiveEventTag("EVENT_BROKER_COMMENT_DISAGREE_RESULT")
    }


    override fun initListener() {
        bind.bdlContent.apply {
            binding.refreshLayout.setOnRefreshListener {
                // Load-more is reset from canLoadMore each time a pull-to-refresh starts.
                binding.refreshLayout.setEnableLoadMore(canLoadMore)
                presenter.v2pRefresh()
            }
            binding.refreshLayout.setOnLoadMoreListener { presenter.v2pLoadMore() }
        }
    }


    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            "EVENT_BROKER_COMMENT_SEND_SUCCESS" -> {
                // A newly sent comment reloads the list through the same refresh path that
                // pull-to-refresh uses.
                presenter.v2pRefresh()
            }

            "EVENT_BROKER_COMMENT_AGREE_RESULT" -> {
                // The event's long and boolean values are passed as they stand to the binder,
                // which updates the row's agree state.
                cBinder.updateAgreeStatus(rxEvent.dataLong, rxEvent.dataBoolean)
            }

            "EVENT_BROKER_COMMENT_DISAGREE_RESULT" -> {
                cBinder.updateDisAgreeStatus(rxEvent.dataLong, rxEvent.dataBoolean)
            }
        }
    }


    override fun onPresenterCreated() {
        // Both fields are set before v2pRefresh, so the presenter already holds them when the
        // first load runs.
        presenter.brokerName = brokerName
        presenter.scoreRating = scoreRating
        presenter.v2pRefresh()
    }


    override fun p2vFinishLoad() {
        // Ends every loading state, whether the request succeeded or not.
        bind.bdlContent.finishAll()
    }


    override fun p2vShowBrokerComments(refresh: Boolean, comments: List<BrokerCommentBean>) {
        if (refresh) {
            // A refresh replaces the whole list and a later page is appended. In both cases the
            // content view is shown, even when the list is empty.
            bind.bdlContent.setList(comments)
        } else {
            bind.bdlContent.addData(comments)
        }
        bind.bdlContent.showContentView()
    }

}
