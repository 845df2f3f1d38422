/*
 * Hands the Application to STLAnyAppManager when the process starts, so each configured SDK app
 * class is set up and gets onCreate.
 */
package com.galvenia.any.app;

import android.app.Application;

import com.galvenia.any.mgr.STLAnyAppManager;

public class STLAnyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        STLAnyAppManager.getInstance().onCreate(this);
    }
}
