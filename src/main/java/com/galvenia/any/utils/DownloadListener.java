/*
 * Empty defaults for the tag and for the start, error and completion callbacks, so subclasses
 * override only what they need. setTag returns null.
 */
package com.galvenia.any.utils;

import com.galvenia.common.rxhttp.download.OnBLDownloadListener;

public abstract class DownloadListener implements OnBLDownloadListener {
    @Override
    public String setTag() {
        return null;
    }

    @Override
    public void onStartDownLoad() {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onComplete(String path) {

    }
}
