package com.galvenia.any.token;

/**
 * Body posted to the login server's userinfo check.
 */
public class UserInfoParams {
    private String uid;
    private String token;
    private String authExtras;
    private int productId;
    /**
     * Always the Android client type; there is no setter.
     */
    private int clientType = ParamConstant.CLIENT_ANDROID;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * JSON of the platform's extra auth values (client id, secrets).
     */
    public void setAuthExtras(String authExtras) {
        this.authExtras = authExtras;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Prints every field, token and authExtras included.
     */
    @Override
    public String toString() {
        return "UserInfoParams{uid='" + uid + "', token='" + token + "', authExtras='" + authExtras
                + "', productId=" + productId + ", clientType=" + clientType + '}';
    }
}
