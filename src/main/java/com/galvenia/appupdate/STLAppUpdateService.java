/*
 * Downloads the APK described by the STLAppUpdateInfo in the start intent. It skips the download
 * when a file already at the target path matches the MD5 saved after an earlier completed
 * download. Every download event is sent to the STLAppUpdateManager singleton's listeners, the
 * progress notification and an EventBus STLAppUpdateEvent, and the service stops itself after
 * completion. While alive it holds a package-added receiver and a network listener that resumes
 * the download, both registered in onCreate and removed in onDestroy.
 */
package com.galvenia.appupdate;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.galvenia.appupdate.entity.STLAppUpdateCode;
import com.galvenia.appupdate.entity.STLAppUpdateEvent;
import com.galvenia.appupdate.entity.STLAppUpdateInfo;
import com.galvenia.appupdate.utils.AppUpdateUtils;
import com.galvenia.common.rxhttp.BLRxHttpUtils;
import com.galvenia.common.rxhttp.download.BLDownloadManager;
import com.galvenia.common.rxhttp.download.OnBLDownloadListener;
import com.galvenia.common.utils.BLEncryptUtils;
import com.galvenia.common.utils.BLFileUtils;
import com.galvenia.common.utils.BLNetWorkInfoUtils;
import com.galvenia.common.utils.BLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class STLAppUpdateService extends Service {

    private static final String KEY_APP_INFO = "key_app_info";
    private AppUpdateBroadcastReceiver appUpdateBroadcastReceiver;
    private AppUpdateNotificationManager notificationManager;
    private STLAppUpdateInfo appUpdateInfo;
    /**
     * Last integer percentage reported; an instance field, so it carries over between start
     * commands handled by the same service instance.
     */
    private long preProgress;
    /**
     * Null until startDownload runs; the network listener resumes through it.
     */
    private BLDownloadManager downloadManager;

    /**
     * The info travels as an intent extra. If the service is already running, the new intent goes
     * straight to onStartCommand without a second onCreate.
     */
    public static void startService(Context context, STLAppUpdateInfo appUpdateInfo) {
        Intent intent = new Intent(context, STLAppUpdateService.class);
        intent.putExtra(KEY_APP_INFO, appUpdateInfo);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appUpdateBroadcastReceiver = new AppUpdateBroadcastReceiver();
        notificationManager = new AppUpdateNotificationManager();
        registerBroadcast(true);
        BLNetWorkInfoUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Replaces any previous info, so each start command restarts the check with the latest
        // request.
        appUpdateInfo = intent.getParcelableExtra(KEY_APP_INFO);
        start();
        // START_NOT_STICKY: if the system kills the service it is not recreated, and the download
        // does not continue by itself.
        return START_NOT_STICKY;
    }

    private void start() {
        // An existing file is reused only when its MD5 equals the one stored for this URL and path
        // by the onComplete handler below.
        if (BLFileUtils.isFileExists(appUpdateInfo.getFilePath())) {
            String md5ByFile = BLEncryptUtils.getMD5ByFile(appUpdateInfo.getFilePath());
            String downFileMd5 = AppUpdateUtils.getDownFileMd5(appUpdateInfo.getDownLoadUrl(),
                    appUpdateInfo.getFilePath());
            if (md5ByFile.equals(downFileMd5)) {
                // Goes through the same completion path as a finished download: the manager
                // requests installation, then event 3 is posted and the service stops.
                STLAppUpdateManager.getInstance().downloadListener.onComplete(appUpdateInfo.getFilePath());
                EventBus.getDefault().post(new STLAppUpdateEvent(3));
                this.stopSelf();
                return;
            } else {
                // A mismatched file, for example a partial one, is deleted so the download starts
                // from scratch.
                BLFileUtils.delete(appUpdateInfo.getFilePath());
            }
        }
        startDownload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerBroadcast(false);
        BLNetWorkInfoUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
    }

    private void startDownload() {
        if (appUpdateInfo == null) return;
        // The isAutoResume() flag from the update info is passed through to the downloader
        // unchanged.
        downloadManager = BLRxHttpUtils.downloadFile(appUpdateInfo.getDownLoadUrl(),
                appUpdateInfo.getDestDir(), appUpdateInfo.getFileName(), appUpdateInfo.isAutoResume(),
                new OnBLDownloadListener() {
                    @Override
                    public String setTag() {
                        return null;
                    }

                    @Override
                    public void onUpdateProgress(long readLength, long countLength, String filePath) {
                        // Computed in long before the cast: readLength 512 and countLength 2048
                        // give 51200 / 2048 = 25.
                        int progress = (int) ((readLength * 100) / countLength);
                        // Only a change in whole percent goes further, so many small reads cause
                        // at most about 100 notification and event updates.
                        if (preProgress == progress) return;
                        preProgress = progress;
                        BLog.i("readLength: " + readLength + " countLength: " + countLength +
                                " progress: " + progress);
                        STLAppUpdateManager.getInstance().downloadListener.
                                onUpdateProgress(readLength, countLength, filePath);
                        notificationManager.updateProgress(progress);
                        STLAppUpdateManager.getInstance().dialogStateChangeListener.
                                onDialogStateChange(STLAppUpdateCode.DIALOG_DOWNLOAD_DOWNLOADING);
                        EventBus.getDefault().post(new STLAppUpdateEvent(2,
                                readLength, countLength, filePath));
                    }

                    @Override
                    public void onStartDownLoad() {
                        // Lets the manager dismiss a non-forced dialog and report DOWNLOAD_START
                        // before the progress notification appears.
                        STLAppUpdateManager.getInstance().downloadListener.onStartDownLoad();
                        EventBus.getDefault().post(new STLAppUpdateEvent(1));
                        // Reads the notification id and channel from the manager's config, so the
                        // manager must have been started.
                        notificationManager.showNotificationProgress(STLAppUpdateManager.getInstance().
                                        getAppUpdateConfig().getNotificationNotifyId(),
                                STLAppUpdateManager.getInstance().getAppUpdateConfig().
                                        getNotificationChannelConfig());
                    }

                    @Override
                    public void onComplete(String filePath) {
                        // The whole file is hashed on an IO thread; the saved MD5 is what start()
                        // compares against on a later run.
                        Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull
                                                                  ObservableEmitter<String> emitter) throws Exception {
                                        String md5ByFile = BLEncryptUtils.getMD5ByFile(filePath);
                                        AppUpdateUtils.saveDownFileMd5(appUpdateInfo.getDownLoadUrl(),
                                                filePath, md5ByFile);
                                        emitter.onNext(filePath);
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String filePath) throws Throwable {
                                        // Back on the main thread: the progress notification is
                                        // removed before installation is requested and the service
                                        // stops.
                                        notificationManager.cancel();
                                        STLAppUpdateManager.getInstance().downloadListener.onComplete(filePath);
                                        EventBus.getDefault().post(new STLAppUpdateEvent(3));
                                        STLAppUpdateService.this.stopSelf();
                                    }
                                });
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        BLog.e("onError: " + errorCode + "  errorMsg:" + errorMsg +
                                Thread.currentThread().getName());
                        // The download error code is passed on as the dialog state itself.
                        STLAppUpdateManager.getInstance().dialogStateChangeListener.onDialogStateChange(errorCode);
                        STLAppUpdateManager.getInstance().downloadListener.onError(errorCode, errorMsg);
                        notificationManager.error(errorCode, errorMsg);
                        EventBus.getDefault().post(new STLAppUpdateEvent(4));
                    }
                });
    }

    private BLNetWorkInfoUtils.OnBLNetworkStatusChangedListener networkStatusChangedListener =
            new BLNetWorkInfoUtils.OnBLNetworkStatusChangedListener() {
                @Override
                public void onNetworkStatusChanged(int netWorkType) {
                    // Any status type other than 8 triggers a resume of the current download, if
                    // one was created.
                    if (netWorkType != 8) {
                        if (downloadManager != null) {
                            downloadManager.resumeDownload();
                        }
                    }
                }
            };

    private void registerBroadcast(boolean register) {
        if (register) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            // Package broadcasts carry a package: URI, so the filter needs this data scheme to
            // match them.
            intentFilter.addDataScheme("package");
            this.registerReceiver(appUpdateBroadcastReceiver, intentFilter);
        } else {
            // Paired with the registration in onCreate; called from onDestroy.
            this.unregisterReceiver(appUpdateBroadcastReceiver);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: binding is not supported.
        return null;
    }

    private class AppUpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    break;
            }
        }
    }
}
