/*
 * Holds Kotlin extension helpers, exposed to Java as UiUtilsKt. They convert dp and sp to pixels
 * through AutoSizeUtils with the application context, look up resources through a view, tint
 * images, and check whether a dialog may be shown. Other helpers find a view's activity, measure
 * text widths, size compound drawables, toggle view-holder visibility and render HTML with images.
 */
@file:JvmName("UiUtilsKt")

package com.bv.official.ui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bv.official.ui.textview.MImageGetter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvenia.common.utils.BLAndroidUtils

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Converts with the application context, not a view's context; the Int overloads convert to Float
 * first and give the same result.
 */
val Float.dpi: Int
    get() = AutoSizeUtils.dp2px(BLAndroidUtils.app(), this@dpi)

val Int.dpi: Int
    get() = AutoSizeUtils.dp2px(BLAndroidUtils.app(), this@dpi.toFloat())

val Float.spi: Int
    get() = AutoSizeUtils.sp2px(BLAndroidUtils.app(), this@spi)

val Int.spi: Int
    get() = AutoSizeUtils.sp2px(BLAndroidUtils.app(), this@spi.toFloat())

fun View.getDpx(dp: Float): Int {
    // In a layout preview a fixed factor of 2.5 is used instead of the app context, and the result
    // is truncated: 10dp gives 25 and 3dp gives 7.
    if (isInEditMode) {
        return (2.5 * dp).toInt()
    } else {
        return AutoSizeUtils.dp2px(BLAndroidUtils.app(), dp)
    }
}

fun View.getSpx(sp: Float): Int {
    if (isInEditMode) {
        return (2.5 * sp).toInt()
    } else {
        return AutoSizeUtils.sp2px(BLAndroidUtils.app(), sp)
    }
}

/**
 * The theme is null, so theme attributes in the resource are not resolved.
 */
fun View.getColor(@ColorRes colorResId: Int): Int {
    return ResourcesCompat.getColor(resources, colorResId, null)
}

fun View.getDrawable(@DrawableRes drawableResId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, drawableResId, null)
}

fun View.getString(@StringRes stringResId: Int): String {
    return resources.getString(stringResId)
}

fun ImageView.imageTintColorRes(@ColorRes colorResId: Int) {
    this.imageTintList = ColorStateList.valueOf(getColor(colorResId))
}

fun ImageView.setImageTintColorInt(color: Int) {
    this.imageTintList = ColorStateList.valueOf(color)
}

/**
 * Returns false if the dialog is already added, being removed or visible. With a tag, it also
 * returns false when the manager already holds a fragment under that tag; a null tag skips that
 * check.
 */
fun DialogFragment.canShow(fragmentManager: FragmentManager, tag: String? = null): Boolean {
    return if (isAdded || isRemoving || isVisible) { false } else {
        tag == null || fragmentManager.findFragmentByTag(tag) == null
    }
}

fun View.getActivity(): Activity? {
    var context: Context = context
    // Follows baseContext through the wrapper chain and returns null once it reaches a context
    // that is not a wrapper without finding an Activity.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Measures only the text before the first line break of each string. The widest one is truncated
 * to an int, then padding is added, and an empty list yields just the padding. For example, widths
 * 40.7 and 52.3 with padding 8 give 60.
 */
fun List<String>.calTextWidthWithPadding(fontSizeSp: Float, padding: Int): Int {
    var maxWidth = 0
    val paint = Paint()
    paint.textSize = AutoSizeUtils.sp2px(BLAndroidUtils.app(), fontSizeSp).toFloat()
    this.forEach {
        val width = paint.measureText(it.split("\n").firstOrNull() ?: "")
        if (width > maxWidth) {
            maxWidth = width.toInt()
        }
    }
    return maxWidth + padding
}

/**
 * setCompoundDrawables draws with each drawable's own bounds, so every given drawable is first
 * made size by size pixels, 20dp by default. A null side clears that side.
 */
fun TextView.updateDrawables(
    size: Int = AutoSizeUtils.dp2px(BLAndroidUtils.app(), 20f),
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null
) {
    start?.setBounds(0, 0, size, size)
    top?.setBounds(0, 0, size, size)
    end?.setBounds(0, 0, size, size)
    bottom?.setBounds(0, 0, size, size)
    this.setCompoundDrawables(start, top, end, bottom)
}

/**
 * GONE, not INVISIBLE, so a hidden view takes no layout space; the holder is returned for
 * chaining.
 */
fun BaseViewHolder.ktSetVisible(@IdRes viewId: Int, isVisible: Boolean): BaseViewHolder {
    val view: View = getView(viewId)
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
    return this
}


/**
 * 加载带有图片的富文本
 */
fun AppCompatTextView.loadHtml(htmlString: String) {
    // The getter is passed to fromHtml to supply drawables for img tags, using legacy mode and no
    // custom tag handler.
    val imageGetter = MImageGetter(this, context)
    text = HtmlCompat.fromHtml(
        htmlString,
        HtmlCompat.FROM_HTML_MODE_LEGACY,
        imageGetter,
        null
    )
}
