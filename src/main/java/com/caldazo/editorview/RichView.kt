package com.caldazo.editorview

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ScrollView

import com.caldazo.editorview.listener.OnClickImageListener
import com.caldazo.editorview.listener.OnFocusBlurListener
import com.caldazo.editorview.listener.OnImageChangeListener
import com.caldazo.editorview.listener.OnRichViewReadyListener
import com.caldazo.editorview.listener.OnTextChangeListener
import com.caldazo.editorview.listener.OnTextSelectListener
import com.caldazo.editorview.listener.OnTextStyleChangeListener
import com.caldazo.editorview.utils.RichUtils
import com.caldazo.editorview.utils.dp

import java.lang.ref.WeakReference
import java.util.regex.Pattern

/**
 * 富文本编辑器
 *
 */
open class RichView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : WebView(context, attrs, defStyle), RichMethod {
    /**
     * 页面创建状态
     */
    open var isReady = false

    /**
     * 永远走这个页面
     */
    private val editorUrl = "file:///android_asset/editor/editor.html"

    /**
     * 自定义表情的映射
     */
    internal val emojiMap = hashMapOf<String, Int>()

    /**
     * JS 方法提供
     */
    private val richFunction = RichFunction()

    /**
     * This listener is never handed to richFunction. The wrapper installed in init reads this
     * field on each change, so replacing it later takes effect without re-registering, and null
     * simply drops the event.
     */
    private var onTextChangeListener: OnTextChangeListener? = null
    /**
     * Read only in onPageFinished, so a listener set after the page has finished loading is never
     * called.
     */
    private var onRichViewReadyListener: OnRichViewReadyListener? = null

    /**
     * 获取文本改变回调
     *
     * @return 回调
     */
    fun getOnTextChangeListener() = onTextChangeListener

    /**
     * 设置文本改变
     *
     * @param onTextChangeListener 回调
     */
    fun setOnTextChangeListener(onTextChangeListener: OnTextChangeListener?) {
        this.onTextChangeListener = onTextChangeListener
    }

    /**
     * 获取RichView 渲染完成
     *
     * @return 回调
     */
    fun getOnRichViewReadyListener() = onRichViewReadyListener

    /**
     * 设置RichView 渲染完成
     *
     * @param onRichViewReadyListener 回调
     */
    fun setOnRichViewReadyListener(onRichViewReadyListener: OnRichViewReadyListener?) {
        this.onRichViewReadyListener = onRichViewReadyListener
    }

    private var onTextStyleChangeListener: OnTextStyleChangeListener? = null
    fun getOnTextStyleChangeListener() = onTextStyleChangeListener
    /**
     * Stored for the getter and handed to richFunction. The four setters below follow the same
     * store-and-forward pattern.
     */
    fun setOnTextStyleChangeListener(value: OnTextStyleChangeListener?) {
        onTextStyleChangeListener = value
        richFunction.setOnTextStyleChangeListener(onTextStyleChangeListener)
    }

    private var onTextSelectListener: OnTextSelectListener? = null
    fun getOnTextSelectListener() = onTextSelectListener
    fun setOnTextSelectListener(value: OnTextSelectListener?) {
        onTextSelectListener = value
        richFunction.setOnTextSelectListener(onTextSelectListener)
    }

    private var onFocusBlurListener: OnFocusBlurListener? = null
    fun getOnFocusBlurListener() = onFocusBlurListener
    fun setOnFocusBlurListener(value: OnFocusBlurListener?) {
        onFocusBlurListener = value
        richFunction.setOnFocusBlurListener(onFocusBlurListener)
    }

    private var onClickImageListener: OnClickImageListener? = null
    fun getOnClickImageListener() = onClickImageListener
    fun setOnClickImageListener(value: OnClickImageListener?) {
        onClickImageListener = value
        richFunction.setOnClickImageListener(onClickImageListener)
    }

    private var onImageChangeListener: OnImageChangeListener? = null
    fun getOnImageChangeListener() = onImageChangeListener
    fun setOnImageChangeListener(value: OnImageChangeListener?) {
        onImageChangeListener = value
        richFunction.setOnImageChangeListener(onImageChangeListener)
    }

