/*
 * Implements ImageEngine by handing each uri to Glide, which loads and decodes it off the main
 * thread and sets the result on the view.
 */
package com.galvenia.selector.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galvenia.selector.engine.ImageEngine;

/**
 * {@link ImageEngine} backed by Glide.
 */
public class GlideEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).into(imageView);
    }
}
