/*
 * Presenter base that holds the view and lifecycle owner given by attachView and offers two RxJava
 * helpers. One is a converter that disposes a subscription on the owner's ON_DESTROY; the other is
 * a transformer that subscribes on the io scheduler and observes on the main thread. attachView
 * must run before bindLifecycle or getRequireView is used.
 */
package com.bv.official.business.base.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bv.official.business.base.IBasePresenter;
import com.bv.official.business.base.IBaseView;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * MVP Presenter 基类：持有 View，并按 View 的生命周期管理订阅
 */
public class ImplBasePresenter<V extends IBaseView> implements IBasePresenter {

    private V view;
    private LifecycleOwner lifecycleOwner;

    /**
     * 由 BaseMvpActivity / BaseMvpFragment 在创建 Presenter 后调用
     */
    public void attachView(V view, LifecycleOwner lifecycleOwner) {
        this.view = view;
        this.lifecycleOwner = lifecycleOwner;
    }

    public V getView() {
        return view;
    }

    /**
     * Throws, naming the presenter class, when attachView has not run yet; getView returns null in
     * that case instead.
     */
    public V getRequireView() {
        if (view == null) throw new IllegalStateException("view is not attached to " + getClass().getSimpleName());
        return view;
    }

    /**
     * 订阅在 View 销毁时自动解除
     */
    public <O> AutoDisposeConverter<O> bindLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * io 线程执行，主线程回调
     */
    public <O> ObservableTransformer<O, O> bindTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
