/*
 * Reports whether the app's notifications are enabled and opens the matching system settings
 * screen through the caller's activity-result launcher, so the caller can check again once the
 * user returns. Meizu devices and Android O and above go to the app notification settings page.
 * Older versions go to the app details page. If launching the notification page throws, the
 * general settings screen opens instead.
 */
package com.bv.official.common.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLManufacturerInfoUtils
import com.galvenia.common.utils.BLNotificationUtils

class SettingUtils {
    companion object {
        fun isNotificationEnable(): Boolean {
            return BLNotificationUtils.areNotificationsEnabled()
        }


        fun goNotificationChannelSetting(launcher: ActivityResultLauncher<Intent>) {
            when {
                BLManufacturerInfoUtils.isMeizu() -> goNotificationSetting(launcher)
                // This check comes after the Meizu test, so Meizu devices below O still get the
                // notification page.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> goSetting(launcher)
                else -> goNotificationSetting(launcher)
            }
        }

        private fun goSetting(launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI points the details page at this app.
            intent.data = Uri.fromParts("package", BLAndroidUtils.app().packageName, null)
            launcher.launch(intent)
        }

        private fun goNotificationSetting(launcher: ActivityResultLauncher<Intent>) {
            val applicationInfo = BLAndroidUtils.app().applicationInfo
            val pkg = BLAndroidUtils.app().applicationContext.packageName
            val uid = applicationInfo.uid
            try {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid)
                // The plain app_package and app_uid keys are sent alongside the Settings extras,
                // carrying the same package and uid.
                intent.putExtra("app_package", pkg)
                intent.putExtra("app_uid", uid)
                launcher.launch(intent)
            } catch (e: Exception) {
                // This covers a launch that throws, for example when no activity handles the
                // notification-settings action.
                launcher.launch(Intent(Settings.ACTION_SETTINGS))
                e.printStackTrace()
            }
        }

        private const val channelId = ""
    }
}
