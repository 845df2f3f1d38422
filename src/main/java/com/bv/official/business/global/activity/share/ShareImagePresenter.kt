/*
 * Backs the share-image screen: it decodes the image named in the launching intent, builds a QR
 * code for the download URL, and renders the view's content area to a bitmap to save or share. The
 * activity must call v2pParseIntent before v2pGetBitmap, because decoding happens only there.
 * Saving and sharing run on the CPU pool and post loading, toast and hide calls back to the UI
 * thread. Saving goes through save2Album, which writes a DCIM file below Android Q and a
 * MediaStore entry from Q on, while sharing writes one PNG into the share directory and reuses it
 * on later taps.
 */
package com.bv.official.business.global.activity.share

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.bv.official.business.R
import com.bv.official.business.base.mvp.ImplBasePresenter
import com.bv.official.business.constant.BVPathConstant
import com.bv.official.business.constant.ConfigureConstant
import com.bv.official.business.helper.common.ShareHelper
import com.bv.official.common.utils.QRCodeUtil
import com.bv.official.common.utils.blankj.permission.PermissionUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.common.utils.BLTimeUtils
import com.galvenia.common.utils.BLUriUtils
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.File
import java.io.IOException
import java.io.OutputStream

class ShareImagePresenter : ImplBasePresenter<ShareImageContract.View>(), ShareImageContract.Presenter {

    private val model = ShareImageModel()

    private var contentImagePath: String? = null
    /**
     * Decoded once in v2pParseIntent and stays null if the intent carried no image path.
     */
    private var bitmap: Bitmap? = null
    /**
     * Cached PNG for sharing, created on the first share and reused while the file still exists,
     * so later shares skip rendering the view again.
     */
    private var shareFile: File? = null

    /**
     * Display name for the album copy, taken from the intent; when null, save2Album makes one from
     * the current time.
     */
    var saveFileName: String? = null

    override fun v2pParseIntent(intent: Intent) {
        contentImagePath = intent.getStringExtra("KEY_STRING")
        saveFileName = intent.getStringExtra("KEY_STRING_SECOND")

        // Without a path nothing is decoded, so bitmap keeps its previous value, which is null on
        // first use.
        contentImagePath?.let {
            bitmap = BLImageUtils.getBitmap(it)

        }
    }

    override fun v2pGetBitmap(): Bitmap? {
        return bitmap
    }

