package com.galvenia.lib_stlstatistics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

class ClipboardUtils {

    /**
     * Text of the first clipboard item, or null when the clipboard is empty.
     */
    static CharSequence getText(Context context) {
        // getSystemService may return null, so the clipboard can be missing.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return null;
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return null;
        // coerceToText also turns uri and intent items into text.
        return clip.getItemAt(0).coerceToText(context);
    }
}
