package com.galvenia.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Network state and change notifications (from the connectivity broadcast).
 */
public class BLNetWorkInfoUtils {

    /**
     * Type codes returned by getNetworkType and passed to listeners.
     */
    public static final int NETWORK_UNKNOWN = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_ETHERNET = 3;
    /** No connection. */
    public static final int NETWORK_NO = 8;

    public interface OnBLNetworkStatusChangedListener {
        void onNetworkStatusChanged(int netWorkType);
    }

    private static final List<OnBLNetworkStatusChangedListener> LISTENERS = new ArrayList<>();
    private static BroadcastReceiver sReceiver;

    @SuppressWarnings("deprecation")
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // No active network, or one that is not yet connected, maps to NETWORK_NO.
        if (info == null || !info.isConnected()) return NETWORK_NO;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NETWORK_ETHERNET;
            default:
                return NETWORK_UNKNOWN;
        }
    }

    @SuppressWarnings("deprecation")
    public static synchronized void registerNetworkStatusChangedListener(OnBLNetworkStatusChangedListener listener) {
        // Null and already registered listeners are ignored; the receiver is registered only once,
        // together with the first listener.
        if (listener == null || LISTENERS.contains(listener)) return;
        LISTENERS.add(listener);
        if (sReceiver == null) {
            sReceiver = new BroadcastReceiver() {
                // -1 matches no type, so the first broadcast is always passed on; later ones are
                // passed on only when the type changes.
                private int lastType = -1;

                @Override
                public void onReceive(Context context, Intent intent) {
                    int type = getNetworkType(context);
                    if (type == lastType) return;
                    lastType = type;
                    List<OnBLNetworkStatusChangedListener> copy;
                    // Listeners are called on a copy taken under the lock, so a listener may
                    // unregister itself during the callback.
                    synchronized (BLNetWorkInfoUtils.class) {
                        copy = new ArrayList<>(LISTENERS);
                    }
                    for (OnBLNetworkStatusChangedListener l : copy) l.onNetworkStatusChanged(type);
                }
            };
            // CONNECTIVITY_ACTION is sticky, so the receiver gets the current state soon after
            // registering.
            BLAndroidUtils.app().registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static synchronized void unregisterNetworkStatusChangedListener(OnBLNetworkStatusChangedListener listener) {
        LISTENERS.remove(listener);
        // The receiver goes away with the last listener; a later registration creates a new one
        // that starts again from -1.
        if (LISTENERS.isEmpty() && sReceiver != null) {
            BLAndroidUtils.app().unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }
}
