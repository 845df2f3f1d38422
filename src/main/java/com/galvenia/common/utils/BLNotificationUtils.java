/*
 * Posts app notifications through NotificationManagerCompat, always on a NotificationChannel
 * described by a ChannelConfig. notify resolves a null config to the shared default, registers the
 * channel on Android O and later, and lets the caller's consumer fill the builder. It then posts
 * under the given id and returns the manager. cancel and areNotificationsEnabled act on the same
 * application context from BLAndroidUtils.app().
 */
package com.galvenia.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.galvenia.common.callback.BLConsumer;

/**
 * Posts notifications on a channel created on demand.
 */
public class BLNotificationUtils {

    /**
     * Id, display name and importance of one channel. The id is what builders reference, and the
     * rest only matters when the channel is first registered.
     */
    public static class ChannelConfig {

        /**
         * Used by notify whenever the caller passes a null config.
         */
        public static final ChannelConfig DEFAULT_CHANNEL_CONFIG = new ChannelConfig(
                "bl_default_channel", "Default",
                NotificationManagerCompat.IMPORTANCE_DEFAULT);

        private final String id;
        private final CharSequence name;
        private final int importance;

        public ChannelConfig(String id, CharSequence name, int importance) {
            this.id = id;
            this.name = name;
            this.importance = importance;
        }

        public String getId() {
            return id;
        }

        /**
         * Only called from notify behind the Android O check, because NotificationChannel does not
         * exist on older platforms.
         */
        NotificationChannel toChannel() {
            return new NotificationChannel(id, name, importance);
        }
    }

    public static boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(BLAndroidUtils.app()).areNotificationsEnabled();
    }

    /**
     * Builds a notification on the channel (created if needed), lets the consumer fill it, and posts it.
     */
    public static NotificationManagerCompat notify(int id, ChannelConfig channelConfig,
                                                   BLConsumer<NotificationCompat.Builder> consumer) {
        Context app = BLAndroidUtils.app();
        if (channelConfig == null) channelConfig = ChannelConfig.DEFAULT_CHANNEL_CONFIG;
        // The channel is registered on every call. Registering an id that already exists does not
        // reset the importance the user or an earlier call gave it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) nm.createNotificationChannel(channelConfig.toChannel());
        }
        // Below Android O the channel id is still set on the builder but has no effect.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, channelConfig.getId());
        // The consumer runs after the channel id is set, so it can set title, icon and so on but
        // not change the channel. A null consumer posts a bare builder.
        if (consumer != null) consumer.accept(builder);
        NotificationManagerCompat manager = NotificationManagerCompat.from(app);
        // A SecurityException from posting, for example a missing notification permission, is only
        // printed. The caller still gets the manager back and cannot tell the post failed.
        try {
            manager.notify(id, builder.build());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return manager;
    }

    /**
     * Removes the notification posted under the same id as notify. An id with nothing shown is
     * ignored by the platform.
     */
    public static void cancel(int id) {
        NotificationManagerCompat.from(BLAndroidUtils.app()).cancel(id);
    }
}
