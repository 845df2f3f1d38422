/*
 * Shows a bottom dialog that lists one or more email addresses or phone numbers, passed as a
 * single semicolon-separated string. show packs that string and a type code into arguments.
 * onViewCreated reads them back, sets the title for the type and calls parseData. parseData splits
 * the string, trims each item and joins the items with "; ". getCountSpan colours each item and
 * attaches an OnClickSpan to it. Tapping an item dismisses the dialog, then launches a mailto
 * compose intent or a dial intent through the application context.
 */
package com.bv.official.broker.details.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bv.official.broker.R
import com.bv.official.broker.databinding.BrokerActivityDetailsHeaderWebBinding
import com.bv.official.ui.utils.ColorUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLIntentUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils
import kotlin.jvm.JvmStatic

class BrokerWebEmailDialog : DialogFragment() {

    companion object {
        /**
         * Type codes: 0 builds a mailto intent and 1 a dial intent. Any other value sets no title
         * and gives spans whose tap only dismisses the dialog.
         */
        const val TYPE_EMAIL: Int = 0
        const val TYPE_PHONE: Int = 1

        @JvmStatic
        fun show(fragmentActivity: FragmentActivity, data: String, type: Int) {
            val dialog = BrokerWebEmailDialog()
            val bundle = Bundle()
            // Data goes into arguments, so it is still there when the system recreates the
            // fragment.
            bundle.putString("KEY_STRING", data)
            bundle.putInt("KEY_INTEGER", type)
            dialog.arguments = bundle
            dialog.show(fragmentActivity.supportFragmentManager, "BrokerSpecialDialog")
        }
    }

    private lateinit var binding: BrokerActivityDetailsHeaderWebBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BrokerActivityDetailsHeaderWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments give an empty string, which split turns into one empty item and so one
        // empty span.
        val url = arguments?.getString("KEY_STRING") ?: ""
        // getInt returns 0 for an absent key, which already equals TYPE_EMAIL. The elvis only
        // covers null arguments.
        val type = arguments?.getInt("KEY_INTEGER") ?: TYPE_EMAIL
        // Returning true consumes long presses, so only taps reach the spans.
        binding.tvData.setOnLongClickListener { true }
        // Without a movement method, taps on ClickableSpan text are not delivered to onClick.
        binding.tvData.movementMethod = LinkMovementMethod.getInstance()
        parseData(binding.tvData, url, type)
        if (type == TYPE_EMAIL) {
            binding.tvTitle.text = BLStringUtils.getString(R.string.broker_details_email) + ": "
        }
        if (type == TYPE_PHONE) {
            binding.tvTitle.text = BLStringUtils.getString(R.string.broker_details_phone) + ": "
        }
    }

    private fun parseData(tvData: AppCompatTextView, url: String, type: Int) {
        val arr = url.split(";")
        // Cleared first because the loop only appends.
        tvData.text = null
        arr.forEachIndexed { index, t ->
            val name = t.trim()
            // The third argument becomes the span's background colour in updateDrawState.
            val onClickSpan = OnClickSpan(name, type, ColorUtils.getColor(R.color.system_main_c5))
            val countSpan = getCountSpan(name, onClickSpan)
            tvData.append(countSpan)
            if (index != arr.size - 1) {
                tvData.append("; ")
            }
        }
    }

    private fun getCountSpan(countText: String, onClickSpan: OnClickSpan): SpannableStringBuilder {
        val builder = SpannableStringBuilder(countText)
        builder.setSpan(
            ForegroundColorSpan(ColorUtils.getColor(R.color.tv_main_c1)), 0, builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Both spans cover the whole item, so the full text is coloured and clickable.
        builder.setSpan(onClickSpan, 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setWindowAnimations(R.style.UiTheme_BvOfficial_BottomSheetDialog) //动画效果
                window.setBackgroundDrawableResource(R.color.ui_transparent) //设置透明背景
                val windowParams = window.attributes
                windowParams.gravity = Gravity.BOTTOM //设置底部显示
                windowParams.width = BLScreenInfoUtils.getScreenWidth(requireActivity())
                window.attributes = windowParams
            }
        }
    }

    // 处理点击事件类
    private inner class OnClickSpan(
        private val label: String,
        private val type: Int, private val bgColor: Int,
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Dismissal happens before the launch. runCatching swallows failures such as no
            // installed app handling the intent, so the tap then only closes the dialog.
            dismissAllowingStateLoss()
            runCatching {
                // 点击之后的事件
                when (type) {
                    TYPE_EMAIL -> {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.data = Uri.parse("mailto:$label")
                        // NEW_TASK is needed because the start comes from the application context
                        // rather than an activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        BLAndroidUtils.app().applicationContext.startActivity(intent)
                    }
                    TYPE_PHONE -> {
                        val intent = BLIntentUtils.getDialIntent(label)
                        // The dial intent only opens the dialer with the number; it does not place
                        // the call.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        BLAndroidUtils.app().applicationContext.startActivity(intent)
                    }
                }

            }
        }

        /**
         * super is not called, so the base class's link styling is skipped and only the underline
         * and background set here apply.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 是否开启下划线
            ds.isUnderlineText = true
            // 设置文字背景的颜色
            ds.bgColor = bgColor
        }
    }
}
