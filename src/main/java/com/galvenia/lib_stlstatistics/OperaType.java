/*
 * Operation codes sent as operaType with page statistics: 0 page enter, 1 page exit, 2 first app
 * open.
 */
package com.galvenia.lib_stlstatistics;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  商品页面操作类型 (0(进入页面), 1(退出页面), 2(首次打开app))
 */
@IntDef({OperaType.ENTER, OperaType.EXIT, OperaType.FIRST_OPEN})
@Retention(RetentionPolicy.SOURCE)
public @interface OperaType {

    int ENTER = 0;
    int EXIT = 1;
    int FIRST_OPEN = 2;
}
