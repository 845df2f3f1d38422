/*
 * Declares empty Model, View and Presenter interfaces that link the answer page's MVP classes to
 * the shared base interfaces.
 */
package com.bv.official.right.details.answer

import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

interface AnswerContract {
    interface Model : IBaseModel {

    }

    interface View : IBaseView {

    }

    interface Presenter : IBasePresenter {

    }
}
