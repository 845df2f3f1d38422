package com.galvenia.common.ui.utils;

import android.content.res.ColorStateList;

/**
 * Builds text color state lists from plain color values.
 */
public class ColorStateListUtils {

    private ColorStateListUtils() {
    }

    /**
     * Selected or pressed state shows selectColor, every other state normalColor.
     */
    public static ColorStateList setColor(int normalColor, int selectColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        return new ColorStateList(states, new int[]{selectColor, selectColor, normalColor});
    }
}
