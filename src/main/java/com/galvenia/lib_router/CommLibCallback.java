package com.galvenia.lib_router;

/**
 * Async result callback; onCompleted is meant to follow success or error.
 */
public interface CommLibCallback<T> {
    /**
     * 执行成功回调
     *
     * @param result 执行结果
     */
    void onSuccess(T result);

    /**
     * 执行失败回调
     *
     * @param status 错误码
     * @param errMsg 错误信息
     */
    void onError(int status, String errMsg);

    /**
     * 完成回调
     */
    void onCompleted();
}
