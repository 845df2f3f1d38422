/*
 * Colours keyword matches in a text with ForegroundColorSpans, ignoring case by lowercasing both
 * sides with Locale.ROOT.
 */
package com.galvenia.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

public class BLTextHighLightUtils {

    /**
     * Colours every occurrence of each keyword in the text (case-insensitive).
     */
    public static SpannableString highLightText(String text, String[] keywords, int color) {
        // A null text yields an empty SpannableString, and a null keyword array returns the text
        // unstyled.
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text == null || keywords == null) return span;
        String lower = text.toLowerCase(Locale.ROOT);
        for (String keyword : keywords) {
            // Empty or null keywords are skipped, since indexOf of "" would match at every
            // position and never advance.
            if (TextUtils.isEmpty(keyword)) continue;
            String key = keyword.toLowerCase(Locale.ROOT);
            int start = lower.indexOf(key);
            while (start >= 0) {
                span.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of the last match, so matches of one keyword
                // never overlap. For example "aaa" with "aa" is coloured only at 0 to 2. Different
                // keywords may colour the same characters.
                start = lower.indexOf(key, start + key.length());
            }
        }
        return span;
    }
}
