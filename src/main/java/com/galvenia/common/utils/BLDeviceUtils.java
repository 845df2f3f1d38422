package com.galvenia.common.utils;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Device facts and a per-install stable device id.
 */
public class BLDeviceUtils {

    private static final String SP_NAME = "bl_device";
    private static final String KEY_UNIQUE_ID = "unique_id";
    private static volatile String sUniqueId;

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim().replaceAll("\\s*", "");
    }

    public static String getSystemVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Derived from ANDROID_ID (random when unavailable) and kept in preferences, so it stays the same
     * for this install.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceUniqueId() {
        if (sUniqueId != null) return sUniqueId;
        synchronized (BLDeviceUtils.class) {
            if (sUniqueId != null) return sUniqueId;
            SharedPreferences sp = BLAndroidUtils.app().getSharedPreferences(SP_NAME, 0);
            String id = sp.getString(KEY_UNIQUE_ID, null);
            if (TextUtils.isEmpty(id)) {
                String androidId = Settings.Secure.getString(BLAndroidUtils.app().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                UUID uuid = TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)
                        ? UUID.randomUUID()
                        : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
                id = uuid.toString().replace("-", "");
                sp.edit().putString(KEY_UNIQUE_ID, id).apply();
            }
            sUniqueId = id;
            return id;
        }
    }
}
