/*
 * Singleton that keeps one BLDownloadManager per URL and starts downloads through it. The nested
 * holder class creates the instance on the first getInstance call, through JVM class
 * initialization. Each URL string maps to one manager, so repeat calls for the same URL reach the
 * same manager and its saved DownInfo state.
 */
package com.galvenia.common.rxhttp;

import com.galvenia.common.rxhttp.download.BLDownloadManager;
import com.galvenia.common.rxhttp.download.OnBLDownloadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载管理类.
 */

public class BLDownloadHelper {

    private static class BLDownloadHelperInner{
        static BLDownloadHelper blDownloadHelper=new BLDownloadHelper();
    }
    private BLDownloadHelper(){
        managerMap=new HashMap<>();
    }

    public static BLDownloadHelper getInstance(){
        return BLDownloadHelperInner.blDownloadHelper;
    }

    private Map<String, BLDownloadManager> managerMap;

    protected BLDownloadManager startDownload(String url, String destDir, String fileName,
                                              boolean isAutoResume, OnBLDownloadListener fileDownloadListener) {
        // Lookup uses the exact URL string, so two spellings of the same address get separate
        // managers.
        BLDownloadManager downloadManager = managerMap.get(url);
        if (downloadManager == null) {
            downloadManager = new BLDownloadManager();
            managerMap.put(url, downloadManager);
        }
        downloadManager.startDownload(url, destDir, fileName, isAutoResume, fileDownloadListener);
        return downloadManager;
    }

}
