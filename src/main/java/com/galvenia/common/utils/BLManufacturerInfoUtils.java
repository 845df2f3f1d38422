package com.galvenia.common.utils;

import android.os.Build;

public class BLManufacturerInfoUtils {

    public static boolean isMeizu() {
        // Either field matching, case-insensitively, is enough.
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER) || "meizu".equalsIgnoreCase(Build.BRAND);
    }
}
