/*
 * Provides a base screen that runs one fixed setup sequence in onCreate and calls subclass hooks
 * along the way. It also owns shared UI helpers: a non-cancelable loading dialog and a lazily
 * created state view placed over the content frame. Both are reached through the IBaseView
 * methods, which need initBaseView to have run first. Page-view analytics start in onResume and
 * end in onPause. The display-density adaptation runs on every getResources call. RxBus tag
 * subscriptions and RxJava chains are tied to the activity's lifetime and released in onDestroy.
 */
package com.bv.official.business.base

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.OnAnalysisListener
import com.bv.official.business.helper.common.picture.ImageSelector
import com.bv.official.common.localize.LocalizeManager
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.bv.official.common.utils.blankj.ScreenUtils
import com.bv.official.ui.dialog.UiLoadingDialog
import com.bv.official.ui.stateview.StateViewImpl
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.addUnder
import com.github.nukc.stateview.StateView
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.any.STLAnySDK
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager
import com.galvenia.spush.core.utils.toJson

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Objects

import kotlin.LazyThreadSafetyMode

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CancelAdapt

abstract class BaseActivity : AppCompatActivity(), IBaseView {

    private var loadingDialog: UiLoadingDialog? = null
    private var observer: ImageSelector.SelectorLifecycleObserver? = null
    private lateinit var rootContent: FrameLayout
    private var stateView: StateView? = null
    private var stateViewImpl: StateViewImpl? = null
    /**
     * Splits onResume between onResumeOnlyFirst and onResumeExceptFirst. It is never reset, so it
     * works per activity instance.
     */
    private var firstResume = true

    /**
     * 是否第一次获取焦点
     */
    private var firstWindowFocus = true

    /**
     * Each read appends the full class name to the result of addUnder() on the assigned value. The
     * stored value is only a prefix, and the default empty field still yields a name ending in the
     * class name.
     */
    var statisticsName: String = ""
        get() {
            return field.addUnder() + javaClass.name
        }

