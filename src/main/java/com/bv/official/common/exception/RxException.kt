/*
 * Carries an integer error code alongside a nullable message; the one-argument constructor sets
 * DEFAULT_ERROR, and the two-argument constructor sets the given code.
 */
package com.bv.official.common.exception

/**
 * 错误处理
 */
class RxException : Exception {

    companion object {
        const val DEFAULT_ERROR = -1
    }

    var code = -1

    override var message: String? = null

    constructor(msg: String?) : super(msg ?: "") {
        message = msg
        code = DEFAULT_ERROR
    }

    constructor(code: Int, msg: String?) : this(msg ?: "") {
        this.code = code
        message = msg
    }

}
