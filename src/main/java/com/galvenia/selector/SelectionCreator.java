/*
 * Collects the options of one pick through chained setters that each return the same instance,
 * then forResult turns them into an ACTION_GET_CONTENT intent. Of the fields, forResult reads only
 * mimeTypes and maxSelectable; the rest are only stored here. Before launching it records the
 * remaining count in Matisse, so Matisse.obtainAllResult can cut a longer pick.
 */
package com.galvenia.selector;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import androidx.activity.result.ActivityResultLauncher;

import com.galvenia.selector.engine.ImageEngine;
import com.galvenia.selector.internal.entity.CaptureStrategy;
import com.galvenia.selector.internal.entity.Item;

import java.util.ArrayList;
import java.util.Set;

/**
 * Options of one pick, chained from {@link Matisse#choose}; {@link #forResult} opens the picker.
 */
public final class SelectionCreator {
    private final Set<MimeType> mimeTypes;
    final boolean mediaTypeExclusive;
    boolean countable;
    boolean capture;
    CaptureStrategy captureStrategy;
    /**
     * One item unless maxSelectable raises it.
     */
    int maxSelectable = 1;
    int gridExpectedSize;
    int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    float thumbnailScale = 0.5f;
    ImageEngine imageEngine;
    boolean showSingleMediaType;
    boolean originalable;
    int originalMaxSize = Integer.MAX_VALUE;
    boolean autoHideToolbar;

    SelectionCreator(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        this.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        // The range excludes 0 and allows exactly 1.
        if (scale <= 0f || scale > 1f) throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        this.originalable = enable;
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        this.originalMaxSize = size;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        this.autoHideToolbar = enable;
        return this;
    }

    /**
     * Opens the system picker for the chosen types; read the result with {@link Matisse#obtainAllResult}.
     *
     * @param selected items picked earlier; they count toward maxSelectable
     */
    public void forResult(ActivityResultLauncher<Intent> launcher, ArrayList<Item> selected) {
        // For example, max 9 with 3 already selected leaves 6. With 9 already selected the result
        // is 0, which is clamped to 1, so the picker still opens for one item. A null list counts
        // as none.
        int remaining = Math.max(1, maxSelectable - (selected == null ? 0 : selected.size()));
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) types[i++] = type.toString();
        intent.setType(types.length == 1 ? types[0] : "image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // Multi-select is offered only when more than one slot remains.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, remaining > 1);
        // The null uri and path clear any capture fallback left by performCapture, so this round's
        // result comes only from the picker's data.
        Matisse.setPendingSelection(remaining, null, null);
        launcher.launch(intent);
    }
}
