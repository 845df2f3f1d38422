/*
 * Hosts a web page and exposes this activity to it as the JavaScript object "nativeMethod", so the
 * page can ask the app to log in, go back, share, change the status bar font, pick or shoot a
 * photo, or open a ranking screen. Results go back to the page by loading javascript: URLs that
 * call window functions. A photo travels from camera or album through pickerLauncher, then a crop
 * through cropLauncher, and finally reaches appGetPhotoCallBack as a Base64 JPEG data URI. The
 * isSharing flag links appShare to onResume, and a login-success event passes the user id to the
 * page.
 */
package com.bv.official.business.global.activity.web.banner

import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bv.official.business.api.bean.evaluate.EvaluateAreaBean
import com.bv.official.business.api.bean.evaluate.EvaluatePeriodBean
import com.bv.official.business.api.bean.evaluate.EvaluationFilterBean
import com.bv.official.business.event.RxEvent
import com.bv.official.business.global.activity.web.AndroidBug5497Workaround
import com.bv.official.business.global.activity.web.WebActivity
import com.bv.official.business.global.activity.web.banner.bean.H5EvaluationRank
import com.bv.official.business.global.activity.web.banner.bean.H5ShareBean
import com.bv.official.business.helper.common.ShareHelper
import com.bv.official.business.helper.common.picture.ImageSelector
import com.bv.official.business.helper.login.UserHelper
import com.bv.official.business.navigation.NavHelper
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.ImageUtils
import com.bv.official.common.utils.blankj.KeyBoardUtils
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.common.utils.BLUriUtils
import com.galvenia.crop.CropHelper
import com.galvenia.lib_router.SimpleRouterClassRegister
import com.galvenia.selector.Matisse
import com.galvenia.spush.core.utils.fromJson
import com.yalantis.ucrop.UCrop
import io.reactivex.rxjava3.core.Observable

/**
 * @description: Banner跳转
 */
@SimpleRouterClassRegister(key = "BUSINESS_BANNER_WEB_ACTIVITY", type = 0)
class BannerWebActivity : WebActivity() {

    /**
     * These values are matched against the "type" field parsed in appStatusBarColor, and any value
     * other than 1 falls through to black.
     */
    companion object {

        //状态栏字体白色
        const val STATUS_BAR_FONT_WHITE = 1

        //状态栏字体黑色
        const val STATUS_BAR_FONT_BLACK = 2
    }

    /**
     * 是否显示顶部
     */
    private var isShowToolbar: Boolean = true

