/*
 * The minimum contract for an SDK entry: report its id and initialise itself.
 */
package com.galvenia.any.interfaces;

import com.galvenia.any.bean.STLAnySdkId;

public interface ISTLAnyBase {

    STLAnySdkId getSdkId();


    void initSdk();


}
