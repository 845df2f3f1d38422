package com.galvenia.common.utils;

import android.app.Application;

/**
 * Holds the Application for the other BL utilities; init must run first (Application.onCreate).
 */
public class BLAndroidUtils {

    private static Application sApp;

    public static void init(Application app) {
        if (app != null) sApp = app;
    }

    public static Application app() {
        if (sApp == null) throw new IllegalStateException("BLAndroidUtils.init(app) not called");
        return sApp;
    }
}
