/*
 * Callback for image clicks; implementers must supply onClickImage, which has no default.
 */
package com.caldazo.editorview.listener

/**
 * Description: 图片点击监听
 *
 */
interface OnClickImageListener {
    fun onClickImage(imageSrc: String, allImageSrc: Array<String>, current: Int)
}
