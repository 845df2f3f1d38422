package com.galvenia.common.utils.unzip;

/**
 * Callbacks for one unzip run; onDone and onError can both fire in the same run.
 */
public interface UnzipListener {

    /**
     * 解压成功回调
     */
    void onDone();

    /**
     * 解压失败回调
     *
     * @param msg 错误信息
     */
    void onError(String msg);

    /**
     * 解析读取的进度回调
     *
     * @param progress 进度
     */
    void onProgress(int progress);
}
