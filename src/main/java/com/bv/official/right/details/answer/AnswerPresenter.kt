/*
 * Presenter for the answer page, built by AnswerActivity.createPresenter, which holds its own
 * AnswerModel instance.
 */
package com.bv.official.right.details.answer

import com.bv.official.business.base.mvp.ImplBasePresenter

class AnswerPresenter : ImplBasePresenter<AnswerContract.View>(), AnswerContract.Presenter {
    private val model = AnswerModel()
}
