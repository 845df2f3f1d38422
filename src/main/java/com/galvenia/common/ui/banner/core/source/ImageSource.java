package com.galvenia.common.ui.banner.core.source;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner's items; each is handed to the image loader as is (a url, a resource id...).
 */
public class ImageSource<T> {
    private final List<T> source;

    public ImageSource(List<T> source) {
        // A null list becomes an empty one. A given list is stored as is, so later changes to it
        // show here.
        this.source = source == null ? new ArrayList<>() : source;
    }

    public List<T> getSource() {
        return source;
    }

    public int getSize() {
        return source.size();
    }

    public boolean isEmpty() {
        return source.isEmpty();
    }
}
