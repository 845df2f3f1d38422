/*
 * Installs a plain WebChromeClient with no overridden callbacks.
 */
package com.caldazo.editorview

import android.webkit.WebChromeClient

class RichWebClient : WebChromeClient()
