/*
 * Holds an update-check result of a caller-chosen type T, which is set only through the
 * constructor, together with a download URL and a flag saying whether the app needs updating.
 */
package com.galvenia.appupdate.entity;

/**
 * @Description: App 更新
 */

public class STLAppUpdateBean<T> {

    private T updateReturn;

    public T getUpdateReturn() {
        return updateReturn;
    }

    public STLAppUpdateBean(T updateReturn ) {
        this.updateReturn = updateReturn;
    }

    private String downloadApkUrl;

    public String getDownloadApkUrl() {
        return downloadApkUrl;
    }

    public void setDownloadApkUrl(String downloadApkUrl) {
        this.downloadApkUrl = downloadApkUrl;
    }

    /**
     * Starts false until setNeedUpdateApp is called.
     */
    private boolean  isNeedUpdateApp;

    public boolean isNeedUpdateApp() {
        return isNeedUpdateApp;
    }

    public void setNeedUpdateApp(boolean need) {
        isNeedUpdateApp = need;
    }
}
