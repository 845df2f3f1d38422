package com.caldazo.editorview.listener

/**
 * Description: 图片修改监听
 *
 */
interface OnImageChangeListener {
    /**
     * 图片修改
     *
     * @param images    最新影像列表
     * @param imageSize 图片空间大小
     */
    fun onImageChange(images: MutableList<String>, imageSize: Int)
}
