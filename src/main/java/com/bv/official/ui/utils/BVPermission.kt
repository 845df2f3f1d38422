/*
 * Runs a caller's action only after Android grants a runtime permission. Each require method asks
 * PermissionUtils for a set of permissions and runs the runnable only from the granted callback.
 * When the storage or camera request comes back permanently denied, it goes to
 * showDeniedForeverDialog, which offers a path to the settings page or falls back to a toast.
 */
package com.bv.official.ui.utils

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.bv.official.common.utils.blankj.permission.PermissionUtils
import com.bv.official.ui.R
import com.bv.official.ui.dialog.UiNormalDialog
import com.bv.official.ui.toast.ToastUtils
import com.galvenia.common.permission.BLPermissionUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLResUtils

object BVPermission {
    /**
     * Below Android 13 no runtime permission is needed, so nothing is requested and the runnable
     * runs straight away.
     */
    fun requirePostNotifications(runnable: Runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.permission("android.permission.POST_NOTIFICATIONS").callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    runnable.run()
                }

                // A refusal is dropped silently here: the runnable does not run, and unlike the
                // storage and camera paths no dialog is shown.
                override fun onDenied() {

                }

            })
                .request()
        } else {
            runnable.run()
        }
    }

    fun requireStorage(runnable: Runnable) {
        // From API 33 the media-specific read permissions replace the legacy external storage
        // pair, and both entries of the chosen array are requested in one call.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        } else {
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
        }
        PermissionUtils.permission(*permissions)
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    runnable.run()
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>,
                    permissionsDenied: List<String>
                ) {
                    // Only a permanent denial, where the system prompt will no longer appear,
                    // leads to the settings dialog; an ordinary denial just leaves the runnable
                    // unrun.
                    if (permissionsDeniedForever.isNotEmpty()) {
                        val msg =
                            BLResUtils.getString(R.string.common_image_permission_storge_android)
                        showDeniedForeverDialog(msg)
                    }
                }
            }).request()
    }


    fun requireCamera(runnable: Runnable) {
        PermissionUtils.permission("android.permission.CAMERA")
            .callback { granted, _, permissionsDeniedForever, _ ->
                if (granted) {
                    runnable.run()
                } else if (permissionsDeniedForever.isNotEmpty()) {
                    val msg =
                        BLResUtils.getString(R.string.common_image_permission_camera_andoird)
                    showDeniedForeverDialog(msg)
                }
            }.request()
    }


    /**
     * A FragmentActivity must be on top to host the dialog; if the top activity is missing or of
     * another type, the same message is shown as a toast, so the user still sees why nothing
     * happened.
     */
    private fun showDeniedForeverDialog(msg: String) {
        val ctx = BLActivityUtils.getTopActivity()
        if (ctx is FragmentActivity) {
            UiNormalDialog.Builder().apply {
                setTitle(BLResUtils.getString(R.string.common_image_permission_setting))
                setMessage(msg)
                setCancelText(BLResUtils.getString(R.string.common_cancel))
                setConfirmText(BLResUtils.getString(R.string.common_done))
                setTouchOutsideCancelable(true)
                // Confirm hands the captured top activity to BLPermissionUtils.goToSetting so the
                // permission can be changed there; cancel or an outside touch just closes the
                // dialog.
                setConfirmClickListener {
                    BLPermissionUtils.goToSetting(ctx)
                }
            }
                .create().show(ctx)
        } else {
            ToastUtils.show(msg)
        }
    }
}
