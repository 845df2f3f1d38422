/*
 * Attaches a permanent observer to an HTTP result LiveData.
 */
package com.galvenia.spush.core.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.spush.core.bean.ReturnModel

fun <T : ReturnModel<*>> LiveData<T>.observeForeverHttp(
    onSubCodeError: ((T) -> Unit)? = null,
    onFail: ((T) -> Unit)? = null,
    onSuccess: ((T) -> Unit),
) {
    // A failed request goes to onFail and is logged; a successful one reaches onSuccess only if
    // its sub-code also succeeded, otherwise onSubCodeError.
    val event = Observer<T> { t ->
        if (!t.isSuccess) {
            onFail?.invoke(t)
            SLog.e("observeForeverHttp", t.message ?: "")
        } else {
            if (t.isSubCodeSuccess) {
                onSuccess(t)
            } else {
                onSubCodeError?.invoke(t)
            }
        }
    }
    val call = {
        this.observeForever(event)
    }
    // observeForever must be called on the main thread, so calls from other threads are posted to
    // the UI thread.
    if (!BLThreadUtils.isMainThread()) {
        BLThreadUtils.runOnUiThread {
            call()
        }
    } else call()
}
