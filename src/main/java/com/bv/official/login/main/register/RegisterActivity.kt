/*
 * Reuses LoginActivity's screen as a registration entry point, which the router registers under
 * its key. The activity hides the create-account prompts and logo, shows the subject text, and
 * makes the email button open email sign-up.
 */
package com.bv.official.login.main.register

import android.view.View
import com.bv.official.business.navigation.NavHelper
import com.bv.official.login.R
import com.bv.official.login.main.LoginActivity
import com.galvenia.lib_router.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "LOGIN_REGISTER_ACTIVITY", type = 0)
class RegisterActivity: LoginActivity(){
    override fun initView() {
        // super runs first so that the visibility and toolbar changes below override the base
        // setup.
        super.initView()
        binding.toolbar.setTitle(getString(R.string.common_empty))
        binding.toolbar.setLeftIcon(R.drawable.ui_icon_nav_back)
        binding.tvCreateUser.visibility = View.GONE
        binding.tvCreateTip.visibility = View.GONE
        binding.ivLogo.visibility = View.GONE
        binding.tvSubject.visibility = View.VISIBLE
    }

    override fun initListener() {
        super.initListener()
        // This listener is set after super.initListener, so it replaces whatever the base class
        // attached to btEmail.
        binding.btEmail.setOnClickListener {
            NavHelper.jumpEmailSignUpActivity()
        }
    }
}
