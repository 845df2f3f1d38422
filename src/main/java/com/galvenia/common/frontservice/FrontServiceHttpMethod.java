/*
 * Compile-time IntDef choosing whether the host lookup is sent as a query-string GET or a JSON
 * POST.
 */
package com.galvenia.common.frontservice;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({FrontServiceHttpMethod.GET, FrontServiceHttpMethod.POST})
public @interface FrontServiceHttpMethod {
    int GET = 0;// Get
    int POST = 1;// post
}
