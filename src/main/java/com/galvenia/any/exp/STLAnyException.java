package com.galvenia.any.exp;

/**
 * Unchecked error of the any-SDK layer (bad config, unsupported login or share id).
 */
public class STLAnyException extends RuntimeException {
    /**
     * Unchecked, so callers aren't forced to catch it. It carries only a message.
     */
    public STLAnyException(String message) {
        super(message);
    }
}
