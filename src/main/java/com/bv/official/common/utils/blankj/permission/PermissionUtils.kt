/*
 * Requests Android runtime permissions and reports the outcome through whichever of three
 * callbacks are set. request first checks every permission against the application. If all are
 * held, or no usable FragmentActivity is on top, it delivers at once. Otherwise it adds a headless
 * PermissionFragment that holds a reference back to this instance and asks only for the missing
 * permissions. The fragment then removes itself and calls deliver with the system's results.
 * deliver merges those results with fresh checks for the permissions that were not asked for, then
 * calls every set callback.
 */
package com.bv.official.common.utils.blankj.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLAndroidUtils

/**
 * 运行时权限请求: PermissionUtils.permission(...).callback(...).request().
 * 在栈顶页面上挂一个无界面的 Fragment 发起请求.
 */
class PermissionUtils private constructor(private val permissions: Array<out String>) {

    interface SimpleCallback {
        fun onGranted()
        fun onDenied()
    }

    interface FullCallback {
        fun onGranted(permissionsGranted: List<String>)
        fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>)
    }

    fun interface SingleCallback {
        fun callback(isAllGranted: Boolean, granted: List<String>, deniedForever: List<String>, denied: List<String>)
    }

    private var simpleCallback: SimpleCallback? = null
    private var fullCallback: FullCallback? = null
    private var singleCallback: SingleCallback? = null

    /**
     * Each setter returns this for chaining. A later setter of the same kind replaces the earlier
     * callback, while callbacks of different kinds all fire.
     */
    fun callback(callback: SimpleCallback) = apply { simpleCallback = callback }

    fun callback(callback: FullCallback) = apply { fullCallback = callback }

    fun callback(callback: SingleCallback) = apply { singleCallback = callback }

    fun request() {
        val app = BLAndroidUtils.app()
        val notGranted = permissions.filter { ContextCompat.checkSelfPermission(app, it) != PackageManager.PERMISSION_GRANTED }
        if (notGranted.isEmpty()) {
            // Empty results make deliver fall back to a fresh check for every permission, so every
            // callback reports success.
            deliver(null, emptyArray(), intArrayOf())
            return
        }
        val activity = BLActivityUtils.getTopActivity() as? FragmentActivity
        // With no top activity, or one that is finishing or has saved its state, the missing
        // permissions are reported as denied without asking. Because no activity is passed,
        // deniedForever is empty on this path.
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            deliver(null, notGranted.toTypedArray(), IntArray(notGranted.size) { PackageManager.PERMISSION_DENIED })
            return
        }
        val fragment = PermissionFragment()
        fragment.request = this
        fragment.toRequest = notGranted.toTypedArray()
        val fm = activity.supportFragmentManager
        try {
            // commitNow attaches the fragment and runs its onCreate immediately. If the manager
            // throws IllegalStateException, the asynchronous commit is used instead.
            fm.beginTransaction().add(fragment, PermissionFragment::class.java.name).commitNow()
        } catch (e: IllegalStateException) {
            fm.beginTransaction().add(fragment, PermissionFragment::class.java.name).commit()
        }
    }

    private fun deliver(activity: Activity?, requested: Array<out String>, results: IntArray) {
        val granted = permissions.filter {
            // Example: for permission(CAMERA, LOCATION) where only CAMERA was asked and denied,
            // granted is [LOCATION] from the fresh check and denied is [CAMERA].
            if (it in requested) results.getOrNull(requested.indexOf(it)) == PackageManager.PERMISSION_GRANTED
            else ContextCompat.checkSelfPermission(BLAndroidUtils.app(), it) == PackageManager.PERMISSION_GRANTED
        }
        val denied = permissions.filter { it !in granted }
        // A denied permission for which the system would show no rationale counts as denied
        // forever. This check needs the activity, so a null activity yields an empty list.
        val deniedForever = denied.filter { activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        val allGranted = denied.isEmpty()
        simpleCallback?.apply { if (allGranted) onGranted() else onDenied() }
        fullCallback?.apply { if (allGranted) onGranted(granted) else onDenied(deniedForever, denied) }
        singleCallback?.callback(allGranted, granted, deniedForever, denied)
    }

    class PermissionFragment : Fragment() {
        var request: PermissionUtils? = null
        var toRequest: Array<String> = emptyArray()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // A fragment the framework recreates through its no-argument constructor has no
            // request set, so it removes itself without asking.
            if (request == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(toRequest, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val activity = activity
            // The activity is read before the fragment is removed. request is then cleared so that
            // a second result for this fragment delivers nothing.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            request?.deliver(activity, permissions, grantResults)
            request = null
        }
    }

    companion object {
        private const val REQUEST_CODE = 0x5e

        @JvmStatic
        fun permission(vararg permissions: String): PermissionUtils = PermissionUtils(permissions)
    }
}
