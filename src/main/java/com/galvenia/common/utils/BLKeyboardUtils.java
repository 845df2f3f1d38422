package com.galvenia.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class BLKeyboardUtils {

    /**
     * Focuses the view and shows the soft keyboard for it; flags as for InputMethodManager.showSoftInput.
     */
    public static void showKeyboard(View view, int flags) {
        InputMethodManager imm = (InputMethodManager) BLAndroidUtils.app().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || view == null) return;
        // The input method only shows for the focused view, so focus is taken before showSoftInput
        // is called.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, flags);
    }
}
