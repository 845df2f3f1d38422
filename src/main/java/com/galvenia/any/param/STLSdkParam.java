/*
 * Holds one SDK's descriptor: an id, two version strings, two class names, a display name, and two
 * comma-separated lists of integer type codes. isNeedType and isSupportType test whether a code is
 * in a list. They split the list on commas and compare each piece with the code written in
 * decimal. addSupportType appends a code to the supported list only when that code is not already
 * in it.
 */
package com.galvenia.any.param;

import android.text.TextUtils;

public class STLSdkParam {

    private int sdkId;
    private String version;
    private String innerVer;
    private String showName;
    private String sdkProxyClass;
    private String sdkAppClass;
    private String needType;
    private String supportType;

    public STLSdkParam() {
    }

    public STLSdkParam(int sdkId, String version, String innerVer) {
        this.sdkId = sdkId;
        this.version = version;
        this.innerVer = innerVer;
    }

    public int getSdkId() {
        return sdkId;
    }

    public String getSdkProxyClass() {
        return sdkProxyClass;
    }

    public void setSdkProxyClass(String sdkProxyClass) {
        this.sdkProxyClass = sdkProxyClass;
    }

    public String getSdkAppClass() {
        return sdkAppClass;
    }

    public void setSdkAppClass(String sdkAppClass) {
        this.sdkAppClass = sdkAppClass;
    }

    public String getVersion() {
        return version;
    }

    public String getInnerVer() {
        return innerVer;
    }


    public String getShowName() {
        return showName;
    }

    /**
     * A null list is treated as empty and gives false. Matching is exact text: for code 3, only an
     * entry "3" matches. An entry " 3" (with a space) or "03" does not.
     */
    public boolean isNeedType(int type) {
        if (needType == null) {
            needType = "";
        }

        if (TextUtils.isEmpty(needType)) {
            return false;
        }

        String[] split = needType.split(",");
        for (String s : split) {
            if (s.equals(type + "")) {
                return true;
            }
        }
        return false;
    }

    public boolean isSupportType(int type) {
        if (supportType == null) {
            supportType = "";
        }

        if (TextUtils.isEmpty(supportType)) {
            return false;
        }

        String[] split = supportType.split(",");
        for (String s : split) {
            if (s.equals(type + "")) {
                return true;
            }
        }
        return false;
    }

    /**
     * isSupportType must run first, because it turns a null list into "". Without that, += would
     * produce "null,5". Trace from null: adding 5 gives ",5", and the leading comma is stripped to
     * "5". Adding 7 then gives "5,7". Adding 5 again changes nothing.
     */
    public void addSupportType(int type) {
        if (isSupportType(type)) {
            return;
        }
        supportType += "," + type;
        if (supportType.startsWith(",")) {
            supportType = supportType.substring(1);
        }
    }
}
