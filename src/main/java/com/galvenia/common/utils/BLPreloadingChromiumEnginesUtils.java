package com.galvenia.common.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class BLPreloadingChromiumEnginesUtils {
    private static final String TAG = "PreloadingEngines";

    /**
     * This code can speed up loading web page content by activating Chromium engines
     * in Android WebView before they're actually needed.
     *
     * The main thread's idle time is used to run the code.
     *
     * It could be used in the Application.onCreate method.
     */
    public static void preloadWebViewEngines(final Application app) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Registered from inside a posted task so the handler lands on the main
                    // looper's queue even when this is called from another thread.
                    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                        @Override
                        public boolean queueIdle() {
                            startChromiumEngine(app);
                            // Returning false removes this handler after one run, so the engine
                            // starts only once.
                            return false;
                        }
                    });
                } catch (Throwable e) {
                    Log.e(TAG, "Oops!", e);
                }
            }
        });
    }

    private static void startChromiumEngine(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String currentProcessName = Application.getProcessName();
                String packageName = context.getPackageName();
                // In a secondary process WebView needs its own data directory suffix; without one,
                // two processes sharing the default directory make WebView throw on API 28+.
                // It is set before the engine starts, as it cannot be set after.
                if (!packageName.equals(currentProcessName)) {
                    WebView.setDataDirectorySuffix(currentProcessName);
                }
            }
            long start = SystemClock.uptimeMillis();
            Class<?> webviewFactoryClass = Class.forName("android.webkit.WebViewFactory");

            // getProvider is hidden API reached by reflection; any failure here is caught below
            // and only logged.
            Object providerInstance = BLReflectionUtils.invokeStaticMethod(webviewFactoryClass, "getProvider");
            Method startYourEnginesMethod = findStartYourEnginesMethod(providerInstance);

            if (startYourEnginesMethod != null) {
                startYourEnginesMethod.setAccessible(true);
                // The single boolean argument is passed as true.
                startYourEnginesMethod.invoke(providerInstance, true);
            }

            long end = SystemClock.uptimeMillis();
            Log.i(TAG, "Start chromium engine complete: " + (end - start) + " ms");
        } catch (Throwable e) {
            Log.e(TAG, "Start chromium engine error", e);
        }
    }

    private static Method findStartYourEnginesMethod(Object providerInstance) {
        Class<?> providerClazz = providerInstance.getClass();
        Method startYourEnginesMethod;

        // The short name "h" is tried before "startYourEngines"; either must take exactly one
        // boolean.
        startYourEnginesMethod = BLReflectionUtils.getMethod(providerClazz, "h", new Class<?>[]{boolean.class});
        if (startYourEnginesMethod != null) {
            return startYourEnginesMethod;
        }
        startYourEnginesMethod = BLReflectionUtils.getMethod(providerClazz, "startYourEngines", new Class<?>[]{boolean.class});
        if (startYourEnginesMethod != null) {
            return startYourEnginesMethod;
        }
        // Last resort: the first public method taking one boolean is used, whatever its name, so
        // this may invoke an unrelated method if the provider's names differ.
        Method[] allMethods = providerClazz.getMethods();
        for (int i = 0; i < allMethods.length; i++) {
            startYourEnginesMethod = allMethods[i];
            Class<?>[] types = startYourEnginesMethod.getParameterTypes();
            if (types.length == 1 && types[0] == boolean.class) {
                return startYourEnginesMethod;
            }
        }
        // Null means no candidate was found and the engine start is skipped.
        return null;
    }
}