    /**
     * Computed once, on first access in onResume. It is null unless the activity implements
     * OnAnalysisListener and onCreateAnalysisExtra returns non-null. NONE mode skips locking, so
     * it must only be read from the main thread.
     */
    private val analysisExtraMsg: String? by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy when (this) {
            is OnAnalysisListener -> this.onCreateAnalysisExtra()?.toJson()
            else -> null
        }
    }

    val logTag: String
        get() = javaClass.simpleName
    /**
     * Throws from requireNonNull if read before initBaseView has run inside onCreate.
     */
    val statusController: StateViewImpl
        get() = p2vGetStatusController()

    /**
     * The order matters. Intent extras arrive before createContentView so they can shape the view.
     * initBaseView must precede initView because it sets rootContent and stateViewImpl. initEvent
     * runs last, after views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setPortrait(this)
        initBars()
        window?.let { initWindowConfig(it) }
        intent?.extras?.let { initIntentData(intent, it, false) }
        val view: View? = createContentView()
        if (view != null) setContentView(view)
        if (fix5497()) KeyBoardUtils.fixAndroidBug5497(this)
        KeyBoardUtils.fixSoftInputLeaks(this)
        savedInstanceState?.let { initSavedInstanceState(it) }
        initBaseView()
        initView() // 注：initBaseView 之后
        initEvent()
    }

    open fun initBars() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * Activities implementing CancelAdapt get unadapted resources. Otherwise density is converted
     * against a 375 design width, based on width when not in landscape. runOnUiThread runs this at
     * once on the main thread and posts it from other threads.
     */
    override fun getResources(): Resources {
        if (this is CancelAdapt) return super.getResources()
        val resources = super.getResources()
        runOnUiThread {
            AutoSizeCompat.autoConvertDensity(resources, 375f, !ScreenUtils.isLandscape())
        }
        return super.getResources()
    }

    /**
     * A new intent without extras is ignored. Otherwise the same hook as onCreate runs, with
     * isNewIntent true.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val extras = intent?.extras ?: return
        initIntentData(intent, extras, true)
    }

    /**
     * 初始化 window 相关配置
     *
     * 默认 SOFT_INPUT_STATE_HIDDEN | SOFT_INPUT_ADJUST_RESIZE
     */
    protected open fun initWindowConfig(window: Window) {
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * 注：子类的 initView 中需要使用!!
     * @see initView
     */
    private fun initBaseView() {
        // The platform content frame. The state view is attached to it on demand.
        rootContent = findViewById(android.R.id.content)
        loadingDialog = UiLoadingDialog().apply { setCancelable(false) }
        // The StateView is built only on the first request and reused afterwards. Clicks on it are
        // routed to p2vClickStatusView.
        stateViewImpl = object : StateViewImpl(this@BaseActivity) {
            override fun onGetOrCreateStateView(): StateView {
                if (stateView == null) {
                    stateView = createStateView(
                        this@BaseActivity,
                        rootContent
                    ) { p2vClickStatusView() }
                }
                return stateView!!
            }
        }

        // 初始化 sdk
        STLAnySDK.getInstance().initSdk(this, 27, true, false)
    }

    protected open fun initEvent() {
        initData()
        initListener()
        // Posting to the decor view defers initAnimation to a later main-thread message, after
        // onCreate has returned.
        window?.decorView?.post { initAnimation() }
    }

    /**
     * May return null, in which case no content view is set here.
     */
    protected abstract fun createContentView(): View?

    protected open fun fix5497(): Boolean {
        return false
    }

    protected open fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {}
    protected open fun initSavedInstanceState(savedInstanceState: Bundle) {}
    protected abstract fun initView()
    protected open fun initAnimation() {}
    protected abstract fun initData()
    protected open fun initListener() {}
    protected open fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {}
    /**
     * Each call adds a subscription for one tag, and null events are dropped. All subscriptions
     * are removed by the unregister call in onDestroy.
     */
    fun addReceiveEventTag(rxEventTag: String) {
        RxBus.getDefault().subscribe(this, rxEventTag, object : RxBus.Callback<RxEvent>() {
            override fun onEvent(t: RxEvent?) {
                t ?: return
                onReceiveRxEvent(t, rxEventTag)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            onResumeOnlyFirst()
        } else onResumeExceptFirst()

        // ~ 流量统计 ~
        analysisExtraMsg?.let { StlAnalysisManager.getInstance().onPageStart(this, statisticsName, it) } ?: StlAnalysisManager.getInstance().onPageStart(this, statisticsName)
    }

    override fun onPause() {
        super.onPause()

        // ~ 流量统计 ~
        analysisExtraMsg?.let { StlAnalysisManager.getInstance().onPageEnd(this, statisticsName, it) } ?: StlAnalysisManager.getInstance().onPageEnd(this, statisticsName)
    }

    open fun onResumeOnlyFirst() {}
    open fun onResumeExceptFirst() {}

    /**
     * Fires onWindowFirstHasFocus only on the first gain of focus. Later focus changes do nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (firstWindowFocus && hasFocus) {
            firstWindowFocus = false
            onWindowFirstHasFocus()
        }
    }

    protected open fun onWindowFirstHasFocus() {}

    override fun p2vClickStatusView() {}
    override fun p2vShowToast(msg: String?) {
        ToastUtils.show(msg ?: "")
    }

    override fun p2vShowLoading() {
        // Showing a dialog on a finishing or destroyed activity is skipped, and the request is
        // silently dropped.
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.show(this)
        }
    }

    override fun p2vShowLoading(msg: String?) {
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.setMessage(msg)
            loadingDialog?.show(this, msg)
        }
    }

    override fun p2vHideLoading() {
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Throws NullPointerException with this message if called before initBaseView.
     */
    override fun p2vGetStatusController(): StateViewImpl {
        return Objects.requireNonNull<StateViewImpl>(stateViewImpl, "stateViewImpl is null !!!")
    }

    /**
     * The base context is wrapped by LocalizeManager before the activity uses it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocalizeManager.attachBaseContext(newBase))
    }

    /**
     * connect life circle
     *
     * @param <O> O
     * @return AutoDisposeConverter<O>
     */
    fun <O : Any> bindLifecycle(): AutoDisposeConverter<O> {
        return AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also forwarded to the SDK after normal handling.
        STLAnySDK.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The dialog is dismissed and released before super.onDestroy. The RxBus subscriptions
        // from addReceiveEventTag are then removed.
        loadingDialog?.dismiss()
        loadingDialog = null

        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Subscribes upstream on the IO scheduler and delivers results on the main thread.
     */
    fun <O : Any> bindTransformer(): ObservableTransformer<O, O> {
        return ObservableTransformer { observable ->
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