    /**
     * 默认的延迟时间
     */
    var execIntervalMills = 50L

    /**
     * 设置错误图片
     *
     * @param errorImageUrl 连接
     */
    override fun setErrorImage(errorImageUrl: String) {
        // escapeJs keeps quotes in the URL from ending the single-quoted JavaScript string
        // literal.
        exec("RichEditor.setErrorImage('${escapeJs(errorImageUrl)}');")
    }

    /**
     * 设置表情解析正则
     */
    var emojiTextRegex = "\\[(.*?){1,4}]"

    /**
     * 用于与表情替换，自定义表情替换正则，匹配中的字符将用表情替换
     *
     * @param emojiMap 表情
     */
    override fun setCustomEmojiResourceMap(emojiMap: HashMap<String, Int>) {
        // Replaces the whole mapping, whereas the add methods merge into it. RichWebView reads
        // this map when the page requests an emoji image, so a change affects images requested
        // afterwards.
        this.emojiMap.clear()
        this.emojiMap.putAll(emojiMap)
    }

    /**
     * 增加自定义表情
     *
     * @param emojiMap 表情
     */
    override fun addCustomEmojiResourceMap(emojiMap: HashMap<String, Int>) {
        // putAll overwrites codes that are already mapped and keeps all other entries.
        this.emojiMap.putAll(emojiMap)
    }

    /**
     * 增加自定义表情
     *
     * @param emojiText         自定义表情，如：[哈哈]
     * @param emojiDrawable     自定义表情 ResId
     */
    override fun addCustomEmojiResource(emojiText: String, emojiDrawable: Int) {
        this.emojiMap[emojiText] = emojiDrawable
    }

    /**
     * 设置内间距，左上右由编辑器控制，底边转为外边距
     *
     * @param left 左边
     * @param top 上边
     * @param right 右边
     * @param bottom 底边
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The page receives 0 for the bottom; the bottom value is applied below as the view's
        // bottom margin instead.
        exec("RichEditor.setPadding($left, $top, $right, 0);")

        // 防止出现滚动条被挤占
        if (layoutParams == null) return
        // With no layout params yet, the early return drops the bottom value. Otherwise it passes
        // through dp() and is reassigned, so the view picks up the new margin.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottom.dp()
        layoutParams = params
    }

    /**
     * 文字大小
     */
    var textSizePx: Int = 16
        private set

    /**
     * 设置全局文本大小
     *
     * @param textSizePx 文本大小
     */
    override fun setTextSize(textSizePx: Int) {
        // setHtml also reads the stored size to set emoji image width and height, so call this
        // before setHtml for emoji to match the text.
        this.textSizePx = textSizePx
        exec("RichEditor.setGlobalTextSize($textSizePx);")
    }

    /**
     * 设置文本，将 emoji 转换为编辑器源码
     *
     * @param html Html
     */
    override fun setHtml(html: String) {
        // The trimmed copy is edited, while the matcher scans the untrimmed original; trimming
        // removes no emoji codes, so both yield the same codes.
        var realHtml = html.trim()
        val pattern = Pattern.compile(emojiTextRegex)
        val emojiList = arrayListOf<String>()
        // 匹配表情
        val matcher = pattern.matcher(html)
        // Collects each distinct code once, e.g. "[a] hi [a] [b]" gives [a] and [b]. A single
        // replace per code is enough because String.replace swaps every occurrence.
        while (matcher.find()) {
            matcher.group()?.takeIf {
                !emojiList.contains(it)
            }?.let {
                emojiList.add(it)
            }
        }

        // 匹配到的表情代码
        emojiList.forEach {
            // 将实际代码转换为自己适应的文字代码
            realHtml = realHtml.replace(
                oldValue = it,
                newValue = "<img class=\"img_emoji\" alt=\"$it\" src=\"" +
                        "$EMOJI_SCHEMA://$EMOJI_SCHEMA?$EMOJI_PARAMETER=$it" +
                        "\" style=\"width:${textSizePx}px; height:${textSizePx}px;\">",
                ignoreCase = false
            ).trim()
        }
        exec("RichEditor.setHtml('${escapeJs(realHtml)}');")
    }

