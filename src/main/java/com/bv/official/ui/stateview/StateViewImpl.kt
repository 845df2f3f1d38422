/*
 * Switches a page between loading, empty/tip, retry and content states on a StateView that the
 * subclass supplies. Each show call goes through stateView(), which fills in default layouts for
 * any slot left at 0, then binds the shown layout to set its text and image. adjust() then applies
 * the stored top offset and image bias. Offset and bias are read at show time, so set them before
 * showing the state they should affect.
 */
package com.bv.official.ui.stateview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bv.official.ui.R
import com.bv.official.ui.databinding.UiViewStatusErrorBinding
import com.bv.official.ui.databinding.UiViewStatusTipBinding
import com.galvenia.common.utils.BLResUtils
import com.github.nukc.stateview.StateView

/**
 * 页面状态 (加载中 / 空 / 提示 / 重试 / 正常内容) 控制器; 子类提供 [StateView].
 */
abstract class StateViewImpl(val context: Context) {

    private var topOffset = 0
    private var imageVerticalBias: Float? = null

    abstract fun onGetOrCreateStateView(): StateView

    /**
     * 在 parent 中创建 StateView, 重试布局被点击时回调 onRetry
     */
    protected fun createStateView(context: Context, parent: ViewGroup, onRetry: () -> Unit): StateView {
        val stateView = StateView(context)
        parent.addView(stateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        stateView.setOnRetryClickListener { onRetry() }
        return stateView
    }

    /**
     * Runs on every show call; layouts that a subclass set to non-zero values are kept.
     */
    private fun stateView(): StateView = onGetOrCreateStateView().apply {
        if (emptyResource == 0) emptyResource = R.layout.ui_view_status_tip
        if (retryResource == 0) retryResource = R.layout.ui_view_status_error
        if (loadingResource == 0) loadingResource = R.layout.ui_view_status_loading
    }

    fun setTopOffset(offset: Int) {
        topOffset = offset
    }

    fun setImageVerticalBias(bias: Float) {
        imageVerticalBias = bias
    }

    private fun adjust(view: View?, image: View?): View? {
        view ?: return null
        // The shown view's top padding is always replaced by topOffset, which is 0 unless set.
        view.setPadding(view.paddingLeft, topOffset, view.paddingRight, view.paddingBottom)
        val bias = imageVerticalBias
        (image?.layoutParams as? ConstraintLayout.LayoutParams)?.let { if (bias != null) it.verticalBias = bias }
        return view
    }

    fun showLoadingView(): View? = adjust(stateView().showLoading(), null)

    fun showNormalView() {
        // Content needs no layout resources, so the defaults are not filled in here.
        onGetOrCreateStateView().showContent()
    }

    fun showEmptyView(): View? = showTipView(BLResUtils.getString(R.string.ui_status_no_data), R.drawable.ui_pic_status_empty_normal)

    fun showTipView(msg: String?, @DrawableRes imgResId: Int? = null): View? {
        val view = stateView().showEmpty() ?: return null
        // The empty slot's layout must contain the tip layout's views, because the binding looks
        // them up by id.
        val binding = UiViewStatusTipBinding.bind(view)
        binding.tvHint.text = msg
        // A null or empty message hides the hint, and a null imgResId uses the default empty
        // picture.
        binding.tvHint.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivStatus.setImageResource(imgResId ?: R.drawable.ui_pic_status_empty_normal)
        return adjust(view, binding.ivStatus)
    }

    fun showRetryView(msg: String? = null): View? {
        val view = stateView().showRetry() ?: return null
        val binding = UiViewStatusErrorBinding.bind(view)
        binding.tvHint.text = msg ?: defaultNetErrorMsg
        binding.tvOperate.text = BLResUtils.getString(R.string.common_net_refresh)
        binding.ivStatus.setImageResource(R.drawable.ui_pic_status_empty_normal)
        return adjust(view, binding.ivStatus)
    }

    companion object {
        /** 默认的网络错误提示 */
        val defaultNetErrorMsg: String
            /**
             * Read from resources on each access. JvmName keeps this getter apart from
             * getDefaultNetErrorMsg, which would otherwise have the same JVM signature.
             */
            @JvmName("defaultNetErrorMessage") get() = BLResUtils.getString(R.string.common_net_disconnection)

        @JvmStatic
        fun getDefaultNetErrorMsg(): String = defaultNetErrorMsg
    }
}
