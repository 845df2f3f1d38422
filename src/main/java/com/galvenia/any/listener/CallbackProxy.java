/*
 * Stores the latest result in fields, then replays it to the registered STLAnyListener on the UI
 * thread. If no listener is registered, the result is logged and dropped.
 */
package com.galvenia.any.listener;

import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.utils.BLThreadUtils;

import java.util.Objects;

public class CallbackProxy implements STLAnyListener {
    private STLAnyListener listener;
    private int code;
    private int sdkId;
    private String msg;

    public CallbackProxy() {
    }


    /**
     * The result is kept in fields first and read back when the posted Runnable runs on the UI
     * thread.
     */
    @Override
    public void onCallBack(int code, int sdkId, String msg) {
        this.code = code;
        this.sdkId = sdkId;
        this.msg = msg;
        LogUtil.i("STL", "STL callback code:" + code + " msg:" + msg);
        BLThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack();
            }
        });
    }

    public void setSTLAnyListener(STLAnyListener listener) {
        // A null listener is rejected at once with NullPointerException, so a listener can be
        // replaced but never cleared.
        Objects.requireNonNull(listener, "STLAnyListener is null,please set up");
        this.listener = listener;
    }


    private void callBack() {
        // A result that arrives before any listener is set is only logged.
        if (listener == null) {
            LogUtil.e("STL", "STLAnyListener is null,please set up");
            return;
        }
        listener.onCallBack(code, sdkId, msg);
    }


}
