/*
 * Reports screen and bar sizes in pixels from a Context. Width and height come from the resources'
 * display metrics. The real width asks the WindowManager's default display and uses the metrics
 * width when that service is missing. The status bar height comes from the framework's dimen
 * resource and the action bar height from the theme, and each is 0 when it cannot be found.
 */
package com.galvenia.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Screen and bar sizes in pixels.
 */
public class BLScreenInfoUtils {

    /**
     * This is the width the app's resources see, which can be smaller than getRealWidth when
     * system bars take space.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Full display width including system decorations.
     */
    @SuppressWarnings("deprecation")
    public static int getRealWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return getScreenWidth(context);
        Point point = new Point();
        // getRealSize fills the point with the full physical size, so x includes any area taken by
        // decorations.
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A resource id of 0 means the framework has no such dimen, and the method then returns 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // A null context or a theme without actionBarSize gives 0. A theme value of 56dp at
        // density 3.0 would give 168 pixels.
        if (context != null && context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
