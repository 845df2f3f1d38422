package com.galvenia.any.bean;

/**
 * Id and display name of one configured SDK.
 */
public class STLAnySdkId {
    /**
     * Immutable: the id and name are set once in the constructor.
     */
    private final int sdkId;
    private final String showName;

    public STLAnySdkId(int sdkId, String showName) {
        this.sdkId = sdkId;
        this.showName = showName;
    }

    public int getSdkId() {
        return sdkId;
    }

    public String getShowName() {
        return showName;
    }
}
