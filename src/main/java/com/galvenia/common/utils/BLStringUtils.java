/*
 * Null-safe string checks plus a pass-through to BLResUtils for string resources.
 */
package com.galvenia.common.utils;

/**
 * String checks and string resources.
 */
public class BLStringUtils {

    public static String getString(int resId, Object... formatArgs) {
        return BLResUtils.getString(resId, formatArgs);
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * trim removes every char up to and including the space, so "  \t\n" counts as empty.
     */
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * Compares by content across CharSequence types. Two nulls are equal, one null is not, and a
     * String and a StringBuilder holding "ab" compare equal.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null || a.length() != b.length()) return false;
        // Two Strings use String.equals. Other pairs are compared char by char after the length
        // check.
        if (a instanceof String && b instanceof String) return a.equals(b);
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) return false;
        }
        return true;
    }
}
