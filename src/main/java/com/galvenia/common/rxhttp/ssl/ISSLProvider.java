/*
 * Defines what a certificate source must do: load its certificate, hand out the resulting SSL
 * parameters, report updates, and decide per URL whether it applies. The nested classes carry a
 * versioned local certificate and the server's latest version with its download URL.
 */
package com.galvenia.common.rxhttp.ssl;

import com.galvenia.common.utils.BLSSLUtils;

/**
 * @Description 证书相关接口，提供请求http的SSLSocketFactory ，以及证书校验的白名单
 */
public interface ISSLProvider {

    /**
     * 加载缓存信息接口
     */
    void loadCertificate();

    /**
     * 加载回调，主要用于更新证书
     */
    void onCertificateUpdate(int version, BLSSLUtils.SSLParams sslParams);

    /**
     * 获取SSLSocketFactory 接口
     */
    BLSSLUtils.SSLParams getCertificate();

    /**
     * 证书白名单校验接口
     * 返回false时使用该Provider的证书
     */
    boolean isInSSLWhiteList(String url);

    /**
     * 证书相关信息
     */
    class SSLCertificate {
        /**
         * @Description 证书的版本号。用于控制缓存有效性
         */
        public int version = 0;
        /**
         * @Description SSLSocketFactory、TrustManager、HostnameVerifier等构造的参数
         */
        public BLSSLUtils.SSLParams sslParams;

        public SSLCertificate(int version, BLSSLUtils.SSLParams params) {
            this.version = version;
            this.sslParams = params;
        }
    }

    /**
     * 服务器返回的证书最新版本更新信息
     */
    class SSLCertificateResult {
        /**
         * These fields are package-private, so SSLProvider reads the version directly as well as
         * through the getters; the defaults are overwritten by the constructor.
         */
        int version = 0;
        String url = "";

        public SSLCertificateResult(int version, String url) {
            this.version = version;
            this.url = url;
        }

        public int getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

    }
}
