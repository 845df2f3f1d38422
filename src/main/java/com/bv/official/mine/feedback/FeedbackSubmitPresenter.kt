/*
 * Connects the feedback view to FeedbackSubmitModel. Titles are returned directly, while sends are
 * subscribed here with a FeedbackSendSubscriber that reports back to this same presenter.
 */
package com.bv.official.mine.feedback

import com.bv.official.business.api.param.mine.FeedbackSendParam
import com.bv.official.business.base.mvp.ImplBasePresenter

class FeedbackSubmitPresenter : ImplBasePresenter<FeedbackSubmitContract.View>(), FeedbackSubmitContract.Presenter {
     private val model = FeedbackSubmitModel()

    /**
     * 获取标题
     * @param type 类型
     */
    override fun v2pGetTitle(type: Int): String {
        return model.p2vGetTitleData(type)
    }

    /**
     * 发送意见反馈
     * @param param 请求参数
     */
    override fun v2pSendFeedback(param: FeedbackSendParam) {
        model.p2mSendFeedback(param)
            .compose(bindTransformer())
            .to(bindLifecycle())
            .subscribe(object : FeedbackSendSubscriber(true,this,true,this,this,this){})
    }
}
