/*
 * Routes straight to the login screen from its data step, showing no layout of its own.
 */
package com.bv.official.main.intro

import android.view.View

import com.bv.official.business.base.BaseActivity
import com.bv.official.business.navigation.NavHelper
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * title：引导页
 */
@SimpleRouterClassRegister(key = "MAIN_INTRO_ACTIVITY",type = 0)
class IntroActivity:BaseActivity() {
    /**
     * No view is built, and initView is empty, so nothing is shown before the jump.
     */
    override fun createContentView(): View? {
        return null
    }

    override fun initView() {

    }

    override fun initData() {
        NavHelper.jumpLoginActivity()
    }
}
