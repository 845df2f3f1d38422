/*
 * Collects RxJava scheduling helpers: runners that hand a single task object to the main or IO
 * thread, transformers that fix the subscribe and observe schedulers, a lifecycle converter, and
 * interval, countdown and one-shot timers. The task runners, countDown and delay return a
 * Disposable for the caller to cancel. Wherever an error consumer is accepted, the default
 * RxThrowableConsumer drops errors.
 */
package com.bv.official.common.rxjava.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.bv.official.common.rxjava.BaseSubscriber

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

/**
 * 常用的线程切换方法
 *
 */
object RxUtils {
    private const val TAG = "RxUtils"


    // 绑定生命周期，在ON_DESTROY时自动解除订阅
    fun <T : Any> bindLifecycle(lifecycleOwner: LifecycleOwner): AutoDisposeConverter<T> =
        AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(
                lifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            )
        )
    /**
     * ui线程即主线程工作
     */
    @JvmStatic
    @JvmOverloads
    fun <T> doUiThread(uiTask: RxUiTask<T>, errorConsumer: Consumer<Throwable> = RxThrowableConsumer()): Disposable {
        // Flowable.just emits the task once, and observeOn moves that delivery to the main thread,
        // where doUiThread receives the task's own inData. An exception thrown there reaches
        // errorConsumer, so with the default consumer it is silently dropped.
        return Flowable.just(uiTask)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rxUiTask -> rxUiTask.doUiThread(rxUiTask.inData) }, errorConsumer)
    }

    /**
     * IO 线程工作
     *
     * @return Disposable, 若不需要在onDestroy()管理生命周期，则调用管理
     * Disposable = doIOThread()；
     * CompositeDisposable disposables=new CompositeDisposable();
     * disposables.add(Disposable);
     */
    @JvmStatic
    @JvmOverloads
    fun <T> doIoThread(ioTask: RxIoTask<T>, errorConsumer: Consumer<Throwable> = RxThrowableConsumer()): Disposable {
        // Takes the same path as doUiThread, but delivery hops to the IO scheduler instead, and
        // the value returned by doIOThread is discarded.
        return Flowable
            .just(ioTask)
            .observeOn(Schedulers.io())
            .subscribe({ rxIoTask -> rxIoTask.doIOThread(rxIoTask.inData) }, errorConsumer)
    }

    fun <T : Any> schedulerTransformer(): ObservableTransformer<T, T> {
        // subscribeOn puts subscription and upstream work on the IO pool; observeOn then delivers
        // every item and terminal event on the main thread.
        return ObservableTransformer{ observable -> observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun <T : Any> schedulerMainTransformer(): ObservableTransformer<T, T> {
        // Subscription and delivery both stay on the main thread, so any blocking upstream work
        // here would stall the UI.
        return ObservableTransformer { observable -> observable
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
        }
    }

    fun <T : Any> schedulerIOTransformer(): ObservableTransformer<T, T> {
        // Keeps both ends on the IO pool, for chains with no main-thread delivery.
        return ObservableTransformer { observable -> observable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        }
    }

    fun <T : Any> rxFlSchedulerHelper(): FlowableTransformer<T, T> {
        // Flowable counterpart of schedulerTransformer, with IO subscription and main-thread
        // delivery.
        return FlowableTransformer { upstream -> upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    @JvmOverloads
    fun polling(interval: Long, initialDelay: Long = 0, unit: TimeUnit = TimeUnit.SECONDS): Flowable<Long> {
        // Emits 0, 1, 2 and so on, first after initialDelay and then every interval, on the main
        // thread, and never completes on its own. For example, polling(5) ticks at 0 s, 5 s and 10
        // s until the subscription is disposed.
        return Flowable.interval(initialDelay, interval, unit)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 倒计时
     *
     * @param totalTime       总时间
     * @param subscriber      使用倒计时的类
     * @param interval        间隔时间, 传时间间隔上
     * @return  返回Disposable后, 调用Disposable.dispose()解除绑定
     *   mD = RxUtils.countDown();
     *   控件显示在Activity对应的onDestroyed()中解除
     *   if (mD != null) {
     *      mD.dispose();
     *   }
     */
    @JvmStatic
    @JvmOverloads
    fun countDown(
        totalTime: Long,
        subscriber: BaseSubscriber<Long>,
        interval: Long = 1,
        unit: TimeUnit = TimeUnit.SECONDS
    ): Disposable {
        // take stops after floor(totalTime / interval) + 1 ticks, and map turns each tick index
        // into totalTime - index. For example, totalTime 5 with interval 1 gives six emissions, 5,
        // 4, 3, 2, 1 and 0, one second apart, the first one immediately. subscribeWith returns the
        // same subscriber, which serves as the Disposable.
        return Observable.interval(0, interval, unit)
            .take(Math.floor(totalTime.toDouble() / interval).toInt() + 1.toLong())
            .map { aLong -> totalTime - aLong  }  //计时器指定不停发射
            .compose(schedulerTransformer())  //线程指定
            .subscribeWith(subscriber)
    }

    @JvmStatic
    @JvmOverloads
    fun delay(
        delayTime: Long,
        consumer: Consumer<Long>,
        unit: TimeUnit = TimeUnit.SECONDS,
        errorConsumer: Consumer<Throwable> = RxThrowableConsumer()
    ): Disposable {
        // timer emits a single 0L after delayTime and then completes; the consumer receives it on
        // the main thread, and disposing before then cancels it.
        return Flowable.timer(delayTime, unit).observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, errorConsumer)
    }
}
