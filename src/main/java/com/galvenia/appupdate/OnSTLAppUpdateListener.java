/*
 * Callback for one update run, typed by the class passed to start along with it. Only
 * onDownloadBeforeCheck must be implemented: it gets that value and the dialog builder, and
 * returns an STLAppUpdateInfo. The dialog, notification and result hooks default to doing nothing.
 */
package com.galvenia.appupdate;

import androidx.core.app.NotificationCompat;

import com.galvenia.appupdate.dialog.STLAppUpdateDialogActivity;
import com.galvenia.appupdate.entity.STLAppUpdateInfo;

public interface OnSTLAppUpdateListener<T> {
    STLAppUpdateInfo onDownloadBeforeCheck(T apkUpdateInfo, STLAppUpdateDialogActivity.Builder builder);

    default void onDialogStateChange(int state, STLAppUpdateDialogActivity.Builder dialogBuilder) {

    }

    default void onNotificationStateChange(int state, NotificationCompat.Builder builder) {

    }

    default void onSTLAppUpdateCallback(int code, String msg) {

    }
}
