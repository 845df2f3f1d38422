/*
 * Static entry point for network calls and downloads, backed by one BLRxHttp built in the static
 * initializer. Configuration and API creation go to that shared instance, downloads go to the
 * BLDownloadHelper singleton, and cancellation goes to RxHttpManager by tag. The short
 * downloadFile overload passes an empty directory and turns auto-resume on, and the long overload
 * replaces the empty directory with the app's external files directory.
 */
package com.galvenia.common.rxhttp;

import android.text.TextUtils;

import com.galvenia.common.rxhttp.download.BLDownloadManager;
import com.galvenia.common.rxhttp.download.OnBLDownloadListener;
import com.galvenia.common.rxhttp.factory.ApiFactory;
import com.galvenia.common.rxhttp.manager.RxHttpManager;
import com.galvenia.common.utils.BLAndroidUtils;

import java.io.File;

public class BLRxHttpUtils {

    private static final BLRxHttp rxHttp;

    static {
        rxHttp =new BLRxHttp();
    }

    public static ApiFactory config() {
        return rxHttp.config();
    }

    public static <T> T createApi(Class<T> clx) {
        return rxHttp.createApi(clx);
    }

    public static <T> T createApi(String clientKey, String baseUrl, Class<T> clx) {
        return rxHttp.createApi(clientKey,baseUrl,clx);
    }

    public static BLDownloadManager downloadFile(final String url, String fileName, OnBLDownloadListener fileDownloadListener) {
        return downloadFile(url,"",fileName,true,fileDownloadListener);
    }

    public static BLDownloadManager downloadFile(final String url,String destDir, String fileName,
                                                       boolean isAutoResume,
                                                       OnBLDownloadListener fileDownloadListener) {
        // An empty or null destDir becomes the app's external files directory plus a separator, so
        // DownInfo can append the file name directly.
        if(TextUtils.isEmpty(destDir)){
            destDir= BLAndroidUtils.app().getExternalFilesDir(null) + File.separator;
        }
        return BLDownloadHelper.getInstance().startDownload(url,destDir, fileName, isAutoResume, fileDownloadListener);
    }

    public static void cancelAll() {
        RxHttpManager.getInstance().cancelAll();
    }

    public static void cancel(Object... tag) {
        RxHttpManager.getInstance().cancel(tag);
    }

}
