package com.galvenia.common.rxhttp.download;

/**
 * Package-private sink for byte progress, implemented by DownloadObserver.
 */
interface ProgressListener {

    void update(long read, long count, boolean done);
}
