/*
 * Invokes static or instance methods by name through reflection. It walks up the superclass chain
 * until a declared method with matching parameter types is found, then forces that method
 * accessible. A null return value is replaced with Unit, so callers always get a non-null Any.
 */
package com.bv.official.common.utils

import java.lang.reflect.Method

/**
 * 反射调用 (会查找父类中的方法, 并取消访问检查)
 */
object ReflectionUtils {

    @JvmStatic
    fun invokeStaticMethod(clazz: Class<*>, methodName: String, paramTypes: Array<out Class<*>> = arrayOf(), args: Array<out Any?> = arrayOf()): Any =
        findMethod(clazz, methodName, paramTypes).invoke(null, *args) ?: Unit

    @JvmStatic
    fun invokeMethod(obj: Any, methodName: String, paramTypes: Array<out Class<*>> = arrayOf(), args: Array<out Any?> = arrayOf()): Any =
        findMethod(obj.javaClass, methodName, paramTypes).invoke(obj, *args) ?: Unit

    private fun findMethod(clazz: Class<*>, methodName: String, paramTypes: Array<out Class<*>>): Method {
        var c: Class<*>? = clazz
        while (c != null) {
            try {
                return c.getDeclaredMethod(methodName, *paramTypes).apply { isAccessible = true }
            } catch (e: NoSuchMethodException) {
                c = c.superclass
            }
        }
        // Reached only after the search has passed the top of the hierarchy without a match; the
        // message names the starting class, not the class where the search ended.
        throw NoSuchMethodException("${clazz.name}.$methodName")
    }
}
