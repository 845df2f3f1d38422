/*
 * Keeps an ordered list of live activities, with the one most recently created, started or resumed
 * at the end. It also counts started activities to tell whether the app is in the foreground. A
 * single instance registers itself with the Application. Each callback moves or removes an
 * activity in the list, and a change of the started count between 0 and 1 notifies the status
 * listeners.
 */
package com.galvenia.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galvenia.common.callback.OnBLAppStatusChangedListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Tracks the created activities (last = top) and the foreground state of the app.
 */
public class BLActivityLifecycleUtils implements Application.ActivityLifecycleCallbacks {

    private static final BLActivityLifecycleUtils INSTANCE = new BLActivityLifecycleUtils();

    private final LinkedList<Activity> activities = new LinkedList<>();
    private final List<OnBLAppStatusChangedListener> statusListeners = new ArrayList<>();
    private Application registered;
    private int startedCount;
    private boolean foreground;

    public static BLActivityLifecycleUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Registers once per application; later calls with the same one are ignored.
     */
    public synchronized void registerActivityLifecycleCallbacks(Application application) {
        // Null and the already registered application are ignored; switching to another one first
        // unregisters from the old one and resets the list and the counters.
        if (application == null || registered == application) return;
        if (registered != null) {
            registered.unregisterActivityLifecycleCallbacks(this);
            activities.clear();
            startedCount = 0;
            foreground = false;
        }
        registered = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    List<Activity> getActivityList() {
        // Returns the live list itself, not a copy.
        return activities;
    }

    Activity getTopActivity() {
        // Walks from the end, so the newest entry wins, skipping activities that are finishing or
        // destroyed; returns null when none qualify.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    boolean isForeground() {
        return foreground;
    }

    void addOnAppStatusChangedListener(OnBLAppStatusChangedListener listener) {
        if (listener != null && !statusListeners.contains(listener)) statusListeners.add(listener);
    }

    private void setTop(Activity activity) {
        // Removing first keeps each activity in the list at most once.
        activities.remove(activity);
        activities.addLast(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setTop(activity);
        // Foreground is reported only when the count steps from 0 to 1. The flag blocks a second
        // report after a configuration change, where the count fell to 0 but foreground stayed
        // true.
        if (startedCount++ == 0 && !foreground) {
            foreground = true;
            // Listeners are iterated over a copy, so a listener that adds another during the
            // callback does not disturb the loop.
            for (OnBLAppStatusChangedListener l : new ArrayList<>(statusListeners)) l.onForeground(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at 0, so an extra stop cannot push the count negative.
        if (--startedCount <= 0) {
            startedCount = 0;
            // A stop caused by a configuration change leaves the app in the foreground, because
            // the activity is recreated straight away.
            if (!activity.isChangingConfigurations()) {
                foreground = false;
                for (OnBLAppStatusChangedListener l : new ArrayList<>(statusListeners)) l.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
