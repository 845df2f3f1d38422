/*
 * Base UI task that stores optional input, which RxUtils.doUiThread passes to doUiThread.
 */
package com.bv.official.common.rxjava.util

abstract class RxUiTask<T>(inData: T? = null) : IRxUiTask<T?> {
    var inData: T? = null
    init {
        this.inData = inData
    }
}
