package com.galvenia.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * File and directory helpers taking paths or files.
 */
public class BLFileUtils {

    public static File getFileByPath(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        return isFileExists(getFileByPath(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * False when a plain file already occupies the path.
     */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = getFileByPath(dirPath);
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    public static boolean createOrExistsFile(String filePath) {
        return createOrExistsFile(getFileByPath(filePath));
    }

    /**
     * True only when a regular file exists afterwards; an existing directory gives false. Missing
     * parent directories are created first.
     */
    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes a file, or a directory with all its content.
     */
    public static boolean delete(String filePath) {
        return delete(getFileByPath(filePath));
    }

    private static boolean delete(File file) {
        if (file == null) return false;
        // A path that is already gone counts as success.
        if (!file.exists()) return true;
        if (file.isDirectory()) {
            // Children are removed first because a non-empty directory can't be deleted. The first
            // failure stops the walk and leaves the rest in place.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!delete(child)) return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Renames within the same directory.
     */
    public static boolean rename(String filePath, String newName) {
        File file = getFileByPath(filePath);
        if (file == null || !file.exists() || TextUtils.isEmpty(newName)) return false;
        // The same name is a no-op success.
        if (newName.equals(file.getName())) return true;
        File newFile = new File(file.getParent(), newName);
        // An existing target, even a whole directory, is deleted first so that renameTo can take
        // its place.
        if (newFile.exists() && !delete(newFile)) return false;
        return file.renameTo(newFile);
    }

    /**
     * Size of a file, or of all files in a directory; -1 when it doesn't exist.
     */
    public static long getLength(File file) {
        if (file == null || !file.exists()) return -1;
        if (file.isFile()) return file.length();
        long len = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children that don't exist (-1) or are empty add nothing; only file lengths are
                // summed.
                long l = getLength(child);
                if (l > 0) len += l;
            }
        }
        return len;
    }

    public static String getFileName(String filePath) {
        if (TextUtils.isEmpty(filePath)) return "";
        // Splits on the platform separator only; a path with no separator is returned whole.
        int index = filePath.lastIndexOf(File.separator);
        return index == -1 ? filePath : filePath.substring(index + 1);
    }

    /**
     * Asks the media scanner to index the file so galleries show it.
     */
    public static void notifySystemToScan(File file) {
        if (file == null || !file.exists()) return;
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        BLAndroidUtils.app().sendBroadcast(intent);
    }
}
