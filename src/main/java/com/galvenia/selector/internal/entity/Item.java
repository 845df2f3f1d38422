package com.galvenia.selector.internal.entity;

import android.net.Uri;

/**
 * One picked media item.
 */
public class Item {
    /**
     * The uri of the picked content.
     */
    public final Uri uri;

    public Item(Uri uri) {
        this.uri = uri;
    }
}
