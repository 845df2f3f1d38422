/*
 * Runtime annotation for methods that describes a permission request: the permissions to ask for,
 * tips for a refusal and for a permanent refusal, and a request code.
 */
package com.galvenia.common.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
/**
 * 动态权限申请注解类.
 */
public @interface RequestPermission {
    String[] permissions(); //需要申请的权限
    String refuseTip() default "";//申请拒绝提示
    String forbidTip() default "";//申请被拒绝且不再提示提示
    int request();  //请求码
}
