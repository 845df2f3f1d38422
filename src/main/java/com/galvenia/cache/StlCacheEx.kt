/*
 * Adds an MD5 hex-digest extension for strings, which returns "md5 error" on failure, and doTry,
 * which runs an action with optional exception and finally callbacks.
 */
package com.galvenia.cache

import java.security.MessageDigest

class StlCacheEx

fun String.md5(): String = try {
    val instance: MessageDigest = MessageDigest.getInstance("MD5")//获取md5加密对象
    val digest: ByteArray = instance.digest(this.toByteArray(kotlin.text.Charsets.UTF_8))//对字符串加密，返回字节数组
    var sb: StringBuffer = StringBuffer()
    for (b in digest) {
        // Masking stops sign extension: byte -1 becomes 255, giving "ff". Byte 10 gives "a", which
        // is padded below to "0a", so each byte adds exactly two characters.
        var i: Int = b.toInt() and 0xff//获取低八位有效值
        var hexString = Integer.toHexString(i);//将整数转化为16进制
        if (hexString.length < 2) {
            hexString = "0${hexString}";
        }
        sb.append(hexString);
    }
    sb.toString()
} catch (e: Exception) {
    "md5 error"
}

@JvmOverloads
inline fun doTry(doAction: () -> Unit, doException: ((e: Exception) -> Unit) = {}, doFinally: (() -> Unit) = {}) {
    try {
        doAction()
    } catch (e: Exception) {
        // Only Exception is caught, so an Error skips doException, but doFinally still runs.
        doException(e);
    } finally {
        doFinally()
    }
}
