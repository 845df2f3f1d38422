package com.bv.official.business.global.activity.share

import android.view.View
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.databinding.BusinessActivityShareImageBinding
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * Shows the image to share together with a download QR code, and lets the user save or share it.
 */
@SimpleRouterClassRegister(key = "BUSINESS_SHARE_IMAGE_ACTIVITY", type = 0)
class ShareImageActivity : BaseMvpActivity<ShareImageContract.View, ShareImagePresenter>(), ShareImageContract.View {

    private lateinit var binding:BusinessActivityShareImageBinding

    override fun createPresenter(): ShareImagePresenter {
        return ShareImagePresenter()
    }

    override fun createContentView(): View {
        binding = BusinessActivityShareImageBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The presenter must parse the intent before the bitmap is read, since the bitmap is only
     * loaded there; a missing image path leaves it null and the view keeps its layout size.
     */
    override fun initData() {
        presenter.v2pParseIntent(intent)
        var bitmap = presenter.v2pGetBitmap()
        binding.ivContent.setImageBitmap(bitmap)
        // The image view is sized to the bitmap's own pixel dimensions, so the captured content
        // matches the source image size.
        if (bitmap != null) {
            binding.ivContent.layoutParams = binding.ivContent.layoutParams.apply {
                this.height = bitmap.height
                this.width = bitmap.width
            }
        }
        binding.includedBottom.ivQr.setImageBitmap(presenter.v2pGetQRCodeBitmap())
    }

    override fun initView() {

    }

    override fun onPresenterCreated() {

    }


    override fun initListener() {
        binding.btSave.setOnClickListener {
            //保存到相册并弹出提示
            presenter.v2pSave2Album()
        }
        binding.btShare.setOnClickListener {
            //分享图片
            presenter.v2pShareImage()
        }
    }

    /**
     * Both save and share capture this container as a bitmap, so whatever it holds ends up in the
     * saved or shared image.
     */
    override fun p2vGetContentView(): View {
        return binding.llContent
    }

}
