/*
 * Base IO task that stores its optional input for RxUtils.doIoThread to pass back.
 */
package com.bv.official.common.rxjava.util

abstract class RxIoTask<T>(inData: T? = null) : IRxIoTask<T?, Void?> {
    var inData: T? = null

    init {
        this.inData = inData
    }
}
