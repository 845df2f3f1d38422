package com.galvenia.common.rxhttp.ssl;

/**
 * @Description 证书缓存逻辑，对外需提供
 */
public interface ISSLCache {

    /**
     * 请求证书最新版本更新信息信息接口
     */
   void requestCertificateInfo(ResultCallback<ISSLProvider.SSLCertificateResult> result);

    /**
     * @param result 下载完成结果回调
     */
    void downloadRemoteCertificate(ISSLProvider.SSLCertificateResult certificateResult, ResultCallback<String> result);

    /**
     * @Description 加载证书本地缓存接口
     */
    void getCertificateFromCache(ResultCallback<ISSLProvider.SSLCertificate> callback);

    /**
     * @Description 重命名文件名，默认版本号+证书文件名
     */
    String renameDownloadFile(int version);

    /**
     * @Description 更新缓存,主要用于存储下载后的证书文件路径
     */
    void cacheRemoteCertificate(int version, String cerSavePath);

    /**
     * @Description 检测缓存有效性
     */
    boolean checkCacheValidAble(int localVersion, int remoteVersion);
}
