/*
 * Process-wide logger that writes data and state lines under separate tags, both gated by one
 * flag; because the flag is shared, each BaseZeroTask connect call overwrites it for every task.
 */
package com.galvenia.lib_zmq;

import android.util.Log;

class ZmqLogUtils {

    private static final String DATA_TAG = BaseZeroTask.TAG + "_data";
    private static final String STATE_TAG = BaseZeroTask.TAG + "_state";
    private boolean needLog;

    private ZmqLogUtils() {

    }

    public static ZmqLogUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void setNeedLog(boolean needLog) {
        this.needLog = needLog;
    }

    void logData(String content) {
        if (!needLog) {
            return;
        }
        Log.d(DATA_TAG, content);
    }

    void logState(String content) {
        if (!needLog) {
            return;
        }
        Log.d(STATE_TAG, content);
    }

    private static class SingletonHolder {
        private static final ZmqLogUtils instance = new ZmqLogUtils();
    }


}
