/*
 * Error consumer that swallows every throwable; RxUtils uses it as the default.
 */
package com.bv.official.common.rxjava.util

import io.reactivex.rxjava3.functions.Consumer

class RxThrowableConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // 默认忽略错误
    }
}
