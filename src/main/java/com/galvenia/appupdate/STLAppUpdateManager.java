/*
 * Runs one update check. With a network connection it sends the configured request on an IO
 * thread, parses the JSON body into the caller's type, and lets the listener turn it into an
 * STLAppUpdateInfo. It then shows the configured dialog on the main thread. Confirming the dialog
 * starts STLAppUpdateService, which reports back through the package-private listener fields of
 * this single shared instance, so start() must have set context, config and listener first.
 * Results and failures reach the caller as codes through onSTLAppUpdateCallback, except when an
 * offline start is accepted by STLAppUpdateRequestManger.
 */
package com.galvenia.appupdate;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.galvenia.appupdate.entity.STLAppUpdateCode;
import com.galvenia.appupdate.entity.STLAppUpdateConfig;
import com.galvenia.appupdate.entity.STLAppUpdateInfo;
import com.galvenia.appupdate.entity.STLDownloadFileInfo;
import com.galvenia.appupdate.listener.OnDialogStateChangeListener;
import com.galvenia.appupdate.listener.OnNotificationStateChangeListener;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.okhttp.BLOkHttpUtils;
import com.galvenia.common.okhttp.BLResponse;
import com.galvenia.common.rxhttp.download.OnBLDownloadListener;
import com.galvenia.common.rxhttp.exception.NetConnectException;
import com.galvenia.common.ui.dialog.listener.OnDialogClickListener;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLAppUtils;
import com.galvenia.common.utils.BLNetWorkInfoUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;

/**
 * Process-wide singleton whose fields hold the state of the latest start() call; a second start()
 * overwrites config, type and listener for everything still running.
 */
class STLAppUpdateManager {

    private static final String TAG = "STLAppUpdate";
    /**
     * Application context, so the service start and any deferred request do not keep the caller's
     * Activity alive.
     */
    private Context context;
    private STLAppUpdateConfig appUpdateConfig;
    /**
     * Target type for JSON parsing, kept unparameterised because start() is generic per call.
     */
    private Class<?> clazz;
    private OnSTLAppUpdateListener appUpdateListener;
    /**
     * Set when the dialog is shown and read by onStartDownLoad to decide whether the dialog may be
     * dismissed.
     */
    private STLAppUpdateInfo appUpdateInfo;
    /**
     * Filled on each positive click; weak so this singleton never keeps a closed dialog in memory.
     */
    private WeakReference<DialogInterface> dialogWeakReference;
    /**
     * Null until the first progress report, then reused and overwritten on every later report.
     */
    private STLDownloadFileInfo downloadFileInfo;

    private STLAppUpdateManager() {
    }

    /**
     * Holder-class idiom: the instance is created when STLAppUpdateManagerInner is first loaded,
     * on the first getInstance() call.
     */
    public static STLAppUpdateManager getInstance() {
        return STLAppUpdateManagerInner.stlAppUpdateManager;
    }

