/*
 * Posts a system notification for an incoming push message. The message-level sendNotify builds an
 * intent for SPushOpenClickActivity and wraps it in a PendingIntent keyed by the message's hash
 * code. On an IO coroutine it optionally downloads the large icon, then calls the lower-level
 * sendNotify. That call posts on one fixed channel and raises the app badge when the app is in the
 * background.
 */
package com.galvenia.spush.core.utils

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.galvenia.common.okhttp.BLOkHttpRequest
import com.galvenia.common.okhttp.BLOkHttpUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.common.utils.BLNotificationUtils
import com.galvenia.spush.core.SPushOpenClickActivity
import com.galvenia.spush.core.badge.SBadge
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ActionType
import com.galvenia.spush.core.manager.SPushManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object NotificationUtils {

    /**
     * One channel for every push notification, named after the app, with default importance.
     */
    private const val CHANNEL_ID = "1000"

    fun sendNotify(notification: SNotificationMessage) {
        //点击通知后打开SPushOpenClickActivity
        // With no activity open (a push in the background) the application context builds the intent.
        val context = BLActivityUtils.getTopActivity() ?: BLAndroidUtils.app()
        val intent = Intent(context, SPushOpenClickActivity::class.java)
        //用于判断执行跳转的动作
        intent.putExtra("stl_actionType", ActionType.ON_NOTIFY_MESSAGE_OPENED)
        // The message itself travels as JSON in the intent extras, along with its manufacturer
        // value.
        intent.putExtra("stl_data", notification.toJson())
        intent.putExtra("stl_manufactureType", notification.manufactureType.value)
        // Serves as both PendingIntent request code and notification id, so two messages with
        // equal hash codes share one slot: the later replaces the earlier notification and,
        // through FLAG_UPDATE_CURRENT, its extras.
        val requestCode: Int = notification.hashCode()
        var pendingIntentFlag: Int = PendingIntent.FLAG_UPDATE_CURRENT
        // FLAG_IMMUTABLE exists from API 23; Android 12 and later refuse PendingIntents that state
        // neither mutable nor immutable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        }
        //请求码 requestCode 必须唯一, 不然pendingIntent会被覆盖
        val pendingIntent = PendingIntent.getActivities(
            context,
            requestCode,
            arrayOf(intent),
            pendingIntentFlag, null
        )

        // The icon download blocks on the network, hence the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            // A null or blank icon URL skips the download; a failed download still posts, just
            // without a large icon.
            notification.largeIcon.takeIf { !it.isNullOrBlank() }?.let {
                var bitmap: Bitmap? = null
                bitmap = getBitmap(it)
                sendNotify(requestCode, notification.title, notification.message, bitmap, pendingIntent)
            } ?: sendNotify(requestCode, notification.title, notification.message, pendingIntent = pendingIntent)
        }
    }


    fun sendNotify(notifyID: Int, title: String?, message: String?, largeIcon: Bitmap? = null, pendingIntent: PendingIntent? = null) {
        BLNotificationUtils.notify(
            notifyID, BLNotificationUtils.ChannelConfig(
                CHANNEL_ID,
                BLAppUtils.getAppName(),
                NotificationManagerCompat.IMPORTANCE_DEFAULT
            )
        ) { builder ->
            builder.setContentTitle(title).setContentText(message)
                .setContentIntent(pendingIntent)
                .apply {
                    // A missing or zero smallIcon in the push config falls back to the app's icon.
                    if ((SPushManager.pushConfig?.smallIcon ?: 0) == 0) {
                        setSmallIcon(BLAppUtils.getAppIconId())
                    } else {
                        setSmallIcon(SPushManager.pushConfig?.smallIcon!!)
                    }

                }
                .setLargeIcon(largeIcon)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
        }
        //角标
        if (!BLAppUtils.isAppForeground()) {
            SBadge.addBadge(1)
        }
    }

    /**
     * Fetches synchronously, so it must stay off the main thread. Any exception during the request
     * yields null, and decodeStream also returns null for a missing body or undecodable data.
     */
    private fun getBitmap(url: String): Bitmap? {
        val request: BLOkHttpRequest = BLOkHttpRequest.Builder()
            .url(url)
            .build()
        return try {
            val response = BLOkHttpUtils.getInstance().execute(request)
            BitmapFactory.decodeStream(response.body?.byteStream())
        } catch (e: Exception) {
            null
        }
    }

}
