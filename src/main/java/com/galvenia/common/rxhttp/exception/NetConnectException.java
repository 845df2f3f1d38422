/*
 * An IOException that signals there is no network; ApiException maps it to NET_CONNECT_ERROR.
 */
package com.galvenia.common.rxhttp.exception;

import java.io.IOException;

/**
 * No network connection.
 */
public class NetConnectException extends IOException {

    public NetConnectException(String message) {
        super(message);
    }
}
