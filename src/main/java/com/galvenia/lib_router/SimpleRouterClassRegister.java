package com.galvenia.lib_router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class with a routing-table key and an integer route type; runtime retention lets
 * reflection read both values from the class.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleRouterClassRegister {

    /**
     * 录路由表键
     *
     * @return 路由表键
     */
    String key();

    /**
     * 路由类型
     *
     * @return 类型
     */
    int type();
}
