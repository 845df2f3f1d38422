package com.galvenia.any.bean;

/**
 * Third-party user returned by the token check; handed to the listener as JSON on LOGIN_SUCCESS.
 */
public class STLAnyUserInfo {
    /**
     * No setters; the values arrive only through JSON deserialization.
     */
    private String uid;
    private String username;
    private String avatar;
    private String email;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }
}
