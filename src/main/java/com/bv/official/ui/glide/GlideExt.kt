/*
 * Top-level ImageView extensions that forward each call into GlideHelper. Each wrapper opens
 * GlideHelper's scope with with() and calls the same-named function on the receiver, named through
 * this@label, passing every argument through unchanged.
 */
package com.bv.official.ui.glide

import android.content.Context
import android.widget.ImageView

/**
 * 顶层的 ImageView 加载扩展函数, 实现在 [GlideHelper]
 */
fun ImageView.loadImage(
    context: Context,
    model: Any?,
    cropOrFit: Boolean = true,
    placeholder: Int? = null,
    error: Int? = placeholder,
) = with(GlideHelper) { this@loadImage.loadImage(context, model, cropOrFit, placeholder, error) }

/**
 * Unlike loadImage, the avatar variant takes a non-null model and no crop or placeholder options.
 */
fun ImageView.loadAvatar(context: Context, model: Any) = with(GlideHelper) { this@loadAvatar.loadAvatar(context, model) }

fun ImageView.loadImageBlur(context: Context, model: Any?) =
    with(GlideHelper) { this@loadImageBlur.loadImageBlur(context, model) }

fun ImageView.loadImageBlur(context: Context, model: Any?, radius: Int, sampling: Int) =
    with(GlideHelper) { this@loadImageBlur.loadImageBlur(context, model, radius, sampling) }
