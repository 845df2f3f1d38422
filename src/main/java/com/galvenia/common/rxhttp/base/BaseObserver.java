/*
 * Abstract RxJava Observer that passes each stream event to the matching IObserver do* hook of a
 * subclass. On subscribe it registers the Disposable with RxHttpManager under the tag from setTag,
 * so the request can later be cancelled by that tag. Errors are turned into an ApiException code
 * and message before they reach doOnError.
 */
package com.galvenia.common.rxhttp.base;

import com.galvenia.common.rxhttp.exception.ApiException;
import com.galvenia.common.rxhttp.exception.NetConnectException;
import com.galvenia.common.rxhttp.interfaces.IObserver;
import com.galvenia.common.rxhttp.manager.RxHttpManager;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLNetWorkInfoUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 功能说明：自定义Observer
 */
public abstract class BaseObserver<T> implements Observer<T>, IObserver<T> {

    /**
     * 方法说明：获取tag
     *
     * @return 用于cancel操作的tag
     */
    protected String setTag() {
        return null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        RxHttpManager.getInstance().add(setTag(), d);
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException apiException;
        // While the device is offline, the original error is replaced, so the failure is reported
        // as a connection problem whatever its first cause.
        if(!BLNetWorkInfoUtils.isNetworkConnected(BLAndroidUtils.app())){
            e=new NetConnectException("网络连接异常");
        }

        apiException = ApiException.handleException(e);
        String errorMsg=apiException.getMessage();
        doOnError(apiException.getCode(),errorMsg);

    }

    @Override
    public void onComplete() {

        doOnComplete();
    }

}
