/*
 * Tag-routed event bus built on one shared subject: post wraps each event with its tag, and each
 * subscribe call filters that stream by tag, casts the event and delivers it on the main thread.
 * Disposables are grouped per subscriber object, so unregister must receive the same object that
 * was given to subscribe.
 */
package com.bv.official.common.rxbus

import com.bv.official.common.utils.LogUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * 按 tag 分发的事件总线; 回调在主线程执行, 订阅者以 unregister(订阅者) 解除全部订阅.
 * postSticky 的事件会保留, 之后订阅同 tag 时先收到它.
 */
class RxBus private constructor() {

    private class TagEvent(val event: Any, val tag: String)

    /**
     * Serialized so that post may be called from several threads at once.
     */
    private val bus = PublishSubject.create<TagEvent>().toSerialized()
    private val stickyEvents = ConcurrentHashMap<String, Any>()
    private val subscriptions = ConcurrentHashMap<Any, CompositeDisposable>()

    fun post(event: Any, tag: String) {
        bus.onNext(TagEvent(event, tag))
    }

    fun postSticky(event: Any, tag: String) {
        stickyEvents[tag] = event
        post(event, tag)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(subscriber: Any, tag: String, callback: Callback<T>) {
        var source = bus.filter { it.tag == tag }.map { it.event }
        // Only the latest sticky event for the tag is replayed first, and it is read when
        // subscribe runs.
        stickyEvents[tag]?.let { source = source.startWithItem(it) }
        val disposable = source.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onEvent(it as T) }, { LogUtils.e("RxBus", "$tag: ${it.stackTraceToString()}") })
        subscriptions.getOrPut(subscriber) { CompositeDisposable() }.add(disposable)
    }

    fun unregister(subscriber: Any) {
        subscriptions.remove(subscriber)?.dispose()
    }

    abstract class Callback<T> {
        abstract fun onEvent(t: T?)
    }

    companion object {
        private val INSTANCE = RxBus()

        @JvmStatic
        fun getDefault(): RxBus = INSTANCE
    }
}
