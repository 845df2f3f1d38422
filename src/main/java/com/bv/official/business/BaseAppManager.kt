/*
 * Holds the individual startup steps that BaseApp and BaseAppWork call in turn. initUtils runs in
 * every process. initApi, initLocalize, initRouter and initAutoSize run on the main thread during
 * BaseApp.initialize, and initLocalize runs again on each configuration change. initShare,
 * initError, preWebView and initStlPush run inside the background worker. preWebView does not
 * start WebView directly: it posts work to the main thread, which waits until that thread is idle.
 */
package com.bv.official.business

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.webkit.WebView

import com.bv.official.business.api.ApiEnvManager
import com.bv.official.business.api.ApiFrontManager
import com.bv.official.business.api.ApiManager
import com.bv.official.business.push.BVPushHelper
import com.bv.official.common.exception.RxExceptionHandler
import com.bv.official.common.exception.RxGlobalExceptionHandler
import com.bv.official.common.localize.LocalizeManager
import com.bv.official.common.utils.LogUtils
import com.bv.official.common.utils.ReflectionUtils
import com.bv.official.common.utils.json.BvGsonParse
import com.galvenia.any.mgr.STLAnyAppManager
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLActivityLifecycleUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.lib_router.SimpleRouter

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

/**
 * app相关的工具方法，初始化在 Worker 中统一管理
 */
object BaseAppManager {

    /**
     * 初始化基础工具
     */
    @JvmStatic
    fun initUtils(application: Application) {
        //初始化工具类
        BLAndroidUtils.init(application)
        BLActivityLifecycleUtils.getInstance().registerActivityLifecycleCallbacks(application)
        // The file name is set before initSharedPreferences opens the preferences.
        BLSpUtils.getInstance().init("bvSp")
        BLSpUtils.getInstance().initSharedPreferences()
        // Every later BLJsonUtils call parses through BvGsonParse.INSTANCE.
        BLJsonUtils.setJsonParse(BvGsonParse.INSTANCE)
    }

    /**
     * 初始化环境
     */
    @JvmStatic
    fun initLocalize(application: Application) {
        // Called both at startup and on every configuration change, so these three calls can run
        // many times in one process.
        LocalizeManager.init(application)
        ApiEnvManager.init()
        ApiFrontManager.getInstance().initFrontService()
    }

    fun initAutoSize(application: Application) {
        //初始化屏幕适配
        AutoSize.checkAndInit(application)
        // AutoSize then scales layouts as if the screen were 375 dp wide.
        AutoSizeConfig.getInstance().designWidthInDp = BaseApp.MAX_WIDTH_DP.toInt()
    }

    //推送
    fun initStlPush(application: Application) {
        BVPushHelper.init(application)
    }

    //设置RxJava全局异常处理
    fun initError() {
        RxExceptionHandler.setExceptionHandler(RxGlobalExceptionHandler())
        // Errors that RxJava cannot deliver are logged with an empty tag instead of going to the
        // thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { throwable -> LogUtils.e("", "$throwable") }
    }

    //初始化路由
    fun initRouter(application: Application) {
        // These class names are plain strings, so the compiler does not check them; renaming or
        // moving any of these classes requires the same change here.
        SimpleRouter.getInstance().init(
            application, listOf(
                "com.bv.official.main.main.MainActivity",
                "com.bv.official.home.main.HomeFragment",
                "com.bv.official.right.main.RightFragment",
                "com.bv.official.broker.main.BrokerFragment",
                "com.bv.official.mine.main.MineFragment"
            )
        )
    }

    @JvmStatic
    fun initShare(context: Context) {
        // Any other context falls back to BLAndroidUtils.app(), which initUtils set up earlier.
        if (context is Application) {
            STLAnyAppManager.getInstance().onCreate(context)
        } else {
            STLAnyAppManager.getInstance().onCreate(BLAndroidUtils.app())
        }
    }

    /**
     * 初始化接口管理
     */
    @JvmStatic
    fun initApi() {
        ApiManager.init()
    }

    /**
     * 预初始化WebView
     */
    fun preWebView(context: Context) {
        // The worker calls this from a background thread; posting to the main looper means
        // Looper.myQueue() inside the runnable is the main thread's queue.
        Handler(Looper.getMainLooper()) //在主线程空闲时启动Chromium引擎
            .post(Runnable {
                runCatching {
                    // The idle handler runs only when the main queue has no pending messages, so
                    // engine startup does not delay queued UI work.
                    Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
                        // Any failure here, such as a hidden method missing on this device, is
                        // swallowed without a log and WebView simply starts later on first use.
                        runCatching {
                            // From API 28, WebView data directories cannot be shared between
                            // processes, so non-main processes get a suffix named after their
                            // process, before the engine starts (it cannot be set after).
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                val processName = Application.getProcessName()
                                val packageName = context.packageName
                                if (packageName != processName) WebView.setDataDirectorySuffix(
                                    processName
                                )
                            }
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // Reflectively calls the hidden static WebViewFactory.getProvider,
                            // which returns the provider instance.
                            val /*WebViewFactoryProvider*/instance: Any =
                                ReflectionUtils.invokeStaticMethod(
                                    Class.forName("android.webkit.WebViewFactory"),
                                    "getProvider"
                                )
                            // Calls startYourEngines(true) on that provider; the result is only
                            // logged.
                            val /*Statics*/result: Any = ReflectionUtils.invokeMethod(
                                instance,
                                "startYourEngines",
                                arrayOf(Boolean::class.java),
                                arrayOf(true)
                            )
                            LogUtils.i(
                                "ShadowWebView",
                                "Start chromium engine complete: ${SystemClock.uptimeMillis() - uptimeMillis} ms, $result"
                            )
                        }
                        // Returning false removes the idle handler after its first run, so the
                        // warm-up happens once per call.
                        false
                    })
                }
            })
    }

    @JvmStatic
    fun initCrash(context: Context) {
    }

    @JvmStatic
    fun initRefresh(context: Context) {
    }
}
