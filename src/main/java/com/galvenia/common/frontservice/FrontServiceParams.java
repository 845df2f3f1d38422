/*
 * Package-private value holder for request parameters, which FrontServiceConfig.Builder writes
 * directly through the package-private fields.
 */
package com.galvenia.common.frontservice;

import java.util.Map;

class FrontServiceParams {

    int productId;
    int envId;
    String acceptLanguage;
    int equipment;
    int versionNo;
    String apiVersion;
    /**
     * Stays null unless setHeaders is called, in which case the manager adds no extra headers.
     */
    Map<String, String> headers;

    /**
     * equipment starts at 2 and apiVersion at "1"; the Builder can override apiVersion but not
     * equipment.
     */
    FrontServiceParams() {
        equipment = 2;
        apiVersion = "1";
    }

    public int getProductId() {
        return productId;
    }

    public int getEnvId() {
        return envId;
    }

    public String getAcceptLanguage() {
        return acceptLanguage;
    }

    public int getEquipment() {
        return equipment;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
