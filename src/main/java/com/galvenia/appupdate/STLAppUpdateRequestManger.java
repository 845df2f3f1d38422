/*
 * Holds one pending app-update request in a shared instance and starts it through
 * STLAppUpdateManager when the network status changes. addRequest stores the context, config,
 * class and listener and registers a network listener. On a change to any type other than 8, the
 * stored request starts if all four are set and the manager is open. close marks it closed, clears
 * the request and unregisters; init reopens it and clears the request.
 */
package com.galvenia.appupdate;

import android.content.Context;

import com.galvenia.appupdate.entity.STLAppUpdateConfig;
import com.galvenia.common.utils.BLNetWorkInfoUtils;

class STLAppUpdateRequestManger<T> {

    private Context context;
    private STLAppUpdateConfig appUpdateConfig;
    private Class<T> clazz;
    private OnSTLAppUpdateListener<T> appUpdateListener;
    /**
     * volatile, so writes made by close and init are visible to any thread that runs the network
     * callback.
     */
    private volatile boolean isClose;

    private STLAppUpdateRequestManger() {

    }

    public static STLAppUpdateRequestManger getInstance() {
        return STLAppUpdateRequestMangerInner.appUpdateRequestManger;
    }

    public void init() {
        isClose = false;
        cleanRequest();
    }

    /**
     * A later call replaces the stored request; after close, and until init, it stores nothing and
     * returns false.
     */
    public boolean addRequest(Context context, STLAppUpdateConfig appUpdateConfig,
                              Class<T> clazz, OnSTLAppUpdateListener<T> appUpdateListener) {
        if (isClose) {
            return false;
        }
        this.context = context;
        this.appUpdateConfig = appUpdateConfig;
        this.clazz = clazz;
        this.appUpdateListener = appUpdateListener;
        BLNetWorkInfoUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
        return true;
    }

    public void cleanRequest() {
        context = null;
        appUpdateConfig = null;
        clazz = null;
        appUpdateListener = null;
    }

    public void close() {
        isClose = true;
        cleanRequest();
        BLNetWorkInfoUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
    }

    private BLNetWorkInfoUtils.OnBLNetworkStatusChangedListener networkStatusChangedListener =
            new BLNetWorkInfoUtils.OnBLNetworkStatusChangedListener() {
                @Override
                public void onNetworkStatusChanged(int netWorkType) {
                    if (netWorkType != 8) {
                        if (context != null && appUpdateConfig != null
                                && clazz != null && appUpdateListener != null && !isClose) {
                            STLAppUpdateManager.getInstance().
                                    start(context, appUpdateConfig, clazz, appUpdateListener);
                        }
                    }
                }
            };

    /**
     * The instance is created when getInstance first loads this holder class.
     */
    private static class STLAppUpdateRequestMangerInner {
        static STLAppUpdateRequestManger appUpdateRequestManger = new STLAppUpdateRequestManger();
    }
}
