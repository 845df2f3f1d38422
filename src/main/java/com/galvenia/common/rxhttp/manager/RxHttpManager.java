/*
 * Process-wide registry that groups subscriptions into one CompositeDisposable per tag. Cancelling
 * a tag disposes every subscription added under it and forgets the tag. All methods lock the
 * instance, so adds and cancels from different threads don't interleave on the map.
 */
package com.galvenia.common.rxhttp.manager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps the subscriptions of running requests by tag so they can be cancelled.
 */
public class RxHttpManager {

    private static final RxHttpManager instance = new RxHttpManager();

    private final Map<Object, CompositeDisposable> disposables = new HashMap<>();

    private RxHttpManager() {
    }

    public static RxHttpManager getInstance() {
        return instance;
    }

    public synchronized void add(Object tag, Disposable disposable) {
        CompositeDisposable composite = disposables.get(tag);
        if (composite == null) {
            composite = new CompositeDisposable();
            disposables.put(tag, composite);
        }
        // cancel and cancelAll remove the composites they dispose, so a later add under the same
        // tag starts a fresh group.
        composite.add(disposable);
    }

    public synchronized void cancel(Object... tags) {
        if (tags == null) return;
        for (Object tag : tags) {
            // Tags that were never added are skipped. A null tag can match, because HashMap
            // accepts null keys.
            CompositeDisposable composite = disposables.remove(tag);
            if (composite != null) {
                composite.dispose();
            }
        }
    }

    public synchronized void cancelAll() {
        for (CompositeDisposable composite : disposables.values()) {
            composite.dispose();
        }
        disposables.clear();
    }
}
