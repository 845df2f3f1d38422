/*
 * Gson target for the project endpoint's reply, whose bodyMessage may arrive either as a JSON
 * string or as a nested object.
 */
package com.galvenia.common.frontservice;

class FrontServiceProjectBean {
    String code;
    Object bodyMessage;
    public Object getBodyMessage() {
        return bodyMessage;
    }

    public String getCode() {
        return code;
    }

    class GlobalFrontServiceHost {
        String url;
        public String getUrl() {
            return url;
        }
    }
}