    /**
     * 获取 Editor 原始的 Html
     */
    override fun getHtml(): String = html

    /**
     * 获取正文长度，每个表情计为一个字符
     *
     * @return 长度
     */
    @Suppress("DEPRECATION")
    fun getLength(): Int {
        // 清理 Html
        val realHtml = Html.fromHtml(html).toString()
        // Html.fromHtml strips markup, then each regex match collapses to a single '#'. For
        // example, "ab[smile]" becomes "ab#", giving 3.
        return realHtml.replace(emojiTextRegex.toRegex(), "#").length
    }

    /**
     * 加粗
     */
    override fun toggleBold() {
        exec("RichEditor.toggleBold();")
    }

    /**
     * 斜体
     */
    override fun toggleItalic() {
        exec("RichEditor.toggleItalic();")
    }

    /**
     * 下划线
     */
    override fun toggleUnderline() {
        exec("RichEditor.toggleUnderline();")
    }

    /**
     * 下标
     */
    override fun toggleSubscript() {
        exec("RichEditor.toggleSubscript();")
    }

    /**
     * 上标
     */
    override fun toggleSuperscript() {
        exec("RichEditor.toggleSuperscript();")
    }

    /**
     * 删除线
     */
    override fun toggleStrikeThrough() {
        exec("RichEditor.toggleStrikeThrough();")
    }

    /**
     * 删除字符
     */
    override fun delete() {
        exec("RichEditor.delete();")
    }

    /**
     * 插入表情
     *
     * @param emojiSrc     表情连接
     * @param emojiDesc    表情描述，转换代码
     */
    override fun insertEmoji(emojiSrc: String, emojiDesc: String) {
        // Both arguments are escaped because each sits inside its own single-quoted literal.
        exec("RichEditor.insertEmoji('${escapeJs(emojiSrc)}', '${escapeJs(emojiDesc)}');")
    }

    /**
     * 插入表情，会自动拼接对应的表情描述
     *
     * @param emojiText 表情文字
     */
    override fun insertEmoji(emojiText: String) {
        // 拼接表情代码
        val emojiDesc = emojiText

        // 拼接表情链接
        val emojiSrc = "$EMOJI_SCHEMA://$EMOJI_SCHEMA?$EMOJI_PARAMETER=$emojiText"

        insertEmoji(emojiSrc, emojiDesc)
    }

    /**
     * 插入图片
     *
     * @param imageSrc 图片地址
     */
    override fun insertImage(imageSrc: String) {
        exec("RichEditor.insertImage('${escapeJs(imageSrc)}');")
    }

    /**
     * 插入图片
     *
     * @param imageSrc 图片地址
     */
    override fun insertImage(imageSrc: String, width: Int, height: Int) {
        // Width and height go into the script as bare numbers.
        exec("RichEditor.insertImage('${escapeJs(imageSrc)}', $width, $height);")
    }

    /**
     * 失去焦点
     */
    override fun blur() {
        // Android focus is dropped first, then the page is told to blur.
        clearFocus()
        exec("RichEditor.blur();")
    }

    /**
     * 获取焦点
     */
    override fun focus() {
        // Focusability is re-enabled before requestFocus, because requestFocus does nothing on a
        // view that is not focusable.
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        exec("RichEditor.focus();")
    }

    /**
     * 设置 hint
     *
     * @param hint hint
     */
    override fun setHint(hint: String) {
        exec("RichEditor.setHint('${escapeJs(hint)}');")
    }

