/*
 * Shows a centred popup advert whose cover image is loaded with GlideHelper. Tapping the image
 * opens its URL in a web page when one is present, sends a click report and dismisses the popup.
 * Every dismissal, whatever its cause, sends a close report from doAfterDismiss. As a result, a
 * tap produces a click report followed by a close report. Both requests are fire-and-forget, and
 * the close request carries a device identifier that is kept in preferences and shared by all
 * instances.
 */
package com.bv.official.home.main.dialog

import android.content.Context
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.home.AdvertBean
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.home.databinding.HomeDialogAdvertBinding
import com.bv.official.ui.R
import com.bv.official.ui.dialog.BVDialog
import com.bv.official.ui.glide.GlideHelper
import com.lxj.xpopup.core.CenterPopupView
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLAesUtils
import com.galvenia.common.utils.BLTimeUtils
import java.util.UUID

class HomeAdvDialog(context: Context, private val advertBean: AdvertBean) : CenterPopupView(context) {
    /**
     * Set in onCreate, so any code that uses it must run after the popup has been created.
     */
    private lateinit var binding: HomeDialogAdvertBinding

    override fun onCreate() {
        binding = HomeDialogAdvertBinding.bind(popupImplView)
        with(GlideHelper) {
            binding.ivAdv.loadImage(
                context, advertBean.content?.cover,
                placeholder = R.drawable.ui_layer_placeholder_loading,
                error = R.drawable.ui_layer_placeholder_1x1
            )
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivAdv.setOnClickListener {
            // let runs even when url is null. A null or blank URL skips navigation only, and the
            // click is still reported and the popup still dismissed.
            advertBean.content?.url.let { jumpUrl ->
                if (jumpUrl.isNullOrBlank()) {
                    return@let
                }
                // A null adName is passed as an empty page title.
                NavHelper.jumpWebActivity(advertBean.adName ?: "", jumpUrl)
            }
            advertClick()
            dismiss()
        }
    }

    /**
     * Runs however the popup closes, including the close button and an image tap.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        advertClose()
    }

    override fun getImplLayoutId(): Int {
        return com.bv.official.home.R.layout.home_dialog_advert
    }

    /**
     * Sends the advert id and the shared identifyCode. Both callbacks are empty, so success and
     * failure are both ignored.
     */
    private fun advertClose() {
        val observable = ApiManager.homeApi.advertClose(
            mutableMapOf(
                "id" to advertBean.id.toString(),
                "identifyCode" to identifyCode
            )
        ).compose(RxUtils.schedulerTransformer())
        observable.subscribe(object : BaseSubscriber<Any>() {
            override fun onSuccess(t: Any) {
            }

            override fun onError(e: RxException) {
            }
        })
    }

    private fun advertClick() {
        // Click report: "<advertId>-<contentId>-<timestamp>-1033", AES-CBC encrypted
        val info = "${advertBean.id}-${advertBean.content?.contentId}-${BLTimeUtils.getNowMills()}-1033"
        // Uses the companion key and IV. Only the encrypted string is sent, under "info".
        val infoEncode = BLAesUtils.AesCbcPkcs5Padding.aesCbcPkcs5PaddingEncrypt(info, AES_KEY, AES_LV)
        val observable = ApiManager.homeApi.advertClick(
            mutableMapOf(
                "info" to infoEncode
            )
        ).compose(RxUtils.schedulerTransformer())
        observable.subscribe(object : BaseSubscriber<Any>() {
            override fun onSuccess(t: Any) {
            }

            override fun onError(e: RxException) {
            }
        })
    }

    /**
     * Hands this instance to BVDialog, which shows it as a centre popup.
     */
    fun showDialog() {
        BVDialog.showCenterPopupViewDialog(this)
    }

    companion object {
        private const val AES_KEY = "YOUR_AES_KEY_16B"
        private const val AES_LV = "YOUR_AES_IV_16B_"

        // Persistent identifier, generated once and stored in preferences
        val identifyCode: String by lazy {
            // Lazy, so preferences are read at most once per process. When nothing is stored yet,
            // a random UUID with its hyphens removed (32 characters) is saved, and later launches
            // reuse that value.
            val key = "KEY_ADVERT_IDENTIFY_CODE"
            var identifyCode = BLSpUtils.getInstance().getString(key)
            if (identifyCode.isNullOrBlank()) {
                val uuid = UUID.randomUUID().toString()
                identifyCode = uuid.replace("-", "")
                BLSpUtils.getInstance().putString(key, identifyCode)
            }
            identifyCode
        }
    }

}
