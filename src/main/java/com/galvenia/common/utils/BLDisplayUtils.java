package com.galvenia.common.utils;

import android.content.Context;

public class BLDisplayUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return dip2px(BLAndroidUtils.app(), dp);
    }
}
