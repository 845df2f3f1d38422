package com.bv.official.ui.glide.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Glide decoder that renders an SVG stream into a Bitmap. It is registered after Glide's own
 * decoders, so it is only reached for streams those could not decode.
 */
class SvgDecoder : ResourceDecoder<InputStream, Bitmap> {

    /**
     * Accepts every stream. A stream that is not SVG fails in decode with an IOException, which
     * Glide treats as a decode failure.
     */
    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<Bitmap>? {
        val svg = try {
            SVG.getFromInputStream(source)
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG from stream", e)
        }
        // Intrinsic size is taken from the document width, then the viewBox width, then 0; the
        // height follows the same order.
        val docWidth = svg.documentWidth.takeIf { it > 0 } ?: svg.documentViewBox?.width() ?: 0f
        val docHeight = svg.documentHeight.takeIf { it > 0 } ?: svg.documentViewBox?.height() ?: 0f
        // SIZE_ORIGINAL or a non-positive request uses the intrinsic size: a 24x24 viewBox with
        // SIZE_ORIGINAL gives a 24x24 bitmap.
        val targetWidth = if (width == Target.SIZE_ORIGINAL || width <= 0) docWidth.toInt() else width
        val targetHeight = if (height == Target.SIZE_ORIGINAL || height <= 0) docHeight.toInt() else height
        // An SVG with no intrinsic size, loaded without a requested size, cannot be rendered.
        if (targetWidth <= 0 || targetHeight <= 0) throw IOException("SVG has no size")
        // Width and height are set independently, so the output follows the requested aspect ratio
        // rather than the SVG's.
        svg.setDocumentWidth(targetWidth.toFloat())
        svg.setDocumentHeight(targetHeight.toFloat())
        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        svg.renderToCanvas(Canvas(bitmap))
        return SimpleResource(bitmap)
    }
}
