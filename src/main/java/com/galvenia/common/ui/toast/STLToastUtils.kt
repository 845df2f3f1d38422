/*
 * Shows custom toasts, either text only or text with an image above it, through one shared Toast
 * kept in this object. Each show call first cancels the previous toast and lets initToast create a
 * new client. It then inflates and fills a layout, lets the optional style set gravity and text
 * appearance, and attaches and shows the view. With no style set, toasts appear centered and keep
 * the layout's own look. When notifications are off and the context is an Activity,
 * XToastNotificationCompact replaces XToastCompat.
 */
package com.galvenia.common.ui.toast

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.galvenia.common.ui.R
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLDisplayUtils
import com.galvenia.common.utils.BLNotificationUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * @describe 自定义 Toast 样式，目前支持两种
 * 1. 纯文本 + 背景样式
 * 2. 纯文本 + 背景样式 + 大图
 */

object STLToastUtils {
    /**
     * Replaced on every show; it is null while no toast exists or after initToast has failed.
     */
    private var toastClient: Toast? = null
    /**
     * Applies to every later toast until it is changed; null selects the centered default.
     */
    private var toastStyle: IToastStyle? = null

    fun setToastStyle(toastStyle: IToastStyle?) {
        this.toastStyle = toastStyle
    }

    fun showMsgOnlyText(resId: Int) {
        showMsgOnlyTextCompact(BLAndroidUtils.app(), resId)
    }

    fun showMsgOnlyText(msg: String?) {
        showMsgOnlyTextCompact(BLAndroidUtils.app(), msg ?: "")
    }

    /**
     * A null context makes this a silent no-op; otherwise resId is resolved through BLStringUtils
     * before showing.
     */
    fun showMsgOnlyTextCompact(context: Context?, resId: Int) {
        if (context == null) {
            return
        }
        val msg = BLStringUtils.getString(resId)
        showMsgOnlyText(context, msg)
    }

    fun showMsgOnlyTextCompact(context: Context?, msg: String?) {
        if (context == null) {
            return
        }
        showMsgOnlyText(context, msg ?: "")
    }

