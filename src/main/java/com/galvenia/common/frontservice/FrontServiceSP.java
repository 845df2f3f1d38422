/*
 * Preference keys shared with the manager: the stored version number, the global lookup URL with
 * its built-in fallback, and the last environment id.
 */
package com.galvenia.common.frontservice;

class FrontServiceSP {

    //存储此时服务器的versionNo字段
    public static final String VERSION_NO_KEY = "front_service_global_version_no";

    //存储此时全局前置服务地址，如果用户没有设置默认地址，则用DEFAULT_GLOBAL_URL
    public static final String GLOBAL_URL_KEY = "front_service_global_url_key";

    //默认的前置服务地址
    public static final String DEFAULT_GLOBAL_URL = "https://frontservice.example/api/v1/FrontServiceUpgradeApi/GetServiceHostInfoByProduct";

    //用于切换环境后，进行版本号重置
    public static final String ENV_KEY = "front_service_global_env";
}
