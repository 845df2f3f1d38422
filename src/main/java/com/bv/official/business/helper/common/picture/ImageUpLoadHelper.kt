/*
 * Uploads a batch of local images, one request per image, and reports the results through
 * OnTipListener. uploadPicture posts one delayed message to a main-looper Handler as a timeout for
 * the whole batch. It then subscribes to uploadSingleImage for each card and sets each card's url
 * from the server reply. A shared counter tallies finished requests; when it reaches the batch
 * size, the timeout is removed and onComplete gets the cards. If the timeout fires first, the
 * handler disposes every subscription in disposableList and calls onError.
 */
package com.bv.official.business.helper.common.picture

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.FragmentActivity
import autodispose2.ObservableSubscribeProxy
import com.bv.official.business.R
import com.bv.official.business.api.ApiEnvManager
import com.bv.official.business.api.ApiManager
import com.bv.official.business.api.bean.common.CommonMediaCard
import com.bv.official.business.api.response.RxResponse
import com.bv.official.common.rxjava.util.RxUtils
import com.bv.official.common.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.utils.BLResUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object ImageUpLoadHelper {

    /**
     * Counts requests of the current batch that reached onComplete; it is reset to 0 by each
     * uploadPicture call and compared with the batch size.
     */
    private val uploadIndex = AtomicInteger()
    private const val WHAT_UPLOAD = 1000

    /**
     * 15,000 ms for the whole batch, not per image, since each uploadPicture call posts one
     * message.
     */
    private const val UPLOAD_TIMEOUT = 15 * 1000L
    /**
     * Subscriptions of the current batch, kept so the timeout handler can dispose them; null until
     * the first non-empty batch, then replaced by a new set on each call.
     */
    private var disposableList: MutableSet<Disposable>? = null

    // Fires when the whole upload batch has not finished in time: cancels all requests and reports a timeout
    private val handle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                WHAT_UPLOAD -> {
                    // The listener travels in msg.obj, so the timeout reaches the caller of the
                    // batch that posted it.
                    val onTipListener = msg.obj as OnTipListener?
                    disposableList?.let {
                        for (disposable in it) {
                            disposable.dispose()
                        }
                    }
                    onTipListener?.onError(
                        BLResUtils.getString(R.string.common_net_timeout)
                    )
                }
                else -> {
                }
            }
        }
    }

    interface OnTipListener {
        fun onStart()
        fun onComplete(completeTasks: List<CommonMediaCard>)
        fun onError(msg: String)
    }


    @JvmStatic
    fun uploadPicture(
        fragmentActivity: FragmentActivity,
        imageList: List<CommonMediaCard>,
        watermark: Boolean = false,
        onTipListener: OnTipListener? = null
    ) {
        // An empty list completes at once with an empty result; onStart is not called and no
        // timeout is posted.
        if (imageList.isEmpty()) {
            onTipListener?.onComplete(listOf())
            return
        }
        uploadIndex.set(0)
        onTipListener?.onStart()

        val size = imageList.size

        val completeTasks = arrayListOf<CommonMediaCard>()
        disposableList = mutableSetOf()

        // The timeout is posted before any request is subscribed, so it covers the whole batch.
        val message = Message.obtain()
        message.what = WHAT_UPLOAD
        message.obj = onTipListener
        handle.sendMessageDelayed(message, UPLOAD_TIMEOUT)
        for (imageData in imageList) {
            uploadSingleImage(fragmentActivity,
                imageData).subscribe(object : Observer<RxResponse<List<String>>> {
                override fun onSubscribe(d: Disposable) {
                    disposableList?.add(d)
                }

                override fun onNext(t: RxResponse<List<String>>) {
                    val onSuccess = t.bodyMessage
                    var string = onSuccess ?: ""
                    // A blank or literal "null" body becomes "[]", so Gson parses an empty list; a
                    // body of ["a/b.jpg"] gives url = imageDownloadHost + "a/b.jpg".
                    if (!onSuccess.isNullOrBlank()) {
                        val lowerCase = onSuccess.lowercase(Locale.ROOT)
                        if (lowerCase == "null") {
                            string = "[]"
                        }
                    } else {
                        string = "[]"
                    }
                    val listType = object : TypeToken<List<String>>() {}.type
                    val data =
                        BvGsonParse.GSON.fromJson<List<String>>(string, listType)
                    val url = ApiEnvManager.getCurrentEnvData().imageDownloadHost +
                            data.firstOrNull()
                    // The caller's card is changed in place, so completeTasks holds the same
                    // objects as imageList.
                    imageData.url = url
                    completeTasks.add(imageData)
                }

                override fun onComplete() {
                    // With three images, the third onComplete makes the counter 3 and ends the
                    // batch; removing the timeout first keeps it from firing after success.
                    if (uploadIndex.incrementAndGet() == size) {
                        handle.removeMessages(WHAT_UPLOAD)
                        disposableList?.clear()
                        onTipListener?.onComplete(completeTasks)
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
        }
    }


    /**
     * Sends the file as one multipart part named "file", switches schedulers through
     * RxUtils.schedulerTransformer and binds the stream to the activity, returning an AutoDispose
     * proxy for the caller to subscribe.
     */
    private fun uploadSingleImage(
        fragmentActivity: FragmentActivity,
        mediaCard: CommonMediaCard
    ): ObservableSubscribeProxy<RxResponse<List<String>>> {
        val files: MutableList<MultipartBody.Part> = ArrayList()
        val requestFile: RequestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), File(mediaCard.filePath))
        files.add(
            MultipartBody.Part.createFormData(
                "file",
                mediaCard.fileName,
                requestFile
            )
        )

        return ApiManager.uploadApi.uploadFiles(files)
            .compose(RxUtils.schedulerTransformer())
            .to(RxUtils.bindLifecycle(fragmentActivity))
    }


}
