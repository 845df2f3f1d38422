/*
 * Holds the settings the host lookup needs: the project endpoint, the global lookup URL with its
 * path parts, and the HTTP method. Product, environment, language, API version, equipment and
 * headers live in a FrontServiceParams and are read through delegating getters. The nested Builder
 * creates both objects up front, and its setters write straight into them.
 */
package com.galvenia.common.frontservice;

import java.util.Map;

@SuppressWarnings("unused")
public class FrontServiceConfig {
    private FrontServiceParams params;
    private String projectFrontServiceUrl;
    //全局前置服务器的地址（如果本地已保存地址，代码里面传过来的这个地址不起作用）
    private String defGlobalUrl;

    //全局前置服务器路径
    private String defPath = "/FrontServiceUpgradeApi/GetServiceHostInfoByProduct";

    //前置服务路径前缀
    private String defPathPrefix = "/api/v";

    //http请求方式，0 Get  1 POST
    private int httpMethod = FrontServiceHttpMethod.GET;

    public int getHttpMethod() {
        return httpMethod;
    }

    public String getProjectFrontServiceUrl() {
        return projectFrontServiceUrl;
    }

    /**
     * Delegated to params; stays 0 when the Builder never set it.
     */
    public int getProductId() {
        return params.getProductId();
    }

    public int getEnvId() {
        return params.getEnvId();
    }

    public String getAcceptLanguage() {
        return params.getAcceptLanguage();
    }

    public String getApiVersion() {
        return params.getApiVersion();
    }

    /**
     * The Builder has no setter for equipment, so configs it builds keep the value set in the
     * FrontServiceParams constructor.
     */
    public int getEquipment() {
        return params.getEquipment();
    }

    public String getDefGlobalUrl() {
        return defGlobalUrl;
    }

    public String getDefPath() {
        return defPath;
    }

    public String getDefPathPrefix() {
        return defPathPrefix;
    }

    public Map<String, String> getHeaders() {
        return params.getHeaders();
    }


    public static class Builder {

        /**
         * Every setter mutates this instance in place and build returns it as is, so calling
         * setters after build also changes the built config.
         */
        FrontServiceConfig config;

        public Builder() {
            config = new FrontServiceConfig();
            config.params = new FrontServiceParams();
        }

        public Builder setProjectFrontServiceUrl(String projectFrontServiceUrl) {
            config.projectFrontServiceUrl = projectFrontServiceUrl;
            return this;
        }

        public Builder setProductId(int productId) {
            config.params.productId = productId;
            return this;
        }

        /**
         * envId is constrained at compile time by the FrontServiceEnvType IntDef. The manager
         * compares it with the stored environment to decide whether to reset the version number.
         */
        public Builder setEnvId(@FrontServiceEnvType int envId) {
            config.params.envId = envId;
            return this;
        }

        public Builder setAcceptLanguage(String acceptLanguage) {
            config.params.acceptLanguage = acceptLanguage;
            return this;
        }


        public Builder setApiVersion(String apiVersion) {
            config.params.apiVersion = apiVersion;
            return this;
        }

        public Builder setDefGlobalUrl(String defGlobalUrl) {
            config.defGlobalUrl = defGlobalUrl;
            return this;
        }

        public Builder setDefPath(String defPath) {
            config.defPath = defPath;
            return this;
        }

        public Builder setDefPathPrefix(String defPathPrefix) {
            config.defPathPrefix = defPathPrefix;
            return this;
        }

        /**
         * Any value other than FrontServiceHttpMethod.POST makes the manager send a GET request.
         */
        public Builder setHttpMethod(int httpMethod) {
            config.httpMethod = httpMethod;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            config.params.setHeaders(headers);
            return this;
        }

        public FrontServiceConfig build() {
            return config;
        }
    }

}
