/*
 * Carries an STLSdkParam together with a string kept as orgJson. Both fields stay null until their
 * setters are called.
 */
package com.galvenia.any.param;

public class SdkParamWrapper {
    private STLSdkParam sdkParam;
    private String orgJson;

    public STLSdkParam getSdkParam() {
        return sdkParam;
    }

    public void setSdkParam(STLSdkParam sdkParam) {
        this.sdkParam = sdkParam;
    }

    public String getOrgJson() {
        return orgJson;
    }

    public void setOrgJson(String orgJson) {
        this.orgJson = orgJson;
    }
}
