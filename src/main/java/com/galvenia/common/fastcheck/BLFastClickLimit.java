/*
 * Runtime-visible marker for fields and methods carrying a minimum interval in milliseconds
 * between consecutive clicks, defaulting to 500.
 */
package com.galvenia.common.fastcheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BLFastClickLimit {
    /**
     * 设定连续点击间隔，默认 500ms
     * */
    long spaceTime() default 500L;
}
