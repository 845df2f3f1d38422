/*
 * Screen for changing the nickname. It prefills the input with the current user's nickname and
 * adds a 64x32 dp Save button to the toolbar. The button is enabled only while the input is
 * non-empty, and a click hands the trimmed text to the presenter. On success the presenter calls
 * p2vChangeSuccess, which returns the new name to the caller as a result and closes the screen.
 */
package com.bv.official.mine.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineActivityEditCommonBinding
import com.bv.official.ui.button.UiButton
import com.bv.official.ui.toolbar.UiToolbar
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 更改昵称
 *
 */
@SimpleRouterClassRegister(key = "MINE_EDIT_COMMON_ACTIVITY", type = 0)
class EditCommonActivity : BaseMvpActivity<EditCommonContract.View, EditCommonPresenter>(),
    EditCommonContract.View {
    private lateinit var binding: MineActivityEditCommonBinding

    override fun createPresenter(): EditCommonPresenter = EditCommonPresenter()

    override fun createContentView(): View {

        // binding is lateinit and initView reads it, so this must run before initView.
        binding = MineActivityEditCommonBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onPresenterCreated() {}

    override fun initView() {

        // setText runs before the text watcher is attached, so the prefill does not trigger it.
        // The Save button stays disabled until the user's first edit, even when the prefilled name
        // is not empty.
        binding.etInput.setText(UserHelper.user.nickname)
        binding.bvToolbar.setRightView(arrayOf<View>(
            UiButton(this).apply {
                layoutParams = LinearLayoutCompat.LayoutParams(
                    AutoSizeUtils.dp2px(BLAndroidUtils.app(), 64),
                    AutoSizeUtils.dp2px(BLAndroidUtils.app(), 32)
                )
                setTextSize(AutoSizeUtils.sp2px(BLAndroidUtils.app(), 14))
                setTextVerPadding(0)
                setText(getString(R.string.me_profile_username_save))
                setTextColor(Color.WHITE)
                setEnable(false)
            }), object : UiToolbar.OnBarClickListener {
            override fun onClick(v: View, pos: Int) {
                // pos is ignored because the toolbar holds only the one button. The text is
                // trimmed here, so " Bob " is sent as "Bob".
                presenter.v2pUpDateUserNicName(binding.etInput.text.toString().trim())
            }
        })
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // The check uses the untrimmed text. Input of only spaces therefore enables
                    // Save and sends an empty name. Index 0 is the single UiButton added in
                    // initView.
                    if (s.toString().isEmpty()) {
                        (binding.bvToolbar.getRightView(0) as UiButton).setEnable(false)
                    } else {
                        (binding.bvToolbar.getRightView(0) as UiButton).setEnable(true)
                    }
                }
            }
        })
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun p2vChangeSuccess(nicName: String) {
        // The incoming intent is reused when there is one, so the caller gets its own extras back
        // along with the new name.
        val intent = getIntent() ?: Intent()
        intent.putExtra("KEY_SERIALIZABLE", nicName)
        // The name goes under "KEY_SERIALIZABLE" with RESULT_OK.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
