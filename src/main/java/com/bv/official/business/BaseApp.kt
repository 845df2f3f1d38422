/*
 * Sets up the app at process start and keeps the policy-agreement flag. onCreate prepares the
 * basic utilities in every process, then stops unless this is the main process; otherwise
 * initialize runs the main-thread setup and ends by queueing BaseAppWork for the rest.
 * attachBaseContext and onConfigurationChanged both route through the localization code, so the
 * locale is applied at attach time and again after each configuration change. The companion
 * registers the default refresh header and footer once.
 */
package com.bv.official.business

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import androidx.multidex.MultiDex

import com.bv.official.business.helper.BVAnalysisHelper
import com.bv.official.business.helper.SSLHelper
import com.bv.official.common.localize.LocalizeManager
import com.bv.official.common.utils.LogUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLProcessUtil

/**
 * 应用入口
 */
@Suppress("UNUSED")
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs before the process check, so non-main processes also get the utilities and the
        // preference store.
        BaseAppManager.initUtils(this)
        //只在主进程中初始化
        if (!BLProcessUtil.inMainProcess(this)) return
        initialize(this)
    }

    protected open fun initialize(application: Application) {
        LogUtils.isLogSwitch = BLAppUtils.isAppDebug()
        BVAnalysisHelper.init(this)
        // BaseAppWork.start comes last, so ApiEnvManager.init has already run through initLocalize
        // before the worker calls getCurrentEnvData.
        BaseAppManager.initApi()
        BaseAppManager.initLocalize(application)
        BaseAppManager.initRouter(application)
        BaseAppManager.initAutoSize(application)
        SSLHelper.init(false)
        BaseAppWork.start(application)
    }

    override fun attachBaseContext(base: Context) {
        // The Application attaches to the context that LocalizeManager returns, so resources
        // resolved through it use that locale.
        super.attachBaseContext(LocalizeManager.attachBaseContext(base))
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Localization and the API environment are refreshed before super passes the change on to
        // registered callbacks.
        BaseAppManager.initLocalize(this)
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        /**
         * Read by initAutoSize as the design width and converted to 375.
         */
        const val MAX_WIDTH_DP = 375f

        private const val KEY_AGREE_POLICY = "agree_policy"

        /**
         * Runs once, when the BaseApp class is first initialized, so the creators are in place
         * before any refresh layout asks for them.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                ClassicsHeader(context)
            }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                //指定为经典Footer
                ClassicsFooter(context).setDrawableSize(20f)
            }
        }

        /**
         * Returns false until doAgreePolicy has stored true.
         */
        @JvmStatic
        fun isAgreePolicy() = BLSpUtils.getInstance().getDefFileBoolean(KEY_AGREE_POLICY, false)

        @JvmStatic
        fun doAgreePolicy() {
            BLSpUtils.getInstance().putBoolean(KEY_AGREE_POLICY, true)
        }
    }
}
