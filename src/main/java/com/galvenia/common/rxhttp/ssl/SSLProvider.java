/*
 * Base certificate source that pins one certificate, starting from a bundled asset and replacing
 * it with downloaded versions. loadCertificate first resolves the cached or bundled certificate,
 * then asks requestCertificateInfo, left to subclasses, for the server's latest version. When the
 * versions differ, or they match but nothing loaded, it downloads the file, swaps in the new
 * parameters and stores the version and path in preferences. curVersion and sslParams are the
 * shared state that each step reads and rewrites.
 */
package com.galvenia.common.rxhttp.ssl;

import com.galvenia.common.rxhttp.download.BLDownloadManager;
import com.galvenia.common.rxhttp.download.OnBLDownloadListener;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLSSLUtils;
import com.galvenia.common.utils.BLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * @Description 证书相关逻辑
 * <p>
 * 默认本地版本与远端版本一致即确认缓存有效,复写{@link #checkCacheValidAble(int, int)}来自定义自己有效性校验条件等
 */
public abstract class SSLProvider implements ISSLProvider, ISSLCache {
    String TAG = "SSLProvider";
    BLSSLUtils.SSLParams sslParams;
    String KEY_SP_SSL_VERSION = "commSpSSLVersion";
    String KEY_SP_SSL_PATH = "commSpSSLPath";
    String assetCertificate;
    int originVersion = 0;
    int curVersion = 0;
    BLDownloadManager downloadManager = new BLDownloadManager();
    String downloadPath = BLAndroidUtils.app().getFilesDir() + File.separator + "cer" + File.separator;

    /**
     * @param originVersion     原始证书，用于和缓存证书做效性检查。
     * @param assetCertificateName 需要匹配的证书文件名，位于assets目录下
     */
    public SSLProvider(int originVersion, String assetCertificateName) {
        this.originVersion = originVersion;
        this.assetCertificate = assetCertificateName;
        // Starting curVersion at the bundled version makes a cache stored for an older version
        // lose to the asset.
        this.curVersion = originVersion;
    }



    @Override
    public BLSSLUtils.SSLParams getCertificate() {
        return sslParams;
    }

    /**
     * 加载缓存证书，并请求证书最新版本更新信息
     */
    @Override
    public void loadCertificate() {
        // In this class the cache lookup calls back at once, so curVersion already holds the
        // cached or bundled version when the remote check compares against it.
        getCertificateFromCache(sslCertificate -> {
            curVersion = sslCertificate.version;
            sslParams = sslCertificate.sslParams;
            onCertificateUpdate(curVersion, sslParams);
            BLog.d(TAG, "cache update current " + curVersion + " : " + sslParams);
        });
        requestCertificateInfo(sslCertificateResult -> {
            // Example: local 3 and remote 3 keep the current certificate unless it failed to load;
            // remote 4 triggers a download that replaces the parameters and is then persisted.
            if (checkCacheValidAble(curVersion, sslCertificateResult.version)) {
                if (sslParams != null) {
                    BLog.d(TAG, "cache valid");
                } else {
                    BLog.d(TAG, "cache valid but not available ，so down load again");
                    downloadRemoteCertificate(sslCertificateResult, result -> {
                        // Memory is updated and onCertificateUpdate fires first; persisting
                        // afterwards lets the next start read this file through
                        // getCertificateFromCache.
                        updateCurSSLSocketFactory(sslCertificateResult.version, result);
                        cacheRemoteCertificate(sslCertificateResult.version, result);
                    });
                }
            } else {
                BLog.d(TAG, "cache invalid , down load :" + curVersion + " : " + sslCertificateResult.version);
                downloadRemoteCertificate(sslCertificateResult, result -> {
                    updateCurSSLSocketFactory(sslCertificateResult.version, result);
                    cacheRemoteCertificate(sslCertificateResult.version, result);
                });

            }
        });
    }

    @Override
    public void onCertificateUpdate(int version, BLSSLUtils.SSLParams sslParams) {

    }

    /**
     * @param result 下载完成结果回调
     */
    @Override
    public void downloadRemoteCertificate(SSLCertificateResult sslCertificateResult, ResultCallback<String> result) {
        BLog.d(TAG, "downloadRemoteCertificate :" + sslCertificateResult.getUrl() + " : " + downloadPath + sslCertificateResult.version);
        // With no URL the method returns early, the callback never runs and the current
        // certificate stays.
        if (sslCertificateResult.getUrl() == null || sslCertificateResult.getUrl().isEmpty()) {
            return;
        }
        // Example: version 5 with asset name ca.cer saves as 5ca.cer, giving each version its own
        // file.
        String fileName = renameDownloadFile(sslCertificateResult.getVersion());
        File fileDownLoadPath = new File(downloadPath);
        if (!fileDownLoadPath.exists()) {
            fileDownLoadPath.mkdirs();
        }
        downloadManager.startDownload(sslCertificateResult.getUrl(), downloadPath,
                fileName, false, new OnBLDownloadListener() {
                    @Override
                    public void onStartDownLoad() {

                    }

                    @Override
                    public void onUpdateProgress(long current, long total, String fileName) {

                    }

                    @Override
                    public void onComplete(String storagePath) {
                        // Only completion reports back; errors are just logged and leave state
                        // unchanged.
                        result.onResult(storagePath);
                    }

                    @Override
                    public String setTag() {
                        return null;
                    }

                    @Override
                    public void onError(int statusCode, String errorMessage) {
                        BLog.d(TAG, "download error :" + statusCode + " : " + errorMessage);
                    }
                });
    }

    /**
     * @Description 重命名文件名，默认版本号+证书文件名
     */
    @Override
    public String renameDownloadFile(int version) {
        return version + assetCertificate;
    }

    @Override
    public void getCertificateFromCache(ResultCallback<ISSLProvider.SSLCertificate> callback) {
        // Suffixing keys with the asset name lets several providers keep separate versions and
        // paths in the same preferences.
        int cacheVersion = BLSpUtils.getInstance().getInt(KEY_SP_SSL_VERSION + assetCertificate);
        String cacheCerFilePath = BLSpUtils.getInstance().getString(KEY_SP_SSL_PATH + assetCertificate);
        BLSSLUtils.SSLParams sslParams;
        // Example: with curVersion 2, a stored version 1 reads the asset, while a stored version 3
        // reads the saved file and raises curVersion to 3.
        if (cacheCerFilePath == null || cacheCerFilePath.isEmpty() || curVersion > cacheVersion) {
            try {
                BLog.d(TAG, "cache from asset :" + curVersion + " " + cacheVersion + " " + assetCertificate);
                InputStream cerInputStream = BLAndroidUtils.app().getAssets().open(assetCertificate);
                sslParams = BLSSLUtils.getSslSocketFactory(cerInputStream);
            } catch (Exception e) {
                e.printStackTrace();
                // Null parameters here make loadCertificate download again even when the versions
                // match.
                sslParams = null;
            }
        } else {
            BLog.d(TAG, "cache from file " + curVersion + " " + cacheCerFilePath);
            // A stored path whose file is gone also yields null, yet curVersion still takes the
            // stored version.
            sslParams = loadFromPath(cacheCerFilePath);
            curVersion = cacheVersion;
        }
        callback.onResult(new SSLCertificate(curVersion, sslParams));
    }

    /**
     * @Description 更新缓存,主要用于存储下载后的证书文件路径
     */
    @Override
    public void cacheRemoteCertificate(int version, String cerSavePath) {
        BLog.d(TAG, "cache version and certificate path : " + version + " " + cerSavePath);
        BLSpUtils.getInstance().putInt(KEY_SP_SSL_VERSION + assetCertificate, version);
        BLSpUtils.getInstance().putString(KEY_SP_SSL_PATH + assetCertificate, cerSavePath);
    }

    /**
     * @Description 检测缓存有效性
     */
    @Override
    public boolean checkCacheValidAble(int originVertion, int remoteVersion) {
        // Only exact equality counts as valid, so a remote version lower than the local one also
        // triggers a download.
        return originVertion == remoteVersion;
    }

    /**
     * Adopts the new version even if parsing fails, leaving sslParams null in that case.
     */
    private void updateCurSSLSocketFactory(int version, String cerSavePath) {
        curVersion = version;
        sslParams = loadFromPath(cerSavePath);
        onCertificateUpdate(curVersion, sslParams);
        BLog.d(TAG, "updateCurSSL :" + curVersion + " : " + sslParams);
    }

    private BLSSLUtils.SSLParams loadFromPath(String cerSavePath) {
        File certificate = new File(cerSavePath);
        if (certificate.exists()) {
            try {
                InputStream cerInputStream = new FileInputStream(cerSavePath);
                return BLSSLUtils.getSslSocketFactory(cerInputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
