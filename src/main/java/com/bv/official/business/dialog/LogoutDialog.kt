/*
 * Shows a centered popup that tells the user their account is set for cancellation and lets them
 * withdraw that request. onCreate highlights the logout time inside the notice and wires two
 * buttons. tvCancel only closes the popup, and tvContinue sends cancelUserLogoff for the user's
 * uid and token. A response whose subCode equals SUCCESS runs continueAction, and any error shows
 * a timeout toast.
 */
package com.bv.official.business.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.bv.official.business.R
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.login.UserBean
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.databinding.BusinessDialogLogoutBinding
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.ui.binder.SimpleFastClickListener
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.getColor
import com.bv.official.ui.utils.getString
import com.lxj.xpopup.core.CenterPopupView
import com.galvenia.common.utils.BLResUtils

class LogoutDialog(
    context: Context,
    val userBean: UserBean,
    val continueAction: (() -> Unit)? = null
) : CenterPopupView(context) {

    private lateinit var binding: BusinessDialogLogoutBinding
    companion object {
        /**
         * The response subCode is compared with this for exact equality; any other code, including
         * null, skips continueAction.
         */
        const val SUCCESS = "C40C000"
    }


    override fun getImplLayoutId(): Int {
        return R.layout.business_dialog_logout
    }

    override fun onCreate() {
        binding = BusinessDialogLogoutBinding.bind(popupImplView)

        // This is the formatted logout time, and the code expects this exact text to appear inside
        // the notice so it can be highlighted.
        val now = DataFormatUtils.getNowDayMills(context.resources, 0, userBean.logoutTime)
        val notice = BLResUtils.getString(R.string.me_set_cancellation_log_notice, now)
        // indexOf returns the first match; if the text were missing, startIndex would be -1 and
        // setSpan would throw. For example, a 10-character date found at index 12 gives a span
        // from 12 to 22.
        val startIndex = notice.indexOf(now)
        val endIndex = notice.indexOf(now) + now.length
        val ssb = SpannableStringBuilder().apply {
            append(notice)
            setSpan(
                ForegroundColorSpan(getColor(R.color.system_main_c1)),
                startIndex, endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Both spans cover the same range, so the date is drawn bold and in system_main_c1.
            setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvContent.text = SpannedString(ssb)

        // A tap and a long press both close the popup; returning true marks the long press as
        // consumed.
        binding.tvCancel.apply {
            setOnClickListener(
                object : SimpleFastClickListener(400L) {
                    override fun onMultiClick(v: View) {
                        this@LogoutDialog.dismiss()
                    }
                }
            )
            setOnLongClickListener {
                this@LogoutDialog.dismiss()
                true
            }
        }

        binding.tvContinue.apply {
            setOnClickListener(
                object : SimpleFastClickListener(400L) {
                    override fun onMultiClick(v: View) {
                        // A null token sends the fixed TEMP_TOKEN_PLACEHOLDER string in its place.
                        ApiManager.loginApi.cancelUserLogoff(
                            userBean.uid, (userBean.token ?: "TEMP_TOKEN_PLACEHOLDER")
                        )
                            .compose(RxUtils.schedulerTransformer())
                            .to( RxUtils.bindLifecycle(this@LogoutDialog) )
                            .subscribe(object : BaseSubscriber<RxResponse<String>>() {
                                override fun onSuccess(response: RxResponse<String>) {
                                    if(response.subCode == SUCCESS) {
                                        continueAction?.invoke()
                                    }
                                }
                                override fun onError(error: RxException) {
                                    ToastUtils.show(getString(R.string.common_net_timeout))
                                }
                            })
                        // dismiss runs right after subscribing, before any response arrives, so
                        // continueAction fires after the popup has already closed.
                        this@LogoutDialog.dismiss()
                    }
                }
            )
            // The long press repeats the tap path without the SimpleFastClickListener, so it can
            // send a second request.
            setOnLongClickListener {
                ApiManager.loginApi.cancelUserLogoff(
                    userBean.uid, (userBean.token ?: "TEMP_TOKEN_PLACEHOLDER")
                )
                    .compose(RxUtils.schedulerTransformer())
                    .to( RxUtils.bindLifecycle(this@LogoutDialog) )
                    .subscribe(object : BaseSubscriber<RxResponse<String>>() {
                        override fun onSuccess(response: RxResponse<String>) {
                            if(response.subCode == SUCCESS) {
                                continueAction?.invoke()
                            }
                        }
                        override fun onError(error: RxException) {
                            ToastUtils.show(getString(R.string.common_net_timeout))
                        }
                    })
                this@LogoutDialog.dismiss()
                true
            }
        }
    }
}