    /**
     * 是否正在分享
     */
    private var isSharing = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this, true)
    }

    override fun initView() {
        super.initView()
        // Every @JavascriptInterface method below becomes callable from the page on this object.
        // Such calls arrive off the UI thread, which is why methods that touch the WebView or the
        // UI wrap their work in runOnUiThread.
        webView.addJavascriptInterface(this, "nativeMethod")
        // Appends to the existing user agent so the page's user-agent checks can see
        // ";brokersview".
        webView.settings.userAgentString += ";brokersview"
        // Reads isShowToolbar as it is at this point; changing the field later does not update the
        // toolbar.
        binding.toolbar.visibility = if (isShowToolbar) View.VISIBLE else View.GONE
        // The event registered here is handled in onReceiveRxEvent.
        addReceiveEventTag("EVENT_LOGIN_RESULT_SUCCESS")

        //内容区高度变化时，调整WebView高度使其与标题栏正好填满内容区
        val contentView = findViewById<View>(android.R.id.content)
        // Both branches resize the WebView to content height minus toolbar height. With content
        // 1800, toolbar 150 and web 1700, the total is 1850, so the web height becomes 1650. With
        // web 1500 the total is 1650, so 150 is added and it again becomes 1650. The equal case
        // does nothing, so no further layout pass is triggered.
        contentView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val contentHeight = contentView.measuredHeight
            val webHeight = webView.measuredHeight
            val totalHeight = webHeight + binding.toolbar.measuredHeight
            when {
                totalHeight > contentHeight -> {
                    val lp = webView.layoutParams
                    lp.height =
                        webView.measuredHeight - (totalHeight - contentHeight)
                    webView.layoutParams = lp
                }
                totalHeight < contentHeight -> {
                    val lp = webView.layoutParams
                    lp.height =
                        webView.measuredHeight + (contentHeight - totalHeight)
                    webView.layoutParams = lp
                }
                else -> {
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The listener receives the keyboard height: above zero means the keyboard is shown, and
        // zero means it is hidden.
        KeyBoardUtils.registerSoftInputChangedListener(this) {
            runOnUiThread {
                if (it > 0) {
                    webView.loadUrl("javascript:window.h5keyboardUp()")
                } else {
                    webView.loadUrl("javascript:window.h5keyboardDown()")
                }
            }
        }
    }

    override fun initIntentData(intent: Intent, bundle: Bundle, isNewIntent: Boolean) {
        super.initIntentData(intent, bundle, isNewIntent)
        // When the extra is absent, the current value (true) is kept.
        isShowToolbar = intent.getBooleanExtra("KEY_BOOLEAN", isShowToolbar)
    }

    override fun onResume() {
        super.onResume()
        // The page is told true once the activity regains the foreground after a share, whatever
        // the share outcome. The flag is then cleared so each share is reported once.
        if (isSharing) {
            webView.loadUrl("javascript:window.shareStatusCallBack(true)")
            isSharing = false
        }
    }

    /**
     * 去登录
     * @param type 未使用
     */
    @JavascriptInterface
    fun appGoToLogin(type: Int) {
        // The type argument is ignored, so this overload behaves the same as the no-argument one.
        NavHelper.jumpLoginActivity()
    }

    /**
     * 去登录
     */
    @JavascriptInterface
    fun appGoToLogin() {
        NavHelper.jumpLoginActivity()
    }

    /**
     * 返回
     */
    @JavascriptInterface
    fun appGoBack() {
        // Steps back through the WebView's history first, and closes the activity only when there
        // is no page to go back to.
        runOnUiThread {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * 分享
     */
    @JavascriptInterface
    fun appShare(jsonStr: String?) {
        // Null or empty input returns silently, and the page then gets no share callback.
        if (jsonStr.isNullOrEmpty()) {
            return
        }
        val shareBean = BLJsonUtils.fromJson(jsonStr, H5ShareBean::class.java)
        runOnUiThread {
            // Shares the title and URL joined by two spaces. isSharing is set after the share call
            // so that the following onResume reports it.
            ShareHelper.shareWeb("${shareBean.title}  ${shareBean.url}")
            isSharing = true
        }
    }

    /**
     * 设置密码
     */
    @JavascriptInterface
    fun appSetPassword() {
        NavHelper.jumpForgetPsdActivity()
    }

    /**
     * 修改状态栏颜色
     * @param json 1：白色，其他：黑色
     */
    @JavascriptInterface
    fun appStatusBarColor(json: String?) {
        runOnUiThread {
            // Reads the "type" key of the JSON. Integer.parseInt requires that value to be a
            // decimal integer string.
            val colorCode = BLJsonUtils.getValuefromJson(json, "type")
            when (Integer.parseInt(colorCode)) {
                STATUS_BAR_FONT_WHITE -> {
                    // A non-dark font means white status bar text, matching STATUS_BAR_FONT_WHITE.
                    ImmersionBar.with(this).statusBarDarkFont(false).init()
                }
                else -> {
                    ImmersionBar.with(this).statusBarDarkFont(true).init()
                }
            }
        }
    }

    /** 打开相机 */
    @JavascriptInterface
    fun appOpenCamera() {
        runOnUiThread {
            ImageSelector.capture(this, pickerLauncher)
        }
    }

    /** 打开相册 */
    @JavascriptInterface
    fun appOpenAlbum() {
        // The selection is limited to one image, and the result arrives in pickerLauncher.
        ImageSelector.selectImages(this, pickerLauncher, 1)
    }

    /**
     * 跳转排行
     * @param json
     */
    @JavascriptInterface
    fun checkBreakerList(json: String) {
        // The area and areaStr fields fill the area bean, month and year fill the period bean, and
        // type selects the ranking passed to NavHelper.
        val evaluationRank = json.fromJson(H5EvaluationRank::class.java)
        val filterBean =
            EvaluationFilterBean(
                EvaluateAreaBean(evaluationRank.area, evaluationRank.areaStr),
                EvaluatePeriodBean(evaluationRank.month, evaluationRank.year)
            )
        NavHelper.jumpEvaluationRankingActivity(evaluationRank.type, filterBean)
    }

    /** 拍照/相册 */
    private val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Cancelling the picker gives null data, and the page receives no photo callback.
            if (data == null) {
                return@registerForActivityResult
            }
            // Only the first selected result is cropped.
            val imageinfo = Matisse.obtainAllResult(data).results.first()
            val uri =
                CropHelper.cropTempUri(this, System.currentTimeMillis().toString())
            // The crop writes to uri, and its result is delivered to cropLauncher.
            ImageUtils.openCrop("", imageinfo.uri, uri, cropLauncher)
        }

    /** 裁剪 */
    private val cropLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (data == null) {
                return@registerForActivityResult
            }
            // The decoding and encoding run on the schedulers chosen by schedulerTransformer, and
            // the subscription is bound to this activity's lifecycle. If UCrop returns no output
            // URI, nothing is emitted and the page is never called back.
            Observable.create<String> {
                val resultUri = UCrop.getOutput(data)
                if (resultUri != null) {
                    val file = BLImageUtils.getBitmap(BLUriUtils.uri2File(resultUri))
                    // Compresses as JPEG at quality 100. NO_WRAP keeps the Base64 text on one
                    // line, because a line break would split the double-quoted JavaScript string
                    // built below.
                    val bytes = BLImageUtils.bitmap2Bytes(file, Bitmap.CompressFormat.JPEG, 100)
                    it.onNext(
                        "data:image/jpeg;base64,${
                            Base64.encodeToString(
                                bytes,
                                Base64.NO_WRAP
                            )
                        }"
                    )
                    it.onComplete()
                }
            }.compose(RxUtils.schedulerTransformer()).to(RxUtils.bindLifecycle(this))
                .subscribe {
                    // The data URI is placed inside double quotes, and the Base64 alphabet
                    // contains no quote characters.
                    webView.loadUrl("javascript:window.appGetPhotoCallBack(\"$it\")")
                }
        }

    override fun onReceiveRxEvent(rxEvent: RxEvent, rxEventTag: String) {
        when (rxEventTag) {
            "EVENT_LOGIN_RESULT_SUCCESS" ->
                BLThreadUtils.runOnUiThreadDelayed({
                    // Runs 200 ms later on the UI thread. The uid is inserted unquoted, so the
                    // page receives it as a literal JavaScript expression.
                    webView.loadUrl("javascript:window.appLoginData(${UserHelper.uid})")
                }, 200)
        }
    }
}
