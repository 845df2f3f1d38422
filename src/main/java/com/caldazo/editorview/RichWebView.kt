package com.caldazo.editorview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class RichWebView(private val richView: RichView) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Navigation stays in this WebView; returning true marks it handled.
        view.loadUrl(url)
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val uri = request.url
        return if (uri != null && RichView.EMOJI_SCHEMA == uri.scheme) {
            // A missing parameter or an unmapped code returns null, so WebView loads the URL
            // itself.
            val emojiText = uri.getQueryParameter(RichView.EMOJI_PARAMETER) ?: return null
            val emojiDrawable = richView.emojiMap[emojiText] ?: return null

            if (emojiDrawable != 0) {
                try {
                    // For non-bitmap resources, decodeResource returns null; the resulting
                    // exception is caught and null is returned.
                    val bitmap = BitmapFactory.decodeResource(richView.context.resources, emojiDrawable)
                    val output = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                    val input = ByteArrayInputStream(output.toByteArray())
                    WebResourceResponse("image/*", "UTF-8", input)
                } catch (e: Exception) {
                    null
                }
            } else {
                super.shouldInterceptRequest(view, request)
            }
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }

    override fun onPageFinished(view: WebView, url: String) = richView.onPageFinished()
}
