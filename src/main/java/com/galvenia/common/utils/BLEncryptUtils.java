package com.galvenia.common.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * MD5 digests as hex strings.
 */
public class BLEncryptUtils {

    /**
     * Any failure, such as a missing MD5 provider, becomes an unchecked IllegalStateException, so
     * callers need no checked handling.
     */
    static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Upper-case hex MD5 of the UTF-8 text; "" for null.
     */
    public static String getMD5(CharSequence data) {
        if (data == null) return "";
        return BLConvertUtils.bytes2HexString(md5(data.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String getMd5(String data) {
        // Locale.ROOT keeps the hex letters independent of the device locale.
        return getMD5(data).toLowerCase(Locale.ROOT);
    }

    /**
     * Upper-case hex MD5 of the file content, "" when it can't be read.
     */
    public static String getMD5ByFile(String filePath) {
        if (filePath == null) return "";
        // Reads in 8 KB chunks so a large file is never held whole in memory; an unreadable path
        // gives "" just like a null one.
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) md.update(buf, 0, len);
            return BLConvertUtils.bytes2HexString(md.digest());
        } catch (Exception e) {
            return "";
        }
    }
}
