/*
 * Shows the app's version name on the about screen, which the router can open by the key
 * MINE_ABOUT_ACTIVITY. In debug builds, a long press on that version text starts DevActivity.
 * initView reads the lateinit binding, so it must run after createContentView has set it.
 */
package com.bv.official.mine.setting

import android.content.Intent
import android.view.View

import com.bv.official.business.base.BaseActivity
import com.bv.official.mine.databinding.MineActivityAboutBinding
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * 关于我们界面
 */
@SimpleRouterClassRegister(
    key = "MINE_ABOUT_ACTIVITY",
    type = 0
)
class AboutActivity : BaseActivity() {
    private lateinit var binding: MineActivityAboutBinding
    override fun createContentView(): View {
        binding = MineActivityAboutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // The version name is appended after a fixed prefix, so a version name of 1.2.0 is shown
        // as "Brokersview V1.2.0".
        binding.tvVersion.text = "Brokersview V${BLAppUtils.getAppVersionName()}"
        // Debug builds (where ApiEnvManager reads env.ini) open the developer page with a long press on the version.
        if (BLAppUtils.isAppDebug()) binding.tvVersion.setOnLongClickListener { startActivity(Intent(this, DevActivity::class.java)); true }
    }

    override fun initData() {
    }
}
