/*
 * Lets the user change their avatar and nickname on the profile screen. Tapping the avatar opens a
 * bottom dialog whose actions start camera capture or image selection through pickerLauncher. The
 * picked result becomes media cards, which are uploaded, and the first uploaded URL goes to the
 * presenter. Once the server accepts it, p2vUpdateUserAvatar reloads the image, stores the URL in
 * UserHelper and posts EVENT_USER_INFO_CHANGE. Tapping the name opens EditCommonActivity, and a
 * non-empty string it returns is saved and broadcast the same way.
 */
package com.bv.official.mine.profile

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bv.official.business.api.bean.common.CommonMediaCard
import com.bv.official.business.base.mvp.BaseMvpActivity
import com.bv.official.business.event.RxEvent
import com.bv.official.business.helper.common.picture.ImageSelector
import com.bv.official.business.helper.common.picture.ImageUpLoadHelper
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.common.rxbus.RxBus
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.LogUtils
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineActivityProfileBinding
import com.bv.official.mine.edit.EditCommonActivity
import com.bv.official.mine.profile.dialog.SelectPhotosDialog
import com.bv.official.ui.dialog.ktShowBottomDialog
import com.bv.official.ui.glide.GlideHelper
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.lib_router.SimpleRouterClassRegister
import com.galvenia.selector.Matisse

@SimpleRouterClassRegister(key = "MINE_PROFILE_ACTIVITY", type = 0)
class ProfileActivity : BaseMvpActivity<ProfileContract.View, ProfilePresenter>(), ProfileContract.View {

    private lateinit var binding: MineActivityProfileBinding
    /**
     * Both launchers are registered in field initializers because AndroidX requires
     * registerForActivityResult to be called before the activity reaches STARTED.
     */
    val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A result with no data intent stops here with no upload, even if the result code is
            // OK.
            it.data ?: return@registerForActivityResult
            val matisseResult = Matisse.obtainAllResult(it.data)
            LogUtils.e("选择的图片", BLJsonUtils.toJson(matisseResult.results))
            CommonMediaCard.fromMatisseResult(matisseResult.results)
                .compose(RxUtils.schedulerTransformer())
                .to(RxUtils.bindLifecycle(this))
                .subscribe {
                    // onStart shows loading, while onComplete and onError each hide it. Only
                    // onComplete with at least one finished card reaches the presenter.
                    ImageUpLoadHelper.uploadPicture(
                        this,
                        it,
                        onTipListener = object : ImageUpLoadHelper.OnTipListener{
                            override fun onStart() {
                                p2vShowLoading()
                            }

                            override fun onComplete(completeTasks: List<CommonMediaCard>) {
                                p2vHideLoading()
                                if (!completeTasks.isNullOrEmpty()){
                                    // Only the first completed card's url is used, so any extra
                                    // uploaded images are ignored.
                                    presenter.v2pUpdateUserAvatar(completeTasks[0].url)
                                }
                            }

                            override fun onError(msg: String) {
                                ToastUtils.show(msg)
                                p2vHideLoading()
                            }

                        }
                    )
                }
        }
    private val jumpEditCommonLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any result code other than RESULT_OK leaves the name untouched.
        if (it.resultCode == Activity.RESULT_OK) {
            // Falling back to an empty string lets one isNotEmpty check reject both a missing
            // extra and an empty one.
            val date = it.data?.getStringExtra("KEY_SERIALIZABLE") ?: ""
            if (date.isNotEmpty()) {
                binding.mivEditName.value = date
                // The label, UserHelper and the broadcast are updated together, so the screen and
                // any listeners on that tag see the same name.
                UserHelper.changeName(date)
                RxBus.getDefault().post(RxEvent(), "EVENT_USER_INFO_CHANGE")
            }
        }
    }

    override fun createPresenter(): ProfilePresenter {
        return ProfilePresenter()
    }

    override fun createContentView(): View {
        // binding is lateinit and first set here. initView, initData and both launcher callbacks
        // read it, so none of them may run before this.
        binding = MineActivityProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        GlideHelper.loadAvatar(binding.ivAvatar,this,UserHelper.user.avatar)
        binding.ivAvatar.alpha = 0.5f
        binding.mivEditName.title = getString(R.string.me_profile_username)
        binding.mivEditName.value = UserHelper.user.nickname
        binding.mivEditName.setOnClickListener {
            jumpEditCommonLauncher.launch(Intent(this, EditCommonActivity::class.java))
        }
    }

    override fun initData() {
        binding.ivAvatar.setOnClickListener {
            // The dialog takes three actions in order: capture, image selection with a limit
            // argument of 1, and an empty third action that does nothing.
            ktShowBottomDialog(this, SelectPhotosDialog(this, {
                ImageSelector.capture(this, pickerLauncher)
            }, {
                ImageSelector.selectImages(this, pickerLauncher, 1)
            }, {
            }))
        }
    }

    /**
     * This is reached only from the presenter after the server accepted the URL, so local state
     * changes only once the update has succeeded remotely.
     */
    override fun p2vUpdateUserAvatar(avatarUrl: String) {
        GlideHelper.loadAvatar(binding.ivAvatar,this,avatarUrl)
        UserHelper.changeAvatar(avatarUrl)
        RxBus.getDefault().post(RxEvent(), "EVENT_USER_INFO_CHANGE")

        // The loading indicator is hidden again 1000 ms later on a Handler.
        Handler().postDelayed({
            p2vHideLoading()
        }, 1000)
    }

}
