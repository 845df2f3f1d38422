/*
 * Turns any Throwable into an RxException through a replaceable handler; until setExceptionHandler
 * is called, it wraps e.toString() with the default code.
 */
package com.bv.official.common.exception

import kotlin.jvm.JvmStatic

object RxExceptionHandler {

    private var exceptionHandler: IExceptionHandler? = null

    @JvmStatic
    fun setExceptionHandler(handler: IExceptionHandler) {
        this.exceptionHandler = handler
    }

    @JvmStatic
    fun handleException(e: Throwable): RxException {
        return exceptionHandler?.handleException(e) ?: RxException(e.toString())
    }

}
