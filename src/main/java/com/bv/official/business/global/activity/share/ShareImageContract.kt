/*
 * Declares the calls between the share-image screen and its presenter: the presenter pulls the
 * content view to render, and the view asks for the image, QR code, save and share.
 */
package com.bv.official.business.global.activity.share

import android.content.Intent
import android.graphics.Bitmap
import com.bv.official.business.base.IBaseModel
import com.bv.official.business.base.IBasePresenter
import com.bv.official.business.base.IBaseView

interface ShareImageContract {


    interface View : IBaseView {
        fun p2vGetContentView(): android.view.View
    }

    interface Presenter : IBasePresenter {
        fun v2pParseIntent(intent: Intent)
        fun v2pGetBitmap(): Bitmap?
        fun v2pSave2Album()
        fun v2pShareImage()
        fun v2pGetQRCodeBitmap(): Bitmap
    }


    interface Model : IBaseModel

}
