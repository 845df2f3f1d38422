/*
 * Holds device model, pixel ratio, resolution and system for statistics reports. The fields have
 * only setters and are read by a field-name serializer, so renaming a field changes the report's
 * keys.
 */
package com.galvenia.lib_stlstatistics;

/**
 * Device facts sent with each statistics report (serialized by field name).
 */
class ClientInfo {

    private String phoneModel;
    /**
     * Defaults to 0 until setPxRatio is called.
     */
    private float pxRatio;
    private String resolution;
    private String system;

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setPxRatio(float pxRatio) {
        this.pxRatio = pxRatio;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
