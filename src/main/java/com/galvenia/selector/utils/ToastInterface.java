package com.galvenia.selector.utils;

import android.content.Context;

/**
 * Lets the host app show the selector's messages with its own toast.
 */
public interface ToastInterface {
    /**
     * The context comes with each message, so the host can build its toast from it.
     */
    void showToast(Context context, String msg);
}
