/*
 * Turns a content or file uri into a File, trying the cheapest source first and copying the
 * content only when no path on disk is known. queryColumn reads one column of the uri's first row
 * and returns null on any failure, so each lookup step simply falls through to the next.
 */
package com.galvenia.selector.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MatisseUriUtils {

    /**
     * The file behind uri: a file uri's own path, a media store entry's data path, or else a copy
     * of the content in the cache folder. Null when the content can't be read.
     */
    public static File uri2FileReal(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String path = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        // The DATA path is used only when that file exists; a provider that gives no path, or a
        // missing one, falls through to the copy.
        if (path != null && new File(path).exists()) {
            return new File(path);
        }
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null) name = uri.getLastPathSegment();
        File dir = new File(context.getCacheDir(), "matisse");
        if (!dir.exists() && !dir.mkdirs()) return null;
        // getName strips any folders from the display name so the copy stays inside cache/matisse.
        // A later copy with the same name overwrites it.
        File file = new File(dir, name == null ? String.valueOf(uri.hashCode()) : new File(name).getName());
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            if (is == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String queryColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // Only the first row is read, and a column the cursor lacks gives index -1 and so
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception ignore) {
        }
        return null;
    }
}
