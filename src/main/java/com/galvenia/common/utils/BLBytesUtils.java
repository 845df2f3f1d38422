package com.galvenia.common.utils;

/**
 * Byte array joins.
 */
public class BLBytesUtils {

    public static byte[] bytesMerger(byte[] first, byte[] second) {
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    public static byte[] bytesMerger(byte[] first, byte b) {
        return bytesMerger(first, new byte[]{b});
    }
}
