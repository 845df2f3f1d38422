/*
 * Builds the SDK parameters for this integration, naming AndroidApp and AndroidProxy as its app
 * and proxy classes by fully qualified name.
 */
package com.galvenia.sdks.android

import com.galvenia.any.param.STLSdkParam

class AndroidParam : STLSdkParam(10, "1.0.0", "1") {

    init {
        this.sdkAppClass = AndroidApp::class.java.name
        this.sdkProxyClass = AndroidProxy::class.java.name
        //支持分享
        this.addSupportType(3)
    }

}
