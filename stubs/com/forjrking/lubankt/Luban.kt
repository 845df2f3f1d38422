// Stand-in for KLuban (com.forjrking.lubankt).
package com.forjrking.lubankt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/** Compresses an image file on a background thread and reports the result on the main thread. */
class Luban private constructor(private val owner: LifecycleOwner) {
    private var source: String? = null
    private var outputDir: String? = null
    private var concurrent = false
    private var downSample = true
    private var quality = 80
    private var format = Bitmap.CompressFormat.JPEG
    private val result = CompressResult()

    fun load(path: String?) = apply { source = path }
    fun setOutPutDir(dir: String?) = apply { outputDir = dir }
    fun concurrent(concurrent: Boolean) = apply { this.concurrent = concurrent }
    fun useDownSample(downSample: Boolean) = apply { this.downSample = downSample }
    fun quality(quality: Int) = apply { this.quality = quality }
    fun format(format: Bitmap.CompressFormat) = apply { this.format = format }
    fun compressObserver(block: CompressResult.() -> Unit) = apply { result.block() }

    fun launch() {
        val path = source
        (if (concurrent) parallel else serial).execute {
            val outcome = runCatching { compress(File(path ?: throw IllegalArgumentException("no source"))) }
            main.post {
                if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@post
                outcome.onSuccess { result.onSuccess(it) }.onFailure { result.onError(it, path) }
            }
        }
    }

    private fun compress(file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sample = 1
        if (downSample) {
            // Halves the size until the longer side is at most 1280px.
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1280) sample *= 2
        }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalStateException("cannot decode ${file.absolutePath}")
        val dir = File(outputDir ?: file.parent ?: ".").apply { mkdirs() }
        val ext = if (format == Bitmap.CompressFormat.PNG) "png" else if (format == Bitmap.CompressFormat.JPEG) "jpg" else "webp"
        val out = File(dir, "${System.currentTimeMillis()}_${file.nameWithoutExtension}.$ext")
        FileOutputStream(out).use { bitmap.compress(format, quality, it) }
        bitmap.recycle()
        return out
    }

    class CompressResult {
        internal var onSuccess: (File) -> Unit = {}
        internal var onError: (Throwable, String?) -> Unit = { _, _ -> }
        fun setOnSuccess(block: (File) -> Unit) { onSuccess = block }
        fun setOnError(block: (Throwable, String?) -> Unit) { onError = block }
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())
        private val serial = Executors.newSingleThreadExecutor()
        private val parallel = Executors.newCachedThreadPool()

        fun with(activity: FragmentActivity) = Luban(activity)
    }
}
