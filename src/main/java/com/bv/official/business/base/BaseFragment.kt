/*
 * Wraps the subclass content in a FrameLayout so a state view can be laid over it, and drives a
 * fixed init order. Arguments are read in onCreate; onViewCreated then builds a non-cancellable
 * loading dialog and a status controller and runs initView, initData, initListener and initFinish.
 * isLoaded is true from the end of that sequence until onDestroyView, which also dismisses the
 * dialog and unregisters the RxBus subscriptions added through addReceiveEventTag.
 */
package com.bv.official.business.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bv.official.business.event.RxEvent
import com.bv.official.common.rxbus.RxBus
import com.bv.official.ui.dialog.UiLoadingDialog
import com.bv.official.ui.stateview.StateViewImpl
import com.bv.official.ui.toast.ToastUtils
import com.github.nukc.stateview.StateView
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager
import java.util.Objects

/**
 * Fragment 基类：参数读取 -> createContentView -> initView -> initData -> initListener -> initFinish
 */
abstract class BaseFragment : Fragment(), IBaseView {

    private var loadingDialog: UiLoadingDialog? = null
    private var stateView: StateView? = null
    private var stateViewImpl: StateViewImpl? = null
    /**
     * A new FrameLayout is built on each onCreateView and given to createStateView as the parent
     * of the state view.
     */
    private lateinit var rootContent: FrameLayout
    private var loaded = false

    val statusController: StateViewImpl
        get() = p2vGetStatusController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { initArgumentsData(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 内容外包一层 FrameLayout，状态页覆盖在内容之上
        rootContent = FrameLayout(inflater.context)
        // A null content view leaves the wrapper empty; the state view can still be shown over it.
        createContentView()?.let {
            rootContent.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return rootContent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = UiLoadingDialog().apply { setCancelable(false) }
        // Cleared so that a recreated view builds its state view on the new rootContent instead of
        // reusing one tied to the old layout.
        stateView = null
        stateViewImpl = object : StateViewImpl(requireActivity()) {
            override fun onGetOrCreateStateView(): StateView {
                // Created on the first call and cached, so the state view exists only once a
                // status is requested.
                if (stateView == null) {
                    stateView = createStateView(requireActivity(), rootContent) { p2vClickStatusView() }
                }
                return stateView!!
            }
        }
        initView()
        initData()
        initListener()
        initFinish()
        // Set last, so isLoaded stays false while the hooks above run.
        loaded = true
    }

    /** 视图已创建并完成 initData 等初始化 */
    fun isLoaded(): Boolean = loaded

    protected abstract fun createContentView(): View?
    protected open fun initArgumentsData(arguments: Bundle) {}
    protected abstract fun initView()
    protected abstract fun initData()
    protected open fun initListener() {}
    protected open fun initFinish() {}
    protected open fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {}

    /**
     * Each call subscribes this fragment with its own callback for the given tag; null events are
     * dropped before onReceiveRxEvent.
     */
    fun addReceiveEventTag(rxEventTag: String) {
        RxBus.getDefault().subscribe(this, rxEventTag, object : RxBus.Callback<RxEvent>() {
            override fun onEvent(t: RxEvent?) {
                t ?: return
                onReceiveRxEvent(t, rxEventTag)
            }
        })
    }

    /**
     * 页面流量统计（供统计类 Fragment 在可见/不可见时调用）
     */
    protected fun onPageStatistics(start: Boolean, pageName: String) {
        // Does nothing when detached, because the analytics calls need a context.
        val context = context ?: return
        if (start) StlAnalysisManager.getInstance().onPageStart(context, pageName)
        else StlAnalysisManager.getInstance().onPageEnd(context, pageName)
    }

    override fun p2vClickStatusView() {}
    override fun p2vShowToast(msg: String?) {
        ToastUtils.show(msg ?: "")
    }

    override fun p2vShowLoading() {
        val activity = activity ?: return
        if (isAdded && !activity.isFinishing) loadingDialog?.show(activity)
    }

    override fun p2vShowLoading(msg: String?) {
        val activity = activity ?: return
        if (isAdded && !activity.isFinishing) {
            loadingDialog?.setMessage(msg)
            loadingDialog?.show(activity, msg)
        }
    }

    override fun p2vHideLoading() {
        if (isAdded) loadingDialog?.dismiss()
    }

    override fun p2vGetStatusController(): StateViewImpl {
        // Throws NullPointerException with this message before the first onViewCreated, where the
        // controller is built.
        return Objects.requireNonNull<StateViewImpl>(stateViewImpl, "stateViewImpl is null !!!")
    }

    override fun onDestroyView() {
        loaded = false
        loadingDialog?.dismiss()
        loadingDialog = null
        RxBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
