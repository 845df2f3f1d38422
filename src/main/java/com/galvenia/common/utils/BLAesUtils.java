package com.galvenia.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC helpers. Keys and ivs are UTF-8 strings (16/24/32 and 16 bytes); cipher text is Base64 (NO_WRAP).
 */
public class BLAesUtils {

    private static byte[] run(String transformation, int mode, byte[] data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    public static class AesCbcNoPadding {

        /**
         * Decrypts Base64 cipher text; the zero bytes padding the plain text are dropped. Returns null on failure.
         */
        public static String aesCbcNoPaddingDecrypt(String data, String key, String iv) {
            if (data == null) return null;
            try {
                byte[] plain = run("AES/CBC/NoPadding", Cipher.DECRYPT_MODE, Base64.decode(data, Base64.DEFAULT), key, iv);
                int len = plain.length;
                while (len > 0 && plain[len - 1] == 0) len--;
                return new String(plain, 0, len, StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static class AesCbcPkcs5Padding {

        /**
         * Encrypts the UTF-8 text and returns Base64, or null on failure.
         */
        public static String aesCbcPkcs5PaddingEncrypt(String data, String key, String iv) {
            if (data == null) return null;
            try {
                byte[] enc = run("AES/CBC/PKCS5Padding", Cipher.ENCRYPT_MODE, data.getBytes(StandardCharsets.UTF_8), key, iv);
                return Base64.encodeToString(enc, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
