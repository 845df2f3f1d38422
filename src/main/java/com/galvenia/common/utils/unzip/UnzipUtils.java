/*
 * File and zip helpers for the unzip package: an existence check, recursive deletion and the
 * summed uncompressed size of a ZipFile's entries.
 */
package com.galvenia.common.utils.unzip;

import java.io.File;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class UnzipUtils {

    static boolean isFileExist(String path) {
        // A null path is reported as missing instead of throwing.
        return path != null && new File(path).exists();
    }

    /**
     * Deletes a file, or a directory with all its content.
     */
    static void deleteDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file, so files are deleted directly and directories
        // are emptied depth-first before removal.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    /**
     * Total uncompressed size of the entries.
     */
    static long getZipSize(ZipFile zipFile) {
        long size = 0;
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            long s = entries.nextElement().getSize();
            // getSize returns -1 when the size is unknown, and such entries add nothing to the
            // total.
            if (s > 0) size += s;
        }
        return size;
    }
}
