package com.galvenia.selector;

import android.content.Context;

import androidx.core.content.FileProvider;

import com.galvenia.selector.internal.entity.CaptureStrategy;

/**
 * FileProvider that shares captured photos with the camera app; the manifest registers it under
 * "&lt;package&gt;.matisse.provider".
 */
public class MatisseProvider extends FileProvider {

    public static CaptureStrategy getDefaultCaptureStrategy(Context context) {
        // The authority must match the manifest entry. Photos go to Pictures/capture.
        return new CaptureStrategy(context.getPackageName() + ".matisse.provider", "capture");
    }
}
