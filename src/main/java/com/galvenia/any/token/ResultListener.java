/*
 * Receives checkToken's result: a parsed user on success, or an error text on failure.
 */
package com.galvenia.any.token;

import com.galvenia.any.bean.STLAnyUserInfo;

public interface ResultListener {
    void onSuccess(STLAnyUserInfo stlAnyUserInfo);

    void onFail(String error);
}
