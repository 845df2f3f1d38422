package com.galvenia.common.frontservice;

/**
 * Reply of the global front service; bodyMessage holds the FrontServiceBean JSON as a string.
 */
class FrontServiceReturnModel {
    /**
     * code is a string here, unlike the int code of CheckTokenReturnModel.
     */
    String code;
    String subCode;
    String bodyMessage;

    public String getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }
}
