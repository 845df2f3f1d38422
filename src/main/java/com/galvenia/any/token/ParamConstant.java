package com.galvenia.any.token;

/**
 * Base URLs end in "/" so the platform type can be appended directly.
 */
public interface ParamConstant {
    int CLIENT_ANDROID = 2;
    String USER_INFO = "/userinfo";
    String RELEASE_URL = "https://login.vendor.example/third-login/";
    String DEBUG_URL = "https://login-test.vendor.example/third-login/";
    /** Default preferences key of a base URL that replaces both of the above. */
    String URL_KEY = "third_login_url_key";
}