    override fun v2pSave2Album() {
        // Rendering and file writing happen off the main thread, and every view call that shows or
        // hides loading is posted back with runOnUiThread.
        BLThreadUtils.getCpuPool().execute {
            BLThreadUtils.runOnUiThread {
                getRequireView().p2vShowLoading()
            }
            // Captures what the content view currently shows, not the decoded source image, so the
            // saved picture matches the screen.
            val bitmap = BLImageUtils.view2Bitmap(getRequireView().p2vGetContentView())
            if (bitmap == null) {
                showToast(BLResUtils.getString(R.string.common_photo_failed))
            } else {
                // Below Q a public DCIM file needs the storage write permission, so the save waits
                // for the permission result; a denial ends with the failure toast.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                val saved = save2Album(bitmap, Bitmap.CompressFormat.PNG, saveFileName)
                                // save2Album returns null when writing fails, which selects the
                                // failure message instead of the success one.
                                showToast(BLResUtils.getString(if (saved != null) R.string.business_share_image_save_success else R.string.common_photo_failed))
                                BLThreadUtils.runOnUiThread {
                                    getRequireView().p2vHideLoading()
                                }
                            }

                            override fun onDenied() {
                                showToast(BLResUtils.getString(R.string.common_photo_failed))
                                BLThreadUtils.runOnUiThread {
                                    getRequireView().p2vHideLoading()
                                }
                            }
                        })
                        .request()
                } else {
                    //安卓Q无需访问权限保存到本地相册
                    val saved = save2Album(bitmap, Bitmap.CompressFormat.PNG, saveFileName)
                    showToast(BLResUtils.getString(if (saved != null) R.string.business_share_image_save_success else R.string.common_photo_failed))
                    BLThreadUtils.runOnUiThread {
                        getRequireView().p2vHideLoading()
                    }
                }
            }
        }
    }


    /**
     * Callers run on the CPU pool, so the toast is posted to the UI thread.
     */
    fun showToast(msg: String) {
        BLThreadUtils.runOnUiThread {
            getView().p2vShowToast(msg)
        }
    }

    override fun v2pShareImage() {
        BLThreadUtils.getCpuPool().execute {
            // A share file that still exists is sent as it is, without rendering the view again.
            if (shareFile != null && shareFile!!.exists()) {
                ShareHelper.shareImage(shareFile!!.absolutePath)
            } else {
                // The name is fixed on the first share, e.g. 1234.png for a getNowMills() of 1234;
                // if that file is deleted later, the same path is written again.
                if (shareFile == null) {
                    shareFile = File(BVPathConstant.getShareDir(), BLTimeUtils.getNowMills().toString() + ".png")
                }

                BLImageUtils.save(
                    BLImageUtils.view2Bitmap(getRequireView().p2vGetContentView()),
                    shareFile,
                    Bitmap.CompressFormat.PNG
                )
                ShareHelper.shareImage(shareFile!!.absolutePath)
            }
        }

    }

    /**
     * Built fresh on each call: the download URL is encoded at 73 dp converted to pixels for this
     * device, with the logo drawable passed to QRCodeUtil.
     */
    override fun v2pGetQRCodeBitmap(): Bitmap {
        val url = ConfigureConstant.DOWNLOAD
        val logoBitmap = BLImageUtils.getBitmap(R.drawable.business_icon_share_image_logo)

        val bitmap = QRCodeUtil.createQRCodeBitmap(
            url,
            AutoSizeUtils.dp2px(BLAndroidUtils.app(), 73),
            logoBitmap
        )
        return bitmap
    }


    /**
     * Writes src to the device album and returns the resulting File, or null when the file or
     * MediaStore entry cannot be created.
     */
    fun save2Album(
        src: Bitmap, format: Bitmap.CompressFormat, saveFileName: String?
    ): File? {
        // Shadows the parameter so a generated name can be assigned.
        var saveFileName = saveFileName
        if (saveFileName == null) {
            val fileType: String
            when (format) {
                Bitmap.CompressFormat.JPEG -> fileType = "JPG"
                else -> fileType = format.name
            }
            // Generated names look like <millis>_100.PNG, or <millis>_100.JPG for JPEG, since any
            // other format uses its enum name as the extension.
            saveFileName = System.currentTimeMillis().toString() + "_" + 100 + "." + fileType
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val dirPath: String =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
            // Lands in DCIM/<packageName>/<name>; the scan afterwards makes the gallery list the
            // new file.
            val file = File(dirPath, BLAndroidUtils.app().packageName + "/" + saveFileName)
            if (!BLImageUtils.save(src, file, format, 100, false)) {
                return null
            }
            BLFileUtils.notifySystemToScan(file)
            return file
        } else {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, saveFileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            val insertUri: Uri
            // Targets the external images collection when shared storage is mounted, and the
            // internal one otherwise.
            insertUri = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else {
                MediaStore.Images.Media.INTERNAL_CONTENT_URI
            }
            // RELATIVE_PATH places the entry under DCIM/<packageName>, the same folder the pre-Q
            // branch writes to.
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + "/" + BLAndroidUtils.app().packageName
            )
            // A refused insert means no entry exists to write into, so the method returns null at
            // once.
            val uri = BLAndroidUtils.app().contentResolver.insert(insertUri, values)
                ?: return null
            var os: OutputStream? = null
            var file: File? = null
            // Any exception while opening, compressing or resolving the file leaves file null,
            // which the caller reports as a failed save; the stream is closed in either case.
            try {
                os = BLAndroidUtils.app().contentResolver.openOutputStream(uri)
                src.compress(format, 100, os)
                file = BLUriUtils.uri2File(uri)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    os?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return file
        }
    }




}
