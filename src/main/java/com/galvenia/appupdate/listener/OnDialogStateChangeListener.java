/*
 * Callback that receives one int code when an update dialog's state changes.
 */
package com.galvenia.appupdate.listener;

/**
 * Dialog 状态改变
 */

public interface OnDialogStateChangeListener {
    void onDialogStateChange(int errorCode);
}
