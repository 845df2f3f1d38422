/*
 * Launch screen that shows the system splash on Android 12 and newer, then hands off to the main
 * screen. It steps aside at once if it was started into an existing task. Otherwise it starts
 * loading home data and jumps to the main activity. The agreement dialog, when shown, blocks until
 * the user chooses: declining closes every activity, and agreeing marks the app as used and takes
 * the same route to the main screen.
 */
package com.bv.official.main.splash

import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import com.bv.official.business.helper.HomeDataHelper
import com.bv.official.business.helper.common.AppConfigHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.main.databinding.MainActivitySplashBinding
import com.bv.official.ui.dialog.UiNormalDialog
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAppUtils

/**
 * 启动页
 *
 */
class SplashActivity : FragmentActivity() {

    private lateinit var binding: MainActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The androidx splashscreen library needs installSplashScreen to run before
            // super.onCreate, so this call must stay above it.
            installSplashScreen()
        }

        super.onCreate(savedInstanceState)
        // isTaskRoot is false when other activities already sit below this one, for example on a
        // relaunch from the launcher while the app runs. Finishing here skips a second data init
        // and a duplicate main screen.
        if (!isTaskRoot) {
            finish()
            return
        }
        HomeDataHelper.initData()
        checkIsFirstUse()
    }

    private fun checkIsFirstUse() {
        // Finishing right after the jump keeps the splash out of the back stack, so Back from the
        // main screen does not return here.
        NavHelper.jumpMainActivity()
        finish()
    }

    /***
     * 展示首次使用弹框
     */
    private fun vShowAgreementDialog() {
        val builder: UiNormalDialog.Builder = UiNormalDialog.Builder()
        builder.setTitle("用户协议及隐私协议")
        builder.setMessage("欢迎来到 ${BLAppUtils.getAppName()}" +
                "\n为更好提供口碑发布、评论互动等相关服务，我们会" +
                "根据您使用服务的具体功能要求，" +
                "收集必要的用户信息。\n未经您同意，我们不会从第三方获取、共享或对外提供您的信息。")
        builder.setConfirmText("同意")
        builder.setCancelText("不同意")
        // With Back and outside touches disabled, the dialog closes only through its two buttons.
        builder.setBackCancelable(false)
        builder.setTouchOutsideCancelable(false)
        builder.setCancelClickListener { view -> BLActivityUtils.finishAllActivities() }
        builder.setConfirmClickListener {
            // The first use is recorded before navigating, so the flag is already set when the
            // main screen opens.
            AppConfigHelper.setAppUsed()
            checkIsFirstUse()
        }
        val dialog = builder.create()
        dialog.show(this)
    }
}
