/*
 * Shows one message-center tab as a refreshable, paged list of MsgVo rows, with the tab's notice
 * type saved in the fragment arguments. The presenter gets the type in initData and answers
 * through p2vShowList and p2vLoadFinish. Row taps and the read-all event both mark rows read
 * locally and redraw them. The lateinit binding and binders are set in createContentView and
 * initView, and initListener reads them, so it must run after both or the access throws.
 */
package com.bv.official.mine.message

import android.os.Bundle
import android.view.View
import com.bv.official.business.api.bean.mine.MsgVo
import com.bv.official.business.base.analysis.BaseMvpStatisticsFragment
import com.bv.official.business.config.message.NoticeType
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.message.MessageJumpHelp
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineFragmentMsgCenterBinding
import com.bv.official.mine.message.binder.MsgNotificationBinder
import com.bv.official.mine.message.binder.RightCommentBinder
import com.bv.official.ui.binder.BaseItemBindingBinder
import com.bv.official.ui.listview.BinderDataListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Shows one message tab, with its type given by the constructor and kept in arguments. Type 4
 * uses the notification row layout and every other type uses the comment row layout.
 */
class MessageCenterFragment() : BaseMvpStatisticsFragment<MessageCenterTabContract.View, MessageCenterPresenter>(), MessageCenterTabContract.View {
    /**
     * The type goes into arguments rather than a field, so an instance rebuilt through the
     * no-argument constructor still reads the same type.
     */
    constructor(type: Int) : this() { arguments = Bundle().apply { putInt("KEY_INTEGER", type) } }
    /**
     * Read again on each access; requireArguments throws when no arguments were set, and a missing
     * key yields 0.
     */
    private val type: Int get() = requireArguments().getInt("KEY_INTEGER")
    private lateinit var binding: MineFragmentMsgCenterBinding
    private lateinit var msgNotificationBinder: MsgNotificationBinder
    private lateinit var rightCommentBinder: RightCommentBinder
    override fun createPresenter(): MessageCenterPresenter {
        return MessageCenterPresenter()
    }

    override fun createContentView(): View {
        binding = MineFragmentMsgCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        msgNotificationBinder = MsgNotificationBinder()
        rightCommentBinder = RightCommentBinder(type)
        // The row layout is fixed once here, since each tab registers exactly one binder for
        // MsgVo.
        if (type==NoticeType.NOTICE_TYPE_SYSTEM ) { // system update notifications
            binding.bdlContent.adapter.addItemBinder(MsgVo::class.java, msgNotificationBinder, null);
        } else {
            binding.bdlContent.adapter.addItemBinder(MsgVo::class.java, rightCommentBinder, null);
        }
        statusController.onGetOrCreateStateView()
            .emptyResource= R.layout.ui_view_status_empty_message_center;
        // Types other than these three get an empty statistics name.
        statisticsName=when(type){
            NoticeType.NOTICE_TYPE_COMPLAINT->"Claims"
            NoticeType.NOTICE_TYPE_COMMENT->"Comments"
            NoticeType.NOTICE_TYPE_SYSTEM->"System_Update"
            else-> ""
        }
    }

    override fun initData() {
        presenter.v2pInitData(type);
        // Subscribing to this tag is what routes the read-all broadcast into onReceiveRxEvent
        // below.
        addReceiveEventTag("EVENT_NOTICE_READ_ALL")
    }

    override fun initListener() {
        binding.bdlContent.let { listView ->
            listView.binding.refreshLayout.setOnRefreshListener {
                // Load-more is re-enabled from the list's current canLoadMore before reloading.
                listView.binding.refreshLayout.setEnableLoadMore(listView.canLoadMore);
                presenter.v2pRefresh()
            }
            listView.binding.refreshLayout.setOnLoadMoreListener {
                presenter.v2pLoadMore()
            }
        }
        msgNotificationBinder.setOnItemChildClickListener(onItemChildClick);
        rightCommentBinder.setOnItemChildClickListener(onItemChildClick);
    }

    private val onItemChildClick: BaseItemBindingBinder.OnItemChildClickListener =
        object : BaseItemBindingBinder.OnItemChildClickListener {
            override fun onItemChildClick(
                view: View,
                dataBean: Any?,
                position: Int,
                isLongClick: Boolean
            ) {
                // Both binders are registered only for MsgVo, so the rows they report are MsgVo.
                dataBean as MsgVo
                MessageJumpHelp.messageJump(dataBean);
                // The row is marked read after the jump and only that position is redrawn, without
                // a server call here.
                dataBean.read = true;
                binding.bdlContent.adapter.notifyItemChanged(position)
            }
        }

    override fun p2vLoadFinish() {
        binding.bdlContent.finishAll()
    }

    override fun p2vShowList(refresh: Boolean, dataList: List<MsgVo>) {
        // A refresh swaps in the whole new page; a load-more appends it to the rows already shown.
        if (refresh) {
            binding.bdlContent.list = dataList;
        } else {
            binding.bdlContent.addData(dataList);
        }
        statusController.showNormalView()
    }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        super.onReceiveRxEvent(rxEvent, rxEventTag)
        if (rxEventTag== "EVENT_NOTICE_READ_ALL") {
            binding.bdlContent.let {
                // Every adapter position is notified, including any item that is not a MsgVo.
                it.adapter.data.forEachIndexed { index, any ->
                    if (any is MsgVo) any.read=true
                    it.adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
