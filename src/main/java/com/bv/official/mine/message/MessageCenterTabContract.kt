/*
 * Declares the two sides of a message tab contract: the presenter loads data for an Int type, and
 * the view receives MsgVo lists with a refresh flag and a load-finished call.
 */
package com.bv.official.mine.message

import com.bv.official.business.api.bean.mine.MsgVo
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

interface MessageCenterTabContract {
    interface View : IBaseView {

        fun p2vLoadFinish()

        /**
         * 展示列表
         */
        fun p2vShowList(refresh: Boolean, dataList: List<MsgVo>)

    }

    interface Presenter : IBasePresenter {
        /**
         * 页面初始化数据
         */
        fun v2pInitData(type: Int)

    }
}
