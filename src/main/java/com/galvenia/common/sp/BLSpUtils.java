/*
 * Singleton front for SharedPreferences. It caches the handle of a default file after opening it,
 * and opens any other named file on each call. Calls with no file name, or with the default file's
 * name, go to the default file; the rest open the named file through BLAndroidUtils.app(). Writes
 * use apply, so memory updates at once and the write reaches disk asynchronously. init may rename
 * the default file and drops the cached handle, so the next access reopens the file under the new
 * name.
 */
package com.galvenia.common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvenia.common.utils.BLAndroidUtils;

/**
 * SharedPreferences access: the default file (named by init) or a named file.
 */
public class BLSpUtils {

    private static final BLSpUtils INSTANCE = new BLSpUtils();

    /**
     * Starts as BLSpConstant.DEFAULT_SP_NAME until init supplies another name.
     */
    private String defSpName = BLSpConstant.DEFAULT_SP_NAME;
    /**
     * Filled lazily by def(). Null means the default file must be opened, or opened again.
     */
    private SharedPreferences defSp;

    private BLSpUtils() {
    }

    public static BLSpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Names the default file; call before initSharedPreferences().
     */
    public void init(String spName) {
        // Null, empty or unchanged names are ignored, so repeating init with the same name keeps
        // the open handle.
        if (spName != null && !spName.isEmpty() && !spName.equals(defSpName)) {
            defSpName = spName;
            // Clearing the handle makes def() reopen under the new name. Without it, reads would
            // keep hitting the old file.
            defSp = null;
        }
    }

    public void initSharedPreferences() {
        // Can be called ahead of use to open the file now; otherwise def() calls it on first
        // access.
        defSp = BLAndroidUtils.app().getSharedPreferences(defSpName, Context.MODE_PRIVATE);
    }

    /**
     * Opens the default file on first use, so callers don't have to call initSharedPreferences
     * first.
     */
    private SharedPreferences def() {
        if (defSp == null) initSharedPreferences();
        return defSp;
    }

    private SharedPreferences sp(String spName) {
        // A null name, or one equal to the current default name, uses the cached default handle.
        // For example, sp("settings") returns def() when the default file is named "settings".
        if (spName == null || spName.equals(defSpName)) return def();
        // Other names are looked up on every call and never cached.
        return BLAndroidUtils.app().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        def().edit().putString(key, value).apply();
    }

    public void putString(String spName, String key, String value) {
        sp(spName).edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key returns BLSpConstant.DEFAULT_STRING_VALUE. Use getDefFileString to choose
        // the fallback.
        return def().getString(key, BLSpConstant.DEFAULT_STRING_VALUE);
    }

    public String getString(String spName, String key) {
        return sp(spName).getString(key, BLSpConstant.DEFAULT_STRING_VALUE);
    }

    public String getString(String spName, String key, String defValue) {
        return sp(spName).getString(key, defValue);
    }

    public String getDefFileString(String key, String defValue) {
        return def().getString(key, defValue);
    }

    public void putInt(String key, int value) {
        def().edit().putInt(key, value).apply();
    }

    public void putInt(String spName, String key, int value) {
        sp(spName).edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        // A missing key returns BLSpConstant.DEFAULT_INT_VALUE. Use getDefFileInt to choose the
        // fallback.
        return def().getInt(key, BLSpConstant.DEFAULT_INT_VALUE);
    }

    public int getInt(String spName, String key, int defValue) {
        return sp(spName).getInt(key, defValue);
    }

    public int getDefFileInt(String key, int defValue) {
        return def().getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        def().edit().putBoolean(key, value).apply();
    }

    public void putBoolean(String spName, String key, boolean value) {
        sp(spName).edit().putBoolean(key, value).apply();
    }

    public boolean getDefFileBoolean(String key, boolean defValue) {
        return def().getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        def().edit().putLong(key, value).apply();
    }

    public void putLong(String spName, String key, long value) {
        sp(spName).edit().putLong(key, value).apply();
    }

    public long getLong(String spName, String key, long defValue) {
        return sp(spName).getLong(key, defValue);
    }

    public long getDefFileLong(String key, long defValue) {
        return def().getLong(key, defValue);
    }

    public void removeKey(String spName, String key) {
        // Removing a key that isn't there changes nothing. Like the puts, the removal is applied
        // asynchronously.
        sp(spName).edit().remove(key).apply();
    }
}
