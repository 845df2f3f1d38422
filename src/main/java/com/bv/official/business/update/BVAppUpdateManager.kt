/*
 * Checks the server for a newer app version and shows an update dialog through STLAppUpdate.
 * update builds a request config whose headers carry uid, timestamp, a random number and an MD5
 * over them together with the token, and maps the parsed RxResponse body to an STLAppUpdateInfo.
 * checkUpdate subscribes to that observable, and the request runs only then. The positive button
 * opens the Play Store page, and the negative one emits true, which runs onDismiss.
 */
package com.bv.official.business.update

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.view.View

import com.bv.official.business.R
import com.bv.official.business.api.ApiEnvManager
import com.bv.official.business.api.response.RxResponse
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.common.exception.RxException
import com.bv.official.common.rxjava.BaseSubscriber
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.appupdate.STLAppUpdate
import com.galvenia.appupdate.dialog.STLAppUpdateDialogActivity
import com.galvenia.appupdate.entity.STLAppUpdateConfig
import com.galvenia.appupdate.entity.STLAppUpdateInfo
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLNotificationUtils
import com.galvenia.common.utils.BLResUtils

import io.reactivex.rxjava3.core.Observable

import kotlin.random.Random

object BVAppUpdateManager {

    /**
     * Serves both as the notification channel id, as a string, and as the notify id of the update
     * notification.
     */
    private const val CHANNEL_ID = 100

    fun checkUpdate(context: Context, onDismiss: (() -> Unit)? = null) {
        val update = update(context)
        update.subscribe(object : BaseSubscriber<Boolean>() {
            override fun onSuccess(value: Boolean) {
                onDismiss?.invoke()
            }

            // Errors are dropped here, so onDismiss is not called on that path.
            override fun onError(error: RxException) {
            }
        })
    }

    private fun update(context: Context): Observable<Boolean> {
        val timestamp = System.currentTimeMillis()
        val uid = UserHelper.uid
        val token = UserHelper.token
        // The upper bound of nextInt is exclusive, so random falls in 11000000..19999998 and
        // always has eight digits.
        val random = 10000000 + Random.nextInt(1000000, 9999999)
        val clientType = 3
        // Joins uid, token, timestamp, a fixed literal and random with dashes; only its MD5 is
        // sent, so the token itself never appears in the headers.
        val s = "$uid-$token-$timestamp-stl-bv-stl-${random}"
        val md5 = BLEncryptUtils.getMd5(s)
        // The create block runs once per subscription, but timestamp, random and md5 above are
        // fixed when update is called, so resubscribing reuses them.
        val update =
            Observable.create<Boolean> { source ->
                val config =
                    STLAppUpdateConfig.Builder().get()
                        .url(
                            "${ApiEnvManager.getCurrentEnvData().masterHost}app/versionInfo?versionId=${BLAppUtils.getAppVersionName()}"
                        )
                        .addHeader("clientType", clientType.toString())
                        .addHeader("uid", uid.toString())
                        .addHeader("random", random.toString())
                        .addHeader("md5", md5)
                        .addHeader("timestamp", timestamp.toString())
                        .setNegativeButtonStyle(R.style.AppUpdateNeg)
                        .setPositiveButtonStyle(R.style.AppUpdatePos)
                        .setDialogContentStyle(R.style.F228B2C2L)
                        .setDialogHeadImageResource(R.drawable.ui_icon_updata_bg)
                        .setDialogTitle(BLResUtils.getString(R.string.start_update_title))
                        .setDialogPositiveText(BLResUtils.getString(R.string.start_update_now))
                        .setDialogNegativeText(BLResUtils.getString(R.string.start_update_next))
                        .setNotificationChannelConfig(
                            BLNotificationUtils.ChannelConfig(
                                CHANNEL_ID.toString(),
                                "update",
                                NotificationManager.IMPORTANCE_DEFAULT
                            )
                        )
                        .setOnDialogClickPositive { _: DialogInterface, _: View ->
                            BLAppUtils.jumpToGoogle(
                                context,
                                "https://play.google.com/store/apps/details?id=${BLAppUtils.getAppPackageName()}"
                            )
                            true
                        }.setOnDialogClickNegative { _: DialogInterface, _: View ->
                            source.onNext(true)
                            false
                        }
                        .setNotificationNotifyId(CHANNEL_ID)
                        .build()
                // The lambda receives the body parsed as RxResponse and returns an
                // STLAppUpdateInfo to go on, or null when the subcode reports failure.
                STLAppUpdate.getInstance()
                    .start(
                        context,
                        config,
                        RxResponse::class.java
                    ) { t: RxResponse<*>, builder: STLAppUpdateDialogActivity.Builder ->
                        if (t.isSubCodeSuccess) {
                            var bodyMessage: String = t.bodyMessage ?: ""
                            // Gson returns null for empty or "null" input, so substituting "{}"
                            // keeps entity non-null for the reads below.
                            if (bodyMessage.isBlank() || bodyMessage.lowercase() == "null") bodyMessage = "{}"
                            val entity = BvGsonParse.getGSON()
                                .fromJson<AppVersionBean>(
                                    bodyMessage, object : TypeToken<AppVersionBean>() {}.type
                                )
                            // The content reads as the localized prefix, then the title, a newline
                            // and the description, e.g. prefix + "Title\nDesc".
                            builder.setContent(
                                BLResUtils.getString(R.string.start_update_content) + entity.versionTitle + "\n" + entity.versionDesc
                            )
                            // This last expression is the lambda's result, handing forceUpdate and
                            // the download address back to the library.
                            STLAppUpdateInfo(entity.forceUpdate, entity.downloadAddr)
                        } else {
                            null
                        }
                    }
            }
        // Nothing runs yet, and the caller must subscribe.
        return update
    }


}