    /**
     * 设置 hint 颜色
     *
     * @param color hint 颜色
     * @param alpha 透明度，范围：0-1
     */
    override fun setHintTextColor(color: String, alpha: Float) {
        try {
            // parseColor serves only as validation. An unparseable string throws
            // IllegalArgumentException, which is caught below, so nothing is sent and only a log
            // line is written.
            Color.parseColor(color)
            exec("RichEditor.setHintTextColor('$color', $alpha);")
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "setHintTextColor: color：$color illegal")
        }
    }

    /**
     * 行间距
     *
     * @param spaceMultiplier 行间距，如：1.25
     */
    override fun setLineSpacingMultiplier(spaceMultiplier: Float) {
        exec("RichEditor.setLineSpacingMultiplier($spaceMultiplier);")
    }

    /**
     * 设置单词换行
     *
     * @param wordBreak 如 break-all
     */
    override fun setWordBreak(wordBreak: String) {
        exec("RichEditor.setWordBreak('${escapeJs(wordBreak)}');")
    }

    /**
     * 滚动到底部
     * @param useAndroidMethod 使用系统滚动
     */
    @Suppress("DEPRECATION")
    override fun scrollToBottom(useAndroidMethod: Boolean): Boolean = postDelayed({
        // Runs 500 ms later; the return value only says whether postDelayed queued it. On the
        // Android path, contentHeight is in CSS pixels and scale converts it to view pixels, e.g.
        // 1000 × 2.0 gives scrollTo(0, 2000).
        if (useAndroidMethod)
            scrollTo(0, (contentHeight * scale).toInt())
        else
            exec("RichEditor.scrollToBottom();")
    }, 500)

    fun onPageFinished() {
        // isReady is set before the callback is posted, so exec calls made from onReady run at
        // once. Retries already queued come due no later than this callback, so they run before
        // it.
        isReady = true
        postDelayed({
            onRichViewReadyListener?.onReady(this@RichView)
        }, execIntervalMills)
    }

    open fun exec(trigger: String) {
        // Checked again on each retry. If the page never finishes loading, a pending command keeps
        // re-posting every execIntervalMills ms.
        if (isReady) {
            load(trigger)
        } else {
            postDelayed({ exec(trigger) }, execIntervalMills)
        }
    }

    private fun load(trigger: String) {
        // No result callback is given, so nothing returns from the script here; page data comes
        // back only through the android_view interface.
        evaluateJavascript(trigger, null)
    }

    private fun escapeJs(value: String): String {
        val builder = StringBuilder(value.length + 16)
        for (c in value) {
            when {
                // Backslash and both quote kinds get a backslash prefix, e.g. it's becomes it\'s.
                c == '\\' || c == '\'' || c == '"' -> builder.append('\\').append(c)
                c < ' ' || c == '\u2028' || c == '\u2029' || c == '<' || c == '>' ->
                    builder.append("\\u").append(Integer.toHexString(c.code).padStart(4, '0'))
                else -> builder.append(c)
            }
        }
        return builder.toString()
    }

    companion object {
        const val EMOJI_SCHEMA = "emoji"
        const val EMOJI_PARAMETER = "emojiText"
    }

    private var scrollView: ScrollView? = null

    fun adaptScrollView(scrollView: ScrollView) {
        this.scrollView = scrollView
    }

    init {
        // Each new RichView overwrites this shared reference with its own context.
        RichUtils.weakReference = WeakReference(context)

        isFocusable = true
        isFocusableInTouchMode = true

        /* 设置不显示水平垂直滚动条 */
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false

        /* 优化滚动穿透 */
        overScrollMode = OVER_SCROLL_NEVER

        webChromeClient = RichWebClient()
        // This client calls back onPageFinished; without that call isReady never becomes true and
        // every exec keeps retrying.
        webViewClient = RichWebView(this)

        settings.apply {
            javaScriptEnabled = true

            /* 混合模式 */
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // The wrapper updates html before forwarding, so a listener that calls getHtml already
        // sees the new text.
        richFunction.setOnTextChangeListener(object : OnTextChangeListener {
            override fun onTextChanged(html: String) {
                // 更新 Html 原始代码
                this@RichView.html = html

                onTextChangeListener?.onTextChanged(html)
            }
        })

        // Registered before loadUrl because an injected object only appears to JavaScript on the
        // next page load.
        addJavascriptInterface(richFunction, "android_view")
        loadUrl(editorUrl)
    }

    /**
     * Written only by the text-change wrapper in init. getHtml therefore returns the page's last
     * reported content, not what setHtml sent, and it stays empty until the page first reports.
     */
    private var html: String = ""
}
