package com.galvenia.selector.internal.entity;

/**
 * Where captured photos go: the FileProvider authority that shares them and a sub-directory of the
 * app's external Pictures folder.
 */
public class CaptureStrategy {
    /**
     * Must equal the provider's manifest authority, or the file uri can't be built.
     */
    public final String authority;
    public final String directory;

    public CaptureStrategy(String authority, String directory) {
        this.authority = authority;
        this.directory = directory;
    }
}
