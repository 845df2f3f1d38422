/*
 * Callback that receives an int code and the NotificationCompat builder when the notification's
 * state changes.
 */
package com.galvenia.appupdate.listener;

import androidx.core.app.NotificationCompat;

/**
 * Notification 状态改变
 */

public interface OnNotificationStateChangeListener {

    void onNotificationStateChange(int errorCode, NotificationCompat.Builder builder);
}
