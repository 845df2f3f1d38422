/*
 * Bottom popup offering take photo, choose photo or cancel. Each button first dismisses the popup
 * and only runs its optional callback from the dismissWith block, so callers act after the popup
 * closes. A null callback just closes it.
 */
package com.bv.official.mine.profile.dialog

import android.content.Context
import com.bv.official.mine.R
import com.bv.official.mine.databinding.MineDialogSelectPhotoBinding
import com.lxj.xpopup.core.BottomPopupView

/**
 * @description 选择相册
 */
class SelectPhotosDialog(
    context: Context,
    private val takePhotoAction: (() -> Unit)? = null,
    private val choosePhotoAction: (() -> Unit)? = null,
    private val cancelAction: (() -> Unit)? = null,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.mine_dialog_select_photo

    override fun onCreate() {
        super.onCreate()
        // Binds to the already inflated popupImplView rather than inflating a new layout.
        val binding = MineDialogSelectPhotoBinding.bind(popupImplView)
        binding.tvTakePhoto.setOnClickListener {
            dismissWith {
                takePhotoAction?.invoke()
            }
        }

        binding.tvChoosePhoto.setOnClickListener {
            dismissWith {
                choosePhotoAction?.invoke()
            }
        }
        binding.btCancel.setOnClickListener { dismissWith { cancelAction?.invoke() } }
    }
}
