/*
 * Runs work on the main thread through one Handler on the main looper, and lazily builds a single
 * shared thread pool sized to the CPU count.
 */
package com.galvenia.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Main-thread posting and a shared CPU-sized pool.
 */
public class BLThreadUtils {

    /**
     * Created at class load, so the main looper must exist when this class is first touched.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile ExecutorService sCpuPool;

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs inline and synchronously. From any other thread it
        // is queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // Always queued, even when called on the main thread.
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static ExecutorService getCpuPool() {
        // Double-checked locking, which relies on sCpuPool being volatile, so the pool is built
        // once even when several threads race here.
        if (sCpuPool == null) {
            synchronized (BLThreadUtils.class) {
                if (sCpuPool == null) {
                    // Core and maximum size are both cores plus one, for example 9 threads on 8
                    // cores. With the unbounded queue, extra tasks wait instead of adding threads.
                    int n = Runtime.getRuntime().availableProcessors() + 1;
                    AtomicInteger count = new AtomicInteger();
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(n, n, 30, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(), r -> {
                        Thread t = new Thread(r, "bl-cpu-" + count.incrementAndGet());
                        // Daemon threads, numbered bl-cpu-1, bl-cpu-2 and so on, do not keep the
                        // JVM alive.
                        t.setDaemon(true);
                        return t;
                    });
                    // Core threads also stop after 30 idle seconds, so an unused pool holds no
                    // threads.
                    pool.allowCoreThreadTimeOut(true);
                    sCpuPool = pool;
                }
            }
        }
        return sCpuPool;
    }
}
