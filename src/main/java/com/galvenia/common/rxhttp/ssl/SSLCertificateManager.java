/*
 * Process-wide singleton that holds the registered certificate providers in insertion order. init
 * adds the providers and loads them, and host lookups return the SSL parameters of providers whose
 * whitelist does not contain that host.
 */
package com.galvenia.common.rxhttp.ssl;

import com.galvenia.common.utils.BLSSLUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 证书Provider管理类
 */
public class SSLCertificateManager {

    private static final SSLCertificateManager instance = new SSLCertificateManager();
    List<ISSLProvider> iSSLProviders = new ArrayList<>();

    private SSLCertificateManager() {

    }

    public static SSLCertificateManager getInstance() {
        return instance;
    }

    /**
     * 加载证书，执行对应的自定义实现ISSLProvider 拉取证书
     */
    public void init(List<ISSLProvider> sslProviders) {
        if (sslProviders != null) {
            // init appends rather than replaces, so a second call registers the same providers
            // again and reloads every registered one, including those added through
            // addSSLProvider.
            iSSLProviders.addAll(sslProviders);
        }

        for (ISSLProvider sslProvider : iSSLProviders) {
            sslProvider.loadCertificate();
        }

    }

    /**
     * 获取第一个匹配pin校验的证书，若没有匹配则返回null
     */
    public BLSSLUtils.SSLParams getMatchSSLCertificateFirst(String host) {
        for (ISSLProvider iSSLProvider : iSSLProviders) {
            // A false whitelist answer means the host needs this provider's certificate, and the
            // first such provider in list order wins; its parameters can be null if loading has
            // not succeeded.
            if (!iSSLProvider.isInSSLWhiteList(host)) {
                return iSSLProvider.getCertificate();
            }
        }
        return null;
    }

    /**
     * 获取所有匹配pin校验的证书
     */
    public List<BLSSLUtils.SSLParams> getMatchSSLCertificates(String host) {
        List<BLSSLUtils.SSLParams> _sslParams = new ArrayList<>();
        for (ISSLProvider iSSLProvider : iSSLProviders) {
            if (!iSSLProvider.isInSSLWhiteList(host)) {
                _sslParams.add(iSSLProvider.getCertificate());
            }
        }
        return _sslParams;
    }

    public void addSSLProvider(ISSLProvider sslProvider) {
        iSSLProviders.add(sslProvider);
    }

    public void removeSSLProvider(ISSLProvider sslProvider) {
        iSSLProviders.remove(sslProvider);
    }

}
