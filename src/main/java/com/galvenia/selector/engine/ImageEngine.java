package com.galvenia.selector.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads picked media into views.
 */
public interface ImageEngine {
    /**
     * Implement this to plug in an image loading library.
     */
    void loadImage(Context context, ImageView imageView, Uri uri);
}
