/*
 * Observer base that forwards each item to onSuccess and turns every error into an RxException
 * before calling the subclass's onError; completion does nothing.
 */
package com.bv.official.common.rxjava;

import com.bv.official.common.exception.RxException;
import com.bv.official.common.exception.RxExceptionHandler;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * 统一订阅者: 结果走 onSuccess, 异常经 {@link RxExceptionHandler} 转成 {@link RxException} 后走 onError.
 * 本身是 Disposable, 可作为取消订阅的句柄.
 */
public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(RxException e);

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // An RxException passes through unchanged and anything else is converted first, so
        // subclasses only ever handle one error type.
        onError(e instanceof RxException ? (RxException) e : RxExceptionHandler.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}
