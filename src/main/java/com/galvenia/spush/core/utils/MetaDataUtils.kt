/*
 * Reads string values from the application's manifest meta-data.
 */
package com.galvenia.spush.core.utils

import android.content.Context
import android.content.pm.PackageManager

object MetaDataUtils {
    /**
     * 获取配置的值
     * @param context
     * @param name
     */
    fun getValue(context: Context, name: String): String? {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // Bundle.getString returns null when the name is absent or its value is not a string, such
        // as a number declared in the manifest.
        return appInfo.metaData.getString(name)
    }

    /**
     * 解析配置的值，按“-”分割后有两段时取第二段，否则取第一段
     * @param context Context
     * @param name String
     * @return String?
     */
    fun getParam(context: Context, name: String): String? {
        val value = getValue(context,  name) ?: return null
        // Splits on every hyphen: "ab-cd" gives "cd", "abcd" gives "abcd", and "a-b-c" has three
        // parts, so it gives "a".
        val split = value.split("-")
        return if (split.size == 2) {
            split[1]
        } else {
            split[0]
        }
    }

}
