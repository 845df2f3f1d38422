package com.galvenia.sdks.google;

/**
 * Extra values sent as JSON with a Google ID token so the server can verify it.
 */
public class GoogleAuthExtras {
    /**
     * The field name is the JSON key sent to the server.
     */
    private String clientId;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
