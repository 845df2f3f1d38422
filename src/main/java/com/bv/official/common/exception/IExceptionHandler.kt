package com.bv.official.common.exception

/**
 * 异常处理接口: 把任意异常转成 [RxException]
 */
interface IExceptionHandler {
    /**
     * Never returns null, so callers can pass the result straight on as an RxException.
     */
    fun handleException(e: Throwable): RxException
}
