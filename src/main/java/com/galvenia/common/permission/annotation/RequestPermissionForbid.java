/*
 * Attribute-free marker annotation kept at runtime on methods, for a permission that was refused
 * and will not be asked again.
 */
package com.galvenia.common.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
/**
 * 动态权限被拒绝且不再询问标记注解.
 */
public @interface RequestPermissionForbid {
}
