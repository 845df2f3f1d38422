/*
 * Prints the stack trace, then maps every throwable to code -1 with the network-timeout string
 * resource.
 */
package com.bv.official.common.exception

import com.bv.official.common.R
import com.galvenia.common.utils.BLStringUtils

class RxGlobalExceptionHandler : IExceptionHandler {

    /**
     * 统一异常处理
     */
    override fun handleException(e: Throwable): RxException {
        e.printStackTrace()
        return RxException(-1, BLStringUtils.getString(R.string.common_net_timeout))
    }

}
