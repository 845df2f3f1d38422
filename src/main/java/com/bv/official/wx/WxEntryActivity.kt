package com.bv.official.wx

import com.galvenia.any.app.STLAnyHandleWxActivity

/**
 *
 * - wx 回调 activity
 */
class WxEntryActivity : STLAnyHandleWxActivity()
