/*
 * Names the service hosts a request can target as source-only int constants, and @IntDef lets lint
 * check annotated ints against the eight listed values. The numbers are not consecutive, so each
 * new value must stay distinct from the others.
 */
package com.bv.official.business.config.api

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 请求方式所代指的 Host ，分别为主域的各个服务
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ApiFrontType.BV_MASTER,
    ApiFrontType.BV_IMAGE_DOWNLOAD,
    ApiFrontType.BV_IMAGE_UPLOAD,
    ApiFrontType.BV_PLATFORM,
    ApiFrontType.BV_STATISTICS,
    ApiFrontType.BV_ZMQ,
    ApiFrontType.BV_PUSH_SOCKET,
    ApiFrontType.BV_PUSH_HOST
)
annotation class ApiFrontType {
    companion object {
        const val BV_MASTER = 116             // 主域
        const val BV_IMAGE_DOWNLOAD = 117    // 文件下载
        const val BV_IMAGE_UPLOAD = 118      // 文件上传
        const val BV_PLATFORM = 119           // 平台
        const val BV_STATISTICS = 129        // 统计
        const val BV_ZMQ = 131
        const val BV_PUSH_SOCKET = 136      // Socket 长连接
        const val BV_PUSH_HOST = 135        // 推送 长连接
    }
}
