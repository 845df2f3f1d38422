/*
 * Developer screen with three groups of buttons. One logs the user out and restarts at the login
 * page. Three switch the UI language between simplified Chinese, English and traditional Chinese.
 * Three pass TEST, GRAY or RELEASE to ApiEnvManager. The label showing the current API environment
 * is filled while the listeners are being attached.
 */
package com.bv.official.mine.setting

import android.view.View

import com.bv.official.business.api.ApiEnvManager
import com.bv.official.business.base.BaseActivity
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.localize.LocalizeManager
import com.bv.official.mine.databinding.MineActivityDevBinding
import com.galvenia.common.utils.BLActivityUtils

/**
 * 开发调试界面
 */
class DevActivity : BaseActivity() {
    private lateinit var binding: MineActivityDevBinding
    override fun createContentView(): View {
        binding = MineActivityDevBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.bvToolbar.title = "开发调试设置页面"
    }

    override fun initListener() {
        // Order matters: the session is cleared first, then every open activity is finished, and
        // only then is login opened, so the login page is not among the activities that get
        // closed.
        binding.btLoginOut.setOnClickListener {
            UserHelper.logout()
            //关闭所有页面
            BLActivityUtils.finishAllActivities()
            //前往登录页面
            NavHelper.jumpLoginActivity()
        }
        binding.btChinese.setOnClickListener {
            LocalizeManager.switchLanguage(LocalizeManager.LANGUAGE_ZH_CN)
        }
        binding.btEnglish.setOnClickListener {
            LocalizeManager.switchLanguage(LocalizeManager.LANGUAGE_EN)
        }
        binding.btTraditional.setOnClickListener {
            LocalizeManager.switchLanguage(LocalizeManager.LANGUAGE_ZH_TW)
        }

        // These plain strings are the environment keys handed to ApiEnvManager.
        binding.btApiEnvTest.setOnClickListener {
            ApiEnvManager.switchApiEnv("TEST")
        }
        binding.btApiEnvGray.setOnClickListener {
            ApiEnvManager.switchApiEnv("GRAY")
        }
        binding.btApiRelease.setOnClickListener {
            ApiEnvManager.switchApiEnv("RELEASE")
        }
        // This text is written only once, here, so it shows the environment as it was when the
        // screen opened; the switch buttons above do not rewrite it.
        binding.tvEnv.text = "当前Api 环境：${ApiEnvManager.currentApiEnv()}"
    }

    override fun initData() {
    }
}
