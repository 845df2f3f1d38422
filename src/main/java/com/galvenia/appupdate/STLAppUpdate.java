/*
 * Public entry point that forwards start and download-info calls to STLAppUpdateManager's single
 * instance. Its own singleton uses a holder class. appUpdate is created only when getInstance
 * first touches STLAppUpdateInner, and class initialization makes that thread-safe without locks.
 */
package com.galvenia.appupdate;

import android.content.Context;

import com.galvenia.appupdate.entity.STLAppUpdateConfig;
import com.galvenia.appupdate.entity.STLDownloadFileInfo;

public class STLAppUpdate {
    private STLAppUpdate() {

    }

    public static STLAppUpdate getInstance() {
        return STLAppUpdateInner.appUpdate;
    }

    /**
     * This overload fixes the value type to String and uses String.class. Its T is never used.
     */
    public <T> void start(Context context, STLAppUpdateConfig config, OnSTLAppUpdateListener<String> listener) {
        STLAppUpdateManager.getInstance().start(context, config, String.class, listener);
    }

    public <T> void start(Context context, STLAppUpdateConfig config, Class<T> cls, OnSTLAppUpdateListener<T> listener) {
        STLAppUpdateManager.getInstance().start(context, config, cls, listener);
    }

    public STLDownloadFileInfo getDownloadFileInfo() {
        return STLAppUpdateManager.getInstance().getDownloadFileInfo();
    }

    private static class STLAppUpdateInner {
        static STLAppUpdate appUpdate = new STLAppUpdate();
    }
}
