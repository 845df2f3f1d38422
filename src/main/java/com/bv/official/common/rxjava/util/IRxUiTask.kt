/*
 * Contract for work that consumes optional input without returning anything.
 */
package com.bv.official.common.rxjava.util

interface IRxUiTask<T> {
    fun doUiThread(inData: T?)
}
