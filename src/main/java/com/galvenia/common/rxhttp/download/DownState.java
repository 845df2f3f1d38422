package com.galvenia.common.rxhttp.download;

/**
 * State of a download; saved by ordinal, so append new values at the end.
 */
public enum DownState {
    START,
    DOWNLOADING,
    PAUSE,
    STOP,
    ERROR,
    /**
     * FINISH stays last; new states go after it to keep saved ordinals.
     */
    FINISH
}
