package com.bv.official.business.web

import java.io.Serializable

/**
 *<pre>
 *     desc   : 点击详细图片bean
 *</pre>
 */
data class ImageClickBean(var imgIndex: Int, var imgs: List<String>) : Serializable
