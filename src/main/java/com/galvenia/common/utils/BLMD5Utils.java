package com.galvenia.common.utils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class BLMD5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String getMD5(String data) {
        // Null gives "", as in BLEncryptUtils.getMD5.
        if (data == null) return "";
        return BLConvertUtils.bytes2HexString(BLEncryptUtils.md5(data.getBytes(StandardCharsets.UTF_8))).toLowerCase(Locale.ROOT);
    }
}
