package com.galvenia.common.rxhttp.download;

/**
 * Download callbacks; a null setTag makes the URL serve as the cancel tag.
 */
public interface OnBLDownloadListener {

    String setTag();

    void onStartDownLoad();

    void onError(int code, String msg);

    void onComplete(String path);

    void onUpdateProgress(long read, long count, String path);

}
