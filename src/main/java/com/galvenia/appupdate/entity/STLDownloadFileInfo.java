/*
 * Plain mutable holder for download progress: readLength and countLength are set by callers and
 * read back through the getters, and filePath names the file. The class does no checking and no
 * arithmetic, so it never relates readLength to countLength.
 */
package com.galvenia.appupdate.entity;

/**
 * Progress of the APK download, updated on each progress callback.
 */
public class STLDownloadFileInfo {
    private long readLength;
    private long countLength;
    private String filePath;

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
