/*
 * Single-method callback that the certificate steps use to deliver results.
 */
package com.galvenia.common.rxhttp.ssl;

public interface ResultCallback<T> {
    void onResult(T result);
}
