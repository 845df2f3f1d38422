/*
 * Loads one message category page by page for a tab of the message center. v2pInitData must run
 * first: it stores the category type, shows the loading view and triggers a refresh. After that,
 * the list base class calls loadData and hands results to dealSuccessData or dealErrorData, which
 * lead to the p2v hooks below.
 */
package com.bv.official.mine.message

import com.bv.official.business.api.bean.mine.MsgCenterBean
import com.bv.official.business.api.bean.mine.MsgVo
import com.bv.official.business.base.list.ImplListPresenter
import com.bv.official.business.base.mvp.subscribesWithPresenter
import com.bv.official.business.config.message.NoticeType
import com.bv.official.mine.R
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * 消息中心单个分类的分页列表
 */
class MessageCenterPresenter : ImplListPresenter<MsgVo, MessageCenterTabContract.View>(), MessageCenterTabContract.Presenter {

    private val model = MessageCenterModel()
    private var type = 0

    override fun v2pInitData(type: Int) {
        this.type = type
        requireView.p2vGetStatusController().showLoadingView()
        v2pRefresh()
    }

    override fun loadData(isNeedCache: Boolean) {
        // Page size is fixed at 20; current is the page position kept by the base class.
        model.p2mGetMsgListData(type, current, 20)
            .subscribesWithPresenter(this, onError = { dealErrorData(it) }) { response ->
                if (!response.isSubCodeSuccess) {
                    dealErrorData()
                    return@subscribesWithPresenter
                }
                val bean = response.requireBody<MsgCenterBean>()
                // The response bean holds all three categories, so type picks which list to show.
                // Any type other than complaint or comment reads the system notices.
                val vo = when (type) {
                    NoticeType.NOTICE_TYPE_COMPLAINT -> bean.protectRightsVo
                    NoticeType.NOTICE_TYPE_COMMENT -> bean.commentVo
                    else -> bean.systemNoticeVo
                }
                dealSuccessData(vo.voList)
            }
    }

    override fun p2vShowList(refresh: Boolean, dataList: MutableList<MsgVo>) {
        requireView.p2vShowList(refresh, dataList)
    }

    override fun p2vFinishLoadingUi() {
        requireView.p2vLoadFinish()
    }

    override fun p2vLoadMoreEmpty() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_interact_end))
    }

    override fun p2vLoadMoreFail() {
        ToastUtils.show(BLStringUtils.getString(R.string.common_net_data))
    }
}
