/*
 * Mutable holder for analytics settings, filled by chained setters that each return the same
 * builder, whose public fields StlAnalysisManager reads at init. The string ids default to empty,
 * channel to null, and platform and lang to 0.
 */
package com.galvenia.lib_stlanalysis.analysis;

public class ConfigBuilder {
    public int platform;
    public AnalysisChannel channel;
    public int lang;
    public boolean invokeOpenApp;
    public String stlAppId = "";
    public String deviceId = "";
    public String appId = "";

    public ConfigBuilder setPlatform(int p) {
        this.platform = p;
        return this;
    }

    public ConfigBuilder setStlAppId(String stlAppId) {
        this.stlAppId = stlAppId;
        return this;
    }

    public ConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public ConfigBuilder setChannel(AnalysisChannel c) {
        this.channel = c;
        return this;
    }

    /**
     * A null argument leaves the current lang untouched rather than unboxing null.
     */
    public ConfigBuilder setLang(Integer l) {
        if (l != null)
            this.lang = l;
        return this;
    }

    public ConfigBuilder setDeviceId(String id) {
        this.deviceId = id;
        return this;
    }
}
