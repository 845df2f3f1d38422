/*
 * Receives the editor page's JavaScript calls and forwards each one to the matching listener on
 * the main thread. Every entry point wraps its work in post, so the listener field is read when
 * the posted action runs rather than when JavaScript called. Null strings become empty strings,
 * and JSON array strings become lists of strings through toList.
 */
package com.caldazo.editorview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import com.caldazo.editorview.listener.OnClickImageListener
import com.caldazo.editorview.listener.OnFocusBlurListener
import com.caldazo.editorview.listener.OnImageChangeListener
import com.caldazo.editorview.listener.OnTextChangeListener
import com.caldazo.editorview.listener.OnTextSelectListener
import com.caldazo.editorview.listener.OnTextStyleChangeListener

import org.json.JSONArray

/**
 * JS 回调，注册为 window.android_view。
 * 编辑器页面调用：onTextChange(html)、onTextStyleChange(stylesJson)、onTextSelect(isSelecting, text)、
 * onFocusChange(hasFocus)、onClickImage(src, allSrcJson)、onImageChange(imagesJson)，
 * 其中 *Json 为字符串数组的 JSON。回调切到主线程执行。
 */
class RichFunction {
    /**
     * JavascriptInterface methods are called off the main thread, so every callback is posted
     * through this handler before touching listeners.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var onTextChangeListener: OnTextChangeListener? = null
    private var onTextStyleChangeListener: OnTextStyleChangeListener? = null
    private var onTextSelectListener: OnTextSelectListener? = null
    private var onFocusBlurListener: OnFocusBlurListener? = null
    private var onClickImageListener: OnClickImageListener? = null
    private var onImageChangeListener: OnImageChangeListener? = null

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        onTextChangeListener = listener
    }

    fun setOnTextStyleChangeListener(listener: OnTextStyleChangeListener?) {
        onTextStyleChangeListener = listener
    }

    fun setOnTextSelectListener(listener: OnTextSelectListener?) {
        onTextSelectListener = listener
    }

    fun setOnFocusBlurListener(listener: OnFocusBlurListener?) {
        onFocusBlurListener = listener
    }

    fun setOnClickImageListener(listener: OnClickImageListener?) {
        onClickImageListener = listener
    }

    fun setOnImageChangeListener(listener: OnImageChangeListener?) {
        onImageChangeListener = listener
    }

    /**
     * The lambda runs later on the main thread, so replacing or clearing the listener before it
     * runs changes who, if anyone, is called.
     */
    @JavascriptInterface
    fun onTextChange(html: String?) = post { onTextChangeListener?.onTextChanged(html ?: "") }

    @JavascriptInterface
    fun onTextStyleChange(stylesJson: String?) = post {
        onTextStyleChangeListener?.onTextStyleChange(toList(stylesJson).toTypedArray())
    }

    @JavascriptInterface
    fun onTextSelect(isSelecting: Boolean, selectText: String?) = post {
        onTextSelectListener?.onTextSelect(isSelecting, selectText ?: "")
    }

    @JavascriptInterface
    fun onFocusChange(hasFocus: Boolean) = post { onFocusBlurListener?.onFocusChanged(hasFocus) }

    @JavascriptInterface
    fun onClickImage(imageSrc: String?, allImageSrcJson: String?) = post {
        val all = toList(allImageSrcJson)
        val src = imageSrc ?: ""
        // The index is the first occurrence of src among all sources; if src is absent it is -1,
        // coerced to 0.
        onClickImageListener?.onClickImage(src, all.toTypedArray(), all.indexOf(src).coerceAtLeast(0))
    }

    @JavascriptInterface
    fun onImageChange(imagesJson: String?) = post {
        val images = toList(imagesJson)
        // The size passed equals the length of the list just parsed, and is 0 for null or blank
        // JSON.
        onImageChangeListener?.onImageChange(images, images.size)
    }

    /**
     * Every JavaScript callback goes through here, so listeners are called in the order the page
     * sent them.
     */
    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    private fun toList(json: String?): MutableList<String> {
        val list = mutableListOf<String>()
        // Null or blank input gives an empty list without parsing; optString turns each element
        // into a string.
        if (json.isNullOrBlank()) return list
        val array = JSONArray(json)
        for (i in 0 until array.length()) list.add(array.optString(i))
        return list
    }
}
