package com.galvenia.common.rxhttp.interfaces;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Callbacks of BaseObserver; errors arrive as an ApiException code and message.
 */
public interface IObserver<T> {

    void doOnSubscribe(Disposable d);

    void doOnNext(T t);

    /**
     * code is an ApiException.ERROR value or an HTTP status.
     */
    void doOnError(int code, String msg);

    void doOnComplete();
}
