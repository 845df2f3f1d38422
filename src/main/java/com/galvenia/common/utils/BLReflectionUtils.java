/*
 * Finds methods by reflection across a class and its superclasses and makes them accessible.
 * invokeStaticMethod builds on getMethod to call a no-argument method with no receiver, turning a
 * failed lookup into NoSuchMethodException.
 */
package com.galvenia.common.utils;

import java.lang.reflect.Method;

public class BLReflectionUtils {

    /**
     * Declared method of the class or a superclass, made accessible; null when there is none.
     */
    public static Method getMethod(Class<?> clazz, String name, Class<?>[] parameterTypes) {
        // Walks from the class up the superclass chain. The first declaring class wins, so a
        // subclass's method hides a superclass's one with the same signature. Parameter types must
        // match exactly.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    public static Object invokeStaticMethod(Class<?> clazz, String name) throws Exception {
        Method method = getMethod(clazz, name, new Class<?>[0]);
        if (method == null) throw new NoSuchMethodException(clazz.getName() + "." + name);
        // Passing null as the receiver only works for a static method. An instance method found
        // here makes invoke throw.
        return method.invoke(null);
    }
}
