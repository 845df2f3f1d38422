/*
 * Drives one ongoing download-progress notification for an app update. showNotificationProgress
 * posts it and captures its builder. updateProgress refreshes the title and progress bar, pause
 * and error switch it to a state text, and cancel removes it. Each step first hands the builder
 * and a state code to the update manager's notificationStateChangeListener, so that listener can
 * edit the builder before it is posted. The builder, notifyId and interval are shared across
 * calls. Updates and state changes do nothing until accept has stored the builder, so
 * showNotificationProgress must come first.
 */
package com.galvenia.appupdate;

import android.app.PendingIntent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galvenia.appupdate.entity.STLAppUpdateCode;
import com.galvenia.common.callback.BLConsumer;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLIntentUtils;
import com.galvenia.common.utils.BLNotificationUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLog;

class AppUpdateNotificationManager {
    private NotificationCompat.Builder builder;
    private NotificationManagerCompat notificationManagerCompat;
    private int notifyId;
    private int currentProgress;
    /**
     * -1 means "not yet computed". The first updateProgress sets it to maxProgress / 20 and posts
     * once. changeState resets it to -1, so the next update after a pause or error posts straight
     * away.
     */
    private int interval = -1;
    private static final int MAX_PROGRESS = 100;
    private static final int PROGRESS_BLOCK = 20;

    public void showNotificationProgress(int notifyId, BLNotificationUtils.ChannelConfig channelConfig) {
        this.notifyId = notifyId;
        notificationManagerCompat = BLNotificationUtils.notify(notifyId, channelConfig, new BLConsumer<NotificationCompat.Builder>() {
            @Override
            public void accept(NotificationCompat.Builder builder) {
                AppUpdateNotificationManager.this.builder = builder;
                // From Android 12, a PendingIntent must declare mutability or creation throws.
                // FLAG_IMMUTABLE, available from API 23, is added so the launch intent works
                // there.
                int flag = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= 23) {
                    flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                }
                builder.setOngoing(true).setContentIntent(PendingIntent.getActivity(BLAndroidUtils.app(), 1, BLIntentUtils.getLaunchAppIntent(BLAndroidUtils.app().getPackageName()), flag));
                // getMipmapId gives 0 when the app has no ic_launcher mipmap. The system default
                // app icon is used instead.
                int mipmap = BLResUtils.getMipmapId("ic_launcher");
                builder.setSmallIcon(mipmap == 0 ? android.R.mipmap.sym_def_app_icon : mipmap)
                        .setOnlyAlertOnce(true)
                        .setContentTitle(String.format("%s %d%%", BLResUtils.getString(R.string.stl_app_update_lib_notification_downloading), currentProgress));
                STLAppUpdateManager.getInstance().notificationStateChangeListener.onNotificationStateChange(STLAppUpdateCode.NOTIFICATION_START, builder);
                builder.setProgress(MAX_PROGRESS, currentProgress, false)
                        .setWhen(System.currentTimeMillis());
            }
        });
    }

    public void updateProgress(int progress) {
        updateProgress(progress, MAX_PROGRESS);
    }

    public void updateProgress(int progress, int maxProgress) {
        if (builder == null || notificationManagerCompat == null) {
            return;
        }
        // The title and progress bar change on every call, even when nothing is posted. That way
        // the next posted notification shows the newest value.
        builder.setContentTitle(String.format("%s %d%%", BLResUtils.getString(R.string.stl_app_update_lib_notification_downloading), progress));
        STLAppUpdateManager.getInstance().notificationStateChangeListener.onNotificationStateChange(STLAppUpdateCode.NOTIFICATION_DOWNLOADING, builder);
        builder.setProgress(maxProgress, progress, false);
        if (interval == -1) {
            interval = maxProgress / PROGRESS_BLOCK;
            notificationManagerCompat.notify(notifyId, builder.build());
        }
        // Throttles posting. With a maximum of 100, interval is 5. Progress 37 is not posted.
        // Progress 40 is posted and stored in currentProgress. A repeated 40 is skipped. That
        // keeps a download to about 20 posts.
        if (progress % interval == 0 && currentProgress != progress) {
            currentProgress = progress;
            notificationManagerCompat.notify(notifyId, builder.build());
        }
    }

    public void pause() {
        changeState(STLAppUpdateCode.NOTIFICATION_PAUSE, BLResUtils.getString(R.string.stl_app_update_lib_notification_pause), "");
    }

    public void error(int errorCode, String errorMsg) {
        // An error reuses the pause title, shows errorMsg as the text, and passes errorCode to the
        // listener as the state.
        changeState(errorCode, BLResUtils.getString(R.string.stl_app_update_lib_notification_pause), errorMsg);
    }

    private void changeState(int state, String title, String text) {
        if (builder == null || notificationManagerCompat == null) {
            return;
        }
        BLog.e("notify change State code:" + state + " title:" + title + "  content:" + text);
        interval = -1;
        builder.setContentTitle(title).setContentText(text);
        STLAppUpdateManager.getInstance().notificationStateChangeListener.onNotificationStateChange(state, builder);
        notificationManagerCompat.notify(notifyId, builder.build());
    }

    /**
     * Uses the notifyId from showNotificationProgress. The builder and interval are kept.
     */
    public void cancel() {
        BLNotificationUtils.cancel(notifyId);
    }

    protected NotificationCompat.Builder getBuilder() {
        return builder;
    }
}
