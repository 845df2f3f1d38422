/*
 * Installs app-wide Glide components. Network URLs load through OkHttp, and an InputStream can
 * decode to an SVG document that transcodes to a PictureDrawable, which GlideHelper's SVG avatar
 * path requests. The OkHttp client used is NetworkManager.noSSLOkHttpClient, rebuilt with the
 * platform's default trust manager and hostname verifier.
 */
package com.bv.official.ui.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bv.official.common.net.NetworkManager
import com.bv.official.ui.glide.svg.SvgDecoder
import com.bv.official.ui.glide.svg.SvgDrawableTranscoder
import com.caverock.androidsvg.SVG
import okhttp3.OkHttpClient
import java.io.InputStream
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@GlideModule
class GlideOkHttpModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(withPlatformTls(NetworkManager.noSSLOkHttpClient!!)),
        )
        // SVG avatars load as PictureDrawable: the stream is parsed into an SVG document, which
        // the transcoder records as a picture.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    private fun withPlatformTls(client: OkHttpClient): OkHttpClient {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        // Throws NoSuchElementException if the factory offers no X509TrustManager.
        val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        // newBuilder leaves the passed client unchanged and builds a new one with only the TLS
        // socket factory and hostname verifier replaced.
        return client.newBuilder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            .build()
    }
}
