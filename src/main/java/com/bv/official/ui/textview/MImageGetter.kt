/*
 * Supplies images for HTML text through Html.ImageGetter. getDrawable returns an empty
 * LevelListDrawable at once and starts a Glide load. When the load succeeds, the loaded image is
 * added to that same drawable on the UI thread, and the text is assigned again so the span is
 * measured once more. A failed load leaves the drawable empty.
 */
package com.bv.official.ui.textview

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galvenia.common.utils.BLThreadUtils

class MImageGetter(var container: TextView, var c: Context) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        // Until the load finishes, this holder has no image at its current level, so it draws
        // nothing.
        val drawable = LevelListDrawable()
        Glide.with(c)
            .load(source)
            .addListener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its normal failure handling;
                    // nothing is shown for the image.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        // This runs on a loader thread, so the drawable and view change on the UI
                        // thread.
                        BLThreadUtils.runOnUiThread {
                            drawable.addLevel(1, 1, resource)
                            // Image spans size themselves from the drawable's bounds, so the
                            // image's intrinsic size, for example 120 by 80, becomes the space it
                            // occupies.
                            drawable.setBounds(0, 0, resource.intrinsicWidth, resource.intrinsicHeight)
                            // Switching to level 1 selects the image added just above.
                            drawable.level = 1
                            container.invalidate()
                            // Setting the same text again forces a new layout, so the line grows
                            // to the image's new bounds.
                            container.text = container.text
                        }
                    }
                    // Returning false still delivers the resource to the target that submit
                    // created.
                    return false
                }
            }).submit()
        return drawable
    }
}
