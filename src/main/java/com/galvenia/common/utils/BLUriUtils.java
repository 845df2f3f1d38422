/*
 * Turns a file or content Uri into a File. File Uris use their path directly. Content Uris use the
 * row's DATA path when that file exists, and otherwise the stream is copied into the cache under a
 * "uri" folder.
 */
package com.galvenia.common.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class BLUriUtils {

    /**
     * File behind a file:// or content:// uri; content without a readable path is copied to the cache dir.
     * Null when it can't be resolved.
     */
    public static File uri2File(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath() == null ? null : new File(uri.getPath());
        // Any other scheme returns null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return null;
        ContentResolver resolver = BLAndroidUtils.app().getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) return new File(path);
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) name = cursor.getString(nameIndex);
                // Only the last segment of the display name is kept, so the copy lands directly
                // inside the uri folder.
                if (name != null) name = new File(name).getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty, "." and ".." names fall back to "uri_" plus the current milliseconds.
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) name = "uri_" + System.currentTimeMillis();
        File file = new File(BLAndroidUtils.app().getCacheDir(), "uri" + File.separator + name);
        try (InputStream is = resolver.openInputStream(uri)) {
            // Returns null when writeFileFromIS reports failure or opening the stream throws.
            return BLFileIOUtils.writeFileFromIS(file, is, null) ? file : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
