/*
 * Formats and parses times with SimpleDateFormat, which is not thread-safe, so each thread keeps
 * its own instances in a per-thread map keyed by pattern. The other methods fetch their formatter
 * through getSafeDateFormat.
 */
package com.galvenia.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Time formatting with per-thread cached SimpleDateFormats.
 */
public class BLTimeUtils {

    /**
     * Each thread gets its own HashMap on first access, so no locking is needed.
     */
    private static final ThreadLocal<Map<String, SimpleDateFormat>> FORMATS = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    public static SimpleDateFormat getSafeDateFormat(String pattern) {
        Map<String, SimpleDateFormat> map = FORMATS.get();
        SimpleDateFormat format = map.get(pattern);
        if (format == null) {
            // The locale is read once, when a pattern is first used on a thread. A later
            // default-locale change does not affect formatters already cached.
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            map.put(pattern, format);
        }
        return format;
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * Uses the caller's format as-is, so sharing it across threads is the caller's concern.
     */
    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }

    public static String millis2String(long millis, String pattern) {
        return getSafeDateFormat(pattern).format(new Date(millis));
    }

    /**
     * Parsed date, or null when the text doesn't match the pattern.
     */
    public static Date string2Date(String time, String pattern) {
        try {
            // Matching follows SimpleDateFormat's lenient defaults. A ParseException is printed
            // and becomes null.
            return getSafeDateFormat(pattern).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
