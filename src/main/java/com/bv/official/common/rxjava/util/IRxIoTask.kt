/*
 * Contract for work that takes optional input and may return a result.
 */
package com.bv.official.common.rxjava.util

interface IRxIoTask<T, R> {
    fun doIOThread(inData: T?):R?
}
