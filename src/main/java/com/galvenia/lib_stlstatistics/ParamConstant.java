/*
 * Key names for statistics request bodies and, in Head, for the headers HttpHelper adds to
 * requests.
 */
package com.galvenia.lib_stlstatistics;

public interface ParamConstant {

    String CLIENT_INFO = "clientInfo";
    String CLASS_NAME = "className";
    String OPERA_TYPE = "operaType";
    String SIGN = "sign";
    String UID = "uid";
    String EXT_MSG = "extMsg";
    String CLIENT_LANG = "lang";
    String CLIENT_RECOMMEND_ID = "recommendId";
    /**
     * Marker that is searched for in clipboard text to extract a recommend id.
     */
    String RECOMMEND_ID_PREFIX = "brokersview-";

    /**
     * 请求头字段
     */
    interface Head {
        String CLIENT_TYPE = "clientType";
        String DEVICE_ID = "deviceId";
        String PRODUCT_ID = "productId";
        String VERSION = "version";
        String CHANNEL = "channel";
    }
}
