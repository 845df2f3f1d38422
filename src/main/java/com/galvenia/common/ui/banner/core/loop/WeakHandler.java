package com.galvenia.common.ui.banner.core.loop;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Main-thread handler that holds posted runnables only weakly, so a pending loop task never keeps
 * its banner alive; the poster keeps the runnable itself.
 */
public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let an entry go once the caller drops its runnable. The same runnable always gets
     * the same wrapper, which is how removeCallbacks finds what was posted.
     */
    private final Map<Runnable, Runnable> wrappers = new WeakHashMap<>();

    private Runnable wrap(Runnable r) {
        Runnable w = wrappers.get(r);
        if (w == null) {
            final WeakReference<Runnable> ref = new WeakReference<>(r);
            // The wrapper holds its target only weakly. If the target has been collected, the
            // posted task does nothing. A strong reference here would keep the map key alive
            // forever.
            w = () -> {
                Runnable target = ref.get();
                if (target != null) {
                    target.run();
                }
            };
            wrappers.put(r, w);
        }
        return w;
    }

    public boolean post(Runnable r) {
        return handler.post(wrap(r));
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrap(r), delayMillis);
    }

    /**
     * A runnable that was never posted has no wrapper, so nothing happens.
     */
    public void removeCallbacks(Runnable r) {
        Runnable w = wrappers.get(r);
        if (w != null) {
            handler.removeCallbacks(w);
        }
    }
}
