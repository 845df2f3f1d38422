/*
 * Builds SSLParams pairs of an SSLSocketFactory and the X509TrustManager behind it, both produced
 * by build from one TLS SSLContext. The certificate variant loads each stream into a fresh
 * in-memory KeyStore, initialises the platform's default TrustManagerFactory with it, and hands
 * the first X509 trust manager to build. Every checked failure surfaces as an
 * IllegalStateException.
 */
package com.galvenia.common.utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL socket factories for OkHttp: trusting everything, or only the given certificates.
 */
public class BLSSLUtils {

    /**
     * The factory and the trust manager are kept together because OkHttp's sslSocketFactory setter
     * takes both, and they must come from the same context.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Trusts every server certificate (debug builds only).
     */
    public static SSLParams getSslSocketFactory() {
        return build(new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        });
    }

    /**
     * Trusts only the certificates read from the streams (which are closed).
     */
    public static SSLParams getSslSocketFactory(InputStream... certificates) {
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, so only the certificates added below are
            // trusted.
            keyStore.load(null);
            int index = 0;
            for (InputStream in : certificates) {
                try {
                    Certificate cert = factory.generateCertificate(in);
                    // Aliases are just the stream positions "0", "1", ..., so duplicate
                    // certificates still get separate entries.
                    keyStore.setCertificateEntry(Integer.toString(index++), cert);
                } finally {
                    // The finally closes each stream even when its certificate fails to parse.
                    // Streams after a failing one are neither read nor closed.
                    if (in != null) in.close();
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            // The first X509TrustManager the factory offers is used. Any others are ignored.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) return build((X509TrustManager) tm);
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SSLParams build(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented. A null SecureRandom takes
            // the platform default.
            context.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
