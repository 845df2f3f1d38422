package com.galvenia.common.frontservice;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only IntDef, so it is checked by lint, not at run time. The value is sent as envId, and a
 * change from the stored value resets the version number to 0.
 */
@SuppressWarnings("all")
@Retention(RetentionPolicy.SOURCE)
@IntDef({FrontServiceEnvType.DEVELOPMENT, FrontServiceEnvType.DEBUG, FrontServiceEnvType.TEST, FrontServiceEnvType.PRE_RELEASE, FrontServiceEnvType.RELEASE})
public @interface FrontServiceEnvType {
    int DEVELOPMENT = 1;// 开发 develop
    int DEBUG = 2;// 调试 debug
    int TEST = 3;// 测试 test (2、3 保持即可)
    int PRE_RELEASE = 4;// 预上线 pre.release
    int RELEASE = 5;// 生产 release
}
