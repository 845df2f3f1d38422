/*
 * Reads string, array, colour, drawable and mipmap resources from the application context returned
 * by BLAndroidUtils.app(), so callers need no Context of their own.
 */
package com.galvenia.common.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resources of the application.
 */
public class BLResUtils {

    public static String getString(int resId, Object... formatArgs) {
        // With no arguments the plain getString is used, so a '%' in the resource text is returned
        // as written instead of being run through String.format.
        if (formatArgs == null || formatArgs.length == 0) return BLAndroidUtils.app().getString(resId);
        return BLAndroidUtils.app().getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return BLAndroidUtils.app().getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BLAndroidUtils.app(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BLAndroidUtils.app(), resId);
    }

    /**
     * Id of the named mipmap of this app, 0 when missing.
     */
    @SuppressLint("DiscouragedApi")
    public static int getMipmapId(String name) {
        // Looks the mipmap up by name in this package at runtime, so an icon can be chosen by a
        // string built at runtime.
        return BLAndroidUtils.app().getResources().getIdentifier(name, "mipmap", BLAndroidUtils.app().getPackageName());
    }
}
