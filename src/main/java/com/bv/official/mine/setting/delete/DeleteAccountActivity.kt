/*
 * Lets the signed-in user delete their account. It fills in their avatar, nickname and email, and
 * asks for confirmation in a dialog before sending anything. On confirm it passes the current uid
 * to DeleteAccountPresenter. The presenter then calls back into p2vRequestSuccess or
 * p2vRequestError. On success the screen logs the user out, switches the main tab, posts a tagged
 * event and closes itself.
 */
package com.bv.official.mine.setting.delete

import android.view.View

import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.utils.DataFormatUtils
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineActivityDeleteAccountBinding
import com.bv.official.ui.dialog.UiNormalDialog
import com.bv.official.ui.glide.loadImage
import com.galvenia.lib_router.SimpleRouterClassRegister

/**
 * The router annotation lets navigation code open this screen by its string key.
 */
@SimpleRouterClassRegister(key = "MINE_DELETE_ACCOUNT_ACTIVITY", type = 0)
class DeleteAccountActivity : BaseMvpActivity<DeleteAccountContract.View, DeleteAccountPresenter>(), DeleteAccountContract.View {

    /**
     * Assigned in createContentView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MineActivityDeleteAccountBinding

    override fun createContentView(): View {
        binding = MineActivityDeleteAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter() = DeleteAccountPresenter()

    /**
     * Depends on binding already having been inflated by createContentView.
     */
    override fun initView() {
        UserHelper.user.let { user ->
            binding.ivAvatar.loadImage(this, user.avatar)
            binding.tvName.text = user.nickname
            binding.tvEmail.text = user.email
            binding.btSubmit.setOnClickListener {
                val builder = UiNormalDialog.Builder()
                builder.setTitle(getString(R.string.me_set_cancellation_pop_title))
                // The notice text is a format string that takes the value from
                // DataFormatUtils.getNowDayMills(resources, 7) as its argument.
                builder.setMessage(
                    String.format(
                        getString(R.string.me_set_cancellation_pop_notice),
                        DataFormatUtils.getNowDayMills(resources, 7)
                    )
                )
                builder.setCancelText(getString(R.string.common_cancel))
                builder.setConfirmText(getString(R.string.me_set_cancellation_pop_button))
                builder.setTouchOutsideCancelable(true)
                builder.setConfirmClickListener {
                    // Reads UserHelper.uid when the button is tapped, not from the user captured
                    // above.
                    presenter.v2pLogoutAccount(UserHelper.uid)
                }
                builder.create().show(this)
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onPresenterCreated() {

    }

    override fun p2vRequestSuccess() {
        // The local session is cleared before navigation, so the Mine tab shows the logged-out
        // state.
        UserHelper.logout()
        NavHelper.switchMainTabMine()
        // Sends an empty event on the EVENT_SETTING_FINISH tag so that subscribers to that tag can
        // react before this screen finishes.
        RxBus.getDefault().post(RxEvent(), "EVENT_SETTING_FINISH")
        finish()
    }

    /**
     * The presenter already hides loading and shows the error toast before calling this, so
     * nothing more is done here.
     */
    override fun p2vRequestError() {

    }
}