    public <T> void start(Context context, STLAppUpdateConfig appUpdateConfig,
                          Class<T> clazz, OnSTLAppUpdateListener<T> appUpdateListener) {
        this.context = context.getApplicationContext();
        this.appUpdateConfig = appUpdateConfig;
        this.clazz = clazz;
        this.appUpdateListener = appUpdateListener;
        STLAppUpdateRequestManger.getInstance().init();
        // Only replaces the shared HTTP client when the config supplies one; otherwise whatever
        // client BLOkHttpUtils already has is used.
        if (appUpdateConfig.getOkHttpClient() != null) {
            BLOkHttpUtils.getInstance().setOkHttpClient(appUpdateConfig.getOkHttpClient());
        }
        // Checked before any request is built, so an offline start reports
        // CHECK_UPDATE_NET_CONNECT_ERROR and returns without touching the network.
        boolean isNetworkConnected = BLNetWorkInfoUtils.isNetworkConnected(BLAndroidUtils.app());
        if (!isNetworkConnected) {
            onSTLAppUpdateCallback(STLAppUpdateCode.CHECK_UPDATE_NET_CONNECT_ERROR,
                    BLResUtils.getString(R.string.stl_app_update_lib_net_error));
            return;
        }
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull
                                                  ObservableEmitter<String> emitter) throws Exception {
                        // Synchronous call; subscribeOn(Schedulers.io()) below keeps it off the
                        // main thread. A null response becomes a NetConnectException, which the
                        // error consumer maps to code 1008.
                        BLResponse response =
                                BLOkHttpUtils.getInstance().execute(appUpdateConfig.getOkHttpRequest());
                        if (response != null) {
                            String string = response.body().string();
                            BLog.i(TAG, string);
                            emitter.onNext(string);
                        } else {
                            emitter.onError(new NetConnectException(
                                    BLResUtils.getString(R.string.stl_app_update_lib_net_error)));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<String, STLAppUpdateInfo>() {
                    @Override
                    public STLAppUpdateInfo apply(@io.reactivex.rxjava3.annotations.NonNull String json) throws Throwable {
                        // Runs on the main thread once the response arrives, before parsing,
                        // whatever the body holds.
                        STLAppUpdateRequestManger.getInstance().close();
                        if (!TextUtils.isEmpty(json)) {
                            Object data = BLJsonUtils.fromJson(json, clazz);
                            if (data != null && appUpdateListener != null) {
                                // Cast to the raw type because the listener is stored without its
                                // type argument; the listener decides whether an update is offered
                                // and may return null.
                                return ((OnSTLAppUpdateListener) appUpdateListener).onDownloadBeforeCheck(data,
                                        appUpdateConfig.getDialogBuilder());
                            }
                        }
                        // RxJava 3 does not allow map to return null and signals a
                        // NullPointerException instead, which the error consumer ignores. An empty
                        // body, a null parse result, no listener, or a null from the listener
                        // therefore all end with no dialog and no callback.
                        return null;
                    }
                })
                .doOnNext(new Consumer<STLAppUpdateInfo>() {
                    @Override
                    public void accept(STLAppUpdateInfo appUpdateInfo) throws Throwable {
                        BLog.i(TAG, "accept: " + appUpdateInfo);
                        // Stored so that onStartDownLoad, called later from the service, can check
                        // isForceUpdate().
                        STLAppUpdateManager.this.appUpdateInfo = appUpdateInfo;
                        appUpdateConfig.getDialogBuilder().setAppUpdateInfo(appUpdateInfo)
                                .setOnPositiveClick(new OnDialogClickListener() {
                                    @Override
                                    public boolean onClick(DialogInterface dialog, View view) {
                                        // Recorded before the custom hook runs, so even a consumed
                                        // click leaves a reference a later download start can
                                        // dismiss.
                                        dialogWeakReference = new WeakReference<>(dialog);
                                        if (appUpdateConfig.getOnClickPositive() != null) {
                                            boolean consumed =
                                                    appUpdateConfig.getOnClickPositive().onClick(dialog, view);
                                            // A hook returning true replaces the default behaviour
                                            // entirely: no network check and no download.
                                            if (consumed) return true;
                                        }
                                        // Connectivity is checked again at click time, because the
                                        // dialog may have been open long after the first check.
                                        if (!BLNetWorkInfoUtils.isNetworkConnected(BLAndroidUtils.app())) {
                                            onSTLAppUpdateCallback(1008,
                                                    BLResUtils.getString(R.string.stl_app_update_lib_net_error));
                                            return true;
                                        }
                                        // The update info travels to the service in the intent;
                                        // progress returns through this instance's listener
                                        // fields.
                                        STLAppUpdateService.startService(context, appUpdateInfo);
                                        return true;
                                    }
                                })
                                .setOnNegativeClick(new OnDialogClickListener() {
                                    @Override
                                    public boolean onClick(DialogInterface dialog, View view) {
                                        if (appUpdateConfig.getOnClickNegative() != null) {
                                            // Without a hook, false is returned and the dialog's
                                            // own default handling for the negative button
                                            // applies.
                                            return appUpdateConfig.getOnClickNegative().onClick(dialog, view);
                                        }
                                        return false;
                                    }
                                })
                                .show(context);
                    }
                })
                .subscribe(new Consumer<STLAppUpdateInfo>() {
                    @Override
                    public void accept(STLAppUpdateInfo appUpdateInfo) throws Throwable {
                        BLog.i("accept: " + appUpdateInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        BLog.i("accept: " + throwable.getMessage());
                        throwable.printStackTrace();
                        // Matches the null-from-map case above, so that outcome is silent rather
                        // than reported as an error.
                        if (throwable instanceof NullPointerException) {
                            return;
                        }
                        int what = STLAppUpdateCode.UNKNOWN_ERROR;
                        String msg = BLResUtils.getString(R.string.stl_app_update_lib_unknown_error);
                        // Only a NetConnectException (for example a null response) gets code 1008
                        // and the network message; any other throwable, such as a JSON failure,
                        // becomes UNKNOWN_ERROR.
                        if (throwable instanceof NetConnectException) {
                            what = 1008;
                            msg = BLResUtils.getString(R.string.stl_app_update_lib_net_error);
                        }
                        onSTLAppUpdateCallback(what, msg);
                    }
                });
    }

    /**
     * Single exit point for all codes, from the check, the dialog clicks and the download
     * listener.
     */
    private void onSTLAppUpdateCallback(int what, String msg) {
        // 2008: no network at start; the request is retried once connectivity returns
        if (what == STLAppUpdateCode.CHECK_UPDATE_NET_CONNECT_ERROR) {
            // If STLAppUpdateRequestManger accepts the request it is deferred and the caller is
            // not told; if it refuses, the code falls through to the listener like any other.
            if (STLAppUpdateRequestManger.getInstance().addRequest(context, appUpdateConfig,
                    clazz, this.appUpdateListener)) {
                return;
            }
        }
        if (appUpdateListener != null) {
            appUpdateListener.onSTLAppUpdateCallback(what, msg);

        }
    }

    /**
     * Invoked by STLAppUpdateService rather than by a downloader directly, so each method runs on
     * whatever thread the service calls it from.
     */
    OnBLDownloadListener downloadListener = new OnBLDownloadListener() {
        @Override
        public String setTag() {
            return null;
        }

        @Override
        public void onUpdateProgress(long readLength, long countLength, String filePath) {
            if (downloadFileInfo == null) {
                downloadFileInfo = new STLDownloadFileInfo();
            }
            downloadFileInfo.setReadLength(readLength);
            downloadFileInfo.setCountLength(countLength);
            downloadFileInfo.setFilePath(filePath);
        }

        @Override
        public void onStartDownLoad() {
            // A forced update keeps the dialog on screen during the download; otherwise it is
            // dismissed if it is still reachable.
            if (appUpdateInfo != null && !appUpdateInfo.isForceUpdate()) {
                if (dialogWeakReference != null && dialogWeakReference.get() != null) {
                    dialogWeakReference.get().dismiss();
                }
            }
            onSTLAppUpdateCallback(STLAppUpdateCode.DOWNLOAD_START,
                    BLResUtils.getString(R.string.stl_app_update_lib_download_start));
        }

        @Override
        public void onError(int code, String msg) {
            onSTLAppUpdateCallback(code, msg);
        }

        @Override
        public void onComplete(String filePath) {
            // Installation is requested before DOWNLOAD_COMPLETE is reported; the same path runs
            // when the service finds an already verified file.
            BLAppUtils.installApp(filePath);
            onSTLAppUpdateCallback(STLAppUpdateCode.DOWNLOAD_COMPLETE,
                    BLResUtils.getString(R.string.stl_app_update_lib_download_complete));
        }
    };

    /**
     * Forwards notification changes so the caller can adjust the builder.
     */
    OnNotificationStateChangeListener notificationStateChangeListener = new OnNotificationStateChangeListener() {
        @Override
        public void onNotificationStateChange(int state, NotificationCompat.Builder builder) {
            if (appUpdateListener != null) {
                appUpdateListener.onNotificationStateChange(state, builder);
            }
        }
    };

    OnDialogStateChangeListener dialogStateChangeListener = new OnDialogStateChangeListener() {

        @Override
        public void onDialogStateChange(int state) {
            // Both fields exist only after start(); before that, state changes are dropped.
            if (appUpdateListener != null && appUpdateConfig != null) {
                appUpdateListener.onDialogStateChange(state, appUpdateConfig.getDialogBuilder());
            }
        }
    };

    /**
     * Read by the service for the notification id and channel config; null before start().
     */
    protected STLAppUpdateConfig getAppUpdateConfig() {
        return appUpdateConfig;
    }

    protected STLDownloadFileInfo getDownloadFileInfo() {
        return downloadFileInfo;
    }

    /**
     * Not loaded until getInstance() touches it, which defers creating the singleton.
     */
    private static class STLAppUpdateManagerInner {
        static STLAppUpdateManager stlAppUpdateManager = new STLAppUpdateManager();
    }
}
