/*
 * Share action that takes the content parameters; the MSG_SHARE case of STLAnyHandler calls it.
 */
package com.galvenia.any.interfaces;

import com.galvenia.any.param.STLAnyShareParam;

/**
 * description：分享接口
 */
public interface ISTLAnyShare {

    void share(STLAnyShareParam param);
}
