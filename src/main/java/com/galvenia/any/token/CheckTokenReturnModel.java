package com.galvenia.any.token;

/**
 * Login server reply: code 0 plus subCode {@link CheckTokenSubcode#SUCCESS} means bodyMessage holds the user JSON.
 */
public class CheckTokenReturnModel {
    private int code;
    /**
     * A string, compared with CheckTokenSubcode values rather than as a number.
     */
    private String subCode;
    private String message;
    /**
     * Holds the user as JSON text, which is parsed separately.
     */
    private String bodyMessage;

    public int getCode() {
        return code;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getMessage() {
        return message;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }
}
