package com.galvenia.sdks.twitter;

/**
 * Extra values sent as JSON with a Twitter token so the server can sign its user lookup.
 */
public class TwitterAuthExtras {
    /**
     * Field names are the JSON keys, so renaming a field changes what the server receives.
     */
    private String clientId;
    private String consumerSecret;
    private String tokenSecret;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setConsumerSecret(String consumerSecret) {
        this.consumerSecret = consumerSecret;
    }

    public void setTokenSecret(String tokenSecret) {
        this.tokenSecret = tokenSecret;
    }
}
