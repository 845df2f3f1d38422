/*
 * Declares the app entry class for this integration, typed with AndroidParam.
 */
package com.galvenia.sdks.android

import com.galvenia.any.app.STLAnyAppBase

class AndroidApp : STLAnyAppBase<AndroidParam>() {
}
