/*
 * Shows the current user's email and, unless its emailVerifyState is 1, a button that asks the
 * presenter to send a verification mail. The presenter answers through p2vShowSendSuccess or
 * p2vShowSendError. p2vShowSendSuccess starts a per-second countdown on the button.
 * p2vShowSendError re-enables the button and shows a toast. The binding is lateinit, so
 * createContentView must run before initView or either callback touches it.
 */
package com.bv.official.mine.email

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineActivityEmailVerifyBinding
import com.galvenia.lib_router.SimpleRouterClassRegister
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

@SimpleRouterClassRegister(key = "MINE_EMAIL_VERIFY_ACTIVITY", type = 0)
class EmailVerifyActivity : BaseMvpActivity<EmailVerifyContract.View, EmailVerifyPresenter>(),
    EmailVerifyContract.View {

    private lateinit var binding: MineActivityEmailVerifyBinding

    override fun initView() {
        val user = UserHelper.user
        binding.tvEmail.text = user.email
        // State 1 hides both the tip and the button, so no send can start; any other value shows
        // them and wires the click.
        if (user.emailVerifyState == 1) {
            binding.tvTip.visibility = View.GONE
            binding.butVerify.visibility = View.GONE
        } else {
            binding.tvTip.visibility = View.VISIBLE
            binding.butVerify.visibility = View.VISIBLE
            binding.butVerify.setOnClickListener {
                // Disabled until the countdown finishes, which blocks repeat sends; after a send
                // error p2vShowSendError re-enables it.
                binding.butVerify.setEnable(false)
                binding.tvTip.text = getString(R.string.me_set_email_sent_notice)
                // UserHelper.user is read again at click time rather than reusing the user
                // captured at the top of initView.
                presenter.v2pSendEmail(UserHelper.user.email)
            }
        }
    }

    override fun initData() {
    }


    override fun createContentView(): View {
        binding = MineActivityEmailVerifyBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 创建P层
     */
    override fun createPresenter(): EmailVerifyPresenter {
        return EmailVerifyPresenter()
    }

    override fun p2vShowSendSuccess(email: String) {
        // A total of 60 gives 61 ticks, from 60 down to 0, each followed by a one-second delay, so
        // the button comes back about 61 seconds after success. At tick 42 it reads the resend
        // text followed by "(42s)".
        this.countDownCoroutines(60,
            onTick = {
                binding.butVerify.text = getString(R.string.me_set_email_resend_button) + "({t}s)"
                    .replace("{t}", "$it")
            },
            onFinish = {
                binding.butVerify.setEnable(true)
                binding.butVerify.text = getString(R.string.me_set_email_resend_button)
            })
    }

    override fun p2vShowSendError(failMsg: String) {
        // Undoes the disable done in the click listener, so a retry is possible at once with no
        // countdown.
        binding.butVerify.setEnable(true)
        this.p2vShowToast(failMsg)
    }

    /**
     * Counts down from [total] to 0, one tick per second, then calls [onFinish].
     */
    private fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: LifecycleCoroutineScope = lifecycleScope
    ): Job {
        // Numbers are produced on Dispatchers.Default, and the later flowOn(Dispatchers.Main) runs
        // onTick and onFinish on the main thread where views may be touched. onCompletion fires
        // after the last tick, and also when lifecycleScope cancels the job, so onFinish can run
        // before 0 is reached.
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default)
            .onCompletion { onFinish.invoke() }
            .onEach { onTick.invoke(it) }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }
}
