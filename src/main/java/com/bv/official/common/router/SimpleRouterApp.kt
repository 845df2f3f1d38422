package com.bv.official.common.router

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galvenia.lib_router.SimpleRouter

/**
 * App 路由: 注册 com.bv.official 下所有 [com.galvenia.lib_router.SimpleRouterClassRegister] 页面.
 * 全表在后台 init 中扫描; 在此之前查找不到的 key 会先同步扫描一次.
 */
class SimpleRouterApp private constructor() {

    companion object {
        private const val APP_PACKAGE = "com.bv.official"
        private val INSTANCE = SimpleRouterApp()

        /**
         * Set only after a full scan returns. Until then, an unknown key triggers a synchronous
         * scan on the calling thread.
         */
        @Volatile
        private var scanned = false

        @JvmStatic
        fun init(application: Application) {
            // A lookup that overlaps the background init can start a second scan, because the flag
            // is set only after scan returns.
            SimpleRouter.getInstance().scan(application, APP_PACKAGE)
            scanned = true
        }

        @JvmStatic
        fun get(): SimpleRouterApp = INSTANCE
    }

    private fun router(key: String): SimpleRouter {
        val router = SimpleRouter.getInstance()
        // Scans only for an unknown key before the full scan finishes. With no application on the
        // router, the lookup goes ahead unscanned.
        if (!scanned && !router.hasRoute(key)) router.application?.let { init(it) }
        return router
    }

    fun getFragment(key: String): Fragment? = router(key).getFragment(key)

    fun startActivity(key: String, bundle: Bundle? = null) = router(key).startActivity(key, bundle)

    fun startActivityForResult(activity: Activity, key: String, requestCode: Int, bundle: Bundle? = null) =
        router(key).startActivityForResult(activity, key, requestCode, bundle)

    fun startActivityForResult(fragment: Fragment, key: String, requestCode: Int, bundle: Bundle? = null) =
        router(key).startActivityForResult(fragment, key, requestCode, bundle)
}
