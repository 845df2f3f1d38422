/*
 * Wraps android.util.Log so that each tag starts with the caller's source location, followed by
 * the given tag. Output happens only when isLogSwitch is on and the level is at or above LEVEL.
 * LEVEL is VERBOSE in debug builds and NOTHING otherwise, so no level passes outside debug builds.
 * Every public v/d/i/w/e call goes through log, which reads the caller from the stack.
 */
package com.bv.official.common.utils

import android.util.Log
import com.galvenia.common.utils.BLAppUtils
import kotlin.text.Regex

object LogUtils {

    private const val NOTHING = 6
    private const val ERROR = 5
    private const val WARN = 4
    private const val INFO = 3
    private const val DEBUG = 2
    private const val VERBOSE = 1
    private val LEVEL = if (BLAppUtils.isAppDebug()) VERBOSE else NOTHING

    var isLogSwitch = true

    @JvmStatic fun v(tag: String?, msg: String?) = log(VERBOSE, tag, msg)
    @JvmStatic fun v(tag: Class<*>, msg: String?) = log(VERBOSE, tag.simpleName, msg)
    @JvmStatic fun d(tag: String?, msg: String?) = log(DEBUG, tag, msg)
    @JvmStatic fun d(tag: Class<*>, msg: String?) = log(DEBUG, tag.simpleName, msg)
    @JvmStatic fun i(tag: String?, msg: String?) = log(INFO, tag, msg)
    @JvmStatic fun i(tag: Class<*>, msg: String?) = log(INFO, tag.simpleName, msg)
    @JvmStatic fun w(tag: String?, msg: String?) = log(WARN, tag, msg)
    @JvmStatic fun w(tag: Class<*>, msg: String?) = log(WARN, tag.simpleName, msg)
    @JvmStatic fun e(tag: String?, msg: String?) = log(ERROR, tag, msg)
    @JvmStatic fun e(tag: Class<*>, msg: String?) = log(ERROR, tag.simpleName, msg)

    private fun log(
        level: Int,
        tag: String?,
        msg: String?
    ) {
        // Logs when the level meets the threshold. When isLogSwitch is false, nothing is
        // logged.
        if (isLogSwitch && LEVEL <= level) {
            val simpleTag = tag.orEmpty()
            val trueMsg = msg.orEmpty()
            // Frame 0 is log and frame 1 the public wrapper, so frame 2 is the code that called
            // v/d/i/w/e. Adding another call layer would shift this index.
            val trace = Exception().stackTrace[2].toString()
            // groupValues[0] is the full match, so this yields the parenthesised part with its
            // brackets, such as "(Foo.kt:42)".
            val method = Regex("\\((.*?)\\)").findAll(trace).toList().flatMap { it.groupValues }.firstOrNull().orEmpty()
            val logTag = when {
                trace.contains("\$\$inlined") -> try {
                    var name = trace.substring(0, trace.indexOf("\$\$inlined"))
                    val className = name.substring(name.lastIndexOf(".") + 1, name.lastIndexOf("\$"))
                    val methodName = name.substring(name.lastIndexOf("\$") + 1)
                    "($className.kt:1)$methodName"
                } catch (e: Throwable) {
                    method
                }

                else -> method
            } + " " + simpleTag

            when (level) {
                VERBOSE -> Log.v(logTag, trueMsg)
                DEBUG -> Log.d(logTag, trueMsg)
                INFO -> Log.i(logTag, trueMsg)
                WARN -> Log.w(logTag, trueMsg)
                ERROR -> Log.e(logTag, trueMsg)
                else -> Log.v(logTag, trueMsg)
            }
        }
    }
}
