/*
 * Wraps the Matisse picker so an Activity or Fragment can pick images, pick a single avatar or
 * take a photo, and get the result back through an AndroidX ActivityResultLauncher. The caller
 * first gets a launcher, either from a registerResultIntentLauncher extension or from
 * SelectorLifecycleObserver. It then passes that launcher to selectImages, selectAvatar or
 * capture. Each of these waits for a storage or camera permission, then builds the Matisse
 * request, which reports back through that launcher. Results with no data Intent are dropped, so
 * callbacks only ever see a non-null Intent.
 */
package com.bv.official.business.helper.common.picture

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bv.official.ui.toast.ToastUtils
import com.bv.official.ui.utils.BVPermission
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.selector.Matisse
import com.galvenia.selector.MatisseProvider
import com.galvenia.selector.MimeType
import com.galvenia.selector.engine.impl.GlideEngine
import com.galvenia.selector.internal.entity.Item
import com.galvenia.selector.utils.ToastInterface
import kotlin.jvm.JvmStatic
import me.jessyan.autosize.utils.AutoSizeUtils

///////////////////////////////////////////////////////////////////////////
// 基于Matisse 获取图片选择器
//////////////////////////////////////////////////////////////////////////
object ImageSelector {

    /**
     * Runs once, on first access to the object, so Matisse's toasts go through the app's
     * ToastUtils before any picker is opened from here.
     */
    init {
        Matisse.setToastInterface(object : ToastInterface {
            override fun showToast(context: Context, msg: String) {
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * 注册意图启动器
     *
     * @param onActivityResult
     */
    @JvmStatic
    fun ComponentActivity.registerResultIntentLauncher(onActivityResult: (Intent) -> Unit = {}): ActivityResultLauncher<Intent> {
        // AndroidX requires this to be called before the activity reaches STARTED. The result code
        // is not checked: any result carrying an Intent is passed on, and a result with null data
        // (for example a cancel with no data) is ignored.
        return registerForActivityResult(StartActivityForResult()) { result ->
            val data: Intent = result.data ?: return@registerForActivityResult
            onActivityResult.invoke(data)
        }
    }

    /**
     * 注册意图启动器
     *
     * @param onActivityResult
     */
    @JvmStatic
    fun Fragment.registerResultIntentLauncher(onActivityResult: (Intent) -> Unit = {}): ActivityResultLauncher<Intent> {
        // Same rule for fragments: register before the fragment is started, usually as a field
        // initializer or in onCreate.
        return registerForActivityResult(StartActivityForResult()) { result ->
            val data: Intent = result.data ?: return@registerForActivityResult
            onActivityResult.invoke(data)
        }
    }

    /**
     * 选择多个图片
     *
     * @param pickerLauncher
     * @param maxSize 最大选中图片个数
     */
    @JvmStatic
    fun selectImages(
        activity: ComponentActivity,
        pickerLauncher: ActivityResultLauncher<Intent>,
        maxSize: Int = 9,
        selectionList: java.util.ArrayList<Item>? = null // 之前已经选中的
    ) {
        // Multi-select keeps image and video types exclusive, and items in selectionList come in
        // already selected.
        showImageSelector(activity, maxSize, true, selectionList, pickerLauncher)
    }

    /**
     * 选择多个图片
     *
     * @param pickerLauncher
     * @param maxSize 最大选中图片个数
     */
    @JvmStatic
    fun selectImages(
        fragment: Fragment,
        pickerLauncher: ActivityResultLauncher<Intent>,
        maxSize: Int = 9,
        selectionList: java.util.ArrayList<Item>? = null // 之前已经选中的
    ) {
        showImageSelector(fragment, maxSize, true, selectionList, pickerLauncher)
    }

    /**
     * 选头像（比较特殊不能用多选）
     *
     * @param pickerLauncher
     */
    @JvmStatic
    fun selectAvatar(
        activity: ComponentActivity,
        pickerLauncher: ActivityResultLauncher<Intent>
    ) {
        // An avatar allows exactly one image, with no earlier selection.
        showImageSelector(activity, 1, false, null, pickerLauncher)
    }

    /**
     * 图片选择器
     *
     * @param data
     * @param maxSize
     * @param mediaTypeExclusive 图片和视频互斥
     * @param selectionList
     * @param pickerLauncher
     */
    private fun showImageSelector(
        data: Any,
        maxSize: Int,
        mediaTypeExclusive: Boolean,
        selectionList: java.util.ArrayList<Item>? = null,
        pickerLauncher: ActivityResultLauncher<Intent>
    ) {
        // The picker is only built inside the permission callback, so nothing opens unless
        // BVPermission invokes it.
        BVPermission.requireStorage {
        getMatisse(data).choose(MimeType.ofImage(), mediaTypeExclusive)
            .countable(true)
            .capture(true)
            .captureStrategy(MatisseProvider.getDefaultCaptureStrategy(requireActivity(data)))
            .maxSelectable(maxSize)
            .gridExpectedSize(AutoSizeUtils.dp2px(BLAndroidUtils.app(), 120))
            .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT) // 禁止横屏
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .originalEnable(true) // 原图
            .maxOriginalSize(Int.MAX_VALUE)
            .autoHideToolbarOnSingleTap(true)
            .forResult(pickerLauncher, selectionList)
        }
    }

    /**
     * data is typed Any, so the host is checked at runtime. A ComponentActivity matches the
     * Activity branch, and any other type throws IllegalArgumentException.
     */
    private fun getMatisse(data: Any): Matisse {
        return if (data is Activity) {
            Matisse.from(data)
        } else if (data is Fragment) {
            Matisse.from(data)
        } else {
            throw  IllegalArgumentException("需要Activity 或 Fragment")
        }
    }

    /**
     * Fragment.requireActivity throws IllegalStateException when the fragment is not attached.
     */
    private fun requireActivity(data: Any): Activity {
        return if (data is Activity) {
            data
        } else if (data is Fragment) {
            data.requireActivity()
        } else {
            throw  IllegalArgumentException("需要Activity 或 Fragment")
        }
    }

    /**
     * 拍照
     */
    @JvmStatic
    fun capture(
        activity: ComponentActivity,
        captureLauncher: ActivityResultLauncher<Intent>
    ) {
        // Capture needs only camera permission, and its result comes back through captureLauncher.
        BVPermission.requireCamera {
            Matisse.from(activity)
                .performCapture(MatisseProvider.getDefaultCaptureStrategy(activity), captureLauncher)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Fragment 获取启动器
    ///////////////////////////////////////////////////////////////////////////
    class SelectorLifecycleObserver constructor(private val registry: ActivityResultRegistry) :
        DefaultLifecycleObserver {
        /**
         * This is set only in onCreate, so the observer must be added to a lifecycle first;
         * calling getLauncher earlier throws UninitializedPropertyAccessException.
         */
        private lateinit var pictureLauncher: ActivityResultLauncher<Intent>
        private var onActivityResult: (Intent) -> Unit = {}
        override fun onCreate(owner: LifecycleOwner) {
            // Registering with a LifecycleOwner lets the registry unregister this launcher when
            // the owner is destroyed.
            pictureLauncher = registry.register(
                "choose_picture",
                owner,
                StartActivityForResult()
            ) { result ->
                val data: Intent = result.data ?: return@register
                // This reads the field when the result arrives, so the callback that runs is the
                // one most recently passed to getLauncher.
                onActivityResult.invoke(data)
            }
        }

        /**
         * 获取启动器，用于启动选择器
         *
         * @param onActivityResult
         * @return
         */
        fun getLauncher(
            onActivityResult: (Intent) -> Unit = {}
        ): ActivityResultLauncher<Intent> {
            // Each call replaces the previous callback, so only the last caller receives results.
            this.onActivityResult = onActivityResult
            return pictureLauncher
        }
    }
}