    /**
     * The show methods call this only after dismiss(), so toastClient is null on entry and each
     * branch builds a new client. Any Throwable is printed and swallowed. That leaves toastClient
     * null, so the later null checks skip setView and show.
     */
    private fun initToast(context: Context) {
        try {
            val enable = BLNotificationUtils.areNotificationsEnabled()
            if (enable) {
                if (toastClient == null || toastClient is XToastNotificationCompact) {
                    toastClient = XToastCompat.makeText(context, "", Toast.LENGTH_SHORT)
                }
            } else {
                // Only an Activity context gets XToastNotificationCompact; any other context falls
                // back to XToastCompat even with notifications off.
                if (context is Activity) {
                    if (toastClient != null) {
                        toastClient!!.cancel()
                    }
                    toastClient =
                        XToastNotificationCompact.makeText(context, "", Toast.LENGTH_SHORT)
                } else {
                    toastClient =
                        XToastCompat.makeText(context, "", Toast.LENGTH_SHORT)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * initToast must run before setGravity, because setGravity does nothing while toastClient is
     * null. Styling happens on the unattached view before setView.
     */
    private fun showMsgOnlyText(context: Context, msg: String) {
        dismiss()
        initToast(context)
        val contentLayout =
            LayoutInflater.from(context).inflate(R.layout.stl_ui_toast_layout_custom_toast_only_text, null)
        // The !! throws if the inflated layout lacks tv_custom_msg.
        val tvMsg = contentLayout.findViewById<TextView>(R.id.tv_custom_msg)!!
        tvMsg.text = msg
        setGravity()
        applyStyle(tvMsg)
        if (toastClient != null) {
            toastClient!!.setView(contentLayout)
        }
        if (toastClient != null) {
            toastClient!!.show()
        }
    }

    /**
     * The image is attached before applyStyle so that the style's drawable padding applies to it.
     * Unlike the text-only calls, context must not be null here.
     */
    fun showMsgWithImg(context: Context, msg: String, resId: Int) {
        dismiss()
        initToast(context)
        val contentLayout =
            LayoutInflater.from(context).inflate(R.layout.stl_ui_toast_layout_custom_toast_with_img, null)
        val tvMsg = contentLayout.findViewById<TextView>(R.id.tv_custom_msg)!!
        addDrawableOnTop(context, tvMsg, resId)
        tvMsg.text = msg

        setGravity()
        applyStyle(tvMsg)

        if (toastClient != null) {
            toastClient!!.setView(contentLayout)
        }

        if (toastClient != null) {
            toastClient!!.show()
        }

    }

    private fun dismiss() {
        if (toastClient != null) {
            toastClient!!.cancel()
            toastClient = null
        }
    }

    /**
     * Uses the style's gravity and offsets if a style is set; otherwise uses Gravity.CENTER with
     * zero offsets.
     */
    private fun setGravity() {
        toastStyle?.let { style ->
            if (toastClient != null) {
                toastClient?.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset())
            }
        } ?: run {
            if (toastClient != null) {
                toastClient?.setGravity(Gravity.CENTER, 0, 0)
            }
        }
    }

    private fun applyStyle(tvMsg: TextView) {
        toastStyle?.let { style ->
            tvMsg.maxLines = style.getMaxLines()
            // Text past maxLines ends in an ellipsis.
            tvMsg.ellipsize = TextUtils.TruncateAt.END
            val bgColor = style.getBackgroundColorId()
            val bgDrawable = style.getBackgroundDrawableId()
            if (bgColor != 0) {
                tvMsg.setBackgroundResource(bgColor)
            }
            // Applied after the color, so a nonzero drawable replaces any color background.
            if (bgDrawable != 0) {
                tvMsg.setBackgroundResource(bgDrawable)
            }
            val textColor = style.getTextColor()
            val textSize = style.getTextSize()
            // Zero counts as unset for both color and size, which keeps the layout values.
            if (textColor != 0) {
                tvMsg.setTextColor(textColor)
            }
            if (textSize != 0f) {
                tvMsg.textSize = textSize
            }

            val drawablePadding = style.getDrawablePadding()
            if (drawablePadding != -1) {
                tvMsg.compoundDrawablePadding = drawablePadding
            }

            // Each padding of -1 is skipped. The other three edges are read back from the view, so
            // values set in earlier steps are kept. Start and end are written as left and right.
            val paddingStart = style.getPaddingStart()
            if (paddingStart != -1) {
                tvMsg.setPadding(paddingStart, tvMsg.paddingTop, tvMsg.paddingRight, tvMsg.paddingBottom)
            }
            val paddingTop = style.getPaddingTop()
            if (paddingTop != -1) {
                tvMsg.setPadding(tvMsg.paddingLeft, paddingTop, tvMsg.paddingRight, tvMsg.paddingBottom)
            }
            val paddingEnd = style.getPaddingEnd()
            if (paddingEnd != -1) {
                tvMsg.setPadding(tvMsg.paddingLeft, tvMsg.paddingTop, paddingEnd, tvMsg.paddingBottom)
            }

            val paddingBottom = style.getPaddingBottom()
            if (paddingBottom != -1) {
                tvMsg.setPadding(tvMsg.paddingLeft, tvMsg.paddingTop, tvMsg.paddingRight, paddingBottom)
            }

            val margin = style.getMarginHorizontal()
            if (margin != -1){
                // Example: a real screen width of 1080 px with a margin of 48 gives a maximum
                // width of 1080 - 96 = 984 px.
                tvMsg.maxWidth = BLScreenInfoUtils.getRealWidth(BLAndroidUtils.app()) - margin * 2
            }
        }
    }

    /**
     * Without a style, the image is sized to 36 dp square.
     */
    private fun addDrawableOnTop(context: Context, tvMsg: TextView, resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
        toastStyle?.let { style ->
            addPicOnTheTop(tvMsg, drawable, style.getDrawableWidth(), style.getDrawableHeight())
        } ?:addPicOnTheTop(tvMsg, drawable, BLDisplayUtils.dip2px(36f), BLDisplayUtils.dip2px(36f))

    }


    /**
     * 在Drawable上设置宽高,并且添加到头部
     *
     * @param tv        需要添加图片的地方
     * @param drawable  图片
     * @param picWidth  图片宽度
     * @param picHeight 图片高度
     */
    private fun addPicOnTheTop(tv: TextView, drawable: Drawable?, picWidth: Int, picHeight: Int) {
        val drawableValid = getValidDrawable(drawable, picWidth, picHeight)
        if (drawableValid != null) {
            tv.setCompoundDrawables(null, drawableValid, null, null)
        }
    }

    /**
     * 设置Drawable的宽高
     */
    private fun getValidDrawable(localDrawable: Drawable?, picWidth: Int, picHeight: Int): Drawable? {
        // A missing drawable or a zero dimension returns null, so no image is added. setBounds is
        // needed because setCompoundDrawables draws with the drawable's existing bounds.
        if (localDrawable == null) return null
        if (picWidth == 0 || picHeight == 0) {
            return null
        }
        localDrawable.setBounds(0, 0, picWidth, picHeight)
        return localDrawable
    }
}
