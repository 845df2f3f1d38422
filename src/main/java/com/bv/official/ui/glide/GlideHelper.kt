/*
 * Loads images into ImageViews through Glide and renders views into bitmaps. Each loader first
 * drops the request if its context is an Activity that is finishing or destroyed. It then takes
 * its defaults from the shared globalConfig, which is read again at every call. Avatar models
 * ending in ".svg" go to a PictureDrawable request that depends on the SVG decoder registered in
 * GlideOkHttpModule, and other models go through GlideApp. The Into-named functions wrap the
 * extension functions for callers that pass the view as an argument.
 */
package com.bv.official.ui.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bv.official.ui.R
import com.bv.official.ui.glide.svg.SvgSoftwareLayerSetter
import com.bv.official.ui.utils.DrawableUtils
import jp.wasabeef.glide.transformations.BlurTransformation

object GlideHelper {

    /**
     * Mutable and read at each call, so replacing it changes the error and placeholder drawables
     * of every later load but not of requests already started.
     */
    var globalConfig = GlideConfig.DEFAULT_CONFIG

    @JvmStatic
    fun loadImage() {
    }

    @JvmStatic
    fun ImageView.loadAvatar(context: Context, model: Any) {
        if (isDestroyed(context)) {
            return
        }
        // The test runs on the model's string form with exact case, so "a.SVG" or a URL with text
        // after the extension takes the bitmap path below.
        if (model.toString().endsWith(".svg")) {
            loadSvgAvatar(context, model)
            return
        }

        GlideApp.with(context)
            .load(model)
            .error(globalConfig.defaultAvatarError)
            .placeholder(globalConfig.defaultAvatarHolder)
            .into(this)
    }

    private fun ImageView.loadSvgAvatar(context: Context, model: Any) {
        Glide.with(context)
            .`as`(
                PictureDrawable::class.java
            )
            .listener(SvgSoftwareLayerSetter())
            .error(globalConfig.defaultAvatarError)
            .placeholder(globalConfig.defaultAvatarHolder)
            .load(model)
            .into(this)
    }

    @JvmStatic
    fun ImageView.loadImage(
        context: Context,
        model: Any?,
        cropOrFit: Boolean = true,
        placeholder: Int? = null,
        error: Int? = placeholder,
    ) {
        if (isDestroyed(context)) {
            return
        }
        // A null or empty model never reaches the network; the error drawable loads as the image
        // instead, then the placeholder, then the layer placeholder. For example, with placeholder
        // = 5 and error left at its default, error is also 5 and resource 5 is loaded.
        val targetModel = if (null == model || (model is String && model.isEmpty())) {
            (error ?: placeholder) ?: R.drawable.ui_layer_broker_placeholder
        } else {
            model
        }

        GlideApp.with(context)
            .load(targetModel)
            .let {
                // true crops the image to fill the view, and false scales the whole image to fit
                // inside it.
                if (cropOrFit) it.centerCrop() else it.fitCenter()
            }
            .error(error ?: globalConfig.defaultHolder4_3)
            .placeholder(placeholder ?: globalConfig.defaultHolder4_3)
            .into(this)
    }

    @JvmStatic
    fun ImageView.loadImageBlur(context: Context, model: Any?) {
        // Default blur uses radius 10 and sampling 20.
        loadImageBlur(context, model, 10, 20)
    }

    @JvmStatic
    fun ImageView.loadImageBlur(
        context: Context,
        model: Any?,
        radius: Int,
        sampling: Int,
    ) {
        if (isDestroyed(context)) {
            return
        }
        GlideApp.with(context)
            .load(model ?: return)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(radius, sampling)))
            .into(this)
    }

    // The same loaders called with the view as first argument: GlideHelper.loadImage(view, ...).
    @JvmStatic
    @JvmName("loadAvatarInto")
    fun loadAvatar(imageView: ImageView, context: Context, model: Any) = imageView.loadAvatar(context, model)

    @JvmStatic
    @JvmName("loadImageInto")
    fun loadImage(
        imageView: ImageView,
        context: Context,
        imgUrl: Any?,
        cropOrFit: Boolean = true,
        placeholder: Int? = null,
        error: Int? = placeholder,
    ) = imageView.loadImage(context, imgUrl, cropOrFit, placeholder, error)

    @JvmStatic
    @JvmName("loadImageBlurInto")
    fun loadImageBlur(imageView: ImageView, context: Context, model: Any?) = imageView.loadImageBlur(context, model)

    @JvmStatic
    @JvmName("loadImageBlurInto")
    fun loadImageBlur(imageView: ImageView, context: Context, model: Any?, radius: Int, sampling: Int) =
        imageView.loadImageBlur(context, model, radius, sampling)

    /**
     * Only Activity contexts are checked, so an application or service context always counts as
     * alive.
     */
    private fun isDestroyed(context: Context): Boolean {
        return (context is Activity) && (context.isDestroyed || context.isFinishing)
    }

    @JvmStatic
    fun createBitmapFromView(view: View, scale: Float = 1f): Bitmap? {
        // An ImageView that already holds a BitmapDrawable returns that drawable's bitmap
        // directly, ignoring scale and the white background.
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable != null && drawable is BitmapDrawable) {
                return (drawable as BitmapDrawable).bitmap
            }
        }

        view.clearFocus()
        // The size follows the scale, so a 200 by 100 view at scale 0.5 yields a 100 by 50 bitmap.
        // A null result skips drawing and is returned as is.
        val bitmap = DrawableUtils.createBitmapSafely(
            (view.width * scale).toInt(),
            (view.height * scale).toInt(),
            Bitmap.Config.ARGB_8888,
            1,
        )
        if (bitmap != null) {
            val canvas = Canvas()
            canvas.setBitmap(bitmap)
            canvas.save()
            canvas.drawColor(Color.WHITE)
            // Scaling after the white fill makes the view's full drawing fit the smaller or larger
            // bitmap, while the fill still covers every pixel.
            canvas.scale(scale, scale)
            view.draw(canvas)
            canvas.restore()
            // Detaches the bitmap so the canvas no longer draws into it.
            canvas.setBitmap(null)
        }
        return bitmap
    }
}
